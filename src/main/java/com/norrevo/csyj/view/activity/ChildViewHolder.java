/*
 * Caches the three views of one website account row so a recycled row view does not need new
 * lookups.
 */
package com.norrevo.csyj.view.activity;

import android.widget.TextView;

import com.ex.widget.stuff.BootstrapButton;

class ChildViewHolder {
	TextView numberView;
	TextView passwordView;
	BootstrapButton configButton;
}
