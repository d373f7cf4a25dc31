/*
 * collectNodes walks a node tree and adds nodes passing the filters to a flat list. At a group
 * node it does not descend; instead it stores that group's ordered children in an IntObjectMap
 * keyed by layoutId. orderChildren calls collectNodes on each child, builds and sorts rows, and
 * sorts the flat result again. It then splices each stored child list back in. The two methods
 * recurse into each other, so each group level is ordered by its own orderChildren call.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Orders nodes: nodes whose vertical ranges overlap are grouped into rows, the rows are sorted and
 * the nodes of each row are sorted by the layout direction. Children of group nodes are ordered
 * separately and inserted after their parent or in its place.
 */
public abstract class NodeOrder {
  /**
   * Index 0 holds the right-to-left comparator and index 1 the left-to-right one. Each wraps a
   * bounds comparator in a FieldComparator built with 21.
   */
  public static final Comparator[] comparators;
  public static final NodeComparison defaultComparator;

  static {
    Comparator[] comparatorArray = new Comparator[2];
    for (int index = 0; index < 2; index++) {
      BoundsComparator comparatorToUse = index == 0 ? BoundsComparator.RTL_ORDER : BoundsComparator.LTR_ORDER;
      FieldComparator comparator = new FieldComparator(comparatorToUse);
      comparator = new FieldComparator(21, comparator);
      comparatorArray[index] = comparator;
    }

    comparators = comparatorArray;
    defaultComparator = NodeComparison.DEFAULT;
  }

  public static final void collectNodes(
      NodeTraverser node,
      ArrayList result,
      io.sentry.android.replay.o matchFilter,
      io.sentry.android.replay.o descendFilter,
      IntObjectMap map) {
    NodeConfig stateHolder = node.stateHolder;
    PropertyKey key = PropertyKeys.IS_GROUP;
    Object value = stateHolder.props.get(key);
    // A node without the IS_GROUP property counts as a non-group.
    if (value == null) value = Boolean.FALSE;
    boolean isImportant = ((Boolean) value);
    // A group node reaches matchFilter even when descendFilter would reject it. Other nodes need
    // descendFilter to return true first.
    if (isImportant || ((Boolean) descendFilter.a(node)).booleanValue()) {
      Boolean bl2 = (Boolean) matchFilter.a(node);
      if (bl2.booleanValue()) {
        result.add(node);
      }
    }
    if (isImportant) {
      // The group's children go into the map under its layoutId, not into result, so at this level
      // the flat list holds only the group node itself.
      List reorderedChildren = NodeTraverser.childrenOf(7, node);
      reorderedChildren = NodeOrder.orderChildren(node, matchFilter, descendFilter, reorderedChildren);
      map.set(node.layoutId, reorderedChildren);
    } else {
      List children = NodeTraverser.childrenOf(7, node);
      int i = 0;
      int size = children.size();
      while (i < size) {
        // Non-group nodes pass the same result list and map down, flattening their subtree into
        // this level.
        NodeOrder.collectNodes((NodeTraverser) children.get(i), result, matchFilter, descendFilter, map);
        ++i;
      }
    }
  }

  public static final ArrayList orderChildren(NodeTraverser node,
      io.sentry.android.replay.o matchFunc,
      io.sentry.android.replay.o filterFunc, List fromNodes) {
    IntObjectMap parentsToChildren = IntObjectMaps.EMPTY;
    IntObjectMap orderedChildrenMap = new IntObjectMap();
    ArrayList selectedNodes = new ArrayList();

    int a = 0;
    int b = fromNodes.size();
    while (a < b) {
      // Selected descendants land in selectedNodes, while nested groups fill orderedChildrenMap
      // for the splice loop below.
      NodeOrder.collectNodes((NodeTraverser) fromNodes.get(a), selectedNodes, matchFunc, filterFunc, orderedChildrenMap);
      ++a;
    }

    boolean isRtl = node.layoutNode.layoutDirection == Direction.Rtl;

    ArrayList nodesWithBounds = new ArrayList(selectedNodes.size() / 2);

    int nodesIndex = Lists.lastIndex(selectedNodes);
    if (nodesIndex >= 0) {
      a = 0;
      while (true) {
        NodeTraverser cur = (NodeTraverser) selectedNodes.get(a);
        boolean breakMain = false;
        // The first node always starts a new row, since no rows exist yet.
        if (a != 0) {
          BoundsRect rectndButtomAux1 = cur.getBounds();
          BoundsRect rectAux2 = cur.getBounds();
          float top = rectndButtomAux1.top;
          float bottom = rectAux2.bottom;
          // A rect whose top is not above its bottom never joins a row, and never lets another
          // node join its row.
          boolean isReversed = top >= bottom;

          int nodesBoundsIndex = Lists.lastIndex(nodesWithBounds);
          if (nodesBoundsIndex >= 0) {
            b = 0;
            while (true) {
              BoundsRect rect3Aux1 = (BoundsRect) ((ValuePair) nodesWithBounds.get(b)).first;
              float previousTop = rect3Aux1.top;
              float previousBottom = rect3Aux1.bottom;

              boolean previousReversed = previousTop >= previousBottom;

              // For a node spanning 10 to 30 and a row spanning 20 to 40, max(10,20)=20 is below
              // min(30,40)=30, so the node joins and the row band narrows to 20 to 30. Ranges 0 to
              // 10 and 10 to 20 only touch, since 10 < 10 is false.
              if (!isReversed && !previousReversed) {
                // if they have an intersection, join them
                if (Math.max(top, previousTop) < Math.min(bottom, previousBottom)) {
                  BoundsRect newBound = new BoundsRect(
                      Math.max(rect3Aux1.left, 0f),
                      Math.max(rect3Aux1.top, top),
                      Math.min(rect3Aux1.right, Float.POSITIVE_INFINITY),
                      Math.min(rect3Aux1.bottom, bottom)
                  );
                  nodesWithBounds.set(b, new ValuePair(newBound, ((ValuePair) nodesWithBounds.get(b)).second));
                  ((List) ((ValuePair) nodesWithBounds.get(b)).second).add(cur);
                  // A node joins the first overlapping row only, and later rows are not examined.
                  breakMain = true;
                  break;
                }
              }

              if (b == nodesBoundsIndex) break;
              ++b;
            }
          }
        }
        // A node matching no row starts its own row, using its own bounds.
        if (!breakMain) {
          BoundsRect newBound = cur.getBounds();
          ValuePair pair = new ValuePair(newBound, Lists.mutableListOf(new NodeTraverser[] {cur}));
          nodesWithBounds.add(pair);
        }
        if (a == nodesIndex) break;
        ++a;
      }
    }

    // Orders the rows themselves before their nodes are flattened.
    CollectionsSorter.sortWith(nodesWithBounds, BoundsComparator.GROUP_ORDER);

    ArrayList result = new ArrayList();

    // the comparator for the nodes of a row depends on the layout direction
    Comparator comparator = comparators[isRtl ? 0 : 1];

    int size = nodesWithBounds.size();
    a = 0;
    while (a < size) {
      ValuePair pair = (ValuePair) nodesWithBounds.get(a);
      // Each row is sorted on its own and then appended whole to result.
      CollectionsSorter.sortWith((List) pair.second, comparator);
      result.addAll((Collection) pair.second);
      ++a;
    }

    ComparatorAdapter lambdaAux1 = new ComparatorAdapter(3, defaultComparator);

    // Sorts the whole flattened list again with the default comparison wrapped by
    // ComparatorAdapter.
    CollectionsSorter.sortWith(result, lambdaAux1);

    a = 0;
    // lastIndex is re-read on each pass because the splice grows and shrinks result.
    while (a <= Lists.lastIndex(result)) {
      NodeTraverser node9 = (NodeTraverser) result.get(a);
      List newSubOrder = (List) orderedChildrenMap.get(node9.layoutId);
      if (newSubOrder != null) {
        Object boxedIndexResult = result.get(a);
        Boolean mustIncludeChildren = (Boolean) filterFunc.a(boxedIndexResult);
        // If filterFunc rejects the group node, its children take its index; otherwise they follow
        // it. With result [A,G,B] and G holding [c1,c2], keeping G gives [A,G,c1,c2,B] and
        // removing it gives [A,c1,c2,B].
        if (!mustIncludeChildren.booleanValue()) {
          result.remove(a);
        } else {
          ++a;
        }

        // a then skips past the inserted children, so their layoutIds are not looked up again in
        // this loop.
        result.addAll(a, newSubOrder);
        a += newSubOrder.size();
      } else {
        ++a;
      }
    }

    return result;
  }
}
