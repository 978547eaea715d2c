/*
 * Owns the foreground ExoPlayer plus a second, muted player that prebuffers the next live channel,
 * and publishes their state through paired MutableState and StateFlow fields. load is the entry
 * point. When the prebuffered URL matches, load swaps that player in. Otherwise it gets a player
 * from getOrCreatePlayer, which reuses the current one only while buffer profile, stream type and
 * seamless setting are unchanged; if any of them differs, it tears down through resetState and
 * builds a new player with createPlayer. createPlayer chooses buffer sizes, an initial bandwidth
 * estimate and listeners, depending on whether the player is the foreground one or the prebuffer.
 * Each load bumps counters that key a 10-second timeout task on a main-looper handler. resetState
 * releases every player, while stopAndRelease stops the foreground player but keeps its reference.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Window;
import android.view.WindowManager;

import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;

public final class PlaybackController implements PlaybackLifecycle {
    public final Context context;
    public final StateFlowHolder sessionRepository;
    public final DeviceCapabilities deviceInfo;
    public final AppSessionStore displayManager;
    public final SampleIngestor appConfig;
    /**
     * Tracks of the current stream, copied from StreamResult.tracks on each load and reset to an
     * empty list by both teardown methods.
     */
    public List subtitleTracks;
    /**
     * Profile, stream type and seamless flag the foreground player was built with; only
     * non-prebuffer calls to createPlayer record them, and getOrCreatePlayer compares them to
     * decide whether to reuse the player.
     */
    public BufferProfile bufferProfile;
    public StreamType streamType;
    public boolean seamlessDefault;
    /**
     * Current seamless setting; createPlayer reads it for the initial bandwidth estimate and the
     * selection timeout, and a change from seamlessDefault forces getOrCreatePlayer to rebuild.
     */
    public volatile boolean allowSeamless;
    public volatile long timeoutMs;
    /**
     * Incremented once per load, and its new value is returned as that load's key.
     */
    public long loadCount;
    public boolean isLoadRequested;
    public boolean hasRebufferEvent;
    public boolean hasErrorEvent;
    public boolean isVodSession;
    public boolean isVodActive;
    /**
     * Also incremented per load; its value is the token handed to that load's TimeoutTask, start
     * log entry and session record.
     */
    public int sessionCounter;
    public final ListenerSet listeners;
    /**
     * Timeout of the latest load; load removes it from the handler before posting the next, so
     * this field tracks a single pending task.
     */
    public TimeoutTask timeoutRunnable;
    public long loadStartTime;
    public ExoPlayer player;
    public final ProgressTicker progressTicker;
    public final ConnectionRegistry httpFactory;
    public TrackMonitor trackSelectorHolder;
    /**
     * On a prebuffer swap, pendingHandle takes the current selectionMode and moves into
     * previousHandle.
     */
    public SelectionHandle pendingHandle;
    public SelectionHandle previousHandle;
    public volatile int selectionMode;
    public volatile boolean isAudioTrackPreferred;
    public volatile boolean isReleasing;
    /**
     * URL and player of the prebuffered stream; prebuffer sets both together, and
     * releasePlayerReference or a swap in load clears both together.
     */
    public String cachedUrl;
    public PlayerController cachedPlayer;
    public final MutableState zapStateHolder;
    public final StateFlow zapState;
    /** The foreground player's PlaybackState, which PlayerEventListener keeps up to date. */
    public final MutableState playbackState = ContextKeys.stateOf(new PlaybackState());
    public final MutableState playerHolder;
    public final StateFlow playerState;
    public final MutableState positionHolder;
    public final StateFlow positionState;
    public final MutableState errorHolder;
    public final StateFlow errorState;
    public final MutableState selectionHolder;
    public final StateFlow selectionState;
    public final MutableState selectionActiveHolder;
    public final StateFlow selectionActive;
    public final MutableState trackHolder;
    public final MutableState statusHolder;
    public final StateFlow statusState;
    /**
     * Inputs to updateStatus; refusalSeen outranks all the others.
     */
    public Integer connectionCount;
    public boolean isEnabled;
    public volatile boolean refusalSeen;
    public final ZapPlayerListener playerListener;
    /**
     * Bound to the main looper, so the timeout task and progress ticker posted here run on the
     * main thread.
     */
    public final Handler handler;
    /**
     * Makes the AppRegistry observer registration happen once, however many foreground players are
     * built.
     */
    public boolean playerListenerAttached;
    public final PlayerEventListener eventListener;


    public PlaybackController(Context context, HttpClient httpClient, StateFlowHolder sessionRepository, DeviceCapabilities deviceInfo, AppSessionStore displayManager, SampleIngestor appConfig) {
        this.context = context;
        this.sessionRepository = sessionRepository;
        this.deviceInfo = deviceInfo;
        this.displayManager = displayManager;
        this.appConfig = appConfig;
        this.subtitleTracks = EmptyList.INSTANCE;
        this.bufferProfile = BufferProfile.BALANCED;
        this.streamType = StreamType.LIVE;
        this.allowSeamless = true;
        this.seamlessDefault = true;
        // Default timeout value of 10000 ms.
        this.timeoutMs = 10000L;
        this.listeners = new ListenerSet();
        this.progressTicker = new ProgressTicker(this, (byte)1);
        HttpClient interceptedHttpClient;
        // The HTTP client is rebuilt twice: first to attach the repository's input handler, then
        // to append one interceptor. The result backs the connection registry that non-VOD players
        // fetch through.
        HttpClientBuilder okHttpBuilder = httpClient.newBuilder();
        okHttpBuilder.inputHandler = sessionRepository.inputHandler;
        HttpClient builtHttpClient = new HttpClient(okHttpBuilder);
        HttpClientBuilder interceptedBuilder = builtHttpClient.newBuilder();
        CollectionHelpers.addElement(interceptedBuilder.interceptors, new AlphabetSpec((byte)6));
        interceptedHttpClient = new HttpClient(interceptedBuilder);
        ConnectionRegistry tempFactory = new ConnectionRegistry(interceptedHttpClient);
        // Default user agent; load replaces it with each stream's own agent, or restores this
        // value when the stream has none.
        tempFactory.userAgent = "Bribevik/1.0 (Android TV)";
        this.httpFactory = tempFactory;
        ZapStateValue zapInitial = new ZapStateValue(15, false);
        this.zapStateHolder = ContextKeys.stateOf(zapInitial);
        this.zapState = Flows.asStateFlow(zapStateHolder);
        this.playerHolder = ContextKeys.stateOf(null);
        this.playerState = Flows.asStateFlow(playerHolder);
        this.positionHolder = ContextKeys.stateOf(Long.valueOf(0));
        this.positionState = Flows.asStateFlow(positionHolder);
        this.errorHolder = ContextKeys.stateOf(null);
        this.errorState = Flows.asStateFlow(errorHolder);
        this.selectionHolder = ContextKeys.stateOf(null);
        this.selectionState = Flows.asStateFlow(selectionHolder);
        this.selectionActiveHolder = ContextKeys.stateOf(Boolean.FALSE);
        this.selectionActive = Flows.asStateFlow(selectionActiveHolder);
        this.trackHolder = ContextKeys.stateOf(null);
        ConnectionStatus initialStatus;
        // A low-RAM device starts at LOW_RAM; any other device starts at OFF_BY_DEFAULT until
        // updateStatus runs.
        if (deviceInfo.isLowRamDevice == true) {
            initialStatus = ConnectionStatus.LOW_RAM;
        } else {
            initialStatus = ConnectionStatus.OFF_BY_DEFAULT;
        }
        this.statusHolder = ContextKeys.stateOf(initialStatus);
        this.statusState = Flows.asStateFlow(statusHolder);
        this.playerListener = new ZapPlayerListener(this);
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.eventListener = new PlayerEventListener(this);
    }

    /**
     * Loads a live stream at position 0, starting playback as soon as it is ready. When bit 0x10
     * of mask is set, the given selection parameters are dropped and null is passed instead: mask
     * 0x10 ignores them, mask 0 passes them through.
     */
    public static long loadDefault(PlaybackController controller, StreamResult stream, SelectionParameters trackSelectionParameters, int mask) {
        SelectionParameters _trackSelectionParameters = ((mask & 0x10) == 0)
                ? trackSelectionParameters
                : null;
        return controller.load(stream, 0, true, StreamType.LIVE, _trackSelectionParameters);
    }

    /**
     * Disables (or re-enables) the player's MediaCodec audio renderers that are not FFmpeg based.
     */
    public final void setMediaCodecRendererEnabled(boolean disabled) {
        // Does nothing when there is no foreground player or its track selector is not a
        // TrackSelector.
        ExoPlayer sessionPlayer = this.player;
        if (sessionPlayer != null) {
            PlayerController mediaPlayer = (PlayerController) sessionPlayer;
            Renderer[] rendererArray = mediaPlayer.renderers;
            mediaPlayer.verifyThread();
            Object glHelper = mediaPlayer.trackSelector;
            TrackSelector resolution = (glHelper instanceof TrackSelector) ? (TrackSelector) glHelper : null;
            if (resolution != null) {
                mediaPlayer.verifyThread();
                // Two lists indexed by renderer slot, holding track types and class names; a null
                // renderer gets an empty name, so the string tests below are false for it.
                ArrayList rendererTypeStrings = new ArrayList(rendererArray.length);
                for (int i = 0; i < rendererArray.length; i++) {
                    mediaPlayer.verifyThread();
                    Renderer rendererObj = rendererArray[i];
                    rendererTypeStrings.add(Integer.valueOf(rendererObj.getTrackType()));
                }
                mediaPlayer.verifyThread();
                ArrayList rendererClassNames = new ArrayList(rendererArray.length);
                for (int j = 0; j < rendererArray.length; j++) {
                    mediaPlayer.verifyThread();
                    Renderer rendererInstance = rendererArray[j];
                    String className = (rendererInstance != null)
                            ? rendererInstance.getClass().getName()
                            : null;
                    if (className == null) {
                        className = "";
                    }
                    rendererClassNames.add(className);
                }
                // A slot is kept when its type is 1 (treated as audio) and its lowercased class
                // name contains mediacodec but not ffmpeg. For example, slots [video, MediaCodec
                // audio, FFmpeg audio] yield only slot 1.
                IndexList indices = CollectionsKt.indicesOf(rendererTypeStrings);
                ArrayList audioRendererIndices = new ArrayList();
                Iterator iterator = indices.iterator();
                while (((Sequence) iterator).hasMore == true) {
                    Object index = ((IteratorAccess) iterator).next();
                    int intIndex = ((Number) index).intValue();
                    boolean isAudio = ((Number) rendererTypeStrings.get(intIndex)).intValue() == 1;
                    String rendererClassLower = ((String) rendererClassNames.get(intIndex)).toLowerCase(Locale.ROOT);
                    boolean isMediaCodec = StringsKt.contains(rendererClassLower, "mediacodec", false);
                    String _rendererClassLower = ((String) rendererClassNames.get(intIndex)).toLowerCase(Locale.ROOT);
                    boolean isFfmpeg = StringsKt.contains(_rendererClassLower, "ffmpeg", false);
                    if (isAudio && isMediaCodec && !isFfmpeg) {
                        audioRendererIndices.add(index);
                    }
                }
                // With no matching slots, the selector's parameters are left untouched.
                if (!audioRendererIndices.isEmpty()) {
                    TrackSelectionParameters selectionParams = resolution.parameters;
                    selectionParams.getClass();
                    ParametersBuilder paramBuilder = new ParametersBuilder(selectionParams);
                    for (Number rendererIndex : (ArrayList<Number>) audioRendererIndices) {
                        int slot = rendererIndex.intValue();
                        SparseBooleanArray disabledRenderers = paramBuilder.disabledRenderers;
                        // Slots already in the requested state are skipped; disabled true adds a
                        // slot to disabledRenderers, and false deletes it.
                        if (disabledRenderers.get(slot) == disabled) {
                            continue;
                        }
                        if (disabled) {
                            disabledRenderers.put(slot, true);
                        } else {
                            disabledRenderers.delete(slot);
                        }
                    }
                    // All slot changes go to the selector in one setParameters call.
                    TrackSelectionParameters updatedParams = new TrackSelectionParameters(paramBuilder);
                    resolution.setParameters(updatedParams);
                }
            }
        }
    }

    /**
     * Builds a new player. With prebuffer true it leaves the recorded profile, type and seamless
     * flag alone, attaches only playerListener, mutes the player and disables renderer 2.
     */
    public final PlayerController createPlayer(BufferProfile profile, StreamType type, boolean prebuffer) {
        long targetBufferBytes = 144179200;
        // Only a foreground player records the settings that getOrCreatePlayer later compares
        // against.
        if (prebuffer == false) {
            this.bufferProfile = profile;
            this.streamType = type;
            this.seamlessDefault = this.allowSeamless;
        }
        BufferPolicy bufferPolicy;
        // Buffer sizes are chosen by the stream type's ordinal; for ordinal 0 also by the buffer profile's ordinal.
        switch (type.ordinal()) {
            case 0:
                // Profile ordinals 0, 1 and 2 give min/max buffers of 8/20 s, 15/50 s and 30/100
                // s. Playback starts after 0.5, 1 and 2.5 s, or 1, 2.5 and 5 s after a rebuffer.
                // All three pass -1 as target bytes and put 144179200 in the map.
                switch (profile.ordinal()) {
                    case 0:
                        HashMap bitrateMap = new HashMap();
                        bitrateMap.put(BufferKeys.TARGET_BYTES.key, Integer.valueOf((int)targetBufferBytes));
                        // Each checkConfig call passes a buffer value, the value it is checked
                        // against, and both names for the message; the numbers match the arguments
                        // given to BufferPolicy below.
                        BufferPolicy.checkConfig(500, 0, "bufferForPlaybackMs", "0");
                        BufferPolicy.checkConfig(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                        BufferPolicy.checkConfig(8000, 500, "minBufferMs", "bufferForPlaybackMs");
                        BufferPolicy.checkConfig(8000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                        BufferPolicy.checkConfig(20000, 8000, "maxBufferMs", "minBufferMs");
                        BufferAllocator allocator2 = new BufferAllocator((byte)1);
                        bufferPolicy = new BufferPolicy(allocator2, 8000, 8000, 20000, 20000, 500, 500, 1000, 1000, -1, false, bitrateMap);
                        break;
                    case 1:
                        HashMap minBitrateMap2 = new HashMap();
                        minBitrateMap2.put(BufferKeys.TARGET_BYTES.key, Integer.valueOf((int)targetBufferBytes));
                        BufferPolicy.checkConfig(1000, 0, "bufferForPlaybackMs", "0");
                        BufferPolicy.checkConfig(2500, 0, "bufferForPlaybackAfterRebufferMs", "0");
                        BufferPolicy.checkConfig(15000, 1000, "minBufferMs", "bufferForPlaybackMs");
                        BufferPolicy.checkConfig(15000, 2500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                        BufferPolicy.checkConfig(50000, 15000, "maxBufferMs", "minBufferMs");
                        BufferAllocator allocator3 = new BufferAllocator((byte)1);
                        bufferPolicy = new BufferPolicy(allocator3, 15000, 15000, 50000, 50000, 1000, 1000, 2500, 2500, -1, false, minBitrateMap2);
                        break;
                    case 2:
                        HashMap minBitrateMap3 = new HashMap();
                        minBitrateMap3.put(BufferKeys.TARGET_BYTES.key, Integer.valueOf((int)targetBufferBytes));
                        BufferPolicy.checkConfig(2500, 0, "bufferForPlaybackMs", "0");
                        BufferPolicy.checkConfig(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                        BufferPolicy.checkConfig(30000, 2500, "minBufferMs", "bufferForPlaybackMs");
                        BufferPolicy.checkConfig(30000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                        BufferPolicy.checkConfig(100000, 30000, "maxBufferMs", "minBufferMs");
                        BufferAllocator allocator4 = new BufferAllocator((byte)1);
                        bufferPolicy = new BufferPolicy(allocator4, 30000, 30000, 100000, 100000, 2500, 2500, 5000, 5000, -1, false, minBitrateMap3);
                        break;
                    // An unknown ordinal is reported and null is returned, so no player is built.
                    default:
                        ErrorReporter.report();
                        return null;
                }
                break;
            // Stream ordinal 1 buffers 60 to 240 s and starts after 3 s, or 8 s after a rebuffer.
            case 1:
                HashMap minBitrateMap = new HashMap();
                minBitrateMap.put(BufferKeys.TARGET_BYTES.key, Integer.valueOf((int)targetBufferBytes));
                BufferPolicy.checkConfig(3000, 0, "bufferForPlaybackMs", "0");
                BufferPolicy.checkConfig(8000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                BufferPolicy.checkConfig(60000, 3000, "minBufferMs", "bufferForPlaybackMs");
                BufferPolicy.checkConfig(60000, 8000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                BufferPolicy.checkConfig(240000, 60000, "maxBufferMs", "minBufferMs");
                // Target buffer bytes are 67108864, raised to 100663296 on a device that is not
                // low-RAM and reports more than 2048 MB. A 3072 MB device gets the larger value; a
                // 2048 MB device keeps the smaller one.
                int targetBufferBytes2 = 67108864;
                if (deviceInfo.isLowRamDevice == false) {
                    if (deviceInfo.totalMemoryMb > 2048)
                    {
                        targetBufferBytes2 = 100663296;
                    }
                }
                BufferAllocator allocator = new BufferAllocator((byte)1);
                bufferPolicy = new BufferPolicy(allocator, 60000, 60000, 240000, 240000, 3000, 3000, 8000, 8000, targetBufferBytes2, false, minBitrateMap);
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        ConnectionRegistry dataSourceDelegate = httpFactory;
        SourceFactory httpDataSourceFactory;
        // VOD players fetch through VodDataSourceProvider; every other type uses the shared
        // connection registry whose user agent load updates.
        if (type == StreamType.VOD) {
            httpDataSourceFactory = new VodDataSourceProvider(this);
        } else {
            httpDataSourceFactory = dataSourceDelegate;
        }
        DataSourceFactory dataSourceFactory = new DataSourceFactory(this.context, httpDataSourceFactory);
        ExtractorsFactory extractorsFactory = new ExtractorsFactory();
        MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(dataSourceFactory, extractorsFactory);
        mediaSourceFactory.setLoadErrorHandlingPolicy(LoadErrorPolicies.DEFAULT);
        // The callback is told whether it serves the prebuffer player.
        TrackSelectionCallback trackSelectionCallback = new TrackSelectionCallback(this, prebuffer, (byte)1);
        TrackSelectionFactory trackSelectionFactory = new TrackSelectionFactory(this.context, trackSelectionCallback);
        trackSelectionFactory.enabled = true;
        trackSelectionFactory.mode = 2;
        RendererConfig rendererConfig = new RendererConfig(3, 0, 1, 1, 0, false, true);
        Context context = this.context;
        long unsetTime = -9223372036854775807L;
        Context appCtx = context.getApplicationContext();
        int n = 8;
        // Starting bandwidth map; the loop below overwrites every value with one estimate, so
        // these entries only fix the key set.
        HashMap tempMap = new HashMap(n);
        Integer key0 = Integer.valueOf(0);
        tempMap.put(key0, 1000000L);
        Integer key2 = Integer.valueOf(2);
        tempMap.put(key2, unsetTime);
        Integer key3 = Integer.valueOf(3);
        tempMap.put(key3, unsetTime);
        Integer key4 = Integer.valueOf(4);
        tempMap.put(key4, unsetTime);
        Integer key5 = Integer.valueOf(5);
        tempMap.put(key5, unsetTime);
        Integer key10 = Integer.valueOf(10);
        tempMap.put(key10, unsetTime);
        Integer key9 = Integer.valueOf(9);
        tempMap.put(key9, unsetTime);
        Integer key7 = Integer.valueOf(7);
        tempMap.put(key7, unsetTime);
        // The estimate comes from the measured connection quality in Mbps and is ignored when
        // seamless is off.
        ConnectionQuality quality = (ConnectionQuality) appConfig.network.quality.getValue();
        Double initialBandwidthBps = quality.mbps;
        if (!this.allowSeamless) {
            initialBandwidthBps = null;
        }
        long defaultBitrate = 1000000L;
        long minBitrate = 300000L;
        long initBps = 40000000L;
        // Mbps × 1e6 is clamped to 300000..40000000 bps: 12.5 gives 12500000, 80 gives 40000000
        // and 0.1 gives 300000. A null, zero, negative, NaN or infinite input keeps 1000000.
        long metersamples = defaultBitrate;
        if (initialBandwidthBps != null) {
            double doubleValue = initialBandwidthBps.doubleValue();
            boolean isFinite = !Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue);
            if (isFinite && initialBandwidthBps.doubleValue() > 0.0) {
                long metersamplesTemp = (long) (initialBandwidthBps.doubleValue() * 1E06);
                metersamples = CoroutineUtils.clamp(metersamplesTemp, minBitrate, initBps);
            }
        }
        // Only values of existing keys are replaced, so the map's key set does not change during
        // the loop.
        for (Integer key : (Set<Integer>) tempMap.keySet()) {
            key.getClass();
            tempMap.put(key, metersamples);
        }
        BandwidthEstimator bandwidthMeter = new BandwidthEstimator(appCtx, tempMap);
        // Selection timeout is 60000 with seamless on and 25000 with it off.
        TrackSelector trackSelector = new TrackSelector(this.context, new SelectionTimeout(this.allowSeamless ? 60000 : 25000));
        ExoPlayerBuilder exoPlayerBuilder = new ExoPlayerBuilder(this.context, trackSelectionFactory);
        ComponentFactory componentFactory = new ComponentFactory(trackSelector, (byte)3);
        // Each assignment is preceded by a check that the builder has not been built; built is set
        // last, so the builder rejects changes once the player has been created from it.
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        exoPlayerBuilder.trackSelectorFactory = componentFactory;
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        // The estimator must differ from BandwidthEstimators.NONE.
        Preconditions.checkArgument(bandwidthMeter != BandwidthEstimators.NONE);
        ComponentFactory componentFactory2 = new ComponentFactory(bandwidthMeter, (byte)2);
        exoPlayerBuilder.bandwidthMeterFactory = componentFactory2;
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        ComponentFactory componentFactory3 = new ComponentFactory(mediaSourceFactory, (byte)4);
        exoPlayerBuilder.mediaSourceFactory = componentFactory3;
        Object loadControlCreate = bufferPolicy;

        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        ComponentFactory loadControlFactory = new ComponentFactory(loadControlCreate, (byte)1);
        exoPlayerBuilder.loadControlFactory = loadControlFactory;
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        exoPlayerBuilder.rendererConfig = rendererConfig;
        exoPlayerBuilder.handleAudioBecomingNoisy = true;
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        exoPlayerBuilder.handleAudioFocus = true;
        Preconditions.checkState(exoPlayerBuilder.built ^ true);
        exoPlayerBuilder.built = true;
        PlayerController exoPlayer = new PlayerController(exoPlayerBuilder);

        boolean listenersRemoved;
        // A foreground player gets the event listener, both analytics listeners and a fresh
        // TrackMonitor. The prebuffer player gets only playerListener, which load removes when it
        // swaps that player in.
        if (prebuffer == false) {
            exoPlayer.addListener(this.eventListener);
            exoPlayer.addAnalyticsListener(sessionRepository.outputHandler);
            exoPlayer.addAnalyticsListener(this.displayManager.policy);
            TrackMonitorBuilder trackMonitorBuilder = new TrackMonitorBuilder(this.context, exoPlayer);
            TrackMonitor trackMonitor = trackMonitorBuilder.build();
            this.trackSelectorHolder = trackMonitor;
            listenersRemoved = this.playerListenerAttached;
            if (listenersRemoved == false) {
                AppRegistry.shared.observers.add(this);
                this.playerListenerAttached = true;
            }
        } else {
            exoPlayer.addListener(this.playerListener);
        }
        SwitchMode mode = this.displayManager.mode;
        // The value is 0 for SwitchMode.SEAMLESS and Integer.MIN_VALUE otherwise; the renderer
        // message is sent only when it differs from the player's current setting.
        int playlistConfig = mode == SwitchMode.SEAMLESS ? 0 : Integer.MIN_VALUE;
        exoPlayer.verifyThread();
        if (exoPlayer.seamlessMode != playlistConfig) {
            exoPlayer.seamlessMode = playlistConfig;
            exoPlayer.sendRendererMessage(2, 5, playlistConfig);
        }
        // Muting and disabling renderer 2 here are undone by load, which sets volume 1 and
        // re-enables renderer 2 on a swap.
        if (prebuffer) {
            exoPlayer.setVolume(0.0f);
            TrackSelectionParameters currentParams = (TrackSelectionParameters)exoPlayer.getTrackSelectionParameters();
            currentParams.getClass();
            ParametersBuilder parametersBuilder = new ParametersBuilder(currentParams);
            parametersBuilder.setRendererDisabled(2, true);
            exoPlayer.setTrackSelectionParameters(parametersBuilder.build());
        }
        return exoPlayer;
    }

    /**
     * Releases the prebuffer player if there is one and clears its URL and the pending handle;
     * with nothing cached, the call only clears the fields.
     */
    public final void releasePlayerReference() {
        PlayerController ref1 = cachedPlayer;
        if (ref1 != null) {
            ref1.removeListener(this.playerListener);
            ref1.release();
        }
        cachedPlayer = null;
        cachedUrl = null;
        pendingHandle = null;
    }

    /**
     * Instant zap: prepares a live stream on the muted prebuffer player, so a later load of its URL
     * swaps that player in; a stream already prebuffered is left as it is.
     */
    public final void prebuffer(StreamResult stream) {
        if (stream.url.equals(cachedUrl)) {
            return;
        }
        // Any player prebuffering another URL is released first, so the cached fields never hold
        // more than one prebuffer player.
        releasePlayerReference();
        PlayerController next = createPlayer(BufferProfile.BALANCED, StreamType.LIVE, true);
        // HLS streams get the HLS MIME type; other streams pass null.
        next.setMediaItem(new androidx.media3.common.MediaItem.Builder().setUri(stream.url).setMimeType(stream.isHls ? "application/x-mpegURL" : null).build());
        next.prepare();
        cachedPlayer = next;
        cachedUrl = stream.url;
    }

    /**
     * Clears the pending selection and recomputes the status, so a MINI_ACTIVE status falls back
     * to null.
     */
    public final void clearSelection() {
        PendingSelection pending = (PendingSelection)selectionHolder.getValue();
        SelectionNone noneObj = SelectionNone.INSTANCE;
        if (!(noneObj.equals(noneObj) || noneObj.equals(SelectionPending.INSTANCE))) {
            ErrorReporter.report();
            return;
        }
        setPendingSelection(null);
        updateStatus();
    }

    /**
     * Returns the foreground player, creating one when none exists; the getClass calls throw at
     * once on null arguments.
     */
    public final ExoPlayer getOrCreatePlayer(BufferProfile profile, StreamType type) {
        profile.getClass();
        type.getClass();
        ExoPlayer activeSession = this.player;
        if (activeSession == null) {
            PlayerController newSession = createPlayer(profile, type, false);
            this.player = newSession;
            playerHolder.assign(null, newSession);
            return newSession;
        }
        // The existing player is kept when profile, type and seamless setting are unchanged and it
        // is not released; otherwise everything is reset and a new player is built.
        if ((this.bufferProfile == profile && this.streamType == type && this.seamlessDefault == this.allowSeamless) && !((PlayerController) activeSession).isReleased()) {
            // The holder is reassigned only when it no longer points at this player.
            if (playerHolder.getValue() != activeSession) {
                playerHolder.assign(null, activeSession);
            }
            return activeSession;
        }
        // On a mismatch the old session, including any prebuffer player, is torn down before the
        // rebuild.
        this.resetState();
        PlayerController freshSession = createPlayer(profile, type, false);
        this.player = freshSession;
        playerHolder.assign(null, freshSession);
        return freshSession;
    }

    /**
     * Starts a stream either on the matching prebuffer player or on the foreground player, and
     * returns this load's key.
     */
    public final long load(StreamResult stream, long positionMs, boolean playWhenReady, StreamType type, SelectionParameters overrideParams) {
        stream.getClass();
        long sessionKey = ++this.loadCount;
        this.sessionCounter++;
        // Start time used for the swap latency logged below.
        this.loadStartTime = SystemClock.elapsedRealtime();
        this.isLoadRequested = true;
        MiscHelpers.enabled = true;
        ZapLog.started(this.sessionCounter, stream.url);
        int loadToken = this.sessionCounter;
        // Sessions are recorded only on API 29 and newer.
        if (Build.VERSION.SDK_INT >= 29) {
            SessionTracker.recordSession(loadToken);
        }
        this.hasRebufferEvent = false;
        this.hasErrorEvent = false;
        int timeoutToken = this.sessionCounter;
        // The previous load's timeout is removed and a new one is posted 10000 ms out, carrying
        // this load's sessionCounter value.
        TimeoutTask existingTimeout = this.timeoutRunnable;
        if (existingTimeout != null) {
            handler.removeCallbacks(existingTimeout);
        }
        TimeoutTask newTimeout = new TimeoutTask(timeoutToken, this);
        handler.postDelayed(newTimeout, 10000L);
        this.timeoutRunnable = newTimeout;
        PlayerController sessionHandle = null;
        // The prebuffer player is used only when its URL equals the stream's URL exactly.
        if (this.cachedUrl != null) {
            if (this.cachedUrl.equals(stream.url)) {
                sessionHandle = cachedPlayer;
            }
        }
        ExoPlayer activePlayer;
        // Swap path: the old foreground player is released, and the prebuffer player takes its
        // place with its listener switched from playerListener to the foreground set. It is
        // already prepared, so no media item is built for it further down.
        if (sessionHandle != null) {
            long latencyMs = SystemClock.elapsedRealtime() - loadStartTime;
            if (this.player != null) {
                ((PlayerController) this.player).release();
            }
            this.player = sessionHandle;
            cachedPlayer = null;
            cachedUrl = null;
            this.streamType = type;
            sessionHandle.removeListener(this.playerListener);
            if (this.pendingHandle != null) {
                this.pendingHandle.mode = this.selectionMode;
            }
            this.previousHandle = this.pendingHandle;
            this.pendingHandle = null;
            sessionHandle.addListener(this.eventListener);
            sessionHandle.addAnalyticsListener(sessionRepository.outputHandler);
            sessionHandle.addAnalyticsListener(this.displayManager.policy);
            // The previous TrackMonitor is stopped before one is built for the swapped-in player.
            if (this.trackSelectorHolder != null) {
                this.trackSelectorHolder.stop();
            }
            TrackMonitorBuilder trackMonitorBuilder = new TrackMonitorBuilder(this.context, sessionHandle);
            TrackMonitor trackMonitor = trackMonitorBuilder.build();
            this.trackSelectorHolder = trackMonitor;
            // Undoes the prebuffer muting and renderer-2 disable. The override parameters are used
            // when given, otherwise the player's current ones.
            sessionHandle.setVolume(1F);
            SelectionParameters currentParams = sessionHandle.getTrackSelectionParameters();
            currentParams.getClass();
            SelectionParameters baseParams = (overrideParams != null) ? overrideParams : currentParams;
            sessionHandle.setTrackSelectionParameters(baseParams.buildUpon().setRendererDisabled(2, false).build());
            // Seeks only for a positive position; 0 keeps the prebuffered position.
            if (positionMs > 0L)
            {
                sessionHandle.seekTo(positionMs);
            }
            sessionHandle.setPlayWhenReady(playWhenReady);
            playerHolder.assign(null, sessionHandle);
            long _latencyMs = latencyMs;
            String msg = "zap prebuffer_swap_ms=" + _latencyMs;
            // The latency line is printed only when the tag is loggable at level 4 (INFO).
            if (Log.isLoggable("BribevikPerf", 4)) {
                Log.println(4, "BribevikPerf", msg);
            }
            activePlayer = sessionHandle;
        } else {
            // Normal path: a prebuffer for another URL is released, then the foreground player is
            // reused or rebuilt with the BALANCED profile.
            if (this.cachedUrl != null) {
                this.releasePlayerReference();
            }
            activePlayer = this.getOrCreatePlayer(BufferProfile.BALANCED, type);
            if (overrideParams != null) {
                ((PlayerController) activePlayer).setTrackSelectionParameters(overrideParams);
            }
        }
        // Both paths clear the pending selection, refresh the status and hand the player to the
        // display manager.
        setPendingSelection(null);
        updateStatus();
        displayManager.attach(activePlayer, true);
        String streamName = stream.name;
        boolean isHttps = TextReplacer.startsWithIgnoreCase(stream.url, "https://", true);
        sessionRepository.getClass();
        streamName.getClass();
        SerialTaskQueue dbDataSource = sessionRepository.store;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        // Writes a history entry through the repository's task queue, holding the stream name,
        // both clocks and whether the URL starts with https, ignoring case.
        HistoryRecorder historyTask = new HistoryRecorder(dbDataSource, elapsedRealtime, currentTimeMillis, streamName, isHttps);
        Number recordedHistoryKey = (Number) dbDataSource.runAndNotify(historyTask);
        recordedHistoryKey.longValue();
        subtitleTracks = stream.tracks;
        isVodSession = type == StreamType.VOD;
        // Any scheduled progress tick is removed, and only VOD loads post it again.
        handler.removeCallbacks(progressTicker);
        isVodActive = type == StreamType.VOD;
        if (isVodActive) {
            handler.post(progressTicker);
        }
        // A null stream agent falls back to the constructor's default. The agent is assigned
        // before the normal path sets and prepares its media item.
        String newUserAgent = stream.userAgent;
        if (newUserAgent == null) {
            newUserAgent = "Bribevik/1.0 (Android TV)";
        }
        httpFactory.userAgent = newUserAgent;
        // Only the normal path builds a media item, because the swapped player already has one.
        if (sessionHandle == null) {
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            Uri sourceUri = Uri.parse(stream.url);
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
            List streamList = Collections.EMPTY_LIST;
            ImmutableList streamKeyRange = Collections2.EMPTY;
            ImmutableObjectList drmSchemes = ImmutableObjectList.EMPTY;
            long durationMs = -9223372036854775807L;
            LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
            MediaItemDefaults mediaItemDefaults = MediaItemDefaults.DEFAULT;
            String mime = stream.isHls ? "application/x-mpegURL" : null;
            // The check fails when the DRM builder has a uuid but no license URI; a
            // DrmConfiguration is attached only when a license URI is set.
            boolean drmReady = drmBuilder.uuid != null && drmBuilder.licenseUri == null;
            Preconditions.checkState(drmReady ^ true);
            DrmConfiguration drmConfig = (drmBuilder.licenseUri != null) ? new DrmConfiguration(drmBuilder) : null;
            LocalConfiguration localConfig = (sourceUri != null)
                    ? new LocalConfiguration(sourceUri, mime, drmConfig, null, streamList, null, drmSchemes, durationMs)
                    : null;
            String localId = "";
            ClippingConfiguration clippingConfig = new ClippingConfiguration(clippingBuilder);
            LiveConfiguration liveConfig = new LiveConfiguration(liveBuilder);
            MediaMetadata emptyMeta = MediaMetadata.EMPTY;
            MediaItem mediaItem = new MediaItem(localId,
                    clippingConfig,
                    localConfig,
                    liveConfig,
                    emptyMeta,
                    mediaItemDefaults);

            // A positive start position goes in with the source; otherwise the default position is
            // used.
            if (positionMs > 0L) {
                ((PlayerController) activePlayer).setMediaSourceAt(mediaItem, positionMs);
            } else {
                ((PlayerController) activePlayer).setMediaSource(mediaItem);
            }
            ((PlayerController) activePlayer).prepare();
            ((PlayerController) activePlayer).setPlayWhenReady(playWhenReady);
        }
        // Publishes the zap state with this load's playWhenReady, then re-enables any MediaCodec
        // audio renderers an earlier call had disabled.
        ZapStateValue newZapState = new ZapStateValue(14, playWhenReady);
        zapStateHolder.assign(null, newZapState);
        this.setMediaCodecRendererEnabled(false);
        return sessionKey;
    }

    /**
     * Keeps selectionActive in step with selectionHolder: it is true exactly when the selection
     * set here is non-null.
     */
    public final void setPendingSelection(PendingSelection selection) {
        selectionHolder.setValue(selection);
        boolean selectionActive = (selection != null);
        selectionActiveHolder.assign(null, selectionActive);
    }

    /**
     * Takes the first matching status in this order: refusal, disabled, unknown or fewer than two
     * connections, low RAM, active selection; otherwise null. For example, enabled with count 3,
     * normal RAM and no selection gives null, and a null count gives SINGLE_CONNECTION.
     */
    public final void updateStatus() {
        ConnectionStatus newStatus;
        if (refusalSeen) {
            newStatus = ConnectionStatus.REFUSAL_SEEN;
        } else if (!isEnabled) {
            newStatus = ConnectionStatus.OFF_BY_DEFAULT;
        } else if (this.connectionCount == null || this.connectionCount < 2) {
            newStatus = ConnectionStatus.SINGLE_CONNECTION;
        } else if (deviceInfo.isLowRamDevice == true) {
            newStatus = ConnectionStatus.LOW_RAM;
        } else {
            boolean isActive = (selectionHolder.getValue() != null);
            if (isActive == true) {
                newStatus = ConnectionStatus.MINI_ACTIVE;
            } else {
                newStatus = null;
            }
        }
        statusHolder.setValue(newStatus);
    }

    /**
     * Finds the format id of the first supported track in a type-1 group and passes it, with the
     * audio-track preference and FFmpeg availability, to PassthroughPolicy. A true answer disables
     * MediaCodec audio renderers; false re-enables them.
     */
    public final void updateAudioLanguage() {
        boolean prefersAudioTrack = isAudioTrackPreferred;
        String audioLang = null;
        Object selectedId = null;
        // With no foreground player the id stays null.
        ExoPlayer clientReference = player;
        if (clientReference != null) {
            Object foundId;
            try {
                Tracks streamMetadata = new Tracks(((PlayerController) clientReference).getCurrentTracks());
                streamMetadata.getClass();
                GroupIterator tracksIterator = streamMetadata.groups.listIterator(0);
                tracksIterator.getClass();
                search:
                while (true) {
                    if (!((Iterator) tracksIterator).hasNext()) {
                        foundId = null;
                        break;
                    }
                    TrackGroupInfo trackGroup = (TrackGroupInfo) ((Iterator) tracksIterator).next();
                    if (trackGroup.spec.type == 1) {
                        int trackCount = trackGroup.trackCount;
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            Object result;
                            // A failure reading a support flag counts as unsupported.
                            try {
                                result = trackGroup.supported[trackIndex];
                            } catch (Throwable t) {
                                result = new FailureResult3(t);
                            }
                            if (result instanceof FailureResult3) {
                                result = Boolean.FALSE;
                            }
                            if ((Boolean) result) {
                                foundId = trackGroup.format(trackIndex).id;
                                break search;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // Any failure during the scan leaves the id null.
                foundId = new FailureResult3(t);
            }
            if (!(foundId instanceof FailureResult3)) {
                selectedId = foundId;
            }
            audioLang = (String) selectedId;
        }
        boolean passthroughAllowed = PassthroughPolicy.shouldPassthrough(audioLang, prefersAudioTrack, FfmpegSupport.isFfmpegAvailable());
        setMediaCodecRendererEnabled(passthroughAllowed);
    }

    /**
     * Full teardown: clears the selection flow, position, error and playback state, releases the
     * prebuffer player, TrackMonitor and foreground player, and republishes the idle zap state.
     */
    public final void resetState() {
        isVodActive = false;
        isVodSession = false;
        handler.removeCallbacks(progressTicker);
        sessionRepository.selectedFlow.setValue(null);
        positionHolder.assign(null, 0L);
        errorHolder.setValue(null);
        playbackState.setValue(new PlaybackState());
        releasePlayerReference();
        if (trackSelectorHolder != null) {
            trackSelectorHolder.stop();
        }
        trackSelectorHolder = null;
        if (player != null) {
            ((PlayerController) player).release();
        }
        player = null;
        playerHolder.setValue(null);
        previousHandle = null;
        subtitleTracks = EmptyList.INSTANCE;
        MiscHelpers.enabled = false;
        ZapStateValue zapState = new ZapStateValue(15, false);
        zapStateHolder.assign(null, zapState);
    }

    /**
     * Lighter teardown: stops the foreground player and frees its resources but keeps the
     * reference, and restores the window's saved display mode.
     */
    public final void stopAndRelease() {
        isVodActive = false;
        isVodSession = false;
        handler.removeCallbacks(progressTicker);
        sessionRepository.selectedFlow.setValue(null);
        AppSessionStore displayController = displayManager;
        displayController.active = false;
        displayController.pendingRequest = null;
        Window displayWindow = displayController.window;
        // The display mode is restored only when both a window and saved parameters exist; the
        // saved parameters are cleared either way.
        if (displayWindow != null && displayController.savedParams != null) {
            WindowManager.LayoutParams windowParams = displayWindow.getAttributes();
            windowParams.preferredDisplayModeId = displayController.savedModeId;
            Window _displayWindow = displayWindow;
            _displayWindow.setAttributes(windowParams);
        }
        displayController.savedParams = null;
        positionHolder.assign(null, 0L);
        errorHolder.setValue(null);
        trackHolder.setValue(null);
        releasePlayerReference();
        if (player != null) {
            PlayerController activePlayer = (PlayerController) player;
            activePlayer.stop();
            activePlayer.releaseResources();
        }
        subtitleTracks = EmptyList.INSTANCE;
        MiscHelpers.enabled = false;
        ZapStateValue zapState = new ZapStateValue(15, false);
        zapStateHolder.assign(null, zapState);
    }

    @Override
    public final void onStop(LifecycleHost owner) {
        // A lifecycle stop tears down the whole session through resetState.
        resetState();
    }
}
