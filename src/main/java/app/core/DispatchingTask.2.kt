// The rest of class DispatchingTask: the kinds whose names are not joined yet (DispatchingTaskRest). Each moves back into
// DispatchingTask.kt once what it uses is in the build.
package app.core
import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.io.ByteArrayInputStream

/**
 * Returns a value chosen by kind from a single payload; each branch casts payload to its own type,
 * so a payload of the wrong type throws ClassCastException.
 */
class DispatchingTaskRest(
    private val kind: Int,
    private val payload: Any?,
) : ValueProvider {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        2 -> (payload as ItemState).read()
        // The callback runs only when set, but the result is true either way.
        9 -> { (payload as KeyPressTracker).callback?.invoke(); true }
        10 -> ScrollController(payload as Logger2, 0f)
        11 -> (payload as SessionFactory).create()
        // Yields Unit rather than close's result, so callers always get a value.
        12 -> { (payload as ModelState).close(); Unit }
        16 -> BaseInputConnection((payload as TouchHandler).view, false)
        17 -> (payload as GrantAuthorizer).let { owner ->
            owner.getAgent().onKeyRotation(owner::invalidateForInstanceKeyRotation)
        }
        18 -> Async.from((payload as Camera).webcamUid)
        19 -> StateResolver.resolve((payload as Owner).model()) as ResolvedState
        20 -> {
            val holder = payload as CoroutineScopeHolder
            val descriptor = Descriptors.build("x.jq0", DescriptorKind.Sealed, emptyArray<Descriptor>(), DispatchFunction4(7, holder))
            BoundDescriptor(descriptor, holder.type)
        }
        24 -> {
            // An unchecked cast: the array itself is checked, but not the type of its elements.
            val items = payload as Array<ListItem>
            // The list is filled from a copy, so later writes to the payload's array don't reach
            // it; elements keep their array order.
            val copied = items.copyOf()
            val elements = copied.copyOf()
            val list = ItemList<ListItem>()
            list.addAll(elements.asList())
            ItemListHolder(list)
        }
        25 -> {
            val holder = payload as PropertyHolder
            val handler = holder.handler
            // A null value throws before bind runs, so handler never sees an unset value.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            handler.bind(holder, value)
        }
        26 -> {
            // Stays null when the owner has no saver.
            var result: Bundle? = null
            val saver = (payload as StateRegistryOwner).saver
            if (saver != null) {
                val bundle = Bundles.create(*emptyArray<KeyValue>())
                saver.saveTo(bundle)
                // An empty bundle is reported as no saved state.
                if (!bundle.isEmpty()) {
                    result = bundle
                }
            }
            result
        }
        // Registers a kind-0 LambdaCallback that holds the source itself.
        27 -> (payload as StateSource).let { it.registry().register(LambdaCallback(0, it)); Unit }
        28 -> {
            val node = payload as ElementNode
            // Both node fields are written on every call, so a missing config clears a
            // DeviceContext built earlier: config null gives deviceConfig null and deviceContext
            // null.
            val deviceInfo = currentValueOf(node, DeviceLocals.config) as DeviceConfig?
            node.deviceConfig = deviceInfo
            node.deviceContext = if (deviceInfo != null) {
                DeviceContext(deviceInfo.context, deviceInfo.provider, deviceInfo.value, deviceInfo.options)
            } else {
                null
            }
            Unit
        }
        else -> Descriptors.build("x.DD", DescriptorKind.Open, emptyArray<Descriptor>(), MarkerDescriptorBuilder(payload as PartialMarker, 1))
    }
}
