package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import com.melvozo.camera.puzzle.ad.AdActivity
import com.select.mediaplug.MediaItem
import picture.hua.camera.puzzle.R

class MakeAlbumActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_make_album
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context, list: ArrayList<MediaItem>, title: String) {
            val intent = Intent(context, MakeAlbumActivity::class.java)
            intent.putExtra("list", list)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
