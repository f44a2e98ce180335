package com.melvozo.camera.puzzle.ui.second

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melvozo.camera.puzzle.App
import com.melvozo.camera.puzzle.ad.AdActivity
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.util.BitmapUtils
import kotlin.concurrent.thread

/**
 * Base of the picture screens. The picture's path comes in the "Picture" extra, and an edited
 * picture goes back the same way. The sure or save button calls confirm(), which runs the
 * screen's save action, onConfirmed().
 */
abstract class PsBaseActivity : AdActivity() {

    private var saveResultLauncher: ActivityResultLauncher<Intent>? = null

    /** The path from the "Picture" extra, empty when there is none. */
    val picturePath: String
        get() = intent.getStringExtra("Picture") ?: ""

    /** Closes the screen when it came without a picture; true when it did. */
    fun finishIfNoPicture(): Boolean {
        if (picturePath.isEmpty()) {
            finish()
            return true
        }
        return false
    }

    /**
     * Decodes the picture off the UI thread, scaled down to the screen, then hands it to
     * loadHandler on the UI thread, or calls loadErrorRunnable when it cannot be read.
     */
    fun loadBitmap(loadHandler: (Bitmap) -> Unit, loadErrorRunnable: () -> Unit) {
        val path = picturePath
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        thread {
            val bitmap = BitmapUtils.loadScaledBitmap(path, width, height)
            runOnUiThread {
                if (bitmap == null) loadErrorRunnable() else loadHandler(bitmap)
            }
        }
    }

    fun createResultIntent(picture: String?): Intent = Intent().putExtra("Picture", picture)

    /**
     * Registers the launcher for the save screen; it must run while the screen is set up. Once
     * the picture is saved there, this screen closes with the same result.
     */
    fun registerSaveLauncher() {
        saveResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, it.data)
                finish()
            }
        }
    }

    fun getSaveLauncher(): ActivityResultLauncher<Intent> = saveResultLauncher!!

    /** The sure or save button: runs the screen's save action. */
    fun confirm() {
        onConfirmed()
    }

    /** The screen's save action. */
    protected open fun onConfirmed() {
    }

    /**
     * Saves the edited picture off the UI thread, then closes with its path as the "Picture"
     * result; opened with no screen waiting for it (from home), it opens the save screen.
     */
    fun returnPicture(bitmap: Bitmap) {
        savePicture(bitmap) { path ->
            if (callingActivity != null) {
                setResult(Activity.RESULT_OK, createResultIntent(path))
            } else {
                PsSaveActivity.start(this, path)
            }
            finish()
        }
    }

    /** Saves the picture off the UI thread and opens the save screen on it. */
    fun openSaveScreen(bitmap: Bitmap) {
        savePicture(bitmap) { path -> PsSaveActivity.start(this, path) }
    }

    private fun savePicture(bitmap: Bitmap, then: (String?) -> Unit) {
        showDefaultLoading()
        thread {
            val path = BitmapSaver.saveBitmap(this, bitmap, App.getInstance().getCacheTempPath())
            runOnUiThread {
                dismissLoading()
                then(path)
            }
        }
    }
}
