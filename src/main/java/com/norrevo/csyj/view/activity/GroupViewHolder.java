/*
 * Caches a website group header's name label and arrow icon for reuse.
 */
package com.norrevo.csyj.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	TextView nameView;
	ImageView arrowView;
}
