/*
 * Plain stand-in for com.tencent.liteav.audio.TXAudioEffectManager of Tencent's LiteAV / TRTC SDK,
 * which needs its native libraries. The code only names the nested voice changer type (as a bean
 * field), so that type is all there is here; no audio effect is applied.
 */
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    /**
     * Voice changer type. The code only stores and returns values of this type and names none.
     */
    public enum TXVoiceChangerType {
    }
}
