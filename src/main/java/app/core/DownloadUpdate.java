/*
 * Coroutine body that downloads an update package into a .part file beside its target and then
 * moves it into place, resuming from an existing partial file with an HTTP Range request. Each
 * loop pass renews an expired token, checks the size and version, and builds either an agent URL
 * or a cloud release URL with a bearer header. It then executes the call while publishing it in
 * updater.activeCall. The response status picks a result whose ordinal decides whether to return
 * the file, re-authenticate once and loop, handle an unavailable update, or fail.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Response;

public final class DownloadUpdate extends ArityLambda implements ComposeContentAction {
    public final ProgressTracker updater;
    public final DownloadRequest request;

    /**
     * Arity 2 matches invoke(scope, continuation), and create() builds a fresh instance with the
     * same tracker and request for each start.
     */
    public DownloadUpdate(ProgressTracker updater, DownloadRequest downloadRequest, Continuation completion) {
        super(2, completion);
        this.updater = updater;
        this.request = downloadRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadUpdate(this.updater, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadUpdate downloadUpdate = (DownloadUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return downloadUpdate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int ordinal;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any failure carried into the resumed result is rethrown before work starts.
            ResultKt.throwOnFailure(result);
            ProgressTracker updater = this.updater;
            DownloadRequest downloadRequest = this.request;
            AccessAssertion accessToken = downloadRequest.cachedToken;
            updater.getClass();
            // A 401 is retried once with a freshly requested token.
            boolean retried = false;
            while (true) {
                // Expiry is compared against elapsedRealtime, so expiresAt must be on that same
                // monotonic clock. Renewal runs on the IO dispatcher and replaces the token for
                // this pass.
                if (SystemClock.elapsedRealtime() >= accessToken.expiresAt) {
                    accessToken = (AccessAssertion) Coroutines.runSuspend(DispatcherPool.IO, new RenewExpiredToken(updater, downloadRequest, null));
                }
                String token = accessToken.value;
                File targetFile = updater.targetFile(downloadRequest);
                // The partial download sits at the target path plus .part, so update.apk is
                // written as update.apk.part.
                File partFile = new File(Utils.concatStrings(updater.targetFile(downloadRequest).getPath(), ".part"));
                File parentFile = targetFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                ModelInfo modelInfo = downloadRequest.model;
                long expectedSize = modelInfo.size;
                if (expectedSize <= 0) {
                    throw new IOException("更新包大小无效");
                }
                // A part file longer than the expected size can't be resumed, so it is deleted,
                // and a failed delete aborts with IOException.
                if (partFile.length() > expectedSize && !partFile.delete()) {
                    throw new IOException("无法清理无效的部分更新包");
                }
                long partLength = partFile.length();
                // A part file of exactly the expected size is treated as finished and moved into
                // place without any network call.
                if (expectedSize > 0 && partLength == expectedSize) {
                    ProgressTracker.replaceFile(partFile, targetFile);
                    ordinal = DownloadResult.COMPLETE.ordinal();
                } else {
                    // A length of zero means a fresh download with no Range header. For example,
                    // 1000 bytes already on disk gives resumeFrom 1000 and the header Range:
                    // bytes=1000-.
                    Long resumeFrom = partLength > 0 ? Long.valueOf(partLength) : null;
                    ProfileInstallerUtils.checkNotNullParameter(token, "accessToken");
                    String cloudBaseUrl = downloadRequest.baseUrl;
                    ProfileInstallerUtils.checkNotNullParameter(cloudBaseUrl, "cloudBaseUrl");
                    String version = modelInfo.id;
                    // Rejecting empty ids and ids containing '/' keeps the version a single path
                    // segment in /api/v3/android-releases/{id}/apk.
                    if (StringUtils.isNullOrEmpty(version) || StringUtils.containsChar(version, '/')) {
                        throw new IllegalArgumentException("更新版本标识无效");
                    }
                    // Agent updates need no token and get no Authorization header, while cloud
                    // updates require a non-empty token.
                    boolean agentUpdate = AgentChecks.isAgentUpdate(modelInfo);
                    if (!agentUpdate && StringUtils.isNullOrEmpty(token)) {
                        throw new IllegalArgumentException("更新认证无效");
                    }
                    HttpUrl downloadUrl = agentUpdate ? PrinterHelpers.buildApkDownloadUrl(modelInfo.version) : new VariantHolder(5, FlowBuilder.normalizeBase(cloudBaseUrl), "").buildApkUrl(FlowBuilder.normalizeBase(cloudBaseUrl).resolve("/api/v3/android-releases/" + version + "/apk").toString(), version);
                    RequestBuilder requestBuilder = new RequestBuilder(5);
                    requestBuilder.url = downloadUrl;
                    if (!agentUpdate) {
                        requestBuilder.addHeader("Authorization", "Bearer ".concat(token));
                    }
                    if (resumeFrom != null) {
                        long offset = resumeFrom.longValue();
                        if (offset < 0) {
                            offset = 0;
                        }
                        requestBuilder.addHeader("Range", "bytes=" + offset + "-");
                    }
                    Request request = requestBuilder.build();
                    Call call = updater.client.newCall(request);
                    // Publishes the in-flight call on the tracker. Each exit path below clears it
                    // only if it still refers to this call, which leaves a newer call untouched.
                    updater.activeCall = call;
                    try {
                        Response response = call.execute();
                        try {
                            int code = response.code();
                            if (code == 401) {
                                DownloadResult downloadResult = DownloadResult.UNAUTHORIZED;
                                response.close();
                                if (updater.activeCall == call) {
                                    updater.activeCall = null;
                                }
                                ordinal = downloadResult.ordinal();
                            } else {
                                // Redirect statuses are treated as protocol errors and are not
                                // followed.
                                if (300 <= code && code < 400) {
                                    throw new IOException("更新下载协议错误");
                                }
                                // 403 and 404 both map to the unavailable result rather than an
                                // exception.
                                if (code == 403 || code == 404) {
                                    DownloadResult downloadResult = DownloadResult.UNAVAILABLE;
                                    response.close();
                                    if (updater.activeCall == call) {
                                        updater.activeCall = null;
                                    }
                                    ordinal = downloadResult.ordinal();
                                } else {
                                    // Any status other than 200 and 206 fails with the code
                                    // appended to the message.
                                    if (code != 200 && code != 206) {
                                        throw new IOException("更新下载失败：" + code);
                                    }
                                    // On a resumed 206, Content-Range must start at the local part
                                    // length so the appended bytes line up. For example, 1000
                                    // bytes on disk requires the header to start with "bytes
                                    // 1000-". A 200 response skips this check.
                                    if (code == 206 && resumeFrom != null) {
                                        String contentRange = response.header("Content-Range");
                                        if (contentRange == null || !kotlin.text.StringsKt.startsWith(contentRange, "bytes " + partLength + "-", false)) {
                                            throw new IOException("更新下载协议错误");
                                        }
                                    }
                                    // Writes the body into the part file starting at the resume
                                    // offset, or 0 for a fresh download, with the expected size
                                    // and a progress callback built from the tracker and request.
                                    ChunkWriter.write(response, partFile, resumeFrom != null ? resumeFrom.longValue() : 0L, modelInfo.size, new DispatchLambda3(3, updater, downloadRequest));
                                    response.close();
                                    if (updater.activeCall == call) {
                                        updater.activeCall = null;
                                    }
                                    ProgressTracker.replaceFile(partFile, targetFile);
                                    ordinal = DownloadResult.COMPLETE.ordinal();
                                }
                            }
                        } catch (Throwable error) {
                            // Closes the response while keeping the original error attached, then
                            // rethrows it.
                            PrintDeckUtils.closeWithSuppressed(response, error);
                            throw error;
                        }
                    } catch (Throwable failure) {
                        // Clears the active call for any failure thrown after the call is created,
                        // including those rethrown from the inner handler.
                        if (updater.activeCall == call) {
                            updater.activeCall = null;
                        }
                        throw failure;
                    }
                }
                // Ordinal 0 returns the target file. Ordinal 1 re-authenticates and loops again.
                // Ordinal 2 runs the unavailable-update handler and then throws UpdateIOException.
                // Any other ordinal throws RetryException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new RetryException(0);
                        }
                        Coroutines.runSuspend(DispatcherPool.IO, new HandleUnavailableUpdate(updater, downloadRequest, null));
                        throw new UpdateIOException();
                    }
                    // A second unauthorized result in the same run ends the download instead of
                    // looping again.
                    if (retried) {
                        throw new io.sentry.vendor.gson.stream.d("更新认证失败，请重试");
                    }
                    accessToken = (AccessAssertion) Coroutines.runSuspend(DispatcherPool.IO, new ReauthenticateUpdate(updater, downloadRequest, null));
                    retried = true;
                } else {
                    return updater.targetFile(downloadRequest);
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave through here unchanged, even though
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
