package com.zalratec.kanaoriginlite.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Asks the launcher to pin one of the app's widgets, chosen by its style name.
 */
public final class WidgetPinHelper {
    public final Context context;
    public final boolean withSuccessCallback;

    /** withSuccessCallback is kept for the caller; no pin request here asks for a callback. */
    public WidgetPinHelper(Context context, boolean withSuccessCallback) {
        this.context = context;
        this.withSuccessCallback = withSuccessCallback;
    }

    /**
     * Returns whether the launcher took the request. An unknown style throws
     * IllegalArgumentException; a launcher that cannot pin throws IllegalStateException.
     */
    public boolean requestPin(String style) {
        Class<?> receiver;
        if ("date".equals(style)) {
            receiver = DateWidgetReceiver.class;
        } else if ("fullDate".equals(style)) {
            receiver = FullDateWidgetReceiver.class;
        } else if ("word".equals(style)) {
            receiver = WordWidgetReceiver.class;
        } else {
            throw new IllegalArgumentException("Unknown widget style: " + style);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (!manager.isRequestPinAppWidgetSupported()) {
            throw new IllegalStateException("The launcher cannot pin widgets");
        }
        return manager.requestPinAppWidget(new ComponentName(context, receiver), null, null);
    }
}
