package com.evdavia

import android.os.Bundle
import androidx.activity.compose.setContent
import app.core.BaseActivity

/**
 * The app's start. It creates the app's classes and shows the root screen through Compose.
 */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { }
    }
}
