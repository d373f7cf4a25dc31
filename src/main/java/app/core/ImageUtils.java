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

    /** The extrude button's icon. A placeholder icon under its name. */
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

    /**
     * A new empty file in [directory] (the image store's own directory, so the later move into place
     * stays on one file system), named after [prefix].
     */
    public static java.io.File createTempFile(java.io.File directory, String prefix) throws java.io.IOException {
        return java.io.File.createTempFile(prefix + "-", ".tmp", directory);
    }

    /**
     * The format of an image file from its leading bytes (JPEG, PNG or WebP); any other content is
     * refused with the same message as an unsupported MIME type.
     */
    public static ImageFormat detectImageFormat(java.io.File file) throws java.io.IOException {
        byte[] head = new byte[12];
        int n = 0;
        try (java.io.FileInputStream input = new java.io.FileInputStream(file)) {
            int read;
            while (n < head.length && (read = input.read(head, n, head.length - n)) > 0) {
                n += read;
            }
        }
        if (n >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return ImageFormat.JPEG;
        }
        if (n >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G'
                && head[4] == 0x0D && head[5] == 0x0A && head[6] == 0x1A && head[7] == 0x0A) {
            return ImageFormat.PNG;
        }
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return ImageFormat.WEBP;
        }
        throw new ProviderException2("仅支持 PNG、JPEG 或 WebP 静态图片", null);
    }

    /** The longest side a stored image keeps (the same bound the decoder samples down to). */
    public static final int MAX_IMAGE_SIDE = 4096;

    /**
     * [bitmap] scaled down (keeping its aspect ratio) so that its longer side is at most
     * MAX_IMAGE_SIDE; the same instance when it already fits.
     */
    public static android.graphics.Bitmap scaleDownToLimit(android.graphics.Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_IMAGE_SIDE) {
            return bitmap;
        }
        double scale = (double) MAX_IMAGE_SIDE / (double) longer;
        int scaledWidth = Math.max(1, (int) Math.round(width * scale));
        int scaledHeight = Math.max(1, (int) Math.round(height * scale));
        return android.graphics.Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * [bitmap] turned upright for an EXIF orientation value (1 normal, 2 mirrored, 3 rotated 180,
     * 4 flipped, 5 transposed, 6 rotated 90, 7 transversed, 8 rotated 270); the same instance for
     * 1 or an unknown value.
     */
    public static android.graphics.Bitmap transformBitmap(android.graphics.Bitmap bitmap, int orientation) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        switch (orientation) {
            case 2: matrix.setScale(-1f, 1f); break;
            case 3: matrix.setRotate(180f); break;
            case 4: matrix.setScale(1f, -1f); break;
            case 5: matrix.setRotate(90f); matrix.postScale(-1f, 1f); break;
            case 6: matrix.setRotate(90f); break;
            case 7: matrix.setRotate(-90f); matrix.postScale(-1f, 1f); break;
            case 8: matrix.setRotate(-90f); break;
            default: return bitmap;
        }
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Checks a file written for the image store before it is handed on: it must decode as an image
     * of a supported format whose sides stay within MAX_IMAGE_SIDE.
     */
    public static void validateProcessedImage(java.io.File file) throws java.io.IOException {
        if (!file.isFile() || file.length() == 0L) {
            throw new ProviderException2("图片内容为空", null);
        }
        ImageFormat format = detectImageFormat(file);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new ProviderException2("所选文件不是有效图片", null);
        }
        if (bounds.outWidth > MAX_IMAGE_SIDE || bounds.outHeight > MAX_IMAGE_SIDE) {
            throw new ProviderException2("图片处理失败", null);
        }
        if (bounds.outMimeType != null && !format.isSupportedMime(bounds.outMimeType)) {
            throw new ProviderException2("仅支持 PNG、JPEG 或 WebP 静态图片", null);
        }
    }
}
