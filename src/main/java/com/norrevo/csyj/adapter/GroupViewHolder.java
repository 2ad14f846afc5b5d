/*
 * Caches the header label view of one group row in the contact list.
 */
package com.norrevo.csyj.adapter;

import android.widget.TextView;

class GroupViewHolder {
    TextView charText;

    final ContactExpandableAdapter adapter;

    GroupViewHolder(ContactExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
