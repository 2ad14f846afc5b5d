/*
 * Shows contacts grouped under header titles in an expandable list and lets the user tick contacts
 * on and off. setContacts and addGroupTitles fill two parallel lists, which getGroupCount and
 * getChildrenCount read by the same index, so titles must be added in the order of the non-empty
 * groups. A click on a row or its check icon flips the contact's state between 0 and 1 and keeps
 * selectedContacts in step. It then redraws the list and rebuilds an avatar strip in the hosting
 * activity through updateBottomAvatars.
 */
package com.norrevo.csyj.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.util.ArrayList;

public class ContactListAdapter extends BaseExpandableListAdapter implements
		View.OnClickListener {

	/**
	 * Non-empty contact groups, indexed like groupTitles.
	 */
	ArrayList<ArrayList<ContactInfo>> contactGroups = new ArrayList<ArrayList<ContactInfo>>();

	/**
	 * Contacts whose state is 1, in the order they were ticked; exposed by getSelectedContacts.
	 */
	ArrayList<ContactInfo> selectedContacts = new ArrayList<ContactInfo>();

	ArrayList<String> groupTitles = new ArrayList<String>();
	LayoutInflater inflater;

	public ArrayList<String> getGroupTitles() {
		return groupTitles;
	}

	public ContactListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends rather than replaces. Empty groups are skipped, and each kept contact is reset to
	 * state 0. With input [[A,B],[],[C]], two groups are stored, so exactly two titles must be
	 * supplied.
	 */
	public void setContacts(ArrayList<ArrayList<ContactInfo>> contacts) {
		for (int i = 0; i < contacts.size(); i++) {
			ArrayList<ContactInfo> tempList = contacts.get(i);
			if (tempList.size() == 0) {
				continue;
			}
			for (int j = 0; j < tempList.size(); j++) {
				tempList.get(j).setState(0);
			}
			contactGroups.add(tempList);
		}
	}

	public ArrayList<ContactInfo> getSelectedContacts() {
		return selectedContacts;
	}

	public void addGroupTitles(ArrayList<String> groupTitles) {
		this.groupTitles.addAll(groupTitles);
	}

	/**
	 * Needs the inflater's context to be an Activity whose layout holds the bottom strip. The
	 * strip is rebuilt from scratch with up to four avatars, each inserted at index 0. Ticking
	 * A,B,C,D,E therefore shows D,C,B,A, followed by a count view reading 5 for all selected
	 * contacts.
	 */
	public void updateBottomAvatars() {
		LinearLayout bottomLayout = (LinearLayout) ((Activity) inflater
				.getContext())
				.findViewById(R.id.createcircle_bottomlayout_);
		bottomLayout.removeAllViews();
		for (int i = 0; i < selectedContacts.size(); i++) {
			ContactInfo contact = selectedContacts.get(i);
			if (i < 4) {
				bottomLayout.addView(
						createAvatarView(inflater.getContext(), contact), 0);
			}
		}
		bottomLayout.addView(createCountView(inflater.getContext(),
				String.valueOf(selectedContacts.size())));
	}

	public Object getChild(int groupPosition, int childPosition) {
		return contactGroups.get(groupPosition).get(childPosition);
	}

	/**
	 * Ids are not used: both id methods return 0, and hasStableIds is false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ContactViewHolder3 holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_contact, parent, false);
			holder = new ContactViewHolder3(this);
			holder.management = (LinearLayout) convertView
					.findViewById(R.id.management);
			holder.name = (TextView) convertView
					.findViewById(R.id.content);
			holder.mutualInfo = (TextView) convertView.findViewById(R.id.content2);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.createcircle_check_img);
			holder.avatar = (ImageView) convertView.findViewById(R.id.leftImg);
			holder.yiduIcon = (ImageView) convertView.findViewById(R.id.yidu);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.ic_root);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder3) convertView.getTag();
		}
		
		// These layout changes run on every bind: the name is centred vertically and its ALIGN_TOP
		// rule is cleared (a value of 0 removes it), with the mutual-friends line hidden.
		holder.mutualInfo.setVisibility(View.GONE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.name.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_TOP,0);
		holder.name.setLayoutParams(lp);
		holder.name.setTextColor(Color.parseColor("#4a6396"));
		
		ContactInfo info = contactGroups.get(groupPosition).get(childPosition);
		
		holder.mutualInfo.setText("共同朋友" + info.getMutual_friend_volume() +"人,强关系" + info.getDirect_volume() + "人,弱关系" + info.getBis_volume() + "人");
		
		holder.checkIcon.setVisibility(View.VISIBLE);
		// State 0 draws an empty box; any other state draws a ticked box.
		if (info.getState() == 0) {
			holder.checkIcon.setImageResource(R.drawable.a_check_box_no_selected);
		} else {
			holder.checkIcon.setImageResource(R.drawable.a_check_box_selected);
		}
		// Both the check icon and the whole row carry the contact as tag and send clicks to
		// onClick, which tells them apart by view id.
		holder.checkIcon.setOnClickListener(this);
		holder.checkIcon.setTag(info);
		
		holder.root.setOnClickListener(this);
		holder.root.setTag(info);

		holder.name.setText(info.getFriend_name());

		holder.management.setVisibility(View.GONE);
		
		// set image
		if (TextUtils.isEmpty(info.getHead_portrait_image_url())) {
			String uri = "drawable://2130838422";
			AppContext.getInstance().getImageLoader().displayImage(uri, holder.avatar);
		} else {
			AppContext.getInstance().getImageLoader()
					.displayImage(info.getHead_portrait_image_url(), holder.avatar);
		}

		// "direct" and "bis" choose between two badge drawables; other values hide the badge.
		if (info.getReleationship().equals("direct")) {
			holder.yiduIcon.setVisibility(View.VISIBLE);
			holder.yiduIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
		} else if (info.getReleationship().equals("bis")) {
			holder.yiduIcon.setVisibility(View.VISIBLE);
			holder.yiduIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
		} else {
			holder.yiduIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return contactGroups.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	public int getGroupCount() {
		return groupTitles.size();
	}

	public long getGroupId(int groupPosition) {
		return 0;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ContactGroupViewHolder holder = null;
		if (convertView == null) {
			holder = new ContactGroupViewHolder(this); 
			convertView = inflater.inflate(R.layout.item_contact_two, parent, false);
			holder.letter = (TextView) convertView.findViewById(R.id.item_char);
			convertView.setTag(holder);
		} else {
			holder = (ContactGroupViewHolder) convertView.getTag();
		}

		// The title is read from groupTitles at the same index that getChild uses for
		// contactGroups.
		holder.letter.setText(groupTitles.get(groupPosition));
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returns false, so selection goes through the click listeners set in getChildView.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@TargetApi(16)
	private FrameLayout createAvatarView(Context activity,
			ContactInfo contactInfo) {
		FrameLayout avatarParentLayout = new FrameLayout(activity);
		NetworkImageView avatarImage = new NetworkImageView(activity);
		avatarImage.setScaleType(ImageView.ScaleType.FIT_XY);
		if (TextUtils.isEmpty(contactInfo.getHead_portrait_image_url())) {
			String uri = "drawable://2130838422";
			AppContext.getInstance().getImageLoader().displayImage(uri, avatarImage);
		} else {
			AppContext
					.getInstance()
					.getImageLoader()
					.displayImage(contactInfo.getHead_portrait_image_url(), avatarImage);
		}
		// LinearLayout params are used because the view is added to the bottom LinearLayout: 44 dp
		// square with a 14 dp gap to the right.
		LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(
				AppUtils.dpToPx(activity, 44),
				AppUtils.dpToPx(activity, 44));
		lpImage.rightMargin = AppUtils.dpToPx(activity, 14);
		avatarParentLayout.setLayoutParams(lpImage);
		// -1 is MATCH_PARENT, so the image fills the frame.
		avatarParentLayout.addView(avatarImage, -1, -1);
		return avatarParentLayout;
	}

	@TargetApi(16)
	@SuppressWarnings("deprecation")
	private TextView createCountView(Context activity, String count) {
		TextView countView = new TextView(activity);
		// View.setBackground needs API 16, hence the TargetApi annotation.
		countView.setBackground(activity.getResources().getDrawable(
				R.drawable.b_select_friend_display));
		countView.setGravity(Gravity.CENTER);
		countView.setText(count);
		countView.setTextColor(Color.parseColor("#007aff"));
		// Plain setTextSize takes scaled pixels, so this is 21 sp.
		countView.setTextSize(21);
		countView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(
				activity, 44), AppUtils.dpToPx(activity, 44)));
		return countView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Toggles the tapped contact. State 0 becomes 1 and the contact is added once; any other
		// state becomes 0 and the contact is removed. The list then redraws the tick, and the
		// strip is rebuilt.
		case R.id.createcircle_check_img: {
			ContactInfo info = (ContactInfo) view.getTag();
			if (info.getState() == 0) {
				info.setState(1);
				if (!selectedContacts.contains(info)) {
					selectedContacts.add(info);
				}
			} else {
				info.setState(0);
				if (selectedContacts.contains(info)) {
					selectedContacts.remove(info);
				}
			}
			notifyDataSetChanged();
			updateBottomAvatars();
			break;
		}
		// Same toggle as the check icon, so tapping anywhere on the row changes selection.
		case R.id.ic_root: {
			ContactInfo info = (ContactInfo) view.getTag();
			if (info.getState() == 0) {
				info.setState(1);
				if (!selectedContacts.contains(info)) {
					selectedContacts.add(info);
				}
			} else {
				info.setState(0);
				if (selectedContacts.contains(info)) {
					selectedContacts.remove(info);
				}
			}

			notifyDataSetChanged();
			updateBottomAvatars();
			break;
		}
		default:
			break;
		}
	}
}
