/*
 * Draws a grid of member cells plus add and minus tiles, and routes their taps. A contact's type
 * picks the cell: 0 is a member, 1 is an add tile, 2 is a minus tile. Its state decides whether a
 * member's remove icon shows. Tapping the minus tile flips every item's state and refreshes, which
 * turns the remove icons on or off. The add tile and remove icons report to a
 * ContactActionListener, which is the context when the context implements it.
 */
package com.norrevo.csyj.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseListAdapter;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.view.view.RoundAngleImageView;
import com.example.zhihuangtongerqi.R;

import java.util.List;

public class ContactGridAdapter<T> extends BaseListAdapter implements
        View.OnClickListener {

    ContactActionListener listener;

    /**
     * Appends only; the grid is not refreshed here.
     */
    public void addItems(List<T> contacts) {
        for (T t : contacts) {
            items.add(t);
        }
    }

    public ContactGridAdapter(Context context) {
        super(context);
        // If the context does not implement the interface, listener stays null and add/remove taps
        // are ignored.
        if (context instanceof ContactActionListener) {
            listener = (ContactActionListener) context;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder(this);
            convertView = inflater.inflate(R.layout.activity_checkcricle_item,
                    parent, false);
            holder.headImage = (RoundAngleImageView) convertView
                    .findViewById(R.id.member_head_phone);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.member_name);
            holder.removeIcon = (ImageView) convertView
                    .findViewById(R.id.remove_member);
            holder.addRemoveFrame = (FrameLayout) convertView
                    .findViewById(R.id.aci_frame_removeandadd);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        
        // Clears any listener left on a recycled cell by a tile row; member cells keep the head
        // image unclickable.
        holder.headImage.setOnClickListener(null);
        ContactInfo contact = (ContactInfo) items.get(position);
        if (contact.getType() == 0) {
            holder.headImage.setVisibility(View.VISIBLE);
            holder.removeIcon.setVisibility(View.VISIBLE);
            holder.addRemoveFrame.setVisibility(View.GONE);
            if(TextUtils.isEmpty(contact.getMember_head_image_url())){
                AppContext.getInstance().getImageLoader().displayImage("drawable://2130838422", holder.headImage);
            } else {
                AppContext.getInstance().getImageLoader().displayImage(contact.getMember_head_image_url(), holder.headImage);
            }
            // State 0 hides the remove icon; for other states, an is_creator of "0" shows it, any
            // other value hides it, and an empty value leaves it visible from the line above.
            if (contact.getState() == 0) {
                holder.removeIcon.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(contact.getIs_creator())) {
                    if (contact.getIs_creator().equals("0")) {
                        holder.removeIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.removeIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (contact.getType() == 1) {
                holder.addRemoveFrame.setVisibility(View.VISIBLE);
                holder.addRemoveFrame.setBackgroundResource(R.drawable.add);
                holder.headImage.setVisibility(View.GONE);
                holder.removeIcon.setVisibility(View.GONE);
                holder.addRemoveFrame.setTag(contact);
                holder.addRemoveFrame.setOnClickListener(this);
            } else if (contact.getType() == 2) {
                holder.headImage.setVisibility(View.GONE);
                holder.removeIcon.setVisibility(View.GONE);
                holder.addRemoveFrame.setVisibility(View.VISIBLE);
                holder.addRemoveFrame.setBackgroundResource(R.drawable.minus3);
                holder.addRemoveFrame.setTag(contact);
                holder.addRemoveFrame.setOnClickListener(this);
            } else {
                holder.headImage.setBackgroundResource(R.drawable.userdefaultphoto);
            }
            // Tile rows never show a remove icon, whatever a recycled cell left behind.
            holder.removeIcon.setVisibility(View.GONE);
            holder.headImage.setOnClickListener(this);
            holder.headImage.setTag(contact);
        }

        // The icon carries its row position so onClick can fetch the contact from items.
        holder.removeIcon.setTag(position);
        holder.removeIcon.setOnClickListener(this);
        holder.nameText.setText(contact.getFriend_name());

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aci_frame_removeandadd: {
                ContactInfo contact = (ContactInfo) v.getTag();
                if (contact.getType() == 1) {
                    if (listener != null) {
                        listener.onContactAction(1, null);
                    }
                } else if (contact.getType() == 2) {
                    // Every item's state is flipped, tiles included: state 1 becomes 0 and any
                    // other value becomes 1, so tapping twice returns to the start.
                    for (int position = 0; position < items.size(); position++) {
                        ContactInfo tempInfo = (ContactInfo) items.get(position);
                        if (tempInfo.getState() == 1) {
                            tempInfo.setState(0);
                        } else {
                            tempInfo.setState(1);
                        }
                    }
                    refresh();
                }
                break;
            }
            case R.id.remove_member: {
                // Relies on the position tag set in getView; the index is read at click time, so
                // it must still match items.
                int postion = (Integer) v.getTag();
                if (listener != null) {
                    listener.onContactAction(-1,
                            (ContactInfo) items.get(postion));
                }
                break;
            }
        }

    }
}
