/*
 * Drives the app's gift flows under Robolectric against the test server and checks the results
 * both in account profiles and in the IM message history. Each test logs in one user, creates the
 * other and has the other send one message so the chat exists. It then works the UI through clicks
 * and waits: a normal gift, a gift the balance cannot cover, a gift held behind a questionnaire, a
 * full-screen gift from her profile page, and a goddess's gift request. The static helpers below
 * find text in the showing dialog, tap list rows, test fragment visibility, and read and decode
 * chat history, newest message first.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.PlayGiftAnimationActivity;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.openChatWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class SendGiftTest extends AppTest {

    @Test
    public void aGiftInTheChatMovesHisDiamondsToHerAndReachesHerChatAndCabinet() throws Exception {
        Accounts.User me = loggedInUser("13800001801", "阿杰", 1);
        me.profile.addProperty("diamond_fee", 100);
        Accounts.User her = otherUser(server, "13800001802", "小雨", 2);
        // Her greeting gives openChatWith a conversation with 小雨 to open, and it is the first of
        // the two messages the history holds once the gift arrives.
        send(server, her, me, "你好呀");
        openChatWith("小雨");

        sendGift("玫瑰");
        // History is newest first, so a size of 2 means her greeting plus one gift, and get(0) is
        // the gift.
        waitFor("the gift at her end", () -> history(her, me).size() == 2);
        MessageCommonBean gift = body(history(her, me).get(0));
        assertEquals("GIFT_MESSAGE", gift.getMessageType());
        MessageGiftBean content = GsonUtils.fromJson(gift.getMessageContent(), MessageGiftBean.class);
        assertEquals("玫瑰", content.getGiftName());
        assertEquals("1", content.getGiftNum());
        // Worked numbers: 100 diamonds before and 90 after, so the rose cost him 10, and her
        // chat_money_fee shows the same 10 as a two-decimal string.
        assertEquals(90, me.profile.get("diamond_fee").getAsInt());
        assertEquals("10.00", her.profile.get("chat_money_fee").getAsString());
        // The cabinet endpoint lists the gifts she received: one entry, the rose.
        JsonObject cabinet = data(server, her, "contact/invite/memberGift", object("id", her.id));
        assertEquals(1, cabinet.get("total_num").getAsInt());
        assertEquals("玫瑰", cabinet.getAsJsonArray("list").get(0).getAsJsonObject().get("gift_name").getAsString());
    }

    @Test
    public void withTooFewDiamondsTheGiftOpensTheTopUpPageAndNothingMoves() throws Exception {
        Accounts.User me = loggedInUser("13800001811", "阿杰", 1);
        me.profile.addProperty("diamond_fee", 30);
        Accounts.User her = otherUser(server, "13800001812", "小雨", 2);
        send(server, her, me, "你好呀");
        openChatWith("小雨");

        sendGift("香水");
        // The test expects 30 diamonds to be too few for 香水, so the app shows the top-up fragment
        // instead of sending.
        waitFor("the top-up page", () -> shown(DiamondFragment.class));
        assertEquals(30, me.profile.get("diamond_fee").getAsInt());
        // Nothing moved: the balance is unchanged, only her greeting is in the history, and her
        // profile lacks a gifts array or has it empty.
        assertEquals(1, history(her, me).size());
        assertTrue(!her.profile.has("gifts") || her.profile.getAsJsonArray("gifts").size() == 0);
    }

    @Test
    public void giftsReachingTheThresholdWaitForTheQuestionnaireAboutHer() throws Exception {
        Accounts.User me = loggedInUser("13800001821", "阿杰", 1);
        me.profile.addProperty("diamond_fee", 3000);
        Accounts.User her = otherUser(server, "13800001822", "小雨", 2);
        send(server, her, me, "你好呀");
        openChatWith("小雨");

        sendGift("城堡");
        // The first castle is not sent: the questionnaire prompt appears and the balance is still
        // 3000.
        waitFor("the questionnaire prompt", () -> view(R.id.bt_fill_out_immediately) != null);
        assertEquals(3000, me.profile.get("diamond_fee").getAsInt());
        click(R.id.bt_fill_out_immediately);
        waitFor("the questionnaire page", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof FillInQuestionnaireWebDialog));
        FillInQuestionnaireWebDialog page = (FillInQuestionnaireWebDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof FillInQuestionnaireWebDialog).findFirst().get();
        WebView web = page.findViewById(R.id.wv_link);
        // Fetches the page the WebView last loaded and checks that its script calls
        // setGiftAnswerData with '1', the same call the test makes by hand below.
        assertTrue(new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("agent.setGiftAnswerData('1'"));
        // Runs the WebView client's page-load callbacks, then drains the main looper so the dialog
        // has reacted before any answer arrives.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        runMainLooper();

        // what the page's script hands the app when its button is pressed
        page.setGiftAnswerData("1", "[\"一个月以上\",\"\",\"喜欢她\"]");
        // An answer list with an empty second entry is refused with this toast.
        waitFor("the refusal", () -> "请回答全部问题".equals(ShadowToast.getTextOfLatestToast()));
        page.setGiftAnswerData("1", "[\"一个月以上\",\"聊过\",\"喜欢她\"]");
        waitFor("the questionnaire passed", () -> ShadowDialog.getLatestDialog() instanceof ThroughQuestionnaireDialog);
        click(R.id.bt_confirm);

        sendGift("城堡");
        waitFor("the gift at her end", () -> history(her, me).size() == 2);
        // Once the questionnaire is passed, the same gift goes through: 3000 − 1314 = 1686
        // diamonds left.
        assertEquals(3000 - 1314, me.profile.get("diamond_fee").getAsInt());
        // The castle's animation is checked in the chat screen itself, through the top activity's
        // svga view.
        waitFor("the castle's animation played and hidden", SendGiftTest::giftAnimationPlayedAndHidden);
    }

    @Test
    public void aSpecialGiftOnHerPagePlaysFullScreenAndCloses() throws Exception {
        Accounts.User me = loggedInUser("13800001831", "阿杰", 1);
        me.profile.addProperty("diamond_fee", 1000);
        Accounts.User her = otherUser(server, "13800001832", "小雨", 2);
        send(server, her, me, "你好呀");
        List<Activity> created = new ArrayList<>();
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Created(created));
        openChatWith("小雨");
        // Tapping her avatar opens her profile page, recognized by the text with her ID.
        click(R.id.iv_left_avatar);
        waitFor("her page", () -> findText("ID：" + her.id) != null);

        click(R.id.iv_gift);
        waitFor("the gifts", () -> dialogText("跑车") != null);
        tapInDialog("跑车");
        click(R.id.bt_send);
        waitFor("the gift at her end", () -> history(her, me).size() == 2);
        // The animation activity is found in the recorded list and must be finishing, so it closed
        // after playing.
        waitFor("the animation played and closed", () -> created.stream().anyMatch(a -> a instanceof PlayGiftAnimationActivity && a.isFinishing()));
        // Worked numbers: 1000 − 520 = 480 diamonds left after the sports car.
        assertEquals(1000 - 520, me.profile.get("diamond_fee").getAsInt());
    }

    @Test
    public void aGoddessAsksForAGiftFromTheServersListAndHerRequestReachesHim() throws Exception {
        Accounts.User me = loggedInUser("13800001841", "小雨", 2);
        // The goddess flag is set both in her server profile and in the app's saved user data
        // before the chat opens.
        me.profile.addProperty("is_goddess", 1);
        com.melvitra.www.user.ChuYuOlUserData saved = com.melvitra.www.user.ChuYuOlUserData.newInstance();
        saved.setIs_goddess(1);
        saved.saveData();
        Accounts.User him = otherUser(server, "13800001842", "阿杰", 1);
        send(server, him, me, "你好");
        openChatWith("阿杰");

        click(R.id.iv_madam_gift);
        waitFor("the gifts", () -> dialogText("钻戒") != null);
        tapInDialog("钻戒");
        click(R.id.bt_giving);
        waitFor("her request at his end", () -> history(him, me).size() == 2);
        MessageCommonBean request = body(history(him, me).get(0));
        assertEquals("REQUEST_GIFT_MESSAGE", request.getMessageType());
        // The request carries the gift's price as the string "199".
        assertEquals("199", GsonUtils.fromJson(request.getMessageContent(), MessageGiftBean.class).getGiftPrice());
    }

    /** Opens the chat's gift list, picks the gift and sends one. */
    private void sendGift(String name) {
        click(R.id.ll_gift);
        // tapInDialog needs the row to exist, so this waits until the list shows the name.
        waitFor("the gifts", () -> dialogText(name) != null);
        tapInDialog(name);
        click(R.id.bt_send);
    }

    /**
     * Lifecycle listener that only appends each created activity to the list it was given; every
     * other callback does nothing.
     */
    private static class Created implements Application.ActivityLifecycleCallbacks {
        final List<Activity> list;

        Created(List<Activity> list) {
            this.list = list;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            list.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Whether a fragment of this class is shown in the top activity. */
    public static boolean shown(Class<? extends Fragment> type) {
        // The cast is guarded by the instanceof check on the same top activity.
        return top() instanceof FragmentActivity && shown(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), type);
    }

    private static boolean shown(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            // && binds tighter than ||: a fragment counts if it is of the type, added and not
            // hidden, or if it is added and one of its child fragments counts, searched
            // recursively.
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()
                    || fragment.isAdded() && shown(fragment.getChildFragmentManager().getFragments(), type)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the gift animation of the screen on top was loaded, played and hidden again. */
    public static boolean giftAnimationPlayedAndHidden() {
        ImageView animation = top().findViewById(R.id.svga_iv_play_gift);
        // A non-null drawable shows the animation was loaded, and GONE shows it was hidden again;
        // the top activity must contain svga_iv_play_gift.
        return animation.getDrawable() != null && animation.getVisibility() == View.GONE;
    }

    /** The shown TextView with this text in the dialog on top, or null. */
    public static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, and only while it is showing; otherwise the result
        // is null.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // isShown needs the view and all its ancestors to be visible, and contentEquals compares
        // against any CharSequence, styled text included.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first in child order, so the first matching view wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row of the dialog on top that shows text. */
    public static void tapInDialog(String text) {
        View row = dialogText(text);
        // Climbs from the label to the view whose parent is the RecyclerView, so the click lands
        // on the whole row; the text must be inside a RecyclerView row of the showing dialog.
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        row.performClick();
        runMainLooper();
    }

    /** user's messages with peer, newest first. */
    public static List<V2TIMMessage> history(Accounts.User user, Accounts.User peer) {
        // Both user ids are passed as strings; the first is the side whose history is read.
        return V2TIMManager.getHistoryAs(String.valueOf(user.id), String.valueOf(peer.id));
    }

    public static MessageCommonBean body(V2TIMMessage message) {
        // A custom message carries JSON in its custom element's bytes; this decodes it into the
        // common envelope, whose messageContent holds the type-specific JSON.
        return GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);
    }
}
