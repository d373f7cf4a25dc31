/*
 * Stateless singleton function that builds a Pair2 from its first argument cast to ConnectionRoute
 * and its second cast to ConnectionOptions; the third argument is ignored.
 */
package app.core;

public final class HmFactory extends LambdaBase implements BodyContent {
    public static final HmFactory INSTANCE = new HmFactory();

    public HmFactory() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair2((ConnectionRoute) obj, (ConnectionOptions) obj2);
    }
}
