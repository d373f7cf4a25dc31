/*
 * Renders the AI provider settings body inside a column scope. It shows an optional selector
 * between the cloud and custom modes, then either a cloud quota card or the URL, model and key
 * fields, then notices, an optional footer and any error or info message. All display data comes
 * in through the constructor. User edits leave only through the provider-change callback and the
 * callbacks built around the three text MutableState fields. Radio rows and text fields are
 * disabled while uiState.busy is set. Every composer group and node opened here is closed in a
 * strict pair, so any added branch must keep its start and end calls balanced.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.semantics.Role;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class AiProviderPanel implements BodyContent {
	/**
	 * When null, the whole provider selector section is left out and only the settings for the
	 * current provider are drawn.
	 */
	public final Callback onProviderChange;
	public final AiMode provider;
	public final CloudAiSnapshot usageState;
	/**
	 * Affects two things: the cloudOnline value handed to the quota card, and the custom-mode
	 * notice, which appears only when this is false.
	 */
	public final boolean isOffline;
	public final ThemeColors palette;
	public final ValueProvider onQuotaClick;
	public final AiProviderSetupState uiState;
	/**
	 * Backs the URL field; its value is read on each composition and handed to a remembered change
	 * callback.
	 */
	public final MutableState urlState;
	public final MutableState modelState;
	public final MutableState keyState;
	/**
	 * When true, footerRenderer is invoked last with the composer and flag 6.
	 */
	public final boolean showFooter;
	public final ComposableContent2 footerRenderer;
	/**
	 * When true, the API key is shown without masking; the key field's trailing toggle content is
	 * also built around this state.
	 */
	public final MutableState trustAllState;
	/**
	 * Passed into the key field's label content.
	 */
	public final String titleSlot;

	public AiProviderPanel(Callback onProviderChange, AiMode provider, CloudAiSnapshot usageState, boolean isOffline, ThemeColors palette, ValueProvider onQuotaClick, AiProviderSetupState uiState, MutableState urlState, MutableState modelState, MutableState keyState, boolean showFooter, ComposableContent2 footerRenderer, MutableState trustAllState, String titleSlot) {
		this.onProviderChange = onProviderChange;
		this.provider = provider;
		this.usageState = usageState;
		this.isOffline = isOffline;
		this.palette = palette;
		this.onQuotaClick = onQuotaClick;
		this.uiState = uiState;
		this.urlState = urlState;
		this.modelState = modelState;
		this.keyState = keyState;
		this.showFooter = showFooter;
		this.footerRenderer = footerRenderer;
		this.trustAllState = trustAllState;
		this.titleSlot = titleSlot;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		ColumnScope scope = (ColumnScope)scopeArg;
		UiComposer composer = UiComposer.of(composerArg);
		int changed = ((Number)changedArg).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$DeckSidePanelScrollableBody");
		// When bit 16 is set, bit 1 is clear and the composer reports skipping, nothing is redrawn
		// and the current group is skipped to its end.
		if ((changed & 17) == 16 && composer.isSkipping()) {
			composer.skipToGroupEnd();
			return Unit.INSTANCE;
		}

		// Opens the outer group that wraps the optional selector; it is closed by the
		// endGroup(false) that follows the selector block.
		composer.startReplaceGroup(586742785);
		Object empty = DefaultLayoutSpec.DEFAULT;
		ThemeColors palette = this.palette;
		Companion modifier = Modifier.Companion;
		Callback onProviderChange = this.onProviderChange;
		AiMode provider = this.provider;
		AiProviderSetupState uiState = this.uiState;
		// The selector exists only when a change callback was supplied, so a read-only panel shows
		// just the settings for the current provider.
		if (onProviderChange != null) {
			Coroutines.sectionTitle("\u4f7f\u7528\u65b9\u5f0f", null, composer, 6, 2);
			// The selector column fills the full width, and its rows are spaced 4 apart.
			Modifier groupModifier = SemanticsModifiers.semantics(androidx.compose.foundation.layout.b.e(modifier, 1.0F), false, new SharedConfig(8));
			androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Dimens3.spacedBy(4);
			androidx.compose.ui.Alignment.Horizontal start = CoroutineNameKey.start;
			ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentLocalMap();
			Modifier materialized = DecoderLike.materializeModifier(composer, groupModifier);
			DefaultsHolder.defaults.getClass();
			NodeFactory factory = PrinterDefaults.defaultWeight;
			composer.startReusableNode();
			// On first insertion a new layout node is created; on recomposition the existing node
			// is reused. The setters that follow then apply the measure policy, the local map, the
			// key hash and the modifier in that order.
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			WebSocketListener.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
			WebSocketListener.set(localMap, composer, PrinterDefaults.defaultTitleFont);
			WebSocketListener.setCompositeKeyHash(composer, keyHash, PrinterDefaults.defaultCaptionFont);
			WebSocketListener.initialize(composer, PrinterDefaults.defaultTypography);
			WebSocketListener.set(materialized, composer, PrinterDefaults.defaultBodyFont);
			composer.startReplaceGroup(-1880601568);
			// Options are listed in a fixed order, cloud first and then custom, so the cloud row
			// is always drawn on top.
			Pair2[] options = new Pair2[2];
			AiMode cloudKind = AiMode.CLOUD;
			options[0] = new Pair2(cloudKind, "PrintDeck Cloud AI");
			AiMode customKind = AiMode.CUSTOM;
			options[1] = new Pair2(customKind, "\u81ea\u914d OpenAI \u517c\u5bb9\u4f9b\u5e94\u5546");

			for (Pair2 option : (List<Pair2>)Lists.listOf(options)) {
				AiMode kind = (AiMode)option.first;
				String title = (String)option.second;
				Modifier rowBase = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 56, 0.0F, 2);
				long accent = palette.accent;
				// Only the row whose kind equals the current provider gets the accent colour at 8%
				// alpha as its background; the other row stays transparent.
				Modifier rowBackground = FlowBuilder.background(rowBase, provider == kind ? ColorValue.withAlpha(0.08F, accent) : ColorValue.transparent, AgentSettingsPanels.cardShape(composer));
				boolean selected = provider == kind;
				boolean enabled = !uiState.busy;
				Role role = Utils.createGroupHolder(3, composer, -529999478);
				// The select action is rebuilt only when the callback or the row kind changed, or
				// when nothing has been cached yet (the empty sentinel). Otherwise the cached
				// instance is reused across recompositions.
				boolean invalid = composer.changed(onProviderChange) | composer.changed(kind);
				Object onSelect = composer.rememberedValue();
				if (invalid || onSelect == empty) {
					onSelect = new SelectProviderAction(2, onProviderChange, kind);
					composer.updateRememberedValue(onSelect);
				}

				ValueProvider selectAction = (ValueProvider)onSelect;
				// Ends the group around the remembered select action before the row node itself is
				// built.
				composer.endGroup(false);
				// Clicking a row passes its own kind to onProviderChange through the remembered
				// action; the click is ignored while the UI is busy.
				Modifier selectable = Clickables.selectable(rowBackground, selected, enabled, role, selectAction, 8);
				float gap = 8;
				Modifier padded = SizeModifiers.paddingSymmetric(selectable, gap, gap);
				androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.centerVertically;
				RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.rowStart, centerVertically, composer, 48);
				int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
				CompositionLocalMap rowLocalMap = composer.currentLocalMap();
				Modifier rowMaterialized = DecoderLike.materializeModifier(composer, padded);
				DefaultsHolder.defaults.getClass();
				NodeFactory rowFactory = PrinterDefaults.defaultWeight;
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(rowFactory);
				} else {
					composer.useNode();
				}

				Function2 setPolicy = PrinterDefaults.defaultLabelFont;
				WebSocketListener.set(rowPolicy, composer, setPolicy);
				Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
				WebSocketListener.set(rowLocalMap, composer, setLocalMap);
				Integer rowKey = rowKeyHash;
				Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
				WebSocketListener.setCompositeKeyHash(composer, rowKey, setKeyHash);
				Function1 initialize = PrinterDefaults.defaultTypography;
				WebSocketListener.initialize(composer, initialize);
				Function2 setModifier = PrinterDefaults.defaultBodyFont;
				WebSocketListener.set(rowMaterialized, composer, setModifier);
				boolean checked = provider == kind;
				// The radio indicator mirrors the row's selected state and is disabled under the
				// same busy condition as the row.
				RadioIndicator.a(checked, null, !uiState.busy, SizeModifiers.radioColors(accent, palette.muted, composer), composer, 48, 36);
				AnimatableKt.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, gap));
				if (!(1.0F > 0.0)) {
					Preconditions.failRequirement("invalid weight; must be greater than zero");
				}

				// The text column takes all remaining row width, using weight 1 with fill set,
				// beside the radio button and the spacer.
				WeightModifier weight = new WeightModifier(1.0F, true);
				ColumnMeasurePolicy textColumnPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.columnTop, start, composer, 0);
				int textKeyHash = Long.hashCode(composer.compoundKeyHash);
				CompositionLocalMap textLocalMap = composer.currentLocalMap();
				Modifier textMaterialized = DecoderLike.materializeModifier(composer, weight);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(rowFactory);
				} else {
					composer.useNode();
				}

				WebSocketListener.set(textColumnPolicy, composer, setPolicy);
				WebSocketListener.set(textLocalMap, composer, setLocalMap);
				Outlines.updateCompositeKeyHash(textKeyHash, composer, setKeyHash, composer, initialize);
				WebSocketListener.set(textMaterialized, composer, setModifier);
				long titleColor = AgentSettingsPanels.textColor(composer);
				androidx.compose.runtime.ProvidableCompositionLocal typographyKey = TypographyLocals.localTypography;
				TextStyle titleStyle = ((Typography)composer.consume(typographyKey)).titleStyle;
				AppButton.text(title, null, titleColor, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
				String subtitle;
				// Only CLOUD gets the first subtitle; every other kind gets the second.
				if (kind == AiMode.CLOUD) {
					subtitle = "\u4f7f\u7528 Cloud \u6743\u76ca\u5185\u7684\u514d\u8d39\u6b21\u6570";
				} else {
					subtitle = "\u4f7f\u7528\u81ea\u5df1\u7684 API \u914d\u7f6e";
				}

				AppButton.text(subtitle, null, AgentSettingsPanels.mutedColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography)composer.consume(typographyKey)).captionStyle, composer, 0, 0, 65530);
				// Closes the text column node first, then the row node, in reverse order of
				// opening.
				composer.endGroup(true);
				composer.endGroup(true);
			}

			// Ends the options group and then the selector column node.
			composer.endGroup(false);
			composer.endGroup(true);
		}

		composer.endGroup(false);
		AiMode cloud = AiMode.CLOUD;
		boolean isOffline = this.isOffline;
		// The cloud branch shows the quota card and a caption. Any other provider, not only
		// CUSTOM, falls through to the connection and credential fields.
		if (provider == cloud) {
			composer.startReplaceGroup(1010868508);
			Coroutines.sectionTitle("\u670d\u52a1\u4e0e\u8c03\u7528\u989d\u5ea6", null, composer, 6, 2);
			CloudAiSnapshot usage = this.usageState;
			// The quota card is given a copy of the usage state whose cloudOnline is true only
			// when the state's is and the panel's flag (isOffline, read here as Cloud online) is set.
			BenefitPresentation presentation = CommonUtilsKt.resolveCloudState(usage.copy(usage.getSession(), usage.getEntitlement(), usage.getCloudOnline() && isOffline, usage.getLoading(), usage.getError(), usage.getDetails(), usage.getRefreshRequested()), null, 14);
			Modifier cardBase = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
			Shape backgroundShape = AgentSettingsPanels.cardShape(composer);
			Modifier cardBackground = FlowBuilder.background(cardBase, palette.surface, backgroundShape);
			Shape borderShape = AgentSettingsPanels.cardShape(composer);
			// The card fills the width on the surface colour, has a 1-wide border in the border
			// colour and 12 of padding, and hands onQuotaClick through to the quota drawing.
			CommonUtilsKt.DrawCloudAiQuota(presentation, SizeModifiers.padding(PrintDeckUtils.withBorder(cardBackground, 1, palette.border, borderShape), 12), this.onQuotaClick, composer, 0, 0);
			AppButton.text("\u8bca\u65ad\u8d44\u6599\u7ecf PrintDeck Cloud \u8f6c\u53d1\u7ed9 AI \u4f9b\u5e94\u5546\uff0c\u53d1\u9001\u524d\u53ef\u67e5\u770b\u8d44\u6599\u8303\u56f4\u3002", null, AgentSettingsPanels.mutedColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography)composer.consume(TypographyLocals.localTypography)).captionStyle, composer, 6, 0, 65530);
			composer.endGroup(false);
		} else {
			// This else branch draws the URL and model fields, the credentials title and the key
			// field, all in one replace group.
			composer.startReplaceGroup(1011547377);
			Coroutines.sectionTitle("\u8fde\u63a5", null, composer, 6, 2);
			MutableState urlState = this.urlState;
			String url = (String)urlState.getValue();
			boolean urlEnabled = !uiState.busy;
			TextFieldColors urlColors = AppUtils.rememberCaptionStyle(composer);
			Modifier urlModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.e(modifier, 1.0F), "ai-provider-url").then(DeckComponents.fieldModifier(composer));
			composer.startReplaceGroup(586822313);
			// As with the select action, each field's change callback is rebuilt only when its
			// backing state object changes or nothing has been cached yet.
			boolean urlChanged = composer.changed(urlState);
			Object onUrlChange = composer.rememberedValue();
			if (urlChanged || onUrlChange == empty) {
				onUrlChange = new Callback4(urlState, 8);
				composer.updateRememberedValue(onUrlChange);
			}

			Callback urlCallback = (Callback)onUrlChange;
			composer.endGroup(false);
			TextFields.OutlinedField(url, urlCallback, urlModifier, urlEnabled, null, ComposableSingletons.contentLambda2, ComposableSingletons.contentLambda3, null, null, null, false, null, null, null, true, 0, 0, null, urlColors, composer, 14155776, 12582912, 4063024);
			MutableState modelState = this.modelState;
			String model = (String)modelState.getValue();
			// The model and key fields share this one enabled flag; it is false while the UI is
			// busy, like the URL field.
			boolean fieldsEnabled = !uiState.busy;
			TextFieldColors modelColors = AppUtils.rememberCaptionStyle(composer);
			Modifier modelModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.e(modifier, 1.0F), "ai-provider-model").then(DeckComponents.fieldModifier(composer));
			composer.startReplaceGroup(586841221);
			boolean modelChanged = composer.changed(modelState);
			Object onModelChange = composer.rememberedValue();
			if (modelChanged || onModelChange == empty) {
				onModelChange = new Callback4(modelState, 9);
				composer.updateRememberedValue(onModelChange);
			}

			Callback modelCallback = (Callback)onModelChange;
			composer.endGroup(false);
			TextFields.OutlinedField(model, modelCallback, modelModifier, fieldsEnabled, null, ComposableSingletons.contentLambda4, null, null, null, null, false, null, null, null, true, 0, 0, null, modelColors, composer, 1572864, 12582912, 4063152);
			Coroutines.sectionTitle("\u51ed\u636e", null, composer, 6, 2);
			MutableState keyState = this.keyState;
			String key = (String)keyState.getValue();
			TextFieldColors keyColors = AppUtils.rememberCaptionStyle(composer);
			MutableState trustAllState = this.trustAllState;
			// The key is masked by default and shown as plain text only while trustAllState holds
			// true.
			VisualTransformation keyTransform = ((Boolean)trustAllState.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new MaskVisualTransformation();
			Modifier keyModifier = AgentChecks.testTag(androidx.compose.foundation.layout.b.e(modifier, 1.0F), "ai-provider-key").then(DeckComponents.fieldModifier(composer));
			composer.startReplaceGroup(586858666);
			boolean keyChanged = composer.changed(keyState);
			Object onKeyChange = composer.rememberedValue();
			if (keyChanged || onKeyChange == empty) {
				onKeyChange = new Callback4(keyState, 10);
				composer.updateRememberedValue(onKeyChange);
			}

			Callback keyCallback = (Callback)onKeyChange;
			composer.endGroup(false);
			// The key field gets its label from titleSlot and its trailing content from the
			// visibility toggle, each wrapped by rememberRetainedHandle under its own key.
			TextFields.OutlinedField(key, keyCallback, keyModifier, fieldsEnabled, null, CommonUtilsKt.rememberRetainedHandle(-2117645703, new FieldLabel(0, this.titleSlot), composer), null, null, CommonUtilsKt.rememberRetainedHandle(250379068, new VisibilityToggleContent(trustAllState, 1), composer), null, false, keyTransform, null, null, true, 0, 0, null, keyColors, composer, 806879232, 12582912, 4046256);
			composer.endGroup(false);
		}

		composer.startReplaceGroup(586893018);
		// Shown only in custom mode when isOffline is false. For example, CUSTOM with isOffline
		// false shows the warning, while CLOUD never does.
		if (!isOffline && provider == AiMode.CUSTOM) {
			Coroutines.noticeRow("Cloud \u79bb\u7ebf\u6a21\u5f0f\u4e0b\u4e0d\u80fd\u6d4b\u8bd5\u5916\u90e8 AI \u4f9b\u5e94\u5546", true, AppHelpers.getWarningIcon(), composer, 54, 0);
		}

		composer.endGroup(false);
		// The error notice passes true as its second argument and the info message passes false.
		// The two notices are independent, so both can appear at once.
		String errorMessage = uiState.error;
		composer.startReplaceGroup(586903103);
		if (errorMessage != null) {
			Coroutines.noticeRow(errorMessage, true, null, composer, 48, 4);
		}

		composer.endGroup(false);
		composer.startReplaceGroup(586905472);
		String infoMessage = uiState.message;
		if (infoMessage != null) {
			Coroutines.noticeRow(infoMessage, false, null, composer, 48, 4);
		}

		composer.endGroup(false);
		// The footer is drawn after all notices, so it always sits at the bottom of the body.
		if (this.showFooter) {
			this.footerRenderer.invoke(composer, 6);
		}

		return Unit.INSTANCE;
	}
}
