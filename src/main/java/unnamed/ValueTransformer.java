/*
 * A single Function1 whose behavior is chosen by the byte id given at construction, and every case
 * casts its argument to one type. The cases cover semantics markers, callable parameter checks,
 * string keys and lengths, regex group extraction, and view or layer side effects. Cases with
 * nothing to compute return Unit.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import androidx.room.coroutines.FlowUtil;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class ValueTransformer implements Function1 {
    public final byte id;

    public ValueTransformer(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                EditEvent editEvent = (EditEvent) obj;
                // Accepts every edit event, returning true without reading it.
                return Boolean.TRUE;
            case 1:
                return FlowUtils.isIdle((TransitionState) obj);
            case 2:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                KProperty[] properties = SemanticsSetters.properties;
                // Stores Unit under the flag key; the receiver is the only thing changed.
                receiver.set(SemanticsKeys.flagKey, unit);
                return unit;
            case 3:
                ((Long) obj).longValue();
                return unit;
            case 4:
                SemanticsReceiver receiver2 = (SemanticsReceiver) obj;
                KProperty[] properties2 = SemanticsSetters.properties;
                receiver2.set(SemanticsKeys.markerKey, unit);
                return unit;
            case 5:
                ((Long) obj).longValue();
                return unit;
            case 6:
                FlowUtil flowUtil = (FlowUtil) obj;
                return unit;
            case 7:
                HostView hostView = (HostView) obj;
                // The task is posted to the view's handler, so the frame helper's work runs later
                // on that handler's thread rather than inside this call.
                hostView.getHandler().post(new PostedTask(hostView.frameHelper, (byte) 2));
                return unit;
            case 8:
                SemanticsReceiver receiver3 = (SemanticsReceiver) obj;
                return unit;
            case 9:
                FlowUtil flowUtil2 = (FlowUtil) obj;
                return unit;
            case 10:
                View view = (View) obj;
                return unit;
            case 11:
                CharSequence charSequence = (CharSequence) obj;
                // getClass forces a NullPointerException on a null argument before the length is
                // read. The other cases use it the same way.
                charSequence.getClass();
                return Integer.valueOf(charSequence.length());
            case 12:
                return (ListEntry) obj;
            case 13:
                CallableBase callable = (CallableRef) obj;
                callable.getClass();
                // True only when there is at least one parameter and the first one passes the
                // default type match; no parameters gives false.
                boolean matches = true;
                if (!callable.getParameters().isEmpty()) {
                    ParameterRef first = (ParameterRef) callable.getParameters().get(0);
                    first.getClass();
                    if (!TypeMatching.matches(first, TypeMatching.DEFAULT)) {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 14:
                CallableBase callable2 = (CallableRef) obj;
                callable2.getClass();
                List parameters = callable2.getParameters();
                int count = 0;
                if (parameters == null || !parameters.isEmpty()) {
                    Iterator it = parameters.iterator();
                    // counts the parameters that are not optional
                    while (it.hasNext()) {
                        // Only non-optional parameters are counted, so parameters (a, optional b,
                        // c) give 2. A count that wraps negative past Integer.MAX_VALUE triggers
                        // the overflow error.
                        if (!((ParameterRef) it.next()).isOptional() && ++count < 0) {
                            ObfuscatedStateHelpers.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                return Integer.valueOf(count);
            case 15:
                CallableBase callable3 = (CallableRef) obj;
                callable3.getClass();
                // Counts every parameter, optional ones included.
                return Integer.valueOf(callable3.getParameters().size());
            case 16:
                StopSignal stopSignal = (StopSignal) obj;
                stopSignal.getClass();
                // Marks the signal as stopped and returns Unit.
                stopSignal.stopped = true;
                return unit;
            case 17:
                LayoutInfo layoutInfo = (LayoutInfo) obj;
                return unit;
            case 18:
                ((RenderEvent) obj).fire();
                return unit;
            case 19:
                // Writes the integer 0 through the semantics setter.
                SemanticsSetters.setInt((SemanticsReceiver) obj, 0);
                return unit;
            case 20:
                CharSequence charSequence2 = (CharSequence) obj;
                charSequence2.getClass();
                return charSequence2.toString();
            case 21:
                LayerScope layerScope = (LayerScope) obj;
                layerScope.getClass();
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // A blur effect from BlurEffects is wrapped and installed as the layer's render
                // effect.
                RenderEffect effect = BlurEffects.createBlurEffect();
                layerScope.setRenderEffect(new ChannelIndex(effect, (byte) 2));
                return unit;
            case 22:
                ChannelItem channelItem = (ChannelItem) obj;
                channelItem.getClass();
                String str = channelItem.title;
                // A null title maps to an empty string; any other title goes through
                // StringTrim.trim.
                return str == null ? "" : StringTrim.trim(str).toString();
            case 23:
                SortableEntry entry = (SortableEntry) obj;
                entry.getClass();
                return TextNormalizer.normalize(entry.name);
            case 24:
                SortableEntry entry2 = (SortableEntry) obj;
                entry2.getClass();
                // Negated, the weight works as an ascending key that puts heavier entries first:
                // weights 3 and 7 become -3 and -7, so 7 comes first.
                return -entry2.weight;
            case 25:
                TextToken token = (TextToken) obj;
                token.getClass();
                // Returns the length of the token's text.
                return token.text.length();
            case 26:
                ((Long) obj).longValue();
                return unit;
            case 27:
                ValuePair pair = (ValuePair) obj;
                pair.getClass();
                // Returns the length of the pair's first value, which must be a String.
                return Integer.valueOf(((String) pair.first).length());
            case 28:
                RegexMatch match = (RegexMatch) obj;
                match.getClass();
                MatchGroups groups = match.groups;
                // Groups 2 and 4 form the pair, and a group that did not match becomes "". For
                // example, if group 4 is absent, the result is (group 2 text, "").
                GroupMatch group = groups.get(2);
                String str2 = group != null ? group.value : "";
                GroupMatch group2 = groups.get(4);
                String str3 = group2 != null ? group2.value : "";
                return new ValuePair(str2, str3);
            default:
                ValuePair pair2 = (ValuePair) obj;
                pair2.getClass();
                String str4 = (String) pair2.first;
                // True when the pair's first string does not start with "$". For example, "$id"
                // gives false and "id" gives true.
                return Boolean.valueOf(!CASE_INSENSITIVE_ORDER.startsWith(str4, "$", false));
        }
    }
}
