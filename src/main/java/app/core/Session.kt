// A device session of the signed-in cloud account, under the name the account page's session action takes (RevokeSession).
package app.core

/**
 * One signed-in device of the account: its session [id] (JobActionRunner's revoke request names it) and the device's
 * [name] (DeviceLogoutPanel's text starts with it). A data value: RevokeSession's equality and hash delegate to it.
 */
data class Session(@JvmField val id: String, @JvmField val name: String)
