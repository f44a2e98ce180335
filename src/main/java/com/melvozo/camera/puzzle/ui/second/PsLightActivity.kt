/*
 * Lays a chosen light overlay on the picture. The loaded bitmap stays in picture, and each light
 * click blends a fresh copy of it into lit, so a new light replaces the old one. The sure button
 * closes without a result while no light is chosen; otherwise confirm() reaches onConfirmed, which
 * saves and returns lit.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvozo.camera.puzzle.adapter.LightAdapter
import com.melvozo.camera.puzzle.model.LightModel
import kotlinx.android.synthetic.main.activity_ps_light.*
import picture.hua.camera.puzzle.R

class PsLightActivity : PsBaseActivity() {
    /**
     * Kept unblended so each light starts from the plain picture.
     */
    private var picture: Bitmap? = null
    /** The picture with the chosen light on it; null while none is chosen. */
    private var lit: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_light
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("光效")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // With no light chosen there is nothing to save, so the screen just closes without
            // setting a result.
            if (lit == null) finish() else confirm()
        }
        loadBitmap({
            picture = it
            image.setImageBitmap(it)
        }, { showErrorTip(top_bar, "图片错误") })
        val lightAdapter = LightAdapter()
        lightAdapter.setOnItemClickListener { _, _, position ->
            val bitmap = picture
            // The blend runs only after the picture has loaded and only when setCheckedPosition
            // returns true.
            if (bitmap != null && lightAdapter.setCheckedPosition(position)) {
                lit = blend(bitmap, lightAdapter.checkedItem)
                image.setImageBitmap(lit)
            }
        }
        recycler_light.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_light.adapter = lightAdapter
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        lit?.let { returnPicture(it) }
    }

    /** The light's big picture stretched over the photo in screen mode, which only brightens. */
    private fun blend(bitmap: Bitmap, light: LightModel): Bitmap {
        // The copy is mutable for the Canvas and leaves picture untouched for the next light.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        // The overlay is decoded again from resources on every click.
        val overlay = BitmapFactory.decodeResource(resources, light.bigIcon)
        // A null source rectangle takes the whole overlay and stretches it to the photo's size
        // without keeping its aspect ratio.
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), paint)
        return result
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsLightActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
