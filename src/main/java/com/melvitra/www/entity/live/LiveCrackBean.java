/*
 * Holds one voice-changer choice as plain state: a TXAudioEffectManager.TXVoiceChangerType value
 * paired with a display name and an int icon value. Each setter stores its argument unchanged and
 * each getter returns the stored field.
 */
package com.melvitra.www.entity.live;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class LiveCrackBean {

    private TXAudioEffectManager.TXVoiceChangerType voiceChangerType;
    private String crackName;
    /**
     * Stored as an int, not text; it reads 0 until setIconName runs.
     */
    private int iconName;

    public void setVoiceChangerType(TXAudioEffectManager.TXVoiceChangerType voiceChangerType) {
        this.voiceChangerType = voiceChangerType;
    }

    public void setCrackName(String crackName) {
        this.crackName = crackName;
    }

    public void setIconName(int iconName) {
        this.iconName = iconName;
    }

    public TXAudioEffectManager.TXVoiceChangerType getVoiceChangerType() {
        return voiceChangerType;
    }

    public String getCrackName() {
        return crackName;
    }

    public int getIconName() {
        return iconName;
    }
}
