/*
 * Stores the arguments of one text composable call and replays that call when invoked with a
 * composer, returning the unit value.
 */
package unnamed;

public final class ScreenContentInvoker implements BinaryFunction {
    public final String text;
    public final ColorValue color;
    public final TextParams params;
    public final int width;
    public final int flags;
    public final int index;

    public ScreenContentInvoker(String text, ColorValue color, TextParams params, int width, int flags, int index) {
        this.text = text;
        this.color = color;
        this.params = params;
        this.width = width;
        this.flags = flags;
        this.index = index;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposerBase composerBase = (ComposerBase) composerArg;
        ((Integer) flagsArg).getClass();
        // The second argument is only required to be a non-null Integer and is otherwise unused;
        // the stored flags, with their lowest bit set, go through updateChangedFlags instead.
        int updateChangedFlags = DimensionFactory.updateChangedFlags(this.flags | 1);
        TextComposables.Text(this.text, this.color, this.params, this.width, composerBase, updateChangedFlags, this.index);
        return UnitValue.INSTANCE;
    }
}
