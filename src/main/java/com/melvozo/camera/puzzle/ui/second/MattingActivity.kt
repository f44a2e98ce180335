/*
 * Shows a cut-out of the picture held in ArticleFileUtil.mattingBitmap rather than one passed by
 * path. initData closes the screen when that bitmap is null, runs Segmentation.cutOut on it and
 * keeps the result, which the save button passes to openSaveScreen.
 */
package com.melvozo.camera.puzzle.ui.second

import android.graphics.Bitmap
import com.melvozo.camera.puzzle.util.ArticleFileUtil
import com.melvozo.camera.puzzle.util.Segmentation
import kotlinx.android.synthetic.main.activity_matting.*
import picture.hua.camera.puzzle.R

/** Matting: the picture from the home picker with its subject cut out; save opens the save screen. */
class MattingActivity : PsBaseActivity() {
    /**
     * Null until initData has run Segmentation.cutOut; while null, the save button does nothing.
     */
    private var cutOut: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_matting
    }

    override fun initData() {
        val picture = ArticleFileUtil.mattingBitmap
        if (picture == null) {
            finish()
            return
        }
        top_bar.setTitle("抠图")
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_save, R.id.top_bar_right_image).setOnClickListener {
            // openSaveScreen saves off the UI thread and opens the save screen; this screen stays
            // open behind it.
            cutOut?.let { openSaveScreen(it) }
        }
        cutOut = Segmentation.cutOut(picture)
        image.setImageBitmap(cutOut)
    }
}
