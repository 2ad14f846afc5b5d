/*
 * Click listener that closes the ChatShowPic activity by calling finish on it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class PicCloseClickListener
        implements View.OnClickListener
{
    final ChatShowPic pic;

    PicCloseClickListener(ChatShowPic chatshowpic)
    {
        super();
        pic = chatshowpic;
    }

    @Override
    public void onClick(View view)
    {
        pic.finish();
    }
}
