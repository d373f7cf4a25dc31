/*
 * Unchecked exception whose message reads "Spoolman HTTP <code>: <text>", with the status kept in
 * statusCode.
 */
package app.core;

public final class SpoolmanHttpException extends IllegalStateException {
    public final int statusCode;

    public SpoolmanHttpException(int i, String str) {
        super("Spoolman HTTP " + i + ": " + str);
        this.statusCode = i;
    }
}
