package telnerex.databrowse;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.list.SelectionInList;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TitledComponent;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseAppTypeNode;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseBackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {

	private IContext context;

    protected CommNetTreeNode topBrowseNode;
    protected int applicationType = -1;
    private boolean shouldHideListMediaButtonDetermined = false;
    private boolean shouldHideListMediaButton;
    private boolean isBrowse = true;
    private JButton listMediaButton = null;
    protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
    private BrowseTimeRangePanel trp = null;
    
	private boolean fullVirtualMachineBackup = false;

	private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;
	private boolean isBrowseOnDiscoveredVM = false;
	
	public class VirtualServerViewTypePanel extends JPanel implements ItemListener{
        private final JRadioButton fileViewRb = new JRadioButton(DatabrowseStringBank.Individual_files26folders
                .getI18n());
        private final JRadioButton volumeViewRb = new JRadioButton(DatabrowseStringBank.Entire_Volume.getI18n());
        private final JRadioButton diskViewRb = new JRadioButton("<html>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key27.getI18n() + "<br>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key31.getI18n() + "</html>", true);
        private final JRadioButton fullVMRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.Full_VM.getI18n() + "</b></html>");
        private final JRadioButton vmFilesRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.VM_files_Key1.getI18n() + "</html>");
        private final JRadioButton attachToExistingVMRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.Attach_Disk_to_VM_Key1.getI18n() + "</html>");
        private final JRadioButton appAwareRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.App_Aware_Restore.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.App_Aware_Restore_VM_Key1.getI18n() + "</html>");
        protected final JRadioButton virtualLabRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.Virtual_Lab_Restore.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.Virtual_Lab_Restore_Key1.getI18n() + "</html>");
        private final JPanel attachToExistingVMRestorePanel = new JPanel(new GridBagLayout());
        private final JTextField vmPatternCombo = new JTextField();
        private final JTextField volumePatternCombo = new JTextField();
        private final JTextField namePatternCombo = new JTextField();
        private final JTextField searchFolderCombo = new JTextField();
        private final JLabel fullVMRestoreNote = new JLabel("<html><br></html>");
        private final JLabel attachDiskRestoretoExistingInstanceAmazonNote = new JLabel("<html><br>"
        		+ DatabrowseStringBank.Attach_disk_to_existing_Instance_Note_Amazon.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoNewInstanceAmazonNote = new JLabel("<html><br>"
        		+ DatabrowseStringBank.Attach_disk_to_new_Instance_Note_Amazon.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoExistingVMAzureNote = new JLabel("<html><br>"
        		+ DatabrowseStringBank.Attach_disk_to_existing_VM_Note_Azure.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoExistingVMOpenStackNote = new JLabel("<html><br>"
        		+ DatabrowseStringBank.Attach_disk_to_existing_VM_Note_OpenStack.getI18n() + "</html>");
        
        private JComboBox fullvmRestoreInstance = null;
        private JComboBox restoreDiskType = null;
        private VSVendor vendor = VSVendor.NONE;
        private boolean isFullVMInstanceTypeAvlbl = false;
        private int topBrowseNodeParentId;
        private boolean isBrowseFromIndexV2VM = false;


        public VirtualServerViewTypePanel() {
            super(new GridBagLayout());
            final ButtonGroup group = new ButtonGroup();
           
            // Starts as null, not NONE, so a vendor is set only by a branch below; with no top
            // node and the VMware shortcut off it stays null, and every later vendor check simply
            // fails.
            vendor = null;
            if (topBrowseNode != null) {
            	try {
            		CvEntity appIdItem;
                    // Default parent id is the client of the top node; it is replaced below by the
                    // parent instance's client when the VM belongs to a parent VM instance, except
                    // for discovered-client end-user restores.
                    topBrowseNodeParentId = topBrowseNode.getClientNode().getId();
                    // An exception anywhere in this lookup is caught below and makes the vendor
                    // VMW, so a failed lookup shows the VMware layout.
                    appIdItem = CvEntity.getAppIdItem(topBrowseNode);  
                    
            		if(appIdItem != null) {

                        // Copies only the five ids into a fresh entity for the parent lookup, so
                        // appIdItem stays unchanged until the instance id is overwritten below.
                        SubClientEntity appIdItemTobeSent = new SubClientEntity();
                        appIdItemTobeSent.setInstanceId(appIdItem.getInstanceId());
                        appIdItemTobeSent.setClientId(appIdItem.getClientId());
                        appIdItemTobeSent.setApplicationId(appIdItem.getApplicationId());
                        appIdItemTobeSent.setSubclientId(appIdItem.getSubclientId());
                        appIdItemTobeSent.setBackupsetId(appIdItem.getBackupsetId());
                        
                        SubClientEntity parentInfo = Utilities.getParentEntityForVMInstance(BrowseOptionDialogBeta.this.context, appIdItemTobeSent);
            				// A parent with an instance id above zero marks this as a VM browsed
            				// through its parent instance; zero or null leaves the node's own ids
            				// and vendor in place.
            				if(parentInfo!=null && parentInfo.getInstanceId()>0) {
            					if (endUserRestoreOperation != ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS)
            						topBrowseNodeParentId = parentInfo.getClientId();
            					
                            	boolean setVMInstanceAsPseudoClient = true;
                            	/*
                            	 * For Backupset we set the pseudo value as the instance is displayed on Tree 
                            	 * So except for Backupset rest to set as parent instance in ID
                            	 * 
                            	 */
                            	if (Utilities.isVSAVMLiveSyncEnabled()) {
                            		// Under live sync, a backup set node whose parent type node is
                            		// named "VMInstance" keeps its own instance id, because that
                            		// instance is the one shown in the tree.
                            		if (topBrowseNode instanceof VSLiveSyncBrowseBackupSetNode && topBrowseNode.getParent() != null && topBrowseNode.getParent() instanceof VSLiveSyncBrowseAppTypeNode) {
                            			VSLiveSyncBrowseAppTypeNode parentNode = (VSLiveSyncBrowseAppTypeNode) topBrowseNode.getParent();
                            			if (parentNode.getIdNameItem().getName().equals("VMInstance")) 
                            				setVMInstanceAsPseudoClient = false;
                            		}
                            	}

                            	// Overwriting the instance id changes which vendor
                            	// getInstanceVendor returns just below, so this must stay before
                            	// that call.
                            	if (setVMInstanceAsPseudoClient) 
                            		appIdItem.setInstanceId(parentInfo.getInstanceId());
                            		
            					// Set whenever a parent instance was found, even when the instance
            					// id was kept; it later hides disk, volume, VM-file, attach and
            					// lab options.
            					isBrowseFromIndexV2VM = true;
            				}

                        // Both branches resolve the vendor from appIdItem; this one runs after the
                        // instance id may have been replaced by the parent's.
                        vendor = VMWIDAContext.getInstanceVendor(appIdItem);
                        
                    } else {
                    	vendor = VMWIDAContext.getInstanceVendor(appIdItem);
                    }

            	}catch(Exception ex) {
            		// Any failure falls back to VMware so the panel can still be built; the trace
            		// is only printed.
            		vendor = VSVendor.VMW;
            		ex.printStackTrace();
            	}
            } else if (CX.ConsoleParams.isVMWareEZScreens) {
                vendor = VSVendor.VMW;
            }

            
            // All options share one group so that only one restore type is selected at a time;
            // options added but not laid out stay grouped and invisible.
            group.add(fileViewRb);
            group.add(volumeViewRb);
            group.add(fullVMRestore);
            group.add(vmFilesRestore);
            group.add(attachToExistingVMRestore);
            group.add(diskViewRb);
            group.add(virtualLabRestore);

            // The app-aware option joins the group only when mining is on; it is also laid out
            // only for VMware with the same flag.
            if(Utilities.isVSAAppMiningEnabled())
            	group.add(appAwareRestore);
            
            // if the vendor supports FBRMA Pane then listen to the event to notify the snapshot panes
            if(VMWIDAContext.isFBRMAApplicable(vendor)){
                // Shows the FBRMA entity in the media agents panel only while guest files is
                // selected; the advanced panel may not exist yet, so both checks are needed.
                fileViewRb.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent evt) {
                        if(advancedOptionsPanel!= null && advancedOptionsPanel.getMediaAgentsPanel()!=null){
                        	advancedOptionsPanel.getMediaAgentsPanel().setFBRMAEntityVisible(evt.getStateChange() ==
                                    ItemEvent.SELECTED);
                        }
                    }
                });
            }

            
            if (isBrowse) {
                ClientsUtil clientsUtil = ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext());
            	// Newer clients and parent-instance VMs get the full VM / VM files / attach
            	// layout; older ones fall through to the legacy disk option further down.
            	if (clientsUtil.is10OrMoreRecentClient(topBrowseNodeParentId) || isBrowseFromIndexV2VM == true) {
            	
            	
            		// The set holds display names of hypervisors the VM can be restored as; a
            		// HashSet drops duplicates from the several passes below.
            		HashSet<String> fullvmRestoreAllowedTypes = new HashSet<String>(); /* This to display only compatible hypervisor for restore in fullVmRestore */
            		if (vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT || vendor == VSVendor.AMAZON
            				|| vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK
            				|| vendor == VSVendor.ORACLE_VM || vendor == VSVendor.NUTANIX || vendor == VSVendor.VCLOUD
            				|| vendor == VSVendor.REDHAT) {
            			// The map is keyed by hypervisor display name; only keys present here are
            			// offered as conversion targets, so a name must match the map key exactly.
            			Map instancesMap = clientsUtil.getVSAclientsPerInstance(null, topBrowseNode.getClientNode().getId());
            			if (instancesMap != null) {
            		boolean isHyperVRestorePossible = false;
	            	boolean isAzureClassicRestorePossible = false;
	            	boolean isAzureRestorePossible = false;
	            	boolean isAmazonRestorePossible = false;
	            	boolean isOpenstackRestorePossible = false;
	            	boolean isAzureStackRestorePossible = false;
	            	boolean isOracleCloudRestorePossible = false;
	            	boolean isNutanixRestorePossible = false;
	            	
	            	boolean isGoogleCloudRestorePossible  = false;
					boolean isVMwareRestorePossible = false;
					
					boolean isvCloudRestorePossible = false;
					boolean isRedHatRestorePossible = false;
	            	
	            	// Each case first adds the source's own type, then flags the targets it may
	            	// convert to; some flags depend on feature switches. Vendors not listed get an
	            	// empty set and so no Restore As choice.
	            	switch (vendor) {
					case VMW:
						fullvmRestoreAllowedTypes.add("VMware vCenter");
						isHyperVRestorePossible = true;
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAmazonRestorePossible = true;
						isOpenstackRestorePossible = true;
						isOracleCloudRestorePossible = true;
						isAzureStackRestorePossible = true;
						isGoogleCloudRestorePossible = true;
						isNutanixRestorePossible = true;
						
						break;
					case MICROSOFT:
						fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAmazonRestorePossible= true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isVMwareRestorePossible = true;
						break;
					case AMAZON:
						fullvmRestoreAllowedTypes.add("Amazon");
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isGoogleCloudRestorePossible = Utilities.isAWSToGoogleCloudConversionEnabled();
						isVMwareRestorePossible = Utilities.isAmazonToVMWareConversionEnabled();
						break;
					case AZURE:
						fullvmRestoreAllowedTypes.add("Azure Classic");
						isAzureRestorePossible = true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isHyperVRestorePossible = true;
						isAmazonRestorePossible = Utilities.isAzureToAmazonConversionEnabled();
						isVMwareRestorePossible = true;
						break;
					case AZURE_V2:
						fullvmRestoreAllowedTypes.add("Azure Resource Manager");
						isHyperVRestorePossible = true;
						isAzureStackRestorePossible = true;
						isAmazonRestorePossible = Utilities.isAzureToAmazonConversionEnabled();
						isVMwareRestorePossible = true;
						break;
					case AZURE_STACK:
						fullvmRestoreAllowedTypes.add("Azure Stack Hub");
						isAzureRestorePossible = true;						
						break;
					case ORACLE_VM:
						fullvmRestoreAllowedTypes.add("Oracle VM");
						isAzureRestorePossible = true;
						isOracleCloudRestorePossible = true;
						break;
						
					case NUTANIX:
						fullvmRestoreAllowedTypes.add("Nutanix AHV");
						isGoogleCloudRestorePossible = Utilities.isNutanixToGoogleCloudConversionEnabled();
						isAzureRestorePossible = true;	
						isVMwareRestorePossible = true;
						break;
					case VCLOUD:
						fullvmRestoreAllowedTypes.add("vCloud Director");
						isvCloudRestorePossible = true;
						isVMwareRestorePossible = true;
						break;
					case REDHAT:
						fullvmRestoreAllowedTypes.add("Red Hat");
						isNutanixRestorePossible = Utilities.isRhevToNutanixConversionEnabled();
						break;
						
                    default:
                        break;
					}
	            	
	            	
	            	if(isHyperVRestorePossible) {
	            		// The inner test repeats the outer one.
	            		if (isHyperVRestorePossible && instancesMap.containsKey("Microsoft Hyper-V")) {
	            			fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						}
	            	}
					if (isAmazonRestorePossible && instancesMap.containsKey("Amazon")) {
						fullvmRestoreAllowedTypes.add("Amazon");
					}
					
					if(isAzureClassicRestorePossible && instancesMap.containsKey("Azure Classic")){
						fullvmRestoreAllowedTypes.add("Azure Classic");
						
					}

					if(isAzureRestorePossible && instancesMap.containsKey("Azure Resource Manager")){
						fullvmRestoreAllowedTypes.add("Azure Resource Manager");
					}
					if(isAzureStackRestorePossible && instancesMap.containsKey("Azure Stack Hub")){
						fullvmRestoreAllowedTypes.add("Azure Stack Hub");						
					}
					
					if (isOpenstackRestorePossible && instancesMap.containsKey("OpenStack")) {
						fullvmRestoreAllowedTypes.add("OpenStack");
					
					}					
					if(isOracleCloudRestorePossible && instancesMap.containsKey("Oracle Cloud")){
						fullvmRestoreAllowedTypes.add("Oracle Cloud");						
					}					
                    
					if (isNutanixRestorePossible && instancesMap.containsKey("Nutanix AHV")) {
						fullvmRestoreAllowedTypes.add("Nutanix AHV");
					}
					
					if (isGoogleCloudRestorePossible && instancesMap.containsKey("Google Cloud")) {
						fullvmRestoreAllowedTypes.add("Google Cloud");
					}
					
					if(isVMwareRestorePossible && instancesMap.containsKey("VMware vCenter")) {
						fullvmRestoreAllowedTypes.add("VMware vCenter");
					}
					
					if (isvCloudRestorePossible && instancesMap.containsKey("vCloud Director")) {
						fullvmRestoreAllowedTypes.add("vCloud Director");
					}
					
					if (isRedHatRestorePossible && instancesMap.containsKey("Red Hat")) {
						fullvmRestoreAllowedTypes.add("Red Hat");
					}
	            	
					
					// When conversion to all is on, every listed type present in the map is
					// offered regardless of the source vendor flags.
					if (Utilities.isVMconversionToAllEnabled()) {
						if (instancesMap.containsKey("Red Hat"))
							fullvmRestoreAllowedTypes.add("Red Hat");
						if (instancesMap.containsKey("FusionCompute"))
							fullvmRestoreAllowedTypes.add("FusionCompute");
						if (instancesMap.containsKey("Nutanix AHV"))
							fullvmRestoreAllowedTypes.add("Nutanix AHV");
						if (instancesMap.containsKey("Oracle VM"))
							fullvmRestoreAllowedTypes.add("Oracle VM");
						if (instancesMap.containsKey("Microsoft Hyper-V"))
							fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						if (instancesMap.containsKey("Amazon"))
							fullvmRestoreAllowedTypes.add("Amazon");
						if (instancesMap.containsKey("Azure Classic"))
							fullvmRestoreAllowedTypes.add("Azure Classic");
						if (instancesMap.containsKey("Azure Resource Manager"))
							fullvmRestoreAllowedTypes.add("Azure Resource Manager");
						if (instancesMap.containsKey("Azure Stack Hub"))
							fullvmRestoreAllowedTypes.add("Azure Stack Hub");
						if (instancesMap.containsKey("OpenStack"))
							fullvmRestoreAllowedTypes.add("OpenStack");
						if (instancesMap.containsKey("Oracle Cloud"))
							fullvmRestoreAllowedTypes.add("Oracle Cloud");
						if (instancesMap.containsKey("Nutanix AHV"))
							fullvmRestoreAllowedTypes.add("Nutanix AHV");
						if (instancesMap.containsKey("Google Cloud"))
							fullvmRestoreAllowedTypes.add("Google Cloud");
						if (instancesMap.containsKey("VMware vCenter"))
							fullvmRestoreAllowedTypes.add("VMware vCenter");
						if (instancesMap.containsKey("vCloud Director"))
							fullvmRestoreAllowedTypes.add("vCloud Director");
					}
	            	                    	
					// A choice appears only with two or more types; one entry means the source
					// type alone, so the plain Full VM option is shown instead.
					if(fullvmRestoreAllowedTypes.size() > 1){
						Vector allowedTypes = new Vector(fullvmRestoreAllowedTypes);
						// Sorting fixes the combo order alphabetically, independent of HashSet
						// iteration order.
						Collections.sort(allowedTypes);
						fullvmRestoreInstance = BasicComponentFactory.createComboBox(new SelectionInList(allowedTypes));
						
						// Preselects the source's own type; it is always in the list because the
						// first switch added it for these same vendors.
						switch (vendor) {
						case VMW:
							fullvmRestoreInstance.setSelectedItem("VMware vCenter");
							break;
						case MICROSOFT:
							fullvmRestoreInstance.setSelectedItem("Microsoft Hyper-V");
							break;
						case AMAZON:
							fullvmRestoreInstance.setSelectedItem("Amazon");
							break;
						case AZURE:
							fullvmRestoreInstance.setSelectedItem("Azure Classic");
							break;
						case AZURE_V2:
							fullvmRestoreInstance.setSelectedItem("Azure Resource Manager");
							break;
						case AZURE_STACK:
							fullvmRestoreInstance.setSelectedItem("Azure Stack Hub");
							break;
					    case ORACLE_VM:
					    	fullvmRestoreInstance.setSelectedItem("Oracle VM");
					    	break;
					    case NUTANIX:
					    	fullvmRestoreInstance.setSelectedItem("Nutanix AHV");
					    	break;
					    case VCLOUD:
					    	fullvmRestoreInstance.setSelectedItem("vCloud Director");
					    	break;
					    case REDHAT:
					    	fullvmRestoreInstance.setSelectedItem("Red Hat");
					    	break;
                        default:
                            break;
                    }
						
						// Only true here, so the combo is never null when used below.
						isFullVMInstanceTypeAvlbl = true;
					}
            			}
            		}
				
				if (isFullVMInstanceTypeAvlbl) {
					JPanel fullVmRestoreTypePanel = new JPanel(new GridBagLayout());
					JPanel fullVmRestoreTypePanelNew = new JPanel(new GridBagLayout());
					JPanel fullVmRestoreTypePanelNewNew = new JPanel(new GridBagLayout());
					fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM.getI18n() + "</b>" + "</html>");
					LayoutUtils.addRow(fullVmRestoreTypePanel, new JComponent[] {
							new JLabel(DatabrowseStringBank.Restore_As.getI18n()), fullvmRestoreInstance }, 5, 5);
					LayoutUtils.addRow(fullVmRestoreTypePanelNew, new JComponent[] {
							fullVMRestore, fullVmRestoreTypePanel },1, false, 5);
					LayoutUtils.addRowWithoutInsets(fullVmRestoreTypePanelNewNew, fullVmRestoreTypePanelNew,new JPanel(),true);
					
					LayoutUtils.addRow(this, new JComponent[] {
							fullVmRestoreTypePanelNewNew }, 15, false, 1);
					// The panel itself reacts to Restore As changes through its itemStateChanged.
					fullvmRestoreInstance.addItemListener(this);

				} else {			
					LayoutUtils.addRow(this, fullVMRestore);
				}
				
				// Negative indent pulls the note up under the Full VM option; its text is set
				// later by setFullVMRestoreNote.
				LayoutUtils.addRow(this, new JComponent[]{fullVMRestoreNote}, 36, false, -15);
					
				LayoutUtils.addRow(this, vmFilesRestore);
				
				if(vendor == VSVendor.AMAZON){
					
					// For Amazon, the attach option carries a choice of existing or new instance,
					// each with its own note; only the existing note shows at first.
					this.restoreDiskType = new JComboBox<>();
					this.restoreDiskType.addItem(DatabrowseStringBank.Existing_INSTANCE.getI18n());
					this.restoreDiskType.addItem(DatabrowseStringBank.NEW_INSTANCE.getI18n());
					JPanel panel = new JPanel(new GridBagLayout());
					attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Volume_to.getI18n() + "</b>" + "</html>");
					LayoutUtils.addRow(panel, new JComponent[]{attachToExistingVMRestore,this.restoreDiskType},0,false,0);
					LayoutUtils.setTopInset(panel, 0);
					
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{panel},15,false,0);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoExistingInstanceAmazonNote},36,false,-15);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoNewInstanceAmazonNote},36,false,-15);
					attachDiskRestoretoNewInstanceAmazonNote.setVisible(false);
					
					this.restoreDiskType.addItemListener(new ItemListener() {
						
						@Override
						public void itemStateChanged(ItemEvent evt) {
							if (evt.getStateChange() == ItemEvent.SELECTED && evt.getSource() == restoreDiskType) {
								// Compares by reference, which works because the items were added
								// from the same getI18n results; a different string instance would
								// hide both notes.
								attachDiskRestoretoExistingInstanceAmazonNote.setVisible(restoreDiskType.getSelectedItem() == DatabrowseStringBank.Existing_INSTANCE.getI18n());
								attachDiskRestoretoNewInstanceAmazonNote.setVisible(restoreDiskType.getSelectedItem() == DatabrowseStringBank.NEW_INSTANCE.getI18n());
							}
								
						}
					});	
					
					
				} else if(vendor == VSVendor.AZURE ||vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK) {
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoExistingVMAzureNote},36,false,-15);
				attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>"+ "</html>");
					// Hidden here and shown later only when disk attach applies to the Azure kind.
					attachDiskRestoretoExistingVMAzureNote.setVisible(false);
				}
				else if(vendor == VSVendor.OPENSTACK)
				{
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel, new JComponent[] { attachDiskRestoretoExistingVMOpenStackNote }, 36, false, -15);
					attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Volume_to_Existing_Instance.getI18n() + "</b>"+ "</html>");
					attachDiskRestoretoExistingVMOpenStackNote.setVisible(false);
				}
				else  {
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
				}
				
				LayoutUtils.setTopInset(this.attachToExistingVMRestorePanel, 0);
				LayoutUtils.addRow(VirtualServerViewTypePanel.this,new JComponent[]{this.attachToExistingVMRestorePanel},0,false,0);        

				// Tracks whether full VM restore is selected so the time range panel can update
				// its start-time state for app 106.
				fullVMRestore.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED) {
							fullVirtualMachineBackup = true;
						} else {
							fullVirtualMachineBackup = false;
						}
						
						if(trp != null) {
							trp.enableDisableStartTime(106);
						}
					}
				});
                // Full VM is the default choice on this path; the extended options below may
                // override it.
                fullVMRestore.setSelected(true);
                this.fileViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Files.getI18n() + "</b>"+ "<br>"
                        + DatabrowseStringBank.Guest_Files_Key1.getI18n() + "</html>");
                this.volumeViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Volumes.getI18n() + "</b>"+ "<br>"
                        + DatabrowseStringBank.Guest_Volumes_Key1.getI18n() + "</html>");
            }
            
            LayoutUtils.addRow(this, fileViewRb);
            LayoutUtils.addRow(this, volumeViewRb);

            if(vendor == VSVendor.VMW && Utilities.isVSAAppMiningEnabled()) {
            	LayoutUtils.addRow(this, appAwareRestore);
            }
            
            // Legacy clients not reached through a parent instance get the single disk-level VM
            // files option, selected by default.
            if (ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext()).is10OrMoreRecentClient(topBrowseNodeParentId) == false && isBrowseFromIndexV2VM == false) {
            	diskViewRb.setText("<html><b>" + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>"
            			+ DatabrowseStringBank.VM_files_HyperV_key_legacy.getI18n() + "<br>" + DatabrowseStringBank.VM_files_HyperV_note_legacy.getI18n()				
						+ "</html>");
            	LayoutUtils.addRow(this, diskViewRb);
                diskViewRb.setSelected(true);
            } 
            
            if ((vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT) && Utilities.isRestoreAsLabEnabled()) {
                LayoutUtils.addRow(this, virtualLabRestore);
            }

            } else {
                // Find mode: app 106 searches guest files by name and folder; other apps search by
                // VM, volume, folder and name patterns.
                if (getAppId() == 106) {
                    LayoutUtils.addRow(this, new JLabel(StringBank.FIND_FILES_NOTE.getI18n()));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.FILE_NAME_1.getI18n(), namePatternCombo));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.Search_With_Folders.getI18n(),
                                                                 searchFolderCombo));
                } else {
                    if (!GUIMessage.isImageLevelLikeIDA(getAppId())) {
                        LayoutUtils.addRow(this, new TitledComponent(StringBank.VM_Name_Pattern.getI18n(),
                                                                     vmPatternCombo));
                    }
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.Volume_Name_Pattern.getI18n(),
                                                                 volumePatternCombo));
                    // For NAS apps the same folder field is added twice; a Swing component added
                    // again moves to the later row.
                    if (GUIMessage.isNasAppType(applicationType)) {
                        LayoutUtils.addRow(this, new TitledComponent(StringBank.FOLDER.getI18n(), searchFolderCombo));
                    }
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.FOLDER.getI18n(), searchFolderCombo));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.NAME_PATTERN.getI18n(),
                                                                 namePatternCombo));
                }
            }
            LayoutUtils.fillRemaining(this);
            if (isBrowse) {
                this.setBorder(BorderFactory.createTitledBorder(DatabrowseStringBank.Type_of_Intended_Restore
                        .getI18n()));
            } else {
                if (getAppId() == 106) {
                    this
                            .setBorder(BorderFactory.createTitledBorder(StringBank.SEARCH_FOR_GUEST_FILES_FOR_VSA
                                    .getI18n()));
                } else {
                    this.setBorder(BorderFactory.createTitledBorder(DatabrowseStringBank.Type_of_Intended_Find
                            .getI18n()));
                }
            }
            // Saved extended options decide the selection; each setSelected(false) in a
            // ButtonGroup has no effect, so the last true one wins and with none set the earlier
            // default stays.
            RestoreTaskExtendedOptions eo = getExtendedOptions();
            fileViewRb.setSelected(eo.isExtendedOptionExists(59));
            volumeViewRb.setSelected(eo.isExtendedOptionExists(61));
            diskViewRb.setSelected(eo.isExtendedOptionExists(60));
            fullVMRestore.setSelected(eo.isExtendedOptionExists(91));
            vmFilesRestore.setSelected(eo.isExtendedOptionExists(92));
            attachToExistingVMRestore.setSelected(eo.isExtendedOptionExists(93));
            appAwareRestore.setSelected(eo.isExtendedOptionExists(99));
            virtualLabRestore.setSelected(eo.isExtendedOptionExists(101));
            
            // The entire-volume option is hidden for newer clients, Hyper-V and parent-instance
            // VMs.
            if (ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext()).is10OrMoreRecentClient(topBrowseNodeParentId)
				|| vendor == VSVendor.MICROSOFT || isBrowseFromIndexV2VM == true )
            {
                volumeViewRb.setVisible(false); 
            }
            
            setFullVMRestoreNote(vendor);

            //Cross Hypervisor Restore / Restore As location handling
            if(vendor != VSVendor.VMW){
            	attachToExistingVMRestorePanel.setVisible(false);
            	
            	String sGuestNoteKey1;
            	if(vendor == VSVendor.XEN_SERVER){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Xen.getI18n();
                }else if(vendor == VSVendor.AMAZON){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Amazon_New.getI18n();                    
                }else if(vendor == VSVendor.REDHAT){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_RHEV.getI18n();
                } else if(vendor == VSVendor.ORACLE_VM){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_OracleVM.getI18n();
                } else if(vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Restore_note_Azure.getI18n();
                } else if(vendor == VSVendor.NUTANIX){
                 	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_NUTANIX.getI18n();
                } else if(vendor == VSVendor.FUSIONCOMPUTE) {
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_FusionCompute.getI18n();
                } else if(vendor == VSVendor.OPENSTACK){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Openstack.getI18n();
                } else if(vendor == VSVendor.ORACLE_CLOUD || vendor == VSVendor.GOOGLE_CLOUD){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_OracleCloud.getI18n();
                }else if(vendor == VSVendor.VCLOUD){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Key1.getI18n();
                }                
                else {
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_HyperV.getI18n();
                }
            	
            	String sVMNoteKey2;
            	if(vendor == VSVendor.XEN_SERVER){
            		sVMNoteKey2 = DatabrowseStringBank.VM_files_Xen.getI18n();
            	}else if(vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2){
            		sVMNoteKey2 = DatabrowseStringBank.VM_Files_Restore_Note_Azure.getI18n();
            	} else if(vendor == VSVendor.OPENSTACK){
            		sVMNoteKey2 =  DatabrowseStringBank.VM_Files_Restore_Note_Openstack.getI18n();
            	} else if (vendor == VSVendor.MICROSOFT) {
                    sVMNoteKey2 = DatabrowseStringBank.VM_files_HyperV.getI18n();
                } else {
            		sVMNoteKey2 = DatabrowseStringBank.VM_files_Key2.getI18n();
            	}
            	
            	if(vendor == VSVendor.AMAZON || vendor == VSVendor.OPENSTACK || vendor == VSVendor.ORACLE_CLOUD ) {
            		this.fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM_Restore_Amazon.getI18n() + "</b></html>");
            	}
            	else{
            		this.fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM.getI18n() + "</b></html>");
            	}
            	
                this.fileViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Files.getI18n() + "</b>"+ "<br>"
                        + sGuestNoteKey1 + "</html>");
                
                if(vendor == VSVendor.OPENSTACK){
                this.vmFilesRestore.setText("<html><b>"+ DatabrowseStringBank.Cinder_Volumes.getI18n() + "</b>"+ "<br>"
                        + sVMNoteKey2 + "</html>");
                } else {
                	this.vmFilesRestore.setText("<html><b>"+ DatabrowseStringBank.VM_files.getI18n() + "</b>"+ "<br>"
                                + sVMNoteKey2 + "</html>");
                }
                if(vendor == VSVendor.XEN_SERVER){
                    this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                    this.volumeViewRb.setVisible(false);                    
                }

            }
            // These per-vendor blocks run after the general text setup and override visibility and
            // selection; the last matching block decides.
            if(vendor == VSVendor.AMAZON) {

            	attachToExistingVMRestorePanel.setVisible(true);
                this.diskViewRb.setVisible(false);
                this.fileViewRb.setVisible(true);
                this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                this.volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            } else if(vendor == VSVendor.AZURE ||vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK) {
            	// Azure Stack attach appears only with its feature switch; the other Azure kinds
            	// always show it.
            	if(Utilities.isAzureStackDiskAttachEnabled() || vendor != VSVendor.AZURE_STACK){
            		attachToExistingVMRestorePanel.setVisible(true);
            		attachDiskRestoretoExistingVMAzureNote.setVisible(true);
            	}
                this.diskViewRb.setVisible(false);
                this.fileViewRb.setVisible(true);
                this.vmFilesRestore.setVisible(true);
                if(vendor == VSVendor.AZURE_STACK)
                this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                this.volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            } 
            if(vendor == VSVendor.ORACLE_VM) {
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(true);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
            }

            if(vendor == VSVendor.ORACLE_CLOUD) {
                attachToExistingVMRestorePanel.setVisible(false);
                diskViewRb.setVisible(false);
                fileViewRb.setVisible(true);
                vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            }
            
            if(vendor == VSVendor.REDHAT){
				attachToExistingVMRestorePanel.setVisible(false);
	            diskViewRb.setVisible(false);
	            fileViewRb.setVisible(true);
	            vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
	            volumeViewRb.setVisible(false);
	            fullVMRestore.setSelected(true);
			}
            if(vendor == VSVendor.NUTANIX){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	if(Utilities.isVSAGuestFileLevelRestoreEnabled())
            		fileViewRb.setVisible(true);
            	else
            		fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
          	           	
            	
			}            
            if(vendor == VSVendor.OPENSTACK){
            	attachDiskRestoretoExistingVMOpenStackNote.setVisible(true);
            	attachToExistingVMRestorePanel.setVisible(true);
            	diskViewRb.setVisible(true);
            	if(Utilities.isOpenstackGuestFileLevelRestoreEnabled())
            		fileViewRb.setVisible(true);
            	else
            		fileViewRb.setVisible(false);
                vmFilesRestore.setVisible(true);
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
			} 
            if(vendor == VSVendor.DOCKER){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
            	
            }            
            if (vendor == VSVendor.FUSIONCOMPUTE) {
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(true);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
			}
            if(vendor == VSVendor.GOOGLE_CLOUD){
            	attachToExistingVMRestorePanel.setVisible(false);
                diskViewRb.setVisible(false);
                fileViewRb.setVisible(true);
                vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            }
            if(vendor == VSVendor.ALIBABA_CLOUD){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);

			}
            
            if(vendor == VSVendor.VCLOUD){
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            }
            
            
            // Runs last so parent-instance, discovered-client and discovered-VM browses keep only
            // full VM and guest file options whatever the vendor blocks set.
            if(isBrowseFromIndexV2VM || endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS || BrowseOptionDialogBeta.this.isBrowseOnDiscoveredVM)
        	{
        		attachToExistingVMRestorePanel.setVisible(false);
        		diskViewRb.setVisible(false);
        		vmFilesRestore.setVisible(false);
        		volumeViewRb.setVisible(false);
        		virtualLabRestore.setVisible(false);        		
        	}
            
            // Whether to hide List Media is worked out once on first change and cached; it applies
            // only to app 106 on a Hyper-V instance, and a failed lookup leaves it shown.
            fileViewRb.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(final ChangeEvent ce) {
                    if(!shouldHideListMediaButtonDetermined) {
                        shouldHideListMediaButtonDetermined = true;
                        shouldHideListMediaButton = false;
                        if(getAppId() == 106 && topBrowseNode != null) {
                            try {
                                if (VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode)) == VSVendor.MICROSOFT) {
                                    shouldHideListMediaButton = true;
                                }
                            } catch(Exception ex) {
                                //do nothing here
                            }
                        }
                    }

                    if(shouldHideListMediaButton && listMediaButton != null) {
                        // For those Hyper-V browses List Media is disabled while guest files is
                        // selected.
                        listMediaButton.setEnabled(!fileViewRb.isSelected());
                    }
                }

            });
            
            // update the snapshot panel for FBRMA enabled
            if(VMWIDAContext.isFBRMAApplicable(vendor) && !fileViewRb.isSelected()){                
                if(advancedOptionsPanel!=null && advancedOptionsPanel.getMediaAgentsPanel()!=null){
                	advancedOptionsPanel.getMediaAgentsPanel().setFBRMAEntityVisible(false);
                }
            }
			
        }
    }
	}
