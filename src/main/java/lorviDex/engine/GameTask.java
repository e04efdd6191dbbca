/*
 * Runs execute on the main game thread: runNow runs it inline there or posts it to the platform,
 * while runAndWait also blocks the caller up to one second until notifyAll follows execute.
 */
package lorviDex.engine;

import lorviDex.gl.AppContext;

public abstract class GameTask implements Runnable {
    public final void runNow() {
        if (GameEngine.isMainThread()) run();
        else AppContext.platform.post(this);
    }

    public final void runAndWait() {
        if (GameEngine.isMainThread()) {
            run();
            return;
        }
        GameTask task = this;
        AppContext.platform.post(() -> task.notifyDone());
        synchronized (this) {
            // Clears any pending interrupt so wait is not cut short at once.
            Thread.interrupted();
            try {
                wait(1000);
            } catch (InterruptedException e) {
            }
        }
    }

    private void notifyDone() {
        execute();
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public void run() {
        execute();
        synchronized (this) {
            notifyAll();
        }
    }

    protected abstract void execute();
}
