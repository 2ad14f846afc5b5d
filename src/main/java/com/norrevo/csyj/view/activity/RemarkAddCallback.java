/*
 * After the base onObjectParsed runs, shows a toast, returns RESULT_OK with the remark text in the
 * "content" extra and closes the CarRemark screen.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.BaseJsonListener;

class RemarkAddCallback extends BaseJsonListener<Object> {
    final CarRemark remark;

    RemarkAddCallback(CarRemark carremark, Context context) {
        super(context);
        remark = carremark;
    }

    @Override
    public void onObjectParsed(Object obj) {
        super.onObjectParsed(obj);
        remark.showToast("\u6DFB\u52A0\u5907\u6CE8\u6210\u529F\uFF01");
        Intent intent = new Intent();
        // Text is read from remarkInput when the response arrives, not when the request was sent.
        intent.putExtra("content", remark.remarkInput.getText().toString());
        remark.setResult(Activity.RESULT_OK, intent);
        remark.finish();
    }
}
