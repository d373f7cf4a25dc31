// Kotlin's AbstractPlatformRandom (a kotlin.random.Random over a java.util.Random) under the name the files give it; createRandom is its impl.
package app.core;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public abstract class RandomBase extends AbstractPlatformRandom {
    public abstract Random createRandom();

    @Override
    public Random getImpl() {
        return createRandom();
    }
}
