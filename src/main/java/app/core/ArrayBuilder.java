/*
 * Collects elements through the inherited addElement, returning itself from each add for chaining,
 * then marks itself built and passes its size and backing array to ChannelSets.fromArray.
 */
package app.core;

public final class ArrayBuilder extends BuilderBase {
    @Override // app.core.BuilderBase
    public final BuilderBase add(Object obj) {
        addElement(obj);
        return this;
    }

    public final EmptyChannels build() {
        this.built = true;
        Object[] elements = this.elements;
        return ChannelSets.fromArray(this.size, elements);
    }

    public ArrayBuilder(int capacity) {
        super(capacity);
    }
}
