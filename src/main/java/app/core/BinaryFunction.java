package app.core;

import kotlin.jvm.functions.Function2;

// Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under the name the files use.
public interface BinaryFunction extends Function2<Object, Object, Object> {}
