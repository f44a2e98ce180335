package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import com.melvozo.camera.puzzle.model.ParamsModel
import picture.hua.camera.puzzle.R

class SpaceCanvasActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_space_canvas
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
    }

    companion object {
        fun createIntent(context: Context?, picture: String, model: ParamsModel): Intent {
            val intent = Intent(context, SpaceCanvasActivity::class.java)
            intent.putExtra("Picture", picture)
            intent.putExtra("Model", model)
            return intent
        }
    }
}
