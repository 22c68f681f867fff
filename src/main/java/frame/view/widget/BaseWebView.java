/*
 * WebView that turns JavaScript on, keeps navigation inside itself and forwards page start, page
 * finish and load progress to at most one listener. Both clients are set in the constructor and
 * read the listener field on every callback, so a listener set later still gets the events that
 * follow.
 */
package frame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on that loads links in place and reports page start, finish and
 * progress to one listener.
 */
public class BaseWebView extends WebView {

    private WebViewListener listener;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this view
                // instead of passing it on.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Events that arrive while no listener is set are dropped.
                if (listener != null) {
                    listener.pageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.pageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives through the chrome client, not the page client, so it needs its
                // own forwarding.
                if (listener != null) {
                    listener.progressChanged(view, newProgress);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops the forwarding.
     */
    public void setWebViewClientListener(WebViewListener listener) {
        this.listener = listener;
    }

    public interface WebViewListener {
        void pageStarted(WebView view, String url, Bitmap favicon);

        void pageFinished(WebView view, String url);

        void progressChanged(WebView view, int newProgress);
    }
}
