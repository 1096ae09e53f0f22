package com.zalratec.kanaoriginlite.widget;

import unnamed.WidgetBase;
import unnamed.WidgetReceiverBase;

/**
 * Hands out the same FullDateAppWidget instance for every request.
 */
public final class FullDateWidgetReceiver extends WidgetReceiverBase {
    public final FullDateAppWidget fullDateWidget = new FullDateAppWidget();

    @Override
    public final WidgetBase getAppWidget() {
        return fullDateWidget;
    }
}
