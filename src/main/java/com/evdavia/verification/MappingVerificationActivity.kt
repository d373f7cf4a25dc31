/*
 * Sets a plain black view and finishes in onCreate, so the activity closes as soon as it is
 * created.
 */
package com.evdavia.verification

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.core.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

class MappingVerificationActivity : BaseActivity() {
    companion object {
        private val hasLaunched = AtomicBoolean(false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val root = View(this).apply { setBackgroundColor(Color.BLACK) }
        setContentView(root)
        finish()
    }
}
