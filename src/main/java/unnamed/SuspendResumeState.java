/*
 * Continuation state for TextComposables.awaitNext: invokeSuspend stores the result, sets the sign
 * bit of state, and calls awaitNext again with itself.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationBase {
    public int state;
    public Object input;

    public SuspendResumeState(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return TextComposables.awaitNext(null, this);
    }
}
