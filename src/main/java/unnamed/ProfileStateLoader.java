/*
 * Combines a ProfileRequest, a LoadState, a label string and a timestamp into a ProfileSnapshot
 * for a fixed id.
 */
package unnamed;

public final class ProfileStateLoader extends lr7 implements ng2 {

    public final Long id;

    public ProfileRequest request;

    public LoadState loadState;

    public String label;

    public long timestamp;

    public ProfileStateLoader(Long l, k41 continuation) {
        super(5, continuation);
        this.id = l;
    }

    /**
     * Each call builds a fresh loader with the same id, stores the four inputs on it and runs its
     * t with m88.a, so the receiver's own fields are left unchanged.
     */
    @Override
    public final Object N(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ProfileRequest profileRequest = (ProfileRequest) obj;
        LoadState loadState = (LoadState) obj2;
        String str = (String) obj3;
        long longValue = ((Number) obj4).longValue();
        k41 continuation = (k41) obj5;
        Long l = this.id;
        ProfileStateLoader profileStateLoader = new ProfileStateLoader(l, continuation);
        profileStateLoader.request = profileRequest;
        profileStateLoader.loadState = loadState;
        profileStateLoader.label = str;
        profileStateLoader.timestamp = longValue;
        return profileStateLoader.t(m88.a);
    }

    @Override
    public final Object t(Object obj) {
        ProfileRequest profileRequest = this.request;
        LoadState loadState = this.loadState;
        String str = this.label;
        long j = this.timestamp;
        yb6.A(obj);
        // Example: attempts 2 with state RUNNING gives true, true for the two derived flags;
        // attempts 0 with any other state gives false, false. The last flag is always true.
        return new ProfileSnapshot(this.id, FlowSelectKt.toImmutable(profileRequest.entries), str, j, loadState.attempts > 0, loadState.state == LoadStatus.RUNNING, true);
    }
}
