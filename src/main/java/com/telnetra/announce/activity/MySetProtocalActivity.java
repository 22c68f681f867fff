/*
 * Shows a protocol page in a WebView chosen by the "type" extra that start puts on the intent.
 * initViews maps the type to a title and a URL. initData then enables JavaScript, file access and
 * zoom controls and loads that URL, so initViews must have set it first. Links followed from the
 * page load inside the same WebView, and Back walks the WebView history before closing the screen.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseActivity;

public class MySetProtocalActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    /**
     * Both default to empty. For any type other than "1", the URL stays empty and no title is set.
     */
    private String protocolType = "";
    private String protocolUrl = "";

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MySetProtocalActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_set_protocol;
    }

    @Override
    public void initViews() {
        // Requires a non-null "type" extra, because equals is called on it directly. start always
        // puts the extra, but it carries whatever type was passed in.
        protocolType = getIntent().getStringExtra("type");

        if (protocolType.equals("1")) {
            tvTitle.setText("用户协议");
            protocolUrl = "file:///android_asset/TonggaoTerm.html";
        } else if (protocolType.equals("2")) {

        }
    }

    @Override
    public void initData() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 表示android WebView 支持访问本地 资源文件
        webSettings.setAllowFileAccess(true);
        // 是否显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 开始加载url
        webview.loadUrl(protocolUrl);
        // The client governs links followed from the loaded page. It loads each URL itself and
        // returns true, so navigation stays in this WebView instead of leaving the app.
        webview.setWebViewClient(new ProtocolWebViewClient());
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    // 辅助WebView处于后退操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; when there is none, Back finishes
        // the screen. Other keys get their default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private class ProtocolWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
