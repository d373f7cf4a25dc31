/*
 * Immutable value for the cloud printer catalog: printer list, loading flag, optional error text
 * and signed-in flag, with value-based equals, hashCode and toString and a mask-driven copy.
 */
package app.core;

import java.util.List;

import app.core.q00;
import kotlin.collections.CollectionsKt;

public final class CloudPrinterCatalogState {
    public final List printers;
    public final boolean loading;
    public final String error;
    public final boolean signedIn;

    public CloudPrinterCatalogState(List printers, boolean loading, String error, boolean signedIn) {
        super();
        q00.t(printers, "printers");
        this.printers = printers;
        this.loading = loading;
        this.error = error;
        this.signedIn = signedIn;
    }

    /**
     * Mask 0 keeps the given list with signedIn true; mask 9 gives an empty list with signedIn
     * false.
     */
    public CloudPrinterCatalogState(int mask, List printers) {
        // Mask bit 1 selects the empty list CollectionsKt.emptyList(). Mask bit 8 makes signedIn false, otherwise it is
        // true. loading is always false and error is always null.
        this((mask & 1) != 0 ? (List)CollectionsKt.emptyList() : printers, false, (String)null, (mask & 8) == 0);
    }

    /**
     * copy always keeps state.printers and always takes loading from the argument; mask bit 4
     * keeps the old error and bit 8 the old signedIn. For example copy(s, true, "x", false, 8)
     * gives loading true, error "x" and s.signedIn.
     */
    public static CloudPrinterCatalogState copy(CloudPrinterCatalogState state, boolean loading, String error, boolean signedIn, int mask) {
        List printers = state.printers;
        String newError = (mask & 4) != 0 ? state.error : error;
        boolean newSignedIn = (mask & 8) != 0 ? state.signedIn : signedIn;
        q00.t(printers, "printers");
        return new CloudPrinterCatalogState(printers, loading, newError, newSignedIn);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CloudPrinterCatalogState) {
                CloudPrinterCatalogState state = (CloudPrinterCatalogState)other;
                // Compares all four fields, printers and error through q00.n.
                if (q00.n(this.printers, state.printers) && this.loading == state.loading && q00.n(this.error, state.error) && this.signedIn == state.signedIn) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.printers.hashCode();
        result = HashUtils.hashBoolean(result * 31, 31, this.loading);
        String error = this.error;
        int errorHash;
        // A null error contributes 0 to the hash.
        if (error == null) {
            errorHash = 0;
        } else {
            errorHash = error.hashCode();
        }

        // signedIn enters last: the combined printers, loading and error hash is multiplied by 31
        // before its Boolean hash is added.
        return Boolean.hashCode(this.signedIn) + (result + errorHash) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CloudPrinterCatalogState(printers=");
        builder.append(this.printers);
        builder.append(", loading=");
        builder.append(this.loading);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", signedIn=");
        return Checks.finishWith(builder, this.signedIn, ")");
    }
}
