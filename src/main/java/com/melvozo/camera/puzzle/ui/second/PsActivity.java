/*
 * Edits one picture through a chain of tool screens while keeping a linear history of result
 * paths. recordPath starts with the incoming picture, currentPosition indexes the entry on screen,
 * and loadCurrentImage draws recordPath[currentPosition] into image_update. Tapping a tool in the
 * horizontal strip calls openTool, which launches the matching editor on the current path through
 * turnLauncher; its result appends a new path after cutting any entries ahead of the position. Two
 * buttons step the position back and forward, a held button swaps in the untouched original, and
 * the save button hands the current path to PsSaveActivity.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import picture.hua.camera.puzzle.R;
import com.melvozo.camera.puzzle.util.ImageLoadConfig;
import com.melvozo.camera.puzzle.adapter.PsAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片美化
 */
public final class PsActivity extends PsBaseActivity {
     /**
      * Shared Starter used as PsActivity.Companion.start(...) to open this screen.
      */
     public static final Starter Companion = new Starter(null);
     /**
      * Created in setupUndoRedo; each tool launched by openTool returns its result through it, so
      * it is null until initData has run.
      */
     private ActivityResultLauncher<Intent> turnLauncher;
     private PsAdapter psAdapter;
     /**
      * Index into recordPath of the entry on screen; the step buttons' enabled states keep it
      * between 0 and recordPath.size() - 1.
      */
     private int currentPosition;
     /**
      * History of picture paths, oldest first; entry 0 is the incoming picture added in initData.
      */
     private final ArrayList<String> recordPath = new ArrayList();
     private  HashMap viewCache;
    /**
     * These static methods give the anonymous listeners and local classes below access to the
     * activity's fields and private methods.
     */
    public static final Context getActivityContext(PsActivity activity) {
        return activity.context;
    }

    public static final int getCurrentPosition(PsActivity activity) {
        return activity.currentPosition;
    }

    public static final ArrayList getRecordPath(PsActivity activity) {
        return activity.recordPath;
    }

    public static final void reloadCurrentImage(PsActivity activity) {
        activity.loadCurrentImage();
    }

    public static final void showMessage(PsActivity activity, View view, String msg) {
        activity.showErrorTip(view, msg);
    }

    public static final void setCurrentPosition(PsActivity activity, int value) {
        activity.currentPosition = value;
    }

    public static final void openToolAt(PsActivity activity, int tool) {
        activity.openTool(tool);
    }

    /**
     * Eleven icons, one per tool; a tapped item's position goes straight to openTool, so this
     * order must match cases 0 to 10 there.
     */
    private final ArrayList<Integer> getToolIcons() {
        return  CollectionsKt.arrayListOf(new Integer[]{picture.hua.camera.puzzle.R.mipmap.ic_ps_btn01, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn02, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn03, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn04, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn05, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn06, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn07, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn08, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn09, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn10, picture.hua.camera.puzzle.R.mipmap.ic_ps_btn11});
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupUndoRedo() {
        // Both step buttons start disabled because the history holds only the original picture at
        // this point.
        QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton) this.findCachedView(R.id.qib_redo);
        qib_redo.setEnabled(false);
        QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton)this.findCachedView(R.id.qib_undo);
        qib_undo.setEnabled(false);
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_redo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // qib_redo steps one entry back; reaching entry 0 disables it, and qib_undo is
                // enabled because an entry now lies ahead. Example: history [A,B,C] at 2 moves to
                // 1 and shows B.
                PsActivity.setCurrentPosition(PsActivity.this, PsActivity.getCurrentPosition(PsActivity.this) - 1);
                if (PsActivity.getCurrentPosition(PsActivity.this) == 0) {
                    QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_redo);
                    qib_redo.setEnabled(false);
                }

                QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_undo);
                qib_undo.setEnabled(true);
                PsActivity.reloadCurrentImage(PsActivity.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_undo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // qib_undo steps one entry forward and is disabled on reaching the last entry.
                // Example: [A,B,C] at 1 moves to 2, shows C, and disables this button.
                PsActivity.setCurrentPosition(PsActivity.this, PsActivity.getCurrentPosition(PsActivity.this) + 1);
                if (PsActivity.getCurrentPosition(PsActivity.this) == PsActivity.getRecordPath(PsActivity.this).size() - 1) {
                    QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_undo);
                    qib_undo.setEnabled(false);
                }

                QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_redo);
                qib_redo.setEnabled(true);
                PsActivity.reloadCurrentImage(PsActivity.this);

            }
        });
        // Holding the button shows the original picture instead of the edited one
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_compare)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the button keeps its normal touch
                // handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((PhotoView)PsActivity.this.findCachedView(R.id.image_update)).getAttacher().n0();
                    ImageView image_original = (ImageView)PsActivity.this.findCachedView(R.id.image_original);
                    image_original.setVisibility(View.VISIBLE);
                    PhotoView image_update = (PhotoView)PsActivity.this.findCachedView(R.id.image_update);
                    image_update.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Release brings the edited view back; any other action, such as ACTION_MOVE,
                    // changes nothing.
                    ImageView image_original = (ImageView)PsActivity.this.findCachedView(R.id.image_original);
                    image_original.setVisibility(View.GONE);
                    PhotoView image_update = (PhotoView)PsActivity.this.findCachedView(R.id.image_update);
                    image_update.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // registerForActivityResult has to be called before the activity reaches the STARTED
        // state, so this registration must stay in the setup path rather than move into a click
        // handler.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                // A cancelled result, or one with no "Picture" extra or an empty one, leaves the
                // history untouched.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent data = it.getData();
                    String picturePath = data != null ? data.getStringExtra("Picture") : null;
                    boolean isEmpty = picturePath == null || picturePath.length() == 0;
                    if (!isEmpty) {
                        // Drop the forward history before recording the new edit
                        if (PsActivity.getCurrentPosition(PsActivity.this) < PsActivity.getRecordPath(PsActivity.this).size() - 1) {
                            // subList is a view, so clearing it removes those entries from
                            // recordPath itself. Example: [A,B,C] at position 0 becomes [A], then
                            // the new path D gives [A,D] at position 1.
                            List discarded = PsActivity.getRecordPath(PsActivity.this).subList(PsActivity.getCurrentPosition(PsActivity.this) + 1, PsActivity.getRecordPath(PsActivity.this).size());
                            discarded.clear();
                        }

                        PsActivity.getRecordPath(PsActivity.this).add(picturePath);
                        // The new entry becomes current; stepping back is enabled and stepping
                        // forward disabled because nothing lies after the last entry.
                        PsActivity.setCurrentPosition(PsActivity.this, PsActivity.getRecordPath(PsActivity.this).size() - 1);
                        QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_redo);
                        qib_redo.setEnabled(true);
                        QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton)PsActivity.this.findCachedView(R.id.qib_undo);
                        qib_undo.setEnabled(false);
                        PsActivity.reloadCurrentImage(PsActivity.this);
                    }
                }

            }
        });
        this.turnLauncher = launcher;
    }

    private final void loadCurrentImage() {
        // Reads the entry at currentPosition, so callers set the position inside the list first.
        // The current drawable serves as placeholder, so the previous picture stays visible until
        // the new one is loaded.
        RequestBuilder request =Glide.with(this.context).load(this.recordPath.get(this.currentPosition)).apply(ImageLoadConfig.loadOption);
        PhotoView image_update = (PhotoView)this.findCachedView(R.id.image_update);
        request=(RequestBuilder)request.placeholder(image_update.getDrawable());
        request.into((PhotoView)this.findCachedView(R.id.image_update));
    }

    private final void openTool(int tool) {
        // Each tool receives the picture now on screen, so an edit applies on top of whichever
        // step the user has moved to.
        String picturePath = this.recordPath.get(this.currentPosition);
        ActivityResultLauncher launcher;
        Intent intent;
        // Positions 0 to 10 each pick one editor, and all share turnLauncher, so every tool's
        // result goes through the same history update; any other position returns without
        // launching.
        switch(tool) {
            case 0:
                launcher = this.turnLauncher;
                intent = PsCropActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 1:
                launcher = this.turnLauncher;
                intent = PsRotateActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 2:
                launcher = this.turnLauncher;
                intent = PsFilterActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 3:
                launcher = this.turnLauncher;
                intent = PsLightActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 4:
                launcher = this.turnLauncher;
                intent = PsTxtActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 5:
                launcher = this.turnLauncher;
                intent = PsStickerActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 6:
                launcher = this.turnLauncher;
                intent = PsMosaicActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 7:
                launcher = this.turnLauncher;
                intent = PsGraffitiActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 8:
                launcher = this.turnLauncher;
                intent = PsAdjustActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 9:
                launcher = this.turnLauncher;
                intent = PsBlurActivity.Companion.createIntent(this.context, picturePath);
                break;
            case 10:
                launcher = this.turnLauncher;
                intent = PsVignetteActivity.Companion.createIntent(this.context, picturePath);
                break;
            default:
                return;
        }
        launcher.launch(intent);

    }

    @Override
    protected int getLayoutId() {
        return picture.hua.camera.puzzle.R.layout.activity_ps;
    }

    @Override
    protected void initData() {
        if (this.finishIfNoPicture()) {
            return;
        }

        // The save button below reads getSaveLauncher, so the launcher is registered before that
        // button can be tapped.
        this.registerSaveLauncher();
        ((QMUITopBarLayout)this.findCachedView(R.id.top_bar)).setTitle("图片美化");
        ((QMUITopBarLayout)this.findCachedView(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PsActivity.this.onBackPressed();
            }
        });
        ((QMUITopBarLayout)this.findCachedView(R.id.top_bar)).addRightImageButton(picture.hua.camera.puzzle.R.mipmap.ic_ps_save, picture.hua.camera.puzzle.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = PsActivity.this.getSaveLauncher();
                PsSaveActivity.Companion starter = PsSaveActivity.Companion;
                Context context = PsActivity.getActivityContext(PsActivity.this);
                // Saves the entry on screen, which is the latest edit only when the user has not
                // stepped back.
                Object current = PsActivity.getRecordPath(PsActivity.this).get(PsActivity.getCurrentPosition(PsActivity.this));
                launcher.launch(starter.createIntent(context, (String)current));
            }
        });
        // Seeds the history with the incoming picture as entry 0, where currentPosition already
        // points.
        this.recordPath.add(this.getPicturePath());

        // Success callback for loadBitmap: super(1) gives the Lambda an arity of one, and invoke
        // casts its argument to Bitmap and returns Unit.INSTANCE as Function1 requires.
        final class OnBitmapLoaded extends Lambda implements Function1 {
            OnBitmapLoaded() {
                super(1);
            }

            /**
             * Both views get the same bitmap, so the compare button at first shows a picture
             * identical to the edited one.
             */
            public final void show(Bitmap it) {
                ((ImageView)PsActivity.this.findCachedView(R.id.image_original)).setImageBitmap(it);
                ((PhotoView)PsActivity.this.findCachedView(R.id.image_update)).setImageBitmap(it);
            }

            @Override
            public Object invoke(Object o) {
                show((Bitmap) o);
                return Unit.INSTANCE;
            }
        }
        // Failure callback of arity zero; it anchors the error tip on the top bar.
        final class OnLoadFailed extends Lambda implements Function0 {
            OnLoadFailed() {
                super(0);
            }

            public final void showError() {
                PsActivity.showMessage(PsActivity.this, PsActivity.this.findCachedView(R.id.top_bar),"图片错误");
            }

            @Override
            public Object invoke() {
                showError();
                return Unit.INSTANCE;
            }
        }
        loadBitmap(new OnBitmapLoaded(), new OnLoadFailed());


        this.psAdapter = new PsAdapter(this.getToolIcons());
        // Only taps on the child view qib_item reach the listener below, with the adapter position
        // of the tapped tool.
        this.psAdapter.addChildClickViewIds(picture.hua.camera.puzzle.R.id.qib_item);

        this.psAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PsActivity.openToolAt(PsActivity.this, position);
            }
        });

        RecyclerView  recycler_ps = (RecyclerView)this.findCachedView(R.id.recycler_ps);
        // Lays the tools out as one horizontal, non-reversed strip.
        recycler_ps.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler_ps = (RecyclerView)this.findCachedView(R.id.recycler_ps);
        recycler_ps.setAdapter(this.psAdapter);
        this.psAdapter.initInterval(20);
        // Creates turnLauncher, which openTool needs before the first tool tap.
        this.setupUndoRedo();
        showBanner((FrameLayout)this.findCachedView(R.id.container_first), (FrameLayout)this.findCachedView(R.id.container_second));
    }

    /**
     * Keys the cache by the boxed resource id, so each view is found once; a null result is also
     * stored, but get then returns null and the lookup runs again on the next call.
     */
    public View findCachedView(int resId) {
        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View res = (View)this.viewCache.get(resId);
        if(res == null){
            res = this.findViewById(resId);
            this.viewCache.put(resId, res);
        }
        return res;
    }

    /**
     * start passes the path under the "Picture" extra, the same key the tool results are read
     * with; a null context starts nothing.
     */
    public static final class Starter {
        public final void start(Context context, String picture) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, PsActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }

        }

        private Starter() {
        }

        /**
         * Takes a DefaultConstructorMarker and only delegates to the private constructor;
         * Companion is built through it with null.
         */
        public Starter(DefaultConstructorMarker marker) {
            this();
        }
    }
}
