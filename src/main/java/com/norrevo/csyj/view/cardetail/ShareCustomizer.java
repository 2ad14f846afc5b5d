/*
 * Sets the share text per platform: Sina Weibo gets the title plus a space and the content, and
 * other platforms get the title alone.
 */
package com.norrevo.csyj.view.cardetail;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * 自定义分享内容
 */
class ShareCustomizer implements ShareContentCustomizeCallback {

    final CarDetailFragment owner;
    final String shareTitle;
    final String shareContent;

    ShareCustomizer(CarDetailFragment carDetailFragment, String s, String s1) {
        this.owner = carDetailFragment;
        this.shareTitle = s;
        this.shareContent = s1;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (SinaWeibo.NAME.equals(platform.getName())) {
            // Titles longer than 100 characters are cut to their first 101 before the content is
            // appended; e.g. a 150-character title keeps 101 characters.
            if (shareTitle.length() > 100) {
                paramsToShare
                        .setText(shareTitle.substring(0, 101) + " "
                                + shareContent);
            } else {
                paramsToShare.setText(shareTitle + " "
                        + shareContent);
            }
        } else {
            paramsToShare.setText(shareTitle);
        }
    }
}
