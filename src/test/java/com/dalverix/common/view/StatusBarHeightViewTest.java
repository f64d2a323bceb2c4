/*
 * Checks that StatusBarHeightView sizes its bar to the system status bar height once it is in an
 * activity.
 */
package com.dalverix.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.dalverix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarHeightViewTest {

    @Test
    public void reservesTheStatusBarHeightOnAScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarHeightView view = new StatusBarHeightView(activity);
        // Setting the view as content attaches it to the activity's window.
        activity.setContentView(view);

        View bar = view.findViewById(R.id.ly_status_bar);
        Resources system = Resources.getSystem();
        // The expected height is read from the platform's own status_bar_height dimension.
        int expected = system.getDimensionPixelSize(
                system.getIdentifier("status_bar_height", "dimen", "android"));
        // Guards against the test passing with both heights at 0.
        assertTrue(expected > 0);
        assertEquals(expected, bar.getLayoutParams().height);
    }
}
