package com.dalverix.common.app;

/**
 * Four hooks matching IBaseUiOperation; getLayoutRes returns a layout resource id.
 */
public interface IBaseFragmentOperation {
    int getLayoutRes();

    void initData();

    void initListener();

    void initView();
}
