/*
 * Click listener that dismisses the popup window it was built with.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {

    final CarDetailFragment owner;
    /**
     * The popup closed by each click on the view this listener is set on.
     */
    final PopupWindow window;

    PopupDismissListener(CarDetailFragment carDetailFragment, PopupWindow popupWindow) {
        this.owner = carDetailFragment;
        this.window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
