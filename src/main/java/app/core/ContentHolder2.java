/*
 * Wraps a single BodyContent as a ModifierElement; the final content field exposes it.
 */
package app.core;

public final class ContentHolder2 implements ModifierElement {
    public final BodyContent content;

    public ContentHolder2(BodyContent bodyContent) {
        this.content = bodyContent;
    }
}
