/*
 * Compiled Compose icon functions. TintedVectorIcon fills in omitted arguments, turns the
 * ImageVector into a VectorPainter, and calls VectorIcon. VectorIcon draws the painter through a
 * paint modifier with an optional tint filter and an accessibility description. Both functions
 * keep the changed-bit protocol: each parameter has a bit slot in changedFlags and dirty, and when
 * every slot reads "same" and the composer allows skipping, the body is skipped. Both then
 * register a restart lambda holding their arguments.
 */
package app.core;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Composer;

public abstract class VectorIconKt {
	public static final Modifier defaultIconModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, 24.0f); // material3's icon size token (24 dp)

	public static final void VectorIcon(VectorPainter vectorPainter, String description, Modifier override, long tint, UiComposer composer, int changedFlags) {
		composer.H(-2142239481);
		int dirty;
		// Slots are 0x6 for vectorPainter, 0x30 for description, 0x180 for override and 0xC00 for
		// tint. If the caller left a slot at 0, the composer is asked whether the value changed,
		// giving 4/32/256/2048 for changed or 2/16/128/1024 for same.
		if((changedFlags & 0x6) == 0x0) {
			dirty = (composer.i(vectorPainter) ? 4 : 2) | changedFlags;
		}
		else {
			dirty = changedFlags;
		}
		if((changedFlags & 0x30) == 0x0) {
			dirty |= (composer.g(description) ? 32 : 16);
		}
		if((changedFlags & 0x180) == 0x0) {
			dirty |= (composer.g(override) ? 256 : 128);
		}
		if((changedFlags & 0xC00) == 0x0) {
			dirty |= (composer.f(tint) ? 2048 : 1024);
		}
		// 0x492 is the "same" value of all four slots with bit 0 clear. Matching it under the
		// 0x493 mask means nothing changed, so when composer.ag() agrees, only composer.A() runs.
		if((dirty & 0x493) == 0x492 && composer.ag()) {
			composer.A();
		}
		else {
			composer.C();
			if((changedFlags & 0x1) != 0x0 && !composer.ad()) {
				composer.A();
			}
			composer.s();
			int i2 = 1;
			// tintChanged is set when the tint slot reads changed, or when it is left for the
			// composer and the composer reports a change. Otherwise the remembered filter is
			// reused.
			int tintChanged = (dirty & 0x1C00 ^ 0xC00) > 2048 && composer.f(tint) || (dirty & 0xC00) == 2048 ? 1 : 0;
			Object as = composer.as();
			Object default1 = Composer.Companion.getEmpty();
			if(tintChanged != 0 || as == default1) {
				as = Ur.c(tint, Ur.k) ? null : ColorValue.tint(tint);
				composer.Q(as);
			}
			ColorFilter tintedColorFilter = (ColorFilter)as;
			composer.G(-2144891392);
			Modifier sizeModifier = Modifier.Companion;
			Modifier semantics;
			if(description != null) {
				// The TextSemantics block is rebuilt only when the description slot reads changed
				// (0x20) or nothing is remembered yet.
				int descriptionChanged = (dirty & 0x70) != 0x20 ? 0 : i2;
				Object as2 = composer.as();
				if(descriptionChanged != 0 || as2 == default1) {
					as2 = new TextSemantics(description, 2);
					composer.Q(as2);
				}
				semantics = SemanticsModifierKt.semantics(sizeModifier, false, (BR)as2);
			}
			else {
				semantics = sizeModifier;
			}
			composer.r(false);
			// Fall back to the default icon size when the painter has no usable intrinsic size
			if(PainterSizes.intrinsicSize(vectorPainter) != 9205357640488583168L) {
				long size = PainterSizes.intrinsicSize(vectorPainter);
				// The default size applies only when both width and height are infinite; a painter
				// with one finite side keeps the bare Modifier.
				if(Float.isInfinite(Float.intBitsToFloat((int) (size >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) size))) {
					sizeModifier = defaultIconModifier;
				}
			}
			else {
				sizeModifier = defaultIconModifier;
			}
			// The caller's override comes first and the size modifier after it. The painter is
			// centred and fitted at full alpha with the tint filter, and the semantics modifier
			// goes last.
			BoxPolicies.a(PainterModifierKt.paint(override.then(sizeModifier), vectorPainter, true, Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f, tintedColorFilter).then(semantics), composer, 0);
		}
		RestartScope scope = composer.v();
		if(scope != null) {
			// The restart lambda keeps the original changedFlags, so a recomposition reruns with
			// the same inputs.
			scope.d = new VectorIconContent(vectorPainter, description, override, tint, changedFlags);
		}
	}

	public static final void TintedVectorIcon(androidx.compose.ui.graphics.vector.ImageVector imageVector, String s, Modifier override, long tint, UiComposer composer, int changedFlags, int defaultFlags) {
		composer.H(-126890956);
		int changed;
		if((changedFlags & 0x6) == 0x0) {
			// Same slot layout as VectorIcon, with imageVector in the 0x6 slot.
			changed = (composer.g(imageVector) ? 4 : 2) | changedFlags;
		}
		else {
			changed = changedFlags;
		}
		if((changedFlags & 0x30) == 0x0) {
			changed |= (composer.g(s) ? 32 : 16);
		}
		// Bit 0x4 of defaultFlags means override was omitted, so it becomes Modifier.Companion and counts as
		// static.
		int modifierDefault = defaultFlags & 0x4;
		if(modifierDefault != 0x0) {
			changed |= 0x180;
		}
		else if((changedFlags & 0x180) == 0x0) {
			changed |= (composer.g(override) ? 256 : 128);
		}
		if((changedFlags & 0xC00) == 0x0) {
			// Bit 0x8 of defaultFlags marks tint as omitted, so its slot is set to 1024 here and
			// cleared later, once the default value is read.
			changed |= (defaultFlags & 0x8) == 0x0 && composer.f(tint) ? 2048 : 1024;
		}
		Modifier resolved;
		if((changed & 0x493) == 0x492 && composer.ag()) {
			composer.A();
			resolved = override;
		}
		else {
			composer.C();
			if((changedFlags & 0x1) != 0x0 && !composer.ad()) {
				composer.A();
				// When bit 0x1 is set and composer.ad() is false, the tint passed in is kept, but
				// an omitted tint's slot is still cleared.
				if((defaultFlags & 0x8) != 0x0) {
					changed &= ~0x1C00;
				}
			}
			else {
				if(modifierDefault != 0) {
					override = Modifier.Companion;
				}
				if((defaultFlags & 0x8) != 0x0) {
					// An omitted tint is read from LocalContentColor, and its slot is cleared so
					// VectorIcon checks the value itself.
					tint = ColorValue.unbox(composer.k(ContentColorKt.getLocalContentColor()));
					changed &= ~0x1C00;
				}
			}
			resolved = override;
			composer.s();
			// The description, override and tint slots pass through unchanged, the painter's slot
			// is the constant 8, and only the low four bits of imageVector's slot go to
			// rememberVectorPainter.
			VectorIcon(VectorPainterKt.rememberVectorPainter(imageVector, composer, changed & 0xe), s, resolved, tint, composer, changed & 0x70 | 8 | changed & 0x380 | changed & 0x1C00);
		}
		RestartScope scope = composer.v();
		if(scope != null) {
			// The restart lambda captures the resolved modifier together with the original flags,
			// so the defaults are applied again on restart.
			scope.d = new TintedVectorIconRestart(imageVector, s, resolved, tint, changedFlags, defaultFlags);
		}
	}
}
