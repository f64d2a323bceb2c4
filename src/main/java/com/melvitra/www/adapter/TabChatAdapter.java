/*
 * Feeds the chat tab's planet view with one PlanetItem per member, showing each member's nickname
 * and avatar. The member list is the only state: getCount and getView both read it, and setNewData
 * swaps it out for their later calls.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.www.adapter.planet.PlanetAdapter;
import com.melvitra.www.entity.response.ChatBean;
import com.melvitra.www.ui.view.planet.PlanetItem;

import java.util.List;

public class TabChatAdapter extends PlanetAdapter {

    private List<ChatBean.DataBean.MembersBean> goddessList;

    public TabChatAdapter(List<ChatBean.DataBean.MembersBean> goddessList) {
        this.goddessList = goddessList;
    }

    @Override
    public int getCount() {
        return goddessList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles with position, so positions 3 and 23 both give 3 and every value falls
        // in 0 to 9.
        return position % 10;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }

    @Override
    public View getView(Context context, int position, ViewGroup planetContainer) {
        // A new PlanetItem is built on each call and none is reused.
        PlanetItem view = new PlanetItem(context);
        ChatBean.DataBean.MembersBean item = goddessList.get(position);
        view.setNickname(item.getNickname());
        view.setAvatar(item.getAvatar());
        return view;
    }

    public void setNewData(List<ChatBean.DataBean.MembersBean> goddessList) {
        this.goddessList = goddessList;
    }
}
