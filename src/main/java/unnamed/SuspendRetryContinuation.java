/*
 * Continuation frame for XtreamApiClient.fetchServerStatus. On resumption it stores the input,
 * marks label and calls fetchServerStatus again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public int label;
    public XmlTvParser state;
    public final XtreamApiClient client;
    public Object input;

    public SuspendRetryContinuation(XtreamApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Setting the top bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return client.fetchServerStatus(null, null, null, null, this);
    }
}
