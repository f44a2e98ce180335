package com.melvozo.camera.puzzle.ui.second

import com.melvozo.camera.puzzle.ad.AdActivity
import picture.hua.camera.puzzle.R

class MattingActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_matting
    }

    override fun initData() {
    }
}
