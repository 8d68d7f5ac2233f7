package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JPanel;

/**
 * A property dialog that lays out its own content: contentPane starts empty and m_gridBtPanel
 * is the grid the subclass puts the dialog buttons in.
 */
public class PropertyDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/** A one-row grid for the dialog buttons; the subclass places it. */
	protected JPanel m_gridBtPanel = new JPanel(new GridLayout(1, 0, 5, 0));
	private String helpId;

	public PropertyDialog(IContext context) {
		this(context, (Window) null, "", true);
	}

	public PropertyDialog(IContext context, Window owner) {
		this(context, owner, "", true);
	}

	public PropertyDialog(IContext context, Window owner, String title, boolean modal) {
		super(context, owner, title, modal);
		// Removes the buttons and the tabbed pane that PDialog added, so the subclass lays out
		// everything itself. tabbedPane still exists and keeps its change listener.
		clearContent();
	}

	public PropertyDialog(IContext context, Window owner, Enum<?> title, boolean modal) {
		this(context, owner, title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title), modal);
	}

	public PropertyDialog(CommNetTreeNode node, Window owner, String title, boolean modal) {
		super(node, owner, title, modal);
		clearContent();
	}

	private void clearContent() {
		buttonPane.removeAll();
		contentPane.removeAll();
	}

	/** @return The help topic of the dialog: the one set, else the one named after the dialog. */
	public String getHelpId() {
		// Without a set topic, each subclass gets a default id ending in its simple class name.
		return helpId != null ? helpId : "english-en-us-main-nt-NO_TOCHEADINGS.txt-" + getClass().getSimpleName();
	}

	/** Sets the help topic the help button shows. */
	public void setCurrentID2(String id) {
		helpId = id;
		// Stored so that getHelpId, and so createAndSetHelpLink, return the topic set here.
		setCurrentID(id);
	}

	/** Binds the help button to the named help module again (the topic is set apart). */
	public void createHelpBroker2(String module) {
		createHelpBroker(module);
	}

	/**
	 * Shows the component in a modal dialog of the given size with Yes and No buttons.
	 * @return OK for Yes, CANCEL for No or closing.
	 */
	public static String showYesNoDialog(IContext context, java.awt.Frame owner, javax.swing.JComponent content,
			String title, int width, int height) {
		PropertyDialog dialog = new PropertyDialog(context, owner, title, true);
		dialog.okButton.setText(telnerex.components.StringBank.YES.getI18n());
		dialog.cancelButton.setText(telnerex.components.StringBank.NO.getI18n());
		// The buttons go into m_gridBtPanel, because buttonPane was emptied.
		dialog.m_gridBtPanel.add(dialog.okButton);
		dialog.m_gridBtPanel.add(dialog.cancelButton);
		javax.swing.JPanel holder = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
		holder.add(dialog.m_gridBtPanel);
		dialog.contentPane.setLayout(new java.awt.BorderLayout());
		dialog.contentPane.add(content, java.awt.BorderLayout.CENTER);
		dialog.contentPane.add(holder, java.awt.BorderLayout.SOUTH);
		dialog.setSize(width, height);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		// The dialog is modal, so this is read only after it closes.
		return dialog.getActionCommand();
	}

	/** Binds the help to the main module and to the dialog's help topic. */
	public void createAndSetHelpLink() {
		// Creates the broker only when there is none; an existing one is kept.
		if (getHelpBroker() == null) {
			createHelpBroker(null);
		}
		setCurrentID(getHelpId());
	}
}
