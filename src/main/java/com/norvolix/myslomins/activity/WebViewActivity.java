/*
 * Shows the page named by the "URL" extra in a WebView, using a stock WebChromeClient and a
 * WebClientHandler for navigation callbacks, with JavaScript, DOM storage and pinch zoom on and
 * caching off. The toolbar's action button gets AboutBackClickListener, and the system back key
 * walks the page history before leaving.
 */
package com.norvolix.myslomins.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;
import i2.WebClientHandler;

import k2.WebViewBinding;

public final class WebViewActivity extends AppCompatActivity {
    public WebViewBinding binding;

    public static final int zeroValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.toolbar.actionButton.setOnClickListener(new AboutBackClickListener(this));

        Intent intent = getIntent();
        String urlToShow = intent.getStringExtra("URL");

        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebClientHandler(this));

        // Without the extra nothing is loaded and the view stays blank.
        if (urlToShow != null) {
            binding.webView.loadUrl(urlToShow);
        }

        WebView browser = binding.webView;
        WebSettings websettings = browser.getSettings();

        // Scripts may run, open windows without a user gesture, and use DOM storage.
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setDomStorageEnabled(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        websettings.setBuiltInZoomControls(true);
        websettings.setDisplayZoomControls(false);
        // The same mode is set again at the end.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        websettings.setDatabaseEnabled(true);
        // Together these honour the page's viewport width and start zoomed out so the whole width
        // fits on screen.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Web databases are kept in the app's cache directory.
        String databasePath = getApplicationContext().getCacheDir().getAbsolutePath();
        websettings.setDatabasePath(databasePath);
        websettings.setAllowFileAccess(true);
        browser.getFocusable();
        browser.setFocusableInTouchMode(true);
        browser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void onBackPressed() {

        // Back first walks the WebView history, and only leaves through the back dispatcher once there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
