/*
 * Hands out job workers and creates jobs for the SDK. Workers are cached, one for each pair of
 * scene and pool type. getWorker finds the dispatcher for a pair, replaces it when it is missing
 * or its executor has shut down, and wraps it in a JobWorkerImpl whose canceller becomes the
 * dispatcher's rejection handler. New jobs keep a reference to this manager so postTo can resolve
 * workers, and they take their debug flag from the SDK options.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@SDKCompRefer(interfaceCls = SDKJobs.class)
public class JobManager extends StatelessComponent implements SDKJobs {
    /**
     * Used as a set of live dispatchers; workers maps each of them to its single JobWorkerImpl.
     */
    private final Map<JobWorkerImpl.TaskDispatcher, Boolean> dispatchers = new ConcurrentHashMap<>();
    private final Map<JobWorkerImpl.TaskDispatcher, JobWorker> workers = new ConcurrentHashMap<>();
    @Override
    public JobWorker get(final JobWorker.Scene scene) {
        // A scene alone always means a Single pool; for example get(Scene.Work) gives the
        // one-thread executor.
        return getWorker(scene, JobWorker.Type.Single);
    }

    @Override
    public JobWorker get(JobWorker.Type poolType) {
        // A pool type alone always means the background Work scene.
        return getWorker(JobWorker.Scene.Work, poolType);
    }

    /**
     * Synchronized so two threads asking for the same pair cannot both create a dispatcher and a
     * worker.
     */
    private synchronized JobWorker getWorker(final JobWorker.Scene scene, final JobWorker.Type poolType) {
        JobWorkerImpl.TaskDispatcher channel = Streams.singleWhere(dispatchers.keySet(), new Streams.FindFilter() {
            @Override
            public final boolean find(Object obj) {
                JobWorkerImpl.TaskDispatcher channel = (JobWorkerImpl.TaskDispatcher) obj;
                return channel.getScene() == scene && channel.getType() == poolType;
            }
        });
        // A dead dispatcher is dropped together with its worker, so this lookup builds a fresh
        // executor and a fresh worker.
        if (isInvalid(channel)) {
            if (channel != null) {
                dispatchers.remove(channel);
                workers.remove(channel);
            }
            channel = createDispatcher(scene, poolType);
            dispatchers.put(channel, Boolean.TRUE);
        }
        JobWorker worker = workers.get(channel);
        if (worker == null) {
            worker = new JobWorkerImpl(channel);
            // Tasks the pool rejects, for example when a Concurrent pool has a full queue and all
            // its threads busy, go to the canceller, which cancels the matching job.
            if (null != ((JobWorkerImpl) worker).jobCanceller) {
                channel.setRejectionHandler(((JobWorkerImpl) worker).jobCanceller);
            }
            workers.put(channel, worker);
        }

        return worker;
    }

    /**
     * Work maps to a thread pool of the given type and UserUI to the main looper; any other scene
     * yields null.
     */
    private static JobWorkerImpl.TaskDispatcher createDispatcher(JobWorker.Scene scene, JobWorker.Type poolType) {
        if (scene == JobWorker.Scene.Work) {
            return new JobWorkerImpl.ExecutorWorker(poolType);
        } else if (scene == JobWorker.Scene.UserUI) {
            return new JobWorkerImpl.HandlerWorker(poolType);
        }
        return null;
    }

    private static boolean isInvalid(JobWorkerImpl.TaskDispatcher channel) {
        return channel == null || !channel.isAlive();
    }

    @Override
    public Job<?> newJob(Runnable runnable) {
        return new JobImpl(this, runnable,mSDKContext.getOptions().isDebug());
    }

    @Override
    public Job<?> newJob(Runnable runnable, Job.Listener listener) {
        return new JobImpl(this, runnable, listener,mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable) {
        return new JobImpl<>(this, callable,mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, Job.Listener listener) {
        return new JobImpl<>(this, callable, null, listener,mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V finalVal) {
        return new JobImpl<>(this, callable, finalVal, null,mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V finalVal, Job.Listener listener) {
        return new JobImpl<>(this, callable, finalVal, listener,mSDKContext.getOptions().isDebug());
    }
}
