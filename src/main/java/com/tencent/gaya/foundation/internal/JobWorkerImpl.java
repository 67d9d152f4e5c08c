/*
 * Runs jobs on a TaskDispatcher and tracks which ones are still active. add registers this worker
 * as the job's listener, stores the job in the active set and hands the job's FutureTask to the
 * dispatcher. Job state changes then flow back through onState to this worker's own listeners, and
 * Completed removes the job. ExecutorWorker wraps a thread pool built for each Type, and
 * HandlerWorker posts to the main looper. When a pool rejects a task, RejectionDelegate and
 * JobCanceller find the active job that owns it, by identity, and cancel it through this worker.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link JobWorker} 接口实现类.
 *
 */
public final class JobWorkerImpl implements Job.Listener, JobWorker {

    // ================================================== static =======================================================
    public static final  int CORE_COUNT    = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 8 cores allow up to 32 threads in a Concurrent pool.
     */
    public static final  int MAX_POOL_SIZE = CORE_COUNT * 4;
    /**
     * Queue bound of the Concurrent pool; threads beyond the core count start only once these 50
     * slots are full.
     */
    public static final  int MAX_QUEUED_TASKS = 50;
    /**
     * Factories are static and shared, so all pools of one type draw thread names such as tmo-mw-1
     * from one counter.
     */
    private static final NamedThreadFactory scheduledFactory   = new NamedThreadFactory("sw");
    private static final NamedThreadFactory singleFactory     = new NamedThreadFactory("1w");
    private static final NamedThreadFactory concurrentFactory = new NamedThreadFactory("mw");

    /**
     * Compares the given runnable by identity with active jobs only, so a job that has already
     * completed or been cancelled is not found.
     */
    public static final  Job findJob(final JobWorkerImpl jws, final Runnable runnable) {
        final TaskFilter filter = new TaskFilter(jws, runnable);
        return Streams.singleWhere(jws.activeJobs, filter);
    }

    private Job<?> findActiveJob(final Runnable runnable) {
        return Streams.singleWhere(activeJobs, new TaskFilter(this, runnable));
    }

    public interface TaskDispatcher {
        void    removeTask(Runnable runnable);
        void    setRejectionHandler(RejectedTaskHandler handler);
        void    execute(Runnable runnable, boolean debug);
        /** 有效性 */
        boolean isAlive();
        Scene getScene();
        Type       getType();
        ExecutorService getExecutor();
    }

    public interface RejectedTaskHandler {
        void reject(final Runnable task);
    }

    public static final class JobCanceller implements RejectedTaskHandler {

        public JobWorkerImpl owner;
        public JobCanceller(JobWorkerImpl owner) {
            this.owner = owner;
        }
        @Override
        public final void reject(final Runnable task) {
            final Job job = findJob(owner, task);
            if (null != job) {
                owner.cancel(job);
            }
        }
    }

    public static final class RejectionDelegate implements RejectedExecutionHandler {

        private final RejectedTaskHandler handler;
        public RejectionDelegate(final RejectedTaskHandler handler) {
            this.handler = handler;
        }
        @Override
        public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
            // Adapts the pool's callback to RejectedTaskHandler; with a null handler a rejected
            // task is dropped without notice.
            if (null != handler) {
                handler.reject(task);
            }
        }
    }

    /**
     * Single has one thread and an unbounded queue, so tasks run one at a time in submission
     * order. Scheduled has CORE_COUNT core threads. Concurrent runs from CORE_COUNT to
     * MAX_POOL_SIZE threads, and extra threads end after 10 idle seconds. Each call restarts that
     * type's thread names at 1.
     */
    public static ThreadPoolExecutor createExecutor(final Type type) {
        switch (type) {
            case Single:
                return new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), singleFactory.reset());
            case Scheduled:
                return new ScheduledThreadPoolExecutor(CORE_COUNT, scheduledFactory.reset());
            case Concurrent:
                return new ThreadPoolExecutor(CORE_COUNT, MAX_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(MAX_QUEUED_TASKS), concurrentFactory.reset());
        }
        return null;
    }

    private static ThreadPoolExecutor createPoolExecutor(final Type type) {
        switch (type) {
            case Single:
                return new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), singleFactory.reset());
            case Scheduled:
                return new ScheduledThreadPoolExecutor(CORE_COUNT, scheduledFactory.reset());
            case Concurrent:
                return new ThreadPoolExecutor(CORE_COUNT, MAX_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(MAX_QUEUED_TASKS), concurrentFactory.reset());
        }
        return null;
    }

    /**
     * Copy-on-write, so lookups and listener loops can iterate while pool threads add or remove
     * entries.
     */
    private final Set<JobWorker.Listener> listeners        = new CopyOnWriteArraySet<>();
    private final Set<Job<?>> activeJobs        = new CopyOnWriteArraySet<>();
    final TaskDispatcher channel;
    final JobCanceller               jobCanceller;

    private RejectedTaskHandler getCanceller() {
        return jobCanceller;
    }

    /**
     * The canceller is created here so JobManager can install it on the channel right after
     * construction.
     */
    public JobWorkerImpl(final TaskDispatcher channel) {
        this.channel = channel;
        jobCanceller = new JobCanceller(this);
    }

    @Override
    public final <T> Future<T> add(final Job<T> job) {
        // In debug mode, logs who posted the job by taking the frame right after the last of a run
        // of postTo frames. With the frames add, postTo(worker), postTo(scene) and caller, the
        // first postTo is followed by another postTo, so the caller frame after the second one is
        // chosen.
        if (job.isDebug()) {
            final StackTraceElement[] calls = Thread.currentThread().getStackTrace();
            StackTraceElement caller = null;
            for (int i = 0; i < calls.length; i++) {
                if ("postTo".equals(calls[i].getMethodName()) && i + 1 < calls.length) {
                    if (!"postTo".equals(calls[i + 1].getMethodName())) {
                        caller = calls[i + 1]; break;
                    }
                }
            }
            if (caller != null) {
                Log.i("SDKJob", "begin add job[" + job + "]..." + "class+method:" +
                        caller.getClassName() + "#" + caller.getMethodName() + ":" + caller.getLineNumber());
            }
        }
        final Future<T> future = job.getFuture();
        Streams.foreach(listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object object) {
                final JobWorker.Listener listener = (JobWorker.Listener) object;
                listener.onStateChange(JobWorkerImpl.this, job,  Job.State.Start);
                return false;
            }
        });
        // The listener and the active entry are set before execute, because a pool may reject the
        // task inside execute and the canceller only finds jobs already in activeJobs; the job's
        // Running and Completed updates also need this worker as listener.
        job.setListener(JobWorkerImpl.this);
        activeJobs.add(job);
        // Passes the FutureTask, not the job, so pools and handlers run call() through it.
        channel.execute(job.getTask(), job.isDebug());
        return future;
    }

    @Override
    public final void addJobListener(final JobWorker.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void cancel(final Job<?> job) {
        // Takes a task that has not started yet out of the queue or the handler; a running task is
        // not stopped here.
        channel.removeTask(job.getTask());
        activeJobs.remove(job);
        Streams.foreach(listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object object) {
                final JobWorker.Listener listener = (JobWorker.Listener)object;
                listener.onStateChange(JobWorkerImpl.this, job,  Job.State.Cancel);
                return false;
            }
        });
    }

    @Override
    public final void removeJobListener(final JobWorker.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final <V> void onState(final Job<V> job, final Job.State state) {
        Streams.foreach(listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object object) {
                final JobWorker.Listener listener = (JobWorker.Listener) object;
                listener.onStateChange(JobWorkerImpl.this, job, state);
                return false;
            }
        });
        // Only Completed drops the job, and every state is first forwarded to this worker's
        // listeners.
        if (state == Job.State.Completed) {
            if (job.isDebug()) {
                Log.i("SDKJob", "job[" + job + "] completed...");
            }
            activeJobs.remove(job);
        }
    }

    @Override
    public final ExecutorService getService() {
        // Null for main-looper workers, which have no executor.
        return channel.getExecutor();
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        private final AtomicInteger counter = new AtomicInteger(0);
        private String prefix;

        public NamedThreadFactory(final String name) {
            prefix = name;
            if (TextUtils.isEmpty(prefix)) {
                prefix = "def";
            }
        }

        /**
         * Called for each new pool so its thread names start again from 1.
         */
        public final NamedThreadFactory reset() {
            counter.set(0);
            return this;
        }

        @Override
        public final Thread newThread(Runnable task) {
            return new Thread(task, "tmo-" + prefix + "-" + counter.incrementAndGet());
        }
    }

    public static final class ExecutorWorker implements TaskDispatcher {

        public final Type                 type;
        public final ThreadPoolExecutor   executor;
        /**
         * Futures of tasks given to a scheduled pool, keyed by the original runnable: the pool
         * wraps each task, so executor.remove(task) cannot find it there.
         */
        private final Map<Runnable, Future<?>> scheduledTasks = new ConcurrentHashMap<>();

        public ExecutorWorker(Type type) {
            this.type = type;
            this.executor = createExecutor(type);
            Log.i("SDKJob", "create WorkerExecutor [" + type + "]");
        }

        @Override
        public final void execute(Runnable task, final boolean debug) {
            if (debug) {
                Log.i("SDKJob", "new task execute to [" + type + "]! current act:[" + executor.getActiveCount() + "] alt:[" + (executor.getTaskCount() - executor.getCompletedTaskCount()) + "] cps:" + executor.getCorePoolSize());
            }
            if (executor instanceof ScheduledThreadPoolExecutor) {
                // Drops finished entries first so the map keeps only pending or running tasks; the
                // two-argument remove leaves alone an entry that was replaced in the meantime.
                for (Map.Entry<Runnable, Future<?>> entry : scheduledTasks.entrySet()) {
                    if (entry.getValue().isDone()) {
                        scheduledTasks.remove(entry.getKey(), entry.getValue());
                    }
                }
                // A zero delay runs the task as soon as a thread is free and still yields a future
                // that can be cancelled.
                scheduledTasks.put(task, ((ScheduledThreadPoolExecutor) executor).schedule(task, 0, TimeUnit.NANOSECONDS));
                return;
            }
            // A bounded pool that is full calls the rejection handler on this calling thread.
            executor.execute(task);
        }
        @Override
        public final void removeTask(final Runnable task) {
            final Future<?> future = scheduledTasks.remove(task);
            if (null != future) {
                future.cancel(false);
            }
            // remove takes the task out of the queue if it has not started, and purge clears
            // cancelled futures still waiting in the queue.
            executor.remove(task);
            executor.purge();
        }
        @Override
        public final void setRejectionHandler(final RejectedTaskHandler handler) {
            executor.setRejectedExecutionHandler(new JobWorkerImpl.RejectionDelegate(handler));
        }
        @Override
        public final boolean isAlive() {
            return null != executor
                    && !executor.isShutdown()
                    && !executor.isTerminating()
                    && !executor.isTerminated();
        }
        @Override
        public final Scene getScene() {
            return Scene.Work;
        }
        @Override
        public final Type getType() {
            return type;
        }
        @Override
        public final ExecutorService getExecutor() {
            return executor;
        }
    }

    public static final class HandlerWorker implements TaskDispatcher {

        /**
         * Static, so all UI workers share one main-thread handler, whatever their Type.
         */
        public static Handler mainHandler = new Handler(Looper.getMainLooper());

        public final Type type;

        public final Map pendingTasks = new ConcurrentHashMap();

        public HandlerWorker(final Type type) {
            this.type = type;
        }

        @Override
        public final void execute(final Runnable task, final boolean debug) {
            // The wrapper is stored for each task so removeTask can pass the exact posted instance
            // to removeCallbacks.
            final Runnable runnable = () -> {
                runAndRemove(task);
            };
            pendingTasks.put(task, runnable);
            mainHandler.post(runnable);
        }

        public final void runAndRemove(Runnable task) {
            task.run();
            pendingTasks.remove(task);
        }

        @Override
        public final void removeTask(final Runnable runnable) {
            // Removing the entry first means a task that has already run, or was never posted
            // here, finds nothing and is left alone.
            Runnable task = (Runnable) pendingTasks.remove(runnable);
            if(null != task){
                mainHandler.removeCallbacks(task);
            }
        }
        @Override
        public final boolean isAlive() {
            // Because this is always true, JobManager never replaces a UI dispatcher once it has
            // been created.
            return true;
        }
        @Override
        public final Scene getScene() {
            return Scene.UserUI;
        }
        @Override
        public final Type getType() {
            return type;
        }
        @Override
        public final ExecutorService getExecutor() {
            return null;
        }
        @Override
        public final void setRejectionHandler(RejectedTaskHandler handler) {
        }
    }
}
