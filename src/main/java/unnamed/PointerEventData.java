/*
 * Captures one pointer event: the list of changes plus button state, meta state, classification
 * and an event type code. When the source has a platform MotionEvent, these are all read from it
 * during construction. Without one, the extra fields are 0 and the type comes from the changes
 * themselves.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventData {
    public final List changes;
    public final MotionEventSource eventSource;
    /**
     * Read from the MotionEvent, or 0 when there is none; metaState works the same way.
     */
    public final int buttonState;
    public int eventType;
    /**
     * Read only on API 29 and later, where MotionEvent.getClassification exists; it is 0 before
     * that or when there is no event.
     */
    public final int classification;
    public final int metaState;

    public PointerEventData(List list, MotionEventSource motionEventSource) {
        int eventType;
        this.changes = list;
        this.eventSource = motionEventSource;
        int i = Build.VERSION.SDK_INT;
        MotionEvent event;
        int classification;
        if (i >= 29 && (event = getEvent()) != null) {
            classification = event.getClassification();
        } else {
            classification = 0;
        }
        this.classification = classification;
        MotionEvent event1 = getEvent();
        this.buttonState = event1 != null ? event1.getButtonState() : 0;
        MotionEvent event3 = getEvent();
        this.metaState = event3 != null ? event3.getMetaState() : 0;
        MotionEvent event2 = getEvent();
        if (event2 != null) {
            // From API 34 the platform reports classification 3 for two-finger swipes and 5 for
            // pinches; z and z2 flag these so the two gestures get their own codes.
            boolean z = i >= 34 && event2.getClassification() == 3;
            boolean z2 = i >= 34 && event2.getClassification() == 5;
            // Down and pointer-down give 1, up and pointer-up give 2, and move and hover-move give
            // 3. A two-finger swipe turns these into 10, 12 and 11. A pinch turns pointer-down,
            // pointer-up and both moves into 7, 9 and 8, but leaves plain down and up as 1 and 2.
            // Scroll gives 6, hover enter 4, hover exit 5, and any other action 0.
            switch (event2.getActionMasked()) {
                case 0:
                    if (z) {
                        eventType = 10;
                        break;
                    } else {
                        eventType = 1;
                        break;
                    }
                case 1:
                    if (z) {
                        eventType = 12;
                        break;
                    } else {
                        eventType = 2;
                        break;
                    }
                case 2:
                    if (z) {
                        eventType = 11;
                        break;
                    } else if (z2) {
                        eventType = 8;
                        break;
                    } else {
                        eventType = 3;
                        break;
                    }
                default:
                    eventType = 0;
                    break;
                case 5:
                    if (z) {
                        eventType = 10;
                        break;
                    } else if (z2) {
                        eventType = 7;
                        break;
                    } else {
                        eventType = 1;
                        break;
                    }
                case 6:
                    if (z) {
                        eventType = 12;
                        break;
                    } else if (z2) {
                        eventType = 9;
                        break;
                    } else {
                        eventType = 2;
                        break;
                    }
                case 7:
                    if (z) {
                        eventType = 11;
                        break;
                    } else if (z2) {
                        eventType = 8;
                        break;
                    } else {
                        eventType = 3;
                        break;
                    }
                case 8:
                    eventType = 6;
                    break;
                case 9:
                    eventType = 4;
                    break;
                case 10:
                    eventType = 5;
                    break;
            }
        } else {
            // With no platform event, the first change that went up gives a release (2) and one
            // that went down a press (1); a list with neither gives a move (3).
            int size = list.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    eventType = 3;
                    break;
                }
                // Changes are checked in list order and the first up or down decides, so an up at
                // index 0 wins over a down at index 1.
                PointerInputChange pointerInputChange = (PointerInputChange) list.get(index);
                if (PointerUtils.changedToUp(pointerInputChange)) {
                    eventType = 2;
                    break;
                } else if (PointerUtils.changedToDown(pointerInputChange)) {
                    eventType = 1;
                    break;
                } else {
                    index++;
                }
            }
        }
        this.eventType = eventType;
    }

    /**
     * Each call asks the source afresh for its current event, so the fields reflect the event that
     * is current during construction.
     */
    public final MotionEvent getEvent() {
        MotionEventSource motionEventSource = this.eventSource;
        if (motionEventSource != null) {
            return motionEventSource.currentEvent();
        }
        return null;
    }
}
