/*
 * Caches the header label view of one group row in the contact picker.
 */
package com.norrevo.csyj.adapter;

import android.widget.TextView;

class SelectGroupViewHolder {
   TextView charText;
   final ContactSelectAdapter adapter;

   SelectGroupViewHolder(ContactSelectAdapter adapter) {
      this.adapter = adapter;
   }
}
