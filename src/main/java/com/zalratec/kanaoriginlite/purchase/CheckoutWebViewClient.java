package com.zalratec.kanaoriginlite.purchase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.function.Consumer;

/**
 * Keeps http(s) pages of the checkout in the WebView and hands any other link (a payment app's
 * scheme or an intent: URI) to the app that handles it, then reports that payment was launched.
 */
public final class CheckoutWebViewClient extends WebViewClient {
    private final Runnable onPaymentLaunched;
    private final Consumer<Intent> launcher;

    public CheckoutWebViewClient(Runnable onPaymentLaunched, Consumer<Intent> launcher) {
        this.onPaymentLaunched = onPaymentLaunched;
        this.launcher = launcher;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            launcher.accept(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME));
            onPaymentLaunched.run();
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // No app takes the link: the checkout page stays as it is.
        }
        return true;
    }
}
