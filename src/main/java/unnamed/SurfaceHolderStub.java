/*
 * A SurfaceHolder around an existing Surface that offers no canvas drawing. It tracks one frame
 * Rect and at most one Callback. setFixedSize resizes the frame and reports surfaceChanged to that
 * callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceHolderStub implements SurfaceHolder {
    public final Rect surfaceFrame = new Rect();
    public final Surface surface;
    /**
     * Single slot: addCallback replaces any earlier callback, and removeCallback clears it only
     * for the same instance.
     */
    public Callback callback;

    public SurfaceHolderStub(Surface surface, int width, int height) {
        this.surface = surface;
        this.surfaceFrame.set(0, 0, width, height);
    }

    /**
     * Leaves surfaceFrame as an empty Rect until setFixedSize is called.
     */
    public SurfaceHolderStub(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final void addCallback(Callback callback1) {
        callback = callback1;
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    @Override
    public final Rect getSurfaceFrame() {
        // Returns the live Rect, so callers holding it see later setFixedSize changes.
        return surfaceFrame;
    }

    @Override
    public final boolean isCreating() {
        return false;
    }

    @Override
    public final Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Canvas lockCanvas(Rect rect) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void removeCallback(Callback callback1) {
        if (callback == callback1) {
            callback = null;
        }
    }

    @Override
    public final void setFixedSize(int width, int height) {
        surfaceFrame.set(0, 0, width, height);

        // Copied to a local so the null check and the call use the same reference.
        Callback callback = this.callback;
        if (callback != null) {
            callback.surfaceChanged(this, 1, width, height);
        }
    }

    @Override
    public final void setFormat(int format) {
        // NO-OP
    }

    @Override
    public final void setKeepScreenOn(boolean screenOn) {
        // NO-OP
    }

    @Override
    public final void setSizeFromLayout() {
        // NO-OP
    }

    @Override
    public final void setType(int type) {
        // NO-OP
    }

    @Override
    public final void unlockCanvasAndPost(Canvas canvas) {
        // NO-OP
    }
}
