/*
 * Masks credentials: a value equal to the stored username, password or token becomes "{m3u-user}",
 * "{m3u-password}" or "{m3u-token}". Kind 0 inspects one key=value pair and keeps the key. Any
 * other kind compares the whole string. Empty credentials never match.
 */
package unnamed;

import java.util.Locale;

public final class TokenPlaceholderMapper implements ValueMapper {

    public final byte kind;
    public final Credentials credentials;

    public TokenPlaceholderMapper(Credentials credentials, byte kind) {
        this.kind = kind;
        this.credentials = credentials;
    }

    @Override
    public final Object replaceTokens(Object obj) {
        String placeholder;
        byte kind = this.kind;
        Credentials credentials = this.credentials;
        String value = (String) obj;
        switch (kind) {
            case 0:
                // Replaces the value of a "key=value" pair with a placeholder when it matches a stored credential.
                String matched = null;
                // A negative index means there is no pair, and the string is returned unchanged.
                int separatorIndex = StringSplitter.indexOf(value, '=', 0, 6);
                if (separatorIndex >= 0) {
                    // Only the key is trimmed and lowercased with Locale.ROOT, and the value must
                    // equal the credential exactly. Example: "Password=secret" with the stored
                    // password "secret" becomes "Password={m3u-password}".
                    String key = StringSplitter.trim(value.substring(0, separatorIndex)).toString().toLowerCase(Locale.ROOT);
                    String pairValue = value.substring(separatorIndex + 1);
                    if ((key.equals("username") || key.equals("user")) && pairValue.length() > 0 && pairValue.equals(credentials.username)) {
                        matched = "{m3u-user}";
                    } else if (key.equals("password") || key.equals("pass")) {
                        if (pairValue.length() > 0 && pairValue.equals(credentials.password)) {
                            matched = "{m3u-password}";
                        }
                    } else if (key.equals("token") && pairValue.length() > 0 && pairValue.equals(credentials.token)) {
                        matched = "{m3u-token}";
                    }
                    if (matched != null) {
                        return value.substring(0, separatorIndex + 1).concat(matched);
                    }
                }
                return value;
            default:
                // Checks run in the order username, password, token, so when credentials share a
                // value the earlier placeholder wins.
                if (value.equals(credentials.username)) {
                    return credentials.username.length() > 0 ? "{m3u-user}" : value;
                }
                if (value.equals(credentials.password)) {
                    if (credentials.password.length() <= 0) {
                        return value;
                    }
                    placeholder = "{m3u-password}";
                } else {
                    if (!value.equals(credentials.token)) {
                        return value;
                    }
                    if (credentials.token.length() <= 0) {
                        return value;
                    }
                    placeholder = "{m3u-token}";
                }
                return placeholder;
        }
    }
}
