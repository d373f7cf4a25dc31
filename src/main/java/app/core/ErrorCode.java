// The error code a TaggedException carries; the files read none of its members.
package app.core;

public interface ErrorCode {
}
