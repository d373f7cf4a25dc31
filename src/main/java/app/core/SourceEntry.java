// The source a SourceWrapper holds; the files read none of its members.
package app.core;

public interface SourceEntry {
}
