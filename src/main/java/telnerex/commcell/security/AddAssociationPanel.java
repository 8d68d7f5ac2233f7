/*
 * Lets the user choose users and groups from a searchable table and move them into a target list;
 * the target list is what getSelectedUsersAndGroups returns. The table is filled either with every
 * created user and group or with the members of one external domain chosen in a combo box. A null
 * drive type gives the full layout; a non-null one hides the domain row; NFS object store mode
 * also allows only one selected row. Created users and groups are cached in a list the caller
 * supplies, and that list is filled from the server only when it is empty. Domain changes reload
 * through a background worker tagged with a generation number, so only the newest load reaches the
 * table.
 */
package telnerex.commcell.security;

import com.jidesoft.grid.TreeTable;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.UserDetailDialog;
import telnerex.features.security.UserDetailDialogXML;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.features.security.activedir.NameServerTypes;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Api.GetAllCreatedUsersAndGroupsRequest;
import telnerex.msgs.Api.GetAllCreatedUsersAndGroupsResponse;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.GetEdgeDriveSystemUsersReq;
import telnerex.msgs.App.GetEdgeDriveSystemUsersResp;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.UserNode;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class AddAssociationPanel extends JPanel implements ActionListener {
    private IContext context;
    private SComboBox domainCombo;
    private JButton addUsersBtn;
    private JButton removeUsersBtn;
    private JButton createUserButton = new JButton(StringBank.NEW_USER_1.getI18n());
    private NTable usersAndGroupsTable;
    private UsersAndGroupsTableModel tableModel;
    /**
     * Backing list of the table. actionPerformed reads it by unsorted row index, so its order has
     * to match the model rows.
     */
    private List<UserOrGroupDetails> userOrGroupDetailsList = new ArrayList<UserOrGroupDetails>();

    private JDialog parent;
    private ADCache2 adCache;

    private JList usersAndGroupsList;
    private DefaultListModel<UserOrGroupDetails> listModel;
    private boolean hasChanged;
    /**
     * The caller's own list, used as a cache. It is filled with addAll and emptied with clear in
     * place, so the caller sees those changes.
     */
    List<UserOrGroupDetails> allCreatedUSersAndGroups;
    private String borderTitle;
    private boolean isFromEdgeDrive;
    private boolean isNfsObjectStore;
    /**
     * Goes up by one for each refresh; a worker applies its results only if this still equals the
     * number it took at start.
     */
    private int loadGeneration;

    public AddAssociationPanel(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> capabilities_old, SecurityAssociationForEntity defaultEntity,
                               List<UserOrGroupDetails> allCreatedUSersAndGroups, String borderTitle, EdgeSystemDriveTypes systemDriveTypes) {
        super(new GridBagLayout());
        this.context = context;
        this.parent = parent;
        this.allCreatedUSersAndGroups = allCreatedUSersAndGroups;
        this.borderTitle = borderTitle;
        // Any drive type counts as edge drive mode, so NFS_OBJECT_STORE turns on both flags.
        this.isFromEdgeDrive = systemDriveTypes != null;
        this.isNfsObjectStore = systemDriveTypes == EdgeSystemDriveTypes.NFS_OBJECT_STORE;

        addUsersBtn = new JButton(StringBank.ADD.getI18n(), ImageManager.getInstance().getIcon("Down_Arrow_Icon"));
        addUsersBtn.setVerticalTextPosition(AbstractButton.TOP);
        addUsersBtn.setHorizontalTextPosition(AbstractButton.LEFT);

        removeUsersBtn = new JButton(StringBank.REMOVE.getI18n());
        adCache = ExternalDomainsNode.instance(context).getCache();

        initComponents(defaultEntity);
    }

    private void initComponents(SecurityAssociationForEntity defaultEntity) {
        List<String> titles = new ArrayList<String>();
        titles.add(StringBank.NAME.getI18n());
        // In edge drive mode the Full Name column is left out, so the table has one column instead
        // of two.
        if (!isFromEdgeDrive)
            titles.add(TreenodeStringBank.Full_Name.getI18n());
        tableModel = new UsersAndGroupsTableModel(titles, userOrGroupDetailsList);
        usersAndGroupsTable = new NTable(tableModel) {
            protected MyTableSearchable getSearchable() {
                // getSearchable can run while usersAndGroupsTable is still null, before the
                // constructor result has been assigned, so the default searchable is used in that
                // case.
                if (usersAndGroupsTable != null) {
                    MyTableSearchable tableSearchable = new MyTableSearchable((TreeTable) usersAndGroupsTable.getActualTable()) {
                        @Override
                        protected String convertElementToString(Object o) {
                            // Search text comes from entity names, not from toString: user name,
                            // group name, or domain and group joined by a backslash (provider
                            // "corp" and group "admins" give "corp\admins").
                            if (o == null) {
                                return "";
                            }

                            if (o instanceof GenericEntity) {
                                if (((GenericEntity) o).get_type_().equals(EntityType.USER_ENTITY)) {
                                    return ((GenericEntity) o).getUserName();
                                }
                                else if (((GenericEntity) o).get_type_().equals(EntityType.USERGROUP_ENTITY)) {
                                    return ((GenericEntity) o).getUserGroupName();
                                }
                                else if (((GenericEntity) o).get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
                                    return ((GenericEntity) o).getProviderDomainName() + "\\" + ((GenericEntity) o).getExternalGroupName();
                                }
                            }
                            return o.toString();
                        }
                    };
                    // A main index of -1 makes the JIDE searchable match against all columns
                    // rather than a single one.
                    tableSearchable.setMainIndex(-1);
                    return tableSearchable;
                }
                else {
                    return super.getSearchable();
                }
            }
        };

        usersAndGroupsTable.setModel(tableModel);
        usersAndGroupsTable.getSearchBar();
        usersAndGroupsTable.getCVJViewPort().setDisplayParams(true, StringBank.LOADING_DOTS.getI18n());
        // The first load is posted to a later turn of the event thread. Because it runs there, any
        // server request it makes blocks the UI while it runs, and it is not tracked by
        // loadGeneration.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                loadAllCreatedUsersAndGroups();
            }
        });

        usersAndGroupsTable.getTable().setDefaultRenderer(GenericEntity.class, new UsersAndGroupsTableCellRenderer(true));
        usersAndGroupsTable.setNumberOfRowsVisible(6);

        // In NFS object store mode, single selection together with disabling Add while the target
        // list is not empty means each Add moves one entry.
        if (isNfsObjectStore) {
            usersAndGroupsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } else {
            usersAndGroupsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        if (!isFromEdgeDrive) {
            // The empty string placed first stands for no domain: refreshUsersAndGroups treats it
            // as a non-ExternalDomain value and loads all created users and groups.
            adCache.loadDomains(BaseFrame.instance());
            List<Object> domains = new ArrayList<Object>();
            domains.add("");
            domains.addAll(adCache.getDomains());

            domainCombo = new SComboBox(domains.toArray());
        } else {
            // In edge drive mode the combo stays empty and is not laid out.
            domainCombo = new SComboBox();

            usersAndGroupsTable.setShowMatchedOnlySelectState(false);
        }

        // The prototype value sets the combo's width, so long domain names do not resize the row.
        domainCombo.setPrototypeDisplayValue(new String("XXXX XXXX XXXX XXXX XXXX"));

        domainCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                final Object selectedDomain = domainCombo.getSelectedItem();
                // The table list is cleared before the reload because finished() only appends;
                // without this the old domain's rows would stay.
                userOrGroupDetailsList.clear();
                tableModel.refresh();
                usersAndGroupsTable.getCVJViewPort().setDisplayParams(true, StringBank.LOADING_DOTS.getI18n());
                refreshUsersAndGroups(selectedDomain);
            }
        });

        // Event handling for buttons
        addUsersBtn.addActionListener(this);
        removeUsersBtn.addActionListener(this);
        createUserButton.addActionListener(this);

        // Only addElement is overridden, so the duplicate check covers this panel's own adds.
        // Users match on trimmed user name, groups on trimmed group name, and external groups on
        // trimmed domain\group; "bob " and "bob" count as the same user. Entries of any other
        // type, or the same name under another type, are always added.
        listModel = new DefaultListModel<UserOrGroupDetails>() {
            @Override
            public void addElement(UserOrGroupDetails toBeAdd) {
                // skip entries already present with the same name and type
                for (int i = 0; i < super.getSize(); i++) {
                    UserOrGroupDetails presentBean = super.getElementAt(i);

                    if (toBeAdd.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)) {
                        if (presentBean.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)) {
                            if (toBeAdd.getAssociatedUserOrUserGroup().getUserName().trim().equals(presentBean.getAssociatedUserOrUserGroup().getUserName().trim())) {
                                return;
                            }
                        }
                    } else if (toBeAdd.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)) {
                        if (presentBean.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)) {
                            if (toBeAdd.getAssociatedUserOrUserGroup().getUserGroupName().trim().equals(presentBean.getAssociatedUserOrUserGroup().getUserGroupName().trim())) {
                                return;
                            }
                        }
                    } else if (toBeAdd.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
                        if (presentBean.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
                            String fullNameToBeAdd = toBeAdd.getAssociatedUserOrUserGroup().getProviderDomainName().trim() + "\\" + toBeAdd.getAssociatedUserOrUserGroup().getExternalGroupName().trim();
                            String fullNamePresent = presentBean.getAssociatedUserOrUserGroup().getProviderDomainName().trim() + "\\" + presentBean.getAssociatedUserOrUserGroup().getExternalGroupName().trim();

                            if (fullNameToBeAdd.equals(fullNamePresent)) {
                                return;
                            }
                        }
                    }
                }

                super.addElement(toBeAdd);
            }
        };


        // defaultEntity must not be null. Only the first user or group is used, and it is added
        // before the data listener exists, so hasChanged stays false for it.
        if (!defaultEntity.getUserOrGroup().isEmpty()) {
            UserOrGroupDetails userOrGroupDetails = new UserOrGroupDetails();
            userOrGroupDetails.setAssociatedUserOrUserGroup(defaultEntity.getUserOrGroup().get(0));
            listModel.addElement(userOrGroupDetails);
        }

        usersAndGroupsList = new JList(listModel);
        removeUsersBtn.setEnabled(!listModel.isEmpty());
        usersAndGroupsList.setCellRenderer(new UserOrGroupDetailsRenderer());

        usersAndGroupsList.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isRightMouseButton(e)) {
                    final JList list = (JList) e.getSource();
                    // The menu is shown only when the list has entries, and in that case
                    // locationToIndex returns the nearest cell, so row is a valid index for the
                    // remove.
                    final int row = list.locationToIndex(e.getPoint());
                    list.setSelectedIndex(row);

                    JPopupMenu contextMenu = new JPopupMenu();


                    JMenuItem removeMI = new JMenuItem(StringBank.REMOVE.getI18n());
                    removeMI.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            listModel.remove(row);
                            if (isNfsObjectStore) {
                                // In NFS mode, Add comes back only once the single target entry
                                // has been removed.
                                addUsersBtn.setEnabled(listModel.size() <= 0);
                            }
                        }
                    });

                    contextMenu.add(removeMI);
                    if (!listModel.isEmpty()) {
                        contextMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
            }
        });

        // Every change marks the panel as changed and enables the parent's OK button only while
        // the target list has entries. contentsChanged leaves the Remove button as it is.
        listModel.addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
                hasChanged = true;
                if (parent instanceof PropertyDialog2) {
                    ((PropertyDialog2) parent).enableOkButton(!listModel.isEmpty());
                }
                removeUsersBtn.setEnabled(!listModel.isEmpty());
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
                hasChanged = true;
                if (parent instanceof PropertyDialog2) {
                    ((PropertyDialog2) parent).enableOkButton(!listModel.isEmpty());
                }
                removeUsersBtn.setEnabled(!listModel.isEmpty());
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                hasChanged = true;
                if (parent instanceof PropertyDialog2) {
                    ((PropertyDialog2) parent).enableOkButton(!listModel.isEmpty());
                }
            }

        });

        // Sets the first OK state here, because the listener above was attached after the default
        // entry was added and so was never told about it.
        if (parent instanceof PropertyDialog2) {
            ((PropertyDialog2) parent).enableOkButton(!listModel.isEmpty());
        }

        layoutComponents();
    }

    /**
     * Loads in a SwingWorker so the UI stays responsive. construct() collects results into a
     * private list off the event thread; finished() appends them to the table's backing list and
     * refreshes the model, unless a newer load has started.
     */
    protected void refreshUsersAndGroups(final Object selectedDomain) {
        // Pre-increment, so this worker's number is the new value of loadGeneration.
        final int generation = ++loadGeneration;
        new SwingWorker() {
            // Results go into a list owned by the worker, so the background step never changes the
            // table's backing list.
            private List<UserOrGroupDetails> loaded = new ArrayList<UserOrGroupDetails>();

            public Object construct() {
                // loads users and groups in the background
                if (selectedDomain instanceof ExternalDomain) {
                    List<UserOrGroupDetails> mtguUserAdGroups = getUsersAndGroupsofExternalDomain((ExternalDomain) selectedDomain);

                    if (mtguUserAdGroups != null) {
                        loaded.addAll(mtguUserAdGroups);
                    }
                } else {
                    // Any selection that is not an ExternalDomain ends up here, including the
                    // empty combo entry and the null passed by initiateCreateUser.
                    loaded.addAll(getAllCreatedUsersAndGroups());
                }
                // The result object is not used; finished() reads the loaded list.
                return new Object();
            }

            public void finished() {
                // Drops results from a superseded load. For example, picking domain A and then
                // domain B gives generations 1 and 2; when A's worker finishes, 1 does not equal
                // 2, so its rows are not appended.
                if (generation != loadGeneration) {
                    return;
                }
                userOrGroupDetailsList.addAll(loaded);
                tableModel.refresh();
            }
        }.start();
    }

    private void layoutComponents() {
        JSLabel domainLabel = new JSLabel(StringBank.Domain.getI18n());
        if (isFromEdgeDrive) {
            // The caller's border title is used only in edge drive mode; otherwise a fixed title
            // is shown.
            setBorder(new TitledBorder(borderTitle));
        } else {
            setBorder(new TitledBorder(SecurityStringBank.Users_and_Groups.getI18n()));
        }
        if (!isFromEdgeDrive) {
            LayoutUtils.addRow(this, domainLabel, domainCombo);
        }
        LayoutUtils.fillRemaining(this, usersAndGroupsTable);
        LayoutUtils.addRow(this, addUsersBtn, removeUsersBtn, new JSLabel(), false);

        LayoutUtils.fillRemaining(this, new JScrollPane(usersAndGroupsList));

    }

    /**
     * Copies the target list in display order into a new list, so callers can change the result
     * without touching the model.
     */
    public List<UserOrGroupDetails> getSelectedUsersAndGroups() {
        List<UserOrGroupDetails> associatedUsersAndGroups = new ArrayList();

        for (int i = 0; i < listModel.getSize(); i++) {
            UserOrGroupDetails user = listModel.get(i);

            associatedUsersAndGroups.add(user);
        }

        return associatedUsersAndGroups;
    }

    /**
     * Appends the cached or newly fetched list and refreshes the model, all on the event thread.
     */
    private void loadAllCreatedUsersAndGroups() {
        userOrGroupDetailsList.addAll(getAllCreatedUsersAndGroups());
        tableModel.refresh();
    }

    /**
     * Asks the server for NFS object store system users and appends each one to the shared cache
     * as a USER_ENTITY with its id and name. On RemoteException it prints the trace, shows the
     * message and leaves the cache unchanged.
     */
    private void populateAllUsersForNFSObjectStore() {
        GetEdgeDriveSystemUsersReq req = new GetEdgeDriveSystemUsersReq();
        GetEdgeDriveSystemUsersResp resp = null;
        req.setSystemDriveType(EdgeSystemDriveTypes.NFS_OBJECT_STORE);
        try {
            resp = (GetEdgeDriveSystemUsersResp) XMLServerObject.getInstance(context).requestServer(req);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            Utilities.showErrorMessage(ex.getMessage());
            return;
        }
        for (UserEntity user : (List<UserEntity>) (List) resp.getUserList()) {
            UserOrGroupDetails userOrGroupDetails = new UserOrGroupDetails();
            userOrGroupDetails.getAssociatedUserOrUserGroup().setUserId(user.getUserId());
            userOrGroupDetails.getAssociatedUserOrUserGroup().setUserName(user.getUserName());
            userOrGroupDetails.getAssociatedUserOrUserGroup().set_type_(EntityType.USER_ENTITY);
            allCreatedUSersAndGroups.add(userOrGroupDetails);
        }
    }

    /**
     * A non-empty cache is returned as is. Otherwise it is filled, users first and then groups. A
     * failed request returns a new empty list and caches nothing, so the next call tries again.
     * The result is the shared list itself, not a copy.
     */
    private List<UserOrGroupDetails> getAllCreatedUsersAndGroups() {
        if (allCreatedUSersAndGroups == null || allCreatedUSersAndGroups.isEmpty()) {
            if (isNfsObjectStore) {
                populateAllUsersForNFSObjectStore();
            } else {
                GetAllCreatedUsersAndGroupsRequest req = new GetAllCreatedUsersAndGroupsRequest();
                req.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(context).getUserEntity());

                GetAllCreatedUsersAndGroupsResponse resp;
                try {
                    resp = (GetAllCreatedUsersAndGroupsResponse) XMLServerObject.getInstance(context).requestSPFromServer(req);
                } catch (RemoteException ex) {
                    Utilities.showErrorMessage(ex.getMessage());
                    return new ArrayList<UserOrGroupDetails>();
                }

                allCreatedUSersAndGroups.addAll(resp.getUsers());
                allCreatedUSersAndGroups.addAll(resp.getUserGroups());
            }
        }

        return allCreatedUSersAndGroups;
    }

    /**
     * Organization-type domains are fetched from the server with the domain as a provider parent
     * entity. Other domains use the Active Directory cache only when that integration is licensed;
     * with no license the result is an empty list, and so is a failed request.
     */
    private List<UserOrGroupDetails> getUsersAndGroupsofExternalDomain(ExternalDomain domain) {
        List<UserOrGroupDetails> mtguUserAdGroups = new ArrayList<UserOrGroupDetails>();
        if (domain.getServiceType().intValue() == NameServerTypes.ORGANIZATION.getEnumValue()) {
            GetAllCreatedUsersAndGroupsRequest req = new GetAllCreatedUsersAndGroupsRequest();

            GenericEntity obj = new GenericEntity();
            obj.set_type_(EntityType.PROVIDER_ENTITY);
            obj.setProviderId(domain.getDomainId());
            obj.setProviderDomainName(domain.getDomainName());
            req.setParent(obj);
            req.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(context).getUserEntity());

            GetAllCreatedUsersAndGroupsResponse resp;
            try {
                resp = (GetAllCreatedUsersAndGroupsResponse) XMLServerObject.getInstance(context).requestSPFromServer(req);
            } catch (RemoteException ex) {
                Utilities.showErrorMessage(ex.getMessage());
                return new ArrayList<UserOrGroupDetails>();
            }

            mtguUserAdGroups.addAll(resp.getUsers());
            mtguUserAdGroups.addAll(resp.getUserGroups());
        }else if (LicenseType.instance(context).isActiveDirectoryIntegrationLicensed()){
            ADCache2 domainCache = ExternalDomainsNode.instance(context).getCache();
            domainCache.loadAllUsersAndGroupsOfDomain(domain);
            // This returns the cache's own list, which may be null; the caller in
            // refreshUsersAndGroups checks for that.
            return domainCache.getAllUsersAndGroupsOfDomain(domain);
        }

        return mtguUserAdGroups;
    }

    /**
     * Opens user creation in the new or old security style. It then clears both the table list and
     * the shared cache, so the refresh with null has to fetch from the server again and can
     * include the new user.
     */
    private void initiateCreateUser() {
        if (Utilities.isNewSecurityEnabled()) {
            new UserDetailDialogXML(getContext(),
                                 new UserInfo(),
                                 UserDetailDialog.CreatedFrom.MENU,
                                 true,
                                 OperationType.ADD,
                                 null,
                                 false)
                    .setVisible(true);
        } else {
            new UserNode(getContext()).addUserAction();
        }

        userOrGroupDetailsList.clear();
        allCreatedUSersAndGroups.clear();
        refreshUsersAndGroups(null);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == addUsersBtn) {
            // Unsorted indices are positions in the model, matching userOrGroupDetailsList even
            // when the view is sorted. Entries already in the target list are dropped by the list
            // model's addElement.
            int[] selectedIndices = usersAndGroupsTable.getUnsortedSelectedRows();
            for (int i : selectedIndices) {
                listModel.addElement(userOrGroupDetailsList.get(i));
            }

            if (isNfsObjectStore) {
                addUsersBtn.setEnabled(listModel.size() <= 0);
            }
        }

        if (e.getSource().equals(removeUsersBtn)) {
            // Removes each selected target entry by value; each removal fires intervalRemoved,
            // which updates the OK and Remove buttons.
            for (Object userOrGroupDetails : usersAndGroupsList.getSelectedValuesList()) {
                listModel.removeElement(userOrGroupDetails);
            }

            if (isNfsObjectStore) {
                addUsersBtn.setEnabled(listModel.size() <= 0);
            }
        }

        if (e.getSource().equals(createUserButton)) {
            initiateCreateUser();
        }

    }

    /**
     * Appends userOrGrp to the list under capName, making a new list when the key is missing or
     * maps to null. From an empty map, ("Backup","u1") gives {Backup:[u1]}, and then
     * ("Backup","g1") gives [u1,g1].
     */
    private void addToMap(Map<String, ArrayList<String>> capsVsUserGrps, String capName, String userOrGrp) {
        ArrayList<String> associatedUserOrGrps = null;

        if (capsVsUserGrps.containsKey(capName)) {
            associatedUserOrGrps = capsVsUserGrps.get(capName);

            if (associatedUserOrGrps == null) {
                associatedUserOrGrps = new ArrayList<String>();
            }

            associatedUserOrGrps.add(userOrGrp);
        } else {
            associatedUserOrGrps = new ArrayList<String>();
            associatedUserOrGrps.add(userOrGrp);
        }

        capsVsUserGrps.put(capName, associatedUserOrGrps);
    }

    /**
     * Always returns true, so this check never blocks acceptance.
     */
    public boolean isUserInputValid() {
        return true;
    }

    /**
     * Set by the list data listener on any add, remove or change after setup; the default entry
     * added during setup does not set it.
     */
    public boolean hasChanged() {
        return hasChanged;
    }

    public IContext getContext() {
        return context;
    }

}
