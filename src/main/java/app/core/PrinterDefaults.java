/*
 * Singleton of constants. Apart from INSTANCE and the two alignments, every field resolves to one
 * of six shared objects: NodeFactory.CONSTRUCTOR; the UpdateAction constants DetachNode,
 * AttachNode, UpdateNodeState and ConsumeInt; and ActionSelector.KIND_19. Most fields are aliases
 * of one another, and the static methods return the same objects, so any name in a group compares
 * identical to the others.
 */
package app.core;

import androidx.compose.ui.Alignment;

public final class PrinterDefaults {
    public static final PrinterDefaults INSTANCE = new PrinterDefaults();

    /**
     * The default* fields reuse these node constants rather than holding separate settings.
     * defaultWeight is the same factory as nodeFactory, defaultShape and defaultBodyFont equal
     * setModifier, defaultTitleFont equals setLocals, defaultLabelFont equals setMeasurePolicy,
     * defaultCaptionFont equals setKeyHash, and defaultTypography equals defaultUpdate.
     */
    public static final NodeFactory defaultWeight = NodeFactory.CONSTRUCTOR;
    public static final UpdateAction defaultShape = UpdateAction.DetachNode;
    public static final UpdateAction defaultBodyFont = UpdateAction.DetachNode;
    public static final UpdateAction defaultTitleFont = UpdateAction.UpdateNodeState;
    public static final UpdateAction defaultLabelFont = UpdateAction.AttachNode;
    public static final UpdateAction defaultCaptionFont = UpdateAction.ConsumeInt;
    public static final ActionSelector defaultTypography = ActionSelector.KIND_19;

    // The same ComposeUiNode factory, setters and deactivated-node check under the other names the
    // compiled layout code reads them by (see NodeSetters): Constructor, SetModifier,
    // SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, and ActionSelector.KIND_19.
    public static final NodeFactory nodeFactory = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory CONSTRUCTOR = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory Constructor = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory constructor = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory NODE_FACTORY = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory createNode = NodeFactory.CONSTRUCTOR;

    public static final UpdateAction setModifier = UpdateAction.DetachNode;
    public static final UpdateAction SET_MODIFIER = UpdateAction.DetachNode;
    public static final UpdateAction modifierSetter = UpdateAction.DetachNode;

    public static final UpdateAction setMeasurePolicy = UpdateAction.AttachNode;
    public static final UpdateAction SET_MEASURE_POLICY = UpdateAction.AttachNode;
    public static final UpdateAction SET_MEASURE_RULES = UpdateAction.AttachNode;
    public static final UpdateAction layoutRuleSetter = UpdateAction.AttachNode;

    public static final UpdateAction setLocals = UpdateAction.UpdateNodeState;
    public static final UpdateAction SET_LOCALS = UpdateAction.UpdateNodeState;
    public static final UpdateAction setLocalMap = UpdateAction.UpdateNodeState;
    public static final UpdateAction setCompositionLocalMap = UpdateAction.UpdateNodeState;
    public static final UpdateAction localValueMapSetter = UpdateAction.UpdateNodeState;
    public static final UpdateAction SET_SOURCE = UpdateAction.UpdateNodeState;

    public static final UpdateAction setKeyHash = UpdateAction.ConsumeInt;
    public static final UpdateAction SET_KEY_HASH = UpdateAction.ConsumeInt;
    public static final UpdateAction setCompositeKeyHash = UpdateAction.ConsumeInt;
    public static final UpdateAction SET_COMPOSITE_KEY_HASH = UpdateAction.ConsumeInt;
    public static final UpdateAction defaultKeyHash = UpdateAction.ConsumeInt;

    /**
     * defaultUpdate and the nine names after it all hold KIND_19, the same object as
     * defaultTypography and the value attachCallback returns.
     */
    public static final ActionSelector defaultUpdate = ActionSelector.KIND_19;
    public static final ActionSelector INIT_NODE = ActionSelector.KIND_19;
    public static final ActionSelector NODE_CHECK = ActionSelector.KIND_19;
    public static final ActionSelector CHECK_REUSE = ActionSelector.KIND_19;
    public static final ActionSelector APPLY_ON_ATTACH = ActionSelector.KIND_19;
    public static final ActionSelector attach = ActionSelector.KIND_19;
    public static final ActionSelector onAttach = ActionSelector.KIND_19;
    public static final ActionSelector nodeInit = ActionSelector.KIND_19;
    public static final ActionSelector onNodeInit = ActionSelector.KIND_19;
    public static final ActionSelector applyHook = ActionSelector.KIND_19;

    /** Box's default contentAlignment (TopStart) and Column's default horizontalAlignment (Start). */
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal ALIGNMENT = Alignment.Companion.getStart();

    /**
     * These accessors name the constants directly rather than reading the alias fields, so
     * changing a field's initializer leaves the matching method returning the old constant.
     */
    public static NodeFactory nodeFactory() {
        return NodeFactory.CONSTRUCTOR;
    }

    public static UpdateAction modifierSetter() {
        return UpdateAction.DetachNode;
    }

    public static UpdateAction measurePolicySetter() {
        return UpdateAction.AttachNode;
    }

    public static UpdateAction localsSetter() {
        return UpdateAction.UpdateNodeState;
    }

    public static UpdateAction keyHashSetter() {
        return UpdateAction.ConsumeInt;
    }

    public static ActionSelector attachCallback() {
        return ActionSelector.KIND_19;
    }

    /**
     * The getters from here on read the default* fields, so they follow any change to those
     * initializers.
     */
    public static ActionSelector getDefaultTypography() {
        return defaultTypography;
    }

    public static NodeFactory getDefaultWeight() {
        return defaultWeight;
    }

    public static UpdateAction getDefaultBodyFont() {
        return defaultBodyFont;
    }

    public static UpdateAction getDefaultTitleFont() {
        return defaultTitleFont;
    }

    public static UpdateAction getDefaultLabelFont() {
        return defaultLabelFont;
    }

    public static UpdateAction getDefaultCaptionFont() {
        return defaultCaptionFont;
    }

}
