/*
 * Widget receiver whose getGlanceAppWidget always returns the same DateAppWidget, built with false
 * when the receiver is created.
 */
package com.zalratec.kanaoriginlite.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class DateWidgetReceiver extends GlanceAppWidgetReceiver {
    public final DateAppWidget dateWidget =
            new DateAppWidget(false);

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return dateWidget;
    }
}
