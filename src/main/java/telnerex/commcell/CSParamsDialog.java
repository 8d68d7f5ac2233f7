/*
 * Builds a modal properties dialog for the root CommCell node, with tabs for names and
 * description, version and patches, security with an authentication sub-panel, registry keys,
 * activity control, advanced features, firewall and network throttle. Several tabs are
 * delayed-loadable panels whose loadData creates the backing panel or dialog, so those fields stay
 * null until loading has run. A tab change listener stores an XML encoding of the firewall,
 * throttle and registry settings when their tab is selected, and okButtonActionPerformed compares
 * fresh encodings against those snapshots to decide what to save. The OK path saves, validates,
 * then disposes, returning early on a failed parameter save or invalid input. update handles the
 * server reply to a CommCell name change.
 */
package telnerex.commcell;

import telnerex.client.AdvancedSettings;
import telnerex.client.AdvancedSettingsFactory;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.client.NetworkThrottleDialog;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.security.SecurityPanelNew;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.FireWallConfigurationDialog;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.AbstractDelayedLoadablePanel;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.EditClientNameDialog;
import telnerex.dialog.PDialog;
import telnerex.features.licensing.InstalledAdvancedFeaturesPanelManager;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.net.AppPatchStatusItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.oem.OEMType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.table.MyAbstractTableModel;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as the ActionListener for editBt, passing every other event to PDialog, and as the observer
 * handed to changeCommCellName, so the server's reply arrives in update.
 */
public class CSParamsDialog extends PDialog implements ListSelectionListener, ActionListener, ObserverEx {

	/**
	 * Title of the advanced features tab, added through addPanel in the constructor.
	 */
	private static final String ADVANCED_FEATURES = CommcellStringBank.Advanced_Features.getI18n();

	/**
	 * Source of the names, description, version, patch and status values shown in the tabs;
	 * garbageCollect sets it to null, so nothing that reads it may run afterwards.
	 */
	CommNetBrowserRootNode csNode;    
	/**
	 * Created only inside the activity control panel's loadData, so it is null until that has run;
	 * the OK handler checks for null before using it.
	 */
	protected ActivityControlPanel controlPanel;
	private AbstractDelayedLoadablePanel activityCtrlPanel;	
	SecurityPanel securityPanel;
	/**
	 * Exactly one of securityPanel and securityPanelNew is created, chosen by
	 * Utilities.isNewSecurityEnabled; the OK handler reads the same flag to pick which one to
	 * save, so the flag must give the same answer for the dialog's lifetime.
	 */
	SecurityPanelNew securityPanelNew;
	AutheticationPanel authenticatePanel = null;
	/**
	 * Starts from csNode.getVisibilityChecking and is only placed in the layout by
	 * AutheticationPanel.init when that is true; saveChanges sends its state to the server as 1 or
	 * 0.
	 */
	private JCheckBox visibilityCheckCb =  new JCheckBox(CommcellStringBank.dialog_CSParamsDialog_key65.getI18n());
	JButton editBt = new Utilities.NonDefaultButton(StringBank.EDIT.getI18n());
	/**
	 * Set from outside through setOldCommCellName; update restores the CommCell name from it when
	 * the user declines a database-only rename, then clears it.
	 */
	String oldCommCellName;
	JSLabel lbBaselineStatusValue = new JSLabel();
	String oldCommCellHostName;

	/**
	 * Filled in actionPerformed from the client node that carries the CommCell's name, and passed
	 * to changeCommCellName in update.
	 */
	public int clientId;

	private static final String CS_INSTALL_DIRECTORY =  StringBank.INSTALL_DIRECTORY.getI18n();
	private InstalledAdvancedFeaturesPanelManager installedAdvancedFeaturesPanelManager;
	private DescriptionPanel descriptionPanel;
	
	private AbstractDelayedLoadablePanel firewallPanel;
	private FireWallConfigurationDialog firewallDialog;
	/**
	 * Set once the firewall tab has been selected; together with preVisitedFwConfig it gates
	 * whether OK saves firewall changes.
	 */
	private boolean firewallVisited = false;
	private String preVisitedFwConfig = null;
	private NetworkThrottleDialog networkThrottleDialog;
	/**
	 * Same scheme as the firewall pair, for the network throttle settings.
	 */
	private boolean networkThrottleVisited = false;
	private String preVisitedNwThrConfig = null;
	private AbstractDelayedLoadablePanel networkThrottlePanel;
	
	private AdvancedSettingsFactory.RegisrtyKeySettingsPanel registryPanel;
	/**
	 * Same scheme again for registry keys; the OK handler only uploads keys after this tab was
	 * visited and the encoding changed.
	 */
	private boolean registryVisited = false;
	private String preVisitedRegistryString = null;
	private AbstractDelayedLoadablePanel registrySettingsPanel; 

	/**
	 * Not placed in any layout here; garbageCollect sets it to null.
	 */
	JTabbedPane subTabbedPane = new JTabbedPane();
	/**
	 * Receives csNode.versionsp in populateFields and is shown on the version tab.
	 */
	JSLabel versionField = new JSLabel("");
	/**
	 * Filled by populateFields with one entry per additional update, or a no-patches placeholder.
	 */
	SList patchesList = new SList(new SortedListModel(false));
	
	/**
	 * Builds the whole dialog through the other constructor, then applies the editable flag.
	 */
	public CSParamsDialog(CommNetBrowserRootNode csNode, boolean value) {
		this(csNode);
		setDialogEditable(value);
	}

	public CSParamsDialog(CommNetBrowserRootNode csNode) {

		// The final true argument passed to PDialog makes the dialog modal.
		super(csNode.getContext(), BaseFrame.instance(), CommcellStringBank.CommCell_Properties.getI18n(), true);
		this.csNode = csNode;
		// The manager is created here but its init runs later, just before its panel is added as a
		// tab.
		installedAdvancedFeaturesPanelManager = new InstalledAdvancedFeaturesPanelManager(getContext());

		/*========================================
        |
        |  General Tab
        |
        =======================================*/

		GridBagConstraints gbc = new GridBagConstraints();
		JPanel generalPanel = new JPanel(new GridBagLayout());

			GridBagConstraints gbc1 = new GridBagConstraints();
			JPanel panel1 = new JPanel(new GridBagLayout());
			// The run of spaces pads the name line so its value lines up with the host name line
			// below.
			panel1.add(new JSLabel(CommcellStringBank.CommCell_Name7.getI18n() + " " + "               "+ CommCellRuntimeContext.instance(getContext()).getCommCellName()),Utilities.getConstraints(gbc1, 0, 0, 1,1,1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(5, 5, 0,5)));
			panel1.add(new JSLabel(CommcellStringBank.CommCell_Host_Name7.getI18n() + "        " + csNode.hostName), Utilities.getConstraints(gbc1, 0, 1, 1,1,1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(5, 5, 0,5)));
			panel1.add(new JSLabel(CommcellStringBank.CommCell_Host_Name_Note7.getI18n()), Utilities.getConstraints(gbc1, 0, 2, 1,1,1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(5, 20, 0,5)));
			panel1.setBorder(new TitledBorder(CommcellStringBank.Names.getI18n()));

			GridBagConstraints gbc2 = new GridBagConstraints();
			// A gridwidth of 0 equals GridBagConstraints.REMAINDER, making the cell span the rest
			// of the row.
			gbc2.gridwidth = 0;
			gbc2.weightx = 1.0;
			gbc2.fill = GridBagConstraints.NONE;
			gbc2.insets = new java.awt.Insets(1, 0, 10, 20);
			gbc2.anchor = GridBagConstraints.EAST;
			generalPanel.add(panel1, Utilities.getConstraints(gbc, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));

		descriptionPanel = new DescriptionPanel(csNode.description);
		GridBagConstraints gbc100 = new GridBagConstraints();
		Utilities.getConstraints(gbc100, -1, -1, 0, 2, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5,5,5,5));
		generalPanel.add(descriptionPanel, gbc100);
		Utils.fillRemaining(generalPanel);


		GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.anchor = GridBagConstraints.WEST;
		gbc4.insets = new java.awt.Insets(12, 15, 12, 10);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(12, 5, 12, 20);

		JSLabel versionLabel = new JSLabel(StringBank.VERSION2.getI18n());
		JSLabel updateLabel = new JSLabel(CommcellStringBank.Update_Status7.getI18n());
		// Shows the node's baseline status text.
		lbBaselineStatusValue.setText(csNode.getBaselineStatus());
		JSLabel patchesLabel = new JSLabel(StringBank.PATCHES.getI18n());
		JScrollPane scrollPane = new JScrollPane(patchesList);
		gbc4.anchor = GridBagConstraints.NORTHWEST;
		gbc4.anchor = GridBagConstraints.WEST;
		scrollPane.setPreferredSize(new Dimension(250, 150));
		GridBagConstraints spGbc = new GridBagConstraints();
		spGbc.gridwidth = 0;
		spGbc.weightx = 1.0;
		spGbc.weighty = 1.0;
		spGbc.fill = GridBagConstraints.BOTH;





		/*========================================
        |
        |  Version Tab
        |
        =======================================*/
		tabbedPane.add(StringBank.GENERAL.getI18n(), generalPanel);
		// The version tab is built from the shared versionField and patchesList labels, whose
		// content populateFields fills in later at construction time.
		tabbedPane.add(StringBank.VERSION.getI18n(), getVersionTabPanel());

		/*========================================
        |
        |  Security Tab
        |
        =======================================*/
		JPanel securityPanel1 = new JPanel(new BorderLayout());
		
		if (Utilities.isNewSecurityEnabled()){
			GenericEntity entity = new GenericEntity();
			// The same CommCell id and entity type are built again in the OK handler before
			// securityPanelNew.saveChanges.
			entity.setCommCellId(2);
			entity.set_type_(EntityType.COMMCELL_ENTITY);
			securityPanelNew = new SecurityPanelNew(getContext(),entity,this);
			securityPanelNew.setPreferredSize(new Dimension(300, 300));
			securityPanel1.add(securityPanelNew, BorderLayout.CENTER);
			// The security tab is hidden for the LittleQ OEM, but the panel is still created and
			// the OK handler still checks it for changes.
			if(!OEMType.isLittleQOem()){
				tabbedPane.add(StringBank.SECURITY.getI18n(), securityPanel1);
			}
		}else{
			securityPanel = new SecurityPanel(csNode);
			securityPanel.setPreferredSize(new Dimension(300, 300));
			securityPanel1.add(securityPanel, BorderLayout.CENTER);
			if(!OEMType.isLittleQOem()){
				tabbedPane.add(StringBank.SECURITY.getI18n(), securityPanel1);
			}
		}
		/*========================================
        |
        |  Authentication (part of the Security tab)
        |
        =======================================*/

		authenticatePanel = new AutheticationPanel(getContext(), csNode.getEnableAgentAuth());
		// Authentication controls sit below the security panel in the same container; the
		// AutheticationPanel constructor reads csNode and visibilityCheckCb, both already set.
		securityPanel1.add(authenticatePanel, BorderLayout.SOUTH);

		visibilityCheckCb.setSelected(csNode.getVisibilityChecking());
		visibilityCheckCb.setMnemonic('V');
		
		// The registry panel is only built inside loadData, via getRegistryKeySettingsPanel, so
		// registryPanel may still be null when the listener or OK handler look at it.
		tabbedPane.add(ClientgroupStringBank.RegistryKeySettings.getI18n(),registrySettingsPanel = new AbstractDelayedLoadablePanel() {
			protected void loadData() {
				getRegistryKeySettingsPanel();
				setContentComponent(registryPanel);
			};
		});
		// Loading is started right away rather than waiting for the tab to be selected.
		registrySettingsPanel.loadDataAndRefresh();


		// Runs after the version tab exists, so the version label and patch list it fills are
		// already on screen.
		populateFields();


		/*========================================
        |
        |  Activity Control Tab
        |
        =======================================*/
		
		final CommNetBrowserRootNode csNodeParam = csNode;
		
		//With using asynchronous data loading mechanism panel loading should be put in load data method
		addPanel(StringBank.ACTIVITY_CONTROL.getI18n(),activityCtrlPanel = new AbstractDelayedLoadablePanel() {
			protected void loadData() {
				// The control panel is built for the node's controller; the two-element vector of
				// the code 2056 and the node's display name is handed to
				// setItemsForShutdownService.
				controlPanel = new ActivityControlPanel(csNodeParam.getController(), true, true);
				Vector activityItems = new Vector(2);
				activityItems.addElement(new Integer(2056));
				activityItems.addElement(csNodeParam.toString());
				controlPanel.setItemsForShutdownService(activityItems);
				setContentComponent(controlPanel);
			}
		});
		activityCtrlPanel.loadDataAndRefresh();

		/*========================================
        |
        |  Advanced Tab
        |
        =======================================*/
		installedAdvancedFeaturesPanelManager.init();
		// init above must run before getPanel so the panel holds the installed feature data.
		addPanel(ADVANCED_FEATURES,installedAdvancedFeaturesPanelManager.getPanel());
		
		/*========================================
        |
        |  FireWall Tab
        |
        =======================================*/
		
		final ClientDetail client = new ClientDetail();
		// Describes the CommCell as a client with id 2, named after the node, for the firewall
		// configuration dialog.
		client.setIsClient(true);
		client.setId(2);
		client.setName(csNode.toString());
		// When network configuration is disabled the firewall tab is never added and
		// firewallDialog stays null, so every firewall step in the OK handler is skipped.
		if (!Utilities.isNetworkConfigurationDisabled()) {
		firewallPanel = new AbstractDelayedLoadablePanel() {
			protected void loadData() {
				firewallDialog = new FireWallConfigurationDialog(csNodeParam, client);
				firewallDialog.getPanel().setBorder(null);
				setContentComponent(firewallDialog.getPanel());
			}
		};
		tabbedPane.add(ControlpanelStringBank.FireWall_ClientGroup.getI18n(), firewallPanel);
		firewallPanel.loadDataAndRefresh();
		}
		
		/*========================================
        |
        |  Network Throttle Tab
        |
        =======================================*/
		
		tabbedPane.add(ClientStringBank.Network_Throttle.getI18n(),networkThrottlePanel = new AbstractDelayedLoadablePanel() {
			protected void loadData() {
				networkThrottleDialog = new NetworkThrottleDialog(csNodeParam);
				setContentComponent(networkThrottleDialog.getPanel()); 
			}
		});
		networkThrottlePanel.loadDataAndRefresh();
			
		// Tabs are matched by their localized title, ignoring case; each selection re-encodes the
		// current settings, so the baseline is the state at the most recent visit to that tab.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
				int index = tabbedPane.getSelectedIndex();
				if (index >= 0) {
					if (tabbedPane.getTitleAt(index).equalsIgnoreCase(ControlpanelStringBank.FireWall_ClientGroup.getI18n())) {
						String xml = null;
						try {
							// A null dialog or an encoding error leaves the previous snapshot in
							// place, but the tab is still marked as visited.
							if (firewallDialog != null) {
								xml = XMLEncoder.encode(firewallDialog.getfirewallConfiguration());
								preVisitedFwConfig = xml;
							}
						}catch (Exception ex) {
							ex.printStackTrace();
						}
			
						firewallVisited = true;
					}else if (tabbedPane.getTitleAt(index).equalsIgnoreCase(ClientStringBank.Network_Throttle.getI18n())) {
						String xml = null;
						try {
							if (networkThrottleDialog != null) {
								xml = XMLEncoder.encode(networkThrottleDialog.getNetworkThrottle());
								preVisitedNwThrConfig = xml;
							}
						}catch (Exception ex) {
							ex.printStackTrace();
						}
			
						networkThrottleVisited = true;
					}else if (tabbedPane.getTitleAt(index).equalsIgnoreCase(ClientgroupStringBank.RegistryKeySettings.getI18n())) {
						String xml = null;
						try {
							if (registryPanel != null) {
								xml = XMLEncoder.encode(registryPanel.getRegistryKeys());
								preVisitedRegistryString = xml;
							}
						}catch (Exception ex) {
							ex.printStackTrace();
						}
			
						registryVisited = true;
					}
				}
			}
		});
		
		// Packing after all tabs are added sizes the dialog to the largest tab.
		pack();
		setLocationRelativeTo(BaseFrame.instance());
		// Help IDs are bound by tab position, with tabIndex increasing after each one, so their
		// order must follow the order in which tabs were added.
		int tabIndex = 0;
		addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(General)"));
		addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(Version)"));
		if(!OEMType.isLittleQOem()){
			addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(Security)"));
			addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(ActivityControl)"));
			if(OEMType.isLittleQOem())
				addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-LicenseAdministration(ConfigureCommCellFeatures)"));
			addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(ActivityControl)"));
			if(OEMType.isLittleQOem())
				addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-ExpressLicenseAdministration(ConfigureCommCellFeatures)"));
			else
				addIDForTab(tabIndex++, new String("english-en-us-main-nt-" + "NO_TOCHEADINGS.txt" + "-CommCellProperties(Advanced)"));
			// The help broker and help key are only set up when the OEM is not LittleQ.
			createHelpBroker(Utilities.MAINHELPMODULE);
			enableHelpKey(0);
		}
	}

	/*========================================
        |
        |  Registry Key panel
        |
        =======================================*/
	private JPanel getRegistryKeySettingsPanel() {
		// Loads the advanced key information for the current CommCell's install packages, as
		// COMMCELL entity type, before the builder creates the panel with isUnixOs false; the
		// result is stored in registryPanel as well as returned.
		AdvancedSettings.getInstance(getContext()).setAdvanceKeyInfoListForPackages(AdvancedSettings.getInstance(getContext()).getInstallPackageList(CommCellRuntimeContext.instance(getContext()).getCommCell().getId()), AdvancedSettings.ASEntityType.COMMCELL);
		registryPanel = new AdvancedSettingsFactory.RegistryKeyPanelBuilder(CommCellRuntimeContext.instance(getContext()).getCommCell(),getContext()).isUnixOs(Boolean.FALSE).build();
		return registryPanel;
	}


	/*========================================
        |
        |  Version Information Tab
        |
        =======================================*/
	private JPanel getVersionTabPanel() {

		// Holds the install directory row, the crypto library version row and, below them, the
		// version information box.
		JPanel versionPanel = new JPanel(new GridBagLayout());

		JSLabel cs_install_dir = new JSLabel(CS_INSTALL_DIRECTORY);
		Utils.addRow(versionPanel, cs_install_dir, new JSLabel(csNode.getCSInstallDir()));
		
		GridBagConstraints gbc = new GridBagConstraints();
		
		final String CRYPTO_LIB_VERSION_LABEL = CommcellStringBank.Crypto_Library_Version7.getI18n();
		final JSLabel cryptoLibVC = new JSLabel(CRYPTO_LIB_VERSION_LABEL);
		Utils.addRow(versionPanel, cryptoLibVC, new JSLabel(csNode.getCryptoLibVersion()));
		
		versionPanel.add(getVersionInfoPanel(), Utilities.getConstraints(gbc, 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,new Insets(0, 0, 0, 0)));

		return versionPanel;
	}

	private JPanel getVersionInfoPanel() {

		GridBagConstraints gbc = new GridBagConstraints();

		JPanel versionInfoPanel = new JPanel(new GridBagLayout());
		versionInfoPanel.setBorder(new TitledBorder(CommcellStringBank.Version_information.getI18n()));

		// Pairs a version caption with the shared versionField that populateFields fills.
		final JPanel versionAddlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 4));
		final JSLabel versionLabel = new JSLabel(StringBank.VERSION2.getI18n());
		versionAddlPanel.add(versionLabel);
		versionAddlPanel.add(versionField);

		versionInfoPanel.add(versionAddlPanel, Utilities.getConstraints(gbc, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 5, 0)));

		// patchesList is also wrapped in a scroll pane in the constructor; a Swing component has a
		// single parent, so the list ends up in this later scroll pane, which is the one placed on
		// the version tab.
		final JScrollPane scrollPane = new JScrollPane(patchesList);
		// Equal minimum and preferred sizes keep the patch list at least 350 by 120 pixels.
		scrollPane.setMinimumSize(new Dimension(350, 120));
		scrollPane.setPreferredSize(new Dimension(350, 120));

		versionInfoPanel.add(scrollPane,Utilities.getConstraints(gbc, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10)));
		
		return versionInfoPanel;
	}
	
	/**
	 * Builds an update status box with the baseline status label and a three-column table listing
	 * package, status and updates for each of the node's app patch items.
	 */
	private JPanel getUpdateStatusPanel() {

		final GridBagConstraints gbc = new GridBagConstraints();

		final JPanel updateStatusPanel = new JPanel(new GridBagLayout());
		updateStatusPanel.setBorder(new TitledBorder(CommcellStringBank.Update_status.getI18n()));

		final JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 4));
		final JSLabel updateLabel = new JSLabel(CommcellStringBank.Update_Status7.getI18n());
		lbBaselineStatusValue.setText(csNode.getBaselineStatus() + " (" + csNode.getPatchStatusItem() != null ? csNode.getPatchStatusItem().getName() : ")");
		statusPanel.add(updateLabel);
		statusPanel.add(lbBaselineStatusValue);
		updateStatusPanel.add(statusPanel, Utilities.getConstraints(gbc, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 5, 0)));

		final Object[] columnNames = new Object[] {CommcellStringBank.Package.getI18n(), StringBank.STATUS.getI18n(), StringBank.UPDATES.getI18n()};
		final MyAbstractTableModel model = new MyAbstractTableModel(columnNames, 0);
		model.setColumnClassArray(new Class[] {String.class, String.class, String.class});
		NTable appPatchStatusTable = new NTable(model);
		appPatchStatusTable.getTable().getTableHeader().setReorderingAllowed(false); 
		appPatchStatusTable.setMinimumSize(new Dimension(350, 170));
		appPatchStatusTable.setPreferredSize(new Dimension(350, 170));
		// Items whose second name contains "Build" are rewritten in place on the object csNode
		// holds: "11." plus the text from just after "SP" up to the first space, so "SP12 Build
		// 80" gives indexOf("SP")+2 = 2, first space 4, and "11.12". The text must have "SP"
		// before its first space, or substring throws.
		for(int i=0;i<csNode.getAppPatchStatusItem().size();i++){
			AppPatchStatusItem item = (AppPatchStatusItem)csNode.getAppPatchStatusItem().elementAt(i);
			if(item.getName2().contains("Build")){
				int index = item.getName2().indexOf(" ");
				item.setName2("11."+item.getName2().substring(item.getName2().indexOf("SP")+2, index));
			}
			model.addRow(getVectorForAppPriority(item));  	
		}

		updateStatusPanel.add(appPatchStatusTable,Utilities.getConstraints(gbc, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10)));
		return updateStatusPanel;
	}
	
	/**
	 * Builds one table row in column order: first name, baseline status text derived from id2,
	 * then second name.
	 */
	private Vector getVectorForAppPriority(AppPatchStatusItem item) {
		Vector entry = new Vector(3);
		entry.addElement(item.getName1());
		entry.addElement(Utilities.getBaselineStatus(item.getId2()));
		entry.addElement(item.getName2()); 
		
		return entry;
	}

	public void actionPerformed(ActionEvent e) {
		// Refreshes the clients node before looking up the child named like the CommCell, casts it
		// to ClientNode to store its id, then opens the rename dialog for csNode.
		if (e.getSource() == editBt) {
			ClientsNode.instance(getContext()).refresh(null);
			clientId = ((ClientNode) ClientsNode.instance(getContext()).getChildOfName(CommCellRuntimeContext.instance(getContext()).getCommCellName())).getId();
			new EditClientNameDialog(this, csNode, true).setVisible(true);
		} else {
			super.actionPerformed(e);
		}

	}
	
	private void uploadRegKeys() {
		// Needs registryPanel non-null; it is only called after a visited, changed registry tab.
		csNode.getXmlClientProperty().setRegistryTaskResp(registryPanel.getRegistryKeys());
	}

	/**
	 * Saves in this order: advanced features, registry keys, security, activity control, CommCell
	 * parameters, authentication; it then validates firewall and throttle input and saves those.
	 * An early return keeps the dialog open, but the steps before it have already been saved.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
			this.setFullBusyCursor();
		installedAdvancedFeaturesPanelManager.saveFeaturesData();

		String xmlString1 = null;
		if (registryPanel != null) {
			try {
				xmlString1 = XMLEncoder.encode(registryPanel.getRegistryKeys());
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Uploads only when the tab was visited and the encodings differ or exactly one is null;
		// snapshot "<a/>" with current "<a/>" uploads nothing, while a null snapshot with any
		// current encoding uploads. Differences only in letter case count as unchanged.
		if (registryVisited && ((preVisitedRegistryString != null && xmlString1 != null && !preVisitedRegistryString.equalsIgnoreCase(xmlString1)) ||
				(preVisitedRegistryString == null && xmlString1 != null) || (preVisitedRegistryString != null && xmlString1 == null))) {

			// The restart notice is shown before the keys are handed to the node.
			if (registryPanel.isRestartRequiredKeymodified(false)) {
				Utilities.showInfoMessage(ClientStringBank.CSNeedServiceRestart.getI18n());
			}
			this.uploadRegKeys();
		}
		
		// Uses the same flag as the constructor to choose between the two security panels.
		if(Utilities.isNewSecurityEnabled()){
			if (securityPanelNew.hasChanged()) {
				GenericEntity entity = new GenericEntity();
				entity.setCommCellId(2);
				entity.set_type_(EntityType.COMMCELL_ENTITY);
				securityPanelNew.saveChanges(entity);
			}
		}else{
			if (securityPanel.hasChanged()) {
				securityPanel.saveChanges();
			}
		}

		// Null while the activity control tab has not been loaded, in which case there is nothing
		// to apply.
		if (controlPanel != null && controlPanel.hasChanged()) {
			controlPanel.controlActivity();
		}
		// isSaveRequired always returns true here, so saveChanges always runs; if it fails the
		// cursor is reset and the dialog stays open.
		if (isSaveRequired()) {
			if (!saveChanges()) {
				this.resetFullBusyCursor();
				return;
			}
		}
		// Sends the agent authentication flag only when the checkbox differs from its starting
		// value.
		if (authenticatePanel.hasChanged()) {
			authenticatePanel.saveChanges();
		}
		
		// Invalid firewall input switches the firewall dialog to the matching inner tab and keeps
		// this dialog open.
		if (firewallDialog != null && !firewallDialog.isFirewallOptionsValid()) {
			firewallDialog.setSelectedTab(3);
			this.resetFullBusyCursor();
			return;
		}
		if (firewallDialog != null && !firewallDialog.isIncomigPortOptionsValid()) {
			firewallDialog.setSelectedTab(1);
			this.resetFullBusyCursor();
			return;
		}
		// Invalid throttle input selects the Network Throttle tab by its localized title.
		if (networkThrottleDialog != null && !networkThrottleDialog.isInputValid()) {
			this.goToTab(ClientStringBank.Network_Throttle.getI18n());
			this.resetFullBusyCursor();
			return;
		}
		String xmlString2 = null;
		// computeChanges runs before encoding so the comparison sees the edited configuration; a
		// save happens only when both encodings exist and differ, ignoring case.
		if (firewallDialog != null && firewallVisited) {
			try {
				firewallDialog.computeChanges();
				xmlString2 = XMLEncoder.encode(firewallDialog.getfirewallConfiguration());
			}catch (Exception ex) {
				ex.printStackTrace();
			}
			
			if (preVisitedFwConfig != null && xmlString2 != null && !preVisitedFwConfig.equalsIgnoreCase(xmlString2))
				 firewallDialog.saveChange();
		}

		String xmlString3 = null;
		// Same rule as the firewall block, applied to the network throttle settings.
		if (networkThrottleDialog != null && networkThrottleVisited) {
			try {
				networkThrottleDialog.computeChanges();
				xmlString3 = XMLEncoder.encode(networkThrottleDialog.getNetworkThrottle());
			}catch (Exception ex) {
				ex.printStackTrace();
			}
			
			if (preVisitedNwThrConfig != null && xmlString3 != null && !preVisitedNwThrConfig.equalsIgnoreCase(xmlString3))
				networkThrottleDialog.saveChanges();
		}
			this.resetFullBusyCursor();
		// Closing is reached only when no parameter save failed and all validations passed.
		dispose();
	}
	
	/**
	 * Removes the security and control panels from the tabbed pane, disposes the security panels,
	 * clears the remaining tabs, then drops references and disposes the firewall dialog and
	 * registry panel; after this csNode is null.
	 */
	protected void garbageCollect(){
		this.resetFullBusyCursor();
		try{
			if(tabbedPane != null){
				if(securityPanel != null){
					tabbedPane.remove(securityPanel);
					securityPanel.disposeOff();
				}
				if(securityPanelNew != null){
					tabbedPane.remove(securityPanelNew);
					securityPanelNew.disposeOff();
				}
				if(controlPanel != null){
					tabbedPane.remove(controlPanel);
				}
				// Clears any tabs not removed by the targeted removals above.
				tabbedPane.removeAll();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		securityPanel = null;
		securityPanelNew = null;
		controlPanel = null;
		csNode = null;
		subTabbedPane = null;
		versionField = null;
		patchesList = null;
		if(firewallDialog != null) {
			firewallDialog.dispose();
			firewallDialog = null;
		}
		
		if(registryPanel != null){
			registryPanel.dispose();
			registryPanel = null;
		}
		
			
		
	}

	public void setDialogEditable(boolean value) {
		setEditable(value);
	}

	/**
	 * Always true, so the OK handler always calls saveChanges.
	 */
	public boolean isSaveRequired() {
		return true;
	}

	/**
	 * Stores the password-check choice on csNode, then sends the visibility flag as 1 or 0 and the
	 * description to the server, passing csNode in both node arguments; any exception is printed
	 * and reported as false, which stops the OK handler.
	 */
	public boolean saveChanges() {
		try {
			csNode.setEnablePasswordCheckAtLogin(authenticatePanel.isPasswordCheckAtLoginChecked());
			CommCellRuntimeContext.instance(getContext()).getGUIServer().setCSParams(visibilityCheckCb.isSelected()?1:0,descriptionPanel.getDescription(), csNode, csNode);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}



	// =====================================
	// Populate
	// =====================================

	public void populateFields() {
		// Does nothing when the node has no version string; the version label gets versionsp,
		// while the patch list is built from the additional updates parsed out of versionandsp.
		if (csNode.versionandsp != null) {
			StringTokenizer patches = new StringTokenizer(Utilities.getAdditionalUpdatesFromVersionString(csNode.versionandsp), ",");
			versionField.setText(csNode.versionsp);
			SortedListModel model = (SortedListModel) patchesList.getModel();
			// Each comma-separated token becomes a list entry, so "U1,U2" yields two entries;
			// entries are appended without clearing the model, and the constructor calls this
			// once.
			while (patches.hasMoreTokens()) {
				model.addElement(patches.nextToken());
			}
			// An empty parse leaves a single placeholder entry rather than an empty list.
			if (model.getSize() == 0) {
				model.addElement(StringBank.NO_PATCHES.getI18n());
			}
		}
		
	}


	// =====================================
	//  ListSelectionListener Interface
	// =====================================
	public void valueChanged(ListSelectionEvent e) {
	}

	// =====================================

	public String getOldCommCellName() {
		return oldCommCellName;
	}

	public void setOldCommCellName(String oldCommCellName) {
		this.oldCommCellName = oldCommCellName;
	}

	public String getOldCommCellHostName() {
		return oldCommCellHostName;
	}

	public void setOldCommCellHostName(String oldCommCellHostName) {
		this.oldCommCellHostName = oldCommCellHostName;
	}

	public void update(Observable o, Object arg) {
		// The argument is cast to GUIMessageIterator, so this observer must only be registered
		// with senders that pass one.
		GUIMessageIterator iter = (GUIMessageIterator) arg;
		int _response = iter.getSubType();
		Object[] objs0 = new Object[]{"Response Sub-type is ::::::::::::::::::::::::: ", Integer.valueOf(_response)};
		Logger.instance().println(objs0);
		// 1024: remote agent failed to apply the CommCell properties change
		if (_response == 1024) {
			resetFullBusyCursor();
			try {
				// Drains every item in the reply, logging its type and size, before the id of the
				// id-name item is checked.
				while (iter.next()) {
					int itemType = iter.getItemType();
					int itemSize = iter.getItemSize();
					Object[] objs1 = new Object[] {"Type = " + itemType + " Size = " + itemSize};
					Logger.instance().println(objs1);

				}
				// An id of 0 means the remote name update failed; any answer other than 0 restores
				// the old CommCell name, while 0 asks the server to change the name with flag 0
				// and this dialog as observer.
				if (iter.getIdNameItem().getId() == 0) {
					Object[] objs2 = new Object[]{"Response Return for Client Name Change  : We will receive this response here only when remote client name update fails. We will send update DB if user agrees."};
					Logger.instance().println(objs2);
					if (0 != Utilities.showYesNoMessage(this, CommcellStringBank.dialog_ClientPropertyDialog_key26.getI18n() + " ", StringBank.CONFIRM.getI18n())) {
						CommCellRuntimeContext.instance(getContext()).setCommCellName(getOldCommCellName());
						oldCommCellName = null;
					} else { //user wants to update DB only
						CommCellRuntimeContext.instance(getContext()).getGUIServer().changeCommCellName(CommCellRuntimeContext.instance(getContext()).getCommCellName(), clientId, 0, this);
					}
				} else {
					Object[] objs3 = new Object[]{"Successfully updated Remote Registry and Database "};
					Logger.instance().println(objs3);
				}
			} catch (Exception ex) {
			}

		}
	}

	/**
	 * Inner panel for agent authentication and password check at login; it reads and writes the
	 * enclosing dialog's csNode and places the dialog's visibilityCheckCb.
	 */
	class AutheticationPanel extends JPanel implements CommCellAware{
		/**
		 * context related to this component e.g. in which context 
		 * the components has to work or act.
		 */
		private IContext context=CommCellAware.ASSIGNED;

		protected JCheckBox authChk = new JCheckBox(CommcellStringBank.Require_Authentication_for_Agent_Installation.getI18n());
		private JCheckBox enablePasswordCheck = new JCheckBox(CommcellStringBank.Enable_Password_Check_at_Login.getI18n());
		/**
		 * Starting authentication flag, where 1 means required; hasChanged compares the checkbox
		 * against it.
		 */
		private int oldEnableValue;  


		@Override
		public IContext getContext() {
			return context;
		}

		/**
		 * The context is stored before init runs because init calls getContext for the
		 * password-check lookup; the listener writes the flag to csNode on every click, so csNode
		 * already holds the new value before OK.
		 */
		public AutheticationPanel(IContext context, int enable) {
			super(new GridBagLayout());
			this.context=context;
			oldEnableValue = enable;
			init();
			authChk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					csNode.setEnableAgentAuth(authChk.isSelected() ? 1 : 0);
				}
			});
		}

		public void init() {
			// The visibility checkbox is only shown when the node has visibility checking on.
			if (csNode.getVisibilityChecking()) {
				LayoutUtils.addRow(this, visibilityCheckCb);
			}
			LayoutUtils.addRow(this, authChk);
			authChk.setSelected(oldEnableValue==1?true:false);
			
			// The password checkbox appears only for the Express OEM; elsewhere it stays
			// unselected, and the dialog's saveChanges still passes its state to csNode.
			if (OEMType.isExpressOem()) {
				Utils.addRow(this, enablePasswordCheck);
				if (CommNetBrowserRootNode.instance(getContext()).isEnablePasswordCheckAtLogin()) {
					enablePasswordCheck.setSelected(true);
				} else {
					enablePasswordCheck.setSelected(false);
				}
			}
			Utils.fillRemaining(this);
		}

		public boolean hasChanged() {
			// Example: a starting value of 0 with the box now checked gives true; a starting value
			// of 1 with the box checked gives false.
			if ((oldEnableValue==1) != (authChk.isSelected())) {
				return true;
			}
			return false;
		}
		
		public boolean isPasswordCheckAtLoginChecked() {
			return enablePasswordCheck.isSelected();
		}

		public void saveChanges() {			
			// Sends the flag already written to csNode by the checkbox listener, together with the
			// root node instance for this context.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().setAgentAuthenticate(csNode.getEnableAgentAuth(), CommNetBrowserRootNode.instance(getContext()));
		}
	}

}
