package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Customer service: the keywords the app matches in what a user writes to the customer-service
 * account (config's system_im_customer_id), the automatic reply for the help article a keyword
 * names (from the help centre's articles, SettingsEndpoints.HELP), and the greeting that account
 * sends when a user first opens the chat. Replies and the greeting come as IM text messages from
 * that account.
 */
class CustomerServiceEndpoints {

    /** The customer-service account (ConfigBean.system_im_customer_id). */
    static final String CUSTOMER_ID = "10000";

    static final String GREETING = "您好，我是官方客服，请问有什么可以帮您？输入问题的关键词即可获得解答。";

    static void register(StubServer server) {
        server.on("contact/help/getKeywordList", call -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < SettingsEndpoints.HELP.length; i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(i + 1));
                JsonArray keywords = new JsonArray();
                for (String keyword : SettingsEndpoints.HELP[i][2].split(",")) {
                    keywords.add(keyword);
                }
                entry.add("keyword", keywords);
                list.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.on("contact/help/autoReply", call -> {
            int id = call.integer("helpId", 0);
            if (id < 1 || id > SettingsEndpoints.HELP.length) {
                throw new StubServer.Failure(StubServer.REFUSED, "问题不存在");
            }
            reply(call.user, SettingsEndpoints.HELP[id - 1][0] + "\n" + SettingsEndpoints.HELP[id - 1][1]);
            return null;
        });
        server.on("contact/member/systemPrompt", call -> {
            reply(call.user, GREETING);
            return null;
        });
    }

    private static void reply(Accounts.User user, String text) {
        V2TIMManager.sendAs(CUSTOMER_ID, V2TIMManager.getMessageManager().createTextMessage(text), String.valueOf(user.id));
    }
}
