/*
 * Lets the user build and order a query's input parameters inside a modal property dialog. The
 * constructor copies the query's parameter list into inputEntries. The add, edit, delete, up and
 * down buttons change only that copy, while the inner table model reads the same list and is
 * refreshed after each change. Each selection change re-runs enableDisableButtons so the buttons
 * match what is selected. Only when OK is pressed is the copy wrapped in a new QueryParamsList and
 * written back into the QueryDetail, which callers read through getQueryDetails.
 */
package telnerex.controlpanel.customquery;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.QueryParamsList;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.properties.comp.InputParamCreationDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.namespace.QName;

public class ParamsDefinitionPanel  extends PropertyDialog2 implements ActionListener, CommCellAware {

    JButton addBtn = new JButton(StringBank.ADD.getI18n());
    JButton editBtn = new JButton(StringBank.EDIT.getI18n());
    JButton deleteBtn = new JButton(StringBank.DELETE.getI18n());
    JButton upButton = new Utilities.NonDefaultButton(CteStringBank.Up.getI18n());
    JButton downButton = new Utilities.NonDefaultButton(CteStringBank.Down.getI18n());

    NTable paramsTable;
    ParamsTableModel paramsTableModel;
    /**
     * Working copy of the parameters, and the same list object the table model holds, so changing
     * it and calling refresh is how the table updates.
     */
    List<XMLSchema> inputEntries = new ArrayList<>();
    JDialog owner;
    QueryDetail queryDetail;
    private final IContext context;
         
    public ParamsDefinitionPanel(IContext context, JDialog owner, String name, QueryDetail queryDetail) {
        super(context, owner, name, true);
        this.context = context;
        this.owner = owner;
        this.queryDetail = queryDetail;
        // Because the entries are copied rather than the query's own list being kept, a cancelled
        // dialog leaves queryDetail's parameters unchanged.
        inputEntries.addAll(queryDetail.getQueryParamsList().getQueryParamsList());
        init();
        
        // Positioning is deferred to the event queue, so it runs after the constructor has
        // returned.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });
    }        
        private void init() {
             JPanel paramsDefinitionPanel = getCenterPanel();
             paramsDefinitionPanel.setLayout(new GridBagLayout());
             JPanel arguments = new JPanel(new BorderLayout());
             
             JPanel buttons = new JPanel(new VerticalFlowLayout(0, 10, 10, true, false));
             JPanel title = new JPanel(new VerticalFlowLayout(0, 15, 5, true, false));
             title.add(new JSLabel());
             
             List<String> headers = new ArrayList<>();
             
             headers.add(ControlpanelStringBank.Param_name.getI18n());
             headers.add(LMStringBank.Data_Type.getI18n());
             
             // Columns are parameter name, then data type; row contents come from
             // ParamsTableModel.getValueAt.
             paramsTableModel = new ParamsTableModel(headers, inputEntries);
              paramsTable = new NTable(paramsTableModel);
              paramsTable.setPreferredSize(new Dimension(400, 370));
              paramsTable.setMinimumSize(new Dimension(400, 370));
             
             // Runs before any row can be selected, so delete, edit, up and down all start
             // disabled.
             enableDisableButtons();
             
             paramsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                 @Override
                 public void valueChanged(ListSelectionEvent e) {
                         enableDisableButtons();
                 }
               });
             
             JButton[] jbtns = {addBtn, editBtn, deleteBtn, upButton, downButton};

             // The panel is the listener for all five buttons, and actionPerformed tells them
             // apart by event source.
             for (JButton jbtn : jbtns) {
                 buttons.add(jbtn);
                 jbtn.addActionListener(this);
             }
             
             arguments.add(title, BorderLayout.NORTH);             
             arguments.add(paramsTable);
             arguments.add(buttons, BorderLayout.EAST);
             JPanel columnpanel = new JPanel();
             final JLabel dummys = new JLabel("");
             dummys.setPreferredSize(new Dimension(20, 4));
             columnpanel.add(dummys);
             arguments.add(columnpanel, BorderLayout.SOUTH);
                        
             LayoutUtils.addRow(paramsDefinitionPanel, null, arguments, true);
             LayoutUtils.fillRemaining(paramsDefinitionPanel);
             pack();
         }
         
         public List<XMLSchema> getInputEntries() {
             return  inputEntries;
         }
         
         /**
          * With no selection, all four buttons are disabled. With several rows, only delete stays
          * enabled. With one row, edit is enabled, up unless it is the first row, and down unless
          * it is the last. For example, with three entries, selecting row 2 enables up but not
          * down.
          */
         private void enableDisableButtons() {
            if (paramsTable.getSelectionModel().isSelectionEmpty()) {
                deleteBtn.setEnabled(false);
                editBtn.setEnabled(false);
                upButton.setEnabled(false);
                downButton.setEnabled(false);
            } else {
                // Here this is true only for exactly one row, since the empty case was handled
                // above.
                boolean enable = paramsTable.getSelectedRowCount() <= 1;
                deleteBtn.setEnabled(true);
                editBtn.setEnabled(enable);
                
                if (paramsTable.getSelectedRowCount() == 1) {
                    final int row = paramsTable.getSelectedRowIndexFromView();
                    // A negative view index disables both move buttons.
                    if(row > -1) {
                        upButton.setEnabled(row > 0);
                        downButton.setEnabled(row < inputEntries.size() - 1);
                    } else {
                        upButton.setEnabled(false);
                        downButton.setEnabled(false);
                    }
                } else {
                    upButton.setEnabled(false);
                    downButton.setEnabled(false);
                }
            }
         }         

         @Override
         public void actionPerformed(ActionEvent action) {
             if (action.getSource() == addBtn) {
                addColumnAction();
            } else if (action.getSource() == editBtn) {
                editColumnAction();
            } else if (action.getSource() == deleteBtn) {
                deleteColumnAction();
            } else if (action.getSource() == upButton) {
                upAction();
            } else if (action.getSource() == downButton) {
                downAction();
            }
             // Every event, including those from the five buttons, is passed on to the inherited
             // handler after dispatch.
             super.actionPerformed(action);
         }

        private void deleteColumnAction() {
            // Removes only the single entry at the selected row index.
            inputEntries.remove(paramsTable.getSelectedRow());
            paramsTableModel.refresh();
        }

        private void editColumnAction() {
            // The dialog receives inputEntries itself and refills it on OK, so only a refresh is
            // needed afterwards; on cancel the list is untouched.
            ParamsDialog dlg = new ParamsDialog(context, owner, ControlpanelStringBank.Edit_Param, inputEntries);
            dlg.setVisible(true);
            if(dlg.isOkButtonClicked()) {
                paramsTableModel.refresh();                
            }            
        }

        private void addColumnAction() {
            // The anonymous subclass only changes the reported dialog class name to the name of
            // the Edit_Param constant.
            InputParamCreationDialog dlg = new InputParamCreationDialog(ControlpanelStringBank.Add_Param.getI18n(), context,this, true) {
                @Override
                public String getDialogClassName() {
                    return ControlpanelStringBank.Edit_Param.name();
                }
            };
            dlg.setVisible(true);
            
            if(dlg.isOkClicked()) {                
                // The name comparison ignores case, so "Host" is rejected when "host" already
                // exists, and the error message names it.
                if(!isDuplicateInput(dlg.getVarName())) {
                    XMLSchema schema = dlg.getSchema();
                    // The list flag chosen in the dialog is copied onto the schema before it is
                    // stored.
                    schema.setListType(dlg.isList());
                    inputEntries.add(schema);
                    paramsTableModel.refresh();
                } else {
                    JOptionPane.showMessageDialog(this, String.format(WorkflowStringBank.Variable_already_exists.getI18n(), dlg.getVarName()));
                }
            }
        }
        
        /**
         * Linear scan over the current entries; it returns true on the first case-insensitive
         * match of the input name.
         */
        private boolean isDuplicateInput(final String varName) {
            for(XMLSchema xmlSchema : inputEntries) {
                if(xmlSchema.getInputName().equalsIgnoreCase(varName))
                    return true;
            }
            return false;
        }
   
    
        public void upAction() {
        // Uses the unsorted row index because it addresses inputEntries directly.
        int sourceID = paramsTable.getUnsortedSelectedRow();
        // The first row cannot move up, so nothing changes.
        if (sourceID == 0) {
            return;
        }
        int targetID = sourceID - 1;

        // Swap columns
        XMLSchema temp = inputEntries.get(sourceID);
        inputEntries.set(sourceID, inputEntries.get(targetID));
        inputEntries.set(targetID, temp);

        // Selection follows the moved entry; for example, moving row 2 up leaves row 1 selected.
        this.paramsTable.setSelectedRow(targetID);
        this.paramsTableModel.refresh();
    }

    public void downAction() {
        int sourceID = paramsTable.getUnsortedSelectedRow();

        // The last row cannot move down, so nothing changes.
        if (sourceID == inputEntries.size() - 1) {
            return;
        }
        int targetID = sourceID + 1;

        // Swap columns
        XMLSchema temp = inputEntries.get(sourceID);
        inputEntries.set(sourceID, inputEntries.get(targetID));
        inputEntries.set(targetID, temp);

        this.paramsTable.setSelectedRow(targetID);
        this.paramsTableModel.refresh();
    }

    @Override
    public void okButtonActionPerformed(ActionEvent evt) {
          // A new QueryParamsList replaces the query's old one here, before the inherited OK
          // handling runs, which is the only point where the dialog's copy becomes the query's
          // list.
          QueryParamsList inputParams = new QueryParamsList();
          inputParams.setQueryParamsList(getInputEntries());
          queryDetail.setQueryParamsList(inputParams);
          super.okButtonActionPerformed(evt);
    }      
        
    public QueryDetail getQueryDetails(){
        return this.queryDetail;
    }

    public void clearParamTable() {
       // Clears the table and drops the model reference; run it only once the dialog is finished,
       // since every edit action calls refresh on that model.
       paramsTable.clearup();
       paramsTableModel=null;
    }

/**
 * Read-only table model over the same parameter list as the panel; the list reaches super through
 * a raw List cast.
 */
class ParamsTableModel extends AbstractQueryTableModel {

    private final List<XMLSchema> inputEntries;
    
    public ParamsTableModel(List<String> headers,final List<XMLSchema> inputEntries) {
        super(headers, (List) inputEntries);
        this.inputEntries = inputEntries;
    }

    @Override
    public Object getValueAt(int row, int col) {
        
        XMLSchema schema = inputEntries.get(row);
        
        // Column 0 shows the input name. Column 1 shows the local part of the type parsed as a
        // QName, so "{ns}string" becomes "string" and a plain "string" stays as it is.
        switch(col) {
            case 0:
                return  schema.getInputName();
            case 1:
               return  QName.valueOf(schema.getType()).getLocalPart();
           
        }
        // Any other column index yields an empty string.
        return new String();
    }
		
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // No cell is editable; changes go only through the dialog buttons.
        return false;
    }
    }
}
