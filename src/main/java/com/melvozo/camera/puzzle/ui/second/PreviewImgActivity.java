/*
 * Shows one picture in a zoomable PhotoView with a back button and a share button. initData stops
 * early when the base class reports no picture; otherwise it wires the top bar, asks the base
 * class's loadBitmap to fill the view, and passes two containers to showBanner. Two local Kotlin
 * Lambda classes adapt the success and failure callbacks, and findCachedView keeps each looked-up
 * view in viewCache so repeated lookups of the same id skip findViewById.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;
import picture.hua.camera.puzzle.R;
import com.melvozo.camera.puzzle.data.ShareHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * 图片查看
 */
public final class PreviewImgActivity extends PsBaseActivity {
    private HashMap viewCache;

    /**
     * Static bridge so the listener and callback classes inside initData can reach the activity
     * context.
     */
    public static final Context getActivityContext(PreviewImgActivity activity) {
        return activity.context;
    }

    /**
     * Gives the anonymous and local classes in initData access to showErrorTip.
     */
    public static final void showMessage(PreviewImgActivity activity, View view, String msg) {
        activity.showErrorTip(  view,msg);
    }

    @Override
    protected int getLayoutId() {
        return picture.hua.camera.puzzle.R.layout.activity_preview_img;
    }

    @Override
    protected void initData() {
        // Nothing is wired or loaded when finishIfNoPicture returns true.
        if (this.finishIfNoPicture()) {
            return;
        }

        ((QMUITopBarLayout)this.findCachedView(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PreviewImgActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findCachedView(R.id.top_bar)).addRightTextButton("分享", picture.hua.camera.puzzle.R.id.top_bar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Shares the path supplied by the base class, not anything read back from the
                // PhotoView.
                ShareHelper.sharePicture(PreviewImgActivity.getActivityContext(PreviewImgActivity.this), PreviewImgActivity.this.getPicturePath());
            }
        });

        // Success callback for loadBitmap: super(1) gives the Lambda an arity of one, and invoke
        // casts its argument to Bitmap and returns Unit.INSTANCE as Function1 requires.
        final class OnBitmapLoaded extends Lambda implements Function1 {
            OnBitmapLoaded() {
                super(1);
            }

            public final void show(Bitmap it) {
                ((PhotoView)PreviewImgActivity.this.findCachedView(R.id.photo_view)).setImageBitmap(it);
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
               PreviewImgActivity.showMessage(PreviewImgActivity.this, PreviewImgActivity.this.findCachedView(R.id.top_bar),"图片错误");
            }

            @Override
            public Object invoke() {
                showError();
                return Unit.INSTANCE;
            }
        }
        loadBitmap(new OnBitmapLoaded(), new OnLoadFailed());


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
}
