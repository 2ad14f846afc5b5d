/*
 * Turns a tapped car item from a bottom menu list into a chat message. The item is serialized to
 * JSON and wrapped in a Message with the fixed value 99, the current user's head image and the
 * current time. The message is appended to the chat list and sent, and then the menu is dismissed.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.view.widget.common.BottomMenuWindow;
import com.google.gson.Gson;

import java.util.Calendar;

class ChatCarItemClickListener
        implements AdapterView.OnItemClickListener
{

    final ChatView view;
    final BottomMenuWindow dialog;

    ChatCarItemClickListener(ChatView chatView, BottomMenuWindow bottommenuwindow)
    {
        super();
        view = chatView;
        dialog = bottommenuwindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l)
    {
        CarItemEntity caritementity = (CarItemEntity)adapterview.getItemAtPosition(i);
        String s = (new Gson()).toJson(caritementity);
        Message message = new Message(view.accessInfo.getHead_image(), 99, s, Long.valueOf(Calendar.getInstance().getTimeInMillis()), Integer.valueOf(AccessStore.getAccessStore(view).getAccessInfo().getUser_id()).intValue());
        // Friend id and name are both set to the current user's own id and name from AccessStore.
        message.setFriend_id(Integer.valueOf(AccessStore.getAccessStore(view).getAccessInfo().getUser_id()));
        message.setFriend_name(AccessStore.getAccessStore(view).getAccessInfo().getUser_name());
        view.adapter.add(message);
        // Selects index count minus one so the new row shows; with 5 items it selects position 4.
        view.listView.getRefreshableView().setSelection(view.adapter.getCount() - 1);
        view.sendMessage(message);
        dialog.dismiss();
    }
}
