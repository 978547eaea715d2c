/*
 * Three frame-rate matching settings, with ordinals running from never switching to always
 * switching.
 */
package unnamed;

/**
 * Frame-rate matching: off, only where the display switches seamlessly (Media3's own choice), or
 * always, by switching the window's display mode to one that fits the video.
 */
public enum SwitchMode {
    OFF,
    SEAMLESS,
    ALWAYS
}
