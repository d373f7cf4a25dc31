package app.core;

// Kotlin's function marker interface (kotlin.Function) under the name the files use for their invoke interfaces.
public interface FunctionBase extends kotlin.Function {
}
