/*
 * The scheduler is its own thread factory, and that is how it learns which thread is the worker.
 */
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/** Runs the measurement tasks (such as DispatchTask) in order on one worker thread. */
public final class Scheduler implements ThreadFactory {
    public Thread worker;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(this);

    public Future post(Runnable task) {
        return executor.submit(task);
    }

    /**
     * worker stays null until the first post creates the thread, so a check made before any task
     * has run always throws.
     */
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        worker = new Thread(runnable, "Measurement Worker");
        // As a daemon thread, the worker does not keep the JVM from exiting.
        worker.setDaemon(true);
        return worker;
    }
}
