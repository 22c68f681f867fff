/*
 * Shows one web page in a BaseWebView under a titled bar. initView reads the address from the
 * intent's "param" extra, and loadPage sets a listener before loading, so the title switches to
 * the page's own once loading ends. onDestroy tears the view down before the superclass runs.
 */
package com.telnetra.announce.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.telnetra.announce.R;

import frame.activity.BaseTitleActivity;
import frame.view.widget.BaseWebView;

public class H5Activity extends BaseTitleActivity {

    @Bind(R.id.webview)
    BaseWebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
    }

    @Override
    public int getTitleType() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Shown only until pageFinished overwrites it with the loaded page's title.
        setTitleText("标题");
    }

    @Override
    public void initView() {
        // Needs intent extras holding a non-null "param" string, or this line or startsWith in
        // loadPage throws.
        loadPage(webview,getIntent().getExtras().getString("param"));
    }

    /**
     * 加载网页
     *
     * @param mWebView
     *            网页
     * @param url
     *            地址
     */
    private void loadPage(BaseWebView mWebView, String url) {
        mWebView.setWebViewClientListener(new BaseWebView.WebViewListener() {

            @Override
            public void pageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void pageFinished(WebView webView, String url) {
                setTitleText(webView.getTitle());
            }

            @Override
            public void progressChanged(WebView view, int newProgress) {
                // The view's tag holds a Boolean: false at progress 100, true at any other value.
                if (100 == newProgress) {
                    view.setTag(false);
                } else {
                    view.setTag(true);
                }
            }
        });
        // A string without an http prefix is never loaded, leaving the view blank.
        if (url.startsWith("http") || url.startsWith("https"))
            mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.reload();
            webview.removeAllViews();
            webview.destroy();
            webview = null;
            this.finish();
        }
        super.onDestroy();
    }
}
