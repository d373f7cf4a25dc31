/*
 * Single type that is both a CoroutineScope and a Job, adding no members.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface CoroutineHolder extends CoroutineScope, Job {
}
