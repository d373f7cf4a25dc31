// The runtime's node Updater (androidx.compose.runtime.Updater: set, update, init, reconcile) and its outlined key-hash forms, as the compiled code calls them.
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The real Updater is a Kotlin value class whose members (set-impl, init-impl, ...) Java can't
 * name, so the compiled code calls these static forms, under several class names (NodeUpdater,
 * WebSocketListener, NodeUpdates, Updaters, ...: each extends this class). Every member does what
 * the runtime's Updater does on the composer it is given:
 * <ul>
 *   <li>(value, composer, block): set, update, setValue, updateNode, updateValue, l =
 *       Updater.set(value, block): applied when inserting or when the remembered value differs;</li>
 *   <li>(composer, hash, block): setKeyHash, setInt, setHash, setKey, updateHash, updateKeyHash,
 *       updateKey, setCompositeKeyHash, setCompositeHash, setIfChanged, initial, applyKeyHash,
 *       applyUpdate, e = the same set for the int composite key hash (Layout's SetCompositeKeyHash);</li>
 *   <li>(hash, composer, hash, block): update, setCompositeKeyHash, applyKeyHash = the body of that
 *       set once its test has passed (remember the hash, apply it);</li>
 *   <li>(composer, block): init, initialize, initNode, runInit = Updater.init (only while
 *       inserting); reconcile and the other two-argument forms = Updater.reconcile (every time);</li>
 *   <li>(hash, composer, setter, composer, block): the key-hash set followed by reconcile (init for
 *       the names that say so) of the node block.</li>
 * </ul>
 * The node blocks are one-argument (node) or two-argument (node, value) functions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Updater {
    protected Updater() {
    }

    private static Function2<Object, Object, Unit> setter(Object block) {
        return (Function2<Object, Object, Unit>) block;
    }

    private static Function2<Object, Object, Unit> nodeBlock(Object block) {
        return (node, unit) -> {
            if (block instanceof Function1) {
                ((Function1) block).invoke(node);
            } else {
                ((Function2) block).invoke(node, unit);
            }
            return Unit.INSTANCE;
        };
    }

    // ---- Updater.set(value, block) ----

    public static void set(Object value, Composer composer, Object block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter(block));
        }
    }

    public static void update(Object value, Composer composer, Object block) { set(value, composer, block); }
    public static void setValue(Object value, Composer composer, Object block) { set(value, composer, block); }
    public static void updateNode(Object value, Composer composer, Object block) { set(value, composer, block); }
    public static void updateValue(Object value, Composer composer, Object block) { set(value, composer, block); }
    public static void l(Object value, Composer composer, Object block) { set(value, composer, block); }

    // ---- Updater.set(compositeKeyHash, SetCompositeKeyHash) ----

    public static void setKeyHash(Composer composer, int hash, Object block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), Integer.valueOf(hash))) {
            applyKeyHash(hash, composer, hash, block);
        }
    }

    public static void setInt(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void setHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void setKey(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void updateHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void updateKeyHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void updateKey(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void setCompositeKeyHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void setCompositeHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void setIfChanged(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void initial(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void applyKeyHash(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void applyUpdate(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void e(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }
    public static void update(Composer composer, int hash, Object block) { setKeyHash(composer, hash, block); }

    /** The set's body once its test passed: remember the hash and apply it to the node. */
    public static void applyKeyHash(int hash, Composer composer, int value, Object block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter(block));
    }

    public static void update(int hash, Composer composer, int value, Object block) { applyKeyHash(hash, composer, value, block); }
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Object block) { applyKeyHash(hash, composer, value, block); }

    // ---- Updater.init / Updater.reconcile ----

    public static void init(Composer composer, Object block) {
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, nodeBlock(block));
        }
    }

    public static void initialize(Composer composer, Object block) { init(composer, block); }
    public static void initNode(Composer composer, Object block) { init(composer, block); }
    public static void runInit(Composer composer, Object block) { init(composer, block); }

    public static void reconcile(Composer composer, Object block) {
        composer.apply(Unit.INSTANCE, nodeBlock(block));
    }

    public static void update(Composer composer, Object block) { reconcile(composer, block); }
    public static void updateNode(Composer composer, Object block) { reconcile(composer, block); }
    public static void apply(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyCheck(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyHook(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyAction(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyUpdate(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyCallback(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyDeferred(Composer composer, Object block) { reconcile(composer, block); }
    public static void applyReset(Composer composer, Object block) { reconcile(composer, block); }
    public static void runAction(Composer composer, Object block) { reconcile(composer, block); }
    public static void runUpdate(Composer composer, Object block) { reconcile(composer, block); }
    public static void runCheck(Composer composer, Object block) { reconcile(composer, block); }
    public static void run(Composer composer, Object block) { reconcile(composer, block); }
    public static void check(Composer composer, Object block) { reconcile(composer, block); }
    public static void attach(Composer composer, Object block) { reconcile(composer, block); }
    public static void reuse(Composer composer, Object block) { reconcile(composer, block); }
    public static void setBlock(Composer composer, Object block) { reconcile(composer, block); }
    public static void k(Composer composer, Object block) { reconcile(composer, block); }
    public static void applySelector(Composer composer, Object block) { reconcile(composer, block); }

    // ---- key-hash set followed by the node block ----

    public static void setKeyHashAndApply(int hash, Composer composer, Object setter, Composer node, Object block) {
        setKeyHash(composer, hash, setter);
        reconcile(node, block);
    }

    public static void applyKeyHash(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void setHashAndApply(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void updateHashAndApply(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void apply(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void setKeyHash(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void setCompositeKeyHash(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void updateKeyHashAndAttach(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void updateNode(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void updateCompositeKey(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }
    public static void h(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndApply(hash, composer, setter, node, block); }

    public static void setKeyHashAndInit(int hash, Composer composer, Object setter, Composer node, Object block) {
        setKeyHash(composer, hash, setter);
        init(node, block);
    }

    public static void applyKeyHashAndInit(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndInit(hash, composer, setter, node, block); }
    public static void setHashAndInit(int hash, Composer composer, Object setter, Composer node, Object block) { setKeyHashAndInit(hash, composer, setter, node, block); }
}
