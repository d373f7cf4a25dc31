// The nodes' base over androidx.compose.ui.Modifier.Node (the base class of modifier nodes), members under obfuscated names: f0() is getCoroutineScope(),
// j0()/k0() are the onAttach()/onDetach() hooks the subclasses override.
package app.core;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;

public abstract class HookedModifierNode extends Modifier.Node {
    public final CoroutineScope f0() {
        return getCoroutineScope();
    }

    /** onAttach under its obfuscated name. */
    public void j0() {
    }

    /** onDetach under its obfuscated name. */
    public void k0() {
    }

    @Override
    public void onAttach() {
        j0();
    }

    @Override
    public void onDetach() {
        k0();
    }
}
