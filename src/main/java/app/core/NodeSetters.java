// ComposeUiNode constructor and setters under every name the Java files read them by: each maps onto androidx.compose.ui.node.ComposeUiNode.Companion.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state of its own: every field and method hands out one of a few shared objects, either
 * the NodeFactory.CONSTRUCTOR instance, one of four UpdateAction constants or the
 * checkNotDeactivated function, so the many names are interchangeable and compare equal by
 * identity.
 */
public final class NodeSetters {
    /**
     * Created first during static initialization; the private constructor reads no field, so
     * assigning the fields below it afterwards is harmless.
     */
    public static final NodeSetters INSTANCE = new NodeSetters();

    /** ComposeUiNode.Constructor. */
    public static final NodeFactory constructor = NodeFactory.CONSTRUCTOR;
    /**
     * Aliases of constructor; each refers to the same NodeFactory.CONSTRUCTOR object, so one
     * factory serves every name.
     */
    public static final NodeFactory CONSTRUCTOR = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory nodeFactory = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory factory = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory FACTORY = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory layoutNode = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory NODE_FACTORY = NodeFactory.CONSTRUCTOR;

    /** ComposeUiNode.SetModifier. */
    public static final UpdateAction setModifier = UpdateAction.DetachNode;
    /**
     * Aliases of setModifier, each set to UpdateAction.DetachNode.
     */
    public static final UpdateAction SET_MODIFIER = UpdateAction.DetachNode;
    public static final UpdateAction modifier = UpdateAction.DetachNode;
    public static final UpdateAction MODIFIER = UpdateAction.DetachNode;

    /** ComposeUiNode.SetMeasurePolicy. */
    public static final UpdateAction setMeasurePolicy = UpdateAction.AttachNode;
    /**
     * Aliases of setMeasurePolicy, each set to UpdateAction.AttachNode.
     */
    public static final UpdateAction SET_MEASURE_POLICY = UpdateAction.AttachNode;
    public static final UpdateAction setPolicy = UpdateAction.AttachNode;
    public static final UpdateAction SET_POLICY = UpdateAction.AttachNode;
    public static final UpdateAction measurePolicy = UpdateAction.AttachNode;
    public static final UpdateAction MEASURE_POLICY = UpdateAction.AttachNode;

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final UpdateAction setCompositeKeyHash = UpdateAction.ConsumeInt;
    /**
     * Aliases of setCompositeKeyHash, each set to UpdateAction.ConsumeInt.
     */
    public static final UpdateAction SET_COMPOSITE_KEY_HASH = UpdateAction.ConsumeInt;
    public static final UpdateAction setKeyHash = UpdateAction.ConsumeInt;
    public static final UpdateAction SET_KEY_HASH = UpdateAction.ConsumeInt;
    public static final UpdateAction SET_HASH = UpdateAction.ConsumeInt;
    public static final UpdateAction keyHash = UpdateAction.ConsumeInt;
    public static final UpdateAction compoundHash = UpdateAction.ConsumeInt;
    public static final UpdateAction COMPOSITE_HASH = UpdateAction.ConsumeInt;

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final UpdateAction setCompositionLocals = UpdateAction.UpdateNodeState;
    /**
     * Aliases of setCompositionLocals, each set to UpdateAction.UpdateNodeState.
     */
    public static final UpdateAction setCompositionLocalMap = UpdateAction.UpdateNodeState;
    public static final UpdateAction setLocalMap = UpdateAction.UpdateNodeState;
    public static final UpdateAction SET_LOCAL_MAP = UpdateAction.UpdateNodeState;
    public static final UpdateAction setLocals = UpdateAction.UpdateNodeState;
    public static final UpdateAction SET_LOCALS = UpdateAction.UpdateNodeState;
    public static final UpdateAction setLocalValues = UpdateAction.UpdateNodeState;
    public static final UpdateAction SET_LOCAL_VALUES = UpdateAction.UpdateNodeState;
    public static final UpdateAction localMap = UpdateAction.UpdateNodeState;
    public static final UpdateAction locals = UpdateAction.UpdateNodeState;
    public static final UpdateAction LOCALS = UpdateAction.UpdateNodeState;

    /**
     * The check the layout code runs on every node it updates: applying to a layout node that has
     * been deactivated (kept for reuse but not in the tree) is an error.
     */
    public static final Function1<Object, Unit> applyDeferred = NodeSetters::checkNotDeactivated;
    /**
     * Every alias from here down reads applyDeferred, so each must stay below it: static
     * initializers run in textual order, and Java rejects a forward reference by simple name
     * inside an initializer.
     */
    public static final Function1<Object, Unit> applyDefaults = applyDeferred;
    public static final Function1<Object, Unit> applyNode = applyDeferred;
    public static final Function1<Object, Unit> applyKeyHash = applyDeferred;
    public static final Function1<Object, Unit> APPLY = applyDeferred;
    public static final Function1<Object, Unit> APPLY_ON_ATTACH = applyDeferred;
    public static final Function1<Object, Unit> ON_ATTACH = applyDeferred;
    public static final Function1<Object, Unit> onAttach = applyDeferred;
    public static final Function1<Object, Unit> onReuse = applyDeferred;
    public static final Function1<Object, Unit> init = applyDeferred;
    public static final Function1<Object, Unit> initBlock = applyDeferred;
    public static final Function1<Object, Unit> initNode = applyDeferred;
    public static final Function1<Object, Unit> nodeInit = applyDeferred;
    public static final Function1<Object, Unit> initialize = applyDeferred;
    public static final Function1<Object, Unit> initializer = applyDeferred;
    public static final Function1<Object, Unit> initUpdate = applyDeferred;
    public static final Function1<Object, Unit> nodeCheck = applyDeferred;
    public static final Function1<Object, Unit> reuseCheck = applyDeferred;
    public static final Function1<Object, Unit> keyHashCheck = applyDeferred;
    public static final Function1<Object, Unit> KEY_HASH_ACTION = applyDeferred;
    public static final Function1<Object, Unit> nodeReset = applyDeferred;
    public static final Function1<Object, Unit> nodeUpdate = applyDeferred;
    public static final Function1<Object, Unit> reconcile = applyDeferred;
    public static final Function1<Object, Unit> afterInsert = applyDeferred;
    public static final Function1<Object, Unit> UPDATE_HOOK = applyDeferred;
    public static final Function1<Object, Unit> NODE_HOOK = applyDeferred;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private NodeSetters() {
    }

    /**
     * Checks the node only when it is a LayoutNode; null and any other object pass, because
     * instanceof is false for them. Returns Unit so the method reference fits Function1<Object,
     * Unit>.
     */
    private static Unit checkNotDeactivated(Object node) {
        if (node instanceof LayoutNode && ((LayoutNode) node).isDeactivated()) {
            // The node's own toString is appended so that the message names the node that failed
            // the check.
            throw new IllegalStateException("Apply is called on deactivated node " + node);
        }
        return Unit.INSTANCE;
    }

    /**
     * Method forms of the fields above; each returns the same shared object its field holds, so
     * calling one of these or reading the field gives the same result.
     */
    public static NodeFactory nodeFactory() {
        return NodeFactory.CONSTRUCTOR;
    }

    public static UpdateAction setModifier() {
        return UpdateAction.DetachNode;
    }

    public static UpdateAction setMeasurePolicy() {
        return UpdateAction.AttachNode;
    }

    public static UpdateAction setCompositeKeyHash() {
        return UpdateAction.ConsumeInt;
    }

    public static UpdateAction setLocalMap() {
        return UpdateAction.UpdateNodeState;
    }

    /**
     * Returns the applyDeferred function itself rather than a new one, so identity checks against
     * any of its aliases hold.
     */
    public static Function1<Object, Unit> reconcileNode() {
        return applyDeferred;
    }

    /** Updater.set(value, setter): applies the setter to the node when inserting or when value changed. */
    public static void apply(Object value, Composer composer, Function2<?, ?, ?> setter) {
        // Passes its arguments to Updater.set unchanged and in the same order, exactly as set
        // below does.
        Updater.set(value, composer, setter);
    }

    /** Updater.set(keyHash, SetCompositeKeyHash). */
    public static void applyKeyHash(Composer composer, int keyHash, Function2<?, ?, ?> setter) {
        // Passes the int key hash and the given setter to Updater.setKeyHash, exactly as update
        // below does.
        Updater.setKeyHash(composer, keyHash, setter);
    }

    /** Updater.reconcile(block): runs block on the node on every composition. */
    public static void applyNode(Composer composer, Function1<?, ?> block) {
        // The composer comes first here, unlike apply and set, where the value comes first.
        Updater.reconcile(composer, block);
    }

    /** Updater.set(value, setter). */
    public static void set(Object value, Composer composer, Function2<?, ?, ?> setter) {
        Updater.set(value, composer, setter);
    }

    /** Updater.set(keyHash, SetCompositeKeyHash). */
    public static void update(Composer composer, int keyHash, Function2<?, ?, ?> setter) {
        // Same delegation as applyKeyHash under another name.
        Updater.setKeyHash(composer, keyHash, setter);
    }

    /** Updater.init(block): runs block on the node when it has just been created. */
    public static void init(Composer composer, Function1<?, ?> block) {
        // Unlike applyNode, which delegates to Updater.reconcile, this delegates to Updater.init.
        Updater.init(composer, block);
    }
}
