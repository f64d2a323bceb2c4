/*
 * Displays a link in LinkWebFragment: start() puts the link and title into the intent, and
 * onCreate reads them back and adds the fragment to ll_webview.
 */
package com.melvitra.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.ui.fragment.LinkWebFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class WebViewActivity extends SupportActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.ac_webview);

        String link = getIntent().getStringExtra("link");
        String title = getIntent().getStringExtra("title");
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_webview, LinkWebFragment.newInstance(link,title)).commitAllowingStateLoss();
        }
    }

    /**
     * The extra keys used here must match the ones read in onCreate.
     */
    public static void start(Context context, String link,String title) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("link", link);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
}
