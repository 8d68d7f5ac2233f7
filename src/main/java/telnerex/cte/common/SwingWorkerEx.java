package telnerex.cte.common;

import telnerex.cte.util.Logger;

/**
 * A javax.swing.SwingWorker whose failures in the background work are written to the log.
 */
public abstract class SwingWorkerEx<T, V> extends javax.swing.SwingWorker<T, V> {

	@Override
	protected void done() {
		try {
			// get() rethrows a failure of the background work. A cancelled task is skipped.
			if (!isCancelled()) {
				get();
			}
		} catch (Exception e) {
			Logger.instance().println(e);
		}
	}
}
