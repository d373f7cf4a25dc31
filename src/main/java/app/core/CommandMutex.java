package app.core;

import kotlinx.coroutines.sync.Mutex;

/** The name CommandGate holds its mutex under: kotlinx's Mutex, adding nothing. */
public interface CommandMutex extends Mutex {
}
