/*
 * Supplies ViewPager2 pages from the fragments list. The list size is the page count, and
 * createFragment returns the fragment already stored at that index instead of creating a new one.
 */
package com.melvozo.camera.puzzle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvozo.camera.puzzle.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter2 extends FragmentStateAdapter {
    private ArrayList<BaseFragment> fragments;

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    protected FragmentAdapter2() {
        super((Fragment) null);
    }
}
