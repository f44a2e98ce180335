package com.melvozo.camera.puzzle.ui.second

import com.melvozo.camera.puzzle.ad.AdActivity
import picture.hua.camera.puzzle.R

class CameraActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initData() {
    }
}
