/*
 * Builds a bordered panel for editing a table of user mappings, where each row pairs a user name
 * taken from an identity token with a local user chosen from a combo box. The constructor loads
 * the known user id/name list from UsersNode and builds the add and delete buttons. It then calls
 * addUserTable, which fills the model with those incoming mappings whose local user id appears in
 * that list. Button clicks go through actionPerformed, which inserts or removes rows and toggles
 * the delete button. isUserInputValid checks the rows for missing or duplicate values, and
 * getUserMappings wraps the current rows with a list operation type derived from the panel's
 * operation.
 */
package telnerex.controlpanel;

import com.jidesoft.swing.JideButton;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVColumn;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.IdNameItem;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.MultiCommcellUserMappings;
import telnerex.msgs.App.userMapping;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.UsersNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;

/**
 * Panel to show setting to Add or edit users.
 */
public class ExternalApplicationUserSelection extends JPanel implements ActionListener {
    
    /**
     * Incoming mappings; only their user list is read, when addUserTable fills the table.
     */
    MultiCommcellUserMappings multiCommcellUserMappings;
    
    /**
     * Known users, read as IdNameItem elements both by the combo box and by the loop in
     * updateUserNames, whose cast fails on any other element type.
     */
    Vector                    commCellUserList;
    
    /**
     * Controls editability and, through getOperationType, the operation type sent back; the
     * constructor always replaces this default.
     */
    private ClientThirdPartyAppOperation operation      = ClientThirdPartyAppOperation.ADD;
    
    /**
     * Set when the add command runs.
     */
    private boolean           isUserAdded               = false;
    
    /**
     * Set when the delete command runs.
     */
    private boolean           isUserDeleted             = false;
    
    /**
     * Holds the rows; actionPerformed edits its data list directly, and getUserMappings passes
     * that list on.
     */
    CVTableModel<userMapping> tableModel;
    
    NTable                    table;
    
    /**
     * Kept as a field so that addUserTable and actionPerformed can enable it only while the table
     * has rows.
     */
    JideButton                deleteButton;
    
    ExternalApplicationUserSelection(IContext context, MultiCommcellUserMappings multiCommcellUserMappings,
                                     ClientThirdPartyAppOperation operation) {
        
        this.multiCommcellUserMappings = multiCommcellUserMappings;
        this.operation = operation;
        // The user list must be loaded before addUserTable runs, since both the combo box and the
        // row filtering read it.
        commCellUserList = UsersNode.instance(context).getUserIdNames();
        
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.User_Mappings.getI18n()));
        
        JideButton addButton = new JideButton();
        addButton.setIcon(ImageManager.getInstance().getIcon("plusIcon"));
        addButton.setActionCommand("addUser");
        addButton.addActionListener(this);
        addButton.setToolTipText(ControlpanelStringBank.ADD_USERS.getI18n());
        
        deleteButton = new JideButton();
        deleteButton.setIcon(ImageManager.getInstance().getIcon("Delete"));
        deleteButton.setActionCommand("deleteUser");
        deleteButton.addActionListener(this);
        deleteButton.setPreferredSize(addButton.getPreferredSize());
        
        JPanel northPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        northPanel.add(new JLabel(ControlpanelStringBank.MAP_USER_MSG.getI18n()), BorderLayout.CENTER);
        
        LayoutUtils.addRow(buttonPanel, addButton, deleteButton);
        
        JPanel temp = new JPanel(new BorderLayout());
        temp.add(buttonPanel, BorderLayout.EAST);
        northPanel.add(temp, BorderLayout.NORTH);
        
        // VIEW mode disables both buttons, and the model's isCellEditable also refuses edits in
        // this mode, so the table becomes read-only.
        if (operation == ClientThirdPartyAppOperation.VIEW) {
            addButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
        
        // Must run after deleteButton is created, because addUserTable disables it when there are
        // no rows.
        addUserTable();
        add(northPanel, BorderLayout.NORTH);
        
    }
    
    private void addUserTable() {

        // The first column shows the token user name as plain text and stores an edited value in
        // its string form.
        CVColumn<userMapping> userTokenCol = new CVColumn<userMapping>(ControlpanelStringBank.IDP_USER.getI18n(), 10, String.class) {
            @Override
            public Object getDisplayValue(userMapping obj) {
                return obj.getUserfromToken();
            }
            
            @Override
            public void setValue(userMapping sysObj, Object val) {
                sysObj.setUserfromToken(val.toString());
            }
        };
        
        // Declaring IdNameItem as this column's class makes the table use the combo box editor
        // registered for that class below.
        CVColumn<userMapping> usersListCol = new CVColumn<userMapping>(ControlpanelStringBank.MAPPED_USER.getI18n(), 100, IdNameItem.class) {
            @Override
            public Object getDisplayValue(userMapping obj) {
                return new IdNameItem(obj.getLocaluser().getUserId(), obj.getLocaluser().getUserName());
            }
            
            @Override
            public void setValue(userMapping sysObj, Object val) {
                
                // Values that are not IdNameItem are ignored and the old local user stays;
                // otherwise a fresh UserEntity is built from the item's id and name.
                if (val instanceof IdNameItem) {
                    IdNameItem item = (IdNameItem) val;
                    UserEntity user = new UserEntity();
                    user.setUserId(item.getId());
                    user.setUserName(item.getName());
                    sysObj.setLocaluser(user);
                }
            }
        };
        
        List<CVColumn<userMapping>> cols = new ArrayList<CVColumn<userMapping>>();
        cols.add(userTokenCol);
        cols.add(usersListCol);
        
        // Editability depends only on the panel's operation, so outside VIEW mode every cell of
        // every row is editable.
        tableModel = new CVTableModel<userMapping>(cols) {
            
            private static final long serialVersionUID = 1L;
            
            @Override
            public boolean isCellEditable(int row, int col) {
                if (operation == ClientThirdPartyAppOperation.VIEW) {
                    return false;
                }
                return true;
            }
        };
        
        table = new NTable(tableModel);
        table.setNumberOfRowsVisible(5);
        table.setPreferredSize(new Dimension(550, 200));
        table.setSearchBarVisibleButtons(9);
        
        // Only mappings whose local user id matches a known user are shown; see updateUserNames.
        tableModel.setDatas(updateUserNames(multiCommcellUserMappings.getUserslist()));
        
        // The combo box lists every known user, and the first one is preselected when the list is
        // not empty.
        SComboBox usersCombo = new SComboBox(commCellUserList.toArray());
        if (commCellUserList.size() > 0) {
            usersCombo.setSelectedIndex(0);
        }
        
        // With no rows there is nothing to delete.
        if (tableModel.getDatas().size() <= 0) {
            deleteButton.setEnabled(false);
        }
        
        table.getTable().setDefaultEditor(IdNameItem.class, new DefaultCellEditor(usersCombo));
        
        add(table, BorderLayout.CENTER);
    }

    /**
     * For each mapping, scans the known users and, when an id matches, copies that user's name
     * into the mapping's local user and keeps the mapping. For example, a mapping with user id 7
     * and a known item (7, "ops") is kept with the name "ops", while a mapping whose id is not in
     * the list is dropped. The mappings are changed in place.
     */
    private List<userMapping> updateUserNames(List<userMapping> userslist) {
        List<userMapping> list = new ArrayList<userMapping>();
        
        for (userMapping userMap : userslist) {
            
            for (IdNameItem name : (Vector<IdNameItem>) commCellUserList) {
                if (name.getId() == userMap.getLocaluser().getUserId()) {
                    userMap.getLocaluser().setUserName(name.getName());
                    list.add(userMap);
                }
            }
        }
        return list;
    }
    
    /**
     * Disables the user table.
     */
    public void enableDisableFields() {
        // Only the table is disabled; the add and delete buttons keep their current state.
        table.setEnabled(false);
    }
    
    /**
     * ADD maps to ADD, UPDATE to OVERWRITE and DELETE to DELETE; any other operation, such as
     * VIEW, falls back to ADD.
     */
    private ListOperationType getOperationType() {
        ListOperationType opType = ListOperationType.ADD;
        
        if (operation == ClientThirdPartyAppOperation.ADD) {
            opType = ListOperationType.ADD;
        } else if (operation == ClientThirdPartyAppOperation.UPDATE) {
            opType = ListOperationType.OVERWRITE;
        } else if (operation == ClientThirdPartyAppOperation.DELETE) {
            opType = ListOperationType.DELETE;
        }
        
        return opType;
    }
    
    public MultiCommcellUserMappings getUserMappings() {
        
        // Builds a new message instead of returning the one given to the constructor; this local
        // shadows the field.
        MultiCommcellUserMappings multiCommcellUserMappings = new MultiCommcellUserMappings();
        multiCommcellUserMappings.setOpType(getOperationType());
        
        if (tableModel != null) {
            // Notifies listeners that every row changed before the rows are read; skipped when the
            // list is empty, since the end index would be -1.
            if (!tableModel.getDatas().isEmpty())
                tableModel.fireTableRowsUpdated(0, tableModel.getDatas().size() - 1);
            // When there is no model, the result carries only the operation type.
            multiCommcellUserMappings.setUserslist(tableModel.getDatas());
        }
        
        return multiCommcellUserMappings;
    }
    
    /**
     * Method to process the table, check whether there are valid data or not.
     * 
     * @return True if processed successfully, false otherwise.
     */
    public boolean isUserInputValid() {
        
        // Without a model there are no rows to check, so the input counts as valid.
        if (tableModel == null) {
            return true;
        }
        
        // Stops any edit in progress through the String editor, so a token name still being typed
        // is committed before the rows are checked.
        TableCellEditor editor = table.getTable().getDefaultEditor(String.class);
        if (editor != null) {
            editor.stopCellEditing();
        }
        
        if (!tableModel.getDatas().isEmpty())
            tableModel.fireTableRowsUpdated(0, tableModel.getDatas().size() - 1);
        
        final List<userMapping> list = tableModel.getDatas();
        // First pass: every row needs a token name and a local user with a non-empty name. The
        // first row that fails shows an error and ends the check.
        for (userMapping mapping : list) {
            
            if (mapping.getUserfromToken().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.IDP_User_Msg.getI18n());
                return false;
            }
            
            if ((mapping.getLocaluser(false) == null || mapping.getLocaluser(false).getUserName().isEmpty())) {
                Utilities.showErrorMessage(ControlpanelStringBank.Mapped_User_Msg.getI18n() + " '" + mapping.getUserfromToken() + "'.");
                return false;
            }
        }
        
        // Second pass finds duplicate token names by exact, case-sensitive comparison. For
        // example, rows "alice", "bob", "alice" fail at the third row with a message naming
        // "alice".
        Vector<String> processedList = new Vector<String>(list.size());
        
        for (userMapping mapping : list) {
            String name = mapping.getUserfromToken();
            
            if (processedList.contains(name)) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.Duplicate_User_Msg.getI18n(), name), ControlpanelStringBank.Duplicate_User.getI18n());
                
                return false;
            }
            
            processedList.add(name);
        }
        
        return true;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        
        String cmd = e.getActionCommand();
        
        if (cmd.equals("addUser")) {
            
            // Commits any text edit in progress, then inserts a blank mapping at the top of the
            // list and selects it.
            TableCellEditor editor = table.getTable().getDefaultEditor(String.class);
            if (editor != null) {
                editor.stopCellEditing();
            }
            
            isUserAdded = true;
            tableModel.getDatas().add(0, new userMapping());
            table.fireTableDataChanged();
            
            table.setSelectedRow(0);
            
        } else if (cmd.equals("deleteUser")) {
            
            isUserDeleted = true;
            int selectedRow = table.getSelectedRowIndexFromView();
            
            // Only an index inside the data list removes a row; -1, returned when nothing is
            // selected, removes nothing.
            if ((selectedRow > -1) && (selectedRow < tableModel.getDatas().size())) {
                tableModel.getDatas().remove(selectedRow);
            }
            
            table.fireTableDataChanged();
        }
        
        // After either command, the delete button is enabled only while rows remain.
        if (tableModel.getDatas().size() <= 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }
}
