/*
 * WebViewClient for WebViewActivity that turns network image loading back on once a page finishes.
 * The onPageStarted and shouldOverrideUrlLoading overrides only call the base behaviour.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewPageClient(final WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Switching setBlockNetworkImage to false makes the WebView fetch the network images
		// already referenced by the displayed page.
		this.activity.webView.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
