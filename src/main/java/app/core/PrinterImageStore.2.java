// The rest of class PrinterImageStore: the codec-adapter factory member (media3's DefaultMediaCodecAdapterFactory,
// merged into this class), which moves back into PrinterImageStore.java once the names it uses are joined.
package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import android.content.Context;
import android.os.Build;
import java.io.IOException;

public final class PrinterImageStore implements  AdapterFactory {
    @Override
    public MediaAdapter createCodecAdapter(DeviceGroup backendGroup) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 the synchronous factory is used unless the context is non-null, the API is
        // 28 to 30 and the checked system feature is present.
        if(sdkInt < 31) {
            Context context = this.context;
            if(context == null || sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new CodecFactory_1(8).createDecoder(backendGroup);
            }
        }

        // The track type only tags the log line and both thread factories.
        int trackType = MimeTypes.getTrackType(((Format) backendGroup.format).sampleMimeType);
        ProfileInstallerUtils.logInfo("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + ChannelCount.trackTypeName(trackType));
        io.sentry.android.core.I factory = new io.sentry.android.core.I(new MediaThreadFactory(trackType, 0), new MediaThreadFactory(trackType, 1));
        factory.g = true;
        return factory.d(backendGroup);
    }

}
