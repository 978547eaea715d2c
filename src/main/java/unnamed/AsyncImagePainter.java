/*
 * Loads an image request in a coroutine and draws whichever painter the latest image state yields.
 * setPainterInput and onRemembered start the work through launchRequest, which keeps one running
 * job in scopeJob and cancels the job it replaces; onForgotten and onAbandoned cancel it. scope
 * must be assigned before a request with a non-null input can launch. Each new state goes through
 * updateState, which stores it in the state flow and picks a painter: a CrossfadePainter when the
 * request's result mapper yields a SuccessResult, otherwise the state's own painter. updateState
 * publishes that painter to the observable holder read by getPainter and passes remember and
 * abandon calls to painters as they change, and onDraw hands the current painter the draw size,
 * alpha and color filter.
 */
package unnamed;

import android.os.Trace;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class AsyncImagePainter extends Painter implements RememberObserver {
    /**
     * Shared default for defaultTransform, which updateState applies to every incoming state
     * before storing it.
     */
    public static final ValueTransformer EMPTY_FACTORY = new ValueTransformer((byte) 12);
    /**
     * Optional callback that updateState invokes with each stored state after the painter has been
     * swapped.
     */
    public Function1 transform;
    public ResultMapper mapper;
    public ColorFilter colorFilter;
    /**
     * True from the end of onRemembered until onForgotten or onAbandoned; setPainterInput
     * relaunches only while it is set, and otherwise leaves the launch to onRemembered.
     */
    public boolean isRemembered;
    /**
     * The single request job; launchRequest, clearing the input, onForgotten and onAbandoned each
     * cancel it before replacing or nulling it.
     */
    public Job scopeJob;
    /**
     * Must be assigned before launchRequest runs with a non-null input, or launchRequest throws.
     */
    public CoroutineScope scope;
    /**
     * Observable holder of the painter to draw; it starts empty, so nothing is drawn and
     * getIntrinsicSize falls back until updateState stores a painter.
     */
    public final StateHolder3 state = MutableStateFactory.mutableStateOf(null);
    public float alpha = 1.0f;
    /**
     * Last draw size seen in onDraw; it starts at the same constant getIntrinsicSize returns when
     * there is no painter.
     */
    public long size = 9205357640488583168L;
    public Function1 defaultTransform = EMPTY_FACTORY;
    public ContentScale contentScale = ContentScales.FIT;
    public PainterInput painterInput;
    /**
     * Holds the latest non-null input, seeded with the constructor's input.
     */
    public final AtomicRef inputFlow;
    /**
     * Holds the current ImageState after defaultTransform, seeded with ImageStates.EMPTY;
     * readOnlyState exposes it to observers.
     */
    public final AtomicRef stateFlow;
    public final StateFlow readOnlyState;

    public AsyncImagePainter(PainterInput painterInput) {
        this.painterInput = painterInput;
        this.inputFlow = CancellationCheck.createState(painterInput);
        AtomicRef createState = CancellationCheck.createState(ImageStates.EMPTY);
        this.stateFlow = createState;
        this.readOnlyState = FlowConversions.asStateFlow(createState);
    }

    @Override
    public final void onForgotten() {
        RememberObserver observer;
        // Cancelling first stops the request from delivering further states once the painter has
        // left composition.
        Job job = this.scopeJob;
        if (job != null) {
            job.cancel(null);
        }
        this.scopeJob = null;
        Painter painter = getPainter();
        // The inner painter may itself track remembering, so the call is passed on to whichever
        // painter is current.
        if (painter instanceof RememberObserver) {
            observer = (RememberObserver) painter;
        } else {
            observer = null;
        }
        if (observer != null) {
            observer.onForgotten();
        }
        this.isRemembered = false;
    }

    @Override
    public final boolean setAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final void onAbandoned() {
        RememberObserver observer;
        // Same teardown as onForgotten, except that the inner painter is told it was abandoned
        // rather than forgotten.
        Job job = this.scopeJob;
        if (job != null) {
            job.cancel(null);
        }
        this.scopeJob = null;
        Painter painter = getPainter();
        if (painter instanceof RememberObserver) {
            observer = (RememberObserver) painter;
        } else {
            observer = null;
        }
        if (observer != null) {
            observer.onAbandoned();
        }
        this.isRemembered = false;
    }

    @Override
    public final void onRemembered() {
        // The trace section marks this work in system traces; the finally block closes it even
        // when launchRequest throws, for example because scope is unset.
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            Painter painter = getPainter();
            RememberObserver observer = painter instanceof RememberObserver ? (RememberObserver) painter : null;
            if (observer != null) {
                observer.onRemembered();
            }
            // The current painter is remembered before the request starts, so it is active before
            // any new state can replace it.
            launchRequest();
            // Set only after the launch succeeds, so a throwing launchRequest leaves the painter
            // marked as not remembered.
            this.isRemembered = true;
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final long getIntrinsicSize() {
        Painter painter = getPainter();
        // With no painter, the intrinsic size is the same constant the size field starts with.
        return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void onDraw(RenderEvent renderEvent) {
        DrawContext drawContext = renderEvent.drawContext;
        long size = drawContext.size();
        // Only a changed size is written, so an unchanged frame leaves the field as it is.
        if (!SizeUtils.isSameSize(this.size, size)) {
            this.size = size;
        }
        Painter painter = getPainter();
        if (painter == null) {
            return;
        }
        // Alpha and color filter stored by setAlpha and setColorFilter are applied through the
        // inner painter, sized to the current draw area.
        painter.draw(renderEvent, drawContext.size(), this.alpha, this.colorFilter);
    }

    public final Painter getPainter() {
        return (Painter) this.state.getValue();
    }

    public final void launchRequest() {
        PainterInput painterInput = this.painterInput;
        // A null input means there is nothing to load, so no job starts and any existing job is
        // left running.
        if (painterInput == null) {
            return;
        }
        CoroutineScope coroutineScope = this.scope;
        // A missing scope is a precondition failure: the uninitialized-property helper throws
        // before any job is launched.
        if (coroutineScope == null) {
            ObfuscatedStateHelpers.throwUninitializedProperty("scope");
            throw null;
        }
        SuspendWorker suspendWorker = new SuspendWorker(this, painterInput, null, (byte) 0);
        CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
        int i = ComposeDefaults.DEFAULT_MASK;
        Element element = coroutineContext.get(ComposeSlotKey.KEY);
        ChannelFetchFlow channelFetchFlow;
        if (element instanceof ChannelFetchFlow) {
            channelFetchFlow = (ChannelFetchFlow) element;
        } else {
            channelFetchFlow = null;
        }
        // The worker is launched with an undispatched start on whichever context the branch below
        // chooses.
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        // run on the scope's own dispatcher unless it is missing or the default one
        ChannelSource launched = channelFetchFlow != null && !channelFetchFlow.equals(IoDispatchers.IO)
                ? CancellationCheck.launch(CoroutineScopes.newDispatcherContext(new ContextWrapper(coroutineScope.getCoroutineContext())), new ChannelFetchWrapper(channelFetchFlow), coroutineStart, suspendWorker)
                : CancellationCheck.launch(coroutineScope, IoDispatchers.IO, coroutineStart, suspendWorker);
        // The previous job is cancelled only after the new one is launched, and is then replaced,
        // so scopeJob always refers to the newest request.
        Job job = this.scopeJob;
        if (job != null) {
            job.cancel(null);
        }
        this.scopeJob = launched;
    }

    public final void setPainterInput(PainterInput painterInput) {
        // An equal input is ignored, so setting the same value again neither relaunches the
        // request nor re-emits it.
        if (!ObfuscatedStateHelpers.safeEquals(this.painterInput, painterInput)) {
            this.painterInput = painterInput;
            // Clearing the input stops the running request; the painter and the stored state keep
            // their last values.
            if (painterInput == null) {
                Job job = this.scopeJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.scopeJob = null;
            } else if (this.isRemembered) {
                launchRequest();
            }
            if (painterInput != null) {
                // The flow always receives the latest non-null input.
                this.inputFlow.setValue(painterInput);
            }
        }
    }

    /**
     * Copies the request with this painter's listener and fills in only the options the request
     * left undefined; when z is set, the fetcher, decoder and interceptor contexts are also
     * replaced with EmptyContext.
     */
    public final ImageRequest transformRequest(ImageRequest request, boolean z) {
        ImageRequestBuilder builder = ImageRequest.newBuilder(request);
        // The listener is a ChannelIndex bound to the original request and to this painter.
        builder.listener = new ChannelIndex(request, this, (byte) 3);
        RequestDefinition requestDefinition = request.defined;
        if (requestDefinition.sizeResolver == null) {
            // A request with no size resolver of its own asks for the original size.
            builder.sizeResolver = SizeResolvers.ORIGINAL;
        }
        if (requestDefinition.scale == null) {
            // Scale follows contentScale: FIT or INSIDE give Scale.FIT and any other content scale
            // gives Scale.FILL; with the default contentScale FIT, for example, the request gets
            // Scale.FIT.
            Scale scale = Scale.FILL;
            ContentScale contentScale = this.contentScale;
            int i = ComposeDefaults.DEFAULT_MASK;
            if (ObfuscatedStateHelpers.safeEquals(contentScale, ContentScales.FIT) || ObfuscatedStateHelpers.safeEquals(contentScale, ContentScales.INSIDE)) {
                scale = Scale.FIT;
            }
            builder.scale = scale;
        }
        if (requestDefinition.precision == null) {
            builder.precision = Precision.INEXACT;
        }
        if (z) {
            EmptyContext empty = EmptyContext.INSTANCE;
            builder.fetcherContext = empty;
            builder.decoderContext = empty;
            builder.interceptorContext = empty;
        }
        return builder.build();
    }

    public final void updateState(ImageState newState) {
        AtomicRef atomicRef = this.stateFlow;
        // The previous state is captured before the write so the crossfade start and the remember
        // swap can compare against it.
        ImageState imageState = (ImageState) atomicRef.getValue();
        ImageState imageState2 = (ImageState) this.defaultTransform.invoke(newState);
        atomicRef.setValue(imageState2);
        ContentScale contentScale = this.contentScale;
        Painter painter2 = null;
        if (imageState2 instanceof SuccessState || imageState2 instanceof LoadingState) {
            RequestResult result = imageState2 instanceof SuccessState ? ((SuccessState) imageState2).result : ((LoadingState) imageState2).result;
            // The result mapper comes from the request's own options under ImageOptionsKey.KEY, so
            // each request decides whether a crossfade is built.
            ImageResult transition = ((ResultMapperHolder) Section.get(result.getRequest(), ImageOptionsKey.KEY)).create(ComposeHolder.INSTANCE, result);
            if (transition instanceof SuccessResult) {
                Painter previous = imageState.getPainter();
                // The start painter is kept only when the previous state was loading; otherwise the
                // crossfade has no start painter.
                Painter start = !(imageState instanceof LoadingState) ? null : previous;
                Painter end = imageState2.getPainter();
                long duration = TimeUnits.toMillis(((SuccessResult) transition).duration, TimeUnit.MILLISECONDS);
                // fadeStart is true unless the result is a CrossfadeRequest with enabled set;
                // fromCache is read from the request's FROM_CACHE option.
                boolean fadeStart = !((result instanceof CrossfadeRequest) && ((CrossfadeRequest) result).enabled);
                boolean fromCache = (Boolean) Section.get(result.getRequest(), CacheOptions.FROM_CACHE);
                painter2 = new CrossfadePainter(start, end, contentScale, duration, fadeStart, fromCache);
            }
        }
        if (painter2 == null) {
            painter2 = imageState2.getPainter();
        }
        this.state.setValue(painter2);
        // The swap compares the two states' own painters rather than the crossfade wrapper: when
        // they differ, the previous painter is abandoned and the new one remembered, while a new
        // CrossfadePainter around the same end painter triggers no swap.
        if (imageState.getPainter() != imageState2.getPainter()) {
            RememberObserver rememberObserver = null;
            Painter painter4 = imageState.getPainter();
            RememberObserver previousObserver = painter4 instanceof RememberObserver ? (RememberObserver) painter4 : null;
            if (previousObserver != null) {
                previousObserver.onAbandoned();
            }
            Painter painter5 = imageState2.getPainter();
            if (painter5 instanceof RememberObserver) {
                rememberObserver = (RememberObserver) painter5;
            }
            if (rememberObserver != null) {
                rememberObserver.onRemembered();
            }
        }
        // The callback runs last, so it sees the new state only after the new painter has been
        // published.
        Function1 function1 = this.transform;
        if (function1 != null) {
            function1.invoke(imageState2);
        }
    }
}
