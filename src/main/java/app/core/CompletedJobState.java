/*
 * A job that starts active, attaches to the given parent and decides once, in its constructor,
 * whether it handles errors. It does if its state is a ClosedNode whose owning job reports
 * handlesErrors(), or if such a job is found further up through ClosedNode states.
 */
package app.core;

public class CompletedJobState extends Job {
    public final boolean active;

    public CompletedJobState(CoroutineJob2 coroutineJob2) {
        super(true);
        attachToParent(coroutineJob2);
        ResultValue stateObj = (ResultValue) Job.stateUpdater.get(this);
        ClosedNode closedNode = stateObj instanceof ClosedNode ? (ClosedNode) stateObj : null;
        if (closedNode != null) {
            Job j = closedNode.owningJob();
            // Walk up the parent chain until a job that handles errors is found.
            while (true) {
                if (j.handlesErrors()) {
                    this.active = true;
                    return;
                }
                ResultValue stateObj2 = (ResultValue) Job.stateUpdater.get(j);
                ClosedNode closedNode2 = stateObj2 instanceof ClosedNode ? (ClosedNode) stateObj2 : null;
                if (closedNode2 == null) {
                    break;
                } else {
                    j = closedNode2.owningJob();
                }
            }
        }
        // Reached when this job's state is not a ClosedNode, or when the walk hits a state that is
        // not a ClosedNode before finding any job that handles errors.
        this.active = false;
    }

    @Override
    public final boolean handlesErrors() {
        return this.active;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
