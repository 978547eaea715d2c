/*
 * Suspendable preference writer with three modes chosen by the mode byte, each using a key built
 * from a string prefix and the timestamp through SqlBuilderFactory.prefixed. Mode 0 merges a
 * collection into the stored seen-languages set, mode 1 stores a BufferPreset's name, and mode 2
 * stores or removes a URL string under the epg_url_ prefix. invokeSuspend always builds a fresh
 * copy via create, which attaches the ResponseCall receiver, and then runs that copy by calling
 * resume with the unit value. resume performs the actual write against that receiver.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class PreferenceSaveContinuation extends SuspendBlock implements SuspendFunction2 {
    public final byte mode;
    public final long timestamp;
    public final Object payload;
    /**
     * Holds the ResponseCall passed to create; resume uses it as the target of every get, set and
     * remove.
     */
    public Object receiverResult;

    /**
     * The String-payload constructor always selects mode 2, the URL mode.
     */
    public PreferenceSaveContinuation(String str, long j, ContinuationRef continuation) {
        super(2, continuation);
        this.mode = 2;
        this.payload = str;
        this.timestamp = j;
    }

    public PreferenceSaveContinuation(byte mode, long timestamp, ContinuationRef continuation, Object payload) {
        super(2, continuation);
        this.mode = mode;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final Object invokeSuspend(Object obj, Object obj2) {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ResponseCall responseCall = (ResponseCall) obj;
        ContinuationRef continuation = (ContinuationRef) obj2;
        switch (b) {
            case 0:
                PreferenceSaveContinuation preferenceSaveContinuation = (PreferenceSaveContinuation) create(continuation, responseCall);
                UnitValue unit2 = UnitValue.INSTANCE;
                preferenceSaveContinuation.resume(unit2);
                return unit2;
            case 1:
                PreferenceSaveContinuation preferenceSaveContinuation2 = (PreferenceSaveContinuation) create(continuation, responseCall);
                UnitValue unit3 = UnitValue.INSTANCE;
                preferenceSaveContinuation2.resume(unit3);
                return unit3;
            default:
                PreferenceSaveContinuation preferenceSaveContinuation3 = (PreferenceSaveContinuation) create(continuation, responseCall);
                UnitValue unit4 = UnitValue.INSTANCE;
                preferenceSaveContinuation3.resume(unit4);
                return unit4;
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        // Each branch casts payload back to the type its mode expects, so a payload of the wrong
        // type fails here with ClassCastException rather than later in resume. The copy keeps
        // mode, timestamp and payload and only gains the new continuation and receiver.
        switch (this.mode) {
            case 0:
                PreferenceSaveContinuation preferenceSaveContinuation = new PreferenceSaveContinuation((byte) 0, this.timestamp, continuation, (Collection) this.payload);
                preferenceSaveContinuation.receiverResult = obj;
                return preferenceSaveContinuation;
            case 1:
                PreferenceSaveContinuation preferenceSaveContinuation2 = new PreferenceSaveContinuation((byte) 1, this.timestamp, continuation, (BufferPreset) this.payload);
                preferenceSaveContinuation2.receiverResult = obj;
                return preferenceSaveContinuation2;
            default:
                PreferenceSaveContinuation preferenceSaveContinuation3 = new PreferenceSaveContinuation((String) this.payload, this.timestamp, continuation);
                preferenceSaveContinuation3.receiverResult = obj;
                return preferenceSaveContinuation3;
        }
    }

    @Override
    public final Object resume(Object result) {
        byte b = this.mode;
        String str = "epg_url_";
        long j = this.timestamp;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = this.payload;
        ResponseCall responseCall = (ResponseCall) this.receiverResult;

        switch (b) {
            case 0:
                ResultChecks.throwOnFailure(result);
                String languagesKey = SqlBuilderFactory.prefixed(j, "seen_languages_");
                PrefKey languagesPref = new PrefKey(languagesKey);
                Set set = (Set) responseCall.get(languagesPref);
                // A missing stored set is treated as empty, so the first save writes just the new
                // entries.
                if (set == null) {
                    set = EmptyValueSet.INSTANCE;
                }
                // The stored set and the payload are combined with SetUtils.plus, turned into a
                // list, passed through ChunkUtil.limit with 30, and converted back to a set before
                // being stored under the same key.
                responseCall.set(languagesPref, ChunkUtil.toSet(ChunkUtil.limit(ChunkUtil.asList(SetUtils.plus(set, (Iterable) obj)), 30)));
                return unit;
            case 1:
                ResultChecks.throwOnFailure(result);
                String presetKey = SqlBuilderFactory.prefixed(j, "buffer_preset_");
                PrefKey presetPref = new PrefKey(presetKey);
                String presetName = ((BufferPreset) obj).name();
                responseCall.getClass();
                // Only the preset's name() string is stored.
                responseCall.set(presetPref, presetName);
                return unit;
            default:
                ResultChecks.throwOnFailure(result);
                String url = (String) obj;
                // A null or blank URL clears the key instead of storing an empty value; both
                // branches build the same epg_url_ key from the timestamp.
                if (url == null || StringSplitter.isBlank(url)) {
                    String removeKey = SqlBuilderFactory.prefixed(j, str);
                    responseCall.remove(new PrefKey(removeKey));
                } else {
                    String urlKey = SqlBuilderFactory.prefixed(j, str);
                    PrefKey urlPref = new PrefKey(urlKey);
                    responseCall.getClass();
                    responseCall.set(urlPref, url);
                }
                return unit;
        }
    }
}
