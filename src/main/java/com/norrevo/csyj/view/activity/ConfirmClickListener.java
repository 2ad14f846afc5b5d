/*
 * Opens the CarDetailTransmitConfirm screen on click, using the CarDetailTransmit activity both as
 * the Intent's context and to start it.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    ConfirmClickListener(CarDetailTransmit carDetailTransmit) {
        this.transmit = carDetailTransmit;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(transmit, CarDetailTransmitConfirm.class);
        transmit.startActivity(intent);
    }

    final CarDetailTransmit transmit;
}
