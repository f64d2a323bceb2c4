package com.dalverix.common.app;

/**
 * CommonBaseDialog calls getLayoutRes, then initView, initListener and initData.
 */
public interface IBaseUiOperation {
    int getLayoutRes();

    void initData();

    void initListener();

    void initView();
}
