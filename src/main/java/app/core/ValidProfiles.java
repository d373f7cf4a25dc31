/*
 * Value holder for a list of profiles. Equality and hash defer to the ArrayList, so two holders
 * with the same elements in the same order are equal, and the text form is Valid(profiles=...).
 */
package app.core;

import java.util.ArrayList;

public final class ValidProfiles {
    public final ArrayList profiles;

    public ValidProfiles(ArrayList profiles) {
        this.profiles = profiles;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null or any other type fails the instanceof test, so the comparison never reaches the
        // list.
        return (o instanceof ValidProfiles) && profiles.equals(((ValidProfiles) o).profiles);
    }

    @Override
    public final int hashCode() {
        return this.profiles.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(profiles=" + profiles + ")";
    }
}
