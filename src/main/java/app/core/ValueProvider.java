/*
 * Zero-argument Function0 that restates invoke with an Object result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface ValueProvider extends Function0 {
    Object invoke();
}
