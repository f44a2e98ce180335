/*
 * Lets the user choose a 1:1, 4:3 or 4:5 aspect ratio for a picture frame and returns the edited
 * ParamsModel to the caller. createIntent puts the picture and model into extras. initData
 * restores the ratio, padding, background and mask from the model. It then wires the radio group
 * so that each change rewrites the ratio and recomputes the padding. onConfirmed sends the model
 * back with result code 1.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.model.ParamsModel
import kotlinx.android.synthetic.main.activity_space_ratio.*
import picture.hua.camera.puzzle.R

class SpaceRatioActivity : PsBaseActivity() {

    companion object {
        /**
         * These extra keys must match the keys read in initData.
         */
        fun createIntent(context: Context?, picture: String, model: ParamsModel): Intent {
            val intent = Intent(context, SpaceRatioActivity::class.java)
            intent.putExtra("Picture", picture)
            intent.putExtra("Model", model)
            return intent
        }
    }

    /**
     * Assigned from the "Model" extra in initData; if that extra is missing the activity finishes
     * before this is read.
     */
    private lateinit var mModel: ParamsModel

    override fun getLayoutId(): Int {
        return R.layout.activity_space_ratio
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }

        // finish() returns Unit, so a missing model ends initData here.
        mModel = intent.getParcelableExtra("Model") ?: return finish()

        topbar.setTitle("比例")
        topbar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
            .setOnClickListener {
                finish()
            }
        topbar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
            .setOnClickListener {
                confirm()
            }

        loadBitmap({ bitmap ->
            img_picture.setImageBitmap(bitmap)
        }, {
            showErrorTip(topbar, "图片错误")
        })

        // Only a non-1:1 ratio overwrites the frame's layout ratio; for 1:1 the layout's own value
        // stays.
        if (mModel.ratio != "1:1") {
            val lp = fl_picture.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = mModel.ratio
            fl_picture.layoutParams = lp
        }

        // The button is checked before the listener is attached, so restoring state does not run
        // updateRatio or overwrite the saved padding.
        when (mModel.ratio) {
            "4:3" -> rb_ratio2.isChecked = true
            "4:5" -> rb_ratio3.isChecked = true
        }
        rg_ratio.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_ratio1 -> mModel.ratio = "1:1"
                R.id.rb_ratio2 -> mModel.ratio = "4:3"
                R.id.rb_ratio3 -> mModel.ratio = "4:5"
                else -> return@setOnCheckedChangeListener
            }
            updateRatio()
        }

        // Saved padding is applied as stored, without recomputing it.
        if (mModel.paddingV > 0 || mModel.paddingH > 0) {
            img_picture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
        }
        if (mModel.bg.isNullOrEmpty().not()) {
            Glide.with(this)
                .asBitmap()
                .load(mModel.bg)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        iv_bg.visibility = View.VISIBLE
                        // The mask alpha is lowered only once the background bitmap has loaded.
                        iv_bg.setImageBitmap(BitmapSaver.createBackground(context, resource))
                        v_mask.alpha = 0.3f
                    }
                })
        }
        // The mask colour is set whether or not a background loads.
        v_mask.setBackgroundColor(mModel.maskColor)

        showBanner(ad_bottom, ad_top)
    }

    private fun updateRatio() {
        val lp = fl_picture.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = mModel.ratio
        fl_picture.layoutParams = lp

        // Posting waits for layout, so the width and height reflect the new ratio. For example, a
        // 600x450 frame with paddingPercentage 80 gives 450/600*20 = 15 px on every side.
        fl_picture.post {
            // Padding scales with the shorter side of the picture frame and the spacing percentage
            mModel.paddingV = (minOf(fl_picture.width, fl_picture.height) / 600f * (100 - mModel.paddingPercentage)).toInt()
            mModel.paddingH = mModel.paddingV
            img_picture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
        }
    }

    override fun onConfirmed() {
        super.onConfirmed()

        topbar.post {
            val intent = Intent().apply {
                putExtra("Model", mModel)
            }
            // The result code is 1, not RESULT_OK, so the caller must check for 1.
            setResult(1, intent)
            finish()
        }
    }

}
