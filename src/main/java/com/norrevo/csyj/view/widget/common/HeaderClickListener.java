package com.norrevo.csyj.view.widget.common;

import android.view.View;

/**
 * 标题栏按钮事件
 */

public interface HeaderClickListener {
	/** 左键*/
	public void leftClick(View view);
	/** 右键*/
	public void rightClick(View view);
	/** 内容*/
	public void contreClick(View view);
}
