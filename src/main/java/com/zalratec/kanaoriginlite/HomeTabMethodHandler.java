package com.zalratec.kanaoriginlite;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.zalratec.kanaoriginlite.purchase.MjdCheckoutActivity;
import com.zalratec.kanaoriginlite.widget.UpdateWidgetsAction;
import com.zalratec.kanaoriginlite.widget.WidgetPinHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.MethodResult;
import unnamed.PlatformCall;
import unnamed.PlatformCallHandler;

/**
 * Serves three channels chosen by kind: 0 answers app info and preference calls, 1 opens checkout,
 * and any other value handles widget pinning.
 */
public final class HomeTabMethodHandler implements ActivityResultCallback<ActivityResult>, PlatformCallHandler {
    public final int kind;
    public final HomeTab tab;

    public HomeTabMethodHandler(HomeTab tab, int i) {
        this.kind = i;
        this.tab = tab;
    }

    @Override
    public void onActivityResult(ActivityResult checkoutResult) {
        int i = HomeTab.DEFAULT_FLAGS;
        checkoutResult.getClass();
        HomeTab homeTab = this.tab;
        MethodResult methodResult = homeTab.flutterHost;
        // The pending result is cleared before replying, so the next openCheckout is accepted and
        // a late second result finds nothing to answer.
        homeTab.flutterHost = null;
        if (methodResult != null) {
            // -1 is Activity.RESULT_OK; any other code, cancel included, reports false.
            methodResult.success(checkoutResult.getResultCode() == -1);
        }
    }

    @Override
    public void onMethodCall(PlatformCall methodCall, MethodResult methodResult) {
        int i = this.kind;
        HomeTab  tab=this.tab;
        switch (i) {
            case 0:
                int i2 = HomeTab.DEFAULT_FLAGS;
                methodCall.getClass();
                switch (methodCall.method) {
                    case "appVersion":
                        methodResult.success("2.0.2");
                        return;
                    case "distributionChannel":
                        methodResult.success("cn");
                        return;
                    case "updateWidgets":
                        Application application = tab.getApplication();
                        application.getClass();
                        KanaOriginApplication kanaOriginApplication = (KanaOriginApplication) application;
                        // The widget update runs on the application scope, and the reply is sent
                        // at once without waiting for it.
                        BuildersKt.launch(kanaOriginApplication.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateWidgetsAction(kanaOriginApplication));
                        methodResult.success(null);
                        return;
                    case "readPreferences":
                        Map<String, ?> all = tab.getSharedPreferences("com.example.kanaorigin.prefs", 0).getAll();
                        all.getClass();
                        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(all.size()));
                        for (Map.Entry entry : all.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            // String sets are returned as lists holding only their String members,
                            // and other values pass through as stored.
                            if (value instanceof Set) {
                                Iterable iterable = (Iterable) value;
                                ArrayList arrayList = new ArrayList();
                                for (Object obj : iterable) {
                                    if (obj instanceof String) {
                                        arrayList.add(obj);
                                    }
                                }
                                value = arrayList;
                            }
                            linkedHashMap.put(key, value);
                        }
                        methodResult.success(linkedHashMap);
                        return;
                    case "writePreference":
                        String str2 = (String) methodCall.argument("key");
                        // A null or empty key is rejected before the value is looked at.
                        if (str2 != null && !str2.isEmpty()) {
                            Object obj2 = methodCall.argument("value");
                            boolean z = obj2 instanceof Boolean;
                            // Only these types are accepted; a null value means remove the key.
                            if (z || (obj2 instanceof Integer) || (obj2 instanceof Long) || (obj2 instanceof Double) || (obj2 instanceof String) || obj2 == null) {
                                SharedPreferences sharedPreferences = tab.getSharedPreferences("com.example.kanaorigin.prefs", 0);
                                sharedPreferences.getClass();
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                if (z) {
                                    edit.putBoolean(str2, ((Boolean) obj2).booleanValue());
                                } else if (obj2 instanceof Integer) {
                                    edit.putInt(str2, ((Number) obj2).intValue());
                                } else if (obj2 instanceof Long) {
                                    edit.putLong(str2, ((Number) obj2).longValue());
                                } else if (obj2 instanceof Double) {
                                    // Doubles are stored as float and lose precision: 0.1 reads
                                    // back as 0.10000000149011612.
                                    edit.putFloat(str2, (float) ((Number) obj2).doubleValue());
                                } else if (obj2 instanceof String) {
                                    edit.putString(str2, (String) obj2);
                                } else if (obj2 == null) {
                                    edit.remove(str2);
                                }
                                // apply() writes in the background, so the reply can arrive before
                                // the file is on disk.
                                edit.apply();
                                methodResult.success(null);
                                return;
                            }
                            methodResult.error("unsupported_value", "Unsupported preference value", null);
                            return;
                        }
                        methodResult.error("invalid_key", "A preference key is required", null);
                        return;
                    case "resetLearningPreferences":
                        // A missing list counts as empty: nothing changes, and success is still
                        // returned.
                        Iterable iterable2 = (List) methodCall.argument("keys");
                        if (iterable2 == null) {
                            iterable2 = CollectionsKt.emptyList();
                        }
                        SharedPreferences sharedPreferences2 = tab.getSharedPreferences("com.example.kanaorigin.prefs", 0);
                        sharedPreferences2.getClass();
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        Iterator it = ((Iterable) iterable2).iterator();
                        while (it.hasNext()) {
                            // Keys are set to false, not removed. Each element must be a String,
                            // or the cast throws.
                            edit2.putBoolean((String) it.next(), false);
                        }
                        edit2.apply();
                        methodResult.success(null);
                        return;
                    case "databasePath":
                        String str3 = (String) methodCall.argument("name");
                        // Names with either path separator are rejected, so the returned path
                        // always names a file directly in the app's database directory.
                        if (str3 == null || str3.isEmpty() || str3.indexOf('/') >= 0 || str3.indexOf('\\') >= 0) {
                            methodResult.error("invalid_name", "A plain database name is required", null);
                            return;
                        }
                        methodResult.success(tab.getApplicationContext().getDatabasePath(str3).getAbsolutePath());
                        return;
                    default:
                        methodResult.notImplemented();
                        return;
                }
            case 1:
                int i3 = HomeTab.DEFAULT_FLAGS;
                methodCall.getClass();
                if (!methodCall.method.equals("openCheckout")) {
                    methodResult.notImplemented();
                    return;
                }
                // Only one checkout may be open at a time, because the result of the first call is
                // held until the activity returns.
                if (tab.flutterHost != null) {
                    methodResult.error("checkout_in_progress", "A checkout is already open", null);
                    return;
                }
                String str4 = (String) methodCall.argument("url");
                Uri parse = str4 != null ? Uri.parse(str4) : null;
                // Scheme, host and path must match exactly, so a trailing slash or different case
                // fails. The query string is not checked.
                if (parse == null || !Intrinsics.areEqual(parse.getScheme(), "https") || !Intrinsics.areEqual(parse.getHost(), "pay.miaojiandao.com") || !Intrinsics.areEqual(parse.getPath(), "/trades/web")) {
                    methodResult.error("invalid_checkout_url", "A KanaOrigin checkout URL is required", null);
                    return;
                }
                // Stored before launch so onCheckoutResult can answer this call.
                tab.flutterHost = methodResult;
                ActivityResultLauncher<Intent> activityLauncher = tab.resultLauncher;
                if (activityLauncher != null) {
                    Intent putExtra = new Intent(tab, (Class<?>) MjdCheckoutActivity.class).putExtra("com.example.kanaoriginlite.purchase.CHECKOUT_URL", parse.toString());
                    putExtra.getClass();
                    activityLauncher.launch(putExtra);
                    return;
                }
                // The launcher must be set up before checkout calls arrive; otherwise this throws.
                Intrinsics.throwUninitializedPropertyAccessException("checkoutLauncher");
                throw null;
            default:
                int i4 = HomeTab.DEFAULT_FLAGS;
                methodCall.getClass();
                try {
                    // IllegalArgumentException is caught before RuntimeException because it is a
                    // subclass, and this order gives it its own error code.
                    WidgetPinHelper widgetPinHelper = new WidgetPinHelper(tab, false);
                    String str5 = methodCall.method;
                    if (str5.equals("isPinSupported")) {
                        methodResult.success(Boolean.valueOf(AppWidgetManager.getInstance(tab).isRequestPinAppWidgetSupported()));
                    } else if (str5.equals("requestPin")) {
                        methodResult.success(widgetPinHelper.requestPin((String) methodCall.argument("style")));
                    } else {
                        methodResult.notImplemented();
                    }
                } catch (IllegalArgumentException e) {
                    methodResult.error("invalid_widget", e.getMessage(), null);
                } catch (RuntimeException e2) {
                    methodResult.error("widget_pin_unavailable", e2.getMessage(), null);
                }
                return;
        }
    }
}
