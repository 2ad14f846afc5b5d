/*
 * Shows one web page in a WebView, with the title and URL taken from intent extras. initData turns
 * on zoom, JavaScript, plugins and wide-viewport layout, blocks network images, installs a
 * WebViewPageClient bound to this activity and loads the URL. Pressing back pauses the WebView
 * through reflection and then finishes the screen.
 */
package com.norrevo.csyj.view.activity;

import android.annotation.TargetApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;

import java.lang.reflect.InvocationTargetException;

public class WebViewActivity extends BaseActivity {
    WebView webView;

    private View loadingBox;
    private ImageView loadingImage;
    private Animation loadingAnimation;
    private String url;

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_webview);
        // The starting intent must carry extras; the title is read from key_webview_title.
        String title = getIntent().getExtras().getString("key_webview_title");
        createTopBar().setTitle(title).setBackEnabled(true);
        webView = (WebView) findViewById(R.id.webview);
        loadingBox = findViewById(R.id.loading_box);
        loadingImage = (ImageView) findViewById(R.id.loading);
    }

    @Override
    public void setListeners() {
    }

    @Override
    @TargetApi(8)
    public void initData() {
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.circle);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);// 支持插件
        webView.getSettings().setSupportZoom(true);// 设置支持缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // While this is set, images fetched over the network are not loaded.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewPageClient(this));
        // The URL key is spelled key_viewview_url, unlike the title key, and callers must use this
        // exact spelling.
        url = (String) getIntent().getExtras().get("key_viewview_url");
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // 通过反射调用 WebView 的 onPause
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            finish();
        }
        // The back event still goes on to the superclass after finish.
        return super.onKeyDown(keyCode, event);
    }
}
