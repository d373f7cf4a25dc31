package app.core;

public final class StateHolder3 {
	/**
	 * Each holder creates its own Mg0, and the final field is never reassigned.
	 */
	public final Mg0 state = new Mg0();
}
