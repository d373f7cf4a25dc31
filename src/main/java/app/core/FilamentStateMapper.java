/*
 * Function reference that turns a PrinterSessionState into a FilamentUiState by copying nine of
 * its fields, in order, into a new object.
 */
package app.core;

public final class FilamentStateMapper extends FunctionReference implements BR {
	/**
	 * The single shared instance; its constructor arguments name toFilamentUiState with arity 1
	 * and give its JVM signature.
	 */
	public static final FilamentStateMapper INSTANCE = new FilamentStateMapper(1, Coroutines.class, "toFilamentUiState", "toFilamentUiState(Lcom/evdavia/printer/session/PrinterSessionState;)Lcom/evdavia/feature/filament/FilamentUiState;", 1);

	public FilamentStateMapper(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object a(Object object) {
		PrinterSessionState toFilamentUiState = (PrinterSessionState) object;
		q00.t(toFilamentUiState, "p0");
		return new FilamentUiState(toFilamentUiState.activePrinterId, toFilamentUiState.snapshot, toFilamentUiState.connectionRoute, toFilamentUiState.coordinatedConnectionState, toFilamentUiState.transportCapabilities, toFilamentUiState.toolchanger, toFilamentUiState.activeSpoolId, toFilamentUiState.filamentPageVisible, toFilamentUiState.busy);
	}
}
