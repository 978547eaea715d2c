/*
 * A call filter whose kind byte picks the rule: kind 0 checks only the method and descriptor, and
 * any other value also checks the call.
 */
package unnamed;

public final class DispatchFilter extends CallFilter {
    public final byte kind;

    public DispatchFilter(FilterConfig config, byte kind) {
        super(config);
        this.kind = kind;
    }

    @Override // unnamed.CallFilter
    public final boolean check(Provider2 call, MethodInfo method, Descriptor2 descriptor) {
        return this.kind == 0 ? FilterRules.matchesMethod(method, descriptor) : FilterRules.matchesCall(call, method, descriptor);
    }
}
