/*
 * Wraps a Ktor URLBuilder so callers can parse a URL, set query parameters and render it as text.
 * queryParams writes into the same builder that build() renders, so a put shows up only in builds
 * made after it.
 */
package unnamed;

/** Ktor's URLBuilder as the files name it: {@code queryParams} its parameters, build() the URL text. */
public final class UrlBuilder {
    public final io.ktor.http.URLBuilder real = new io.ktor.http.URLBuilder();
    public final Params queryParams = new Params();

    /** URLBuilder(urlString): a builder taken from the URL (ComposeHelpers2.kt's urlBuilderOf). */
    public static UrlBuilder fromString(String url) {
        UrlBuilder builder = new UrlBuilder();
        io.ktor.http.URLParserKt.takeFrom(builder.real, url);
        return builder;
    }

    public String build() { return real.buildString(); }

    /** The builder's parameters: put sets a parameter's value. */
    public final class Params {
        /**
         * Ktor's set replaces any earlier values of that name instead of adding another.
         */
        public void put(String name, String value) { real.getParameters().set(name, value); }
    }
}
