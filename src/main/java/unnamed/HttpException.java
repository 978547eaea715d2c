/*
 * Signals an unexpected HTTP status, keeping the status in code.
 */
package unnamed;

public final class HttpException extends AppException {

    public final int code;

    public HttpException(int code) {
        super(SqlBuilderFactory.k(code, "Unexpected HTTP "));
        this.code = code;
    }
}
