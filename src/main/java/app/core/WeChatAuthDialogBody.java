/*
 * Composes the body of a QR-code authorization dialog inside a column scope. First comes a
 * bordered card holding a white square with the QR image, a spinner or an error icon. Below it is
 * a status panel whose row shows an optional state icon and a one-line label chosen from
 * authorizing, scanned, qrCode and loading. The authCode text appears under the row when that
 * string is non-blank. Sizes are derived from scale, spacing and iconSize, and colors come from
 * styles. Each of the four layout nodes is opened with createNode and closed by a true-flag
 * endReplaceableGroup in reverse nesting order.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WeChatAuthDialogBody implements BodyContent {
    public final float scale;
    public final ThemeColors styles;
    public final RoundedCornerShape theme;
    public final float spacing;
    public final ImageBitmap qrCode;
    public final String accountName;
    public final boolean loading;
    public final float iconSize;
    public final String authCode;
    public final boolean authorizing;
    public final boolean scanned;

    public WeChatAuthDialogBody(float scale, ThemeColors styles, RoundedCornerShape theme, float spacing, ImageBitmap qrCode, String accountName, boolean loading, float iconSize, String authCode, boolean authorizing, boolean scanned) {
        AuthProvider provider = AuthProvider.WECHAT;
        this.scale = scale;
        this.styles = styles;
        this.theme = theme;
        this.spacing = spacing;
        this.qrCode = qrCode;
        this.accountName = accountName;
        this.loading = loading;
        this.iconSize = iconSize;
        this.authCode = authCode;
        this.authorizing = authorizing;
        this.scanned = scanned;
    }

    /**
     * The body is skipped only when n & 0x11 equals 16 and the composer is skipping. For example,
     * n=16 may skip, while n=17 or n=0 always compose.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ColumnScope receiver = (ColumnScope) o;
        UiComposer composer = UiComposer.of(o2);
        int n = ((Number) o3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(receiver, "$this$DeckDialogScrollableBody");
        if ((n & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = Modifier.Companion;
        // The top gap is 0.8 × scale; for example, scale 20 gives 16.
        Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 0.8F * scale));
        // QR code card
        Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
        // The card fills the width and gets the themed background, a border of width 1 in
        // borderColor, and a padding call with 0 and 0.7 × scale.
        Modifier qrCard = SizeModifiers.paddingDefault(
            RowColumnParentData.withBorder(
                FlowBuilder.background(fullWidth, styles.cardBackground, theme),
                1,
                styles.borderColor,
                theme
            ),
            0.0F,
            0.7F * scale,
            1
        );
        androidx.compose.ui.Alignment alignment = CoroutineNameKey.center;
        MeasurePolicy cardPolicy = BoxPolicies.measurePolicy(alignment, false);
        int cardKeyHash = Long.hashCode(composer.compositionKey);
        CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
        Modifier cardModifier = DecoderLike.materialize(composer, qrCard);
        ComposeUiNode.Companion.getClass();
        // This one factory is reused for all four nodes the body creates.
        NodeFactory factory = PrinterDefaults.defaultWeight;
        composer.createNode();
        if (composer.inserting) {
            composer.createNodeWith(factory);
        } else {
            composer.useNode();
        }
        // The setter functions are kept in locals so the QR box, column and row nodes can reuse
        // them in the same order as the card.
        Function2 setPolicy = PrinterDefaults.defaultLabelFont;
        WebSocketListener.set(cardPolicy, composer, setPolicy);
        Function2 setLocals = PrinterDefaults.defaultTitleFont;
        WebSocketListener.set(cardLocals, composer, setLocals);
        Integer cardKey = cardKeyHash;
        Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
        WebSocketListener.setKey(composer, cardKey, setKeyHash);
        Function1 update = PrinterDefaults.defaultTypography;
        WebSocketListener.apply(composer, update);
        Function2 setModifier = PrinterDefaults.defaultBodyFont;
        WebSocketListener.set(cardModifier, composer, setModifier);
        // The inner box is sized by spacing on a white background, with padding of 0.045 ×
        // spacing. For example, spacing 200 gives a padding of 9.
        Modifier qrBox = SizeModifiers.padding(
            FlowBuilder.background(
                androidx.compose.foundation.layout.b.n(modifier, spacing),
                ColorValue.WHITE,
                theme
            ),
            spacing * 0.045F
        );
        MeasurePolicy qrPolicy = BoxPolicies.measurePolicy(alignment, false);
        int qrKeyHash = Long.hashCode(composer.compositionKey);
        CompositionLocalMap qrLocals = composer.getCurrentCompositionLocalMap();
        Modifier qrModifier = DecoderLike.materialize(composer, qrBox);
        composer.createNode();
        if (composer.inserting) {
            composer.createNodeWith(factory);
        } else {
            composer.useNode();
        }
        WebSocketListener.set(qrPolicy, composer, setPolicy);
        WebSocketListener.set(qrLocals, composer, setLocals);
        // Applies the key hash and the update function in one call, as the card node did with
        // separate setKey and apply calls.
        NodeHelpers.applyKeyHash(qrKeyHash, composer, setKeyHash, composer, update);
        WebSocketListener.set(qrModifier, composer, setModifier);
        BoxScope boxScope = BoxScope.INSTANCE;
        AuthProvider provider = AuthProvider.WECHAT;
        // Content priority is the QR image first, then a spinner while loading, then an error
        // icon.
        if (qrCode != null) {
            composer.startReplaceableGroup(584547079);
            // The image description is built from accountName placed between two fixed strings.
            String description = Utils.concat(new StringBuilder("微信"), accountName, "二维码");
            boxScope.getClass();
            Images.image(qrCode, description, new ContentAlignment(CoroutineNameKey.center, true), ImageScale.FIT, composer, 24576);
            composer.endReplaceableGroup(false);
        } else if (loading) {
            composer.startReplaceableGroup(584846601);
            // The spinner size is 0.044 × iconSize; for example, iconSize 1000 gives 44.
            Modifier size44 = androidx.compose.foundation.layout.b.n(modifier, 0.044F * iconSize);
            ProgressIndicator.circular(
                0.0F,
                0,
                0,
                28,
                styles.accent,
                0L,
                composer,
                size44
            );
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(584984768);
            IconView.icon(
                PrintDeckHelpers.getFilledErrorOutlineIcon(),
                null,
                androidx.compose.foundation.layout.b.n(modifier, iconSize * 0.052F),
                styles.error,
                composer,
                48,
                0
            );
            composer.endReplaceableGroup(false);
        }
        // The first call closes the QR box node and the second closes the card node.
        composer.endReplaceableGroup(true);
        composer.endReplaceableGroup(true);
        Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 0.6F * scale));
        // Status panel
        Modifier column = FlowBuilder.background(
            androidx.compose.foundation.layout.b.e(modifier, 1.0F),
            styles.panelBackground,
            theme
        );
        // The same value serves as the panel's vertical padding and as the size of the spacer
        // after the status icon.
        float heightFraction = 0.55F * scale;
        Modifier weatherPanel = SizeModifiers.paddingSymmetric(column, scale, heightFraction);
        composer.startReplaceableGroup(-493659360);
        // The StaticLambda(28) is created on the first pass only. The panel's clickable modifier
        // then keeps the same callback across recompositions.
        Object action = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (action == empty) {
            action = new StaticLambda(28);
            composer.updateRememberedValue(action);
        }
        Callback panelSemantics = (Callback) action;
        composer.endReplaceableGroup(false);
        Modifier panelModifier = Clickables.clickable(weatherPanel, false, panelSemantics);
        // The panel stacks its children from the top, aligned to the start edge.
        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.top, CoroutineNameKey.start, composer, 0);
        int columnKeyHash = Long.hashCode(composer.compositionKey);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = DecoderLike.materialize(composer, panelModifier);
        composer.createNode();
        if (composer.inserting) {
            composer.createNodeWith(factory);
        } else {
            composer.useNode();
        }
        WebSocketListener.set(columnPolicy, composer, setPolicy);
        WebSocketListener.set(columnLocals, composer, setLocals);
        NodeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, update);
        WebSocketListener.set(columnModifier, composer, setModifier);
        androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.centerVertically;
        MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.start, centerVertically, composer, 48);
        int rowKeyHash = Long.hashCode(composer.compositionKey);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = DecoderLike.materialize(composer, modifier);
        composer.createNode();
        if (composer.inserting) {
            composer.createNodeWith(factory);
        } else {
            composer.useNode();
        }
        WebSocketListener.set(rowPolicy, composer, setPolicy);
        WebSocketListener.set(rowLocals, composer, setLocals);
        NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, update);
        WebSocketListener.set(rowModifier, composer, setModifier);
        // Icon priority is a spinner while authorizing, then a check icon when scanned, then an
        // error icon when authCode is non-blank. If none applies, no icon is shown.
        if (authorizing) {
            composer.startReplaceableGroup(585722506);
            Modifier size21 = androidx.compose.foundation.layout.b.n(modifier, iconSize * 0.021F);
            ProgressIndicator.circular(
                2,
                0,
                384,
                24,
                styles.accent,
                0L,
                composer,
                size21
            );
            composer.endReplaceableGroup(false);
        } else if (scanned) {
            composer.startReplaceableGroup(1820017289);
            IconView.icon(
                StatusIcons.getCheckIcon(),
                null,
                null,
                styles.success,
                composer,
                48,
                4
            );
            composer.endReplaceableGroup(false);
        } else if (authCode != null && !StringUtils.isBlank(authCode)) {
            composer.startReplaceableGroup(1820022090);
            IconView.icon(
                PrintDeckHelpers.getFilledErrorOutlineIcon(),
                null,
                null,
                styles.error,
                composer,
                48,
                4
            );
            composer.endReplaceableGroup(false);
        } else {
            // An empty group is opened and closed with its own key, so this position still holds a
            // group when no icon is drawn.
            composer.startReplaceableGroup(586206602);
            composer.endReplaceableGroup(false);
        }
        composer.startReplaceableGroup(1820025842);
        // These are the same three conditions as the icon branches, so the spacer appears only
        // when an icon was drawn.
        if (authorizing || scanned || authCode != null && !StringUtils.isBlank(authCode)) {
            Kind.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, heightFraction));
        }
        composer.endReplaceableGroup(false);
        // Only the first true condition sets the label. For example, scanned with a non-null
        // qrCode gives "已扫码，请在微信中确认" ("scanned, please confirm in WeChat") rather than "等待微信扫码"
        // ("waiting for WeChat scan").
        String primaryLabel = authorizing ? "正在完成授权"
                : scanned ? "已扫码，请在微信中确认"
                : qrCode != null ? "等待微信扫码"
                : loading ? "正在生成二维码" : "二维码暂不可用";
        // The label uses the accent color while scanned or authorizing and textPrimary otherwise.
        // Its size is 0.018 × iconSize passed to Sizes.textUnit, at medium weight.
        ZX0.b(
            primaryLabel,
            null,
            !scanned && !authorizing ? styles.textPrimary : styles.accent,
            Sizes.textUnit(iconSize * 0.018F, 4294967296L),
            FontWeight.Companion.getMedium(),
            null,
            0L,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            composer,
            196608,
            3120,
            120786
        );
        // Closes the row node. The authCode detail that follows sits in the column under the row.
        composer.endReplaceableGroup(true);
        composer.startReplaceableGroup(-1643009674);
        // A non-blank authCode adds a gap of 0.45 × scale and a smaller text sized by 0.014 ×
        // iconSize. The text has a remembered StaticLambda(29) click callback, created once like
        // the panel's.
        if (authCode != null && !StringUtils.isBlank(authCode)) {
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, scale * 0.45F));
            long reportTextSize = Sizes.textUnit(iconSize * 0.014F, 4294967296L);
            composer.startReplaceableGroup(-1643000190);
            Object detailAction = composer.rememberedValue();
            if (detailAction == empty) {
                detailAction = new StaticLambda(29);
                composer.updateRememberedValue(detailAction);
            }
            Callback detailSemantics = (Callback) detailAction;
            composer.endReplaceableGroup(false);
            ZX0.b(
                authCode,
                Clickables.clickable(modifier, false, detailSemantics),
                styles.textSecondary,
                reportTextSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                2,
                0,
                null,
                composer,
                0,
                3072,
                122864
            );
        }
        composer.endReplaceableGroup(false);
        // Closes the status-panel column node, the last node this body opened.
        composer.endReplaceableGroup(true);
        return Unit.INSTANCE;
    }
}
