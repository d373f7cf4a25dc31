// PrintDeckHelpers' cache of the Filled.Key icon, which AccountDeletionContent's entitlement row (kind 1) builds once.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.graphics.vector.ImageVector

var keyIcon: ImageVector? = null
