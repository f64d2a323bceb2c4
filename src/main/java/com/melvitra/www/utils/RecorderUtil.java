/*
 * Drives one shared Mp3Recorder through static methods. startRecord creates it on first use,
 * points it at a path from ChuYuOlGlobal.FilePath and starts it, stopRecord winds it down and
 * drops it, and delete removes a file by path.
 */
package com.melvitra.www.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.evtarix.mp3recorder.Mp3Recorder;

import java.io.File;

final public class RecorderUtil {

    /**
     * Null until the first startRecord and again after each stopRecord.
     */
    private static Mp3Recorder mp3Recorder;


    /**
     * Returns the output path so the caller can later pass it to delete. A recorder that already
     * exists is reused with the new output file.
     */
    final public static String startRecord() {
        String mAudioFilePath = ChuYuOlGlobal.FilePath.getAudioFilePath();
        if (ObjectUtils.isEmpty(mp3Recorder)) {
            mp3Recorder = new Mp3Recorder();
        }
        mp3Recorder.setOutputFile(mAudioFilePath);
        mp3Recorder.setMaxDuration(60);
        mp3Recorder.start();

        return mAudioFilePath;
    }

    final public static void stopRecord() {
        if (ObjectUtils.isNotEmpty(mp3Recorder)) {
            mp3Recorder.stop(1);
            mp3Recorder.resume();
            mp3Recorder.pause();
            mp3Recorder.reset();
        }

        // Clearing the field makes the next startRecord build a new recorder.
        mp3Recorder = null;
    }

    final public static void delete(String filePath) {
        String filePath_ = FileUtils.getFileByPath(filePath).getAbsolutePath();

        FileUtils.delete(new File(filePath_));
    }
}
