/*
 * Takes one frame sized to the screen from CameraDevice, shows it, and keeps two bitmaps. frame is
 * the unfiltered original, and filtered is what the preview shows and what the shutter passes to
 * openSaveScreen.
 */
package com.melvozo.camera.puzzle.ui.second

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvozo.camera.puzzle.adapter.CameraFilterAdapter
import com.melvozo.camera.puzzle.util.CameraDevice
import com.zero.magicshow.filter.ColorMatrixFilter
import kotlinx.android.synthetic.main.activity_camera.*
import picture.hua.camera.puzzle.R

/** The camera: its frame shown with the chosen filter; the shutter keeps that picture and opens the save screen. */
class CameraActivity : PsBaseActivity() {
    private var frame: Bitmap? = null
    private var filtered: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initData() {
        top_bar.setTitle("相机")
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        val adapter = CameraFilterAdapter()
        rv_filter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_filter.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckedPosition(position)
            frame?.let {
                // The filter is applied to frame rather than to filtered, so a second filter
                // replaces the first instead of stacking on it.
                filtered = ColorMatrixFilter.apply(it, adapter.getItem(position))
                preview.setImageBitmap(filtered)
            }
        }
        btn_shutter.setOnClickListener { filtered?.let { openSaveScreen(it) } }
        frame = CameraDevice.takeFrame(context, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        // Until a filter is tapped, the shutter saves the raw frame. When frame is null, both stay
        // null and filter taps and the shutter do nothing.
        filtered = frame
        if (frame == null) showErrorTip(top_bar, "图片错误") else preview.setImageBitmap(frame)
    }
}
