/*
 * Deferred action bound to one Connection, where the constructor's index picks which of nine
 * behaviours invoke runs. The behaviours are: restart the connection, enqueue a numbered command
 * message, rebuild state from the connection's stage and key maps and apply it, or publish a
 * status record that carries the current hostname.
 */
package app.core;

import kotlin.Unit;

public final class ConnectionTask implements ValueProvider {
   public final int index;
   public final Connection connection;

   public ConnectionTask(Connection connection, int index) {
      this.index = index;
      this.connection = connection;
   }

   @Override
   public Object invoke() {
      Connection conn = this.connection;
      switch (this.index) {
         case 0:
            Connection.restart(conn);
            return Unit.INSTANCE;
         case 1:
            // Each command takes the id after its matching counter in the current state, so
            // lastAckId 41 sends id 42; this code never writes the counter back.
            long nextId = conn.getState().lastAckId + 1L;
            conn.enqueue(new CommandMessage(8, nextId));
            return Unit.INSTANCE;
         case 2:
            nextId = conn.getState().lastPingId + 1L;
            conn.enqueue(new CommandMessage(4, nextId));
            return Unit.INSTANCE;
         case 3:
            nextId = conn.getState().lastSyncId + 1L;
            conn.enqueue(new CommandMessage(6, nextId));
            return Unit.INSTANCE;
         case 4:
            nextId = conn.getState().lastRetryId + 1L;
            conn.enqueue(new CommandMessage(5, nextId));
            return Unit.INSTANCE;
         case 5:
            conn.applyState(MultitoolState.buildMultitoolState(conn.stageMap, conn.keyMap));
            return Unit.INSTANCE;
         case 6:
            String hostname = conn.getState().info.hostname;
            conn.publish(new ConnectionInfo("disconnected", 10, null, hostname));
            return Unit.INSTANCE;
         case 7:
            hostname = conn.getState().info.hostname;
            conn.publish(new ConnectionInfo("shutdown", 10, null, hostname));
            return Unit.INSTANCE;
         // Any index outside 0 to 7 ends up here and publishes the error status.
         default:
            hostname = conn.getState().info.hostname;
            conn.publish(new ConnectionInfo("error", 10, null, hostname));
            return Unit.INSTANCE;
      }
   }
}
