/*
 * Expandable list adapter for picking contacts: groups[i] heads the rows in children[i], and each
 * row's checkbox image shows the contact's state (0 unselected, any other value selected). The
 * adapter is itself the click listener. A row tap is forwarded to that row's checkbox, and a
 * checkbox tap toggles the contact's state, updates selectedContacts, redraws the list and
 * rebuilds a bottom strip in the hosting Activity. View tags link the parts: a row's root carries
 * its checkbox, and the checkbox carries its ContactInfo.
 */
package com.norrevo.csyj.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends BaseExpandableListAdapter implements OnClickListener {

    /**
     * 二级列表数据
     */
    ArrayList<ArrayList<ContactInfo>> children = new ArrayList<ArrayList<ContactInfo>>();
    /**
     * 被选中的联系人
     */
    ArrayList<ContactInfo> selectedContacts = new ArrayList<ContactInfo>();
    /**
     * 一级列表数据
     */
    ArrayList<String> groups = new ArrayList<String>();
    LayoutInflater inflater;

    public ContactSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public ArrayList<String> getGroups() {
        return groups;
    }

    /**
     * Notified only after a tap on a row's root, once the checkbox toggle has run; a direct tap on
     * the checkbox does not call it.
     */
    OnItemViewClickListener selectCallback;

    public void setSelectCallback(OnItemViewClickListener cb) {
        selectCallback = cb;
    }

    /**
     * Sets every incoming contact's state to 0, which changes the caller's objects, so rows start
     * unchecked; the lists are appended to, not replaced, and selectedContacts is left as it was.
     */
    public void setChildren(ArrayList<ArrayList<ContactInfo>> children) {
        for (int i = 0; i < children.size(); i++) {
            ArrayList<ContactInfo> list = children.get(i);
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setState(0);
            }
        }
        this.children.addAll(children);
    }

    /**
     * Returns the live list of selected contacts, in the order they were selected.
     */
    public ArrayList<ContactInfo> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * Appends headers, which must stay aligned by index with the entries added through
     * setChildren.
     */
    public void addGroups(ArrayList<String> groups) {
        this.groups.addAll(groups);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ContactSelectViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contact, parent, false);
            holder = new ContactSelectViewHolder(this);
            holder.management = (LinearLayout) convertView.findViewById(R.id.management);
            holder.nameText = (TextView) convertView.findViewById(R.id.content);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.createcircle_check_img);
            holder.avatarImg = (ImageView) convertView.findViewById(R.id.leftImg);
            holder.readIcon = (ImageView) convertView.findViewById(R.id.yidu);
            holder.leftImg = (RoundAngleImageView) convertView.findViewById(R.id.leftImg);
            // Found by R.id.ic_root, the id that onClick uses to recognise a row tap.
            holder.root = (RelativeLayout) convertView.findViewById(R.id.ic_root);
            convertView.setTag(holder);
        } else {
            holder = (ContactSelectViewHolder) convertView.getTag();
        }
        // 第一个是好友，第二个是圈子，第三个是新建我的圈子
        final ContactInfo info = children.get(groupPosition).get(childPosition);
        holder.checkBox.setVisibility(View.VISIBLE);
        // State 0 shows the empty box; any other state shows it checked.
        if (info.getState() == 0) {
            holder.checkBox.setImageResource(R.drawable.a_check_box_no_selected);
        } else {
            holder.checkBox.setImageResource(R.drawable.a_check_box_selected);
        }
        holder.readIcon.setVisibility(View.GONE);
        // The icon stays hidden for circles (type 1) and for an empty relationship; for other
        // types "direct" and "bis" choose the image.
        if (!TextUtils.isEmpty(info.getReleationship())) {
            if (info.getType() == 1) { // 圈子
                holder.readIcon.setVisibility(View.GONE);
            } else { // 好友
                holder.readIcon.setVisibility(View.VISIBLE);
                if (info.getReleationship().equals("direct")) {
                    holder.readIcon.setImageResource(R.drawable.icon_dynamic_yidu);
                } else if (info.getReleationship().equals("bis")) {
                    holder.readIcon.setImageResource(R.drawable.icon_dynamic_erdu);
                }
            }
        }
        // Tags are set again on every bind, so a recycled row's root and checkbox point at the
        // contact now shown.
        holder.checkBox.setOnClickListener(this);
        holder.root.setTag(holder.checkBox);
        holder.root.setOnClickListener(this);
        holder.checkBox.setTag(info);
        // Type 0 shows the friend name; any other type shows the group name.
        holder.nameText.setText(info.getType() == 0 ? info.getFriend_name() : info.getGrou_name());
        holder.management.setVisibility(View.GONE);
        // With no avatar URL, circles (type 1) and everyone else fall back to two different fixed
        // drawable URIs.
        if (TextUtils.isEmpty(info.getHead_portrait_image_url())) {
            if (info.getType() == 1) {
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130837541", holder.leftImg);
            } else {
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", holder.leftImg);
            }
        } else {
            AppContext.getInstance().getImageLoader().displayImage(info.getHead_portrait_image_url(), holder.leftImg);
        }
        // Centres the name vertically and clears ALIGN_TOP, since this row has no subtitle.
        RelativeLayout.LayoutParams menu = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams();
        menu.addRule(RelativeLayout.CENTER_VERTICAL);
        menu.addRule(RelativeLayout.ALIGN_TOP, 0);
        holder.nameText.setTextColor(Color.parseColor("#4a6396"));
        holder.nameText.setLayoutParams(menu);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private ImageView createHeadImage(Context context, ContactInfo contact) {
        NetworkImageView networkImageView = new NetworkImageView(context);
        networkImageView.setScaleType(ScaleType.FIT_XY);
        AppContext.getInstance().getImageLoader().displayImage(contact.getHead_portrait_image_url(), networkImageView);

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.ac_circle_boottom_layout_text_width),
                (int) context.getResources().getDimension(R.dimen.ac_circle_boottom_layout_text_height));
        layout.rightMargin = (int) context.getResources().getDimension(R.dimen.ac_circle_boottom_layout_marginleft);
        networkImageView.setLayoutParams(layout);
        if (TextUtils.isEmpty(contact.getHead_portrait_image_url())) {
            if (contact.getType() == 1) {
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130837541", networkImageView);
            } else {
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", networkImageView);
            }
        } else {
            AppContext.getInstance().getImageLoader().displayImage(contact.getHead_portrait_image_url(), networkImageView);
        }
        return networkImageView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView createNameText(Context context, String redId) {
        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.b_select_friend_display);
        textView.setText(redId);
        textView.setTextColor(Color.parseColor("#007aff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
                R.dimen.ac_circle_boottom_layout_text_size));
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.ac_circle_boottom_layout_text_width),
                (int) context.getResources().getDimension(R.dimen.ac_circle_boottom_layout_text_height));
        textView.setLayoutParams(layout);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * 刷新底部列表
     */
    private void refreshBottomLayout(List<ContactInfo> selectedContacts) {
        // Needs the inflater's context to be the Activity that holds createcircle_bottomlayout_;
        // any other context throws ClassCastException, and a missing layout gives
        // NullPointerException.
        Activity activity = (Activity) inflater.getContext();
        LinearLayout listLayout = (LinearLayout) activity.findViewById(R.id.createcircle_bottomlayout_);
        listLayout.removeAllViews();
        // Only the first four contacts get avatars, each inserted at index 0, so they appear
        // reversed: selecting A, B, C, D, E shows D, C, B, A followed by the count "5".
        for (int i = 0; i < selectedContacts.size(); i++) {
            if (i < 4) {
                listLayout.addView(createHeadImage(inflater.getContext(), selectedContacts.get(i)), 0);
            }
        }
        // Added last, after the avatars, and shows the full selection count even when more than
        // four contacts are selected.
        listLayout.addView(createNameText(inflater.getContext(), String.valueOf(selectedContacts.size())));
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SelectGroupViewHolder holder = null;
        if (convertView == null) {
            holder = new SelectGroupViewHolder(this);
            convertView = inflater.inflate(R.layout.item_contact_two, null);
            holder.charText = (TextView) convertView.findViewById(R.id.item_char);
            convertView.setTag(holder);
        } else {
            holder = (SelectGroupViewHolder) convertView.getTag();
        }
        holder.charText.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both the row root and the checkbox use this adapter as their listener, so their view ids
        // decide which branch runs.
        switch (v.getId()) {
            case R.id.ic_root:
                // The root's tag is its checkbox; performClick runs the checkbox branch first, so
                // the state has already toggled when selectCallback is called.
                View checkBox = (View) v.getTag();
                checkBox.performClick();
                if (selectCallback != null) {
                    selectCallback.onViewClick(v);
                }
                break;
            case R.id.createcircle_check_img:
                ContactInfo contact = (ContactInfo) v.getTag();
                // A contact is added only while in state 0 and is moved to 1 at once, so taps on
                // the same object never add it twice.
                if (contact.getState() == 0) {
                    contact.setState(1);
                    selectedContacts.add(contact);
                } else {
                    contact.setState(0);
                    if (selectedContacts.contains(contact)) {
                        selectedContacts.remove(contact);
                    }
                }
                // Redraws the checkbox images first, then rebuilds the bottom strip from the
                // updated selection.
                notifyDataSetChanged();
                refreshBottomLayout(selectedContacts);
                break;

        }
    }

}
