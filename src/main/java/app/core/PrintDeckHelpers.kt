/*
 * Provides shared top-level helpers for Compose focus movement, beyond-bounds focus search,
 * coroutine thread-context bookkeeping, HTTP header validation, navigation-item colour resolution,
 * text paragraph lookup and two composables. The focus functions call each other:
 * moveFocusAcrossAncestors and requestChildFocus recurse through focus states and fall back to
 * requestSelfFocus. moveFocusToNode calls canClearFocus before it moves focus. Several of them
 * repeat one ancestor walk over the modifier chain that looks for the nearest focus-target node.
 * headersOf runs checkHeaderName and checkHeaderValue on each name/value pair. resolveTextStyle
 * uses resolveTypography, which caches its result on the colour scheme.
 */
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import java.io.Closeable

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.common.MimeTypes
import androidx.media3.common.Format
import android.content.Context
import android.view.View

import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

var cachedIcon: VectorIcon? = null
var secondaryCachedIcon: VectorIcon? = null
var tertiaryCachedIcon: VectorIcon? = null

val primaryContent = ComposableBlock(ContentLambda(0), false, 636288403)
val secondaryContent = ComposableBlock(ContentLambda(1), false, -1357803046)
/**
 * Sentinel compared by identity: awaitIndexedElement returns it when the context has no thread
 * elements, and restoreThreadContext returns at once when it gets it back.
 */
val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS", 6)
/**
 * Fold operations passed to CoroutineContext.fold: countElements by countThreadElements,
 * findElement by restoreThreadContext and updateElements by awaitIndexedElement.
 */
val countElements = ContextFold(11)
val findElement = ContextFold(12)
val updateElements = ContextFold(13)

fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.then(OffsetNodeElement(x, y))

/**
 * Asks the focused descendant chain under node to give up focus in the given direction, deepest
 * first. States with ordinal 0 or 3 have nothing to exit and return None. Ordinal 2 returns
 * Cancelled. For ordinal 1 the focused child is asked first. Only if the child answers None does
 * this node run its own onExit. The result depends on whether onExit cancelled the transition or
 * moved the owner's active focus node.
 */
fun requestChildFocus(node: FocusNode, direction: Int): FocusResult {
    when (node.focusState().ordinal) {
        0, 3 -> return FocusResult.None
        1 -> {
            val child = FocusTraversal.findFocusedNode(node)
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            // A None from the child is turned into null so that only a real outcome (Cancelled or
            // Redirected) returns early. Otherwise this node gets its own exit chance.
            var result: FocusResult? = requestChildFocus(child, direction)
            if (result == FocusResult.None) {
                result = null
            }
            if (result != null) {
                return result
            }
            // exitInProgress stops re-entry while onExit runs, since onExit may move focus back
            // through this node. The finally block clears the flag even when a branch returns
            // early.
            if (!node.exitInProgress) {
                node.exitInProgress = true
                try {
                    val properties = node.fetchFocusProperties()
                    val scope = FocusTransitionScope(direction)
                    val focusOwner = NodeUtils.requireOwner(node).getFocusOwner() as FocusOwnerState
                    // Redirection is found by comparing the owner's active focus node before and
                    // after onExit. For example, if onExit focuses another node, before !== after
                    // and the result is Redirected, unless the redirect target is the cancel
                    // target.
                    val before = focusOwner.activeFocusNode()
                    properties.onExit(scope)
                    val after = focusOwner.activeFocusNode()
                    if (scope.cancelled) {
                        return FocusResult.Cancelled
                    }
                    if (before === after || after == null) {
                        return FocusResult.None
                    }
                    if (FocusRequestTarget.redirectTarget === FocusRequestTarget.cancelTarget) {
                        return FocusResult.Cancelled
                    }
                    return FocusResult.Redirected
                } finally {
                    node.exitInProgress = false
                }
            }
            return FocusResult.None
        }
        2 -> return FocusResult.Cancelled
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Runs node's onEnter once, guarded by enterInProgress, and reports Cancelled if the scope was
 * cancelled. It reports Redirected if onEnter moved the active focus node to a different non-null
 * node, or Cancelled if that redirect targets the cancel marker. In every other case, including
 * re-entry while enterInProgress is already set, it returns None.
 */
fun requestSelfFocus(node: FocusNode, direction: Int): FocusResult {
    if (!node.enterInProgress) {
        node.enterInProgress = true
        try {
            val properties = node.fetchFocusProperties()
            val scope = FocusTransitionScope(direction)
            val focusOwner = NodeUtils.requireOwner(node).getFocusOwner() as FocusOwnerState
            val before = focusOwner.activeFocusNode()
            properties.onEnter(scope)
            val after = focusOwner.activeFocusNode()
            if (scope.cancelled) {
                return FocusResult.Cancelled
            }
            if (before !== after && after != null) {
                if (FocusRequestTarget.redirectTarget === FocusRequestTarget.cancelTarget) {
                    return FocusResult.Cancelled
                }
                return FocusResult.Redirected
            }
        } finally {
            node.enterInProgress = false
        }
    }
    return FocusResult.None
}

/**
 * Resolves a focus move that must leave node. For ordinal 1 it delegates down to requestChildFocus
 * on the focused child. For ordinal 3 it finds the nearest focus-target ancestor and acts on that
 * ancestor's state: it enters it, recurses through it, cancels, or recurses and then enters it if
 * recursion gives None. Ordinals 0 and 2 give None.
 */
fun moveFocusAcrossAncestors(node: FocusNode, direction: Int): FocusResult {
    when (node.focusState().ordinal) {
        0, 2 -> return FocusResult.None
        1 -> {
            val child = FocusTraversal.findFocusedNode(node)
                ?: throw IllegalArgumentException("ActiveParent with no focused child")
            return requestChildFocus(child, direction)
        }
        3 -> {
            if (!node.node.attached) {
                StateChecks.failState("visitAncestors called on an unattached node")
            }
            // Ancestor walk, repeated in moveFocusToNode and searchBeyondBounds: climb parentNode
            // links within the current layout node's modifier chain, then move to the parent
            // layout node's tail. Layout nodes whose head aggregate kind set lacks 0x400 are
            // skipped entirely.
            var current: ModifierNodeBase? = node.node.parentNode
            var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
            var found: ModifierNodeBase? = null
            // 0x400 marks focus-target nodes in the kind sets
            search@ while (layoutNode != null) {
                if (((layoutNode.nodes.head as ModifierNodeBase).aggregateKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var candidate: ModifierNodeBase? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusNode) {
                                    found = candidate
                                    break@search
                                }
                                // A delegating node is searched through its delegates that carry
                                // 0x400. If exactly one matches, it becomes the candidate and the
                                // loop continues inline. If two or more match, they are all pushed
                                // on a lazily created stack and popped one at a time, so no
                                // matching delegate is lost.
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.childNode
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached when the candidate is not a focus node and has not just
                                // been replaced by a single delegate. popNode presumably yields
                                // null on an empty or absent stack, which ends the inner loop.
                                candidate = NodeUtils.popNode(stack)
                            }
                        }
                        current = current.parentNode
                    }
                }
                layoutNode = layoutNode.parent()
                // After a layout node is exhausted, the walk resumes at the parent's tail, the
                // last node of its modifier chain, and climbs from there. A null parent ends the
                // search with found still null.
                current = layoutNode?.nodes?.tail
            }
            val ancestor = found as FocusNode? ?: return FocusResult.None
            when (ancestor.focusState().ordinal) {
                0 -> return requestSelfFocus(ancestor, direction)
                1 -> return moveFocusAcrossAncestors(ancestor, direction)
                2 -> return FocusResult.Cancelled
                3 -> {
                    val result = moveFocusAcrossAncestors(ancestor, direction)
                    val resolved = if (result != FocusResult.None) result else null
                    // In the ordinal-3 case the ancestor first tries to pass the move further up.
                    // Only a None from that attempt makes the ancestor try to take focus itself.
                    return resolved ?: requestSelfFocus(ancestor, direction)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Transfers focus from the owner's current active node to node. It returns true only if node is
 * still the active focus node after every state-change callback has run. Ancestors shared by the
 * old and new focus paths keep their state. Ancestors only on the old path go Inactive, and
 * ancestors only on the new path become ActiveParent.
 */
fun moveFocusToNode(node: FocusNode): Boolean {
    val focusOwner = NodeUtils.requireOwner(node).getFocusOwner() as FocusOwnerState
    val previous = focusOwner.activeFocusNode()
    val state = node.focusState()
    // Focusing the node that already has focus succeeds at once and still dispatches an
    // unchanged-state notification.
    if (previous === node) {
        node.dispatchStateChange(state, state)
        return true
    }
    // Because && binds tighter than ||, the transfer proceeds when a previous node exists and has
    // no pending focus change, or when node itself has a pending change, or when focus is
    // suppressed. Otherwise the function falls through to false.
    if (previous != null && !previous.pendingFocusChange || node.pendingFocusChange ||
        (NodeUtils.requireOwner(node).getFocusOwner() as FocusOwnerState).manager.isFocusSuppressed()
    ) {
        val previousAncestors: NodeVector?
        if (previous != null) {
            // Collects the previous node's focus ancestors nearest first. The walk below removes
            // those that are also node's ancestors, so only the ancestors on the old path alone
            // remain.
            previousAncestors = NodeVector(arrayOfNulls<FocusNode>(16))
            if (!previous.node.attached) {
                StateChecks.failState("visitAncestors called on an unattached node")
            }
            var current: ModifierNodeBase? = previous.node.parentNode
            var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(previous)
            while (layoutNode != null) {
                if (((layoutNode.nodes.head as ModifierNodeBase).aggregateKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var candidate: ModifierNodeBase? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusNode) {
                                    previousAncestors.add(candidate)
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.childNode
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.popNode(stack)
                            }
                        }
                        current = current.parentNode
                    }
                }
                layoutNode = layoutNode.parent()
                current = layoutNode?.nodes?.tail
            }
        } else {
            previousAncestors = null
        }
        // Holds node's focus ancestors, nearest first, that are not shared with the previous path.
        // For example, with old path R>A>B>prev and new path R>A>C>node, this ends as [C] and
        // previousAncestors ends as [B].
        var ancestors: Array<Any?> = arrayOfNulls<Any>(16)
        if (!node.node.attached) {
            StateChecks.failState("visitAncestors called on an unattached node")
        }
        var current: ModifierNodeBase? = node.node.parentNode
        var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
        var previousOutside = true
        var count = 0
        while (layoutNode != null) {
            if (((layoutNode.nodes.head as ModifierNodeBase).aggregateKindSet and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var candidate: ModifierNodeBase? = current
                        var stack: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is FocusNode) {
                                // remove returns true for a shared ancestor. That ancestor is
                                // skipped here because it keeps its ActiveParent state across the
                                // move.
                                val removed = previousAncestors?.remove(candidate)
                                if (removed == null || !removed) {
                                    val newCount = count + 1
                                    if (ancestors.size < newCount) {
                                        val length = ancestors.size
                                        // Growth doubles the capacity, or uses the required size
                                        // if that is larger: the 17th ancestor grows the 16-slot
                                        // array to 32.
                                        val grown = arrayOfNulls<Any>(maxOf(newCount, length * 2))
                                        System.arraycopy(ancestors, 0, grown, 0, length)
                                        ancestors = grown
                                    }
                                    ancestors[count] = candidate
                                    count = newCount
                                }
                                // If the old focus holder is itself an ancestor of node, it only
                                // changes to ActiveParent and is not cleared separately.
                                if (candidate === previous) {
                                    previousOutside = false
                                }
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                                var delegate = candidate.delegate
                                var delegateCount = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.childNode
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            candidate = NodeUtils.popNode(stack)
                        }
                    }
                    current = current.parentNode
                }
            }
            layoutNode = layoutNode.parent()
            current = layoutNode?.nodes?.tail
        }
        // Focus is moved only if the previous holder is an ancestor of node, there is no previous
        // holder, or the previous holder agrees to release focus through a non-forced
        // canClearFocus.
        if (!previousOutside || previous == null || canClearFocus(previous, false)) {
            ComposeSupport.observeNodeReads(node, io.sentry.android.replay.q(12, node))
            when (node.focusState().ordinal) {
                0, 2 -> {
                }
                1, 3 -> (NodeUtils.requireOwner(node).getFocusOwner() as FocusOwnerState).requestOwnerFocus(node)
                else -> throw NoWhenBranchMatchedException()
            }
            // A previous holder outside node's ancestry goes from Active to Inactive before its
            // old-only ancestors are notified.
            if (previousOutside && previous != null) {
                previous.dispatchStateChange(FocusState.Active, FocusState.Inactive)
            }
            if (previousAncestors != null) {
                // The list was filled nearest first, so iterating from the end deactivates the
                // outermost old-only ancestor first.
                var index = previousAncestors.size - 1
                val content = previousAncestors.content
                if (index < content.size) {
                    while (index >= 0) {
                        val ancestor = content[index] as FocusNode
                        // Every callback may move focus elsewhere. Each step re-checks that node
                        // is still the active focus node, and the transfer stops with false as
                        // soon as it is not.
                        if (focusOwner.activeFocusNode() !== node) {
                            return false
                        }
                        ancestor.dispatchStateChange(FocusState.ActiveParent, FocusState.Inactive)
                        index--
                    }
                }
            }
            var index = count - 1
            if (index < ancestors.size) {
                while (index >= 0) {
                    val ancestor = ancestors[index] as FocusNode
                    if (focusOwner.activeFocusNode() !== node) {
                        return false
                    }
                    // New-path ancestors are raised to ActiveParent outermost first. The previous
                    // holder, when it is one of them, reports Active as its former state, and the
                    // others report Inactive.
                    ancestor.dispatchStateChange(
                        if (ancestor === previous) FocusState.Active else FocusState.Inactive,
                        FocusState.ActiveParent
                    )
                    index--
                }
            }
            // The node's own notification comes last, from the state captured at entry to Active.
            // The second check catches a callback that moved focus away during that notification.
            if (focusOwner.activeFocusNode() === node) {
                node.dispatchStateChange(state, FocusState.Active)
                if (focusOwner.activeFocusNode() === node) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Runs ReleaseFetchBlock with client on the IO dispatcher and suspends until it returns.
 */
suspend fun withIoContext(client: HttpClient): Any = withContext(Dispatchers.IO, ReleaseFetchBlock(client, null))

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // awaitIndexedElement produced this marker for a context without thread elements, so there is
    // nothing to restore.
    if (oldState === NO_THREAD_ELEMENTS) {
        return
    }
    if (oldState !is ThreadState) {
        val element = context.fold(null, findElement)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        InlineHelpers.checkElement(element)
        throw NullPointerException()
    }
    val elements = oldState.elements
    val last = elements.size - 1
    if (last >= 0) {
        elements[last]
        throw NullPointerException()
    }
}

/**
 * Places the axis-specific element for the orientation before the ScrollableElement, so both apply
 * to modifier in that order.
 */
fun scrollableModifier(
    modifier: Modifier,
    target: ScrollableTarget,
    orientation: Orientation,
    spring: SpringTensor,
    enabled: Boolean,
    fling: FlingConfig,
    interactions: InteractionTracker
): Modifier = modifier.then(
    if (orientation == Orientation.Vertical) {
        Modifier.then(AxisElements.vertical)
    } else {
        Modifier.then(AxisElements.horizontal)
    }
).then(ScrollableElement(spring, fling, interactions, orientation, target, enabled, false))

/**
 * Looks for focus content beyond the visible items of the lazy layout that owns node. It grows a
 * requested interval one item at a time in the search direction and calls block after each
 * relayout until block returns non-null, content runs out or the step limit is hit. It returns
 * null without calling block when node has no beyond-bounds layout, or when its nearest focus
 * ancestor shares that layout.
 */
fun searchBeyondBounds(node: FocusNode, direction: Int, block: (Any?) -> Any?): Any? {
    if (!node.node.attached) {
        StateChecks.failState("visitAncestors called on an unattached node")
    }
    var current: ModifierNodeBase? = node.node.parentNode
    var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
    var found: ModifierNodeBase? = null
    search@ while (layoutNode != null) {
        if (((layoutNode.nodes.head as ModifierNodeBase).aggregateKindSet and 0x400) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var candidate: ModifierNodeBase? = current
                    var stack: NodeVector? = null
                    while (candidate != null) {
                        if (candidate is FocusNode) {
                            found = candidate
                            break@search
                        }
                        if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.childNode
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = NodeUtils.popNode(stack)
                    }
                }
                current = current.parentNode
            }
        }
        layoutNode = layoutNode.parent()
        current = layoutNode?.nodes?.tail
    }
    val ancestor = found as FocusNode?
    if (ancestor == null || ancestor.beyondBoundsNode() != node.beyondBoundsNode()) {
        val layout = node.beyondBoundsNode()
        if (layout != null) {
            // Directions 1 and 2 are swapped for the layout, 3 to 6 pass through unchanged, and
            // any other value throws.
            val layoutDirection = when (direction) {
                5 -> 5
                6 -> 6
                3 -> 3
                4 -> 4
                1 -> 2
                2 -> 1
                else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
            }
            // Extending needs items, visible items and an attached layout node. Without them,
            // block still runs once with the empty scope.
            if (layout.itemState.itemCount() > 0 && layout.itemState.hasVisibleItems() && layout.attached) {
                // The starting interval is one item wide, at the last placed index when moving
                // forward and the first placed index otherwise.
                val start = if (layout.isForward(layoutDirection)) {
                    layout.itemState.lastPlacedIndex()
                } else {
                    layout.itemState.firstPlacedIndex()
                }
                val intervalRef = ValueRef(0)
                val first = Interval(start, start)
                (layout.intervals.list as NodeVector).add(first)
                intervalRef.value = first
                // Caps the number of extensions at twice the visible count, but never more than
                // the item count. For example, 5 visible of 100 items allows 10 steps, and 5
                // visible of 7 items allows 7.
                var limit = layout.itemState.visibleItemCount() * 2
                val itemCount = layout.itemState.itemCount()
                if (limit > itemCount) {
                    limit = itemCount
                }
                var result: Any? = null
                var steps = 0
                // Each step widens the interval by one at the leading edge: forward from [9,9]
                // gives [9,10], then [9,11]. The new interval is added before the old one is
                // removed, so the list never lacks a request. The layout is invalidated before
                // block sees the new scope.
                while (result == null && layout.hasMoreContent(intervalRef.value as Interval, layoutDirection) && steps < limit) {
                    val interval = intervalRef.value as Interval
                    var newStart = interval.start
                    val forward = layout.isForward(layoutDirection)
                    var newEnd = interval.end
                    if (forward) {
                        newEnd++
                    } else {
                        newStart--
                    }
                    val next = Interval(newStart, newEnd)
                    (layout.intervals.list as NodeVector).add(next)
                    (layout.intervals.list as NodeVector).remove(intervalRef.value as Interval)
                    intervalRef.value = next
                    steps++
                    NodeUtils.requireLayoutNode(layout).invalidateLayout()
                    result = block(BeyondBoundsScopeImpl(layout, intervalRef, layoutDirection))
                }
                (layout.intervals.list as NodeVector).remove(intervalRef.value as Interval)
                NodeUtils.requireLayoutNode(layout).invalidateLayout()
                return result
            }
            return block(BeyondBoundsNode.emptyScope)
        }
    }
    return null
}

/**
 * Folds the context from 0 with countElements. The non-null assertion relies on that fold always
 * yielding a value.
 */
fun countThreadElements(context: CoroutineContext): Any = context.fold(0, countElements)!!

/**
 * Reuses a precomputed count or element when given, otherwise counts the context's thread
 * elements. A count of 0 returns the shared NO_THREAD_ELEMENTS marker. A positive Int folds the
 * context into a new ThreadState sized to that count.
 */
fun awaitIndexedElement(context: CoroutineContext, countOrElement: Any?): Any? {
    val value = countOrElement ?: countThreadElements(context)
    if (value === 0) {
        return NO_THREAD_ELEMENTS
    }
    if (value !is Int) {
        InlineHelpers.checkElement(value)
        throw NullPointerException()
    }
    return context.fold(ThreadState(value, context), updateElements)
}

/**
 * Rejects an empty name and any character outside '!'..'~' (0x21 to 0x7e), which excludes spaces,
 * control characters and all non-ASCII. The message gives the character in hex and its index.
 */
fun checkHeaderName(name: String) {
    require(name.length > 0) { "name is empty" }
    val length = name.length
    for (i in 0 until length) {
        val charAt = name[i]
        if ('!' > charAt || charAt >= '\u007f') {
            throw IllegalArgumentException(
                FormatHelpers.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
            )
        }
    }
}

/**
 * Accepts tab and characters from space to '~'. An empty value passes. When
 * FormatHelpers.isSensitive reports the header name as sensitive, the error message leaves the
 * value out.
 */
fun checkHeaderValue(value: String, name: String) {
    val length = value.length
    for (i in 0 until length) {
        val charAt = value[i]
        if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
            throw IllegalArgumentException(
                FormatHelpers.format("Unexpected char %#04x at %d in %s value", charAt.code, i, name) +
                    (if (FormatHelpers.isSensitive(name)) "" else ": $value")
            )
        }
    }
}

/**
 * Tries to release focus from node and its focused descendants, deepest first. A node with ordinal
 * 1 changes from ActiveParent to Inactive only after its focused child, if any, has released.
 * Ordinal 2 releases only when forced is true, and ordinals 0 and 3 always report success.
 */
fun canClearFocus(node: FocusNode, forced: Boolean): Boolean {
    when (node.focusState().ordinal) {
        0, 3 -> return true
        1 -> {
            val child = FocusTraversal.findFocusedNode(node)
            if (if (child != null) canClearFocus(child, forced) else true) {
                node.dispatchStateChange(FocusState.ActiveParent, FocusState.Inactive)
                return true
            }
            return false
        }
        2 -> return forced
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds the colour set for a selectable item. Each slot takes the explicit colour or, when that
 * colour is 16L, the matching slot of the theme-derived defaults. A default bit in defaults
 * replaces that parameter with ColorValues.baseColor before the check. contentColor has no default
 * bit and is always used as given.
 */
fun resolveTextStyle(
    contentColor: Long,
    indicatorColor: Long,
    selectedColor: Long,
    disabledColor: Long,
    disabledIndicatorColor: Long,
    composer: UiComposer,
    defaults: Int
): TextStyleOut {
    // bits 2..0x10 mark parameters left at their default
    val indicator = if ((defaults and 2) != 0) ColorValues.baseColor else indicatorColor
    val selected = if ((defaults and 4) != 0) ColorValues.baseColor else selectedColor
    val disabled = if ((defaults and 8) != 0) ColorValues.baseColor else disabledColor
    val disabledIndicator = if ((defaults and 0x10) != 0) ColorValues.baseColor else disabledIndicatorColor
    val base = ColorValues.baseColor
    // The fallback set comes from the colour scheme provided through the composer and is cached on
    // that scheme by resolveTypography.
    val fallback = resolveTypography(composer.consume(ColorTokens.localScheme) as ThemeColors)
    val accent = ColorValues.accentColor
    // 16L is the unspecified color value
    return TextStyleOut(
        if (selected == 16L) fallback.selectedIconColor else selected,
        if (accent != 16L) accent else fallback.selectedContainerColor,
        if (contentColor != 16L) contentColor else fallback.unselectedIconColor,
        if (accent != 16L) accent else fallback.unselectedContainerColor,
        if (disabled != 16L) disabled else fallback.disabledSelectedIconColor,
        if (accent == 16L) fallback.disabledSelectedContainerColor else accent,
        if (base != 16L) base else fallback.disabledUnselectedIconColor,
        if (contentColor != 16L) contentColor else fallback.selectedTextColor,
        if (indicator == 16L) fallback.selectedIndicatorColor else indicator,
        if (disabled == 16L) fallback.disabledSelectedTextColor else disabled,
        if (disabledIndicator == 16L) fallback.disabledIndicatorColor else disabledIndicator,
        if (base == 16L) fallback.disabledUnselectedTextColor else base
    )
}

/**
 * Starts the combine block undispatched in a scope coroutine tied to the caller's continuation. It
 * passes COROUTINE_SUSPENDED through so the caller suspends, and returns Unit when the block
 * finished synchronously.
 */
fun combineInto(continuation: CoroutineFrame, sink: CollectorSink, combiner: ResultCombiner, sources: Array<SourceFlow>): Any {
    val block = CombineBlock(null, sink, combiner, sources)
    val scope = ScopeCoroutine(continuation.context(), continuation, 0)
    val result = Undispatched.start(scope, scope, block)
    if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}

/**
 * Keeps a remembered position stable when items move. If the key no longer matches the item at
 * index, or index is past the end, the key's current index is used. Null keys, empty lists and
 * keys that are not found (-1) keep index. For example, if key "k" moved from index 3 to 5, this
 * returns 5.
 */
fun findIndexByKey(index: Int, key: Any?, keys: ItemKeyProvider): Int {
    if (key != null && keys.itemCount() != 0 && (index >= keys.itemCount() || key != keys.getKey(index))) {
        val found = keys.getIndex(key)
        if (found != -1) {
            return found
        }
    }
    return index
}

/**
 * Binary search for the paragraph whose [startIndex, endIndex) contains index. paragraphs must be
 * non-empty and sorted, because last() throws on an empty list. For example, with [0,5) and [5,9),
 * index 7 probes 0 (end 5 ≤ 7, so go right), then 1 (contains 7), and returns 1.
 */
fun findParagraphByIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
    val lastEnd = paragraphs.last().endIndex
    if (index > paragraphs.last().endIndex) {
        ArgumentChecks.failArgument("Index " + index + " should be less or equal than last line's end " + lastEnd)
    }
    var high = paragraphs.size - 1
    var low = 0
    var position = 0
    // A miss leaves position at -(low + 1), which the range check below rejects with a message
    // listing the paragraphs.
    while (true) {
        if (low > high) {
            position = -(low + 1)
            break
        }
        position = (low + high) ushr 1
        val paragraph = paragraphs[position]
        val comparison = if (paragraph.startIndex > index) {
            1
        } else if (paragraph.endIndex <= index) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = position + 1
            continue
        }
        if (comparison <= 0) {
            break
        }
        high = position - 1
    }
    if (position >= 0 && position < paragraphs.size) {
        return position
    }
    ArgumentChecks.failArgument(
        InlineHelpers.startMessage("Found paragraph index ", position, " should be in range [0, ").append(paragraphs.size)
            .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
            .append(ListFormat.describe(paragraphs, null, ParagraphFormatter(0), 31)).append(']').toString()
    )
    return position
}

/**
 * Calls block for each non-empty paragraph that overlaps range. It starts at the paragraph
 * containing the range's lower bound and stops at the first paragraph starting at or after the
 * upper bound. Zero-length paragraphs are skipped.
 */
fun forEachParagraphInRange(paragraphs: ArrayList<ParagraphInfo>, range: Long, block: (ParagraphInfo) -> Any?) {
    var index = findParagraphByIndex(TextRanges.lower(range), paragraphs)
    val size = paragraphs.size
    while (index < size) {
        val paragraph = paragraphs[index]
        if (paragraph.startIndex >= TextRanges.upper(range)) {
            break
        }
        if (paragraph.startIndex != paragraph.endIndex) {
            block(paragraph)
        }
        index++
    }
}

/**
 * Builds the default colours from scheme on first use and stores them in scheme.cachedStateColors,
 * so later calls for the same scheme return the same object. Disabled slots use their role colour
 * at 0.38 alpha, and the container slots all use ColorValues.accentColor.
 */
fun resolveTypography(scheme: ThemeColors): TextStyleOut {
    val cached = scheme.cachedStateColors
    if (cached == null) {
        val accent = ColorValues.accentColor
        val contentRole = ColorRole.onSurface
        val disabledRole = ColorRole.disabled
        val created = TextStyleOut(
            ColorTokens.resolve(scheme, ColorRole.primary),
            accent,
            ColorTokens.resolve(scheme, contentRole),
            accent,
            ColorValues.withAlpha(0.38f, ColorTokens.resolve(scheme, disabledRole)),
            accent,
            ColorValues.withAlpha(0.38f, ColorTokens.resolve(scheme, disabledRole)),
            ColorTokens.resolve(scheme, contentRole),
            ColorTokens.resolve(scheme, ColorRole.secondary),
            ColorValues.withAlpha(0.38f, ColorTokens.resolve(scheme, disabledRole)),
            ColorValues.withAlpha(0.38f, ColorTokens.resolve(scheme, ColorRole.outline)),
            ColorValues.withAlpha(0.38f, ColorTokens.resolve(scheme, disabledRole))
        )
        scheme.cachedStateColors = created
        return created
    }
    return cached
}

fun withInteraction(modifier: Modifier, interactions: InteractionTracker): Modifier = modifier.then(InteractionElement(interactions))

/**
 * Takes names and values alternately, rejecting an odd count or any null entry. Each entry is
 * trimmed, and each trimmed pair is checked with checkHeaderName and checkHeaderValue before the
 * HeaderList is built.
 */
fun headersOf(vararg namesAndValues: String?): HeaderList {
    require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
    // The spread builds a new array, so trimming does not write into the caller's vararg array.
    val values = arrayOf(*namesAndValues)
    for (i in values.indices) {
        val item = values[i] ?: throw IllegalArgumentException("Headers cannot be null")
        values[i] = item.trim()
    }
    for (i in values.indices step 2) {
        val name = values[i]!!
        val value = values[i + 1]!!
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    return HeaderList(values)
}

/**
 * Wraps onKey in a KeyInputElement that is used as a Modifier on its own, not chained onto an
 * existing one.
 */
fun createKeyInput(onKey: (Any?) -> Any?): Modifier = KeyInputElement(onKey)

/**
 * Composable that shows content in a popup window anchored to the current view. The popup id is
 * saved across recreation. The window host is rebuilt when the view or density changes and
 * disposed through a disposable effect. Its settings are pushed in a side effect whenever the
 * host, onDismiss, properties or layout direction change.
 */
fun popupHost(onDismiss: () -> Unit, properties: PopupConfig, content: ComposableBlock, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(826668973)
    // Each parameter has a 3-bit slot in changed (onDismiss 0x6, properties 0x30, content 0x180).
    // An empty slot is filled from the composer: 4, 32 or 256 for a changed value, and 2, 16 or
    // 128 for an unchanged one.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(properties)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
    // 146 is 2 + 16 + 128, every slot unchanged. The body may be skipped only when all three
    // parameters report unchanged, and shouldExecute also gets the low bit.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
        val view = composer.consume(AndroidLocals.view) as View
        val density = composer.consume(UiLocals.density) as DensityInfo
        val layoutDirection = composer.consume(UiLocals.layoutDirection) as LayoutDir
        val parent = CompositionSupport.rememberParentContext(composer)
        val latestContent = StateFactory.rememberUpdated(content, composer)
        val keys = arrayOfNulls<Any>(0)
        var factorySlot = composer.rememberedValue()
        val empty = ComposerConsts.EMPTY
        if (factorySlot === empty) {
            factorySlot = UuidFactories.random
            composer.updateRememberedValue(factorySlot)
        }
        // The UUID factory is remembered once, and rememberSaveable keeps the generated id across
        // state restoration, so the popup keeps its id when it is recreated.
        val popupId = SaveableSupport.rememberSaveable(keys, factorySlot as () -> Any?, composer, 48) as UUID
        // Both changed calls run (non-short-circuit or), so the composer records the current view
        // and density even when the first has changed.
        val hostInputsChanged = composer.changed(view) or composer.changed(density)
        var hostSlot = composer.rememberedValue()
        if (hostInputsChanged || hostSlot === empty) {
            val host = PopupWindowHost(onDismiss, properties, view, layoutDirection, density, popupId)
            val body = PopupContentLambda(latestContent, 0)
            val block = ComposableBlock(body, true, 346960332)
            val layout = host.layout
            layout.setParentCompositionContext(parent)
            layout.content.value = block
            layout.shouldCreateComposition = true
            if (layout.parentContext == null && !layout.isAttachedToWindow) {
                throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
            }
            layout.createComposition()
            composer.updateRememberedValue(host)
            hostSlot = host
        }
        val host = hostSlot as PopupWindowHost
        val hostChanged = composer.changedInstance(host)
        var disposeSlot = composer.rememberedValue()
        if (hostChanged || disposeSlot === empty) {
            disposeSlot = PopupDisposer(host, 0)
            composer.updateRememberedValue(disposeSlot)
        }
        ComposeSupport.disposableEffect(host, disposeSlot as (Any?) -> Any?, composer)
        // Reuses the dirty slots: (dirtyAll and 0xe) == 4 means onDismiss changed, and (dirtyAll
        // and 0x70) == 32 means properties changed. A new layout direction ordinal also triggers a
        // fresh updater.
        val updateNeeded = composer.changedInstance(host) or ((dirtyAll and 0xe) == 4) or
            ((dirtyAll and 0x70) == 32) or composer.changedInt(layoutDirection.ordinal)
        var updateSlot = composer.rememberedValue()
        if (updateNeeded || updateSlot === empty) {
            updateSlot = PopupUpdater(host, onDismiss, properties, layoutDirection)
            composer.updateRememberedValue(updateSlot)
        }
        ComposeSupport.sideEffect(updateSlot as () -> Unit, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = PopupRestart(onDismiss, properties, content, changed, 0)
    }
}

fun resetAndSetError(mh: MutableState<Any?>, mh2: MutableState<Any?>, mh3: MutableState<Any?>, jl: EditableText) {
    mh.value = null
    mh2.value = null
    mh3.value = jl
}

fun getErrorValue(mh: MutableState<Any?>): EditableText = mh.value as EditableText

/**
 * Composable that emits one layout node with a remembered stacked measure policy, the materialized
 * modifier, the current composition locals and the compound key hash. It then composes content as
 * that node's children.
 */
fun layoutBox(modifier: Modifier, content: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1090521195)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    // 18 is 2 + 16, meaning both modifier and content reported unchanged. Only in that case can
    // the composer skip to the group end.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var policySlot = composer.rememberedValue()
        if (policySlot === ComposerConsts.EMPTY) {
            policySlot = DefaultPolicies.stacked
            composer.updateRememberedValue(policySlot)
        }
        val policy = policySlot as MeasureRules
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierSupport.materialize(composer, modifier)
        val factory = NodeSetters.factory
        // The mask arithmetic reduces to moving content's slot (dirty bits 0x70) into the
        // first-parameter position passed to content. For example, dirty containing 32 (content
        // changed) passes 4, and 16 passes 2.
        val groupChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(policy, composer, NodeSetters.measurePolicy)
        NodeUpdates.set(locals, composer, NodeSetters.localMap)
        NodeUpdates.setHash(composer, hash, NodeSetters.compoundHash)
        NodeUpdates.applyReset(composer, NodeSetters.nodeReset)
        NodeUpdates.set(materialized, composer, NodeSetters.modifier)
        content(composer, (groupChanged shr 6) and 0xe)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = LayoutRestart(modifier, content, changed, 0)
    }
}

/**
 * Suspends until call completes. A cancellable waiter wraps the intercepted continuation,
 * cancellation disposes the call through CancelOnDispose, and the enqueued ResumeCallback resumes
 * the waiter. The cancellation handler is registered before enqueue, so it is in place by the time
 * the call can finish.
 */
fun awaitCall(call: PendingCall, continuation: SuspendContinuation): Any? {
    val waiter = CancellableWaiter(1, RuntimeBridge.intercepted(continuation))
    waiter.initCancellability()
    waiter.invokeOnCancellation(CancelOnDispose(call, 1))
    call.enqueue(ResumeCallback(waiter, 0))
    return waiter.getResult()
}
