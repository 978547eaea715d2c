/*
 * Deferred actions and derived values for a PlayerViewModel, chosen by a byte kind each time d()
 * is called. Kinds 0 to 2 act on the view model: they clear the active job and state, reset the
 * sleep timer, or clear pending state and emit an event. Kinds 3 to 5 read the current tracks list
 * to pick a target video size, the widest usable track width and a boolean HEVC check. Any other
 * kind asks the display for its physical mode. Every read goes through the owner's holders at call
 * time, so results follow whatever values are current then.
 */
package unnamed;

import android.view.Display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoModeResolver implements uf2 {
    public final PlayerViewModel owner;
    public final byte kind;

    public VideoModeResolver(PlayerViewModel playerViewModel, byte b) {
        this.kind = b;
        this.owner = playerViewModel;
    }

    @Override
    public final Object d() {
        byte kind = this.kind;
        boolean selected = false;
        Object bestTrack = null;
        Object maxWidth = null;
        switch (kind) {
            case 0: {
                // A missing job is skipped; activeState is cleared in either case.
                PlayerViewModel viewModel = this.owner;
                xa3 activeJob = viewModel.activeJob;
                if (activeJob != null) {
                    activeJob.r(null);
                }

                viewModel.activeState.l(null);
                return m88.a;
            }
            case 1:
                this.owner.updateSleepTimer(null);
                return m88.a;
            case 2:
                // Clears pendingState, then calls controller.m(), then emits m88.a on events, in
                // that order.
                this.owner.pendingState.l(null);
                this.owner.controller.m();
                this.owner.events.n(m88.a);
                return m88.a;
            case 3: {
                // Largest candidate track by area, limited to the display size when one is known.
                List tracks = (List) this.owner.tracks.getValue();
                // displaySize is used only if both of its sides are positive; otherwise it counts
                // as unknown.
                vd5 fallback = (vd5) this.owner.displaySize.getValue();
                ku0 trackSequence = new ku0(tracks, (byte) 0);
                // Tracks pass through two TrackPredicate filters in turn, and f72 iterates the
                // tracks that survive both.
                g72 firstFiltered = new g72(trackSequence, true, new TrackPredicate((byte) 0));
                g72 secondFiltered = new g72(firstFiltered, true, new TrackPredicate((byte) 1));
                f72 candidates = new f72(secondFiltered);
                // No candidates gives a null track mode; a single candidate is taken without
                // computing its area.
                if (!candidates.hasNext()) {
                    bestTrack = null;
                } else {
                    Object maxElement = candidates.next();
                    if (!candidates.hasNext()) {
                        bestTrack = maxElement;
                    } else {
                        TrackInfo firstTrack = (TrackInfo) maxElement;
                        int maxArea = firstTrack.width * firstTrack.height;

                        do {
                            Object element = candidates.next();
                            TrackInfo track = (TrackInfo) element;
                            int area = track.width * track.height;
                            // The strict comparison keeps the earlier track on equal areas:
                            // 1280x720 (921600) loses to 1920x1080 (2073600), and a later
                            // 1080x1920 of the same area does not replace it.
                            if (maxArea < area) {
                                maxElement = element;
                                maxArea = area;
                            }
                        } while (candidates.hasNext());

                        bestTrack = maxElement;
                    }
                }

                TrackInfo best = (TrackInfo) bestTrack;
                vd5 trackMode;
                if (best != null) {
                    Integer trackWidth = best.width;
                    Integer trackHeight = best.height;
                    trackMode = new vd5(trackWidth, trackHeight);
                } else {
                    trackMode = null;
                }

                vd5 screenMode;
                if (fallback != null && ((Number) fallback.o).intValue() > 0 && ((Number) fallback.p).intValue() > 0) {
                    screenMode = fallback;
                } else {
                    screenMode = null;
                }

                vd5 result;
                if (trackMode != null && screenMode != null) {
                    // Each side is clamped on its own, so the aspect ratio is not kept: a
                    // 3840x1600 track on a 1920x1080 display yields 1920x1080.
                    Integer width = Math.min(((Number) trackMode.o).intValue(), ((Number) screenMode.o).intValue());
                    Integer height = Math.min(((Number) trackMode.p).intValue(), ((Number) screenMode.p).intValue());
                    result = new vd5(width, height);
                } else if (trackMode != null) {
                    result = trackMode;
                } else {
                    result = screenMode;
                }
                return result;
            }
            case 4: {
                Iterable allTracks = (List) this.owner.tracks.getValue();

                // Keeps only tracks flagged supported that have a positive width.
                ArrayList usableTracks = new ArrayList();

                Iterator trackIterator = allTracks.iterator();

                while (trackIterator.hasNext()) {
                    Object element = trackIterator.next();
                    TrackInfo track = (TrackInfo) element;
                    if (track.supported && track.width > 0) {
                        usableTracks.add(element);
                    }
                }

                Iterator iterator = usableTracks.iterator();
                if (iterator.hasNext()) {
                    // Keeps the largest width seen, with ties keeping the first; no usable track
                    // leaves maxWidth null.
                    Comparable maxValue = ((TrackInfo) iterator.next()).width;

                    while (iterator.hasNext()) {
                        Comparable candidate = ((TrackInfo) iterator.next()).width;
                        if (maxValue.compareTo(candidate) < 0) {
                            maxValue = candidate;
                        }
                    }

                    maxWidth = maxValue;
                }

                return (Integer) maxWidth;
            }
            case 5: {
                // True when no track is flagged, or when a flagged track is HEVC.
                ps7 tracksValue = this.owner.tracks;
                List tracks = (List) tracksValue.getValue();
                // An empty list goes straight to the final true; only a non-empty list is scanned.
                if (tracks == null || !tracks.isEmpty()) {
                    boolean anyFlagged = false;
                    Iterator iterator = tracks.iterator();

                    while (iterator.hasNext()) {
                        TrackInfo track = (TrackInfo) iterator.next();
                        if (track.supported) {
                            anyFlagged = true;
                            break;
                        }
                    }

                    // With no supported track the result is true without any MIME type being
                    // checked.
                    if (!anyFlagged) {
                        selected = true;
                        return selected;
                    }

                    // The list is read from tracksValue a second time; if that read is empty, the
                    // result is false.
                    List currentTracks = (List) tracksValue.getValue();
                    if (currentTracks != null && currentTracks.isEmpty()) {
                        return selected;
                    }

                    Iterator currentIterator = currentTracks.iterator();

                    while (currentIterator.hasNext()) {
                        TrackInfo track = (TrackInfo) currentIterator.next();
                        // MIME matching ignores case, so "VIDEO/HEVC" also counts.
                        if (track.supported && track.mimeType.equalsIgnoreCase("video/hevc")) {
                            selected = true;
                            break;
                        }
                    }

                    return selected;
                }

                selected = true;
                return selected;
            }
            default: {
                PlayerViewModel viewModel = this.owner;
                Object displayMode;

                try {
                    // Any Throwable from finding the display or reading its mode is wrapped in ok6
                    // and turned into null on return, so callers get null rather than an
                    // exception.
                    Display display = Footer.findDisplay(viewModel.context);
                    if (display == null) {
                        displayMode = null;
                    } else {
                        // Uses the physical pixel size of the current display mode, for example
                        // 3840x2160, boxed as Integers in a vd5.
                        Integer width = display.getMode().getPhysicalWidth();
                        Integer height = display.getMode().getPhysicalHeight();
                        displayMode = new vd5(width, height);
                    }
                } catch (Throwable e) {
                    displayMode = new ok6(e);
                }

                return (vd5) (displayMode instanceof ok6 ? null : displayMode);
            }
        }
    }
}
