/*
 * Tests of the real-name form inside the certification hub: her card and face go to review, a
 * pending goddess application is completed and then passed by the operator, and a passed real name
 * refuses a different ID number. Server profiles are edited directly to set a user's state before
 * launch, and CertEndpoints.review plays the operator. handInIdCard, also used by
 * BecomeGoddessTest, fills the form and sets the static card that the @After method clears.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Dialog;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;
import stubserver.CertEndpoints;

import static com.melvitra.www.ui.fragment.approve.MineApproveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class GoddessCertificationTest extends AppTest {

    @After
    public void takeTheCardAway() {
        WbCloudOcrSDK.cardInView = null;
    }

    @Test
    public void herCardAndFaceAreCheckedAndHerRealNameWaitsForTheReview() {
        Accounts.User her = loggedInUser("13850002203", "小云", 2);
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification)));
        click(R.id.btn_to_certification);

        waitFor("the real-name form", () -> view(R.id.et_input_num) != null);
        handInIdCard("李小云", "110101199508161223");
        click(R.id.btn_take);

        waitFor("her real name under review", () -> "审核中".equals(text(R.id.btn_to_certification)));
        assertEquals("实名成功", ShadowToast.getTextOfLatestToast());
        // real_cert 2 is the server's under-review state, set together with the verified face
        // order and the time of her ID photo.
        assertEquals(2, her.profile.get("real_cert").getAsInt());
        assertNotNull(her.profile.getAsJsonObject("face_order").get("verified"));
        assertNotNull(her.profile.get("id_photo_time"));
    }

    @Test
    public void whileHerApplicationIsReviewedHerRealNameShowsTheReviewAndPassingMakesHerAGoddess() {
        // her real-person video is under review, as her last login saved it
        Accounts.User her = loggedInUser("13850002201", "小雪", 2);
        // Both the server profile and the saved local data say is_goddess 4, so the app starts in
        // that state as if a login had just stored it.
        her.profile.addProperty("goddess_cert", 2);
        her.profile.addProperty("is_goddess", 4);
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setIs_goddess(4);
        saved.saveData();
        launch();

        // sit-and-wait is for goddesses: it sends her to her certifications
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_chat) != null);
        click(R.id.tv_main_tab_chat);
        click(R.id.rl_sit);
        // The hint dialog is kept so that, after she becomes a goddess, the test can check it was
        // not shown again.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请先升级为女神", text(R.id.tv_hint));
        click(R.id.tv_positive);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification)));
        click(R.id.btn_to_certification);

        waitFor("the real-name form", () -> view(R.id.et_input_num) != null);
        type(R.id.et_input_name, "王小雪");
        type(R.id.et_input_num, "110101199003071248");
        click(R.id.btn_take);
        waitFor("the review's page", () -> "您的女神认证资料正在审核中，请耐心等待".equals(text(R.id.tv_verify_ing_message)));
        // The phone 13850002201 is masked as 138****2201: the first three and last four digits
        // kept.
        assertEquals("审核结果将以短信通知 138****2201", text(R.id.tv_verify_ing_phone));
        assertEquals("110101199003071248", her.profile.get("id_card").getAsString());

        // the operator passes her: she is a goddess
        CertEndpoints.review(server, her, CertEndpoints.Kind.GODDESS, true);
        click(R.id.btn_see_verify);
        waitFor("the result", () -> view(R.id.ll_verify_success) != null);
        // Passing the GODDESS review sets is_goddess to 1 on the server.
        assertEquals(1, her.profile.get("is_goddess").getAsInt());

        click(R.id.rl_goback);
        waitFor("the hub", () -> "已认证".equals(text(R.id.btn_be_the_goddess)));
        click(R.id.ll_back);
        // as a goddess she now waits, and the button's waves repeat forever: frames follow the clock
        ShadowChoreographer.setPaused(true);
        click(R.id.rl_sit);
        assertFalse(hint.isShowing());
    }

    @Test
    public void aPassedRealNameCannotBeChangedToAnotherIdCard() {
        Accounts.User her = loggedInUser("13850002202", "小雨", 2);
        // is_cert 1 with a name and ID number on the server marks her real name as passed.
        her.profile.addProperty("is_cert", 1);
        her.profile.addProperty("true_name", "赵小雨");
        her.profile.addProperty("id_card", "110101199204151226");
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification)));
        click(R.id.btn_to_certification);
        // The form opens filled with her saved ID number.
        waitFor("her saved real name", () -> "110101199204151226".equals(text(R.id.et_input_num)));

        // The new number differs only in its last four characters, enough for the server to treat
        // it as another card.
        type(R.id.et_input_num, "110101199204151234");
        click(R.id.btn_take);
        waitFor("the refusal", () -> "已实名认证，身份信息不可更改".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the server's stored ID unchanged.
        assertEquals("110101199204151226", her.profile.get("id_card").getAsString());
    }

    /** She types her name and ID number into the form and holds that ID card up to the camera. */
    static void handInIdCard(String name, String number) {
        type(R.id.et_input_name, name);
        type(R.id.et_input_num, number);
        // The OCR stub reads this static card, so the scanned name and number match what she
        // typed.
        WbCloudOcrSDK.cardInView = new WbCloudOcrSDK.IdCard(name, number, "女");
    }
}
