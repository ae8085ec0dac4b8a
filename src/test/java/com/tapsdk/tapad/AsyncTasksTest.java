/*
 * Checks AsyncTasks from the caller's side. Results and failures are checked through await,
 * through enqueue's callback on the main thread, and through then on a pool thread. It also checks
 * the timeouts of a SettableFuture that is never set. The callback records each delivery together
 * with the kind of thread it arrived on.
 */
package com.tapsdk.tapad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class AsyncTasksTest {
    /**
     * Copy-on-write, since a delivery could be added from a worker thread while the test reads the
     * list.
     */
    final List<String> delivered = new CopyOnWriteArrayList<>();
    final AsyncTasks.Callback<Integer> callback = new AsyncTasks.Callback<Integer>() {
        public void onSuccess(Integer result) {
            delivered.add(result + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
        }

        public void onError(Exception e) {
            delivered.add(e.getClass().getSimpleName() + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
        }
    };

    /**
     * Waits up to about five seconds, running main-looper tasks every 10 ms, until something is
     * delivered.
     */
    void idleUntilDelivered() throws InterruptedException {
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void submitAwaitEnqueueAndThen() throws Exception {
        assertEquals(42, (int) AsyncTasks.submit(() -> 42).await());
        AsyncTasks.AsyncTask<Integer> task = AsyncTasks.submit(() -> 7);
        task.enqueue(callback);
        idleUntilDelivered();
        assertEquals(List.of("7 on main"), delivered);
        // then runs its function on a pool thread named TapAd-Pool, and 7 times 2 gives 14.
        assertEquals("TapAd-Pool 14", AsyncTasks.then(task.future, v -> Thread.currentThread().getName() + " " + v * 2).await());
    }

    @Test
    public void failuresReachCallersAsTheTasksOwnException() throws Exception {
        AsyncTasks.AsyncTask<Integer> failing = AsyncTasks.submit(() -> {
            throw new IOException("down");
        });
        // The task's own IOException is rethrown rather than wrapped, both directly and through
        // then.
        assertThrows(IOException.class, failing::await);
        assertThrows(IOException.class, AsyncTasks.then(failing.future, v -> v)::await);
        failing.enqueue(callback);
        idleUntilDelivered();
        // Once cancelled is set, await throws IllegalStateException, and enqueue delivers that
        // same exception.
        failing.cancelled.set(true);
        assertThrows(IllegalStateException.class, failing::await);
        failing.enqueue(callback);
        assertEquals(List.of("IOException on main", "IllegalStateException on main"), delivered);
    }

    /**
     * The timeout fails the test if either get waits forever.
     */
    @Test(timeout = 5000)
    public void getWithAZeroOrSubMillisecondTimeoutTimesOut() {
        // A future that is never set must time out both for a zero wait and for a wait shorter
        // than one millisecond.
        assertThrows(TimeoutException.class, () -> new AsyncTasks.SettableFuture<Integer>().get(0, TimeUnit.MILLISECONDS));
        assertThrows(TimeoutException.class, () -> new AsyncTasks.SettableFuture<Integer>().get(100, TimeUnit.MICROSECONDS));
    }
}
