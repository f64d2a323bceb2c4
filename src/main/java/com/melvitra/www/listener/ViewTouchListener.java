package com.melvitra.www.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下、移动、抬起的触摸监听；the whole gesture is consumed. A cancelled gesture ends with onUp
 * too, so whatever onDown started is always finished.
 */
public abstract class ViewTouchListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUp();
                break;
            default:
                break;
        }
        return true;
    }

    public abstract void onDown();

    /**
     * @param event its coordinates are relative to the touched view
     */
    public abstract void onMove(MotionEvent event);

    public abstract void onUp();
}
