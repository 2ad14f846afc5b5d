/*
 * List adapter for the colleague rows of UpdateCorporateInformation. Each row shows a head image,
 * nick name and mobile number, plus a delete icon that asks the activity to remove that colleague.
 * Row views are found by index into the array from getViewIds, so populate and getViewIds must
 * stay in step.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.UserColleague;
import com.example.zhihuangtongerqi.R;

class ColleagueAdapter extends ViewHolderListAdapter<UserColleague> {
    final UpdateCorporateInformation activity;

    ColleagueAdapter(final UpdateCorporateInformation activity, Activity context, int layoutId){
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void populate(int i, UserColleague userColleague) {
        UserColleague colleague = getItem(i);
        if(TextUtils.isEmpty(colleague.getColleague_head_image_url())){
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130837911", findImageView(0));
        }else{
            AppContext.getInstance().getImageLoader().displayImage(colleague.getColleague_head_image_url(), findImageView(0));
        }
        setText2(1, colleague.getColleague_nick_name());
        setText2(2, colleague.getColleague_mobile());
        // A new delete listener is attached on every populate, so a reused row always deletes the
        // colleague it currently shows.
        findImageView(3)
                .setOnClickListener(new ColleagueDeleteClickListener(this, colleague));
    }

    @Override
    protected int[] getViewIds() {
        // The order must match the indexes 0 to 3 used in populate.
        int [] ids = new int[]{
                R.id.up_iv_setting_history_icon, R.id.user_colleague_name,
                R.id.user_colleague_phonenumber, R.id.user_colleague_detele};
        return ids;
    }

    @Override
    public boolean isReusable() {
        return true;
    }
}
