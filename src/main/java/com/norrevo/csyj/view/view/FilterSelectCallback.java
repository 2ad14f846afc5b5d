package com.norrevo.csyj.view.view;

import android.view.View;

/**
 * <p>
 * 文件描述：按钮列表选中回调监听
 */
public abstract class FilterSelectCallback {

    /**
     * 选中按钮时的回调函数
     *
     * @param selectedButton 选中的Button
     * @param row            所在Button的行
     * @param colum          所在Button的列
     */
    public void onSelect(View selectedButton, int row, int colum) {
    }

    /**
     * 选中按钮时的回调，附带按钮的总行数和总列数
     *
     * @param selectedButton 选中的Button
     * @param rowCount       Button总行数
     * @param columnCount    Button总列数
     * @param row            所在Button的行
     * @param colum          所在Button的列
     */
    public void onRangeSelect(View selectedButton, int rowCount, int columnCount, int row, int colum) {
    }
}
