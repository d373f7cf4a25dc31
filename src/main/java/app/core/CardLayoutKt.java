/*
 * Lays out dashboard cards on a grid of 1 to 64 columns and up to 256 rows, where x is the column
 * and y the row of a card's top-left cell. profileFor adapts stored per-column-count profiles
 * through fitProfile, placeRemaining and buildProfile, which clamp sizes and positions, settle
 * overlaps and record entries. placeMovingCard drops or resizes one card. On an unbounded grid it
 * moves other cards greedily; on grids of at most 64 cells it uses the bitmask search in
 * searchLayout. Occupancy is stored row-major (row * columns + column) in boolean arrays or long
 * masks. Static defaults feed defaultProfiles and the portrait branch of profileFor, and the last
 * methods validate macro commands.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;
import java.util.Comparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Ref;

/**
 * Holds only static state and functions. The static initializer runs on first access to the class,
 * so allCards and defaultCards are ready before any method reads them.
 */
public abstract class CardLayoutKt {

    /**
     * Used by computeGrid as the minimum width, in dp, that each column must get when the column
     * count is derived.
     */
    public static final float MIN_SPACING;

    /**
     * Upper bound, 120 dp, that computeGrid clamps each computed cell width to. When the cap
     * applies, the reported total width falls short of the available width.
     */
    public static final float MAX_SPACING;

    /**
     * Eight built-in landscape cards whose positions exactly tile a 6-column by 3-row area. The
     * list order is also the order in which buildProfile packs them, so earlier cards claim their
     * spots first.
     */
    public static final List<Card> defaultCards;

    /**
     * Maps the column count 6 to the landscape profile built from defaultCards; profileFor looks
     * profiles up by this integer key.
     */
    public static final Map defaultProfiles;

    /**
     * Nine portrait cards, sized by sizeFor(PORTRAIT). profileFor compares a fitted layout against
     * this set as placed by tryPlaceAll, to detect an untouched portrait default.
     */
    public static final ArrayList allCards;

    static {
        float f = 110;
        MIN_SPACING = f;
        MAX_SPACING = 120;
        // Landscape tiling, as width x height at (column, row): device status 2x3 at (0,0) fills
        // columns 0-1 of rows 0-2, and nozzle, bed, chamber and lighting take row 0, columns 2-5.
        // Motion sits at (2,1), console 3x2 at (3,1) fills columns 3-5 of rows 1-2, and speed at
        // (2,2) closes the gap. That gives 6 + 4 + 1 + 6 + 1 = 18 cells, exactly 6 x 3.
        CardKind cardKind = CardKind.DEVICE_STATUS;
        // Each built-in card's instance id comes from its kind alone, so every call for one kind
        // yields the same id.
        String iD_PREFIX = builtinId(cardKind);
        GridPosition ipLeft = new GridPosition(0, 0);
        DashboardSize ipLeft2 = new DashboardSize(2, 3);
        Card card = new Card(iD_PREFIX, cardKind, ipLeft, ipLeft2, 36);
        CardKind cardKind2 = CardKind.NOZZLE;
        String iD_PREFIX2 = builtinId(cardKind2);
        GridPosition i = new GridPosition(2, 0);
        DashboardSize i2 = new DashboardSize(1, 1);
        Card card2 = new Card(iD_PREFIX2, cardKind2, i, i2, 36);
        CardKind cardKind3 = CardKind.BED;
        String iD_PREFIX3 = builtinId(cardKind3);
        GridPosition i3 = new GridPosition(3, 0);
        DashboardSize i4 = new DashboardSize(1, 1);
        Card card3 = new Card(iD_PREFIX3, cardKind3, i3, i4, 36);
        CardKind cardKind4 = CardKind.CHAMBER;
        String iD_PREFIX4 = builtinId(cardKind4);
        GridPosition i5 = new GridPosition(4, 0);
        DashboardSize i6 = new DashboardSize(1, 1);
        Card card4 = new Card(iD_PREFIX4, cardKind4, i5, i6, 36);
        CardKind cardKind5 = CardKind.LIGHTING;
        String iD_PREFIX5 = builtinId(cardKind5);
        GridPosition i7 = new GridPosition(5, 0);
        DashboardSize i8 = new DashboardSize(1, 1);
        Card card5 = new Card(iD_PREFIX5, cardKind5, i7, i8, 32);
        CardKind cardKind6 = CardKind.MOTION;
        String iD_PREFIX6 = builtinId(cardKind6);
        GridPosition i9 = new GridPosition(2, 1);
        DashboardSize i10 = new DashboardSize(1, 1);
        Card card6 = new Card(iD_PREFIX6, cardKind6, i9, i10, 36);
        CardKind cardKind7 = CardKind.CONSOLE;
        String iD_PREFIX7 = builtinId(cardKind7);
        GridPosition i11 = new GridPosition(3, 1);
        DashboardSize i12 = new DashboardSize(3, 2);
        Card card7 = new Card(iD_PREFIX7, cardKind7, i11, i12, 36);
        CardKind cardKind8 = CardKind.SPEED;
        String iD_PREFIX8 = builtinId(cardKind8);
        GridPosition placed = new GridPosition(2, 2);
        DashboardSize placed2 = new DashboardSize(1, 1);
        Card speed = new Card(iD_PREFIX8, cardKind8, placed, placed2, 36);
        // The array order fixes the packing order that buildProfile uses just below.
        defaultCards = Lists.asList(new Card[]{card, card2, card3, card4, card5, card6, card7, speed});
        // buildProfile runs packCards over defaultCards on 6 columns without a row limit, so any
        // card whose stored spot is still in bounds and clear keeps it.
        defaultProfiles = MapUtils.mapOf(new Pair2(6, buildProfile(6, defaultCards, Orientation.LANDSCAPE)));

        // Portrait layout: three per row for the first six, then stacked full rows
        Iterable asList = Lists.asList(new CardKind[]{CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.FAN, CardKind.SPEED, CardKind.LIGHTING, CardKind.TEMPERATURE_OVERVIEW, CardKind.MOTION, CardKind.CONSOLE});
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(asList, 10));
        int i13 = 0;
        for (Object obj : asList) {
            int i14 = i13 + 1;
            // Guards against the index counter wrapping past Int.MAX_VALUE; with nine elements it
            // never fires.
            if (i13 < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            CardKind cardKind9 = (CardKind) obj;
            String iD_PREFIX9 = builtinId(cardKind9);
            // Indexes 0-5 map to (index % 3, index / 3), so the first six kinds fill two rows of
            // three; for example, index 4 (SPEED) lands at (1, 1). The remaining three start at
            // column 0 of rows 2, 4 and 7.
            GridPosition i15 = i13 < 6 ? new GridPosition(i13 % 3, i13 / 3) : i13 == 6 ? new GridPosition(0, 2) : i13 == 7 ? new GridPosition(0, 4) : new GridPosition(0, 7);
            // Sizes come from sizeFor(PORTRAIT), so the portrait size rules apply here rather than
            // each kind's default size.
            arrayList.add(new Card(iD_PREFIX9, cardKind9, i15, sizeFor(Orientation.PORTRAIT, cardKind9), 36));
            i13 = i14;
        }
        allCards = arrayList;
    }

    /**
     * Lists every top-left position at which a card of the given size lies fully inside a rows x
     * columns grid, row by row and left to right. A 2x1 size in a 4 x 6 grid yields rows 0-3 and
     * columns 0-4, 20 positions. A size larger than the grid makes a loop bound zero or negative
     * and returns an empty list.
     */
    public static final ListBuilder positionsFor(DashboardSize dashboardSize, int rows, int columns) {
        ListBuilder build = ListBuilders.createBuilder();
        for (int row = 0; row < rows - dashboardSize.height + 1; row++) {
            for (int column = 0; column < columns - dashboardSize.width + 1; column++) {
                build.add(new GridPosition(column, row));
            }
        }
        return ListBuilders.buildPolygon(build);
    }

    /**
     * Applies a stored profile to the current card definitions. Each definition takes the
     * profile's size and position for its instance id when present and otherwise keeps its own. It
     * is then clamped to the profile's column count, and the list is passed through placeRemaining
     * to settle overlaps. A profile whose column count lies outside scope.columns..64 yields an
     * empty list, and definitions absent from the profile still appear at their own positions.
     */
    public static final List fitProfile(List definitions, CardProfile profile) {
        ProfileInstallerUtils.checkNotNullParameter(definitions, "definitions");
        ProfileInstallerUtils.checkNotNullParameter(profile, "profile");
        int minColumns = profile.scope.columns;
        int columns = profile.size;
        if (minColumns <= columns && columns < 65) {
            // When a profile holds the same id twice, only the first entry is used, because the
            // containsKey check skips later ones.
            CardMap cardMap = new CardMap();
            for (ProfileEntry profileEntry : (List<ProfileEntry>) profile.cards) {
                if (!cardMap.containsKey(profileEntry.id)) {
                    cardMap.put(profileEntry.id, profileEntry);
                }
            }
            CardMap snapshot = cardMap.snapshot();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(definitions, 10));
            for (Card card : (List<Card>) definitions) {
                ProfileEntry profileEntry2 = (ProfileEntry) snapshot.get(card.instanceId);
                DashboardSize dashboardSize;
                // The size comes from the profile entry, else from the card's effective size. An
                // invalid result (width outside 1..64 or height outside 1..6) is replaced by the
                // kind's default size, which is then clamped below without another validity check.
                if (profileEntry2 == null || (dashboardSize = profileEntry2.size) == null) {
                    dashboardSize = card.effectiveSize();
                }
                if (!isValidSize(dashboardSize)) {
                    dashboardSize = null;
                }
                if (dashboardSize == null) {
                    dashboardSize = card.kind.defaultSize;
                }
                // Width is capped at the profile's column count and height at 6 rows; for example,
                // a 4x8 size on 3 columns becomes 3x6.
                int width = dashboardSize.width;
                if (width > columns) {
                    width = columns;
                }
                int height = dashboardSize.height;
                if (height > 6) {
                    height = 6;
                }
                DashboardSize clampedSize = new DashboardSize(width, height);
                GridPosition gridPosition;
                if (profileEntry2 == null || (gridPosition = profileEntry2.position) == null) {
                    gridPosition = card.position;
                }
                // x is clamped to 0..columns - width so the card stays within the columns, and y
                // to 0..256 - height. For example, on 6 columns a width-3 card stored at x 5 moves
                // to x 3. Overlaps are not checked here.
                arrayList.add(Card.copyCard(card, null, new GridPosition(MiscUtils.coerceInInt(gridPosition.x, 0, columns - width), MiscUtils.coerceInInt(gridPosition.y, 0, 256 - height)), clampedSize, null, 39));
            }
            // placeRemaining keeps each card at its clamped spot when free and otherwise moves it
            // to the nearest free spot, in list order, so earlier definitions win conflicts.
            return placeRemaining(columns, arrayList);
        }
        return EmptyListHolder.EMPTY_LIST;
    }

    /**
     * Moves or resizes one card to target and rearranges the rest, returning a new list in input
     * order, or null. It returns null when no card has movingInstanceId, when the kind's fitSize
     * would change the requested size, when target is out of bounds, or when the chosen strategy
     * finds no layout. A null rowLimit selects the unbounded strategy. Otherwise only grids of at
     * most 64 cells, with enough total area for all cards, are searched.
     */
    public static final ArrayList placeMovingCard(List cards, String movingInstanceId, GridPosition target, DashboardSize size, Integer rowLimit, int columns) {
        ProfileInstallerUtils.checkNotNullParameter(cards, "cards");
        ProfileInstallerUtils.checkNotNullParameter(movingInstanceId, "movingInstanceId");
        ProfileInstallerUtils.checkNotNullParameter(target, "target");
        Card moving = null;
        for (Object obj : cards) {
            if (ProfileInstallerUtils.safeEquals(((Card) obj).instanceId, movingInstanceId)) {
                moving = (Card) obj;
                break;
            }
        }
        if (moving == null) {
            return null;
        }
        // A null size keeps the card's current effective size, which makes the call a pure move.
        DashboardSize newSize = size == null ? moving.effectiveSize() : size;
        // fitSize must return the size unchanged, so a size the kind would adjust is refused
        // rather than altered.
        if (!ProfileInstallerUtils.safeEquals(moving.kind.fitSize(newSize), newSize) || !inBounds(target, newSize, rowLimit, columns)) {
            return null;
        }
        String movingId = moving.instanceId;
        int movingHeight = newSize.height;
        if (rowLimit == null) {
            // Unbounded grid: keep cards that still fit, move the others to the nearest free spot
            boolean[] occupied = new boolean[columns * 256];
            markOccupied(columns, target, newSize, occupied);
            LinkedHashMap placedCards = new LinkedHashMap(MapUtils.mapCapacity(1));
            MapUtils.putAll(placedCards, new Pair2[]{new Pair2(movingId, Card.copyCard(moving, null, target, newSize, null, 39))});
            ArrayList displaced = new ArrayList();
            // Tracks the lowest occupied row boundary seen so far, which bounds the search area
            // for displaced cards.
            int bottom = target.y + movingHeight;
            ArrayList others = new ArrayList();
            Iterator it = cards.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!ProfileInstallerUtils.safeEquals(((Card) next).instanceId, movingId)) {
                    others.add(next);
                }
            }
            // Other cards claim cells in input order. A card is displaced if it overlaps the
            // moving card or any earlier card that kept its position.
            for (Card other : (ArrayList<Card>) others) {
                if (isFree(columns, other.position, other.effectiveSize(), occupied)) {
                    DashboardSize otherSize = other.effectiveSize();
                    GridPosition otherPosition = other.position;
                    markOccupied(columns, otherPosition, otherSize, occupied);
                    placedCards.put(other.instanceId, other);
                    bottom = Math.max(bottom, otherPosition.y + other.effectiveSize().height);
                    continue;
                }
                displaced.add(other);
            }
            // Displaced cards are placed one at a time in input order, and each marks its cells
            // before the next is searched.
            for (Card card : (ArrayList<Card>) displaced) {
                DashboardSize cardSize = card.effectiveSize();
                int cardHeight = cardSize.height;
                int belowBottom = bottom + cardHeight;
                GridPosition original = card.position;
                // Original row and bottom are computed in long and clamped to 0..256, so a
                // negative or huge stored position cannot push the search range outside the grid.
                long originalRow = original.y;
                if (originalRow < 0L) {
                    originalRow = 0L;
                }
                long originalBottom = originalRow + cardHeight;
                if (originalBottom > 256L) {
                    originalBottom = 256L;
                }
                // The search stops at the greatest of three bottoms: row 4, one card height below
                // the current bottom, and the card's original bottom, capped at 256. For example,
                // bottom 4, card height 2 and original row 1 give max(4, 6, 3) = 6, so rows 0..4
                // are tried.
                int lastRow = Math.min(256, Math.max(4, Math.max(belowBottom, (int) originalBottom))) - cardSize.height;
                GridPosition best = null;
                int bestDistance = Integer.MAX_VALUE;
                for (int row = 0; row <= lastRow; row++) {
                    for (int column = 0; column <= columns - cardSize.width; column++) {
                        GridPosition candidate = new GridPosition(column, row);
                        if (isFree(columns, candidate, cardSize, occupied)) {
                            int distance = manhattanDistance(candidate, original);
                            // The strict comparison keeps the first candidate in row-major order
                            // among equally distant ones.
                            if (distance < bestDistance) {
                                bestDistance = distance;
                                best = candidate;
                            }
                        }
                    }
                }
                if (best == null) {
                    // If any displaced card finds no free position in its searched rows, the whole
                    // move fails.
                    return null;
                }
                markOccupied(columns, best, card.effectiveSize(), occupied);
                // The displaced card's entry in placedCards is replaced by a copy at the chosen
                // position, and bottom grows to include it.
                placedCards.put(card.instanceId, Card.copyCard(card, null, best, null, null, 55));
                bottom = Math.max(bottom, best.y + card.effectiveSize().height);
            }
            ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(cards, 10));
            Iterator it2 = cards.iterator();
            while (it2.hasNext()) {
                // Results follow the input order. Every instance id is in placedCards by now,
                // since each other card was either kept or placed, and any failure already
                // returned null.
                result.add((Card) MapUtils.getValue(((Card) it2.next()).instanceId, placedCards));
            }
            return result;
        }
        int rows = rowLimit;
        // The bounded search encodes cells as bits of a long, so columns x rows must not exceed
        // 64; for example, 6 columns x 4 rows uses 24 bits.
        if (columns > 0 && rows > 0 && (long) columns * rows <= 64L) {
            ArrayList others = new ArrayList();
            Iterator it = cards.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!ProfileInstallerUtils.safeEquals(((Card) next).instanceId, movingId)) {
                    others.add(next);
                }
            }
            int movingArea = newSize.width * movingHeight;
            int othersArea = 0;
            for (Card other : (ArrayList<Card>) others) {
                othersArea += other.effectiveSize().width * other.effectiveSize().height;
            }
            // If the cards' total area exceeds the grid, no arrangement can exist and the search
            // is skipped.
            if (movingArea + othersArea <= columns * rows) {
                // Small bounded grid: exhaustive search for the layout with the fewest and shortest moves
                long occupancyMask = occupancyMask(target, newSize, columns);
                ArrayList candidates = new ArrayList(CollectionUtils.collectionSizeOrDefault(others, 10));
                for (Card other : (ArrayList<Card>) others) {
                    // Each other card gets its own candidate list: every in-grid position for its
                    // size, reordered by the comparators built here. That order decides which
                    // positions the search tries first.
                    candidates.add(ListUtils.sortedWith(positionsFor(other.effectiveSize(), rows, columns),
                            MiscUtils.combineEffects(new CardAxisComparator(other, 0), new CardAxisComparator(other, 1), new VelocityRequest(12), new VelocityRequest(13))));
                }
                // Ref holders let the recursive search update the best layout, its move count and
                // its distance. Both scores start at Int.MAX_VALUE, so the first complete layout
                // is always recorded.
                Ref.ObjectRef bestLayout = new Ref.ObjectRef();
                Ref.IntRef bestMoves = new Ref.IntRef();
                bestMoves.element = Integer.MAX_VALUE;
                Ref.IntRef bestDistance = new Ref.IntRef();
                bestDistance.element = Integer.MAX_VALUE;
                ArrayList current = new ArrayList(others.size());
                // The search starts at the first other card with zero moves and zero distance,
                // using a memo that is fresh for this call.
                searchLayout(bestMoves, bestDistance, new HashMap(), others, current, bestLayout, candidates, columns, 0, occupancyMask, 0, 0);
                List positions = (List) bestLayout.element;
                // Null means no arrangement of the other cards fits around the target, and the
                // method falls through to return null.
                if (positions != null) {
                    ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(others, 10));
                    int index = 0;
                    for (Object obj : others) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            Lists.throwIndexOverflow();
                            throw null;
                        }
                        // Positions in the best layout are index-aligned with others, so the i-th
                        // position belongs to the i-th non-moving card.
                        pairs.add(new Pair2(((Card) obj).instanceId, positions.get(index)));
                        index = nextIndex;
                    }
                    Map assigned = MapUtils.toMap(pairs);
                    ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(cards, 10));
                    for (Card card : (List<Card>) cards) {
                        result.add(ProfileInstallerUtils.safeEquals(card.instanceId, movingId) ? Card.copyCard(card, null, target, newSize, null, 39)
                                : Card.copyCard(card, null, (GridPosition) MapUtils.getValue(card.instanceId, assigned), null, null, 55));
                    }
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Wrapper whose bit mask selects defaults: bit 8 drops the size, bit 16 drops the row limit of
     * 4, and bit 32 replaces the column argument with 6. reflow passes 32, which gives 6 columns,
     * a row limit of 4 and its own target size.
     */
    public static ArrayList placeCard(List list, String str, GridPosition gridPosition, DashboardSize dashboardSize, int i, int i2) {
        Integer rowLimit = 4;
        return placeMovingCard(list, str, gridPosition, (i2 & 8) != 0 ? null : dashboardSize, (i2 & 16) != 0 ? null : rowLimit, (i2 & 32) != 0 ? 6 : i);
    }

    /**
     * Depth-first branch-and-bound search over the other cards. index is the card being placed,
     * mask the cells already covered, moves the number of cards that left their original spot, and
     * distance their summed Manhattan distance. Fewer moves win, then smaller distance, then
     * earlier positions, and the winner is written into bestLayout, bestMoves and bestDistance.
     */
    public static final void searchLayout(Ref.IntRef bestMoves, Ref.IntRef bestDistance, HashMap memo, ArrayList cards, ArrayList current, Ref.ObjectRef bestLayout, ArrayList candidates,
            int columns, int index, long mask, int moves, int distance) {
        int currentBest = bestMoves.element;
        // Prunes a branch that already needs more moves, or as many moves with a larger distance,
        // than the best complete layout; both counts only grow deeper in the recursion.
        if (moves > currentBest || (moves == currentBest && distance > bestDistance.element)) {
            return;
        }
        // The same index and mask describe the same remaining subproblem, whatever positions
        // produced it.
        SearchKey searchKey = new SearchKey(index, mask);
        Pair2 seen = (Pair2) memo.get(searchKey);
        if (seen != null) {
            int seenMoves = ((Number) seen.first).intValue();
            // A state reached before with fewer moves, or equal moves and a smaller distance,
            // cannot lead to a better result here.
            if (seenMoves < moves || (seenMoves == moves && ((Number) seen.second).intValue() < distance)) {
                return;
            }
        }
        // Stores the current scores as the best seen for this state. This line is only reached
        // when no stored entry beats them.
        memo.put(searchKey, new Pair2(Integer.valueOf(moves), Integer.valueOf(distance)));
        if (index == cards.size()) {
            // The list is copied because current is changed by backtracking after this call
            // returns.
            List snapshot = ListUtils.toList(current);
            int bestMoveCount = bestMoves.element;
            // Fewer moves, or equal moves with less distance, goes straight to recording the new
            // best, and more of either returns. Only an exact tie in both scores reaches the
            // position comparison.
            if (moves >= bestMoveCount) {
                if (moves != bestMoveCount) {
                    return;
                }
                int bestDistanceSum = bestDistance.element;
                if (distance >= bestDistanceSum) {
                    if (distance != bestDistanceSum) {
                        return;
                    }
                    List previous = (List) bestLayout.element;
                    if (previous != null) {
                        // Equal score: prefer the layout whose positions come first row-wise, then column-wise
                        Iterator it = Lists.indicesOf(snapshot).iterator();
                        int column;
                        int previousColumn;
                        do {
                            if (!it.hasNext()) {
                                return;
                            }
                            // Example: new layout [(0,1),(2,0)] against previous [(0,1),(1,0)].
                            // The two match at index 0; at index 1 the rows are equal and column 2
                            // beats column 1, so the previous layout stays.
                            int k = ((IntIterator) it).nextInt();
                            GridPosition gridPosition = (GridPosition) snapshot.get(k);
                            GridPosition gridPosition2 = (GridPosition) previous.get(k);
                            int row = gridPosition.y;
                            int previousRow = gridPosition2.y;
                            if (row != previousRow) {
                                if (row < previousRow) {
                                    bestLayout.element = snapshot;
                                    bestMoves.element = moves;
                                    bestDistance.element = distance;
                                    return;
                                }
                                return;
                            }
                            column = gridPosition.x;
                            previousColumn = gridPosition2.x;
                        } while (column == previousColumn);
                        // Reached once rows matched and columns differ. A smaller column falls
                        // through to record the new layout, and an equal-or-larger one keeps the
                        // previous.
                        if (column >= previousColumn) {
                            return;
                        }
                    }
                }
            }
            // Reached for a strictly better score, for the first complete layout, or for a tie won
            // on position.
            bestLayout.element = snapshot;
            bestMoves.element = moves;
            bestDistance.element = distance;
            return;
        }
        Card card = (Card) cards.get(index);
        // Candidates are tried in the order fixed by placeMovingCard. A position is skipped when
        // its cells overlap cells already taken.
        for (GridPosition gridPosition3 : (Iterable<GridPosition>) candidates.get(index)) {
            long cardMask = occupancyMask(gridPosition3, card.effectiveSize(), columns);
            if ((mask & cardMask) == 0L) {
                current.add(gridPosition3);
                GridPosition original = card.position;
                // A card counts as moved only when its position differs from its original.
                // Distance grows by the Manhattan distance it travelled, so staying put costs
                // nothing.
                searchLayout(bestMoves, bestDistance, memo, cards, current, bestLayout, candidates, columns, index + 1, mask | cardMask,
                        moves + (!gridPosition3.equals(original) ? 1 : 0), manhattanDistance(gridPosition3, original) + distance);
                // Backtracks by removing the position just added, so current again holds exactly
                // index entries.
                current.remove(Lists.last(current));
            }
        }
    }

    /**
     * Builds the instance id for a built-in or singleton card as the prefix builtin: plus the
     * kind's wire name, so one kind always maps to one id.
     */
    public static final String builtinId(CardKind cardKind) {
        ProfileInstallerUtils.checkNotNullParameter(cardKind, "kind");
        return "builtin:" + cardKind.wireName;
    }

    /** One bit per covered cell, row-major with the given column count. */
    public static final long occupancyMask(GridPosition gridPosition, DashboardSize dashboardSize, int columns) {
        // Example on 6 columns: position (1,1) with size 2x1 sets bits 1*6+1 = 7 and 8.
        // placeMovingCard only calls this for grids of at most 64 cells, so every bit index stays
        // below 64.
        int row = gridPosition.y;
        int endRow = dashboardSize.height + row;
        long mask = 0L;
        for (; row < endRow; row++) {
            int column = gridPosition.x;
            int endColumn = dashboardSize.width + column;
            for (; column < endColumn; column++) {
                mask |= 1L << row * columns + column;
            }
        }
        return mask;
    }

    /**
     * Returns the lowest bottom edge (row + height) among the cards, each clamped to 0..256, then
     * raised to at least minimum and capped at 256. For example, bottoms 3 and 5 with minimum 4
     * give 5; an empty list gives max(minimum, 0).
     */
    public static final int bottomExtent(int minimum, List cards) {
        ProfileInstallerUtils.checkNotNullParameter(cards, "cards");
        Iterator it = cards.iterator();
        Integer bottom;
        if (!it.hasNext()) {
            bottom = null;
        } else {
            Card card = (Card) it.next();
            // Long arithmetic keeps a huge row plus height from wrapping before the clamp.
            bottom = (int) MiscUtils.coerceInLong((long) card.position.y + card.effectiveSize().height, 0L, 256L);
            while (it.hasNext()) {
                Card card2 = (Card) it.next();
                Integer cardBottom = (int) MiscUtils.coerceInLong((long) card2.position.y + card2.effectiveSize().height, 0L, 256L);
                if (bottom.compareTo(cardBottom) < 0) {
                    bottom = cardBottom;
                }
            }
        }
        int max = Math.max(minimum, bottom != null ? bottom.intValue() : 0);
        if (max > 256) {
            return 256;
        }
        return max;
    }

    /**
     * Derives the column count, cell width and spacing for an available width f and requested
     * spacing f2, both in dp. It fits as many columns as allow at least MIN_SPACING per cell, kept
     * within orientation.columns..64, and shares the leftover width among cells, capped at
     * MAX_SPACING. Example with 1000 dp and spacing 10: (1000 + 10) / (110 + 10) = 8.4, so 8
     * columns. Spacing takes 7 x 10 = 70, each cell gets (1000 - 70) / 8 = 116.25, and the total
     * is 8 x 116.25 + 70 = 1000.
     */
    public static final GridSpacing computeGrid(float f, float f2, Orientation orientation) {
        Dp dp = DpMath.box(f);
        float zero = 0;
        Dp dp2 = DpMath.box(zero);
        // A negative available width is treated as 0.
        Dp available = DpMath.compare(dp.getValue(), dp2.getValue()) < 0 ? dp2 : dp;
        Dp requestedSpacing = DpMath.box(f2);
        Dp floor = DpMath.box(zero);
        int minColumns = orientation.columns;
        float availableWidth = available.getValue();
        float spacing = ((Dp) ComposeHelpers.clamp(availableWidth / (minColumns - 1), requestedSpacing, floor)).getValue();
        // Adding one spacing to the width works because n cells have only n - 1 gaps: n cells fit
        // when n * (cell + spacing) - spacing <= width.
        int columns = MiscUtils.coerceInInt((int) ((availableWidth + spacing) / (MIN_SPACING + spacing)), minColumns, 64);
        float totalSpacing = (columns - 1) * spacing;
        float columnCount = columns;
        // Cell width is kept within 0..MAX_SPACING. When the cap applies, the total width returned
        // below is smaller than the available width.
        Dp cellWidth = (Dp) MiscUtils.coerceInComparable(DpMath.box((availableWidth - totalSpacing) / columnCount), DpMath.box(zero), DpMath.box(MAX_SPACING));
        float cell = cellWidth.getValue();
        return new GridSpacing(columns, cell, spacing, columnCount * cell + totalSpacing);
    }

    /**
     * Packs the cards onto the given columns without a row limit, then records each packed card's
     * id, position and effective size as a profile for that column count and orientation. Cards
     * that packCards drops, such as duplicate ids, repeated singleton kinds or cards with no free
     * spot, do not appear.
     */
    public static final CardProfile buildProfile(int columns, List cards, Orientation scope) {
        ProfileInstallerUtils.checkNotNullParameter(cards, "cards");
        ProfileInstallerUtils.checkNotNullParameter(scope, "scope");
        ArrayList packCards = packCards(columns, 2, cards);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(packCards, 10));
        Iterator it = packCards.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            arrayList.add(new ProfileEntry(card.instanceId, card.position, card.effectiveSize()));
        }
        return new CardProfile(columns, arrayList, scope);
    }

    /**
     * Returns the layout profile for a column count. An exact stored profile is refitted and
     * repacked. Otherwise the best stored profile of the same orientation, or a fresh 6-column
     * packing when none exists, is adapted to the requested columns. Throws
     * IllegalArgumentException unless scope.columns <= columns <= 64.
     */
    public static final CardProfile profileFor(List cards, Map profiles, int columns, Orientation scope) {
        ProfileInstallerUtils.checkNotNullParameter(cards, "definitions");
        ProfileInstallerUtils.checkNotNullParameter(profiles, "profiles");
        ProfileInstallerUtils.checkNotNullParameter(scope, "scope");
        int minColumns = scope.columns;
        if (minColumns > columns || columns >= 65) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        CardProfile cardProfile = (CardProfile) profiles.get(columns);
        if (cardProfile != null) {
            return buildProfile(columns, fitProfile(cards, cardProfile), scope);
        }

        // Fallback candidates are profiles of the same orientation whose own column count is valid
        // for it.
        Iterable iterable = (Iterable) profiles.values();
        ArrayList arrayList = new ArrayList();
        for (Object element : iterable) {
            CardProfile candidate = (CardProfile) element;
            if (candidate.scope == scope) {
                int size = candidate.size;
                if (minColumns <= size && size < 65) {
                    arrayList.add(element);
                }
            }
        }

        // Nearest stored profile for the same orientation
        Comparator comparator = MiscUtils.combineEffects(new ProfileComparator(columns, 0), new VelocityRequest(16));
        // Finds the minimum by hand, keeping the first of equally ranked profiles because only a
        // strictly greater comparison replaces it.
        Iterator it3 = arrayList.iterator();
        Object first;
        if (!it3.hasNext()) {
            first = null;
        } else {
            first = it3.next();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (comparator.compare(first, next) > 0) {
                    first = next;
                }
            }
        }

        CardProfile cardProfile3 = (CardProfile) first;
        int i;
        if (cardProfile3 != null) {
            i = cardProfile3.size;
        } else {
            // With no candidate, the cards are packed as if on 6 columns, so 6 becomes the source
            // column count for the remapping below.
            i = 6;
        }
        Iterable build;
        if (cardProfile3 != null) {
            build = fitProfile(cards, cardProfile3);
        } else {
            build = packCards(i, 2, cards);
        }
        // If the portrait result equals the portrait default set as tryPlaceAll lays it out on the
        // source column count, it is treated as the unchanged default. The default set is then
        // laid out directly on the target columns instead of being remapped.
        if (scope == Orientation.PORTRAIT) {
            ArrayList arrayList2 = CardLayoutKt.allCards;
            ProfileInstallerUtils.checkNotNullParameter(arrayList2, "cards");
            if (build.equals(tryPlaceAll(arrayList2, i, false))) {
                ProfileInstallerUtils.checkNotNullParameter(arrayList2, "cards");
                ArrayList tryPlaceAll = tryPlaceAll(arrayList2, columns, false);
                if (tryPlaceAll == null) {
                    // tryPlaceAll without skipping returns null when any card cannot be placed;
                    // here that ends in an exception rather than a partial profile.
                    throw new IllegalArgumentException("Required value was null.");
                }
                return buildProfile(columns, tryPlaceAll, scope);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(build, 10));
        int i2 = 0;
        for (Object obj : build) {
            int i5 = i2 + 1;
            if (i2 < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Card element = (Card) obj;
            int width = element.effectiveSize().width;
            if (width > columns) {
                width = columns;
            }
            int height = element.effectiveSize().height;
            if (height > 6) {
                height = 6;
            }
            DashboardSize dashboardSize = new DashboardSize(width, height);
            // Counts the free columns to the right of the card on the source and target grids,
            // floored at 0.
            int sourceFreeColumns = i - element.effectiveSize().width;
            if (sourceFreeColumns < 0) {
                sourceFreeColumns = 0;
            }
            int freeColumns = columns - width;
            if (freeColumns < 0) {
                freeColumns = 0;
            }
            // Example: source width 6, card width 2 and x 2 give 4 free columns; 9 target columns
            // give 7, so x becomes round(2 / 4 * 7) = round(3.5) = 4. With no free columns on
            // either side, x is only clamped.
            GridPosition spot = element.position;
            // Keep the card's relative horizontal position when changing the column count
            int column = sourceFreeColumns != 0 && freeColumns != 0
                    ? MiscUtils.coerceInInt(MathUtils.roundToInt((float) spot.x / sourceFreeColumns * freeColumns), 0, freeColumns)
                    : MiscUtils.coerceInInt(spot.x, 0, freeColumns);
            // Each card keeps its original index beside it for the sort below, and y is clamped to
            // 0..256 - height.
            arrayList3.add(new Pair2(Integer.valueOf(i2), Card.copyCard(element, null, new GridPosition(column, MiscUtils.coerceInInt(spot.y, 0, 256 - height)), dashboardSize, null, 39)));
            i2 = i5;
        }

        // The sort order decides which card wins when placeRemaining finds two cards competing for
        // the same cells.
        Iterable sorted1 = ListUtils.sortedWith(arrayList3, MiscUtils.combineEffects(new VelocityRequest(17), new VelocityRequest(18), new VelocityRequest(19)));
        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sorted1, 10));
        for (Pair2 pair : (Iterable<Pair2>) sorted1) {
            arrayList4.add((Card) pair.second);
        }

        Iterable arrayList5 = placeRemaining(columns, arrayList4);
        int size = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
        if (size < 16) {
            size = 16;
        }
        // Keyed by instance id so the placed cards can be matched back to the caller's list.
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        for (Object element : arrayList5) {
            linkedHashMap.put(((Card) element).instanceId, element);
        }

        ArrayList arrayList6 = new ArrayList();
        Iterator iterator1 = cards.iterator();
        // Rebuilds the caller's order and leaves out any card that placeRemaining dropped.
        while (iterator1.hasNext()) {
            Card card5 = (Card) linkedHashMap.get(((Card) iterator1.next()).instanceId);
            if (card5 != null) {
                arrayList6.add(card5);
            }
        }

        return buildProfile(columns, arrayList6, scope);
    }

    /**
     * Checks that the area lies inside the columns and 256 rows and that none of its cells is
     * flagged in the row-major occupancy array. The bounds test comes first, so the loop stays
     * inside a columns x 256 array.
     */
    public static final boolean isFree(int i, GridPosition gridPosition, DashboardSize dashboardSize, boolean[] zArr) {
        if (!inBounds(gridPosition, dashboardSize, null, i)) {
            return false;
        }
        for (int i2 = gridPosition.y; i2 < gridPosition.y + dashboardSize.height; i2++) {
            int i3 = gridPosition.x;
            while (i3 < gridPosition.x + dashboardSize.width) {
                if (zArr[(i2 * i) + i3]) {
                    return false;
                }
                i3++;
            }
        }
        return true;
    }

    /**
     * Reports whether an area lies in bounds and overlaps none of the given cards. Bit 16 of the
     * mask drops the row limit, and cards with a null instance id are ignored.
     */
    public static boolean fitsAmong(GridPosition gridPosition, DashboardSize dashboardSize, ArrayList arrayList, Integer num, int i, int i2) {
        Integer rowLimit = (i2 & 16) != 0 ? null : num;
        ProfileInstallerUtils.checkNotNullParameter(gridPosition, "position");
        ProfileInstallerUtils.checkNotNullParameter(dashboardSize, "size");
        if (!inBounds(gridPosition, dashboardSize, rowLimit, i)) {
            return false;
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Card card = (Card) iterator.next();
            if (!ProfileInstallerUtils.safeEquals(card.instanceId, null)) {
                DashboardSize effectiveSize = card.effectiveSize();
                GridPosition position = card.position;
                ProfileInstallerUtils.checkNotNullParameter(position, "second");
                ProfileInstallerUtils.checkNotNullParameter(effectiveSize, "secondSize");
                // Strict comparisons mean touching edges do not count as overlap: a 2x1 area at
                // (0,0) and a card at (2,0) give 0 + 2 > 2, which is false, so they do not
                // overlap.
                if (gridPosition.x < effectiveSize.width + position.x && gridPosition.x + dashboardSize.width > position.x && gridPosition.y < effectiveSize.height + position.y && gridPosition.y + dashboardSize.height > position.y) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requires 1..64 columns, a non-negative position, a right edge within the columns, and a
     * bottom edge within the row limit, or 256 rows when none is given. The sums are taken in long
     * so large values cannot wrap.
     */
    public static final boolean inBounds(GridPosition gridPosition, DashboardSize dashboardSize, Integer num, int i) {
        ProfileInstallerUtils.checkNotNullParameter(gridPosition, "position");
        ProfileInstallerUtils.checkNotNullParameter(dashboardSize, "size");
        if (i < 1 || i >= 65 || gridPosition.x < 0 || gridPosition.y < 0 || (long) gridPosition.x + dashboardSize.width > i) {
            return false;
        }
        return (long) gridPosition.y + dashboardSize.height <= (num != null ? num.intValue() : 256);
    }

    /**
     * Valid sizes are 1..64 columns wide and 1..6 rows high, the same height bound the layout code
     * clamps to.
     */
    public static final boolean isValidSize(DashboardSize dashboardSize) {
        ProfileInstallerUtils.checkNotNullParameter(dashboardSize, "size");
        int i = dashboardSize.width;
        if (!(1 <= i && i < 65)) {
            return false;
        }
        int i2 = dashboardSize.height;
        return 1 <= i2 && i2 < 7;
    }

    /**
     * Landscape uses the kind's default size. Portrait picks by enum ordinal: ordinals 4, 9, 10,
     * 12 and 13 get 3x2, ordinal 7 gets 3x3, ordinal 11 gets 2x1, and every other kind gets 1x1.
     */
    public static final DashboardSize sizeFor(Orientation orientation, CardKind cardKind) {
        ProfileInstallerUtils.checkNotNullParameter(cardKind, "kind");
        if (orientation == Orientation.LANDSCAPE) {
            return cardKind.defaultSize;
        }
        int ordinal = cardKind.ordinal();
        if (ordinal != 4) {
            if (ordinal == 7) {
                return new DashboardSize(3, 3);
            }
            switch (ordinal) {
                case 9:
                case 10:
                case 12:
                case 13:
                    break;
                case 11:
                    return new DashboardSize(2, 1);
                default:
                    return new DashboardSize(1, 1);
            }
        }
        return new DashboardSize(3, 2);
    }

    /**
     * Finds the first free top-left spot for a size, scanning rows from the top and columns from
     * the left. Without a row limit, the search may reach one card height below the lowest card,
     * capped at 256; for example, cards ending at row 3 and a height-2 size give limit 5, so rows
     * 0..3 are tried. Returns null for a bad column count, a size wider than the grid or taller
     * than the limit, or when no spot is free.
     */
    public static final GridPosition findFreeSpot(List<Card> list, DashboardSize dashboardSize, Integer num, int i) {
        ProfileInstallerUtils.checkNotNullParameter(dashboardSize, "size");
        int intValue = num != null ? num.intValue() : Math.min(256, bottomExtent(0, (List) list) + dashboardSize.height);
        if (i < 1 || i >= 65 || intValue < dashboardSize.height || dashboardSize.width > i) {
            return null;
        }
        boolean[] zArr = new boolean[i * 256];
        for (Card card : list) {
            // Cards lying partly outside the grid are not marked, so their cells count as free.
            if (inBounds(card.position, card.effectiveSize(), null, i)) {
                DashboardSize effectiveSize = card.effectiveSize();
                markOccupied(i, card.position, effectiveSize, zArr);
            }
        }
        int i2 = intValue - dashboardSize.height;
        if (i2 < 0) {
            return null;
        }
        int i3 = 0;
        while (true) {
            int i4 = i - dashboardSize.width;
            if (i4 >= 0) {
                int i5 = 0;
                while (true) {
                    GridPosition gridPosition = new GridPosition(i5, i3);
                    if (!isFree(i, gridPosition, dashboardSize, zArr)) {
                        gridPosition = null;
                    }
                    if (gridPosition != null) {
                        return gridPosition;
                    }
                    // The loops stop at the last column and row where the size still fits, columns
                    // - width and limit - height.
                    if (i5 == i4) {
                        break;
                    }
                    i5++;
                }
            }
            if (i3 == i2) {
                return null;
            }
            i3++;
        }
    }

    /**
     * Maps a size to the size reflow tries to give the motion card back. 2x2 becomes 1x1; at least
     * 4 wide and 3 high becomes 4x3; at least 4 wide becomes 4x2; at least 3 high becomes 3x3;
     * anything else becomes 3x2, so 1x2 becomes 3x2.
     */
    public static final DashboardSize roundUpSize(DashboardSize size) {
        if (ProfileInstallerUtils.safeEquals(size, new DashboardSize(2, 2))) {
            return new DashboardSize(1, 1);
        }
        int width = size.width;
        int height = size.height;
        if (width >= 4 && height >= 3) {
            return new DashboardSize(4, 3);
        }
        if (width >= 4) {
            return new DashboardSize(4, 2);
        }
        if (height >= 3) {
            return new DashboardSize(3, 3);
        }
        return new DashboardSize(3, 2);
    }

    /**
     * Returns the sum of the column and row differences, computed in long and capped at
     * Int.MAX_VALUE; for example, (1,2) to (4,0) is 3 + 2 = 5.
     */
    public static final int manhattanDistance(GridPosition gridPosition, GridPosition gridPosition2) {
        long abs = Math.abs((long) gridPosition.x - gridPosition2.x);
        long abs2 = Math.abs((long) gridPosition.y - gridPosition2.y) + abs;
        if (abs2 > 2147483647L) {
            abs2 = 2147483647L;
        }
        return (int) abs2;
    }

    /**
     * Repacks cards onto a 6-column, 4-row grid. The first motion card at least 2 rows high is
     * shrunk to 1x1 for packing, then regrown through placeCard to roundUpSize of its original
     * size. It tries its packed position first, then every other position of that size in
     * row-major order, and returns the first move that succeeds. With no tall motion card, or no
     * regrowth that fits, the plain packing is returned.
     */
    public static final ArrayList reflow(ListBuilder polygon) {
        ProfileInstallerUtils.checkNotNullParameter(polygon, "cards");
        Card motionCard = null;
        ListIterator it = polygon.listIterator(0);
        while (it.hasNext()) {
            Card card = (Card) it.next();
            if (card.kind == CardKind.MOTION && card.size.height >= 2) {
                motionCard = card;
                break;
            }
        }
        String motionId = motionCard != null ? motionCard.instanceId : null;
        // Cards are sorted with comparators built from the motion id, each carrying its original
        // index through withIndex.
        Iterable<IndexedValue> asList = ListUtils.sortedWith(CollectionsKt.withIndex(polygon), MiscUtils.combineEffects(new ConfigUpdater(motionId, 6), new VelocityRequest(20)));
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(asList, 10));
        for (IndexedValue indexedEntry : asList) {
            arrayList.add((Card) indexedEntry.getValue());
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Card card2 = (Card) it2.next();
            if (card2.kind == CardKind.MOTION && card2.size.height >= 2) {
                // Every motion card at least 2 rows high is shrunk, not only the one whose id was
                // found.
                card2 = Card.copyCard(card2, null, null, new DashboardSize(1, 1), null, 47);
            }
            arrayList2.add(card2);
        }
        // Mask 4 forces 6 columns and keeps the row limit of 4, so cards that find no room in
        // those 24 cells are dropped.
        ArrayList packCards = packCards(0, 4, arrayList2);
        if (motionId == null) {
            return packCards;
        }
        Card original = null;
        ListIterator it3 = polygon.listIterator(0);
        while (it3.hasNext()) {
            Card card = (Card) it3.next();
            if (ProfileInstallerUtils.safeEquals(card.instanceId, motionId)) {
                original = card;
                break;
            }
        }
        if (original == null) {
            return packCards;
        }
        Card packedMotion = null;
        // The motion card may have been dropped by the packing, in which case there is nothing to
        // regrow.
        for (Object obj : packCards) {
            if (ProfileInstallerUtils.safeEquals(((Card) obj).instanceId, original.instanceId)) {
                packedMotion = (Card) obj;
                break;
            }
        }
        if (packedMotion == null) {
            return packCards;
        }
        // Try to grow the motion card back, starting at its packed position
        DashboardSize targetSize = roundUpSize(original.size);
        ListBuilder candidates = ListBuilders.createBuilder();
        GridPosition position = packedMotion.position;
        candidates.add(position);
        ListBuilder allPositions = positionsFor(targetSize, 4, 6);
        ArrayList otherPositions = new ArrayList();
        ListIterator it4 = allPositions.listIterator(0);
        while (it4.hasNext()) {
            Object next = it4.next();
            if (!ProfileInstallerUtils.safeEquals((GridPosition) next, position)) {
                otherPositions.add(next);
            }
        }
        for (GridPosition gridPosition : (ArrayList<GridPosition>) otherPositions) {
            candidates.add(gridPosition);
        }
        ListIterator it5 = ListBuilders.buildPolygon(candidates).listIterator(0);
        while (it5.hasNext()) {
            // Mask 32 means 6 columns with the row limit of 4 and the given target size.
            // placeMovingCard returns null when that size or spot does not work, and the next
            // candidate is tried.
            ArrayList placed = placeCard(packCards, packedMotion.instanceId, (GridPosition) it5.next(), targetSize, 0, 32);
            if (placed != null) {
                return placed;
            }
        }
        return packCards;
    }

    /**
     * Chooses the layout by card count n. 8 or more packs onto 6 columns without a row limit,
     * exactly 7 deduplicates and lays out first-fit on 6 columns, 6 packs like 8 or more, and
     * fewer than 6 uses reflow's 4-row arrangement.
     */
    public static final List layoutForCount(ListBuilder polygon, int n) {
        ProfileInstallerUtils.checkNotNullParameter(polygon, "cards");
        List packCards;
        if (n >= 8) {
            // Mask 6 clears the row limit and forces 6 columns.
            packCards = packCards(0, 6, polygon);
        } else if (n >= 7) {
            if (n >= 7) {
                return dedupeCards(polygon);
            }
            ArrayList reflow = n < 6 ? reflow(polygon) : packCards(0, 6, polygon);
            Iterable<IndexedValue> sortedWith = ListUtils.sortedWith(CollectionsKt.withIndex(reflow), MiscUtils.combineEffects(new VelocityRequest(11), new VelocityRequest(14), new VelocityRequest(15)));
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedWith, 10));
            for (IndexedValue indexedEntry : sortedWith) {
                arrayList.add((Card) indexedEntry.getValue());
            }
            packCards = dedupeCards(arrayList);
        } else if (n < 6) {
            packCards = reflow(polygon);
        } else {
            packCards = packCards(0, 6, polygon);
        }

        return packCards;
    }

    /**
     * True for sizes at least 3 columns wide and 2 rows high.
     */
    public static final boolean isWideEnough(DashboardSize dashboardSize) {
        ProfileInstallerUtils.checkNotNullParameter(dashboardSize, "size");
        return dashboardSize.width >= 3 && dashboardSize.height >= 2;
    }

    /**
     * Singleton kinds get the fixed builtin id, so a second card of that kind shares the id and is
     * dropped by the id check in packing; other kinds get a random id. A title that trims to blank
     * becomes null, and the card is created with the kind's default size.
     */
    public static final Card createCard(CardKind cardKind, String str, GridPosition gridPosition, DashboardMacroCardConfig dashboardMacroCardConfig) {
        ProfileInstallerUtils.checkNotNullParameter(cardKind, "kind");
        String str2 = cardKind.singleton ? builtinId(cardKind) : Utils.randomId("toString(...)");
        String str3 = null;
        if (str != null) {
            String trimmed = StringUtils.trimText(str).toString();
            if (trimmed != null && !StringUtils.isBlankString(trimmed)) {
                str3 = trimmed;
            }
        }
        return new Card(str2, cardKind, str3, gridPosition, cardKind.defaultSize, dashboardMacroCardConfig);
    }

    /**
     * Keeps the first card per instance id and, for singleton kinds, the first per kind, and fixes
     * each to its effective size. It then lays them out first-fit on 6 columns, discarding their
     * previous positions, and skips cards that cannot be placed because the skip flag is true.
     */
    public static final List dedupeCards(AbstractList abstractList) {
        ProfileInstallerUtils.checkNotNullParameter(abstractList, "cards");
        ListBuilder polygon = ListBuilders.createBuilder();
        Set linkedHashSet = new LinkedHashSet();
        Set linkedHashSet2 = new LinkedHashSet();
        Iterator it = abstractList.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            if (linkedHashSet.add(card.instanceId)) {
                CardKind cardKind = card.kind;
                if (!cardKind.singleton || linkedHashSet2.add(cardKind)) {
                    polygon.add(Card.copyCard(card, null, null, card.effectiveSize(), null, 47));
                }
            }
        }

        List tryPlaceAll = tryPlaceAll(ListBuilders.buildPolygon(polygon), 6, true);
        return tryPlaceAll == null ? EmptyListHolder.EMPTY_LIST : tryPlaceAll;
    }

    /**
     * Adds cards in list order, skipping repeated ids and repeated singleton kinds. Each card's
     * size passes through its kind's fitSize. The card keeps its own position if that is in bounds
     * and clear of cards already added, else takes the first free spot from findFreeSpot, and is
     * dropped if there is none. Mask bit 2 removes the row limit of 4, and bit 4 forces 6 columns.
     */
    public static ArrayList packCards(int columns, int mask, List list) {
        Integer rowLimit = 4;
        if ((mask & 2) != 0) {
            rowLimit = null;
        }
        if ((mask & 4) != 0) {
            columns = 6;
        }
        ProfileInstallerUtils.checkNotNullParameter(list, "cards");
        ArrayList arrayList = new ArrayList();
        Set linkedHashSet = new LinkedHashSet();
        Set linkedHashSet2 = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            if (linkedHashSet.add(card.instanceId)) {
                CardKind cardKind = card.kind;
                if (!cardKind.singleton || linkedHashSet2.add(cardKind)) {
                    Card copyCard = Card.copyCard(card, null, null, cardKind.fitSize(card.size), null, 47);
                    GridPosition spot = copyCard.position;
                    // Mask 8 lacks bit 16, so the row limit chosen above is passed through.
                    if (!fitsAmong(spot, copyCard.size, arrayList, rowLimit, columns, 8)) {
                        spot = null;
                    }
                    if (spot == null) {
                        spot = findFreeSpot(arrayList, copyCard.size, rowLimit, columns);
                        if (spot == null) {
                            continue;
                        }
                    }
                    arrayList.add(Card.copyCard(copyCard, null, spot, null, null, 55));
                }
            }
        }
        return arrayList;
    }

    /**
     * Marks the cells of an area in a row-major array of width i without a bounds check. The area
     * must already be known to lie inside i columns and 256 rows, which every caller here checks
     * first.
     */
    public static final void markOccupied(int i, GridPosition gridPosition, DashboardSize dashboardSize, boolean[] zArr) {
        for (int i2 = gridPosition.y; i2 < gridPosition.y + dashboardSize.height; i2++) {
            for (int i3 = gridPosition.x; i3 < gridPosition.x + dashboardSize.width; i3++) {
                zArr[(i2 * i) + i3] = true;
            }
        }
    }

    /**
     * Places cards first-fit on a columns x 256 grid, ignoring their current positions. With
     * skipUnplaceable false, any card wider than the grid, taller than 256 rows or without room
     * makes the whole call return null. With it true, such cards are left out.
     */
    public static final ArrayList tryPlaceAll(AbstractList abstractList, int columns, boolean skipUnplaceable) {
        // The upper bound keeps columns * 256 within int range: 8388607 x 256 = 2147483392.
        if (columns > 0 && columns <= 8388607) {
            boolean[] occupied = new boolean[columns * 256];
            ArrayList arrayList = new ArrayList(abstractList.size());
            for (Card card : (AbstractList<Card>) abstractList) {
                DashboardSize effectiveSize = card.effectiveSize();
                int width = effectiveSize.width;
                if (width <= columns) {
                    int height = effectiveSize.height;
                    if (height <= 256) {
                        // First free spot scanning rows top to bottom, columns left to right
                        GridPosition position = null;
                        search:
                        for (int row = 0; row <= 256 - height; row++) {
                            for (int column = 0; column <= columns - width; column++) {
                                boolean free = true;
                                for (int r = row; r < row + height; r++) {
                                    for (int c = column; c < column + width; c++) {
                                        if (occupied[r * columns + c]) {
                                            free = false;
                                            break;
                                        }
                                    }
                                    if (!free) {
                                        break;
                                    }
                                }
                                if (free) {
                                    position = new GridPosition(column, row);
                                    break search;
                                }
                            }
                        }
                        if (position == null) {
                            if (!skipUnplaceable) {
                                return null;
                            }
                            continue;
                        }
                        for (int r = position.y; r < position.y + height; r++) {
                            for (int c = position.x; c < position.x + width; c++) {
                                occupied[r * columns + c] = true;
                            }
                        }
                        arrayList.add(Card.copyCard(card, null, position, effectiveSize, null, 39));
                        continue;
                    }
                }
                if (!skipUnplaceable) {
                    return null;
                }
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Resolves overlaps on targetColumns columns. Cards are taken in order, deduplicated by id and
     * singleton kind, sized by fitSize, then clamped to the column count and 6 rows. A card stays
     * at its clamped position when that overlaps no card placed so far; otherwise it goes to the
     * nearest free position over all 256 rows, or is dropped if none exists. An out-of-range
     * column count gives an empty list.
     */
    public static final List placeRemaining(int targetColumns, ArrayList list) {
        if (targetColumns < 1 || targetColumns >= 65) {
            return EmptyListHolder.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        Set linkedHashSet = new LinkedHashSet();
        Set linkedHashSet2 = new LinkedHashSet();
        for (Object obj : list) {
            Card card = (Card) obj;
            if (linkedHashSet.add(card.instanceId)) {
                CardKind cardKind = card.kind;
                if (!cardKind.singleton || linkedHashSet2.add(cardKind)) {
                    DashboardSize size = cardKind.fitSize(card.size);
                    int width = size.width > targetColumns ? targetColumns : size.width;
                    int height = size.height > 6 ? 6 : size.height;
                    DashboardSize dashboardSize = new DashboardSize(width, height);
                    int lastRow = 256 - height;
                    GridPosition gridPosition = new GridPosition(MiscUtils.coerceInInt(card.position.x,
                            0, targetColumns - width), MiscUtils.coerceInInt(card.position.y, 0, lastRow));
                    GridPosition spot;
                    // Mask 24 includes bit 16, so no row limit applies beyond the 256 rows checked
                    // by inBounds.
                    if (fitsAmong(gridPosition, dashboardSize, arrayList, null, targetColumns, 24)) {
                        spot = gridPosition;
                    } else {
                        // Nearest free position to the requested one
                        spot = null;
                        int bestDistance = Integer.MAX_VALUE;
                        // Every row and column is tested against all placed cards, so each
                        // displaced card costs up to 256 x columns x placed cards overlap checks.
                        for (int row = 0; row <= lastRow; row++) {
                            for (int column = 0; column <= targetColumns - dashboardSize.width; column++) {
                                GridPosition candidate = new GridPosition(column, row);
                                if (fitsAmong(candidate, dashboardSize, arrayList, null, targetColumns, 24)) {
                                    int distance = manhattanDistance(candidate, gridPosition);
                                    // The strict comparison keeps the earliest row-major candidate
                                    // among equally near ones; for a requested (2,0) with (1,0)
                                    // and (3,0) both free, (1,0) wins.
                                    if (distance < bestDistance) {
                                        spot = candidate;
                                        bestDistance = distance;
                                    }
                                }
                            }
                        }
                        if (spot == null) {
                            continue;
                        }
                    }
                    arrayList.add(Card.copyCard(card, null, spot, dashboardSize, null, 39));
                }
            }
        }

        return arrayList;
    }

    /**
     * Drops blank argument values and test-renders the command with the rest, returning null if
     * rendering throws. Otherwise it returns the kept values with keys upper-cased using
     * Locale.ROOT, so the result does not depend on the default locale. The rendered text itself
     * is not kept.
     */
    public static final LinkedHashMap normalizeValues(String str, Map map) {
        ProfileInstallerUtils.checkNotNullParameter(str, "command");
        ProfileInstallerUtils.checkNotNullParameter(map, "values");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!StringUtils.isBlankString((String) entry.getValue())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Object rendered;
        try {
            // Any Throwable from rendering is captured as a failure value, so a bad template
            // yields null instead of propagating.
            rendered = Utils.render(str, linkedHashMap);
        } catch (Throwable th2) {
            rendered = ResultKt.createFailure(th2);
        }
        if (rendered instanceof Failure) {
            return null;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Keys that differ only in case collapse to one entry, and the later one in iteration
            // order wins.
            String upperCase = ((String) entry2.getKey()).toUpperCase(Locale.ROOT);
            ProfileInstallerUtils.requireNonNullNamed(upperCase, "toUpperCase(...)");
            linkedHashMap2.put(upperCase, entry2.getValue());
        }
        return linkedHashMap2;
    }

    /**
     * Validates a macro card config and returns a cleaned copy, or null when it is invalid. For
     * command type ordinal 0, the trimmed command must pass isValidIdentifier and render with its
     * default arguments. For ordinal 1, it must be non-empty, at most 16384 UTF-8 bytes and free
     * of CR, LF and NUL; any other ordinal throws RetryException. Title and description are
     * trimmed, cut by StringUtils.truncate to 80 and 256, and dropped when blank.
     */
    public static final DashboardMacroCardConfig validateCommand(DashboardMacroCardConfig dashboardMacroCardConfig) {
        ProfileInstallerUtils.checkNotNullParameter(dashboardMacroCardConfig, "value");
        String obj = StringUtils.trimText(dashboardMacroCardConfig.command).toString();
        CommandType commandType = dashboardMacroCardConfig.commandKind;
        int ordinal = commandType.ordinal();
        boolean valid;
        check:
        {
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new RetryException(0);
                }
                valid = false;
                if (obj.length() > 0) {
                    // The limit counts encoded bytes, not characters. A command of 16384 ASCII
                    // characters passes, but at that length a single two-byte character pushes it
                    // to 16385 bytes and fails it.
                    byte[] bytes = obj.getBytes(TextCharsets.UTF_8);
                    ProfileInstallerUtils.requireNonNullNamed(bytes, "getBytes(...)");
                    if (bytes.length <= 16384) {
                        // Single-line commands only
                        for (int i = 0; i < obj.length(); i++) {
                            char charAt = obj.charAt(i);
                            if (charAt == '\r' || charAt == '\n' || charAt == '\0') {
                                // Leaving the labelled block here keeps valid false.
                                break check;
                            }
                        }
                        valid = true;
                    }
                }
            } else {
                valid = PrinterHelpers.isValidIdentifier(obj);
            }
        }
        String str3 = null;
        if (valid) {
            int ordinal2 = commandType.ordinal();
            Map values;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new RetryException(0);
                }
                // Command type ordinal 1 carries no arguments, so any default arguments are
                // discarded.
                values = EmptyMapHolder.EMPTY_MAP;
            } else {
                values = normalizeValues(obj, dashboardMacroCardConfig.defaultArguments);
                if (values == null) {
                    // A rendering failure of the ordinal-0 command rejects the whole config.
                    return null;
                }
            }
            String str2 = dashboardMacroCardConfig.customTitle;
            String trimmedTitle;
            String title;
            if (str2 != null && (trimmedTitle = StringUtils.trimText(str2).toString()) != null) {
                String truncate = StringUtils.truncate(80, trimmedTitle);
                title = StringUtils.isBlankString(truncate) ? null : truncate;
            } else {
                title = null;
            }
            String str4 = dashboardMacroCardConfig.customDescription;
            if (str4 != null) {
                String obj3 = StringUtils.trimText(str4).toString();
                if (obj3 != null) {
                    String truncate2 = StringUtils.truncate(256, obj3);
                    if (!StringUtils.isBlankString(truncate2)) {
                        str3 = truncate2;
                    }
                }
            }
            ProfileInstallerUtils.checkNotNullParameter(obj, "command");
            return new DashboardMacroCardConfig(commandType, obj, title, str3, values);
        }
        return null;
    }
}
