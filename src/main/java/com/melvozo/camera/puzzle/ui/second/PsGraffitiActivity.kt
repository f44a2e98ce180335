/*
 * Lets the user draw or erase over a loaded picture and save the merged result. initData wires the
 * top bar, starts the bitmap load and attaches the control listeners. Once the bitmap arrives,
 * fitPictureToView gives the image view and the graffiti layer the same size, so strokes line up
 * with the picture. The color views, size slider and mode radio group feed color, width and eraser
 * mode into the graffiti view. Confirming leads to saveGraffiti, which merges both layers on a
 * worker thread, writes the result to the cache temp path and opens PsSaveActivity.
 */
package com.melvozo.camera.puzzle.ui.second

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar
import com.melvozo.camera.puzzle.App
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.view.ColorPickerView
import kotlinx.android.synthetic.main.activity_ps_graffiti.*
import picture.hua.camera.puzzle.R
import kotlin.concurrent.thread

class PsGraffitiActivity : PsBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_graffiti
    }

    override fun initData() {
        // When finishIfNoPicture() returns true, setup stops here, so no bitmap load, listeners or
        // banner are attached.
        if (finishIfNoPicture()) {
            return
        }
        topbar.setTitle("涂鸦")
        topbar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
            .setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    finish()
                }
            }
            )
        topbar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
            .setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    // Confirm is used only when graffiti.d() returns true; otherwise the screen
                    // closes without saving.
                    if (graffiti.d()) {
                        confirm()
                    } else {
                        finish()
                    }
                }
            }
            )
        loadBitmap(
            loadHandler = { bitmap -> fitPictureToView(bitmap) },
            loadErrorRunnable = { showErrorTip(topbar, "图片错误") }
        )
        setupListeners()
        showBanner(fl_panel1, fl_panel2)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        // Posting queues saveGraffiti on the UI thread behind pending messages instead of running
        // it inside the confirm callback.
        topbar.post(object : Runnable {
            public override fun run() {
                saveGraffiti()
            }
        }
        )
    }

    private fun saveGraffiti() {
        showDefaultLoading()
        thread {
            // Reads back the bitmap that fitPictureToView placed in the image view; the graffiti
            // layer from getPaintBit() is merged on top of it.
            val mainBitmap: Bitmap? = (image.getDrawable() as BitmapDrawable).getBitmap()
            val mergeBitmap = BitmapSaver.mergeBitmap(mainBitmap, graffiti.getPaintBit())
            val path = BitmapSaver.saveBitmap(
                context,
                mergeBitmap,
                App.getInstance().getCacheTempPath()
            )
            // Dismissing the loading view and starting the next screen touch the UI, so they are
            // sent back to the main thread once the file is written.
            runOnUiThread(object : Runnable {
                public override fun run() {
                    dismissLoading()
                    PsSaveActivity.start(activity, path)
                    finish()
                }
            }
            )
        }
    }

    private fun setupListeners() {
        color_picker.setOnColorPickerChangeListener(object :
            ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView?, color: Int) {
                // The picked color becomes the middle of three entries and the brush color.
                color_list.setColors(Color.BLACK, color, Color.WHITE)
                graffiti.setColor(color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView?) {}
            override fun onStopTrackingTouch(picker: ColorPickerView?) {}
        }
        )
        // The middle entry starts as initialColor, matching the brush color set in
        // fitPictureToView.
        color_list.setColors(Color.BLACK, initialColor, Color.WHITE)
        color_list.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView?, color: Int) {
                graffiti.setColor(color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView?) {}
            override fun onStopTrackingTouch(picker: ColorPickerView?) {}
        })
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int,
                fromUser: Boolean
            ) {
                // The label shows progress plus 5, so progress 0 reads 5 and progress 20 reads 25.
                tv_size.setText((progress + 5).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Width is applied only when the drag ends, using the same +5 offset: the eraser width
            // when graffiti.c() returns true, otherwise the drawing width.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (graffiti.c()) {
                    graffiti.setEraserWidth((sb_size.getProgress() + 5).toFloat())
                } else {
                    graffiti.setGraffitiWidth((sb_size.getProgress() + 5).toFloat())
                }
            }
        })
        btn_undo.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                graffiti.e()
            }
        })
        rg_graffiti.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                var width: Float
                // Switching mode restores that mode's stored width to the slider. For example, an
                // eraser width of 12.0 gives progress 7. IDs not listed return without touching
                // the slider.
                when (checkedId) {
                    R.id.rb_graffiti1 -> {
                        color_picker.setVisibility(View.VISIBLE)
                        color_list.setVisibility(View.VISIBLE)
                        graffiti.setEraser(false)
                        width = graffiti.getGraffitiWidth()
                    }

                    R.id.rb_graffiti2 -> {
                        // INVISIBLE rather than GONE keeps the color views' space, so the layout
                        // does not shift when erasing.
                        color_picker.setVisibility(View.INVISIBLE)
                        color_list.setVisibility(View.INVISIBLE)
                        graffiti.setEraser(true)
                        width = graffiti.getEraserWidth()
                    }

                    else -> return
                }
                sb_size.setProgress(width.toInt() - 5)
            }
        }
        )
    }

    /**
     * Cyan start color, shared by the brush and the color list's middle entry.
     */
    private val initialColor: Int = Color.rgb(0, 255, 255)

    // Sizes the picture and the graffiti layer to fit inside fl_picture, keeping the bitmap's aspect ratio
    private fun fitPictureToView(bitmap: Bitmap) {
        // Runs after fl_picture is laid out, so its width and height are real values rather than
        // zero.
        fl_picture.post(object : Runnable {
            public override fun run() {
                val params: ViewGroup.LayoutParams = image.getLayoutParams()
                val bw: Int = bitmap.getWidth()
                val bh: Int = bitmap.getHeight()
                val bRatio: Float = bw / bh.toFloat()
                val vw: Int = fl_picture.getWidth()
                val vh: Int = fl_picture.getHeight()
                val vRatio: Float = vw / vh.toFloat()
                // A picture wider than the frame fills the width. For example, a 2000x1000 bitmap
                // in a 1000x1000 frame becomes 1000x500. A 1000x2000 bitmap fills the height
                // instead and becomes 500x1000.
                if (bRatio > vRatio) {
                    params.width = fl_picture.getWidth()
                    params.height = (fl_picture.getWidth() / bRatio).toInt()
                } else {
                    params.width = (fl_picture.getHeight() * bRatio).toInt()
                    params.height = fl_picture.getHeight()
                }
                image.setLayoutParams(params)
                image.setImageBitmap(bitmap)
                // The graffiti layer copies the image size so its pixels map onto the displayed
                // picture.
                val graffitiParams: ViewGroup.LayoutParams = graffiti.getLayoutParams()
                graffitiParams.width = params.width
                graffitiParams.height = params.height
                graffiti.setLayoutParams(graffitiParams)
                graffiti.setVisibility(View.VISIBLE)
                graffiti.setColor(initialColor)
            }
        }
        )
    }

    companion object {
        /**
         * Stores the picture string under the "Picture" extra.
         */
        fun createIntent(context: Context?, picture: String): Intent {
            val intent = Intent(context, PsGraffitiActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
