package com.melvitra.www.entity.login;

/**
 * Token of the one-key (carrier) login handed to registration.
 */
public class UmOnkeyKeyLoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
