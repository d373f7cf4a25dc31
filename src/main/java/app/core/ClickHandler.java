/*
 * Click listener that acts only when the player allows command 29. It adds a channel entry built
 * from the bound item's position to the player's feature flags, turns off the item's enabled
 * detail and applies the result. It then may record the item's label and closes the dialog.
 */
package app.core;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ClickOwner owner;
    public final ClickSource source;
    public final ChannelTag tag;
    public final IndexedItem binding;

    public ClickHandler(ClickOwner owner, ClickSource source, ChannelTag channel, IndexedItem item) {
        this.owner = owner;
        this.source = source;
        this.tag = channel;
        this.binding = item;
    }

    @Override
    public final void onClick(View v) {
        ClickOwner owner = this.owner;
        owner.getClass();
        // source must implement both CommandAwarePlayer and EditableHost, or these casts throw
        // ClassCastException.
        CommandAwarePlayer player = (CommandAwarePlayer) this.source;
        if (!player.isCommandAvailable(29)) {
            return;
        }

        EditableHost host = (EditableHost) player;
        FeatureFlags flags = (FeatureFlags) host.getState();
        flags.getClass();
        FeatureFlagsBuilder builder = new FeatureFlagsBuilder(flags);
        IndexedItem item = this.binding;
        EmptyChannels emptyChannels = ItemListFactory.createList(item.position);
        ChannelTag tag = this.tag;
        builder.add(new ChannelPair(tag, emptyChannels));
        builder.set(item.item.details.enabled, false);
        host.apply(builder.build());

        String label = item.label;
        // Only mode 0 stores the label, in slot 1 of the owner's field values; the dialog is
        // dismissed in every mode.
        switch (owner.mode) {
            case 0:
                owner.state.fields.values[1] = label;
                break;
            default:
                break;
        }
        owner.dialogHolder.dialog.dismiss();
    }
}
