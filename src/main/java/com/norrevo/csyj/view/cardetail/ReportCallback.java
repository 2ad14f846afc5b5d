/*
 * On a successful report, shows a success toast and adds one to the count shown in the report
 * layout's third child.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 举报监听器
 */
class ReportCallback extends BaseJsonListener {

    final CarDetailFragment owner;

    ReportCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @Override
    public void onDataString(String dataStr) {
        Toast.makeText(owner.getActivity(), "举报成功", Toast.LENGTH_SHORT).show();
        // The text is trimmed and parsed as an integer, e.g. " 7" becomes 8 and is written back as
        // " 8"; non-numeric text throws NumberFormatException.
        int num = Integer.valueOf(((TextView) owner.reportLayout
                .getChildAt(2)).getText().toString().trim()).intValue()
                + 1;
        ((TextView) owner.reportLayout.getChildAt(2)).setText(" " + num);
    }
}
