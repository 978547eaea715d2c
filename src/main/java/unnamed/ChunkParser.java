/*
 * Collects the bytes of one JSON token at a time into a growable buffer capped at maxLength, and
 * hands each finished token to the consumer as its own array. The caller runs startToken on a
 * token's first byte, append for each byte after it, and emit once the token ends. startToken
 * resets the per-token flags and classifies the token. append grows the buffer or marks the token
 * overflowed. emit delivers the token or counts it as dropped, then resets the length for the next
 * token.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkParser {
   public final int maxLength;
   public final boolean partial;
   public final ChunkConsumer consumer;
   public JsonStateKind state;
   public JsonKeyState keyState;
   public byte[] buffer;
   public int length;
   public boolean pending;
   public boolean overflowed;
   public int depth;
   public boolean inString;
   public boolean escapeSeen;
   public boolean negative;
   public NodeType tokenKind;
   public boolean lenient;
   public boolean partialEmitted;
   public int droppedCount;

    public ChunkParser(int maxLength, boolean partial, ChunkConsumer consumer) {
        this.maxLength = maxLength;
        this.partial = partial;
        this.consumer = consumer;
        this.state = JsonStateKind.UNKNOWN;
        this.keyState = JsonKeyState.KEY_OR_END;
        this.tokenKind = NodeType.SCALAR;
        this.buffer = new byte[4096];
    }

    /**
     * Matches only the four whitespace characters JSON allows between tokens.
     */
    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t';
    }

    public final void append(byte value) {
        // Once a token overflows, its remaining bytes are ignored until startToken clears the
        // flag, and emit then drops the whole token instead of delivering a truncated one.
        if (!this.overflowed) {
            if (this.length >= this.maxLength) {
                this.overflowed = true;
            } else {
                if (this.length == this.buffer.length) {
                    // Growth doubles but never passes maxLength. With maxLength 10000 the buffer
                    // goes 4096 to 8192, then min(16384, 10000) = 10000.
                    int doubled = Math.min(this.buffer.length * 2, this.maxLength);
                    // Comparing against length + 1 keeps at least one free slot for the byte about
                    // to be stored.
                    int required = this.length + 1;
                    int newSize = required;
                    if (doubled >= required) {
                        newSize = doubled;
                    }

                    this.buffer = Arrays.copyOf(this.buffer, newSize);
                }

                byte[] target = this.buffer;
                int index = this.length;
                this.length = index + 1;
                target[index] = (byte)value;
            }
        }
    }

    public final void emit() {
        this.pending = false;
        if (this.partial) {
            this.partialEmitted = true;
        }

        if (this.overflowed) {
            ++this.droppedCount;
        } else {
            // Copying exactly length bytes gives the consumer an array sized to the token that
            // later tokens cannot overwrite, since the buffer itself is reused.
            byte[] chunk = Arrays.copyOf(this.buffer, this.length);
            this.consumer.accept(chunk);
        }

        this.length = 0;
        // Shrink the buffer again after an unusually large token
        if (this.buffer.length > 65536) {
            this.buffer = new byte[4096];
        }
    }

    public final void startToken(byte value) {
        NodeType kind;
        this.pending = true;
        this.length = 0;
        this.overflowed = false;
        this.escapeSeen = false;
        this.negative = false;
        char ch = (char)value;
        // The first byte picks the kind: '"' gives STRING, '[' or '{' gives CONTAINER with depth
        // reset to 1, and anything else gives SCALAR.
        if (ch != '"') {
            if (ch != '[' && ch != '{') {
                kind = NodeType.SCALAR;
            } else {
                this.depth = 1;
                kind = NodeType.CONTAINER;
            }
        } else {
            kind = NodeType.STRING;
        }

        this.tokenKind = kind;
        // The opening byte is stored too, so an emitted token includes its leading quote or
        // bracket.
        this.append(value);
    }
}
