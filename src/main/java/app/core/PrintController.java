/*
 * Switches the host Connection to a chosen cloud printer inside a nested, lock-guarded update. The
 * outermost call takes a snapshot of the session state, the setters run, and the snapshot is
 * published back to the state flow whether those steps succeed or throw. excludeObject forwards to
 * DashboardCommandsKt as a suspend call.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrintController {
   public final Connection host;

   public PrintController(Connection host) {
      this.host = host;
   }

   /** Excludes the object {@code name} from the current print (print.exclude_object); true when the printer took it. */
   public final Object excludeObject(String name, kotlin.coroutines.Continuation completion) {
      return DashboardCommandsKt.excludeObject(this.host, name, completion);
   }

   public final void print(CloudPrinterAgent printer) {
      ProfileInstallerUtils.checkNotNullParameter(printer, "printer");
      Connection host = this.host;
      // depth counts nesting under host.lock, so only the outermost entry takes and publishes the
      // snapshot. A nested call sees depth 1, raises it to 2, and leaves publishing to the outer
      // call.
      synchronized (host.lock) {
         boolean outermost;
         if (host.depth == 0) {
            outermost = true;
         } else {
            outermost = false;
         }

         if (outermost) {
            MutableStateFlow holder = host.stateFlow;
            // The working copy taken here takes the writes below and is published on both success
            // and failure.
            host.savedState = (PrinterSessionState) holder.getValue();
         }

         host.depth++;

         try {
            // The chosen printer is merged into the current profiles and its profile id becomes
            // the active one; the session key and the API key are cleared next.
            CloudPrinterSelection selection = PrintDeckUtils.mergeCloudPrinter(host.currentState().printerProfiles, printer);
            host.setConfigs(selection.profiles);
            host.setActiveId(selection.profileId);
            host.setSessionKey(null);
            host.setApiKey(null);
            // Preferences, orientation and credentials start fresh for the chosen printer, as for an added one.
            host.setPreferences(new ControlCardPreferences());
            host.setOrientation(StateFactory.createStateFor(Orientation.PORTRAIT));
            host.setCredentials(null, null);
            host.selector.select(selection.profileId);
            host.refreshStatus();
            // A null host in the settings falls back to a fixed default address.
            String address = host.getSettings().getHost();
            String baseUrl;
            if (address == null) {
               baseUrl = "http://192.168.1.100:7125";
            } else {
               baseUrl = address;
            }

            host.setBaseUrl(baseUrl);
         } catch (Throwable e) {
            // On failure, depth is restored and the snapshot is still published before the
            // exception is rethrown.
            host.depth--;
            if (outermost) {
               PrinterSessionState saved = host.savedState;
               if (saved == null) {
                  // A missing snapshot at the outermost level throws IllegalArgumentException
                  // instead of publishing null.
                  throw new IllegalArgumentException("Required value was null.");
               }

               host.savedState = null;
               MutableStateFlow holder = host.stateFlow;
               Object current;

               do {
                  current = holder.getValue();
               } while (!holder.compareAndSet(current, saved));
            }

            throw e;
         }

         host.depth--;
         if (outermost) {
            PrinterSessionState saved = host.savedState;
            if (saved == null) {
               throw new IllegalArgumentException("Required value was null.");
            }

            host.savedState = null;
            MutableStateFlow holder = host.stateFlow;
            Object current;

            // The compareAndSet loop retries until the snapshot replaces whatever value is
            // current, so a concurrent write cannot stop the publish.
            do {
               current = holder.getValue();
            } while (!holder.compareAndSet(current, saved));
         }
      }
   }
}
