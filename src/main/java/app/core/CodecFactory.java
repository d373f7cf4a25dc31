/*
 * Gathers several unrelated factory roles behind one class whose type code changes only toString.
 * It creates, configures and starts MediaCodec decoders, builds paired RTP slots, gives fixed
 * answers for subtitle and seek queries, and hosts static helpers. The decoder path runs
 * createDecoder, then createCodec, then configure and start, and releases the codec if any step
 * throws. holderFor and rememberHolder share AttachRegistry's WeakHashMap of registries keyed by
 * View, locked on the map itself. packFour and extractBits read and write one layout: four 15-bit
 * fields at shifts 0, 15, 30 and 45.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;
import android.view.View;

import java.io.IOException;
import java.util.WeakHashMap;

public class CodecFactory implements Source, DeviceGroupProvider, DeviceGroupCreator, SessionHandle, MarkerInterface3 {

    public static CodecFactory cachedInstance;

    /**
     * Type code; only the value 3 changes toString, which then returns "ReusedSlotId".
     */
    public final int type;

    public CodecFactory(int type) {
        this.type = type;
    }

    public CodecFactory(io.sentry.android.replay.q replay) {
        // The replay argument is not read; this constructor always sets the type code to 10.
        this.type = 10;
    }

    public static final ViewTreeOwner createTrack(int index, String label) {
        WeakHashMap collectAllSemantics2 = AttachRegistry.viewRegistry;
        return new ViewTreeOwner(index, label);
    }

    // Reads the 15-bit field at the given slot of a packed value.
    public static final int extractBits(int index, long packed) {
        int zeroInt = ZeroValues.zeroInt;
        // Slot n starts at bit n*15. For example, index 2 shifts right by 30, and the mask keeps
        // 15 bits, so results range from 0 to 32767. Bit 63, set by packFour, is outside every
        // slot and never appears in the result.
        int rawBits = (int)(packed >> index * 15);
        return rawBits & 0x7fff;
    }

    @Override
    public sI0 getSeekMap() {
        return new UnknownDurationSeekMap(-9223372036854775807L);
    }

    public boolean isPlaceholder(CharSequence cueText) {
        return false;
    }

    @Override
    public int getSupportLevel(FormatInfo format) {
        // Every format gets support level 1, whatever it contains.
        return 1;
    }

    @Override
    public ByteChunkConsumer unsupportedParser(FormatInfo format) {
        // Always throws, which matches supports returning false for every format.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public SessionHandle newSession() {
        // Each call returns a fresh ContentFactory2; no session is shared.
        return new ContentFactory2();
    }

    @Override
    public void request(long requestId) {
    }

    @Override
    public String toString() {
        switch (type) {
            case 3:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    public static final RectInsets createCue(int index, String label) {
        WeakHashMap collectAllSemantics2 = AttachRegistry.viewRegistry;
        return new RectInsets(new FZ(0, 0, 0, 0), label);
    }

    public static ProviderHolder obtainViewModel(Marker10 ownerSource, FactoryDefaults factoryDefaults, int extras) {
        ModelFactory factory = factoryDefaults;
        // Bit 2 of extras makes the factoryDefaults argument ignored. The owner's scope is used
        // when the owner is a ScopeProvider, otherwise FactoryDefaults.DEFAULT. Without that bit,
        // factoryDefaults is used as given.
        if ((extras & 2) != 0) {
            if (ownerSource instanceof ScopeProvider) {
                factory = ((ScopeProvider)ownerSource).getScope();
            } else {
                factory = FactoryDefaults.DEFAULT;
            }
        }

        androidx.lifecycle.viewmodel.CreationExtras creationExtras;
        // Owners that are ScopeProvider must also be ExtrasOwner, or this cast throws
        // ClassCastException. Other owners get the empty CreationExtras.
        if (ownerSource instanceof ScopeProvider) {
            creationExtras = ((ExtrasOwner)ownerSource).getExtras();
        } else {
            creationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }

        ProfileInstallerUtils.checkNotNullParameter(factory, "factory");
        ProfileInstallerUtils.checkNotNullParameter(creationExtras, "extras");
        // The store is read by casting the owner to ExtrasOwner, so every owner passed here must
        // implement it, whatever the extras bits are.
        return new ProviderHolder(((ExtrasOwner)ownerSource).getStore(), factory, creationExtras);
    }

    @Override
    public DecoderInstance createDecoder(DeviceGroup frameInfo) throws IOException {
        // Starts as null so the catch block can tell whether createCodec succeeded before it tries
        // to release anything.
        MediaCodec codec = null;
        try {
            codec = createCodec(frameInfo);
            Trace.beginSection("configureCodec");
            Surface surface2 = (Surface)frameInfo.surface;
            int flags;
            // Flag 8 is chosen only when all three hold: no output surface, offload allowed in the
            // codec info, and API level 35 or higher. Any other combination configures with 0.
            if (surface2 == null && ((CodecInfo) frameInfo.info).offloadAllowed && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            } else {
                flags = 0;
            }
            codec.configure((MediaFormat)frameInfo.format, surface2, (MediaCrypto)frameInfo.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // On success the started codec is handed to the wrapper together with the frame info's
            // callback, and the wrapper owns it from here on.
            return new CodecWrapper(codec, (StateHolder7)frameInfo.callback);
        } catch (IOException | RuntimeException cause) {
            if (codec != null) {
                codec.release();
            }
            throw cause;
        }
    }

    @Override
    public long getReadPosition(InputReader input) {
        return -1L;
    }

    public static MediaCodec createCodec(DeviceGroup frameInfo) throws IOException {
        MediaCodec codec;
        String codecName = ((CodecInfo) frameInfo.info).codecName;
        // The trace section is named after the codec name. An IOException from createByCodecName
        // propagates to createDecoder.
        Trace.beginSection("createCodec:" + codecName);
        codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    @Override
    public boolean supports(FormatInfo format) {
        return false;
    }

    public static AttachRegistry rememberHolder(UiComposer composer) {
        View view = (View) composer.k(AndroidLocals.localView);

        AttachRegistry holder = holderFor(view);
        // The bitwise | is used instead of || so composer.i runs for both holder and view, even
        // when the first already reports a change.
        boolean changed = composer.i(holder) | composer.i(view);

        Object rememberedValue = composer.as();

        // The callback is rebuilt only when holder or view changed, or when the slot still holds
        // the default marker on first composition. Otherwise the remembered instance is reused.
        if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
            rememberedValue = new RegistryCallback7(7, holder, view);
            composer.Q(rememberedValue);
        }

        r10.h(holder, (Callback2) rememberedValue, composer);

        // The same registry that holderFor returned for this view is returned, so repeated
        // compositions of one view share it.
        return holder;
    }

    public static AttachRegistry holderFor(View view) {
        AttachRegistry registry;
        WeakHashMap collect = AttachRegistry.viewRegistry;
        // The whole get-or-create step runs under the map's lock, so concurrent callers asking for
        // the same view get one AttachRegistry. Because the map is weak-keyed, an entry goes away
        // once its View is no longer strongly reachable.
        synchronized (collect) {
            Object registries = collect.get(view);

            if (registries == null) {
                registries = new AttachRegistry(view);
                collect.put(view, registries);
            }

            registry = (AttachRegistry) registries;
        }

        return registry;
    }

    // Packs four 15-bit fields into one long with the top bit set.
    public static long packFour(int first, int second, int third, int fourth) {
        // Each argument is masked to 15 bits before shifting, so out-of-range values lose their
        // high bits; for example, 32768 packs as 0. packFour(1, 2, 3, 4) puts 4 at bit 45, 3 at
        // bit 30, 2 at bit 15 and 1 at bit 0, then sets bit 63. extractBits(2, result) returns 3.
        return (long)(fourth & 0x7fff) << 45 | (long)(third & 0x7fff) << 30 | (long)(second & 0x7fff) << 15 | first & 0x7fff | Long.MIN_VALUE;
    }

    @Override
    public SlotPair createSlotPair(int index) throws R11 {
        CodecWrapper slotA = new CodecWrapper(7);
        CodecWrapper slotB = new CodecWrapper(7);

        try {
            RtpUri uriA = SdkUtils.buildRtpUri(0);
            ((UriSink)slotA.sink).setUri(uriA);

            // The slot number is read back only after slot A has its URI, because the partner's
            // number is derived from it.
            int id = slotA.getSlotNumber();
            boolean startNewSlot = id % 2 == 0;

            // Slots pair as even and odd neighbours: id 4 pairs with 5, and id 5 pairs with 4.
            int pairId = startNewSlot ? id + 1 : id - 1;
            RtpUri uriB = SdkUtils.buildRtpUri(pairId);
            ((UriSink)slotB.sink).setUri(uriB);

            // The wrapper holding the even slot is always the one returned, with the odd one as
            // its partner.
            if (startNewSlot) {
                slotA.partner = slotB;
                return slotA;
            } else {
                slotB.partner = slotA;
                return slotB;
            }
        } catch (IOException e) {
            // Both wrappers are closed quietly before rethrowing, so a failure in either URI step
            // leaves no slot open.
            IoUtils.closeQuietly(slotA);
            IoUtils.closeQuietly(slotB);
            throw e;
        }
    }
}
