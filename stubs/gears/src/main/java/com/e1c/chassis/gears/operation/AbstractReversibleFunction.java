// Stand-in for the maker's AbstractReversibleFunction (module com.e1c.chassis.gears), which no registry serves.
package com.e1c.chassis.gears.operation;

/**
 * A reversible operation that returns a result.
 *
 * @param <CTX> context type
 * @param <R> result type
 */
public abstract class AbstractReversibleFunction<CTX, R> {

    private boolean executed;

    /**
     * Executes the operation.
     *
     * @param context context
     * @return result of {@link #doExecute(Object)}
     */
    public R execute(CTX context) {
        R result = doExecute(context);
        executed = true;
        return result;
    }

    /**
     * Reverts the operation.
     *
     * @param context context
     */
    public void revert(CTX context) {
        doRevert(context, executed);
    }

    protected abstract R doExecute(CTX context);

    /**
     * @param context context
     * @param executed whether an {@link #execute(Object) execute} has completed
     */
    protected abstract void doRevert(CTX context, boolean executed);
}
