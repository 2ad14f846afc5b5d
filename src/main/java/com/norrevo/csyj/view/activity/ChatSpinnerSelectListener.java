/*
 * Spinner selection listener for ChatView that logs the selected position at error level and
 * ignores a cleared selection.
 */
package com.norrevo.csyj.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ChatSpinnerSelectListener
        implements AdapterView.OnItemSelectedListener {
    final ChatView view;

    ChatSpinnerSelectListener(ChatView chatView) {
        super();
        view = chatView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view1, int i, long l) {
        // Appending to an empty string gives the decimal text of the position, e.g. 3 logs "3".
        Log.e("dev...log...onItemSelected", (new StringBuilder()).append("").append(i).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
