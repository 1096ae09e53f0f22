package com.zalratec.kanaoriginlite.purchase;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.zalratec.kanaoriginlite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionBarImpl;
import unnamed.BarsController;
import unnamed.BrandVersion;
import unnamed.CharSequenceOps;
import unnamed.CheckoutWebViewClient;
import unnamed.CompatActivity;
import unnamed.CompatContextListener;
import unnamed.CompatStateProvider;
import unnamed.DecorController;
import unnamed.DimensionFactory;
import unnamed.EdgeToEdgeSupport;
import unnamed.InsetsSupport;
import unnamed.LegacyBarsController;
import unnamed.ListOps;
import unnamed.Logger;
import unnamed.ModernBarsController;
import unnamed.PaddingInsetsListener;
import unnamed.PaymentFunctionRef;
import unnamed.StateRegistry;
import unnamed.StringChecks;
import unnamed.ToolbarWrapper;
import unnamed.UaMetadata;
import unnamed.ViewSupport;
import unnamed.WebFeature;
import unnamed.WebSettingsAdapter;
import unnamed.WebViewAction;

/**
 * Loads one checkout page in a WebView. It finishes with result 0 when the URL is rejected, and
 * with -1 after the user leaves and comes back.
 */
public final class MjdCheckoutActivity extends CompatActivity {

    public static final int INITIAL_FLAGS = 0;

    public MjdCheckoutActivity() {
        StateRegistry registry = (StateRegistry) this.savedStateController.registry;
        registry.registerProvider("androidx:appcompat",
                new CompatStateProvider(this));
        addContextListener(new CompatContextListener(this));
    }

    public WebView webView;
    public String currentUrl;
    public boolean paymentLaunched;
    public boolean paymentReturned;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeSupport.enable(this);
        applySystemBarStyle();
        ActionBarImpl actionBarInstance = getCompatActionBar();
        if (actionBarInstance != null) {
            // Show the up button and the payment title in the toolbar.
            ToolbarWrapper decor = (ToolbarWrapper) actionBarInstance.decorToolbar;
            int options = decor.displayOptions;
            actionBarInstance.homeAsUpSet = true;
            // Sets bit 4 and keeps every other display option.
            decor.setDisplayOptions(options & ~4 | 4);
            actionBarInstance.decorToolbar.getClass();
            String title = getString(R.string.payment_title);
            ToolbarWrapper titleDecor = (ToolbarWrapper) actionBarInstance.decorToolbar;
            titleDecor.titleSet = true;
            Toolbar toolbar = titleDecor.toolbar;
            titleDecor.title = title;
            // The title is stored either way, but it reaches the toolbar only while display option
            // 8 is on.
            if ((titleDecor.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (titleDecor.titleSet) {
                    ViewSupport.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        setContentView(R.layout.activity_mjd_checkout);

        // Colored view added at the top of the decor view.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View statusBarBg = new View(this);
        statusBarBg.setBackgroundColor(
                statusBarBg.getContext().getColor(R.color.payment_surface));
        // 2 keeps this decorative view out of accessibility.
        statusBarBg.setImportantForAccessibility(
                2);
        decorView.addView(
                statusBarBg,
                new FrameLayout.LayoutParams(-1, 0, 48));
        Logger insetsListener = new Logger(26);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.setInsetsListener(
                statusBarBg,
                insetsListener);
        statusBarBg.requestApplyInsets();
        applyRootPadding(R.id.paymentWebViewRoot);

        String intentUrl = getIntent().getStringExtra(
                "com.example.kanaoriginlite.purchase.CHECKOUT_URL");
        Uri uri = intentUrl != null ? Uri.parse(intentUrl) : null;
        // The scheme must be https, the host pay.miaojiandao.com and the path /trades/web. The
        // query is not checked. A missing extra or any other URL ends the activity before the
        // WebView is set up.
        if (uri == null ||
                !StringChecks.isEqual(uri.getScheme(), "https") ||
                !StringChecks.isEqual(uri.getHost(),
                        "pay.miaojiandao.com") ||
                !StringChecks.isEqual(uri.getPath(),
                        "/trades/web")) {
            setResult(0);
            finish();
            return;
        }

        WebView configuredWebView = findViewById(R.id.paymentWebView);
        configuredWebView.setWebViewClient(new CheckoutWebViewClient(
                new PaymentFunctionRef(0, this, MjdCheckoutActivity.class, "showAwaitingPayment",
                        "showAwaitingPayment()V", 0, 0),
                new WebViewAction(2, this, configuredWebView)));
        configuredWebView.getSettings().setJavaScriptEnabled(true);
        configuredWebView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = configuredWebView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Append the app token to the user agent unless it is already there.
        String appSlug = "KanaOrigin/".concat("2.0.2");
        boolean missingAppSlug = true;
        // The token must match a whole space-separated word, so setting up again never appends it
        // twice.
        List<String> slug = CharSequenceOps.split(userAgent, new char[]{' '});
        if (slug.contains(appSlug)) {
            missingAppSlug = false;
        }
        if (missingAppSlug) {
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
            userAgent = combined.substring(start, end + 1);
        }
        webSettings.setUserAgentString(userAgent);
        if (DimensionFactory.isFeatureSupported("USER_AGENT_METADATA")) {
            // The outer check already passed, so this throw is reached only if the two feature
            // checks disagree.
            if (!WebFeature.userAgentMetadata.isSupported()) {
                throw WebFeature.unsupported();
            }
            WebSettings settings = webSettings;
            UaMetadata uaMetadata = WebSettingsAdapter.of(settings).getUserAgentMetadata();
            int versionDot = CharSequenceOps.indexOf("2.0.2", '.', 6);
            // The major version is the text before the first dot, for example 2 from 2.0.2. With
            // no dot it is the whole string.
            String value = versionDot == -1 ? "2.0.2" : "2.0.2".substring(0, versionDot);
            if (value.trim().isEmpty()) {
                Logger.raise("MajorVersion should not be blank.");
                return;
            } else if (value.trim().isEmpty()) {
                Logger.raiseArgument(
                        "Brand name, major version and full version should not be null or blank.");
                return;
            } else {
                // Replace any existing KanaOrigin brand with the current one.
                BrandVersion newBrand = new BrandVersion("KanaOrigin", value, "2.0.2");
                ArrayList<?> uaMetadata1 = uaMetadata.brands;
                ArrayList<BrandVersion> brandVersionList = new ArrayList<>();
                // Dropping every existing KanaOrigin brand and then appending one leaves exactly
                // one, at the end of the list.
                for (Object obj : uaMetadata1) {
                    if (!StringChecks.isEqual(((BrandVersion) obj).brand, "KanaOrigin")) {
                        brandVersionList.add((BrandVersion) obj);
                    }
                }
                ArrayList brandsWithApp = ListOps.plus(brandVersionList, newBrand);
                new ArrayList<>();
                new ArrayList<>();
                String fullVersion = uaMetadata.fullVersion;
                String platform = uaMetadata.platform;
                String platformVersion = uaMetadata.platformVersion;
                String architecture = uaMetadata.architecture;
                String model = uaMetadata.model;
                boolean isMobile = uaMetadata.mobile;
                int bitness = uaMetadata.bitness;
                boolean wow64 = uaMetadata.wow64;
                ArrayList formFactors = uaMetadata.formFactors;
                // Only the brands list changes. Every other metadata field is copied as read.
                UaMetadata newUaMetadata = new UaMetadata(
                        brandsWithApp,
                        fullVersion,
                        platform,
                        platformVersion,
                        architecture, model, isMobile, bitness, wow64,
                        formFactors);
                if (!WebFeature.userAgentMetadata.isSupported()) {
                    throw WebFeature.unsupported();
                }
                WebSettingsAdapter.of(settings).setUserAgentMetadata(newUaMetadata);
            }
        }
        configuredWebView.setBackgroundColor(getColor(R.color.payment_surface));
        if (DimensionFactory.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettings settings = configuredWebView.getSettings();
            // Darkening follows the night mode in effect at creation. onResume restyles only the
            // system bars.
            boolean dark = isDarkMode();
            if (!WebFeature.algorithmicDarkening.isSupported()) {
                throw WebFeature.unsupported();
            }
            WebSettings darkeningSettings = settings;
            WebSettingsAdapter.of(darkeningSettings).setAlgorithmicDarkening(dark);
        }
        // currentUrl holds the URL that passed validation, not the raw extra.
        currentUrl = uri.toString();
        String checkoutUrl = currentUrl;
        checkoutUrl.getClass();
        configuredWebView.loadUrl(checkoutUrl);
        webView = configuredWebView;
    }

    @Override
    public final void onDestroy() {
        WebView live = webView;
        // The WebView is stopped and destroyed before super.onDestroy, and the field is cleared so
        // nothing reuses it.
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
        // A pause counts only after paymentLaunched is true, so the pause that starts the payment
        // itself is recorded.
        if (paymentLaunched) {
            paymentReturned = true;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applySystemBarStyle();
        // Both flags are needed, so only a resume that follows such a pause finishes with -1.
        if (paymentLaunched && paymentReturned) {
            setResult(-1);
            finish();
        }
    }

    public final void applySystemBarStyle() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorController insetsController =
                new DecorController(decorView);
        // The controller depends on the SDK level: 35 and up, 30 to 34, and older, which uses mode
        // 0.
        BarsController ic = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ?
                new ModernBarsController(window, insetsController, 1) :
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                        new LegacyBarsController(window, insetsController, 1) :
                        new LegacyBarsController(window, insetsController, 0));
        ic.prepare();
        // Light bars are used outside night mode so the bar icons stay readable.
        ic.setLightStatusBars(!isDarkMode());
        ic.setLightNavigationBars(!isDarkMode());
    }

    public final void applyRootPadding(int viewId) {
        View view = findViewById(viewId);
        final View targetView = view;
        // The layout's own padding is read once, before any insets arrive, and passed to the
        // listener as its base.
        final int basePaddingStart = view.getPaddingLeft();
        final int basePaddingTop = view.getPaddingTop();
        final int basePaddingEnd = view.getPaddingRight();
        final int basePaddingBottom = view.getPaddingBottom();
        PaddingInsetsListener listener =
                new PaddingInsetsListener(basePaddingStart,
                        basePaddingTop, basePaddingEnd, basePaddingBottom);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.setInsetsListener(targetView, listener);
        targetView.requestApplyInsets();
    }

    public final boolean isDarkMode() {
        // Only UI_MODE_NIGHT_YES counts. Undefined night mode reads as light.
        return (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
    }
}
