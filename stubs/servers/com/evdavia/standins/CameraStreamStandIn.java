// Stand-in for a webcam's HTTP stream: serves a short clip that it makes itself (a WAV tone) over loopback.
package com.evdavia.standins;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * GET /stream/clip.wav answers with a half-second 8 kHz mono 16-bit tone, computed on start; HEAD
 * gives its headers; any other path is a 404. Every request's path is kept in {@link #paths()}, so
 * a test can see what the player asked for.
 */
public final class CameraStreamStandIn extends StandInServer {
    public static final String CLIP_PATH = "/stream/clip.wav";
    private static final int SAMPLE_RATE = 8000;

    private final byte[] clip = wav(SAMPLE_RATE / 2, 440);
    private final List<String> paths = new CopyOnWriteArrayList<>();

    public CameraStreamStandIn() {
        super(false);
    }

    @Override
    public CameraStreamStandIn start() throws java.io.IOException {
        super.start();
        return this;
    }

    /** The clip's URL on this stand-in. */
    public String getClipUrl() {
        return getBaseUrl() + CLIP_PATH;
    }

    /** Paths of the requests received so far, in order. */
    public List<String> paths() {
        return paths;
    }

    public int clipLength() {
        return clip.length;
    }

    @Override
    protected MockResponse handle(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        paths.add(path);
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        if (!path.equals(CLIP_PATH)) {
            return new MockResponse().setResponseCode(404).setBody("no such stream");
        }
        MockResponse response = new MockResponse().setHeader("Content-Type", "audio/wav");
        String range = request.getHeader("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-') > 0 ? range.indexOf('-') : range.length());
            from = Math.min(Integer.parseInt(start.trim()), clip.length);
            response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (clip.length - 1) + "/" + clip.length);
        }
        response.setHeader("Accept-Ranges", "bytes");
        if (request.getMethod().equals("HEAD")) {
            return response.setHeader("Content-Length", clip.length - from);
        }
        return response.setBody(new Buffer().write(clip, from, clip.length - from));
    }

    /** A RIFF/WAVE file holding samples frames of a sine at hz, PCM 16-bit little-endian mono. */
    static byte[] wav(int samples, int hz) {
        int dataSize = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(dataSize);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 8000));
        }
        return b.array();
    }
}
