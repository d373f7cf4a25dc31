// One tab of a tab strip: the value it selects (compared with the strip's selected value), its label and its test tag.
package app.core;

public final class TabItem {
    public final Object key;
    public final String label;
    public final String tag;

    public TabItem(Object key, String label, String tag) {
        this.key = key;
        this.label = label;
        this.tag = tag;
    }
}
