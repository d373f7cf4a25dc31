/*
 * Marker annotation with no members that is kept in class files and can be read through reflection
 * at runtime.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainAtRuntime {
}
