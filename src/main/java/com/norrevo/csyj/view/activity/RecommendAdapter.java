/*
 * Adapts a list of recommendation models into two row layouts. Rows whose relationship is "direct"
 * use a one-avatar layout showing the friend's phone number; all other rows use a two-avatar
 * layout. getView inflates a layout and stores a view holder as its tag only when no recycled row
 * is given, then fills the holder from the model at that position. Missing photos fall back to a
 * placeholder drawable, and missing counts fall back to zero.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseListAdapter;
import com.norrevo.csyj.entity.modle.Modle_Register_Recommend_Secondary;
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.example.zhihuangtongerqi.R;

class RecommendAdapter extends
		BaseListAdapter<Modle_Register_Recommend_Secondary> {

	
	 final RegisterRecommend outerActivity;
	RecommendAdapter(RegisterRecommend registerRecommend,
			Context ctx) {
		super(ctx);
		this.outerActivity= registerRecommend;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of values getItemViewType returns (0 and 1), so the list recycles
		// rows only between items of the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		// A relationship of "direct" maps to type 0 and anything else to type 1; a null
		// relationship throws NullPointerException.
		return items.get(position).getReleationship().equals("direct") ? 0 : 1;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RecommendDirectViewHolder recommendDirectViewHolder = null;

		RecommendSecondaryViewHolder recommendSecondaryViewHolder = null;

		Modle_Register_Recommend_Secondary modle = items.get(position);

		// A recycled convertView always carries the holder type that matches this position's view
		// type, because the list only hands back rows of the same type. That is what makes the
		// later getTag casts hold.
		if (convertView == null) {

			if (getItemViewType(position) == 0) {
				// 好友

				recommendDirectViewHolder = new RecommendDirectViewHolder(this);
				convertView = inflater.inflate(
						R.layout.item_register_recommend_one, null);

				recommendDirectViewHolder.nameText = (TextView) convertView
						.findViewById(R.id.rr_img_conten1dependencies_text);

				recommendDirectViewHolder.avatarView = (RoundAngleImageView) convertView
						.findViewById(R.id.rr_img_conten1dependencies_photo);
				recommendDirectViewHolder.carCountText = (TextView) convertView
						.findViewById(R.id.rr_content1_text);
				convertView.setTag(recommendDirectViewHolder);

			} else {
				// 他人
				recommendSecondaryViewHolder = new RecommendSecondaryViewHolder(
						this);
				convertView = inflater.inflate(
						R.layout.item_register_recommend_two, null);

				recommendSecondaryViewHolder.avatarView1 = (RoundAngleImageView) convertView
						.findViewById(R.id.rr_img_conten2dependencies_photo1);
				recommendSecondaryViewHolder.avatarView2 = (RoundAngleImageView) convertView
						.findViewById(R.id.rr_img_conten2dependencies_photo2);
				recommendSecondaryViewHolder.carCountText = (TextView) convertView
						.findViewById(R.id.rr_content2_text);

				convertView.setTag(recommendSecondaryViewHolder);

			}

		} else {

			if (getItemViewType(position) == 0) {
				recommendDirectViewHolder = (RecommendDirectViewHolder) convertView
						.getTag();

			} else {
				recommendSecondaryViewHolder = (RecommendSecondaryViewHolder) convertView
						.getTag();
			}

		}
		if (getItemViewType(position) == 0) {
			
			
			
			recommendDirectViewHolder.nameText.setText(modle
					.getFriendPhoneNumber());

			if (TextUtils.isEmpty(modle.getFriendPhoto())) {
				AppContext
						.getInstance()
						.getImageLoader()
						.displayImage("drawable://"
								+ R.drawable.zwt_navh,
								recommendDirectViewHolder.avatarView);	
			
			}else {
				AppContext
					.getInstance()
					.getImageLoader()
					.displayImage(modle.getFriendPhoto(),
							recommendDirectViewHolder.avatarView);
			
			}

			// Counts arrive as strings. An empty or null value means 0, and a non-numeric value
			// throws NumberFormatException. For example, "3" gives the label "3 辆车   好友".
			int carCount = 0;
			if (!TextUtils.isEmpty(modle.getFriendCarCount())) {
				carCount = Integer.valueOf(modle.getFriendCarCount());
			}

			int fridendCount = 0;
			if (!TextUtils.isEmpty(modle.getFriendCount())) {
				fridendCount = Integer.valueOf(modle.getFriendCount());
			}

			recommendDirectViewHolder.carCountText.setText(carCount
					+ " 辆车   好友");

		} else {

			int carCount = 0;
			if (!TextUtils.isEmpty(modle.getFriendCarCount())) {
				carCount = Integer.valueOf(modle.getFriendCarCount());
			}

			int fridendCount = 0;
			if (!TextUtils.isEmpty(modle.getFriendCount())) {
				fridendCount = Integer.valueOf(modle.getFriendCount());
			}
			recommendSecondaryViewHolder.carCountText
					.setText(carCount + " 辆车   肯能认识的人");

			
			
			
			// Placeholder shown when the friend's photo is empty.
			if (TextUtils.isEmpty(modle.getFriendPhoto())) {
				AppContext
						.getInstance()
						.getImageLoader()
						.displayImage("drawable://"
								+ R.drawable.zwt_navh,
								recommendSecondaryViewHolder.avatarView1);
				
			}else {
			
			AppContext
					.getInstance()
					.getImageLoader()
					.displayImage(modle.getMutualFriendPhoto(),
							recommendSecondaryViewHolder.avatarView1);}
			
			
			
			// Placeholder shown when the mutual friend's photo is empty.
			if (TextUtils.isEmpty(modle.getMutualFriendPhoto())) {
				AppContext
						.getInstance()
						.getImageLoader()
						.displayImage("drawable://"
								+ R.drawable.zwt_navh,
								recommendSecondaryViewHolder.avatarView2);
				
			}else {
				AppContext
					.getInstance()
					.getImageLoader()
					.displayImage(modle.getFriendPhoto(),
							recommendSecondaryViewHolder.avatarView2);
			
			}
			
			

		}

		return convertView;

	}

}
