/*
 * Lets the user place text stickers over a loaded picture and save the merged result. initData
 * loads the bitmap, gives the image and the sticker overlay the same size, and wires the controls.
 * setupListeners must create the typeface adapter before loadTypefaces fills it from a worker
 * thread. textColor and the alpha slider hold the settings for new stickers, and each control also
 * restyles whichever text sticker is selected. Confirming locks the overlay, merges and saves on a
 * worker thread, then opens PsSaveActivity with the saved file and finishes.
 */
package com.melvozo.camera.puzzle.ui.second

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melvozo.camera.puzzle.App
import picture.hua.camera.puzzle.R
import com.melvozo.camera.puzzle.util.BitmapSaver
import com.melvozo.camera.puzzle.adapter.TypefaceAdapter
import com.melvozo.camera.puzzle.view.ColorPickerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.Sticker
import com.zero.magicshow.stickers.StickerUtils
import com.zero.magicshow.stickers.TextSticker
import com.zero.magicshow.stickers.TextInputDialog

import kotlin.concurrent.thread

/**
 * Text-editing screen that relies on PsBaseActivity for picture loading, confirmation, loading
 * dialogs, error tips and the banner.
 */
class PsTxtActivity: PsBaseActivity() {

    /**
     * Assigned in setupListeners. Reading it earlier, including from loadTypefaces, would throw,
     * so setupListeners calls loadTypefaces only after assigning it.
     */
    private lateinit var mTypefaceAdapter: TypefaceAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_ps_txt
    }

    /**
     * Builds the font list on a background thread because it reads font files from assets, then
     * hands the list to the adapter on the UI thread.
     */
    private fun loadTypefaces() {
        thread{
            val typefaces = ArrayList<Typeface>()
            // Position 0 is always the default system typeface, so the list is never empty even if
            // the typeface asset folder is missing or empty.
            typefaces.add(Typeface.DEFAULT)
            // assets.list can return null, and the safe call then leaves only the default. Each
            // file name becomes a Typeface loaded from typeface/<name>.
            assets.list("typeface")?.forEach{item->
                typefaces.add(Typeface.createFromAsset(assets, "typeface/$item"))
            }
            // Adapter updates must run on the UI thread.
            runOnUiThread{
                this@PsTxtActivity.mTypefaceAdapter.setList(typefaces)
            }
        }
    }

    /**
     * Colour for new stickers and the middle swatch of color_list. It starts with red at 0 and
     * green and blue at 255.
     */
    private var textColor = Color.rgb(0, 0xff, 0xff)


    override fun onConfirmed() {
        super.onConfirmed()
        // Saving is posted to the top bar's message queue, so it runs after the current callback
        // returns rather than inside it.
        findViewById<QMUITopBarLayout>(R.id.top_bar).post {
            this@PsTxtActivity.saveAndFinish()
        }
    }

    override fun initData() {
        // Setup stops here when there is no picture, so the adapter and listeners below are never
        // set up.
        if (finishIfNoPicture()) return
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitle("文字")
        findViewById<QMUITopBarLayout>(R.id.top_bar).addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener{view:View->this@PsTxtActivity.finish()}
        // With no stickers there is nothing to merge, so the button just finishes without saving;
        // otherwise confirm() is called.
        findViewById<QMUITopBarLayout>(R.id.top_bar).addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener{_:View->
            if(this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).hasNoStickers()){
                this@PsTxtActivity.finish()
            }else{
                this@PsTxtActivity.confirm()
            }
        }
        // On success the bitmap is laid out in the frame. On failure an error tip is shown with
        // the top bar as its view, and the screen stays open.
        loadBitmap({bitmap:Bitmap->
            this@PsTxtActivity.fitPictureToFrame(bitmap)
        },{
            this@PsTxtActivity.showErrorTip(findViewById(R.id.top_bar),"图片错误")
        })
        this@PsTxtActivity.setupListeners()
        showBanner(this.findViewById(R.id.bottom_bar), this.findViewById(R.id.bottom_panel))
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        // The adapter is built here, not where it is declared, and loadTypefaces at the end of
        // this method depends on it.
        this@PsTxtActivity.mTypefaceAdapter = TypefaceAdapter()
        this@PsTxtActivity.mTypefaceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The font is applied only when setCheckedPosition returns true, and then only to
                // a selected text sticker.
                if(this@PsTxtActivity.mTypefaceAdapter.setCheckedPosition(position)){
                    val sticker = this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker
                    if (sticker is TextSticker) {
                        sticker.setTypeface(this@PsTxtActivity.mTypefaceAdapter.getItem(position))
                        // The text is re-measured because a new typeface changes glyph widths, and
                        // then the overlay is redrawn.
                        sticker.resizeText()
                        this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                    }
                }
            }
        })
        this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        (this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).adapter = mTypefaceAdapter
        // The free picker updates the swatch row and also sets the colour for future stickers and
        // for the selected text sticker.
        this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_picker).setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                // The picked colour becomes the middle entry of color_list, between black and
                // white, and the text colour.
                this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_list).setColors(Color.BLACK, color, Color.WHITE)
                this@PsTxtActivity.textColor = color

                val sticker = this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker
                if (sticker is TextSticker) {
                    sticker.setTextColor(this@PsTxtActivity.textColor)
                    this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                }

            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {

            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {

            }
        })

        // color_list starts with black, the current textColor and white. Choosing a swatch sets
        // textColor without touching the free picker.
        this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_list).setColors(Color.BLACK, this@PsTxtActivity.textColor, Color.WHITE)
        this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_list).setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                this@PsTxtActivity.textColor = color;
                val sticker = this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker
                if (sticker is TextSticker) {
                    sticker.setTextColor(this@PsTxtActivity.textColor)
                    this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                }
            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {

            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {

            }
        })
        // While the slider is dragged only the percentage label changes; the sticker is updated on
        // release.
        this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this@PsTxtActivity.findViewById<TextView>(R.id.tv_alpha).text = "${progress}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Applied once when the drag ends, and only to a selected text sticker. New stickers
            // read the same progress in openTextInputDialog.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val sticker = this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker
                if (sticker is TextSticker) {
                    //进度换算为透明度：progress * 2 + 55
                    sticker.setAlpha(this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).progress * 2 + 55)
                    this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                }
            }
        })
        // Selecting a text sticker syncs the font list and the alpha slider to its values. A null
        // or non-text sticker leaves the controls unchanged.
        this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).setOnCheckStickerListener(object : StickerView.OnCheckStickerListener {
            override fun onCheckSticker(sticker: Sticker?) {
                if (sticker is TextSticker) {
                    this@PsTxtActivity.mTypefaceAdapter.setCheckedItem(sticker.typeface)
                    // Reverses the progress mapping with integer division: alpha 255 gives
                    // progress 100, alpha 55 gives 0, and alpha 56 rounds down to 0.
                    this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).progress = (sticker.alpha - 55) / 2
                }
            }
        })
        this@PsTxtActivity.findViewById<QMUIAlphaImageButton>(R.id.ib_add_txt).setOnClickListener{openTextInputDialog()}
        // The three tabs switch the bottom panel between the font list, the colour row, and the
        // alpha slider with its label. Any other id changes nothing.
        this@PsTxtActivity.findViewById<RadioGroup>(R.id.rg_txt).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId){
                    R.id.rb_txt1 ->{
                        this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.VISIBLE
                        this@PsTxtActivity.findViewById<LinearLayout>(R.id.ll_txt).visibility = View.GONE
                        this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).visibility = View.GONE
                        this@PsTxtActivity.findViewById<TextView>(R.id.tv_alpha).visibility = View.GONE
                    }
                    R.id.rb_txt2 ->{
                        this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.GONE
                        this@PsTxtActivity.findViewById<LinearLayout>(R.id.ll_txt).visibility = View.VISIBLE
                        this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).visibility = View.GONE
                        this@PsTxtActivity.findViewById<TextView>(R.id.tv_alpha).visibility = View.GONE
                    }
                    R.id.rb_txt3 ->{
                        this@PsTxtActivity.findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.GONE
                        this@PsTxtActivity.findViewById<LinearLayout>(R.id.ll_txt).visibility = View.GONE
                        this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).visibility = View.VISIBLE
                        this@PsTxtActivity.findViewById<TextView>(R.id.tv_alpha).visibility = View.VISIBLE
                    }
                }
            }
        })
        // Called last, once mTypefaceAdapter exists and is attached to the list.
        loadTypefaces()
    }

    /**
     * New stickers take the colour, checked typeface and slider alpha in effect when the user
     * confirms, not when the dialog opened.
     */
    private fun openTextInputDialog() {
        val inputDialog = TextInputDialog(this)
        inputDialog.setOnConfirmListener(object : TextInputDialog.OnConfirmListener {
            override fun onConfirm(dialog: TextInputDialog) {
                //获取输入文本
                val text = dialog.inputText

                // Null or empty input shows a toast and keeps the dialog open so the user can type
                // again.
                if (text == null || text.isEmpty()) {
                    Toast.makeText(this@PsTxtActivity, "请输入文字！", Toast.LENGTH_SHORT).show()
                }else{
                    // Alpha uses the same progress * 2 + 55 mapping as the slider, so progress 50
                    // gives the new sticker alpha 155.
                    dialog.dismiss()
                    //文字贴纸
                    StickerUtils.addTextSticker(this@PsTxtActivity.findViewById<StickerView>(R.id.sticker), text, this@PsTxtActivity.textColor, this@PsTxtActivity.mTypefaceAdapter.checkedItem, this@PsTxtActivity.findViewById<SeekBar>(R.id.sb_alpha).progress * 2 + 55)
                }
            }

        })
        inputDialog.show()
    }

    /**
     * Fits the picture inside fl_picture while keeping its aspect ratio, and gives the sticker
     * overlay the same size so sticker positions line up with the image.
     */
    private fun fitPictureToFrame(bitmap: Bitmap) {
        val frame = this.findViewById<FrameLayout>(R.id.fl_picture)
        // Posted so the frame has been measured; before layout its width and height are 0.
        frame.post{
            val layoutParams: ViewGroup.LayoutParams = findViewById<ImageView>(R.id.image).layoutParams
            // Compares aspect ratios: a relatively wider picture fills the frame width, otherwise
            // it fills the height. For a 2000x1000 bitmap in a 1080x1500 frame, 2.0 > 0.72, so the
            // size becomes 1080x540.
            if (bitmap.width.toFloat() / bitmap.height.toFloat() > findViewById<FrameLayout>(R.id.fl_picture).width.toFloat() / findViewById<FrameLayout>(R.id.fl_picture).height.toFloat()) {
                layoutParams.width = findViewById<FrameLayout>(R.id.fl_picture).width
                layoutParams.height = (findViewById<FrameLayout>(R.id.fl_picture).width / (bitmap.width.toFloat() / bitmap.height.toFloat())).toInt()
            } else {
                layoutParams.width = (findViewById<FrameLayout>(R.id.fl_picture).height * (bitmap.width.toFloat() / bitmap.height.toFloat())).toInt()
                layoutParams.height = findViewById<FrameLayout>(R.id.fl_picture).height
            }

            this@PsTxtActivity.findViewById<ImageView>(R.id.image).layoutParams = layoutParams

            this@PsTxtActivity.findViewById<ImageView>(R.id.image).setImageBitmap(bitmap)

            // The overlay is sized to the image, not the frame, so it covers exactly the displayed
            // picture.
            val overlayFrameLayoutParams = findViewById<StickerView>(R.id.sticker).layoutParams
            overlayFrameLayoutParams.width = layoutParams.width
            overlayFrameLayoutParams.height = layoutParams.height
            findViewById<StickerView>(R.id.sticker).layoutParams = overlayFrameLayoutParams
        }
    }

    /**
     * Merges the displayed bitmap with the exported stickers, saves the result under the app's
     * temp cache path, then passes the saved picture to PsSaveActivity.
     */
    private fun saveAndFinish() {
        // The overlay is locked before the stickers are exported on the worker thread.
        this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).setLocked(true)
        showDefaultLoading()
        // Merging and file writing run off the UI thread while the loading dialog is shown.
        thread{
            val bitmap =
                    BitmapSaver.mergeBitmap(
                        (this.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap,
                        this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).exportStickers()
                )
            val picture = BitmapSaver.saveBitmap(context, bitmap,
                App.getInstance().cacheTempPath
            )

            // Back on the main thread, the loading dialog is dismissed and the save screen
            // started. This activity then finishes, so Back does not return to the editor.
            runOnUiThread{
                dismissLoading()
                PsSaveActivity.start(
                    activity,
                    picture
                )
                this@PsTxtActivity.finish()
            }
        }
    }


    companion object{
        /**
         * Builds the launch intent with the picture path stored under the "Picture" extra key.
         */
        fun createIntent(context: Context?, picture: String) = Intent(context, PsTxtActivity::class.java).apply {
            putExtra("Picture", picture)
        }
    }

}
