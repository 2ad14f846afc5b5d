/*
 * Caches the child views of one chat message row and serves as the click handler for its avatar,
 * car card and voice icon. The holder is reused across rows, so the adapter must call setPosition
 * on every bind. Each click then resolves its message through owner.getItem(position) at tap time.
 * Taps open the sender's profile, start or stop audio through the adapter, or parse the message
 * payload into a car entity and open its detail page.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.entity.attachment.ExAudio;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.LogUtil;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;
import com.netroid.image.NetworkImageView;

class MessageViewHolder implements View.OnClickListener
{
    final ChatMessageAdapter owner;
    
    NetworkImageView headIcon;
    TextView contentText;
    TextView nameText;
    TextView timeText;
    View carInfoLayout;
    NetworkImageView carImage;
    TextView carTitle;
    TextView carPrice;
    TextView carArea;
    TextView carPublishYear;
    ImageView firstHandIcon;
    ImageView personIcon;
    ImageView businessIcon;
    ImageView carDuIcon;
    ImageView carLogo;
    LinearLayout voiceLayout;
    ImageView voiceIcon;
    TextView voiceLength;
    ImageView loadingIcon;
    NetworkImageView pictureImage;
    TextView carTime;
    
    LinearLayout rootLayout;
    
    /**
     * Row index of the message this holder currently shows; a stale value would make taps act on
     * another message.
     */
    int position;
    
    public MessageViewHolder(ChatMessageAdapter owner, View convertView)
    {
        this.owner = owner;
        
        headIcon = (NetworkImageView)convertView.findViewById(R.id.item_message_head_icon);
        contentText = (TextView)convertView.findViewById(R.id.item_message_content_tv);
        nameText = (TextView)convertView.findViewById(R.id.item_message_name);
        timeText = (TextView)convertView.findViewById(R.id.item_message_time);
        carInfoLayout = convertView.findViewById(R.id.item_car_inforl);
        carImage = (NetworkImageView)convertView.findViewById(R.id.item_car_info_image);
        carTitle = (TextView)convertView.findViewById(R.id.item_car_info_title);
        carPrice = (TextView)convertView.findViewById(R.id.item_car_info_price);
        carArea = (TextView)convertView.findViewById(R.id.item_car_info_area);
        carPublishYear = (TextView)convertView.findViewById(R.id.item_car_info_publish_year);
        firstHandIcon = (ImageView)convertView.findViewById(R.id.item_car_info_isfirst);
        personIcon = (ImageView)convertView.findViewById(R.id.item_car_info_isperson);
        businessIcon = (ImageView)convertView.findViewById(R.id.item_car_info_isbusiness);
        carDuIcon = (ImageView)convertView.findViewById(R.id.c_item_car_info_du);
        carLogo = (ImageView)convertView.findViewById(R.id.item_car_info_logo);
        
        voiceLayout = (LinearLayout)convertView.findViewById(R.id.item_chat_voice);
        voiceIcon = (ImageView)convertView.findViewById(R.id.item_chat_voice_icon);
        voiceLength = (TextView)convertView.findViewById(R.id.item_chat_voice_length);
        loadingIcon = (ImageView)convertView.findViewById(R.id.icrmr_img_loading);
        
        pictureImage = (NetworkImageView)convertView.findViewById(R.id.item_chat_picture);
        carTime = (TextView) convertView.findViewById(R.id.item_car_info_time);
        
        rootLayout = (LinearLayout)convertView.findViewById(R.id.ialc_root);
        
        // Listeners are set once per inflated view; they read position at click time rather than
        // holding a message.
        bindClickListeners();
    }
    
    /**
     * The row layout must contain these three views, since findViewById returning null would make
     * these calls throw.
     */
    void bindClickListeners()
    {
        carInfoLayout.setOnClickListener(this);
        headIcon.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);
    }
    
    public void setPosition(int position)
    {
        this.position = position;
    }
    
    @Override
    public void onClick(View v)
    {
        // Fetched per click so the handler always uses the message bound to the current position.
        Message message = owner.getItem(position);
        LogUtil.debug(""+position);
        switch(v.getId())
        {
            case R.id.item_message_head_icon:
            {
                // The numeric friend id is converted to a string for the profile screen.
                Navigator.openUserInfo(owner.getContext(), String.valueOf(message.getFriend_id()));
                break;
            }
            case R.id.item_chat_voice_icon:
            {
                // The position is stored on the adapter before onAudioClick; startAudio keeps the
                // clip it plays, so the clip still playing is the one stopped next.
                owner.currentPosition = position;
                ExAudio audio = message.getAudio();
                owner.onAudioClick(audio, v);
                break;
            }
            case R.id.item_car_inforl:
            {
                // The content data must be JSON whose fields map onto CarItemEntity; Gson fills
                // fields by name, and unknown keys are skipped.
                CarItemEntity item = new Gson().fromJson(message.getContent().getData(), CarItemEntity.class);
                Navigator.openCarDetail(owner.getContext(), String.valueOf(item.getCar_id()), item.getTransmit_id());
            }
        }
    }
}
