package com.melvitra.www.ui.fragment.teen_mode;

import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.TeenMainActivity;
import com.melvitra.www.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PlayVideoTest extends AppTest {

    @Test
    public void aTappedTeenVideoPlays() throws Exception {
        // at night teen mode keeps the app closed
        assumeFalse(TimeUtils.isCurrentInTimeScope(22, 0, 6, 0));
        loggedInUser("13400000071", "小白兔", 2);
        SPStaticUtils.put("teen_mode_password", "2468");
        SPStaticUtils.put("is_teen_mode", true);   // turned on earlier, as TeenModeTest does
        launch();
        waitFor("the teen videos", () -> top() instanceof TeenMainActivity && findText("月亮的秘密") != null);
        clickRow("月亮的秘密");
        waitFor("the video to play", () -> Jzvd.CURRENT_JZVD != null);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
        // the player loads the tapped video from the stand-in
        try (InputStream in = new URL(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/teen/video2.mp4")), in.readAllBytes());
        }
    }
}
