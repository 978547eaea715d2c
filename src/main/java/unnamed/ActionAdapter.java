/*
 * Packs many small callbacks into one class. Each instance stores a kind byte and two captured
 * objects, and each interface method casts those objects to the types its callback needs. accept,
 * dispatchEvent, retryWith and startForeground switch on kind; the other methods ignore kind and
 * assume the instance was built for them. Nothing checks that kind and captured types agree, so a
 * mismatched construction only shows up as a ClassCastException when the method runs.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ActionAdapter implements FlaggedEvent, ValueConsumer, AsyncTransform, CompleterResolver, ClockStep, ExtractorFactory, ScoreFunction, SessionCall, BackgroundTask, ListenerEvent {
    /**
     * Values not listed in a switch fall to its default branch, so an unknown kind silently takes
     * that path.
     */
    public final byte kind;
    public final Object primary;
    /**
     * May be null where a branch allows it, as with the Surface in accept kind 14.
     */
    public final Object secondary;

    /**
     * Wraps the flags with the collector's eventTimes in a new ListenerEvents and hands it, with
     * the player, to the listener passed in.
     */
    @Override
    public void bindListener(Object obj, EventFlags flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.primary;
        PlayerController player = (PlayerController) this.secondary;
        ((PlaybackListener) obj).onEvents(player, new ListenerEvents(flags, collector.eventTimes));
    }

    /**
     * Kinds 11, 12, 14 and 15 act on a session or listener passed as obj. Every other kind treats
     * obj as timed cues for a subtitle extractor.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 11: {
                InstallRegistryContainer container = (InstallRegistryContainer) this.primary;
                ConnectionKey connectionKey = (ConnectionKey) this.secondary;
                PlayerHandle session = (PlayerHandle) obj;
                PlaybackController controller = (PlaybackController) container.playerRef.get();
                // Returns without effect once playerRef yields no controller or the controller is
                // released.
                if (controller == null || controller.isReleased()) {
                    return;
                }
                ImmediateResult supported = Footer.immediateFuture(Boolean.TRUE);
                ConnectionCallback callback = new ConnectionCallback(controller, connectionKey, false);
                PlayerExecutor executor = new PlayerExecutor(controller, (byte) 1);
                supported.addListener(new FutureCallbackRunnable(supported, callback, (byte) 0), executor);
                return;
            }
            case 12: {
                InstallRegistryContainer container = (InstallRegistryContainer) this.primary;
                TrackParameters parameters = (TrackParameters) this.secondary;
                PlayerHandle session = (PlayerHandle) obj;
                OverrideMap overrides = parameters.overrides;
                // With no overrides the parameters reach the session unchanged. Otherwise they are
                // rebuilt from a copy with every override cleared.
                if (!overrides.isEmpty()) {
                    TrackParametersBuilder builder = parameters.buildUpon().clearOverrides();
                    Iterator it = overrides.values().iterator();
                    while (it.hasNext()) {
                        TrackOverride trackOverride = (TrackOverride) it.next();
                        TrackGroup group = trackOverride.group;
                        TrackGroup current = (TrackGroup) container.trackSelection.overridesById.get(group.id);
                        // An override is re-pointed at the stored group with the same id only if
                        // that group exists and has the same type, and its track indices are kept.
                        // Example: an override for id "v1" whose stored "v1" group has the same
                        // type becomes a new override on the stored group; an absent or
                        // differently typed group means the original override is added back.
                        if (current == null || trackOverride.group.type != current.type) {
                            builder.addOverride(trackOverride);
                        } else {
                            builder.addOverride(new TrackOverride(current, trackOverride.trackIndices));
                        }
                    }
                    parameters = builder.build();
                }
                session.setTrackParameters(parameters);
                return;
            }
            case 14: {
                InstallRegistryContainer container = (InstallRegistryContainer) this.primary;
                Surface surface = (Surface) this.secondary;
                PlayerHandle session = (PlayerHandle) obj;
                PlaybackController controller = (PlaybackController) container.playerRef.get();
                // getClass() throws NullPointerException on a missing controller, so this branch
                // fails before touching the session.
                controller.getClass();
                // container.surfaceHolder ends up matching what the session was last given. null
                // clears both, and a Surface gets one new SurfaceHolderStub shared by both.
                if (surface == null) {
                    session.setSurfaceHolder(null);
                    container.surfaceHolder = null;
                    return;
                } else {
                    SurfaceHolderStub surfaceHolderStub = new SurfaceHolderStub(surface);
                    container.surfaceHolder = surfaceHolderStub;
                    session.setSurfaceHolder(surfaceHolderStub);
                    return;
                }
            }
            case 15: {
                StageRepository stageRepository = (StageRepository) this.primary;
                LoadData loadData = (LoadData) this.secondary;
                ((MediaSourceListener) obj).onLoadData(stageRepository.first, (MediaPeriodKey) stageRepository.second, loadData);
                return;
            }
            default: {
                SubtitleExtractor extractor = (SubtitleExtractor) this.primary;
                AtomicLong atomicLong = (AtomicLong) this.secondary;
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                // Each cue batch is encoded with its duration into a sample stamped with its start
                // time. The sample is added to extractor.samples whether or not it is written
                // below.
                SubtitleSample sample = new SubtitleSample(cuesWithTiming.startTimeUs, CueEncoder.encode(cuesWithTiming.cues, cuesWithTiming.durationUs));
                extractor.samples.add(sample);
                long timestamp = cuesWithTiming.endTimeUs;
                // -9223372036854775807L (Long.MIN_VALUE + 1) is treated as unset. An unset end
                // time leaves the tracker alone, and an unset tracker is replaced rather than
                // compared. Example: with the tracker unset, end 5000000 sets it to 5000000, and a
                // later end 3000000 keeps 5000000.
                if (timestamp != -9223372036854775807L) {
                    atomicLong.set(atomicLong.get() == -9223372036854775807L ? timestamp : Math.max(atomicLong.get(), timestamp));
                }
                long j = extractor.seekTimeUs;
                // The sample is written only with no seek time set, or when the cue ends at or
                // after the seek time. A cue with the unset end time is skipped whenever a seek
                // time above Long.MIN_VALUE is set.
                if (j == -9223372036854775807L || timestamp >= j) {
                    extractor.writeSample(sample);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Records the result on the controller before returning it through Footer.immediateFuture, so
     * anything chained on the return value runs after acceptance.
     */
    @Override
    public FutureResult apply(Object obj) {
        PlaybackController controller = (PlaybackController) this.primary;
        ConnectionKey connectionKey = (ConnectionKey) this.secondary;
        ConnectionResult connectionResult = (ConnectionResult) obj;
        controller.acceptConnection(connectionKey, connectionResult);
        return Footer.immediateFuture(connectionResult);
    }

    /**
     * Kinds 1, 2 and 3 report decoder counters, a load event and a format change. Any other kind,
     * including 4 from the render constructor, reports the first rendered frame with secondary as
     * the output.
     */
    @Override
    public void dispatchEvent(Object obj) {
        switch (this.kind) {
            case 1:
                AbsMaterialSelectorGroup absMaterialSelectorGroup = (AbsMaterialSelectorGroup) this.primary;
                DecoderStats state = (DecoderStats) this.secondary;
                ((PlaybackListener) obj).onDecoderCounters(absMaterialSelectorGroup, state);
                break;
            case 2:
                AbsMaterialSelectorGroup absMaterialSelectorGroup2 = (AbsMaterialSelectorGroup) this.primary;
                LoadData events = (LoadData) this.secondary;
                ((PlaybackListener) obj).onLoadDataEvent(absMaterialSelectorGroup2, events);
                break;
            case 3:
                AbsMaterialSelectorGroup absMaterialSelectorGroup3 = (AbsMaterialSelectorGroup) this.primary;
                MediaFormat format = (MediaFormat) this.secondary;
                ((PlaybackListener) obj).onFormatChanged(absMaterialSelectorGroup3, format);
                break;
            default:
                ((PlaybackListener) obj).onFirstFrameRendered((AbsMaterialSelectorGroup) this.primary, this.secondary);
                break;
        }
    }

    /**
     * Returns true at once if already finished, without preparing again. Otherwise it advances the
     * window position by the worker's clock and calls runUntil with target and position plus
     * offset; for example, position 100 and offset 20 give 120. finished becomes the negation of
     * runUntil's result.
     */
    @Override
    public boolean advanceClock() {
        ScheduledWorker worker = (ScheduledWorker) this.primary;
        TimeWindow timeWindow = (TimeWindow) this.secondary;
        boolean z = worker.finished;
        if (!z) {
            worker.prepare();
            long position = TimeWindow.advance(worker.clock, timeWindow.position);
            timeWindow.position = position;
            return worker.finished = !worker.runUntil(worker.target, position + timeWindow.offset);
        }
        return z;
    }

    /**
     * Always returns one extractor: a SubtitleExtractor when the factory supports the format, else
     * an UnsupportedFormatExtractor for it.
     */
    @Override
    public StreamExtractor[] createExtractors() {
        ExtractorsFactoryHolder factoryHolder = (ExtractorsFactoryHolder) this.primary;
        MediaFormat format = (MediaFormat) this.secondary;
        return new StreamExtractor[]{factoryHolder.subtitleParserFactory.supportsFormat(format) ? new SubtitleExtractor(factoryHolder.subtitleParserFactory.create(format)) : new UnsupportedFormatExtractor(format)};
    }

    /**
     * Scores 1 only when the codec's MIME type equals the format's sample type or CodecSelector's
     * alternative, and the codec reports both format support (third argument false) and profile
     * support. Otherwise it scores 0.
     */
    @Override
    public int matchesRequest(Object obj) {
        Context context = (Context) this.primary;
        MediaFormat format = (MediaFormat) this.secondary;
        CodecInfo codecInfo = (CodecInfo) obj;
        String str = codecInfo.mimeType;
        if (str.equals(format.sampleMimeType) || str.equals(CodecSelector.getAlternativeMimeType(format))) {
            return codecInfo.isFormatSupported(context, format, false) && codecInfo.supportsProfile(format) ? 1 : 0;
        }
        return 0;
    }

    /**
     * primary holds another SessionCall. A released controller short-circuits to a future of
     * SequenceResult(-100) without calling it. Otherwise the inner result is chained with
     * CapturedArgs carrying secondary, tagged 4 for kind 10 and 3 for any other kind.
     */
    @Override
    public Object retryWith(PlaybackController controller, ConnectionKey connectionKey, int id) {
        SessionCall call = (SessionCall) this.primary;
        switch (this.kind) {
            case 10:
                SessionRequest request = (SessionRequest) this.secondary;
                return controller.isReleased() ? Footer.immediateFuture(new SequenceResult(-100)) : FutureChains.transformAsync((FutureResult) call.retryWith(controller, connectionKey, id), new CapturedArgs(controller, connectionKey, request, (byte) 4));
            default:
                SessionTask task = (SessionTask) this.secondary;
                return controller.isReleased() ? Footer.immediateFuture(new SequenceResult(-100)) : FutureChains.transformAsync((FutureResult) call.retryWith(controller, connectionKey, id), new CapturedArgs(controller, connectionKey, task, (byte) 3));
        }
    }

    /**
     * Both branches attach a FlagListener over a fresh false flag inline to the completer's
     * cancellation future when one exists, then queue a CompletionTask sharing that flag and
     * completer on the executor. Kind 6 returns the string "setForegroundAsync"; any other kind
     * returns VoidResult.INSTANCE.
     */
    @Override
    public Object startForeground(CompleterHandle completer) {
        InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
        Executor executor = (Executor) this.primary;
        switch (this.kind) {
            case 6: {
                ForegroundDetails details = (ForegroundDetails) this.secondary;
                AtomicBoolean flag = new AtomicBoolean(false);
                FlagListener flagListener = new FlagListener(flag, (byte) 0);
                PendingFuture cancellationFuture = completer.cancellationFuture;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(flagListener, inlineExecutor);
                }
                executor.execute(new CompletionTask(flag, completer, details, (byte) 7));
                return "setForegroundAsync";
            }
            default: {
                Provider3 provider3 = (Provider3) this.secondary;
                AtomicBoolean flag = new AtomicBoolean(false);
                FlagListener flagListener = new FlagListener(flag, (byte) 1);
                PendingFuture cancellationFuture = completer.cancellationFuture;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(flagListener, inlineExecutor);
                }
                executor.execute(new CompletionTask(flag, completer, provider3, (byte) 19));
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Loads on the calling thread with the loader's options and 0, then stores the result in
     * pendingResult.
     */
    @Override
    public void run() {
        ChannelLoader loader = (ChannelLoader) this.primary;
        ChannelIndex channelIndex = (ChannelIndex) this.secondary;
        loader.pendingResult.set(loader.load(channelIndex, loader.options, 0));
    }

    public ActionAdapter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fixes kind 3 for the format-changed event; reuseInfo is accepted but not stored.
     */
    public ActionAdapter(AbsMaterialSelectorGroup eventTime, MediaFormat format, DecoderReuseInfo reuseInfo) {
        this.kind = 3;
        this.primary = eventTime;
        this.secondary = format;
    }

    /**
     * Fixes kind 4, which dispatchEvent routes to its default first-frame branch; renderTimeMs is
     * not stored.
     */
    public ActionAdapter(AbsMaterialSelectorGroup eventTime, Object output, long renderTimeMs) {
        this.kind = 4;
        this.primary = eventTime;
        this.secondary = output;
    }
}
