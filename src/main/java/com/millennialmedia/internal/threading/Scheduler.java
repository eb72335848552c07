package com.millennialmedia.internal.threading;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on an executor, either right away or after a delay posted through a handler.
 */
public class Scheduler {
    private static final String TAG = Scheduler.class.getSimpleName();

    /**
     * Both must be assigned before schedule or execute is first called; a null field throws
     * NullPointerException.
     */
    static ExecutorService executor;
    static Handler handler;

    /**
     * Schedules a task to be run after a certain interval.
     *
     * @param task              The task to run
     * @param scheduleInterval  How long to wait before running the task, in milliseconds
     * @return a handle that can cancel the task before it runs
     */
    public static Cancelable schedule(Runnable task, long scheduleInterval) {
        // A new wrapper on each call, so cancelling it removes only this one posting from the
        // handler.
        DelayedTask cancelable = new DelayedTask(task);
        handler.postDelayed(cancelable, scheduleInterval);
        return cancelable;
    }

    /**
     * Runs a task.
     *
     * @param task  The task to run
     */
    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
