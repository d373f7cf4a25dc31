package app.core;

// Compiled-Compose helpers under an obfuscated name: modifier materialization (ComposedModifierKt) and small equality/hash helpers.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DecoderLike {

    /** The Filled.PrivacyTip icon, built on first use by PrivacyPanelBody. */
    public static androidx.compose.ui.graphics.vector.ImageVector privacyTipIcon;

    private DecoderLike() {
    }

    /** Resolves composed modifiers and injects the composition locals before a layout node takes the modifier (ComposedModifierKt.materialize is hidden in 1.9). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Resolves composed modifiers and injects the composition locals into the modifier's nodes. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier au(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier wrapWithKey(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Modifier.drawBehind(onDraw): the block draws into the node's DrawScope behind its content. */
    public static Modifier withBlock(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matchesKey(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * A cloud config backup's summary (id, createdAt, fileCount, sourceBytes, archiveBytes), as the
     * agent backup reply is read: accepted only with at least one file, a non-negative source size
     * and an archive of 1 to 131072 bytes (128 KiB).
     */
    public static ConfigBackupSummary parseConfigBackupSummary(org.json.JSONObject json) throws org.json.JSONException {
        String id = json.optString("id");
        String createdAt = json.getString("createdAt");
        java.time.Instant instant;
        try {
            instant = java.time.Instant.parse(createdAt);
        } catch (RuntimeException e) {
            // Not a plain instant: the offset form, whose parse error propagates.
            instant = java.time.OffsetDateTime.parse(createdAt).toInstant();
        }
        int fileCount = json.getInt("fileCount");
        long sourceBytes = json.getLong("sourceBytes");
        long archiveBytes = json.getLong("archiveBytes");
        if (fileCount > 0 && sourceBytes >= 0 && 1 <= archiveBytes && archiveBytes < 131073) {
            return new ConfigBackupSummary(fileCount, instant.toEpochMilli(), sourceBytes, archiveBytes, id);
        }
        throw new IllegalArgumentException("云端返回的备份信息无效");
    }

    private static androidx.compose.ui.graphics.vector.ImageVector cloudIcon;

    /** The agent settings' cloud status icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector cloudIcon() {
        if (cloudIcon == null) {
            cloudIcon = AgentChecksSupport.placeholderIcon("Filled.Cloud");
        }
        return cloudIcon;
    }
}
