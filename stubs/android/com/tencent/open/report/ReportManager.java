// Stand-in for QQ open SDK's request statistics reporter (obfuscated in the SDK, not served): nothing is reported.
package com.tencent.open.report;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /** Records one request's outcome code, start time, duration and speed for the URL. */
    public static void report(int code, long startTime, long execTime, long speed, String url) {
    }
}
