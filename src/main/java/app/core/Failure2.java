/*
 * Marker object whose text form is the fixed string "Failed".
 */
package app.core;

public class Failure2 {
    @Override
    public String toString() {
        return "Failed";
    }
}
