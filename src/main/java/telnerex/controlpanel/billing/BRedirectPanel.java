/*
 * Shows billing department assignments as a two-column tree table whose rows are BRootNode
 * objects, with a department combo and Apply and Clear buttons below it. Construction runs in a
 * fixed order: setCombo asks the GUI server for departments and blocks on this object until
 * receivedEndOfList calls release, then getSelectedData asks for existing associations and blocks
 * until update sees a type 8 message. The table model reads its rows from the root node and the
 * shared rowCount, which refreshTable adjusts when a node is toggled. Apply and Clear write
 * departments into the selected nodes, and saveChanges sends the collected redirect items back to
 * the server.
 */
package telnerex.controlpanel.billing;

import telnerex.components.ListCollector;
import telnerex.components.ResponseReceiver;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.ListCollectorListener;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.EventObject;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Acts as its own button, selection, list collector and server observer listener, so every
 * callback reaches this instance and the same monitor that wait and release use.
 */
public class BRedirectPanel
	extends JPanel
	implements
		ActionListener,
		ListSelectionListener,
		ListCollectorListener,
		ObserverEx {
	/**
	 * Icons come from the current look and feel when the class loads; a look and feel without tree
	 * icons leaves them null.
	 */
	public static final Icon expandedIcon = (Icon) UIManager.get("Tree.expandedIcon");
	public static final Icon collapsedIcon = (Icon) UIManager.get("Tree.collapsedIcon");

	public static final int EXPENDED = 0;
	public static final int COLLAPSED = 1;
	public static final int TIP = 2;

	/**
	 * Maps the state from isExpended to an icon: EXPENDED gives the expanded tree icon, COLLAPSED
	 * the collapsed one, and TIP or any other value gives no icon.
	 */
	private Icon getTableIcon(int iconType) {
		if (iconType == EXPENDED)
			return expandedIcon;
		else if (iconType == COLLAPSED)
			return collapsedIcon;
		else
			return null;
	}
	private BRootNode root = null;
	/**
	 * Each instance keeps its own row count; refreshTable keeps it in step with the rows
	 * the root node currently exposes.
	 */
	private int rowCount = 0;
	JTable table = null;
	DefaultTableModel tableModel = null;
	DefaultTableCellRenderer renderer = null;
	private IContext context;

	/**
	 * One panel and text area are shared by all instances and all node cells; setJP clears and
	 * refills them for each cell, which works because the table paints the returned renderer
	 * component before asking for the next cell.
	 */
	static JPanel jp = new JPanel(new BorderLayout());
	static JTextArea jt = new JTextArea();

	/**
	 * Builds a node cell: the disabled text area on the left serves only as an indent, the label
	 * with the expand icon fills the rest, and colours follow selection and focus the way the
	 * default renderer's do.
	 */
	private void setJP(final JLabel jTemp, final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		jp.removeAll();
		jTemp.setIcon(getTableIcon(((BRootNode) value).isExpended()));

		if (isSelected) {
			jt.setForeground(table.getSelectionForeground());
			jt.setBackground(table.getSelectionBackground());
			jp.setForeground(table.getSelectionForeground());
			jp.setBackground(table.getSelectionBackground());
		} else {
			jp.setForeground(jTemp.getForeground());
			jp.setBackground(jTemp.getBackground());
			jt.setForeground(jTemp.getForeground());
			jt.setBackground(jTemp.getBackground());
		}
		if (hasFocus) {
			jt.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			jp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column)) {
				jp.setForeground(UIManager.getColor("Table.focusCellForeground"));
				jp.setBackground(UIManager.getColor("Table.focusCellBackground"));

				jt.setForeground(UIManager.getColor("Table.focusCellForeground"));
				jt.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			jt.setBorder(jTemp.getBorder());
			jp.setBorder(jTemp.getBorder());
		}
		// Borders are removed from the indent and the label after the focus step, so only the
		// panel itself shows the focus border.
		jt.setBorder(null);
		jTemp.setBorder(null);
		jp.add(jt, BorderLayout.WEST);
		jp.add(jTemp, BorderLayout.CENTER);
		// indent the node according to its level in the tree
		int size = ((BRootNode) value).getLevel();
		if (size > 0)
			size--;
		// Worked: levels 0 and 1 both give no indent, while level 3 gives 2 * 3 = 6 columns.
		jt.setColumns(size * 3);

	}

	public BRedirectPanel(final IContext context) {
		this.context = context;
		// setCombo must run first, because the department names it loads are what lookupName uses
		// while update parses the associations that getSelectedData requests.
		setCombo();
		root = new BRootNode(context, getSelectedData());
		// The initial row count is taken once here; after that only refreshTable changes it.
		rowCount = root.getRowCount();
		jt.setEditable(false);
		jt.setEnabled(false);
		tableModel = new DefaultTableModel() {
			public Class getColumnClass(int col) {
				return Object.class;
			}
			public int getColumnCount() { return 2; }
			public String getColumnName(int iCol) {
				if (iCol == 0) {
					return ControlpanelStringBank.CommCell_Object.getI18n();
				} else {
					return ControlpanelStringBank.Billing_Department.getI18n();
				}
			}
			// The row count comes from the panel field rather than from the model's own data, so
			// inserts and deletes are announced by refreshTable and not by model calls.
			public int getRowCount() { return BRedirectPanel.this.rowCount; }
			// Column 0 returns the node itself, which the renderer draws as a tree cell; column 1
			// returns the node's department.
			public Object getValueAt(final int rowIndex, final int column) {
				final BRootNode toReturn = root.getNodeAt(rowIndex);
				if (column == 0) return toReturn;
				return toReturn.outGetDepartment();
			}
			// Column 0 reports itself editable only so that a click reaches editCellAt; no editor
			// is ever opened.
			public boolean isCellEditable(final int row, final int column) {
				if (column == 0) return true;
				return false;
			}
		};
		table = new JTable(tableModel) {
			// A click in column 0 toggles the node's expansion and passes the row delta from
			// toggle to refreshTable; returning false keeps the table out of edit mode in every
			// case.
			public boolean editCellAt(final int rowIndex, final int columnIndex, final EventObject e) {
				final int finCol = columnIndex;
				if (finCol == 0) {
					final int finRow = rowIndex;
					final int refresh = root.toggle(finRow);
					refreshTable(refresh, finRow);
					return false;
				}
				return false;
			}
		};
		renderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(final JTable table, final Object value,
					final boolean isSelected, final boolean hasFocus, final int row, final int column) {
				JLabel jTemp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
						column);
				if (value instanceof BRootNode) {
					setJP(jTemp, table, value, isSelected, hasFocus, row, column);
					return jp;
				} else if (value instanceof IdIdNameItem) {
					// A department with a blank name has its name filled in from the combo's list,
					// matched by second id.
					if (value.toString().trim().length() == 0) {
						lookupName((IdIdNameItem) value);
					}
					// A first id of 0 marks the department with the new-item icon; any other id
					// shows no icon.
					if (((IdIdNameItem) value).getFirstId() == 0) {
						jTemp.setIcon(ImageManager.getInstance().getIcon("fullnewIcon"));
					} else {
						jTemp.setIcon(null);
					}
				} else
					jTemp.setIcon(null);
				return jTemp;
			}
		};
		table.setDefaultRenderer(Object.class, renderer);
		table.setShowGrid(true);
		setLayout(new GridBagLayout());
		final GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTH;
		final JScrollPane jsp = new JScrollPane(table);
		final Dimension dim = new Dimension(500, 250);
		jsp.setPreferredSize(dim);
		jsp.setMinimumSize(dim);

		add(jsp, gbc);
		final GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.anchor = GridBagConstraints.WEST;
		gbc1.gridwidth = 1;
		gbc1.insets = new Insets(7, 0, 7, 0);
		add(lable, gbc1);
		final GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.weightx = 1;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.insets = new Insets(7, 7, 7, 0);
		add(combo, gbc2);
		final GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.insets = new Insets(7, 7, 7, 0);
		gbc3.anchor = GridBagConstraints.EAST;
		add(applyButton, gbc3);
		final GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.gridwidth = GridBagConstraints.REMAINDER;
		gbc4.insets = new Insets(7, 7, 7, 0);
		gbc4.anchor = GridBagConstraints.EAST;
		add(clearButton, gbc4);

		/* Give the buttons identical preferred and minimum sizes. */
		clearButton.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
		applyButton.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
		clearButton.setMinimumSize(Utilities.STANDARD_BUTTON_DIMENSION);
		applyButton.setMinimumSize(Utilities.STANDARD_BUTTON_DIMENSION);
		// With auto resize off, both columns keep the fixed width of 230 and the scroll pane
		// scrolls sideways when the view is narrower.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		final TableColumnModel tcm = table.getColumnModel();
		TableColumn tc = null;
		for (int i = 0; i < tcm.getColumnCount(); i++) {
			tc = tcm.getColumn(i);
			tc.setPreferredWidth(230);
		}

		clearButton.addActionListener(this);
		applyButton.addActionListener(this);
		table.getSelectionModel().addListSelectionListener(this);
		// Sets the buttons' enabled state for the empty selection the table starts with.
		checkList();
	}

	/**
	 * Works only on the reduced selection from getHightSelectedItems. Clear, or Apply with a combo
	 * item whose second id is 1, sets each node's department to null; Apply otherwise writes the
	 * combo item. A negative result from setDepartment marks a failure and shows one usage message
	 * after the loop, and a positive result is the number of rows to repaint.
	 */
	public void actionPerformed(final ActionEvent evt) {
		final Object o = evt.getSource();
		final BRootNode[] rootNodes = getHightSelectedItems();
		if (o == clearButton || (o == applyButton && getComboSelection().getSecondId() == 1)) { //reset
			int refreshTable = 0;
			boolean failed = false;
			for (int i = 0; i < rootNodes.length; i++) {
				final BRootNode rootNode = rootNodes[i];
				if (rootNode != null) {
					refreshTable = rootNode.setDepartment(null);
					if (refreshTable < 0) failed = true;
					// Worked: a result of 3 with selected row 4 at the same index repaints rows 4
					// through 6.
					if (refreshTable > 0) this.tableModel.fireTableRowsUpdated(getSelectedRows()[i],
							getSelectedRows()[i] + refreshTable - 1);
				}
			}
			if (failed) showUsage();
			// checkList afterwards resyncs the buttons and, when one row is selected, the combo.
			checkList();
			return;
		}
		if (o == applyButton) {
			boolean failed = false;
			for (int i = 0; i < rootNodes.length; i++) {
				final int refreshTable = rootNodes[i].setDepartment(getComboSelection());
				if (refreshTable < 0) failed = true;
				if (refreshTable > 0) this.tableModel.fireTableRowsUpdated(getSelectedRows()[i],
						getSelectedRows()[i] + refreshTable - 1);
			}
			if (failed) showUsage();
			checkList();
			return;
		}
	}
	private void showUsage() {
		String infoString = ControlpanelStringBank.Usage.getI18n();
		Utilities.showInfoMessage(ControlpanelStringBank.components_BRedirectPanel_key102.getI18n(), infoString);
	}
	public void valueChanged(final ListSelectionEvent e) {
		checkList();
	}

	private int[] getSelectedRows() {
		return table.getSelectedRows();
	}
	/**
	 * Reduces the selection by comparing each node's application item with those of the nodes
	 * already kept, from last to first: -1 moves on, 1 removes the kept node and continues, and 0
	 * or any other value drops the new node. Example: with kept nodes A and B, a node C that
	 * compares 1 against B and -1 against A ends as [A, C]. Returns null when no row is selected.
	 */
	private BRootNode[] getHightSelectedItems() {
		if (getSelectedRows().length == 0) return null;
		final Vector v = new Vector();
		v.addElement((BRootNode) this.tableModel.getValueAt(getSelectedRows()[0], 0));
		for (int i = 1; i < getSelectedRows().length; i++) {
			BRootNode bRn = (BRootNode) this.tableModel.getValueAt(getSelectedRows()[i], 0);
			for (int j = v.size() - 1; j >= 0; j--) {
				final BRootNode bRnT = (BRootNode) v.elementAt(j);
				final int opt = CvEntity.compare(bRn.getAppIdItem(), bRnT.getAppIdItem());
				switch (opt) {
					case -1:
						break; //do nothing, try next round
					case 0:
					default:
						bRn = null;
						break; //should not add bRn
					case 1:
						v.remove(bRnT);
						break; //should remove bRnT
				}
				if (bRn == null) break;
			}
			if (bRn != null) v.addElement(bRn);
		}
		final BRootNode[] bn = new BRootNode[v.size()];
		for (int i = 0; i < v.size(); i++)
			bn[i] = (BRootNode) v.elementAt(i);
		return bn;
	}
	/**
	 * With no selection both buttons are off; with one row Apply is on, and Clear is on only when
	 * the node already has a department, in which case the combo moves to it; with several rows
	 * both are on.
	 */
	private void checkList() {
		final int[] ia = getSelectedRows();
		if (ia.length == 0) {
			applyButton.setEnabled(false);
			clearButton.setEnabled(false);
			return;
		} else if (ia.length == 1) {
			clearButton.setEnabled(false);
			final BRootNode bn = getHightSelectedItems()[0];
			if (bn.outGetDepartment() != null) {
				clearButton.setEnabled(true);
				setComboSelection(bn.outGetDepartment());
			}
			applyButton.setEnabled(true);
			return;
		}
		applyButton.setEnabled(true);
		clearButton.setEnabled(true);
	}
	/**
	 * Matches by display text, not by id; a value not found in the combo leaves the selection
	 * unchanged.
	 */
	private void setComboSelection(final Object object) {
		if (object == null) return;
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (object.toString().equals(combo.getItemAt(i).toString())) {
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	private IdIdNameItem getComboSelection() {
		return ((IdIdNameItem) combo.getSelectedItem());
	}
	SortedComboBoxModel comboModel = new SortedComboBoxModel();

	/**
	 * Runs inside the constructor and blocks on this panel's monitor until receivedEndOfList calls
	 * release; the request goes to the GUI server with this panel as the collector listener.
	 */
	private synchronized void setCombo() {
		combo = new SComboBox(comboModel);
		final ListCollector listCollector = new ListCollector(getContext(), 1982, 3, this);
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getDepartments(listCollector);
		// blocks until release() is called once the department list has arrived
		try {
			this.wait();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	/* Called when the requested department list has been received. */
	public void receivedEndOfList(final telnerex.cte.component.ListCollector listCollector) {
		// On error the message is shown and the waiting constructor is released with an empty list.
		if (listCollector.isErrorReceived()) {
			Utilities.showErrorMessage(listCollector.getErrorText());
			release();
			return;
		}
		// Names are copied into the sorted combo model before the waiting thread is released, so
		// the constructor continues with the full list.
		final Vector v = new Vector(listCollector.getListNames());
		for (int i = 0; i < v.size(); i++)
			this.comboModel.addElement(v.elementAt(i));
		release();
	}
	/**
	 * Checks every combo entry, so when several share the second id the last one's name wins; with
	 * no match, dest keeps its name.
	 */
	private void lookupName(final IdIdNameItem dest) {
		for (int i = 0; i < comboModel.getSize(); i++) {
			final IdIdNameItem nameItem = ((IdIdNameItem) comboModel.getElementAt(i));
			if (nameItem.getSecondId() == dest.getSecondId()) {
				dest.setName(nameItem.toString());
			}
		}
	}
	/**
	 * Wakes every thread waiting on this panel; both blocking steps of the constructor rely on it.
	 */
	public synchronized void release() {
		try {
			this.notifyAll();
		} catch (final Exception e) {
		}
	}
	private Vector associations = null;

	/**
	 * Starts a fresh associations vector, asks for the bill associations with this panel as
	 * observer, and waits until update handles the type 8 message; update fills the vector in
	 * between.
	 */
	private synchronized Vector getSelectedData() {
		associations = new Vector();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getBillAssociations(this);
		try {
			this.wait();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return associations;
	}
	/**
	 * Sends nothing when getRedirectItems is empty; otherwise the whole list goes in one request.
	 */
	public void saveChanges() {
		final Vector v = getRedirectItems();
		if (v.size() > 0)
			CommCellRuntimeContext.instance(getContext()).getGUIServer().setBillAssociations(v,
					new ResponseReceiver(getContext()));
	}

	JSLabel lable = new JSLabel(ControlpanelStringBank.Billing_Department7.getI18n());
	SComboBox combo;
	JButton clearButton = new JButton(StringBank.CLEAR.getI18n());
	JButton applyButton = new JButton(StringBank.APPLY_1.getI18n());
	JButton browseButton = new JButton(StringBank.BROWSE.getI18n());

	/**
	 * Applies a row delta from toggle at the clicked row: a positive delta adds rows just below
	 * it, a negative one removes them. Worked: delta 3 at row 5 inserts rows 6 to 8, and delta -2
	 * at row 5 deletes rows 6 to 7. The selection is cleared because later row indexes have
	 * shifted, and the clicked row is repainted so its expand icon is redrawn.
	 */
	private synchronized void refreshTable(final int refreshTable, final int row) {
		if (refreshTable == 0) return;
		rowCount += refreshTable;
		if (refreshTable > 0) {
			this.tableModel.fireTableRowsInserted(row + 1, row + refreshTable);
		} else {
			this.tableModel.fireTableRowsDeleted(row + 1, row - refreshTable); //subtract of a negative equals addition
		}
		table.getSelectionModel().clearSelection();
		this.tableModel.fireTableRowsUpdated(row, row); //fire the notification again.
	}
	public void dispose() {
		root.dispose();
	}

	/**
	 * Fills a new vector by walking the root node; saveChanges sends this result.
	 */
	public Vector getRedirectItems() {
		final Vector v = new Vector();
		root.getRedirectItems(v);
		return v;
	}

	/**
	 * Type 8 ends the wait in getSelectedData. Type 9 carries records in order: each 6996 record
	 * sets the current application item, and each 1982 record after it becomes a
	 * DepartmentInfoHolder that pairs that item with the department, whose name is first resolved
	 * from the combo. A department that arrives before any application record gets a null item.
	 * Other record types are discarded, and an IOException is logged and stops parsing that
	 * message.
	 */
	public void update(final Observable observable, final Object message) {
		final GUIMessageIterator gui = (GUIMessageIterator) message;
		switch (gui.getType()) {
			case 8:
				release();
				break;
			case 9: {
				try {
					final int num = gui.getNoOfItems();
					Logger.instance().println(new Object[] { "Number of Items = " + num });
					CvEntity currentApp = null;
					while (gui.next()) {
						final int recType = gui.getItemType();
						gui.getItemSize();
						switch (recType) {
							case 1982:
								final IdIdNameItem dept = gui.getIdIdNameItem();
								lookupName(dept);
								final DepartmentInfoHolder departItemHolder = new DepartmentInfoHolder();
								departItemHolder.appIdItem = currentApp;
								departItemHolder.department = dept;
								associations.addElement(departItemHolder);
								continue;
							case 6996:
								currentApp = gui.getAppIdItem();
								continue;
							default:
								gui.discard();
								break;
						}
					}
					break;
				} catch (final IOException e) {
					Logger.instance().println(new Object[] { e });
				}
				break;
			}
		}
	};

	public IContext getContext() {
		return context;
	}
}
