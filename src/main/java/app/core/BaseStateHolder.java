// The base of StateHolder6 (the read-only list type AbstractIndexedList implements): a marker with no members.
package app.core;

public interface BaseStateHolder {
}
