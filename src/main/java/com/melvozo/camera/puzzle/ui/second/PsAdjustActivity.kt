/*
 * Adjusts brightness, contrast and saturation with three sliders. While the user drags, only the
 * ImageView's colour filter changes, so the loaded bitmap itself is never altered. On confirm the
 * same matrix from colorMatrix() is drawn into a new ARGB_8888 bitmap, which returnPicture saves
 * and hands back. Every slider change rebuilds the whole matrix from all three slider positions.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.widget.SeekBar
import kotlinx.android.synthetic.main.activity_ps_adjust.*
import picture.hua.camera.puzzle.R

class PsAdjustActivity : PsBaseActivity() {
    /**
     * Set once loadBitmap delivers; until then confirming does nothing, because onConfirmed
     * returns early on null.
     */
    private var picture: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_adjust
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("调节")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        loadBitmap({
            picture = it
            image.setImageBitmap(it)
        }, { showErrorTip(top_bar, "图片错误") })
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // One listener serves all three sliders, so moving any one of them rebuilds the
                // matrix from every slider's current position.
                image.colorFilter = ColorMatrixColorFilter(colorMatrix())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        sb_brightness.setOnSeekBarChangeListener(listener)
        sb_contrast.setOnSeekBarChangeListener(listener)
        sb_saturation.setOnSeekBarChangeListener(listener)
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        val bitmap = picture ?: return
        // The filter must be drawn into new pixels, because the preview filter lives only on the
        // view and would be lost when saving.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix())
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        returnPicture(result)
    }

    /**
     * The three sliders run 0..200 with 100 leaving the picture as it is: brightness adds -100..100
     * to each channel, contrast scales them 0..2 times around the middle grey, saturation 0..2.
     */
    private fun colorMatrix(): ColorMatrix {
        val contrast = sb_contrast.progress / 100f
        // The 128 term keeps middle grey fixed as contrast changes. For example, contrast slider
        // 150 gives contrast 1.5, and brightness 100 gives offset 0 + 128 × (1 − 1.5) = −64, so
        // grey 128 becomes 1.5 × 128 − 64 = 128.
        val offset = sb_brightness.progress - 100 + 128 * (1 - contrast)
        val matrix = ColorMatrix()
        matrix.setSaturation(sb_saturation.progress / 100f)
        // postConcat applies this contrast and brightness matrix after the saturation set just
        // above.
        matrix.postConcat(ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, offset,
            0f, contrast, 0f, 0f, offset,
            0f, 0f, contrast, 0f, offset,
            0f, 0f, 0f, 1f, 0f)))
        return matrix
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsAdjustActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
