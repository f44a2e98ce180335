package com.melvozo.camera.puzzle.ui.second

import com.melvozo.camera.puzzle.ad.AdActivity
import picture.hua.camera.puzzle.R

class JigsawModelActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_jigsaw_model
    }

    override fun initData() {
    }
}
