/*
 * Holds the signed-in user's profile, fee, VIP and feature-switch values as one object, persisted
 * as JSON under "chuYuOlUserData". newInstance() re-reads storage on each call and caches the
 * parsed object in a static field. On any read or parse failure it falls back to an empty object.
 * Callers update fields through setters and persist them with saveData(). Integer codes are kept
 * as plain ints, and the public constants name some of their values; a field absent from the
 * stored JSON reads as 0 or null.
 */
package com.melvitra.www.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 用户信息
 */
public class ChuYuOlUserData {
    /*
    性别
     */
    public static final int SEX_MADAM=2;
    /**
     * sex is expected to hold SEX_MAN (1) or SEX_MADAM (2). A fresh or failed-load user has sex 0,
     * which matches neither.
     */
    public static final int SEX_MAN=1;
    /*
  存储的的参数
  性别 1 男，2 女
  普通 1 ， 3 s3， 4 s4
   */
    public static final int S_VIP_3 = 3;
    /**
     * VIP_1, VIP_2, S_VIP_3 and S_VIP_4 are the distinct values 1 to 4. A user with nothing stored
     * has vipLevel 0, which equals none of them.
     */
    public static final int S_VIP_4 = 4;
    public static final int VIP_1=1;
    public static final int VIP_2=2;
    public static final int REAL=1;
    /**
     * Only newInstance() writes this field, and nothing in the class reads it except that method's
     * return. It therefore holds the most recent load rather than serving as a lookup cache.
     */
    private static ChuYuOlUserData CHU_YU_OL_USER_DATA;

    /**
     * This reads storage on every call and replaces the cached instance. Objects returned earlier
     * stop being the cached one. Any failure while reading or parsing gives an empty
     * user (userId 0, token null).
     */
    public static final ChuYuOlUserData newInstance(){
        // The try covers both the storage read and the Gson parsing, so malformed stored JSON
        // lands in the catch rather than reaching the caller.
        try {
            String chuYuOlUserData = SPStaticUtils.getString("chuYuOlUserData");
            if(ObjectUtils.isNotEmpty(chuYuOlUserData)){
                // Gson creates the object through the private no-argument constructor. These
                // fields have no initializers, so keys missing from the JSON leave 0 for ints and
                // null for strings.
                CHU_YU_OL_USER_DATA=GsonUtils.fromJson(chuYuOlUserData,ChuYuOlUserData.class);
            }else {
                CHU_YU_OL_USER_DATA = new ChuYuOlUserData();
            }
        }catch (Exception exception){
            CHU_YU_OL_USER_DATA = new ChuYuOlUserData();
            exception.printStackTrace();
        }
        return CHU_YU_OL_USER_DATA;
    }

    /**
     * Private, so outside code gets instances only through newInstance(); Gson still reaches it by
     * reflection while parsing.
     */
    private ChuYuOlUserData(){

    }

    private String avatarUrl;                                   // 头像图片地址
    private String nickname;                                    //昵称
    private int userId;                                         //用户id
    private int sex;                                            //1 男，2 女
    private int age;                                            //年龄
    private int diamondFee;                                     //拨打电话金额
    private int chatFee;                                        //聊天金额
    /**
     * Gson maps fields by their Java names, so these underscore names are the exact JSON keys in
     * storage. Renaming a field orphans its saved value.
     */
    private int is_goddess;                                     //是否是美颜模式 (机器人)
    private int is_cert;                                        //用户认证
    private int vipLevel;                                       //用户vip(1(vip),2(sVIP)
    private int isBlack;                                        //0 正常，1 被禁用(拉黑跳转挽留流程)
    private String token;                                       //用户token
    private int forceBindTel;                                   //强制绑定手机号 0不强制 1强制
    private String bindTel;                                     //展示手机号
    private String userSig;                                     //聊天sig
    private int showGift;                                         //送礼物展示
    private int showRank;                                         //首页是否显示我的排行榜
    private int showSendGift;                                         //是否可以发聊天礼物
    private String inviteCode;                                  //可以获得的邀请码
    private String callContent;                                 //打招呼话术
    private int autoCall;                                           //1可进行自动拨打电话

    public int getShowSendGift() {
        return showSendGift;
    }

    /**
     * Setters here only change memory. A value set on an object is lost unless saveData() is then
     * called on that same object.
     */
    public void setShowSendGift(int showSendGift) {
        this.showSendGift = showSendGift;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDiamondFee(int diamondFee) {
        this.diamondFee = diamondFee;
    }

    public void setChatFee(int chatFee) {
        this.chatFee = chatFee;
    }

    public void setIs_goddess(int is_goddess) {
        this.is_goddess = is_goddess;
    }

    public void setIs_cert(int is_cert) {
        this.is_cert = is_cert;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setForceBindTel(int forceBindTel) {
        this.forceBindTel = forceBindTel;
    }

    public void setBindTel(String bindTel) {
        this.bindTel = bindTel;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setShowGift(int showGift) {
        this.showGift = showGift;
    }

    public void setShowRank(int showRank) {
        this.showRank = showRank;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setCallContent(String callContent) {
        this.callContent = callContent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getDiamondFee() {
        return diamondFee;
    }

    public int getChatFee() {
        return chatFee;
    }

    public int getIs_goddess() {
        return is_goddess;
    }

    public int getIs_cert() {
        return is_cert;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public String getToken() {
        return token;
    }

    public int getForceBindTel() {
        return forceBindTel;
    }

    public String getBindTel() {
        return bindTel;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getShowGift() {
        return showGift;
    }

    public int getShowRank() {
        return showRank;
    }

    public void setAutoCall(int autoCall) {
        this.autoCall = autoCall;
    }

    public int getAutoCall() {
        return autoCall;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getCallContent() {
        return callContent;
    }

    /**
     * This writes this object under "chuYuOlUserData", even if a later newInstance() call has
     * replaced the cached instance.
     */
    public final void saveData() {
        SPStaticUtils.put("chuYuOlUserData", GsonUtils.toJson(this));
    }

}
