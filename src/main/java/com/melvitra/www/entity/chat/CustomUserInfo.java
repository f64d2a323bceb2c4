/*
 * A plain mutable holder for the card's fields. The setters store values as given, with no checks,
 * and a field that is never set stays null or 0.
 */
package com.melvitra.www.entity.chat;

/**
 * User card sent as the content of a MESSAGE_USER_INFO IM message (serialised with Gson).
 */
public class CustomUserInfo {

    /**
     * userId is an int here, so any id that is held as a String elsewhere has to be converted
     * before it can be stored.
     */
    private int userId;
    private String name;
    private int age;
    private String avatar;
    private String signature;
    private String city;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Age and city have setters but no getters. Gson serialises fields rather than getters, so
     * both values still go into the JSON.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
