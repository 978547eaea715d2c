/*
 * A value wrapping one int code: two refusals are equal exactly when their codes match, and the
 * hash is the code's Integer hash. toString prints the code, e.g. Refusal(code=3).
 */
package unnamed;

public final class Refusal implements go2 {
    public final int code;

    public Refusal(int code) {
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Refusal)) {
            return false;
        }
        Refusal refusal = (Refusal) obj;
        return this.code == refusal.code;
    }

    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    public final String toString() {
        int i = this.code;
        StringBuilder sb = new StringBuilder("Refusal(code=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
