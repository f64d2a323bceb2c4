/*
 * Tests the path from a moment in the feed to its author's page, then on to the full list of her
 * moments, where liking one is stored on the server along with a notice for her. publish() posts
 * moments through data() as the woman. She is logged in on the stub server before publishing, and
 * the viewing man is logged in only afterwards.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PersonalDynamicTest extends AppTest {

    @Test
    public void fromHerMomentHeOpensHerPageAndAllHerMomentsAndLikesOne() throws Exception {
        Accounts.User her = server.accounts.create("13840000001");
        her.profile.addProperty("nickname", "小红");
        her.profile.addProperty("avatar", "");
        her.profile.addProperty("sex", 2);
        her.profile.addProperty("is_goddess", 1);
        her.profile.addProperty("invite_code", String.valueOf(her.id));
        server.accounts.logIn(her);
        publish(her, "去年的旅行");
        publish(her, "新学的蛋糕");
        Accounts.User him = loggedInUser("13840000002", "阿杰", 1);

        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_dynamic) != null);
        click(R.id.tv_main_tab_dynamic);
        waitFor("her moment in the feed", () -> findText("新学的蛋糕") != null);
        clickInRow("新学的蛋糕", R.id.ll_user_details);
        waitFor("her page", () -> findText("ID：" + her.id) != null);
        waitFor("her moments", () -> view(R.id.ll_dynamic_preview) != null);
        // The page counts both published moments.
        assertEquals("2", ((TextView) view(R.id.tv_dynamic_num)).getText().toString());

        click(R.id.iv_dynamic_details);
        waitFor("all her moments", () -> view(R.id.rv_personal_dynamic) != null && findText("去年的旅行") != null);
        assertNotNull(findText("新学的蛋糕"));
        // The array is read before the click and polled afterwards, so the test relies on the
        // server adding his id to this same array. Index 1 is expected to hold 去年的旅行, the older
        // moment, which means the list runs newest first.
        JsonArray likes = her.profile.getAsJsonArray("moments").get(1).getAsJsonObject().getAsJsonArray("likes");
        clickInRow("去年的旅行", R.id.iv_like);
        waitFor("the like", () -> likes.contains(new JsonPrimitive(him.id)));
        // The like left exactly one moment message for her.
        assertEquals(1, her.profile.getAsJsonArray("moment_messages").size());
    }

    /** What the user's phone sends to publish a text moment. */
    private void publish(Accounts.User user, String text) throws Exception {
        data(server, user, "contact/invite_space/publish", object("attachment_type", "1", "text", text));
    }
}
