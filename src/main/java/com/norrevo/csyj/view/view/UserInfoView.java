/*
 * RelativeLayout that, once its XML children are inflated, finds seven child views by id and keeps
 * them in private fields. The constructors only pass through to RelativeLayout, so the fields stay
 * null until onFinishInflate runs. A field also stays null if the inflated layout has no view with
 * its id. None of the fields is read within this class.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

public class UserInfoView extends RelativeLayout
{
    //用户头像
    private RoundAngleImageView headImage;
    //用户名称
    private TextView nameText;
    //商家名称
    private TextView merchantNameText;
    //商家地址
    private TextView merchantAddressText;
    private TextView phoneText;
    private TextView praiseCountText;
    private TextView relationshipLabel;

    public UserInfoView(Context context)
    {
        super(context);
    }

    public UserInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate()
    {
        // The view with this id must be a RoundAngleImageView, or the cast throws
        // ClassCastException here.
        headImage = (RoundAngleImageView) findViewById(R.id.user_head_image);
        nameText = (TextView) findViewById(R.id.user_name_tv);
        merchantNameText = (TextView)findViewById(R.id.user_merchant_name_tv);
        merchantAddressText = (TextView)findViewById(R.id.user_merchant_address_tv);
        phoneText = (TextView) findViewById(R.id.user_phone_num_tv);
        praiseCountText = (TextView)findViewById(R.id.user_praise_count);
        relationshipLabel =(TextView)findViewById(R.id.releationship_label);
        // The parent hook runs only after all seven lookups are done.
        super.onFinishInflate();
    }
}
