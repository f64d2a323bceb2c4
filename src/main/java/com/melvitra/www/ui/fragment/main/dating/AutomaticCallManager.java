/*
 * Keeps a list of user ids for the current day and stores it as JSON in shared preferences, next
 * to a "yyyy_MM_dd" date key. The constructor loads the saved list only if the saved date is today
 * and otherwise records today's date. Every read and write checks the date again, so a list from
 * an earlier day is never returned. One lazily created instance holds this state.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AutomaticCallManager {

    private static AutomaticCallManager instance;

    private final String SP_AUTOMATIC_CALL_KEY = "automatic_call_key";
    private final String SP_AUTOMATIC_CALL_DATE_KEY = "automatic_call_date_key";

    private String date;

    private List<String> userList = new ArrayList<>();

    private AutomaticCallManager() {
        date = SPUtils.getInstance().getString(SP_AUTOMATIC_CALL_DATE_KEY);

        String today = getToday();
        // For a stale date the list stays empty, and the old JSON remains in storage until the
        // next addUserId overwrites it.
        if (today.equals(date)) {
            String string = SPUtils.getInstance().getString(SP_AUTOMATIC_CALL_KEY);
            if (!TextUtils.isEmpty(string)) {
                userList = GsonUtils.fromJson(string, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        } else {
            date = today;
            SPUtils.getInstance().put(SP_AUTOMATIC_CALL_DATE_KEY, today);
        }
    }

    public static AutomaticCallManager getInstance() {
        if (instance == null) {
            instance = new AutomaticCallManager();
        }
        return instance;
    }

    public void addUserId(String userId) {
        // A new day starts with an empty list
        if (!date.equals(getToday())) {
            userList.clear();
            date = getToday();
            SPUtils.getInstance().put(SP_AUTOMATIC_CALL_DATE_KEY, date);
        }

        // The input may hold several ids separated by commas, so "7,9" adds "7" and "9";
        // duplicates are kept.
        String[] split = userId.split(",");
        userList.addAll(Arrays.asList(split));
        String json = GsonUtils.toJson(userList);
        SPUtils.getInstance().put(SP_AUTOMATIC_CALL_KEY, json);
    }

    /**
     * On the same day this is the live list rather than a copy, so callers that modify it change
     * the stored state in memory.
     */
    public List<String> getUserIdList() {
        if (date.equals(getToday())) {
            return userList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins the ids with commas, so ["7","9"] gives "7,9" and an empty list gives an empty string.
     */
    public String getUserIds() {
        List<String> userIdList = getUserIdList();

        StringBuilder builder = new StringBuilder();
        for (String s : userIdList) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }

    public boolean isCall(String userId) {
        for (String user : getUserIdList()) {
            if (user.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static String getToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        return sdf.format(new Date());
    }

    public void clear() {
        SPUtils.getInstance().remove(SP_AUTOMATIC_CALL_KEY);
        SPUtils.getInstance().remove(SP_AUTOMATIC_CALL_DATE_KEY);
        userList.clear();
        // Resetting date stops it from matching today's string, so reads return an empty list and
        // the next addUserId records today's date again.
        date = "";
    }
}
