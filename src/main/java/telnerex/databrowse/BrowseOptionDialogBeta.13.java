package telnerex.databrowse;
import telnerex.commcell.CommCellAware;
import telnerex.components.SortedDateTime;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.EVGui.CDRGetBrowseTimesReq;
import telnerex.msgs.EVGui.CDRGetBrowseTimesResp;
import telnerex.msgs.databrowse.DataOperator;
import telnerex.msgs.databrowse.FilterType;
import telnerex.msgs.databrowse.FilterTypeForImportance;
import telnerex.msgs.databrowse.FilteredBrowseRelativeTimeRangeType;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.treenode.CommNetTreeNode;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Beta version of the Browse Options
 */
public class BrowseOptionDialogBeta extends PDialog
                                    implements BrowseOptionInterface,
                                               CommCellAware, SaveasScriptListener {

    private final JRadioButton selectBrowseTimeOption
                = new JRadioButton(DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());

    //
    // All the view level options for virtual server.
    //
    public class VirtualServerViewTypePanel extends JPanel implements ItemListener {

        private final JRadioButton fileViewRb = new JRadioButton(DatabrowseStringBank.Individual_files26folders.getI18n());
        private final JRadioButton volumeViewRb = new JRadioButton(DatabrowseStringBank.Entire_Volume.getI18n());
        /**
         * The disk view is the initially selected view.
         */
        private final JRadioButton diskViewRb = new JRadioButton("<html>" + DatabrowseStringBank.dialog_BrowseOptionDialog_key27.getI18n() + "<br>"
                                                                           + DatabrowseStringBank.dialog_BrowseOptionDialog_key31.getI18n() + "</html>", true);

        //Full VM restore Options
        private final JRadioButton fullVMRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.Full_VM.getI18n() + "</b></html>");
        private final JRadioButton vmFilesRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.VM_files.getI18n() + "</b>"
                                                                        + "<br>" + DatabrowseStringBank.VM_files_Key1.getI18n() + "</html>");
        private final JRadioButton attachToExistingVMRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>"
                                                                        + "<br>" + DatabrowseStringBank.Attach_Disk_to_VM_Key1.getI18n() + "</html>");
        private final JRadioButton appAwareRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.App_Aware_Restore.getI18n() + "</b>"
                                                                                + "<br>" + DatabrowseStringBank.App_Aware_Restore_VM_Key1.getI18n() + "</html>");
        protected final JRadioButton virtualLabRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.Virtual_Lab_Restore.getI18n() + "</b>"
																						+ "<br>" + DatabrowseStringBank.Virtual_Lab_Restore_Key1.getI18n() + "</html>");

        /**
         * These text fields hold free-text patterns returned by the getters below. They are plain
         * text fields despite their names.
         */
        private final JTextField vmPatternCombo = new JTextField();
        private final JTextField volumePatternCombo = new JTextField();
        private final JTextField namePatternCombo = new JTextField();
        private final JTextField searchFolderCombo = new JTextField();

        private final JLabel fullVMRestoreNote = new JLabel("<html><br></html>");

        /**
         * These stay null unless assigned elsewhere in the class. populateOptions checks both
         * combos for null before reading them.
         */
        private JComboBox fullvmRestoreInstance = null;
        private JComboBox restoreDiskType = null;
        /**
         * The vendor defaults to NONE, which matches no vendor-specific branch in populateOptions.
         */
        private VSVendor vendor = VSVendor.NONE;
        private void setFullVMRestoreNote(VSVendor vendor) {
            String note = "";
            switch(vendor) {
                case VMW:
                    note = DatabrowseStringBank.Full_VM_Key1.getI18n();
                    break;
                case MICROSOFT:
                    note = DatabrowseStringBank.Full_VM_HyperV.getI18n();
                    break;
                case AMAZON:
                    note = DatabrowseStringBank.Full_VM_Note_Amazon.getI18n();
                    break;
                case AZURE:
                case AZURE_V2:
                    note = DatabrowseStringBank.Full_VM_Azure.getI18n();
                    break;
                case AZURE_STACK:
                    note = DatabrowseStringBank.Full_VM_AzureStack.getI18n();
                    break;
                case ORACLE_VM:
                    note = DatabrowseStringBank.Full_VM_Restore_OracleVM.getI18n();
                    break;
                case NUTANIX :
                    note = DatabrowseStringBank.Full_VM_Nutanix.getI18n();
                    break;
                case VCLOUD :
                    note = DatabrowseStringBank.Full_VM_Note_VCloud.getI18n();
                    break;
                case REDHAT :
                    note = DatabrowseStringBank.Full_VM_Restore_RedHat.getI18n();
                    break;
                case DOCKER:
                    note = DatabrowseStringBank.Full_VM_Note_Docker.getI18n();
                    break;
                case FUSIONCOMPUTE:
                    note = DatabrowseStringBank.Full_VM_Restore_FusionCompute.getI18n();
                    break;
                case OPENSTACK:
                    note = DatabrowseStringBank.Full_VM_Note_OpenStack.getI18n();
                    break;
                case ORACLE_CLOUD:
                    note = DatabrowseStringBank.Full_VM_Restore_OracelCloud.getI18n();
                    break;
                case GOOGLE_CLOUD:
                    note = DatabrowseStringBank.Full_VM_Restore_GoogleCloud.getI18n();
                    break;
                case XEN_SERVER:
                    note = DatabrowseStringBank.Full_VM_Xen.getI18n();
                    break;
		case ALIBABA_CLOUD:
		    note = DatabrowseStringBank.Full_VM_Note_Alibaba_Cloud.getI18n();
                    break;
     	    	    // Every vendor not listed, including NONE, shows the VMware full VM note.
     	    	    default:
                    note = DatabrowseStringBank.Full_VM_Key1.getI18n();
            }
            fullVMRestoreNote.setText("<html><br>" + note + "</html");
        }

        public String getNamePattern() {
            return namePatternCombo.getText();
        }

        public String getSearchFolder() {
            return searchFolderCombo.getText();
        }

        public String getVmPattern() {
            return vmPatternCombo.getText();
        }

        public String getVolumePattern() {
            return volumePatternCombo.getText();
        }

        public boolean isDisk() {
            return diskViewRb.isSelected();
        }

        public boolean isFile() {
            return fileViewRb.isSelected();
        }

        public boolean isVolume() {
            return volumeViewRb.isSelected();
        }

        /**
         * Writes the current radio selections into the shared extended options. Each numbered
         * option is a separate boolean flag.
         */
        public void populateOptions() {
            RestoreTaskExtendedOptions options = getExtendedOptions();
            options.setExtendedOption(59,
                    fileViewRb.isSelected());
            options.setExtendedOption(61,
                    volumeViewRb.isSelected());
            // Option 60 is set for the disk view and for every VM-level restore kind. This means
            // any of those six radio buttons implies it.
            options.setExtendedOption(60,
                    (diskViewRb.isSelected() || fullVMRestore.isSelected() || vmFilesRestore.isSelected() ||
                     attachToExistingVMRestore.isSelected() || appAwareRestore.isSelected() || virtualLabRestore.isSelected()));
            // Option 91 is shared by three restore kinds: full VM, application-aware and virtual
            // lab restores all set it. Options 99 and 101 below then tell the latter two apart.
            options.setExtendedOption(91, (fullVMRestore.isSelected()
                                                || appAwareRestore.isSelected() || virtualLabRestore.isSelected()));
            options.setExtendedOption(92, vmFilesRestore.isSelected());
            options.setExtendedOption(93,
                    attachToExistingVMRestore.isSelected());
            // Option 102 is cleared on every call before the Amazon check below. A value left from
            // an earlier populate therefore never survives when attach-to-VM is no longer chosen.
            options.setExtendedOption(102,false);
            options.setExtendedOption(99, appAwareRestore.isSelected());
            options.setExtendedOption(101, virtualLabRestore.isSelected());
            // The new-instance flag is only considered for attach-to-existing-VM on Amazon, and
            // only when the disk type combo exists. It compares the selected item against the
            // localized new-instance text.
            if(attachToExistingVMRestore.isSelected() && (vendor == VSVendor.AMAZON) && (restoreDiskType != null)){
                String instanceSelected = (String)restoreDiskType.getSelectedItem();
                options.setExtendedOption(102, (instanceSelected != null &&
                        instanceSelected.equalsIgnoreCase(DatabrowseStringBank.NEW_INSTANCE.getI18n())));
            }
            // Cross-hypervisor flags are only written for these source vendors when full VM
            // restore is chosen. Any other vendor skips the whole block.
            if(fullVMRestore.isSelected() && (vendor == VSVendor.VMW || 
                             vendor == VSVendor.MICROSOFT || 
                             vendor == VSVendor.AMAZON || 
                             vendor == VSVendor.AZURE || 
                             vendor == VSVendor.AZURE_V2 || 
                             vendor == VSVendor.AZURE_STACK ||
                             vendor == VSVendor.ORACLE_VM || 
                             vendor == VSVendor.NUTANIX || 
                             vendor == VSVendor.VCLOUD) 
                                    && (fullvmRestoreInstance != null)){
                String instanceSelected = (String)fullvmRestoreInstance.getSelectedItem();
                // The chain stops at the first matching instance name, so at most one of options
                // 94 to 117 is set per call. A name that matches the source vendor's own type sets
                // nothing, because that is the default destination. These flags are only ever set
                // to true here and never cleared.
                if(instanceSelected != null){
                //Handling only Non Default Instances of V2.
                //Default Instances are those which are in the boundary of the combination of Vendor and instance type.
                    if (vendor != VSVendor.MICROSOFT && instanceSelected.equalsIgnoreCase("Microsoft Hyper-V")) {
                        options.setExtendedOption(94, true);
                    } else if (vendor != VSVendor.AZURE && instanceSelected.equalsIgnoreCase("Azure Classic")) {
                        options.setExtendedOption(95, true);
                    } else if (vendor != VSVendor.AMAZON && instanceSelected.equalsIgnoreCase("Amazon")) {
                        options.setExtendedOption(96, true);
                    } else if (vendor != VSVendor.AZURE_V2 && instanceSelected.equalsIgnoreCase("Azure Resource Manager")) {
                        options.setExtendedOption(100, true);
                    } else if (vendor != VSVendor.AZURE_STACK && instanceSelected.equalsIgnoreCase("Azure Stack Hub")) {
                        options.setExtendedOption(115, true);
                    } else if (vendor != VSVendor.OPENSTACK && instanceSelected.equalsIgnoreCase("OpenStack")) {
                        options.setExtendedOption(103, true);
                    } else if (vendor != VSVendor.FUSIONCOMPUTE && instanceSelected.equalsIgnoreCase("FusionCompute")) {
                        options.setExtendedOption(105, true);
                    } else if (vendor != VSVendor.REDHAT && instanceSelected.equalsIgnoreCase("Red Hat")) {
                        options.setExtendedOption(104, true);
                    } else if (vendor != VSVendor.NUTANIX && instanceSelected.equalsIgnoreCase("Nutanix AHV")) {
                        options.setExtendedOption(108, true);
                    } else if (vendor != VSVendor.ORACLE_VM && instanceSelected.equalsIgnoreCase("Oracle VM")) {
                        options.setExtendedOption(109, true);
                    } else if (vendor != VSVendor.XEN_SERVER && instanceSelected.equalsIgnoreCase("Xen")) {
                        options.setExtendedOption(110, true);
                    } else if (vendor != VSVendor.ORACLE_CLOUD && instanceSelected.equalsIgnoreCase("Oracle Cloud")) {
                        options.setExtendedOption(111, true);
                    } else if (vendor != VSVendor.GOOGLE_CLOUD && instanceSelected.equalsIgnoreCase("Google Cloud")) {
                        options.setExtendedOption(114, true);
                    } else if (vendor != VSVendor.VMW && instanceSelected.equalsIgnoreCase("VMware vCenter")) {
                        options.setExtendedOption(116, true);
                    } else if (vendor != VSVendor.VCLOUD && instanceSelected.equalsIgnoreCase("vCloud Director")) {
                        options.setExtendedOption(117, true);
                    }
                }
            }
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // This only reacts to SELECTED events from the instance combo. It ignores the
            // DESELECTED event that Swing fires for the old item, so the note is updated once per
            // change.
            if(e != null && e.getSource() == fullvmRestoreInstance && e.getStateChange() == ItemEvent.SELECTED && fullvmRestoreInstance.getSelectedItem() != null){
                String instance = fullvmRestoreInstance.getSelectedItem().toString();
                // An instance name not in this list falls back to VMware, and so does "VMware
                // vCenter" explicitly. Either way it gets the VMware note.
                VSVendor v = VSVendor.VMW;
                if(instance.equalsIgnoreCase("Microsoft Hyper-V")){ v = VSVendor.MICROSOFT;       }
                else if(instance.equalsIgnoreCase("Azure Classic")) v = VSVendor.AZURE;
                else if(instance.equalsIgnoreCase("Azure Resource Manager")) v = VSVendor.AZURE_V2;
                else if(instance.equalsIgnoreCase("Azure Stack Hub")) v = VSVendor.AZURE_STACK;
                else if(instance.equalsIgnoreCase("VMware vCenter")) v = VSVendor.VMW;
                else if(instance.equalsIgnoreCase("Amazon")) v = VSVendor.AMAZON;
                else if(instance.equalsIgnoreCase("FusionCompute")) v = VSVendor.FUSIONCOMPUTE;
                else if(instance.equalsIgnoreCase("OpenStack")) v = VSVendor.OPENSTACK;
                else if(instance.equalsIgnoreCase("Red Hat")) v = VSVendor.REDHAT;
                else if(instance.equalsIgnoreCase("Nutanix AHV")) v = VSVendor.NUTANIX;
                else if(instance.equalsIgnoreCase("Oracle Cloud")) v = VSVendor.ORACLE_CLOUD;
                else if(instance.equalsIgnoreCase("Google Cloud")) v = VSVendor.GOOGLE_CLOUD;
                else if(instance.equalsIgnoreCase("vCloud Director")) v = VSVendor.VCLOUD;
                setFullVMRestoreNote(v);
            }
        }
    }

	/**
	 * Only created when the browsed node is a replication set. It offers the browse times fetched
	 * from the server for that set.
	 */
	private class SelectBrowseTimes {
        /**
         * Represents a drop down list of times for browse of replicated data.
         */
        private final CommNetTreeNode browseNode;
        private JPanel selectTimesPanel;
        private JComboBox selectTimesCombo;

        private final List<SortedDateTime> availableBrowseTimes = new ArrayList<>();

        SelectBrowseTimes(CommNetTreeNode browseNode) {
            this.browseNode = browseNode;
            // Components are only built for supported nodes. Otherwise the panel and combo stay
            // null, so callers must check isFeatureSupported before using getPanel or
            // getSelectedTime.
            if (isFeatureSupported())  initComponents();
        }

        private void createCombo() {
            // The combo is built from a copy of the list as it is at this moment. Times added
            // later do not appear in it.
            selectTimesCombo = new JComboBox<>(availableBrowseTimes.toArray());
        }

        private void createPanel() {
            // The panel is tied to the outer dialog's browse-time radio button, which is shared
            // with this toggle panel.
            selectTimesPanel = new TogglePanel(selectBrowseTimeOption);
            selectTimesPanel.setLayout(new GridBagLayout());
            GridbagHelper.addPanel(selectTimesPanel, selectTimesCombo);
        }

        private void fetchBrowseTimesFromBackend() {
            CDRGetBrowseTimesReq req = new CDRGetBrowseTimesReq();
            req.setRepsetAppId(browseNode.getEntity().createAppId());
            Object response = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(req, BaseFrame.instance(), null);
            // Any response of another type, including an error result, leaves the list empty, so
            // the combo is created with no entries.
            if (response instanceof CDRGetBrowseTimesResp) {
                for (final long browseTime : (List<Long>) (List) ((CDRGetBrowseTimesResp) response).getBrowseTimes()) {
                    // Each backend time is narrowed to int before being wrapped in SortedDateTime.
                    availableBrowseTimes.add(new SortedDateTime((int) browseTime, true));
                }
            }
        }

        /**
         * Returns 0 when the node does not support browse at a selected time.
         */
        int getDestinationClientId() {
            return (isFeatureSupported()) 
                    ? ((ReplicationSetNode) (Object) browseNode).getReplicationSetData().getDestinationHostId() 
                    : 0;
        }
        
        JPanel getPanel() {
            return selectTimesPanel;
        }

        /**
         * Returns 0 when the combo has no selection, for example when the backend returned no
         * times.
         */
        int getSelectedTime() {
            SortedDateTime dt = (SortedDateTime) selectTimesCombo.getSelectedItem();
            return (dt != null) ? dt.getTimeStamp() : 0;
        }

        /**
         * The order matters: times must be fetched before the combo is built from them, and the
         * combo must exist before the panel adds it.
         */
        private void initComponents() {
            fetchBrowseTimesFromBackend();
            createCombo();
            createPanel();
        }

        /*
         * Check if the specified browse component(node) supports Browse at selected time.
         */
        boolean isFeatureSupported() {
            // This is exact class equality, so subclasses of ReplicationSetNode are treated as
            // unsupported. The cast in getDestinationClientId relies on this check.
            return (browseNode != null && (browseNode.getClass().equals(ReplicationSetNode.class)));
        }
    }

    /**
     * Enum values from the databrowse messages are shown by their localized names. All other
     * values keep the default label text.
     */
    class FilterBrowseComponentRenderer extends DefaultListCellRenderer {
		@Override
		public Component getListCellRendererComponent(
				JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			JLabel l = (JLabel) super.getListCellRendererComponent(list, value,
					index, isSelected, cellHasFocus);

            // Do special renders.
            if (value instanceof FilteredBrowseRelativeTimeRangeType) {
                l.setText(EnumUtil.getI18n((FilteredBrowseRelativeTimeRangeType) value));
            } else if (value instanceof DataOperator) {
                l.setText(EnumUtil.getI18n((DataOperator) value));
            } else if (value instanceof FilterType) {
                l.setText(EnumUtil.getI18n((FilterType) value));
            }else if (value instanceof FilterTypeForImportance){
                l.setText(EnumUtil.getI18n((FilterTypeForImportance) value));
            }

			return l;
		}
	}
}
