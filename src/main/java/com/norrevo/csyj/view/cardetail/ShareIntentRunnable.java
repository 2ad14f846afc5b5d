/*
 * Opens the fragment's share flow using the title, content and skip value taken from an intent.
 * The large URL of the car's first image is used as the picture.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Intent;


/**
 * 分享
 */
class ShareIntentRunnable implements Runnable {

    final CarDetailFragment owner;
    final Intent intent;

    ShareIntentRunnable(CarDetailFragment carDetailFragment, Intent intent) {
        this.owner = carDetailFragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        // With no images, an empty string is passed as the image.
        String image = "";
        if (owner.carInfo.getImages() != null
                && owner.carInfo.getImages().size() > 0) {
            image = owner.carInfo.getImages().get(0).getImg_url_l();
        }
        String skip = intent.getStringExtra("skip");
        String content = intent.getStringExtra("response");
        String title = intent.getStringExtra("title");
        owner.showShare(title, content, image, skip);
    }
}
