/*
 * One cached pool for the whole process: idle threads are reused, and new ones are created with no
 * upper bound.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 全局共享线程池
 */
public class ThreadPool {
    private static final Executor executor = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return executor;
    }

    public static Executor getInstance() {
        return executor;
    }
}
