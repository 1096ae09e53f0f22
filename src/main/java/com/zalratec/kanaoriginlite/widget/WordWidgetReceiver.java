/*
 * Widget receiver that returns the same WordAppWidget instance, created with the receiver, on
 * every getGlanceAppWidget call.
 */
package com.zalratec.kanaoriginlite.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class WordWidgetReceiver extends GlanceAppWidgetReceiver {
    public final WordAppWidget wordWidget = new WordAppWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return wordWidget;
    }
}
