package com.linyuzai.likeornot;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for linyuzai's LikeOrNotView library (com.linyuzai.likeornot, not served): the adapter
 * that gives a LikeOrNotView its cards. getView may get back a card that has left the stack as
 * convertView.
 */
public abstract class BaseAdapter {

    public abstract int getCount();

    public abstract View getView(View convertView, ViewGroup parent, int position);
}
