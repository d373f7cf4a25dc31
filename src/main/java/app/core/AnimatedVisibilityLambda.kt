/*
 * Packs two composable bodies into one three-argument function object and picks one by arity.
 * Arity 0 records a visibility scope's transition in a registry and renders content through a
 * remembered holder. Any other arity draws a selectable item that fades and scales with its
 * selection. Both bodies take the composer from the second argument and a changed-bit integer from
 * the third. Each body reads and replaces remembered slots in a fixed order, so the sequence of
 * rememberedValue calls must stay the same across recompositions. The four constructor fields are
 * cast differently per arity, so callers must pass the types each body expects.
 */
package app.core

import androidx.compose.ui.Modifier

/**
 * The fields hold untyped captures. For arity 0, scope is a TransitionKey, state is the target,
 * items is a TransitionRegistry and transition is a four-argument content function. Otherwise
 * scope and state are SelectableItems, items is an ArrayList and transition is a SelectionHandler.
 */
class AnimatedVisibilityLambda(
    @JvmField
    val scope: Any,
    @JvmField
    val state: Any,
    @JvmField
    val items: Any,
    @JvmField
    val transition: Any,
    @JvmField
    val arity: Int
) : LambdaBase(3), TernaryFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (arity) {
            0 -> {
                val visibilityScope = p1 as VisibilityScope
                val composer = UiComposer.of(p2)
                var changed = (p3 as Number).toInt()
                // When the incoming bits leave the scope's state open, the scope is compared
                // against the composer's slot and the result is folded back into changed, so the
                // skip check below can use it.
                if ((changed and 6) == 0) {
                    val scopeChanged =
                        if ((changed and 8) == 0) composer.changed(visibilityScope) else composer.changedInstance(visibilityScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // The body runs only when the composer says it must. Otherwise the whole group is
                // skipped, and nothing below registers or renders.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val key = scope as TransitionKey
                    val keyChanged = composer.changed(key)
                    val target = state
                    val targetChanged = keyChanged or composer.changedInstance(target)
                    val registry = items as TransitionRegistry
                    val anyChanged = targetChanged or composer.changedInstance(registry)
                    var effect = composer.rememberedValue()
                    val empty = Slots.EMPTY
                    // The effect is rebuilt when key, target or registry changed, or on first
                    // composition while the slot still holds the empty marker.
                    if (anyChanged || effect === empty) {
                        effect = RegistryEffect(key, target, registry, 1)
                        composer.updateRememberedValue(effect)
                    }
                    // The disposable effect is keyed on the visibility scope, so a new scope gets
                    // its own effect.
                    Effects.disposableEffect(visibilityScope, effect as UnaryFunction, composer)
                    val entries = registry.entries
                    // Records this scope's transition under the target on every executed
                    // composition, before the content runs.
                    entries.put(target, (visibilityScope as VisibilityScopeImpl).transition)
                    var holder = composer.rememberedValue()
                    // The holder is created only while the slot is empty and is then reused, so
                    // the content keeps the same ContentHolder across recompositions.
                    if (holder === empty) {
                        holder = ContentHolder()
                        composer.updateRememberedValue(holder)
                    }
                    (transition as QuaternaryFunction).invoke(holder as ContentHolder, target, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitValue.INSTANCE
            }
            else -> {
                val content = p1 as BinaryFunction
                val composer = UiComposer.of(p2)
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                // Skips when the bits show nothing changed and the composer allows skipping.
                if ((changed and 0x13) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val current = state as SelectableItem
                    val item = scope as SelectableItem
                    // Example: when item equals the current selection, duration is 150 and delay
                    // is 75, and delay drops to 0 if items has exactly one non-null entry. An
                    // unselected item gets duration 75 and delay 0.
                    val selected = Checks.areEqual(item, current)
                    var delay = 75
                    val duration = if (selected) 150 else 75
                    if (selected) {
                        val entries = items as ArrayList<*>
                        val present = ArrayList<Any>(entries.size)
                        val size = entries.size
                        // Null entries are dropped so that only present entries count toward the
                        // single-entry check.
                        for (index in 0 until size) {
                            val entry = entries[index]
                            if (entry != null) {
                                present.add(entry)
                            }
                        }
                        if (present.size == 1) {
                            delay = 0
                        }
                    } else {
                        delay = 0
                    }
                    val curve = Easings.curve
                    val alphaSpec = TimedSpec(duration, delay, curve)
                    val itemChanged = composer.changed(item)
                    val handler = transition as SelectionHandler
                    val callbackChanged = itemChanged or composer.changedInstance(handler)
                    var callback = composer.rememberedValue()
                    val empty = Slots.EMPTY
                    // The select callback is rebuilt when the item or the handler changes, so it
                    // never pairs an old item with a new handler.
                    if (callbackChanged || callback === empty) {
                        callback = SelectAction(9, item, handler)
                        composer.updateRememberedValue(callback)
                    }
                    val onSelect = callback as NullaryFunction
                    var alphaHolder = composer.rememberedValue()
                    if (alphaHolder === empty) {
                        // Alpha starts at 0 when selected and 1 otherwise. This value is used only
                        // while the slot is empty, so later selection changes go through the
                        // launched effect instead.
                        alphaHolder = FloatAnimations.create(if (!selected) 1.0f else 0.0f)
                        composer.updateRememberedValue(alphaHolder)
                    }
                    val alpha = alphaHolder as FloatAnimatable
                    val alphaChanged = composer.changedInstance(alpha) or composer.changedFlag(selected) or
                        composer.changedInstance(alphaSpec) or composer.changed(onSelect)
                    var alphaTask = composer.rememberedValue()
                    if (alphaChanged || alphaTask === empty) {
                        alphaTask = AlphaAnimation(alpha, selected, alphaSpec, onSelect, null)
                        composer.updateRememberedValue(alphaTask)
                    }
                    // Keyed on selected, so the alpha task is relaunched whenever the selection
                    // flips. It also receives onSelect.
                    Effects.launchedEffect(selected, composer, alphaTask as BinaryFunction)
                    val alphaState = alpha.state
                    val plain = Easings.plain
                    val scaleSpec = TimedSpec(duration, delay, plain)
                    var scaleHolder = composer.rememberedValue()
                    if (scaleHolder === empty) {
                        // Scale starts at 0.8 when selected and 1 otherwise, again only on first
                        // composition.
                        scaleHolder = FloatAnimations.create(if (selected) 0.8f else 1.0f)
                        composer.updateRememberedValue(scaleHolder)
                    }
                    val scale = scaleHolder as FloatAnimatable
                    val scaleChanged = composer.changedInstance(scale) or composer.changedFlag(selected) or
                        composer.changedInstance(scaleSpec)
                    var scaleTask = composer.rememberedValue()
                    if (scaleChanged || scaleTask === empty) {
                        scaleTask = ScaleAnimation(scale, selected, scaleSpec, null)
                        composer.updateRememberedValue(scaleTask)
                    }
                    Effects.launchedEffect(selected, composer, scaleTask as BinaryFunction)
                    val scaleState = scale.state
                    // Both scale axes read the scale animatable's current value, and alpha reads
                    // the alpha animatable's current value.
                    val layered = Graphics.layer(
                        Modifier,
                        (scaleState.current.value as Number).toFloat(),
                        (scaleState.current.value as Number).toFloat(),
                        (alphaState.current.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064
                    )
                    val semanticsChanged = composer.changed(item)
                    var setup = composer.rememberedValue()
                    // The semantics setup is rebuilt only when the item changes.
                    if (semanticsChanged || setup === empty) {
                        setup = SemanticsSetup(item, 0)
                        composer.updateRememberedValue(setup)
                    }
                    val described = SemanticsModifiers.semantics(layered, false, setup as UnaryFunction)
                    val policy = BoxLayouts.policyFor(Alignments.primary, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentLocals()
                    val modifier = Modifiers.materialize(composer, described)
                    val factory = NodeSetters.factory
                    // Emits a box node: a new node is created while inserting, and the existing
                    // one is reused otherwise. The policy, locals, key hash and modifier setters
                    // are applied before the content runs.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(policy, composer, NodeSetters.setPolicy)
                    Updaters.set(locals, composer, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from it.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(modifier, composer, NodeSetters.setModifier)
                    // Passes the content's share of the changed bits on, then closes the node.
                    content.invoke(composer, changed and 0xe)
                    composer.end(true)
                }
                UnitValue.INSTANCE
            }
        }
}
