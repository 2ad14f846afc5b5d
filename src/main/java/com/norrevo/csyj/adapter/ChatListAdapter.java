/*
 * Renders chat-room summaries (ChatOverItem) in a list. Each row shows the room image and name, a
 * one-line preview of the last message built from its content type, a relationship badge, an
 * unread counter, a theme-type icon and a relative time. Rows reuse a holder kept under a keyed
 * tag. One RichTextHelper per adapter is shared by all rows and turns emoji keys in text messages
 * into images.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.chat.ChatOverItem;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.EmotionData;
import com.norrevo.csyj.util2.RichTextHelper;
import com.norrevo.csyj.util2.DateUtils2;
import com.example.zhihuangtongerqi.R;

import java.util.List;

public class ChatListAdapter extends ArrayAdapter<ChatOverItem> {

    private RichTextHelper emojiHelper;

    public ChatListAdapter(Context context, int resource, List<ChatOverItem> objects) {
        super(context, resource, objects);
        // Emoji images are drawn 21 dp square, converted to pixels for this device, using the key
        // and value tables from EmotionData.
        emojiHelper = new RichTextHelper(context, EmotionData.getKeys(), EmotionData.getValues(),
                AppUtils.dpToPx(getContext(), 21), AppUtils.dpToPx(getContext(), 21));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_message_list, parent, false);
        }
        // The holder is fetched by keyed tag and created when missing, so a recycled view without
        // one still gets a holder.
        ChatViewHolder mh = (ChatViewHolder) convertView.getTag(R.id.id_item_message);
        if (mh == null) {
            mh = new ChatViewHolder(this, convertView);
            convertView.setTag(R.id.id_item_message, mh);
        }
        ChatOverItem item = getItem(position);
        // Only a default branch exists, so every theme type takes the same path; the parse still
        // requires a numeric string.
        switch (Integer.parseInt(item.getChat_room_theme_type())) {
            default:
                try {
                    // An empty URL or the literal text "null" both fall back to a fixed drawable
                    // URI. Exceptions from loading are printed, and binding continues.
                    if (TextUtils.isEmpty(item.getChat_room_img_url()) || item.getChat_room_img_url().equals("null")) {
                        String uri = "drawable://2130838422"; 
                        AppContext.getInstance().getImageLoader()
                                .displayImage(uri, mh.typeImage);
                    } else {
                        AppContext.getInstance().getImageLoader()
                                .displayImage(item.getChat_room_img_url(), mh.typeImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Type 999 is a text message, run through the emoji helper as "speaker：content".
                // Types 99 and 6 show a car-info notice, 3 an inquiry notice, 777 a voice notice
                // and 888 an image notice. Any other type blanks the preview, so a recycled row
                // never keeps old text.
                if (999 == item.getLast_content_type()) {                    
                    emojiHelper.setRichText(mh.content, item.getLast_speaker_name() + "："
                            + item.getLast_content().getAsString());
                } else if (99 == item.getLast_content_type() || 6 == item.getLast_content_type()) {
                    mh.content.setText(item.getLast_speaker_name() + "发送了一辆车信息");
                } else if (3 == item.getLast_content_type()) {
                    mh.content.setText(item.getLast_speaker_name() + "发送了一条询价信息");
                } else if (777 == item.getLast_content_type()) {                   
                    mh.content.setText(item.getLast_speaker_name() + "发送了一条语音");
                } else if (888 == item.getLast_content_type()) {
                    mh.content.setText(item.getLast_speaker_name() + "发送了一张图片");
                } else {
                    mh.content.setText("");
                }
                // 人脉关系判断
                if (item.getRelationship().equals("direct")) {
                    mh.yiduIcon.setVisibility(View.VISIBLE);
                    mh.yiduIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
                } else if (item.getRelationship().equals("bis")) {
                    mh.yiduIcon.setVisibility(View.VISIBLE);
                    mh.yiduIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
                } else {
                    mh.yiduIcon.setVisibility(View.GONE);
                }
                // A count of zero or less hides the badge; a count of 3 shows "3".
                if (item.getUnread_volume() > 0) {
                    mh.unreadCount.setText("" + item.getUnread_volume());
                    mh.unreadCount.setVisibility(View.VISIBLE);
                } else {
                    mh.unreadCount.setVisibility(View.GONE);
                }
                mh.typeIcon.setVisibility(View.VISIBLE);
                // Matched as strings, so "2", "4", "8" and "10" each get their own icon, and any
                // other value, including "02", hides it.
                if (item.getChat_room_theme_type().equals("2")) {
                    mh.typeIcon.setBackgroundResource(R.drawable.qiugou); 
                } else if (item.getChat_room_theme_type().equals("4")) {
                    mh.typeIcon.setBackgroundResource(R.drawable.fabu); 
                } else if (item.getChat_room_theme_type().equals("8")) {
                    mh.typeIcon.setBackgroundResource(R.drawable.gujia); 
                } else if (item.getChat_room_theme_type().equals("10")) {
                    mh.typeIcon.setBackgroundResource(R.drawable.baojia); 
                } else {
                    mh.typeIcon.setVisibility(View.GONE);
                }
                mh.time.setText(DateUtils2.formatRelativeDate(item.getLast_speak_datetime()));

                mh.title.setText(item.getChat_room_name());
                break;
        }
        return convertView;
    }

}
