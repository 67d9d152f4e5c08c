/*
 * Matches a job whose dispatched task is exactly the given runnable, compared by reference, so
 * JobWorkerImpl can find the active job behind a rejected or removed task.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.framework.tools.Streams;

/**
 * 按任务查找 Job 的过滤器.
 *
 */
public final class TaskFilter extends Streams.FindFilter {

    public final JobWorkerImpl owner;
    public final Runnable runnable;

    public TaskFilter(JobWorkerImpl owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final boolean find(Object object) {
        final Job job = (Job) object;
        return job.getTask() == runnable;
    }
}
