/*
 * Stand-in for ShareSDK (cn.sharesdk, served only from its vendor's own repository): the Sina Weibo
 * platform's name. Only the members this app calls.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
