/*
 * Shows a checkout page in a WebView and reports the outcome through the activity result. onCreate
 * rejects a CHECKOUT_URL extra unless it is https with exactly the accepted host and path, setting
 * result 0 and finishing; otherwise it configures JavaScript, DOM storage, a user agent token,
 * brand metadata and dark-mode darkening, then loads the URL. CheckoutWebViewClient receives
 * showAwaitingPayment and startActivity as callbacks; after showAwaitingPayment sets
 * paymentLaunched, the next onPause sets paymentReturned and the following onResume sets result -1
 * and finishes. Inset listeners size a status-bar backdrop and pad the root view, and system bar
 * icon colors follow night mode.
 */
package com.zalratec.kanaoriginlite.purchase;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.webkit.UserAgentMetadata;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.zalratec.kanaoriginlite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MjdCheckoutActivity extends AppCompatActivity {

    public WebView webView;
    public String currentUrl;
    public boolean paymentLaunched;
    public boolean paymentReturned;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Icon contrast is set before the content view and is set again on every onResume.
        applySystemBarStyle();
        ActionBar actionBarInstance = getSupportActionBar();
        if (actionBarInstance != null) {
            // Show the up button and the payment title in the toolbar.
            actionBarInstance.setDisplayHomeAsUpEnabled(true);
            actionBarInstance.setTitle(getString(R.string.payment_title));
        }
        setContentView(R.layout.activity_mjd_checkout);

        // Colored view added at the top of the decor view.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View statusBarBg = new View(this);
        statusBarBg.setBackgroundColor(
                statusBarBg.getContext().getColor(R.color.payment_surface));
        // Keeps this decorative view out of accessibility.
        statusBarBg.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The view starts at height 0; the insets listener below supplies the real height.
        decorView.addView(
                statusBarBg,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        // The bar background is as tall as the status bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(statusBarBg, (v, insets) -> {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // For example, a status bar top inset of 63 px makes the backdrop 63 px tall, and each
            // later insets pass resizes it again.
            params.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setLayoutParams(params);
            return insets;
        });
        // Asks for an insets pass so the listener runs for this newly added view.
        statusBarBg.requestApplyInsets();
        applyRootPadding(R.id.paymentWebViewRoot);

        // A missing extra gives a null uri, which takes the rejection branch below.
        String intentUrl = getIntent().getStringExtra(
                "com.example.kanaoriginlite.purchase.CHECKOUT_URL");
        Uri uri = intentUrl != null ? Uri.parse(intentUrl) : null;
        // Intrinsics.areEqual compares null-safely and exactly, so an http scheme or a path of
        // /trades/web/ is rejected, while a query string is not checked and /trades/web?id=5 is
        // accepted.
        if (uri == null ||
                !Intrinsics.areEqual(uri.getScheme(), "https") ||
                !Intrinsics.areEqual(uri.getHost(),
                        "pay.miaojiandao.com") ||
                !Intrinsics.areEqual(uri.getPath(),
                        "/trades/web")) {
            // Result 0 is RESULT_CANCELED; returning here leaves webView null, so onDestroy skips
            // WebView cleanup.
            setResult(0);
            finish();
            return;
        }

        WebView configuredWebView = findViewById(R.id.paymentWebView);
        // The only shown way for paymentLaunched to become true is through the showAwaitingPayment
        // callback given to this client.
        configuredWebView.setWebViewClient(new CheckoutWebViewClient(this::showAwaitingPayment, this::startActivity));
        configuredWebView.getSettings().setJavaScriptEnabled(true);
        configuredWebView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = configuredWebView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Append the app token to the user agent unless it is already there.
        String appSlug = "KanaOrigin/".concat("2.0.2");
        boolean missingAppSlug = true;
        // The token must appear as a whole space-separated word, so a word that only contains it
        // does not stop a second copy from being appended.
        List<String> slug = Arrays.asList(userAgent.split(" "));
        if (slug.contains(appSlug)) {
            missingAppSlug = false;
        }
        if (missingAppSlug) {
            // For example, a user agent of "A B" becomes "A B" followed by a space and the token;
            // an empty user agent yields " token", which the trim reduces to the token alone.
            String combined = userAgent + " " + appSlug;
            // Trim leading and trailing whitespace and space characters.
            int start = 0;
            int end = combined.length() - 1;
            while (start <= end && (Character.isWhitespace(combined.charAt(start))
                    || Character.isSpaceChar(combined.charAt(start)))) {
                start++;
            }
            while (end >= start && (Character.isWhitespace(combined.charAt(end))
                    || Character.isSpaceChar(combined.charAt(end)))) {
                end--;
            }
            // end is inclusive here, hence end + 1 for substring's exclusive bound.
            userAgent = combined.substring(start, end + 1);
        }
        webSettings.setUserAgentString(userAgent);
        // Without this feature only the user agent string changes and the brand list is left as it
        // is.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.USER_AGENT_METADATA)) {
            UserAgentMetadata uaMetadata = WebSettingsCompat.getUserAgentMetadata(webSettings);
            int versionDot = "2.0.2".indexOf('.');
            // The major version is the text before the first dot, so "2.0.2" gives "2"; a version
            // with no dot is used whole.
            String value = versionDot == -1 ? "2.0.2" : "2.0.2".substring(0, versionDot);
            // Replace any existing KanaOrigin brand with the current one.
            UserAgentMetadata.BrandVersion newBrand = new UserAgentMetadata.BrandVersion.Builder()
                    .setBrand("KanaOrigin").setMajorVersion(value).setFullVersion("2.0.2").build();
            // The other brands keep their order and the new brand goes last, so running this again
            // never produces a duplicate entry.
            ArrayList<UserAgentMetadata.BrandVersion> brandVersionList = new ArrayList<>();
            for (UserAgentMetadata.BrandVersion brand : uaMetadata.getBrandVersionList()) {
                if (!"KanaOrigin".equals(brand.getBrand())) {
                    brandVersionList.add(brand);
                }
            }
            brandVersionList.add(newBrand);
            WebSettingsCompat.setUserAgentMetadata(webSettings,
                    new UserAgentMetadata.Builder(uaMetadata).setBrandVersionList(brandVersionList).build());
        }
        // Matches the status-bar backdrop color so the area behind the page uses the same surface
        // color.
        configuredWebView.setBackgroundColor(getColor(R.color.payment_surface));
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            // Darkening is allowed only in night mode, and it is decided once here, not updated on
            // resume.
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(configuredWebView.getSettings(), isDarkMode());
        }
        // currentUrl holds the parsed form of the extra, which is also the URL that gets loaded.
        currentUrl = uri.toString();
        configuredWebView.loadUrl(currentUrl);
        // webView is set only after a successful load, so onDestroy cleans up only a WebView that
        // was configured.
        webView = configuredWebView;
    }

    @Override
    public final void onDestroy() {
        // Loading is stopped and child views removed before destroy; clearing the field afterwards
        // keeps anything from using the destroyed WebView.
        WebView live = webView;
        if (live != null) {
            live.stopLoading();
            live.removeAllViews();
            live.destroy();
        }
        webView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Any pause after a launch counts, so switching the screen off and on again also leads
        // onResume to finish the activity.
        if (paymentLaunched) {
            paymentReturned = true;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applySystemBarStyle();
        if (paymentLaunched && paymentReturned) {
            // Result -1 is RESULT_OK, returned once the user has come back after a payment launch.
            setResult(-1);
            finish();
        }
    }

    public final void applySystemBarStyle() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat ic = new WindowInsetsControllerCompat(window, decorView);
        // Dark icons are used on light backgrounds, so light-appearance bars are switched on only
        // outside night mode.
        ic.setAppearanceLightStatusBars(!isDarkMode());
        ic.setAppearanceLightNavigationBars(!isDarkMode());
    }

    public final void applyRootPadding(int viewId) {
        final View view = findViewById(viewId);
        // The base padding is captured once, so repeated insets passes don't accumulate; a base
        // top of 16 with a 48 px bar always gives 64.
        final int basePaddingStart = view.getPaddingLeft();
        final int basePaddingTop = view.getPaddingTop();
        final int basePaddingEnd = view.getPaddingRight();
        final int basePaddingBottom = view.getPaddingBottom();
        // The system bars' insets are added to that base padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(basePaddingStart + bars.left, basePaddingTop + bars.top,
                    basePaddingEnd + bars.right, basePaddingBottom + bars.bottom);
            return insets;
        });
        view.requestApplyInsets();
    }

    /** A payment app was opened: finish when the user comes back from it. */
    public final void showAwaitingPayment() {
        paymentLaunched = true;
    }

    public final boolean isDarkMode() {
        // Only UI_MODE_NIGHT_YES counts as dark; an undefined night mode is treated as light.
        return (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
    }
}
