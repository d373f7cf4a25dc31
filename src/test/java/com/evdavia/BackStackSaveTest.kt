package com.evdavia

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AboutScreen
import app.core.AccountDestination
import app.core.ComposeLambda
import app.core.ConsoleScreen
import app.core.ControlScreen
import app.core.DashboardDestination
import app.core.DestinationSerializer
import app.core.DetailScreen
import app.core.FilamentScreen
import app.core.HelpScreen
import app.core.HomeScreen
import app.core.JogScreen
import app.core.SerializersRegistry
import app.core.SettingsDetailScreen
import app.core.SettingsScreen
import app.core.SettingsSection
import app.core.TemperatureScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main scaffold's back stack survives the activity being recreated: MainScaffold saves it with
 * its saver (ComposeLambda's kind 20 over DestinationSerializer and the default saved-state
 * configuration) and restores it from the bundle (DispatchFunction6's kind 25 decodes it the same
 * way), every destination included, objects coming back as the same instances.
 */
@RunWith(RobolectricTestRunner::class)
class BackStackSaveTest {
    @Test
    fun everyDestinationIsSavedAndRestored() {
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        val save = ComposeLambda(20, serializer, codec)
        val destinations = listOf<NavKey>(
            HomeScreen.INSTANCE, DashboardDestination.INSTANCE, DetailScreen("printer-7"), ControlScreen.INSTANCE,
            JogScreen.INSTANCE, TemperatureScreen.INSTANCE, ConsoleScreen.INSTANCE, FilamentScreen.INSTANCE,
            SettingsScreen.INSTANCE, AccountDestination.INSTANCE, AboutScreen.INSTANCE,
            SettingsDetailScreen(SettingsSection.entries.last()), HelpScreen.INSTANCE,
        )
        val backStack = androidx.navigation3.runtime.NavBackStack(*destinations.toTypedArray())
        val scope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }

        val saved = scope.save(backStack) as Bundle
        val restored = decodeFromSavedState(serializer, saved, codec)

        assertEquals(destinations, restored.toList())
        assertSame(HomeScreen.INSTANCE, restored.first())
        assertSame(HelpScreen.INSTANCE, restored.last())
    }
}
