/*
 * Two separate unbounded pools for the SDK's background work; submit and submitSecondary only
 * choose which pool runs a task and return its Future. All threads come from newThread, as daemons
 * named TapAd-Pool.
 */
package com.tapsdk.tapad;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The SDK's worker pools: a primary pool and a secondary one, both on daemon threads.
 */
public final class TaskPool {
    public static final ExecutorService primary = Executors.newCachedThreadPool(TaskPool::newThread);
    public static final ExecutorService secondary = Executors.newCachedThreadPool(TaskPool::newThread);

    public static <T> Future<T> submit(Callable<T> task) {
        return primary.submit(task);
    }

    public static <T> Future<T> submitSecondary(Callable<T> task) {
        return secondary.submit(task);
    }

    public static Thread newThread(Runnable runnable) {
        // Both pools use this name, so a thread's name doesn't tell which pool it belongs to.
        Thread thread = new Thread(runnable, "TapAd-Pool");
        thread.setDaemon(true);
        return thread;
    }
}
