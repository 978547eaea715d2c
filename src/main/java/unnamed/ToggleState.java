/*
 * Pairs a ToggleContent with an enabled flag built from an int; any nonzero value counts as
 * enabled, so passing 5 makes getEnabledInt return 1.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;
    public final ToggleContent content;
    
    public ToggleState(final int n, final ToggleContent content) {
        this.enabled = n != 0;
        this.content = content;
    }
    
    public final int getEnabledInt() {
        return (int)(this.enabled ? 1 : 0);
    }
    
    public final ToggleContent getContent() {
        return this.content;
    }
}
