/*
 * Composable content for a scrollable panel that shows a first-use privacy notice. It has an
 * optional header row with an icon and title, fixed text about usage statistics and crash
 * diagnostics, and a section that depends on the legal document state. The constructor captures
 * sizing, colours, the document, a loading flag, an optional empty-state message and a retry
 * action. invoke reads these on each call and emits the UI through the composer passed as its
 * second argument. The document state is checked in order: a present document shows its links and
 * version, otherwise loading shows a progress message, otherwise a warning row offers a retry.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrivacyPanelBody implements BodyContent {
    /**
     * Base spacing unit. Spacers use it directly or scaled, for example 1.2 times above the body
     * text and 0.6 times beside the warning icon.
     */
    public final float padding;
    public final ThemeColors colors;
    /**
     * Size factor for icons and text: with scale 1000 the header icon size is 36 and the title
     * size is 28.
     */
    public final float scale;
    /**
     * Null means no document is available. It drives both the internal-banner check and the choice
     * between the loading and warning branches.
     */
    public final DocumentInfo document;
    public final boolean loadingDocument;
    /**
     * Shown in the warning row; null falls back to a fixed message saying the document could not
     * be loaded.
     */
    public final String emptyText;
    public final ValueProvider retryAction;

    public PrivacyPanelBody(float padding, ThemeColors colors, float scale, DocumentInfo document, boolean loadingDocument, String emptyText, ValueProvider retryAction) {
        this.padding = padding;
        this.colors = colors;
        this.scale = scale;
        this.document = document;
        this.loadingDocument = loadingDocument;
        this.emptyText = emptyText;
        this.retryAction = retryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ImageVector vectorImageVector;
        androidx.compose.foundation.layout.ColumnScope DeckSidePanelScrollableBody = (androidx.compose.foundation.layout.ColumnScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int intValue = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
        // Content is emitted unless the flags masked with 17 equal 16 and composer.ag() also
        // returns true; in that case only composer.A() runs.
        if ((intValue & 17) != 16 || !composer.ag()) {
            composer.G(264671045);
            // The header row with icon, title and subtitle is skipped whenever the compact-layout
            // composition local reads true.
            if (!((Boolean) composer.k(ComposeComponents.CompactLayoutLocal)).booleanValue()) {
                Modifier companion = Modifier.Companion;
                // Row children start-aligned and centred vertically. Its node is set up below with
                // the same sequence later reused for the column and the warning row.
                MeasurePolicy p4 = RowPolicies.rowPolicy(Dimens3.start, CoroutineNameKey.centerVertically, composer, 48);
                int hashCode = Long.hashCode(composer.at);
                CompositionLocalMap composed = composer.m();
                Modifier materialized = DecoderLike.materialize(composer, companion);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                NodeFactory compositionLocalDefault = PrinterDefaults.nodeFactory;
                Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                Function2 setCompositeKeyHash = PrinterDefaults.defaultCaptionFont;
                composer.J();
                // Calls composer.l with the node factory or composer.T, depending on composer.as;
                // the same choice is repeated for every node this method opens.
                if (composer.as) {
                    composer.l(compositionLocalDefault);
                } else {
                    composer.T();
                }
                // Applies measure policy, composition locals, key hash, hook and modifier to the
                // new node, in this order.
                WebSocketListener.update(p4, composer, setMeasurePolicy);
                Function2 setDensity = PrinterDefaults.defaultTitleFont;
                WebSocketListener.update(composed, composer, setDensity);
                WebSocketListener.updateKeyHash(composer, hashCode, setCompositeKeyHash);
                ActionSelector setLayoutDirection = PrinterDefaults.defaultTypography;
                WebSocketListener.applyHook(composer, setLayoutDirection);
                WebSocketListener.update(materialized, composer, setModifier);
                // The icon vector is built only while the static cache is empty and is then stored
                // there, so later calls reuse one instance.
                ImageVector filamentSpec = DecoderLike.privacyTipIcon;
                if (filamentSpec != null) {
                    vectorImageVector = filamentSpec;
                } else {
                    float f = 24.0f;
                    // Declares an image named Filled.PrivacyTip of 24 by 24 with a 24 by 24
                    // viewport, whose path is filled with solid black.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.PrivacyTip", f, f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = ZeroConstants.ZERO;
                    SolidColor colorBrush = ColorValue.solid(ColorValue.black);
                    IconPathBuilder pathBuilder = new IconPathBuilder(1);
                    pathBuilder.k(12.0f, 1.0f);
                    pathBuilder.i(3.0f, 5.0f);
                    pathBuilder.q(6.0f);
                    pathBuilder.f(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                    pathBuilder.f(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                    pathBuilder.p(5.0f);
                    Utils.pathLine(pathBuilder, 12.0f, 1.0f, 12.0f, 1.0f);
                    IconPathBuilder.moveThenStep(pathBuilder, 11.0f, 7.0f, 2.0f, 2.0f);
                    pathBuilder.h(-2.0f);
                    pathBuilder.p(7.0f);
                    pathBuilder.d();
                    pathBuilder.k(11.0f, 11.0f);
                    pathBuilder.h(2.0f);
                    pathBuilder.q(6.0f);
                    pathBuilder.h(-2.0f);
                    pathBuilder.p(11.0f);
                    pathBuilder.d();
                    VectorBuilder.addPath(vectorBuilder, pathBuilder.a, colorBrush);
                    vectorImageVector = vectorBuilder.build();
                    DecoderLike.privacyTipIcon = vectorImageVector;
                }
                // Tinted with the accent colour over the black fill, at a size of 0.036 times
                // scale.
                TintedVectorIcon.icon(vectorImageVector, null, androidx.compose.foundation.layout.b.n(companion, 0.036f * this.scale), this.colors.accent, composer, 48, 0);
                Kind.spacer(composer, androidx.compose.foundation.layout.b.n(companion, this.padding));
                if (!(1.0F > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true lets the title column take the row width left after the
                // icon and spacer.
                LayoutWeightElement flowBuilderWeight = new LayoutWeightElement(1.0f, true);
                ColumnMeasurePolicy i2 = ColumnPolicies.columnPolicy(Dimens3.top, CoroutineNameKey.start, composer, 0);
                int hashCode1 = Long.hashCode(composer.at);
                CompositionLocalMap composed2 = composer.m();
                Modifier materialized2 = DecoderLike.materialize(composer, flowBuilderWeight);
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault);
                } else {
                    composer.T();
                }
                WebSocketListener.update(i2, composer, setMeasurePolicy);
                WebSocketListener.update(composed2, composer, setDensity);
                // Applies key hash and hook in one helper call, where the row above uses two
                // separate calls.
                Utils.applyKeyHash(hashCode1, composer, setCompositeKeyHash, composer, setLayoutDirection);
                WebSocketListener.update(materialized2, composer, setModifier);
                // Title in semi-bold at 0.028 times scale; the subtitle below keeps the default
                // size in the secondary colour.
                AppButton.text("隐私与数据处理提示", null, this.colors.textPrimary, TextSizes.pack(this.scale * 0.028f, 4294967296L), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131026);
                AppButton.text("首次使用前请了解以下规则", null, this.colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                composer.r(true);
                composer.r(true);
            }
            composer.r(false);
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding * 1.2f));
            // Body text sized 0.017 times scale with line height 0.024 times scale. It covers
            // local printer connection, usage reporting with its retention periods, and optional
            // crash diagnostics.
            AppButton.text("PrintDeck 可在局域网内直接连接打印机。确认后，即使未登录，也会按安装实例向 Cloud 上报打开次数、前台时长和当时登录状态，用于基础使用统计。离线记录在本机暂存最多 7 天，恢复在线授权后补报；可识别使用明细保留 30 天，去标识化日聚合保留 12 个月。账号、打印机绑定、远程状态和配置备份等功能仍需主动登录 Cloud。构建已配置自托管错误监控时，你确认本提示后，App 崩溃和无响应的脱敏诊断信息会发送到该服务，并保留 30 天。", null, this.colors.textPrimary, TextSizes.pack(this.scale * 0.017f, 4294967296L), null, null, 0L, null, TextSizes.pack(this.scale * 0.024f, 4294967296L), 0, false, 0, 0, null, composer, 6, 0, 130034);
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding));
            composer.G(264712811);
            DocumentInfo documentInfo = this.document;
            // Null-safe comparison: with no document the status is null, the test is false and no
            // internal banner appears.
            if (ProfileInstallerUtils.safeEquals(documentInfo != null ? documentInfo.publicationStatus : null, "internal")) {
                SessionRenewer.internalBanner(this.scale, null, composer, 0);
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding));
            }
            composer.r(false);
            // Fixed notice about the current test environment, shown in every document state.
            AppButton.text("当前香港环境仅用于范围可控的无偿测试；正式发布前必须迁移到中国大陆生产资源，并完成主体、联系渠道和法律审阅。", null, this.colors.textSecondary, TextSizes.pack(this.scale * 0.015f, 4294967296L), null, null, 0L, null, TextSizes.pack(this.scale * 0.022f, 4294967296L), 0, false, 0, 0, null, composer, 6, 0, 130034);
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding));
            // A present document takes precedence over the loading flag, so loadingDocument has no
            // effect once document is set.
            if (documentInfo != null) {
                composer.G(-383267762);
                AppButton.text("请查看当期隐私政策与个人信息清单：", null, this.colors.textPrimary, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                // Links only the privacy policy and personal information list types of the
                // document.
                SessionRenewer.documentLinks(this.document, this.scale, androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), Lists.listOf(new DocumentType[]{DocumentType.PRIVACY, DocumentType.PERSONAL_INFORMATION}), composer, 3456, 0);
                // Shows the document's version and publishedAt joined by a middle dot, after a
                // fixed prefix.
                AppButton.text("文档版本 " + documentInfo.version + " · " + documentInfo.publishedAt, null, this.colors.textSecondary, TextSizes.pack(this.scale * 0.013f, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
                composer.r(false);
            } else if (this.loadingDocument) {
                composer.G(264757211);
                AppButton.text("正在读取当期法律文档", null, this.colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                composer.r(false);
            } else {
                composer.G(264760383);
                // The warning row background uses the warning colour at 10 percent alpha with the
                // small shape, with padding applied inside it.
                Modifier b = FlowBuilder.background(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), ColorValue.withAlpha(0.1f, this.colors.warning), ThemeDefaults2.smallShape);
                float f2 = this.padding;
                Modifier ai = SizeModifiers.padding(b, f2);
                MeasurePolicy i3 = RowPolicies.rowPolicy(Dimens3.start, CoroutineNameKey.centerVertically, composer, 48);
                int hashCode2 = Long.hashCode(composer.at);
                CompositionLocalMap composed3 = composer.m();
                Modifier materialized3 = DecoderLike.materialize(composer, ai);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                NodeFactory compositionLocalDefault2 = PrinterDefaults.nodeFactory;
                Function2 setMeasurePolicy2 = PrinterDefaults.defaultLabelFont;
                Function2 setDensity2 = PrinterDefaults.defaultTitleFont;
                Function2 setCompositeKeyHash2 = PrinterDefaults.defaultCaptionFont;
                ActionSelector setLayoutDirection2 = PrinterDefaults.defaultTypography;
                Function2 setModifier2 = PrinterDefaults.defaultBodyFont;
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault2);
                } else {
                    composer.T();
                }
                WebSocketListener.update(i3, composer, setMeasurePolicy2);
                WebSocketListener.update(composed3, composer, setDensity2);
                WebSocketListener.updateKeyHash(composer, hashCode2, setCompositeKeyHash2);
                WebSocketListener.applyHook(composer, setLayoutDirection2);
                WebSocketListener.update(materialized3, composer, setModifier2);
                // Error icon tinted with the warning colour, followed by a spacer of 0.6 times
                // padding.
                TintedVectorIcon.icon(PrintDeckHelpers.getFilledErrorOutlineIcon(), null, null, this.colors.warning, composer, 48, 4);
                Kind.spacer(composer, androidx.compose.foundation.layout.b.n(Modifier.Companion, f2 * 0.6f));
                String str = this.emptyText;
                if (str == null) {
                    str = "法律文档暂时无法加载";
                }
                if (!(1.0F > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                // The message takes weight 1, so it fills the space between the icon and the retry
                // button.
                AppButton.text(str, new LayoutWeightElement(1.0f, true), this.colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
                // retryAction is passed to the text button together with the shared retry content
                // and the small shape.
                AgentChecks.textButton(this.retryAction, null, false, ThemeDefaults2.smallShape, null, null, ComposableSingletons$PrivacyPolicyDialogKt.retryButtonContent, composer, 805306368, 502);
                composer.r(true);
                composer.r(false);
            }
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding));
            // Closing note sized 0.013 times scale. It explains that confirming only records
            // locally that the notice was shown, and that each login still shows the current
            // document version.
            AppButton.text("点击下方按钮只记录本机已展示此提示，不会创建 Cloud 账号，也不代表接受登录协议。每次登录前仍会展示并记录当期法律文档版本。", null, this.colors.textSecondary, TextSizes.pack(this.scale * 0.013f, 4294967296L), null, null, 0L, null, TextSizes.pack(this.scale * 0.019f, 4294967296L), 0, false, 0, 0, null, composer, 6, 0, 130034);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
