/*
 * Delegating node that only carries a mutable two-argument content function.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function2;

public final class ToolPanel extends DelegatingNode implements Observable {
    public Function2 content;
}
