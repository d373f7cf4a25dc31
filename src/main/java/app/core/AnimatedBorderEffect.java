/*
 * Builds a per-composition indication callback that draws a border from an enabled flag, a stroke
 * width and a color held in state. create runs inside Compose. It resolves the color: the state's
 * value, or a value taken from the AnimationSpec2 read from AnimationLocals.SPEC when the state
 * holds ColorValue.UNSPECIFIED. It then wraps color and spec in updated states, remembers one
 * ConfigHandler per handler, factory and nearest ViewGroup, and launches a LaunchJob effect tied
 * to that handler. Value-based equals and hashCode let recompositions treat equal factories as
 * unchanged.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatedBorderEffect implements IndicationFactory {
    public final boolean isEnabled;
    public final float strokeWidth;
    public final MutableState colorState;

    public AnimatedBorderEffect(boolean isEnabled, float strokeWidth, MutableState colorState) {
        this.isEnabled = isEnabled;
        this.strokeWidth = strokeWidth;
        this.colorState = colorState;
    }

    @Override
    public final Callback2 create(EventChannelHolder handler, UiComposer composer) {
        composer.startReplaceableGroup(988743187);
        AnimationSpec2 animationSpec = (AnimationSpec2) composer.consume(AnimationLocals.SPEC);
        MutableState colorState = this.colorState;
        long color;
        // Both branches open and close a replaceable group, so the slot table keeps the same shape
        // whichever branch runs.
        if (ColorValue.unbox(colorState.getValue()) != ColorValue.UNSPECIFIED) {
            composer.startReplaceableGroup(-303571590);
            composer.end(false);
            color = ColorValue.unbox(colorState.getValue());
        } else {
            composer.startReplaceableGroup(-303521246);
            color = animationSpec.getDurationMillis(composer);
            composer.end(false);
        }
        // rememberUpdated keeps one state object across recompositions and only swaps its value,
        // so the remembered ConfigHandler below sees new colors and specs without being rebuilt.
        MutableState colorValueState = StateHelpers.rememberUpdated(ColorValue.box(color), composer);
        MutableState specState = StateHelpers.rememberUpdated(animationSpec.createSpec(composer), composer);
        composer.startReplaceableGroup(331259447);
        ViewGroup viewGroup = ViewGroups.findNearestViewGroup((View) composer.consume(AndroidCompositionLocals.LocalView));
        // The non-short-circuit | makes every changed call run, so each key is recorded. The
        // ConfigHandler is rebuilt when the interaction handler, this factory (compared through
        // equals below) or the host ViewGroup changes, or on first composition, when the slot
        // still holds the empty marker.
        boolean changed = composer.changed(handler) | composer.changed(this) | composer.changed(viewGroup);
        Object rememberedValue = composer.rememberedValue();
        Object empty = DefaultLayoutSpec.DEFAULT;
        if (changed || rememberedValue == empty) {
            ConfigHandler configHandler = new ConfigHandler(this.isEnabled, this.strokeWidth, colorValueState, specState, viewGroup);
            composer.updateRememberedValue(configHandler);
            rememberedValue = configHandler;
        }
        ConfigHandler configHandler = (ConfigHandler) rememberedValue;
        composer.end(false);
        // The job is re-created when the handler or the ConfigHandler instance changes, and
        // launchedEffect is keyed on the same pair, so a new handler restarts the effect.
        boolean handlerChanged = composer.changed(handler) | composer.changedInstance(configHandler);
        Object effectValue = composer.rememberedValue();
        if (handlerChanged || effectValue == empty) {
            effectValue = new LaunchJob(handler, configHandler, null);
            composer.updateRememberedValue(effectValue);
        }
        EffectHelpers.launchedEffect(configHandler, handler, (ComposeContentAction) effectValue, composer);
        composer.end(false);
        return configHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AnimatedBorderEffect) && this.isEnabled == ((AnimatedBorderEffect) obj).isEnabled && DpUtils.equalsValue(this.strokeWidth, ((AnimatedBorderEffect) obj).strokeWidth) && this.colorState.equals(((AnimatedBorderEffect) obj).colorState);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.colorState.hashCode() + FloatHashUtils.combineHash(this.strokeWidth, Boolean.hashCode(this.isEnabled) * 31, 31);
    }
}
