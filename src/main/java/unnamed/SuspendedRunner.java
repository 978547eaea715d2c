/*
 * Continuation frame for SettingsRepository.setStartScreen. On resume through t, it stores the
 * result and calls setStartScreen again with 0L, null, false and this frame as its continuation.
 */
package unnamed;

public final class SuspendedRunner extends l41 {
    public final SettingsRepository repository;
    public Object result;
    public int label;

    public SuspendedRunner(SettingsRepository settingsRepository, l41 completion) {
        super(completion);
        this.repository = settingsRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setStartScreen(0L, null, false, this);
    }
}
