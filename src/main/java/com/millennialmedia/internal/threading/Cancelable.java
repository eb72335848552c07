package com.millennialmedia.internal.threading;

/**
 * A task that can be cancelled before it runs.
 */
public interface Cancelable extends Runnable {
    void cancel();
}
