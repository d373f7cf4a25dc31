// The node type that SignalSink (a focus target found by NodeTraverser) extends: a marker with no members.
package app.core;

public interface Signal {
}
