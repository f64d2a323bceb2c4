/*
 * Supplies the dating pager's pages: position 0 is the nearby list, 1 is the recommended list
 * built with isRegister, and any other position is ranking.
 */
package com.melvitra.www.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvitra.www.ui.fragment.main.dating.NearFragment;
import com.melvitra.www.ui.fragment.main.dating.RankingFragment;
import com.melvitra.www.ui.fragment.main.dating.RecommendedFragment1;

public class BoyDatingFragmentAdapter extends FragmentStatePagerAdapter {
    private boolean isRegister;
    public BoyDatingFragmentAdapter(FragmentManager fm, boolean isRegister) {
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.isRegister = isRegister;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the state pager saves and restores fragment state
        // itself.
        if (position == 0)
            return NearFragment.newInstance();
        if (position == 1)
            return RecommendedFragment1.newInstance(isRegister);
        return RankingFragment.newInstance();
    }

    @Override
    public int getCount() {
        // The pager holds three pages: near, recommended and ranking (the 排行 header's page).
        return 3;
    }

}
