/*
 * Zero-argument action whose work is chosen by a byte tag, with first and second holding the two
 * inputs for that case. The cases unregister a network request, launch an activity for a text
 * classification, launch a coroutine, place a text selection handle on screen, or cut the path out
 * of a URL. Tag 1 and every unlisted tag pass both inputs to ItemSelectAction. The casts at the
 * top of each case set what the two objects must be for that tag.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchingAction implements Function0 {
    public final byte type;
    public final Object first;
    public final Object second;

    public SwitchingAction(Object first, Object second, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        // result stays null unless case 4 builds an offset; it is also what that case returns on
        // an unmatched handle index.
        Offset result = null;
        int missingTextCode = 0;
        switch (type) {
            case 0:
                {
                    CallbackKey key = (CallbackKey) this.first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    // Holding the registry lock makes removing the key, testing for emptiness and
                    // resetting the shared fields one step with respect to any code that takes the
                    // same lock.
                    synchronized (NetworkCallbackRegistry.lock) {
                        Map requests = NetworkCallbackRegistry.requests;
                        requests.remove(key);
                        // Unregister the shared callback once the last request is gone
                        if (requests.isEmpty()) {
                            Logger logger = Logger.get();
                            String tag = NetworkTags.tag;
                            logger.getClass();
                            connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.callback);
                            // Resets both state fields together with registered, so none of them
                            // still describes the callback that was just unregistered.
                            NetworkCallbackRegistry.lastState = null;
                            NetworkCallbackRegistry.currentState = null;
                            NetworkCallbackRegistry.registered = false;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                return new ItemSelectAction(this.first, this.second, (byte) 1).invoke();
            case 2:
                {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the hash of the text, or 0 when the classification has
                    // no text, so differing texts usually get differing request codes.
                    IntentLauncher.send(PendingIntent.getActivity(context, text != null ? text.hashCode() : missingTextCode, classification.getIntent(), 201326592));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    Function1 block = (Function1) this.second;
                    // UNDISPATCHED starts the block at once in the calling thread and runs it up
                    // to its first suspension, instead of waiting for the dispatcher.
                    Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, new LaunchBlock((byte) 1, null, block), 1);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SelectionManager manager = (SelectionManager) this.first;
                    // size is read from the state's current value each time the action runs.
                    long size = ((Dimension) ((StateValue) this.second).getValue()).packedValue;
                    Offset dragPosition = manager.getDragPosition();
                    // Packed "unspecified" offset
                    long position = 9205357640488583168L;
                    // The position stays unspecified unless there is a drag position, non-empty
                    // text, a dragging handle, and a layout state holding both a layout result and
                    // text.
                    if (dragPosition != null) {
                        long dragOffset = dragPosition.packedValue;
                        AnnotatedText annotatedText = manager.getText();
                        if (annotatedText != null && annotatedText.text.length() != 0) {
                            Handle handle = (Handle) manager.draggingHandle.getValue();
                            int handleIndex;
                            if (handle == null) {
                                handleIndex = -1;
                            } else {
                                handleIndex = HandleSwitchMap.$SwitchMap$unnamed$Handle[handle.ordinal()];
                            }
                            if (handleIndex != -1) {
                                long offsetBits;
                                // Index 1 or 2 takes the high 32 bits of the selection as the text
                                // offset and index 3 takes the low 32 bits; any other index calls
                                // Errors.noWhenBranch and returns null.
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        Errors.noWhenBranch();
                                        return result;
                                    }
                                    long selection = manager.getFieldValue().selection;
                                    int rangeDefault = TextRangeSupport.defaultValue;
                                    offsetBits = selection & 0xffffffffL;
                                } else {
                                    long selection = manager.getFieldValue().selection;
                                    int rangeDefault = TextRangeSupport.defaultValue;
                                    offsetBits = selection >> 32;
                                }
                                int offset = (int) offsetBits;
                                TextLayoutState layoutState = manager.layoutState;
                                if (layoutState != null) {
                                    LayoutResultHolder layoutResult = layoutState.getLayoutResult();
                                    if (layoutResult != null) {
                                        TextLayoutState currentLayoutState = manager.layoutState;
                                        if (currentLayoutState != null) {
                                            AnnotatedText fullText = currentLayoutState.delegate.text;
                                            if (fullText != null) {
                                                // The offset is mapped through offsetMapping and
                                                // clamped to the range from 0 to the full text's
                                                // length, so an out-of-range mapping still lands on
                                                // a real line.
                                                int transformed = RangeUtils.clampInt(manager.offsetMapping.map(offset), 0, fullText.text.length());
                                                float dragX = Float.intBitsToFloat((int) (layoutResult.translate(dragOffset) >> 32));
                                                LayoutResult layout = layoutResult.result;
                                                MultiParagraph paragraphs = layout.paragraphs;
                                                int line = paragraphs.lineForOffset(transformed);
                                                float lineLeft = layout.lineLeft(line);
                                                float lineRight = layout.lineRight(line);
                                                // The drag x is clamped into the line's horizontal
                                                // span, using min and max because lineLeft may
                                                // exceed lineRight; for example, left 10, right 110
                                                // and a drag at 130 give 110.
                                                float clampedX = RangeUtils.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // The position is set only when size is zero or the
                                                // drag lies no more than half of size's high 32 bits
                                                // away from the clamped x, with those bits read as
                                                // an int and halved by integer division. If the bits
                                                // read 40, the limit is 20, so the drag at 130
                                                // above, which is 20 away, still counts.
                                                if (Dimension.isEqual(size, 0L)
                                                        || !(Math.abs(dragX - clampedX) > (int) (size >> 32) / 2)) {
                                                    float lineTop = paragraphs.lineTop(line);
                                                    // centerY is the middle of the line, so top 100 and
                                                    // bottom 140 give 120. The packed result holds the
                                                    // float bits of x in its high 32 bits and those of y
                                                    // in its low 32 bits.
                                                    float centerY = (paragraphs.lineBottom(line) - lineTop) / 2.0F + lineTop;
                                                    position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = new Offset(position);
                    return result;
                }
            case 5:
                {
                    ArrayList segments = (ArrayList) this.first;
                    UrlData url = (UrlData) this.second;
                    String urlString = url.urlString;
                    // The path stays empty when segments is empty or when no slash follows the
                    // scheme.
                    String path = "";
                    if (!segments.isEmpty()) {
                        // Skip the protocol name and "://"
                        int pathStart = StringSearch.indexOf(urlString, '/', url.protocol.name.length() + 3, 4);
                        if (pathStart != -1) {
                            int pathEnd = StringSearch.indexOfAny(urlString, new char[]{'?', '#'}, pathStart, false);
                            path = pathEnd == -1 ? urlString.substring(pathStart) : urlString.substring(pathStart, pathEnd);
                        }
                    }
                    return path;
                }
            default:
                return new ItemSelectAction(this.first, this.second, (byte) 6).invoke();
        }
    }
}
