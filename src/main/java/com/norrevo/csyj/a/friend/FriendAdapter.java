/*
 * Builds friend rows with a head image and a relationship-state image. Rows are reused through a
 * holder kept as the row tag, and each image goes to the inherited bindProperty together with a
 * getter name.
 */
package com.norrevo.csyj.a.friend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrevo.csyj.adapter.BindType;
import com.norrevo.csyj.adapter.ImageBindAdapter;
import com.example.zhihuangtongerqi.R;

/**
 * 好友列表
 */
public class FriendAdapter extends ImageBindAdapter {

	public FriendAdapter(Context context, Class bindClass) {
		super(context, bindClass);

	}

	@Override
	public void bindValue(BindType type, View view, String value) {
		super.bindValue(type, view, value);
		if (type == BindType.STATE) {
			view.getId();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_cardetail_common_friend, parent, false);
			holder = new FriendViewHolder(this);
			
			holder.rootView = convertView;
			holder.headImage = (ImageView) convertView.findViewById(R.id.left_layout_img);
			holder.stateImage = (ImageView) convertView.findViewById(R.id.iccf_img_state);
			
			// The BindType tags are set only when a row is inflated, since recycled rows keep
			// their views and tags.
			holder.headImage.setTag(BindType.IMG);
			holder.stateImage.setTag(BindType.STATE);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		// Getter names are plain strings, so the compiler doesn't check them against the bound
		// class.
		bindProperty("getHead_portrait_image_url", holder.headImage, position);
		bindProperty("getReleationship", holder.stateImage, position);
		
		return convertView;
	}

}
