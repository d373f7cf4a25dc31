package com.evdavia

import app.core.Card
import app.core.CardKind
import app.core.CardLayoutKt
import app.core.GridPosition
import app.core.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The control dashboard's card layout (CardLayoutKt): how many columns a width gets, how a stored
 * layout is carried to another column count, and where the other cards go when one is moved onto
 * them. Every layout it gives must keep the cards apart and inside the grid.
 */
class CardLayoutTest {
    private fun cells(card: Card): List<Pair<Int, Int>> {
        val size = card.effectiveSize()
        return (0 until size.height).flatMap { dy -> (0 until size.width).map { dx -> (card.position.x + dx) to (card.position.y + dy) } }
    }

    private fun assertApartWithin(cards: List<Card>, columns: Int) {
        val taken = cards.flatMap { cells(it) }
        assertEquals("cards overlap: $cards", taken.size, taken.toSet().size)
        assertTrue("a card leaves the $columns columns: $cards", taken.all { it.first in 0 until columns && it.second >= 0 })
    }

    @Test
    fun aWidthGetsTheColumnsThatFitItsCells() {
        // 800 dp with 16 dp gaps: (800 + 16) / (110 + 16) = 6.47, six cells of (800 - 5 * 16) / 6 = 120 dp.
        val wide = CardLayoutKt.computeGrid(800f, 16f, Orientation.LANDSCAPE)
        assertEquals(6, wide.columns)
        assertEquals(120f, wide.cellSize, 0.01f)
        // A narrow landscape window keeps the landscape minimum of six columns, with narrower cells.
        val narrow = CardLayoutKt.computeGrid(500f, 16f, Orientation.LANDSCAPE)
        assertEquals(6, narrow.columns)
        assertTrue(narrow.cellSize < CardLayoutKt.MIN_SPACING)
        // A phone held upright gets its three columns.
        assertEquals(3, CardLayoutKt.computeGrid(360f, 8f, Orientation.PORTRAIT).columns)
        // Very wide windows stop adding cells at the largest cell width.
        val huge = CardLayoutKt.computeGrid(3000f, 16f, Orientation.LANDSCAPE)
        assertTrue(huge.cellSize <= CardLayoutKt.MAX_SPACING)
        assertEquals(huge.columns * huge.cellSize + (huge.columns - 1) * huge.gap, huge.contentWidth, 0.5f)
    }

    @Test
    fun theStoredLayoutIsKeptAtItsColumnsAndCarriedToOthers() {
        val cards = CardLayoutKt.defaultCards
        val same = CardLayoutKt.fitProfile(cards, CardLayoutKt.profileFor(cards, CardLayoutKt.defaultProfiles, 6, Orientation.LANDSCAPE)) as List<Card>
        assertEquals(cards.map { it.instanceId to it.position }, same.map { it.instanceId to it.position })
        for (columns in listOf(7, 8, 12)) {
            val wider = CardLayoutKt.fitProfile(cards, CardLayoutKt.profileFor(cards, CardLayoutKt.defaultProfiles, columns, Orientation.LANDSCAPE)) as List<Card>
            assertEquals(cards.map { it.instanceId }, wider.map { it.instanceId })
            assertApartWithin(wider, columns)
        }
        // Fewer columns than the orientation allows is refused.
        assertTrue(runCatching { CardLayoutKt.profileFor(cards, CardLayoutKt.defaultProfiles, 5, Orientation.LANDSCAPE) }.isFailure)
    }

    @Test
    fun aCardMovedOntoAnotherMovesTheFewestCardsTheLeastWay() {
        val cards = CardLayoutKt.defaultCards
        val nozzle = cards.first { it.kind == CardKind.NOZZLE }
        val bed = cards.first { it.kind == CardKind.BED }
        // The nozzle card goes where the bed card is, in the four-row grid of six columns.
        val moved = CardLayoutKt.placeCard(cards, nozzle.instanceId, bed.position, null, 6, 8) as List<Card>?
        assertNotNull(moved)
        moved!!
        assertApartWithin(moved, 6)
        assertEquals(bed.position, moved.first { it.instanceId == nozzle.instanceId }.position)
        val others = moved.filter { it.instanceId != nozzle.instanceId }
        val before = cards.associateBy { it.instanceId }
        // Only the bed card gives way, into the cell the nozzle card left.
        assertEquals(listOf(bed.instanceId), others.filter { it.position != before.getValue(it.instanceId).position }.map { it.instanceId })
        assertEquals(nozzle.position, moved.first { it.instanceId == bed.instanceId }.position)
        // A spot outside the grid is refused, and so is an unknown card.
        assertNull(CardLayoutKt.placeCard(cards, nozzle.instanceId, GridPosition(6, 0), null, 6, 8))
        assertNull(CardLayoutKt.placeCard(cards, "no-such-card", GridPosition(0, 0), null, 6, 8))
        assertFalse(CardLayoutKt.isWideEnough(nozzle.effectiveSize()))
    }
}
