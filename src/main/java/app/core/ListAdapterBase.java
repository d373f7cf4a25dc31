/*
 * Insets builder that converts each inset type and value to their platform forms and writes them
 * into the inherited insetsBuilder.
 */
package app.core;

public class ListAdapterBase extends InsetsBuilderBase {
    public ListAdapterBase() {
    }

    public ListAdapterBase(InsetsSnapshot source) {
        super(source);
    }

    @Override
    public void applyInsets(int type, InsetValues insets) {
        WindowInsetsHelper.setInsets(insetsBuilder, InsetTypeMapper.toPlatformType(type), insets.toPlatform());
    }
}
