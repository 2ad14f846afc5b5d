/*
 * Holds the views of one contact row, filled in directly by ContactListAdapter.getChildView and
 * stored as the row's plain tag.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ContactViewHolder3 {
	final ContactListAdapter adapter;
	LinearLayout management;
	TextView name;
	TextView mutualInfo;
	ImageView checkIcon;
	ImageView avatar;
	ImageView yiduIcon;
	
	RelativeLayout root;
	ContactViewHolder3(ContactListAdapter adapter) {
		this.adapter = adapter;
	}
}
