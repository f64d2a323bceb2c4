/*
 * Holds one profile record: identity and display data, background media, presence and relationship
 * flags, call and chat prices, tags and share details. It implements Serializable, so it can be
 * written with Java object serialization. Every field is a String, int, double or List of String.
 * Each member is a plain getter or setter without checks, so the flag fields are not limited to
 * the values their comments list.
 */
package com.melvitra.www.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes that value, and previously serialized instances then fail to read.
 */
public class GoddessBean implements Serializable {
    private String id;
    private int sex;
    private String avatar;
    private String nickname;
    //年龄
    private int age;
    //背景照
    private String bg_photo;
    //背景视频封面
    private String bg_video_cover;

    /**
     * bg_video, bg_video_3 and bg_video_cover are separate strings, and setting one never fills
     * the others.
     */
    private String bg_video;

    private String bg_video_3; // 3:4比例视频
    /**
     * Width and height are doubles, so an aspect ratio can be taken by direct division, for
     * example 720.0 / 960.0 = 0.75.
     */
    private double bg_video_width; // 视频宽
    private double bg_video_height; // 视频高
    // 0 不在线 1 在线
    private int is_online;
    // 0 非好友 1是好友
    private int is_hi;
    // 0未关注 1关注
    private int is_follow;
    //个性签名
    private String soliloquy;
    //语音通话费用
    private int audio_fee;
    //0关闭语音通话 1开启语音通话
    private int audio_status;
    //语音铃声
    private String audio_url;
    //文字聊天费用
    private int text_fee;
    //视频通话费用
    private int video_fee;
    //0关闭视频通话 1 开启视频通话
    private int video_status;
    //个人标签
    private List<String> tag;
    /**
     * Like the other flag fields in this class, it is an int with no range check, so values other
     * than 0 and 1 are kept exactly as given.
     */
    private int is_cert; // 是否为vip
    private int is_real; // 是否已经实名认证
    /**
     * The four share_ strings are independent, and nothing here requires them to be set together.
     */
    private String share_title; // 分享内容标题
    private String share_url;   // 分享内容链接
    private String share_icon;  // 分享内容图标
    private String share_desc;  // 分享内容信息

    /**
     * It is held as a String, so callers must parse it before doing arithmetic. By the formula
     * beside it, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
     */
    private String seconds;   //小时*3600+分钟*60+秒

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setIs_cert(int is_cert) {
        this.is_cert = is_cert;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getIs_cert() {
        return is_cert;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getBg_video_3() {
        return bg_video_3;
    }

    public void setBg_video_3(String bg_video_3) {
        this.bg_video_3 = bg_video_3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAudio_fee() {
        return audio_fee;
    }

    public void setAudio_fee(int audio_fee) {
        this.audio_fee = audio_fee;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBg_photo() {
        return bg_photo;
    }

    public void setBg_photo(String bg_photo) {
        this.bg_photo = bg_photo;
    }

    public String getBg_video() {
        return bg_video;
    }

    public void setBg_video(String bg_video) {
        this.bg_video = bg_video;
    }

    public String getBg_video_cover() {
        return bg_video_cover;
    }

    public void setBg_video_cover(String bg_video_cover) {
        this.bg_video_cover = bg_video_cover;
    }

    public double getBg_video_width() {
        return bg_video_width;
    }

    /**
     * Zero or negative sizes are stored as given. A ratio computed with a zero height comes out as
     * Infinity, or NaN when both values are zero, in double arithmetic.
     */
    public void setBg_video_width(double bg_video_width) {
        this.bg_video_width = bg_video_width;
    }

    public double getBg_video_height() {
        return bg_video_height;
    }

    public void setBg_video_height(double bg_video_height) {
        this.bg_video_height = bg_video_height;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_hi() {
        return is_hi;
    }

    public void setIs_hi(int is_hi) {
        this.is_hi = is_hi;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public void setSoliloquy(String soliloquy) {
        this.soliloquy = soliloquy;
    }

    public int getText_fee() {
        return text_fee;
    }

    public void setText_fee(int text_fee) {
        this.text_fee = text_fee;
    }

    public int getVideo_fee() {
        return video_fee;
    }

    public void setVideo_fee(int video_fee) {
        this.video_fee = video_fee;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this profile.
     */
    public List<String> getTag() {
        return tag;
    }

    /**
     * Stores the caller's list by reference. That list must itself be serializable, as ArrayList
     * is, or writing this object fails.
     */
    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }
}
