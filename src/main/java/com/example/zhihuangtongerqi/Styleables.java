package com.example.zhihuangtongerqi;

/**
 * 自定义属性数组，供 obtainStyledAttributes 使用。各数组按 id 升序排列，下标即读取时的下标；
 * id 在 res/values/public.xml 中固定，与生成的 R.attr 相同。
 */
public final class Styleables {

	/** 0: cornerRadius（圆角横向半径），1: cornerSize（圆角纵向半径）。 */
	public static final int[] RoundAngleImageView = { 0x7f010000, 0x7f010001 };

	/** 0: 横向间距，1: 纵向间距，2: 排列方向，3: 调试模式。 */
	public static final int[] FlowLayout = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };

	/** 0: 换行，1: 横向间距，2: 纵向间距。 */
	public static final int[] FlowLayout_LayoutParams = { 0x7f010006, 0x7f010007, 0x7f010008 };

	private Styleables() {
	}
}
