package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import picture.hua.camera.puzzle.R

class PsSaveActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_save
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
    }

    companion object {
        fun start(context: Context?, picture: String?) {
            context?.startActivity(createIntent(context, picture))
        }

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsSaveActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
