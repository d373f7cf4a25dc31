/*
 * Stores one image file per profile in a no-backup app directory, naming each file from a hash of
 * the profile id, and reports image format support by MIME type. saveImage moves an already
 * prepared file into place, replacing any earlier one, and returns its path with the given
 * timestamp. deleteImage removes that file and turns any error into false. Both calls go through
 * getImageDirectory, which creates the directory on demand.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.RendererCapabilities;

import androidx.media3.common.MimeTypes;
import android.content.Context;
import android.os.Build;
import android.system.ErrnoException;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class PrinterImageStore {

	public final Context context;

  public PrinterImageStore(Context context, byte unused) {
    this.context = context;
  }

  public PrinterImageStore(Context context, int variant) {
    // Variant 3 checks the context with a named-parameter null check; any other value calls
    // getClass, which throws a NullPointerException on null.
    switch (variant) {
      case 3:
        ProfileInstallerUtils.checkNotNullParameter(context, "context");
        this.context = context;
        return;
      default:
        context.getClass();
        this.context = context;
        return;
    }
  }

  /**
   * 根据 MIME 类型返回图片格式的支持标志。
   */
  public static int getImageSupport(Format format) {
      String mimeType = format.sampleMimeType;
      // A missing or non-image MIME type gets level 0, an image type not in the list gets level 1,
      // and a listed type gets level 4.
      if(mimeType != null && MimeTypes.isImage(mimeType)) {
          String info = ChannelCount.info;
          switch(format.sampleMimeType) {
              case "image/avif":
                  // AVIF counts as fully supported only from API 34; on earlier versions it falls
                  // through to level 1.
                  if(Build.VERSION.SDK_INT >= 34) {
                      return RendererCapabilities.create(4, 0, 0, 0);
                  }
                  break;
              case "image/heic":
              case "image/heif":
              case "image/jpeg":
              case "image/webp":
              case "image/bmp":
              case "image/png":
                  return RendererCapabilities.create(4, 0, 0, 0);
              default:
                  break;
          }
          return RendererCapabilities.create(1, 0, 0, 0);
      }
      return RendererCapabilities.create(0, 0, 0, 0);
  }

  /**
   * 将已准备好的图片文件原子地移动到图片存储目录中，并返回保存后的路径。
   *
   * @param profileId 配置的唯一标识符。
   * @param prepared 已准备好的图片文件。
   * @param updatedAt 与路径一同返回的时间戳。
   * @return 保存后的路径及时间戳。
   */
  public PrinterKey saveImage(String profileId, FileDeleter prepared, long updatedAt) {
      try {
          ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
          ProfileInstallerUtils.checkNotNullParameter(prepared, "prepared");
          File directory = this.getImageDirectory();
          String fileName = ImageUtils.hashFileName(profileId);
          File file = new File(directory, fileName);
          File source = prepared.file;
          try {
              // REPLACE_EXISTING lets a new image overwrite the profile's previous file in a
              // single step.
              Files.move(source.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE,
                      StandardCopyOption.REPLACE_EXISTING);
          } catch(AtomicMoveNotSupportedException e) {
              // 文件系统不支持原子移动时改用 rename
              try {
                  // Fallback for file systems that reject atomic moves; if the rename fails, the
                  // ErrnoException is wrapped in an IOException.
                  android.system.Os.rename(source.getAbsolutePath(), file.getAbsolutePath());
              } catch(ErrnoException errno) {
                  throw new IOException("无法原子保存图片", errno);
              }
          }
          String absolutePath = file.getAbsolutePath();
          ProfileInstallerUtils.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
          return new PrinterKey(absolutePath, updatedAt);
      } catch(Throwable thrown) {
          // Any throwable, checked ones included, is rethrown unchanged through sneakyThrow rather
          // than being wrapped.
          throw sneakyThrow(thrown);
      }
  }

      /**
       * 删除与配置标识符关联的图片。
       *
       * @param profileId 配置的唯一标识符。
       * @return 如果文件不存在或已成功删除，则返回 `true`；出错时返回 `false`。
       */
      public boolean deleteImage(String profileId) {
        ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
        Object result;
        try {
            File file = new File(this.getImageDirectory(), ImageUtils.hashFileName(profileId));
            // A file that does not exist counts as success; otherwise the result is whatever
            // delete reports.
            result = !file.exists() || file.delete();
        }
        catch(Throwable e) {
            result = ResultFailures.createFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // An exception during lookup or deletion is captured as a failure result and mapped to
        // false.
        return (Boolean) (result instanceof FailureResult ? fallback : result);
    }

    public File getImageDirectory() throws ImageStorageException {
        File file = new File(this.context.getNoBackupFilesDir(), "printer-hero-images");
        // Throws when the directory cannot be created, or when the path exists but is not a
        // directory.
        if(!file.exists() && !file.mkdirs()) {
            throw new ImageStorageException("无法创建图片存储目录", null);
        }
        if(!file.isDirectory()) {
            throw new ImageStorageException("图片存储目录不可用", null);
        }

        return file;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
