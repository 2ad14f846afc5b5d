/*
 * Edits a car's text remark. The screen is prefilled with the current remark from the intent. The
 * title bar's right button either closes the screen when nothing changed or sends the new text to
 * "/car/remark" with the car and transmit ids, where RemarkAddCallback handles the reply.
 */
package com.norrevo.csyj.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CarRemark extends BaseActivity{
    EditText remarkInput;
    String carId;
    String transmitId;
    String content;

    private void submitRemark() throws UnsupportedEncodingException {
        // The text is URL-encoded as UTF-8 so spaces and non-ASCII characters survive being merged
        // into the URL.
        String url = AppUtils.mergeTemplate("/car/remark", new String[]{"car_id", "transmit_id", "remark"}, new String[]{carId, transmitId, URLEncoder.encode(remarkInput.getText().toString(), "utf-8")});
        ApiRequest request = new ApiRequest(1, url, null, new RemarkAddCallback(this, this));

        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initViews2() {
        getTitleBar().setLeftText("返回").setTitle("编辑备注").setRightText("完成").setVisibility(View.VISIBLE);
        setContentLayout(R.layout.activity_carremark);

        remarkInput = (EditText) findViewById(R.id.remark_input);
        carId = getIntent().getStringExtra("carid");
        transmitId = getIntent().getStringExtra("transmitid");
        content = getIntent().getStringExtra("content");
        useContentWrapper = false;
    }


    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(content))
            remarkInput.setText(content);
    }

    @Override
    public void rightClick(View v) {
        super.rightClick(v);

        // Example: opened with "abc" and left as "abc", the screen just closes; changed to "abcd",
        // the remark is submitted. The "content" extra must be present, since it is compared
        // directly.
        if (content.equals(remarkInput.getText().toString())) {
            finish();
        } else{
            try {
                submitRemark();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
