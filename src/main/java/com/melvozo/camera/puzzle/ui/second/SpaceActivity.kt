/*
 * Runs a photo editing screen that shows a picture inside a frame whose margin, mask colour,
 * background and aspect ratio can be changed, and sends the current picture to other editing
 * screens. Each editor's result either adds a new picture path to the recordPath history or, with
 * result code 1, returns a ParamsModel whose changed fields are applied to the frame.
 * currentPosition is an index into that history: qib_redo and qib_undo move it, and refreshPreview
 * loads the entry it points to. On confirm, the whole frame view is drawn to a bitmap, written to
 * the cache and passed to the save screen.
 */
package com.melvozo.camera.puzzle.ui.second

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvozo.camera.puzzle.App
import com.melvozo.camera.puzzle.adapter.PsAdapter
import com.melvozo.camera.puzzle.model.ParamsModel
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.util.ImageLoadConfig
import kotlinx.android.synthetic.main.activity_space.*
import picture.hua.camera.puzzle.R
import kotlin.concurrent.thread
import kotlin.math.min

class SpaceActivity : PsBaseActivity() {

    /**
     * Shared by all six tool buttons, so one result handler receives every editor's result.
     */
    private lateinit var turnLauncher: ActivityResultLauncher<Intent>
    private lateinit var adapter : PsAdapter
    /**
     * Index into recordPath of the picture now shown and sent to editors; it stays between 0 and
     * recordPath.size - 1.
     */
    private var currentPosition = 0
    private val recordPath = ArrayList<String>()
    /**
     * Frame settings for this screen; applyParams only changes it through fields that differ, and
     * the seek bar rewrites its padding fields.
     */
    private var params : ParamsModel = ParamsModel()

    /**
     * The order of these icons decides the positions that the click listener in initData maps to
     * tools.
     */
    private fun btnIcons(): ArrayList<Int> {
        return arrayListOf(
            R.mipmap.ic_space_btn01,
            R.mipmap.ic_space_btn02,
            R.mipmap.ic_space_btn03,
            R.mipmap.ic_space_btn04,
            R.mipmap.ic_space_btn05,
            R.mipmap.ic_space_btn06,
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_space
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        if (finishIfNoPicture())
            return
        registerSaveLauncher()
        top_bar.setTitle("方形留白")
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_save, R.id.top_bar_right_image).setOnClickListener {
            confirm()
        }
        // Entry 0 of the history is the original picture, so undo stepping always has a base entry
        // to return to.
        recordPath.add(picturePath)
        loadBitmap({
            image_original.setImageBitmap(it)
            image_update.setImageBitmap(it)
        },{
            showErrorTip(top_bar,"图片错误")
        })

        adapter = PsAdapter(btnIcons())
        adapter.addChildClickViewIds(R.id.qib_item)
        // Positions 0 to 5 match the six icons in btnIcons; any other position does nothing.
        adapter.setOnItemChildClickListener { _, _, pos ->
            when(pos){
                0 -> clickFilter()
                1 -> clickCanvas()
                2 -> clickBlur()
                3 -> clickTxt()
                4 -> clickSticker()
                5 -> clickRatio()
                else -> {}
            }
        }
        recycler_space.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        recycler_space.adapter = adapter
        adapter.initInterval(20)

        // Both history buttons start disabled because the history holds only the original picture.
        qib_redo.isEnabled = false
        qib_undo.isEnabled = false
        // Steps back toward the original; reaching index 0 disables this button, and the other
        // button is enabled because a later entry now exists.
        qib_redo.setOnClickListener{
            currentPosition -= 1
            if(currentPosition == 0){
               qib_redo.isEnabled = false
            }
            qib_undo.isEnabled = true
            refreshPreview()
        }
        // Steps forward; reaching the last index disables this button.
        qib_undo.setOnClickListener{
            currentPosition += 1
            if(currentPosition == recordPath.size -1){
                qib_undo.isEnabled = false
            }
            qib_redo.isEnabled = true
            refreshPreview()
        }

        // 按住时显示原图，松开后恢复编辑后的图片
        qib_compare.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                image_original.visibility = View.VISIBLE
                image_update.visibility = View.GONE
            } else if(event.action == MotionEvent.ACTION_UP){
                image_original.visibility = View.GONE
                image_update.visibility = View.VISIBLE
            }
            // Returning false leaves the event unconsumed, so the button still gets its normal
            // touch handling.
            false
        }

        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_position.text = "$progress"
                params.paddingPercentage = progress
                // The margin is measured against the shorter side of the frame and shrinks as
                // progress rises. For example, a 1200x900 frame at progress 40 gives 900/600 * 60
                // = 90 px, and progress 100 gives 0. The vertical and horizontal margins are
                // always equal here.
                params.paddingV = (min(fl_picture.width,fl_picture.height)/600f * (100-params.paddingPercentage)).toInt()
                params.paddingH = params.paddingV
                image_update.setPadding(params.paddingH,params.paddingV,params.paddingH,params.paddingV)
                // The original view gets the same padding so the compare button shows the picture
                // at the same size.
                image_original.setPadding(params.paddingH,params.paddingV,params.paddingH,params.paddingV)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        turnLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A normal result carries a new picture path under "Picture". Result code 1 carries
            // frame settings under "Model" and does not change the history.
            if (it.resultCode == Activity.RESULT_OK) {
                pushRecord(it.data?.getStringExtra("Picture"))
            }
            if (it.resultCode == 1){
                applyParams(it.data?.getParcelableExtra("Model"))
            }
        }

        showBanner(fl_container_top, fl_container_bottom)
    }

    override fun onConfirmed() {
       super.onConfirmed()
        // Renders the composed frame to a bitmap on the UI thread and writes it to the cache on a
        // worker thread, then opens the save screen on the UI thread.
        top_bar.post {
            showDefaultLoading()
            val frame = BitmapSaver.viewToBitmap(fl_picture)
            thread {
                val picture = BitmapSaver.saveBitmap(
                    context,
                    frame,
                    App.getInstance().cacheTempPath
                )
                runOnUiThread {
                    dismissLoading()
                    getSaveLauncher().launch(
                        PsSaveActivity.createIntent(
                            context,
                            picture
                        )
                    )
                }
            }
        }
    }

    /**
     * The view's current drawable is the placeholder, so the old picture stays visible while the
     * chosen entry loads.
     */
    private fun refreshPreview(){
        Glide.with(context)
            .load(recordPath[currentPosition])
            .apply(ImageLoadConfig.loadOption)
            .placeholder(image_update.drawable)
            .into(image_update)
    }

    /**
     * Each tool opens on the history entry now shown, not on the newest one, so its result forks
     * the history from that point.
     */
    private fun clickFilter(){
        turnLauncher.launch(PsFilterActivity.createIntent(context,recordPath[currentPosition]))
    }

    private fun clickSticker(){
        turnLauncher.launch(PsStickerActivity.createIntent(context,recordPath[currentPosition]))
    }

    private fun clickCanvas(){
        // The canvas and ratio screens also receive the current params, which they can send back
        // with result code 1.
        turnLauncher.launch(SpaceCanvasActivity.createIntent(context,recordPath[currentPosition],params))
    }

    private fun clickBlur(){
        turnLauncher.launch(PsBlurActivity.Companion.createIntent(context,recordPath[currentPosition]))
    }

    private fun clickTxt(){
        turnLauncher.launch(PsTxtActivity.createIntent(context,recordPath[currentPosition]))
    }

    private fun clickRatio(){
        turnLauncher.launch(SpaceRatioActivity.createIntent(context,recordPath[currentPosition],params))
    }

    /**
     * Only fields that differ from the current params are copied and applied, so unchanged
     * settings do not reload the background or relayout the frame.
     */
    private fun applyParams(arg: ParamsModel?){
        if(arg == null)
            return

        if(params.maskColor != arg.maskColor){
            params.maskColor = arg.maskColor
            v_mask.setBackgroundColor(params.maskColor)
        }

        if(params.bg != arg.bg){
            params.bg = arg.bg
            // With no background image, the mask is fully opaque. With an image, the mask drops to
            // 30% alpha so the generated background shows through.
            if(params.bg.isNullOrEmpty()){
                iv_bg.visibility = View.GONE
                v_mask.alpha = 1f
            }else{
                Glide.with(this).asBitmap()
                    .load(params.bg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            iv_bg.visibility = View.VISIBLE
                            iv_bg.setImageBitmap(BitmapSaver.createBackground(context,resource))
                            v_mask.alpha = 0.3f
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }

        if(params.ratio != arg.ratio){
            params.ratio = arg.ratio
            // Setting a new dimensionRatio and assigning the layout params back makes
            // ConstraintLayout resize the frame.
            val lp = fl_picture.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = params.ratio
            fl_picture.layoutParams = lp
        }

        if(params.paddingV != arg.paddingV || params.paddingH != arg.paddingH){
            params.paddingV = arg.paddingV
            params.paddingH = arg.paddingH
            image_update.setPadding(params.paddingH,params.paddingV,params.paddingH,params.paddingV)
            image_original.setPadding(params.paddingH,params.paddingV,params.paddingH,params.paddingV)
        }
    }

    /**
     * Null or empty paths are ignored. For example, with history [a, b, c] at index 0, pushing d
     * drops b and c and gives [a, d] at index 1.
     */
    private fun pushRecord(path: String?){
        if(path.isNullOrEmpty())
            return
        // 当前page之后的页面预览直接删除
        if(currentPosition < recordPath.size -1 ){
            recordPath.subList(currentPosition + 1,recordPath.size).clear()
        }

        recordPath.add(path)
        currentPosition = recordPath.size -1
        // The new entry is the last one, so only stepping back is possible.
        qib_redo.isEnabled = true
        qib_undo.isEnabled = false
        refreshPreview()
    }
}
