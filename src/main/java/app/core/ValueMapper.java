package app.core;

public final class ValueMapper extends ModifierNode implements ParentDataProvider {
    public HorizontalAlignment series;

    @Override // app.core.ParentDataProvider
    public final Object provideParentData(oG density, Object obj) {
        // Reuses incoming ChildLayoutData when one is passed, otherwise creates one. Alignment is
        // overwritten in both cases.
        ChildLayoutData data = obj instanceof ChildLayoutData ? (ChildLayoutData) obj : null;
        if (data == null) {
            data = new ChildLayoutData();
        }
        data.alignment = new OB(this.series);
        return data;
    }
}
