/*
 * Modifier element that holds a ratio which must be positive: create builds an AspectRatioNode
 * carrying it, update copies it onto an existing node, and equality depends only on the ratio.
 */
package app.core

/**
 * @suppress
 */
internal class AspectRatio(val aspectRatio: Float): ModifierNodeElement<AspectRatioNode>() {
  init {
    // The negated comparison also rejects NaN, because NaN > 0 is false, so NaN, zero and
    // negatives all throw.
    if (!(aspectRatio > 0)) PreconditionErrors.throwIllegalArgument("aspectRatio $aspectRatio must be > 0")
  }
  
  override fun create(): AspectRatioNode {
    val node = AspectRatioNode()
    node.aspectRatio = aspectRatio
    return node
  }
  
  override fun update(node: AspectRatioNode) {
    node.aspectRatio = aspectRatio
  }
  
  override fun hashCode(): Int {
    var result = aspectRatio.hashCode()
    result = 31 * result + false.hashCode()
    return result
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val otherModifier = other as? AspectRatio ?: return false
    return aspectRatio == otherModifier.aspectRatio
    }
}
