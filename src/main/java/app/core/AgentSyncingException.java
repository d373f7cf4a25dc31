/*
 * Signals, as an IllegalStateException with a fixed Chinese message, that the Agent update
 * authorization is still syncing.
 */
package app.core;

public final class AgentSyncingException extends IllegalStateException {

   public AgentSyncingException() {
      super("Agent 更新授权正在同步");
   }
}
