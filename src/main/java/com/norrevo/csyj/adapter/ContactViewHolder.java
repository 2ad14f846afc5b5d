/*
 * Holds the views of one ContactGridAdapter cell so getView looks them up once per inflated view
 * and reuses them when the cell is recycled.
 */
package com.norrevo.csyj.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.view.view.RoundAngleImageView;

class ContactViewHolder {
    final ContactGridAdapter adapter;
    
    RoundAngleImageView headImage;
    ImageView removeIcon;
    TextView nameText;
    FrameLayout addRemoveFrame;
    
    ContactViewHolder(ContactGridAdapter adapter) {
        this.adapter = adapter;
    }
}
