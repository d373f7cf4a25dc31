/*
 * Text context-menu entry that adds a label, an int leadingIcon and a BR d to the key held by
 * TextContextMenuComponent.
 */
package app.core;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

public final class TextContextMenuItem extends TextContextMenuComponent {
	public final BR d;

	public final String label;
	public final int leadingIcon;

	public TextContextMenuItem(Object key, String label, int leadingIcon, BR d) {
		super(key);
		this.label = label;
		this.leadingIcon = leadingIcon;
		this.d = d;
	}

	/**
	 * Output looks like TextContextMenuItem(key=K, label="Copy", leadingIcon=3). The key shown is
	 * the inherited key (getKey()).
	 */
	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("TextContextMenuItem(key=");
		stringBuilder.append(getKey());
		stringBuilder.append(", label=\"");
		stringBuilder.append(label);
		stringBuilder.append("\", leadingIcon=");
		// HashMixerInt.appendIntAndChar appends the icon number and the closing parenthesis, and
		// returns the finished string.
		return HashMixerInt.appendIntAndChar(stringBuilder, leadingIcon, ')');
	}
}
