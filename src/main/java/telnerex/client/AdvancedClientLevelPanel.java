/*
 * Builds a Swing panel of advanced client settings whose rows appear or stay hidden depending on
 * the client node's OS type, client version, installed agents and license. It fills the panel from
 * an AdvancedClientLevelDTO and the ClientNode, and writes user edits back into that same DTO. The
 * constructor runs a fixed sequence: create widgets, attach listeners, lay out, load values, add
 * the content-indexing action listener, then sync enablement. Callers then use isModified,
 * isInputValid and isUserInputValidForCI, and finally updateData. getCIPanel builds a separate
 * content-indexing panel and is the only place the rights-management sub-panel gets created.
 */
package telnerex.client;

import com.jgoodies.binding.beans.PropertyConnector;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.client.clientbrowse.ClientBrowseAction;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainDialog;
import telnerex.features.security.activedir.ExternalDomainPresenter;
import telnerex.features.security.activedir.ExternalDomainViewHelper;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.features.security.activedir.NameServerTypes;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.ida.idas.vmw.UserPasswordPanel;
import telnerex.msgs.EVGui.RightManagementService;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.sys.LicenseType;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Class that shows the Advanced Settings panel for a client.
 */
public class AdvancedClientLevelPanel extends JPanel implements CommCellAware
{
    private static final String CDR_LOG_FILE_LOCATION      = ClientStringBank.CDR_Log_File_Location.getI18n(); 
    private static final String CDR_CACHE_AREA             = ClientStringBank.CDR_cache_area.getI18n();
    
    private static final String ENTER_THE_NUMBER_OF_HOURS = ClientStringBank.Enter_the_number_of_hours7.getI18n();
    
    private static final String RUN_CONTENT_INDEXING_TEXT = ClientStringBank.components_AdvancedClientLevelPanel_key4.getI18n();
    private static final String ADVANCED_FEATURES = ClientStringBank.Advanced_Features7.getI18n();
    private static final String ENABLE_CONTENTINDEXING = ClientStringBank.Enable_Content_Indexing.getI18n();    
    private static final String ENABLE_SNAP_BACKUP = ClientStringBank.Enable_Snap_Backups.getI18n();
    private static final String ENABLE_File_Level_Analystics_License = ClientStringBank.Enable_File_Level_Analystics_License.getI18n();
    /**
     * The 1/0 pair is used as the stored on/off flag for content indexing, snap backup and the
     * file-level licence alike.
     */
    private static final int ENABLE_CI = 1;
	private static final int DISABLE_CI = 0;

    /**
     * Shared with the caller: loadData and isModified read it, and updateData writes into it in
     * place.
     */
    private AdvancedClientLevelDTO data;
    private ClientNode clientNode = null;

    /**
     * layoutPanel may replace this instance with a typed browse field, so any code that runs
     * before layoutPanel would be working on a field that is never shown.
     */
    private FSTextField cdrBrowseLocation = new FSTextField();
    JTextField exchMiningTool = new NameTextField(64.0);  

    
    private SComboBox proxyForExchange;
   
    private SComboBox globalZoneHostNameCombo = new SComboBox();
    
    /**
     * Backs proxyForExchange. loadData clears and refills it, so repeated loads do not stack up
     * duplicate entries.
     */
    private SortedComboBoxModel clientList = new SortedComboBoxModel();
    private boolean showProxyForXchg = false;

    private RightManagementServiceIntegrationPanel rmsPanel;


	/** Creates new form AdvancedClientLevelPanel */
    public AdvancedClientLevelPanel(AdvancedClientLevelDTO data,
                                     ClientNode clientNode,
                                     boolean showProxyForXchg)
    {
        // The GridBagLayout is needed because every GridbagHelper, LayoutUtils and Utils row
        // helper used below adds rows to this panel.
        super(new GridBagLayout());
        this.data = data;
        this.clientNode = clientNode;
        this.showProxyForXchg = showProxyForXchg;  

        initPanel();
     }

    
    /**
    *
    *Initialize the Advanced UI panel
    */
    private void initPanel()
    {
        // The order matters: components must exist before listeners and layout, and loadData must
        // run after layoutPanel because layoutPanel swaps in new cdrBrowseLocation and
        // globalZoneHostNameCombo instances that loadData has to fill.
        initComponents();
        attachListeners();
        layoutPanel();
        loadData();
        // The action listener is added after loadData. The setSelected calls in loadData do not
        // fire action events anyway, so only real user clicks open the registration prompt.
        addCIListener();
        // The item listener is already attached when loadData runs, but it fires only if the
        // checkbox state actually changes. This explicit call covers a checkbox that stays
        // unchecked.
        enableDisableComponents();
     }

    private void attachListeners()
    {
        // An ItemListener also fires on programmatic setSelected. Any load or reset of the
        // checkbox therefore keeps the interval field's enablement in step.
        uiContentIndexCb.addItemListener(new ItemListener() 
        {
            public void itemStateChanged(ItemEvent itemEvent) 
            {                
                enableDisableComponents();
            }
        });        
    }
    
	/**
	 * The prompt appears only when the user turns the box on and a child node of the client
	 * carries an Exchange or Notes application. A return of 0 from the yes/no dialog is the only
	 * value that continues.
	 */
	private void addCIListener()
	{
		uiEnableCICb.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					//If the user checks this box on a client with Exchange or Notes, offer to register the domain as a name server.
					if((uiEnableCICb.isSelected()) && (isExchangeOrNotesInstalledOnClient()))
					{
						if(Utilities.showYesNoMessage(ClientStringBank.Register_the_Exchange_Or_Lotus_Notes_domain_as_a_name_server.getI18n(), 
								ClientStringBank.Name_server_Registration.getI18n()) == 0)
						{
							//Display the UI and handle the logic to register to domain controller.
							ExternalDomain domain = new ExternalDomain(); 
							// Exchange takes precedence. A client with both Exchange and Notes
							// gets the AD service type, and one with only Notes gets DDS.
							if(isExchangeInstalledOnClient())
								domain.setServiceType(NameServerTypes.AD.getEnumValue());
							else
								domain.setServiceType(NameServerTypes.DDS.getEnumValue());
							
							ExternalDomainDialog dialog = new ExternalDomainDialog(getContext(), BaseFrame.instance());
							ExternalDomainViewHelper helper = new ExternalDomainViewHelper(getContext(), dialog, domain);
							//The constructor call initializes the required UI logics internally. 
							new ExternalDomainPresenter(domain, dialog, helper);
							
							// The external domains node is reloaded from the server only when the
							// dialog reports OK. Any other way of closing it leaves the node
							// untouched.
							if(dialog.isOkClicked()) //check in the user clicked OK or X close.
								ExternalDomainsNode.instance(getContext()).loadFromServer(); //reload the external domains node.
						}
					}
				}
			});
	}
    	
    
    private void layoutPanel()
    {        
        GridbagHelper.addGapOnTop(this);

        // The cache partition row is added for non-Unix clients only. The label text chosen in
        // initComponents still covers Unix, which matters when it is shown elsewhere.
        if(!clientNode.isUnixOS())
        {            
            GridbagHelper.addTwoRows(this, alternateCachePartitionLb, alternateCachePartitionTf);
        } 
        
        // The Exchange mining tool row needs all three: a client at version 8.0 or later, an OS
        // that is neither NAS nor Unix, and an Exchange child entity.
        if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(clientNode.getId())) {
        	if(!GUIMessage.isNasOS(clientNode.getOSType()) && !GUIMessage.isUnixOS(clientNode.getOSType()) &&
        			(isExchangeInstalledOnClient())){
        		final JSLabel lb = new JSLabel(ClientStringBank.Path_to_Exchange_mining_tool.getI18n());   		
        		GridbagHelper.addTwoRows(this, lb, exchMiningTool);
        	}
        }
        
        // The nested conditions all must hold: not a NAS OS, client version 7.0 or later, and not
        // a virtual client. Only then is the log location row built.
        if (!GUIMessage.isNasOS(clientNode.getOSType()))if (ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(clientNode.getId()))if(!clientNode.isVirtual())
        {   
            JPanel panel = null; 
            // Passes one of three type codes: NetWare first, otherwise Unix, otherwise the
            // default.
            cdrBrowseLocation = FSTextField.getTextField(GUIMessage.isNetwareOS(clientNode.getOSType()) ? 12 :
                clientNode.isUnixOS() ? 29 : 1);
            
            ClientBrowseAction action = new ClientBrowseAction(clientNode.getContext(), clientNode.getId(),StringBank.BROWSE.getI18n());                
            // Keeps the browse action's srcPath and the field's text in step, so a path picked
            // through the Browse button lands in the field.
            PropertyConnector.connect( action, "srcPath",cdrBrowseLocation, "text");
            panel = new JPanel(new GridBagLayout());
            LayoutUtils.fillHorizontal(cdrBrowseLocation);
            LayoutUtils.addRow(panel, new JComponent[] {cdrBrowseLocation ,new JButton(action) }, 0, false);
            GridbagHelper.addTwoRows(this, new JSLabel(CDR_LOG_FILE_LOCATION), panel); 
        }
        
        // The features list row appears only when the DTO carries a feature array. loadData
        // applies the same null check before filling the list.
        if(data.getConfiguredFeatures() != null)
        {
            JScrollPane listScrollPane = new JScrollPane(uiAdvancedFeaturesLst);
            listScrollPane.setPreferredSize(new Dimension(300, 70));
            GridbagHelper.addTwoRows(this, uiAdvancedFeaturesLb,listScrollPane);
        }
        
        GridbagHelper.addGapBetweenRows(this);
        // only show on clients 8.0+
        if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(clientNode.getId()) && !clientNode.isNetwareOS())
        	GridbagHelper.addCheckBox(this, uiSnapBackup);  
        
        // Snap backup visibility: without a snap backup license the box is cleared and hidden. A
        // NAS client is also hidden when its vendor lacks IntelliSnap support and its OS version
        // does not start with the NetApp string. Every other case shows it.
        if(!LicenseType.isSnapBackupPresent())
        {
        	uiSnapBackup.setSelected(false);
        	uiSnapBackup.setVisible(false);        	
        }
        else
        if (clientNode.isNasClient() && !ClientsUtil.getInstance(getContext()).isIntelliSnapSupportedForNASVendor(clientNode.getId())
        			&&(!clientNode.getOSVersion().startsWith(ClientStringBank.NetAPPNAS.getI18n())))
        	uiSnapBackup.setVisible(false);	        	
        else        	
        	uiSnapBackup.setVisible(true);
        
        // The proxy row appears only for Windows clients at version 7.0 or later, and only when
        // the constructor flag asks for it.
        if (ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(clientNode.getId()) && clientNode.isWindowsOS() && showProxyForXchg) {
        	proxyForExchange.setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
        	Utils.addRow(this, new JSLabel(ClientStringBank.Proxy_for_Exchange.getI18n()), proxyForExchange);
        }       

        if (GUIMessage.isSolaris10(clientNode.getOSType()) && ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(clientNode.getId())){
            // A fresh combo replaces the field-initialized one. This is why loadData must run
            // after layout, so the displayed instance gets the Solaris host list.
            globalZoneHostNameCombo = new SComboBox();
            globalZoneHostNameCombo.setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
            Utils.addRow(this, new JSLabel(ClientStringBank.Global_Zone_Host_Name.getI18n()), globalZoneHostNameCombo);
        }

        Utils.fillRemaining(this);

    }
    
    /**
     * Wraps a RightManagementService bean in a binding panel. A checkbox bound to decryptRms heads
     * a toggle panel holding the SMTP address field and a credentials panel built from the bean's
     * credentials.
     */
    private static class RightManagementServiceIntegrationPanel extends BindingPanel implements RightManagementService.Fields {
        private TogglePanel togglePanel;

        public RightManagementServiceIntegrationPanel(RightManagementService bean) {
            super(bean);
            initUI();
        }

        private void initUI() {
            // Reads the bean back from the binding model, since the credentials object handed to
            // UserPasswordPanel comes from the bean itself rather than a bound property.
            RightManagementService rms = (RightManagementService)model.getBean();

            togglePanel = new TogglePanel(createCheckBox("decryptRms"));
            LayoutUtils.addRow(togglePanel, new MultilineLabel(getLabel("rmsSMTPAddress")),
                    createTextField("rmsSMTPAddress"), true);

            UserPasswordPanel credentialsPanel = new UserPasswordPanel(rms.getRmsCredentails(), false);
            LayoutUtils.addRow(togglePanel, credentialsPanel);
        }

        public JPanel getRmsPanel() {
            return togglePanel;
        }

        @Override
        public boolean isUserInputValid() {
            // Validation applies only when decryptRms is on. A blank or whitespace-only SMTP
            // address shows an error and fails, and otherwise the result depends on the
            // credentials' password check.
            boolean isRMSInegrationSelected = (model.getModel("decryptRms").booleanValue());
            if (isRMSInegrationSelected) {
                if (model.getModel("rmsSMTPAddress").getValue().toString().trim().length() == 0) {
                    Utilities.showErrorMessage(ClientStringBank.Invalid_SMTP_Address.getI18n());
                    return false;
                }
                return UserPasswordPanel.isValidPassword(((RightManagementService)model.getBean()).getRmsCredentails());
            } else
                return true;
        }
    }

    private void initComponents()
    {
          // Unix clients get the CDR cache area caption, and all others get the cache partition
          // caption.
          alternateCachePartitionLb = new MultilineLabel(clientNode.isUnixOS()?CDR_CACHE_AREA : STR_CACHE_PARTITION);
          alternateCachePartitionTf = new JTextField(25);
          uiAdvancedFeaturesLb = new JSLabel(ADVANCED_FEATURES);
          uiAdvancedFeaturesLst = new SList();
          uiContentIndexCb = new JCheckBox(RUN_CONTENT_INDEXING_TEXT);
          uiSnapBackup = new JCheckBox(ENABLE_SNAP_BACKUP);
          uifileAnalyticsLicense = new JCheckBox(ENABLE_File_Level_Analystics_License);
          uiEnableCICb = new JCheckBox(ENABLE_CONTENTINDEXING);
          uiContentIndexLb = new JSLabel(ENTER_THE_NUMBER_OF_HOURS);
          // The numeric document limits input to 0 through 2147483647, the full non-negative int
          // range, because getInt later stores the value as an hour count.
          uiContentIndexNtf = new JNumericTextField("2147483647", new NumericDocument(0L, 2147483647L));
          setNumericTextFieldSize(uiContentIndexNtf);

          // The proxy combo shares the sorted clientList model, so entries added in loadData
          // appear in it directly.
          proxyForExchange = new SComboBox(clientList);
      }

    private void loadData()
    {
        alternateCachePartitionTf.setText(data.getAlternateCachePartition());
        // An interval above 0 means periodic content indexing is on. For example, 6 checks the box
        // and shows 6, while 0 leaves it unchecked. updateData writes 0 back when the box is
        // unchecked.
        uiContentIndexCb.setSelected(data.getContentIndexingRecurrenceIntervalInHours() > 0 ? true : false);
        uiContentIndexNtf.setInt(data.getContentIndexingRecurrenceIntervalInHours());
                
        if(data.getConfiguredFeatures() != null)
        {
            uiAdvancedFeaturesLst.setListData(data.getConfiguredFeatures());
        }
        
        // Any stored value other than 0 checks the box. A value of 2, for example, is shown as
        // checked and written back as 1 by updateData.
        if(data.getEnableContentIndexing() == DISABLE_CI){
             uiEnableCICb.setSelected(false);
         }else{
             uiEnableCICb.setSelected(true);
         }
            
        cdrBrowseLocation.setText(clientNode.getLogFileLocation());
        exchMiningTool.setText(clientNode.getExchangeMiningTool());
         
        // For both snap backup and the file-level licence, any non-zero flag counts as enabled.
        if(data.getSnapBackupEnabled()==0){
            uiSnapBackup.setSelected(false);
        }
        else{
            uiSnapBackup.setSelected(true);
        }
        if(data.getFileLevelLicence()==0){
            uifileAnalyticsLicense.setSelected(false);
        }
        else{
            uifileAnalyticsLicense.setSelected(true);
        }
        if (!clientNode.isUnixOS()) {
           IClient client = null;
           clientList.removeAllElements();
           // An entry with id 0 and an empty name goes first, as the "no proxy" choice.
           clientList.addElement(new IdNameItem(0, ""));
           //Here the client selected cannot be a UNIX or NetWare client.
           IClient[] arrClient = DataService.getInstance(clientNode.getContext()).getDataService().getAllClients();
           for (int i=0; i < arrClient.length; i++)
           {
        	   client = arrClient[i];
              //Unix and NetWare clients cannot be setup as proxy.
              if(!GUIMessage.isUnixOS(client.getOsType()) && !GUIMessage.isNetwareOS(client.getOsType()))
              clientList.addElement(new IdNameItem(client.getId(), client.getName()));
           }
           // Preselects the stored proxy. Whether a match is found depends on IdNameItem equality
           // with the DTO's item.
           proxyForExchange.setSelectedItem(data.getProxyForExchange());
        }

        // Candidate global zone hosts are the other Solaris 10 clients, excluding this client. The
        // item whose id equals the stored host's id is remembered for preselection.
        if (GUIMessage.isSolaris10(clientNode.getOSType()))
        {
         IClient[] arrClient = DataService.getInstance(clientNode.getContext()).getDataService().getAllClients();
         IdNameItem client = null;
         IdNameItem emptyItem = new IdNameItem(0, UTF8String.emptyString);
         globalZoneHostNameCombo.addItem(emptyItem); //We allow no global host.
         for (int i=0; i < arrClient.length; i++)
         {
          // The currently selected client cannot be the host for the same.
             if(clientNode.getId() != arrClient[i].getId())
             {
              if(GUIMessage.isSolaris10(arrClient[i].getOsType()))
              {
                  IdNameItem clientItem = new IdNameItem(arrClient[i].getId(),arrClient[i].getName());
                  if(data.getGlobalZoneHost() != null)
                  {
                      if(data.getGlobalZoneHost().getId() == arrClient[i].getId())
                      client = clientItem;
                  }
                  if(globalZoneHostNameCombo != null)
                      globalZoneHostNameCombo.addItem(clientItem);
              }
             }

         }
         if(client != null){
             if(globalZoneHostNameCombo != null)
                globalZoneHostNameCombo.setSelectedItem(client);
         }
         else{
             // Falls back to the empty item when there is no stored host, or when the stored host
             // is not among the listed Solaris 10 clients. For example, a stored id of 42 that
             // belongs to a non-Solaris client ends up here.
             globalZoneHostNameCombo.setSelectedItem(emptyItem); //set it to NA.
         }
        }
    }

    //Sets the size for the NumericTextFields
    private void setNumericTextFieldSize(JNumericTextField ntf)
    {
        //Reset the size of the ntf
        Dimension size = new Dimension(ntf.getPreferredSize().width, 24);
        // Fixes the height at 24 while keeping the natural width. Setting minimum, preferred and
        // current size together keeps GridBagLayout from shrinking the field.
        ntf.setMinimumSize(size);
        ntf.setPreferredSize(size);
        ntf.setSize(size);
    }

    /**
     * Returns true at the first change it finds, checked in this order: cache partition text,
     * content indexing flag, snap backup flag, file-level licence flag, then the proxy name.
     * Entering "D" when "D:" is stored counts as a change, because the text is compared before
     * updateData appends the colon.
     */
    public boolean isModified()
    {
      //Is local cache path modified

        if(!alternateCachePartitionTf.getText().trim().equals(data.getAlternateCachePartition()))
        {  
            return true;
        }
        
        int enableContIndexing = DISABLE_CI;
        int snapBackuupEnabled = DISABLE_CI;
        int fileLevelLicence = DISABLE_CI;
        if(uiEnableCICb.isSelected())
        {
            enableContIndexing = ENABLE_CI;
        }
        
        if(enableContIndexing != data.getEnableContentIndexing())
        {   
            return true;
        }
        
        if(uiSnapBackup.isSelected()) 
        {
            snapBackuupEnabled = ENABLE_CI;
        }
        if(snapBackuupEnabled != data.getSnapBackupEnabled())
        {
        	return true;
    	}
        
        if(uifileAnalyticsLicense.isSelected()) 
        {
        	fileLevelLicence = ENABLE_CI;
        }
        if(fileLevelLicence != data.getFileLevelLicence())
        {
        	return true;
    	}
        
        if (!clientNode.isUnixOS() && !clientNode.isNetwareOS()) {
            // Compares proxy names without regard to case. The selected item must be an
            // IdNameItem, which the list built in loadData supplies.
            if (!((IdNameItem)(proxyForExchange.getSelectedItem())).getName().equalsIgnoreCase(data.getProxyForExchange().getName()))
                return true;
        }
        
        return false;
    }
    
    public boolean isUserInputValidForCI(){
    	// Defers to the RMS panel only when all three hold: content indexing applies to this
    	// client, its box is checked, and getCIPanel has already built rmsPanel. Otherwise it
    	// returns true.
    	if ((ClientsUtil.getInstance(getContext()).isEnableCICbApplicable(clientNode.getOSType(), clientNode.getId())) && (uiEnableCICb.isSelected()) && (rmsPanel != null)) {
    		return rmsPanel.isUserInputValid();
    	} else {
    		return true;
    	}
    }
    
    public boolean isInputValid()
    {
        boolean result = true;

        // The log location is checked only when the client node already has a non-empty location.
        // An empty field is rejected, and for non-virtual clients a path starting with two
        // backslashes, or one FSTextField cannot resolve, is rejected too.
        if (clientNode.getLogFileLocation().length() != 0){
          String path = cdrBrowseLocation.getText().trim();

          if(path.length()==0)
               {
                  Utilities.showErrorMessage(ClientStringBank.CDR_Log_File_Location_can_not_be_empty.getI18n());
                  cdrBrowseLocation.requestFocus();
                  return false;
               }

              if(!clientNode.isVirtual())if (path.startsWith("\\\\")||cdrBrowseLocation.getValidPath() == null)
               {
                   Utilities.showErrorMessage(ClientStringBank.CDR_Log_File_Location_Error.getI18n());
                   cdrBrowseLocation.requestFocus();
                   return false;
               }
          }
        
        // snap backups settings check we need a proxy running
        if (uiSnapBackup.isSelected()){            
            // Snap backup on a client that is neither pseudo-DAG nor NAS needs a snap backups MA
            // installed. When that check passes, a client with a file archiver is still rejected.
            boolean isNAABackup = clientNode.isPseudoDAGClient() || clientNode.isNasClient();
            if (!isNAABackup && (clientNode.getSnapBackupsMaInstalled() == 0)) {
            	Utilities.showErrorMessage(ClientStringBank.components_AdvancedClientLevelPanel_key16.getI18n());
            	return false;
            }
            else 
            	if(clientNode.doesClientHaveFileArchiver()){
            		Utilities.showErrorMessage(ClientStringBank.SNAP_PROTECT_FILE_ARCHIVING_ERROR_MSG.getI18n());
            		return false;
            }
        }
        return result;
    }

    public void updateData()
    {
        String s = alternateCachePartitionTf.getText().trim();
        //If the length of the parition is greater than 0 but less than 3 and does not end with a colon,
        //we append one to the end. This piece of code will make sure that however the user enters the
        //value, the string written will always be correct.
        if(s.length() >0 && s.length() < 3 && !s.endsWith(":"))
        {
            s += ":";
        }
        data.setAlternateCachePartition(s);
        
        // Handle the case when Content Indexing is unselected.
        if(uiContentIndexCb.isSelected())
        {
            // When the checkbox is cleared, the interval is stored as 0 whatever the field holds.
            // This is the same 0 that loadData reads as "off".
            data.setContentIndexingRecurrenceIntervalInHours(uiContentIndexNtf.getInt());
        }
        else{
            data.setContentIndexingRecurrenceIntervalInHours(0);
        }

        if(uiEnableCICb.isSelected())
            data.setEnableContentIndexing(ENABLE_CI);
        else
             data.setEnableContentIndexing(DISABLE_CI);
        
        if(uiSnapBackup.isSelected()) 
        {
            data.setSnapBackupEnabled(ENABLE_CI);
        }
        else
        {
        	data.setSnapBackupEnabled(DISABLE_CI);
        }
        
        if(uifileAnalyticsLicense.isSelected()) 
        {
        	data.setFileLevelLicence(ENABLE_CI);
        }
        else
        {
        	data.setFileLevelLicence(DISABLE_CI);
        }
        
        // Both path fields are copied as typed, without trimming, even when their rows were not
        // shown.
        data.setFLRLogFileLocation(cdrBrowseLocation.getText());
        data.setExchMiningToolPath(exchMiningTool.getText());
        
        if (!clientNode.isUnixOS() && !clientNode.isNetwareOS()) {
           data.setProxyForExchange(((IdNameItem) (proxyForExchange.getSelectedItem())));
        }         

        //Set the global Zone host if the selection was done for a Solaris 10 client.
        if(GUIMessage.isSolaris10(clientNode.getOSType()))
        {
            if(globalZoneHostNameCombo != null && globalZoneHostNameCombo.getSelectedItem() != null)
            {
                IdNameItem currItem = (IdNameItem)globalZoneHostNameCombo.getSelectedItem();
                // The placeholder item with id 0 means "no global host" and is stored as null, as
                // is an empty selection.
                if(currItem.getId() == 0){
                    data.setGlobalZoneHost(null);
                }
                else{
                    data.setGlobalZoneHost(currItem);
                }
            }
            else{
                data.setGlobalZoneHost(null);
            }
        }
    }

    /**
     * Enable/Disable the Cache Partition input boxes
     * @param enabled Enable the above
     */
    public void setAlternateCachePartitionState(boolean enabled)
    {
        // Public hook so the owner can grey out the whole cache partition row, label and field
        // together.
        alternateCachePartitionLb.setEnabled(enabled);
        alternateCachePartitionTf.setEnabled(enabled);
    }


    /**
     * Enable or disable the "Run Content Indexing [in X hours]"  component based on the state of the checkbox
     */
    private void enableDisableComponents()
    {
        uiContentIndexLb.setEnabled(uiContentIndexCb.isSelected());
        uiContentIndexNtf.setEnabled(uiContentIndexCb.isSelected());
    }
    
     /**
     * Enable or disable the Enable CI checkbox .
     */
    public void enabledisableCICheckbox(boolean enabled)
    {
        // Changes only the enabled state. The checkbox's selection and the RMS toggle contents
        // stay as they are.
        uiEnableCICb.setEnabled(enabled);
    }

    private static final String STR_CACHE_PARTITION         = ClientStringBank.components_AdvancedClientLevelPanel_key5.getI18n();
    private MultilineLabel alternateCachePartitionLb;
    private JTextField alternateCachePartitionTf;
    private JSLabel uiAdvancedFeaturesLb;
    private SList uiAdvancedFeaturesLst;
    private JCheckBox uiContentIndexCb;
    private JCheckBox uiEnableCICb;
    private JSLabel uiContentIndexLb;
    private JNumericTextField uiContentIndexNtf;
    private JCheckBox uiSnapBackup;
    private JCheckBox uifileAnalyticsLicense;

    private boolean isExchangeInstalledOnClient()
    {
    	
        // Scans only the direct children of the client node. Each child must be a CommNetTreeNode,
        // and children with a null entity are skipped.
        for(int i = 0; i < clientNode.getChildCount(); i++) {
    	CvEntity cvEntity = ((CommNetTreeNode)clientNode.getChildAt( i)).getEntity();
        	if(cvEntity != null && GUIMessage.isExchangeAppType(cvEntity.getApplicationId()))
        		return true;	
        }
        return false;
    }
    
    private boolean isExchangeOrNotesInstalledOnClient()
    {
        for(int i = 0; i < clientNode.getChildCount(); i++) 
        {
    	    CvEntity cvEntity = ((CommNetTreeNode)clientNode.getChildAt( i)).getEntity();
        	// Accepts Exchange and both Notes application types (document and database).
        	// isExchangeInstalledOnClient accepts Exchange alone.
        	if(cvEntity != null && (GUIMessage.isExchangeAppType(cvEntity.getApplicationId()) 
        			|| GUIMessage.isNotesDoc(cvEntity.getApplicationId()) || GUIMessage.isNotesDb(cvEntity.getApplicationId())))
        		return true;	
        }
        return false;
    }
             
    public IContext getContext() {
        return clientNode.getContext(); 
    }
    
    /**
     * Builds a new panel on each call, with the Enable CI checkbox heading a toggle panel. When
     * RMS applies to the OS type, it also replaces rmsPanel, which isUserInputValidForCI then
     * validates.
     */
    public JPanel getCIPanel() {

        Object straight = null;
        JPanel main = new JPanel(new GridBagLayout());

        boolean isEnableCIApplicable = ClientsUtil.getInstance(getContext()).isEnableCICbApplicable(clientNode.getOSType(), clientNode.getId());
        if (isEnableCIApplicable) {
            TogglePanel togglePanel = new TogglePanel(uiEnableCICb);
            togglePanel.setDoNotShowBorder(true);
            boolean isRMSApplicable = ClientsUtil.getInstance(getContext()).isRMSPanelApplicable(clientNode.getOSType());

            if (isRMSApplicable) {

                rmsPanel = new RightManagementServiceIntegrationPanel(
                        clientNode.getXmlClientProperty().getRightManagementService());
                Utils.addRow(togglePanel, rmsPanel.getRmsPanel(), true);
            }
            Utils.addRow(main, togglePanel, true);
        }
        Utils.fillRemaining(main);
        return main;
    }
    
	/**
	 * Hides every component laid out so far, then shows the snap backup box again. It must be
	 * called after construction, or it has nothing to hide.
	 */
	public void decorateForDAG() {
        Component[] cmps = this.getComponents();
        for (Component cmp : cmps) {
            cmp.setVisible(false);
        }
        uiSnapBackup.setVisible(true);
        LayoutUtils.fillRemaining(this);
    }    

}
