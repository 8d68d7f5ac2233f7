/*
 * Shows the network throttle rules in a table with add, modify and delete buttons stacked to its
 * right. Rules come in through setThrottleResponse, are edited in a
 * NetworkThrottleTimeSpecificationDialog, and are read back through getThrottleData. The three
 * buttons, a double click and row selection all go through this panel as their listener. Modify
 * and delete start disabled, are set again by valueChanged, and are disabled after every edit,
 * delete or reload. The panel's own vector is passed to the rule table model.
 */
package telnerex.client;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.App.NetworkThrottle;
import telnerex.msgs.App.ThrottleScheduleOption;
import telnerex.table.NTableModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * NetworkThrottleSchedulePanel Widget that holds the table of Network Throttling Rules.
 * The table is editable, with add, modify and delete buttons located on the right side of the panel.
 */
public class NetworkThrottleSchedulePanel extends JPanel implements ActionListener,ListSelectionListener, MouseListener {
    /**
     * Context handed to each new rule and to the rule dialog.
     */
    IContext iContext;
    NTable throttleWindowTable;
    NTableModel throttleWindowTableModel;
    JButton addButton = new JButton(StringBank.ADD.getI18n());
    JButton modifyButton = new JButton(StringBank.MODIFY_DOT_1.getI18n());
    JButton deleteButton = new JButton(StringBank.DELETE.getI18n());
    
    Vector<String> columnNames = new Vector<String>();
    
    //Throttle Table Data
    Vector<NetworkThrottleWindowRuleData> tableData = new Vector<NetworkThrottleWindowRuleData>();;

    JPanel buttonPanel = null;

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    
    /**
     * Owner window for the rule dialogs opened by add and edit.
     */
    JDialog parentDialog = null; 
    
    /* Constructor, intitializes each of the panels held by this panel */
    public NetworkThrottleSchedulePanel(IContext iContext, JDialog parentDialog) {
        this.iContext = iContext;
        this.parentDialog = parentDialog;
        // Order matters: initContentPanel adds the table and button panel, so both must already be
        // built.
        initTablePanel();
        initRightButtonPanel();
        initContentPanel();
    }

    /* Initializes the table panel */
    public void initTablePanel() {
        /* Initialize Header */
        columnNames.addElement(ClientStringBank.Throttling_Days.getI18n());
        columnNames.addElement(ClientStringBank.Throttling_Time.getI18n());
        columnNames.addElement(ClientStringBank.Throttling_Send_Rate.getI18n());
        columnNames.addElement(ClientStringBank.Throttling_Recv_Rate.getI18n());
        
        // The columns are days, time, send rate and receive rate, matching the column indexes the
        // model reads in getValueAt.
        throttleWindowTableModel = new NetworkThrottleRuleTableModel(columnNames,tableData);
        throttleWindowTable = new NTable(throttleWindowTableModel);
        throttleWindowTable.getTable().addMouseListener(this);
//      Force column width
        throttleWindowTable.setColumnWidth(ClientStringBank.Throttling_Days.getI18n(), 120);
        throttleWindowTable.setColumnWidth(ClientStringBank.Throttling_Time.getI18n(), 120);
        throttleWindowTable.setColumnWidth(ClientStringBank.Throttling_Send_Rate.getI18n(), 100);
        
        throttleWindowTable.setColumnWidth(ClientStringBank.Throttling_Recv_Rate.getI18n(), 100);
        
        throttleWindowTable.getTable().setPreferredScrollableViewportSize(new Dimension(450,150));
        throttleWindowTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        throttleWindowTable.getTable().getSelectionModel().addListSelectionListener(this);
        throttleWindowTable.clearSelection();
        throttleWindowTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The viewport shows the loading text until setThrottleResponse swaps in the rules or a
        // no-rules message.
        throttleWindowTable.getCVJViewPort().setDisplayParams(true,CteStringBank.LOADING_DOTS.getI18n());
    }
    
    /**
     * Public hooks for the owning dialog to reset selection and button state from outside.
     */
    public void clearTableSel(){
    	throttleWindowTable.clearSelection();
    }
    public void setEnabledModify(boolean b){
    	modifyButton.setEnabled(b);
    }
    public void setEnabledDelete(boolean b){
    	deleteButton.setEnabled(b);
    }

    /* Initializes the right button panel, setting the layout and adding listeners */
    public void initRightButtonPanel() {

        Insets buttonInsets = new Insets(5,0,5,0);
        addButton.addActionListener(this);
        modifyButton.addActionListener(this);
        deleteButton.addActionListener(this);
        // Both buttons need a selected row, so they stay off until valueChanged enables them.
        modifyButton.setEnabled(false);
        deleteButton.setEnabled(false);

        buttonPanel = new JPanel();        
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(addButton,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,0,1, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,buttonInsets));
        
        buttonPanel.add(modifyButton,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,0,1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,buttonInsets));
        
        buttonPanel.add(deleteButton,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,0,1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,buttonInsets));
    }

    /* Initializes the main content panel, setting the layout and adding sub elements */
    private void initContentPanel() {

        Insets insets = new Insets(0,0,0,0);

        setBorder(new EmptyBorder(10, 10, 10, 10));
        setLayout(new GridBagLayout());     

        //Add JPanel for Table
        add(throttleWindowTable,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1,1,
                1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,insets));

        //Add JPanel for Buttons for the Table
       add(buttonPanel,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0,1,
                0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,new Insets(10,20,0,15)));
    }

    /* Dispatches clicks on the add, modify and delete buttons */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if(source == addButton) {
            addOperationIntervalAction();
        } else if(source == modifyButton) {
            editOperationIntervalAction();
        } else if(source == deleteButton) {
            deleteOperationIntervalAction();
        }
    }

    /* add action called from actionPerformed method */
    public void addOperationIntervalAction() {
        // Clears any selection first so modify and delete are not left active for a row while a
        // new one is being added.
        throttleWindowTable.clearSelection();
        revalidate();
        repaint();
        NetworkThrottleWindowRuleData ruleData = new NetworkThrottleWindowRuleData(getContext());
        // A new rule starts with both rates at -1 before the dialog edits it.
        ruleData.sendRate = -1;
        ruleData.recvRate = -1;
        NetworkThrottleTimeSpecificationDialog dialog = new NetworkThrottleTimeSpecificationDialog(parentDialog,ruleData,iContext);
        // isAdded is read right after the constructor returns, and only then is the rule appended
        // and an insert event fired for it.
        if(dialog.isAdded()) {
            ((NetworkThrottleRuleTableModel)(throttleWindowTable.getModel())).addRowNFresh(ruleData);
        }
    }

    /* edit action called from actionPerformed method */
    public void editOperationIntervalAction() {
        // The selected row is taken as a model index, the same index getSelectedRowAt and
        // setValueAt use on the data vector.
        int selectedRow = throttleWindowTable.getUnsortedSelectedRow();
        NetworkThrottleWindowRuleData ruleData =((NetworkThrottleRuleTableModel)(throttleWindowTable.getModel())).getSelectedRowAt(selectedRow);
        // The dialog edits a copy; setValueAt then copies its fields back into the stored rule, so
        // the row keeps the same object.
        NetworkThrottleWindowRuleData rD = ruleData.getCopy();
        NetworkThrottleTimeSpecificationDialog dialog = new NetworkThrottleTimeSpecificationDialog(parentDialog,rD,iContext);

            ((NetworkThrottleRuleTableModel)(throttleWindowTable.getModel())).setValueAt(rD,selectedRow,0);

        // After the edit, the selection is cleared and both buttons are turned off, so the next
        // action needs a fresh selection.
        throttleWindowTable.clearSelection();
        modifyButton.setEnabled(false);
        deleteButton.setEnabled(false);
    }

    /* delete action called from actionPerformed method */
    public void deleteOperationIntervalAction() {
        int [] selectedRows = throttleWindowTable.getUnsortedSelectedRows();
        int len = selectedRows.length;

        // Rows are removed from the highest index down so earlier removals do not shift the ones
        // still pending; for example, with rows {1, 3}, removing 1 first would move old row 3 to
        // index 2.
        for(int i = len-1;i >= 0 ; i--) {
            throttleWindowTableModel.removeRow(selectedRows[i]);
        }
        
        throttleWindowTable.clearSelection();

        modifyButton.setEnabled(false);
        deleteButton.setEnabled(false);
    }

    /* TableModel multipleRowSelection listener for the Network Throttling Table.
       Sets enabled setting to buttons in the button panel based on selected rows in the table. */
    public void valueChanged(ListSelectionEvent e) {
        int selectedRow = throttleWindowTable.getSelectedRowCount();
        // Modify works on a single row, so it is disabled unless exactly one row is selected;
        // delete is enabled on any selection change, even one that leaves nothing selected.
        if(selectedRow != 1) {
            modifyButton.setEnabled(false);
        } else if (selectedRow == 1) {
            modifyButton.setEnabled(true);
        }
        // Delete is enabled on every selection event.
        deleteButton.setEnabled(true);
    }

    public void mouseClicked(MouseEvent e) {
        // A double click on the table runs the same edit path as the modify button.
        if(e.getSource() == throttleWindowTable.getTable() && e.getClickCount() == 2) {
            editOperationIntervalAction();
        }
    }

    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    public IContext getContext() {
        return iContext;
    }
    
    public void setThrottleResponse(NetworkThrottle throttle) {
        /*
         * Extract the time intervals from the response object and add to model
         */
        if(throttle == null 
                || (throttle.getThrottle().getThrottle() == null
                || throttle.getThrottle().getThrottle().size() == 0)) {
            // A null response, a null rule list and an empty list all show the no-rules message
            // instead of the table rows, and leave both buttons disabled.
            throttleWindowTable.getCVJViewPort().setDisplayParams(true,ClientStringBank.No_Rules_Defined.getI18n());
            modifyButton.setEnabled(false);
            deleteButton.setEnabled(false);
            return;
        }
        
        ThrottleScheduleOption th ;
        Iterator it = throttle.getThrottle().getThrottle().iterator();
        NetworkThrottleWindowRuleData throttleWindowRuleData;
        while(it.hasNext()) {
            // Each schedule option becomes a new rule appended with addRow, which fires no event;
            // one insert event after the loop covers index 0 through the last row.
            throttleWindowRuleData = new NetworkThrottleWindowRuleData(getContext());
            th = (ThrottleScheduleOption)it.next();
            // Days, start and end times arrive as longs and are narrowed with intValue into the
            // int fields of the rule.
            throttleWindowRuleData.daysOfWeek = Long.valueOf(th.getDays()).intValue();
            throttleWindowRuleData.startTime = Long.valueOf(th.getStartTime()).intValue();
            throttleWindowRuleData.endTime = Long.valueOf(th.getEndTime()).intValue();
            throttleWindowRuleData.sendRate = th.getSendRate();
            throttleWindowRuleData.recvRate = th.getRecvRate();
            throttleWindowRuleData.isAbsolute = th.getIsAbsolute();
            throttleWindowRuleData.sendRatePer = th.getSendRatePercent();
            throttleWindowRuleData.recvRatePer = th.getRecvRatePercent();
            ((NetworkThrottleRuleTableModel)throttleWindowTableModel).addRow(throttleWindowRuleData);
            
        }
        ((NetworkThrottleRuleTableModel)(throttleWindowTable.getModel())).fireTableRowsInserted(0,throttleWindowTableModel.getRowCount()-1);
        // Hides the viewport message so the loaded rows are visible, then clears the selection and
        // turns off modify and delete.
        throttleWindowTable.getCVJViewPort().setDisplayParams(false,UTF8String.emptyString);
        throttleWindowTable.clearSelection();
        modifyButton.setEnabled(false);
        deleteButton.setEnabled(false); 
    }
    
    public Vector getThrottleData() {
        // Returns the model's live rule vector, so it reflects every add, edit and delete made in
        // this panel.
        return ((NetworkThrottleRuleTableModel)throttleWindowTableModel).getData();
    }
}
