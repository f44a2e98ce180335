/*
 * Applies one of a list of colour filters to the picture. The unfiltered bitmap is kept in
 * original, and every click filters that bitmap afresh with ColorMatrixFilter, so choices replace
 * each other instead of stacking. filtered starts as the loaded bitmap, so confirming without
 * choosing a filter returns the picture unchanged through returnPicture.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvozo.camera.puzzle.adapter.FilterAdapter
import com.zero.magicshow.filter.ColorMatrixFilter
import kotlinx.android.synthetic.main.activity_ps_filter.*
import picture.hua.camera.puzzle.R

class PsFilterActivity : PsBaseActivity() {
    /**
     * The unfiltered source for every filter click; null until loading finishes.
     */
    private var original: Bitmap? = null
    /**
     * What confirm returns; it equals original until a filter is chosen.
     */
    private var filtered: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_filter
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("滤镜")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // This guard covers the time before the picture loads, since onConfirmed unwraps
            // filtered with !!.
            if (filtered != null) confirm()
        }
        val adapter = FilterAdapter()
        rv_filter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_filter.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckedPosition(position)
            // A click before the picture has loaded only moves the check mark.
            original?.let {
                filtered = ColorMatrixFilter.apply(it, adapter.getItem(position))
                image.setImageBitmap(filtered)
            }
        }
        loadBitmap(
            loadHandler = { bitmap ->
                original = bitmap
                filtered = bitmap
                image.setImageBitmap(bitmap)
            },
            loadErrorRunnable = { showErrorTip(top_bar, "图片错误") }
        )
        showBanner(fl_top, fl_bottom)
    }

    override fun onConfirmed() {
        returnPicture(filtered!!)
    }

    companion object {
        /**
         * A null context starts nothing, and the intent adds no result forwarding, unlike
         * PsSaveActivity.start.
         */
        fun start(context: Context?, picture: String?) {
            context?.startActivity(createIntent(context, picture))
        }

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsFilterActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
