/*
 * Continuation frame for XtreamApiClient.getShortEpg: on resume it saves the value in input, sets
 * the top bit of label and calls getShortEpg again with null and zero arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSuspendWrapper extends ContinuationImpl {
    public Object input;
    public int label;
    public final XtreamApiClient helper;

    public VkRelease sink;

    public SettingsSuspendWrapper(XtreamApiClient xtreamApiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.helper = xtreamApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Continuation frame for FlowSource.collect: on resume it stores the value in result, sets
        // the top bit of label and calls collect again with a null first argument and itself as
        // the continuation.
        this.input = obj;
        this.label |= 0x80000000;
        return this.helper.getShortEpg(null, null, null, null, 0L, 0, this);
    }
}
