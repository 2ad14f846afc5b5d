package com.norrevo.csyj.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的表情代码（如 "[微笑]"）显示成图片
 */
public class RichTextHelper {

    private static final Pattern TAG_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private Context context;
    private Map<String, Integer> images = new HashMap<String, Integer>();
    private int width;
    private int height;

    public RichTextHelper(Context context, String[] keys, int[] values, int width, int height) {
        this.context = context;
        for (int i = 0; i < keys.length; i++) {
            images.put(keys[i], values[i]);
        }
        this.width = width;
        this.height = height;
    }

    /**
     * 已知的表情代码换成图片，其余文字原样显示
     */
    public void setRichText(TextView textView, String text) {
        SpannableString str = new SpannableString(text);
        Matcher matcher = TAG_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer image = images.get(matcher.group());
            if (image != null) {
                Drawable drawable = context.getResources().getDrawable(image);
                drawable.setBounds(0, 0, width, height);
                str.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(str);
    }
}
