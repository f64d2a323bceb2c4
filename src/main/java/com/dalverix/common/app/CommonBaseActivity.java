package com.dalverix.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalverix.common.R;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class CommonBaseActivity extends SupportActivity {
    protected static final long WAIT_TIME = 2000;
    protected SupportActivity activity;
    protected Context context;
    /**
     * Static, so a change applies to every activity created afterwards; only 1 adds the secure
     * flag.
     */
    public static int isShieldedVideo = 1;
    private static final List<View> viewList = new ArrayList<>();
    protected long TOUCH_TIME = 0;

    protected abstract int bindLayoutId();

    protected abstract SupportActivity getActivity();

    protected abstract void onCreateThisActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots and screen recording
        if (isShieldedVideo == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(bindLayoutId());
        this.activity = getActivity();
        this.context = getActivity();
        onCreateThisActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity when it is destroyed.
        OkGo.getInstance().cancelTag(this.activity);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    /**
     * With more than one back stack entry this pops a fragment; otherwise a second press within
     * WAIT_TIME finishes the activity. For example, presses at 0 and 1500 ms exit, while presses
     * at 0 and 2500 ms only show the toast again.
     */
    protected void exitApp() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else if (System.currentTimeMillis() - this.TOUCH_TIME < WAIT_TIME) {
            finish();
        } else {
            this.TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
    }
}
