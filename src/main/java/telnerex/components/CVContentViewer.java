/*
 * A framed, read-only, monospaced view of one file on a remote machine. openFile records the file
 * and client, clears the text and fetches the content in a SwingWorker through
 * Utilities.requestStrings, then fills the area on the event thread; Refresh just repeats openFile
 * with the stored name and client. A sequence counter lets only the newest read update the text,
 * so quick refreshes cannot show stale content. showOpenDialog browses the machine through a
 * ServerFileSystemView and either returns one path or reports each choice to a notifier. Find Next
 * searches case-insensitively from the current selection and wraps round.
 */
package telnerex.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.filechooser.CVFileChooser;
import telnerex.cte.component.filechooser.ServerFile;
import telnerex.cte.util.Logger;

/**
 * A window showing a text file of a CommCell machine (a log file of the CommServe or of a
 * client), read through the CommServe (request {@link Utilities#READ_SERVER_FILE_REQUEST}), with
 * Find and Refresh. {@link #showOpenDialog} lets the user choose the file among the machine's
 * files.
 */
public class CVContentViewer extends JFrame {

	private static final long serialVersionUID = 1L;

	private final IContext context;

	private final int viewerType;

	private final JTextArea text = new JTextArea();

	private final JTextField findField = new JTextField(20);

	/**
	 * Sent with the client id as the second integer of every read request; it is 0 until setITEM
	 * is called.
	 */
	private int item;

	private int clientId;

	/**
	 * Never null, since setClientName maps null to empty, so openFile can test isEmpty to decide
	 * whether the title gets a client prefix.
	 */
	private String clientName = "";

	private boolean unixFS;

	private boolean netwareFS;

	/**
	 * Null until the first openFile; the Refresh button does nothing while it is null.
	 */
	private String fileName;

	/**
	 * When set, it overrides the path passed to showOpenDialog as the chooser's starting folder.
	 */
	private File previousSelection;

	private CVFileChooser.FileSelectionNotifier notifier;

	/**
	 * Incremented by each openFile; a finished read whose captured number no longer matches this
	 * value is dropped.
	 */
	private int readSeq;

	/**
	 * @param title The window's title.
	 * @param viewerType The kind of content (0: text).
	 */
	public CVContentViewer(IContext context, String title, int viewerType) {
		super(title);
		this.context = context;
		this.viewerType = viewerType;
		text.setEditable(false);
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		JScrollPane scroll = new JScrollPane(text);
		scroll.setPreferredSize(new Dimension(720, 480));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel(ComponentsStringBank.Find_Label.getI18n()));
		top.add(findField);
		JButton find = new JButton(ComponentsStringBank.Find_Next.getI18n());
		find.addActionListener(e -> findNext());
		// Pressing Enter in the field searches too.
		findField.addActionListener(e -> findNext());
		top.add(find);
		JButton refresh = new JButton(ComponentsStringBank.Refresh.getI18n());
		refresh.addActionListener(e -> {
			if (fileName != null) {
				openFile(fileName, clientId);
			}
		});
		top.add(refresh);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(scroll, BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	public IContext getContext() {
		return context;
	}

	public int getViewerType() {
		return viewerType;
	}

	/** The item of the files viewed (4105: a client's log files, 4106: the CommServe's). */
	public void setITEM(int item) {
		this.item = item;
	}

	public int getITEM() {
		return item;
	}

	public void setClientID(int clientId) {
		this.clientId = clientId;
	}

	public int getClientID() {
		return clientId;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName == null ? "" : clientName;
	}

	public void setUnixFS(boolean unixFS) {
		this.unixFS = unixFS;
	}

	public void setNetwareFS(boolean netwareFS) {
		this.netwareFS = netwareFS;
	}

	/** Told of each file chosen in {@link #showOpenDialog} (which then stays open). */
	public void setFileSelectionNotifier(CVFileChooser.FileSelectionNotifier notifier) {
		this.notifier = notifier;
	}

	/** The folder the next file choice starts in. */
	public void setPreviousSelection(File previous) {
		this.previousSelection = previous;
	}

	public String showOpenDialog(Component parent, String path, boolean filesOnly) {
		return showOpenDialog(parent, path, filesOnly, unixFS, netwareFS);
	}

	/**
	 * Lets the user choose a file of the machine, starting in the folder.
	 * @return The file chosen; null when cancelled, or when a notifier was told of the choices.
	 */
	public String showOpenDialog(Component parent, String path, boolean filesOnly, boolean unix, boolean netware) {
		this.unixFS = unix;
		this.netwareFS = netware;
		// The view is built for the clientId held at this moment, so setClientID must come before
		// the dialog is shown.
		ServerFileSystemView view = new ServerFileSystemView(context, clientId, unix);
		final JFileChooser chooser = new JFileChooser(view);
		chooser.setFileSelectionMode(filesOnly ? JFileChooser.FILES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
		// previousSelection wins over path; a null path with no previous selection leaves the
		// chooser's default folder.
		File start = previousSelection != null ? previousSelection : path == null ? null : new ServerFile(path, true);
		if (start != null) {
			chooser.setCurrentDirectory(start);
		}
		// When the viewer itself is the parent but is not yet on screen, the dialog is shown
		// without an owner rather than over a hidden window.
		Component owner = parent == this && !isVisible() ? null : parent;
		// With a notifier, the chooser reopens after each approved choice until the user cancels,
		// and the method then returns null; without one, the first approved file ends the loop.
		while (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
			File f = chooser.getSelectedFile();
			if (f == null) {
				return null;
			}
			if (notifier == null) {
				return f.getPath();
			}
			// A File that is not a ServerFile is wrapped by its path before the notifier sees it.
			ServerFile sf = f instanceof ServerFile ? (ServerFile) f : new ServerFile(f.getPath(), false);
			notifier.notifySelection(sf, owner == null ? chooser : owner);
			// The next round starts in the folder of the file just chosen.
			chooser.setCurrentDirectory(sf.getParentFile());
		}
		return null;
	}

	public void openFile(String fileName) {
		openFile(fileName, clientId);
	}

	/** Reads the file of the client and shows it. */
	public void openFile(final String fileName, final int clientId) {
		this.fileName = fileName;
		this.clientId = clientId;
		// Only the last path element goes into the title, e.g. clientName "web1" and fileName
		// "/var/log/a.log" give "web1 - a.log".
		String shortName = new File(fileName).getName();
		setTitle(clientName.isEmpty() ? shortName : clientName + " - " + shortName);
		text.setText("");
		// The number is captured before the worker starts, and done() compares it against readSeq.
		final int seq = ++readSeq;
		new SwingWorker<String, Void>() {
			protected String doInBackground() {
				StringBuilder b = new StringBuilder();
				// The request carries the client id and item as integers and the file name as the
				// string; the returned chunks are concatenated in order.
				for (String chunk : Utilities.requestStrings(context, Utilities.READ_SERVER_FILE_REQUEST, new int[] { clientId, item },
						fileName)) {
					b.append(chunk);
				}
				return b.toString();
			}

			protected void done() {
				// A later openFile has superseded this read, so its result is discarded and cannot
				// overwrite the newer one.
				if (seq != readSeq) {
					return;
				}
				try {
					String content = get();
					// An empty result is treated like a failure and shows the not-read message
					// with the file name.
					if (content.isEmpty()) {
						text.setText(MessageFormat.format(ComponentsStringBank.File_Not_Read.getI18n(), fileName));
					} else {
						text.setText(content);
						// Putting the caret at the end scrolls the view to the last lines.
						text.setCaretPosition(content.length());
					}
				} catch (Exception e) {
					Logger.instance().println(e);
					text.setText(MessageFormat.format(ComponentsStringBank.File_Not_Read.getI18n(), fileName));
				}
			}
		}.execute();
		// The window shows straight away with empty text while the read runs.
		if (!isVisible()) {
			setVisible(true);
		}
		toFront();
	}

	private void findNext() {
		String what = findField.getText();
		if (what.isEmpty()) {
			return;
		}
		// Both the text and the query are lower-cased, so the search ignores case.
		String all = text.getText().toLowerCase();
		// Starting at the end of the current selection makes repeated presses step to the next hit
		// instead of finding the same one again.
		int from = text.getSelectionEnd();
		int at = all.indexOf(what.toLowerCase(), from);
		if (at < 0) {
			// With no hit after the selection, the search wraps to the start, e.g. with hits at 10
			// and 50 and the selection ending at 55, it returns 10.
			at = all.indexOf(what.toLowerCase());
		}
		if (at < 0) {
			Utilities.showInfoMessage(MessageFormat.format(ComponentsStringBank.Text_Not_Found.getI18n(), what));
			return;
		}
		// Only the newest hit stays highlighted.
		text.getHighlighter().removeAllHighlights();
		try {
			text.getHighlighter().addHighlight(at, at + what.length(), DefaultHighlighter.DefaultPainter);
		} catch (BadLocationException e) {
			// not shown
		}
		text.select(at, at + what.length());
		text.requestFocusInWindow();
	}
}
