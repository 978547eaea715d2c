/*
 * IOException that records whether the content itself was malformed plus a small data-type code,
 * and appends both to its message; four static factories create preset combinations.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final boolean contentIsMalformed;
    public final byte dataType;

    public MalformedDataException(String string, Throwable thrown, boolean contentIsMalformed, int dataType) {
        super(string, thrown);
        this.contentIsMalformed = contentIsMalformed;
        // The int code is narrowed to a byte, so only values from -128 to 127 survive unchanged;
        // the factories pass 1, 4 and 8.
        this.dataType = (byte) dataType;
    }

    /**
     * The only factory that keeps a cause: the given exception, with the content marked malformed
     * and code 1.
     */
    public static MalformedDataException malformedCause(String string, Exception exception) {
        return new MalformedDataException(string, exception, true, 1);
    }

    public static MalformedDataException malformedType4(String string) {
        return new MalformedDataException(string, null, true, 4);
    }

    public static MalformedDataException malformedType8(String string) {
        return new MalformedDataException(string, null, true, 8);
    }

    public static MalformedDataException unmalformedType1(String string) {
        return new MalformedDataException(string, null, false, 1);
    }

    @Override
    public String getMessage() {
        String string = super.getMessage();
        // A null base message adds no prefix; a message "bad" becomes "bad
        // {contentIsMalformed=true, dataType=" followed by the code and the closing brace from the
        // helper.
        return HashUtils.finishRecord(new StringBuilder(string != null ? string.concat(" ") : "").append("{contentIsMalformed=")
                .append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
    }
}
