/*
 * Holds the views of one chat summary row, found once at construction, so ChatListAdapter can
 * rebind a recycled row by plain field access.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

class ChatViewHolder {
    final ChatListAdapter adapter;
    NetworkImageView typeImage;
    TextView title;
    TextView content;
    TextView time;
    TextView unreadCount;

    /**
     * Relationship badge; the adapter shows it with one of two drawables or hides it.
     */
    ImageView yiduIcon;
    ImageView typeIcon;

    public ChatViewHolder(ChatListAdapter adapter, View convertView) {
        this.adapter = adapter;
        typeImage = (NetworkImageView) convertView.findViewById(R.id.item_message_type_image);
        title = (TextView) convertView.findViewById(R.id.item_message_title);
        content = (TextView)convertView.findViewById(R.id.item_message_content);
        time = (TextView) convertView.findViewById(R.id.item_message_time);
        yiduIcon = (ImageView)convertView.findViewById(R.id.yidu);
        typeIcon = (ImageView)convertView.findViewById(R.id.iml_img_type);
        // Unread message counter, hidden by the adapter when the count is not positive.
        unreadCount = (TextView)convertView.findViewById(R.id.iml_text_message_number);
        
    }
}
