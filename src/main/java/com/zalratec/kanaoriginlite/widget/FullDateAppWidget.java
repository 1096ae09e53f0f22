package com.zalratec.kanaoriginlite.widget;

public final class FullDateAppWidget extends DateAppWidget {
    /**
     * Reuses DateAppWidget's stability value because it adds no state.
     */
    public static final int $stable = DateAppWidget.$stable;

    public FullDateAppWidget() {
        // The only difference from DateAppWidget is the true flag passed here.
        super(true);
    }
}
