/*
 * One Function1 class stands for many small lambdas, chosen by the byte kind. These include key
 * and id extractors for list rows, fixed return values, text-deletion ranges around the cursor, a
 * scroll anchor restored from a saved list, and regex-match handlers. The regex handlers return
 * either a single space or the matched text. The argument is cast to the type each kind expects,
 * so a mismatch throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiFunction implements Function1 {
    public final byte kind;

    public MultiFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Default return for the two regex kinds; it stays a single space unless that branch
        // replaces it with the whole match.
        String result = " ";
        // Stays null when no offset is found, so the deletion kinds return null rather than an
        // empty range.
        DeleteRange range = null;
        switch (kind) {
            case 0:
                return ((ListEntry) o).key;
            case 1:
                return ((ListEntry) o).contentType;
            case 2:
                ((ResponseWaiter) o).fail(new IOException("Response was not delivered"));
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return 0;
            case 6: {
                SportsItem item = (SportsItem) o;
                // Joins source and id with a colon, so source "live" and id "7" give "live:7".
                return item.source + ":" + item.id;
            }
            case 7:
                return "sports";
            case 8: {
                FeatureFlags flags = (FeatureFlags) o;
                // Turns both flags on by changing the passed object in place.
                flags.enabled = true;
                flags.active = true;
                return Unit.INSTANCE;
            }
            case 9:
                return ((ChannelRow) o).id;
            case 10:
                return ((HistoryRow) o).id;
            case 11:
                return ((ChannelRow) o).id;
            case 12:
                return ((SectionRow) o).id;
            case 13:
                return ((ZapRow) o).id;
            case 14:
                return "zap";
            case 15:
                return (String) o;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return EmptyRow.INSTANCE;
            case 18: {
                TextEditState state = (TextEditState) o;
                String text = state.buffer.text;
                // the low 32 bits of the packed selection hold the cursor position
                int cursor = (int) (state.selection & 0xffffffffL);
                int previousOffset;
                // At cursor 0 there is nothing before it, so previousOffset stays -1 and null is
                // returned.
                if (cursor > 0) {
                    BoundaryFinder finder = TextOffsets.boundaryFinder();
                    if (finder == null) {
                        previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                    } else {
                        // The boundary finder is asked from one position before the cursor. When
                        // the finder is missing or returns a negative value, the step back is one
                        // code point, so a surrogate pair is removed whole.
                        previousOffset = finder.precedingBoundary(text, cursor - 1);
                        if (previousOffset < 0) {
                            previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                        }
                    }
                } else {
                    previousOffset = -1;
                }
                if (previousOffset != -1) {
                    // The range covers characters before the cursor: with the cursor at 5 and the
                    // previous boundary at 3, this gives DeleteRange(2, 0).
                    range = new DeleteRange((int) (state.selection & 0xffffffffL) - previousOffset, 0);
                }
                return range;
            }
            case 19: {
                TextEditState state = (TextEditState) o;
                String text = state.buffer.text;
                // A result of -1 means nothing follows the cursor and gives null; otherwise, for
                // example, cursor 4 and next offset 5 give DeleteRange(0, 1).
                int nextOffset = TextOffsets.nextCharOffset((int) (state.selection & 0xffffffffL), text);
                if (nextOffset != -1) {
                    range = new DeleteRange(0, nextOffset - (int) (state.selection & 0xffffffffL));
                }
                return range;
            }
            case 20: {
                TextEditState state = (TextEditState) o;
                // Kinds 20 to 23 share one pattern: a null offset gives null, a target before the
                // cursor fills the first DeleteRange value (cursor minus offset), and one after it
                // fills the second (offset minus cursor).
                Number number = state.previousWordOffset();
                if (number != null) {
                    int offset = number.intValue();
                    range = new DeleteRange((int) (state.selection & 0xffffffffL) - offset, 0);
                }
                return range;
            }
            case 21: {
                TextEditState state = (TextEditState) o;
                Number number = state.nextWordOffset();
                if (number != null) {
                    int offset = number.intValue();
                    range = new DeleteRange(0, offset - (int) (state.selection & 0xffffffffL));
                }
                return range;
            }
            case 22: {
                TextEditState state = (TextEditState) o;
                Number number = state.lineStartOffset();
                if (number != null) {
                    int offset = number.intValue();
                    range = new DeleteRange((int) (state.selection & 0xffffffffL) - offset, 0);
                }
                return range;
            }
            case 23: {
                TextEditState state = (TextEditState) o;
                Number number = state.lineEndOffset();
                if (number != null) {
                    int offset = number.intValue();
                    range = new DeleteRange(0, offset - (int) (state.selection & 0xffffffffL));
                }
                return range;
            }
            case 24: {
                // restores from a saved [offset, isVertical] pair
                List list = (List) o;
                // Index 1 picks the axis and index 0 the offset; elements of any other type throw
                // ClassCastException.
                ScrollAxis axis = ((Boolean) list.get(1)).booleanValue() ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
                float value = (Float) list.get(0);
                return new ScrollAnchor(axis, value);
            }
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28: {
                RegexMatch match = (RegexMatch) o;
                // Group 1 of the match is the text inspected; the whole match is returned only
                // when none of its tokens is known.
                CharSequence sequence = (CharSequence) ((GroupValueList) match.groupValues()).get(1);
                // split the captured group on whitespace, commas, pipes and slashes
                Pattern pattern = Pattern.compile("[\\s,|/]+");
                TextFunctions.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(sequence);
                Iterable<String> parts;
                if (!matcher.find()) {
                    parts = ListFunctions.listOf(sequence.toString());
                } else {
                    ArrayList<String> pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        pieces.add(sequence.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(sequence.subSequence(start, sequence.length()).toString());
                    parts = pieces;
                }
                ArrayList<String> tokens = new ArrayList<>(IterableFunctions.sizeOrDefault(parts, 10));
                for (String part : parts) {
                    // Each piece is trimmed and its dots become underscores, so "a.b, c" yields
                    // "a_b" and "c".
                    tokens.add(TextFunctions.replace(TextFunctions.trim(part).toString(), '.', '_'));
                }
                ArrayList<String> nonEmpty = new ArrayList<>();
                for (String token : tokens) {
                    if (token.length() > 0) {
                        nonEmpty.add(token);
                    }
                }
                for (String token : nonEmpty) {
                    // One alias or known token is enough to return the single space.
                    if (TokenFilter.aliases.contains(token) || TokenFilter.isKnown(token)) {
                        return result;
                    }
                }
                result = match.matcher.group();
                return result;
            }
            default: {
                RegexMatch match = (RegexMatch) o;
                // Trims group 1 and keeps the single space only for a non-empty known value
                // without spaces; any other value returns the whole match unchanged.
                String value = TextFunctions.trim((String) ((GroupValueList) match.groupValues()).get(1)).toString();
                if (value.length() <= 0 || !TokenFilter.isKnown(value) || TextFunctions.contains(value, ' ')) {
                    result = match.matcher.group();
                }
                return result;
            }
        }
    }
}
