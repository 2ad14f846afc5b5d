/*
 * Stand-in for ShareSDK (cn.sharesdk, served only from its vendor's own repository): only the
 * members this app calls. Nothing is sent to the share service; OnekeyShare hands the text to the
 * system share chooser, so there is nothing to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
