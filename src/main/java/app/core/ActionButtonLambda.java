/*
 * Dispatches on an int variant to one of thirty small callbacks, all behind BodyContent's
 * three-argument invoke. Variants 0 to 2 take an error cause, an OkHttp Response and a coroutine
 * context, and they only close the response. The other variants are composable bodies. Each takes
 * a receiver scope, a raw composer argument and an int of flags. Each either lets composer.A() run
 * in place of its content, or emits an optional icon and Kind.a call followed by a label through
 * AppButton.b; variant 20 emits a Coroutines.noticeRow instead. The only state an instance has is
 * its final variant, so the VARIANT_ constants can be shared freely.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;
import kotlin.coroutines.CoroutineContext;
import okhttp3.Response;
import kotlin.Unit;

/**
 * Callers must pick a variant whose first-argument type matches. Variants 0 to 2 expect a
 * Throwable, 20 and 21 a LazyItemScope, and every other variant a RowScope.
 */
public final class ActionButtonLambda implements BodyContent {
    /**
     * There is one shared instance for each variant from 0 to 29. VARIANT_29 has no case of its
     * own, so it runs the default branch.
     */
    public static final ActionButtonLambda VARIANT_0 = new ActionButtonLambda(0);
    public static final ActionButtonLambda VARIANT_1 = new ActionButtonLambda(1);
    public static final ActionButtonLambda VARIANT_2 = new ActionButtonLambda(2);
    public static final ActionButtonLambda VARIANT_3 = new ActionButtonLambda(3);
    public static final ActionButtonLambda VARIANT_4 = new ActionButtonLambda(4);
    public static final ActionButtonLambda VARIANT_5 = new ActionButtonLambda(5);
    public static final ActionButtonLambda VARIANT_6 = new ActionButtonLambda(6);
    public static final ActionButtonLambda VARIANT_7 = new ActionButtonLambda(7);
    public static final ActionButtonLambda VARIANT_8 = new ActionButtonLambda(8);
    public static final ActionButtonLambda VARIANT_9 = new ActionButtonLambda(9);
    public static final ActionButtonLambda VARIANT_10 = new ActionButtonLambda(10);
    public static final ActionButtonLambda VARIANT_11 = new ActionButtonLambda(11);
    public static final ActionButtonLambda VARIANT_12 = new ActionButtonLambda(12);
    public static final ActionButtonLambda VARIANT_13 = new ActionButtonLambda(13);
    public static final ActionButtonLambda VARIANT_14 = new ActionButtonLambda(14);
    public static final ActionButtonLambda VARIANT_15 = new ActionButtonLambda(15);
    public static final ActionButtonLambda VARIANT_16 = new ActionButtonLambda(16);
    public static final ActionButtonLambda VARIANT_17 = new ActionButtonLambda(17);
    public static final ActionButtonLambda VARIANT_18 = new ActionButtonLambda(18);
    public static final ActionButtonLambda VARIANT_19 = new ActionButtonLambda(19);
    public static final ActionButtonLambda VARIANT_20 = new ActionButtonLambda(20);
    public static final ActionButtonLambda VARIANT_21 = new ActionButtonLambda(21);
    public static final ActionButtonLambda VARIANT_22 = new ActionButtonLambda(22);
    public static final ActionButtonLambda VARIANT_23 = new ActionButtonLambda(23);
    public static final ActionButtonLambda VARIANT_24 = new ActionButtonLambda(24);
    public static final ActionButtonLambda VARIANT_25 = new ActionButtonLambda(25);
    public static final ActionButtonLambda VARIANT_26 = new ActionButtonLambda(26);
    public static final ActionButtonLambda VARIANT_27 = new ActionButtonLambda(27);
    public static final ActionButtonLambda VARIANT_28 = new ActionButtonLambda(28);
    public static final ActionButtonLambda VARIANT_29 = new ActionButtonLambda(29);
    /**
     * Fixed at construction. Values 0 to 28 select their own case; any other value, including 29,
     * a negative number or a larger number, runs the default branch.
     */
    public final int variant;

    /**
     * Accepts any int without checking, so new ActionButtonLambda(99) behaves exactly like
     * VARIANT_29.
     */
    public ActionButtonLambda(int i) {
        this.variant = i;
    }

    /**
     * Every branch returns Unit.INSTANCE. Arguments of the wrong type fail with ClassCastException at the
     * cast, before any other work is done.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case reads its three arguments on its own and shares no local state with another
        // case, so one branch can be changed without touching the rest.
        switch (this.variant) {
            // Variants 0, 1 and 2 are identical. All three arguments are checked, but only the
            // Response is used.
            case 0:
                Throwable cause = (Throwable) obj;
                Response value = (Response) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // The checks run in the order cause, value, context, and all three come before
                // close.
                ProfileInstallerUtils.checkNotNullParameter(cause, "<unused var>");
                ProfileInstallerUtils.checkNotNullParameter(value, "value");
                ProfileInstallerUtils.checkNotNullParameter(context, "<unused var>");
                // Closing the Response releases its body. The cause and the context play no part
                // beyond the checks above.
                value.close();
                return Unit.INSTANCE;
            case 1:
                Throwable cause2 = (Throwable) obj;
                Response value2 = (Response) obj2;
                CoroutineContext context2 = (CoroutineContext) obj3;
                ProfileInstallerUtils.checkNotNullParameter(cause2, "<unused var>");
                ProfileInstallerUtils.checkNotNullParameter(value2, "value");
                ProfileInstallerUtils.checkNotNullParameter(context2, "<unused var>");
                value2.close();
                return Unit.INSTANCE;
            case 2:
                Throwable cause3 = (Throwable) obj;
                Response value3 = (Response) obj2;
                CoroutineContext context3 = (CoroutineContext) obj3;
                ProfileInstallerUtils.checkNotNullParameter(cause3, "<unused var>");
                ProfileInstallerUtils.checkNotNullParameter(value3, "value");
                ProfileInstallerUtils.checkNotNullParameter(context3, "<unused var>");
                value3.close();
                return Unit.INSTANCE;
            // From here on most variants follow one template. obj is the receiver, obj2 is turned
            // into a UiComposer, and obj3 must be a Number whose int value is the flags word.
            case 3:
                RowScope buttonScope = (RowScope) obj;
                // Every composable branch gets its composer through UiComposer.of rather than by a
                // direct cast.
                UiComposer composer = UiComposer.of(obj2);
                // A third argument that is not a Number fails here. Integer, Long and other Number
                // types are all accepted because only intValue() is read.
                int flags = ((Number) obj3).intValue();
                // Only the receiver is checked; the composer and the flags are not.
                ProfileInstallerUtils.checkNotNullParameter(buttonScope, "$this$Button");
                // flags & 17 keeps bits 0 and 4. The test passes only when bit 4 is set and bit 0
                // is clear: flags 16 or 48 give 16, while 17, 1 or 0 give 17, 1 or 0 and go
                // straight to the else branch. Only when the test passes is composer.ag()
                // consulted, and composer.A() runs in place of the content only if ag() also
                // returns true.
                if ((flags & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The label goes in with the composer, the int 6 and the mask 131070, which
                    // has bits 1 to 16 set and bit 0 clear. The remaining arguments stay null, 0,
                    // 0L or false.
                    AppButton.b("\u8fd4\u56de\u8bbe\u7f6e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variants 4 and 10 are identical. They compose the icon from
            // ProfileInstallerUtils.getFilledRefresh(), then Kind.a, then the label, in that order
            // within the receiver's row.
            case 4:
                RowScope textButtonScope = (RowScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int flags2 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope, "$this$TextButton");
                if ((flags2 & 17) == 16 && composer2.ag()) {
                    composer2.A();
                } else {
                    ImageVector icon = ProfileInstallerUtils.getFilledRefresh();
                    Modifier identityModifier = Modifier.Companion;
                    // The icon and the Kind.a call each start from Modifier.Companion, the empty
                    // modifier, so neither carries the other's modifiers. Every icon branch passes
                    // b.n(…, 18) and the ints 432 and 8 to TintedVectorIcon.
                    TintedVectorIcon.TintedVectorIcon(icon, null, androidx.compose.foundation.layout.b.n(identityModifier, 18), 0L, composer2, 432, 8);
                    // The b.r value varies between icon branches: 6 here and in variants 10 and
                    // 18, 8 in variant 11, and 7 in variant 16.
                    Kind.a(composer2, androidx.compose.foundation.layout.b.r(identityModifier, 6));
                    AppButton.b("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variants 5, 6, 7, 14, 15, 24 and 25 all pass the same label string. Variants 5, 6,
            // 7, 24 and 25 are identical; 14 and 15 differ only in checking the receiver under the
            // name $this$OutlinedButton.
            case 5:
                RowScope buttonScope2 = (RowScope) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int flags3 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((flags3 & 17) == 16 && composer3.ag()) {
                    composer3.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Same as variant 5.
            case 6:
                RowScope buttonScope3 = (RowScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int flags4 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope3, "$this$Button");
                if ((flags4 & 17) == 16 && composer4.ag()) {
                    composer4.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Same as variant 5.
            case 7:
                RowScope buttonScope4 = (RowScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int flags5 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope4, "$this$Button");
                if ((flags5 & 17) == 16 && composer5.ag()) {
                    composer5.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // A label-only branch whose string no other variant uses.
            case 8:
                RowScope buttonScope5 = (RowScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int flags6 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope5, "$this$Button");
                if ((flags6 & 17) == 16 && composer6.ag()) {
                    composer6.A();
                } else {
                    AppButton.b("\u89e3\u7ed1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // A label-only branch with the same numbers as variant 3 and its own string.
            case 9:
                RowScope buttonScope6 = (RowScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int flags7 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope6, "$this$Button");
                if ((flags7 & 17) == 16 && composer7.ag()) {
                    composer7.A();
                } else {
                    AppButton.b("\u9000\u51fa", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Identical to variant 4, including the b.r value of 6.
            case 10:
                RowScope textButtonScope2 = (RowScope) obj;
                UiComposer composer8 = UiComposer.of(obj2);
                int flags8 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope2, "$this$TextButton");
                if ((flags8 & 17) == 16 && composer8.ag()) {
                    composer8.A();
                } else {
                    ImageVector icon2 = ProfileInstallerUtils.getFilledRefresh();
                    Modifier identityModifier2 = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(icon2, null, androidx.compose.foundation.layout.b.n(identityModifier2, 18), 0L, composer8, 432, 8);
                    Kind.a(composer8, androidx.compose.foundation.layout.b.r(identityModifier2, 6));
                    AppButton.b("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Uses the icon from ComposeHelpers.deleteForeverIcon() and the largest b.r value, 8,
            // before its label.
            case 11:
                RowScope buttonScope7 = (RowScope) obj;
                UiComposer composer9 = UiComposer.of(obj2);
                int flags9 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope7, "$this$Button");
                if ((flags9 & 17) == 16 && composer9.ag()) {
                    composer9.A();
                } else {
                    ImageVector icon3 = ComposeHelpers.deleteForeverIcon();
                    Modifier identityModifier3 = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(icon3, null, androidx.compose.foundation.layout.b.n(identityModifier3, 18), 0L, composer9, 432, 8);
                    Kind.a(composer9, androidx.compose.foundation.layout.b.r(identityModifier3, 8));
                    AppButton.b("\u6ce8\u9500\u8d26\u6237", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // A label-only branch; only the string differs from variant 3.
            case 12:
                RowScope buttonScope8 = (RowScope) obj;
                UiComposer composer10 = UiComposer.of(obj2);
                int flags10 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope8, "$this$Button");
                if ((flags10 & 17) == 16 && composer10.ag()) {
                    composer10.A();
                } else {
                    AppButton.b("\u9000\u51fa\u5176\u4ed6\u8bbe\u5907", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // A plain label branch with the same 6 and 131070 as variant 3.
            case 13:
                RowScope buttonScope9 = (RowScope) obj;
                UiComposer composer11 = UiComposer.of(obj2);
                int flags11 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope9, "$this$Button");
                if ((flags11 & 17) == 16 && composer11.ag()) {
                    composer11.A();
                } else {
                    AppButton.b("\u5b8c\u6210", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // The receiver is checked as $this$OutlinedButton, but the drawing call matches
            // variant 5's.
            case 14:
                RowScope outlinedButtonScope = (RowScope) obj;
                UiComposer composer12 = UiComposer.of(obj2);
                int flags12 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
                if ((flags12 & 17) == 16 && composer12.ag()) {
                    composer12.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                RowScope outlinedButtonScope2 = (RowScope) obj;
                UiComposer composer13 = UiComposer.of(obj2);
                int flags13 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(outlinedButtonScope2, "$this$OutlinedButton");
                if ((flags13 & 17) == 16 && composer13.ag()) {
                    composer13.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // The only icon branch that takes its icon from aE0.n(). It uses a b.r value of 7,
            // then its label.
            case 16:
                RowScope buttonScope10 = (RowScope) obj;
                UiComposer composer14 = UiComposer.of(obj2);
                int flags14 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope10, "$this$Button");
                if ((flags14 & 17) == 16 && composer14.ag()) {
                    composer14.A();
                } else {
                    ImageVector icon4 = aE0.n();
                    Modifier identityModifier4 = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(icon4, null, androidx.compose.foundation.layout.b.n(identityModifier4, 18), 0L, composer14, 432, 8);
                    Kind.a(composer14, androidx.compose.foundation.layout.b.r(identityModifier4, 7));
                    AppButton.b("\u53d1\u9001\u5e76\u8bca\u65ad", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variants 17 and 19 are identical: an OutlinedButton receiver name and one shared
            // label string.
            case 17:
                RowScope outlinedButtonScope3 = (RowScope) obj;
                UiComposer composer15 = UiComposer.of(obj2);
                int flags15 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(outlinedButtonScope3, "$this$OutlinedButton");
                if ((flags15 & 17) == 16 && composer15.ag()) {
                    composer15.A();
                } else {
                    AppButton.b("\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Takes its icon from SessionRenewer.ad() and uses a b.r value of 6, then a label that
            // no other branch uses.
            case 18:
                RowScope textButtonScope3 = (RowScope) obj;
                UiComposer composer16 = UiComposer.of(obj2);
                int flags16 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope3, "$this$TextButton");
                if ((flags16 & 17) == 16 && composer16.ag()) {
                    composer16.A();
                } else {
                    ImageVector icon5 = SessionRenewer.ad();
                    Modifier identityModifier5 = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(icon5, null, androidx.compose.foundation.layout.b.n(identityModifier5, 18), 0L, composer16, 432, 8);
                    Kind.a(composer16, androidx.compose.foundation.layout.b.r(identityModifier5, 6));
                    AppButton.b("\u6e05\u9664", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Same as variant 17.
            case 19:
                RowScope outlinedButtonScope4 = (RowScope) obj;
                UiComposer composer17 = UiComposer.of(obj2);
                int flags17 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(outlinedButtonScope4, "$this$OutlinedButton");
                if ((flags17 & 17) == 16 && composer17.ag()) {
                    composer17.A();
                } else {
                    AppButton.b("\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // This branch and case 21 take a j30 receiver instead of a RowScope, so
            // calling them with a button scope fails at the cast.
            case 20:
                // The receiver is checked under the name $this$item. The flags test is the same
                // one the button branches use.
                LazyItemScope item = (LazyItemScope) obj;
                UiComposer composer18 = UiComposer.of(obj2);
                int flags18 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item, "$this$item");
                if ((flags18 & 17) == 16 && composer18.ag()) {
                    composer18.A();
                } else {
                    // Nothing goes through AppButton here. The text, the flag true and the icon
                    // from Coroutines.noticeIcon() are passed to Coroutines.noticeRow, together
                    // with 54 (binary 110110) and 0.
                    Coroutines.noticeRow("Cloud \u79bb\u7ebf\u6a21\u5f0f\u4e0b\u4e0d\u80fd\u8c03\u7528\u5916\u90e8 AI \u4f9b\u5e94\u5546", true, Coroutines.noticeIcon(), composer18, 54, 0);
                }
                return Unit.INSTANCE;
            // Also a lazy-list item, but it shows its text through AppButton.b with a color and a
            // style instead of a notice row.
            case 21:
                LazyItemScope item2 = (LazyItemScope) obj;
                UiComposer composer19 = UiComposer.of(obj2);
                int flags19 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item2, "$this$item");
                if ((flags19 & 17) == 16 && composer19.ag()) {
                    composer19.A();
                } else {
                    // The color comes from Coroutines.mutedTextColor(composer). The style is field
                    // k of the Typography read through composer.consume(TypographyLocals.local).
                    // Both are read each time this branch composes. The mask 65530 differs from
                    // the usual 131070 by clearing bit 2 (value 4) and bit 16 (value 65536).
                    AppButton.b("\u672a\u627e\u5230\u53ef\u7528\u4e8e\u8bca\u65ad\u7684\u914d\u7f6e\u6216\u65e5\u5fd7", null, Coroutines.mutedTextColor(composer19), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer19.consume(TypographyLocals.local)).k, composer19, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            // A label-only branch whose string no other variant uses.
            case 22:
                RowScope buttonScope11 = (RowScope) obj;
                UiComposer composer20 = UiComposer.of(obj2);
                int flags20 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope11, "$this$Button");
                if ((flags20 & 17) == 16 && composer20.ag()) {
                    composer20.A();
                } else {
                    AppButton.b("\u9a8c\u8bc1\u6388\u6743", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Shares its label string with variants 4 and 10 but has no icon. It also passes
            // TextSizes.m(12) as the fourth argument.
            case 23:
                RowScope buttonScope12 = (RowScope) obj;
                UiComposer composer21 = UiComposer.of(obj2);
                int flags21 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope12, "$this$Button");
                if ((flags21 & 17) == 16 && composer21.ag()) {
                    composer21.A();
                } else {
                    // Because the fourth argument is set, the int argument here is 3078 (6 +
                    // 3072). The mask is 131062, which is 131070 with bit 3 (value 8) cleared.
                    AppButton.b("\u91cd\u8bd5", null, 0L, TextSizes.m(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            // Repeats variant 5 exactly.
            case 24:
                RowScope buttonScope13 = (RowScope) obj;
                UiComposer composer22 = UiComposer.of(obj2);
                int flags22 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope13, "$this$Button");
                if ((flags22 & 17) == 16 && composer22.ag()) {
                    composer22.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Repeats variant 5 exactly.
            case 25:
                RowScope buttonScope14 = (RowScope) obj;
                UiComposer composer23 = UiComposer.of(obj2);
                int flags23 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(buttonScope14, "$this$Button");
                if ((flags23 & 17) == 16 && composer23.ag()) {
                    composer23.A();
                } else {
                    AppButton.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variants 26, 27 and 28 are identical branches with a TextButton receiver name and
            // one shared label string.
            case 26:
                RowScope textButtonScope4 = (RowScope) obj;
                UiComposer composer24 = UiComposer.of(obj2);
                int flags24 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope4, "$this$TextButton");
                if ((flags24 & 17) == 16 && composer24.ag()) {
                    composer24.A();
                } else {
                    AppButton.b("\u505c\u6b62", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 27:
                RowScope textButtonScope5 = (RowScope) obj;
                UiComposer composer25 = UiComposer.of(obj2);
                int flags25 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope5, "$this$TextButton");
                if ((flags25 & 17) == 16 && composer25.ag()) {
                    composer25.A();
                } else {
                    AppButton.b("\u505c\u6b62", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 28:
                RowScope textButtonScope6 = (RowScope) obj;
                UiComposer composer26 = UiComposer.of(obj2);
                int flags26 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope6, "$this$TextButton");
                if ((flags26 & 17) == 16 && composer26.ag()) {
                    composer26.A();
                } else {
                    AppButton.b("\u505c\u6b62", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Runs for VARIANT_29 and for any variant outside 0 to 28. It expects a RowScope
            // receiver like the button branches, so an instance built with an unexpected int still
            // needs button-style arguments.
            default:
                RowScope textButtonScope7 = (RowScope) obj;
                UiComposer composer27 = UiComposer.of(obj2);
                int flags27 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(textButtonScope7, "$this$TextButton");
                if ((flags27 & 17) == 16 && composer27.ag()) {
                    composer27.A();
                } else {
                    AppButton.b("\u91cd\u65b0\u8bfb\u53d6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
