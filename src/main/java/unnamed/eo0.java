/*
 * Regex replace transform that keeps the trimmed text of the first match in the shared ObjectRef
 * as the tag and turns every match into a single space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * TitleParser's replacement for a quality (kind 0) or resolution (kind 1) marker: the first marker
 * found becomes the title's tag, and the marker is replaced by a space so the words around it stay
 * apart.
 */
public final class eo0 implements Function1<MatchResult, CharSequence> {
    private final te6 tagRef;
    public final byte kind;

    public eo0(te6 tagRef, byte kind) {
        this.tagRef = tagRef;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        // Only a null ref is filled, so later matches leave the stored tag unchanged.
        if (tagRef.o == null) {
            tagRef.o = match.getValue().trim();
        }
        return " ";
    }
}
