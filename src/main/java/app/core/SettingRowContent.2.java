// The rest of class SettingRowContent: variant 0 (the row's two parts side by side or stacked under BoxWithConstraints:
// DiagnosticSymptomContent and AccountDeletionContent), whose names are not joined yet. It moves back into
// SettingRowContent.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public abstract class SettingRowContent {
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int iIntValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // If the scope bits are unset, they are filled from composer.changed: 4 for
                // changed, 2 for same. With flags 16 and an unchanged scope, 16|2 = 18, and 18 &
                // 19 = 18, so the group is skipped.
                if ((((iIntValue & 6) == 0 ? iIntValue | (composer.changed(constraintsScope) ? 4 : 2) : iIntValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    boolean z = this.enabled;
                    String str = this.title;
                    Callback callback = this.onChange;
                    // Both parts are remembered under fixed keys so they keep their identity
                    // across recompositions. Changing a key resets that part.
                    ComposableContent2 primaryContent = CommonUtilsKt.rememberRetainedHandle(-114681949, new DiagnosticSymptomContent(z, str, callback, 0), composer);
                    Object obj4 = this.icon;
                    ComposableContent2 secondaryContent = CommonUtilsKt.rememberRetainedHandle(-1922225049, new AccountDeletionContent((DeckWorkbenchTokens) this.content, this.enabled, this.title, (Palette) obj4, this.onClick, this.checked, (String) this.trailing), composer);
                    // Narrow layouts stack both parts vertically, wide ones place them in a row
                    if (DpMath.compare(ConstraintsScope.maxWidth(constraintsScope), 420) < 0) {
                        composer.startReplaceGroup(1591712288);
                        androidx.compose.ui.Alignment.Horizontal ti = CoroutineNameKey.columnAlignment;
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(8), ti, composer, 6);
                        int i2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSourceM = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, Modifier.Companion);
                        DefaultsHolder.defaults.getClass();
                        Function0 initializer = PrinterDefaults.defaultWeight;
                        // createNode runs only while inserting; otherwise the existing node is
                        // reused. The NodeUpdater calls below must come after this choice.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(initializer);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
                        NodeUpdater.set(eventSourceM, composer, PrinterDefaults.defaultTitleFont);
                        NodeUpdater.setHash(composer, i2, PrinterDefaults.defaultCaptionFont);
                        NodeUpdater.attach(composer, PrinterDefaults.defaultTypography);
                        NodeUpdater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
                        primaryContent.invoke(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), composer, 54);
                        composer.startReplaceGroup(-969838355);
                        // The secondary part is emitted only when showDivider is true. The primary
                        // part is always emitted.
                        if (this.showDivider) {
                            secondaryContent.invoke(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), composer, 54);
                        }
                        HashUtils.applyFlags(composer, false, true, false);
                    } else {
                        composer.startReplaceGroup(1591945191);
                        androidx.compose.ui.Alignment.Vertical ti2 = CoroutineNameKey.rowAlignment;
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.start, ti2, composer, 48);
                        int i3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSourceM2 = composer.currentLocals();
                        Modifier materialized2 = ModifierMaterializer.materialize(composer, Modifier.Companion);
                        DefaultsHolder.defaults.getClass();
                        Function0 initializer2 = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(initializer2);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                        NodeUpdater.set(eventSourceM2, composer, PrinterDefaults.defaultTitleFont);
                        NodeUpdater.setHash(composer, i3, PrinterDefaults.defaultCaptionFont);
                        NodeUpdater.attach(composer, PrinterDefaults.defaultTypography);
                        NodeUpdater.set(materialized2, composer, PrinterDefaults.defaultBodyFont);
                        if (1.0f <= 0.0d) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill lets the primary part take the width left over after
                        // the 8-unit spacer and the secondary part.
                        primaryContent.invoke(new LayoutWeightElement(1.0f, true), composer, 48);
                        Kind.spacer(composer, androidx.compose.foundation.layout.b.r(Modifier.Companion, 8));
                        composer.startReplaceGroup(-969829602);
                        if (this.showDivider) {
                            secondaryContent.invoke(Modifier.Companion, composer, 54);
                        }
                        HashUtils.applyFlags(composer, false, true, false);
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
