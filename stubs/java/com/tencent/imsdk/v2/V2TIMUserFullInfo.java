package com.tencent.imsdk.v2;

import java.util.HashMap;

/**
 * Stand-in for Tencent IM SDK's V2TIMUserFullInfo: a user's profile (nickname, face URL, gender,
 * custom fields such as "Online") as the in-memory hub keeps it. As with the real SDK,
 * setSelfInfo changes only the fields that were set on the object passed in, and custom fields
 * key by key.
 */
public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;
    private int gender;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    private boolean nickNameSet;
    private boolean faceUrlSet;
    private boolean genderSet;
    private boolean customInfoSet;

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo != null ? customInfo : new HashMap<String, byte[]>();
        customInfoSet = true;
    }

    /**
     * A detached copy, as getUsersInfo hands out: no field counts as set on it.
     */
    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo(userID);
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.gender = gender;
        info.customInfo = new HashMap<>(customInfo);
        return info;
    }

    /**
     * Takes over the fields that were set on changes; custom fields are merged key by key.
     */
    void mergeFrom(V2TIMUserFullInfo changes) {
        if (changes.nickNameSet) {
            nickName = changes.nickName;
        }
        if (changes.faceUrlSet) {
            faceUrl = changes.faceUrl;
        }
        if (changes.genderSet) {
            gender = changes.gender;
        }
        if (changes.customInfoSet) {
            customInfo.putAll(changes.customInfo);
        }
    }
}
