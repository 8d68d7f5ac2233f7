package telnerex.cte.component;

import telnerex.components.CXFocusManager;
import telnerex.components.StringBank;
import telnerex.cte.help.CVHelp;
import telnerex.cte.help.HelpBroker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The console's base dialog: OK, Cancel and Help buttons with their handlers, the action that
 * closed it, help topics, busy cursors, Enter/Escape handling and a size kept between openings.
 */
public class BasicJDialog extends JDialog implements ActionListener, CXFocusManager.FocusManagerListener {
	private static final long serialVersionUID = 1L;

	/** Action commands of the dialog buttons, also returned by getActionCommand(). */
	public static final String OK = "OK";
	public static final String CANCEL = "CANCEL";
	public static final String HELP = "HELP";

	/** Sizes kept per dialog class name, so a reopened dialog has the size the user left. */
	private static final Map<String, Dimension> retainedSizes = new HashMap<String, Dimension>();

	protected telnerex.components.Utilities.DefaultCapableButton okButton = new telnerex.components.Utilities.DefaultCapableButton(
			StringBank.OK.getI18n());
	protected JButton cancelButton = new JButton(StringBank.CANCEL.getI18n());
	protected JButton helpButton = new JButton(StringBank.HELP.getI18n());
	/** Routes events of the dialog's own controls to actionPerformed. */
	protected ActionListener selfActionListener = this;
	/** The command of the button that closed the dialog, null while it is open. */
	protected String actionCommand;
	protected CVHelp helper = new CVHelp(this);
	protected boolean disposeOnClose = true;
	private final Map<Integer, String> tabHelpIDs = new HashMap<Integer, String>();
	private Dimension minimumResizableSize;
	private final Component busyGlassPane = new javax.swing.JPanel();
	private ActionEvent lastEvent;

	public BasicJDialog() {
		this((Window) null, "", true);
	}

	public BasicJDialog(Frame owner, boolean modal) {
		this(owner, "", modal);
	}

	public BasicJDialog(Dialog owner, boolean modal) {
		this(owner, "", modal);
	}

	public BasicJDialog(Frame owner, String title, boolean modal) {
		this((Window) owner, title, modal);
	}

	public BasicJDialog(Dialog owner, String title, boolean modal) {
		this((Window) owner, title, modal);
	}

	public BasicJDialog(Window owner, String title, boolean modal) {
		// A modal dialog is APPLICATION_MODAL and blocks every window of the application, not only
		// its owner.
		super(owner, title, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		CXFocusManager.install();
		okButton.setActionCommand(OK);
		cancelButton.setActionCommand(CANCEL);
		helpButton.setActionCommand(HELP);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		helpButton.addActionListener(this);
		((javax.swing.JComponent) busyGlassPane).setOpaque(false);
		busyGlassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// A component receives mouse events only with a mouse listener, so this empty one makes
		// the glass pane take the clicks instead of the content.
		busyGlassPane.addMouseListener(new MouseAdapter() {
		});
		// The close box goes through windowClosing, so it sets CANCEL and honours disposeOnClose
		// like the Cancel button.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				BasicJDialog.this.windowClosing(e);
			}
		});
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// The size is pushed back up per side, e.g. a minimum of 400x300 and a drag to
				// 350x320 give 400x320.
				if (minimumResizableSize != null) {
					Dimension d = getSize();
					if (d.width < minimumResizableSize.width || d.height < minimumResizableSize.height) {
						setSize(Math.max(d.width, minimumResizableSize.width),
								Math.max(d.height, minimumResizableSize.height));
					}
				}
			}
		});
	}

	/** Dispatches the dialog buttons to their handlers, each click once (subclasses that add this dialog again to its buttons get the event twice). */
	public void actionPerformed(ActionEvent e) {
		// Compared by identity: only the very same event object delivered again is dropped.
		if (e == lastEvent)
			return;
		lastEvent = e;
		Object source = e.getSource();
		if (source == okButton) {
			okButtonActionPerformed(e);
		} else if (source == cancelButton) {
			cancelButtonActionPerformed(e);
		} else if (source == helpButton) {
			helpButtonActionPerformed(e);
		}
	}

	/** Closes the dialog with OK once its input validates. */
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		actionCommand = OK;
		closeDialog();
	}

	public void cancelButtonActionPerformed(ActionEvent e) {
		actionCommand = CANCEL;
		closeDialog();
	}

	public void helpButtonActionPerformed(ActionEvent e) {
		String id = getCurrentID();
		JTabbedPane tabs = getHelpTabbedPane();
		// A topic given for the selected tab takes the place of the dialog's own topic.
		if (tabs != null && tabHelpIDs.containsKey(tabs.getSelectedIndex())) {
			id = tabHelpIDs.get(tabs.getSelectedIndex());
		}
		helper.setCurrentID(id);
		helper.displayHelp();
	}

	/** Closing the window counts as Cancel. */
	public void windowClosing(WindowEvent event) {
		actionCommand = CANCEL;
		closeDialog();
	}

	/** @return Whether the input is complete; OK does not close the dialog while it is false. */
	public boolean validateUserInput() {
		return true;
	}

	/** @return The command of the button that closed the dialog (OK, CANCEL), null while open. */
	public String getActionCommand() {
		return actionCommand;
	}

	public String getLastAction() {
		return actionCommand;
	}

	public boolean isOkButtonClicked() {
		return OK.equals(actionCommand);
	}

	public JButton getOkButton() {
		return okButton;
	}

	public void enableOkButton(boolean enable) {
		okButton.setEnabled(enable);
	}

	public void removeHelpButton() {
		Container parent = helpButton.getParent();
		if (parent != null) {
			parent.remove(helpButton);
			parent.revalidate();
			parent.repaint();
		}
	}

	/** Hides the dialog, keeps its size and disposes it when it is set to. */
	protected void closeDialog() {
		// Only a dialog on screen stores its size, so one closed without being shown leaves the
		// kept size alone.
		if (isRetainDialogSizeEnabled() && isShowing()) {
			// The map is static and shared by all dialogs, and closeDialog is not confined to the
			// event thread.
			synchronized (retainedSizes) {
				retainedSizes.put(getDialogClassName(), getSize());
			}
		}
		setVisible(false);
		if (isDisposeOnClose()) {
			dispose();
		}
	}

	/**
	 * A modal dialog that an action thread opens shows from the event thread, which then handles its
	 * events at once (shown from the action thread, its events waited behind those already queued,
	 * and a box opened from it meanwhile could not return until the dialog closed).
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible && isModal() && !SwingUtilities.isEventDispatchThread()) {
			try {
				// A modal setVisible blocks until the dialog closes, so the calling thread waits
				// here that long.
				SwingUtilities.invokeAndWait(() -> setVisibleHere(true));
			} catch (InterruptedException e) {
				// The interrupt flag is restored for the caller, and the call returns without
				// waiting for the dialog.
				Thread.currentThread().interrupt();
			} catch (InvocationTargetException e) {
				// An exception from showing the dialog is rethrown unchecked with its own cause.
				throw new RuntimeException(e.getCause());
			}
			return;
		}
		setVisibleHere(visible);
	}

	private void setVisibleHere(boolean visible) {
		// !isVisible keeps a repeated setVisible(true) on an open dialog from resizing it.
		if (visible && !isVisible() && isRetainDialogSizeEnabled()) {
			Dimension kept;
			synchronized (retainedSizes) {
				kept = retainedSizes.get(getDialogClassName());
			}
			// no smaller than the size the window opens at without it, which its content needs
			if (kept != null) {
				// For example, a kept size of 500x400 and an opening size of 600x300 give 600x400.
				setSize(Math.max(kept.width, getWidth()), Math.max(kept.height, getHeight()));
			}
		}
		if (visible) {
			// Cleared on every showing, so a reopened dialog reports null until it closes again.
			actionCommand = null;
		}
		super.setVisible(visible);
	}

	public void setDisposeOnClose(boolean disposeOnClose) {
		this.disposeOnClose = disposeOnClose;
	}

	protected boolean isDisposeOnClose() {
		return disposeOnClose;
	}

	/** @return Whether the size the user left is used the next time; true unless overridden. */
	public boolean isRetainDialogSizeEnabled() {
		return true;
	}

	/** @return The name the dialog's kept size (and its reports) go under. */
	public String getDialogClassName() {
		return getClass().getName();
	}

	/** The window can't be resized below the given size. */
	public void setMinimumResizableSize(Window window, int width, int height) {
		// Only this dialog also gets the resize listener's check; other windows rely on
		// setMinimumSize alone.
		if (window == this) {
			minimumResizableSize = new Dimension(width, height);
		}
		window.setMinimumSize(new Dimension(width, height));
	}

	// ---- help

	public void createHelpBroker(String module) {
		helper.createHelpBroker(module);
	}

	public HelpBroker getHelpBroker() {
		return helper.getHelpBroker();
	}

	public void setCurrentID(String id) {
		helper.setCurrentID(id);
	}

	public String getCurrentID() {
		return helper.getCurrentID();
	}

	/** The help topic of one tab of the dialog's tabbed pane. */
	public void addIDForTab(int tab, String id) {
		tabHelpIDs.put(tab, id);
		// The first tab's topic becomes the dialog's topic when it has none yet.
		if (tab == 0 && getCurrentID() == null) {
			setCurrentID(id);
		}
	}

	/** Makes the topic of the given tab the one the help key shows. */
	public void enableHelpKey(int tab) {
		String id = tabHelpIDs.get(tab);
		if (id != null) {
			setCurrentID(id);
		}
	}

	/** @return The tabbed pane whose selected tab picks the help topic, null when none. */
	protected JTabbedPane getHelpTabbedPane() {
		return null;
	}

	// ---- cursors

	/** On the event thread: off it, a cursor waits for the tree lock, which a dialog being built holds. */
	public void setBusyCursor() {
		SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
	}

	public void resetCursor() {
		SwingUtilities.invokeLater(() -> setCursor(Cursor.getDefaultCursor()));
	}

	/** Shows the busy cursor and blocks mouse input to the dialog until reset. */
	public void setFullBusyCursor() {
		// The pane is set again on each call, so it is the glass pane even if another one was set
		// meanwhile.
		setGlassPane(busyGlassPane);
		busyGlassPane.setVisible(true);
		setBusyCursor();
	}

	public void resetFullBusyCursor() {
		busyGlassPane.setVisible(false);
		resetCursor();
	}

	// ---- Enter and Escape

	/**
	 * Enter in the dialog presses OK, except in components that use Enter themselves (text areas,
	 * tables, lists, trees, buttons and text fields with an action of their own).
	 */
	public boolean acceptChanges(Component c) {
		if (c instanceof JTextArea || c instanceof JEditorPane || c instanceof JTable || c instanceof JList
				|| c instanceof JTree || c instanceof AbstractButton
				|| (c instanceof JTextField && ((JTextField) c).getActionListeners().length > 0)) {
			return false;
		}
		// With OK hidden or disabled, Enter does nothing and false is returned.
		if (okButton.isShowing() && okButton.isEnabled()) {
			okButton.doClick();
			return true;
		}
		return false;
	}

	/** Escape in the dialog presses Cancel. */
	public boolean rejectChanges(Component c) {
		if (cancelButton.isShowing() && cancelButton.isEnabled()) {
			cancelButton.doClick();
			return true;
		}
		return false;
	}

	// ---- editing state

	/** Enables or disables every component under the container. */
	public void setChildState(Container container, boolean state) {
		// Goes into every nested container, so components inside panels change state too.
		for (Component c : container.getComponents()) {
			c.setEnabled(state);
			if (c instanceof Container) {
				setChildState((Container) c, state);
			}
		}
	}

	/** Whether the dialog may change what it shows (see {@link #setEditable}). */
	protected boolean isEditable = true;

	/** A read-only dialog can't be saved: OK is disabled with it. */
	public void setEditable(boolean editable) {
		this.isEditable = editable;
		// Only OK changes here; the input components keep their state.
		okButton.setEnabled(editable);
	}

	public boolean isEditable() {
		return isEditable;
	}
}
