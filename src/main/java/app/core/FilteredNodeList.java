/*
 * Captures a node's state holder and, in order, the layout ids of those children returned by
 * childrenOf(4, node) that the predicate accepts.
 */
package app.core;

public final class FilteredNodeList {
   public final SemanticsConfigurationData source;
   public final IntArrayList filteredNodes;

   public FilteredNodeList(NodeTraverser node, IdFilter predicate) {
      super();
      this.source = node.stateHolder;

      // The size of the first childrenOf result only presizes the list; the loop asks for the
      // children again.
      this.filteredNodes = new IntArrayList(NodeTraverser.childrenOf(4, node).size());
      for (NodeTraverser childNode : NodeTraverser.childrenOf(4, node)) {
         int idx = childNode.layoutId;
         if (predicate.accepts(idx)) {
            this.filteredNodes.add(childNode.layoutId);
         }
      }
   }
}
