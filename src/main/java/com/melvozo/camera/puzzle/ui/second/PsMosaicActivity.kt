/*
 * Lets the user rub a mosaic onto the picture by touch. The loaded bitmap stays unchanged in
 * picture and serves as the colour source, while mosaic, a mutable copy, is shown in the ImageView
 * and painted in place. Each touch event is mapped from view coordinates to bitmap pixels through
 * the inverse of the view's image matrix, then paintMosaic fills the blocks around that point and
 * invalidates the view. On confirm the painted copy is saved and returned.
 */
package com.melvozo.camera.puzzle.ui.second

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlinx.android.synthetic.main.activity_ps_mosaic.*
import picture.hua.camera.puzzle.R

class PsMosaicActivity : PsBaseActivity() {
    private var picture: Bitmap? = null
    private var mosaic: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_mosaic
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("马赛克")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        loadBitmap({
            picture = it
            // The copy must be mutable because paintMosaic draws on it with a Canvas.
            mosaic = it.copy(Bitmap.Config.ARGB_8888, true)
            image.setImageBitmap(mosaic)
        }, { showErrorTip(top_bar, "图片错误") })
        // Every touch event paints, down and each move alike; returning true keeps the move events
        // coming so a drag paints a trail.
        image.setOnTouchListener { _, event ->
            // The touch point in the picture's own pixels.
            val point = floatArrayOf(event.x, event.y)
            val inverse = Matrix()
            image.imageMatrix.invert(inverse)
            inverse.mapPoints(point)
            // Touches before the picture has loaded reach paintMosaic, which returns at once while
            // picture or mosaic is null.
            paintMosaic(point[0].toInt(), point[1].toInt())
            true
        }
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        mosaic?.let { returnPicture(it) }
    }

    /**
     * Turns the blocks within two blocks of the point into squares of one colour each, the
     * picture's colour at the block's centre. Blocks are a 40th of the picture's width, 8 pixels
     * at least, on a grid from the top left corner.
     */
    private fun paintMosaic(x: Int, y: Int) {
        val source = picture ?: return
        val result = mosaic ?: return
        // For example, a 1080-pixel-wide picture gives 27-pixel blocks, while a 200-pixel-wide one
        // would give 5 and so takes the 8-pixel floor.
        val size = Math.max(8, source.width / 40)
        val canvas = Canvas(result)
        val paint = Paint()
        // With size 27 and x = 100, bx runs from 46 / 27 = 1 to 154 / 27 = 5, so up to 5 × 5
        // blocks are painted. Near the left edge, x = 10 gives −44 / 27 = −1 by truncation, and
        // that block is skipped below.
        for (bx in (x - 2 * size) / size..(x + 2 * size) / size) {
            for (by in (y - 2 * size) / size..(y + 2 * size) / size) {
                val left = bx * size
                val top = by * size
                // Blocks starting outside the picture are skipped, but one starting inside may run
                // past the right or bottom edge, where the Canvas clips it.
                if (left < 0 || top < 0 || left >= source.width || top >= source.height) continue
                // The colour is sampled from the untouched source, so rubbing the same spot twice
                // gives the same colours. The centre is clamped to the last row and column for
                // edge blocks.
                paint.color = source.getPixel(Math.min(left + size / 2, source.width - 1), Math.min(top + size / 2, source.height - 1))
                canvas.drawRect(left.toFloat(), top.toFloat(), (left + size).toFloat(), (top + size).toFloat(), paint)
            }
        }
        // The bitmap was changed in place, so the view has to be told to redraw.
        image.invalidate()
    }

    companion object {
        fun start(context: Context?, picture: String?) {
            context?.startActivity(createIntent(context, picture))
        }

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsMosaicActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
