/*
 * Immutable holder of a server list, a username and a password, compared field by field through
 * AppCommon.safeEquals.
 */
package unnamed;

import java.util.List;

public final class BackupCredentials {
    public final List servers;
    public final String username;
    public final String password;

    /**
     * The arguments come as username, password, servers, which is not the field declaration order,
     * so positional callers must follow this signature.
     */
    public BackupCredentials(String username, String password, List servers) {
        this.servers = servers;
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupCredentials)) {
            return false;
        }
        BackupCredentials param1 = (BackupCredentials) other;
        if (!AppCommon.safeEquals(this.servers, param1.servers)) {
            return false;
        }
        if (!AppCommon.safeEquals(this.username, param1.username)) {
            return false;
        }
        if (!AppCommon.safeEquals(this.password, param1.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashing calls servers.hashCode() and password.hashCode() directly, so
        // both must be non-null or this throws NullPointerException; username goes through
        // StringHashCombiner.
        int var3 = StringHashCombiner.combine(this.servers.hashCode() * 31, 31, this.username);
        return this.password.hashCode() + var3;
    }

    @Override
    public final String toString() {
        StringBuilder var1 = new StringBuilder("BackupCredentials(servers=").append(this.servers).append(", username=").append(this.username).append(", password=");
        return SqlBuilderFactory.finish(var1, this.password, ")");
    }
}
