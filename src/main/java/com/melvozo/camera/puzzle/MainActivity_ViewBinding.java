/*
 * Butter Knife binder that fills MainActivity's pager, tabs and bannerView fields from the given
 * root view by id. findRequiredViewAsType throws when a view is missing or has another type, so
 * the layout must contain all three.
 */
package com.melvozo.camera.puzzle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import picture.hua.camera.puzzle.R;

public class MainActivity_ViewBinding implements Unbinder {
	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		target.pager = Utils.findRequiredViewAsType(
				source, R.id.pager, "field 'pager'", QMUIViewPager.class);
		target.tabs = Utils.findRequiredViewAsType(
				source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
		target.bannerView = Utils.findRequiredViewAsType(
				source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
	}

	@Override
	public void unbind() {
	}
}
