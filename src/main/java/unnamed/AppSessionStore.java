/*
 * attach switches matching on only when a player starts in ALWAYS mode, and then makes a first
 * request from the player's current format. While matching is on, the policy listener repeats the
 * request on every later video format change. requestFrameRate either parks the rate in
 * pendingRequest when no window is set, or asks bestMode for a display mode and writes its id into
 * the window's attributes.
 */
package unnamed;

import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Frame-rate matching for the player's window. In ALWAYS mode the window asks for the display
 * mode of the same resolution whose refresh rate is a whole multiple of the video's frame rate;
 * the window's own mode id is saved first and restored when playback stops (PlaybackController).
 * Without a window the wanted frame rate is kept in {@link #pendingRequest}.
 */
public final class AppSessionStore {
    public final Context context;
    public SwitchMode mode = SwitchMode.SEAMLESS;
    public boolean active;
    public Float pendingRequest;
    public Window window;
    public WindowManager.LayoutParams savedParams;
    public int savedModeId;

    /** Follows the video format the foreground player decodes. */
    public final AnalyticsListener policy = new AnalyticsListener() {
        @Override
        public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            // Ignored unless attach switched matching on, so the default SEAMLESS mode never
            // changes the display mode.
            if (active) {
                requestFrameRate(format.frameRate);
            }
        }
    };

    public AppSessionStore(Context context) {
        this.context = context;
    }

    /** A player starts (or stops, with start false) playing into the window. */
    public void attach(ExoPlayer player, boolean start) {
        // Any mode but ALWAYS, or a stop, turns matching off and drops any parked rate.
        active = start && mode == SwitchMode.ALWAYS;
        if (!active) {
            pendingRequest = null;
            return;
        }
        Format format = player.getVideoFormat();
        // getVideoFormat is null before a video track is known; the listener then makes the
        // request when the format arrives.
        if (format != null) {
            requestFrameRate(format.frameRate);
        }
    }

    void requestFrameRate(float frameRate) {
        // Media3 reports an unknown frame rate as a negative value. That and zero leave the window
        // unchanged.
        if (frameRate <= 0f) {
            return;
        }
        Window target = window;
        if (target == null) {
            // Parked until a window is set; only the latest rate is kept.
            pendingRequest = frameRate;
            return;
        }
        pendingRequest = null;
        Display display = target.getWindowManager().getDefaultDisplay();
        if (display == null) {
            return;
        }
        Display.Mode best = bestMode(display, frameRate);
        if (best == null) {
            return;
        }
        WindowManager.LayoutParams attrs = target.getAttributes();
        // Copied only before the first change, so savedModeId keeps the window's own mode even
        // after several switches.
        if (savedParams == null) {
            savedParams = new WindowManager.LayoutParams();
            savedParams.copyFrom(attrs);
            savedModeId = attrs.preferredDisplayModeId;
        }
        if (attrs.preferredDisplayModeId != best.getModeId()) {
            attrs.preferredDisplayModeId = best.getModeId();
            target.setAttributes(attrs);
        }
    }

    /** The mode of the current resolution whose refresh rate is the lowest whole multiple of the frame rate. */
    static Display.Mode bestMode(Display display, float frameRate) {
        Display.Mode current = display.getMode();
        Display.Mode best = null;
        for (Display.Mode candidate : display.getSupportedModes()) {
            // Only modes of the current physical resolution count, so matching never changes the
            // resolution.
            if (candidate.getPhysicalWidth() != current.getPhysicalWidth()
                    || candidate.getPhysicalHeight() != current.getPhysicalHeight()) {
                continue;
            }
            // Example at 24 fps: 24 Hz gives a ratio of 1, 48 Hz gives 2 and 120 Hz gives 5, all
            // accepted. 60 Hz gives 2.5 and is skipped, so the lowest, 24 Hz, is picked.
            float ratio = candidate.getRefreshRate() / frameRate;
            // The ratio must round to at least 1 and lie within 0.01 of that whole number; for
            // example, 59.94 Hz over 29.97 fps gives exactly 2.0.
            if (Math.round(ratio) < 1 || Math.abs(ratio - Math.round(ratio)) > 0.01f) {
                continue;
            }
            if (best == null || candidate.getRefreshRate() < best.getRefreshRate()) {
                best = candidate;
            }
        }
        // Null when no mode matches, and requestFrameRate then leaves the window alone.
        return best;
    }
}
