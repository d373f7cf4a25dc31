/*
 * Attaches an optional modifier spec, tied to an interaction source, to a Modifier, and holds a
 * static kw built from an iK with argument 7.
 */
package app.core;

import androidx.compose.ui.Modifier;

public abstract class ModifierCache {
	public static final kw cache;

	static {
		final iK factory = new iK(7);
		cache = new kw(factory);
	}

	public static final Modifier applyModifier(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource delegateManager, final FY modSpec) {

		// A null spec returns the modifier unchanged.
		if(modSpec == null) {
			return modifier;
		}

		// An LY spec becomes a JY element; any other spec is wrapped in By with tag 2 inside an
		// Hv.
		if(modSpec instanceof LY) {
			final JY factoryNodeElement = new JY(delegateManager, (LY)modSpec);
			return modifier.then(factoryNodeElement);
		}

		final By composeAdapter = new By(2, modSpec, delegateManager);
		return modifier.then(new Hv(composeAdapter));
	}
}
