/*
 * Clickable text span that draws without an underline and logs its position on click.
 */
package com.norrevo.csyj.util2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

public class NoUnderlineSpan extends ClickableSpan {  
    int position ;  
  
    public NoUnderlineSpan(){  
          
    }  
 public NoUnderlineSpan(int position){  
     this.position = position;  
 }  
     
    @Override  
    public void onClick(View widget) {  
    	Log.e("lxl...log...onClick", position+"");
    }  
    @Override  
    public void updateDrawState(TextPaint ds) {  
        // Not calling super also skips ClickableSpan's link color, so the text keeps its paint
        // color.
        ds.setUnderlineText(false);
    }  
      
}
