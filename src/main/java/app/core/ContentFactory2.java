/*
 * Builds a BufferedContent whose buffer is allocated at twice the requested size, so create(8)
 * allocates 16.
 */
package app.core;

public final class ContentFactory2 implements ContentFactory {
    @Override
    public final Content create(int size) {
        BufferedContent content = new BufferedContent();
        content.setBuffer(Buffers.allocate(size * 2));
        return content;
    }
}
