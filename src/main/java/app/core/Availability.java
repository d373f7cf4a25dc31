// Whether a feature can be used now; Unavailable carries the reason it cannot.
package app.core;

public interface Availability {
}
