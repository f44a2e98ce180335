/*
 * Darkens the picture's corners, with a slider for strength. The loaded bitmap stays in picture;
 * loading and every slider move rebuild a fresh copy with a radial gradient drawn over it. That
 * copy is shown and kept in vignetted for confirm, which saves and returns it.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.widget.SeekBar
import kotlinx.android.synthetic.main.activity_ps_vignette.*
import picture.hua.camera.puzzle.R

class PsVignetteActivity : PsBaseActivity() {
    private var picture: Bitmap? = null
    /**
     * Null until the first showVignette after loading, so confirming earlier does nothing.
     */
    private var vignetted: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_vignette
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("暗角")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        loadBitmap({
            picture = it
            showVignette()
        }, { showErrorTip(top_bar, "图片错误") })
        sb_strength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                showVignette()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        vignetted?.let { returnPicture(it) }
    }

    /**
     * Darkens the picture towards its corners: clear inside half the distance to the corner, then
     * black whose opacity at the corners is the slider's percentage.
     */
    private fun showVignette() {
        val bitmap = picture ?: return
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val cx = result.width / 2f
        val cy = result.height / 2f
        // Slider percent becomes alpha: progress 60 gives 60 × 255 / 100 = 153. Progress 0 gives
        // alpha 0, so the copy looks like the original.
        val edge = Color.argb(sb_strength.progress * 255 / 100, 0, 0, 0)
        val paint = Paint()
        // The radius is half the diagonal, so the gradient reaches full strength exactly at the
        // corners. For a 1080×1920 picture, cx = 540 and cy = 960, so the radius is about 1101 and
        // the darkening starts about 551 pixels from the centre.
        paint.shader = RadialGradient(cx, cy, Math.hypot(cx.toDouble(), cy.toDouble()).toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, edge), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)
        // drawPaint covers the whole bitmap with the shader, and the default blend mode lays the
        // semi-transparent black over the pixels.
        Canvas(result).drawPaint(paint)
        vignetted = result
        image.setImageBitmap(result)
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsVignetteActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
