/*
 * Suspend lambda that fetches a release JSON document through the given OkHttpClient, checks it
 * and turns it into a ModelInfo. invoke builds a fresh copy through create and runs invokeSuspend
 * with Unit. The checks run in order: schema version and package id, version, version code and
 * size, sha256 format, then file name. Each failed check throws IllegalArgumentException with the
 * same message, and fetch or JSON errors pass out unchanged.
 */
package app.core;

import okhttp3.OkHttpClient;

import kotlin.coroutines.Continuation;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReleaseUpdateFetcher extends ArityLambda implements ComposeContentAction {
    /**
     * Kept so create can copy it into each new instance.
     */
    public final OkHttpClient client;

    public ReleaseUpdateFetcher(OkHttpClient fetchSource, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = fetchSource;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the given continuation, so concurrent calls
        // share no state beyond the client.
        return ((ReleaseUpdateFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new ReleaseUpdateFetcher(this.client, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String string;
            okhttp3.HttpUrl downloadUrl;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The incoming result is checked first, so a failure handed in on resume is thrown
            // here.
            ResultKt.throwOnFailure(obj);
            JSONObject fetchPublicRelease = PrintDeckHelpers.fetchPublicRelease(this.client, "/downloads/release.json");
            // Only schemaVersion 1 with packageId com.evdavia is accepted; anything else fails
            // with no field named.
            if (fetchPublicRelease.getInt("schemaVersion") != 1 || !ProfileInstallerUtils.safeEquals(fetchPublicRelease.getString("packageId"), "com.evdavia")) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            String string2 = fetchPublicRelease.getString("version");
            ProfileInstallerUtils.checkNotNull(string2);
            // Only the host of this URL reaches the result.
            downloadUrl = PrinterHelpers.buildApkDownloadUrl(string2);
            long j = fetchPublicRelease.getLong("versionCode");
            long j2 = fetchPublicRelease.getLong("sizeBytes");
            String string3 = fetchPublicRelease.getString("sha256");
            // versionCode must be positive, and sizeBytes must be 1 to 26214400 inclusive:
            // 26214400 passes and 26214401 fails.
            boolean sizeOk = j > 0 && 1 <= j2 && j2 < 26214401;
            if (!sizeOk) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ProfileInstallerUtils.checkNotNull(string3);
            // matches needs the whole string, so exactly 64 hex digits in either case; 63 digits
            // or trailing spaces fail.
            Pattern compile = Pattern.compile("[0-9a-fA-F]{64}");
            ProfileInstallerUtils.requireNonNullNamed(compile, "compile(...)");
            if (!compile.matcher(string3).matches()) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // fileName must equal the fixed prefix, then the version, then ".apk", built from the
            // same version string read above.
            if (!ProfileInstallerUtils.safeEquals(fetchPublicRelease.getString("fileName"), "PrintDeck-v" + string2 + ".apk")) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // An id built from versionCode, so 42 gives "public-42"; it fills both the first and
            // the last ModelInfo argument.
            String str = "public-" + j;
            // Locale.ROOT keeps lowercasing independent of the device locale.
            String lowerCase = string3.toLowerCase(Locale.ROOT);
            ProfileInstallerUtils.requireNonNullNamed(lowerCase, "toLowerCase(...)");
            // optString yields an empty string when releaseNotes is absent, so missing notes do
            // not fail the parse.
            String optString = fetchPublicRelease.optString("releaseNotes");
            ProfileInstallerUtils.requireNonNullNamed(optString, "optString(...)");
            if (ProfileInstallerUtils.safeEquals("stable", "canary")) {
                string = "internal";
            } else {
                string = "formal";
            }
            return new ModelInfo(str, j, string2, lowerCase, j2, optString, downloadUrl.host(), "stable", "", string, str);
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged; none is wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked JSON exceptions on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
