/*
 * Applies broadcast edits to PublishCarFragment's pictures. The publishcartag extra selects delete
 * or replace, publishcarpics gives the picture index (-1 when absent), and for a replace
 * publishcarpicpath gives the new file. Any other tag is ignored.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PicChangeReceiver extends BroadcastReceiver {

    final PublishCarFragment fragment;

    PicChangeReceiver(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int picNumber = intent.getIntExtra("publishcarpics", -1);
        if (intent.getStringExtra("publishcartag").equals("publishcardelete")) {
            fragment.removePicture(picNumber);
        } else if (intent.getStringExtra("publishcartag")
                .equals("publishcarreplace")) {
            String picPath = intent.getStringExtra("publishcarpicpath");
            fragment.replacePicture(picNumber, picPath);
        }
    }

}
