package com.melvitra.www.ui.fragment.approve;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;
import stubserver.CertEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class BecomeGoddessTest extends AppTest {

    @Test
    public void refusedSheAppliesAgainThroughHerFaceCheckAndHerDepositStaysUnpaid() {
        // her real name has passed; her profile, photos and a contact are in from her first try
        Accounts.User her = loggedInUser("13850002301", "小美", 2);
        JsonObject p = her.profile;
        p.addProperty("avatar", server.url() + server.files.put("me.png", new byte[]{1, 2, 3}));
        p.addProperty("age", 24);
        p.addProperty("height", 165);
        p.addProperty("weight", 48);
        p.addProperty("province", "广东省");
        p.addProperty("city", "深圳市");
        p.addProperty("area", "南山区");
        p.addProperty("emotion", "单身");
        p.addProperty("occupation", "设计师");
        JsonArray tags = new JsonArray();
        tags.add("温柔");
        p.add("tag", tags);
        p.addProperty("soliloquy", "喜欢旅行和美食");
        p.addProperty("is_cert", 1);
        p.addProperty("true_name", "陈小美");
        p.addProperty("id_card", "44030519960512302X");
        JsonArray photos = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject photo = new JsonObject();
            byte[] bytes = {(byte) i, 7, 7};
            photo.addProperty("url", server.url() + server.files.put("photo.png", bytes));
            photo.addProperty("md5", stubserver.Files.md5(bytes));
            photos.add(photo);
        }
        p.add("goddess_photos", photos);
        p.add("goddess_bg", photos.get(0).deepCopy());
        p.addProperty("contact_wechat", "xiaomei88");
        p.addProperty("contact_wechat_diamond", "50");
        p.addProperty("goddess_cert", 2);
        p.addProperty("is_goddess", 4);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("her info", () -> view(R.id.ll_girl_my_approve) != null);
        click(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification)));
        click(R.id.btn_to_certification);
        waitFor("her saved real name", () -> "44030519960512302X".equals(text(R.id.et_input_num)));
        click(R.id.btn_take);
        waitFor("the review's page", () -> view(R.id.btn_see_verify) != null);

        // refused: she applies again
        CertEndpoints.review(server, her, CertEndpoints.Kind.GODDESS, false);
        click(R.id.btn_see_verify);
        waitFor("the refusal", () -> "很遗憾，您的女神认证未通过，请完善资料后重新提交".equals(text(R.id.tv_verify_refuse_message)));
        click(R.id.btn_re_take);
        waitFor("the goddess page", () -> "女神认证".equals(text(R.id.tv_title)));
        click(R.id.btn_next);
        waitFor("the agreement", () -> view(R.id.ll_agree_convention) != null);
        click(R.id.ll_agree_convention);
        click(R.id.btn_next);
        waitFor("her profile", () -> "设计师".equals(text(R.id.tv_occupation)));
        click(R.id.bt_submit);
        waitFor("her photos", () -> view(R.id.rv_upload_images) != null
                && ((androidx.recyclerview.widget.RecyclerView) view(R.id.rv_upload_images)).getAdapter().getItemCount() == 3);
        click(R.id.btn_next);
        waitFor("her contacts", () -> "xiaomei88".equals(text(R.id.tv_contact_wechat)));
        click(R.id.btn_next);

        // her face is checked for the order the server handed out, then the deposit is asked
        waitFor("the deposit", () -> "保证金：200元".equals(text(R.id.tv_product_price)));
        assertEquals(4, p.get("is_goddess").getAsInt());
        click(R.id.btn_pay);
        waitFor("the offer to install Alipay", () -> view(R.id.btn_installed) != null);
        JsonObject order = p.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(CertEndpoints.DEPOSIT_PRODUCT, order.get("product_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertNotNull(p.getAsJsonObject("face_order").get("verified"));
    }

    private static String text(int id) {
        TextView view = view(id);
        return view == null ? "" : view.getText().toString();
    }
}
