/*
 * Shows the users and groups returned by a discovery search in a modal, sortable table and returns
 * the rows the user picked. The table model reads directly from the DiscoverResult's result list,
 * and getSelectedUsersAndGroups maps selected rows back into that same list, so the list has to
 * stay unchanged while the dialog is open. A flag switches between two modes. Directory browsing
 * allows a single selection and uses a heading supplied by the caller. General discovery allows
 * multiple selections and uses a heading that quotes the search string.
 */
package telnerex.commcell.security;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.App.DiscoverResult;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.GridBagLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Dialog listing the users and groups found by a discovery search.
 */
public class DiscoverResultsDialog extends PropertyDialog2 {
    
    NTable resultsTable;
    
    private DiscoverResult discoverResult;
    
    /**
     * True when the dialog picks one user from a directory browse instead of several discovery
     * results.
     */
    private boolean isFromADUserBrowse;
    
    /**
     * (Constructor)
     * 
     * @param prnt Frame which determines the position of the dialog
     */
    public DiscoverResultsDialog(IContext cntxt, JDialog prnt, Enum section, DiscoverResult result, boolean isFromADUserBrowse, String adUserListLabel) {
        super(cntxt, prnt, section, true);
        this.discoverResult = result;
        this.isFromADUserBrowse = isFromADUserBrowse;
        initComponents(adUserListLabel);
    }
    
    public DiscoverResultsDialog(IContext cntxt, JDialog prnt, Enum section, DiscoverResult result, boolean isFromADUserBrowse) {
        // Passes no heading; in browse mode the heading text would then be set to null.
        this(cntxt, prnt, section, result, isFromADUserBrowse, null);
    }
      
    private void initComponents(String adUserListLabel)
    {
        // The rows are the discovery results themselves, in the order the result list holds them.
        CVTableModel<UserOrGroupDetails> modle = new CVTableModel<UserOrGroupDetails> (UserOrGroupDetails.class, 
                    new ArrayList<>(), 
                    discoverResult.getResults()) {
            @Override
            public Class<?> getColumnClass(int columnIndex)
            {                
               return super.getColumnClass(columnIndex);
            }
        };
        
        modle.addColumn(new CVTableModel.ReflectionCVColumn<UserOrGroupDetails>(UserOrGroupDetails.class, StringBank.NAME.getI18n()) {
            @Override
            public Object getDisplayValue(UserOrGroupDetails userAndGroupDetails)
            {
                // A user shows its user name and any other entity type shows its external group
                // name; a detail with no associated entity shows an empty (null) cell.
                if (userAndGroupDetails.getAssociatedUserOrUserGroup() != null) {
                    if (userAndGroupDetails.getAssociatedUserOrUserGroup().get_type_() == EntityType.USER_ENTITY) {
                        return userAndGroupDetails.getAssociatedUserOrUserGroup().getUserName();
                    } else {
                        return userAndGroupDetails.getAssociatedUserOrUserGroup().getExternalGroupName();
                    }
                } else {
                    return null;
                }
            }
        });
        
        // These columns read the named properties of each detail by reflection.
        modle.addColumn(new CVTableModel.ReflectionCVColumn(UserOrGroupDetails.class, "fullName"));
        modle.addColumn(new CVTableModel.ReflectionCVColumn(UserOrGroupDetails.class, "email"));
        modle.addColumn(new CVTableModel.ReflectionCVColumn(UserOrGroupDetails.class, "description"));
        
        resultsTable = new NTable(modle);
        resultsTable.setNumberOfRowsVisible(15);
        // After sorting, view row order no longer matches the result list, which is why the
        // selection is read through unsorted indices below.
        resultsTable.sortByColumn(1, true);
        
        if (isFromADUserBrowse) {
            resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
        } else {
            resultsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        // Cells holding a GenericEntity are drawn with the users-and-groups renderer.
        resultsTable.getTable().setDefaultRenderer(GenericEntity.class, new UsersAndGroupsTableCellRenderer(false));

        JPanel pnl = getCenterPanel();
        
        pnl.setLayout(new GridBagLayout());        
        Object[] replacement = new Object[1];
        // Wraps the search string in double quotes, so a search for smith appears as "smith"
        // wherever the label's format string places its first argument.
        replacement[0] = new String("\"" + discoverResult.getSearchString() + "\"");

        JSLabel userAndGroupsLabel = new JSLabel();
        
        // Browse mode shows the caller's heading exactly as given.
        if (isFromADUserBrowse) {
            userAndGroupsLabel.setText(adUserListLabel);
        } else {
            userAndGroupsLabel.setText(MessageFormat.format(SecurityStringBank.discovery_result_label_for_users_and_groups.getI18n(), replacement));
        }
        LayoutUtils.addRow(pnl, userAndGroupsLabel);

        LayoutUtils.fillRemaining(pnl, resultsTable);
        resultsTable.getSearchBar();
        // Sizes the dialog to fit its content once every component has been added.
        pack();
    }
    
    public List<UserOrGroupDetails> getSelectedUsersAndGroups()
    {
        List<UserOrGroupDetails> selectedUsersAndGroups = new ArrayList<>();
    
        // Unsorted row indices are positions in the model, so each one indexes the result list
        // directly; with nothing selected the returned list is empty.
        for(int selectedRow : resultsTable.getUnsortedSelectedRows()) {
            selectedUsersAndGroups.add(discoverResult.getResults().get(selectedRow));
        }       
        return selectedUsersAndGroups;
    }    
}
