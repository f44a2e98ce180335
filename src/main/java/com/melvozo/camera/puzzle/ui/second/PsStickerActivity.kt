/*
 * Places stickers on the picture and merges them into it. Once loaded, the picture is fitted into
 * fl_picture, and the sticker layer gets the same size so both share one coordinate area. Checking
 * a sticker type reveals the sticker list, and tapping a sticker adds it to the sticker view from
 * a drawable resource. The sure button closes without a result when no sticker was placed;
 * otherwise onConfirmed locks the sticker view, merges the shown bitmap with the exported stickers
 * and hands the result to returnPicture.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melvozo.camera.puzzle.adapter.StickerAdapter
import com.melvozo.camera.puzzle.adapter.StickerTypeAdapter
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.zero.magicshow.stickers.Sticker
import kotlinx.android.synthetic.main.activity_ps_sticker.*
import picture.hua.camera.puzzle.R

class PsStickerActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_sticker
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("贴纸")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // Without stickers nothing has changed, so the screen closes without setting a result.
            if (sticker.hasNoStickers()) finish() else confirm()
        }
        loadBitmap({ bitmap -> fitPictureToFrame(bitmap) }, { showErrorTip(top_bar, "图片错误") })
        // No type starts checked; checking one opens the sticker list above the types.
        val typeAdapter = StickerTypeAdapter()
        typeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The sticker list is shown only when setCheckedPosition returns true, and nothing
                // here hides it again.
                if (typeAdapter.setCheckedPosition(position)) {
                    recycler_sticker.visibility = View.VISIBLE
                }
            }
        })
        recycler_sticker_type.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_sticker_type.adapter = typeAdapter
        val stickerAdapter = StickerAdapter()
        stickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // stickerAdapter.getItem returns a drawable resource id, which becomes a new
                // Sticker on each tap, so tapping the same item twice adds two stickers.
                sticker.addSticker(Sticker(ContextCompat.getDrawable(context, stickerAdapter.getItem(position))))
            }
        })
        recycler_sticker.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_sticker.adapter = stickerAdapter
        // This screen shows its banner in fl_panel1 and fl_panel2 instead of fl_top and fl_bottom.
        showBanner(fl_panel1, fl_panel2)
    }

    // The picture and the sticker layer get the same size, fitted into fl_picture, so the stickers
    // land on the picture where they were placed.
    private fun fitPictureToFrame(bitmap: Bitmap) {
        // post waits until fl_picture has been laid out, so its width and height are known and not
        // zero.
        fl_picture.post {
            val params = image.layoutParams
            // The frame is filled along the side whose ratio is the limit. For example, a 1000×500
            // picture, ratio 2, in a 1080×1500 frame, ratio 0.72, gets width 1080 and height 1080
            // × 500 / 1000 = 540.
            if (bitmap.width / bitmap.height.toFloat() > fl_picture.width / fl_picture.height.toFloat()) {
                params.width = fl_picture.width
                // Multiplying before dividing keeps integer division from throwing away the ratio.
                params.height = fl_picture.width * bitmap.height / bitmap.width
            } else {
                params.width = fl_picture.height * bitmap.width / bitmap.height
                params.height = fl_picture.height
            }
            image.layoutParams = params
            image.setImageBitmap(bitmap)
            val stickerParams = sticker.layoutParams
            stickerParams.width = params.width
            stickerParams.height = params.height
            sticker.layoutParams = stickerParams
        }
    }

    // Merges the stickers onto the picture and hands it back to the screen that opened this one.
    override fun onConfirmed() {
        super.onConfirmed()
        sticker.setLocked(true)
        // The merge uses the bitmap shown in image, which is the scaled-down picture from
        // loadBitmap.
        returnPicture(BitmapSaver.mergeBitmap((image.drawable as BitmapDrawable).bitmap, sticker.exportStickers()))
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsStickerActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
