/*
 * Serves platform method calls for the home tab and receives the checkout activity's result. The
 * kind given at construction picks one of three call sets. Kind 0 reports app info, refreshes
 * widgets, reads and writes the app's private preferences file, resets learning flags and resolves
 * database paths. Kind 1 checks a checkout URL, stores the caller's result on the tab and launches
 * the checkout activity. Any other kind handles widget pinning. The tab's pending result links the
 * two halves: openCheckout sets it, and onActivityResult clears it and answers it once with
 * whether the activity returned OK.
 */
package com.zalratec.kanaoriginlite;

import android.appwidget.AppWidgetManager;
import android.content.Context;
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

public final class HomeTabMethodHandler implements ActivityResultCallback<ActivityResult>, PlatformCallHandler {
    /**
     * Selects the call set served by onMethodCall: 0 for general calls, 1 for checkout, and any
     * other value for widget pinning.
     */
    public final int kind;
    public final HomeTab tab;

    public HomeTabMethodHandler(HomeTab tab, int kind) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public void onActivityResult(ActivityResult checkoutResult) {
        MethodResult methodResult = tab.pendingCheckoutResult;
        // The field is cleared before replying, so a new checkout can start and a later activity
        // return cannot answer the same caller again.
        tab.pendingCheckoutResult = null;
        if (methodResult != null) {
            // -1 is Activity.RESULT_OK, so only an OK result reports true; a cancellation or any
            // other code reports false.
            methodResult.success(checkoutResult.getResultCode() == -1);
        }
    }

    @Override
    public void onMethodCall(PlatformCall methodCall, MethodResult methodResult) {
        switch (kind) {
            case 0:
                switch (methodCall.method) {
                    case "appVersion":
                        methodResult.success("2.0.2");
                        return;
                    case "distributionChannel":
                        methodResult.success("cn");
                        return;
                    case "updateWidgets":
                        KanaOriginApplication kanaOriginApplication = (KanaOriginApplication) tab.getApplication();
                        // The widget refresh runs as a coroutine in the application scope, so
                        // success is reported at once, before the widgets have actually been
                        // updated.
                        BuildersKt.launch(kanaOriginApplication.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateWidgetsAction(kanaOriginApplication));
                        methodResult.success(null);
                        return;
                    case "readPreferences":
                        Map<String, ?> all = tab.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE).getAll();
                        // The map is sized from the entry count so the copy does not need to grow,
                        // and it keeps the order in which getAll iterates.
                        LinkedHashMap preferences = new LinkedHashMap(MapsKt.mapCapacity(all.size()));
                        for (Map.Entry entry : all.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            // String sets are sent as lists holding only their String members; for
                            // example the set {"a","b"} becomes ["a","b"] in the set's iteration
                            // order.
                            if (value instanceof Set) {
                                Iterable iterable = (Iterable) value;
                                ArrayList strings = new ArrayList();
                                for (Object member : iterable) {
                                    if (member instanceof String) {
                                        strings.add(member);
                                    }
                                }
                                value = strings;
                            }
                            preferences.put(key, value);
                        }
                        methodResult.success(preferences);
                        return;
                    case "writePreference":
                        String key = (String) methodCall.argument("key");
                        // A missing or empty key is rejected with invalid_key before the value is
                        // looked at.
                        if (key != null && !key.isEmpty()) {
                            Object value = methodCall.argument("value");
                            boolean isBoolean = value instanceof Boolean;
                            // Only booleans, integers, longs, doubles, strings and null are
                            // accepted; a list, map or any other type gets unsupported_value and
                            // the file is not touched.
                            if (isBoolean || (value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof String) || value == null) {
                                SharedPreferences sharedPreferences = tab.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                if (isBoolean) {
                                    edit.putBoolean(key, ((Boolean) value).booleanValue());
                                } else if (value instanceof Integer) {
                                    edit.putInt(key, ((Number) value).intValue());
                                } else if (value instanceof Long) {
                                    edit.putLong(key, ((Number) value).longValue());
                                } else if (value instanceof Double) {
                                    // Doubles are stored as floats, so precision narrows: a stored
                                    // 0.1 reads back as 0.1f, which is close to but not equal to
                                    // the double 0.1.
                                    edit.putFloat(key, (float) ((Number) value).doubleValue());
                                } else if (value instanceof String) {
                                    edit.putString(key, (String) value);
                                } else if (value == null) {
                                    // A null value removes the key instead of storing anything.
                                    edit.remove(key);
                                }
                                // apply updates the in-memory preferences at once and writes to
                                // disk asynchronously, so success is reported before the file is
                                // saved.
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
                        // A missing keys list is treated as empty, so the call still succeeds and
                        // writes nothing; each listed key is set to false rather than removed.
                        Iterable keys = (List) methodCall.argument("keys");
                        if (keys == null) {
                            keys = CollectionsKt.emptyList();
                        }
                        SharedPreferences sharedPreferences = tab.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Iterator it = keys.iterator();
                        while (it.hasNext()) {
                            edit.putBoolean((String) it.next(), false);
                        }
                        edit.apply();
                        methodResult.success(null);
                        return;
                    case "databasePath":
                        String name = (String) methodCall.argument("name");
                        // A name containing a forward or backward slash is refused, so it must be
                        // a single path component; for example "notes.db" passes and "../x.db"
                        // gets invalid_name.
                        if (name == null || name.isEmpty() || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0) {
                            methodResult.error("invalid_name", "A plain database name is required", null);
                            return;
                        }
                        methodResult.success(tab.getApplicationContext().getDatabasePath(name).getAbsolutePath());
                        return;
                    default:
                        methodResult.notImplemented();
                        return;
                }
            case 1:
                if (!methodCall.method.equals("openCheckout")) {
                    methodResult.notImplemented();
                    return;
                }
                // Only one checkout may be open at a time; a stored pending result means an
                // earlier checkout has not returned yet.
                if (tab.pendingCheckoutResult != null) {
                    methodResult.error("checkout_in_progress", "A checkout is already open", null);
                    return;
                }
                String str4 = (String) methodCall.argument("url");
                Uri parse = str4 != null ? Uri.parse(str4) : null;
                // The URL must use https, one fixed host and exactly the path /trades/web; the
                // query string is not checked.
                if (parse == null || !Intrinsics.areEqual(parse.getScheme(), "https") || !Intrinsics.areEqual(parse.getHost(), "pay.miaojiandao.com") || !Intrinsics.areEqual(parse.getPath(), "/trades/web")) {
                    methodResult.error("invalid_checkout_url", "A KanaOrigin checkout URL is required", null);
                    return;
                }
                // The result is stored before launching so that onActivityResult can find it; it
                // is answered only when the activity returns.
                tab.pendingCheckoutResult = methodResult;
                ActivityResultLauncher<Intent> activityLauncher = tab.checkoutLauncher;
                if (activityLauncher != null) {
                    // The URL is rebuilt from the parsed Uri and handed to the checkout activity
                    // as a string extra.
                    Intent checkoutIntent = new Intent(tab, MjdCheckoutActivity.class).putExtra("com.example.kanaoriginlite.purchase.CHECKOUT_URL", parse.toString());
                    activityLauncher.launch(checkoutIntent);
                    return;
                }
                // Reached only when the tab's launcher was never assigned; this raises Kotlin's
                // uninitialized-property exception for it.
                Intrinsics.throwUninitializedPropertyAccessException("checkoutLauncher");
                throw null;
            default:
                // IllegalArgumentException is caught before the broader RuntimeException, so
                // argument errors become invalid_widget and any other runtime failure becomes
                // widget_pin_unavailable, both carrying the exception's message.
                try {
                    WidgetPinHelper widgetPinHelper = new WidgetPinHelper(tab, false);
                    String method = methodCall.method;
                    if (method.equals("isPinSupported")) {
                        methodResult.success(Boolean.valueOf(AppWidgetManager.getInstance(tab).isRequestPinAppWidgetSupported()));
                    } else if (method.equals("requestPin")) {
                        methodResult.success(widgetPinHelper.requestPin((String) methodCall.argument("style")));
                    } else {
                        methodResult.notImplemented();
                    }
                } catch (IllegalArgumentException e) {
                    methodResult.error("invalid_widget", e.getMessage(), null);
                } catch (RuntimeException e) {
                    methodResult.error("widget_pin_unavailable", e.getMessage(), null);
                }
                return;
        }
    }
}
