/*
 * Serves BaseFragment pages to a FragmentPagerAdapter from the fragments list, with page titles
 * taken from the titles list.
 */
package com.melvozo.camera.puzzle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvozo.camera.puzzle.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when both lists have the same size. Otherwise, including when
        // titles is null, the base class title is returned; for example, 3 fragments with 2 titles
        // fall back on every page.
        if (titles != null && titles.size() == fragments.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    protected FragmentAdapter() {
        super(null);
    }
}
