package app.core;

public final class SegmentCreator extends FunctionReference implements ComposeContentAction {
    /**
     * Shared instance. The name and signature strings describe createSegment(long,
     * ChannelSegment).
     */
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, ChannelSegmentOwner.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public SegmentCreator(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        BufferSegment previousSegment = (BufferSegment) previous;
        BufferSegment nullSegment = ChannelSegmentOwner.NULL_SEGMENT;
        SegmentChannel channel = previousSegment.channel;
        // previous must carry a channel; a null channel throws here before any segment is built.
        // The new segment links back to previous and shares its channel.
        Intrinsics.checkNotNull(channel);
        return new BufferSegment(longValue, previousSegment, channel, 0);
    }
}
