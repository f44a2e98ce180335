/*
 * Main screen that hosts four fragments in a pager driven only by a bottom tab bar, with an
 * optional banner ad. initData runs setupTabs, then setupPager, then setupAd; the tabs must exist
 * before setupPager links them to the pager. Tabs and fragments are matched by position: tab 0
 * opens EditFragment and tab 3 opens MineFragment.
 */
package com.melvozo.camera.puzzle;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.melvozo.camera.puzzle.ad.AdActivity;
import com.melvozo.camera.puzzle.ad.AdConfig;
import com.melvozo.camera.puzzle.ad.AdManager;
import com.melvozo.camera.puzzle.base.BaseFragment;
import com.melvozo.camera.puzzle.mine.MineFragment;
import com.melvozo.camera.puzzle.ui.EditFragment;
import com.melvozo.camera.puzzle.ui.ImageFragment;
import com.melvozo.camera.puzzle.ui.PhotoFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class MainActivity extends AdActivity {

	/**
	 * Filled by MainActivity_ViewBinding from the layout, along with pager and tabs.
	 */
	@BindView(R.id.bannerView) FrameLayout bannerView;

	@BindView(R.id.pager) QMUIViewPager pager;

	@BindView(R.id.tabs) QMUITabSegment tabs;

	/**
	 * Created in setupPager and handed to TabPagerAdapter, which reads the same list.
	 */
	private ArrayList<BaseFragment> fragments;

	public MainActivity() {
		new HashMap<>();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initData() {
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		setupTabs();
		setupPager();
		setupAd();
	}

	private void setupPager() {
		fragments = new ArrayList<>();
		fragments.add(new EditFragment());
		fragments.add(new ImageFragment());
		fragments.add(new PhotoFragment());
		fragments.add(new MineFragment());
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		// With swiping off, pages change only through the tabs.
		pager.setSwipeable(false);
		// Passing false means adapter page titles are not used, so the tabs built in setupTabs are
		// kept; the adapter supplies no titles anyway.
		tabs.setupWithViewPager(pager, false);
	}

	private void setupTabs() {
		// One builder is reused for all four tabs. Each tab sets its own icons and label before
		// build(this) creates it.
		QMUITabBuilder builder = tabs.tabBuilder();
		// These four settings apply to every tab built from this builder, since none of the later
		// blocks resets them.
		builder.setTypeface(null, Typeface.DEFAULT_BOLD);
		builder.setSelectedIconScale(1.0f);
		builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
		builder.setAllowIconDrawOutside(false);
		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
		builder.setText("首页");
		builder.setAllowIconDrawOutside(false);
		builder.skinChangeSelectedWithTintColor(false);
		QMUITab homeTab = builder.build(this);

		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
		builder.setText("壁纸");
		builder.setAllowIconDrawOutside(false);
		builder.skinChangeSelectedWithTintColor(false);
		QMUITab wallpaperTab = builder.build(this);

		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
		builder.setText("回忆录");
		builder.setAllowIconDrawOutside(false);
		builder.skinChangeSelectedWithTintColor(false);
		QMUITab memoirTab = builder.build(this);

		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
		builder.setText("我的");
		builder.setAllowIconDrawOutside(false);
		builder.skinChangeSelectedWithTintColor(false);
		QMUITab mineTab = builder.build(this);

		tabs.addTab(homeTab);
		tabs.addTab(wallpaperTab);
		tabs.addTab(memoirTab);
		tabs.addTab(mineTab);
		// Refreshes the segment once, after all four tabs are added, so they are drawn.
		tabs.notifyDataChanged();
	}

	private void setupAd() {
		// With ads disabled nothing below runs, so the banner container stays as laid out.
		if (AdConfig.adDisabled) {
			return;
		}
		// For ad type 2, the AdManager is initialised and then switched off before the banner is
		// requested.
		if (AdConfig.adType == 2) {
			AdManager adManager = AdManager.getInstance();
			adManager.init(this);
			adManager.setEnabled(false);
		}
		showBanner(bannerView);
	}

	/**
	 * Returns the prebuilt fragments by position instead of creating them on demand; the count is
	 * the list size, four here.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {
		private List<BaseFragment> fragments;

		public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
