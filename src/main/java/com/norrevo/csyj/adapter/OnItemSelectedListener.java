/*
 * Called by SingleChoiceClickListener after the adapter has stored and redrawn the new selection.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

public interface OnItemSelectedListener {
    public void onItemSelected(View view, int position);
}
