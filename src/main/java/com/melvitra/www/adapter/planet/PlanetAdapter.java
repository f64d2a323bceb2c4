package com.melvitra.www.adapter.planet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the items of a SoulPlanetsView: one view per position, each with a popularity, and
 * hears the colour the planet gives an item as it turns.
 */
public abstract class PlanetAdapter {

    private OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    /**
     * A new view for the item at position; parent is the planet it goes into.
     */
    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /**
     * Higher values give the item a stronger colour.
     */
    public abstract int getPopularity(int position);

    /**
     * Called as the planet turns with the colour for the item's depth and popularity.
     */
    public abstract void onThemeColorChanged(View view, int themeColor);

    /**
     * Makes the planet that shows this adapter rebuild its items.
     */
    public final void notifyDataSetChanged() {
        if (onDataSetChangeListener != null) {
            onDataSetChangeListener.onChange();
        }
    }

    /**
     * Set by the planet that shows this adapter.
     */
    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.onDataSetChangeListener = listener;
    }

    public interface OnDataSetChangeListener {
        void onChange();
    }
}
