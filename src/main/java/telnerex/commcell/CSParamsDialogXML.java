/*
 * Builds the CommCell properties dialog as a set of tabs over one CommCellProps object. On OK it
 * clears each section of that object that was not changed, so only edited sections go to
 * saveChanges. The registry, logging, firewall and network throttle tabs are delayed-loadable
 * panels whose loadData fills the registryPanel, logSettingsPanel, firewallDialog and
 * networkThrottleDialog fields. A tab change listener takes an XML snapshot of the registry,
 * firewall and throttle state when their tab is selected and sets the matching visited flag.
 * okButtonActionPerformed encodes the current state again and compares it with that snapshot,
 * ignoring case.
 */
package telnerex.commcell;

import com.jidesoft.utils.SwingWorker;

import telnerex.client.AdvancedSettings;
import telnerex.client.AdvancedSettingsFactory;
import telnerex.client.ClientStringBank;
import telnerex.client.LogSettingsPanel;
import telnerex.client.NetworkThrottleDialog;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.FireWallConfigurationDialog;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.AbstractDelayedLoadablePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.CommCellPropertiesFilter;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.App.RegistryKeyInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.oem.OEMType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.NodeLevel;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CSParamsDialogXML extends PDialog {
	/**
	 * Set by the tab listener when the registry tab is selected; while false, the OK handler sends
	 * no registry keys.
	 */
	private boolean registryVisited = false;
	/**
	 * XML of csProps' registry keys taken at the last registry tab selection; null until then or
	 * if encoding fails.
	 */
	private String preVisitedRegistryString = null;
	CommCellProps csProps;
	CSGeneralPanel generalPanel;
	CSVersionPanel versionPanel;
	CSSecurityPanel securityPanel;
	AbstractDelayedLoadablePanel registrySettingsPanel;
	AdvancedSettingsFactory.RegisrtyKeySettingsPanel registryPanel;
    AbstractDelayedLoadablePanel logSettingsDelayLoadPanel;
	LogSettingsPanel logSettingsPanel;
	private AbstractDelayedLoadablePanel firewallPanel;
	private FireWallConfigurationDialog firewallDialog;
	/**
	 * Set on firewall tab selection; while false, firewall info is never sent.
	 */
	private boolean firewallVisited = false;
	/**
	 * Firewall configuration encoded at the last firewall tab selection; the OK handler's new
	 * encoding must differ from it, ignoring case, for the configuration to be sent.
	 */
	private String preVisitedFwConfig = null;

	private NetworkThrottleDialog networkThrottleDialog;
	/**
	 * Set on throttle tab selection; while false, throttle info is never sent.
	 */
	private boolean networkThrottleVisited = false;
	/**
	 * Throttle settings encoded at the last throttle tab selection; the baseline for the OK
	 * comparison.
	 */
	private String preVisitedNwThrConfig = null;
	private AbstractDelayedLoadablePanel networkThrottlePanel;
	private ActivityControlPanelXML controlPanel;
	private CSAdvancedFeaturesPanel advancedFeaturesPanel;
	private CommNetBrowserRootNode csNode;


	/**
	 * Stores the properties and node before initComponents, which reads both, then packs the
	 * dialog to fit its tabs.
	 */
	public CSParamsDialogXML(IContext eContext, CommCellProps csProps, boolean isEditable, CommNetBrowserRootNode csNode) {
		super(eContext, BaseFrame.instance(), CommcellStringBank.CommCell_Properties.getI18n(), true);
		setEditable(isEditable);
		this.csProps = csProps;
		this.csNode = csNode;
		initComponents();
		pack();

		
	}

	/**
	 * The Security tab is skipped for one OEM type and the Firewall tab when network configuration
	 * is disabled, so tab positions vary; this is why the listener matches tabs by title rather
	 * than by index.
	 */
	private void initComponents() {
        // General Tab
		GenericEntity entity = new GenericEntity();
		entity.set_type_(EntityType.COMMCELL_ENTITY);
		entity.setCommCellId(csProps.getCommCellEntity().getCommCellId());
		entity.setCommCellName(csProps.getCommCellEntity().getCommCellName());
		
		generalPanel = new CSGeneralPanel(getContext(), csProps.getGeneralInfo());
		tabbedPane.addTab(StringBank.GENERAL, generalPanel);		
		
		// Version Tab
		versionPanel = new CSVersionPanel(csProps.getVersionPropertiesInfo());
		tabbedPane.add(StringBank.VERSION, versionPanel);
		
		if(!OEMType.isLittleQOem())
		{
			// Security Tab
			securityPanel = new CSSecurityPanel(getContext(), csProps.getSecurityInfo(), entity, this);
			tabbedPane.add(StringBank.SECURITY, securityPanel);
		}
		
		
		// loadData builds the registry key panel into the registryPanel field, which the listener
		// and the OK handler test for null to tell whether it was built.
		registrySettingsPanel = new AbstractDelayedLoadablePanel() {
            @Override
            protected void loadData() {
                getRegistryKeySettingsPanel();
                setContentComponent(registryPanel);
            }
        };
		tabbedPane.add(ClientgroupStringBank.RegistryKeySettings, registrySettingsPanel);
		registrySettingsPanel.loadDataAndRefresh();

        // Builds its panel from the same registry key list that the registry tab uses.
        logSettingsDelayLoadPanel = new AbstractDelayedLoadablePanel() {
            @Override
            protected void loadData() {
                getLogSettingsPanel();
                setContentComponent(logSettingsPanel);
            }
        };
        tabbedPane.add(ClientgroupStringBank.Logging.getI18n(), logSettingsDelayLoadPanel);
        logSettingsDelayLoadPanel.loadDataAndRefresh();

		//ActivityControl
		ActivityControllerXML controller = new ActivityControllerXML(12183,false,false,csNode,new Vector<String>(),7450,getContext());
		controller.setEntity(entity);
		controlPanel = new ActivityControlPanelXML(csProps.getCommCellActivityControlInfo(),controller, true);
		controlPanel.setClientStrings();
		controlPanel.setEditable(isEditable);
		tabbedPane.add(StringBank.ACTIVITY_CONTROL, controlPanel);
		
		// Display notes for readonly and test commservers.	
		if (Utilities.isReadonlyCommServer()) {
		    Utilities.disableComponent(controlPanel, true);
		    controlPanel.showReadOnlyNote();
		} else if (Utilities.isTestCommServer()) {
		    Utilities.disableComponent(controlPanel, true);
		    controlPanel.showTestNote();
		} 
		
		//Advanced Features
		advancedFeaturesPanel = new CSAdvancedFeaturesPanel(csProps.getAdvanceFeatureInfo());
		tabbedPane.add(CommcellStringBank.Advanced_Features, advancedFeaturesPanel);
		
		// Describes the CommCell as a client for the firewall dialog, with the node's display text
		// as its name.
		final ClientDetail client = new ClientDetail();
		
		client.setIsClient(true);
		client.setId(csProps.getCommCellEntity().getCommCellId());
		client.setName(csNode.toString());
		
		if (!Utilities.isNetworkConfigurationDisabled()) {
			// FireWall configuration		
			this.firewallPanel = new AbstractDelayedLoadablePanel() {
				protected void loadData() {
					CSParamsDialogXML.this.firewallDialog = new FireWallConfigurationDialog(CSParamsDialogXML.this.csNode, client, csProps.getFirewallConfigurationInfo());
					CSParamsDialogXML.this.firewallDialog.getPanel().setBorder(null);
					setContentComponent(CSParamsDialogXML.this.firewallDialog.getPanel());
				}
			};
			tabbedPane.add(ControlpanelStringBank.FireWall_ClientGroup, this.firewallPanel);
			this.firewallPanel.loadDataAndRefresh();
		}		
				

		// Network Throttle Settings
		this.networkThrottlePanel = new AbstractDelayedLoadablePanel() {
			@Override
			protected void loadData() {
				CSParamsDialogXML.this.networkThrottleDialog = new NetworkThrottleDialog(CSParamsDialogXML.this.getContext(), csProps.getNetworkThrottleInfo(), csProps.getCommCellEntity().getCommCellId(), NodeLevel.CommNetBrowserRoot);
				setContentComponent(CSParamsDialogXML.this.networkThrottleDialog.getPanel());
			}
		};
		tabbedPane.add(ClientStringBank.Network_Throttle, this.networkThrottlePanel);
		this.networkThrottlePanel.loadDataAndRefresh();	
								
		addListeners();
	}
	
	/**
	 * Each selection of a tracked tab overwrites its snapshot, so the last visit before OK is the
	 * baseline. If encoding fails, the old snapshot is kept but the tab is still marked visited.
	 */
	private void addListeners()
	{
		tabbedPane.addChangeListener(new ChangeListener(){

			@Override
			public void stateChanged(ChangeEvent e) {
				JTabbedPane pan = (JTabbedPane)e.getSource();
				int x = pan.getSelectedIndex();
				if (x >= 0 && pan.getTitleAt(x).equalsIgnoreCase(ControlpanelStringBank.FireWall_ClientGroup.getI18n()))
				{
				    try
					{
				    	if(CSParamsDialogXML.this.firewallDialog != null)
							CSParamsDialogXML.this.preVisitedFwConfig = XMLEncoder.encode(CSParamsDialogXML.this.firewallDialog.getfirewallConfiguration());
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
					CSParamsDialogXML.this.firewallVisited = true;
				}
				else if (x >= 0 && pan.getTitleAt(x).equalsIgnoreCase(ClientStringBank.Network_Throttle.getI18n()))
				{
				    try
					{
				    	if(CSParamsDialogXML.this.networkThrottleDialog != null)
				    		CSParamsDialogXML.this.preVisitedNwThrConfig = XMLEncoder.encode(CSParamsDialogXML.this.networkThrottleDialog.getNetworkThrottle());
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
					CSParamsDialogXML.this.networkThrottleVisited = true;
				}
				else if (x >= 0 && pan.getTitleAt(x).equalsIgnoreCase(ClientgroupStringBank.RegistryKeySettings.getI18n()))
				{
					try
					{
						if(CSParamsDialogXML.this.registryPanel != null)
						{
							// The snapshot encodes csProps' keys, not the panel's. They are
							// wrapped in RegistryInnerTemp so the encoding has the same shape as
							// the one built from the panel on OK.
							RegistryInnerTemp regObj = new RegistryInnerTemp();
							regObj.list = CSParamsDialogXML.this.csProps.getRegistryKeysInfo().getRegistryKeys();
							
							CSParamsDialogXML.this.preVisitedRegistryString = XMLEncoder.encode(regObj);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
					CSParamsDialogXML.this.registryVisited = true;
				}
			}
		});
	}
	
	/**
	 * Loads advanced key info for the packages installed on the CommCell, then builds the panel
	 * from csProps' keys. The entity takes its id and name from the runtime context, not from
	 * csProps.
	 */
	private JPanel getRegistryKeySettingsPanel() {
		GenericEntity entity = new GenericEntity(); 
		
		entity.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
		entity.setCommCellName(CommCellRuntimeContext.instance(getContext()).getCommCell().getName());
		entity.set_type_(EntityType.COMMCELL_ENTITY);
		AdvancedSettings.getInstance(getContext()).setAdvanceKeyInfoListForPackages(AdvancedSettings.getInstance(getContext()).getInstallPackageList(CommCellRuntimeContext.instance(getContext()).getCommCell().getId()),AdvancedSettings.ASEntityType.COMMCELL);
		registryPanel = new AdvancedSettingsFactory.RegistryKeyPanelBuilder(csProps.getRegistryKeysInfo().getRegistryKeys(),entity,getContext(),true).build();	

		return registryPanel;
	}

    /**
     * Loads the same package key info as the registry tab before it builds the log panel over
     * csProps' registry key list.
     */
    private JPanel getLogSettingsPanel() {
        AdvancedSettings.getInstance(getContext()).setAdvanceKeyInfoListForPackages(AdvancedSettings.getInstance(getContext()).getInstallPackageList(CommCellRuntimeContext.instance(getContext()).getCommCell().getId()),AdvancedSettings.ASEntityType.COMMCELL);
        logSettingsPanel = new LogSettingsPanel(csProps.getRegistryKeysInfo().getRegistryKeys(),getContext());
        return logSettingsPanel;
    }
	
	/**
	 * Copies the panel's keys into csProps; it does nothing if the registry tab was never built.
	 */
	private void upLoadRegistryKeys(){
		if(registryPanel!=null){
			csProps.getRegistryKeysInfo().setRegistryKeys(registryPanel.getRegistryKeys(true));
		}
	}

	/**
	 * Nulls each csProps section that should not be sent, then saves. Version and advanced feature
	 * info are always cleared; the others are cleared only when unchanged or never visited.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
	    setFullBusyCursor();
		
		csProps.setVersionPropertiesInfo(null);

		// The security section is sent only when the panel or its checkboxes report a change.
		if (securityPanel != null && securityPanel.hasChanged()) {
			securityPanel.saveChanges();
		} else {
			csProps.setSecurityInfo(null);
		}
            
        
        // Stays null when the registry panel was never built or encoding fails.
        String tempRgPanelStr = null;
        if(registryPanel != null){
			try
			{
				RegistryInnerTemp regObj = new RegistryInnerTemp();
				regObj.list = registryPanel.getRegistryKeys(true);
				tempRgPanelStr = XMLEncoder.encode(regObj);				
				tempRgPanelStr = XMLEncoder.encode(regObj);				
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		// Keys are sent only if the tab was visited and either exactly one encoding is null or
		// both exist and differ ignoring case. Example: snapshot S with current S clears the keys;
		// snapshot S with current T uploads them.
		if(!(registryVisited && ((preVisitedRegistryString != null && tempRgPanelStr != null && !preVisitedRegistryString .equalsIgnoreCase(tempRgPanelStr))
				|| (preVisitedRegistryString == null && tempRgPanelStr != null) || (preVisitedRegistryString != null && tempRgPanelStr == null))))
		{
			csProps.setRegistryKeysInfo(null);			
		}
		else
		{
			// The restart notice is shown before the panel's keys are copied into csProps.
			if(registryPanel.isRestartRequiredKeymodified(false))
				Utilities.showInfoMessage(ClientStringBank.CSNeedServiceRestart.getI18n());
			upLoadRegistryKeys();
		}
		
        // Runs after the registry decision, so changed log keys are merged into the list csProps
        // holds at that point.
        if(logSettingsPanel!=null && logSettingsPanel.isLogSettingModified()){
            List<RegistryKeyInfo> allKeys = LogSettingsPanel.MergeAdvanceSettingAndLogSettingRegkeys(csProps.getRegistryKeysInfo().getRegistryKeys(),logSettingsPanel.getChangedLogMsgsRegkeys());
            csProps.getRegistryKeysInfo().setRegistryKeys(allKeys);   
        }
	    
		if(controlPanel != null){			
			// A false result from saveChanges(true) leaves activity control out of the save.
			if(!controlPanel.saveChanges(true))
				csProps.setCommCellActivityControlInfo(null);
		}
		
		String fwCompString = null;
		
		if(firewallDialog != null){
			try
			{
				// computeChanges runs before the encoding that is compared with the snapshot.
				firewallDialog.computeChanges();		
				fwCompString = XMLEncoder.encode(firewallDialog.getfirewallConfiguration());																						
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}				
		}		
		
		if(firewallDialog != null && firewallVisited)
		{
			
			// Sent only when both the snapshot and the current encoding exist and differ ignoring
			// case; if either is null, nothing is sent.
			if(!(preVisitedFwConfig != null && (fwCompString != null) && !preVisitedFwConfig.equalsIgnoreCase(fwCompString)))
				csProps.setFirewallConfigurationInfo(null);			
			else
				csProps.setFirewallConfigurationInfo(firewallDialog.getfirewallConfiguration());
		}
		else
		  csProps.setFirewallConfigurationInfo(null);

		
		//Advanced Features
		csProps.setAdvanceFeatureInfo(null);
		
		String nwCompString = null;
		if (this.networkThrottleDialog != null)
			try {
			this.networkThrottleDialog.computeChanges();
			nwCompString = XMLEncoder.encode(this.networkThrottleDialog.getNetworkThrottle());
			} catch (Exception e1) {
				e1.printStackTrace();
			} 
		// Same rule as the firewall: throttle info is sent only when the tab was visited and both
		// encodings exist and differ ignoring case.
		if (this.networkThrottleDialog == null || !this.networkThrottleVisited)
			csProps.setNetworkThrottleInfo(null);
		else if (this.preVisitedNwThrConfig == null || nwCompString == null || this.preVisitedNwThrConfig.equalsIgnoreCase(nwCompString))
			csProps.setNetworkThrottleInfo(null);
		else
			csProps.setNetworkThrottleInfo(this.networkThrottleDialog.getNetworkThrottle());
		
		
		// On failure the cursor is reset and the dialog stays open; the status refresh and the
		// close happen only after a successful save.
		if (!saveChanges()) {
		    resetFullBusyCursor();
			return;
		}
		updateActivityStatus();
        super.okButtonActionPerformed(e);
	}
	
	/**
	 * Fetches only activity control properties on a background thread. In done it ORs the enabled
	 * activity types into a mask for csNode.updateStatus; for example, backup plus all-activity
	 * enabled gives 1 | 0x80 = 0x81.
	 */
	private void updateActivityStatus(){
	    
        SwingWorker<CommCellProps,Void> csActivityWorker = new SwingWorker<CommCellProps,Void>() {

            protected CommCellProps doInBackground() throws Exception {
               CommCellPropertiesFilter option = new CommCellPropertiesFilter();
               option.setActivityControl(true);
                return CommCellUtils.getCommcellProperties(getContext(), option);
            }


            @Override
            protected void done() {
                try {
                    // get rethrows any failure from doInBackground, which the catch below prints,
                    // leaving the node unchanged; an empty option list also leaves it unchanged.
                    CommCellProps prop = get();
                    if(prop.getCommCellActivityControlInfo().getActivityControlOptions()!=null && 
                            prop.getCommCellActivityControlInfo().getActivityControlOptions().size()>0){
                        // status bits: 1 = backup, 2 = restore, 0x80 = all activity
			            int act = 0;
                        for(ActivityControlOptions aco : (List<ActivityControlOptions>) (List) prop.getCommCellActivityControlInfo().getActivityControlOptions()){
                            
                           if(aco.getActivityType() == EntityActivityType.BACKUP && aco.getEnableActivityType() == true)
                               act |= 1;
                           if(aco.getActivityType() == EntityActivityType.RESTORE && aco.getEnableActivityType() == true)
                               act |= 2;
                           if(aco.getActivityType() == EntityActivityType.ALLACTIVITY && aco.getEnableActivityType() == true)
                               act |= 0x80;
        		        }
                        csNode.updateStatus(act);
                        csNode.setLoadConsoleSettings(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        };
        
        csActivityWorker.execute();
                
	}

	/**
	 * Returns the result of CommCellUtils.saveCommcellProperties on csProps as prepared by
	 * okButtonActionPerformed.
	 */
	public boolean saveChanges() {
		return CommCellUtils.saveCommcellProperties(getContext(), csProps);
	}

	public String getDialogClassName() {
		return "CSParamsDialog";
	}
    /**
     * Wrapper for the registry key list, so both the tab snapshot and the OK encoding go through
     * the same type.
     */
    class RegistryInnerTemp{
       public List<RegistryKeyInfo> list;
	}
}
