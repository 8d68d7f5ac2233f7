package telnerex.dialog;

import telnerex.commcell.CommCellAware;
import telnerex.cte.I18nAware;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.net.CvEntity;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A property dialog of one CommCell whose content is one center panel (getCenterPanel()) above
 * the button row (m_buttonPanel).
 */
public class PropertyDialog2 extends BasicJDialog implements CommCellAware {
	private static final long serialVersionUID = 1L;

	protected IContext context;
	private CommNetTreeNode node;
	/** The row of OK, Cancel and Help buttons. */
	protected JPanel buttonPane = new JPanel(new GridLayout(1, 0, 5, 0));
	/** The same row of buttons. */
	protected JPanel m_buttonPanel = buttonPane;
	private JPanel centerPanel;

	public PropertyDialog2(IContext context) {
		this(context, (Window) null, "", true);
	}

	public PropertyDialog2(IContext context, Window owner) {
		this(context, owner, "", true);
	}

	public PropertyDialog2(IContext context, Window owner, String title, boolean modal) {
		super(owner, title, modal);
		this.context = context;
		initCenter();
	}

	public PropertyDialog2(IContext context, Window owner, Enum<?> title, boolean modal) {
		this(context, owner, title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title), modal);
	}

	public PropertyDialog2(CommNetTreeNode node) {
		this(node, (Window) null, "", true);
	}

	public PropertyDialog2(CommNetTreeNode node, JDialog owner) {
		this(node, owner, "", true);
	}

	/** A dialog of no node (null) belongs to the master CommCell. */
	public PropertyDialog2(CommNetTreeNode node, Window owner, String title, boolean modal) {
		// A null node takes the master CommCell's context; the node is stored only after
		// initCenter() has run.
		this(node != null ? node.getContext() : telnerex.sys.RuntimeContext.instance().getMasterCSContext(), owner, title, modal);
		this.node = node;
	}

	private void initCenter() {
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);
		// The holder aligns the row right, and the grid gives every button the same width.
		JPanel btnHolder = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		btnHolder.add(buttonPane);
		// Content goes into centerPanel, not into the content pane, which keeps the button row at
		// SOUTH.
		centerPanel = new JPanel(new BorderLayout());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(btnHolder, BorderLayout.SOUTH);
	}

	public IContext getContext() {
		return context;
	}

	/** The title is the text of a string bank constant. */
	public void setTitle(Enum<?> title) {
		setTitle(title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title));
	}

	/** @return The entity of the node the dialog was opened for, null when none. */
	public CvEntity getCvEntity() {
		return node == null ? null : node.getEntity();
	}

	/** @return The panel the dialog's content goes into. */
	public JPanel getCenterPanel() {
		return centerPanel;
	}
}
