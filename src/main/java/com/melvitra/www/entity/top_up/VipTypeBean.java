/*
 * Holds the display state of one membership card, filled in full by its constructor. type is fixed
 * once built, while status, end time, the button flag, the rights text and the button type each
 * have a setter.
 */
package com.melvitra.www.entity.top_up;

/**
 * One membership card of the member center: type is "VIP" or "SVIP", the other texts are
 * shown as they are; isShowBt says whether the card offers its button.
 */
public class VipTypeBean {

    /**
     * Set only in the constructor and never changed afterwards, so a card never switches between
     * VIP and SVIP.
     */
    private String type;
    private String status;
    private String endTime;
    private boolean isShowBt;
    private String rights_and_interests;
    /**
     * Text chosen by whoever builds the card, stored as given.
     */
    private String buttonType;

    /**
     * Arguments go straight into the fields with no checks, so a null text stays null.
     */
    public VipTypeBean(String type, String status, String endTime, boolean isShowBt, String rights_and_interests, String buttonType) {
        this.type = type;
        this.status = status;
        this.endTime = endTime;
        this.isShowBt = isShowBt;
        this.rights_and_interests = rights_and_interests;
        this.buttonType = buttonType;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsShowBt(boolean isShowBt) {
        this.isShowBt = isShowBt;
    }

    public String getRights_and_interests() {
        return rights_and_interests;
    }

    public void setRights_and_interests(String rights_and_interests) {
        this.rights_and_interests = rights_and_interests;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }
}
