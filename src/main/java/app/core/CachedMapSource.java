/*
 * Pairs a saveable-state registry, built from a restored map, with a holder that keeps composed
 * state per key. provide renders content through the holder and attaches a disposable effect for
 * each key. canBeSaved, consume and register pass straight to the registry. save first discards
 * the holder's state for each key in composedKeys and then returns the registry's saved map.
 */
package app.core;

import java.util.Map;

public final class CachedMapSource implements SaveableRegistry, SaveableHolder {
    public final SaveableRegistryImpl registry;
    public final SaveableHolderImpl holder;
    public final KeySet composedKeys;

    public CachedMapSource(SaveableRegistry parent, Map restored, SaveableHolderImpl holder) {
        SaveCheck canSave = new SaveCheck(0, parent);
        NullableValueHolder localRegistry = SaveableRegistryLocals.localRegistry;
        SaveableRegistryImpl wrapped = new SaveableRegistryImpl(restored, canSave);
        this.registry = wrapped;
        this.holder = holder;
        KeySet emptyKeys = KeySets.EMPTY;
        composedKeys = new KeySet();
    }

    @Override
    public final void provide(Object key, ComposableContent2 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-858296452);
        int dirty;
        // Each argument gets two dirty bits. When the caller left them clear, the composer sets
        // the upper one if the value changed and the lower one if not: 4 or 2 for key, 32 or 16
        // for content, 256 or 128 for this.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // The second argument is false only when key, content and this all read unchanged, with
        // bit 0 clear, so that dirty & 0x93 equals 146 (2|16|128).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            holder.provide(key, content, composer, dirty & 0x7e);
            // The effect callback is rebuilt when this or key changed or nothing was remembered
            // yet, so it closes over the current pair.
            boolean invalid = composer.changedInstance(this) | composer.changedInstance(key);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == DefaultLayoutSpec.DEFAULT) {
                remembered = new EffectLambda(29, this, key);
                composer.updateRememberedValue(remembered);
            }
            Effects.disposableEffect(key, (Callback) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, key, content, changed, 13);
        }
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return registry.canBeSaved(value);
    }

    // Discards the held state of every key composed through this holder, then saves the registry.
    @Override
    public final Map save() {
        KeySet keys = this.composedKeys;
        Object[] elements = keys.elements;
        long[] metadata = keys.metadata;
        // Metadata packs one control byte per slot, eight to a long. Nothing is scanned when the
        // array has fewer than two words.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A word whose every byte has its high bit set and its low bit clear holds no full
                // slot, so it is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Words before lastGroup yield 8 slots and the last yields 7. With lastGroup
                    // 1, group 0 gives ~(-1)>>>31 = 0 and group 1 gives ~0>>>31 = 1, and the
                    // shorter count ends the loop.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A low byte below 128 marks an occupied slot. Shifting right by 8 brings
                        // the next slot's byte down.
                        if ((0xffL & word) < 128L) {
                            Object key = elements[(group << 3) + slot];
                            holder.discard(key);
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return registry.save();
    }

    @Override
    public final Object consume(String key) {
        return registry.consume(key);
    }

    @Override
    public final androidx.compose.runtime.saveable.SaveableStateRegistry.Entry register(String key, ValueProvider provider) {
        return registry.register(key, provider);
    }
}
