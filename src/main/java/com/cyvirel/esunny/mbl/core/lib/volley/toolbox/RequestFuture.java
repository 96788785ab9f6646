/*
 * Lets a thread block for a Volley result: the future is given to a request as both its listener
 * and its error listener, and get waits on its monitor. onResponse and onErrorResponse record the
 * outcome and call notifyAll, which wakes waiters in doGet. cancel also notifies, and isDone
 * becomes true on a result, an error or cancellation.
 */
package com.cyvirel.esunny.mbl.core.lib.volley.toolbox;

import com.cyvirel.esunny.mbl.core.lib.volley.Response;
import com.cyvirel.esunny.mbl.core.lib.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that represents a Volley request: used as both listener and error listener, then
 * get() blocks until the result arrives. Must not be called on the main thread.
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    private boolean mResultReceived = false;
    private T mResult;
    private VolleyError mException;
    private boolean mCanceled = false;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Once a result or an error has arrived, cancel changes nothing and returns false.
        if (isDone()) {
            return false;
        }
        mCanceled = true;
        notifyAll();
        return true;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        // With no time limit, doGet waits until done, and a TimeoutException from it is rethrown
        // as an AssertionError.
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to milliseconds; for example, 2 seconds becomes 2000.
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        // A recorded error is checked before the result, so an error is raised as
        // ExecutionException even if a result was also delivered.
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        if (mResultReceived) {
            return mResult;
        }
        // The loop re-checks isDone after each wake-up, so a spurious wakeup does not end the wait
        // early.
        if (timeoutMs == null) {
            while (!isDone()) {
                wait(0);
            }
        } else if (timeoutMs > 0) {
            // Each wait is for the time left until end; a timeout of 0 or less does not wait at
            // all and falls through to the checks below.
            long end = System.currentTimeMillis() + timeoutMs;
            while (!isDone() && System.currentTimeMillis() < end) {
                wait(end - System.currentTimeMillis());
            }
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        // Reaching here with no result means the time ran out or the future was cancelled, and
        // both are reported as TimeoutException.
        if (!mResultReceived) {
            throw new TimeoutException();
        }
        return mResult;
    }

    @Override
    public synchronized boolean isCancelled() {
        return mCanceled;
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived || mException != null || isCancelled();
    }

    @Override
    public synchronized void onResponse(T response) {
        mResultReceived = true;
        mResult = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mException = error;
        notifyAll();
    }
}
