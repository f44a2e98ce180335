/*
 * Lets the user pick the canvas around a picture: a fill colour from a colour bar and, optionally,
 * the picture itself blurred behind it. initData reads a ParamsModel from the "Model" extra and
 * wires up the top bar, the colour bar and the checkbox. Each pick writes into that model and
 * redraws the mask and background views. onConfirmed hands the edited model back, and createIntent
 * builds the intent carrying the "Picture" and "Model" extras.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvozo.camera.puzzle.model.ParamsModel
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.view.ColorPickerView
import kotlinx.android.synthetic.main.activity_space_canvas.*
import picture.hua.camera.puzzle.R

class SpaceCanvasActivity : PsBaseActivity() {

    private lateinit var mModel: ParamsModel

    override fun getLayoutId(): Int {
        return R.layout.activity_space_canvas
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        // With no model the screen finishes and initData stops here, because finish() returns Unit
        // and that becomes the return value.
        mModel = intent.getParcelableExtra("Model") ?: return finish()
        top_bar.setTitle("画布")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        loadBitmap({ image.setImageBitmap(it) }, { showErrorTip(top_bar, "图片错误") })

        // The mask colour fills the canvas around the picture.
        v_mask.setBackgroundColor(mModel.maskColor)
        // Replacing the bar's colours recomputes the bar's own colour but calls no listener, so
        // maskColor keeps its loaded value until the bar is touched.
        color_picker.setColors(Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK)
        color_picker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                // Each move is written into the model, so confirming returns the last colour
                // shown.
                mModel.maskColor = color
                v_mask.setBackgroundColor(color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {
            }
        })
        // The background picture is this picture, blurred, or none.
        cb_bg.isChecked = !mModel.bg.isNullOrEmpty()
        cb_bg.setOnCheckedChangeListener { _, checked ->
            mModel.bg = if (checked) picturePath else null
            showBackground()
        }
        showBackground()
        showBanner(fl_top, fl_bottom)
    }

    // As the hubs show it: the background under the mask colour at 0.3 alpha, or the colour alone.
    private fun showBackground() {
        if (mModel.bg.isNullOrEmpty()) {
            iv_bg.visibility = View.GONE
            v_mask.alpha = 1f
            return
        }
        Glide.with(this).asBitmap().load(mModel.bg).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A load that ends after the background was turned off shows nothing.
                if (mModel.bg.isNullOrEmpty()) return
                iv_bg.visibility = View.VISIBLE
                // For example, an 800x600 picture is shrunk to 100x75 and stretched back to
                // 800x600, and the mask at 0.3 alpha lets that blur show through the colour.
                iv_bg.setImageBitmap(BitmapSaver.createBackground(context, resource))
                v_mask.alpha = 0.3f
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun onConfirmed() {
        super.onConfirmed()
        // Result code 1 hands the settings back instead of a picture.
        setResult(1, Intent().putExtra("Model", mModel))
        finish()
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
