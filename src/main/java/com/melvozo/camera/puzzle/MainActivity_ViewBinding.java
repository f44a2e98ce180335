package com.melvozo.camera.puzzle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import picture.hua.camera.puzzle.R;

public class MainActivity_ViewBinding implements Unbinder {
	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		target.pager = c.c(
				source, R.id.pager, "field 'pager'", QMUIViewPager.class);
		target.tabs = c.c(
				source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
		target.bannerView = c.c(
				source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
	}
}
