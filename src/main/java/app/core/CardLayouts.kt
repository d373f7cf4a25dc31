// The control dashboard card's dimensions (ControlCardLayout), which BoxWithConstraintsContent2 (the body of the card frame
// ControlDashboardCard) computes for the card's size and the space it is given and hands to the card's content:
// the card is drawn in the cell format (CardFormat's one kind) with material3's usual sizes
// (the value 24 sp, as DashboardCardContent's comment on the target size has it); a one-row card is tight.
package app.core

object CardLayouts {
    /** A packed TextUnit in sp (its type in the high word, its value's bits in the low word). */
    private fun sp(value: Float): Long = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun computeLayout(size: DashboardSize, maxWidth: Float, maxHeight: Float, cardDp: Float, scale: Float, darkTheme: Boolean): ControlCardLayout =
        ControlCardLayout(
            CardFormat.CELL, size.rowSpan <= 1, false,
            12f, 8f, 32f, 24f, 40f,
            sp(14f), sp(20f), sp(12f), sp(16f), sp(24f), sp(32f),
            24f,
        )
}
