package app.core;

import kotlin.NoWhenBranchMatchedException;

// Kotlin's NoWhenBranchMatchedException (thrown when an exhaustive when falls through) under an obfuscated name;
// the int argument is the shrunk constructor's unused selector.
public final class Qt extends NoWhenBranchMatchedException {
    public Qt(int unused) {
        super();
    }
}
