/*
 * Turns or flips the picture in 90-degree steps. show stores the bitmap and displays it, and each
 * click turns the current picture into a new bitmap that goes back through show, so turns add up.
 * For example, two rotate-right clicks give 180 degrees. Confirm returns whatever picture holds,
 * even when nothing was turned.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvozo.camera.puzzle.adapter.TurnAdapter
import kotlinx.android.synthetic.main.activity_ps_rotate.*
import picture.hua.camera.puzzle.R

class PsRotateActivity : PsBaseActivity() {
    /** The picture with every turn so far applied. */
    private var picture: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_rotate
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("旋转")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        // The first show call sets picture, so turn clicks before loading finishes do nothing.
        loadBitmap({ show(it) }, { showErrorTip(top_bar, "图片错误") })
        val turnAdapter = TurnAdapter()
        turnAdapter.setOnItemClickListener { _, _, position ->
            turnAdapter.setCheckedPosition(position)
            picture?.let { show(turn(it, position)) }
        }
        recycler_turn.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_turn.adapter = turnAdapter
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        picture?.let { returnPicture(it) }
    }

    private fun show(bitmap: Bitmap) {
        picture = bitmap
        image.setImageBitmap(bitmap)
    }

    /** position follows TurnModel: rotate left, rotate right, flip horizontally, flip vertically. */
    private fun turn(bitmap: Bitmap, position: Int): Bitmap {
        val matrix = Matrix()
        when (position) {
            0 -> matrix.postRotate(-90f)
            1 -> matrix.postRotate(90f)
            2 -> matrix.postScale(-1f, 1f)
            else -> matrix.postScale(1f, -1f)
        }
        // A quarter turn swaps the dimensions: a 1080×1920 picture comes out 1920×1080.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsRotateActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
