// Compose-compiled wrappers of material3 composables whose JVM names Java can't call (mangled for value-class parameters); each keeps the real parameter order, so the callers' $changed and $default bits apply unchanged.
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

// material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
// textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style).
@Composable
@JvmName("text")
fun materialText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

// material3 Icon(imageVector, contentDescription, modifier, tint).
@Composable
@JvmName("icon")
fun materialIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

// material3 Icon(painter, contentDescription, modifier, tint).
@Composable
@JvmName("painterIcon")
fun materialPainterIcon(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

// material3 RadioButtonDefaults.colors(selectedColor, unselectedColor).
@Composable
@JvmName("radioColors")
fun materialRadioColors(selectedColor: Color, unselectedColor: Color): RadioButtonColors =
    RadioButtonDefaults.colors(selectedColor = selectedColor, unselectedColor = unselectedColor)

// material3 CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor), colours as packed longs.
@Composable
@JvmName("checkboxColors")
fun materialCheckboxColors(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long): CheckboxColors =
    CheckboxDefaults.colors(checkedColor = Color(checkedColor.toULong()), uncheckedColor = Color(uncheckedColor.toULong()),
        checkmarkColor = Color(checkmarkColor.toULong()))

// Modifier.background(color, shape).
@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

// material3 Switch(checked, onCheckedChange, modifier, enabled), where the Java files call the decompiled Switch body
// (DialogComponents.AlertDialog, pending on its internals).
@Composable
fun materialSwitch(checked: Boolean, onCheckedChange: Callback, modifier: Modifier?, enabled: Boolean) {
    Switch(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, enabled = enabled)
}

// material3 Switch(checked, onCheckedChange, modifier, enabled, colors) as the light colour dialog and the temperature overview's
// sensor rows call it (R8 dropped thumbContent and interactionSource, always their defaults); a null onCheckedChange leaves the
// switch to its row's toggle.
@Composable
fun materialSwitch(checked: Boolean, onCheckedChange: BR?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors) {
    Switch(checked, onCheckedChange?.let { change -> { change.a(it) } }, modifier ?: Modifier, enabled = enabled, colors = colors)
}

// material3 DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
// tonalElevation, shadowElevation, content) as the temperature overview's header calls it (R8 dropped border, always its default).
@Composable
@JvmName("dropdownMenu")
fun materialDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    content: ComposableContent2,
) {
    DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
        shadowElevation) {
        // A ComposableLambda is a Function2 first, so a Kotlin cast to Function3 (TypeIntrinsics' arity check) throws; call it as it is.
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * material3 SwitchDefaults.colors with R8's shortened argument list: the four icon colours are dropped, and the twelve thumb, track
 * and border colours keep SwitchDefaults' order. A set bit i of [defaults] (numbered as SwitchDefaults.colors' own parameters,
 * icons included) leaves that colour at the theme's default.
 */
@Composable
fun switchColors(checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, uncheckedThumb: Long, uncheckedTrack: Long,
                 uncheckedBorder: Long, disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long,
                 disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, defaults: Int): SwitchColors {
    fun pick(value: Long, bit: Int): Color = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(value.toULong())
    return SwitchDefaults.colors().copy(
        checkedThumbColor = pick(checkedThumb, 0), checkedTrackColor = pick(checkedTrack, 1), checkedBorderColor = pick(checkedBorder, 2),
        uncheckedThumbColor = pick(uncheckedThumb, 4), uncheckedTrackColor = pick(uncheckedTrack, 5), uncheckedBorderColor = pick(uncheckedBorder, 6),
        disabledCheckedThumbColor = pick(disabledCheckedThumb, 8), disabledCheckedTrackColor = pick(disabledCheckedTrack, 9),
        disabledCheckedBorderColor = pick(disabledCheckedBorder, 10), disabledUncheckedThumbColor = pick(disabledUncheckedThumb, 12),
        disabledUncheckedTrackColor = pick(disabledUncheckedTrack, 13), disabledUncheckedBorderColor = pick(disabledUncheckedBorder, 14),
    )
}

/**
 * foundation's Image(bitmap, contentDescription, modifier, alignment, contentScale) (its JVM name is mangled for the
 * filter quality); the parameters keep Image's order, so bb0.ae's $changed slots apply unchanged.
 */
@Composable
fun bitmapImage(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier,
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center, contentScale: androidx.compose.ui.layout.ContentScale) =
    androidx.compose.foundation.Image(bitmap, contentDescription, modifier, alignment, contentScale)
