/*
 * Supplies a two-page ViewPager with new fragments: page 0 is KTalkFragment and every other
 * position is RankingFragment. With this behaviour flag, off-screen pages are held at STARTED and
 * only the visible page reaches RESUMED.
 */
package com.melvitra.www.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvitra.www.ui.fragment.main.dating.KTalkFragment;
import com.melvitra.www.ui.fragment.main.dating.RankingFragment;

public class GirlDatingFragmentAdapter extends FragmentStatePagerAdapter {

    public GirlDatingFragmentAdapter(@NonNull FragmentManager fm) {
        //此处默认初始化懒加载模式,
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return KTalkFragment.newInstance();
        } else {
            return RankingFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // This count must match getItem, which maps any position other than 0 to the ranking page.
        return 2;
    }
}
