/*
 * Handles one choice in the report popup. It closes the popup, then files a report on the current
 * car with reason code 2 and the title and content given at construction; carInfo must already be
 * loaded.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.PopupWindow;

class ReportReason2ClickListener implements View.OnClickListener {

    final CarDetailFragment owner;
    final PopupWindow window;
    final String reportTitle;
    final String reportContent;

    ReportReason2ClickListener(CarDetailFragment carDetailFragment, PopupWindow popupWindow, String s, String s1) {
        this.owner = carDetailFragment;
        this.window = popupWindow;
        this.reportTitle = s;
        this.reportContent = s1;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        owner.inform(
                owner.carInfo.getCar_id(),
                String.valueOf(2), reportTitle, reportContent);
    }
}
