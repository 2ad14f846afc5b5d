/*
 * Updates MyColleague's pending-colleague header from the parsed ColleagueWaitVerificationHead
 * without a progress dialog, then asks the activity to load the colleague list. A count other than
 * "0" shows the header with the newest pending user's image, a fixed title and the count, and
 * makes a tap open the wait-verification screen. A count of "0" hides the header.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.set.ColleagueWaitVerificationHead;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

class WaitVerificationCallback extends BaseJsonListener<ColleagueWaitVerificationHead>
{

    final MyColleague myColleagueActivity;

    WaitVerificationCallback(MyColleague mycolleague, Context context)
    {
        super(context);
        myColleagueActivity = mycolleague;
    }

    public void bindWaitVerification(ColleagueWaitVerificationHead colleaguewaitverificationhead)
    {
        super.onObjectParsed(colleaguewaitverificationhead);
        // The count is compared as a string, so only the exact text "0" hides the header; values
        // like "00" or "" show it.
        if (!colleaguewaitverificationhead.getCof_colleague_todo().equals("0"))
        {
            myColleagueActivity.headerView.setVisibility(View.VISIBLE);
            // Resets the padding to zero, undoing any negative top padding set by the hide branch.
            myColleagueActivity.headerView.setPadding(0, 0, 0, 0);
            NetworkImageView networkimageview = (NetworkImageView)myColleagueActivity.headerView.findViewById(R.id.icm_img_photo);
            // An empty image value and the literal string "null" both fall back to the same fixed
            // drawable URI. Any other value is loaded as given.
            if (TextUtils.isEmpty(colleaguewaitverificationhead.getNewest_pending().getUser_head_img()))
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", networkimageview);
            else
            if (!colleaguewaitverificationhead.getNewest_pending().getUser_head_img().equals("null"))
                AppContext.getInstance().getImageLoader().displayImage(colleaguewaitverificationhead.getNewest_pending().getUser_head_img(), networkimageview);
            else
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", networkimageview);
            // These two TextViews are looked up on the activity, not on headerView as the photo
            // view is.
            TextView textview = (TextView)myColleagueActivity.findViewById(R.id.icm_text_mutualfraiend);
            ((TextView)myColleagueActivity.findViewById(R.id.icm_text_name)).setText("\u65B0\u540C\u4E8B");
            // For example, a count of "3" becomes "3" followed by the fixed suffix.
            textview.setText((new StringBuilder(String.valueOf(colleaguewaitverificationhead.getCof_colleague_todo()))).append("\u4F4D\u7B49\u5F85\u9A8C\u8BC1").toString());
            myColleagueActivity.headerView.setOnClickListener(new WaitVerificationClickListener(this));
        } else
        {
            // hide the header by pushing it above the list
            if (myColleagueActivity.headerView.getPaddingTop() >= 0)
                myColleagueActivity.headerView.setPadding(0, -myColleagueActivity.headerView.getHeight(), 0, 0);
            myColleagueActivity.headerView.setVisibility(View.GONE);
        }
        // Runs on both branches, so the colleague list is requested only after the header has been
        // updated.
        myColleagueActivity.requestColleagueList();
    }

    @Override
    public void onObjectParsed(ColleagueWaitVerificationHead result)
    {
        bindWaitVerification(result);
    }

    @Override
    public boolean shouldShowDialog()
    {
        return false;
    }
}
