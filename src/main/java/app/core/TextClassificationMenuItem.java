/*
 * Menu item pairing an inherited key with a TextClassification and an index.
 */
package app.core;

import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuItem extends ValueHolder6 {
    public final TextClassification textClassification;
    public final int index;

    public TextClassificationMenuItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    public final String toString() {
        // The printed name is TextContextMenuRemoteActionItem, not the class name; the key comes
        // from the inherited value field and the index is followed by a closing parenthesis.
        return Checks.appendClosing(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(this.value).append(", textClassification=").append(this.textClassification).append(", index="), this.index, ')');
    }
}
