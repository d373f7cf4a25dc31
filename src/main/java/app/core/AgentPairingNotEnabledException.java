/*
 * Illegal-state error whose fixed message asks for update pairing to be enabled on the Agent host.
 */
package app.core;

public final class AgentPairingNotEnabledException extends IllegalStateException {
    public AgentPairingNotEnabledException() {
        super("请在 Agent 主机开启更新配对");
    }
}
