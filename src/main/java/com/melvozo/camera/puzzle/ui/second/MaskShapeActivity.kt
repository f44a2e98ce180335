/*
 * Lets the user pick a mask shape for a picture and preview it, then returns the updated settings
 * model. initData finishes early without a picture path or a "Model" extra, otherwise loads the
 * picture off the UI thread and lists the shapes with the model's stored choice checked. Each
 * click writes both the position and the shape's icon resource into the model, and showShape
 * redraws from those two fields. The sure button goes through confirm() to onConfirmed, which
 * returns the model; cancel closes without setting a result.
 */
package com.melvozo.camera.puzzle.ui.second

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvozo.camera.puzzle.adapter.MaskShapeAdapter
import com.melvozo.camera.puzzle.model.ParamsModel
import kotlinx.android.synthetic.main.activity_mask_shape.*
import picture.hua.camera.puzzle.R

class MaskShapeActivity : PsBaseActivity() {

    private lateinit var mModel: ParamsModel

    override fun getLayoutId(): Int {
        return R.layout.activity_mask_shape
    }

    override fun initData() {
        if (finishIfNoPicture()) {
            return
        }
        // finish() returns Unit, so this elvis both closes the screen and leaves initData when the
        // extra is missing, before mModel is read anywhere.
        mModel = intent.getParcelableExtra("Model") ?: return finish()
        top_bar.setTitle("形状")
        top_bar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { confirm() }
        loadBitmap({ image.setImageBitmap(it) }, { showErrorTip(top_bar, "图片错误") })

        val adapter = MaskShapeAdapter()
        // The list opens on the shape already stored in the model, so reopening the screen shows
        // the earlier choice.
        adapter.setCheckedPosition(mModel.maskPosition)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckedPosition(position)
            mModel.maskPosition = position
            // The resource id is kept next to the position because showShape decodes the mask from
            // mModel.mask, not from the adapter.
            mModel.mask = adapter.getItem(position).icon
            showShape()
        }
        recycler_shape.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_shape.adapter = adapter
        // This runs before the picture has loaded, since loadBitmap decodes on another thread; the
        // shape is set on the view on its own.
        showShape()
        showBanner(fl_top, fl_bottom)
    }

    // The picture cut to the checked shape, as the hub will show it; position -1 is no shape.
    private fun showShape() {
        image.setMaskShape(if (mModel.maskPosition != -1) BitmapFactory.decodeResource(resources, mModel.mask) else null)
    }

    override fun onConfirmed() {
        super.onConfirmed()
        // Result code 1 hands the settings back instead of a picture.
        setResult(1, Intent().putExtra("Model", mModel))
        finish()
    }

    companion object {
        /**
         * Both extras are needed: "Picture" is read by picturePath and "Model" by initData, which
         * closes the screen without either.
         */
        fun createIntent(context: Context?, picture: String, model: ParamsModel): Intent {
            val intent = Intent(context, MaskShapeActivity::class.java)
            intent.putExtra("Picture", picture)
            intent.putExtra("Model", model)
            return intent
        }
    }
}
