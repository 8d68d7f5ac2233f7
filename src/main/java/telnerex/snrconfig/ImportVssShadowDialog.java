/*
 * Modal dialog that edits an ImportVssShadowData in place: it shows the snapshot name only when
 * opened from browse, offers the candidate hosts in a sorted combo, and lists source volumes
 * beside editable destination mount points in a two-column table backed by the data's entry list.
 * Mount point edits go straight into the shared entries as each cell is committed, while the host
 * and both check box flags are copied back only when OK passes validation. OK first ends any open
 * cell edit, then requires a host and a non-empty mount point for every entry.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This dialog collects information about import snapshot requests.
 */
public class ImportVssShadowDialog extends PropertyDialog2 {

    private ImportVssShadowData importVssShadowData;

    private boolean okClicked = false;
    /**
     * When false, no table cell can be edited and the host combo is disabled; see
     * setAllowMapEditing.
     */
    private boolean allowMapEditing = true;

    public ImportVssShadowDialog(IContext context, JDialog owner, String caption, ImportVssShadowData importVssShadowData) {
	super(context, owner, caption, true);
	this.importVssShadowData = importVssShadowData;
	initDialog();
	setLocationRelativeTo(owner);
    }

    public ImportVssShadowDialog(IContext context, JFrame owner, String caption, ImportVssShadowData importVssShadowData) {
	super(context, owner, caption, true);
	this.importVssShadowData = importVssShadowData;
	initDialog();
	setLocationRelativeTo(owner);
    }


    private JSLabel snapshotLb;
    private JSLabel execHostLb;
    private JSLabel enterLb;
    private JTextField snapshotTf;
    private SComboBox execHostCombo;
    private SortedComboBoxModel execHostModel;
    private NTable srcDestTb;

    private void initDialog() {
	snapshotLb = new JSLabel(SnrconfigStringBank.VSS_Snapshot7.getI18n());
	// Read-only display of the snapshot name; it is only added to the layout in browse mode.
	snapshotTf = new JTextField(importVssShadowData.snapshot, 25);
	snapshotTf.setEditable(false);


	execHostLb = new JSLabel(SnrconfigStringBank.Import_Host7.getI18n());

        // hostsList and srcDestDataList must be non-null before construction, since this line and
        // the table model call into them.
        execHostModel = new SortedComboBoxModel(importVssShadowData.hostsList.toArray());

	execHostCombo = new SComboBox(execHostModel);
	// Runs after the combo exists; with no execution host in the data, the model's own default
	// selection stays.
	showExecutionHostSelected();
	execHostCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");



	enterLb = new JSLabel(SnrconfigStringBank.Enter_destination_mount_points7.getI18n());

	srcDestTableModel = new SrcDestTableModel();
	srcDestTb = new NTable(srcDestTableModel);
	// Auto-resize is off so the two 200-pixel widths from setColumnSizes hold, matching the
	// 400-pixel preferred width set below.
	srcDestTb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	setColumnSizes();

	srcDestTb.setPreferredSize(new Dimension(400, 150));


        clearReadOnlyCb = new JCheckBox(SnrconfigStringBank.Clear_Read_Only_flag.getI18n());
        clearReadOnlyCb.setSelected(importVssShadowData.clearReadOnly);


	JPanel panel = getCenterPanel();
	panel.setLayout(new BorderLayout());

	JPanel p = new JPanel(new GridBagLayout());
	panel.add(p, BorderLayout.NORTH);
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets(12, 15, 6, 10);

        // c keeps the default gridwidth, so each label takes the first cell and the c2 component
        // with REMAINDER fills the rest of that row.
        GridBagConstraints c2 = new GridBagConstraints();
	c2.gridwidth = GridBagConstraints.REMAINDER;
	c2.weightx = 1;
	c2.fill = GridBagConstraints.HORIZONTAL;
        c2.insets = new Insets(12, 10, 6, 20);

	if (importVssShadowData.calledFromBrowse)
	{
	    p.add(snapshotLb, c);
	    p.add(snapshotTf, c2);
	}

	c.insets = new Insets(6, 15, 6, 10);
	c2.insets = new Insets(6, 10, 6, 20);
	p.add(execHostLb, c);
	p.add(execHostCombo, c2);

	// From here c is reused with REMAINDER so the label and the table each take a full row.
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 1;
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets(6, 15, 2, 20);
	p.add(enterLb, c);
	c.fill = GridBagConstraints.BOTH;
	c.insets = new Insets(2, 15, 6, 20);
	p.add(srcDestTb, c);
	c.fill = GridBagConstraints.NONE;
	c.insets = new Insets(6, 15, 6, 20);
        
        // snapShotWritableCh comes from its field initializer, which runs before the constructor
        // body, so it exists here; both boxes start from the data's current flags.
        Utils.addRow(p, null, snapShotWritableCh);
        snapShotWritableCh.setSelected(importVssShadowData.snapShotWritable);
        Utils.addRow(p, null, clearReadOnlyCb);

	createHelpLink();
	pack();
    }


    private void createHelpLink()
    {
        int moduleId = 47;
        String moduleTitle = Utilities.getHelpModuleTitle(moduleId);
        String moduleTopic = Utilities.getHelpModuleExtension(moduleId);
        createHelpBroker(moduleTitle);
	setCurrentID("english-en-us-"+moduleTopic+"-NO_TOCHEADINGS.txt-ImportSnapshotdialog");
    }

    private void setColumnSizes() {
	int[] widths = new int[] { 200, 200 };
	TableColumnModel colModel = srcDestTb.getTable().getColumnModel();
	for (int columnIndex = 0; columnIndex < widths.length; columnIndex++) {
	    TableColumn col = colModel.getColumn(columnIndex);
	    col.setPreferredWidth(widths[columnIndex]);
	}
    }


    /**
     * To be called once from initDialog() method only.
     */
    private void showExecutionHostSelected()
    {
	SNRHost execHost = importVssShadowData.executionHost;
	if ( execHost != null )
	    execHostCombo.setSelectedItem(execHost);
    }




    private class SrcDestTableModel extends AbstractTableModel  {

        /**
         * Titles are read from the string bank when the model is created.
         */
        public final String SOURCE_VOLUME = StringBank.SOURCE_VOLUME_1.getI18n();
        public final String DESTINATION_MOUNT_POINT = StringBank.DESTINATION_MOUNT_POINT_1.getI18n();

	private final String[] columnNames = {
	    SOURCE_VOLUME,
	    DESTINATION_MOUNT_POINT
	};


	private final TableColumnPair[] columns = {
	    new TableColumnPair(columnNames[0], String.class),
	    new TableColumnPair(columnNames[1], String.class)
	};


	public int getColumnCount() {
	    return columns.length;
	}

	public int getRowCount() {
	    // Rows map one-to-one onto the data's entry list, so a row index is used directly as a
	    // list index.
	    return importVssShadowData.srcDestDataList.size();
	}

	public Object getValueAt(int row, int column) {
            ImportVssShadowData.SrcDestData data = (ImportVssShadowData.SrcDestData)importVssShadowData.srcDestDataList.get(row);

	    switch (column) {
	    case 0 : {
		// source volumes
                if (data.srcVolDesc == null) {
                    // The description is computed once and cached in the entry, so later renders,
                    // and copies of the data, reuse it.
                    data.srcVolDesc = data.srcVol.getDisplayText2();
                }
                return data.srcVolDesc;
	    }
	    case 1: {
		// destination mount point
                return data.destMountPoint;
	    }
	    default : return "";
	    }
	}

	public Class getColumnClass(int index) {
	    return columns[index].getType();
	}

	public String getColumnName(int index) {
	    return columns[index].getTitle();
	}

	/**
	 * Only the destination column accepts edits, and only while map editing is allowed.
	 */
	public boolean isCellEditable(int row, int column) {
            if (! allowMapEditing) {
                return false;
            }
            return column == 1;
	}

	public void setValueAt(Object aValue, int row, int column) {

	    if (!(aValue instanceof String)) {
		return;
	    }

            if (column == 1) {
                ImportVssShadowData.SrcDestData data = (ImportVssShadowData.SrcDestData)importVssShadowData.srcDestDataList.get(row);
                String mountPoint = ((String)aValue).trim();
                // Short drive entries get a colon: E becomes E:, while E: and E:\ are kept as
                // typed, and anything of three or more characters, such as a folder path, is
                // stored unchanged.
                if (mountPoint.length() < 3 && !mountPoint.endsWith("\\") && !mountPoint.endsWith(":")) {
                    mountPoint = mountPoint + ":";
                }
                data.destMountPoint = mountPoint;
                // Notifying the table redraws the cell with the normalized value rather than the
                // raw text.
                fireTableCellUpdated(row, column);
            }
        }

        /**
         * Returns true for an empty entry list, since then no entry lacks a mount point.
         */
        public boolean areAllMountPointsEntered() {
            for (ImportVssShadowData.SrcDestData data : (List<ImportVssShadowData.SrcDestData>)importVssShadowData.srcDestDataList)
            {
                if ( data.destMountPoint == null || data.destMountPoint.length() == 0) {
                    return false;
                }
            }
            return true;
        }

    }


    public void okButtonActionPerformed(ActionEvent e) {

        // Committing an open editor pushes its pending text through setValueAt, so the last typed
        // mount point is part of the checks below.
        TableCellEditor cellEditor = srcDestTb.getTable().getCellEditor();
        if (cellEditor != null) {
            cellEditor.stopCellEditing();
        }

	// On a failed check the dialog stays open, focus moves to the offending field, and nothing is
	// written back to the data.
	if ( execHostCombo.getSelectedItem() == null ) {
	    Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_the_execution_host6.getI18n());
	    execHostCombo.requestFocus();
	    return;
	}

        if (!srcDestTableModel.areAllMountPointsEntered()) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_enter_all_the_destination_mount_points6.getI18n());
	    srcDestTb.requestFocus();
            return;
        }

	// These fields are written only after both checks pass; mount points were already stored as
	// cells were edited.
	importVssShadowData.executionHost = (SNRHost)execHostCombo.getSelectedItem();
        importVssShadowData.clearReadOnly = clearReadOnlyCb.isSelected();
        importVssShadowData.snapShotWritable = snapShotWritableCh.isSelected();
	okClicked = true;
	super.okButtonActionPerformed(e);
    }

    /**
     * Must be called after construction, since it uses the combo that initDialog creates.
     */
    public void setAllowMapEditing(boolean val)
    {
        allowMapEditing = val;

        execHostCombo.setEnabled(val);
    }

    public boolean isOkClicked() { return okClicked; }

    private JCheckBox snapShotWritableCh = new JCheckBox(SnrconfigStringBank.Make_Snapshot_Writable.getI18n());

    private SrcDestTableModel srcDestTableModel;

    private JCheckBox clearReadOnlyCb;
}
