/*
 * Holds one category row's text and icon views so recycled rows skip the lookups.
 */
package com.norrevo.csyj.a.choose;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseViewHolder {
	final  CategoryChooseAdapter adapter;
	ChooseViewHolder(CategoryChooseAdapter adapter){
		this.adapter = adapter;
	}
	TextView textView;
	ImageView icon;
}
