/*
 * Provides a picture-editing screen that keeps an undo/redo history of picture paths and sends the
 * picture to separate tool screens. recordPath and currentPosition are the shared state: the two
 * history buttons move currentPosition, and refreshMask loads the path at that index into
 * image_update. Tool screens are opened through turnLauncher. A result code of RESULT_OK appends a
 * new path through addRecord, and a result code of 1 merges mask settings through applyParams. On
 * confirm, the picture frame is drawn to a bitmap, saved in the background, and handed to the save
 * screen.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melvozo.camera.puzzle.App;
import picture.hua.camera.puzzle.R;
import com.melvozo.camera.puzzle.util.ImageLoadConfig;
import com.melvozo.camera.puzzle.util.BitmapSaver;
import com.melvozo.camera.puzzle.adapter.PsAdapter;
import com.melvozo.camera.puzzle.model.ParamsModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.widget.MaskShapeView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MaskActivity extends PsBaseActivity {
   /**
    * Edit history as picture paths. Index 0 is the original picture, added in initData. Each
    * accepted tool result is appended.
    */
   private ArrayList<String> recordPath;
   /**
    * Index in recordPath of the picture shown in image_update; the history buttons are disabled at
    * 0 and at size - 1, so it stays in range.
    */
   private int currentPosition;
   private PsAdapter adapter;
   /**
    * Assigned in initActions, so openToolByIndex depends on initActions having run.
    */
   private ActivityResultLauncher<Intent> turnLauncher;
   /**
    * Current mask color, background and mask shape; sent to the mask and canvas tools and updated
    * from their results by applyParams.
    */
   private ParamsModel params;
   /**
    * Created lazily by getCachedView.
    */
   private HashMap<Integer, View> viewCache;

   public MaskActivity() {
      this.recordPath = new ArrayList<>();
      this.params = new ParamsModel();
   }

   /**
    * Sets up the history buttons, the compare button and the tool result launcher; both history
    * buttons start disabled because only the original picture is recorded.
    */
   @SuppressLint("ClickableViewAccessibility")
   private final void initActions() {
      QMUIAlphaImageButton redoButton = (QMUIAlphaImageButton)this.getCachedView(R.id.qib_redo);
      redoButton.setEnabled(false);
      QMUIAlphaImageButton undoButton = (QMUIAlphaImageButton)this.getCachedView(R.id.qib_undo);
      undoButton.setEnabled(false);
      ((QMUIAlphaImageButton)this.getCachedView(R.id.qib_redo)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // qib_redo steps back one record and enables qib_undo, since a later record now
            // exists; with 3 records at position 2, two clicks reach 0 and disable qib_redo.
            MaskActivity.this.currentPosition = MaskActivity.this.currentPosition - 1;
            if (MaskActivity.this.currentPosition == 0) {
               QMUIAlphaImageButton redo = (QMUIAlphaImageButton)MaskActivity.this.getCachedView(R.id.qib_redo);
               redo.setEnabled(false);
            }

            QMUIAlphaImageButton undo = (QMUIAlphaImageButton)MaskActivity.this.getCachedView(R.id.qib_undo);
            undo.setEnabled(true);
            MaskActivity.this.refreshMask();
         }
      });
      ((QMUIAlphaImageButton)this.getCachedView(R.id.qib_undo)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // qib_undo steps forward one record and disables itself on reaching the last index,
            // size - 1.
            MaskActivity.this.currentPosition = MaskActivity.this.currentPosition + 1;
            if (MaskActivity.this.currentPosition == MaskActivity.this.recordPath.size() - 1) {
               QMUIAlphaImageButton undo = (QMUIAlphaImageButton)MaskActivity.this.getCachedView(R.id.qib_undo);
               undo.setEnabled(false);
            }

            QMUIAlphaImageButton redo = (QMUIAlphaImageButton)MaskActivity.this.getCachedView(R.id.qib_redo);
            redo.setEnabled(true);
            MaskActivity.this.refreshMask();
         }
      });
      // Shows the original picture while the button is held down
      ((QMUIAlphaImageButton)this.getCachedView(R.id.qib_compare)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent event) {
            // Returning false leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ImageView imageOriginal = (ImageView)MaskActivity.this.getCachedView(R.id.image_original);
               imageOriginal.setVisibility(View.VISIBLE);
               MaskShapeView imageUpdate = (MaskShapeView)MaskActivity.this.getCachedView(R.id.image_update);
               imageUpdate.setVisibility(View.GONE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               ImageView imageOriginal = (ImageView)MaskActivity.this.getCachedView(R.id.image_original);
               imageOriginal.setVisibility(View.GONE);
               MaskShapeView imageUpdate = (MaskShapeView)MaskActivity.this.getCachedView(R.id.image_update);
               imageUpdate.setVisibility(View.VISIBLE);
            }

            return false;
         }
      });
      // Registered during initialization because AndroidX requires registerForActivityResult to be
      // called before the activity is started.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
         @Override
         public final void onActivityResult(ActivityResult it) {
            // RESULT_OK: the tool returned a new picture path. A null or empty path is ignored by
            // addRecord.
            if (it.getResultCode() == Activity.RESULT_OK) {
               Intent data = it.getData();
               MaskActivity.this.addRecord(data != null ? data.getStringExtra("Picture") : null);
            }

            // Result code 1 carries a ParamsModel under "Model"; it is checked separately from
            // RESULT_OK.
            if (it.getResultCode() == 1 && it.getData() != null) {
               Intent data = it.getData();
               MaskActivity.this.applyParams(data != null ? (ParamsModel)data.getParcelableExtra("Model") : null);
            }

         }
      });
      this.turnLauncher = launcher;
   }

   /**
    * Shows the current record; the view's current drawable is used as placeholder so the previous
    * image stays visible while Glide loads. currentPosition must index an existing record.
    */
   private final void refreshMask() {
      RequestBuilder builder = Glide.with(this.context).load(this.recordPath.get(this.currentPosition)).apply(ImageLoadConfig.loadOption);
      MaskShapeView imageUpdate = (MaskShapeView)this.getCachedView(R.id.image_update);
      ((RequestBuilder)builder.placeholder(imageUpdate.getDrawable())).into((MaskShapeView)this.getCachedView(R.id.image_update));
   }

   /**
    * The unedited bitmap goes to image_original for the compare button; the sizing is posted so it
    * runs after fl_picture has been laid out and has a width and height.
    */
   private final void setPictureBitmap(Bitmap bitmap) {
      ((ImageView)this.getCachedView(R.id.image_original)).setImageBitmap(bitmap);
      // Fits the edited image into the picture frame keeping the bitmap's aspect ratio
      ((FrameLayout)this.getCachedView(R.id.fl_picture)).post(new Runnable() {
         @Override
         public final void run() {
            MaskShapeView imageUpdate = (MaskShapeView)MaskActivity.this.getCachedView(R.id.image_update);
            ViewGroup.LayoutParams layoutParams = imageUpdate.getLayoutParams();
            float ratio = (float)bitmap.getWidth() * 1.0F / (float)bitmap.getHeight();
            FrameLayout flPicture = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
            float frameWidth = (float)flPicture.getWidth();
            FrameLayout frame = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
            // A wider bitmap fills the frame width, otherwise the height: a 1000x500 bitmap (ratio
            // 2.0) in a 1080x1440 frame (ratio 0.75) gets 1080x540, while a 500x1000 bitmap (0.5)
            // gets 720x1440.
            if (ratio > frameWidth * 1.0F / (float)frame.getHeight()) {
               frame = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
               layoutParams.width = frame.getWidth();
               frame = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
               layoutParams.height = (int)((float)frame.getWidth() / ratio);
            } else {
               frame = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
               layoutParams.width = (int)((float)frame.getHeight() * ratio);
               frame = (FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture);
               layoutParams.height = frame.getHeight();
            }

            imageUpdate = (MaskShapeView)MaskActivity.this.getCachedView(R.id.image_update);
            imageUpdate.setLayoutParams(layoutParams);
            ((MaskShapeView)MaskActivity.this.getCachedView(R.id.image_update)).setImageBitmap(bitmap);
         }
      });
   }

   /**
    * Positions follow getToolIcons; position 1 and anything outside 0 to 5 do nothing. Each tool
    * receives the currently shown record, which can be earlier than the last one after stepping
    * back.
    */
   private final void openToolByIndex(int index) {
      String path = this.recordPath.get(this.currentPosition);
      switch(index) {
      case 0:
         this.turnLauncher.launch(MaskShapeActivity.Companion.createIntent(this.context, path, this.params));
         break;
      case 1:
      default:
         break;
      case 2:
         this.turnLauncher.launch(SpaceCanvasActivity.Companion.createIntent(this.context, path, this.params));
         break;
      case 3:
         this.turnLauncher.launch(PsBlurActivity.Companion.createIntent(this.context, path));
         break;
      case 4:
         this.turnLauncher.launch(PsTxtActivity.Companion.createIntent(this.context, path));
         break;
      case 5:
         this.turnLauncher.launch(PsStickerActivity.Companion.createIntent(this.context, path));
      }

   }

   /**
    * Merges a tool's settings into params, touching only the parts that differ so unchanged views
    * are not reloaded; a null model is ignored.
    */
   private final void applyParams(ParamsModel model) {
      if (model != null) {
         if (this.params.getMaskColor() != model.getMaskColor()) {
            this.params.setMaskColor(model.getMaskColor());
            this.getCachedView(R.id.v_mask).setBackgroundColor(this.params.getMaskColor());
         }

         if (!Objects.equals(this.params.getBg(), model.getBg())) {
            this.params.setBg(model.getBg());
            CharSequence bg = this.params.getBg();
            boolean bgEmpty;
            // A null or empty background hides iv_bg and makes v_mask fully opaque; otherwise the
            // image is loaded as a bitmap, passed through BitmapSaver.createBackground, and v_mask
            // drops to 0.3 alpha so the background shows through.
            if (bg != null && bg.length() != 0) {
               bgEmpty = false;
            } else {
               bgEmpty = true;
            }

            if (bgEmpty) {
               ImageView ivBg = (ImageView)this.getCachedView(R.id.iv_bg);
               ivBg.setVisibility(View.GONE);
               View vMask = this.getCachedView(R.id.v_mask);
               vMask.setAlpha(1.0F);
            } else {
               RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
               builder.load(this.params.getBg());
               CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                     ImageView ivBg = (ImageView)MaskActivity.this.getCachedView(R.id.iv_bg);
                     ivBg.setVisibility(View.VISIBLE);
                     ((ImageView)MaskActivity.this.getCachedView(R.id.iv_bg)).setImageBitmap(BitmapSaver.createBackground(MaskActivity.this.context, resource));
                     View vMask = MaskActivity.this.getCachedView(R.id.v_mask);
                     vMask.setAlpha(0.3F);
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }
               };
               builder.into(target);
            }
         }

         // The mask resource is copied only when the position changes; position -1 clears the
         // shape, and any other position decodes the resource id from getMask.
         if (this.params.getMaskPosition() != model.getMaskPosition()) {
            this.params.setMaskPosition(model.getMaskPosition());
            this.params.setMask(model.getMask());
            MaskShapeView maskView;
            Bitmap maskBitmap;
            if (this.params.getMaskPosition() != -1) {
               maskView = (MaskShapeView)this.getCachedView(R.id.image_update);
               maskBitmap = BitmapFactory.decodeResource(this.getResources(), this.params.getMask());
            } else {
               maskView = (MaskShapeView)this.getCachedView(R.id.image_update);
               maskBitmap = null;
            }

            maskView.setMaskShape(maskBitmap);
         }

      }
   }

   /**
    * Branches off the history at currentPosition: with [a, b, c] at position 0, adding d clears
    * indices 1 to 2, giving [a, d] at position 1. Then qib_redo can step back and qib_undo is at
    * the end. Null or empty paths change nothing.
    */
   private final void addRecord(String path) {
      if (path != null && path.length() != 0) {
         // Drops the records after the current position before adding the new one
         if (this.currentPosition < this.recordPath.size() - 1) {
            ArrayList<String> records = this.recordPath;
            records.subList(this.currentPosition + 1, records.size()).clear();
         }

         this.recordPath.add(path);
         this.currentPosition = this.recordPath.size() - 1;
         QMUIAlphaImageButton redoButton = (QMUIAlphaImageButton)this.getCachedView(R.id.qib_redo);
         redoButton.setEnabled(true);
         QMUIAlphaImageButton undoButton = (QMUIAlphaImageButton)this.getCachedView(R.id.qib_undo);
         undoButton.setEnabled(false);
         this.refreshMask();
      }
   }

   /**
    * The index of each icon is the index openToolByIndex receives.
    */
   private final ArrayList<Integer> getToolIcons() {
      return CollectionsKt.arrayListOf(new Integer[]{picture.hua.camera.puzzle.R.mipmap.ic_mask_btn01,
            picture.hua.camera.puzzle.R.mipmap.ic_space_btn01, picture.hua.camera.puzzle.R.mipmap.ic_space_btn02,
            picture.hua.camera.puzzle.R.mipmap.ic_space_btn03, picture.hua.camera.puzzle.R.mipmap.ic_space_btn04,
            picture.hua.camera.puzzle.R.mipmap.ic_space_btn05});
   }

   @Override
   protected int getLayoutId() {
      return picture.hua.camera.puzzle.R.layout.activity_mask;
   }

   /**
    * Returns before any setup when finishIfNoPicture reports no picture.
    */
   @Override
   protected void initData() {
      if (this.finishIfNoPicture()) {
         return;
      }
      this.registerSaveLauncher();
      ((QMUITopBarLayout)this.getCachedView(R.id.topBar)).setTitle("图形遮罩");
      ((QMUITopBarLayout)this.getCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MaskActivity.this.onBackPressed();
         }
      });
      ((QMUITopBarLayout)this.getCachedView(R.id.topBar)).addRightImageButton(picture.hua.camera.puzzle.R.mipmap.ic_ps_save, picture.hua.camera.puzzle.R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MaskActivity.this.confirm();
         }
      });
      // The original path becomes record 0, matching the initial currentPosition of 0.
      this.recordPath.add(this.getPicturePath());
      // On success the bitmap is sized into the frame; on failure an error tip is shown under the
      // top bar.
      this.loadBitmap(it -> {
         MaskActivity.this.setPictureBitmap(it);
         return Unit.INSTANCE;
      }, () -> {
         MaskActivity.this.showErrorTip(MaskActivity.this.getCachedView(R.id.topBar), "图片错误");
         return Unit.INSTANCE;
      });
      // Only clicks on the item's qib_item child are forwarded, with the adapter position as the
      // tool index.
      this.adapter = new PsAdapter(this.getToolIcons());
      this.adapter.addChildClickViewIds(picture.hua.camera.puzzle.R.id.qib_item);
      this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
            MaskActivity.this.openToolByIndex(position);
         }
      });
      RecyclerView recyclerMask = (RecyclerView)this.getCachedView(R.id.recycler_mask);
      recyclerMask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
      recyclerMask = (RecyclerView)this.getCachedView(R.id.recycler_mask);
      recyclerMask.setAdapter(this.adapter);
      this.adapter.initInterval(20);
      this.initActions();
      FrameLayout adContainer = (FrameLayout)this.getCachedView(R.id.fl_ad);
      FrameLayout bannerView = (FrameLayout)this.getCachedView(R.id.bannerView);
      this.showBanner(adContainer, bannerView);
   }

   /**
    * The frame is drawn to a bitmap on the UI thread because it reads views; only the file write
    * runs on the new thread.
    */
   @Override
   protected void onConfirmed() {
      super.onConfirmed();
      ((QMUITopBarLayout)this.getCachedView(R.id.topBar)).post(new Runnable() {
         @Override
         public final void run() {
            MaskActivity.this.showDefaultLoading();
            // Renders the picture frame here, writes it to a file in the background, then opens
            // the save screen
            Bitmap bitmap = BitmapSaver.viewToBitmap((FrameLayout)MaskActivity.this.getCachedView(R.id.fl_picture));
            // The thread starts immediately, is not a daemon, and keeps the default priority,
            // since -1 is not a positive priority.
            ThreadsKt.thread(true, false, null, null, -1, () -> {
               final String picture = BitmapSaver.saveBitmap(MaskActivity.this.context, bitmap, App.getInstance().getCacheTempPath());
               // Dismissing the loading view and launching the save screen are views and
               // navigation, so they go back to the UI thread.
               MaskActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public final void run() {
                     MaskActivity.this.dismissLoading();
                     MaskActivity.this.getSaveLauncher().launch(PsSaveActivity.Companion.createIntent(MaskActivity.this.context, picture));
                  }
               });
               return Unit.INSTANCE;
            });
         }
      });
   }

   // Looks views up once and caches them by id
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      // A missing id stores null, which reads back as absent, so such lookups call findViewById
      // every time.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
