/*
 * Hands the outcome of an HTTP call to the continuation in one of three ways, chosen by kind. Kind
 * 0 reads the body as bytes capped at 1 MiB (1,048,576 bytes) and passes on a ProviderHttpResult
 * of status code and bytes. Kind 1 passes the Response itself on. Any other kind reads the body as
 * text under the same cap and passes a Pair2 of status code and text. Kind 0 and the default kind
 * deliver only when continuation.z() returns true; kind 1 delivers unconditionally.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import kotlin.Result;
import kotlin.text.Charsets;

public final class AiResponseCallback implements FetchCallback {

    /**
     * Fixed at construction: 0 and 1 select their own cases, and every other value takes the
     * default case.
     */
    public final int kind;

    public final In continuation;

    public AiResponseCallback(In in, int i) {
        this.kind = i;
        this.continuation = in;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                In in = this.continuation;
                // When continuation.z() returns false, the failure is dropped and nothing is
                // delivered.
                if (in.z()) {
                    in.g(aE0.h(iOException));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Result.Failure failure = aE0.h(iOException);
                this.continuation.g(failure);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                In in2 = this.continuation;
                if (in2.z()) {
                    // The original IOException is not passed on; the continuation receives a new
                    // IOException with a fixed message.
                    in2.g(aE0.h(new IOException("Cloud AI 网络请求失败")));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        byte[] bArr;
        switch (kind) {
            case 0:
                In in = this.continuation;
                Intrinsics.checkNotNullParameter(call, "call");
                try {
                    try {
                        ResponseBody responseBody = response.body();
                        // A missing body counts as length 0. An unknown length (-1) also passes
                        // this check, so the streaming loop below enforces the cap.
                        long d = responseBody != null ? responseBody.contentLength() : 0L;
                        if (d > 1048576) {
                            throw new AiProviderException("AI 供应商响应超过 1 MiB 限制", 0);
                        }
                        if (responseBody != null) {
                            okio.BufferedSource j = responseBody.source();
                            if (j != null) {
                                // Reads at most one byte past the limit so an oversized body is detected.
                                okio.Buffer buffer = new okio.Buffer();
                                long total = 0L;
                                while (true) {
                                    long remaining = 1048577L - total;
                                    if (remaining <= 0L) {
                                        throw new AiProviderException("AI 供应商响应超过 1 MiB 限制", 0);
                                    }
                                    // Each read asks for at most 8192 bytes and never more than
                                    // the remaining budget; with total at 1,048,000, the request
                                    // is min(8192, 577) = 577 bytes.
                                    long read = j.read(buffer, Math.min(8192L, remaining));
                                    if (read == -1L) {
                                        break;
                                    }
                                    total += read;
                                }
                                if (total > 1048576L) {
                                    throw new AiProviderException("AI 供应商响应超过 1 MiB 限制", 0);
                                }
                                bArr = buffer.readByteArray(buffer.size());
                            } else {
                                bArr = new byte[0];
                            }
                        } else {
                            bArr = new byte[0];
                        }
                        if (in.z()) {
                            in.g(new ProviderHttpResult(response.code(), bArr));
                        }
                    } catch (Throwable th) {
                        // Any throwable here, including the size-limit exception, closes the
                        // response with the error attached as suppressed. It then reaches the
                        // outer catch, which passes aE0.h of it to the continuation.
                        PrintDeckUtils.closeWithSuppressed(response, th);
                        throw th;
                    }
                    // On success the response is closed here, after the continuation has received
                    // its own byte copy.
                    response.close();
                    return;
                } catch (Throwable th2) {
                    if (in.z()) {
                        in.g(aE0.h(th2));
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                // The response is not closed in this case; it is passed on together with a
                // ResponseCloseHandler built around it.
                this.continuation.o(response, new ResponseCloseHandler(response));
                return;
            default:
                In in2 = this.continuation;
                Intrinsics.checkNotNullParameter(call, "call");
                try {
                    Pair2 pair2;
                    try {
                        ResponseBody responseBody2 = response.body();
                        // Unlike kind 0, a missing body is an error here and ends as the fixed
                        // read-failure message below.
                        if (responseBody2 == null) {
                            throw new IOException("Cloud AI 返回空响应");
                        }
                        if (responseBody2.contentLength() > 1048576) {
                            throw new IOException("Cloud AI 响应超过限制");
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        InputStream ap = responseBody2.source().inputStream();
                        try {
                            byte[] bArr2 = new byte[8192];
                            while (true) {
                                int read = ap.read(bArr2);
                                if (read < 0) {
                                    break;
                                }
                                // The cap is checked before writing. With 1,044,480 bytes
                                // buffered, another 8192-byte read would make 1,052,672 and
                                // throws, while a total of exactly 1,048,576 is accepted.
                                if (byteArrayOutputStream.size() + read > 1048576) {
                                    throw new IOException("Cloud AI 响应超过限制");
                                }
                                byteArrayOutputStream.write(bArr2, 0, read);
                            }
                        } catch (Throwable th3) {
                            PrintDeckUtils.closeWithSuppressed(ap, th3);
                            throw th3;
                        }
                        ap.close();
                        // The bytes are decoded as text using the charset named by Charsets.UTF_8.name().
                        pair2 = new Pair2(response.code(), byteArrayOutputStream.toString(Charsets.UTF_8.name()));
                    } catch (Throwable th4) {
                        PrintDeckUtils.closeWithSuppressed(response, th4);
                        throw th4;
                    }
                    response.close();
                    // Delivery comes only after the response is closed; a failure while closing
                    // lands in the catch below instead.
                    if (in2.z()) {
                        in2.g(pair2);
                    }
                    return;
                } catch (Exception unused) {
                    if (in2.z()) {
                        in2.g(aE0.h(new IOException("无法读取 Cloud AI 结果")));
                        return;
                    }
                    return;
                }
        }
    }
}
