/*
 * Fills a grouped colleague list in which each group header shows a string and each child row
 * shows one colleague's avatar, nickname and mutual-friend count. GroupedListAdapter inflates the
 * two layouts, and the index passed to findChildView or findGroupTextView is a position in the
 * getChildIds or getGroupIds array.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.GroupedListAdapter;
import com.norrevo.csyj.entity.set.Colleague;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

public class ColleagueListAdapter extends GroupedListAdapter<String, Colleague>
{
    public ColleagueListAdapter(Context context)
    {
        super(context,
              R.layout.item_group_mycolleaguelist, R.layout.item_child_mycolleaguelist);
    }
    
    @Override
    public void fillChild(Colleague item, int groupPosition, int childPosition)
    {
        // An empty avatar URL falls back to a drawable resource URI that the image loader resolves
        // locally.
        if(TextUtils.isEmpty(item.getColleague_head_image_url())) {
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", findChildView(0, NetworkImageView.class));
        }
        else {
            AppContext.getInstance().getImageLoader().displayImage(item.getColleague_head_image_url(), findChildView(0, NetworkImageView.class));
        }
        
        findChildTextView(1).setText(item.getColleague_nick_name());
        findChildTextView(2).setText(item.getMutual_friend_volume()+"个共同好友");
        findChildItem(3).setVisibility(View.GONE);
        // The divider at child index 3 is hidden only on the last child of a group; for example,
        // with 4 children, position 3 hides it and positions 0 to 2 show it.
        if(childPosition == (getChildrenCount(groupPosition) - 1))
        {
            findChildItem(3).setVisibility(View.GONE);
        }
        else {
            findChildItem(3).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillGroup(String item, int groupPosition)
    {
        findGroupTextView(0).setText(item);
    }

    @Override
    public int[] getGroupIds()
    {
        return new int[]{R.id.igm_text_grouptext};
    }

    @Override
    public int[] getChildIds()
    {
        // The order here fixes the indices used in fillChild: 0 photo, 1 name, 2 mutual-friend
        // text, 3 bottom line.
        return new int[]{R.id.icm_img_photo, R.id.icm_text_name, R.id.icm_text_mutualfraiend, R.id.icm_frame_bottomline};
    }
}
