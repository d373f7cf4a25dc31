/*
 * A ConfigDefaults implementation that only carries the set it was constructed with.
 */
package app.core;

import java.util.Set;

public final class FixedValueSet implements ConfigDefaults {
	public final Set values;

	public FixedValueSet(Set values) {
		this.values = values;
	}
}
