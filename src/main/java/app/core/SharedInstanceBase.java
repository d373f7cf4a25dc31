// The base of the SharedInstance singleton; SharedInstance uses none of its members.
package app.core;

public abstract class SharedInstanceBase {
}
