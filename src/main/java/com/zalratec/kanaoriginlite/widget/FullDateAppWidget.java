/*
 * DateAppWidget with its constructor flag fixed to true.
 */
package com.zalratec.kanaoriginlite.widget;

public final class FullDateAppWidget extends DateAppWidget {
    public FullDateAppWidget() {
        super(true);
    }
}
