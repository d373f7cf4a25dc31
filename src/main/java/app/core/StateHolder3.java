package app.core;

import androidx.collection.MutableIntObjectMap;

public final class StateHolder3 {
	/**
	 * Each holder creates its own int-keyed map (Mg0 is androidx.collection's MutableIntObjectMap), and the final field is never reassigned.
	 */
	public final MutableIntObjectMap state = new MutableIntObjectMap();
}
