/*
 * Supplies a two-page ViewPager with new fragments: page 0 is ConversationListFragment and every
 * other position is CallRecordsFragment. With this behaviour flag, off-screen pages are held at
 * STARTED and only the visible page reaches RESUMED.
 */
package com.melvitra.www.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvitra.www.ui.fragment.information.CallRecordsFragment;
import com.melvitra.www.ui.fragment.information.ConversationListFragment;

public class InformationAdapter extends FragmentStatePagerAdapter {

    public InformationAdapter(@NonNull FragmentManager fm) {
        //此处默认初始化懒加载模式,
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ConversationListFragment.newInstance();
        } else {
            return CallRecordsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // This count must match getItem, which maps any position other than 0 to the call-records
        // page.
        return 2;
    }
}
