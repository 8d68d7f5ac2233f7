/*
 * Modal dialog that creates a new subclient policy or edits an existing one, and returns the
 * result to its caller. Every public constructor leads to the private one, which builds the tabs
 * in initUI and then fills them from the policy in initFields. For a new policy, choosing a file
 * system type unlocks the subclient table, adds a default subclient row and locks the type. Add
 * and Edit open SubclientTemplatePropertiesDialog and store what it returns in the inner table
 * model. On OK the input is validated and a SubclientPolicy is built from the fields, including
 * which associations were added or removed; callers then read getSubclientPolicy and
 * getSubclients.
 */
package telnerex.scp;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.impl.scp.SubclientPolicy;
import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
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
import telnerex.features.security.SecurityUtils;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.Compression;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TemplateAssociationPanel;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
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
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class SubclientPolicyPropertiesDialog extends PDialog {

	private static final String TITLE_NEW = ScpStringBank.Create_New_Subclient_Policy
			.getI18n();
	/**
	 * MessageFormat pattern; the constructor fills it with the existing policy's name to make the
	 * window title.
	 */
	private static final String TITLE_EXISTING = ScpStringBank.Properties_for_Subclient_Policy_241001225
			.getI18n();

	/**
	 * Null while creating a policy. When set, the dialog is in edit mode: name and type are
	 * prefilled, the type combo is disabled, there is no subclient table, the description panel is
	 * shown and security associations are loaded.
	 */
	private ISubclientPolicy policy;

	private NameTextField txtPolicyName;
	private SComboBox cbxFileSystemType;
	/**
	 * The table and the three buttons are created only when policy is null; in edit mode they stay
	 * null.
	 */
	private NTable subclientsTable;
	
	private JButton btnAdd;
	private JButton btnEdit;
	private JButton btnDelete;
	
	/**
	 * Added to the General tab only for existing policies, but initFromFields reads its
	 * description in both modes.
	 */
	protected DescriptionPanel descriptionPanel = new DescriptionPanel();
	
	private ListWithButtons listWithButtons;
	
	/**
	 * Created only for the DEFAULT subclient type and null otherwise, so every use of it checks
	 * for null.
	 */
	private TemplateAssociationPanel associationPanel;
	private IContext context;
	private ISubclientPolicy.SubClientType subClientType;
	protected SecurityPanelNew securityPanelNew = null;

	public SubclientPolicyPropertiesDialog(final IContext context, final Frame owner, ISubclientPolicy.SubClientType type) {
		this(context, owner, null, type);
	}

	/**
	 * Uses the policy's own subclient type, or DEFAULT when the policy is null.
	 */
	public SubclientPolicyPropertiesDialog(final IContext context, final Frame owner,
			final ISubclientPolicy policy) {
		this(context, owner, policy, policy == null ? ISubclientPolicy.SubClientType.DEFAULT
				: policy.getSubClientType());
	}

	public SubclientPolicyPropertiesDialog(final IContext context, final Frame owner,
			final ISubclientPolicy policy, ISubclientPolicy.SubClientType type) {
		// A null policy gets the "create new" title; otherwise the existing-policy pattern is
		// filled with the policy's name.
		this(context, owner, policy, policy == null ? TITLE_NEW
				: MessageFormat.format(TITLE_EXISTING, policy.getName()), type);
	}

	private SubclientPolicyPropertiesDialog(final IContext context, final Frame owner,
			final ISubclientPolicy policy, final String title, final ISubclientPolicy.SubClientType subClientType) {
		// The final true makes the dialog modal, so the callers that call setVisible(true) wait
		// until OK or Cancel.
		super(context, owner, title, true);
		this.context = context;
		this.policy = policy;
		this.subClientType = subClientType;
		
		// The listener removes itself on the first open, so the name field takes focus only once.
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				removeWindowListener(this);
				txtPolicyName.requestFocus();
			}

		});

		// initUI must run before initFields, because initFields writes into the text field, combo
		// and description panel that initUI creates.
		initUI();
		initFields();

		setLocationRelativeTo(owner);
	}

	private void initFields() {
		if (policy != null) {
			txtPolicyName.setText(policy.getName());
			FileSystemType fileSystemType = policy.getFileSystemType();
			cbxFileSystemType.getModel().setSelectedItem(fileSystemType);
			// The file system type of an existing policy is fixed; the item listener that reacts
			// to a type choice is also installed only for new policies.
			cbxFileSystemType.setEnabled(false);
			descriptionPanel.setDescription(policy.getDescription());
		}

	}

	/**
	 * Builds the General tab, the Association tab when an association panel exists, and the
	 * Security tab last. The order matters because later code enables tabs and assigns help IDs by
	 * index.
	 */
	private void initUI() {

		if (subClientType == ISubclientPolicy.SubClientType.DEFAULT){
			
			// A new policy starts with an empty association list; an existing one shows the
			// associations it already has.
			if (policy == null)
				associationPanel = new TemplateAssociationPanel(
						new Vector(), null, 2);
			else
				associationPanel = new TemplateAssociationPanel(
						policy.getPolicyAssociations(), null,
						2);
			associationPanel.hideSelectAllClearAll();
			associationPanel.setSubClientPolicyAssociation(true,
					(policy == null ? 0 : policy.getId()));

			// For an existing policy, the panel is filtered to the policy's representative
			// application type, which the type combo would otherwise supply.
			if (policy != null) {
				boolean fDrive = policy.isEdgeDrive();
				associationPanel.setIsGroupFilter(true);
				associationPanel.setIsEdgeDrive(fDrive);
				associationPanel.setIDA(policy.getPolicyAssociations(),
						new IdNameItem(policy.getFileSystemType()
								.getRepresentativeAppType(), policy
								.getFileSystemType().toString()),
						2);
			}

			associationPanel.setSubClientPolicyAssociation(true,
					(policy == null ? 0 : policy.getId()));

		}
		
		// Describes the policy to the security layer as a backupset entity on the CommCell client,
		// with the policy id as the backupset id.
		if (policy != null) {
			/**
			 * initialize security panel
			 */
			
			GenericEntity entity = new GenericEntity();
			entity.set_type_(EntityType.BACKUPSET_ENTITY);
			entity.setClientId(CommCellRuntimeContext.instance(getContext())
					.getCommCell().getId());
			entity.setApplicationId(1030);
			entity.setInstanceId(1);
			entity.setBackupsetId(policy.getId());
			
			// The associations are fetched and stored on the policy before the panel is built, so
			// the panel starts from the current values.
			policy.setSecurityAssociation(SecurityUtils
					.getSecurityAssociationsForEntity(context, entity));
			securityPanelNew = new SecurityPanelNew(context, entity, policy
					.getSecurityAssociation(), null, this);
		} else {
			securityPanelNew = new SecurityPanelNew(context, null, this);
		}

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		// cc1 lays out the label column and cc2 the field column, which gives a two-column form of
		// label and field pairs.
		GridBagConstraints cc1 = new GridBagConstraints();
		cc1.gridx = 0;
		cc1.anchor = GridBagConstraints.NORTHWEST;
		cc1.insets.top = 10;
		cc1.insets.left = 10;
		cc1.insets.right = 5;

		GridBagConstraints cc2 = new GridBagConstraints();
		cc2.gridx = 1;
		cc2.anchor = GridBagConstraints.NORTHWEST;
		cc2.insets.top = 10;
		cc2.insets.right = 10;

		txtPolicyName = new NameTextField(128.0, "");
		txtPolicyName.setColumns(16);

		panel.add(new JSLabel(StringBank.NAME_1.getI18n()), cc1);
		panel.add(txtPolicyName, cc2);

		// fill the file system type combo-box
		SortedComboBoxModel model = new SortedComboBoxModel();
		// The empty-string entry gives a non-type choice; validInput rejects any selection that is
		// not a FileSystemType. Mac is offered only for non-DEFAULT subclient types.
		model.addElement("");
		model.addElement(FileSystemType.Windows);
		model.addElement(FileSystemType.Unix);
		if (subClientType != ISubclientPolicy.SubClientType.DEFAULT)
			model.addElement(FileSystemType.Mac);

		cbxFileSystemType = new SComboBox(model);
		// The combo starts with no selection, so the item listener sees a SELECTED event only when
		// the user picks an entry.
		cbxFileSystemType.setSelectedItem(null);

		cc2.insets.bottom = 10;

		panel.add(new JSLabel(StringBank.IDATAAGENT2.getI18n()), cc1);
		panel.add(cbxFileSystemType, cc2);

		// The subclient table with its Add, Edit and Delete buttons exists only while creating a
		// policy.
		if (policy == null) {

			subclientsTable = createSubclientsTable();
			subclientsTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {

						public void valueChanged(ListSelectionEvent e) {
							enableButtons();
						}

					});
						
			// Reacts only when a FileSystemType becomes selected; picking the empty entry does
			// nothing. It unlocks the table and Add, filters the association panel to the type,
			// enables the Association tab and adds the default subclient row. The combo is then
			// disabled, so the type cannot change after a default row has been built from it.
			cbxFileSystemType.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					Object selectedItem = e.getItem();
					if ((selectedItem instanceof FileSystemType) && (e.getStateChange() == ItemEvent.SELECTED)) {
						enableSubclientEditing(true);
						cbxFileSystemType.setEnabled(true);
						// update the association panel
						if (associationPanel != null) {
							associationPanel.setIsGroupFilter(true);
							associationPanel
									.setIDA(
											policy == null ? new Vector()
													: policy
															.getPolicyAssociations(),
											new IdNameItem(
													((FileSystemType) selectedItem)
															.getRepresentativeAppType(),
													selectedItem.toString()),
											2);
														
							// Index 1 is the Association tab, which exists whenever
							// associationPanel is non-null.
							tabbedPane.setEnabledAt(1, true);
						}

						// add the DefaultSubclient to the list
						addDefaultSubclient();
						cbxFileSystemType.setEnabled(false);
					}
				}

			});

			btnAdd = new JButton(StringBank.ADD.getI18n());
			btnAdd.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
						cbxFileSystemType.getSelectedItem();
						addSubclient(SubclientType.Regular);
					}
			});
			
			btnEdit = new JButton(StringBank.EDIT.getI18n());
			// Edit and Delete stay disabled until enableButtons sees a valid row selected.
			btnEdit.setEnabled(false);
			btnEdit.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					editSubclient();
				}

			});
			
			btnDelete = new JButton(StringBank.DELETE.getI18n());
			btnDelete.setEnabled(false);
			btnDelete.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					deleteSubclient();
				}

			});

			// The list spans both columns and takes all the spare width and height.
			GridBagConstraints cc3 = new GridBagConstraints();
			cc3.gridwidth = GridBagConstraints.REMAINDER;
			cc3.gridx = 0;
			cc3.weightx = 1.0;
			cc3.weighty = 1.0;
			cc3.fill = GridBagConstraints.BOTH;
			cc3.insets.left = 10;
			cc3.insets.right = 10;
			cc3.insets.bottom = 10;

			listWithButtons = new ListWithButtons("", subclientsTable,
					new JButton[] { btnAdd, btnEdit, btnDelete });
			listWithButtons.setPreferredSize(new Dimension(400, 200));
							
			// The table and Add stay locked until a file system type is chosen.
			enableSubclientEditing(false);

			panel.add(listWithButtons, cc3);

		}

		// Reused as the base constraints for the association tab layout and for the description
		// panel.
		GridBagConstraints cc3 = new GridBagConstraints();
		cc3.gridwidth = GridBagConstraints.REMAINDER;
		cc3.gridx = 0;
		cc3.weightx = 1.0;
		cc3.weighty = 1.0;
		cc3.fill = GridBagConstraints.BOTH;
		cc3.insets = new Insets(0, 0, 0, 0);

		tabbedPane.add(StringBank.GENERAL.getI18n(), panel);

		if (associationPanel != null) {
			JPanel panel1 = new JPanel(new BorderLayout());

			panel1.add(new JSLabel(ScpStringBank.scp_SubclientPolicyPropertiesDialog_key13.getI18n()),
					BorderLayout.CENTER);
			JPanel panel2 = new JPanel(new GridBagLayout());
			panel2.add(panel1, Utilities.getConstraints(cc3, -1, -1, 0, 1, 0.0,
					0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
			panel2.add(associationPanel, Utilities.getConstraints(cc3, -1, -1,
					0, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, new Insets(0, 5, 5, 5)));

			tabbedPane.add(ScpStringBank.Association.getI18n(), panel2);
			// For a new policy the Association tab stays disabled until a type is chosen, because
			// the panel has no application type to filter by.
			if (policy == null)
				tabbedPane.setEnabledAt(1, false);
		}

		if (policy != null) {
			cc3.gridx = 0;
			cc3.fill = GridBagConstraints.BOTH;
			cc3.insets = new Insets(0, 0, 0, 0);

			panel.add(descriptionPanel, cc3);
		}

		createHelpBroker(Utilities.MAINHELPMODULE);

		// Help topics are bound by tab index: 0 for General and 1 for Association.
		addIDForTab(
				0,
				"english-en-us-main-nt-NO_TOCHEADINGS.txt-SubclientPolicyProperties(General)");
		addIDForTab(1,
				"english-en-us-main-nt-NO_TOCHEADINGS.txt-SubclientPolicyProperties(Association)");

		tabbedPane.addTab(StringBank.SECURITY.getI18n(),securityPanelNew);

		setSize(new Dimension(480, 520));
	}

	/**
	 * Delete is disabled for the default subclient row, so that row cannot be removed from the
	 * table; Edit works for any row. For example, selecting row 0, the default added when the type
	 * was chosen, enables Edit only.
	 */
	protected void enableButtons() {
		int index = subclientsTable.getSelectedRow();
		
		if (index < 0 || index >= tableModel.getRowCount()) {
			btnDelete.setEnabled(false);
			btnEdit.setEnabled(false);	
		} else {
			SubclientTemplate sub = tableModel.get(index);
			btnDelete.setEnabled(!sub.isDefaultSubclient());	
			btnEdit.setEnabled(true);
		}
	}
	
	/**
	 * Relies on Delete being enabled only when a non-default row is selected.
	 */
	protected void deleteSubclient() {
    	int index = subclientsTable.getSelectedRow();
		tableModel.remove(index);
	}
	
	/**
	 * Passes every current row to the child dialog alongside the one being edited. A non-null
	 * result replaces the row with a new SubclientTemplate built from it; a null result leaves the
	 * row unchanged.
	 */
	protected void editSubclient(){
		int index = subclientsTable.getSelectedRow();
		SubclientTemplate sub = tableModel.get(index);
		FileSystemType fs = (FileSystemType)cbxFileSystemType.getSelectedItem();
		
		SubclientTemplatePropertiesDialog dlg = new SubclientTemplatePropertiesDialog(
				getContext(), this, sub, fs, (IContentProvider[]) tableModel.getAll());
		
		dlg.setVisible(true);
		ISubclientTemplate editedSub = dlg.getSubclient();
		if (editedSub != null){
			tableModel.update(index, new SubclientTemplate(editedSub));
		}	
	}
	
	/**
	 * Seeds a new template before showing it. VSS is on for Windows file-system application types,
	 * two data streams are used when the advanced license is present and the type is Windows or
	 * Unix (otherwise one), and compression follows the storage policy. For example, Unix with the
	 * advanced license gives 2 streams and no VSS.
	 */
	protected void addSubclient(SubclientType type) {

		FileSystemType fs = (FileSystemType)cbxFileSystemType.getSelectedItem();
		SubclientTemplate s = new SubclientTemplate();
		
		int appType = (fs == null) ? 0 : fs.getRepresentativeAppType();

		if (GUIMessage.isWindowsFileSystemIDA(appType)){
			s.setUseVSS(true);
			s.setUseVssOptions(2);
		}//end if	
		
		s.setNumberOfDataStreams(LicenseType.instance(getContext())
				.isAdvancedIDA() &&
				(GUIMessage.isWindowsFileSystemIDA(appType) || 
				 GUIMessage.isUnixFileSystem(appType)) ? 2:1);
		
		s.setSoftwareCompressionType(Compression.USE_STORAGE_POLICY_SETTINGS);
		setPolicyRetention(fs, s);
		SubclientTemplatePropertiesDialog dlg = new SubclientTemplatePropertiesDialog(
				getContext(), this, s, fs, (IContentProvider[]) tableModel.getAll());		
		dlg.setVisible(true);
		ISubclientTemplate newSub = dlg.getSubclient();
		if (newSub != null){
			SubclientTemplate ns = new SubclientTemplate(newSub);
			tableModel.add(ns);
		}	
	}
	
	/**
	 * Applies retention defaults only for Windows or Unix file system types and only when the root
	 * node enables storage policy retention; otherwise the template keeps its own defaults.
	 */
	private void setPolicyRetention(FileSystemType fs, SubclientTemplate s) {
		if (isFileSystem(fs)) {
			CommNetBrowserRootNode rootNode = CommNetBrowserRootNode
					.instance(getContext());
			if (rootNode.enableStoragePolicyRetention) {
				s.setSubclientPolicyRetention(1);
				// If exceeded versions exist, set backups older than
				// 30 days to be pruned
				s
						.setOlderFileVersionMode(1);
				// Set New Storage Policy Retention by default for new
				// clients
				s.setIsNewPolicy(true);
				s.setPastExpiryDays(-1);
				s.setOlderVersion(30);
				// Basic Volume Activity Control
				s.setLowDiskSpace(100);
				s.setHighDiskSpace(100);
				s.setMaximumFileSize(0);
			}
		}
	}
	
	/**
	 * Runs from the combo listener right after a FileSystemType is selected, so the selected type
	 * is non-null here. Builds the default row, whose content is a single root path made from the
	 * type's application type and separator.
	 */
	protected void addDefaultSubclient() {
		SubclientTemplate defaultSub = new SubclientTemplate();
		defaultSub.setDefaultSubclient(true);
		defaultSub.setName(StringBank.DEFAULT.getI18n());
		defaultSub.setBackupSystemStateOnFullBackup(false);

		FileSystemType fs = (FileSystemType)cbxFileSystemType.getSelectedItem();
		if (GUIMessage.isDOTNET(fs.getRepresentativeAppType()))
    	{
			defaultSub.setUseSystemStateVSS(false);
    	}
		
		setPolicyRetention(fs, defaultSub);		

		defaultSub.setContent(new StringPath[] { StringPath.getStringPath(fs
				.getRepresentativeAppType(), fs.getSeparator(), true) });

		int appType = (fs == null) ? 0 : fs.getRepresentativeAppType();

		defaultSub.setNumberOfDataStreams(LicenseType.instance(getContext())
				.isAdvancedIDA() && (GUIMessage.isWindowsFileSystemIDA(appType) || 
				GUIMessage.isUnixFileSystem(appType))? 2:1);
		
		// Windows gets VSS scanning and VSS options, Unix gets its own scan flag, and other types
		// keep the template's flags.
		if (GUIMessage.isWindowsFileSystemIDA(appType)){
			defaultSub.setSubclientScanFlags(2);//Scan Using VSS
			defaultSub.setUseVSS(true);
			defaultSub.setUseVssOptions(2);
		}else if(GUIMessage.isUnixFileSystem(appType)){
			defaultSub.setSubclientScanFlags(4);
		}
		defaultSub.setSoftwareCompressionType(Compression.USE_STORAGE_POLICY_SETTINGS);		
		// System state backup is switched on only for Windows file-system application types.
		defaultSub.setBackupSystemState(GUIMessage.isWindowsFileSystemIDA(appType));
		defaultSub.setActivityControll(1);
		tableModel.add(defaultSub);		
	}

	/**
	 * Null-safe check that the type's representative application is a Windows or Unix file system.
	 */
	private boolean isFileSystem(FileSystemType fst) {
		return (fst != null && (GUIMessage.isWindowsFileSystemIDA(fst
				.getRepresentativeAppType()) || GUIMessage.isUnixFileSystem(fst
				.getRepresentativeAppType())));
	}
	
	/**
	 * Fixed set of three constants whose toString label is what the table's Type column shows. The
	 * private constructor keeps any other instances from being made.
	 */
	private static final class SubclientType {
		private static final int DEFAULT = 1;
		private static final int SYSTEM_STATE = 2;
		private static final int REGULAR = 3;

		public static final SubclientType Default = new SubclientType(DEFAULT,
				StringBank.DEFAULT_1.getI18n());
		public static final SubclientType SystemState = new SubclientType(SYSTEM_STATE,
				StringBank.SYSTEM_STATE_1.getI18n());
		public static final SubclientType Regular = new SubclientType(REGULAR,
				ScpStringBank.Regular.getI18n());

		private String typeName;
		int type;

		private SubclientType(int type, String displayName) {
			this.type = type;
			this.typeName = displayName;
		}

		public String toString() {
			return typeName;
		}

		public boolean isDefault() {
			return (type == DEFAULT);
		}

		public boolean isSystemState() {
			return (type == SYSTEM_STATE);
		}

		public boolean isRegular() {
			return (type == REGULAR);
		}

	}

	/**
	 * Fills the standard storage devices, then builds the storage policy choices from their id and
	 * name items. As a side effect it assigns the tableModel field, which later code relies on.
	 */
	private NTable createSubclientsTable() {
		// fill the table
		DevicesNode devicesNode = DevicesNode.instance(getContext());
		devicesNode.populate();
		Vector devices = devicesNode.getStandardDevices(false);

		IdNameItem[] items = new IdNameItem[devices.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = ((CommNetTreeNode)devices.get(i)).getIdNameItem();
		SortedComboBoxModel storagePolicyComboBoxModel = new SortedComboBoxModel(items);

		JComboBox comboBox = SearchableComboFactory.getSearchableCombo(true);
		comboBox.setModel(storagePolicyComboBoxModel);

		tableModel = new SubclientsTableModel();

		NTable _subclientsTable = new NTable(tableModel);

		_subclientsTable.setColumnPreferredWidth(2, 250);

		// Installed as the editor for the IdNameItem column class, so the storage policy column,
		// column 2, is edited with the searchable combo.
		_subclientsTable.getTable().setDefaultEditor(IdNameItem.class, 
				new DefaultCellEditor(comboBox));		
		
		// Single selection, so Edit and Delete always act on exactly one row.
		_subclientsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		return _subclientsTable;
	}

	private void enableSubclientEditing(boolean flag) {
		subclientsTable.setEnabled(flag);
		btnAdd.setEnabled(flag);
	}

	/**
	 * Null in edit mode, because createSubclientsTable runs only for new policies.
	 */
	private SubclientsTableModel tableModel;
	/**
	 * Null until OK passes validation; Cancel resets it, so getSubclientPolicy returns null after
	 * Cancel.
	 */
	private SubclientPolicy editedSubclientPolicy;

	/**
	 * <p>
	 * Subclients table model.
	 */
	private class SubclientsTableModel extends AbstractTableModel {
		/**
		 * Holds SubclientTemplate objects in insertion order, and each entry is one table row.
		 */
		private List subclientTemplates;
		private String[] columnNames = {
				StringBank.SUBCLIENT.getI18n(), StringBank.TYPE.getI18n(), StringBank.STORAGE_POLICY.getI18n() };

		public SubclientsTableModel() {
			subclientTemplates = new ArrayList();
		}

		/**
		 * The new row is always appended, so the insert event names the last index.
		 */
		public void add(SubclientTemplate sc) {
			subclientTemplates.add(sc);
			int index = subclientTemplates.size() - 1;
			fireTableRowsInserted(index, index);
		}
		
		public void update(int index, SubclientTemplate db){
			subclientTemplates.set(index, db);
			fireTableRowsUpdated(index, index);
		}
		
		public SubclientTemplate get(int index){
			return (SubclientTemplate)subclientTemplates.get(index);			
		}
		
    	public void remove(int index)
    	{
    		subclientTemplates.remove(index);
    		fireTableRowsDeleted(index, index);
    	}
		
		/**
		 * The Type column is derived from the template's flags, so only the name and storage
		 * policy can be edited.
		 */
		public boolean isCellEditable(int row, int column) {
			return (column != 1);
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		/**
		 * Reporting IdNameItem for column 2 is what routes that column to the combo editor.
		 */
		public Class getColumnClass(int column) {
			switch (column) {
			case 2:
				return IdNameItem.class;
			default:
				return super.getColumnClass(column);
			}
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return subclientTemplates.size();
		}

		/**
		 * Each row is rendered from its template; the Type column tests the default flag before
		 * the system-state flag.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {
			SubclientTemplate sc = (SubclientTemplate) subclientTemplates
					.get(rowIndex);
			switch (columnIndex) {
			case 0:
				return sc.getName();
			case 1:
				if (sc.isDefaultSubclient())
					return SubclientType.Default;
				else if (sc.isSystemStateSubclient())
					return SubclientType.SystemState;
				else
					return SubclientType.Regular;
			case 2:
				return sc.getStoragePolicy();
			default:
				throw new AssertionError(columnIndex);
			}
		}

		/**
		 * Null values are ignored. A storage policy is stored only when the value's exact class is
		 * IdNameItem, the name is stored as its string form, and the Type column is never written.
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			if (aValue == null) {
				return;
			}
			SubclientTemplate sc = (SubclientTemplate) subclientTemplates
					.get(rowIndex);
			if ((columnIndex == 2)
					&& aValue.getClass() == getColumnClass(columnIndex)) {
				sc.setStoragePolicy((IdNameItem) aValue);
				fireTableRowsUpdated(rowIndex, rowIndex);
			} else if (columnIndex == 0) {
				sc.setName(String.valueOf(aValue));
				fireTableRowsUpdated(rowIndex, rowIndex);
			}
		}

		/**
		 * Returns a new array of the rows in table order.
		 */
		public ISubclientTemplate[] getAll() {
			ISubclientTemplate[] arr = new ISubclientTemplate[subclientTemplates
					.size()];
			subclientTemplates.toArray(arr);
			return arr;
		}

	}

	public void cancelButtonActionPerformed(ActionEvent e) {
		editedSubclientPolicy = null;
		super.cancelButtonActionPerformed(e);
	}

	/**
	 * process OK button press
	 */
	public void okButtonActionPerformed(ActionEvent e) {
		
		// commit any cell that is still being edited
		if(subclientsTable!=null) {
			// Stops any cell edit still in progress, so a storage policy that was chosen but not
			// yet committed reaches the model before validation reads it.
			int cellEditingColumn = subclientsTable.getTable().getEditingColumn();
			if (cellEditingColumn>-1) {
				Class columnClass = subclientsTable.getTable().getColumnClass(cellEditingColumn);
				subclientsTable.getTable().getDefaultEditor(columnClass).stopCellEditing();
			}
		}
		
		// On invalid input the dialog stays open with editedSubclientPolicy unchanged.
		if (!validInput())
			return;
		if (policy == null) {
			editedSubclientPolicy = new SubclientPolicy();
		} else {
			// Edits go into a new SubclientPolicy built from the original policy.
			editedSubclientPolicy = new SubclientPolicy(policy);
		}
		// Security changes are saved through the panel; when nothing changed, the edited copy's
		// security association is set to null.
		if(securityPanelNew.hasChanged()) {
			securityPanelNew.saveChanges();
		} else {
			this.editedSubclientPolicy.setSecurityAssociation(null);
		}
		
		// An error while copying the fields is only printed, and the dialog still closes through
		// the superclass.
		try {
			initFromFields(editedSubclientPolicy);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.okButtonActionPerformed(e);
	}

	private void showDuplicatePolicyErrorMessage(String name) {
		Utilities.showErrorMessage(this, MessageFormat.format(
				ScpStringBank.Subclient_policy_with_name_10012_already_exists6.getI18n(),
				name));
	}

	/**
	 * Checks run in this order: name present, name unique, type chosen, storage policies set. An
	 * existing policy may keep its own name in any letter case; for example, "Docs" renamed to
	 * "docs" passes, but renaming it to another policy's name fails.
	 */
	private boolean validInput() {
		String name = txtPolicyName.getText();
		if (name == null || name.equals("")) {
			Utilities.showErrorMessage(this, ScpStringBank.Please_enter_policy_name6.getI18n());
			return false;
		}
		if (DataService.getInstance(getContext()).getSubclientService()
				.findSubclientPolicy(name) != null) {
			if (policy == null) {
				showDuplicatePolicyErrorMessage(name);
				return false;
			}
			if (!policy.getName().equalsIgnoreCase(name)) {
				showDuplicatePolicyErrorMessage(name);
				return false;
			}
		}
		if (!(cbxFileSystemType.getSelectedItem() instanceof FileSystemType)) {
			Utilities.showErrorMessage(this,
					ScpStringBank.Please_select_files_system_type6.getI18n());
			return false;
		}
		/**
		 * check if storage policy is selected for each subclient
		 */
		if (policy == null) {
			if (tableModel != null) {
				// For a new policy, every row needs a storage policy with a positive id; the first
				// failing row found shows the error and stops the check.
				for (int i = tableModel.getRowCount() - 1; i >= 0; i--) {
					IdNameItem storagePolicy = (IdNameItem) tableModel
							.getValueAt(i, 2);
					if (storagePolicy == null || storagePolicy.getId() <= 0) {
						Utilities.showErrorMessage(this,
								ScpStringBank.Please_select_storage_policy_for_subclient3s46.getI18n());
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * initialize policy
	 * 
	 * @param policy
	 *            - policy to be initialized
	 */
	private void initFromFields(SubclientPolicy policy) throws Exception {

		// Copies the name, description, subclient type and, if one is selected, the file system
		// type onto the policy.
		policy.setSubClientType(subClientType);
		policy.setName(txtPolicyName.getText());
		policy.setDescription(descriptionPanel.getDescription());

		if (cbxFileSystemType.getSelectedItem() instanceof FileSystemType)
			policy.setFileSystemType((FileSystemType) cbxFileSystemType
					.getSelectedItem());

		// Without an association panel, the policy ends up with an empty association list.
		Vector associations = new Vector();
		if (associationPanel != null)
			associations = associationPanel.getAssociations();
		/**
		 * associationsState: associations that the policy already had
		 * and that are still selected
		 */
		Vector associationsState = new Vector();

		// Starts as a copy of all current selections; entries the policy already had are removed
		// later, leaving the newly added ones.
		Vector a = new Vector(associations);
		// Only a policy with a nonzero id is compared with its stored associations. For example,
		// stored {A,B} and selected {B,C} give disassociation A, retained B and newly added C.
		if (policy.getId() != 0) {
			Vector newassociations = policy.getPolicyAssociations();
			Vector disassociations = new Vector();
			if (newassociations != null && newassociations.size() > 0) {
				int m = newassociations.size();
				int n = associations.size();
				for (int i = 0; i < m; i++) {
					CvEntity old = (CvEntity) newassociations.get(i);
					CvEntity newcopy = isPresent(old, associations);
					if (newcopy == null) {
						disassociations.addElement(old);
					} else {
						associationsState.addElement(newcopy);
					}
				}
			}
			policy.setPolicyDisassociations(disassociations);
		}
		// The retained entries are the same objects taken from the selection list, so removing
		// them leaves only new selections.
		a.removeAll(associationsState);
		policy.setNewlyAddedAssociations(a);
		policy.setPolicyAssociations(associations);

	}

	/**
	 * Linear search that returns the first list element CvEntity.compare finds equal to the given
	 * entity, or null when none matches or the list is null.
	 */
	public CvEntity isPresent(CvEntity anentity, Vector associations) {
		CvEntity result = null;
		if (associations != null) {
			int nn = associations.size();
			for (int j = 0; j < nn; j++) {
				CvEntity tent = (CvEntity) associations.get(j);
				int result1 = CvEntity.compare(tent, anentity);
				if (result1 == 0) {
					result = tent;
					break;
				}

			}
		}
		return result;
	}

	/**
	 * return edited subclient policy
	 * 
	 * @return edited subclient policy or null if Cancel button was pressed
	 */
	public ISubclientPolicy getSubclientPolicy() {
		return editedSubclientPolicy;
	}

	/**
	 * return subclients
	 * 
	 * @return subclients
	 */
	public ISubclientTemplate[] getSubclients() {
		// The rows of the subclient table, in order, as built in the creation flow.
		return tableModel.getAll();
	}

	public IContext getContext() {
		return context;
	}
}
