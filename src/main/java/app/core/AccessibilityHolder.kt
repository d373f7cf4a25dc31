/*
 * Looks up the system AccessibilityManager once, at construction, and exposes it through the
 * AccessibilityProvider interface.
 */
package app.core

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityHolder(context: Context) : AccessibilityProvider { val accessibilityManager: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }
