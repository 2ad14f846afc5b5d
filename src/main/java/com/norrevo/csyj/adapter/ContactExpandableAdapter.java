/*
 * Supplies an ExpandableListView with section headers and contact rows held in two parallel lists:
 * groups[i] is the header for the rows in children[i]. Each child row is bound by its type
 * (friend, circle or the create-circle entry) after resetHolder clears the optional views and
 * listeners left by a recycled row. Click handling goes to small listener objects that read this
 * adapter's itemClickListener and selectListener fields at click time, so callbacks set after
 * binding still apply. A contact state of 3 shows the row's delete area, and
 * ContactItemClickListener clears it.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

/**
 * 通讯录扩展类
 */
public class ContactExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * 二级列表数据
     */
    ArrayList<ArrayList<ContactInfo>> children = new ArrayList<ArrayList<ContactInfo>>();
    /**
     * 一级列表数据
     */
    ArrayList<String> groups = new ArrayList<String>();
    /**
     * Besides inflating rows, its context is used by OpenCircleClickListener to start the circle
     * screen.
     */
    LayoutInflater inflater;

    public ContactExpandableAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list the adapter renders from, so changes made through it change what the
     * list shows.
     */
    public ArrayList<ArrayList<ContactInfo>> getChildren() {
        return children;
    }

    /**
     * Read by ContactItemClickListener on every click; while it is null, row taps do nothing.
     */
    OnContactClickListener itemClickListener;

    public void setItemClickListener(OnContactClickListener cb) {
        itemClickListener = cb;
    }    ContactSelectListener selectListener;

    /**
     * Stored in selectListener, which ContactDeleteClickListener calls when a friend's delete icon
     * is tapped; while null, those taps have no effect.
     */
    public void setSelectListener(ContactSelectListener cb) {
        selectListener = cb;
    }

    /**
     * Clears and refills the existing list, so the object returned by getChildren stays the same;
     * children needs at least as many entries as groups, because getChildrenCount indexes it by
     * group position.
     */
    public void setChildren(ArrayList<ArrayList<ContactInfo>> children) {
        this.children.clear();
        this.children.addAll(children);
    }

    public ArrayList<String> getGroups() {
        return groups;
    }

    /**
     * Clears and refills in place; each header must line up by index with its entry in children.
     */
    public void setGroups(ArrayList<String> groups) {
        this.groups.clear();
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ContactViewHolder2 holder = null;
        // A fresh view gets its holder stored as the tag; a recycled view reuses that tag, so the
        // view lookups run only once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contact, parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }
        // Must run before binding: a recycled row may still show views or hold listeners from
        // another row type, for example a circle's management area reused for a friend.
        resetHolder(holder);
        // 第一个是好友，第二个是圈子，第三个是新建我的圈子
        final ContactInfo info = children.get(groupPosition).get(childPosition);
        // Type 0 is a friend, 1 a circle and 2 the create-circle entry; any other type stays as
        // resetHolder left it, apart from the delete area and the root click below.
        if (info.getType() == 0) { // 好友
            bindFriend(holder, info);
        } else if (info.getType() == 1) { // 圈子
            bindFriendGroup(holder, info);
        } else if (info.getType() == 2) {
            bindCreateCircle(holder);
        }
        // 进行删除操作
        if (info.getState() == 3) {
            // Set after the type binding, so a state of 3 shows the delete area for any row type.
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rightLayout.setVisibility(View.GONE);
        }
        // A new listener on every bind captures this row's contact and positions, so a recycled
        // view never reports the row it showed before.
        holder.root.setOnClickListener(new ContactItemClickListener(this, info, groupPosition, childPosition));
        return convertView;
    }

    /**
     * Hides every optional view and removes the long-click and delete listeners; the text and
     * image of the views each bind method shows are set again by that method.
     */
    private void resetHolder(ContactViewHolder2 holder) {
        holder.management.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.content2.setVisibility(View.GONE);
        holder.content3.setVisibility(View.GONE);
        holder.readIcon.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.GONE);
        holder.root.setOnLongClickListener(null);
        holder.deleteIcon.setOnClickListener(null);
    }

    /**
     * Counts are compared as strings against "0", and a null count throws NullPointerException.
     * Example: mutual "2", direct "0", bis "1" gives "共同朋友2人弱关系1人".
     */
    private void bindFriend(ContactViewHolder2 holder, ContactInfo contact) {
        holder.content.setVisibility(View.VISIBLE);
        // 如果拥有关系，就显示内容
        String text = "";
        // When all three counts are "0", the subtitle is hidden and the name is centred vertically
        // by clearing ALIGN_TOP (value 0); otherwise the name aligns to the top of leftImglayout
        // so the subtitle fits below.
        if (contact.getMutual_friend_volume().equals("0") && contact.getDirect_volume().equals("0")
                && contact.getBis_volume().equals("0")) {
            holder.content3.setVisibility(View.GONE);
            RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            b.addRule(RelativeLayout.ALIGN_TOP, 0);
            b.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            holder.content3.setVisibility(View.VISIBLE); // 共同好友数
            if (!contact.getMutual_friend_volume().equals("0")) {
                text += "共同朋友" + contact.getMutual_friend_volume() + "人";
            }
            if (!contact.getDirect_volume().equals("0")) {
                text += "强关系" + contact.getDirect_volume() + "人";
            }
            if (!contact.getBis_volume().equals("0")) {
                text += "弱关系" + contact.getBis_volume() + "人";
            }
            RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            b.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            b.addRule(RelativeLayout.ALIGN_TOP, R.id.leftImglayout);
        }
        holder.content3.setText(text);
        holder.content.setText(contact.getFriend_name());
        holder.content.setTextColor(Color.parseColor("#4a6396"));
        // "direct" and "bis" pick the two relationship icons, any other value hides the icon, and
        // a null relationship throws NullPointerException.
        if (contact.getReleationship().equals("direct")) {
            holder.readIcon.setVisibility(View.VISIBLE);
            holder.readIcon.setImageResource(R.drawable.icon_dynamic_yidu);
        } else if (contact.getReleationship().equals("bis")) {
            holder.readIcon.setVisibility(View.VISIBLE);
            holder.readIcon.setImageResource(R.drawable.icon_dynamic_erdu);
        } else {
            holder.readIcon.setVisibility(View.GONE);
        }
        // An empty or null avatar URL falls back to a fixed drawable URI.
        if (TextUtils.isEmpty(contact.getHead_portrait_image_url())) {
            AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", holder.leftImg);
        } else {
            AppContext.getInstance().getImageLoader().displayImage(contact.getHead_portrait_image_url(), holder.leftImg);
        }
        // Re-added on every bind because resetHolder removed them; only friend rows get the
        // long-click and delete listeners.
        holder.root.setOnLongClickListener(new ContactLongClickListener(this));
        holder.deleteIcon.setOnClickListener(new ContactDeleteClickListener(this, contact));
    }

    private void bindFriendGroup(ContactViewHolder2 holder, ContactInfo info) {
        holder.root.setOnClickListener(null);
        holder.content.setVisibility(View.VISIBLE);
        holder.content2.setVisibility(View.VISIBLE);
        holder.content.setTextColor(Color.parseColor("#666666"));
        holder.content.setText(info.getGrou_name());
        holder.content2.setText(info.getMember_volume() + "人");
        holder.readIcon.setVisibility(View.GONE);
        // Name pinned to the top of leftImglayout so the member count and creator line can sit
        // beside and below it.
        RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
        b.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        b.addRule(RelativeLayout.ALIGN_TOP, R.id.leftImglayout);
        holder.content.setLayoutParams(b);
        holder.content3.setVisibility(View.VISIBLE);
        holder.content3.setText("创建者：" + info.getCreator_name());
        holder.management.setVisibility(View.VISIBLE);
        // The management area opens the circle screen for this circle's id.
        holder.management.setOnClickListener(new OpenCircleClickListener(this, info));
        AppContext.getInstance().getImageLoader().displayImage("drawable://2130837541", holder.leftImg);
    }

    private void bindCreateCircle(ContactViewHolder2 holder) {
        holder.content.setTextColor(Color.parseColor("#666666"));
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText("新建圈子");
        // The create entry has no subtitle, so its single label is centred vertically.
        RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
        b.addRule(RelativeLayout.ALIGN_TOP, 0);
        b.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.content.setLayoutParams(b);
        AppContext.getInstance().getImageLoader().displayImage("drawable://2130837986", holder.leftImg);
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder(this);
            convertView = inflater.inflate(R.layout.item_contact_two, parent, false);
            holder.charText = (TextView) convertView.findViewById(R.id.item_char);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // "#" and "!" mark the friend and circle sections and show as "朋友" and "圈子"; any other
        // header, e.g. "A", is shown unchanged.
        String text = groups.get(groupPosition);
        if (text.equals("#")) {
            holder.charText.setText("朋友");
        } else if (text.equals("!")) {
            holder.charText.setText("圈子");
        } else {
            holder.charText.setText(text);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not handle child clicks itself; taps reach the
        // listeners set on each row's root instead.
        return false;
    }

    /**
     * Looks up every child view once per inflated row; both bind paths rely on these fields being
     * set.
     */
    private ContactViewHolder2 createHolder(View view) {
        ContactViewHolder2 holder = new ContactViewHolder2(this);
        holder.root = (RelativeLayout) view.findViewById(R.id.ic_relative_root);
        holder.leftImg = (RoundAngleImageView) view.findViewById(R.id.leftImg);
        holder.management = (LinearLayout) view.findViewById(R.id.management);
        holder.readIcon = (ImageView) view.findViewById(R.id.yidu);
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.content2 = (TextView) view.findViewById(R.id.content2);
        holder.content3 = (TextView) view.findViewById(R.id.content3);
        holder.bottomLine = (ImageView) view.findViewById(R.id.bottomline);
        holder.bottomLine1 = (ImageView) view.findViewById(R.id.bottomline1);
        holder.rightLayout = (FrameLayout) view.findViewById(R.id.ic_right_layout);
        holder.deleteIcon = (ImageView) view.findViewById(R.id.ic_delete_contact_img);
        return holder;
    }
}
