/*
 * Three-argument function object, shared through INSTANCE, that casts its first two arguments to a
 * ContentSource and a ContentSpec and returns a new ContentPair holding them.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContentFactory extends LambdaBase implements BodyContent {
    public static final ContentFactory INSTANCE = new ContentFactory();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentSource source = (ContentSource) o;
        ContentSpec spec = (ContentSpec) o1;
        Continuation continuation = (Continuation) o2;
        return new ContentPair(source, spec);
    }
}
