/*
 * Subclass adding nothing; passes its string and int to the superclass.
 */
package app.core;

public final class OrdinalValue extends StaticStackCancellationException {
    public OrdinalValue(String str, int i) {
        super(str, i);
    }
}
