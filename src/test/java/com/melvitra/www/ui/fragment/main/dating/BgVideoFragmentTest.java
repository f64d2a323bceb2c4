/*
 * Tests the video feed. Only women who have a background video appear in it, the feed entry
 * carries the uploaded video's URL, and tapping follow adds her id to the viewer's follows on the
 * server.
 */
package com.melvitra.www.ui.fragment.main.dating;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.adapter.BgVideoAdapter;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class BgVideoFragmentTest extends AppTest {

    @Test
    public void theVideoFeedShowsTheVideoAWomanUploadedAndHeFollowsHerFromIt() {
        Accounts.User her = otherUser(server, "13840000401", "小鹿", 2);
        // The bytes are stored on the stub server, and their URL becomes her bg_video. The feed is
        // checked against this URL.
        String video = server.url() + server.files.put("her.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        her.profile.addProperty("bg_video", video);
        // A second woman with no video, who must be left out of the feed.
        otherUser(server, "13840000402", "没有视频的她", 2);
        Accounts.User me = loggedInUser("13840000403", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_video) != null);

        click(R.id.rl_video);
        waitFor("her video", () -> findText("小鹿") != null);
        // The adapter's data is read directly, so the entry count and the URL are checked, not
        // only what is drawn.
        List<GoddessBean> feed = ((BgVideoAdapter) this.<RecyclerView>view(R.id.rv_video).getAdapter()).getData();
        assertEquals(1, feed.size());
        assertEquals(video, feed.get(0).getBg_video());

        click(R.id.iv_follow);
        waitFor("the follow", () -> me.profile.has("follows")
                && me.profile.getAsJsonArray("follows").toString().contains(String.valueOf(her.id)));
    }
}
