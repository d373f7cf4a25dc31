// A shrunk, merged interface of position finders (next/previous position in a sequence, -1 when none). An implementing class
// that lacks one of its members fails on a call to it with AbstractMethodError, as the merged interface does.
package app.core;

public interface IndexSeeker {
    /** The next position after position, or -1. */
    default int locateNext(int position) {
        throw new AbstractMethodError();
    }

    /** The previous position before position, or -1. */
    default int locatePrevious(int position) {
        throw new AbstractMethodError();
    }

    /** The previous position when one more exists before it, else -1. */
    default int findPreviousValid(int position) {
        throw new AbstractMethodError();
    }

    /** The next position when one more exists after it, else -1. */
    default int findNextValid(int position) {
        throw new AbstractMethodError();
    }
}
