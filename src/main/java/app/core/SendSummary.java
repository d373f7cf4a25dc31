// What a send carries as its summary (Sending.summary); the files read none of its members.
package app.core;

public interface SendSummary {
}
