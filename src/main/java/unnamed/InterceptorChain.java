/*
 * Declares six named phases and passes them to the ml5 base in the order Setup, Monitoring,
 * Plugins, Validators, Call, Fallback. Two zt stages, kind 0 and kind 1, are built from the
 * enabled flag, and i() reports that same flag.
 */
package unnamed;

public class InterceptorChain extends ml5 {

    public static final tl5 SETUP = new tl5("Setup");
    public static final tl5 MONITORING = new tl5("Monitoring");
    public static final tl5 PLUGINS = new tl5("Plugins");
    public static final tl5 VALIDATORS = new tl5("Validators");
    public static final tl5 CALL = new tl5("Call");
    public static final tl5 FALLBACK = new tl5("Fallback");
    public final boolean enabled;
    public final tt config;
    public final zt callStage;
    public final zt fallbackStage;

    public InterceptorChain(boolean enabled, tt config) {
        super(new tl5[]{SETUP, MONITORING, PLUGINS, VALIDATORS, CALL, FALLBACK});
        this.enabled = enabled;
        this.config = config;
        this.callStage = new zt((byte) 0, enabled);
        this.fallbackStage = new zt((byte) 1, enabled);
    }

    @Override
    public final boolean i() {
        return enabled;
    }
}
