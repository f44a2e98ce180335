/*
 * Each layout tap resets picked to 0 and launches the media picker. Each good pick scales the
 * image, adds it as a piece and asks for the next one, until picked reaches the layout's
 * areaCount. picked counts the pieces added for the current layout. The save button acts only when
 * that count is above zero and equals areaCount.
 */
package com.melvozo.camera.puzzle.ui.second

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvozo.camera.puzzle.adapter.JigsawModelAdapter
import com.melvozo.camera.puzzle.util.BitmapUtils
import com.select.media.picker.model.MediaPickerParameter
import com.select.media.picker.result.MediaPickerResult
import com.select.media.picker.result.contract.MediaPickerContract
import kotlinx.android.synthetic.main.activity_jigsaw_model.*
import picture.hua.camera.puzzle.R

/**
 * The jigsaw: picking a layout asks for one photo per piece, one pick after another; once every
 * piece holds a photo, save opens the save screen with the composed picture.
 */
class JigsawModelActivity : PsBaseActivity() {
    private lateinit var adapter: JigsawModelAdapter
    private lateinit var picker: ActivityResultLauncher<MediaPickerParameter>
    private var picked = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_jigsaw_model
    }

    override fun initData() {
        top_bar.setTitle("拼图")
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_save, R.id.top_bar_right_image).setOnClickListener {
            // With areaCount 4, save acts only after the fourth piece is added.
            if (picked > 0 && picked == adapter.checkedItem?.areaCount) openSaveScreen(puzzle_view.createBitmap())
        }
        picker = registerForActivityResult(MediaPickerContract(), ::onPicked)
        puzzle_view.setNeedDrawLine(true)
        puzzle_view.setNeedDrawOuterLine(true)
        adapter = JigsawModelAdapter()
        rv_model.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_model.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckedPosition(position)
            puzzle_view.setPuzzleLayout(adapter.getItem(position))
            // Restarts the count for the new layout's pieces.
            picked = 0
            pickNext()
        }
    }

    private fun pickNext() {
        // The request code carries the index of the piece being filled, 0 for the first.
        picker.launch(MediaPickerParameter().image().requestCode(picked))
    }

    private fun onPicked(result: MediaPickerResult) {
        // A cancelled pick ends the chain. Later pieces are not requested, and save stays inactive
        // until a layout is tapped again.
        if (!result.isPicker) {
            return
        }
        // Scaled with the screen width as both bounds. A null result shows an error and also ends
        // the chain.
        val bitmap = BitmapUtils.loadScaledBitmap(result.firstPath, resources.displayMetrics.widthPixels, resources.displayMetrics.widthPixels)
        if (bitmap == null) {
            showErrorTip(top_bar, "图片错误")
            return
        }
        puzzle_view.addPiece(bitmap)
        picked++
        if (picked < adapter.checkedItem!!.areaCount) pickNext()
    }
}
