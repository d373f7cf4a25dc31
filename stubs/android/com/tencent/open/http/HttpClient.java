// Stand-in for QQ open SDK's HTTP client (obfuscated in the SDK, not served): QQ's open API servers can't be
// reached here, so every request fails as an unreachable host does.
package com.tencent.open.http;

import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

public class HttpClient {
    public HttpResponse request(String url, Map<String, String> params) throws IOException {
        throw new UnknownHostException(new URL(url).getHost());
    }

    public HttpResponse requestWithFiles(String url, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        throw new UnknownHostException(new URL(url).getHost());
    }
}
