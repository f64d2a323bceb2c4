/*
 * Keeps a "recommend call" count in memory and in SPUtils storage under one key. The constructor
 * loads the stored value, with 0 when none is stored. saveNum and reduceNum update the field and
 * write it back at once, so a fresh instance reads the latest value.
 */
package com.melvitra.www.ui.fragment.main.dating;

import com.blankj.utilcode.util.SPUtils;

public class RecommendSayHelloManager {

    private static RecommendSayHelloManager instance;

    private static final String SP_RECOMMEND_CALL_NUMBER = "recommend_call_number";
    private int callNumber = 0;

    public RecommendSayHelloManager() {
        callNumber = SPUtils.getInstance().getInt(SP_RECOMMEND_CALL_NUMBER, 0);
    }

    /**
     * Each call builds a new instance that reloads the stored count, replacing the previous static
     * reference.
     */
    public static RecommendSayHelloManager getInstance() {
        instance = new RecommendSayHelloManager();
        return instance;
    }

    public void saveNum(int callNum){
        callNumber = callNum;
        SPUtils.getInstance().put(SP_RECOMMEND_CALL_NUMBER, callNum);
    }

    public void reduceNum(){
        // Decrements and persists in one step, for example 3 becomes 2 both in memory and in
        // storage.
        callNumber--;
        SPUtils.getInstance().put(SP_RECOMMEND_CALL_NUMBER, callNumber);
    }

    public int getCallNum() {
        return callNumber;
    }
}
