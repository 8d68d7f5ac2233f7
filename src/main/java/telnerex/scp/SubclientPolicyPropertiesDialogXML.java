/*
 * Runs a modal dialog that creates a new subclient policy or edits an existing one, with the
 * policy field being null in create mode. The constructors settle the policy, title and subclient
 * type, then build the widgets, lay out the General, optional Association and Security tabs, and
 * load the fields of an existing policy. In create mode a subclient table is shown, and the first
 * file-system-type choice seeds default rows and locks the combo; Add and Edit open a template
 * dialog. OK commits any cell edit, validates, then on the event queue copies the widgets into the
 * policy and sends an ADD or MODIFY through SubclientPolicyUtils, whose outcome is read back with
 * getResponseValue and getUpdateState.
 */
package telnerex.scp;

import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.commcell.security.SecurityPanelNew;
import telnerex.components.SearchableComboFactory;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Whether the policy field is null when the constructor runs decides the layout: only then are the
 * subclient table, its buttons and the item listener on the type combo created.
 */
public class SubclientPolicyPropertiesDialogXML extends PDialog {

    private static final long serialVersionUID = 1L;
    private static final String TITLE_NEW = ScpStringBank.Create_New_Subclient_Policy.getI18n();
    private static final String TITLE_EXISTING = ScpStringBank.Properties_for_Subclient_Policy_241001225.getI18n();
    /**
     * Stays null until saveChanges in create mode; most branches in this class test it to tell
     * create mode from edit mode.
     */
    private SubclientPolicyInfo policy;
    private IContext context;
    /**
     * Only DEFAULT builds an association panel; CONTENT_POLICY and EDGE_POLICY leave
     * associationPanel null.
     */
    private ISubclientPolicy.SubClientType subClientType;
    private NTable subclientsTable;
    /**
     * Assigned only in createSubclientsTable, so it is null for a dialog opened on an existing
     * policy.
     */
    private SubclientsTableModel tableModel;
    private NameTextField txtPolicyName;
    private SComboBox fileSystemTypeComboBox;
    private JButton btnAdd;
    private JButton btnEdit;
    private JButton btnDelete;
    protected DescriptionPanel descriptionPanel = new DescriptionPanel();
    private ListWithButtons listWithButtons;
    SecurityPanelNew securityPanel;
    /**
     * Stays false unless a save ran and performSubclientOperation returned true.
     */
    boolean retValue = false;
    /**
     * Null until saveChanges succeeds inside performSave; callers read it through getUpdateState
     * after the dialog closes.
     */
    SubclientPolicyUtils.UpdateState updateState;
    /**
     * When present it sits at tab index 1, which the help ID and the setEnabledAt(1, ...) calls
     * rely on.
     */
    private SubclientPolicyAssociationPanel associationPanel;

    /**
     * Display values for the read-only Type column; the table renders them through toString, so
     * each shows its localized label.
     */
    private static final class SubclientType {

        private static final int DEFAULT = 1;
        private static final int SYSTEM_STATE = 2;
        private static final int REGULAR = 3;
        public static final SubclientType Default = new SubclientType(DEFAULT, StringBank.DEFAULT_1.getI18n());
        public static final SubclientType SystemState = new SubclientType(SYSTEM_STATE, StringBank.SYSTEM_STATE_1.getI18n());
        public static final SubclientType Regular = new SubclientType(REGULAR, ScpStringBank.Regular.getI18n());
        private String typeName;
        int type;

        private SubclientType(int type, String typeName) {
            this.type = type;
            this.typeName = typeName;
        }

        @Override
        public String toString() {
            return typeName;
        }

        public boolean isDefault() {
            return type == DEFAULT;
        }

        public boolean isSystemState() {
            return type == SYSTEM_STATE;
        }

        public boolean isRegular() {
            return type == REGULAR;
        }
    }

    /**
     * Create-mode entry point: a null policy yields the TITLE_NEW title and the given subclient
     * type.
     */
    public SubclientPolicyPropertiesDialogXML(IContext iCtx,
            Frame frame, ISubclientPolicy.SubClientType subClientType) {
        this(iCtx,frame, null, subClientType);
    }

    public SubclientPolicyPropertiesDialogXML(IContext iContext, Frame owner, SubclientPolicyInfo policyProp) {
        // Derives the subclient type from the policy's status bits; a null policy falls back to
        // DEFAULT.
        this(iContext,owner, policyProp, policyProp == null ? ISubclientPolicy.SubClientType.DEFAULT : getSubClientType(policyProp));
    }

    public SubclientPolicyPropertiesDialogXML(IContext iContext, Frame owner, SubclientPolicyInfo policyProp, ISubclientPolicy.SubClientType subClientType) {
        // For an existing policy the title is TITLE_EXISTING formatted with the policy name as
        // argument 0.
        this(iContext,owner, policyProp, policyProp == null ? TITLE_NEW : MessageFormat.format(TITLE_EXISTING,
                policyProp.getSubclientPolicyEntity().getSubclientPolicyName()), subClientType);
    }

    /**
     * The steps must run in this order: initComponents creates the widgets that initUI places,
     * initFields writes into them, and pack must follow so the size reflects the finished layout
     * before centering on the frame.
     */
    private SubclientPolicyPropertiesDialogXML(IContext iContext,
            Frame frame, SubclientPolicyInfo policyProp, String title, ISubclientPolicy.SubClientType subClientType) {
        super(iContext,frame, title, true);
        this.context = iContext;
        this.policy = policyProp;
        this.subClientType = subClientType;

        // The listener removes itself so the name field gets focus only on the first open, not on
        // later window events.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                removeWindowListener(this);
                txtPolicyName.requestFocus();
            }
        });
        initComponents();
        initUI();
        initFields();
        pack();
        setLocationRelativeTo(frame);
    }

    private void initComponents() {
        // The association panel is built only for DEFAULT policies; the status-bar message covers
        // its construction and is reset at the end of this method.
        if (subClientType == ISubclientPolicy.SubClientType.DEFAULT) {
            if(policy != null){
                RuntimeContext.instance().getStatusBar().setStatusMessage(StringBank.Processing.getI18n()
                    +" -> "+policy.getSubclientPolicyEntity().getSubclientPolicyName());
                associationPanel = new SubclientPolicyAssociationPanel(this.context, policy, policy.getAssociations());
                associationPanel.setIda(policy.getIdaType());
            }
            else
                associationPanel = new SubclientPolicyAssociationPanel(this.context,new SubclientPolicyInfo(), new ArrayList<>());
            
        }
        txtPolicyName = new NameTextField(128.0d, "");
        txtPolicyName.setColumns(16);
        SortedComboBoxModel cbxModelFSTypes = new SortedComboBoxModel();
        cbxModelFSTypes.addElement(telnerex.bizdata.scp.FileSystemType.Windows);
        cbxModelFSTypes.addElement(telnerex.bizdata.scp.FileSystemType.Unix);
        // The console setting defaults to false; only when it is on do IBM_I and OPEN_VMS appear
        // in the list.
        boolean isEnableIbm = (Boolean) Utilities.getConsoleSettingKeyValue("bEnableIbmSubclientPolicy", false);
        if (isEnableIbm) {
            cbxModelFSTypes.addElement(telnerex.bizdata.scp.FileSystemType.IBM_I);
            cbxModelFSTypes.addElement(telnerex.bizdata.scp.FileSystemType.OPEN_VMS);
        }
        fileSystemTypeComboBox = new SComboBox(cbxModelFSTypes);
        // Starting with no selection means the user's first pick fires a SELECTED event, which
        // seeds the table, and validInput rejects saving while nothing is picked.
        fileSystemTypeComboBox.setSelectedItem(null);
        btnAdd = new JButton(StringBank.ADD.getI18n());
        btnEdit = new JButton(StringBank.EDIT.getI18n());
        btnEdit.setEnabled(false);
        btnDelete = new JButton(StringBank.DELETE.getI18n());
        btnDelete.setEnabled(false);
        // Only create mode gets the table; in edit mode listWithButtons stays null and
        // getGeneralPanel never adds it.
        if (policy == null) {
            subclientsTable = createSubclientsTable();
            listWithButtons = new ListWithButtons("", subclientsTable, new JButton[] {
                btnAdd,
                btnEdit,
                btnDelete
            });
            listWithButtons.setPreferredSize(new Dimension(400, 200));
        }
        RuntimeContext.instance().getStatusBar().resetStatusMessage();
    }
    private void initFields() {
        if(policy != null){
            txtPolicyName.setText(policy.getSubclientPolicyEntity().getSubclientPolicyName()); 
            SCPIdaType idaType = policy.getIdaType();
            fileSystemTypeComboBox.getModel().setSelectedItem(SubclientPolicyUtils.getFileSystemType(idaType).toString());
            // For an existing policy the type is shown but locked, so the IDA type cannot be
            // changed here.
            fileSystemTypeComboBox.setEnabled(false);
            descriptionPanel.setDescription(policy.getDescription());
        }
    }

    private void initUI() {
        JPanel generalPanel = getGeneralPanel();
        securityPanel = getSecurityPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridx = 0;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(0, 0, 0, 0);

        // Tab order is General at 0, Association at 1 when the panel exists, then Security; in
        // create mode the Association tab stays disabled until a file system type is chosen.
        tabbedPane.add(StringBank.GENERAL.getI18n(), generalPanel);
        if (associationPanel != null) {
            tabbedPane.add(ScpStringBank.Association.getI18n(), associationPanel);
            if (policy == null){
                tabbedPane.setEnabledAt(1, false);
            }
        }
        tabbedPane.addTab(StringBank.SECURITY.getI18n(), securityPanel);
        createHelpBroker(Utilities.MAINHELPMODULE);
        // Help IDs are bound by index, so they assume the tab order set above.
        addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-SubclientPolicyProperties(General)");
        addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-SubclientPolicyProperties(Association)");
        setPreferredSize(new Dimension(500,550));
    }

    private SecurityPanelNew getSecurityPanel() {
        // For an existing policy the security panel is bound to a backupset-type entity whose
        // backupset id is the policy id and whose client is the current CommCell; a new policy
        // gets a panel without an entity.
        SecurityPanelNew spn = null;
        if(policy != null){
            GenericEntity entity = new GenericEntity();
            entity.set_type_(EntityType.BACKUPSET_ENTITY);
            entity.setClientId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
            entity.setApplicationId(1030);
            entity.setInstanceId(1);
            entity.setBackupsetId(policy.getSubclientPolicyEntity().getSubclientPolicyId());
            spn = new SecurityPanelNew(this.context,entity,policy.getSecurityAssociations(),null, this);
        }else
            spn = new SecurityPanelNew(this.context,null,this);
        return spn;
    }

    /**
     * Labels go in column 0 and fields in column 1; below them create mode adds the subclient list
     * and edit mode adds the description panel, each spanning the rest of the row.
     */
    private JPanel getGeneralPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gridbagConstraints = new GridBagConstraints();
        gridbagConstraints.gridx = 0;
        gridbagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagConstraints.insets.top = 10;
        gridbagConstraints.insets.left = 10;
        gridbagConstraints.insets.right = 5;

        GridBagConstraints gridbagConstraints2 = new GridBagConstraints();
        gridbagConstraints2.gridx = 1;
        gridbagConstraints2.anchor = GridBagConstraints.NORTHWEST;
        gridbagConstraints2.insets.top = 10;
        gridbagConstraints2.insets.right = 10;
        
        panel.add(new JSLabel(StringBank.NAME_1.getI18n()), gridbagConstraints);
        panel.add(txtPolicyName, gridbagConstraints2);

        // The bottom inset is set after the name row is added, so only the type row and later
        // field rows get it.
        gridbagConstraints2.insets.bottom = 10;
        panel.add(new JSLabel(StringBank.IDATAAGENT2.getI18n()), gridbagConstraints);
        panel.add(fileSystemTypeComboBox, gridbagConstraints2);

        if (policy == null) {
            GridBagConstraints gridConstraints = new GridBagConstraints();
            gridConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridConstraints.gridx = 0;
            gridConstraints.weightx = 1;
            gridConstraints.weighty = 1;
            gridConstraints.fill = GridBagConstraints.BOTH;
            gridConstraints.insets.left = 10;
            gridConstraints.insets.right = 10;
            gridConstraints.insets.bottom = 10;
            createSubclientsPanel();
            panel.add(listWithButtons, gridConstraints);
        }
        gridbagConstraints = new GridBagConstraints();
        gridbagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.weighty = 1;
        
        if(policy != null){
            gridbagConstraints.gridx = 0;
            gridbagConstraints.fill = GridBagConstraints.BOTH;
            gridbagConstraints.insets = new Insets(0, 0, 0, 0);
            panel.add(descriptionPanel, gridbagConstraints);
        }
        return panel;
    }

    /**
     * Wires the create-mode controls and finishes with the table and Add button disabled, so
     * nothing can be added before a file system type is chosen.
     */
    private void createSubclientsPanel() {
        if (policy == null) {
            subclientsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    enableButtons();
                }
            });
            // On the first selection this enables the table and Add, passes the IDA type to the
            // association panel, enables the Association tab, seeds rows and then disables the
            // combo so the seeding cannot run again; for example Windows adds one Default row,
            // IBM_I adds seven rows from IBMiSubclient and OPEN_VMS adds none.
            fileSystemTypeComboBox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    Object fsType = e.getItem();
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        enableSubclientEditing(true);
                        fileSystemTypeComboBox.setEnabled(true);
                        if (associationPanel != null)
                            associationPanel.setIda(getScpIdaType(fsType));
                        tabbedPane.setEnabledAt(1, true);
                        if (fsType != FileSystemType.IBM_I && fsType != FileSystemType.OPEN_VMS) {
                            addDefaultSubclient();
                        }
                        if (fsType == FileSystemType.IBM_I) {
                            addIBMiDefaultSubclients();
                        }
                        fileSystemTypeComboBox.setEnabled(false);
                    }
                }
            });
            btnAdd.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    fileSystemTypeComboBox.getSelectedItem();
                    addSubclient(SubclientType.Regular);
                }
            });
            btnEdit.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    editSubclient();
                }
            });
            btnDelete.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    deleteSubclient();
                }
            });
            enableSubclientEditing(false);
        }
    }

    /**
     * Delete stays disabled for the default subclient so that row cannot be removed; the bounds
     * check covers a selection index left behind after a row was deleted.
     */
    protected void enableButtons() {
        int selectedRow = subclientsTable.getSelectedRow();
        if (selectedRow >= 0 && selectedRow < tableModel.getRowCount()) {
            SubclientTemplate selectedSC = tableModel.get(selectedRow);
            btnDelete.setEnabled(!selectedSC.isDefaultSubclient());
            btnEdit.setEnabled(true);
        } else {
            btnDelete.setEnabled(false);
            btnEdit.setEnabled(false);
        }
    }

    /**
     * Builds the Default row for the chosen type: Windows file systems get scan flags 2, VSS with
     * options 2 and system-state backup on, Unix file systems get scan flags 4, and both get a
     * true-up every 30 days.
     */
    protected void addDefaultSubclient() {
        SubclientTemplate defaultSubclient = new SubclientTemplate();
        defaultSubclient.setDefaultSubclient(true);
        defaultSubclient.setName(StringBank.DEFAULT.getI18n());
        defaultSubclient.setBackupSystemStateOnFullBackup(false);

        // Called from the selection listener, where the combo already holds the chosen
        // FileSystemType.
        FileSystemType fsType = (FileSystemType) fileSystemTypeComboBox.getSelectedItem();
        if(GUIMessage.isDOTNET(fsType.getRepresentativeAppType())){
            defaultSubclient.setUseSystemStateVSS(false);
        }
        setPolicyRetention(fsType, defaultSubclient);
        defaultSubclient.setContent(new StringPath[] {StringPath.getStringPath(fsType.getRepresentativeAppType(),
                fsType.getSeparator(), true)});
        // Falls back to app type 0 when no type is selected, which matches neither file-system
        // test below.
        int appType = fsType == null ? 0 : fsType.getRepresentativeAppType();
        defaultSubclient.setNumberOfDataStreams(Utilities.getDefaultNumberofBackupStreams(LicenseType.instance(getContext()).isAdvancedIDA(),
                appType));

        if (GUIMessage.isWindowsFileSystemIDA(appType) || GUIMessage.isUnixFileSystem(appType)) {
            defaultSubclient.setTrueUpOptionForFS(true);
            defaultSubclient.setRunTrueUpJobAfterDaysForFS(30);
            if (fsType != FileSystemType.IBM_I && fsType != FileSystemType.OPEN_VMS) {
                // Overrides the stream count computed just above with 0 for Windows and Unix file
                // systems, and enables multiple readers.
                defaultSubclient.setNumberOfDataStreams(0);
                defaultSubclient.setAllowMultipleReaders(true);
            }
        }
        if (GUIMessage.isWindowsFileSystemIDA(appType)) {
            defaultSubclient.setSubclientScanFlags(2);
            defaultSubclient.setUseVSS(true);
            defaultSubclient.setUseVssOptions(2);
        } else if (GUIMessage.isUnixFileSystem(appType)) {
            defaultSubclient.setSubclientScanFlags(4);
        }
        defaultSubclient.setSoftwareCompressionType(Compression.USE_STORAGE_POLICY_SETTINGS);
        defaultSubclient.setBackupSystemState(GUIMessage.isWindowsFileSystemIDA(appType));
        defaultSubclient.setActivityControll(1);
        // Appended last; seeding happens on the first type choice when the table is still empty,
        // so the Default row becomes row 0.
        tableModel.add(defaultSubclient);
    }

    /**
     * Adds one template per IBMiSubclient constant in declaration order, each carrying a
     * SubClientInfo with that constant's name, description, single content path and custom content
     * flag.
     */
    protected void addIBMiDefaultSubclients() {
        for(SubclientPolicyPropertiesDialogXML.IBMiSubclient subie : SubclientPolicyPropertiesDialogXML.IBMiSubclient.values()){
            SubclientTemplate st = new SubclientTemplate();
            st.setName(subie.name);
            SubClientInfo info = new SubClientInfo();
            info.setSubClientEntity(getIBMiSubclientEntity(subie.name));
            info.getCommonProperties().setDescription(subie.description);
            info.getCommonProperties().setEnableBackup(true);
            info.setStatus(4194304);
            SubClientContents con = new SubClientContents();
            con.setPath(subie.content);
            info.setContent(Arrays.asList(con));
            info.getFsSubClientProp().setCustomSubclientContentFlags(subie.subclientFlag);
            info.getFsSubClientProp().setCustomSubclientFlag(false);
            st.setSubClientInfo(info);
            tableModel.add(st);
        }
    }
    
    /**
     * Uses the policy id as backupset id when a policy exists and -1 otherwise; the subclient id
     * is always -1.
     */
    private SubClientEntity getIBMiSubclientEntity(String name){
        SubClientEntity scEntity = new SubClientEntity();
        scEntity.setClientId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
        scEntity.setApplicationId(1030);
        scEntity.setInstanceId(1);
        if(policy != null)
            scEntity.setBackupsetId(policy.getSubclientPolicyEntity().getSubclientPolicyId());
        else
            scEntity.setBackupsetId(-1);
        scEntity.setSubclientId(-1);
        scEntity.setSubclientName(name);
        scEntity.set_type_(EntityType.SUBCLIENT_ENTITY);
        return scEntity;
    }

    /**
     * Seeds a template with the defaults for the chosen type (VSS for Windows file systems, stream
     * count, storage-policy compression, retention) and hands it, with all current rows, to the
     * properties dialog, which is the IBM variant for IBM_I.
     */
    protected void addSubclient(SubclientType selectedSubclientType) {
        FileSystemType fsType = (FileSystemType) fileSystemTypeComboBox.getSelectedItem();
        ISubclientTemplate newSubclient;
        SubclientTemplate defaultSubclient = new SubclientTemplate();
        int appType = fsType == null ? 0 : fsType.getRepresentativeAppType();
        if (GUIMessage.isWindowsFileSystemIDA(appType)) {
            defaultSubclient.setUseVSS(true);
            defaultSubclient.setUseVssOptions(2);
        }
        defaultSubclient.setNumberOfDataStreams(Utilities.getDefaultNumberofBackupStreams(LicenseType.instance(getContext()).isAdvancedIDA(),
                appType));
        defaultSubclient.setSoftwareCompressionType(Compression.USE_STORAGE_POLICY_SETTINGS);
        setPolicyRetention(fsType, defaultSubclient);
        SubclientTemplatePropertiesDialog spdlg = null;
        if (fsType == telnerex.bizdata.scp.FileSystemType.IBM_I) {
            spdlg = new IbmSubclientTemplatePropertiesDialog(getContext(), this, defaultSubclient, fsType,
                    tableModel.getAll());
        } else {
            spdlg = new SubclientTemplatePropertiesDialog(getContext(), this, defaultSubclient, fsType,
                    tableModel.getAll());
        }
        spdlg.setVisible(true);
        // Read after setVisible returns; a null result means nothing is added, otherwise a fresh
        // SubclientTemplate built from the result is appended.
        newSubclient = spdlg.getSubclient();
        if (newSubclient != null)
            tableModel.add(new SubclientTemplate(newSubclient));
    }

    /**
     * Reached only through the Delete button, which enableButtons enables only for a valid,
     * non-default selected row.
     */
    protected void deleteSubclient() {
        int selectedRow = subclientsTable.getSelectedRow();
        tableModel.remove(selectedRow);
    }

    /**
     * The stored template itself is passed to the dialog; a non-null result replaces the row with
     * a new SubclientTemplate, and a null result leaves the row's reference as it was.
     */
    protected void editSubclient() {
        int selectedRow = subclientsTable.getSelectedRow();
        SubclientTemplate subclient = tableModel.get(selectedRow);
        SubclientTemplatePropertiesDialog spdlg = null;
        ISubclientTemplate editedSubclient;
        FileSystemType fsType = (FileSystemType) fileSystemTypeComboBox.getSelectedItem();
        if (fsType == telnerex.bizdata.scp.FileSystemType.IBM_I) {
            spdlg = new IbmSubclientTemplatePropertiesDialog(getContext(), this, subclient, fsType, tableModel.getAll());
        } else {
            spdlg = new SubclientTemplatePropertiesDialog(getContext(), this, subclient, fsType, tableModel.getAll());
        }
        spdlg.setVisible(true);
        editedSubclient = spdlg.getSubclient();
        
        if (editedSubclient != null)
            tableModel.update(selectedRow, new SubclientTemplate(editedSubclient));

    }

    /**
     * Applies only to Windows or Unix file systems and only when the browser root enables
     * storage-policy retention; it then sets older versions to 30, both disk-space limits to 100,
     * maximum file size to 0 and past-expiry days to -1.
     */
    private void setPolicyRetention(FileSystemType fsType, SubclientTemplate defaultSubclient) {
        if (isFileSystem(fsType)) {
            boolean enableSPR = CommNetBrowserRootNode.instance(getContext()).enableStoragePolicyRetention;
            if (enableSPR) {
                defaultSubclient.setSubclientPolicyRetention(1);
                defaultSubclient.setOlderFileVersionMode(1);
                defaultSubclient.setIsNewPolicy(true);
                defaultSubclient.setPastExpiryDays(-1);
                defaultSubclient.setOlderVersion(30);
                defaultSubclient.setLowDiskSpace(100);
                defaultSubclient.setHighDiskSpace(100);
                defaultSubclient.setMaximumFileSize(0);
            }
        }
    }

    /**
     * Null-safe: a null type counts as not a file system.
     */
    private boolean isFileSystem(FileSystemType fsType) {
        return fsType != null &&
                (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) || GUIMessage.
                        isUnixFileSystem(fsType.getRepresentativeAppType()));
    }

    /**
     * Covers only the table and Add; Edit and Delete follow the table selection through
     * enableButtons.
     */
    private void enableSubclientEditing(boolean enabled) {
        subclientsTable.setEnabled(enabled);
        btnAdd.setEnabled(enabled);
    }

    /**
     * The content bit is tested first, so a status carrying both bits, such as 0x50000, yields
     * CONTENT_POLICY; a status with neither yields DEFAULT.
     */
    private static ISubclientPolicy.SubClientType getSubClientType(SubclientPolicyInfo policyInfo) {
        int status = policyInfo.getStatus();
        // status bit flags marking content and edge policies
        if ((status & 0x40000) != 0) {
            return ISubclientPolicy.SubClientType.CONTENT_POLICY;
        }
        if ((status & 0x10000) != 0) {
            return ISubclientPolicy.SubClientType.EDGE_POLICY;
        }
        return ISubclientPolicy.SubClientType.DEFAULT;
    }

    /**
     * Loads the standard storage policies into a sorted searchable combo and registers it as the
     * editor for IdNameItem cells, which is column 2 in SubclientsTableModel; the table allows
     * single selection only.
     */
    private NTable createSubclientsTable() {
        DevicesNode.instance(getContext()).populate();
        Vector storagePolicies = DevicesNode.instance(getContext()).getStandardDevices(false);
        IdNameItem[] storagePoliciesInfoArray = new IdNameItem[storagePolicies.size()];
        for (int i = 0; i < storagePoliciesInfoArray.length; i++) {
            storagePoliciesInfoArray[i] = ((CommNetTreeNode) storagePolicies.get(i)).getIdNameItem();
        }
        SortedComboBoxModel storagePolicyComboModel = new SortedComboBoxModel(storagePoliciesInfoArray);
        JComboBox storagePolicyCombo = SearchableComboFactory.getSearchableCombo(true);
        storagePolicyCombo.setModel(storagePolicyComboModel);
        tableModel = new SubclientsTableModel();
        NTable table = new NTable(tableModel);
        table.setColumnPreferredWidth(2, 250);
        table.getTable().setDefaultEditor(IdNameItem.class, new DefaultCellEditor(storagePolicyCombo));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return table;
    }

    @Override
    public IContext getContext() {
        return this.context;
    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {
        // A cell still being edited is committed first, so a storage policy just picked in the
        // combo reaches the model before validInput checks column 2.
        if (subclientsTable != null) {
            int col = subclientsTable.getTable().getEditingColumn();
            if (col > -1) {
                Class colType = subclientsTable.getTable().getColumnClass(col);
                subclientsTable.getTable().getDefaultEditor(colType).stopCellEditing();
            }
        }
        if (!validInput())
            return;
        performSave(e);
    }

    /**
     * Deferred to the event queue; a policy id above 0 sends MODIFY with no subclient list, any
     * other id sends ADD with all table rows.
     */
    private void performSave(final ActionEvent e) {
        SwingUtilities.invokeLater(() -> {
            boolean isSaved = saveChanges();
            if (isSaved) {
                updateState = new SubclientPolicyUtils.UpdateState();
                if(policy.getSubclientPolicyEntity().getSubclientPolicyId() > 0){
                    retValue = SubclientPolicyUtils.performSubclientOperation(context,policy, 
                         OperationType.MODIFY, "", null, updateState);
                }
                else{
                    retValue = SubclientPolicyUtils.performSubclientOperation(context,policy, 
                         OperationType.ADD, "", getSubclients(), updateState);
                }
            }
            // Unless SubclientPolicyUtils asks to keep the window, the dialog is closed through
            // the parent OK handling even when the operation returned false, and the association
            // panel releases its resources.
            if(!SubclientPolicyUtils.getRetainWindowFlag()){
                SubclientPolicyPropertiesDialogXML.super.okButtonActionPerformed(e);
                if (associationPanel != null)
                    associationPanel.releaseResources();
            }

        });

    }
    /**
     * Returns the rows as an array through the table model, which exists only in create mode.
     */
    public ISubclientTemplate[] getSubclients(){
        return tableModel.getAll();
    }
    
    /**
     * Records the command first so getActionCommand reports it, then routes OK, CANCEL and HELP;
     * any other command is only recorded.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        actionCommand = ae.getActionCommand();
        if (OK.equals(actionCommand)) {
            okButtonActionPerformed(ae);
        } else if (CANCEL.equals(actionCommand)) {
            cancelButtonActionPerformed(ae);
        } else if (HELP.equals(actionCommand)) {
            helpButtonActionPerformed(ae);
        }
    }

    @Override
    public String getActionCommand() {
        return actionCommand;
    }

    public boolean getResponseValue() {
        return retValue;
    }
    
    public SubclientPolicyUtils.UpdateState getUpdateState() {
        return updateState;
    }

    /**
     * Creates the policy object on first save, then copies name, description, associations (as
     * OVERWRITE), IDA type and security associations into it; security associations are set to
     * null when the panel reports no change. Always returns true.
     */
    @Override
    public boolean saveChanges() {
        if(policy == null)
            policy = new SubclientPolicyInfo();
        if(securityPanel.hasChanged()){
            securityPanel.saveChanges();
            policy.setSecurityAssociations(securityPanel.getSecurityAssociationsList());
        }
        else
            policy.setSecurityAssociations(null);
        if (associationPanel != null) {
            policy.setAssociations(associationPanel.getSelectedAssociations());
            policy.setDissociateBackupsets(associationPanel.getDissociateBackupsets());
        }
        policy.setAssociationsOperationType(ListOperationType.OVERWRITE);
        policy.getSubclientPolicyEntity().setSubclientPolicyName(txtPolicyName.getText());
        policy.setDescription(descriptionPanel.getDescription());
        // The IDA type is written only when the combo holds a FileSystemType object.
        if(fileSystemTypeComboBox.getSelectedItem() instanceof FileSystemType){
            FileSystemType selectedItem = (FileSystemType)fileSystemTypeComboBox.getSelectedItem();
            policy.setIdaType(getScpIdaType(selectedItem));
        }
        return true;
    }

    /**
     * Any type other than Windows, IBM_I or OPEN_VMS maps to UNIX; the argument must not be null
     * because equals is called on it.
     */
    private SCPIdaType getScpIdaType(Object fsType) {
        if (fsType.equals(FileSystemType.Windows))
            return SCPIdaType.WINDOWS;
        if (fsType.equals(FileSystemType.IBM_I)) {
            return SCPIdaType.IBM_I;
        }
        if (fsType.equals(FileSystemType.OPEN_VMS)) {
            return SCPIdaType.OPEN_VMS;
        }
        return SCPIdaType.UNIX;
    }

    /**
     * Checks in order: a non-empty name, a chosen type, and in create mode a storage policy with
     * id above 0 on every row; the first failure shows its message and stops.
     */
    private boolean validInput() {
        String text = txtPolicyName.getText();
        if(text== null || text.equals(""))
        {
            Utilities.showErrorMessage(this, ScpStringBank.Please_enter_policy_name6.getI18n());
            return false;
        }
        
        if(fileSystemTypeComboBox.getSelectedItem() == null){
            Utilities.showErrorMessage(this, ScpStringBank.Please_select_files_system_type6.getI18n());
            return false;
        }
        if (policy == null) {
            if (tableModel != null) {
                // Scans rows from last to first, so with several rows lacking a storage policy a
                // single message is shown and saving stops.
                for (int row = tableModel.getRowCount() - 1; row >= 0; row--) {
                    IdNameItem item = (IdNameItem) tableModel.getValueAt(row, 2);
                    if (item == null || item.getId() <= 0) {
                        Utilities.showErrorMessage(this, ScpStringBank.Please_select_storage_policy_for_subclient3s46.getI18n());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Keeps the subclient templates in row order and exposes three columns: name, derived type and
     * storage policy.
     */
    private class SubclientsTableModel extends AbstractTableModel {

        private List<SubclientTemplate> subclientTemplates;
        private String[] columnNames = new String[] {
            StringBank.SUBCLIENT.getI18n(),
            StringBank.TYPE.getI18n(),
            StringBank.STORAGE_POLICY.getI18n()
        };

        public SubclientsTableModel() {
            subclientTemplates = new ArrayList<>();
        }

        /**
         * Appends and notifies only the new last row, so JTable repaints without a full refresh.
         */
        public void add(SubclientTemplate scT) {
            subclientTemplates.add(scT);
            int row = subclientTemplates.size() - 1;
            fireTableRowsInserted(row, row);
        }

        public void update(int index, SubclientTemplate newSubclientTemplate) {
            subclientTemplates.set(index, newSubclientTemplate);
            fireTableRowsUpdated(index, index);
        }

        public SubclientTemplate get(int index) {
            return subclientTemplates.get(index);
        }

        /**
         * The index must be valid; List.remove throws IndexOutOfBoundsException for -1 or a value
         * past the end.
         */
        public void remove(int index) {
            subclientTemplates.remove(index);
            fireTableRowsDeleted(index, index);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Name and storage policy are editable; the Type column is derived from flags and
            // stays read-only.
            return columnIndex != 1;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        /**
         * Returning IdNameItem for column 2 is what makes JTable use the storage-policy combo
         * editor registered in createSubclientsTable.
         */
        @Override
        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 2:
                    return IdNameItem.class;
            }
            return super.getColumnClass(columnIndex);
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public int getRowCount() {
            return subclientTemplates.size();
        }

        /**
         * Default is checked before system state, so a template flagged as both shows as Default.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            SubclientTemplate subclient = subclientTemplates.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return subclient.getName();
                case 1:
                    if (subclient.isDefaultSubclient())
                        return SubclientType.Default;
                    if (subclient.isSystemStateSubclient())
                        return SubclientType.SystemState;
                    return SubclientType.Regular;
                case 2:
                    return subclient.getStoragePolicy();
            }
            // Any column outside 0 to 2 is a programming error and throws.
            throw new AssertionError(columnIndex);
        }

        /**
         * Null values are ignored; column 2 accepts only a value whose exact class is IdNameItem,
         * column 0 stores the value's string form, and column 1 edits are dropped.
         */
        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            if (aValue == null)
                return;
            SubclientTemplate subclient = subclientTemplates.get(rowIndex);
            if (columnIndex == 2 && aValue.getClass() == getColumnClass(columnIndex)) {
                subclient.setStoragePolicy((IdNameItem)aValue);
                fireTableRowsUpdated(rowIndex, rowIndex);
            }
            else if( columnIndex == 0){
                subclient.setName(String.valueOf(aValue));
                fireTableRowsUpdated(rowIndex, rowIndex);
            }
        }
        
        /**
         * Returns a new array each call, but its elements are the same template objects held by
         * the model.
         */
        public ISubclientTemplate[] getAll() {
            ISubclientTemplate[] array = new ISubclientTemplate[subclientTemplates.size()];
            subclientTemplates.toArray(array);
            return array;
        }
    }
    
    /**
     * Default IBM i subclients: the name becomes the subclient name, the description and content
     * token go into the SubClientInfo, and the flag becomes its custom content flag; the seven
     * flags are distinct powers of two from 1 to 64.
     */
    enum IBMiSubclient{
        ALLUSR("*ALLUSR","All user libraries","%ALLUSER%",16),
        IBM("*IBM","All IBM supplied system libraries","%ALLIBM%",4),
        ALLDLO("*ALLDLO","All documents and folders","%ALLDLO%",8),
        SECDATA("*SECDTA","Security data","%SECDATA%",1),
        CFG("*CFG","Configuration objects","%CFGDATA%",2),
        LINK("*LINK","System directories, user directories and objects that are contained in the directories","%Link%",32),
        HSTLOG("*HST log","History logs","%HistoryLog%",64);
        
        String name,description,content;
        int subclientFlag;
        
        IBMiSubclient(String name, String des,String content,int subclientFlag){
            this.name = name;
            this.description = des;
            this.content = content;
            this.subclientFlag = subclientFlag;
        }
    }
}
