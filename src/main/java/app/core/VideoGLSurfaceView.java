/*
 * GLSurfaceView that hands decoded video frames to a FrameRenderer: setOutputBuffer swaps the new
 * buffer into the renderer's pending slot, releases the buffer it replaced, and asks for a redraw.
 */
package app.core;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoGLSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
    public static final int RENDER_MODE_DEFAULT = 0;
    public final FrameRenderer renderer = new FrameRenderer(this);

    public VideoGLSurfaceView(Context context) {
        super(context, null);
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Mode 0 is GLSurfaceView's when-dirty mode, so a frame is drawn only after requestRender,
        // which setOutputBuffer calls.
        setRenderMode(RENDER_MODE_DEFAULT);
    }

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(DecodedFrameBuffer outputBuffer) {
        FrameRenderer frameRenderer = renderer;
        // A buffer that was still pending and never drawn is released here, so only the newest
        // frame waits for the GL thread.
        DecodedFrameBuffer oldOutputBuffer = frameRenderer.pendingOutputBuffer.getAndSet(outputBuffer);
        if (oldOutputBuffer != null) {
            oldOutputBuffer.release();
        }
        frameRenderer.surfaceView.requestRender();
    }
}
