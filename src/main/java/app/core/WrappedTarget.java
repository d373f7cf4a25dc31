// The target a WrapperHolder holds as its delegate; the files read none of its members.
package app.core;

public interface WrappedTarget {
}
