/*
 * Holds the paused state of AuthStateViewModel.associateProfile: its saved locals, the resume
 * label and the last result. On resumption it stores the result, sets the label's sign bit and
 * calls associateProfile again with null arguments and itself as the continuation.
 */
package app.core;

public final class AcContinuationState extends AbstractCoroutineState {
    public AuthStateViewModel savedViewModel;
    public PrinterProfileAssociationContext associationContext;
    public AgentConfig agentConfig;
    public CloudPrinterAgent agent;
    public AgentEndpoint endpoint;
    public String savedText;
    public int savedIndex;
    public Object result;
    public int label;
    public final AuthStateViewModel owner;

    public AcContinuationState(AuthStateViewModel authStateViewModel, AbstractCoroutineState completion) {
        super(completion);
        this.owner = authStateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.associateProfile(null, null, null, null, null, this);
    }
}
