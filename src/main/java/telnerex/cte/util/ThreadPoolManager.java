package telnerex.cte.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of reusable worker threads. Jobs run on an idle worker, or on a new one when all are
 * busy; gc() ends the idle workers.
 */
public class ThreadPoolManager {
	/** A job for the pool. */
	public interface RunnableJob extends Runnable {
		/** Runs the job for the parameter it was handed with. */
		void run(Object parameter);
	}

	private static ThreadPoolManager sharedInstance;

	private final String name;
	private final List<WorkerThread> workers = new ArrayList<WorkerThread>();
	private int jobsRun;

	protected ThreadPoolManager(String name) {
		this.name = name;
	}

	public static synchronized ThreadPoolManager getSharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ThreadPoolManager("Shared");
		}
		return sharedInstance;
	}

	/** Runs job on a worker of the shared pool and returns that worker. */
	public static WorkerThread runJobInSharedInstance(Runnable job) {
		return getSharedInstance().runJob(job);
	}

	/** Runs job.run(parameter) on a worker of the shared pool and returns that worker. */
	public static WorkerThread runJobInSharedInstance(final RunnableJob job, final Object parameter) {
		return runJobInSharedInstance(new Runnable() {
			public void run() {
				job.run(parameter);
			}
		});
	}

	/** Ends the idle workers of the shared pool. */
	public static void gc() {
		getSharedInstance().endIdleWorkers();
	}

	/** Logs the size and use of the shared pool. */
	public static void writeThreadPoolInfo() {
		ThreadPoolManager pool = getSharedInstance();
		synchronized (pool) {
			int busy = 0;
			for (WorkerThread worker : pool.workers) {
				if (worker.job != null) {
					busy++;
				}
			}
			Logger.instance().println(new Object[] { "ThreadPool ", pool.name, ": workers=",
					pool.workers.size(), ", busy=", busy, ", jobs run=", pool.jobsRun });
		}
	}

	/** Runs job on an idle worker, or on a new one, and returns the worker. */
	public synchronized WorkerThread runJob(Runnable job) {
		// Counts every job handed in, including those that start a new worker.
		jobsRun++;
		for (WorkerThread worker : workers) {
			// Workers are tried in creation order; offer takes the worker's lock, so a busy worker
			// never gets a second job.
			if (worker.offer(job)) {
				return worker;
			}
		}
		// Named by pool size, e.g. the third worker is "Shared-3"; after gc() shrinks the pool a
		// name can repeat.
		WorkerThread worker = new WorkerThread(name + "-" + (workers.size() + 1));
		workers.add(worker);
		// The job is set before start(), so the new thread finds it without waiting.
		worker.offer(job);
		worker.start();
		return worker;
	}

	private synchronized void endIdleWorkers() {
		// Backwards, so removing by index skips no worker.
		for (int i = workers.size() - 1; i >= 0; i--) {
			if (workers.get(i).end()) {
				workers.remove(i);
			}
		}
	}

	/** A pooled thread: runs one job at a time and waits for the next. */
	public static class WorkerThread extends Thread {
		private Runnable job;
		private boolean ended;

		WorkerThread(String name) {
			super(name);
			setDaemon(true);
		}

		/** Takes job if idle. */
		synchronized boolean offer(Runnable job) {
			// An ended worker refuses every job, so runJob moves on to the next or a new worker.
			if (this.job != null || ended) {
				return false;
			}
			this.job = job;
			notifyAll();
			return true;
		}

		/** Ends the thread if idle. */
		synchronized boolean end() {
			if (job != null) {
				return false;
			}
			ended = true;
			notifyAll();
			return true;
		}

		@Override
		public void run() {
			while (true) {
				Runnable next;
				synchronized (this) {
					// A loop, since wait() can wake with nothing to do; an interrupt is logged and
					// waiting goes on.
					while (job == null && !ended) {
						try {
							wait();
						} catch (InterruptedException e) {
							Logger.instance().println(e);
						}
					}
					// Only end() wakes it with no job: the thread exits.
					if (job == null) {
						return;
					}
					next = job;
				}
				try {
					// Runs outside the lock, so offer() and end() do not block during the job;
					// until job is cleared they see the worker busy.
					next.run();
				} catch (Throwable t) {
					// Any Throwable, Errors too, is logged and the worker stays in the pool.
					Logger.instance().println(t);
				}
				synchronized (this) {
					job = null;
				}
			}
		}
	}
}
