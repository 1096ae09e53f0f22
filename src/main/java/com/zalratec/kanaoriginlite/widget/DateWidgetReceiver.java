package com.zalratec.kanaoriginlite.widget;

import unnamed.WidgetBase;
import unnamed.WidgetReceiverBase;

/**
 * Hands out the same DateAppWidget instance for every request.
 */
public final class DateWidgetReceiver extends WidgetReceiverBase {
    public final DateAppWidget dateWidget =
            new DateAppWidget(false, 1, null);

    @Override
    public final WidgetBase getAppWidget() {
        return dateWidget;
    }
}
