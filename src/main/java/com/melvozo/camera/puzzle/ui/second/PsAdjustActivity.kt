package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import picture.hua.camera.puzzle.R

class PsAdjustActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_adjust
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
    }

    companion object {

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsAdjustActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
