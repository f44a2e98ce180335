/*
 * Lists saved works in a three-column grid, with a placeholder entry at the end for making a new
 * one. A tap stores the position and item, then calls showAd; when onFragmentReady runs, the
 * placeholder opens a title dialog and then an image picker, and any other item plays its work.
 * The picked images and the entered title go to MakeAlbumActivity. The list reloads on each resume
 * and 500 ms after an UpdateDataEvent.
 */
package com.melvozo.camera.puzzle.ui

import android.content.Context
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.melvozo.camera.puzzle.ad.AdFragment
import com.melvozo.camera.puzzle.adapter.PhotoAdapter
import com.melvozo.camera.puzzle.common.VideoPlayer
import com.melvozo.camera.puzzle.model.UpdateDataEvent
import com.melvozo.camera.puzzle.model.WorkModel
import com.melvozo.camera.puzzle.space.GridSpaceItemDecoration
import com.melvozo.camera.puzzle.ui.second.MakeAlbumActivity
import com.melvozo.camera.puzzle.view.DialogAdd
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.select.mediaplug.MediaItem
import com.select.mediaplug.PickerMediaContract
import com.select.mediaplug.PickerMediaRequest
import com.select.mediaplug.PickerMediaResult

import kotlinx.android.synthetic.main.fragment_photo.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

import picture.hua.camera.puzzle.R

class PhotoFragment : AdFragment() {

    private  var workModels:ArrayList<WorkModel> = arrayListOf();
    /**
     * -1 means nothing has been tapped yet, so onFragmentReady does nothing.
     */
    private var selectedPosition = -1;

    /**
     * Set in the dialog callback before the picker is launched, so it is already set when the
     * picker result reads it.
     */
    private lateinit var title: String

    private lateinit var photoAdapter: PhotoAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo
    }

    override fun initView() {

        loadFeedAd(ad_container)

        photoAdapter = PhotoAdapter();

        photoAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
             // The non-placeholder branch of onFragmentReady reads this lateinit model, so it must
             // be set here on every tap.
             model =  photoAdapter.getItem(position)
            showAd()
        }

        recycler_home.layoutManager = GridLayoutManager(requireContext(), 3)
        // Three columns, with 20 dp and 13 dp gaps converted to pixels.
        recycler_home.addItemDecoration(GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 13)))
        (recycler_home.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        recycler_home.adapter = photoAdapter

        photoAdapter.setEmptyView(R.layout.empty_view);

        // photoAdapter must already be assigned, because initData passes the list to it.
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseFragment.onDestroy unregisters it again.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Saved works, newest first, followed by the placeholder entry for adding a new one
    private fun initData() {
        // Works are sorted by id, newest first. The cast is needed because the placeholder is
        // appended to this list next.
        workModels = LitePal.order("id desc").find(WorkModel::class.java) as java.util.ArrayList<WorkModel>
        val defaultItem =  WorkModel()
        defaultItem.path = "0"
        workModels.add(defaultItem)
        photoAdapter.setList(workModels)
    }

    override fun onFragmentReady() {


        // Posting to ad_container delays the branch until that view's queue runs.
        ad_container.post {
            if (selectedPosition==-1){
                return@post
            }
            if (selectedPosition == workModels.size - 1){
                val dialogAdd = DialogAdd(activity)
                dialogAdd.setTitleListener(object : DialogAdd.TitleListener {
                    override fun onClick(albumTitle: String) {
                        title = albumTitle
                        val request = PickerMediaRequest()
                        request.imageOnly()
                        // The picker allows images only, up to 10 of them.
                        request.setMaxCount(10)
                        pickerMedia.launch(request)
                    }
                })
                dialogAdd.show()
            }else{
                VideoPlayer.start(requireContext(),model.title,model.path)

            }
        }
    }

    private lateinit  var pickerMedia: ActivityResultLauncher<PickerMediaRequest>;

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach, which is before the fragment is created, as
        // registerForActivityResult requires.
        pickerMedia =  registerForActivityResult(PickerMediaContract()) { info: PickerMediaResult ->
            if (info.isSuccess) {
                val list: ArrayList<MediaItem> = info.resultData
                MakeAlbumActivity.start(context,list,title)
            }
        }
    }

    private lateinit var model:WorkModel;


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toUpdate(event: UpdateDataEvent?) {
        if (event == null) return
        // A null event is ignored. Otherwise the list reloads 500 ms later, through the ad
        // container view.
        ad_container.postDelayed({ // 要延迟执行的代码
             initData()
        }, 500)
    }

}
