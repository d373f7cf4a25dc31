/*
 * Property reference for QueueItem's jobId with a shared JOB_ID_PROPERTY instance; get reads the
 * field directly and throws ClassCastException for receivers that are not QueueItem.
 */
package app.core;

public final class JobIdProperty extends PropertyReferenceBase {
    public static final JobIdProperty JOB_ID_PROPERTY =
            new JobIdProperty(QueueItem.class, "jobId", "getJobId()Ljava/lang/String;", 0);

    public JobIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((QueueItem) receiver).jobId;
    }
}
