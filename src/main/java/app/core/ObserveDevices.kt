/*
 * Pairs the group's device flow with reset(mutableState), skips consecutive repeated pairs, and
 * feeds each to deviceCollector(group).
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun observeDevices(group: DeviceGroup) {
    combine(group.holder.deviceFlow(), reset(group.mutableState), ::Pair)
        .distinctUntilChanged()
        .collect(collector = deviceCollector(group))
}
