package com.millennialmedia.internal.threading;

/**
 * A delayed task posted to the scheduler's handler. When it fires, the wrapped task is handed to the
 * executor; cancelling removes it from the handler.
 */
final class DelayedTask implements Cancelable {
    final Runnable task;

    DelayedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void cancel() {
        // Only works before the delay ends; once run has passed the task to the executor, it still
        // runs.
        Scheduler.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        Scheduler.executor.execute(task);
    }
}
