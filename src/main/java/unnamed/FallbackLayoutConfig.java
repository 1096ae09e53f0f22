/*
 * Final subclass of LayoutConfigBase that adds no members or behavior.
 */
package unnamed;

public final class FallbackLayoutConfig extends LayoutConfigBase {
}
