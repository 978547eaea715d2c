/*
 * Probes the device once, in the constructor, for memory figures and for whether the display can
 * switch refresh rate, and keeps the answers in final fields. Each probe that can throw is
 * wrapped, so a failure gives a fallback value (0 MB, or false) instead of an exception.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.Display;

public final class DeviceCapabilities {

    public final Context context;

    public final ActivityManager activityManager;

    public final int memoryClass;

    public final int totalMemoryMb;

    /**
     * Computed by PlaceholderHelper.isLowMemory from memoryClass and
     * ActivityManager.isLowRamDevice(); isLowRamDevice and lowRam are copies of it.
     */
    public final boolean lowMemory;

    /** The same flag as lowMemory, under the names PlaybackController and StateCombiner read. */
    public final boolean isLowRamDevice;

    public final boolean lowRam;

    public final boolean supportsRefreshRateSwitch;

    /**
     * Whether the device's default audio decoder is the FFmpeg one (SettingsRepository's
     * defaultAudioDecoder 1): true when the FFmpeg extension is available.
     */
    public final boolean prefersSoftwareAudioDecoder = FfmpegSupport.isFfmpegAvailable();

    public DeviceCapabilities(Context context) {
        this.context = context;
        this.activityManager = context.getSystemService(ActivityManager.class);
        this.memoryClass = this.activityManager.getMemoryClass();
        Object totalMemory;
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            this.activityManager.getMemoryInfo(info);
            // bytes to MiB
            totalMemory = (int) (info.totalMem / 1048576L);
        } catch (Throwable e) {
            // A throwable here is wrapped in Success, which the next step treats as the failure
            // marker and maps to 0.
            totalMemory = new Success(e);
        }
        boolean hasSwitchableMode = false;
        Integer num = 0;
        this.totalMemoryMb = ((Number) (totalMemory instanceof Success ? num : totalMemory)).intValue();
        this.lowMemory = PlaceholderHelper.isLowMemory(this.memoryClass, this.activityManager.isLowRamDevice());
        this.isLowRamDevice = this.lowMemory;
        this.lowRam = this.lowMemory;
        ButtonSection.warmUp(this.context);
        Object refreshRateResult;
        try {
            // Below API 30, or when Footer.getDisplay returns null, the flag stays false.
            if (Build.VERSION.SDK_INT >= 30) {
                Display display = Footer.getDisplay(this.context);
                if (display != null) {
                    Display.Mode mode = display.getMode();
                    Display.Mode[] supportedModes = display.getSupportedModes();
                    // Another mode with the same resolution but a different refresh rate
                    for (Display.Mode candidate : supportedModes) {
                        // Example: a current mode of 1920x1080 at 60 Hz plus another 1920x1080
                        // mode at 50 Hz gives true. A 3840x2160 mode at 50 Hz alone does not, and
                        // neither does a mode with the current id.
                        if (candidate.getModeId() != mode.getModeId() && candidate.getPhysicalWidth() == mode.getPhysicalWidth()
                                && candidate.getPhysicalHeight() == mode.getPhysicalHeight()
                                && candidate.getRefreshRate() != mode.getRefreshRate()) {
                            hasSwitchableMode = true;
                            break;
                        }
                    }
                }
            }
            refreshRateResult = hasSwitchableMode;
        } catch (Throwable e) {
            // Any throwable from the display queries maps to false through the same Success
            // marker.
            refreshRateResult = new Success(e);
        }
        Boolean bool = Boolean.FALSE;
        this.supportsRefreshRateSwitch = (Boolean) (refreshRateResult instanceof Success ? bool : refreshRateResult);
    }
}
