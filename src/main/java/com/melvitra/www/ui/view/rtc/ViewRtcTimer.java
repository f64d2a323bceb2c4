/*
 * Shows elapsed call time as HH:MM:SS and advances it once per second from construction until
 * released. Each constructor inflates the layout and schedules the first tick one second out. Each
 * tick reposts itself, renders the count and notifies the callback once a minute. Release clears
 * the shared handler and runnable, so no further ticks run.
 */
package com.melvitra.www.ui.view.rtc;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;

import java.text.DecimalFormat;

public class ViewRtcTimer extends LinearLayout {

    private ViewRtcTimerCallback viewRtcTimerCallback;
    private TextView tvTimer;
    /**
     * Seconds shown on the next tick; starting at 1 makes the first tick read 00:00:01.
     */
    private long time = 1;
    
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ObjectUtils.isNotEmpty(handler) && ObjectUtils.isNotEmpty(runnable)){
                // Reposting before rendering keeps the one-second cadence.
                handler.postDelayed(runnable, 1000);
            }

            // Example: time 3725 gives 01, 02 and 05, so 01:02:05; hours are not capped and can
            // exceed two digits.
            String formatHour = new DecimalFormat("00").format(time / 3600);
            String formatMinute = new DecimalFormat("00").format(time % 3600 / 60);
            String formatSecond = new DecimalFormat("00").format(time % 60);

            String formatTime = formatHour + ":" + formatMinute + ":" +formatSecond;
            if (ObjectUtils.isNotEmpty(tvTimer)){
                tvTimer.setText(formatTime);
            }

            // True at time 55, 115, 175 and so on, once per minute.
            if (StringUtils.equals(formatSecond, "55")){
                if (ObjectUtils.isNotEmpty(viewRtcTimerCallback)){
                    viewRtcTimerCallback.callConsumeCallback();
                }
            }

            // Incremented after display, so the next tick shows one more second.
            time++;
        }
    };

    /**
     * Handler() binds to the constructing thread's Looper, so the view must be built on a thread
     * that has one.
     */
    private Handler handler = new Handler();
    
    public ViewRtcTimer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_timer, this);
        
        bindViews();
        
    }
    
    public ViewRtcTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_timer, this);
        
        bindViews();
    }
    
    public ViewRtcTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_timer, this);
        
        bindViews();
    }
    
    /**
     * 初始化相关的view
     */
    private void bindViews() {
        tvTimer = findViewById(R.id.tv_timer);
        
        if (ObjectUtils.isNotEmpty(handler) && ObjectUtils.isNotEmpty(runnable)){
            handler.postDelayed(runnable, 1000);
        }
    }

    public void setViewRtcTimerCallback(ViewRtcTimerCallback viewRtcTimerCallback) {
        this.viewRtcTimerCallback = viewRtcTimerCallback;
    }
    
    /**
     * After this the ticking stops for good, and later calls do nothing because handler is null.
     */
    public void releaseViewRtcTimer(){
        if (ObjectUtils.isNotEmpty(handler)){
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }
    
    public String getTimerText(){
        if (ObjectUtils.isNotEmpty(tvTimer)) {
            return tvTimer.getText().toString().trim();
        }
        return "";
    }
    
    public interface ViewRtcTimerCallback {
        void callConsumeCallback();
    }
    
}
