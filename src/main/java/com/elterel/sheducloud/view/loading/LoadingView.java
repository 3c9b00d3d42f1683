/*
 * Callbacks a screen implements to switch between its loading, loaded, empty and error displays.
 */
package com.elterel.sheducloud.view.loading;

/**
 * 加载状态的显示
 */
public interface LoadingView {
    void ShowLoading();

    void HideLoading();

    void ShowLoadSuccess();

    void ShowLoadingEmpty();

    void ShowLoadingError();
}
