// The state of a send (Sending is the one the files give); the files call no member on it.
package app.core;

public interface SendState {
}
