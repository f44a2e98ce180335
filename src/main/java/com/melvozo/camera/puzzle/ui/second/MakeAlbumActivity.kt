/*
 * Reads the picked MediaItems and the title that start put in the intent, and builds a b from each
 * path. The user can choose a filter and an MP3, and filter and music stay null until chosen. Save
 * records the album with MovieRecorder on a worker thread into the app's video path. Back on the
 * UI thread, it stores a WorkModel with the title and file path, posts UpdateDataEvent and closes
 * the screen.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hw.photomovie.MovieRecorder
import com.hw.photomovie.e.b
import com.hw.photomovie.f.d_2
import com.melvozo.camera.puzzle.App
import com.melvozo.camera.puzzle.ad.AdActivity
import com.melvozo.camera.puzzle.adapter.FilterVideoAdapter
import com.melvozo.camera.puzzle.adapter.MusicAdapter
import com.melvozo.camera.puzzle.adapter.PicAdapter
import com.melvozo.camera.puzzle.model.FilterModel
import com.melvozo.camera.puzzle.model.UpdateDataEvent
import com.melvozo.camera.puzzle.model.WorkModel
import com.select.mediaplug.MediaItem
import com.select.mediaplug.MusicInfo
import kotlinx.android.synthetic.main.activity_make_album.*
import org.greenrobot.eventbus.EventBus
import picture.hua.camera.puzzle.R
import java.io.File
import java.io.IOException

/**
 * Makes an album from the picked photos with the chosen filter and music, saves it as a
 * WorkModel and tells the memoir list to reload.
 */
class MakeAlbumActivity : AdActivity() {
    private val photos = arrayListOf<b>()
    private var filter: d_2? = null
    private var music: MusicInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_make_album
    }

    override fun initData() {
        // The same value is shown in the top bar and later saved as the work's title.
        val title = intent.getStringExtra("title")
        // The list extra must be present, since the cast of a missing one throws.
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("list") as ArrayList<MediaItem>).mapTo(photos) { b(it.path) }
        top_bar.setTitle(title)
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        top_bar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener { save(title) }

        rv_pic.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_pic.adapter = PicAdapter(photos)

        val filterAdapter = FilterVideoAdapter(FilterModel.getAlbumModel())
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.setCheckedPosition(position)) {
                filter = FilterModel.initFilter(filterAdapter.checkedItem.icon)
            }
        }
        rv_filter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_filter.adapter = filterAdapter

        rv_music.layoutManager = LinearLayoutManager(this)
        // The selected MusicInfo replaces music. With none chosen, the recorder gets a null path
        // and duration 0.
        rv_music.adapter = MusicAdapter(queryMusic()).setOnItemSelectedListener { music = it }
    }

    /** The device's MP3 files, the music the album can take. */
    private fun queryMusic(): List<MusicInfo> {
        val list = arrayListOf<MusicInfo>()
        val columns = arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.MIME_TYPE + "=?", arrayOf("audio/mpeg"), MediaStore.Audio.Media.TITLE)?.use {
            while (it.moveToNext()) {
                // Indexes 0, 1 and 2 follow the columns array: title, data path, duration.
                list.add(MusicInfo(it.getString(0), it.getString(1), it.getLong(2)))
            }
        }
        return list
    }

    private fun save(title: String?) {
        showDefaultLoading()
        // The name carries the current time in milliseconds, so each save writes a new file.
        val file = File(App.getInstance().videoPath, "album_${System.currentTimeMillis()}.avi")
        Thread {
            val saved = try {
                file.parentFile?.mkdirs()
                MovieRecorder(photos, filter, music?.path, music?.duration ?: 0).record(file)
                true
            } catch (e: IOException) {
                false
            }
            // Views and finish must run on the UI thread. The loading dialog is dismissed on both
            // outcomes.
            runOnUiThread {
                dismissLoading()
                if (!saved) {
                    showErrorTip(top_bar, "保存失败")
                    return@runOnUiThread
                }
                val work = WorkModel()
                work.title = title
                work.path = file.path
                // The row is stored only after recording succeeds, so a failed save leaves no
                // WorkModel.
                work.save()
                // Posted after the row is stored, so the memoir list reload sees the new album.
                EventBus.getDefault().post(UpdateDataEvent())
                finish()
            }
        }.start()
    }

    companion object {
        fun start(context: Context, list: ArrayList<MediaItem>, title: String) {
            val intent = Intent(context, MakeAlbumActivity::class.java)
            // The keys list and title must match the ones initData reads.
            intent.putExtra("list", list)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
