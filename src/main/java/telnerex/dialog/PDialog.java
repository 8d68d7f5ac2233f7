package telnerex.dialog;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CvEntity;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The console's property dialog of one CommCell: a tabbed pane in the center and the OK, Cancel
 * and Help buttons below it, with an optional Save as Script button.
 */
public class PDialog extends BasicJDialog implements CommCellAware, ChangeListener {
	private static final long serialVersionUID = 1L;

	/** The size of the dialog buttons. */
	public static final Dimension prefSize = new Dimension(80, 24);

	protected IContext context;
	private CommNetTreeNode node;
	/** The dialog's pages; the center of the content pane unless a subclass puts other content there. */
	protected telnerex.components.CVTabbedPane tabbedPane = new telnerex.components.CVTabbedPane();
	/** The dialog's content pane. */
	protected JPanel contentPane;
	/** The row of dialog buttons. */
	protected JPanel buttonPane = new JPanel(new GridLayout(1, 0, 5, 0));
	/** Holds buttonPane at the bottom of the dialog. */
	protected JPanel btnHolder = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	protected JButton saveAsScriptButton = new JButton(StringBank.SAVE_AS_SCRIPT.getI18n());
	/** Whether closing the dialog disposes it. */
	protected boolean disposable = true;
	/** The client password given when the dialog needs client authentication. */
	protected String clientAuthenticationPassword;
	private boolean needClientAuthentication;
	private Object scriptRequest;
	private SaveasScriptListener scriptListener;

	public PDialog(IContext context) {
		this(context, (Window) null, "", true);
	}

	public PDialog(IContext context, Window owner) {
		this(context, owner, "", true);
	}

	public PDialog(IContext context, Window owner, boolean modal) {
		this(context, owner, "", modal);
	}

	/** The title is the text of a string bank constant. */
	public PDialog(IContext context, Window owner, Enum title, boolean modal) {
		// An enum that isn't I18nAware shows its String.valueOf text, and a null title shows
		// "null".
		this(context, owner, title instanceof telnerex.cte.I18nAware ? ((telnerex.cte.I18nAware) title).getI18n() : String.valueOf(title), modal);
	}

	public PDialog(IContext context, Window owner, String title, boolean modal) {
		super(owner, title, modal);
		this.context = context;
		init();
	}

	public PDialog(CommNetTreeNode node) {
		this(node, (Window) null, "", true);
	}

	public PDialog(CommNetTreeNode node, javax.swing.JDialog owner) {
		this(node, owner, "", true);
	}

	/** A dialog opened for a node of the CommCell browser, in the node's CommCell. */
	public PDialog(CommNetTreeNode node, Window owner, String title, boolean modal) {
		// The node must not be null, or getContext() throws NullPointerException; it is stored
		// only after init() has run.
		this(node.getContext(), owner, title, modal);
		this.node = node;
	}

	private void init() {
		// The content pane must be a JPanel, or this cast throws ClassCastException.
		contentPane = (JPanel) getContentPane();
		contentPane.setLayout(new BorderLayout());
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);
		btnHolder.add(buttonPane);
		contentPane.add(tabbedPane, BorderLayout.CENTER);
		contentPane.add(btnHolder, BorderLayout.SOUTH);
		// Lets stateChanged move the help topic to each selected tab.
		tabbedPane.addChangeListener(this);
		// The button exists from the start but joins the row only through setSaveAsScriptButton.
		saveAsScriptButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveAsScript();
			}
		});
	}

	public IContext getContext() {
		return context;
	}

	/** The title is the text of a string bank constant. */
	public void setTitle(Enum title) {
		setTitle(title instanceof telnerex.cte.I18nAware ? ((telnerex.cte.I18nAware) title).getI18n() : String.valueOf(title));
	}

	/** @return The entity of the node the dialog was opened for, null when none. */
	public CvEntity getCvEntity() {
		return node == null ? null : node.getEntity();
	}

	public telnerex.components.CVTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	@Override
	protected JTabbedPane getHelpTabbedPane() {
		return tabbedPane;
	}

	/** Adds a page to the dialog's tabbed pane. */
	public void addPanel(String title, Component panel) {
		tabbedPane.addTab(title, panel);
	}

	public void goToTab(int index) {
		// An index out of range, such as -1 from indexOfTab for an unknown title, is ignored.
		if (index >= 0 && index < tabbedPane.getTabCount()) {
			tabbedPane.setSelectedIndex(index);
		}
	}

	public void goToTab(String title) {
		goToTab(tabbedPane.indexOfTab(title));
	}

	/** Gives the focus to the first focusable control of the tab once the dialog shows. */
	public void setFirstFocusForTab(int index) {
		if (index < 0 || index >= tabbedPane.getTabCount()) {
			return;
		}
		final Component first = firstFocusable(tabbedPane.getComponentAt(index));
		if (first != null) {
			// Deferred to a later event on the event thread; requestFocusInWindow does nothing
			// while the component cannot take focus.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					first.requestFocusInWindow();
				}
			});
		}
	}

	private static Component firstFocusable(Component c) {
		if (c == null) {
			return null;
		}
		// Panels are never picked, only searched, depth first; a disabled control is skipped, but
		// its children are still searched.
		if (!(c instanceof JPanel) && c.isFocusable() && c.isEnabled()) {
			return c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				Component f = firstFocusable(child);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The selected tab picks the help topic. */
	public void stateChanged(ChangeEvent event) {
		enableHelpKey(tabbedPane.getSelectedIndex());
	}

	/** @return Whether the dialog's data was saved; subclasses save their data here. */
	public boolean saveChanges() {
		return true;
	}

	public void setDisposable(boolean disposable) {
		this.disposable = disposable;
	}

	@Override
	protected boolean isDisposeOnClose() {
		// Both flags must be set, so setDisposable(false) keeps the dialog when it closes.
		return disposable && disposeOnClose;
	}

	/** Marks the dialog as an early release feature in its title. */
	public void setEarlyReleaseFeature(boolean earlyRelease) {
		// The mark starts with a space, and the endsWith checks keep calls idempotent: title "T"
		// becomes "T" + mark once, however often true is passed, and false restores "T".
		String mark = " " + DialogStringBank.Early_Release.getI18n();
		String title = getTitle() == null ? "" : getTitle();
		if (earlyRelease && !title.endsWith(mark)) {
			setTitle(title + mark);
		} else if (!earlyRelease && title.endsWith(mark)) {
			setTitle(title.substring(0, title.length() - mark.length()));
		}
	}

	/** A dialog on a locked client asks for the client password before OK goes through. */
	public void setNeedClientAuthentication(boolean need) {
		needClientAuthentication = need;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Asks only once; after a password is given, later OK clicks skip the prompt. Cancel
		// leaves the dialog open with no password.
		if (needClientAuthentication && clientAuthenticationPassword == null) {
			JPasswordField field = new JPasswordField(20);
			int answer = JOptionPane.showConfirmDialog(this, new Object[] {
					DialogStringBank.Client_Locked_Password.getI18n(), field }, getTitle(),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (answer != JOptionPane.OK_OPTION) {
				return;
			}
			clientAuthenticationPassword = new String(field.getPassword());
		}
		super.okButtonActionPerformed(e);
	}

	/**
	 * Adds the Save as Script button before the dialog buttons. Pressing it lets the listener
	 * build the request, then writes the request's XML to the file the user picks.
	 */
	public void setSaveAsScriptButton(Object request, SaveasScriptListener listener) {
		scriptRequest = request;
		scriptListener = listener;
		// The parent check stops repeat calls from adding the button twice, but each call replaces
		// the request and the listener. Index 0 puts it before OK.
		if (saveAsScriptButton.getParent() != buttonPane) {
			buttonPane.add(saveAsScriptButton, 0);
			buttonPane.revalidate();
		}
	}

	private void saveAsScript() {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(DialogStringBank.Save_Script_As.getI18n());
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			// The listener runs only after a file was chosen and before the request is encoded, so
			// it can still fill in the request.
			if (scriptListener != null) {
				scriptListener.saveAsScriptAction();
			}
			if (scriptRequest != null) {
				// Files.write creates the file or truncates an existing one.
				Files.write(file.toPath(), XMLEncoder.encode(scriptRequest, true).getBytes(StandardCharsets.UTF_8));
			}
			JOptionPane.showMessageDialog(this, MessageFormat.format(DialogStringBank.Script_Saved.getI18n(), file),
					StringBank.INFORMATION.getI18n(), JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException ex) {
			Logger.instance().println(ex);
			JOptionPane.showMessageDialog(this, MessageFormat.format(DialogStringBank.Script_Not_Saved.getI18n(),
					ex.getMessage()), StringBank.ERROR.getI18n(), JOptionPane.ERROR_MESSAGE);
		}
	}
}
