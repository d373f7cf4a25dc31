// The one composer type of the Java files: the served runtime's Composer, wrapped to add the renamed members they call.
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Java files are compiled Compose code. They receive the runtime's composer as Object and
 * name it Ov, Composer or UiComposer; all three are this class ({@link #of} at the former casts).
 * Every member of the real {@code androidx.compose.runtime.Composer} is forwarded to the composer
 * the runtime handed in, so this object can be passed on to any real {@code @Composable}. The
 * runtime never downcasts a composer it receives from composed code (javap of runtime 1.9.0:
 * ComposerImpl casts only its own composers in register/unregister/dispose, not a caller's).
 *
 * The files read some state as fields. A field can't forward, so these fields mirror the runtime
 * composer and are refreshed after every call that goes through this object ({@link #sync}):
 *   inserting, as, creatingNodes                     = getInserting()
 *   at, compoundKeyHash, compositeKeyHash, compositeKeyHashCode, compositionKey, compoundHash,
 *   contextId, compositionId, keyHash, compoundKey   = getCompositeKeyHashCode() (read through
 *                                                      Long.hashCode(...) at every site)
 *
 * Renamed members, mapped from their arguments, the use of their results and the comments at
 * the call sites (checked on several sites each):
 *   G(int), beginReplaceGroup(int)          startReplaceGroup   (paired with r(false)/finishReplaceGroup)
 *   startGroup(int)                         startReplaceableGroup
 *   B(null, key, null, 0)                   startReplaceableGroup(key): ComposerImpl.start with kind Group
 *   H(int), beginRestartGroup(int)          startRestartGroup   (first call of a restartable body)
 *   v(), getScopeUpdate(), finishRestartGroup()  endRestartGroup (result null-checked, then given the restart block)
 *   E(int, Object), beginMovableGroup       startMovableGroup; aj(a, b) = joinKey(a, b)
 *   r(boolean), end(boolean), endGroup(boolean), endReplaceableGroup(boolean), endReplaceGroup(boolean),
 *   endNode(boolean)                        ComposerImpl.end(isNode): false ends a group, true a node
 *   u(), finishReplaceGroup()               endReplaceGroup;   t() = endNode()
 *   C() / s()                               startDefaults / endDefaults (around the defaults block)
 *   ad(), defaultsInvalid()                 getDefaultsInvalid ("(changed & 1) != 0 && !composer.ad()")
 *   ag(), skipping(), isSkipping(), canSkip()  getSkipping     (guarded by the changed-bits test)
 *   A(), skipToGroupEnding(), skipGroup()   skipToGroupEnd      (the else of that test)
 *   ax(flags, changed), shouldRecompose, shouldRender, shouldExecute(int, boolean)
 *                                           shouldExecute(changed, flags): the arguments come swapped
 *   as(), readRemembered(), nextSlot()      rememberedValue     (compared with the Empty sentinel)
 *   Q(v), writeRemembered, updateSlot, rememberValue  updateRememberedValue
 *   g(Object), valueChanged, changedObject, changedValue  changed(Object)
 *   i(Object), instanceChanged              changedInstance
 *   h(boolean), booleanChanged, changedBoolean, changedFlag  changed(boolean)
 *   e(int), changedInt = changed(int); d(float), changedFloat = changed(float); f(long), changedLong, longChanged = changed(long)
 *   k(local), readLocal(local)              consume
 *   m(), ab(), currentLocalMap(), currentLocals(), localsMap(), currentCompositionLocalMap(),
 *   currentCompositionLocalScope(), getCompositionLocalMap(), getCurrentLocalMap(), compositionContext(),
 *   currentScope(), getCurrentQualifiedValues(), getCompositionContext(), getCurrentCompositionLocalScope(),
 *   getCurrentSource(), currentScopeMap()   getCurrentCompositionLocalMap (given to the node's
 *                                           SetResolvedCompositionLocals right after)
 *   J(), prepareNode()                      startReusableNode;  l(f), createNodeWith(f) = createNode(f)
 *   T() = useNode();  af() = getInserting();  b(value, block) = apply(value, block)
 *   currentRecomposeScope()                 getRecomposeScope
 */
public final class UiComposer implements Composer {
    public final Composer composer;

    public boolean inserting;
    public boolean as;
    public boolean creatingNodes;
    public long at;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositeKeyHashCode;
    public long compositionKey;
    public long compoundHash;
    public long contextId;
    public long compositionId;
    public long keyHash;
    public long compoundKey;

    private UiComposer(Composer composer) {
        this.composer = composer;
        sync();
    }

    /** The composer the runtime passed (typed Object in the compiled lambdas), wrapped once. */
    public static UiComposer of(Object composer) {
        if (composer instanceof UiComposer) {
            UiComposer c = (UiComposer) composer;
            c.sync();
            return c;
        }
        return new UiComposer((Composer) composer);
    }

    private void sync() {
        boolean ins = composer.getInserting();
        inserting = ins;
        as = ins;
        creatingNodes = ins;
        long hash = composer.getCompositeKeyHashCode();
        at = hash;
        compoundKeyHash = hash;
        compositeKeyHash = hash;
        compositeKeyHashCode = hash;
        compositionKey = hash;
        compoundHash = hash;
        contextId = hash;
        compositionId = hash;
        keyHash = hash;
        compoundKey = hash;
    }

    // ComposerImpl.end(isNode)
    private void end0(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    // ---- the real Composer, forwarded ----

    @Override public Applier<?> getApplier() { return composer.getApplier(); }
    @Override public boolean getInserting() { return composer.getInserting(); }
    @Override public boolean getSkipping() { return composer.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return composer.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return composer.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return composer.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return composer.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return composer.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { composer.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { composer.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { composer.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { composer.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { composer.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { composer.endMovableGroup(); sync(); }
    @Override public void startDefaults() { composer.startDefaults(); sync(); }
    @Override public void endDefaults() { composer.endDefaults(); sync(); }

    @Override
    public UiComposer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    @Override
    public RestartScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        return scope == null ? null : new RestartScope(scope);
    }

    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { composer.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { composer.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { composer.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { composer.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { composer.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { composer.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { composer.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { composer.skipCurrentGroup(); sync(); }
    @Override public void startNode() { composer.startNode(); sync(); }
    @Override public void startReusableNode() { composer.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { composer.createNode(factory); sync(); }
    @Override public void useNode() { composer.useNode(); sync(); }
    @Override public void endNode() { composer.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { composer.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { composer.endReusableGroup(); sync(); }
    @Override public void disableReusing() { composer.disableReusing(); }
    @Override public void enableReusing() { composer.enableReusing(); }
    @Override public int getCurrentMarker() { return composer.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { composer.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { composer.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return composer.joinKey(left, right); }
    @Override public Object rememberedValue() { return composer.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { composer.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return composer.changed(value); }
    @Override public boolean changed(boolean value) { return composer.changed(value); }
    @Override public boolean changed(char value) { return composer.changed(value); }
    @Override public boolean changed(byte value) { return composer.changed(value); }
    @Override public boolean changed(short value) { return composer.changed(value); }
    @Override public boolean changed(int value) { return composer.changed(value); }
    @Override public boolean changed(float value) { return composer.changed(value); }
    @Override public boolean changed(long value) { return composer.changed(value); }
    @Override public boolean changed(double value) { return composer.changed(value); }
    @Override public boolean changedInstance(Object value) { return composer.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { composer.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return composer.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<Unit> effect) { composer.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return composer.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return composer.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { composer.startProviders(values); sync(); }
    @Override public void endProviders() { composer.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { composer.startProvider(value); sync(); }
    @Override public void endProvider() { composer.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return composer.getCompositionData(); }
    @Override public void collectParameterInformation() { composer.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return composer.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return composer.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return composer.getComposition(); }
    @Override public void disableSourceInformation() { composer.disableSourceInformation(); }

    // ---- renamed members (table above) ----

    public void G(int key) { startReplaceGroup(key); }
    public void beginReplaceGroup(int key) { startReplaceGroup(key); }
    public void startGroup(int key) { startReplaceableGroup(key); }
    public void B(Object objectKey, int key, Object data, int kind) { startReplaceableGroup(key); }
    public UiComposer H(int key) { return startRestartGroup(key); }
    public UiComposer beginRestartGroup(int key) { return startRestartGroup(key); }
    public RestartScope v() { return endRestartGroup(); }
    public RestartScope getScopeUpdate() { return endRestartGroup(); }
    public RestartScope finishRestartGroup() { return endRestartGroup(); }
    public void E(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public void beginMovableGroup(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public Object aj(Object left, Object right) { return joinKey(left, right); }

    public void r(boolean isNode) { end0(isNode); }
    public void end(boolean isNode) { end0(isNode); }
    public void endGroup(boolean isNode) { end0(isNode); }
    public void endReplaceableGroup(boolean isNode) { end0(isNode); }
    public void endReplaceGroup(boolean isNode) { end0(isNode); }
    public void endNode(boolean isNode) { end0(isNode); }
    public void u() { endReplaceGroup(); }
    public void finishReplaceGroup() { endReplaceGroup(); }
    public void t() { endNode(); }
    public void C() { startDefaults(); }
    public void s() { endDefaults(); }
    public boolean ad() { return getDefaultsInvalid(); }
    public boolean defaultsInvalid() { return getDefaultsInvalid(); }
    /** The Kotlin files' names: isDefaultsInvalid() and the applyContext property. */
    public boolean isDefaultsInvalid() { return getDefaultsInvalid(); }
    public CoroutineContext getApplyContext() { return getApplyCoroutineContext(); }

    public boolean ag() { return getSkipping(); }
    public boolean skipping() { return getSkipping(); }
    public boolean isSkipping() { return getSkipping(); }
    public boolean canSkip() { return getSkipping(); }
    public void A() { skipToGroupEnd(); }
    public void skipToGroupEnding() { skipToGroupEnd(); }
    public void skipGroup() { skipToGroupEnd(); }
    public boolean ax(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldRecompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    public Object as() { return rememberedValue(); }
    public Object readRemembered() { return rememberedValue(); }
    public Object nextSlot() { return rememberedValue(); }
    public void Q(Object value) { updateRememberedValue(value); }
    public void writeRemembered(Object value) { updateRememberedValue(value); }
    public void updateSlot(Object value) { updateRememberedValue(value); }
    public void rememberValue(Object value) { updateRememberedValue(value); }

    public boolean g(Object value) { return changed(value); }
    public boolean valueChanged(Object value) { return changed(value); }
    public boolean changedObject(Object value) { return changed(value); }
    public boolean changedValue(Object value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }
    public boolean instanceChanged(Object value) { return changedInstance(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean booleanChanged(boolean value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedFlag(boolean value) { return changed(value); }
    public boolean e(int value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean d(float value) { return changed(value); }
    public boolean changedFloat(float value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public boolean longChanged(long value) { return changed(value); }

    public <T> T k(CompositionLocal<T> key) { return consume(key); }
    public <T> T readLocal(CompositionLocal<T> key) { return consume(key); }

    public CompositionLocalMap m() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap ab() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentLocalMap() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentLocals() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap localsMap() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentCompositionLocalMap() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentCompositionLocalScope() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCompositionLocalMap() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCurrentLocalMap() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap compositionContext() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentScope() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCurrentQualifiedValues() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCompositionContext() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCurrentCompositionLocalScope() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap getCurrentSource() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentScopeMap() { return getCurrentCompositionLocalMap(); }

    public void J() { startReusableNode(); }
    public void prepareNode() { startReusableNode(); }
    public <T> void l(Function0<? extends T> factory) { createNode(factory); }
    public <T> void createNodeWith(Function0<? extends T> factory) { createNode(factory); }
    public void T() { useNode(); }
    public boolean af() { return getInserting(); }
    public <V, T> void b(V value, Function2<? super T, ? super V, Unit> block) { apply(value, block); }
    public RecomposeScope currentRecomposeScope() { return getRecomposeScope(); }
}
