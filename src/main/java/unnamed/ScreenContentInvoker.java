package unnamed;

/**
 * Replays a TextComposables.Text call with the values captured at construction. The integer
 * argument is only type-checked.
 */
public final class ScreenContentInvoker implements BinaryFunction {
    public final String text;
    public final ColorValue color;
    public final TextParams params;
    public final int width;
    public final int flags;
    public final int index;

    public ScreenContentInvoker(String str, ColorValue colorValue, TextParams textParams, int i, int i2, int i3) {
        this.text = str;
        this.color = colorValue;
        this.params = textParams;
        this.width = i;
        this.flags = i2;
        this.index = i3;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposerBase composerBase = (ComposerBase) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before they are passed on each call.
        int updateChangedFlags = DimensionFactory.updateChangedFlags(this.flags | 1);
        TextComposables.Text(this.text, this.color, this.params, this.width, composerBase, updateChangedFlags, this.index);
        return UnitValue.INSTANCE;
    }
}
