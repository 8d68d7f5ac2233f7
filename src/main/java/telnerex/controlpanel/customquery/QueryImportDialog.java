/*
 * Shows QueryImport rows in a four-column table and runs their import on a background job.
 * Pressing Import resets the rows, swaps the Import button to a Cancel action and disables Close,
 * then a pooled job processes rows in order and asks the event thread to refresh the table after
 * each one. The cancel flag is checked after each row, so the current row always finishes before
 * the loop stops. Afterwards the job reloads the custom query list into the caller's list and, on
 * the event thread, restores the buttons and shows a completion or cancel message.
 */
package telnerex.controlpanel.customquery;

import telnerex.alert.AlertServerObject;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.QueryDetail;
import telnerex.sys.ThreadPoolManager;
import telnerex.table.NTableModel;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class QueryImportDialog extends PropertyDialog2 {

    /**
     * Shared by the table model on the event thread and the import job on a pool thread.
     */
    private Vector<QueryImport> queryImportRows;
    /**
     * Once set by the first import it stays true, switching the status column from readiness text
     * to import results for the rest of the dialog's life.
     */
    private boolean imported;
    private final QueryImportModel queryImportModel;
    private final NTable queryImportTable;
    /**
     * Set by the cancel action on the event thread and read by the import job after each row.
     */
    private boolean cancelImport = false;
    private final JButton importButton = new JButton();
    private final Action importAction;
    private final Action cancelAction;
    /**
     * The caller's list of queries, replaced with a fresh server list after each import run.
     */
    private List<QueryDetail> queryDeatils ;

    public QueryImportDialog(IContext context, Vector<QueryImport> queryImportRows, List<QueryDetail> queryDeatils) {

        super(context);

        this.queryImportRows = queryImportRows;
        this.queryDeatils = queryDeatils;

        queryImportModel = new QueryImportModel();
        queryImportTable = new NTable(queryImportModel);

        // Do some column resizing
        queryImportTable.getActualTable().getColumnModel().getColumn(2).setMaxWidth(50);
        queryImportTable.getActualTable().getColumnModel().getColumn(3).setPreferredWidth(200);

        // Layout dialog main section
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        importAction = new AbstractAction(WorkflowStringBank.Import.getI18n()) {
            public void actionPerformed(ActionEvent evt) {
                processImport();
            }
        };

        cancelAction = new AbstractAction(StringBank.CANCEL.getI18n()) {
            public void actionPerformed(ActionEvent evt) {
                int answer = Utilities.showConfirmMessage(
                		QueryImportDialog.this,
                        WorkflowStringBank.CancelImportMessage.getI18n(),
                        WorkflowStringBank.CancelImport.getI18n(),
                        2,
                        0);

                // Only a yes answer sets the flag; any other answer lets the import go on.
                if(answer == JOptionPane.YES_OPTION)
                    cancelImport = true;
            }
        };

        importButton.setAction(importAction);
        buttonPanel.add(importButton);
        // okButton and helpButton come from the base dialog; okButton is relabelled Close and
        // closes the dialog through okButtonActionPerformed.
        buttonPanel.add(okButton);
        buttonPanel.add(helpButton);

        okButton.setText(WorkflowStringBank.Close.getI18n());

        // The base dialog's content is removed so only the table and the button row remain.
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(queryImportTable);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        setTitle(ControlpanelStringBank.Alert_Rule_Import.getI18n());
        setSize(new Dimension(700, 300));
        setLocationRelativeTo(BaseFrame.getInstance());
    }

    private void processImport(){
        // Rows already IMPORTED keep their status, so a second run skips them and retries the
        // others.
        for(QueryImport qi : queryImportRows)
            qi.resetImport();

        cancelImport = false;
        // While the job runs the same button cancels, and Close is disabled so the dialog stays
        // open until the job ends.
        importButton.setAction(cancelAction);
        okButton.setEnabled(false);
        imported = true;

        ThreadPoolManager.runJobInSharedInstance(new Runnable(){
        	
            public void run() {
            	
                for (QueryImport qi : queryImportRows) {
                	
                    qi.processImport();
                    // The refresh is posted to the event thread because the table model must not
                    // be touched from the pool thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            queryImportModel.refresh();
                        }
                    });
                    if (cancelImport)
                    	break;
                    
                }
                // Runs on the pool thread before the final message, so the caller's list is
                // updated even after a cancel.
                refreshCustomQueryTable();
                // The flag is read once after the loop and copied into a final local for the inner
                // class, so the message matches whether the loop stopped early.
                final boolean canceled = cancelImport;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (canceled) {
                            Utilities.showWarningMessage(QueryImportDialog.this,
                                    WorkflowStringBank.ImportCanceled.getI18n());
                        } else {
                            JOptionPane.showMessageDialog(QueryImportDialog.this,
                            		WorkflowStringBank.ImportComplete.getI18n());
                        }

                        importButton.setAction(importAction);
                        okButton.setEnabled(true);
                    }
                });
            }
        });
    }

    public void okButtonActionPerformed(ActionEvent arg0) {
        super.okButtonActionPerformed(arg0);

    }

    private void refreshCustomQueryTable() {
        AlertServerObject instance = AlertServerObject.getInstance(getContext());
        // The server call runs on the pool thread; only the list swap below is posted to the event
        // thread.
        final List queryListForCustomAlerts = instance.getQueryListForCustomAlerts(getContext(), ListPropertyLevels.ListOnly, false);
        // The list backs the query table of the calling screen, so it changes on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                queryDeatils.clear();
                queryDeatils.addAll(queryListForCustomAlerts);
            }
        });
        instance.setQueryDetails(null);
        
    }

    /**
     * Table view of queryImportRows, one row per file, with columns for name, file name, size and
     * status.
     */
    class QueryImportModel extends NTableModel {

    	public String getColumnName(int columnIndex) {
            switch (columnIndex) {
                case QueryImportModel.NAME_COL:
                    return ControlpanelStringBank.Query_Name.getI18n();

                case QueryImportModel.FILENAME_COL:
                    return WorkflowStringBank.FileName.getI18n();

                case QueryImportModel.SIZE_COL:
                    return WorkflowStringBank.Size.getI18n();

                case QueryImportModel.STATUS_COL:
                    return WorkflowStringBank.Status.getI18n();

                default:
                    return "";
            }
        }

        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case QueryImportModel.NAME_COL:
                    return String.class;

                case QueryImportModel.FILENAME_COL:
                    return String.class;

                case QueryImportModel.SIZE_COL:
                    return Long.class;

                case QueryImportModel.STATUS_COL:
                    return String.class;

                default:
                    return String.class;
            }
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the name cell is editable, and only for rows whose file decoded into a query.
            if(columnIndex == QueryImportModel.NAME_COL)
                return queryImportRows.get(rowIndex).isEditable();

            return false;
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // The edited value goes through String.valueOf and is then trimmed by
            // QueryImport.setName.
            if(columnIndex == QueryImportModel.NAME_COL)
            	queryImportRows.get(rowIndex).setName(String.valueOf(aValue));
        }

        private static final int NAME_COL = 0;
        private static final int FILENAME_COL = 1;
        private static final int SIZE_COL = 2;
        private static final int STATUS_COL = 3;

        public int getColumnCount() {
            return 4;
        }

        public int getRowCount() {
            if(queryImportRows == null)
                return 0;

            return queryImportRows.size();
        }

        public Object getValueAt(int row, int column) {

            switch (column) {
                case QueryImportModel.NAME_COL:
                    return queryImportRows.get(row).getName();

                case QueryImportModel.FILENAME_COL:
                    return queryImportRows.get(row).getFileName();

                case QueryImportModel.SIZE_COL:
                    return queryImportRows.get(row).getSize();

                case QueryImportModel.STATUS_COL:
                    // Before any import the column shows readiness from getStatus; after one it
                    // shows getImportStatus.
                    if (imported)
                        return queryImportRows.get(row).getImportStatus();
                    else
                        return queryImportRows.get(row).getStatus();

                default:
                    return "";
            }
        }
    }
}
