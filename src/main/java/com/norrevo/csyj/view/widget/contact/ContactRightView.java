/*
 * A transparent text view that shows contact strings one per line and reports the entry under the
 * finger through OnContactClickListener. setContacts must run before any touch reaches the view,
 * because dispatchTouchEvent reads the stored list. The touch handler maps the finger's y position
 * to a layout line, then reads the list at that line plus one.
 */
package com.norrevo.csyj.view.widget.contact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

public class ContactRightView extends TextView {
	public ContactRightView(Context context) {
		super(context);
		int color = Color.rgb(8,124,255);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setTextColor(color);
		this.setBackgroundColor(Color.parseColor("#00000000"));
	}

	public ContactRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int color = Color.rgb(8,124,255);
		this.setTextColor(color);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setBackgroundColor(Color.parseColor("#00000000"));
		this.setLineSpacing(0,1.3f);// 设置行间距
	}
	List<String> contacts=null;
	public void setContacts(List<String> contacts){
		String content="";
		// Entries equal to "!" are left out of the text but stay in the stored list. The last
		// entry gets no trailing newline, so ["A","B"] becomes "A\nB".
		for (int i = 0; i < contacts.size(); i++) {
			if(contacts.get(i).equals("!"))
				continue;
			if(i==contacts.size()-1)
				content=content+contacts.get(i);
			else
				content=content+contacts.get(i)+"\n";
		}
		this.setText(content);
		this.contacts=contacts;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {//定义触摸事件
		// Removing the top padding and adding the scroll offset puts the touch point in layout
		// coordinates, which getLineForVertical expects.
		int y = (int)event.getY()-getTotalPaddingTop()+getScrollY();
		int visableSelectItem = getLayout().getLineForVertical(y);
		if(contactClickListener!=null&&visableSelectItem+1<contacts.size()){
			contactClickListener.onItemPreview(contacts.get(visableSelectItem+1));
		}
		// Preview fires for every event in the gesture (down, move, up); select fires only when
		// the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if(contactClickListener!=null&&visableSelectItem+1<contacts.size()){
				contactClickListener.onItemSelect(contacts.get(visableSelectItem+1));
			}
		}
		// Returning true for every event makes this view consume the whole gesture.
		return true;
	}
	OnContactClickListener contactClickListener;
	public void setContactRightViewClick(OnContactClickListener contactClickListener){
		this.contactClickListener=contactClickListener;
	}
}
