package app.core;

import kotlin.jvm.functions.Function0;

// Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the files use.
public interface ClearCallback extends Function0 {}
