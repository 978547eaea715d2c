/*
 * Turns SurfaceTexture frame callbacks into work on a Handler. onFrameAvailable posts this object,
 * and run then latches the newest frame with updateTexImage on the handler's thread. The EGL
 * handles, configBuffer and the attribute list are public state that these two methods do not
 * touch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameUpdateListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] EGL_CONFIG_ATTRIBS = {
            12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344
    };
    public final Handler handler;
    public final int[] configBuffer;
    public EGLDisplay display;
    public EGLContext context;
    public EGLSurface surface;
    public SurfaceTexture texture;

    public FrameUpdateListener(Handler handler) {
        this.handler = handler;
        this.configBuffer = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        this.handler.post(this);
    }

    @Override
    public final void run() {
        // While texture is null, run does nothing, so frames posted before it is set are skipped.
        SurfaceTexture surfaceTexture = this.texture;
        if (surfaceTexture != null) {
            try {
                // A RuntimeException from updateTexImage is swallowed, so it does not escape the
                // handler's run.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
