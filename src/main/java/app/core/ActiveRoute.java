/*
 * Wraps a non-null ConnectionRoute as a value whose toString reads Active(route=...).
 */
package app.core;

public final class ActiveRoute {
    public final ConnectionRoute route;

    public ActiveRoute(ConnectionRoute route) {
        // A null route is rejected here, so hashCode can call route.hashCode() without a null
        // check.
        ProfileInstallerUtils.checkNotNullParameter(route, "route");
        this.route = route;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveRoute)) {
            return false;
        }
        // Routes are compared by reference, so two wrappers are equal only when they hold the very
        // same route object.
        if (this.route != ((ActiveRoute) other).route) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return route.hashCode();
    }

    @Override
    public final String toString() {
        return "Active(route=" + route + ")";
    }

}
