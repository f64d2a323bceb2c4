/*
 * End-to-end tests of a new woman's goddess application, driven through the app's screens against
 * the stub server, with the operator's reviews done directly through CertEndpoints. toTheGuildCode
 * walks her from the certification hub through real name, real-person video, a refusal, the
 * goddess pages, profile, photos and contacts up to the guild code; one test then skips the code
 * and reaches the deposit, the other enters an inviter's code. handInIdCard sets the static
 * WbCloudOcrSDK.cardInView, which the @After method clears so a card does not carry into the next
 * test. pick plays the gallery app, writing tiny files whose last byte differs so each upload has
 * its own MD5 on the server.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Accounts;
import stubserver.CertEndpoints;
import stubserver.Files;

import static com.melvitra.www.ui.fragment.approve.GoddessCertificationTest.handInIdCard;
import static com.melvitra.www.ui.fragment.approve.MineApproveTest.recordRealPersonVideo;
import static com.melvitra.www.ui.fragment.approve.MineApproveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class BecomeGoddessTest extends AppTest {

    @After
    public void takeTheCardAway() {
        // cardInView is static, so it would otherwise carry over to the next test's camera.
        WbCloudOcrSDK.cardInView = null;
    }

    @Test
    public void aNewWomanReachesTheDepositThroughHerOwnStepsAndItStaysUnpaid() throws IOException {
        // Without realNameFirst her real name has never been handed in, which is why the goddess
        // form asks for it next.
        Accounts.User her = toTheGuildCode("13850002301", false);
        click(R.id.tv_break);
        // her real name is not done: the goddess form asks for it
        waitFor("the goddess form", () -> view(R.id.et_input_num) != null);
        handInIdCard("陈小美", "44030519960512302X");
        // Anything printed while the block runs is captured, so a NullPointerException the app
        // catches and logs still fails the test below.
        String errors = printedErrors(() -> {
            click(R.id.btn_take);
            // her card and face are checked for the orders the server handed out, then the deposit
            waitFor("the deposit", () -> "保证金：200元".equals(text(R.id.tv_product_price)));
        });
        assertFalse(errors, errors.contains("NullPointerException"));
        // The server keeps is_goddess at 4 while the deposit is unpaid.
        assertEquals(4, her.profile.get("is_goddess").getAsInt());
        click(R.id.btn_pay);
        // The payment attempt fails with code 4000 shown in the toast; the app then offers to
        // install Alipay.
        waitFor("the app's failure", () -> "支付失败4000".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay is not on her phone: the app offers its installer, which the phone's installer opens
        waitFor("the offer to install Alipay", () -> inDialog(R.id.btn_installed) != null);
        assertFalse(((TextView) inDialog(R.id.tv_hint)).getText().toString().isEmpty());
        tapInDialog(R.id.btn_installed);
        // OTHER_APPS records intents handed to other apps; the last one must carry the APK MIME
        // type, which is how the phone's installer is reached.
        waitFor("the installer", () -> !OTHER_APPS.isEmpty()
                && "application/vnd.android.package-archive".equals(OTHER_APPS.get(OTHER_APPS.size() - 1).getType()));
        // she closes the app and opens it again: on the hub, her real name, checked with her face,
        // waits for the review
        ActivityUtils.finishAllActivities();
        runMainLooper();
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the real-name row", () -> "审核中".equals(text(R.id.btn_to_certification)));
        // The deposit left a single unpaid order for the deposit product, and the face check
        // recorded a verified time.
        JsonObject order = her.profile.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(CertEndpoints.DEPOSIT_PRODUCT, order.get("product_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertNotNull(her.profile.getAsJsonObject("face_order").get("verified"));
        assertEquals(1, her.profile.get("is_cert").getAsInt());
    }

    @Test
    public void herInvitersGuildCodeBindsHerToHim() throws IOException {
        // He is registered, not logged in, so only his profile's invite_code is used.
        Accounts.User him = registeredUser("13850002302", "阿强", 1);
        Accounts.User her = toTheGuildCode("13850002303", true);
        type(R.id.et_input_invite_code, him.profile.get("invite_code").getAsString());
        click(R.id.btn_take_invite_code);
        // The price view belongs to the step after the code, reached only once the server accepts
        // it.
        waitFor("her face check", () -> view(R.id.tv_product_price) != null);
        // Her recommend_key equal to his invite_code is the server's record of the binding.
        assertEquals(him.profile.get("invite_code").getAsString(), her.profile.get("recommend_key").getAsString());
    }

    /**
     * A new woman: with realNameFirst, her real name with her card and face, refused by the
     * operator; her video, under review while she hands in her real name (again); refused, she
     * applies again through the goddess pages up to the guild code, which she is asked for as she
     * has no inviter.
     */
    private Accounts.User toTheGuildCode(String phone, boolean realNameFirst) throws IOException {
        Accounts.User her = loggedInUser(phone, "小美", 2);
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification)));
        // With realNameFirst she hands in her card and the operator refuses it, so the hub later
        // offers 重新认证 rather than 立即认证.
        if (realNameFirst) {
            click(R.id.btn_to_certification);
            waitFor("the real-name form", () -> view(R.id.et_input_num) != null);
            handInIdCard("陈小美", "44030519960512302X");
            click(R.id.btn_take);
            waitFor("her real name under review", () -> "审核中".equals(text(R.id.btn_to_certification)));
            CertEndpoints.review(server, her, CertEndpoints.Kind.WOMAN_REAL_NAME, false);
        }

        recordRealPersonVideo();
        click(R.id.ll_back);
        // After the video the Me tab's reply stores is_goddess 4 locally, and the hub read before
        // then would show stale state.
        waitFor("the Me tab's answer", () -> ChuYuOlUserData.newInstance().getIs_goddess() == 4);
        click(R.id.ll_girl_my_approve);
        String certify = realNameFirst ? "重新认证" : "立即认证";
        // The row must also be enabled, since it is disabled while a review is pending.
        waitFor("the real-name row", () -> certify.equals(text(R.id.btn_to_certification))
                && view(R.id.btn_to_certification).isEnabled());
        click(R.id.btn_to_certification);
        waitFor("the real-name form", () -> view(R.id.et_input_num) != null);
        type(R.id.et_input_name, "陈小美");
        type(R.id.et_input_num, "44030519960512302X");
        click(R.id.btn_take);
        waitFor("the review's page", () -> view(R.id.btn_see_verify) != null);

        // The goddess review is refused directly on the server, so the next tap on btn_see_verify
        // loads the refusal.
        CertEndpoints.review(server, her, CertEndpoints.Kind.GODDESS, false);
        click(R.id.btn_see_verify);
        waitFor("the refusal", () -> view(R.id.btn_re_take) != null);
        click(R.id.btn_re_take);
        waitFor("the goddess page", () -> "女神认证".equals(text(R.id.tv_title)));
        click(R.id.btn_next);
        waitFor("the agreement", () -> view(R.id.ll_agree_convention) != null);
        click(R.id.ll_agree_convention);
        click(R.id.btn_next);

        waitFor("her profile", () -> "小美".equals(text(R.id.tv_nickname)));
        click(R.id.rl_change_avatar);
        pick("me.png", 1);
        // Each row opens a picker popup; confirming at once keeps its preselected value, which is
        // enough to fill the field.
        for (int row : new int[]{R.id.rl_age, R.id.rl_height, R.id.rl_weight, R.id.rl_emotion, R.id.rl_occupation}) {
            click(row);
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        }
        click(R.id.rl_tag);
        waitFor("the labels", () -> findText("温柔") != null);
        clickRow("温柔");
        click(R.id.bt_confirm);
        waitFor("her profile again", () -> view(R.id.rl_soliloquy) != null);
        click(R.id.rl_soliloquy);
        waitFor("the soliloquy field", () -> view(R.id.et_soliloquy) != null);
        type(R.id.et_soliloquy, "喜欢旅行和美食");
        click(R.id.bt_save);
        waitFor("her profile again", () -> view(R.id.bt_submit) != null);
        click(R.id.bt_submit);

        waitFor("her photos", () -> view(R.id.rv_upload_images) != null);
        // Each of the three uploads below shows a toast, so the count is taken first and the wait
        // is for exactly three more.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 2; i <= 3; i++) {
            ((RecyclerView) view(R.id.rv_upload_images)).getChildAt(0).performClick();
            // Contents 2 and 3, with 1 for the avatar and 4 for the background, give four distinct
            // files and hashes.
            pick("photo" + i + ".png", i);
        }
        click(R.id.iv_bg_image);
        pick("bg.png", 4);
        waitFor("the uploads", () -> ShadowToast.shownToastCount() == toasts + 3);
        click(R.id.btn_next);

        waitFor("her contacts", () -> "微信号".equals(text(R.id.tv_contact_wechat)));
        click(R.id.ll_click_we_chat);
        type(R.id.et_input_message, "xiaomei88");
        type(R.id.et_input_price, "50");
        click(R.id.tv_determine);
        click(R.id.btn_next);
        waitFor("the guild code", () -> view(R.id.et_input_invite_code) != null);
        return her;
    }

    /** In the photo chooser that shows: a picture picked in the gallery app, then uploaded. */
    private void pick(String name, int content) throws IOException {
        waitFor("the photo chooser", () -> view(R.id.tv_select) != null);
        click(R.id.tv_select);
        Activity chooser = top();
        // The gallery request is taken from the chooser activity so its result can be returned to
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Five bytes: the PNG signature's first four plus the content byte, which differs per call
        // and so gives each file its own MD5.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', (byte) content};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // RESULT_OK with the file's URI is what a gallery app returns for a picked image.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The chooser has closed once MainActivity is on top again, and the server holding these
        // exact bytes proves the upload ended.
        waitFor("the upload", () -> top() instanceof MainActivity && server.files.pathOfMd5(Files.md5(bytes)) != null);
    }
}
