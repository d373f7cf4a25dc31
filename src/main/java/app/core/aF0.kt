// Obfuscated TextUnit helpers the Java files call as aF0.* (TextUnit is a value class, a packed long in Java): each maps onto androidx.compose.ui.unit;
// n() is the legal group's pending-version icon (a placeholder).
package app.core

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

object aF0 {
    // value.sp (a long in Java).
    @JvmStatic @JvmName("m") fun m(value: Int): TextUnit = value.sp

    // TextUnit(value, TextUnitType(type)) (a long in Java); type 0x100000000 is Sp.
    @JvmStatic @JvmName("r") fun r(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))

    private var nIcon: ImageVector? = null

    /** The icon of a document version not yet accepted in the account page's legal group (DeckPanelLambda2): the placeholder icon, built once. */
    @JvmStatic @JvmName("n") fun n(): ImageVector = nIcon ?: placeholderIcon("aF0.n").also { nIcon = it }
}
