package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Small future-based task helpers.
 * <p>
 * Work runs on {@link TaskPool} and a single callback thread; callbacks are
 * delivered on the main thread.
 */
public final class AsyncTasks {

    // ===== Functional interfaces =====

    /**
     * Maps one future result to another.
     */
    public interface Mapper<T, R> {
        R apply(T value);
    }

    /**
     * Async callback for delivering results.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    // ===== SettableFuture =====

    /**
     * A {@link java.util.concurrent.Future} that can be completed externally via {@link #setValue}.
     */
    public static final class SettableFuture<V> implements Future<V> {
        /**
         * All writes to done, value and error happen under this lock; isDone reads the volatile
         * flag without it.
         */
        public final Object lock = new Object();
        public volatile boolean done = false;
        public volatile V value;
        public volatile Exception error;

        /**
         * The first completion wins; a later setValue, or a value after an error, is ignored.
         */
        public final void setValue(V value) {
            synchronized (lock) {
                if (done) return;
                this.value = value;
                this.done = true;
                lock.notifyAll();
            }
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // Cancellation is not supported: this always returns false and never completes the
            // future.
            return false;
        }

        @Override
        public final boolean isCancelled() {
            return false;
        }

        @Override
        public final boolean isDone() {
            return done;
        }

        @Override
        public final V get() throws InterruptedException, ExecutionException {
            synchronized (lock) {
                while (!done) {
                    lock.wait();
                }
                if (error != null) {
                    throw new ExecutionException(error);
                }
                return value;
            }
        }

        @Override
        public final V get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            synchronized (lock) {
                if (!done) {
                    // Waits at most once. timedWait rounds a timeout under 1 ms up rather than to
                    // wait(0), which would block until notified.
                    unit.timedWait(lock, timeout);
                }
                if (!done) {
                    throw new TimeoutException();
                }
                if (error != null) {
                    throw new ExecutionException(error);
                }
                return value;
            }
        }
    }

    // ===== AsyncTask =====

    /**
     * A future result with main-thread callback dispatch.
     *
     * @param <T> The result type
     */
    public static final class AsyncTask<T> {

        public final Future<T> future;
        public final AtomicBoolean cancelled = new AtomicBoolean(false);

        public AsyncTask(Future<T> future) {
            this.future = future;
        }

        // ===== Blocking execution =====

        /**
         * Block until the result is available and return it.
         */
        public final T await() throws Exception {
            // Cancellation is checked only before blocking; setting the flag during the wait does
            // not interrupt future.get().
            if (cancelled.get()) {
                throw new IllegalStateException("Task was cancelled");
            }
            try {
                return future.get();
            } catch (ExecutionException e) {
                // The cause is rethrown unwrapped, so callers see the task's own exception. An
                // Error cause is wrapped in a plain Exception.
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                throw new Exception(cause);
            }
        }

        // ===== Callback dispatch =====

        /**
         * Deliver the result or the failure to the callback on the main thread.
         * A cancelled task reports an {@link IllegalStateException} instead.
         */
        public final void enqueue(Callback<T> callback) {
            if (cancelled.get()) {
                Runnable notifyCancelled =
                        () -> callback.onError(new IllegalStateException("Task was cancelled"));
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifyCancelled.run();
                    return;
                }
                mainHandler.post(notifyCancelled);
                return;
            }
            // The slot is cleared with getAndSet(null) on delivery, so the callback runs at most
            // once.
            AtomicReference<Callback<T>> slot = new AtomicReference<>(callback);
            // Waiting happens on the single callback thread, so one slow future delays every
            // callback enqueued after it.
            executor.execute(() -> deliver(slot));
        }

        private void deliver(AtomicReference<Callback<T>> slot) {
            try {
                T result = await();
                Callback<T> callback = slot.getAndSet(null);
                // Checked again after the wait, so a task cancelled in the meantime reports
                // nothing at all.
                if (!cancelled.get() && callback != null) {
                    Runnable notifySuccess = () -> callback.onSuccess(result);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        notifySuccess.run();
                        return;
                    }
                    mainHandler.post(notifySuccess);
                    return;
                }
            } catch (Exception e) {
                Callback<T> callback = slot.getAndSet(null);
                if (!cancelled.get() && callback != null) {
                    Runnable notifyError = () -> callback.onError(e);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        notifyError.run();
                    } else {
                        mainHandler.post(notifyError);
                    }
                }
            }
        }
    }

    // ===== Static factory =====

    /**
     * Submit a task to the global {@link TaskPool} and return an {@code AsyncTask}.
     */
    public static <T> AsyncTask<T> submit(Callable<T> task) {
        return new AsyncTask<>(TaskPool.submit(task));
    }

    // ===== Chaining =====

    /**
     * Transform the result of {@code future} once it is available and return a new task.
     * The mapper is executed on {@link TaskPool}.
     */
    public static <T, R> AsyncTask<R> then(Future<T> future, Mapper<T, R> mapper) {
        SettableFuture<R> result = new SettableFuture<>();
        // The wait runs on the callback thread and the mapper on TaskPool, so a slow mapper does
        // not hold up other deliveries.
        executor.execute(() -> applyWhenReady(future, false, mapper, result));
        return new AsyncTask<>(result);
    }

    /**
     * Wait for {@code future}, then apply {@code mapper} to its value on {@link TaskPool}.
     * A failed wait completes {@code result} with the exception.
     */
    public static <T, R> void applyWhenReady(Future<T> future, boolean onSecondaryPool,
                                             Mapper<T, R> mapper, SettableFuture<R> result) {
        try {
            // A failed source's ExecutionException is unwrapped before it is stored, so await on
            // the chained task throws the source's own exception.
            T value = future.get();
            if (!onSecondaryPool) {
                TaskPool.submit(() -> runAndNotify(mapper, value, result));
                return;
            }
            TaskPool.submitSecondary(() -> applyAndRethrow(mapper, value, result));
        } catch (Exception e) {
            synchronized (result.lock) {
                if (!result.done) {
                    result.error = e instanceof ExecutionException && e.getCause() instanceof Exception
                            ? (Exception) e.getCause() : e;
                    result.done = true;
                    result.lock.notifyAll();
                }
            }
        }
    }

    /**
     * Completes result before returning. On failure it stores the exception and rethrows it, so
     * the pool's own future fails too.
     */
    public static <T, R> R applyAndRethrow(Mapper<T, R> mapper, T value, SettableFuture<R> result) {
        try {
            R mapped = mapper.apply(value);
            result.setValue(mapped);
            return mapped;
        } catch (Exception e) {
            synchronized (result.lock) {
                if (!result.done) {
                    result.error = e;
                    result.done = true;
                    result.lock.notifyAll();
                }
            }
            throw e;
        }
    }

    /**
     * Same contract as applyAndRethrow; this variant is the one submitted to the primary TaskPool.
     */
    public static <T, R> R runAndNotify(Mapper<T, R> mapper, T value, SettableFuture<R> result) {
        try {
            R mapped = mapper.apply(value);
            result.setValue(mapped);
            return mapped;
        } catch (Exception e) {
            synchronized (result.lock) {
                if (!result.done) {
                    result.error = e;
                    result.done = true;
                    result.lock.notifyAll();
                }
            }
            throw e;
        }
    }

    /**
     * Creates the daemon thread used by {@link #executor}.
     */
    public static Thread newCallbackThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "TapAd-Callback");
        // A daemon thread does not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    }

    // ===== Executor & Handler =====

    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(AsyncTasks::newCallbackThread);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
