/*
 * Widget receiver that returns the same FullDateAppWidget instance, created with the receiver, on
 * every getGlanceAppWidget call.
 */
package com.zalratec.kanaoriginlite.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class FullDateWidgetReceiver extends GlanceAppWidgetReceiver {
    public final FullDateAppWidget fullDateWidget = new FullDateAppWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return fullDateWidget;
    }
}
