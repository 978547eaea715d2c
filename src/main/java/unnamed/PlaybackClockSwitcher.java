/*
 * Answers playback clock queries from either a standalone clock or the clock of a single enabled
 * renderer. enableRenderer registers at most one renderer clock and pushes the current playback
 * parameters into it. Setting parameters goes to the renderer clock first, and the standalone
 * clock then copies what the renderer clock reports, so both clocks hold the same settings. The
 * public useStandaloneClock flag, true at first, picks which clock answers getPositionUs and
 * isEnded.
 */
package unnamed;

public final class PlaybackClockSwitcher implements PlaybackClock {
    public final StandaloneClock standaloneClock;
    public final ClockListener listener;
    public boolean useStandaloneClock = true;
    public boolean rendererEnabled;

    public ClockedRenderer rendererSource;

    public PlaybackClock rendererClock;

    public PlaybackClockSwitcher(ClockListener listener) {
        this.listener = listener;
        StandaloneClock clock = new StandaloneClock();
        clock.playbackParameters = PlaybackSettings.DEFAULT;
        this.standaloneClock = clock;
    }

    /**
     * A renderer without a clock, or whose clock is already registered, is ignored, so calling
     * this twice with the same renderer is harmless.
     */
    public final void enableRenderer(ClockedRenderer renderer) {
        try {
            PlaybackClock clock = renderer.getClock();
            if (clock == null || clock == this.rendererClock) {
                return;
            }
            if (this.rendererClock != null) {
                // A second, different renderer clock is refused while one is registered.
                throw new PlaybackFailure(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
            }
            this.rendererClock = clock;
            this.rendererSource = renderer;
            // The new clock starts with the parameters the standalone clock currently holds, so
            // switching clocks keeps the same settings.
            clock.setPlaybackParameters(this.standaloneClock.playbackParameters);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PlaybackSettings getPlaybackParameters() {
        PlaybackClock clock = this.rendererClock;
        return clock != null ? clock.getPlaybackParameters() : this.standaloneClock.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        if (this.useStandaloneClock) {
            return this.standaloneClock.getPositionUs();
        }
        PlaybackClock clock = this.rendererClock;
        // getClass() makes a missing renderer clock fail at once with NullPointerException when
        // the standalone clock is switched off.
        clock.getClass();
        return clock.getPositionUs();
    }

    @Override
    public final boolean isEnded() {
        if (this.useStandaloneClock) {
            // The standalone clock never reports that playback has ended.
            return false;
        }
        PlaybackClock clock = this.rendererClock;
        clock.getClass();
        return clock.isEnded();
    }

    @Override
    public final void setPlaybackParameters(PlaybackSettings settings) {
        PlaybackClock clock = this.rendererClock;
        if (clock != null) {
            clock.setPlaybackParameters(settings);
            // Reads the settings back, so the standalone clock stores what the renderer clock
            // reports rather than only what was requested.
            settings = this.rendererClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(settings);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
