/*
 * Renders a selectable card in Compose. CloudCard fills in a default shape, theme-derived colors,
 * elevations and a border that depends on selected and enabled, then hands everything to
 * CloudCardBody. CloudCardBody remembers an interaction source, watches its interactions to pick
 * and animate a target elevation, and chooses a container color. It then draws a
 * CardSurfaces.Surface whose content is a CloudBodyLambda. CloudBanner provides the label color
 * and text style as composition locals around a LabelSlotLambda slot. Each function brackets its
 * work in a restart group and, when a scope comes back, stores a lambda with its arguments so that
 * call can be rerun alone.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public abstract class CloudCardUi {
    public static final float cardSpacing;
    /**
     * Padding that CloudCard passes to CloudCardBody. It is built from cardSpacing with 0 as the
     * second value, so the static block must assign cardSpacing before it.
     */
    public static final PaddingValues cardBorder;

    static {
        cardSpacing = 8;
        SizeModifiers.createPadding$default(cardSpacing, 0.0f, 2);
        cardBorder = SizeModifiers.createPadding$default(cardSpacing, 0.0f, 2);
        SizeModifiers.createPadding$default(cardSpacing, 0.0f, 2);
    }

    /**
     * selected and enabled are always compared with composer.changed. onClick is compared only
     * when the caller's flags leave its bits empty, and the remaining bits are ORed in as
     * constants before the skip test.
     */
    public static final void CloudCard(final boolean selected, final ValueProvider onClick, final ComposableContent2 label, Modifier modifier, final boolean enabled, Shape shape, CloudCardColors colors, Insets6 elevation, BorderSpec border, UiComposer composer, final int changed) {
        composer.startRestartGroup(-1711985619);
        int dirty = (composer.changed(selected) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        dirty = dirty | 3072 | (composer.changed(enabled) ? 16384 : 8192) | 0x125b0000;
        // The body is skipped only when the masked flags match the fixed unchanged pattern and the
        // composer allows skipping. Otherwise the defaults are recomputed or reused, and the body
        // is recomposed.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int bodyFlags;
            // Defaults are rebuilt when the caller's lowest flag bit is clear or the composer
            // reports invalid defaults. In this branch, modifier, shape, colors, elevation and
            // border are all reassigned below, whatever values were passed in.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                modifier = Modifier.Companion;
                float defaultHeight = CloudCardDefaults.minHeight;
                float tokenHeight = CloudCardTokens.containerHeight;
                shape = CardShapes.rememberShape(11, composer);
                ThemeScheme themeScheme = (ThemeScheme) composer.consume(ThemeColors3.LightColors);
                // Colors are cached on the ThemeScheme instance. They are built from its tokens on
                // first use and stored back in cachedCardColors, so later compositions with the
                // same scheme skip all these token lookups.
                CloudCardColors cachedColors = themeScheme.cachedCardColors;
                if (cachedColors == null) {
                    long unspecified = ColorValue.Unspecified;
                    long labelColor = ThemeColors3.colorForToken(themeScheme, CloudCardTokens.labelColorToken);
                    int iconToken = CloudCardTokens.iconColorToken;
                    long leadingIconColor = ThemeColors3.colorForToken(themeScheme, iconToken);
                    long trailingIconColor = ThemeColors3.colorForToken(themeScheme, iconToken);
                    long disabledLabelColor = ColorValue.copy(0.38f, ThemeColors3.colorForToken(themeScheme, 18));
                    int disabledIconToken = CloudCardTokens.disabledIconColorToken;
                    long disabledIconBase = ThemeColors3.colorForToken(themeScheme, disabledIconToken);
                    float disabledIconOpacity = CloudCardTokens.disabledIconOpacity;
                    long disabledLeadingIconColor = ColorValue.copy(disabledIconOpacity, disabledIconBase);
                    long disabledTrailingIconColor = ColorValue.copy(disabledIconOpacity, ThemeColors3.colorForToken(themeScheme, disabledIconToken));
                    long selectedContainerColor = ThemeColors3.colorForToken(themeScheme, CloudCardTokens.selectedContainerColorToken);
                    long disabledSelectedBase = ThemeColors3.colorForToken(themeScheme, CloudCardTokens.disabledSelectedContainerColorToken);
                    long disabledSelectedContainerColor = ColorValue.copy(CloudCardTokens.disabledSelectedContainerOpacity, disabledSelectedBase);
                    long selectedLabelColor = ThemeColors3.colorForToken(themeScheme, CloudCardTokens.selectedLabelColorToken);
                    int selectedIconToken = CloudCardTokens.selectedIconColorToken;
                    long selectedLeadingIconColor = ThemeColors3.colorForToken(themeScheme, selectedIconToken);
                    long selectedTrailingIconColor = ThemeColors3.colorForToken(themeScheme, selectedIconToken);
                    // ColorValue.Unspecified is passed in the first and fifth positions. In each
                    // state (enabled, disabled, selected) the leading and trailing icon colors
                    // come from one shared token, and the two disabled icon colors share one
                    // opacity.
                    cachedColors = new CloudCardColors(unspecified, labelColor, leadingIconColor, trailingIconColor, unspecified, disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
                    themeScheme.cachedCardColors = cachedColors;
                }
                colors = cachedColors;
                float defaultElevation = CloudCardTokens.defaultElevation;
                float pressedElevation = CloudCardTokens.pressedElevation;
                float focusedElevation = CloudCardTokens.focusedElevation;
                float hoveredElevation = CloudCardTokens.hoveredElevation;
                float draggedElevation = CloudCardTokens.draggedElevation;
                // defaultElevation fills both the first and the last of the six slots, so two of
                // the states share that value.
                elevation = new Insets6(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, defaultElevation);
                long borderColor = ThemeColors3.tokenColor(CloudCardTokens.borderColorToken, composer);
                long unspecifiedColor = ColorValue.Unspecified;
                int disabledBorderToken = CloudCardTokens.disabledBorderColorToken;
                bodyFlags = dirty & 0x803fffff;
                long disabledBorderBase = ThemeColors3.tokenColor(disabledBorderToken, composer);
                long disabledBorderColor = ColorValue.copy(CloudCardTokens.disabledBorderOpacity, disabledBorderBase);
                float borderWidth = CloudCardTokens.borderWidth;
                float selectedBorderWidth = CloudCardTokens.selectedBorderWidth;
                // Selected cards draw no border color; disabled unselected cards use the faded border color.
                if (enabled) {
                    if (selected) {
                        borderColor = unspecifiedColor;
                    }
                } else if (!selected) {
                    borderColor = disabledBorderColor;
                } else {
                    borderColor = unspecifiedColor;
                }
                // Selected cards use selectedBorderWidth and the others use borderWidth. For
                // example, enabled and unselected gives borderWidth with the borderColorToken
                // color, while disabled and selected gives selectedBorderWidth with Unspecified.
                border = BorderSpecs.create(selected ? selectedBorderWidth : borderWidth, borderColor);
            } else {
                // When defaults are still valid, the arguments are kept exactly as given and the
                // defaults section is skipped.
                composer.skipToGroupEnd();
                bodyFlags = dirty & 0x803fffff;
            }
            composer.endDefaults();
            // The arguments are reordered for CloudCardBody, with modifier second and onClick
            // third, and the flag expression shifts the caller's bits to match. The label text
            // style, CloudCardDefaults.minHeight and cardBorder come from shared defaults rather
            // than from parameters.
            CloudCardBody(selected, modifier, onClick, enabled, label, TextStyles.textStyleFor(CloudCardTokens.labelTextStyleToken, composer), shape, colors, elevation, border, CloudCardDefaults.minHeight, cardBorder, composer, bodyFlags >> 3 & 0x1c00 | (bodyFlags & 0xe | 0xc00030 | bodyFlags << 3 & 0x380) | 0x6186000, 224256);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // A null scope means nothing can restart this call. Otherwise CloudCardLambda reruns
        // CloudCard with the current locals, including any defaults chosen above, and the original
        // changed flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new CloudCardLambda(selected, onClick, label, modifier, enabled, shape, colors, elevation, border, changed);
        }
    }

    /**
     * Each parameter whose bits in the caller's flags are zero is compared with its previous value
     * and marked 4 if changed or 2 if not. The first ten arguments fill dirty, and colors through
     * the last argument fill dirty1.
     */
    public static final void CloudCardBody(final boolean selected, final Modifier modifier, final ValueProvider onClick, final boolean enabled, final ComposableContent2 label, final TextStyle labelTextStyle, final Shape shape, final CloudCardColors colors, final Insets6 elevation, final BorderSpec border, final float minHeight, final PaddingValues padding, UiComposer composer, final int changed, final int changed1) {
        composer.startRestartGroup(402951308);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(label) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(labelTextStyle) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changed(shape) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(colors) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.changed(elevation) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.changed(border) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.changed(minHeight) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composer.changed(padding) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= composer.changed((Object) null) ? 131072 : 65536;
        }
        // Skips only when both flag words match their fixed unchanged patterns and the composer
        // allows skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(2072749057);
            // DefaultLayoutSpec.DEFAULT marks an empty remembered slot. The EventChannelHolder is
            // created once and kept, so Surface and the collect effect see the same interaction
            // source across recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object sentinelValue = DefaultLayoutSpec.DEFAULT;
            if (rememberedValue == sentinelValue) {
                rememberedValue = new EventChannelHolder();
                composer.updateRememberedValue(rememberedValue);
            }
            EventChannelHolder interactionSource = (EventChannelHolder) rememberedValue;
            composer.endReplaceableGroup(false);
            Modifier clickable = InteractionModifiers.clickable(modifier, false, DefaultCallbacks.EMPTY);
            // Container color depends on the enabled and selected state.
            long containerColor = !enabled
                    ? (selected ? colors.disabledSelectedContainerColor : colors.disabledContainerColor)
                    : (!selected ? colors.containerColor : colors.selectedContainerColor);
            composer.startReplaceableGroup(2072762384);
            AnimationHandle animationHandle;
            // With no elevation spec no animation is set up, and Surface receives 0 as its
            // elevation.
            if (elevation == null) {
                animationHandle = null;
            } else {
                int elevationFlags = dirty >> 9 & 0xe | dirty1 << 3 & 0x380;
                // Remembered slots are matched by the order of these reads, so the list, the
                // state, the effects and the animation must be read in the same sequence on every
                // pass.
                Object rememberedList = composer.rememberedValue();
                if (rememberedList == sentinelValue) {
                    rememberedList = new SnapshotStateList();
                    composer.updateRememberedValue(rememberedList);
                }
                SnapshotStateList interactions = (SnapshotStateList) rememberedList;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == sentinelValue) {
                    rememberedState = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(rememberedState);
                }
                MutableState lastInteractionState = (MutableState) rememberedState;
                // The collect effect is rebuilt from the interaction source and the interactions
                // list whenever the source changes. launchedEffect is keyed on the source, so a
                // new source restarts it.
                boolean sourceChanged = composer.changed(interactionSource);
                Object collectEffect = composer.rememberedValue();
                if (sourceChanged || collectEffect == sentinelValue) {
                    collectEffect = new InteractionCollectEffect(interactionSource, interactions, null);
                    composer.updateRememberedValue(collectEffect);
                }
                CompositionEffects.launchedEffect(interactionSource, composer, (ComposeContentAction) collectEffect);
                // Only the newest interaction counts: if interactions ends with a hover recorded
                // after a press, the hovered elevation is chosen. An empty list yields null and
                // falls through to defaultElevation.
                UserInteraction interaction = (UserInteraction) CollectionUtils.lastOrNull(interactions);
                float target;
                // Disabled overrides any interaction. After that, pressed, hovered, focused and
                // dragged are tested by type, and anything else uses defaultElevation.
                if (!enabled) {
                    target = elevation.disabledElevation;
                } else if (interaction instanceof PressSignal) {
                    target = elevation.pressedElevation;
                } else if (interaction instanceof HoverSignal) {
                    target = elevation.hoveredElevation;
                } else if (interaction instanceof FocusSignal) {
                    target = elevation.focusedElevation;
                } else if (interaction instanceof DragSignal) {
                    target = elevation.draggedElevation;
                } else {
                    target = elevation.defaultElevation;
                }
                Object rememberedAnimation = composer.rememberedValue();
                // The animated value starts at the first target computed and is then kept, so
                // later targets reach it only through the effect below.
                if (rememberedAnimation == sentinelValue) {
                    rememberedAnimation = new AnimatedValue(DpMath.box(target), ImageUtils.dpConverter, null, 12);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                AnimatedValue animatedValue = (AnimatedValue) rememberedAnimation;
                // The effect is keyed on the boxed target, so a new target elevation restarts it.
                // For example, moving from default to pressed launches a fresh run toward
                // pressedElevation.
                Dp targetKey = DpMath.box(target);
                // The effect object is rebuilt when the animated value, the target or the
                // interaction changes, or when enabled changes as the flag bits decide. Every
                // rebuilt effect receives the same lastInteractionState.
                boolean animationChanged = composer.changedInstance(animatedValue) | composer.changed(target) | ((elevationFlags & 0xe ^ 6) > 4 && composer.changed(enabled) || (elevationFlags & 6) == 4) | composer.changedInstance(interaction);
                Object animationEffect = composer.rememberedValue();
                if (animationChanged || animationEffect == sentinelValue) {
                    animationEffect = new ElevationAnimationEffect(animatedValue, target, enabled, interaction, lastInteractionState, null);
                    composer.updateRememberedValue(animationEffect);
                }
                CompositionEffects.launchedEffect(targetKey, composer, (ComposeContentAction) animationEffect);
                animationHandle = animatedValue.handle;
            }
            composer.endReplaceableGroup(false);
            // The elevation reads the animated Dp state, so each animation step recomposes with
            // the new value. The card content is a retained handle around CloudBodyLambda, which
            // carries the colors, label, text style, minimum height and padding.
            CardSurfaces.Surface(selected, onClick, clickable, enabled, shape, containerColor, 0L, animationHandle != null ? ((Dp) animationHandle.valueState.getValue()).getValue() : 0, border, interactionSource, CommonUtilsKt.rememberRetainedHandle(-577614814, new CloudBodyLambda(colors, enabled, selected, label, labelTextStyle, minHeight, padding), composer), composer, dirty & 0xe | dirty >> 3 & 0x70 | dirty & 0x1c00 | dirty >> 15 & 0xe000 | dirty1 << 21 & 0x70000000, 192);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CloudCardBodyLambda(selected, modifier, onClick, enabled, label, labelTextStyle, shape, colors, elevation, border, minHeight, padding, changed, changed1);
        }
    }

    /**
     * Provides labelColor as the content color and labelTextStyle as the text style to a
     * LabelSlotLambda. That slot also receives the minimum height, the padding, both icon colors
     * and the label.
     */
    public static final void CloudBanner(final ComposableContent2 label, final TextStyle labelTextStyle, final long labelColor, final long leadingIconColor, final long trailingIconColor, final float minHeight, final PaddingValues paddingValues, UiComposer composer, final int changed) {
        composer.startRestartGroup(-782878228);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(labelTextStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(labelColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(null) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(leadingIconColor) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changed(trailingIconColor) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changed(minHeight) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changed(paddingValues) ? 536870912 : 268435456;
        }
        // Skips when the masked flags match the fixed unchanged pattern and the composer allows
        // skipping.
        if ((306783379 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionEffects.ProvideCompositionLocals(new ProvidedValue[]{ColorLocals.ContentColorLocal.provides(ColorValue.box(labelColor)), BodySized.TextStyleLocal.provides(labelTextStyle)}, CommonUtilsKt.rememberRetainedHandle(1748799148, new LabelSlotLambda(minHeight, paddingValues, leadingIconColor, label, trailingIconColor), composer), composer, 56);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is a PlayerLambda holding the same arguments and changed flags.
            endRestartGroup.block = new PlayerLambda(label, labelTextStyle, labelColor, leadingIconColor, trailingIconColor, minHeight, paddingValues, changed);
        }
    }
}
