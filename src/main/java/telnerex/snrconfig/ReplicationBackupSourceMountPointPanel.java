/*
 * Lets the user attach a mount point to each source volume of a replication subclient, and acts as
 * its own two-column table model. Column 0 comes from data.contents and column 1 from the parallel
 * destination vector. Selecting a row copies its mount point into volumeField. Apply normalizes
 * the text and writes it to that row, and Disassociate blanks the row. Edits stay in destination
 * until updateTask hands them, with the toggle state, to the task item.
 */
package telnerex.snrconfig;

import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.table.NTable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Panel that maps each source volume of a replication subclient to a mount point.
 */
public class ReplicationBackupSourceMountPointPanel extends TogglePanel
		implements
		ListSelectionListener,
		TableModel,
		ActionListener
{

    /**
     * Its contents vector supplies column 0, and its size fixes how many entries destination gets
     * in init.
     */
    ReplicationSubClientData					data;
    ReplicationBackupTaskItem					taskItem;
    NTable										sourcePathTable;
	FSTextField 				volumeField;
	JSLabel										volumeLabel = new JSLabel(SnrconfigStringBank.Mount_Point7.getI18n());
	JButton										applyBt = new JButton(
												StringBank.APPLY_1.getI18n());
	/**
	 * Indexed in step with data.contents; an empty string marks a volume with no mount point.
	 */
	Vector<String>								destination;
	private JButton disassociateBt = new JButton(SnrconfigStringBank.Disassociate.getI18n());

    /**
     * Enabling also clears the selection and reruns checkList, so the field, label and Apply fall
     * back to disabled until a row is picked.
     */
    public void setEnabled(boolean flag) {
    	sourcePathTable.setEnabled(flag);
    	sourcePathTable.getTable().setRowSelectionAllowed(flag);
    	volumeField.setEnabled(flag);
    	volumeLabel.setEnabled(flag);
    	applyBt.setEnabled(flag);
    	super.setEnabled(flag);
    	if (flag){
    		sourcePathTable.getTable().clearSelection();
    		checkList();
    	}
    }

    public ReplicationBackupSourceMountPointPanel(ReplicationSubClientData item, ReplicationBackupTaskItem taskItem, JCheckBox jc) {
		super(jc);
        this.data = item;
        this.taskItem = taskItem;
        init();
    }
    
    /**
     * Listener registration is ignored, so the panel refreshes its NTable itself by calling
     * tableChanged after every change to destination.
     */
    public void addTableModelListener(TableModelListener l) {
    }
	public void removeTableModelListener(TableModelListener l) {
	}
	public Class<?> getColumnClass(int columnIndex) {
		return Object.class;
	}
	public int getColumnCount() {
		return 2;
	}
	public String getColumnName(int columnIndex) {
		if (columnIndex == 0){
			return StringBank.SOURCE_VOLUME_1.getI18n();
		}else{
			return StringBank.MOUNT_POINT.getI18n();
		}
	}
	/**
	 * init gives destination exactly one entry per element of data.contents, so any row index here
	 * is valid in both vectors used by getValueAt.
	 */
	public int getRowCount() {
		return destination.size();
	}
	public Object getValueAt(int rowIndex, int columnIndex) {
		switch(columnIndex) {
		case 0:
			return data.contents.elementAt(rowIndex);
		case 1:
			return destination.elementAt(rowIndex);
		default:
			return null;
		}
	}

	/**
	 * Cells are read-only and setValueAt does nothing; every edit goes through volumeField and
	 * apply instead.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	private void init() {
		// Must be filled before the NTable is built, because the table asks this model for
		// getRowCount.
		destination = new Vector<String>();
		// App type id 47 gets the backslash-separated field, and apply also upper-cases paths for
		// this same id.
		if (data.getAppType().getId() == 47) {
			volumeField = new FSTextField("\\", 1);
		} else {
			volumeField = FSTextField.getTextField(19);
		}
		volumeField.setErrorString(SnrconfigStringBank.Invalid_Mount_Point6.getI18n());
   		for (int i = 0; i < data.contents.size(); i++) {
   			// Saved pairs are used only when there are at least as many as volumes. With 3 volumes
   			// and 2 saved pairs, all three rows start as "" rather than a partial mix.
   			if (taskItem.sourceDestinationPairs == null || taskItem.sourceDestinationPairs.size()<data.contents.size()) {
   	   			destination.addElement("");   				
   			}else {
   	   			destination.addElement(taskItem.sourceDestinationPairs.elementAt(i).toString());
   			}
   		}
   		
   		Dimension d = new Dimension(180, 23);
		volumeField.setMinimumSize(d);
		volumeField.setPreferredSize(d);
		volumeLabel.setLabelFor(volumeField);
		volumeLabel.setDisplayedMnemonic('M');
       	setLayout(new GridBagLayout());
       	// The panel itself is passed as the model, so the table reads rows from destination and
       	// data.contents.
       	sourcePathTable = new NTable(this);
		sourcePathTable.setPreferredSize(new Dimension(400, 120));
		JTable table = sourcePathTable.getTable();
		// Selection changes on the inner JTable reach valueChanged, which syncs volumeField and
		// the editing controls.
		table.getSelectionModel().addListSelectionListener(this);
		table.getColumnModel().getColumn(1).setPreferredWidth(200);
		GridBagConstraints g = new GridBagConstraints();
		Dimension d1 = new Dimension(88, 24);
	    applyBt.addActionListener(this);
	    applyBt.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
	    applyBt.setMinimumSize(Utilities.STANDARD_BUTTON_DIMENSION);	    
	    applyBt.setMnemonic('L');
       	add(sourcePathTable,
    			Utilities.getConstraints(g, GridBagConstraints.RELATIVE,
    					GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
    					GridBagConstraints.EAST, GridBagConstraints.BOTH,
    					new Insets(5, 10, 5, 10)));
		JPanel p = new JPanel(new GridBagLayout());
    	p.add(volumeLabel,
				Utilities.getConstraints(g, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 10, 5, 5)));
    	p.add(volumeField,
				Utilities.getConstraints(g, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 5)));
    	p.add(applyBt,
				Utilities.getConstraints(g, GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 5, 10)));
		add(disassociateBt,
    			Utilities.getConstraints(g, 
    					GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
    					GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
    					GridBagConstraints.EAST, GridBagConstraints.NONE,
    					new Insets(5, 10, 5, 10)));
    	add(p,
    			Utilities.getConstraints(g, GridBagConstraints.RELATIVE,
    					GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
    					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
    					new Insets(5, 10, 5, 10)));
    	// Initial refresh, followed by clearing the selection so checkList leaves the editor
    	// controls disabled.
    	sourcePathTable.tableChanged(new TableModelEvent(this));
   		sourcePathTable.getTable().clearSelection();
   		checkList();
   		
   		// Restores the select-mount-point toggle from the task item.
   		getToggleButton().setSelected(taskItem.isSelectMountPointSelected);
	   	// Enables Disassociate only when the selected row already has a mount point. Adjusting
	   	// events and an empty selection leave the button as it was.
	   	sourcePathTable.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				int row=sourcePathTable.getUnsortedSelectedRow();
				if ( row < 0) {
					return;
				}
				String destStr = destination.elementAt(row);
				if (destStr.equals("")) {
					disassociateBt.setEnabled(false);
				}
				else {
					disassociateBt.setEnabled(true);
				}
			}
	   	});
	   	disassociateBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row=sourcePathTable.getUnsortedSelectedRow();
				if ( row < 0) {
					return;
				}
				String destStr = destination.elementAt(row);
				// Blanking the entry unassociates the volume. Clearing the selection afterwards
				// empties volumeField through valueChanged and disables the editor controls.
				destination.set(row, "");
				sourcePathTable.tableChanged(new TableModelEvent(ReplicationBackupSourceMountPointPanel.this));
		   		sourcePathTable.getTable().clearSelection();
			}
	   	});
	   	// Pressing Enter in the field goes through applyBt, so actionPerformed runs both apply and
	   	// checkList.
	   	volumeField.addActionListener (new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				applyBt.doClick();
			}
		});
    }
 
    /**
     * The only point where this panel's edits leave it; until then the task item keeps its earlier
     * mount points.
     */
    public void updateTask() {
    	taskItem.setMountPoints(destination, data.contents, getToggleButton().isSelected());
    }
   
    
	public void checkList() {
		// Editing needs both a selected row and an enabled table.
		boolean flag =(sourcePathTable.getTable().getSelectedRowCount()>0 && sourcePathTable.isEnabled() );
		volumeField.setEnabled(flag);
		volumeLabel.setEnabled(flag);
		applyBt.setEnabled(flag);
	}

	public void valueChanged(ListSelectionEvent e) {
		checkList();
		// With no selection the field is emptied; otherwise it shows the row's current mount
		// point, which may be "".
		int row = sourcePathTable.getUnsortedSelectedRow();
		if (row ==-1) {
			volumeField.setText("");
		}else {
			volumeField.setText(getValueAt(row,1).toString());			
		}
	}

    public void apply() {
		// A blank entry is rejected with a dialog and focus goes back to the field, so later steps
		// never see an empty path.
		String targetPath = volumeField.getText().trim();
		if (targetPath.length() == 0) {
			JOptionPane.showMessageDialog(this, SnrconfigStringBank.Please_specify_a_valid_mount_point.getI18n(),
					StringBank.INPUT_ERROR_1.getI18n(), JOptionPane.ERROR_MESSAGE);
			volumeField.requestFocus();
			return;
		}
		if (targetPath.length() != 0) {
			StringPath path = volumeField.getPath();
			// A null parsed path ends apply silently, with no change and no dialog shown here.
			if (path == null) {
				return;
			}
			targetPath = path.getPath();
			// drop the trailing backslash of a bare drive such as "C:\"
			if (targetPath.endsWith(":\\")) {
				// For example "D:\" becomes "D:", while "D:\mnt" is left unchanged.
				targetPath = targetPath.substring(0, targetPath.length() - 1);
			}
			if (data.getAppType().getId() == 47) {
				targetPath = targetPath.toUpperCase();
			}
		}
		int row = sourcePathTable.getUnsortedSelectedRow();
		// The duplicate check covers every row, the selected one included, so applying a row's own
		// current value again also shows the error.
		if (destination.indexOf(targetPath) < 0) {
   			destination.set(row, targetPath);
   			sourcePathTable.tableChanged(new TableModelEvent(ReplicationBackupSourceMountPointPanel.this));
   			sourcePathTable.getTable().clearSelection();
   		} else {
			Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_ReplicationBackupSourceMountPointPanel_key7.getI18n()); 
		}
    }
    
	/**
	 * applyBt is the only component this listener is added to; checkList runs afterwards because a
	 * successful apply clears the selection.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == applyBt) {
			apply();
			checkList();
		}

	}
}
