/*
 * Holds the letter TextView of one contact group header row.
 */
package com.norrevo.csyj.adapter;

import android.widget.TextView;

class ContactGroupViewHolder {
	final ContactListAdapter adapter;
	TextView letter;

	ContactGroupViewHolder(ContactListAdapter adapter) {
		this.adapter = adapter;
	}
}
