package com.evdavia

import android.os.Bundle
import androidx.activity.compose.setContent
import app.core.HostActivity

/**
 * The app's start. It creates the app's classes and shows the root screen through Compose.
 */
class MainActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { }
    }
}
