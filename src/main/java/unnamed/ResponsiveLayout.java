/*
 * Layout helpers for a UI that adapts to the window size: a clock read, a title and subtitle
 * block, a width cap and a window-scaled font size. renderTitleSubtitle follows the restart-group
 * protocol. It opens a group, decides from change flags whether to rebuild or skip, closes the
 * group, and registers an updater that can run it again with the same arguments. computeTextSizeSp
 * reads the window size and display metrics from the composer, picks a reference size by size
 * class, and limits the requested font size by how far the window exceeds that reference.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ResponsiveLayout {

    /**
     * Mode 0 selects the nanosecond clock; any other value uses the millisecond clock.
     */
    public final int mode;

    public ResponsiveLayout(final int mode) {
        this.mode = mode;
    }

    public final long elapsedNanos() {
        switch (mode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // Milliseconds times 1,000,000 gives nanoseconds, but only at millisecond
                // resolution.
                return SystemClock.elapsedRealtime() * 1_000_000L;
        }
    }

    public static final void renderTitleSubtitle(
        String title,
        String subtitle,
        final float titleHeight,
        final float secondaryHeight,
        final float spacing,
        final ComposerBase consumer,
        final int index
    ) {
        ComposeEngine composer = (ComposeEngine) consumer;
        composer.startRestartGroup(1022484186);
        // Title and subtitle each add a changed or unchanged flag, and the caller's index bits are
        // merged in.
        int result;
        if ((composer.changed(title))) {
            result = 4;
        } else {
            result = 2;
        }
        if ((composer.changed(subtitle))) {
            result |= 32;
        } else {
            result |= 16;
        }
        result |= index;
        boolean changed;
        if ((0x2493 & result) != 9362) {
            changed = true;
        } else {
            changed = false;
        }
        // Bit 0 and the masked comparison both go to shouldExecute, which chooses between
        // rebuilding and skipping.
        if (composer.shouldExecute(result & 1, changed)) {
            final ColorValue colored = DimensionFactory.sized(DimensionFactory.base(titleHeight), titleHeight);
            final ThemeStyle bodyStyle = ((TypographyStyles) composer.consume(ThemeKeys.STYLES)).style;

            final ColorValue modifier = colored.then(new TextStyleModifier(bodyStyle))
                .then(new SizeModifier(new FloatValue(spacing)));

            final ContentLambda content =
                ComposableLambdaFactory.create(676630716, new TitleSubtitleContent(title, subtitle, secondaryHeight), composer);
            ComposableLambdaFactory.compose(modifier, Colors.DEFAULT, content, composer, 384);
        } else {
            // Skipping keeps what the group produced last time.
            composer.skipToGroupEnd();
        }

        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater captures every argument so the scope can run this block again with them.
            endRestartGroup.block = new TitleSubtitleUpdater(title, subtitle, titleHeight, secondaryHeight, spacing, index);
        }

    }

    public static final ColorValue applyMaxWidth(final ColorValue modifier) {
        // API 31 and above use a width derived from the window; older releases use a fixed 26.
        if (Build.VERSION.SDK_INT >= 31) {
            return modifier.then(new SizeModifier(new WindowWidthValue()));
        }

        return modifier.then(new SizeModifier(new FloatValue(26f)));
    }

    public static final long computeTextSizeSp(final float sizeSpRequested, final ComposerBase ui) {
        final ThemeKey windowSizeKey = ThemeKeys.WINDOW_SIZE;
        final ComposeEngine composer = (ComposeEngine) ui;
        final long windowSize = ((DimensionValue) composer.consume(windowSizeKey)).value;
        final DisplayMetrics displayMetrics = ((Context) composer.consume(ThemeKeys.CONTEXT)).getResources().getDisplayMetrics();

        // Reference (width, height) for each size class, selected by enum ordinal.
        final int sizeClass = windowSizeClass(windowSize).ordinal();
        final ValuePair pair;
        switch (sizeClass) {
            case 0:
                pair = new ValuePair(130f, Float.compare(DimensionValue.height(windowSize), 84f) < 0 ? 64f : 84f);
                break;
            case 1:
                pair = new ValuePair(130f, Float.compare(DimensionValue.height(windowSize), 160f) >= 0 ? 160f : 144f);
                break;
            case 2:
                pair = new ValuePair(320f, Float.compare(DimensionValue.height(windowSize), 180f) >= 0 ? 180f : 144f);
                break;
            default:
                ErrorReporter.reportUnreachable();
                return 0L;
        }
        final float referenceWidthDp = ((Number) pair.first).floatValue();
        final float referenceHeightDp = ((Number) pair.second).floatValue();
        final float maxWidthDp = DimensionValue.width(windowSize);
        final float maxHeightDp = DimensionValue.height(windowSize);
        float paddingDp = 32.0F;
        // 32 dp of padding comes off both the window and the reference; for example a 200x150
        // window against a reference of (130, 144) gives 168 / 98 ≈ 1.71 and 118 / 112 ≈ 1.05.
        final float availableWidth = maxWidthDp - paddingDp;
        final float availableHeight = maxHeightDp - paddingDp;
        final float fitScaleW = availableWidth / (referenceWidthDp - paddingDp);
        final float fitScaleH = availableHeight / (referenceHeightDp - paddingDp);

        float fitScale = Math.min(fitScaleW, fitScaleH);
        // The scale is floored at 1, so the cap below never falls under the plain density-scaled
        // size.
        if (fitScale < 1.0F) {
            fitScale = 1.0F;
        }
        // The smaller of the user's font-scaled pixels and the density pixels times fitScale wins,
        // so the user's font scale can enlarge text only as far as the window allows.
        float pxFontBound = Math.min(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSpRequested, displayMetrics),
            sizeSpRequested * displayMetrics.density * fitScale
        );

        float clampedFontSp;
        if (Build.VERSION.SDK_INT >= 34) {
            // API 34 and above convert pixels back to sp through FontScaleCompat; older releases
            // divide by scaledDensity, with zero mapped to 0 sp.
            clampedFontSp = FontScaleCompat.pxToSp(pxFontBound, displayMetrics);
        } else {
            float scaledDensity = displayMetrics.scaledDensity;
            clampedFontSp = (scaledDensity == 0.0F) ? 0.0F : (pxFontBound / scaledDensity);
        }

        // Packs the float bits together with the unit flag in the upper half.
        long packed = (Float.floatToIntBits(clampedFontSp) & 4294967295L) | 4294967296L;
        UnitKind[] kinds = UnitKinds.ALL;
        return packed;
    }

    public static final WindowSizeClass windowSizeClass(final long size) {
        // Height is tested first, so any window under 110 in height is Compact even when it is
        // wide.
        if (Float.compare(DimensionValue.height(size), 110f) < 0) {
            return WindowSizeClass.Compact;
        }

        if (Float.compare(DimensionValue.width(size), 320f) >= 0) {
            return WindowSizeClass.Expanded;
        }

        return WindowSizeClass.Square;
    }

    public static boolean isNotContinuationByte(byte b) {
        // UTF-8 continuation bytes are 0x80 to 0xBF, which is -128 to -65 as signed bytes, so any
        // larger byte is not one.
        return b > -65;
    }
}
