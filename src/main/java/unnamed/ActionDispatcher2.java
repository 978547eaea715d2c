package unnamed;

import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * One task object carrying a target and a kind; execute() switches on the kind to run one of many
 * small callbacks, casting the target and input to what that branch expects.
 */
public final class ActionDispatcher2 implements DatabaseTask {

    public final Object action;
    // Selects which of the bundled callbacks execute() runs.
    public final byte kind;

    /**
     * The catalog argument is unused; this form always selects kind 8, the codec width lookup.
     */
    public ActionDispatcher2(CodecCatalog catalog, MediaCodecInfo info) {
        this.kind = 8;
        this.action = info;
    }

    public ActionDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.action = target;
    }

    /**
     * The extra argument is ignored; only the target and kind are stored.
     */
    public ActionDispatcher2(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.action = target;
    }

    @Override // unnamed.DatabaseTask
    public final Object execute(Object input) {
        byte currentKind = this.kind;
        Severity severity = null;
        CancellationException cancellationException = null;
        Object result;
        Object outcome;
        Object target = this.action;
        m88 unit = m88.a;

        // Kinds above 28 fall through to default, which treats the target as a Connection2 and the
        // input as a Payload.
        switch (currentKind) {
            case 0:
                ChannelEntry channelEntry = (ChannelEntry) input;
                lg2 callback = (lg2) target;
                result = unit;
                ChannelInfo channelInfo = channelEntry.a;
                callback.x(channelInfo.a, channelInfo.h, channelInfo.b);
                return result;
            case 1:
                Throwable failure = (Throwable) input;
                zp7 job = (zp7) target;
                outcome = unit;
                LeveledLogger leveledLogger = Logging.a;
                // A null cause means the engine job finished normally, so the request is cancelled
                // without an error.
                if (failure != null) {
                    if (LogLevels.isLoggable(leveledLogger)) {
                        leveledLogger.h("Cancelling request because engine Job failed with error", failure);
                    }
                    job.r(y73.b("Engine failed", failure));
                } else {
                    leveledLogger.m("Cancelling request because engine Job completed");
                    job.B0();
                }
                return outcome;
            case 2: {
                Throwable completionCause = (Throwable) input;
                ((CompletionHook) target).a();
                return unit;
            }
            case 3: {
                Closable closable = (ClosableChannel) target;
                Throwable closeCause = (Throwable) input;
                closable.close();
                return unit;
            }
            case 4: {
                ConnectionTracker tracker = (ConnectionTracker) target;
                TrackedConnection tracked = (TrackedConnection) input;
                Connection2 connection = tracked.b;
                if (connection != null) {
                    connection.closeConnection();
                    tracked.b = null;
                }
                // After the tracked connection is closed and cleared, it is removed from the
                // tracker's list; once the list is empty the tracker's b.d() runs.
                sw4 connections = tracker.d;
                Object[] entries = connections.o;
                int count = connections.q;
                int position = 0;
                // Look up where this connection sits in the tracked list.
                while (true) {
                    if (position >= count) {
                        position = -1;
                        break;
                    }
                    if (y73.z((TrackedItem) entries[position], tracked)) {
                        break;
                    }
                    position++;
                }
                // A position of -1 means the item was not found, so nothing is removed.
                if (position >= 0) {
                    connections.l(position);
                }
                if (connections.q == 0) {
                    tracker.b.d();
                }
                return unit;
            }
            case 5:
                return target;
            case 6:
                Object mapped = ((IndexMapper) target).c((Integer) input);
                return mapped;
            case 7: {
                Long l = (Long) input;
                boolean found = false;
                List items = ((ChannelSource) target).i().l;
                // Returns true only if some item's id equals the given Long; an empty list gives
                // false.
                if (!items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (((SourceItem) iterator.next()).i.equals(l)) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
            case 8:
                MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) target;
                String str = (String) input;
                Object capabilitiesOrFailure;
                // Any failure from the capability lookup, including a missing type or non-video
                // codec, is caught and turned into a null result.
                try {
                    capabilitiesOrFailure = mediaCodecInfo.getCapabilitiesForType(str).getVideoCapabilities();
                } catch (Throwable lookupError) {
                    capabilitiesOrFailure = new Result3(lookupError);
                }
                if (!(capabilitiesOrFailure instanceof Result3)) {
                    result = capabilitiesOrFailure;
                } else {
                    result = null;
                }
                if (result == null) {
                    return null;
                }
                // The MIME comparison ignores case, so "VIDEO/HEVC" also counts as HEVC.
                boolean isHevc = TextReplacer.w(str, "video/hevc", true);
                Range<Integer> supportedWidths = ((MediaCodecInfo.VideoCapabilities) result).getSupportedWidths();
                return new ValuePair(isHevc, supportedWidths.getUpper());
            case 9:
                Uri uri = (Uri) input;
                if (uri != null) {
                    ((AddPlaylistViewModel) target).i(new PickedUriEvent(uri));
                }
                return unit;
            case 10:
                Object mappedValue = ((Mapper2) target).c((Integer) input);
                return mappedValue;
            case 11:
                return new DisposeAction((ClosableGuard) target, (byte) 7);
            case 12:
                Throwable throwable = (Throwable) input;
                if (throwable == null) {
                    ((CompletionSignal) ((RetryingCall) target).a.Z()).e();
                }
                return unit;
            case 13:
                mv0 pagingData = (mv0) input;
                g64 loadType = (g64) target;
                // A missing or null base severity defaults to Severity.d before being adjusted by
                // load type ordinal: 0 uses 6, 1 uses 5, 2 uses 3.
                Severity baseSeverity = pagingData != null ? pagingData.d : null;
                if (baseSeverity == null) {
                    baseSeverity = Severity.d;
                }
                Severity otherSeverity = pagingData != null ? pagingData.e : null;
                switch (loadType.ordinal()) {
                    case 0:
                        severity = Severity.a(baseSeverity, 6);
                        break;
                    case 1:
                        severity = Severity.a(baseSeverity, 5);
                        break;
                    case 2:
                        severity = Severity.a(baseSeverity, 3);
                        break;
                    default:
                        ErrorReporter.c();
                        break;
                }
                return ExceptionUtil.f(pagingData, severity, otherSeverity);
            case 14:
                Throwable error = (Throwable) input;
                ((MessageSink) target).c(null);
                return unit;
            case 15:
                String route = (String) input;
                return Boolean.valueOf(!((sy4) target).c().contains(route));
            case 16:
                String key = (String) input;
                return Boolean.valueOf(!((Bundle) target).containsKey(key));
            case 17:
                gy4 navBackStackEntry = (gy4) input;
                uy4 navDestination = navBackStackEntry.p;
                uy4 destination = navDestination instanceof uy4 ? navDestination : null;
                if (destination == null) {
                    return null;
                }
                navBackStackEntry.a();
                uy4 navigatedDestination = ((r05) target).c(destination);
                if (navigatedDestination == null) {
                    return null;
                }
                // If the destination maps to itself, the same entry is returned; otherwise a new
                // entry is built for the mapped destination with the old arguments.
                return navigatedDestination.equals(destination) ? navBackStackEntry : ((r05) target).b().b(navigatedDestination, navigatedDestination.b(navBackStackEntry.a()));
            case 18:
                RouteBuilder routeBuilder = (RouteBuilder) input;
                ComposeHelpers2.p(routeBuilder, "/{token}", new PageRouteContinuation((EmbeddedServerHost) target, null, (byte) 0));
                ComposeHelpers2.v(routeBuilder, "/{token}", new ChannelCreateTask((EmbeddedServerHost) target, null));
                // Catch-all pattern for paths not matched by the token routes.
                ComposeHelpers2.l(routeBuilder, "{...}").u(new BackgroundJob((byte) 8, null, (EmbeddedServerHost) target));
                ComposeHelpers2.p(routeBuilder, "/{token}/backup", new PageRouteContinuation((EmbeddedServerHost) target, null, (byte) 1));
                ComposeHelpers2.p(routeBuilder, "/{token}/file", new PageRouteContinuation((EmbeddedServerHost) target, null, (byte) 2));
                ComposeHelpers2.p(routeBuilder, "/{token}/restore", new PageRouteContinuation((EmbeddedServerHost) target, null, (byte) 3));
                ComposeHelpers2.v(routeBuilder, "/{token}/restore", new RestoreRouteTask((EmbeddedServerHost) target, null));
                ComposeHelpers2.p(routeBuilder, "/{token}/m3u", new PageRouteContinuation((EmbeddedServerHost) target, null, (byte) 4));
                ComposeHelpers2.v(routeBuilder, "/{token}/m3u", new M3uRouteTask((EmbeddedServerHost) target, null));
                return unit;
            case 19:
                return String.valueOf(((TableHolder) target).a.a(((Integer) input).intValue()));
            case 20:
                ((View) target).setKeepScreenOn(true);
                return new DisposeAction((View) target, (byte) 8);
            case 21:
                // The high 32 bits of the packed value are taken, then clamped so the limit is at
                // least 1.
                int upperHalf = (int) (((j63) input).a >> 32);
                ((Limiter) target).g(upperHalf >= 1 ? upperHalf : 1);
                return unit;
            case 22:
                return new ValuePair((ItemKey) target, (Integer) input);
            case 23:
                int elementIndex = ((Integer) input).intValue();
                gz6 descriptor = (gz6) target;
                return descriptor.f(elementIndex) + ": " + descriptor.i(elementIndex).a();
            case 24:
                ((Touchable) ((TouchHolder) target).f()).b((MotionEvent) input);
                return unit;
            case 25:
                Builder builder = (Builder) input;
                Builder.a(builder, "type", fn7.b);
                Builder.a(builder, "value", SerialDescriptors.c("kotlinx.serialization.Polymorphic<" + ((PolymorphicDescriptor) target).a.A() + ">", Kind.b, new gz6[0]));
                builder.b = ew1.o;
                return unit;
            case 26:
                return new AvatarChangeAction((ProfileCounter) target, (byte) 26).invoke(input);
            case 27:
                rs1 scope = (rs1) input;
                // Draws an a-by-a grid where b is row-major: cell (row, col) is b[a * row + col].
                // With size 120 and a = 4, each cell is 30 wide.
                float cellSize = MathUtils.c(scope.e()) / ((Mask) target).a;
                for (int row = 0; row < ((Mask) target).a; row++) {
                    for (int col = 0; col < ((Mask) target).a; col++) {
                        if (((Mask) target).b[(((Mask) target).a * row) + col]) {
                            long color = lu0.b;
                            // Two floats packed into one long: x in the high half, y in the low half.
                            long topLeft = (long) Float.floatToRawIntBits(col * cellSize) << 32
                                    | Float.floatToRawIntBits(row * cellSize) & 0xffffffffL;
                            // Adds half a pixel so neighbouring cells overlap and leave no visible
                            // seams.
                            float side = 0.5f + cellSize;
                            rs1.C(scope, color, topLeft,
                                    (long) Float.floatToRawIntBits(side) << 32
                                    | Float.floatToRawIntBits(side) & 0xffffffffL, 120);
                        }
                    }
                }
                return unit;
            case 28:
                Throwable cause = (Throwable) input;
                ChannelHolder channelHolder = (ChannelHolder) target;
                // A null cause means normal completion, so nothing is recorded.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        cancellationException = (CancellationException) cause;
                    }
                    if (cancellationException == null) {
                        String message = cause.getMessage();
                        if (message == null) {
                            message = "Channel was cancelled";
                        }
                        cancellationException = y73.b(message, cause);
                    }
                    // Only the first failure is kept; later causes do not overwrite it or close
                    // the channel again.
                    if (channelHolder.c == null) {
                        channelHolder.c = new ErrorResult2(cancellationException);
                        channelHolder.b.close();
                    }
                }
                return unit;
            default:
                ((Connection2) target).a((Payload) input);
                return unit;
        }
    }
}
