/*
 * Runs submitted tasks on one shared fixed pool of three threads, reached through a lazily created
 * singleton.
 */
package io.dcloud.common.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static final int poolSize = 3;

    ThreadPoolExecutor executor = null;

    private TaskExecutor() {
        // Core and maximum sizes are equal and the queue is unbounded, so at most three threads
        // run and extra tasks wait in order.
        executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static TaskExecutor getInstance(){
        return InstanceHolder.instance;
    }

    public synchronized  void execute(Runnable runnable){
        executor.execute(runnable);
    }

    /**
     * The instance is created when getInstance first loads this holder.
     */
    static class InstanceHolder{
        static TaskExecutor instance = new TaskExecutor();
    }

}
