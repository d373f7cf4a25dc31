/*
 * Renders the content of several buttons and one list, choosing the branch by an integer kind
 * fixed at construction. Each call receives a layout scope receiver, an opaque composer argument
 * wrapped by UiComposer.of, and a Number of change flags. The payload is cast to whatever type the
 * chosen kind expects. Most kinds draw a text label through AppButton.render, some after an icon
 * and a spacer. Kind 1 draws a list of audit entries with separators between them, and kinds
 * without a branch throw UnsupportedOperationException.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.ColumnScope;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * kind and payload must agree: kind 0 needs a LoginChannel, 1 a List of AuditEvent, 2 a
 * FailedResult3, 3 a ProfileAction, 8 a MotionPhotoInfo, 9 a CloudAccount or null, and 10 a
 * RelationResource. A mismatch fails with ClassCastException inside invoke.
 */
public final class ComposeLambda4 implements BodyContent {
    public final int kind;
    public final Object payload;

    public ComposeLambda4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final int kind = this.kind;
        UiComposer composer = UiComposer.of(obj2);
        // obj3 must be a Number, and its int value holds the flags tested in each branch.
        int intValue = ((Number) obj3).intValue();
        switch (kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                // The group is skipped only when the flags have bit 16 set and bit 1 clear and the
                // composer reports skipping. Flags 16 with skipping on draw nothing, while flags
                // 17 or 0 always draw.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label joins the fixed prefix, the channel's account label and the fixed
                    // suffix in that order. This call passes different trailing arguments from the
                    // other buttons.
                    AppButton.render(Utils.concatThree("通过", ((LoginChannel) payload).accountLabel, "验证并删除账户"), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                }
                return Unit.INSTANCE;
            case 3:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Calibrating (FirstChoice) gets the start label; saving shows the save label.
                    AppButton.render(((ProfileAction) payload).equals(FirstChoice.INSTANCE) ? "开始校准" : "保存", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A null CloudAccount payload is allowed here and selects the first label; any
                    // account selects the second.
                    AppButton.render((CloudAccount) payload == null ? "登录" : "查看权益", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppButton.render("新增".concat(ComposeWidgets.getTypeLabel((RelationResource) payload)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // paused picks both the icon and the label, so the two stay in step: paused
                    // shows the filled play arrow with the first label, and running shows the
                    // pause icon with the second.
                    boolean z = ((MotionPhotoInfo) payload).paused;
                    ImageVector pauseIcon = z ? PrintDeckHelpers.getFilledPlayArrowIcon() : AgentChecks.getPauseIcon();
                    Modifier identityModifier2 = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(pauseIcon, null, androidx.compose.foundation.layout.b.n(identityModifier2, 18), 0L, composer, 432, 8);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(identityModifier2, 6));
                    AppButton.render(z ? "继续" : "暂停", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon and spacer are emitted before the text, so they come ahead of it in
                    // the row; queryOnly changes only the label.
                    ImageVector arrowForwardIcon = PrintDeckUtils.getArrowForwardIcon();
                    Modifier identityModifier = Modifier.Companion;
                    TintedVectorIcon.TintedVectorIcon(arrowForwardIcon, null, androidx.compose.foundation.layout.b.n(identityModifier, 18), 0L, composer, 432, 8);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(identityModifier, 6));
                    AppButton.render(((FailedResult3) payload).queryOnly ? "查询处理状态" : "重新发送", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) obj, "$this$AccountWorkbenchAsyncList");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The payload must be a List of AuditEvent; an empty list draws nothing.
                    List list = (List) payload;
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        AuditEvent auditEvent = (AuditEvent) it.next();
                        int i2 = index + 1;
                        // index turns negative only after more than Integer.MAX_VALUE elements,
                        // and then ListHelpers.throwIndexOverflow is called instead of drawing.
                        if (index < 0) {
                            ListHelpers.throwIndexOverflow();
                            throw null;
                        }
                        LazyUtils.renderAuditEvent(auditEvent, composer, 0);
                        // The group with this fixed key is opened and closed on every pass,
                        // whether or not a separator is drawn. With three entries, separators
                        // follow indices 0 and 1 but not 2.
                        composer.startReplaceableGroup(-1549027503);
                        // Separator between entries, not after the last one.
                        if (index != ListHelpers.lastIndex(list)) {
                            LazyUtils.renderSeparator(0, composer);
                        }
                        composer.endReplaceableGroup(false);
                        index = i2;
                    }
                }
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
            case 7:
            case 11:
            // default also catches kinds 4 to 7 and 11, so any kind not handled above throws with
            // the kind in the message.
            default:
                // These cases are in ComposeLambda4.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeLambda4 " + kind);
        }
    }
}
