/*
 * Loads the passed-in picture into a crop view sized to fit its container, and lets a radio group
 * switch between free cropping and fixed-ratio cropping. On save, it writes the cropped region to
 * the app's temporary cache path and opens the save screen with that file. initData wires up the
 * top bar, the bitmap load, the ratio choice and the banner, and fitBitmapToView hands the loaded
 * bitmap to the crop view. saveAndOpenSave reads the cropped image back out of that view on a
 * worker thread, then returns to the UI thread to start the save screen and close this one. No
 * activity result is set here: the output path goes only to the save screen.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.melvozo.camera.puzzle.App;
import com.melvozo.camera.puzzle.R$id;
import com.melvozo.camera.puzzle.util.BitmapSaver;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.crop.CropImageView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class PsCropActivity extends PsBaseActivity {
    public static final PsCropActivity.Companion Companion = new PsCropActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Maps view id to view for getViewCached, and is created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return picture.hua.camera.puzzle.R.layout.activity_ps_crop;
    }

    @Override
    protected void initData() {
        // Returns early so that no listener or load is set up once finishIfNoPicture reports that
        // the screen is closing.
        if (this.finishIfNoPicture()) return;
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).setTitle("剪裁");
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PsCropActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).addRightImageButton(picture.hua.camera.puzzle.R.mipmap.ic_ps_save, picture.hua.camera.puzzle.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            // The right button goes straight to cropping and saving, with no separate confirm
            // step.
            public final void onClick(View it) {
                PsCropActivity.this.saveAndOpenSave();
            }
        });
        // The success callback fits the bitmap and shows it, while the failure callback shows an
        // error tip anchored on the top bar.
        this.loadBitmap(new Function1() {
            public Object invoke(Object bitmap) {
                this.accept((Bitmap) bitmap);
                return Unit.INSTANCE;
            }

            public final void accept(Bitmap it) {
                PsCropActivity.this.fitBitmapToView(it);
            }
        }, new Function0() {
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                PsCropActivity.this.showErrorTip(PsCropActivity.this.getViewCached(R$id.top_bar), "图片错误");
            }
        });
        ((RadioGroup) this.getViewCached(R$id.rg_crop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // rb_crop1 unlocks the crop frame. Every other listed button locks the frame to a
            // width:height ratio, where 10:10 is a square and the others are 4:3, 4:5, 3:2 and
            // 2:1.
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case picture.hua.camera.puzzle.R.id.rb_crop1:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(false);
                        break;
                    case picture.hua.camera.puzzle.R.id.rb_crop2:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setAspectRatio(10, 10);
                        break;
                    case picture.hua.camera.puzzle.R.id.rb_crop3:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setAspectRatio(4, 3);
                        break;
                    case picture.hua.camera.puzzle.R.id.rb_crop4:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setAspectRatio(4, 5);
                        break;
                    case picture.hua.camera.puzzle.R.id.rb_crop5:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setAspectRatio(3, 2);
                        break;
                    case picture.hua.camera.puzzle.R.id.rb_crop6:
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setAspectRatio(2, 1);
                        break;
                    // Any other checked id leaves the current crop mode unchanged.
                    default:
                }

            }
        });
        this.showBanner((FrameLayout) this.getViewCached(R$id.fl_top), (FrameLayout) this.getViewCached(R$id.fl_bottom));
    }

    private final void saveAndOpenSave() {
        this.showDefaultLoading();
        // Kotlin's thread helper starts the thread at once, as non-daemon, with the default class
        // loader and name. Priority -1 keeps the default priority, and cropping and writing stay
        // off the UI thread.
        ThreadsKt.thread(true, false, null, null, -1, new Function0() {
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                // getCroppedImage takes the region under the crop frame when save runs, so the
                // last ratio choice and frame position decide the output.
                final String picture = BitmapSaver.saveBitmap(PsCropActivity.this.context, ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).getCroppedImage(), App.getInstance().getCacheTempPath());

                // Dismissing the loading indicator, starting the next screen and finishing all act
                // on the activity, so they are sent back to the UI thread.
                PsCropActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                        PsCropActivity.this.dismissLoading();
                        // Opens the save screen with the written file path, then finishes so this
                        // screen is removed from the back stack.
                        PsSaveActivity.Companion.start(PsCropActivity.this.activity, picture);
                        PsCropActivity.this.finish();
                    }
                });
            }
        });
    }

    // Sizes the crop view to the bitmap's aspect ratio, fitted inside fl_picture.
    private final void fitBitmapToView(final Bitmap bitmap) {
        ((FrameLayout) this.getViewCached(R$id.fl_picture)).post(new Runnable() {
            // Posting to fl_picture defers the sizing until after layout, when the container's
            // width and height are known.
            public final void run() {
                ViewGroup.LayoutParams params = ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).getLayoutParams();
                float bmpAspect = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                FrameLayout fl_picture = (FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture);
                float containAspect = (float) fl_picture.getWidth() / (float) ((FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture)).getHeight();
                // A bitmap wider than the container takes the full container width, otherwise the
                // full height. For example, a 2000x1000 bitmap (aspect 2.0) in a 1080x1440
                // container (aspect 0.75) gets width 1080 and height 1080 / 2.0 = 540.
                if (bmpAspect > containAspect) {
                    fl_picture = (FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture);
                    params.width = fl_picture.getWidth();
                    fl_picture = (FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture);
                    params.height = (int) ((float) fl_picture.getWidth() / bmpAspect);
                } else {
                    // For example, a 1000x2000 bitmap (aspect 0.5) in the same 1080x1440 container
                    // gets width 1440 * 0.5 = 720 and height 1440.
                    fl_picture = (FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture);
                    params.width = (int) ((float) fl_picture.getHeight() * bmpAspect);
                    fl_picture = (FrameLayout) PsCropActivity.this.getViewCached(R$id.fl_picture);
                    params.height = fl_picture.getHeight();
                }

                CropImageView crop_image = (CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image);
                // The fitted size is applied before the bitmap is handed to the crop view.
                crop_image.setLayoutParams(params);
                ((CropImageView) PsCropActivity.this.getViewCached(R$id.crop_image)).setImageBitmap(bitmap);
            }
        });
    }

    // Looks up a view by id once and caches it.
    public View getViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id stores null, which the next lookup treats as a miss, so findViewById runs
        // again on each call for that id.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when context is null. Otherwise it starts this screen through Anko's
         * helper, with the picture path as the "Picture" extra.
         */
        public final void launch(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }

        }

        /**
         * Builds the same launch intent with the "Picture" extra, for callers that start the
         * activity themselves.
         */
        public final Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsCropActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }
}
