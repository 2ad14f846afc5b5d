/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, served only from its vendor's own repository):
 * lets the caller change what is shared to one platform. Only the members this app calls.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
