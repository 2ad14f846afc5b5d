package com.norrevo.csyj.util;

import com.norrevo.csyj.entity.chat.ChatOverItem;

import java.util.Comparator;

public class ChatOverComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySpeakTime((ChatOverItem)lhs, (ChatOverItem)rhs);
    }

    public int compareBySpeakTime(ChatOverItem lhs, ChatOverItem rhs) {
        // Newest last_speak_datetime comes first. Equal times return 0, so their relative
        // order is kept.
        return lhs.getLast_speak_datetime() > rhs.getLast_speak_datetime() ? -1
                : (lhs.getLast_speak_datetime() < rhs.getLast_speak_datetime() ? 1 : 0);
    }
}
