/*
 * Lets the user review and edit snapshot parameters for a list of subclient volume items under one
 * replication policy. Before building the UI, the constructor asks clientVolumes to populate
 * parameters for the items. Each row shows an item and either its parameters or a marker text when
 * they are virgin. OK is disabled while any row shows the marker. Edit opens
 * AddReplicationContentDialog for the selected row, then redraws the table and re-checks the
 * buttons. getNewVolumes returns the item vector only after OK.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class ReplicationAppVolumesEditor extends PropertyDialog2 implements TableModel,
		ListSelectionListener
{
	int replicationPolicyId = 0;
	private ReplicationClientVolumes clientVolumes;
	private Vector volumeItems;
	JButton editButton = new JButton(StringBank.EDIT.getI18n());


	Vector retVolumes = null;

	NTable table;

	public ReplicationAppVolumesEditor
	(
		String title,
		ReplicationClientVolumes volumes,
		Vector volumeItems,
		int replicationPolicyId
	)
	{
		super(volumes.getContext(), BaseFrame.instance(), title, true);
		
		this.clientVolumes = volumes;
		this.volumeItems = volumeItems;
		this.replicationPolicyId = replicationPolicyId;
		// populate must come first, because init calls checkList, which reads each row's
		// parameters.
		populate();
		init();
	}

	private void populate()
	{
		// populate the modification needed flag here.
		clientVolumes.populateParams(volumeItems,replicationPolicyId);
	}

	private void init()
	{
		JPanel pnl = getCenterPanel();
		pnl.setLayout(new BorderLayout());

		JPanel upper = new JPanel(new GridBagLayout());
		pnl.add(upper, BorderLayout.NORTH);

		table = new NTable(this);
		// sizes holds two widths to match getColumnCount; a third column would index past the
		// array.
		setColumnSizes();

		// Single selection keeps Edit tied to exactly one row.
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(this);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		JScrollPane sp = new JScrollPane(table);
		sp.setPreferredSize(new Dimension(400, 150));

		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(12, 15, 6, 20);

		upper.add(sp, c);

		// Replaces the dialog's default buttons with Edit, OK and Cancel in that order.
		m_buttonPanel.removeAll();
		m_buttonPanel.add(editButton);
		m_buttonPanel.add(okButton);
		m_buttonPanel.add(cancelButton);

		// Sets the starting button states before the first selection event.
		checkList();

		editButton.addActionListener(this);

		pack();
		this.setLocationRelativeTo(BaseFrame.instance());

	}

	private void setColumnSizes()
	{
		int sizes[] = {135, 340};

		TableColumnModel mdl = table.getTable().getColumnModel();
		final int num = mdl.getColumnCount();

		for( int i = 0; i < num; i++ )
		{
			mdl.getColumn(i).setPreferredWidth(sizes[i]);
		}
	}

	/**
	 * @see javax.swing.event.ListSelectionListener#valueChanged(ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		checkList();
	}

	private void checkList()
	{
		// A negative row means nothing is selected.
		if( ( volumeItems.size() == 0 ) || ( table.getUnsortedSelectedRow() < 0 ) )
		{
			editButton.setEnabled(false);
		}
		else
		{
			editButton.setEnabled(true);
		}

		// Row i's parameter cell equals the marker exactly when getParamsAt found virgin
		// parameters, so one such row keeps OK disabled.
		for( int i=0; i< volumeItems.size(); ++i )
		{
			if( getValueAt(i,1).equals(MODIFICATION_NEEDED) )
			{
				this.okButton.setEnabled(false);
				return;
			}
		}

		this.okButton.setEnabled(true);
	}

	/**
	 * @see javax.swing.table.TableModel#addTableModelListener(TableModelListener)
	 */
	public void addTableModelListener(TableModelListener listener)
	{
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int columnIndex)
	{
		return Object.class;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return 2;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int columnIndex)
	{
		if( columnIndex == 0 )
		{
			return SnrconfigStringBank.Volume11Applications13.getI18n();
		}
		else if( columnIndex == 1 )
		{
			return SnrconfigStringBank.Volume_Parameters.getI18n();
		}
		return null;
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return volumeItems.size();
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		switch( columnIndex )
		{
			case 0: // volume + apps
				// The item itself; the table shows its toString.
				return volumeItems.elementAt(rowIndex);

			case 1: // volume parameters
				return getParamsAt(rowIndex);
		}
		return null;
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	/**
	 * @see javax.swing.table.TableModel#removeTableModelListener(TableModelListener)
	 */
	public void removeTableModelListener(TableModelListener listener)
	{
	}

	/**
	 * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
	}

	private Object getParamsAt(int rowIndex)
	{
		ReplicationSubClientVolumeItem item = (ReplicationSubClientVolumeItem) volumeItems.elementAt(rowIndex);
		VolumeSnapParams params = clientVolumes.getParams(item.volume, this.replicationPolicyId, false);

		// Virgin parameters are replaced by the shared marker string, which checkList compares
		// against.
		if ( params.isVirgin() )
			return MODIFICATION_NEEDED;
		else
			return params;
	}

	// flag that marks virgin items
	private final static String
	    MODIFICATION_NEEDED = SnrconfigStringBank.MODIFICATION_NEEDED.getI18n();

	/**
	 * retVolumes stays null unless OK was pressed, so the result reflects the user's choice only
	 * if setVisible returns after the dialog closes.
	 */
	public Vector getNewVolumes()
	{
		this.setVisible(true);

		return retVolumes;
	}

	public void setFirstFocus()
	{
		editButton.requestFocus();
	}

	/**
	 * @see telnerex.dialog.PropertyDialog2#okButtonActionPerformed(ActionEvent)
	 */
	public void okButtonActionPerformed(ActionEvent e)
	{
		// Returns the same vector that was passed in, not a copy.
		retVolumes = this.volumeItems;
		super.okButtonActionPerformed(e);
	}

	/**
	 * @see telnerex.dialog.PropertyDialog2#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == editButton )
		{
			// Uses the same row lookup as checkList.
			int selectedRow = table.getUnsortedSelectedRow();
			if( selectedRow < 0 )
			{
				return;
			}

		    String title = SnrconfigStringBank.Editing_Volume_Parameters.getI18n();
			ReplicationSubClientVolumeItem item = (ReplicationSubClientVolumeItem) volumeItems.elementAt(selectedRow);

			// The dialog edits parameters for this item. Redrawing and re-checking afterwards lets
			// OK become enabled once no row is virgin.
			AddReplicationContentDialog dlg = new AddReplicationContentDialog(title, clientVolumes, item,replicationPolicyId);
			dlg.setVisible(true);
			table.tableChanged(new TableModelEvent(this));
			checkList();

		}
		else
		{
			// OK and Cancel are handled by the base dialog.
			super.actionPerformed(e);
		}

		// Runs for every action, so the edit path redraws twice.
		table.tableChanged(new TableModelEvent(this));
	}
}
