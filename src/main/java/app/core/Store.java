// The activity-event store that EventRecorder writes through: one SQLite file whose work runs in order on one background thread.
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the events database file. post queues an action that receives the open database; actions
 * run one at a time, in the order posted, each under this store's lock, which EventRecorder's
 * resetDatabase also takes.
 */
public final class Store {
    public final File databaseFile;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public Store(File databaseFile) {
        this.databaseFile = databaseFile;
    }

    public final void post(Callback action) {
        this.worker.execute(() -> {
            synchronized (this) {
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(this.databaseFile, null);
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS events (\n                ordinal INTEGER PRIMARY KEY AUTOINCREMENT, instance_id TEXT NOT NULL,\n                event_id TEXT NOT NULL UNIQUE, occurred_at INTEGER NOT NULL, payload TEXT NOT NULL\n            )");
                    action.invoke(database);
                } finally {
                    database.close();
                }
            }
        });
    }
}
