/*
 * A runtime-visible annotation naming a provider class, ValueProvider3 by default.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderClass {
   Class with() default ValueProvider3.class;
}
