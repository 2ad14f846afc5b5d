/*
 * Lets the user type feedback and submit it. initView finds the text box and the confirm button,
 * and initListener attaches FeedBackSubmitListener to the button. submitFeedback URL-encodes the
 * text, builds the feedback URL and sends it with FeedBackSubmitCallback.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.view.view.RoundAngleTextView;
import com.ex.widget.stuff.BootstrapEditText;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends BaseActivity{

    RoundAngleTextView confirmButton;
    private BootstrapEditText contentInput;



    /**
     * Package-visible, so other classes in this package can call it.
     */
    final void submitFeedback(){
        Map<String,Object> parameter = new HashMap<String, Object>();
        try {
            // The text is percent-encoded as UTF-8 before it reaches the URL builder; if encoding
            // fails, the map has no "content" key and the request still goes out without it.
            parameter.put("content", URLEncoder.encode(contentInput.getText().toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String feedbackUrl = ApiUrlBuilder.buildUrlWithParams("/useraction/feedback", parameter);
        ApiRequest request = new ApiRequest(1, feedbackUrl,null, new FeedBackSubmitCallback(this,this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    @Override
    public void initFlags() {
        // The wrapper flag is set in initFlags here, while EnquiryDetails sets it inside initView.
        useContentWrapper = false;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_feedback);
        createTopBar().setTitleText("意见反馈").showBack(true);
        contentInput = (BootstrapEditText) findViewById(R.id.feedback_content);
        confirmButton = (RoundAngleTextView) findViewById(R.id.wl_roundAngle_comform);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new FeedBackSubmitListener(this));

    }

    @Override
    public void initData() {

    }


}
