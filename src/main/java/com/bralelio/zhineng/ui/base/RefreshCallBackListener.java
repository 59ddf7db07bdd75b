/*
 * One-method callback passing an int position to refreshData.
 */
package com.bralelio.zhineng.ui.base;

/**
 * Fragment刷新
 */
public interface RefreshCallBackListener {
    void refreshData(int position);
}
