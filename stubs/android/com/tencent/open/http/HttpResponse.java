// Stand-in for QQ open SDK's HTTP response type (obfuscated in the SDK, not served): status, body and timings.
package com.tencent.open.http;

public class HttpResponse {
    private final int statusCode;
    private final String body;
    private final long execTime;
    private final long responseSpeed;

    public HttpResponse(int statusCode, String body, long execTime, long responseSpeed) {
        this.statusCode = statusCode;
        this.body = body;
        this.execTime = execTime;
        this.responseSpeed = responseSpeed;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    public long getExecTime() {
        return execTime;
    }

    public long getResponseSpeed() {
        return responseSpeed;
    }
}
