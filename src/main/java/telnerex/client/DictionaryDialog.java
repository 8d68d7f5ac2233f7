/*
 * Shows a read-only table of the advanced-setting entries returned by AdvancedSettings and lets
 * the user pick one row whose details go back to the calling panel. The constructor builds
 * everything in init, then packs and shows the dialog. When filterLogKey is set, entries whose key
 * ends with a LogSettingsPanel.LOG_POSTFIX value are removed before the model is built. A single
 * click enables OK only when exactly one row is selected, and a double click presses OK. OK looks
 * up the selected row's AdvanceKeyInfo by name and category through AdvancedSettings and passes it
 * to the panel before closing; each cell renderer does the same lookup to build an HTML tooltip.
 */
package telnerex.client;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.AdvanceKeyInfo;
import telnerex.sys.RuntimeContext;
import telnerex.table.NTableModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Keeps the table, its model and column model in fields so the renderer, the click handler, the OK
 * path and dispose all share them.
 */
class DictionaryDialog extends PDialog implements ActionListener {
    IContext context;
    private NTable table;
    private NTableModel model;

    private TableColumnModel colModel;

    /**
     * Receives the chosen bean in getTableInfo, where it is cast to RegistryKeyDisplayPanel, so it
     * must be that type or null.
     */
    private BindingPanel panel = null;
    private boolean isXMLPanel = false;
    /**
     * When true, init drops every row whose key ends with any LogSettingsPanel.LOG_POSTFIX entry.
     */
    boolean filterLogKey = false;

    /**
     * Constructor. Builds and shows the dialog.
     */
    public DictionaryDialog(IContext context,
                            BindingPanel panel,
                            boolean isXMLPabel,
                            boolean filterLogKey) {
        super(context);
        this.context = context;
        this.panel = panel;
        isXMLPanel = true;
        this.filterLogKey = filterLogKey;
        // init must run before pack so the packed size accounts for the table.
        init();
        this.pack();
        this.setVisible(true);
        setLocationRelativeTo(panel);
    }

    /**
     * Init this dialog.
     */
    private void init() {
        setTitle(ClientgroupStringBank.LOOKUP_ADVANCED_SETTINGS
                .getI18n());
        setIconImage(RuntimeContext.instance().getCommCellImage());

        // The order of these nine names fixes the model column indexes; the columnDisplay flags
        // below line up with them by position.
        Vector columnNames = new Vector();
        columnNames.addElement(ClientgroupStringBank.name.getI18n());
        columnNames.addElement(ClientgroupStringBank.category.getI18n());
        columnNames.addElement(ClientgroupStringBank.type.getI18n());
        columnNames.addElement(ClientgroupStringBank.defaultValue.getI18n());
        columnNames.addElement(ClientgroupStringBank.description.getI18n());
        columnNames.addElement(ClientgroupStringBank.allowedValues.getI18n());
        columnNames.addElement(ClientgroupStringBank.packages.getI18n());
        columnNames.addElement(ClientgroupStringBank.validUntilRelease.getI18n());
        columnNames.addElement(ClientgroupStringBank.scope.getI18n());

        // Each element is a row Vector with the key at index 0; this same vector is filtered in
        // place below and then given to the model.
        Vector dataVector = AdvancedSettings
                .getInstance(context).getALL();

        Iterator itr = dataVector.iterator();
        while(itr.hasNext()) {
            Vector vectEntry = (Vector)itr.next();
            // A row with no values has no key to test, so it is left in place.
            if(vectEntry.size() == 0) {
                continue;
            }
            String key = vectEntry.get(0).toString();

            // Because filterLogKey is part of the loop condition, the body never runs when
            // filtering is off.
            for(int index = 0;
                    filterLogKey && index < LogSettingsPanel.LOG_POSTFIX.length;
                    index++) {
                if(!key.endsWith(LogSettingsPanel.LOG_POSTFIX[index])) {
                    continue;
                }
                // Removing through the iterator keeps the outer loop valid, and the break stops a
                // second remove on the same row, which would throw IllegalStateException.
                itr.remove();
                break;
            }
        }

        // Some columns in the list are not displayed by default.
        boolean columnDisplay [] =
            { true,  true,  true,  true,  true,
              false, false, false, false };

        // Overridden so every cell is read-only.
        model = new NTableModel(columnNames, dataVector) {
            public boolean isCellEditable(int row, int cellCol) {
                return false;
            }
        };

        table = new NTable(model);
        // A contiguous range of several rows can be selected, which is why the click handler
        // re-checks the count before enabling OK.
        table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        table.setBorder(BorderFactory.createLoweredBevelBorder());
        JTable jTable = table.getTable();

        // Select row only.
        jTable.setCellSelectionEnabled(false);
        jTable.setRowSelectionAllowed(true);

        // Widths are chosen by matching header text, so they apply to the columns created from
        // columnNames above.
        setTableColSizes();
        table.setColumnsVisibility(columnDisplay);

        jTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Example: a drag that selects three rows ends with a click count of 1 and a
                // selected count of 3, so OK is disabled.
                if(evt.getClickCount() == 1) {
                    if(table.getTable().getSelectedRowCount() == 1) {
                        okButton.setEnabled(Boolean.TRUE);
                    } else {
                        okButton.setEnabled(Boolean.FALSE);
                    }
                }

                // A double click also delivers a first event with count 1, so the OK state is
                // updated before doClick runs okButtonActionPerformed.
                if(evt.getClickCount() == 2) {
                    okButton.doClick();
                }
            }
        });

        //table's tips
        colModel = jTable.getColumnModel();
        // One renderer per column; each sets a tooltip describing the whole row, so the tip is the
        // same whichever cell is hovered.
        for(int i = 0 ; i < colModel.getColumnCount() ; i++){
            class RowRenderer extends DefaultTableCellRenderer{
                public Component getTableCellRendererComponent(JTable lpTable,
                        Object lpVal,
                        boolean lpSel,
                        boolean lpFoc,
                        int lpRow,
                        int lpCol) {
                    super.getTableCellRendererComponent(lpTable, lpVal, lpSel, lpFoc, lpRow, lpCol);
                    int keyIndx = -1;
                    int cateIndx = -1;
                    try {
                        // Indexes are looked up by header text on each render; getColumnIndex
                        // throws IllegalArgumentException when no header matches, leaving -1 and
                        // skipping the tooltip.
                        keyIndx = colModel.getColumnIndex(ClientgroupStringBank.name.getI18n());
                        cateIndx = colModel.getColumnIndex(ClientgroupStringBank.category.getI18n());
                    }
                    catch(IllegalArgumentException e) {
                        Logger.instance().println("Unable to get Column Index for keyname or Category in Dictionary dialog");
                    }
                    if (keyIndx >= 0 && cateIndx >= 0)
                    {
                        // lpTable.getValueAt takes view indexes, which matches the view indexes
                        // returned by colModel.getColumnIndex.
                        AdvanceKeyInfo keyInfo= AdvancedSettings.getInstance(context).getBean(lpTable.getValueAt(lpRow, keyIndx).toString(), lpTable.getValueAt(lpRow,cateIndx).toString()).getBean();

                        if(keyInfo != null){
                            // Escaping < and > keeps key and description text literal inside the
                            // HTML tooltip; the description goes through getGoodText with 120 and
                            // newlines become BR tags.
                            setToolTipText("<html><B><CENTER>"+keyInfo.getKeyName().replaceAll("<", "&lt;").replaceAll(">", "&gt;")+ "</CENTER></B>"+"<HR>"+
                                                    AdvancedSettings.getInstance(context).getGoodText(keyInfo.getKeyDescription(), 120).replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\n","<BR>").trim());
                        }
                        else{
                            setToolTipText("");
                        }
                    }
                    return this;
                }
            }
            colModel.getColumn(i).setCellRenderer(new RowRenderer());
        }

        // The sort only happens when a Category column is found; it sorts ascending on view column
        // 1, which is Category given the column order above.
        int cateIndx = -1;
        try {
            cateIndx = colModel.getColumnIndex(ClientgroupStringBank.category.getI18n());
        }
        catch(IllegalArgumentException e) {
            Logger.instance().println("Unable to get Column Index for Category in Dictionary dialog");
        }
        if (cateIndx >= 0) {
            table.sortByColumn(1, true);
        }
        table.getSearchBar();
        // Starts with the first row selected.
        table.setSelectedRow(0);
        add(table);
    }

    /**
     * Set the column sizes.
     */
    private void setTableColSizes() {
        // Columns are matched by their localized header; type is capped at 60 pixels, default
        // value at 80, and any unmatched header gets a preferred width of 80.
        TableColumnModel tableColumnModel =
                table.getTable().getColumnModel();
        TableColumn tableColumn = null;

        for (int count = 0; count < tableColumnModel.getColumnCount(); count++) {
            tableColumn = tableColumnModel.getColumn(count);
            String value = tableColumn.getHeaderValue().toString();
            if(value.equals(ClientgroupStringBank.name.getI18n())) {
                tableColumn.setPreferredWidth(70);
            } else if(value.equals(ClientgroupStringBank.category.getI18n())) {
                tableColumn.setPreferredWidth(40);
            } else if(value.equals(ClientgroupStringBank.type.getI18n())) {
                tableColumn.setPreferredWidth(60);
                tableColumn.setMaxWidth(60);
            } else if(value.equals(ClientgroupStringBank.defaultValue.getI18n())) {
                tableColumn.setPreferredWidth(50);
                tableColumn.setMaxWidth(80);
            } else if(value.equals(ClientgroupStringBank.description.getI18n())) {
                tableColumn.setPreferredWidth(120);
            } else {
                tableColumn.setPreferredWidth(80);
            }
        }
    }

    /**
     * Get the selected row from the table. Look up the AdvanceKeyInfo
     * bean and pass it to the panel.
     */
    private void getTableInfo(boolean isXMLPanel) {
        // Reads from the model, so both the row and the columns must be model indexes rather than
        // view indexes.
        TableModel tableModel = table.getModel();

        int keyIndx = -1;
        int cateIndx = -1;
        // Converts the sorted view selection back to a model row; -1 means nothing is selected and
        // the method does nothing.
        int selRow = table.getUnsortedSelectedRow();
        if (selRow != -1) {
            try {
                // getModelIndex turns the view position of each column into its model index, so
                // reordering or hiding columns in the view does not change which values are read.
                keyIndx = colModel.getColumn(colModel.getColumnIndex(ClientgroupStringBank.name.getI18n())).getModelIndex();
                cateIndx = colModel.getColumn(colModel.getColumnIndex(ClientgroupStringBank.category.getI18n())).getModelIndex();
            }
            catch(IllegalArgumentException e) {
                Logger.instance().println("Unable to get Column Index for keyname or Category in Dictionary dialog");
            }
            if (keyIndx >= 0 && cateIndx >= 0) {
			    // The setting is identified by the pair of key name and category, not by the name
			    // alone.
			    AdvanceKeyInfo keyInfo = AdvancedSettings.getInstance(context).getBean(tableModel.getValueAt(selRow, keyIndx).toString(), tableModel.getValueAt(selRow,cateIndx).toString()).getBean();
			    if (keyInfo != null && panel != null)
				    ((AdvancedSettingsFactory.RegisrtyKeySettingsPanel.RegistryKeyDisplayPanel) panel).setValues(keyInfo, true);
            }
        }
    }

    /**
     * Method overriden to assign selected table row information
     * to the caller.
     */
    public void okButtonActionPerformed(ActionEvent event) {
        // Get the table selected row information.
        getTableInfo(isXMLPanel);

        // Close the dialog.
        super.okButtonActionPerformed(event);


    }

    /**
     * Method overriden to close the dialog.
     */
    public void cancelButtonActionPerformed(ActionEvent event) {
        // Close the dialog.
        super.cancelButtonActionPerformed(event);
    }

    /**
     * Cleanups
     */
    public void dispose() {
        // References are cleared only after the superclass has disposed the window, so the dialog
        // no longer holds the table, model or calling panel; getTableInfo cannot run after this.
        super.dispose();
        colModel = null;
        model = null;
        table = null;
        panel = null;
    }
}
