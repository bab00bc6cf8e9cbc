// Stand-in for the maker's AbstractReversibleProcedure (module com.e1c.chassis.gears), which no registry serves.
package com.e1c.chassis.gears.operation;

/**
 * A reversible operation without a result.
 *
 * @param <CTX> context type
 * @param <E> exception type
 */
public abstract class AbstractReversibleProcedure<CTX, E extends Exception> {

    private boolean executed;

    /**
     * Executes the operation.
     *
     * @param context context
     * @throws E an exception of generic type
     */
    public void execute(CTX context) throws E {
        doExecute(context);
        executed = true;
    }

    /**
     * Reverts the operation.
     *
     * @param context context
     */
    public void revert(CTX context) {
        doRevert(context, executed);
    }

    protected abstract void doExecute(CTX context) throws E;

    /**
     * @param context context
     * @param executed whether an {@link #execute(Object) execute} has completed
     */
    protected abstract void doRevert(CTX context, boolean executed);
}
