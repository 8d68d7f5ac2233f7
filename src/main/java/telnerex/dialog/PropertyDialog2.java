package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A property dialog whose content is one center panel (getCenterPanel()) above the button row
 * (m_buttonPanel).
 */
public class PropertyDialog2 extends PDialog {
	private static final long serialVersionUID = 1L;

	/** The row of OK, Cancel and Help buttons. */
	protected JPanel m_buttonPanel;
	private JPanel centerPanel;

	public PropertyDialog2(IContext context) {
		this(context, (Window) null, "", true);
	}

	public PropertyDialog2(IContext context, Window owner) {
		this(context, owner, "", true);
	}

	public PropertyDialog2(IContext context, Window owner, String title, boolean modal) {
		super(context, owner, title, modal);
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

	public PropertyDialog2(CommNetTreeNode node, Window owner, String title, boolean modal) {
		super(node, owner, title, modal);
		initCenter();
	}

	private void initCenter() {
		m_buttonPanel = buttonPane;
		centerPanel = new JPanel(new BorderLayout());
		contentPane.remove(tabbedPane);
		contentPane.add(centerPanel, BorderLayout.CENTER);
	}

	/** @return The panel the dialog's content goes into. */
	public JPanel getCenterPanel() {
		return centerPanel;
	}
}
