/*
 * The final save screen. It shows the picture from the "Picture" path, and tapping the picture
 * opens PreviewImgActivity on that same path. The save button copies the file into the app's image
 * folder, has the media scanner index it, sets RESULT_OK with the new path and shows a tip, but
 * the screen stays open. start adds result forwarding when it is opened from a screen that was
 * itself started for a result.
 */
package com.melvozo.camera.puzzle.ui.second

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import com.melvozo.camera.puzzle.App
import kotlinx.android.synthetic.main.activity_ps_save.*
import picture.hua.camera.puzzle.R
import java.io.File

class PsSaveActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_save
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        top_bar.setTitle("保存")
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        loadBitmap(
            loadHandler = { bitmap -> image.setImageBitmap(bitmap) },
            loadErrorRunnable = { showErrorTip(top_bar, "图片错误") }
        )
        image.setOnClickListener {
            // The preview gets the incoming path, not the copy in the album folder.
            startActivity(Intent(context, PreviewImgActivity::class.java).putExtra("Picture", picturePath))
        }
        btn_save.setOnClickListener { confirm() }
        showBanner(fl_top, fl_bottom)
    }

    /** Copies the picture into the album folder and tells the media store about it. */
    override fun onConfirmed() {
        // The file name is kept, so saving the same picture again overwrites the earlier copy,
        // since copyTo is called with overwrite true.
        val file = File(App.getInstance().imgPath, File(picturePath).name)
        File(picturePath).copyTo(file, true)
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        // The result is set but the screen does not finish, so it is delivered only when the user
        // leaves this screen.
        setResult(Activity.RESULT_OK, createResultIntent(file.absolutePath))
        showSuccessTip(top_bar, "已保存到相册")
    }

    companion object {
        /**
         * Opened by a tool that a hub started for its result, the save screen hands its result
         * (the saved picture) on to the hub.
         */
        fun start(context: Context?, picture: String?) {
            val intent = createIntent(context, picture)
            if (context is Activity && context.callingActivity != null) {
                // With this flag, the result that the caller owes to its own caller passes to the
                // save screen, so what the save screen sets with setResult reaches that screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            context?.startActivity(intent)
        }

        fun createIntent(context: Context?, picture: String?): Intent {
            val intent = Intent(context, PsSaveActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
