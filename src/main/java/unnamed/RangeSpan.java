/*
 * A BaseSpan built from three ints, with a shared default of (0, 1, 1). applyTo takes the restart
 * scope stored at object slot 0 of the layout and, when the builder has a scope map, looks up that
 * scope's entry.
 */
package unnamed;

public final class RangeSpan extends BaseSpan {

    public static final RangeSpan DEFAULT = new RangeSpan(0, 1, 1);

    @Override
    public final void applyTo(final LayoutContext layout, final ChildNode child, final Placement constraints, final LayoutState builder, final Options entity) {
        final RestartScope scope = (RestartScope) layout.getObject(0);
        final ScopeMap scopeSlots = (ScopeMap) builder.scopes;
        // The builder's scope map may be null, in which case no lookup happens.
        if (scopeSlots != null) {
            final ScopeEntry entry = (ScopeEntry) scopeSlots.get(scope);
        }
    }

    public RangeSpan(int first, int second, int third) {
        super(first, second, third);
    }

}
