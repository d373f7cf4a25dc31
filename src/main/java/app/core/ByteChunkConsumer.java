/*
 * Writes a byte range to a ByteSink; encodeAll gathers that output in a builder and returns it as
 * a ByteArrayChunk.
 */
package app.core;

public interface ByteChunkConsumer {
    void write(byte[] source, int offset, int length, ByteSink sink);

    default void flush() {
    }

    default ByteChunk encodeAll(byte[] bytes, int offset, int length) {
        ArrayBuilder bytesBuilder = ChannelSet.newBuilder();
        write(bytes, offset, length, new ByteSinkLambda(3, bytesBuilder));
        return new ByteArrayChunk(bytesBuilder.build());
    }
}
