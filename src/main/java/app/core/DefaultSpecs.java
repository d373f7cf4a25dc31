/*
 * Builds, once when the class loads, a fixed table of nine shape keys from ImageUtils paired with
 * float weights, and publishes it as defaultSpecs through PairMaps.pairsToMap.
 */
package app.core;

public abstract class DefaultSpecs {
    public static final Object defaultSpecs;

    static {
        // The array size must match the nine assignments below. Seven keys share the single boxed
        // 1.0f, pairOne gets 0.01f, and pairThree and pairFour each get their own boxed 0.4f.
        ValuePair[] pairs = new ValuePair[9];
        Float value1 = Float.valueOf(1.0f);
        KdsShapes key1 = ImageUtils.pairTwo;
        pairs[0] = new ValuePair(key1, value1);
        KdsShapes key2 = ImageUtils.pairEight;
        pairs[1] = new ValuePair(key2, value1);
        KdsShapes key3 = ImageUtils.pairSeven;
        pairs[2] = new ValuePair(key3, value1);
        KdsShapes key4 = ImageUtils.pairOne;
        Float value2 = Float.valueOf(0.01f);
        pairs[3] = new ValuePair(key4, value2);
        KdsShapes key5 = ImageUtils.pairNine;
        pairs[4] = new ValuePair(key5, value1);
        KdsShapes key6 = ImageUtils.pairFive;
        pairs[5] = new ValuePair(key6, value1);
        KdsShapes key7 = ImageUtils.pairSix;
        pairs[6] = new ValuePair(key7, value1);
        KdsShapes key8 = ImageUtils.pairThree;
        Float value3 = Float.valueOf(0.4f);
        pairs[7] = new ValuePair(key8, value3);
        KdsShapes key9 = ImageUtils.pairFour;
        Float value4 = Float.valueOf(0.4f);
        pairs[8] = new ValuePair(key9, value4);
        defaultSpecs = PairMaps.pairsToMap(pairs);
    }
}
