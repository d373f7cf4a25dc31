// Modifier.clip (androidx.compose.ui.draw.ClipKt) and a pointer-change test under the names the Java files call; the file and image helpers merged into this name belong to the app.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Modifier.clip(shape): content is clipped to the shape. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier withColorFilter(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier withContentColor(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** PointerInputChange.changedToUp(): the pointer was released in this change and the change is not consumed. */
    public static boolean changedToUp(PointerInputChange change) {
        return PointerEventKt.changedToUp(change);
    }

    private static ImageVector addIcon;

    /** The extrude button's icon. Its path data is not in the first commit: a placeholder icon under its name. */
    public static ImageVector createAddIcon() {
        if (addIcon == null) {
            addIcon = AgentChecksSupport.placeholderIcon("Filled.Add");
        }
        return addIcon;
    }

    /**
     * The file name of a printer profile's hero image in PrinterImageStore's directory: the SHA-256 of the
     * profile id as hex, so one id always names one file and no id text reaches the file system.
     */
    public static String hashFileName(String profileId) {
        return DigestUtils.sha256Hex(profileId.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
