/*
 * Lists colleague requests waiting for verification by reusing the colleague child row layout. The
 * mutual-friend text view shows a fixed pending label, and view indices follow getViewIds.
 */
package com.norrevo.csyj.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.set.ColleagueWaitVerification;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

public class ColleagueVerificationAdapter extends ViewHolderListAdapter<ColleagueWaitVerification>
{
    public ColleagueVerificationAdapter(Activity activity)
    {
        super(activity, R.layout.item_child_mycolleaguelist);
    }

    @Override
    protected void populate(int position, ColleagueWaitVerification item)
    {
        if(TextUtils.isEmpty(item.getUser_head_img())) {
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", findView(0, NetworkImageView.class));
        }
        else if (item.getUser_head_img().equals("null")) {
        	AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", findView(0, NetworkImageView.class));
		}
        else {
            AppContext.getInstance().getImageLoader().displayImage(item.getUser_head_img(), findView(0, NetworkImageView.class));
        }
        
        findTextView(1).setText(item.getUser_name());
        findTextView(2).setText("等待验证");
    }
    
    @Override
    protected int[] getViewIds()
    {
        return new int[]{R.id.icm_img_photo, R.id.icm_text_name, R.id.icm_text_mutualfraiend};
    }
}
