package com.zalratec.kanaoriginlite.widget;

import unnamed.WidgetBase;
import unnamed.WidgetReceiverBase;

/**
 * Hands out the same WordAppWidget instance for every request.
 */
public final class WordWidgetReceiver extends WidgetReceiverBase {
    public final WordAppWidget wordWidget = new WordAppWidget();

    @Override
    public final WidgetBase getAppWidget() {
        return wordWidget;
    }
}
