/*
 * Builds the state an ExecutorProvider exposes: a cached thread pool, a permit counter and two
 * copy-on-write lists. The constructor creates all of them, and each overriding getter returns the
 * live field.
 */
package app.pool;

import app.executors.ExecutorProvider;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor extends ExecutorProvider {
    public AtomicInteger permits;

	@Override

	public final int getPermits() {
		return this.permits.get();
	}

	public CopyOnWriteArrayList observers;
	public CopyOnWriteArrayList interceptors;

	@Override

	public final ThreadPoolExecutor getExecutor() {

		return executor;

	}

	public ThreadPoolExecutor executor;

	public TaskExecutor(){
		this.observers = new CopyOnWriteArrayList<>();
		this.interceptors = new CopyOnWriteArrayList<>();
		// The counter starts at 64; getPermits reads its current value.
		this.permits = new AtomicInteger(64);

		// Unbounded cached pool: idle threads are released after 20 seconds
		if (executor == null) {
			// A SynchronousQueue stores no tasks, so each submission goes to an idle worker or
			// starts a new thread.
			executor = new ThreadPoolExecutor(0,Integer.MAX_VALUE,20,TimeUnit.SECONDS,new SynchronousQueue<Runnable>(),new WorkerThreadFactory());
		}
	}

	@Override
	public final CopyOnWriteArrayList getObservers() {
		return this.observers;
	}

	@Override
	public final CopyOnWriteArrayList getInterceptors() {
		return this.interceptors;
	}
}
