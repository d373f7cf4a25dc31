package app.core;

import java.util.List;

/**
 * The steps of a data class's hashCode, one field at a time: add the field's hash to the running
 * value, then multiply by the prime (31). The field-first and seed-first spellings are the same
 * step.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int hashString(int seed, String value, int prime) {
        return (value.hashCode() + seed) * prime;
    }

    public static int mixString(int seed, String value, int prime) {
        return (value.hashCode() + seed) * prime;
    }

    public static int withString(int seed, String value, int prime) {
        return (value.hashCode() + seed) * prime;
    }

    public static int hashBoolean(int seed, int prime, boolean value) {
        return (Boolean.hashCode(value) + seed) * prime;
    }

    public static int mixBoolean(int seed, int prime, boolean value) {
        return (Boolean.hashCode(value) + seed) * prime;
    }

    public static int withBoolean(int seed, int prime, boolean value) {
        return (Boolean.hashCode(value) + seed) * prime;
    }

    public static int hashList(int seed, int prime, List value) {
        return (value.hashCode() + seed) * prime;
    }

    public static int mixList(int seed, int prime, List value) {
        return (value.hashCode() + seed) * prime;
    }

    public static int combine(int seed, int prime, Object value) {
        return (value.hashCode() + seed) * prime;
    }

    public static int combine(int seed, Object value, int prime) {
        return (value.hashCode() + seed) * prime;
    }

    public static int combine(Object value, int seed, int prime) {
        return (value.hashCode() + seed) * prime;
    }

    /** Sets the node's composite key hash and runs its init (HashUtils.updateNode) under the name PrinterCardContent calls. */
    public static void hashInt(int keyHash, UiComposer composer, UpdateAction setKeyHash, UiComposer initComposer, ActionSelector init) {
        HashUtils.updateNode(keyHash, composer, setKeyHash, initComposer, init);
    }

    /** Three ends in a row, innermost first; each flag tells whether that end closes a node (GroupHelpers.endGroups). */
    public static void applyFlags(UiComposer composer, boolean first, boolean second, boolean third) {
        GroupHelpers.endGroups(composer, first, second, third);
    }
}
