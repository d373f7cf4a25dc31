/*
 * Empty abstract base that implements Emitter and adds no members or behavior of its own.
 */
package app.core;

public abstract class AbstractEmitter implements Emitter {
}
