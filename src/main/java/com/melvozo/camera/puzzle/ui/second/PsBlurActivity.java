/*
 * Loads the picture passed in, shows it in a blur view sized to fit its container, and lets a seek
 * bar set the blur strength. Confirming writes the blurred bitmap to the app's temporary cache
 * path and returns that path to the caller as the activity result. initData wires up the top bar,
 * the bitmap load, the seek bar and the banner. The loaded bitmap goes through fitBitmapToView
 * into the blur view, and saveAndReturn later reads it back from that view on a worker thread
 * before returning to the UI thread to finish. Every view is fetched through getViewCached, which
 * memoizes findViewById.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.melvozo.camera.puzzle.App;
import com.melvozo.camera.puzzle.R$id;
import com.melvozo.camera.puzzle.util.BitmapSaver;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.widget.BlurView;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class PsBlurActivity extends PsBaseActivity {
    public static final PsBlurActivity.Companion Companion = new PsBlurActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Maps view id to view for getViewCached, and is created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return picture.hua.camera.puzzle.R.layout.activity_ps_blur;
    }

    @Override
    protected void initData() {
        // Returns early so that no listener or load is set up once finishIfNoPicture reports that
        // the screen is closing.
        if (this.finishIfNoPicture()) return;
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).setTitle("虚化");
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).addLeftImageButton(picture.hua.camera.puzzle.R.mipmap.ic_ps_cancel, picture.hua.camera.puzzle.R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PsBlurActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).addRightImageButton(picture.hua.camera.puzzle.R.mipmap.ic_ps_sure, picture.hua.camera.puzzle.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PsBlurActivity.this.confirm();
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
                PsBlurActivity.this.fitBitmapToView(it);
            }
        }, new Function0() {
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                PsBlurActivity.this.showErrorTip(PsBlurActivity.this.getViewCached(R$id.top_bar), "图片错误");
            }
        });
        ((SeekBar) this.getViewCached(R$id.sb_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Blur is applied only when the user releases the thumb, not on every progress change.
            // Progress is divided by 100, so 50 gives a strength of 0.5.
            public void onStopTrackingTouch(SeekBar seekBar) {
                BlurView blur = (BlurView) PsBlurActivity.this.getViewCached(R$id.blur);
                SeekBar sb_size = (SeekBar) PsBlurActivity.this.getViewCached(R$id.sb_size);
                blur.setBlur(sb_size.getProgress() / 100.0F);
            }
        });
        this.showBanner((FrameLayout) this.getViewCached(R$id.fl_top), (FrameLayout) this.getViewCached(R$id.fl_bottom));
    }

    @Override
    protected void onConfirmed() {
        super.onConfirmed();
        ((QMUITopBarLayout) this.getViewCached(R$id.top_bar)).post(new Runnable() {
            public final void run() {
                PsBlurActivity.this.saveAndReturn();
            }
        });
    }

    private final void saveAndReturn() {
        this.showDefaultLoading();
        // Kotlin's thread helper starts the thread at once, as non-daemon, with the default class
        // loader and name. Priority -1 keeps the default priority, and the file write stays off
        // the UI thread.
        ThreadsKt.thread(true, false, null, null, -1, new Function0() {
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                // Reads the bitmap currently held by the blur view, so the saved file reflects the
                // strength last applied on thumb release.
                final String picture = BitmapSaver.saveBitmap(PsBlurActivity.this.context, ((BlurView) PsBlurActivity.this.getViewCached(R$id.blur)).getImageBitmap(), App.getInstance().getCacheTempPath());

                // Dismissing the loading indicator, setting the result and finishing all act on
                // the activity, so they are sent back to the UI thread.
                PsBlurActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                        PsBlurActivity.this.dismissLoading();
                        PsBlurActivity.this.setResult(Activity.RESULT_OK, PsBlurActivity.this.createResultIntent(picture));
                        PsBlurActivity.this.finish();
                    }
                });
            }
        });
    }

    // Sizes the blur view to the bitmap's aspect ratio, fitted inside fl_picture.
    private final void fitBitmapToView(final Bitmap bitmap) {
        ((FrameLayout) this.getViewCached(R$id.fl_picture)).post(new Runnable() {
            // Posting to fl_picture defers the sizing until after layout, when the container's
            // width and height are known.
            public final void run() {
                ViewGroup.LayoutParams params = ((BlurView) PsBlurActivity.this.getViewCached(R$id.blur)).getLayoutParams();
                float bmpAspect = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                FrameLayout fl_picture = (FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture);
                float containAspect = (float) fl_picture.getWidth() / (float) ((FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture)).getHeight();
                // A bitmap wider than the container takes the full container width, otherwise the
                // full height. For example, a 4000x3000 bitmap (aspect 1.333) in a 1080x1200
                // container (aspect 0.9) gets width 1080 and height 1080 / 1.333 = 810.
                if (bmpAspect > containAspect) {
                    fl_picture = (FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture);
                    params.width = fl_picture.getWidth();
                    fl_picture = (FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture);
                    params.height = (int) ((float) fl_picture.getWidth() / bmpAspect);
                } else {
                    // For example, a 3000x4000 bitmap (aspect 0.75) in the same 1080x1200
                    // container gets width 1200 * 0.75 = 900 and height 1200.
                    fl_picture = (FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture);
                    params.width = (int) ((float) fl_picture.getHeight() * bmpAspect);
                    fl_picture = (FrameLayout) PsBlurActivity.this.getViewCached(R$id.fl_picture);
                    params.height = fl_picture.getHeight();
                }

                BlurView blur = (BlurView) PsBlurActivity.this.getViewCached(R$id.blur);
                blur.setLayoutParams(params);
                ((BlurView) PsBlurActivity.this.getViewCached(R$id.blur)).setImageBitmap(bitmap);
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
         * Builds an intent for this screen that carries the picture path under the extra key
         * "Picture".
         */
        public static Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsBlurActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }
}
