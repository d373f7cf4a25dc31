/*
 * Sends autofill updates for one layout node by comparing an earlier semantics configuration with
 * the node's current collapsed semantics. applyAutofill walks every AutofillNode in pendingNodes.
 * For each one it compares editable text, toggle state and fillable data, plus whether the
 * autofill-hints key is present. It reports values that appear, vanish or change through that
 * node's SdkHolder and AutofillManager. createSession is separate: it builds a NodeTraverser over
 * the stored semantics root and owner.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AutofillSync {
    public final IntKeyMap autofillService;
    public final ItemList pendingNodes;
    public final LayoutNode owner;
    public final SemanticsRoot transition;

    public AutofillSync(final LayoutNode layoutNode, final SemanticsRoot layoutNodeWrapper, final IntKeyMap semanticsConfiguration) {
        this.owner = layoutNode;
        this.transition = layoutNodeWrapper;
        this.autofillService = semanticsConfiguration;
        // Starts empty. applyAutofill reads only the first size entries of its backing array, so
        // slots past size are ignored.
        this.pendingNodes = new ItemList(2);
    }

    /**
     * Each call builds a new NodeTraverser from transition and owner with its own empty
     * SemanticsConfig, so sessions share no config object.
     */
    public final NodeTraverser createSession() {
        return new NodeTraverser(this.transition, false, this.owner, new SemanticsConfig());
    }

    /**
     * currentConfig is the node's earlier configuration and may be null. The node's
     * getCollapsedSemantics() result is treated as the new one, and every comparison below runs
     * old against new.
     */
    public final void applyAutofill(final LayoutNode layoutNode, final SemanticsConfig currentConfig) {
        final ItemList pendingNodes = this.pendingNodes;
        // The array and count are read once, so the loop covers exactly the nodes present on
        // entry.
        final Object[] array = pendingNodes.items;
        final int count = pendingNodes.size;

        for(int i = 0; i < count; ++i) {
            final AutofillNode autofillNode = (AutofillNode)array[i];
            // This is re-read for each pending node. Every node gets the same id and the same
            // old/new pair; only the view and target differ per node.
            SemanticsConfig currentSemanticsConfig = layoutNode.getCollapsedSemantics();
            final int id = layoutNode.semanticsId;
            String previousText = null;
            String currentText = null;
            if (currentConfig != null) {
                final SemanticsKey key = SemanticsKeys.editableText;
                Object autofill = currentConfig.values.get(key);
                if(autofill == null) {
                    autofill = null;
                }
                AnnotatedText autofillType = (AnnotatedText)autofill;
                if (autofillType != null) {
                    previousText = autofillType.text;
                }
            }

            if (currentSemanticsConfig != null) {
                final SemanticsKey key = SemanticsKeys.editableText;
                Object autofill = currentSemanticsConfig.values.get(key);
                if(autofill == null) {
                    autofill = null;
                }
                AnnotatedText autofillType = (AnnotatedText)autofill;
                if (autofillType != null) {
                    currentText = autofillType.text;
                }
            }

            final AndroidComposeView view = autofillNode.view;
            final SdkHolder target = autofillNode.target;
            final AutofillManager afm = (AutofillManager)target.autofillManager;

            // There are three outcomes. Text that newly appears marks the id visible, and text
            // that vanishes marks it hidden. Text present on both sides sends the new value only
            // when the content data type equals textType. That last branch needs currentText
            // non-null, so currentSemanticsConfig is non-null there.
            if (previousText != currentText) {
                if (previousText == null) {
                    target.notifyVisibility(view, id, true);
                } else if (currentText == null) {
                    target.notifyVisibility(view, id, false);
                } else {
                    final MutableState resCode = (MutableState) SemanticsUtils.getConfigValue(currentSemanticsConfig, SemanticsKeys.contentDataType);
                    if (Checks.areEqual(resCode, CoroutineNameKey.textType)) {
                        afm.notifyValueChanged(view, id, AutofillValue.forText(currentText));
                    }
                }
            }


            ToggleState previousToggle = null;
            ToggleState currentToggle = null;
            if (currentConfig != null) {
                final SemanticsKey key = SemanticsKeys.toggleableState;
                Object autofill = currentConfig.values.get(key);
                if(autofill == null) {
                    autofill = null;
                }
                previousToggle = (ToggleState)autofill;
            }
            if (currentSemanticsConfig != null) {
                final SemanticsKey key = SemanticsKeys.toggleableState;
                Object autofill = currentSemanticsConfig.values.get(key);
                if(autofill == null) {
                    autofill = null;
                }
                currentToggle = (ToggleState)autofill;
            }

            // The same appear/vanish/change pattern applies to toggles. In the last branch
            // currentToggle is non-null, so ordinal() cannot fail.
            if(previousToggle != currentToggle) {
                if(previousToggle == null) {
                    target.notifyVisibility(view, id, true);
                } else if(currentToggle == null) {
                    target.notifyVisibility(view, id, false);
                } else {
                    final MutableState resCode = (MutableState) SemanticsUtils.getConfigValue(currentSemanticsConfig, SemanticsKeys.contentDataType);
                    if (Checks.areEqual(resCode, CoroutineNameKey.toggleType)) {
                        final Boolean toggleValueBool;
                        // Ordinal 0 sends true and ordinal 1 sends false. Any other ordinal leaves
                        // toggleValueBool null, and nothing is sent.
                        switch (currentToggle.ordinal()) {
                            case 0 -> toggleValueBool = true;
                            case 1 -> toggleValueBool = false;
                            default -> toggleValueBool = null;
                        }

                        if (toggleValueBool != null) {
                            afm.notifyValueChanged(view, id, AutofillValue.forToggle(toggleValueBool));
                        }
                    }
                }
            }

            ValueHolder previousValue = null;
            ValueHolder currentValue = null;
            if (currentConfig != null) {
                final SemanticsKey key = SemanticsKeys.fillableData;
                Object val = currentConfig.values.get(key);
                if(val == null) {
                    val = null;
                }
                previousValue = (ValueHolder)val;
            }
            if (currentSemanticsConfig != null) {
                final SemanticsKey key = SemanticsKeys.fillableData;
                Object val = currentSemanticsConfig.values.get(key);
                if(val == null) {
                    val = null;
                }
                currentValue = (ValueHolder)val;
            }
            // Fillable data is compared through Checks.areEqual rather than !=. A change on both
            // sides sends currentValue.value directly, with no content-type check.
            if (!Checks.areEqual(previousValue, currentValue)) {
                if (previousValue == null) {
                    target.notifyVisibility(view, id, true);
                } else if (currentValue == null) {
                    target.notifyVisibility(view, id, false);
                } else {
                    afm.notifyValueChanged(view, id, currentValue.value);
                }
            }

            // Check if previous/current semantics config has the autofill hint key
            boolean previousHasAutofillHints = currentConfig != null && currentConfig.values.containsKey((Object)SemanticsKeys.autofillHints);
            boolean currentHasAutofillHints = currentSemanticsConfig != null && currentSemanticsConfig.values.containsKey((Object)SemanticsKeys.autofillHints);
            // idSet changes only when the hints key appears or vanishes. A node that keeps the
            // key, or keeps lacking it, leaves the set untouched, so repeated calls with the same
            // configs add nothing.
            if(previousHasAutofillHints != currentHasAutofillHints) {
                if(currentHasAutofillHints) {
                    autofillNode.idSet.add(id);
                } else {
                    autofillNode.idSet.remove(id);
                }
            }
        }

    }

}
