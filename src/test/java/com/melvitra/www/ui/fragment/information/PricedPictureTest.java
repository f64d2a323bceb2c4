/*
 * Robolectric tests of priced pictures in a user-to-user chat. sendPricedPicture uploads a picture
 * to the stub file store, has the server sign an image message with a see_fee, and delivers it
 * over IM with the price and file_msg_id. The tests check his diamond balance and her chat
 * earnings after he pays, that a paid picture shows without a second payment, and that a short
 * balance opens the top-up page. A last test checks that a goddess picks her price from a wheel of
 * server prices, read back from the chat fragment through chat().
 */
package com.melvitra.www.ui.fragment.information;

import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageImageBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.SetImagePriceDialog;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

import stubserver.Accounts;
import stubserver.Files;

import static com.melvitra.www.ui.dialog.SendGiftTest.shown;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.openChatWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PricedPictureTest extends AppTest {

    @Test
    public void heOpensHerPricedPictureAndItsPriceGoesToHer() throws Exception {
        Accounts.User me = loggedInUser("13800001881", "阿杰", 1);
        me.profile.addProperty("vip_level", 1);
        me.profile.addProperty("diamond_fee", 50);
        Accounts.User her = otherUser(server, "13800001882", "小雨", 2);
        sendPricedPicture(her, me, 10);
        openChatWith("小雨");

        click(R.id.iv_left_image_message);
        waitFor("the price", () -> view(R.id.tv_determine) != null);
        assertEquals("支付10钻石查看", this.<TextView>view(R.id.tv_hint).getText().toString());
        click(R.id.tv_determine);
        waitFor("the picture", () -> shown(ShowImageFragment.class));
        // 50 diamonds minus the price of 10 leave 40.
        assertEquals(40, me.profile.get("diamond_fee").getAsInt());
        // Her earnings are stored as a string with two decimals, so 10 becomes "10.00".
        assertEquals("10.00", her.profile.get("chat_money_fee").getAsString());
    }

    @Test
    public void thePictureHePaidForShowsWhenHeOpensTheChatAgain() throws Exception {
        Accounts.User me = loggedInUser("13800001887", "阿杰", 1);
        me.profile.addProperty("vip_level", 1);
        me.profile.addProperty("diamond_fee", 50);
        Accounts.User her = otherUser(server, "13800001888", "小雨", 2);
        sendPricedPicture(her, me, 10);
        openChatWith("小雨");
        click(R.id.iv_left_image_message);
        waitFor("the price", () -> view(R.id.tv_determine) != null);
        click(R.id.tv_determine);
        waitFor("the picture", () -> shown(ShowImageFragment.class));

        ((MainActivity) top()).pop();
        ((MainActivity) top()).pop();
        waitFor("the conversation", () -> findText("小雨") != null && view(R.id.et_input_message) == null);
        ConversationListTest.tapRow("小雨");
        // The picture's drawable loads on reopening without the price dialog, so it is paid for
        // only once.
        waitFor("the paid picture", () -> view(R.id.iv_left_image_message) != null
                && this.<ImageView>view(R.id.iv_left_image_message).getDrawable() != null);
    }

    @Test
    public void withTooFewDiamondsThePictureStaysClosedAndTheTopUpPageOpens() throws Exception {
        Accounts.User me = loggedInUser("13800001883", "阿杰", 1);
        me.profile.addProperty("vip_level", 1);
        // 5 diamonds are below the price of 10, so the payment cannot go through.
        me.profile.addProperty("diamond_fee", 5);
        Accounts.User her = otherUser(server, "13800001884", "小雨", 2);
        sendPricedPicture(her, me, 10);
        openChatWith("小雨");

        click(R.id.iv_left_image_message);
        waitFor("the price", () -> view(R.id.tv_determine) != null);
        click(R.id.tv_determine);
        waitFor("the top-up page", () -> shown(DiamondFragment.class));
        // A failed payment leaves his balance unchanged and gives her no chat_money_fee at all.
        assertEquals(5, me.profile.get("diamond_fee").getAsInt());
        assertTrue(!her.profile.has("chat_money_fee"));
    }

    @Test
    public void aGoddessPricesHerPictureFromTheServersPrices() throws Exception {
        Accounts.User me = loggedInUser("13800001885", "小雨", 2);
        // is_goddess is set on the server profile here and in the locally saved user data below,
        // both before openChatWith launches the app.
        me.profile.addProperty("is_goddess", 1);
        Accounts.User him = otherUser(server, "13800001886", "阿杰", 1);
        // His message creates the conversation that openChatWith needs to find in the list.
        ConversationListTest.send(server, him, me, "你好");
        com.melvitra.www.user.ChuYuOlUserData saved = com.melvitra.www.user.ChuYuOlUserData.newInstance();
        saved.setIs_goddess(1);
        saved.saveData();
        openChatWith("阿杰");

        click(R.id.ll_send_image_message);
        waitFor("the prices", () -> ShadowDialog.getLatestDialog() instanceof SetImagePriceDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // she turns the wheel to the fourth of the server's prices and confirms
        this.<WheelView>view(R.id.wv_set_image_price).setCurrentItem(3);
        click(R.id.tv_discount);
        waitFor("the photo picker", () -> top() instanceof ChangePhotoActivity);
        assertEquals("20", ReflectionHelpers.getField(chat(), "imagePrice"));
    }

    /** As her app sends it: the upload, the server's sign with her price, then Tencent IM. */
    private void sendPricedPicture(Accounts.User her, Accounts.User him, int price) throws Exception {
        byte[] picture = "placeholder".getBytes(StandardCharsets.UTF_8);
        // The returned path is joined to the server's base URL to form the image address in the
        // message.
        String path = server.files.put("photo.png", picture);
        // The server gets the picture's MD5 and the price as see_fee, and returns the msg_time,
        // msg_sign and file_msg_id that the IM message carries.
        JsonObject data = data(server, her, "renew/chat/sendMsg", object("msg_type", "IMAGE_MESSAGE", "receiver_id", him.id,
                "md5", Files.md5(picture), "see_fee", price));
        MessageImageBean image = new MessageImageBean();
        image.setImageUrl(server.url() + path);
        image.setImagePrice(String.valueOf(price));
        image.setFileMessageId(data.get("file_msg_id").getAsString());
        V2TIMManager.sendAs(String.valueOf(her.id), V2TIMManager.getMessageManager().createCustomMessage(
                TimMessage.MessageCreate.createImageMessage(data.get("msg_time").getAsString(), data.get("msg_sign").getAsString(), image)),
                String.valueOf(him.id));
    }

    /**
     * Searches the first live MainActivity's fragments for the open chat. get() throws if no
     * MainActivity exists, and an AssertionError is raised if no chat fragment is found.
     */
    private static UserToUserChatFragment chat() {
        for (androidx.fragment.app.Fragment f : ((MainActivity) com.blankj.utilcode.util.ActivityUtils.getActivityList().stream()
                .filter(a -> a instanceof MainActivity).findFirst().get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserToUserChatFragment) {
                return (UserToUserChatFragment) f;
            }
        }
        throw new AssertionError("no chat");
    }
}
