/*
 * Keeps the user IDs recorded today in a lazily created singleton, stored in SPUtils preferences
 * as a JSON list next to a yyyy_MM_dd date key. The constructor loads the stored list only when
 * its date is today. addUserId resets the list on a day change, then appends and saves.
 * getUserIdList and getUserIds return an empty result once the day has passed. clear deletes both
 * keys and drops the singleton so the next getInstance starts empty.
 */
package com.melvitra.www.ui.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MatchRecordManager {
    private static MatchRecordManager instance;
    private final String SP_MATCH_RECORD_KEY = "match_record_key";
    private final String SP_MATCH_RECORD_DATE_KEY = "match_record_date_key";

    private List<String> userList = new ArrayList<>();
    private String date;

    /**
     * An old or missing date leaves the list empty and saves today's date; the stale JSON stays
     * stored until the next addUserId overwrites it.
     */
    private MatchRecordManager() {
        date = SPUtils.getInstance().getString(SP_MATCH_RECORD_DATE_KEY);
        String today = getToday();
        if (today.equals(date)) {
            String json = SPUtils.getInstance().getString(SP_MATCH_RECORD_KEY);
            if (!TextUtils.isEmpty(json)) {
                userList = GsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        } else {
            date = today;
            SPUtils.getInstance().put(SP_MATCH_RECORD_DATE_KEY, today);
        }
    }

    public static MatchRecordManager getInstance() {
        if (instance == null) {
            instance = new MatchRecordManager();
        }
        return instance;
    }

    public void addUserId(String userId) {
        String today = getToday();
        if (!date.equals(today)) {
            userList.clear();
            // 跨天后记录归入新的一天
            date = today;
            SPUtils.getInstance().put(SP_MATCH_RECORD_DATE_KEY, today);
        }
        // Accepts one id or a comma-joined batch: "12,34" appends "12" and "34"; duplicates are
        // kept.
        String[] newIds = userId.split(",");
        userList.addAll(Arrays.asList(newIds));
        String json = GsonUtils.toJson(userList);
        SPUtils.getInstance().put(SP_MATCH_RECORD_KEY, json);
    }

    public List<String> getUserIdList() {
        if (date.equals(getToday())) {
            // Returns the live list, so changes made by callers reach it.
            return userList;
        } else
            return new ArrayList<>();
    }

    public String getUserIds() {
        List<String> ids = getUserIdList();
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            // A comma goes before every id but the first: ["12","34"] gives "12,34", and an empty
            // list gives "".
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }

    public boolean isCall(String userId) {
        // Searches userList directly, without the day check getUserIdList applies.
        for (String id : userList) {
            if (id.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public static String getToday() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        String date = sdf.format(d);
        return date;
    }

    public void clear() {
        SPUtils.getInstance().remove(SP_MATCH_RECORD_KEY);
        SPUtils.getInstance().remove(SP_MATCH_RECORD_DATE_KEY);
        // The old instance still holds its list, so callers must go through getInstance to see the
        // reset state.
        instance = null;
    }
}
