/*
 * Represents a call that has already failed. It wraps the given error in one RequestState, built
 * in the constructor and returned as both request and response state. It never reports being
 * executed, and cancel, retry and execute all throw IllegalStateException.
 */
package unnamed;

public final class FailedCall implements RetryableCall {
    public final RequestState state;

    public FailedCall(Throwable error) {
        RequestState requestState = new RequestState(this, error, 2);
        this.state = requestState;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final RequestState getRequestState() {
        return this.state;
    }

    @Override
    public final RequestState getResponseState() {
        return this.state;
    }

    @Override
    public final boolean isExecuted() {
        return false;
    }

    @Override
    public final RetryableCall retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final Response execute() {
        throw new IllegalStateException("unexpected call");
    }
}
