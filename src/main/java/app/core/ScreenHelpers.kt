// Screen-side helpers of the printer pages: bringing the connection in line with the saved printers after they change.
package app.core

object ScreenHelpers {
    /**
     * After the saved printers or the active one changed (a printer was added or chosen), points
     * the view model's connection manager at the active printer's profile, which connects it and
     * publishes its status into the session store. Without an active profile nothing changes.
     */
    @JvmStatic
    fun ensureRefreshed(repository: AuthStateViewModel) = repository.connection.refreshStatus()
}
