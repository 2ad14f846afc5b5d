package com.norrevo.csyj.util2;

import com.example.zhihuangtongerqi.R;

/**
 * 默认表情：图片和对应的文字代码，两个数组一一对应
 */
public class EmotionData {

    public static int[] emotionIds = {
            R.drawable.emotion_01, R.drawable.emotion_02, R.drawable.emotion_03, R.drawable.emotion_04,
            R.drawable.emotion_05, R.drawable.emotion_06, R.drawable.emotion_07, R.drawable.emotion_08,
            R.drawable.emotion_09, R.drawable.emotion_10, R.drawable.emotion_11, R.drawable.emotion_12,
            R.drawable.emotion_13, R.drawable.emotion_14, R.drawable.emotion_15, R.drawable.emotion_16,
            R.drawable.emotion_17, R.drawable.emotion_18, R.drawable.emotion_19, R.drawable.emotion_20
    };

    public static String[] emotionTags = {
            "[微笑]", "[大笑]", "[难过]", "[哭]",
            "[生气]", "[惊讶]", "[害羞]", "[眨眼]",
            "[酷]", "[困]", "[汗]", "[疑问]",
            "[晕]", "[吐舌]", "[亲亲]", "[得意]",
            "[撇嘴]", "[发呆]", "[尴尬]", "[无语]"
    };

    /**
     * 表情的文字代码
     */
    public static String[] getKeys() {
        return emotionTags;
    }

    /**
     * 表情的图片
     */
    public static int[] getValues() {
        return emotionIds;
    }
}
