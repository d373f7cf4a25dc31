/*
 * Two composable entry points built on UiComposer. Each one packs per-parameter change bits into i
 * and default-use bits into i2. It skips its body when the masked change bits match and
 * composer.ag() holds; otherwise it fills in defaulted parameters and emits content. Finally it
 * stores a restart object holding the resolved arguments. ShowSidePanel keeps a remembered ph0
 * pair of states, so the panel stays composed while either state is true. ShowNoticeBar resolves a
 * colour set cached on the colour scheme and hands everything to Uc0.b.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PanelUi {
  public static final tq0 defaultDimens = new tq0(14);

  public static final void ShowSidePanel(
      boolean isVisible,
      AR onDismiss,
      Modifier modifier,
      long offset,
      IH0 sliderState,
      tq0 windowFlagSet,
      XM0 outlineFactory,
      long color,
      float elevation,
      float shadowElevation,
      ComposableContent2 content,
      UiComposer composer,
      int i,
      int i2) {
    Modifier modifier2;
    IH0 sliderState2;
    tq0 windowFlagSet2;
    XM0 outlineFactory2;
    composer.H(1431928300);
    // Each parameter gets its own bit group in i3: 4 or 2 for isVisible, 32 or 16 for onDismiss
    // and 256 or 128 for modifier, chosen by what the composer query returns. onDismiss and
    // modifier are queried only when their bits in i are zero. Bit 4 of i2 marks modifier as
    // defaulted and bit 128 marks color.
    int i3 = (composer.h(isVisible) ? 4 : 2) | i;
    if ((i & 48) == 0) {
      i3 |= composer.i(onDismiss) ? 32 : 16;
    }
    int defaultModifier = i2 & 4;
    if (defaultModifier != 0) {
      i3 |= 384;
      modifier2 = modifier;
    } else {
      modifier2 = modifier;
      if ((i & 384) == 0) {
        i3 |= composer.g(modifier2) ? 256 : 128;
      }
    }
    int i4 = i3 | 732160;
    int i5 = i2 & 128;
    int i6 = 4194304;
    if (i5 == 0) {
      if (composer.f(color)) {
        i6 = 8388608;
      }
    }
    int i7 = i4 | i6 | 905969664;
    if ((i7 & 306783379) == 306783378 && composer.ag()) {
      composer.A();
      outlineFactory2 = outlineFactory;
      sliderState2 = sliderState;
      windowFlagSet2 = windowFlagSet;
    } else {
      composer.C();
      int i8;
      // When bit 1 of i is set and composer.ad() is false, the passed parameters are kept as
      // given; otherwise the defaults below are applied.
      if ((i & 1) != 0 && !composer.ad()) {
        composer.A();
        i8 = i7 & ~3727360;
        if ((i2 & 128) != 0) {
          i8 = i7 & -33087489;
        }
        outlineFactory2 = outlineFactory;
        sliderState2 = sliderState;
        windowFlagSet2 = windowFlagSet;
      } else {
        // Only modifier and color follow their i2 bits. This branch replaces offset, sliderState,
        // outlineFactory, elevation, shadowElevation and windowFlagSet whatever the caller passed.
        modifier2 = defaultModifier != 0 ? Modifier.Companion : modifier2;
        float f6 = 0;
        // Packs two zero floats into a single long offset
        offset = (long) Float.floatToRawIntBits(f6) << 32 | Float.floatToRawIntBits(f6) & 0xffffffffL;
        sliderState2 = I4.az(composer);
        float f7 = Pc0.a;
        outlineFactory2 = bN0.a(Xc0.b, composer);
        i8 = i7 & ~3727360;
        if ((i2 & 128) != 0) {
          color = ds.c(37, composer);
          i8 = i7 & -33087489;
        }
        elevation = Pc0.a;
        shadowElevation = Pc0.b;
        windowFlagSet2 = defaultDimens;
      }
      composer.s();
      Object objAs = composer.as();
      // When composer.as() returns Composer.Companion.getEmpty(), a ph0 starting at FALSE is created and stored with
      // composer.Q. Otherwise the returned object is used as is.
      Object sentinelValue = Composer.Companion.getEmpty();
      if (objAs == sentinelValue) {
        objAs = new ph0(Boolean.FALSE);
        composer.Q(objAs);
      }
      ph0 dualState = (ph0) objAs;
      Boolean visible = isVisible;
      // isVisible is written into the g state on every composition. The panel body runs while f or
      // g is true, so it can stay composed after isVisible turns false for as long as f stays
      // true.
      dualState.g.setValue(visible);
      if ((Boolean) dualState.f.getValue() || (Boolean) dualState.g.getValue()) {
        Object objAs2 = composer.as();
        if (objAs2 == sentinelValue) {
          // The i01 state starts at i01.b and is remembered across compositions. It is handed both
          // to the M8 inside LI and to the r9 content.
          long initial = i01.b;
          objAs2 = SnapshotStateKt.mutableStateOf(new i01(initial), SnapshotStateKt.structuralEqualityPolicy());
          composer.Q(objAs2);
        }
        MutableState mutableState = (MutableState) objAs2;
        oG density = (oG) composer.k(hw.h);
        boolean zG = composer.g(density);
        Object objAs3 = composer.as();
        // LI is rebuilt only when composer.g(density) reports true or nothing has been remembered
        // yet. A new density therefore yields a new LI, while a changed offset alone keeps the old
        // one.
        if (zG || objAs3 == sentinelValue) {
          objAs3 = new LI(offset, density, new M8(mutableState, 1));
          composer.Q(objAs3);
        }
        V9.a(
            (LI) objAs3,
            onDismiss,
            windowFlagSet2,
            Mo.as(
                2126968933,
                new r9(modifier2, dualState, mutableState, sliderState2, outlineFactory2, color, elevation, shadowElevation, content),
                composer),
            composer,
            i8 & 112 | 3456,
            0);
      }
    }
    // Whether or not the body ran, the restart scope, if there is one, receives an s9 built from
    // the resolved arguments and the original i and i2, so a later restart repeats the call with
    // these values.
    RestartScope xb0V = composer.v();
    if (xb0V != null) {
      xb0V.d =
          new s9(
              isVisible,
              onDismiss,
              modifier2,
              offset,
              sliderState2,
              windowFlagSet2,
              outlineFactory2,
              color,
              elevation,
              shadowElevation,
              content,
              i,
              i2);
    }
  }

  public static final void ShowNoticeBar(
      FR fr,
      AR onDismiss,
      Modifier modifier,
      ComposableContent2 startContent,
      ComposableContent2 endContent,
      boolean z,
      Qc0 qc0,
      PaddingValues dm0,
      UiComposer composer,
      int i,
      int i2) {
    int i3;
    Qc0 qc02;
    PaddingValues dm02;
    composer.H(1826340448);
    // Change bits follow the ShowSidePanel scheme: 16/32 for onDismiss, 128/256 for modifier,
    // 1024/2048 for startContent, 8192/16384 for endContent and 65536/131072 for z. Bits 4, 8, 16
    // and 32 of i2 mark those same parameters, from modifier on, as defaulted.
    if ((i & 48) == 0) {
      i3 = (composer.i(onDismiss) ? 32 : 16) | i;
    } else {
      i3 = i;
    }
    int defaultModifier = i2 & 4;
    Modifier modifier2;
    if (defaultModifier != 0) {
      i3 |= 384;
      modifier2 = modifier;
    } else if ((i & 384) == 0) {
      modifier2 = modifier;
      i3 |= composer.g(modifier) ? 256 : 128;
    } else {
      modifier2 = modifier;
    }
    int defaultStart = i2 & 8;
    ComposableContent2 startContent2;
    if (defaultStart != 0) {
      i3 |= 3072;
      startContent2 = startContent;
    } else if ((i & 3072) == 0) {
      startContent2 = startContent;
      i3 |= composer.i(startContent) ? 2048 : 1024;
    } else {
      startContent2 = startContent;
    }
    int defaultEnd = i2 & 16;
    ComposableContent2 endContent2;
    if (defaultEnd != 0) {
      i3 |= 24576;
      endContent2 = endContent;
    } else if ((i & 24576) == 0) {
      endContent2 = endContent;
      i3 |= composer.i(endContent) ? 16384 : 8192;
    } else {
      endContent2 = endContent;
    }
    int defaultFlag = i2 & 32;
    int i4;
    if (defaultFlag != 0) {
      i4 = i3 | 196608;
    } else {
      i4 = i3 | (composer.h(z) ? 131072 : 65536);
    }
    int i6 = i4 | 113770496;
    if ((i6 & 38347923) == 38347922 && composer.ag()) {
      composer.A();
      qc02 = qc0;
      dm02 = dm0;
    } else {
      composer.C();
      int i7;
      if ((i & 1) != 0 && !composer.ad()) {
        composer.A();
        i7 = i6 & ~3670016;
        dm02 = dm0;
        qc02 = qc0;
      } else {
        // The defaults are Modifier.Companion for modifier, null for either content slot and true
        // for z. qc0 and dm0 are replaced here whatever the caller passed.
        modifier2 = defaultModifier != 0 ? Modifier.Companion : modifier2;
        ComposableContent2 endContent3 = null;
        if (defaultStart != 0) {
          startContent2 = null;
        }
        if (defaultEnd == 0) {
          endContent3 = endContent2;
        }
        if (defaultFlag != 0) {
          z = true;
        }
        float f = Pc0.a;
        cs colorScheme = (cs) composer.k(ds.a);
        qc02 = colorScheme.aq;
        // The Qc0 is built once per colour scheme from six scheme colours, three of them passed
        // through Ur.b with I50.a, I50.b and I50.c. It is stored in colorScheme.aq so later calls
        // reuse it.
        if (qc02 == null) {
          long c1 = ds.b(colorScheme, I50.i);
          long c2 = ds.b(colorScheme, I50.j);
          long c3 = ds.b(colorScheme, I50.k);
          long c4 = ds.b(colorScheme, I50.f);
          long c5 = Ur.b(I50.a, c4);
          long c6 = ds.b(colorScheme, I50.g);
          long c7 = Ur.b(I50.b, c6);
          long c8 = ds.b(colorScheme, I50.h);
          long c9 = Ur.b(I50.c, c8);
          qc02 = new Qc0(c1, c2, c3, c5, c7, c9);
          colorScheme.aq = qc02;
        }
        i7 = i6 & ~3670016;
        dm02 = Pc0.c;
        endContent2 = endContent3;
      }
      composer.s();
      Uc0.b(
          fr,
          onDismiss,
          modifier2,
          startContent2,
          endContent2,
          z,
          qc02,
          dm02,
          composer,
          i7 & 268435454);
    }
    RestartScope xb0V = composer.v();
    if (xb0V != null) {
      xb0V.d =
          new t9(
              fr,
              onDismiss,
              modifier2,
              startContent2,
              endContent2,
              z,
              qc02,
              dm02,
              i,
              i2);
    }
  }
}
