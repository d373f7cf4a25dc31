/*
 * Stateless value whose equality, hash and text form describe fixed motion timings of 0, 120 and
 * 180 milliseconds, so any two instances are equal.
 */
package app.core;

public final class WorkbenchMotion {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkbenchMotion)) {
            return false;
        }
        ((WorkbenchMotion) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the constants 0, 120 and 180 in that order, using the multiplier 31.
        int hash = Checks.addHash(120, Integer.hashCode(0) * 31, 31);
        return Integer.hashCode(180) + hash;
    }

    @Override
    public final String toString() {
        return "DeckWorkbenchMotion(instantMillis=0, stateMillis=120, panelMillis=180)";
    }
}
