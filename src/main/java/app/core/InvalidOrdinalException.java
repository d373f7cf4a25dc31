// Kotlin's NoWhenBranchMatchedException (an exhaustive when over an enum's ordinal fell through) under the name the files use.
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class InvalidOrdinalException extends NoWhenBranchMatchedException {
    public InvalidOrdinalException(int unused) {
        super();
    }
}
