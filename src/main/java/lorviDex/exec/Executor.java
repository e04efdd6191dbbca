package lorviDex.exec;

/**
 * Executes submitted tasks.
 */
public interface Executor {
    /**
     * Submits a task for execution.
     *
     * @param task The work to execute
     */
    void execute(Runnable task);
}
