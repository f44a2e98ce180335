/*
 * Builds three cached lists of filter entries, each an icon resource plus a display title, for the
 * album, image and video lists, and maps an album icon back to a filter object. Each list is a
 * static ArrayList that is filled the first time its getter finds it empty, and the same instance
 * is returned afterwards, so a caller that modifies a list changes what every later caller sees.
 * Only video entries carry a FilterType; album entries are turned into filters by passing their
 * icon id to initFilter.
 */
package com.melvozo.camera.puzzle.model;

import android.annotation.SuppressLint;

import com.hw.photomovie.f.c;
import com.hw.photomovie.f.d_2;
import com.hw.photomovie.f.e_2;
import com.hw.photomovie.f.f_2;
import com.hw.photomovie.f.g_2;
import com.jaltelio.videoeffect.filter.FilterResources;
import com.jaltelio.videoeffect.filter.FilterType;
import com.melvozo.camera.puzzle.App;

import java.util.ArrayList;

import picture.hua.camera.puzzle.R;

public class FilterModel {

	private final int icon;
	private final String title;
	/**
	 * Left null unless setType is called, and only getVideoModel calls it.
	 */
	private FilterType type;
	private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
	private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
	private static final ArrayList<FilterModel> albumModel = new ArrayList<>();

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public FilterType getType() {
		return type;
	}

	public void setType(FilterType type) {
		this.type = type;
	}

	public FilterModel(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	public static ArrayList<FilterModel> getAlbumModel() {
		if (albumModel.isEmpty()) {
			// The first entry uses filter_default, for which initFilter returns null, so picking
			// it yields no filter object.
			albumModel.add(new FilterModel(R.drawable.filter_default, "原图"));
			albumModel.add(new FilterModel(R.drawable.filter_gray, "黑白"));
			albumModel.add(new FilterModel(R.drawable.filter_kuwahara, "水彩"));
			albumModel.add(new FilterModel(R.drawable.filter_snow, "雪花"));
			albumModel.add(new FilterModel(R.drawable.filter_cameo, "浮雕"));
			albumModel.add(new FilterModel(R.drawable.filter_1, "怀旧"));
			albumModel.add(new FilterModel(R.drawable.filter_2, "奶蓝"));
			albumModel.add(new FilterModel(R.drawable.filter_3, "加州"));
			albumModel.add(new FilterModel(R.drawable.filter_4, "旺角"));
			albumModel.add(new FilterModel(R.drawable.filter_5, "水雾"));
		}
		return albumModel;
	}

	public static ArrayList<FilterModel> getImageModel() {
		if (imageModel.isEmpty()) {
			imageModel.add(new FilterModel(R.mipmap.ic_filter_origina, "原图"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter01, "软化"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter02, "暗黑"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter03, "经典"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter04, "华丽"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter05, "复古"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter06, "黑白"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter07, "电影"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter08, "回忆"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter09, "优格"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter10, "流年"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter11, "发光"));
			imageModel.add(new FilterModel(R.mipmap.ic_filter12, "马赛克"));
		}
		return imageModel;
	}

	public static ArrayList<FilterModel> getVideoModel() {
		if (videoModel.isEmpty()) {
			// The array order is the order of the list; each type's icon and name come from
			// FilterResources, and the name is resolved through the App instance, so App must
			// already exist.
			for (FilterType filterType : new FilterType[]{
					FilterType.NONE, FilterType.INVERT, FilterType.SEPIA, FilterType.BLACKANDWHITE,
					FilterType.TEMPERATURE, FilterType.OVERLAY, FilterType.BARRELBLUR, FilterType.POSTERIZE,
					FilterType.CONTRAST, FilterType.GAMMA, FilterType.HUE, FilterType.CROSSPROCESS,
					FilterType.GRAYSCALE, FilterType.CGACOLORSPACE
			}){
				FilterModel model = new FilterModel(FilterResources.getIconResId(filterType),
						App.getInstance().getString(FilterResources.getNameResId(filterType)));
				model.setType(filterType);
				videoModel.add(model);
			}
		}
		return videoModel;
	}

	/**
	 * Switch cases on resource ids need constant values; the annotation silences the lint warning
	 * about that. Any icon not listed, such as filter_default or any image-list mipmap, returns
	 * null.
	 */
	@SuppressLint("NonConstantResourceId")
	public static d_2 initFilter(int icon) {
		switch (icon) {
			case R.drawable.filter_snow:
				return new g_2();
			case R.drawable.filter_cameo:
				return new com.hw.photomovie.f.b();
			case R.drawable.filter_kuwahara:
				return new e_2();
			case R.drawable.filter_gray:
				return new c();
			case R.drawable.filter_1:
				// filter_1 through filter_5 share one filter class and differ only in the constant
				// passed to it.
				return new f_2(f_2.b.A);
			case R.drawable.filter_2:
				return new f_2(f_2.b.B);
			case R.drawable.filter_3:
				return new f_2(f_2.b.C);
			case R.drawable.filter_4:
				return new f_2(f_2.b.D);
			case R.drawable.filter_5:
				return new f_2(f_2.b.E);
			default:
				return null;
		}
	}
}
