package telnerex.components;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.MessageQueue;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

/**
 * A request run in the background with a progress window: made, it runs {@link #preRequest()}
 * at once, {@link #request()} on a worker thread, then {@link #update(Object)} with the answer on
 * the event thread. The window (with {@link #getMessage()} and a Cancel button) shows when the
 * request takes more than half a second, or when asked with {@link #showMessage(boolean)};
 * Cancel runs {@link #cancelRequest()}, stops listening to the reply, and the answer is dropped.
 * Only one request of a key runs at a time: a second one made meanwhile does nothing.
 */
public abstract class ProgressIndicatorDialog implements IRequest {

	/**
	 * Maps each key to its running instance, shared by all requests.
	 */
	private static final Map<String, ProgressIndicatorDialog> RUNNING = new ConcurrentHashMap<String, ProgressIndicatorDialog>();

	private static final int SHOW_DELAY_MILLIS = 500;

	private final IContext context;

	private volatile boolean cancelled;

	private volatile boolean done;

	private JDialog window;

	private Object request;

	private XMLServerObject provider;

	private MessageQueue queue;

	public ProgressIndicatorDialog(IContext context) {
		this.context = context;
		// This runs from the constructor, so getKey and preRequest see subclass fields before the
		// subclass constructor sets them.
		start();
	}

	public IContext getContext() {
		return context;
	}

	/** @return The key of the request: one request of a key runs at a time. */
	protected abstract String getKey();

	/** @return The text shown in the progress window. */
	protected abstract String getMessage();

	/** Runs before the request, on the calling thread. */
	protected abstract void preRequest();

	/** The request, run on a worker thread; @return Its answer. */
	protected abstract Object request();

	/** Shows the answer, on the event thread (not run when cancelled). */
	protected abstract void update(Object answer);

	/** Told when the user cancels. */
	protected abstract void cancelRequest();

	public boolean isCancelled() {
		return cancelled;
	}

	private void start() {
		// String.valueOf turns a null key into "null", because ConcurrentHashMap refuses null
		// keys.
		final String key = String.valueOf(getKey());
		// A second request of a running key returns here, with no preRequest, no worker and no
		// update.
		if (RUNNING.putIfAbsent(key, this) != null) {
			Logger.instance().println(new Object[] { "ProgressIndicatorDialog: ", key, " is already running" });
			return;
		}
		try {
			preRequest();
		} catch (RuntimeException e) {
			// remove with this frees only this request's entry when preRequest fails.
			RUNNING.remove(key, this);
			throw e;
		}
		// The Swing Timer fires on the event thread once, after 500 ms.
		Timer timer = new Timer(SHOW_DELAY_MILLIS, e -> {
			if (!done && !cancelled) {
				showMessage(true);
			}
		});
		timer.setRepeats(false);
		timer.start();
		Thread worker = new Thread(() -> {
			Object answer = null;
			try {
				// Only runtime exceptions are caught; a failed request passes null to update.
				answer = request();
			} catch (RuntimeException e) {
				Logger.instance().println(new Object[] { "ProgressIndicatorDialog: ", key, " failed: ", e });
			}
			final Object result = answer;
			SwingUtilities.invokeLater(() -> {
				// done is set on the event thread before the timer's check can run again, so a
				// late timer opens no window.
				done = true;
				timer.stop();
				// The key is freed before update, so update may start the next request of the same
				// key.
				RUNNING.remove(key, ProgressIndicatorDialog.this);
				showMessage(false);
				if (!cancelled) {
					update(result);
				}
			});
		}, "progress-" + key);
		// Daemon, so a request still running does not keep the JVM alive.
		worker.setDaemon(true);
		worker.start();
	}

	/** Shows or hides the progress window. */
	protected void showMessage(final boolean show) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> showMessage(show));
			return;
		}
		if (!show) {
			if (window != null) {
				window.dispose();
				window = null;
			}
			return;
		}
		// Once the request is done, no window opens.
		if (window != null || done) {
			return;
		}
		window = new JDialog(Utilities.getActiveWindow(), ComponentsStringBank.Please_Wait.getI18n());
		window.setModal(false);
		JPanel p = new JPanel(new BorderLayout(8, 8));
		p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		p.add(new JLabel(getMessage()), BorderLayout.NORTH);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		p.add(bar, BorderLayout.CENTER);
		JButton cancel = new JButton(ComponentsStringBank.Cancel.getI18n());
		cancel.addActionListener(e -> cancel());
		JPanel b = new JPanel();
		b.add(cancel);
		p.add(b, BorderLayout.SOUTH);
		window.setContentPane(p);
		window.pack();
		window.setLocationRelativeTo(window.getOwner());
		window.setVisible(true);
	}

	/** Cancels the request: its answer is dropped. */
	public void cancel() {
		cancelled = true;
		// The key is freed at once, so a new request of that key can start. The old worker's later
		// remove leaves the new entry alone.
		RUNNING.remove(String.valueOf(getKey()), this);
		if (queue != null) {
			try {
				CommCellRuntimeContext.instance(context).getNetworkThread().removeMessageQueue(queue.getId());
			} catch (RuntimeException e) {
				Logger.instance().println(new Object[] { "ProgressIndicatorDialog: ", e });
			}
		}
		try {
			cancelRequest();
		} finally {
			// The window closes even when cancelRequest throws.
			showMessage(false);
		}
	}

	@Override
	public void setRequest(Object request) {
		this.request = request;
	}

	public Object getRequest() {
		return request;
	}

	@Override
	public void setProvider(XMLServerObject provider) {
		this.provider = provider;
	}

	public XMLServerObject getProvider() {
		return provider;
	}

	@Override
	public void setMesageQue(MessageQueue queue) {
		this.queue = queue;
	}
}
