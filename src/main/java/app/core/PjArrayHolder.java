// One of the two holders a SlotPair pairs (compared by identity); the files read none of its members.
package app.core;

public interface PjArrayHolder {
}
