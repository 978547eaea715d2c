/*
 * Holds shared text media type constants, each a RequestContext with type text, a subtype and an
 * empty parameter list; ANY, PLAIN and HTML are built once in the static initializer.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class TextMediaTypes {
    public static final RequestContext ANY;
    public static final RequestContext PLAIN;
    public static final RequestContext HTML;

    static {
        EmptyList emptyList = EmptyList.o;
        ANY = new RequestContext("text", "*", emptyList);
        PLAIN = new RequestContext("text", "plain", emptyList);
        new RequestContext("text", "css", emptyList);
        new RequestContext("text", "csv", emptyList);
        HTML = new RequestContext("text", "html", emptyList);
        new RequestContext("text", "javascript", emptyList);
        new RequestContext("text", "markdown", emptyList);
        new RequestContext("text", "vcard", emptyList);
        new RequestContext("text", "xml", emptyList);
        new RequestContext("text", "event-stream", emptyList);
    }

    /**
     * Returns the same PLAIN instance on every call.
     */
    public static RequestContext getPlain() {
        return PLAIN;
    }
}
