/*
 * Wraps platform calls for edge effects, display cutouts, job stop reasons and view translation.
 * The edge-effect helpers try the newer API and fall back when it throws. The translation helpers
 * map long ids to nodes of an MdcTabLayout: they either build one request per node that has text,
 * or apply each translated text through the node's SET_TEXT action on the main thread.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public abstract class ViewCompatHelper {

    public static EdgeEffect createEdgeEffect(Context ctx) {
        try {
            // The constructor that takes an attribute set is tried first. If it throws, for
            // example where it does not exist, the context-only constructor is used.
            return new EdgeEffect(ctx, null);
        } catch (Throwable e) {
            return new EdgeEffect(ctx);
        }
    }

    public static float getEdgeDistance(EdgeEffect edge) {
        try {
            return edge.getDistance();
        } catch (Throwable e) {
            // A failed distance query reads as 0.
            return 0f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edge, float deltaDistance, float displacement) {
        try {
            return edge.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            // The fallback applies the older pull and returns 0, so callers see no distance
            // consumed.
            edge.onPull(deltaDistance, displacement);
            return 0f;
        }
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    public static int getStopReason(JobParameters parameters) {
        int stopReason = parameters.getStopReason();
        String s = SystemJobService.s;
        // Reasons 1 through 15 pass through unchanged; anything else, such as 0 or 16, becomes
        // -512.
        switch (stopReason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                break;
            default:
                stopReason = -512;
                break;
        }
        return stopReason;
    }

    public static void applyTranslationResponses(MdcTabLayout tabLayout, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            // Keys are narrowed to int for the nodeMap lookup, so only the low 32 bits select the
            // node.
            long key = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(key);
            if (response != null) {
                TranslationResponseValue value = BlurEffects.getTranslatedText(response);
                // Responses without translated text, ids with no slot or node, and nodes lacking a
                // SET_TEXT action are all skipped.
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        TranslationSlot slot = (TranslationSlot) tabLayout.nodeMap().get((int) key);
                        if (slot != null) {
                            TranslationNode node = slot.node;
                            if (node != null) {
                                TranslationProperties properties = node.properties;
                                TranslationKey textKey = TranslationActions.SET_TEXT;
                                Object o = properties.values.get(textKey);
                                if (o == null) {
                                    o = null;
                                }
                                Semantic semantic = (Semantic) o;
                                if (semantic != null) {
                                    Function1 action = (Function1) semantic.action;
                                    if (action != null) {
                                        Boolean handled = (Boolean) action.invoke(new TextValue(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void dispatchTranslationResponses(MdcTabLayout tabLayout, LongSparseArray responses) {
        // Below API 31 nothing happens, since view translation does not exist there.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // On the main thread the responses are applied at once. From any other thread they are
        // posted to the view's queue in a TranslationRunnable.
        if (ObfuscatedStateHelpers.safeEquals(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslationResponses(tabLayout, responses);
            return;
        }
        tabLayout.view.post(new TranslationRunnable(tabLayout, responses, (byte) 0));
    }

    public static void buildTranslationRequests(MdcTabLayout tabLayout, long[] ids, Consumer requests) {
        for (long id : ids) {
            TranslationSlot slot = (TranslationSlot) tabLayout.nodeMap().get((int) id);
            if (slot != null) {
                TranslationNode node = slot.node;
                if (node != null) {
                    AutofillId autoFillId = tabLayout.view.getAutofillId();
                    long vid = node.viewId;
                    // Each request is addressed by the view's autofill id plus the node's viewId.
                    ViewTranslationRequest.Builder req = new ViewTranslationRequest.Builder(autoFillId, vid);
                    TranslationProperties properties = node.properties;
                    TranslationKey key = TranslationKeysHolder.TEXT_LIST;
                    Object obj = properties.values.get(key);
                    if (obj == null) {
                        obj = null;
                    }
                    List texts = (List) obj;
                    if (texts != null) {
                        // The node's text list is joined with newlines and sent as the
                        // android:text value. Nodes without a text list produce no request, so
                        // requests may receive fewer items than there are ids.
                        String joined = TextValueList.toText(texts, "\n", null, 62);
                        req.setValue("android:text", TranslationRequestValue.forText(new TextValue(joined)));
                        requests.accept(req.build());
                    }
                }
            }
        }
    }
}
