/*
 * Tests Scheduler by swapping in a single-thread executor and a main-looper Handler, then checking
 * which named tasks appended to a shared list.
 */
package com.millennialmedia.internal.threading;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    List<String> ran = new ArrayList<>();

    {
        // JUnit builds a new instance per test, so each test gets a fresh executor, which ranAfter
        // shuts down.
        Scheduler.executor = Executors.newSingleThreadExecutor();
        Scheduler.handler = new Handler(Looper.getMainLooper());
    }

    Runnable add(String name) {
        return () -> ran.add(name);
    }

    List<String> ranAfter(long millis) throws Exception {
        // Runs main-looper posts due within millis, then waits for executor tasks to finish, so
        // both paths are counted.
        shadowOf(Looper.getMainLooper()).idleFor(millis, MILLISECONDS);
        Scheduler.executor.shutdown();
        Scheduler.executor.awaitTermination(5000, MILLISECONDS);
        return ran;
    }

    @Test
    public void scheduleWaitsForTheInterval() throws Exception {
        Scheduler.schedule(add("a"), 100);
        Scheduler.schedule(add("b"), 200);
        // At 199 ms only the 100 ms task is due; the 200 ms one is not.
        assertEquals(List.of("a"), ranAfter(199));
    }

    @Test
    public void cancelRemovesOnlyItsOwnPosting() throws Exception {
        Runnable task = add("a");
        Cancelable first = Scheduler.schedule(task, 100);
        // The same Runnable is posted twice; cancelling one posting must leave exactly one run.
        Scheduler.schedule(task, 100);
        first.cancel();
        assertEquals(List.of("a"), ranAfter(100));
    }

    @Test
    public void executeRunsAtOnce() throws Exception {
        Scheduler.execute(add("a"));
        Scheduler.execute(add("b"));
        // The single thread runs tasks in submission order.
        assertEquals(List.of("a", "b"), ranAfter(0));
    }
}
