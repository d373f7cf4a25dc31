// The target a TargetHolder holds; the files read none of its members.
package app.core;

public interface TargetItem {
}
