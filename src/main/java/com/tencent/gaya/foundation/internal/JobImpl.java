/*
 * Wraps a Callable or Runnable as a job whose runnable form is a FutureTask around the job itself.
 * A worker runs that FutureTask, which calls call(). call() runs the task, posts the result
 * callback and the final callback to their loopers, and reports Running and then Completed to
 * every registered listener. Cancelling through cancel() or through the Future marks the job
 * Cancel, which suppresses the result callback but not the final one. States only move forward in
 * the order of the State constants, so a listener sees each state at most once; callbacks must be
 * attached before the job runs or they are not posted.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

/**
 *
 * Job 实现类.
 *
 * @param <V> result type.
 */
public final class JobImpl<V> implements Job<V> {

    /**
     * Shared by all jobs, so names run job-1, job-2 and so on across every JobImpl in the process.
     */
    private static final AtomicLong idCounter = new AtomicLong();

    /**
     * Used as a concurrent set: duplicate listeners collapse into one entry, and null keys are
     * rejected by the map, hence the null checks before each put.
     */
    private final Map<Listener, Boolean> listeners = new ConcurrentHashMap<>();
    private       Runnable               runnable;
    private       Callable<V>            callable;
    /**
     * Holds finalVal until a Callable returns; Runnable jobs keep null, so getResult and both
     * callbacks see null for them.
     */
    private       V                      result;
    /**
     * Volatile so isCanceled and the cancel check in call() see updates made under the lock on
     * another thread.
     */
    private volatile State               state;

    private final JobManager  owner;
    private final RunnableFuture<V> future;
    private final String name = "job-" + idCounter.incrementAndGet();
    private Handler      finalHandler;
    private Handler      callbackHandler;
    private Streams.Callback<V>  callback;
    private Streams.Callback<V>  finalCallback;
    private       JobWorker worker;
    private final boolean  debug;

    public JobImpl(final JobManager owner, final Callable<V> callable, final boolean debug) {
        this(owner, callable, null, null, debug);
    }

    public JobImpl(final JobManager owner, final Callable<V> callable, final V finalVal, final Listener listener, final boolean debug) {
        this.state = State.Idle;
        this.owner = owner;
        this.callable = callable;
        // The FutureTask calls back into this job's call(). Overriding cancel lets Future.cancel
        // from any caller also move the job to Cancel and notify listeners, but only when the task
        // could still be cancelled, since FutureTask.cancel returns false once it is done.
        future = new FutureTask<V>(this) {
            @Override
            public final boolean cancel(boolean mayInterruptIfRunning) {
                final boolean cancel = super.cancel(mayInterruptIfRunning);
                if (cancel) {
                    updateStateOf(JobImpl.this, State.Cancel);
                }
                return cancel;
            }
        };
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
        this.result = finalVal;
        this.debug = debug;
    }

    public JobImpl(final JobManager owner, final Runnable runnable, final boolean debug) {
        this(owner, runnable, null, debug);
    }

    public JobImpl(final JobManager owner, final Runnable runnable, final Listener listener, final boolean debug) {
        this.state = State.Idle;
        this.owner = owner;
        this.runnable = runnable;
        future = new FutureTask<V>(this) {
            @Override
            public final boolean cancel(boolean mayInterruptIfRunning) {
                final boolean cancel = super.cancel(mayInterruptIfRunning);
                if (cancel) {
                    updateStateOf(JobImpl.this, State.Cancel);
                }
                return cancel;
            }
        };
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
        this.debug = debug;
    }

    @Override
    public final V call() throws Exception {
        // Reported first, so listeners, including the worker, learn the job started before the
        // task body runs.
        updateState(State.Running);
        try {
            // If the state is still Cancel here, the task is skipped and the stored result is
            // returned; the finally block still runs.
            if (state == State.Cancel) {
                return result;
            }
            if (callable != null) {
                result = callable.call();
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }
            // Only subscribe sets this handler. If the task throws, this post is skipped and the
            // exception goes to the FutureTask, while the finally block still runs; notifyCallback
            // checks Cancel again when the post actually runs.
            if (callbackHandler != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        notifyCallback();
                    }
                });
            }
        } finally {
            // the final callback and completion are reported on every path
            if (finalHandler != null) {
                finalHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        notifyFinalCallback();
                    }
                });
            }
            // Completed is reported after the final callback is posted, not after it has run, so
            // listeners may see Completed before that callback fires.
            updateState(State.Completed);
        }
        return result;
    }

    @Override
    public final void cancel() {
        // The worker first drops the task from its dispatcher and active set; passing false to the
        // Future means a task that is already running is not interrupted.
        if (worker != null) {
            worker.cancel(this);
        }
        future.cancel(false);
    }

    @Override
    public final Future<V> getFuture() {
        return future;
    }

    @Override
    public final V getResult() {
        return result;
    }

    @Override
    public final Runnable getTask() {
        return future;
    }

    @Override
    public final Future<V> postTo(final JobWorker.Scene scene) {
        // Resolves the worker through the owning manager; for example postTo(Scene.UserUI) gets
        // the main-looper worker of type Single.
        return postTo(owner.get(scene));
    }

    @Override
    public final Future<V> postTo(final JobWorker.Type type) {
        return postTo(owner.get(type));
    }

    @Override
    public final Future<V> postTo(final JobWorker worker) {
        // Remembered so cancel() can ask the same worker to remove the task.
        this.worker = worker;
        return worker.add(this);
    }

    @Override
    public final boolean isCanceled() {
        return state == State.Cancel;
    }

    @Override
    public final boolean isDebug() {
        return debug;
    }

    private void notifyCallback() {
        if (state != State.Cancel && null != callback) {
            callback.callback(result);
        }
    }

    private void notifyFinalCallback() {
        if (null != finalCallback) {
            finalCallback.callback(result);
        }
    }

    @Override
    public final void setListener(Listener listener) {
        if (null != listener) {
            listeners.put(listener, true);
        }
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> callback) {
        this.callback = callback;
        // Always delivers on the main looper and replaces any handler chosen earlier.
        callbackHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> callback, Looper looper) {
        this.callback = callback;
        // A null looper keeps any earlier handler; if none was set, the callback is never posted.
        if (null != looper) {
            callbackHandler = new Handler(looper);
        }
        return this;
    }

    @Override
    public final Job<V> finalCallback(Streams.Callback<V> callback, Looper looper) {
        finalCallback = callback;
        // A null callback keeps any earlier handler, but notifyFinalCallback then does nothing
        // because finalCallback is null.
        if (callback != null) {
            finalHandler = new Handler(null == looper? Looper.getMainLooper() : looper);
        }
        return this;
    }

    private void updateState(State state) {
        synchronized (this) {
            // Rejects any state whose ordinal is not greater than the current one, so repeated or
            // backward updates, such as Completed after Completed, are ignored without calling
            // listeners.
            if (state.ordinal() <= this.state.ordinal()) {
                return;
            }
            this.state = state;
        }
        // Listeners run outside the lock, on the thread that made the update, which for Running
        // and Completed is the thread running call().
        for (Listener listener : listeners.keySet()) {
            if (null != listener) {
                listener.onState(this, state);
            }
        }
    }

    public static void updateStateOf(JobImpl job, State state) {
        job.updateState(state);
    }

    @Override
    public final String toString() {
        return name;
    }
}
