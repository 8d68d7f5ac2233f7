/*
 * Builds and submits a CreatePseudoClientRequest that creates a virtual-server client for one
 * VSVendor, shown as a Swing dialog. The constructor creates the request. The inner
 * VSInstancePanel then builds one vendor form whose fields are bound through JGoodies
 * PresentationModels straight into that shared request, so typing edits the request itself. On OK
 * the dialog copies the saved-credential choice, validates, copies the storage policy, normalizes
 * the request in updateModelFromView, may divert to Xen server discovery, tests credentials
 * through VSACommonUtils and finally calls sendReq. Several cloud helper panels place the shared
 * client-name field, so it must exist before they are built.
 */
package telnerex.client;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.combobox.ListExComboBox;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.PriorityAdvancedEntityPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.UserCredentialComboPanel;
import telnerex.controlpanel.UserCredentialsManagerServiceProvider;
import telnerex.cte.binder.ValueModelUtil;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.ControlledTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.getstarted.GetStartedEnums;
import telnerex.getstarted.GetStartedServerInteraction;
import telnerex.getstarted.GetStartedStorageConfig;
import telnerex.ida.cloudConnector.AmazonInstancePanel;
import telnerex.ida.cloudConnector.OracleInfraAccountSettingPanel;
import telnerex.ida.idas.IdasStringBank;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.idas.vmw.VSACommonUtils;
import telnerex.ida.idas.vmw.XenServerConfigurationDialog;
import telnerex.ida.sql.SqlStringBank;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.AttributeInfo;
import telnerex.msgs.App.Azure;
import telnerex.msgs.App.AzureResourceManager;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResponse;
import telnerex.msgs.App.GenericResponseList;
import telnerex.msgs.App.GetAssociatedEntitiesProc;
import telnerex.msgs.App.GetAssociatedEntitiesProcIndividualReq;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.GetSqlClientAndInstanceReq;
import telnerex.msgs.App.GetSqlClientAndInstanceResp;
import telnerex.msgs.App.GoogleCloud;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.MSSQLSPOperationType;
import telnerex.msgs.App.MemberServer;
import telnerex.msgs.App.OSType;
import telnerex.msgs.App.PrePostImpersonationType;
import telnerex.msgs.App.PriorityEntityInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UpdateSubClientPropertiesRequest;
import telnerex.msgs.App.UpdateSubClientPropertiesResponse;
import telnerex.msgs.App.VMWareVendor;
import telnerex.msgs.App.VirtualServerInstance;
import telnerex.msgs.App.VirtualServerPseudoClientProperties;
import telnerex.msgs.App.XenServerInfo;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.EVGui.AlibabaCloudInstanceInfo;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;

/**
 * Holds the request, the storage-policy combo and the saved-credential selection that the inner
 * panels read and write. It registers itself as the save-as-script listener in initGUI, so
 * saveAsScriptAction submits the same request object the form edits.
 */
public class VSClientCreationDialog extends PDialog implements SaveasScriptListener{

    /**
     * The single request that every binding writes into. VSInstancePanel keeps a second reference
     * to this same object, and updateModelFromView, sendReq and saveAsScriptAction all mutate or
     * send it in place.
     */
    private CreatePseudoClientRequest req ;
    private VSInstancePanel vsInstancepanel;

    /**
     * Client-name field, created by whichever vendor form initGUI builds. The AZURE, AZURE_STACK
     * and GOOGLE_CLOUD helper panels add this same component to their own layout in their
     * constructors, so each create method assigns it before constructing its helper panel.
     * Validation focuses it when the name is rejected.
     */
    private JTextField clientTft;
    /**
     * Initialized here and never replaced, so the non-null checks on it always pass. The proxy
     * table listener in VSInstancePanel.initGUI marks it changed, and okButtonActionPerformed
     * hands it to validateCredentials.
     */
    private VSACommonUtils.ValidateCredentials.ChangeEventTracker changeEventTracker = new VSACommonUtils.ValidateCredentials.ChangeEventTracker();
    /**
     * Prefix put in front of the ORACLE_CLOUD user name, both for the credential test and in
     * sendReq. Example: a typed name of dom/user is sent as /Compute-dom/user. sendReq writes the
     * typed name back when the request fails, so a retry does not prefix it twice.
     */
    private static final String ORACLE_CLOUD_COMPUTE = "/Compute-";
    /**
     * Null for an ordinary client. Otherwise it is compared case-insensitively with the AMAZON_SQL
     * and Azure_SQL strings, which switches the proxy list, the application types, the
     * storage-policy row, the MSI checkbox and whether credentials are tested. It also forms part
     * of getDialogClassName.
     */
    private String triggerMenuAction;
    /**
     * Rebuilt on every addStoragePolToPanel call; only the model from the most recent call is
     * kept.
     */
    private SortedComboBoxModel comboBoxModel;
    /**
     * One combo shared by every vendor form. addStoragePolToPanel fills it and leaves nothing
     * selected. okButtonActionPerformed casts the selection to DeviceNode, which holds because
     * only DeviceNode entries are put into the model.
     */
    private ListExComboBox storagePolCombo=new ListExComboBox();
    private JPanel storagePolicy = new JPanel();
    /**
     * Set only by createAmazonTypePanel and null for every other vendor; isAmazonStsRole and
     * isInputValid check for null before using it.
     */
    private AmazonInstancePanel amazonInstancePanel ;
    /**
     * Read only through getSelectAdmindAccountPermissionId; nothing else in this class uses it.
     */
    private static final int selectAdmindAccountPermissionId = 252;
    /**
     * The vendor chosen at construction. It can differ from the request's vsInstanceType, because
     * the Azure panels write their own type into the request. This field drives getDialogClassName
     * and the saved-credential type logic, while the OK path reads the request's type.
     */
    private VSVendor vendor;
    /**
     * Backing store for UserCredentialInfo.getUserCredential and setUserCredential. It holds the
     * saved-credential combo selection recorded on OK, or null.
     */
    private Object userCredential;

    public  VSClientCreationDialog(IContext context, VSVendor vendor){
        // Same as the three-argument constructor with no menu action, which gives the ordinary,
        // non-SQL form.
        this(context, vendor, null);
    }

    /**
     * vendor must be assigned before initGUI. Building the VMW form already calls
     * UserCredentialInfo.getCredentialType, and with no type set that method reads this.vendor.
     */
    public  VSClientCreationDialog(IContext context, VSVendor vendor, String triggerMenuAction){
        super(context);
        this.triggerMenuAction = triggerMenuAction;
        // Only ORACLE_CLOUD_INFRASTRUCTURE is flagged as an early-release feature; every other
        // vendor leaves the flag untouched.
        if (vendor == VSVendor.ORACLE_CLOUD_INFRASTRUCTURE) {
            setEarlyReleaseFeature(true);
        }
        this.vendor = vendor;
        initGUI(vendor);
    }
    /**
     * Builds the title, the request and the form in that order. The request must exist before
     * VSInstancePanel is constructed, because the panel binds its fields to it.
     */
    private void initGUI(VSVendor vendor){

        // Getting-started OEM mode uses the "enter" wording and every other case the "create"
        // wording. Both patterns take the vendor's display name from getVirtualServerName as their
        // argument.
        if(((PriorityAdvancedEntityPanel.isFromGettingStartedPage_106OEM()))){
            String dialogTitle = ClientStringBank.EnterVirtualServerClient.getI18n();
            setTitle(MessageFormat.format(dialogTitle, getVirtualServerName(vendor)));
        } else {
            String dialogTitle = ClientStringBank.CreateVirtualServerClient.getI18n();
            setTitle(MessageFormat.format(dialogTitle, getVirtualServerName(vendor)));
        }
        req = new CreatePseudoClientRequest();
        // Client type and vendor are stamped onto the request before the panel is built, because
        // VSInstancePanel.initGUI chooses its form by reading this vsInstanceType back.
        req.getClientInfo().setClientType(ClientType.VIRTUAL_SERVER_CLIENT);
        req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setVsInstanceType(vendor);
        vsInstancepanel = new VSInstancePanel(req);

        getContentPane().add(vsInstancepanel,BorderLayout.CENTER);
        // Registers this dialog as the save-as-script listener for the same request, so
        // saveAsScriptAction sends what the form has bound.
        setSaveAsScriptButton(req, this);
        // pack runs after the form is added, so the window sizes to that vendor's rows. The Azure
        // panels call pack again when they show or hide rows.
        pack();

        setLocationRelativeTo(BaseFrame.instance());
        setResizable(false);
    }

    public String getTriggerMenuAction() {
        return triggerMenuAction;
    }

    /** Each vendor's form (and the SQL forms opened from a menu) has fields of its own, so each keeps a size of its own. */
    @Override
    public String getDialogClassName() {
        // Example: a VMW dialog with no menu action yields the base name followed by .VMW.null,
        // because string concatenation turns the null trigger into the text null.
        return super.getDialogClassName() + "." + vendor + "." + triggerMenuAction;
    }

    public static int getSelectAdmindAccountPermissionId() {
        return selectAdmindAccountPermissionId;
    }

    /**
     * Maps the vendor to its localized display name for the title and for validation messages. The
     * first assignment is the default, so VMW, null and any vendor not listed below all get the
     * vCenter string.
     */
    private String getVirtualServerName(VSVendor vendor){

        String virtualServerName = ClientStringBank.VCenter.getI18n();
        if (vendor == VSVendor.MICROSOFT){
            virtualServerName = ClientStringBank.HyperV.getI18n();
        } else if (vendor == VSVendor.XEN_SERVER) {
            virtualServerName = ClientStringBank.XenServer.getI18n();
        } else if (vendor == VSVendor.AMAZON) {
            virtualServerName = ClientStringBank.Amazon.getI18n();
        } else if (vendor == VSVendor.AZURE) {
            virtualServerName = ClientStringBank.Azure.getI18n();
        } else if (vendor == VSVendor.REDHAT) {
            virtualServerName = ClientStringBank.RedHat.getI18n();
        } else if (vendor == VSVendor.AZURE_V2) {
            virtualServerName = ClientStringBank.Azure_Resource_Manager.getI18n();
        } else if (vendor == VSVendor.OPENSTACK) {
            virtualServerName = ClientStringBank.Openstack.getI18n();
        } else if (vendor == VSVendor.NUTANIX) {
            virtualServerName = ClientStringBank.Nutanix.getI18n();
        } else if (vendor == VSVendor.DOCKER) {
            virtualServerName = ClientStringBank.Docker.getI18n();
        } else if (vendor == VSVendor.ORACLE_CLOUD) {
            virtualServerName = ClientStringBank.Oracle_Cloud.getI18n();
        } else if (vendor == VSVendor.ORACLE_CLOUD_INFRASTRUCTURE) {
            virtualServerName = ClientStringBank.Oracle_Cloud_Infra.getI18n();
        } else if (vendor == VSVendor.ORACLE_VM) {
            virtualServerName = EnumUtil.getI18n(VSVendor.ORACLE_VM);
        }else if (vendor ==VSVendor.SCVMM) {
            virtualServerName = ClientStringBank.SCVMM.getI18n();
        } else if (vendor == VSVendor.FUSIONCOMPUTE) {
            virtualServerName = ClientStringBank.FusionCompute.getI18n();
        } else if (vendor == VSVendor.VCLOUD) {
            virtualServerName = ClientStringBank.vCloud_Director.getI18n();
        } else if (vendor == VSVendor.GOOGLE_CLOUD) {
            virtualServerName = ClientStringBank.Google_Cloud.getI18n();
        }else if (vendor == VSVendor.AZURE_STACK) {
            virtualServerName = ClientStringBank.AzureStack.getI18n();
        }else if (vendor == VSVendor.ALIBABA_CLOUD) {
            virtualServerName = ClientStringBank.Alibaba_Cloud.getI18n();
        }

        return virtualServerName;
    }


    /**
     * Changes coming from a JTable are always accepted; every other component defers to PDialog's
     * rule.
     */
    public boolean acceptChanges(Component c){
        if (c instanceof JTable){
            return true;
        }
        return super.acceptChanges(c);
    }
    /**
     * Reads the request's type rather than the vendor field, so it reflects what the form last
     * wrote. It returns false before req is created.
     */
    private boolean isXenServer() {
        return req != null
                && req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.XEN_SERVER;
    }
    /**
     * Returns null until initGUI has created the inner panel.
     */
    public PriorityAdvancedEntityPanel getPriorityPanel() {
        if (vsInstancepanel != null) {
            return vsInstancepanel.getPriorityPanel();
        }
        return null;
    }
    /**
     * The OK sequence is: copy the saved-credential choice into the request, validate, copy the
     * storage policy, normalize with updateModelFromView, offer Xen discovery, test credentials,
     * then send. setUserCredentialInfo must come first, because isInputValid checks the credential
     * id it writes.
     */
    public void okButtonActionPerformed(ActionEvent e){
        vsInstancepanel.setUserCredentialInfo();
        if(!isInputValid()){
            return;
        }

        // The combo is created at declaration and never set to null, so this block always runs.
        // With no selection, an empty StoragePolicyEntity without id or name is still placed on
        // the request.
        if(storagePolCombo != null){
            StoragePolicyEntity sp = new StoragePolicyEntity();
            DeviceNode sPol = (DeviceNode)storagePolCombo.getSelectedItem();
            if(sPol != null){
                sp.setStoragePolicyId(sPol.getId());
                sp.setStoragePolicyName(sPol.getName());
            }
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setDataArchiveGroup(sp);
        }

        req.setProcessingInstructionInfo(null);
        // Must run before the credential test below. It trims the vCenter host name, writes the
        // region endpoint or the client name into vcenterHostName for AMAZON, the AZURE family,
        // XEN_SERVER and ALIBABA_CLOUD, and lower-cases the AZURE_STACK server name; the test then
        // reads all of these.
        updateModelFromView();

        // Only the XEN_SERVER form creates a XenServerInstancePanel, so for every other vendor
        // this stays null.
        VSInstancePanel.XenServerInstancePanel xenpanel = null;
        if (vsInstancepanel != null) {
            xenpanel = vsInstancepanel.getXenServerInstancePanel();
        }
        // a pending Xen server change can be discovered instead of creating the client now
        if (isXenServer() && xenpanel != null) {
            // Entry 0 is the XenServerInfo that createXenServerTypePanel appended to the request
            // and bound to the form.
            XenServerInfo xenServerInfo = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().get(0);
            // Asks the panel's tracker whether this entry has a pending event. The tracker was
            // seeded from this entry when the form was built and is marked when the proxy table
            // changes.
            boolean xenEventFound = xenpanel.isEvent(xenServerInfo);
            boolean scanStarted = false;
            try {
                if (xenEventFound) {
                    // Yes opens the configuration dialog and starts its scan instead of creating
                    // the client now. No falls through to the normal create path.
                    int choice = Utilities.showYesNoMessage(this, IdasStringBank.Xen_Server_Discovery_Confirm_Message.getI18n(), IdasStringBank.Confirm.getI18n());
                    if (choice == JOptionPane.YES_OPTION) {
                        VSInstancePanel.XenServerInstancePanel panel = vsInstancepanel.getXenServerInstancePanel();
                        XenServerConfigurationDialog<XenServerInfo> dialog = panel.createXenServerCreationDialog();
                        dialog.doScan();
                        scanStarted = true;
                    }
                }
            } finally {
                // The event is dismissed in finally, even when building the dialog or scanning
                // throws, so the next OK does not ask the same question again.
                if(xenEventFound) {
                    xenpanel.dismisEvent(xenServerInfo);
                }
            }
            // When a scan was started, no create request is sent from here.
            if (scanStarted) {
                return;
            }
        }

        // Taken from the request, not from the vendor field. A dialog opened for AZURE normally
        // holds AZURE_V2 here, because the Azure panel writes that type.
        VSVendor vendorType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType();
        // Credentials are tested only outside the two SQL menu actions and only for vendors that
        // isVSATestCredetialsSupported accepts. Otherwise control goes straight to sendReq.
        if((triggerMenuAction == null || (!triggerMenuAction.equalsIgnoreCase(SqlStringBank.AMAZON_SQL.getI18n()) && !triggerMenuAction.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n()))) && VSACommonUtils.ValidateCredentials.isVSATestCredetialsSupported(vendorType) && changeEventTracker != null){
            String clientName = req.getEntity().getClientName();
            UserPassword credentials = new UserPassword();
            String googleUserName = "";
            // Starts as an empty IdNameItem so that accessNode.getId() below has an object to
            // read. When the priority panel exists, it is replaced by the proxy that
            // getProxyForBrowse picks from getSelectedProxy.
            IdNameItem accessNode = new IdNameItem();
            if (vsInstancepanel != null && vsInstancepanel.priorityPanel != null) {
                accessNode = VSACommonUtils.ValidateCredentials.getProxyForBrowse(getSelectedProxy(), getContext(), vendorType);
            }
            // Each branch picks the host name and the credentials the test should use. For VMW and
            // MICROSOFT with a saved credential selected, credentials stays the empty UserPassword
            // created above.
            if (vendorType == VSVendor.VMW || vendorType == VSVendor.NUTANIX || vendorType == VSVendor.SCVMM || vendorType == VSVendor.FUSIONCOMPUTE || vendorType == VSVendor.VCLOUD) {
                if (vendorType == VSVendor.VMW) {
                    if (!vsInstancepanel.isUserCredManagerSelected()) {
                        credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
                    }
                } else {
                    credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
                }
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
            } else if(vendorType ==VSVendor.MICROSOFT){
                if (!vsInstancepanel.isUserCredManagerSelected()) {
                    credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getHyperV().getCredentials();
                }
                clientName = accessNode.getName();
            } else if(vendorType == VSVendor.REDHAT){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getRhevInfo().getCredentials();
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
            } else if(vendorType == VSVendor.ORACLE_VM){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleVMInfo().getCredentials();
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
            }else if(vendorType == VSVendor.XEN_SERVER){
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().get(0).getServerName();
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().get(0).getCredentials();
            }else if(vendorType == VSVendor.AMAZON) {
                // For AMAZON and ALIBABA_CLOUD the host name was written by updateModelFromView
                // just before: the region endpoint for AMAZON, the client name for ALIBABA_CLOUD.
                // The access and secret keys serve as user name and password.
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
                credentials.setUserName(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getAccessKey());
                credentials.setPassword(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getSecretkey());
            }else if (vendorType == VSVendor.ALIBABA_CLOUD) {
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
                credentials.setUserName(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAliBabaCloud().getAccessKey());
                credentials.setPassword(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAliBabaCloud().getSecretkey());
            }else if(vendorType == VSVendor.OPENSTACK) {
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOpenStack().getCredentials();
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
            }else if(vendorType == VSVendor.AZURE) {
                // updateModelFromView has already copied the resource-manager credentials into the
                // Azure block and set the host name to the client name, so both values read here
                // come from that step.
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzure().getCredentials();
            } else if (vendorType == VSVendor.AZURE_V2) {
                String subId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getSubscriptionId().trim();
                String tntId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getTenantId().trim();
                // Example: a subscription of " abc " and a tenant of "xyz" give abc\xyz, the
                // trimmed values joined by one backslash.
                clientName = subId + "\\" + tntId;
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getCredentials();
            } else if (vendorType == VSVendor.AZURE_STACK) {
                String subId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getSubscriptionId().trim();
                String tntId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getTenantId().trim();
                // Example: server mgmt, subscription abc and tenant xyz give
                // mgmt?SubscriptionId=abc&TenantId=xyz; an empty tenant drops the &TenantId part.
                // The server name was already lower-cased by updateModelFromView.
                StringBuffer clinetBuffer = new StringBuffer();
                clinetBuffer.append(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getServerName());
                clinetBuffer.append("?SubscriptionId=").append(subId);
                if (!tntId.isEmpty()) {
                    clinetBuffer.append("&TenantId=").append(tntId);
                }
                clientName = clinetBuffer.toString();
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getCredentials();
            } else if(vendorType == VSVendor.DOCKER){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getDocker().getCredentials();
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getDocker().getServerName();
            } else if(vendorType == VSVendor.ORACLE_CLOUD){
                // A fresh UserPassword carries the prefixed name, so the request keeps the typed
                // one. dom/user is tested as /Compute-dom/user while the request still says
                // dom/user until sendReq.
                credentials = new UserPassword();
                credentials.setUserName(ORACLE_CLOUD_COMPUTE + req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials().getUserName());
                credentials.setPassword(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials().getPassword());
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getServerName().trim();
            }else if(vendorType == VSVendor.GOOGLE_CLOUD) {
                // This uses the request's own credentials object, so its user name is temporarily
                // overwritten with the key path and the account joined by a bar; key.p12 and svc
                // give key.p12|svc. The original is saved first and written back after
                // validateCredentials returns.
                String accountName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getServiceAccountId();
                String p12FilePath = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getCredentials().getUserName();
                String validationUserName = p12FilePath + "|" + accountName;
                clientName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getServerName();
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getCredentials();
                // keep the original user name so it can be restored after validation
                googleUserName = credentials.getUserName();
                credentials.setUserName(validationUserName);
            }

            // MICROSOFT passes an empty name to the test; every other vendor passes the name
            // chosen above.
            String vmClientName = "" ;
            if(vendorType != VSVendor.MICROSOFT){
                vmClientName = clientName;
            }
            boolean proxyChanged = false;
            boolean isCredentialsNull = false;
            // Only AZURE_V2 can report missing credentials. The flag is true when there is no
            // credentials object or its user name is empty, as after the MSI checkbox cleared the
            // application id.
            if(vendorType == VSVendor.AZURE_V2){
                isCredentialsNull = credentials == null || credentials.getUserName().isEmpty() ? true: false;
            }
            // validateCredentials receives an executor that calls sendReq(e), so the send can
            // happen through that callback. When it returns true this method returns without
            // sending; when it returns false, control falls through to the sendReq call at the
            // end.
            proxyChanged = VSACommonUtils.ValidateCredentials.validateCredentials(changeEventTracker, accessNode.getId(), getContext(),vendorType,vmClientName,credentials,new VSACommonUtils.ValidateCredentials.EventExecutor(){
                public void executeEvent(Object data){
                    sendReq(e);
                }
            }, null, this,isCredentialsNull);

            // Writes back the user name saved before the test, so the request goes out with the
            // key path alone.
            if (vendorType == VSVendor.GOOGLE_CLOUD) {
                req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getCredentials().setUserName(googleUserName);
            }
            if(proxyChanged){
                return;
            }
        }

        // Reached when no credential test applies, or when validateCredentials returned false.
        sendReq(e);
    }

    /**
     * With the AMAZON admin account enabled, the proxies are looked up from the admin instance id,
     * narrowed from long to int for getVSAProxyClients. Otherwise the priority panel's selection
     * is returned directly, and with neither an empty list.
     */
    private List getSelectedProxy() {
        List selectedProxyClients = new ArrayList();
        if (req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo(false) != null &&
                req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getEnableAdminAccount()) {
            long adminClientId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getAdminInstanceId();
            selectedProxyClients = VSACommonUtils.getVSAProxyClients(getContext(), (int)adminClientId,true);
        } else if (vsInstancepanel != null && vsInstancepanel.priorityPanel != null) {
            return vsInstancepanel.priorityPanel.getSelectedList();
        }
        return selectedProxyClients;
    }

    /**
     * Submits the request through ClientsUtil. The OK button is disabled with a busy cursor for
     * the duration and restored in finally, whether the send succeeds, fails or throws.
     */
    public void sendReq(ActionEvent e){
        try{
            if(getOkButton() != null){
                getOkButton().setEnabled(false);
                getOkButton().repaint();
                Utilities.setBusyCursor(getOkButton());
            }
            VSVendor vendorType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType();
            String oracleUserName = null;

            // AZURE keeps its credentials in the Azure block, which updateModelFromView filled, so
            // the resource-manager block is removed before sending.
            if (vendorType == VSVendor.AZURE) {
                req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setAzureResourceManager(null);
            } else if (vendorType == VSVendor.ORACLE_CLOUD){
                // The typed ORACLE_CLOUD user name is saved, and the request is prefixed only for
                // the send. On failure the saved name is written back, so pressing OK again yields
                // /Compute-dom/user rather than /Compute-/Compute-dom/user.
                oracleUserName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials().getUserName();
                String userName = ORACLE_CLOUD_COMPUTE +  oracleUserName;
                req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials().setUserName(userName);
            }
            // On a false result the method returns without calling PDialog's OK handling.
            if (!ClientsUtil.sendNewClientCreationRequest(req,getContext())) {
                if (oracleUserName != null) {
                    req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials().setUserName(oracleUserName);
                }
                return;
            }

            // The storage-policy auto-assignment runs only after a successful create, and only
            // while the getting-started storage configuration reports INITIALIZED.
            if(GetStartedStorageConfig.RequiredFields.getStatus() == GetStartedStorageConfig.STATUS.INITIALIZED)
                autoAssignStoragePolicyFromGettingStarted();
            super.okButtonActionPerformed(e);
        }finally{
            if(getOkButton() != null){
                getOkButton().setEnabled(true);
                getOkButton().repaint();
                Utilities.resetBusyCursor(getOkButton());
            }
        }
    }


    /**
     * Delegates to the inner panel, which shows its own error message on the first failure and
     * usually focuses the field at fault.
     */
    private boolean isInputValid(){

        if(!vsInstancepanel.isInputValid()) return false;
        return true;
    }

    /**
     * Normalizes the bound request just before sending: it drops or rewrites host fields, rebuilds
     * the proxy and vCenter associations from the tables, and sets application types. The lists
     * are cleared and rebuilt, so running it again on a second OK does not pile up duplicates.
     */
    private void updateModelFromView(){
        VSVendor vendorType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType();
        // Only these host-name based vendors keep the vmwareVendor block as bound; for the rest it
        // is set to null. Steps further down write a new host name for AMAZON and for the AZURE
        // family, XEN_SERVER and ALIBABA_CLOUD.
        if(vendorType !=VSVendor.VMW
                && vendorType != VSVendor.REDHAT
                && vendorType != VSVendor.NUTANIX
                && vendorType != VSVendor.OPENSTACK
                && vendorType != VSVendor.ORACLE_VM
                && vendorType != VSVendor.SCVMM
                && vendorType != VSVendor.FUSIONCOMPUTE
                && vendorType != VSVendor.DOCKER
                && vendorType != VSVendor.VCLOUD)
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setVmwareVendor(null);

        //Associated clients
        req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAssociatedClients().getMemberServers().clear();

        // The member-server list was just cleared and is rebuilt from the current proxy table, so
        // a second OK does not add the same proxies twice. Clients and client groups fill
        // different id and name fields, and the entity type tells them apart.
        for(Object someActiveClient :vsInstancepanel.getPriorityPanel().getSelectedList()){
            MemberServer newServer = new MemberServer();

            if(someActiveClient instanceof ClientEntity) {
                ClientEntity activeClientInfo = ((ClientEntity)someActiveClient);
                newServer.getClient().set_type_(EntityType.CLIENT_ENTITY);
                newServer.getClient().setClientId(activeClientInfo.getClientId());
                newServer.getClient().setClientName(activeClientInfo.getClientName());
            } else if(someActiveClient instanceof  ClientGroupEntity){
                ClientGroupEntity activeClientGroupInfo = ((ClientGroupEntity)someActiveClient);
                newServer.getClient().set_type_(EntityType.CLIENT_GROUP_ENTITY);
                newServer.getClient().setClientGroupId(activeClientGroupInfo.getClientGroupId());
                newServer.getClient().setClientGroupName(activeClientGroupInfo.getClientGroupName());
            }

            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAssociatedClients().getMemberServers().add(newServer);
        }

        //associated vCenters for vCloud
        if(vendorType == VSVendor.VCLOUD){
            // VCLOUD also sends the vCenters chosen in the second table, rebuilt the same way from
            // priorityCredsPanel.
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVCloudInstanceInfo().getAssociatedVCenters().getMemberServers().clear();
            List<Object> selectedOrapistList = vsInstancepanel.getPriorityCredsPanel().getSelectedList();
            for(Object vco: selectedOrapistList){
                MemberServer newServer = new MemberServer();

                if(vco instanceof ClientEntity){
                    ClientEntity vcClientInfo = ((ClientEntity)vco);
                    newServer.getClient().set_type_(EntityType.CLIENT_ENTITY);
                    newServer.getClient().setClientId(vcClientInfo.getClientId());
                    newServer.getClient().setClientName(vcClientInfo.getClientName());
                }else if(vco instanceof  ClientGroupEntity){
                    ClientGroupEntity vcClientGroupInfo = ((ClientGroupEntity)vco);
                    newServer.getClient().set_type_(EntityType.CLIENT_GROUP_ENTITY);
                    newServer.getClient().setClientGroupId(vcClientGroupInfo.getClientGroupId());
                    newServer.getClient().setClientGroupName(vcClientGroupInfo.getClientGroupName());
                }

                req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVCloudInstanceInfo().getAssociatedVCenters().getMemberServers().add(newServer);
            }
        }


        // The default FBR UNIX media agent is written only when one was chosen, so an empty choice
        // does not overwrite a value already on the request.
        if(vsInstancepanel.getPriorityPanel()!=null) {
        	if(vsInstancepanel.getPriorityPanel().getSelectedFBRMAEntity() != null) {
        		req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setDefaultFBRUnixMediaAgent(vsInstancepanel.getPriorityPanel().getSelectedFBRMAEntity());
        	}
        }
        // Trims the host name, so " vc01 " becomes "vc01"; a null name is left alone.
        String tmp2 = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName();
        if(tmp2 != null) {
			req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
					.getVmwareVendor().setVcenterHostName(tmp2.trim());
        }

        VSVendor vsInstanceType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType();
        // AZURE classic takes its credentials from the resource-manager block the form is bound
        // to, with the subscription id as user name; the thumbprint typed into the password field
        // comes along. sendReq then removes the resource-manager block.
        if(vsInstanceType == VSVendor.AZURE) {
        	UserPassword tempCredentals = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getCredentials();
        	tempCredentals.setUserName(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getSubscriptionId());
        	req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzure().setCredentials(tempCredentals);
        }

        if(vsInstanceType == VSVendor.AMAZON){
            // An empty region endpoint becomes the literal default, and the result replaces the
            // host name that the client-name connector had written.
            String regionEndPoint = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getRegionEndPoints();
            if(regionEndPoint.isEmpty()) {
                regionEndPoint = "default";
            }
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().setVcenterHostName(regionEndPoint);
            List<IDAEntity> appTypes = new ArrayList<IDAEntity>();
            // The AMAZON_SQL menu action sends a single application id; an ordinary AMAZON client
            // sends two.
            if(triggerMenuAction != null && triggerMenuAction.equalsIgnoreCase(SqlStringBank.AMAZON_SQL.getI18n())){
                IDAEntity ida = new IDAEntity();
                ida.setApplicationId(81);
                appTypes.add(ida);
            } else{
                IDAEntity ida = new IDAEntity();
                ida.setApplicationId(134);
                IDAEntity ida2 = new IDAEntity();
                ida2.setApplicationId(106);
                appTypes.add(ida);
                appTypes.add(ida2);
            }
            req.getClientInfo().getVirtualServerClientProperties().setAppTypes(appTypes);
        }
        // For these vendors the host name is the client name, so client pool1 gives host pool1.
        // AZURE_STACK also lower-cases its resource-manager URL, so MGMT becomes mgmt.
        if (vsInstanceType == VSVendor.AZURE
                || vsInstanceType == VSVendor.AZURE_V2
                || vsInstanceType == VSVendor.AZURE_STACK
                || vsInstanceType == VSVendor.XEN_SERVER
                || vsInstanceType == VSVendor.ALIBABA_CLOUD) {
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().
                    setVcenterHostName(req.getEntity().getClientName());
            if (vsInstanceType == VSVendor.AZURE_STACK) {
                AzureResourceManager azureResourceManager = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager();
                azureResourceManager.setServerName(azureResourceManager.getServerName().toLowerCase());
            }
        }

        // AZURE and AZURE_V2 send one application id, and its value differs between the Azure_SQL
        // menu action and an ordinary client.
        if(vsInstanceType == VSVendor.AZURE || vsInstanceType == VSVendor.AZURE_V2){
            List<IDAEntity> appTypes = new ArrayList<IDAEntity>();
            if(triggerMenuAction != null && triggerMenuAction.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n())) {
                IDAEntity ida = new IDAEntity();
                ida.setApplicationId(81);
                appTypes.add(ida);
            } else {
                IDAEntity ida = new IDAEntity();
                ida.setApplicationId(106);
                appTypes.add(ida);
            }
            req.getClientInfo().getVirtualServerClientProperties().setAppTypes(appTypes);
        }
    }

    /**
     * Validates and normalizes as OK does, then sends the request directly and turns a non-zero
     * error code into a CVRemoteExecption with the server's code and text. It does not read the
     * storage-policy combo, record the saved credential, test credentials or add the ORACLE_CLOUD
     * prefix.
     */
    public void saveAsScriptAction() throws RemoteException{
        if(!validateUserInput()) return;
        updateModelFromView();

        GenericEntityResponse resp = (GenericEntityResponse) XMLServerObject.getInstance(getContext()).requestServer(req);
        if (resp.getErrorCode() != 0) 
            throw new CVRemoteExecption(resp.getErrorCode(),resp.getErrorString());
    }

    /**
     * Returns isInputValid's result unchanged, including the error dialogs it shows.
     */
    public boolean validateUserInput(){
        if(isInputValid()){
            return true;
        }
        return false;
    }

    /**
     * Sends one batched query with two parts: a few default subclients of this virtual-server
     * type, and one storage policy. When both come back, it assigns that policy to the first
     * subclient as its data backup storage policy. Failures of the query are only printed, while
     * failures of the update are shown to the user.
     */
    private void autoAssignStoragePolicyFromGettingStarted(){

        GetAssociatedEntitiesProc subClientsForSPReq = new GetAssociatedEntitiesProc();
        List individualReqs = new ArrayList();
        int instanceType;     // 1 for Hyper-V, 0 otherwise
        GetStartedEnums getStartedEnums;

        // Hyper-V is told apart from every other vendor; the result picks both the subclient enum
        // and the attribute value sent below.
        instanceType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.MICROSOFT ? 1 : 0;
        getStartedEnums = GetStartedEnums.ALL_VS_VMWARE_VCENTER_SUBCLIENTS ;
        // instance type attribute: 101 VMware, 102 Hyper-V
        String scheme = "101";

        // Any non-zero value switches the query to the Hyper-V subclient enum and attribute.
        if(instanceType!=0)
        {
            instanceType=1;
            getStartedEnums = GetStartedEnums.ALL_VS_HYPERV_SUBCLIENTS;
            scheme = "102";
        }

        GetAssociatedEntitiesProcIndividualReq priorityHyperVSubclientsReq =
                GetStartedServerInteraction.getAssociatedEntitiesProcIndividualReq(getStartedEnums);
        priorityHyperVSubclientsReq.setExpandLevel(EntityType.VIRTUAL_MACHINE_ENTITY);
        // Up to five default subclients are requested, but only the first one returned is used.
        priorityHyperVSubclientsReq.setNoOfEntities(5);

        AttributeInfo attributeInfo = new AttributeInfo();
        attributeInfo.setName("Virtual Server Instance Type");
        attributeInfo.setValue(scheme);
        List attributeInfoList = new ArrayList();
        attributeInfoList.add(attributeInfo);
        priorityHyperVSubclientsReq.setAttributeInfo(attributeInfoList);
        priorityHyperVSubclientsReq.setIsDefault(true);

        GetAssociatedEntitiesProcIndividualReq storagePolicyReq =
                GetStartedServerInteraction.getAssociatedEntitiesProcIndividualReq(GetStartedEnums.STORAGE_POLICIES_ENTITY);
        storagePolicyReq.setExpandLevel(EntityType.STORAGE_POLICIES_ENTITY);
        // One storage policy is enough, because only the first is assigned.
        storagePolicyReq.setNoOfEntities(1);

        // Responses are read back by position, so the subclient part must stay first and the
        // storage-policy part second.
        individualReqs.add(priorityHyperVSubclientsReq);
        individualReqs.add(storagePolicyReq);

        // The query runs as the user of the assigned CommCell context.
        UserEntity user = CommCellRuntimeContext.instance(CommCellAware.ASSIGNED).getUserEntity();
        subClientsForSPReq.getProcessingInstructionInfo().setUser(user);
        subClientsForSPReq.setIndividualReqs(individualReqs);

        GenericResponseList resp = null;
        GenericEntity someClient = null, sp= null;
        String spName = "";
        try {
            resp = (GenericResponseList)XMLServerObject.getInstance(getContext()).requestSPFromServer(subClientsForSPReq);

            if(resp != null){
                List responses = resp.getResponses();

                // An empty response list leaves the entity unset, so the assignment is skipped.
                if(((GenericResponse)responses.get(0)).getResponse(false) != null && ((GenericResponse)responses.get(0)).getResponse().size() > 0
                        && ((GenericResponse)responses.get(0)).getResponse().get(0).getEntity() != null ) {

                    someClient = ((GenericResponse) responses.get(0)).getResponse().get(0).getEntity();
                }

                // The same checks apply to the second response; with no policy, nothing is
                // assigned.
                if(((GenericResponse)responses.get(1)).getResponse(false) != null && ((GenericResponse)responses.get(1)).getResponse().size() > 0
                        && ((GenericResponse) responses.get(1)).getResponse().get(0).getEntity() != null) {
                    sp = ((GenericResponse) responses.get(1)).getResponse().get(0).getEntity();
                }else {
                    spName = "Please configure the storage";
                }

                // Both the subclient and the policy must be present; if either is missing, the
                // method ends without a message.
                if (someClient != null && sp != null) {
                    /** Assign the storage policy to the subclient */
                    UpdateSubClientPropertiesRequest updateReq = new UpdateSubClientPropertiesRequest();
                    SubClientInfo subClient = new SubClientInfo();
                    Associations association = new Associations();
                    List entityList = new ArrayList();
                    // The association names the subclient to update, and the StoragePolicyEntity
                    // copies type, id and name from the returned policy entity.
                    entityList.add(someClient);
                    association.setEntity(entityList);
                    updateReq.setAssociation(association);

                    StoragePolicyEntity entity = new StoragePolicyEntity();
                    entity.set_type_(sp.get_type_());
                    entity.setStoragePolicyId(sp.getStoragePolicyId());
                    entity.setStoragePolicyName(sp.getStoragePolicyName());
                    subClient.getCommonProperties().getStorageDevice().setDataBackupStoragePolicy(entity);

                    updateReq.setSubClientProperties(subClient);

                    try {
                        UpdateSubClientPropertiesResponse response = (UpdateSubClientPropertiesResponse) XMLServerObject.getInstance(getContext()).requestServer(updateReq);
                        // Only the first response entry is checked and its error text shown. The
                        // tree listeners below are notified whether or not the update reported an
                        // error.
                        if (response.getResponse().get(0).getErrorCode() != 0) {
                            Utilities.showErrorMessage(BaseFrame.getInstance(), response.getResponse().get(0).getErrorString());
                        }
                        // Every registered tree listener receives an ADD state change with null
                        // nodes.
                        for (CommNetTreeNode.CommNetTreeNodeStateChangeListener listener : CommNetTreeNode.getNodeStateChangeListeners()) {
                            listener.stateChanged(null, null, "ADD");
                        }
                    } catch (RemoteException re) {
                        Utilities.showErrorMessage(BaseFrame.getInstance(), re.getMessage());
                    }
                }
            }
        } catch (RemoteException re) {re.printStackTrace();}
    }

    /**
     * False when no AMAZON form was built; otherwise whatever the AMAZON panel reports.
     */
    public boolean isAmazonStsRole(){
        return  (amazonInstancePanel != null) ? amazonInstancePanel.isAmazonStsRole() : false;
    }
    /**
     * Form body of the dialog, bound to the same request as the outer class. initGUI first builds
     * the proxy table (priorityPanel) and then the one vendor form that adds it. isInputValid runs
     * the per-vendor checks before any request is sent.
     */
    private class VSInstancePanel extends BindingPanel implements VMWareVendor.Fields, Azure.Fields,GenericEntity.Fields {
        private VirtualServerPseudoClientProperties vsClientProperties;
        private JTextField vCenterHostTft;
        private CreatePseudoClientRequest req;
        private JPanel pane;
        private JTextField userTextField;
        private JPasswordField pwdTextField;
        private JPasswordField accessTf;
        private JPasswordField secretTf;
        private PriorityAdvancedEntityPanel priorityPanel;
        private PriorityAdvancedEntityPanel priorityCredsPanel;
        private XenServerInstancePanel xenServerInstancePane;
        private JCheckBox openstackDomainChk;
        private JTextField openstackDmainTxt;
        private AzureResourceManagerInstancePanel armPanel;
        private OracleInfraAccountSettingPanel oraInfraSettingPanel;
        private UserCredentialsManagerServiceProvider.IUserCredentialInfo iUserCredentialInfo;
        /**
         * Shared by the VMW and MICROSOFT forms, which put it in a ButtonGroup and select it by
         * default. For every other vendor it is never selected, so isUserCredManagerSelected
         * returns false.
         */
        private JRadioButton useCredManager = new JRadioButton(StringBank.UserSavedCredential.getI18n());
        private UserCredentialComboPanel userCredentialComboPanel;

        /**
         * The fields are set before initGUI, because the form builders read req and
         * vsClientProperties.
         */
        public VSInstancePanel(CreatePseudoClientRequest req) {
            super(req);
            this.req = req;
            this.vsClientProperties = req.getClientInfo().getVirtualServerClientProperties();
            initGUI();
        }

        public  boolean isUserCredManagerSelected(){
            return this.useCredManager.isSelected();
        }

        //note : setting to any new vendor type, will require to set the IUserCredentialInfo initializations in this method
        public void setUserCredentialInfo(BasicJDialog frame, UserCredentialsManagerServiceProvider.IUserCredentialInfo object, IContext context) {
            this.iUserCredentialInfo = object;
            if (object != null) {
                this.userCredentialComboPanel.setUserCredentialInfo(object);
                if (userCredentialComboPanel != null) {
                    userCredentialComboPanel.setContext(context);
                }
                if (object != null) {
                    UserCredentialsManagerServiceProvider.populateData(frame, context, new DataPopulator(), ListPropertyLevels.ListOnly, 0, object.getCredentialType());
                }
            }
        }
        /**
         * Returns the dialog-level userCredential through the adapter, which exists only for the
         * VMW and MICROSOFT forms.
         */
        public Object getUserCredInfo(){
            return iUserCredentialInfo.getUserCredential();
        }

        /**
         * Called first on OK. With the saved-credential option chosen, it records the combo
         * selection and puts a CredentialEntity carrying only that item's id into the request.
         * With no item selected nothing is written, and isInputValid checks the credential id.
         */
        public void setUserCredentialInfo(){
            if (isUserCredManagerSelected() && userCredentialComboPanel != null) {
                this.iUserCredentialInfo.setUserCredential(userCredentialComboPanel.getSelectedItem());
                IdNameItem entity = (IdNameItem)userCredentialComboPanel.getSelectedItem();
                if (entity != null) {
                    CredentialEntity credEntity = new CredentialEntity();
                    credEntity.setCredentialId(entity.getId());
                    req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().setVirtualServerCredentialinfo(credEntity);
                }
            }
        }
        /**
         * Builds the saved-credential box. Only VMW and MICROSOFT get a credential combo, an item
         * listener and an adapter; any other vendor receives the bare toggle panel. Callers must
         * create userTextField and pwdTextField first, because the listener disables them while
         * the saved option is on.
         */
        private TogglePanel getCredManagerRbPanel(VSVendor vSVendor) {
            TogglePanel credManagerPanel = new TogglePanel( useCredManager, BorderFactory.createTitledBorder(""));
            if (vSVendor == VSVendor.VMW || vSVendor == VSVendor.MICROSOFT) {
                credManagerPanel.setToggleControls(true);
                userCredentialComboPanel = new UserCredentialComboPanel();
                LayoutUtils.addRow(credManagerPanel, userCredentialComboPanel);
                if (userCredentialComboPanel != null) {
                    userCredentialComboPanel.setContext(VSClientCreationDialog.this.getContext());
                }
                useCredManager.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        boolean enableCredManager = useCredManager.isSelected();
                        userTextField.setEnabled(!enableCredManager);
                        pwdTextField.setEnabled(!enableCredManager);
                    }
                });
                // VMW sets a null type and relies on DataPopulator's filter by
                // getAddNewSupportedType; MICROSOFT asks for WINDOWSACCOUNT.
                iUserCredentialInfo = new UserCredentialInfo();
                if (vSVendor != null) {
                    if (vSVendor == VSVendor.VMW) {
                        iUserCredentialInfo.setCredentialType(null);
                    } else if(vSVendor == VSVendor.MICROSOFT) {
                        iUserCredentialInfo.setCredentialType(CredentialType.WINDOWSACCOUNT);
                    }
                }
                setUserCredentialInfo(VSClientCreationDialog.this, iUserCredentialInfo, VSClientCreationDialog.this.getContext());
            }
            return credManagerPanel;
        }

        /**
         * Stacks the given panels, in list order, inside one titled credentials box.
         */
        private JPanel createMainCredentialPanel(List<JPanel> panels) {
            JPanel extractedMainPanel = new JPanel(new GridBagLayout());
            extractedMainPanel.setBorder(BorderFactory.createTitledBorder(IdasStringBank.Content_Credentials.getI18n()));
            for (JPanel panel : panels) {
                LayoutUtils.addRow(extractedMainPanel, panel);
            }
            return extractedMainPanel;
        }

        /**
         * Turns the credential records returned by populateData into combo items. For VMW only
         * records whose type is in getAddNewSupportedType are kept, as CredentialsComboData that
         * carry the type; every other vendor keeps every record as a plain IdNameItem. Example:
         * records of types WINDOWSACCOUNT, VMWAREACCOUNT and LINUXACCOUNT give VMW the first and
         * third. A null response leaves the combo untouched.
         */
        private class DataPopulator implements UserCredentialsManagerServiceProvider.IDataPopulator {
            @Override
            public void populateGUI(GetCredentialRecordResp resp, boolean isEmpty) {
                if (resp != null) {
                    List<CredentialRecordInfo> list = resp.getCredentialRecordInfo();
                    Vector<IdNameItem> combolist = null;
                    combolist = new Vector<IdNameItem>();
                    IdNameItem item = null;
                    for (CredentialRecordInfo credentialRecordInfo : list) {
                        item = null;
                        // for VMware only the supported credential types are listed
                        if (VSClientCreationDialog.this.vendor == VSVendor.VMW) {
                        	CredentialType types[] = iUserCredentialInfo.getAddNewSupportedType();
                        	if (types != null && types.length > 0) {
                        		for (CredentialType supportedType : types) {
                        			if (credentialRecordInfo.getRecordType() == supportedType) {
                        				item = iUserCredentialInfo != null &&
                                                iUserCredentialInfo.isRendererRequiered() ?
                                        new UserCredentialComboPanel.CredentialsComboData(credentialRecordInfo.getCredentialRecord().getCredentialId(),
                                                credentialRecordInfo.getCredentialRecord().getCredentialName(), credentialRecordInfo.getRecordType())
                                        : new IdNameItem(credentialRecordInfo.getCredentialRecord().getCredentialId(), credentialRecordInfo.getCredentialRecord().getCredentialName());
                                        // break stops at the first matching type, so each record
                                        // is added at most once.
                                        break;
                        			}
                        		}
                        	} 
                        }
                        else {
                            item = new IdNameItem(credentialRecordInfo.getCredentialRecord().getCredentialId(), credentialRecordInfo.getCredentialRecord().getCredentialName());
                        }
                        if (item != null) {
                            combolist.add(item);
                        }
                    }
                    // The previously chosen credential is passed along so the combo can keep it
                    // selected.
                    userCredentialComboPanel.populateGUI(combolist, (IdNameItem) iUserCredentialInfo.getUserCredential());
                }
            }
        }

        /**
         * Order matters: the proxy table comes first because every vendor form adds it, then the
         * form, then the proxy-change listener on that table.
         */
        private void initGUI() {

            setLayout(new GridBagLayout());

            PriorityEntityInfo priorityInfo = new PriorityEntityInfo();
            priorityInfo.setTableEntityColumnName(ClientStringBank.ClientsOrClientGroups.getI18n());
            // MICROSOFT labels the table as nodes; every other vendor labels it as access nodes.
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.MICROSOFT) {
                priorityInfo.setTitle(StringBank.Nodes_Colon.getI18n());
            } else {
                priorityInfo.setTitle(IdasStringBank.Access_Nodes.getI18n());
            }
            VirtaulServerInstanceInfo info = new VirtaulServerInstanceInfo();
            info.setVendor(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType());
            // An ordinary client gets the standard proxy table. The two SQL menu actions get a
            // subclass whose full list comes from the server.
            if (triggerMenuAction == null ||
                    (!triggerMenuAction.equalsIgnoreCase(SqlStringBank.AMAZON_SQL.getI18n())
                            && !triggerMenuAction.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n()))) {
                priorityPanel = new PriorityAdvancedEntityPanel(VSClientCreationDialog.this.getContext(),
                        null,
                        ClientEntity.class,
                        priorityInfo,
                        info,false, false);
            } else {
                priorityInfo.setTableEntityColumnName(ClientgroupStringBank.Clients.getI18n());
                priorityPanel = new PriorityAdvancedEntityPanel(VSClientCreationDialog.this.getContext(), null, ClientEntity.class, priorityInfo, info, false, false) {
                    // Asks the server for the Windows cloud proxy list used for SQL and maps each
                    // returned id to the locally cached client through the data service. A
                    // RemoteException is logged and yields an empty list; a response of another
                    // type also yields an empty list.
                    public Vector createFullList() {
                        IDataService dataService = DataService.getInstance(
                                VSClientCreationDialog.this.getContext()).getDataService();
                        Vector vl = new Vector();
                        GetSqlClientAndInstanceReq req = new GetSqlClientAndInstanceReq();
                        req.setOperationType(MSSQLSPOperationType.GETCLOUDPROXYLIST);
                        req.setOsType(OSType.CLIENT_PLATFORM_OSTYPE_WINDOWS);

                        try {
                            Object resp = XMLServerObject.getInstance(VSClientCreationDialog.this.getContext()).requestServer(req);
                            if (resp instanceof GetSqlClientAndInstanceResp) {
                                // The double cast reads the returned list as ClientEntity; only
                                // each client id is used.
                                for (ClientEntity client : (List<ClientEntity>) (List) ((GetSqlClientAndInstanceResp) resp).getProxyClientsForSQL()) {
                                    vl.addElement(dataService.getClient(client.getClientId()));
                                }
                            }
                        } catch (RemoteException excep) {
                            Logger.instance().println("unable to get proxy list");
                            excep.printStackTrace();
                        }
                        return vl;
                    }
                };
            }
            // Starts as an empty panel. Each check below rereads the request type, and a vendor
            // with no matching branch keeps the empty panel. The AZURE branch writes AZURE_V2 into
            // the request, which matches none of the later branches.
            pane = new JPanel();
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.VMW){
                pane = createVMWTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.MICROSOFT){
                pane = createHypervTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.XEN_SERVER){
                pane = createXenServerTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.AMAZON){
                pane = createAmazonTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.AZURE) {
                pane = createAzureResourceManagerTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.AZURE_STACK) {
                pane = createAzureStackTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.REDHAT) {
                pane = createRedHatTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.ORACLE_VM) {
                pane = createOracleVMTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.OPENSTACK) {
                pane = createOpenStackTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.NUTANIX) {
                pane = createNutanixTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.SCVMM) {
                pane = createSCVMMTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.DOCKER) {
                pane = createDockerTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.ORACLE_CLOUD) {
                pane = createOracleCloudTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.ORACLE_CLOUD_INFRASTRUCTURE) {
                pane = createOracleCloudInfraPanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.FUSIONCOMPUTE) {
                pane = createFusionComputeTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.VCLOUD) {
                pane = createVCloudTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.GOOGLE_CLOUD) {
                pane = createGoogleCloudTypePanel();
            }
            if(vsClientProperties.getVirtualServerInstanceInfo().getVsInstanceType() == VSVendor.ALIBABA_CLOUD) {
                pane = createAlibabaCloudTypePanel();
            }
            LayoutUtils.addRow(this, pane, true);
            LayoutUtils.addRow(this,new JSeparator(), true);

            //Registering to proxy change event
            if(VSACommonUtils.ValidateCredentials.isVSATestCredetialsSupported(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType())
                    && changeEventTracker != null){
                // Inserts and deletes in the proxy table mark the tracker as changed, which
                // validateCredentials then reads. Updates, and events whose source is not a
                // TableModel, are ignored.
                priorityPanel.addTableListener(new TableModelListener(){
                    public void tableChanged(TableModelEvent e){
                        if(!(e.getType() == TableModelEvent.INSERT || e.getType() == TableModelEvent.DELETE)) return;

                        if(!(e.getSource() instanceof TableModel)) return;

                        int rowCount = ((TableModel)e.getSource()).getRowCount();
                        changeEventTracker.setProxyChanged(true);
                    }
                });
            }
        }

        /**
         * Fills the shared storage-policy combo from the standard devices for this client and adds
         * it to the given panel. Entries that are not DeviceNodes, and DeviceNodes with the
         * 0x10000 flag bit set, are left out. The rest are sorted and nothing is selected, so OK
         * sends an empty policy unless the user picks one.
         */
        private void addStoragePolToPanel(JPanel pane){
            storagePolCombo.setPreferredSize(new Dimension(200, 20));
            Vector spList = DevicesNode.instance(VSClientCreationDialog.this.getContext()).getStandardDevices(req.getEntity());
            Vector dataProtetionList = new Vector();
            for(int index = 0; index <spList.size(); index++){

                if(spList.get(index) instanceof DeviceNode) {
                    if ((((DeviceNode) spList.get(index)).getArchiveGroupFlags() & 0x10000) > 0) {
                        continue;
                    }
                    dataProtetionList.addElement(spList.get(index));
                }
            }

            comboBoxModel = new SortedComboBoxModel(dataProtetionList);
            storagePolCombo.setModel(comboBoxModel);
            storagePolCombo.setEditable(false);
            storagePolCombo.setSelectedIndex(-1);
            // The four helper panels lay out rows with left and right constraints, so the label
            // and combo are added that way; every other form uses LayoutUtils.addRow.
            if(!(pane instanceof  AzureResourceManagerInstancePanel) && !(pane instanceof  AzureStackInstancePanel) && !(pane instanceof  GoogleCloudInstancePanel) && !(pane instanceof AmazonInstancePanel)) {
                LayoutUtils.addRow(pane, new JSLabel(StringBank.STORAGE_POLICY2.getI18n()), storagePolCombo, true);
            } else {
                pane.add(new JSLabel(StringBank.STORAGE_POLICY2.getI18n()), LayoutUtils.getLeftConstraints(15, 1, false));
                pane.add(storagePolCombo, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            }
        }

        /**
         * VMW form: client name, a host name kept in step with it, and a credentials box offering
         * a saved credential (the default) or a typed user and password. The storage policy
         * follows, then the proxy table, which is left out in getting-started OEM mode.
         */
        private JPanel createVMWTypePanel(){
            JPanel pane = new JPanel(new GridBagLayout());

            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),false);
            vCenterHostTft.setColumns(30);
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            clientTft.requestFocus();
            // Copies the client name into the host field while the two still agree; see
            // coupleClientNameHostName.
            coupleClientNameHostName(clientTft, vCenterHostTft);
            PresentationModel model = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getVmwareVendor().getVirtualCenter());
            userTextField = UIFactory.createTextField(model.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(model.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenter_Host_name_Colon.getI18n()), vCenterHostTft, true);

            JRadioButton enterCredsRB = new JRadioButton(IdasStringBank.Enter_Credentials.getI18n());
            TogglePanel credentialPanel = new TogglePanel(enterCredsRB, BorderFactory.createTitledBorder(""));
            LayoutUtils.addRow(credentialPanel, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(credentialPanel, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);

            TogglePanel credManagerRbPanel  = getCredManagerRbPanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType());
            ButtonGroup rbGroup = new ButtonGroup();
            rbGroup.add(enterCredsRB);
            rbGroup.add(useCredManager);
            // Selecting the saved option fires the item listener, which disables the typed fields
            // from the start.
            useCredManager.setSelected(true);

            List<JPanel> panelList = new ArrayList<JPanel>();
            panelList.add(credManagerRbPanel);
            panelList.add(credentialPanel);
            JPanel mianCredentialPanel = createMainCredentialPanel(panelList);
            LayoutUtils.addRow(pane, mianCredentialPanel);
            addStoragePolToPanel(pane);
            if(!PriorityAdvancedEntityPanel.isFromGettingStartedPage_106OEM()) {
                pane.add(priorityPanel,
                        Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                                GridBagConstraints.RELATIVE, -1d, 0d,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                new Insets(10, 0, 10, 5)));
            }
            return pane;
        }

        /**
         * Mirrors the client name into the host field as long as the host still equals the client
         * name from before the last keystroke. Example: typing v and then c into an empty client
         * field gives host v, then vc, because vc minus its last character is v. Once the host is
         * changed to something else, say esx, the next keystroke no longer matches and copying
         * stops.
         */
        private void coupleClientNameHostName(JTextField clientTF, JTextField hostTF) {
            clientTF.getDocument().addDocumentListener(new DocumentListener() {

                // Last seen host and client texts, kept separately for each field pair this
                // listener couples.
                String currentHostString = "";
                String currentClientNameString = "";

                @Override
                public void insertUpdate(DocumentEvent e) {
                    executeAction(e);
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    executeAction(e);
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    executeAction(e);
                }

                private void executeAction(DocumentEvent e) {
                    try {
                        currentHostString = hostTF.getText().trim();

                        // On a removal the stored client name is not refreshed, so the check
                        // compares the host with the name from before the deletion. With host vc
                        // and stored name vc, deleting c sets the host to v.
                        if(e.getType() != DocumentEvent.EventType.REMOVE) {
                            currentClientNameString = e.getDocument().getText(0, e.getDocument().getLength());
                        }

                        // Otherwise the host must equal the new text minus its last character; an
                        // all-blank client name is compared as the empty string.
                        if((e.getType() == DocumentEvent.EventType.REMOVE && currentHostString.equals(currentClientNameString))||
                            (currentHostString.equals(currentClientNameString.trim().isEmpty() ? "" : currentClientNameString.substring(0,currentClientNameString.length()-1)))){
                                hostTF.setText(clientTF.getText().trim());
                                currentClientNameString = clientTF.getText().trim();
                        }
                    } catch (BadLocationException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        /**
         * REDHAT form: credentials are bound to the RHEV block, and the host name is bound to the
         * vCenter host field and kept in step with the client name.
         */
        private JPanel createRedHatTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getRhevInfo().getCredentials());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);

            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),false);
            vCenterHostTft.setColumns(30);

            coupleClientNameHostName(clientTft, vCenterHostTft);

            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.RHEV_Manager.getI18n()), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.Eg_username_At_domain.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }
        /**
         * ORACLE_VM form: same layout as REDHAT, but with credentials from the Oracle VM block and
         * no client-to-host copying.
         */
        private JPanel createOracleVMTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getOracleVMInfo().getCredentials());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),false);
            vCenterHostTft.setColumns(30);
            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.OracleVM_Manager.getI18n()), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }

        /**
         * OPENSTACK form: the host is the Keystone address, and a domain is entered only when the
         * domain checkbox is ticked.
         */
        private JPanel createOpenStackTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getOpenStack().getCredentials());

            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            vCenterHostTft = UIFactory.createPlaceHolderTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),IdasStringBank.Openstack_KeyStone_Address_Example.getI18n());
            vCenterHostTft.setColumns(30);
            userTextField = UIFactory.createPlaceHolderTextField(userCredsModel.getModel("userName"),IdasStringBank.Egusername.getI18n());

            openstackDomainChk = new JCheckBox(IdasStringBank.Openstack_Domain_User.getI18n());
            openstackDmainTxt= UIFactory.createPlaceHolderTextField(userCredsModel.getModel("domainName"),IdasStringBank.Openstack_Domain.getI18n());
            openstackDomainChk.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Unticking disables and empties the domain field and also clears the bound
                    // domain name, so a domain typed earlier is not sent.
                    openstackDmainTxt.setEnabled((e.getStateChange( ) == ItemEvent.SELECTED));
                    if(!openstackDmainTxt.isEnabled() ) {
                        openstackDmainTxt.setText("");
                        req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOpenStack().getCredentials().setDomainName("");
                    }

                }
            });
            // Starts unticked. setSelected(false) on an unticked box fires no event, so the field
            // is disabled explicitly on the next statement.
            openstackDomainChk.setSelected(false);
            openstackDmainTxt.setEnabled(false);

            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Openstack_KeyStone_Address.getI18n()), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), openstackDomainChk, true);
            LayoutUtils.addRow(pane, new JSLabel(), openstackDmainTxt, GridBagConstraints.NORTHWEST, true, 0, 5);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }

        /**
         * NUTANIX form: credentials share the vCenter credential block, and the host and user
         * fields show placeholder hints.
         */
        private JPanel createNutanixTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getVmwareVendor().getVirtualCenter());

            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);

            vCenterHostTft = UIFactory.createPlaceHolderTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),IdasStringBank.Enter_Nutanix_cluster_interface.getI18n());
            vCenterHostTft.setColumns(30);
            userTextField = UIFactory.createPlaceHolderTextField(userCredsModel.getModel("userName"),IdasStringBank.Enter_Nutanix_cluster_admin.getI18n());
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.Nutranix_CVM.getI18n()), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.Egusername_Nutanix.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }



        /**
         * SCVMM form: same structure as REDHAT, with credentials in the vCenter block and the
         * client name copied to the host.
         */
        private JPanel createSCVMMTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getVmwareVendor().getVirtualCenter());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);

            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),false);
            vCenterHostTft.setColumns(30);

            coupleClientNameHostName(clientTft, vCenterHostTft);

            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.SCVMM.getI18n()  + ":"), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.Eg7domain29username.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }

        /**
         * FUSIONCOMPUTE form: the same structure as SCVMM apart from its labels.
         */
        private JPanel createFusionComputeTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getVmwareVendor().getVirtualCenter());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);

            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"),false);
            vCenterHostTft.setColumns(30);

            coupleClientNameHostName(clientTft, vCenterHostTft);

            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.FusionCompute.getI18n() + ":"), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.Egusername.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }

        /**
         * MICROSOFT form: there is no host field, and the credentials box offers a saved
         * credential (selected by default) or a typed user and password.
         */
        private JPanel createHypervTypePanel(){
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getHyperV().getCredentials());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128, false);

            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            JRadioButton enterCredsRB = new JRadioButton(IdasStringBank.Enter_Credentials.getI18n());
            TogglePanel credentialPanel = new TogglePanel(enterCredsRB, BorderFactory.createTitledBorder(""));
            LayoutUtils.addRow(credentialPanel, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(credentialPanel, new JSLabel(), new JSLabel(IdasStringBank.Eg7domain29username.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(credentialPanel, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            LayoutUtils.addRowRightAlign(credentialPanel, null, new JSLabel(IdasStringBank.HypervCredentialsNote.getI18n()), false);

            TogglePanel credManagerRbPanel  = getCredManagerRbPanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType());
            ButtonGroup rbGroup = new ButtonGroup();
            rbGroup.add(enterCredsRB);
            rbGroup.add(useCredManager);
            useCredManager.setSelected(true);

            List<JPanel> panelList = new ArrayList<JPanel>();
            panelList.add(credManagerRbPanel);
            panelList.add(credentialPanel);
            JPanel mianCredentialPanel = createMainCredentialPanel(panelList);
            LayoutUtils.addRow(pane, mianCredentialPanel);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            return pane;
        }

        /**
         * DOCKER form: the host field binds to the Docker block's server name. There are no
         * credential fields, so userTextField and pwdTextField are not created for this vendor.
         */
        private JPanel createDockerTypePanel(){

            JPanel pane = new JPanel(new GridBagLayout());
            vCenterHostTft = UIFactory.createPlaceHolderTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getDocker()).getModel("serverName") ,IdasStringBank.Docker_host_port_example.getI18n());
            vCenterHostTft.setColumns(30);
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            clientTft.requestFocus();
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.Docker_host_port.getI18n()), vCenterHostTft, true);
            addStoragePolToPanel(pane);
            if(!PriorityAdvancedEntityPanel.isFromGettingStartedPage_106OEM()) {
                pane.add(priorityPanel,
                        Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                                GridBagConstraints.RELATIVE, -1d, 0d,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                new Insets(10, 0, 10, 5)));
            }
            return pane;
        }

        /**
         * ORACLE_CLOUD form: the endpoint is bound to the Oracle Cloud server name. The user field
         * expects an identity domain and a user separated by a slash, which isInputValid checks.
         */
        private JPanel createOracleCloudTypePanel(){
            JPanel pane = new JPanel(new GridBagLayout());
            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud()).getModel("serverName") ,false);
            vCenterHostTft.setColumns(30);
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            // Pre-fills the client name with the ORACLE_CLOUD default.
            clientTft.setText(IdasStringBank.Oracle_Cloud_Default_Virtual_Client_Name.getI18n());
            clientTft.requestFocus();

            //create user creds
            PresentationModel userCredsModel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getOracleCloud().getCredentials());
            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.Endpoint.getI18n()), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.Identity_Domain.getI18n() + "/" + IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);
            if(!PriorityAdvancedEntityPanel.isFromGettingStartedPage_106OEM()) {
                pane.add(priorityPanel,
                        Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                                GridBagConstraints.RELATIVE, -1d, 0d,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                new Insets(10, 0, 10, 5)));
            }
            return pane;
        }

        /**
         * ORACLE_CLOUD_INFRASTRUCTURE form: only the client name lives here.
         * OracleInfraAccountSettingPanel holds the account fields and their validation, and it
         * also receives the storage-policy row.
         */
        private JPanel createOracleCloudInfraPanel() {
            JPanel pane = new JPanel(new GridBagLayout());
            JPanel clientPanel = new JPanel(new GridBagLayout());

            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128,false);
            clientTft.setText(IdasStringBank.Oracle_Cloud_Infra_Default_Virtual_Client_Name.getI18n());
            clientTft.requestFocus();

            LayoutUtils.addRow(clientPanel, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, clientPanel);

            oraInfraSettingPanel = new OracleInfraAccountSettingPanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloudInfrastructure());
            addStoragePolToPanel(oraInfraSettingPanel);
            LayoutUtils.addRow(pane, oraInfraSettingPanel);

            if(!PriorityAdvancedEntityPanel.isFromGettingStartedPage_106OEM()) {
                pane.add(priorityPanel,
                        Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                                GridBagConstraints.RELATIVE, -1d, 0d,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                new Insets(10, 0, 10, 5)));
            }

            return pane;
        }

        /**
         * VCLOUD form: like SCVMM, plus a second entity table for the vCenters, which
         * updateModelFromView sends and isInputValid requires.
         */
        private JPanel createVCloudTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());

            PresentationModel vcloudUsermodel = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                    .getVmwareVendor().getVirtualCenter());
            PresentationModel clientModel = new PresentationModel(req.getEntity());

            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128, false);
            vCenterHostTft = UIFactory.createTextField(new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor()).getModel("vcenterHostName"), false);
            vCenterHostTft.setColumns(30);

            coupleClientNameHostName(clientTft, vCenterHostTft);

            userTextField = UIFactory.createTextField(vcloudUsermodel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(vcloudUsermodel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.Client_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.vCloud_Director.getI18n() + ":"), vCenterHostTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.Egusername_vCloud.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            addStoragePolToPanel(pane);

            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            //adding vCenters panel
            PriorityEntityInfo vcPanelTitleInfo = new PriorityEntityInfo();
            vcPanelTitleInfo.setTableEntityColumnName(StringBank.vcenters.getI18n());
            vcPanelTitleInfo.setTitle(StringBank.vcenters_Colon.getI18n());
            VirtaulServerInstanceInfo info = new VirtaulServerInstanceInfo();
            info.setVendor(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType());
            priorityCredsPanel = new PriorityAdvancedEntityPanel(VSClientCreationDialog.this.getContext(),
                    null,
                    ClientEntity.class,
                    vcPanelTitleInfo,
                    info,
                    false, false, true, true);

            pane.add(priorityCredsPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 10, 5)));

            return pane;
        }
        /**
         * XEN_SERVER form: the client name is the pool name. One XenServerInfo is appended to the
         * request, its server name and credentials are bound to the fields, and a button panel
         * below opens the Xen server configuration dialog.
         */
        private JPanel createXenServerTypePanel(){
            JPanel pane = new JPanel(new GridBagLayout());
            XenServerInfo xenServerInfo;

            //for xen server
            xenServerInfo = new XenServerInfo();
            // OK and validation read this entry back as element 0 of the list.
            req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().add(xenServerInfo);

            PresentationModel userCredsModel = new PresentationModel(xenServerInfo.getCredentials());
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            PresentationModel xenModel = new PresentationModel(xenServerInfo);

            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);
            ControlledTextField xenServerTft = UIFactory.createControlledTextField(xenModel.getModel("serverName"), 128,false);

            userTextField = UIFactory.createTextField(userCredsModel.getModel("userName"));
            pwdTextField = UIFactory.createCVPasswordField(userCredsModel.getModel("password"));

            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.XenPool_name.getI18n()), clientTft, true);
            LayoutUtils.addRow(pane, new JSLabel(ClientStringBank.XenServer_name.getI18n()), xenServerTft, true);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterLogin.getI18n()), userTextField, true);
            LayoutUtils.addRow(pane, new JSLabel(), new JSLabel(IdasStringBank.EgRoot.getI18n()), GridBagConstraints.WEST, true, 0, 1);
            LayoutUtils.addRow(pane, new JSLabel(IdasStringBank.vCenterPassword.getI18n()), pwdTextField, true);
            LayoutUtils.addRowRightAlign(pane, null, new JSLabel(IdasStringBank.XenCredentialsNote.getI18n()), false);
            addStoragePolToPanel(pane);
            pane.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 5, 5)));

            // The configure button attaches to the proxy table, so priorityPanel must already
            // exist. The panel's tracker is then seeded from this entry.
            xenServerInstancePane = new XenServerInstancePanel();
            LayoutUtils.addRow(pane, null, xenServerInstancePane, GridBagConstraints.EAST);

            //set master entity
            xenServerInstancePane.setMasterValues(new XenServerInfo(xenServerInfo));
            return pane;
        }

        /**
         * AMAZON form: AmazonInstancePanel holds the cloud fields and receives the dialog and the
         * request. The client name gets a default and is connected to the vCenter host name, and
         * the storage-policy row is left out for the AMAZON_SQL client.
         */
        private JPanel createAmazonTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());
            amazonInstancePanel = new AmazonInstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo(), VSClientCreationDialog.this,req);
            PresentationModel model = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor());

            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);
            clientTft.setText(IdasStringBank.Amazon_Default_Virtual_Client_Name.getI18n());
            // PropertyConnector ties the entity's clientName to vcenterHostName; the local
            // variable is not read again.
            PropertyConnector clientToHostConnector = PropertyConnector.connect(req.getEntity(), "clientName", req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor(), "vcenterHostName");

            LayoutUtils.addRow(pane, new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), clientTft, true);
            LayoutUtils.addRow(pane, amazonInstancePanel, true);
            if(!amazonInstancePanel.isAmazonSqlClient()) {
                addStoragePolToPanel(amazonInstancePanel);
            }
            amazonInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            LayoutUtils.fillRemaining(pane);

            return pane;
        }

        /**
         * ALIBABA_CLOUD form: the access and secret keys come from the helper panel, and the
         * client name is connected to the vCenter host name.
         */
        private JPanel createAlibabaCloudTypePanel() {
            JPanel pane = new JPanel(new GridBagLayout());
            AlibabaCloudnstancePanel cloudInstancePanel = new AlibabaCloudnstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo());
            PresentationModel model = new PresentationModel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor());

            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);
            clientTft.setText(IdasStringBank.Alibaba_Cloud_Default_Virtual_Client_Name.getI18n());
            PropertyConnector clientToHostConnector = PropertyConnector.connect(req.getEntity(), "clientName", req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor(), "vcenterHostName");

            LayoutUtils.addRow(pane, new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), clientTft, true);
            addStoragePolToPanel(cloudInstancePanel);
            LayoutUtils.addRow(pane, cloudInstancePanel, true);
            cloudInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            LayoutUtils.fillRemaining(pane);

            return pane;
        }

        /**
         * GOOGLE_CLOUD form: clientTft is created before the helper panel, which adds it, and the
         * client name is connected to the Google Cloud server name.
         */
        private JPanel createGoogleCloudTypePanel() {
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);

            //create GoogleCloudInstancePanel
            GoogleCloudInstancePanel googleCloudInstancePanel = new GoogleCloudInstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo());
            //set google cloud default server name == clientName
            PropertyConnector clientToHostConnector = PropertyConnector.connect(req.getEntity(), "clientName", req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud(), "serverName");

            JPanel pane = new JPanel(new GridBagLayout());
            addStoragePolToPanel(googleCloudInstancePanel);
            LayoutUtils.addRow(pane, googleCloudInstancePanel, true);
            googleCloudInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));
            LayoutUtils.fillRemaining(pane);

            return pane;
        }

        /**
         * Builds a form around AzureInstancePanel and connects the client name to the Azure
         * block's server name.
         */
        private JPanel createAzureTypePanel(){
            PresentationModel clientModel = new PresentationModel(req.getEntity());

            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);
            AzureInstancePanel azureInstancePanel = new AzureInstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo());
            PropertyConnector clientToHostConnector = PropertyConnector.connect(req.getEntity(), "clientName", req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzure(), "serverName");

            JPanel pane = new JPanel(new GridBagLayout());

            LayoutUtils.addRow(pane, azureInstancePanel, true);
            azureInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10,0,10,5)));
            LayoutUtils.fillRemaining(pane);

            return pane;
        }

        /**
         * AZURE form: the resource-manager panel, with the storage-policy row left out for the
         * Azure_SQL client. The panel is kept in armPanel so that isInputValid can ask whether MSI
         * is selected.
         */
        private JPanel createAzureResourceManagerTypePanel(){
            PresentationModel clientModel = new PresentationModel(req.getEntity());

            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"),128,false);
            AzureResourceManagerInstancePanel azureInstancePanel = new AzureResourceManagerInstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo());
            PropertyConnector clientToHostConnector = PropertyConnector.connect(req.getEntity(), "clientName", req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager(), "serverName");

            JPanel pane = new JPanel(new GridBagLayout());
            if(!azureInstancePanel.isAzureSqlClient()) {
                addStoragePolToPanel(azureInstancePanel);
            }
            LayoutUtils.addRow(pane, azureInstancePanel, true);
            azureInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10,0,10,5)));
            armPanel = azureInstancePanel;
            LayoutUtils.fillRemaining(pane);

            return pane;
        }

        /**
         * AZURE_STACK form: the stack panel writes AZURE_STACK into the request, and the
         * storage-policy row is added to it before it is placed.
         */
        private JPanel createAzureStackTypePanel() {
            PresentationModel clientModel = new PresentationModel(req.getEntity());
            clientTft = UIFactory.createControlledTextField(clientModel.getModel("clientName"), 128, false);

            AzureStackInstancePanel azureStackInstancePanel = new AzureStackInstancePanel(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo(), VSVendor.AZURE_STACK);
            JPanel pane = new JPanel(new GridBagLayout());

            addStoragePolToPanel(azureStackInstancePanel);
            LayoutUtils.addRow(pane, azureStackInstancePanel, true);
            azureStackInstancePanel.add(priorityPanel,
                    Utilities.getConstraints(new GridBagConstraints(), 0, GridBagConstraints.RELATIVE, 0,
                            GridBagConstraints.RELATIVE, -1d, 0d,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(10, 0, 10, 5)));

            LayoutUtils.fillRemaining(pane);
            return pane;
        }

        /**
         * Configure-button panel for XEN_SERVER. Its tracker is marked whenever proxies are added
         * or removed, and okButtonActionPerformed asks it whether the first Xen server entry has a
         * pending event.
         */
        private class XenServerInstancePanel extends JPanel{

            private VSACommonUtils.XenServerCommons.XenChangeEventTracker xenEventTracker = new VSACommonUtils.XenServerCommons.XenChangeEventTracker();

            public XenServerInstancePanel(){
                initUI();
            }

            private void initUI() {
                setLayout(new GridBagLayout());
                JButton configureButton = getConfigureButton();
                LayoutUtils.addRow(this,null,configureButton,GridBagConstraints.EAST);
            }

            /**
             * Returns null when there is no proxy table or no proxy is selected. Otherwise the
             * dialog works on the list returned by getXenservers(), validates entries by
             * serverName, and receives the id of the proxy that getProxyForBrowse picks, held in
             * appTypeID.
             */
            public XenServerConfigurationDialog<XenServerInfo> createXenServerCreationDialog(){
                java.util.List<String> validationFieldNames = new ArrayList<String>();
                validationFieldNames.add("serverName");

                java.util.List<String> displayFieldNames = new ArrayList<String>();
                displayFieldNames.add(IdasStringBank.Xen_Server.getI18n());
                if(priorityPanel == null) return null;
                List proxies = priorityPanel.getSelectedList();
                if(proxies == null || proxies.size() == 0) return null;
                IdNameItem ida = VSACommonUtils.ValidateCredentials.getProxyForBrowse(proxies, VSClientCreationDialog.this.getContext(),VSVendor.XEN_SERVER);
                int appTypeID = ida.getId();
                InstanceEntity entityForXenCreationDialog = VMWIDAContext.createInstanceEntity(new CvEntity(VSClientCreationDialog.this.getContext()));
                return new XenServerConfigurationDialog<XenServerInfo>(VSClientCreationDialog.this,req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers(),validationFieldNames,displayFieldNames,XenServerInfo.class,entityForXenCreationDialog,IdasStringBank.Configure_Xen_Servers.getI18n(), appTypeID);
            }

            /**
             * The button starts disabled. It is enabled once an insert or delete leaves at least
             * one proxy row: adding one proxy enables it, and removing it again disables it.
             */
            private JButton getConfigureButton(){
                final JButton button = new JButton(IdasStringBank.Configure_Xen_Servers.getI18n());
                button.addActionListener(new ConfigureActionListener());
                button.setEnabled(false);

                if(priorityPanel == null) return button;

                priorityPanel.addTableListener(new TableModelListener(){
                    public void tableChanged(TableModelEvent e){
                        if(!(e.getType() == TableModelEvent.INSERT || e.getType() == TableModelEvent.DELETE)) return;

                        if(!(e.getSource() instanceof TableModel)) return;

                        int rowCount = ((TableModel)e.getSource()).getRowCount();
                        if(rowCount == 0) button.setEnabled(false);
                        else button.setEnabled(true);

                        xenEventTracker.setIsProxyChanged(true);

                    }
                });

                return button;
            }

            private class ConfigureActionListener implements ActionListener{
                /**
                 * Exit code 0 with a XenServerInfo result dismisses that entry's pending event, so
                 * OK does not offer discovery again; any other exit code leaves the event pending.
                 */
                public void actionPerformed(ActionEvent e){
                    XenServerConfigurationDialog<XenServerInfo> popup = createXenServerCreationDialog();
                    popup.addListener(0,new XenServerConfigurationDialog.XenConfigurationListener(){
                        public void actionPerformed(Object params,int exitCode){
                            if(exitCode != 0) return;

                            if(params instanceof XenServerInfo) dismisEvent((XenServerInfo)params);
                        }
                    });
                    popup.show();
                }


            }

            /**
             * Seeds the tracker with the reference values that isEvent and dismisEvent are later
             * checked against.
             */
            public void setMasterValues(XenServerInfo masterXenServerInfo){
                xenEventTracker.setMasterValues(masterXenServerInfo);
            }

            public boolean isEvent(XenServerInfo masterXenServerInfo){
                return xenEventTracker.isEvent(masterXenServerInfo);
            }

            public void dismisEvent(XenServerInfo masterXenServerInfo){
                xenEventTracker.dismisEvent(masterXenServerInfo);
            }


        }

        /**
         * Checks run in a fixed order and stop at the first failure, which shows a message and
         * usually focuses a field. The order is: selected proxies, vCloud vCenters, the vendor's
         * name, host and credentials, then the Azure, Google and Amazon extras.
         */
        public boolean isInputValid(){
            VSVendor vendorType = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVsInstanceType();

            UserPassword credentials = null;
            // vsName is used only in messages; a few vendors replace the default display name with
            // their manager's label.
            String vsName = getVirtualServerName(vendorType);
            if (vendorType ==VSVendor.VMW){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
            } else if(vendorType == VSVendor.MICROSOFT){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getHyperV().getCredentials();
            } else if(vendorType == VSVendor.REDHAT){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getRhevInfo().getCredentials();
                vsName = IdasStringBank.RHEV_Manager_Client.getI18n();
            } else if(vendorType == VSVendor.OPENSTACK){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOpenStack().getCredentials();
                vsName = IdasStringBank.Openstack_KeyStone_Address.getI18n();
            } else if(vendorType == VSVendor.NUTANIX){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
            } else if(vendorType == VSVendor.SCVMM){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
            }else if(vendorType == VSVendor.FUSIONCOMPUTE){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
            }else if(vendorType == VSVendor.VCLOUD){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter();
            } else if (vendorType == VSVendor.ORACLE_VM) {
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleVMInfo().getCredentials();
                vsName = ClientStringBank.OracleVM_Manager.getI18n();
            } else if(vendorType == VSVendor.ORACLE_CLOUD){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getCredentials();
            } else if(vendorType == VSVendor.DOCKER){
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getDocker().getCredentials();
            } else if(vendorType == VSVendor.GOOGLE_CLOUD) {
                credentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getCredentials();
            }
            boolean isAdminEnabled = false;
            // With the admin account enabled, AMAZON may have no proxies selected. The AMAZON
            // panel's own check runs before any other.
            if(vendorType == VSVendor.AMAZON) {
                if (req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo() != null && req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getEnableAdminAccount()) {
                    isAdminEnabled = true;
                }
                if(amazonInstancePanel != null && !amazonInstancePanel.isUserInputValid()) {
                    return false;
                }
            }

            // Example: AMAZON with the admin account on and no proxies passes here, but a non-zero
            // admin instance id is then required at the end.
            if (isAdminEnabled == false && priorityPanel.getSelectedList().size() == 0){
                Utilities.showErrorMessage(ClientStringBank.PleaseSelectAlteastOneClient.getI18n());
                return false;
            }

            if(vendorType == VSVendor.VCLOUD){
                if(priorityCredsPanel.getSelectedList().size() == 0){
                    Utilities.showErrorMessage(IdasStringBank.PleaseSelectAtleastOneVCenter.getI18n());
                    return false;
                }
            }

            if(vendorType == VSVendor.VMW){
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }

                // An empty or all-blank host is rejected first. A host with surrounding spaces is
                // rejected next and trimmed in the field, so pressing OK again passes.
                if(vsClientProperties.getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName().trim().length()==0){
                    Utilities.showErrorMessage(IdasStringBank.Please_select_host_name_of_the_Virtual_Center.getI18n());
                    return false;
                }
                if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName().endsWith(" ")
                        || req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName().startsWith(" "))
                {
                    Utilities.showErrorMessage(IdasStringBank.Please_Remove_Spaces.getI18n());
                    String hostname = vCenterHostTft.getText();
                    vCenterHostTft.setText(hostname.trim());
                    vCenterHostTft.requestFocus();
                    return false;
                }
                // Typed credentials need a non-empty user name and a non-null password. The saved
                // option needs a credential id, which setUserCredentialInfo wrote on this OK.
                if(!isUserCredManagerSelected()) {
                    if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter().getUserName().length()<=0){
                        Utilities.showErrorMessage(IdasStringBank.PleaseEnterVMWareCredentials.getI18n());
                        userTextField.requestFocus();
                        return false;
                    }
                    if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVirtualCenter().getPassword() == null){
                        Utilities.showErrorMessage(IdasStringBank.PleaseEnterVMWareCredentials.getI18n());
                        pwdTextField.requestFocus();
                        return false;
                    }
                } else if(isUserCredManagerSelected() &&
                        req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVirtualServerCredentialinfo().getCredentialId(false) == null) {
                    Utilities.showErrorMessage(IdasStringBank.PleaseSelectCredentialValue.getI18n());
                    userTextField.requestFocus();
                    return false;
                }
            }else if(vendorType == VSVendor.MICROSOFT){

                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
                if(!isUserCredManagerSelected()) {
                    if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getHyperV().getCredentials().getUserName().length()==0){
                        Utilities.showErrorMessage(IdasStringBank.PleaseEnterHyperVCredentials.getI18n());
                        userTextField.requestFocus();
                        return false;
                    }
                    if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getHyperV().getCredentials().getPassword() == null){
                        Utilities.showErrorMessage(IdasStringBank.PleaseEnterHyperVCredentials.getI18n());
                        pwdTextField.requestFocus();
                        return false;
                    }
                } else if(isUserCredManagerSelected() && req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo()
                        .getVirtualServerCredentialinfo().getCredentialId(false) == null){
                    Utilities.showErrorMessage(IdasStringBank.PleaseSelectCredentialValue.getI18n());
                    userTextField.requestFocus();
                    return false;
                }
            } else if(vendorType == VSVendor.XEN_SERVER){
                // XEN_SERVER names the client as a pool, so the name check uses that label.
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim(),ClientStringBank.XenPool.getI18n())){
                    clientTft.requestFocus();
                    return false;
                }
                if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().get(0).getCredentials().getUserName().length()==0){
                    Utilities.showErrorMessage(IdasStringBank.Xen_PleaseEnterCredentials.getI18n());
                    userTextField.requestFocus();
                    return false;
                }
                if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().get(0).getCredentials().getPassword() == null){
                    Utilities.showErrorMessage(IdasStringBank.Xen_PleaseEnterCredentials.getI18n());
                    userTextField.requestFocus();
                    return false;
                }
                if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getXenServer().getXenservers().size()==0){
                    Utilities.showErrorMessage(IdasStringBank.Xen_PleaseConfigure_XenServer.getI18n());
                    pwdTextField.requestFocus();
                    return false;
                }
            } else if(vendorType == VSVendor.ORACLE_CLOUD){
                // credentials was taken from the ORACLE_CLOUD block in the selection above.
                String userName = credentials.getUserName();
                String serverName;
                String errorString = "";
                if (vendorType == VSVendor.ORACLE_CLOUD) {
                    serverName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getOracleCloud().getServerName();
                }
                else {
                    serverName = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getDocker().getServerName();
                }

                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
                if(serverName == null || serverName.trim().isEmpty()){
                    Utilities.showErrorMessage(IdasStringBank.ENTER_ENDPOINT.getI18n());
                    vCenterHostTft.requestFocus();
                    return false;
                }
                if(userName.trim().length()==0){
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    userTextField.requestFocus();
                    return false;
                }
                if (vendorType == VSVendor.ORACLE_CLOUD) {
                    // The user name must split into exactly two non-blank parts. Examples:
                    // dom/user passes; user gives one part; a/b/c gives three; dom/ gives one part
                    // because split drops the trailing empty string; " /user" fails the blank
                    // check.
                    String[] arr = userName.split("/");
                    if (arr == null || arr.length != 2 || arr[0].trim().length() == 0 || arr[1].trim().length() == 0) {
                        Utilities.showErrorMessage(IdasStringBank.Invalid_Identity_Domain_User_Name_Oracle_Cloud.getI18n());
                        return false;
                    }
                }


            } else if(vendorType == VSVendor.ORACLE_CLOUD_INFRASTRUCTURE){
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
                if (oraInfraSettingPanel != null && !oraInfraSettingPanel.isUserInputValid()) {
                    return false;
                }
            }else if(vendorType == VSVendor.REDHAT || vendorType == VSVendor.NUTANIX || vendorType == VSVendor.OPENSTACK
                    || vendorType == VSVendor.SCVMM || vendorType == VSVendor.ORACLE_VM || vendorType == VSVendor.FUSIONCOMPUTE
                    || vendorType == VSVendor.VCLOUD){

                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }

                // A null or all-blank host is rejected; OPENSTACK uses its own wording for the
                // message.
                if(req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName()==null || req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getVmwareVendor().getVcenterHostName().trim().length()==0 ){
                    if(vendorType ==VSVendor.OPENSTACK)
                        Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.Please_select_host_name_of_the_VSA_Client_Openstack.getI18n(), vsName));
                    else
                        Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.Please_select_host_name_of_the_VSA_Client.getI18n(), vsName));
                    return false;
                }
                if(credentials.getUserName().length()<=0) {
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    userTextField.requestFocus();
                    return false;
                }
                if(credentials.getPassword() == null){
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    pwdTextField.requestFocus();
                    return false;
                }
                if(vendorType ==VSVendor.OPENSTACK && openstackDomainChk != null && openstackDmainTxt != null){
                    if(openstackDomainChk.isSelected() ){
                        // With the domain box ticked, a blank domain or the placeholder text
                        // counts as empty.
                        if(openstackDmainTxt.getText().trim().isEmpty() || openstackDmainTxt.getText().trim().equalsIgnoreCase(IdasStringBank.Openstack_Domain.getI18n()) ) {
                            Utilities.showErrorMessage(IdasStringBank.Openstack_Domain_Is_Empty.getI18n());
                            openstackDmainTxt.requestFocus();
                            return false;
                        }
                    }else{
                        // When unticked, the field text is cleared.
                        openstackDmainTxt.setText("");
                    }
                }
            } else if(vendorType == VSVendor.AMAZON || vendorType == VSVendor.OPENSTACK || vendorType == VSVendor.ALIBABA_CLOUD){
                // AMAZON and ALIBABA_CLOUD have only their client name checked in this chain;
                // AMAZON's other checks run before and after it.
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
            }

            if(vendorType == VSVendor.AZURE){
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
                // AZURE classic credentials are read from the resource-manager block the form
                // binds to, and only the password is required here.
                UserPassword azureCredentals = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getCredentials();
                if(azureCredentals == null || azureCredentals.getPassword() == null){
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    return false;
                }
            }

            if(vendorType == VSVendor.AZURE_V2 || vendorType == VSVendor.AZURE_STACK){
                if (!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())) {
                    clientTft.requestFocus();
                    return false;
                }
                UserPassword azureCredentals = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getCredentials();
                String subId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAzureResourceManager().getSubscriptionId();
                // AZURE_V2 with a subscription id and MSI selected is accepted at once, and every
                // check below is skipped; MSI has already cleared the tenant and the application
                // id.
                if (vendorType == VSVendor.AZURE_V2 && !subId.isEmpty()) {
                    AzureResourceManagerInstancePanel panel = null;
                    if (armPanel != null && armPanel instanceof AzureResourceManagerInstancePanel) {
                        panel = armPanel;
                        if (panel.isMSISelected()) {
                            return true;
                        }
                    }
                }

                // Without MSI, the subscription id, the application id and the password are all
                // required.
                if (subId == null || subId.length() <= 0 || azureCredentals == null || azureCredentals.getUserName().length() <= 0 || azureCredentals.getPassword() == null) {
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    return false;
                }
            }

            // GOOGLE_CLOUD needs the account id, the key path and the key password, and the
            // HintText placeholders count as empty. On success an information message shows the
            // key path, each time validation runs.
            if(vendorType == VSVendor.GOOGLE_CLOUD){
                if(!ClientsUtil.getInstance(VSClientCreationDialog.this.getContext()).isValidClientName(req.getEntity().getClientName().trim())){
                    clientTft.requestFocus();
                    return false;
                }
                UserPassword googleCloudCredentials = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getCredentials();
                String googleCloudAccountId = req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getGoogleCloud().getServiceAccountId();

                //password field should be used to store private key pw
                //userName field should be used to store private key(.p12) file path
                if(googleCloudAccountId == null || googleCloudAccountId.length() <= 0 || googleCloudAccountId.equals(ClientStringBank.google_cloud_account_id_hint_text.getI18n())
                        || googleCloudCredentials == null || googleCloudCredentials.getUserName().length() <= 0 || googleCloudCredentials.getUserName().equals(ClientStringBank.google_cloud_p12_key_filename_hint_text.getI18n())
                        || googleCloudCredentials.getPassword() == null || googleCloudCredentials.getPassword() != null && googleCloudCredentials.getPassword().length <= 0) {
                    Utilities.showErrorMessage(MessageFormat.format(IdasStringBank.PleaseEnterVSAClientCredentials.getI18n(), vsName));
                    return false;
                }
                Utilities.showInfoMessage(MessageFormat.format(IdasStringBank.Google_Cloud_p12_filepath_info.getI18n(), googleCloudCredentials.getUserName()));
            }

            // An enabled AMAZON admin account needs a non-zero admin instance id.
            if(vendorType == VSVendor.AMAZON && req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getEnableAdminAccount() &&
                    req.getClientInfo().getVirtualServerClientProperties().getVirtualServerInstanceInfo().getAmazonInstanceInfo().getAdminInstanceId() == 0) {
                Utilities.showErrorMessage(IdasStringBank.Amazon_Admin_client.getI18n());
                return false;
            }
            return true;
        }

        public XenServerInstancePanel getXenServerInstancePanel(){
            return xenServerInstancePane;
        }

        public PriorityAdvancedEntityPanel getPriorityPanel(){
            return priorityPanel;
        }

        public PriorityAdvancedEntityPanel getPriorityCredsPanel(){
            return priorityCredsPanel;
        }
    }


    /**
     * Adapter between the saved-credential combo and this dialog. The selection lives in the
     * dialog's userCredential field, isImpersonateUser always returns false, and the impersonation
     * setters ignore their input.
     */
    private class UserCredentialInfo extends UserCredentialsManagerServiceProvider.AbstractUserCredentialInfo {

        CredentialType credType = null;

        public boolean isImpersonateUser() {
            return false;
        }

        public void setImpersonateUser(boolean impersonateUser) {

        }

        public Object getUserCredential() {
            return VSClientCreationDialog.this.userCredential;
        }

        public void setUserCredential(Object userCredential) {
            VSClientCreationDialog.this.userCredential = userCredential;
        }

        public PrePostImpersonationType getPrePostImpersonationType() {
            return null;
        }

        public CredentialType getDefaultCredentialType() {
            return CredentialType.WINDOWSACCOUNT;
        }

        public void setPrePostImpersonationType(PrePostImpersonationType prePostImpersonationType) {
        }

        /**
         * Returns the type that was set explicitly. If none is set, MICROSOFT gets WINDOWSACCOUNT,
         * VMW stays null and every other vendor gets VMWAREACCOUNT, which is cached after the
         * first call.
         */
        public CredentialType getCredentialType() {
            if (credType == null && VSClientCreationDialog.this.vendor != VSVendor.VMW) {
                if (VSClientCreationDialog.this.vendor == VSVendor.MICROSOFT) {
                    credType = CredentialType.WINDOWSACCOUNT;
                }
                else {
                    credType = CredentialType.VMWAREACCOUNT;
                }
            }
            return credType;
        }

        public void setCredentialType(CredentialType credentialType) {
            this.credType = credentialType;
        }

		private CredentialType[] addNewSupportedType;
 
        // credential types that can be listed and added for VMware
		public CredentialType[] getAddNewSupportedType() {
			// Built once for VMW with WINDOWSACCOUNT and LINUXACCOUNT. Other vendors get null, and
			// DataPopulator calls this only for VMW.
			if(VSClientCreationDialog.this.vendor==VSVendor.VMW && addNewSupportedType==null) {
			addNewSupportedType = new CredentialType[2];
			addNewSupportedType[0] = CredentialType.WINDOWSACCOUNT;
			addNewSupportedType[1] = CredentialType.LINUXACCOUNT;
			}
			return addNewSupportedType;
		}

		/**
		 * True only for VMW, which makes DataPopulator create CredentialsComboData items that
		 * carry the record type.
		 */
		public boolean isRendererRequiered() {
			if(VSClientCreationDialog.this.vendor==VSVendor.VMW) return true;
			return false;
		}

    }

    /**
     * Form for AZURE classic credentials, bound to the Azure block. The user name holds the
     * subscription id, and the password bytes are edited as text through ByteArrayConverter as the
     * thumbprint. The outer clientTft is added here, so it must exist first.
     */
    class AzureInstancePanel extends BindingPanel implements UserPassword.Fields, CommCellAware {

        private static final long serialVersionUID = 1L;
        /**
         * The CommCellAware context comes from the ASSIGNED constant rather than from the dialog.
         */
        private IContext context = ASSIGNED;

        public AzureInstancePanel(VirtualServerInstance instanceInfo) {
            super((instanceInfo).getAzure().getCredentials()); //password object

            JTextField subValue=UIFactory.createTextField(model.getModel("userName"));
            ValueModel vModel = model.getModel("password");
            JTextField thumbPrintValue = UIFactory.createTextField(new ValueModelUtil.ByteArrayConverter(vModel));

            add(new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(clientTft, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(new JLabel(ClientStringBank.SubscriptionId.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(subValue, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(new JLabel(ClientStringBank.Thumbprint.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(thumbPrintValue, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
        }
        @Override
        public IContext getContext() {
            return context;
        }
    }

    /**
     * Form for AZURE_V2, bound to the resource-manager block. It writes its vendor type into the
     * request when built and whenever the deployment model changes, and its MSI checkbox can
     * switch off the tenant and application fields.
     */
    class AzureResourceManagerInstancePanel extends BindingPanel implements UserPassword.Fields, AzureResourceManager.Fields,CommCellAware, ItemListener {

        private static final long serialVersionUID = 1L;
        private IContext context = ASSIGNED;
        private JComboBox deploymentModel = new JComboBox();
        private VirtualServerInstance commonBindingObject;
        /**
         * Defaults to AZURE_V2 when the single-argument constructor is used; the deployment combo
         * can change it to AZURE.
         */
        private VSVendor vendorType = VSVendor.AZURE_V2;
        private JTextField tenantIdTf = null;
        private JLabel tenantIdLbl = null;
        private JTextField appIdTf = null;
        private JLabel appIdLbl = null;
        private JTextField appPwdTf = null;
        private JLabel appPwdLbl = null;
        private JCheckBox chkAzureMsiEnabled = new JCheckBox (ClientStringBank.Enable_Azure_Managed_Identities_For_Azure_Resources.getI18n());

        public AzureResourceManagerInstancePanel(VirtualServerInstance instanceInfo) {
            super((instanceInfo).getAzureResourceManager());
            this.commonBindingObject = instanceInfo;
            iniUI();
        }

        public AzureResourceManagerInstancePanel(VirtualServerInstance instanceInfo, VSVendor vendorType) {
            super((instanceInfo).getAzureResourceManager());
            this.commonBindingObject = instanceInfo;
            this.vendorType = vendorType;
            iniUI();
        }

        private void iniUI() {
            setLayout(new GridBagLayout());
            boolean allowClassicClientCreation = Utilities.isAzureClassicClientCreationEnabled();
            // The deployment combo is shown, and added to the layout, only when classic client
            // creation is enabled.
            deploymentModel.setVisible(allowClassicClientCreation);
            if (vendorType != VSVendor.AZURE_STACK) {
                // AZURE_STACK gets no deployment choices and no listener.
                deploymentModel.setModel(new DefaultComboBoxModel<String>(new String[]{ClientStringBank.Azure_Resource_Manager.getI18n(), ClientStringBank.Azure_Classic.getI18n()}));
                deploymentModel.setSelectedIndex(0);
                deploymentModel.addItemListener(this);
            }

            PresentationModel credModel = new PresentationModel(commonBindingObject.getAzureResourceManager().getCredentials());
            appIdTf = UIFactory.createTextField(credModel.getModel("userName"));
            appIdTf.setPreferredSize(new Dimension(250, 20));
            appIdLbl = new JLabel(ClientStringBank.Application_Id.getI18n() + ":");

            appPwdTf = UIFactory.createCVPasswordField(credModel.getModel("password"));
            appPwdTf.setPreferredSize(new Dimension(250, 20));
            appPwdLbl = new JLabel(ClientStringBank.Application_Password.getI18n() + ":");

            JTextField subIdTf = UIFactory.createTextField(model.getModel("subscriptionId"));
            tenantIdTf = UIFactory.createTextField(model.getModel("tenantId"));
            tenantIdLbl = new JLabel(ClientStringBank.Tenant_Id.getI18n() + ":");
            if (vendorType != VSVendor.AZURE_STACK && allowClassicClientCreation) {
                add(new JSLabel(ClientStringBank.Azure_Deployment_Model.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
                add(deploymentModel, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            }
            add(new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(clientTft, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            if(triggerMenuAction == null ) {
                // The MSI checkbox is added only for an ordinary client, not for the SQL menu
                // actions.
                add(chkAzureMsiEnabled, LayoutUtils.getRightConstraints(17, true, -5, 1, 0) );
            }

            add(new JLabel(ClientStringBank.SubscriptionId.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(subIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(tenantIdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(tenantIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(appIdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(appIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(appPwdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(appPwdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            // Writes the type into the request, so a dialog opened for AZURE carries AZURE_V2
            // until Classic is chosen.
            commonBindingObject.setVsInstanceType(vendorType);
            if (vendorType == VSVendor.AZURE_V2) {
                chkAzureMsiEnabled.setSelected(false);
                // MSI starts off, which leaves the tenant and application fields enabled.
                disableAzureADControls(chkAzureMsiEnabled.isSelected());
            }
            // Registered after the initial state is set, so that setting it does not call back
            // here.
            chkAzureMsiEnabled.addItemListener(this);
        }

        @Override
        public IContext getContext() {
            return context;
        }

        public boolean isMSISelected(){
            return chkAzureMsiEnabled != null ? chkAzureMsiEnabled.isSelected() : false;
        }

        /**
         * true disables the tenant and application rows and clears their text, along with the
         * tenant id and user name already in the model. false only enables them again.
         */
        private void disableAzureADControls(boolean state) {
            tenantIdLbl.setEnabled(!state);
            tenantIdTf.setEnabled(!state);
            appIdLbl.setEnabled(!state);
            appIdTf.setEnabled(!state);
            appPwdLbl.setEnabled(!state);
            appPwdTf.setEnabled(!state);
            if (state) {
                tenantIdTf.setText("");
                appIdTf.setText("");
                appPwdTf.setText("");
                // clear the Azure AD values already stored in the model
                commonBindingObject.getAzureResourceManager().setTenantId("");
                commonBindingObject.getAzureResourceManager().getCredentials().setUserName("");
            }
        }

        @Override
        public void itemStateChanged(ItemEvent e) {

            // The checkbox and the deployment combo share this handler; the checkbox is handled
            // first and returns.
            if (e.getSource() == chkAzureMsiEnabled) {
                disableAzureADControls(chkAzureMsiEnabled.isSelected());
                return;
            }

            // A combo change fires a deselect for the old item and a select for the new one; only
            // the select is acted on.
            if (ItemEvent.SELECTED == e.getStateChange()) {
                if (vendorType != VSVendor.AZURE_STACK) {
                    if (deploymentModel.getSelectedItem() instanceof String) {
                        String dModel = deploymentModel.getSelectedItem().toString();
                        if (dModel.equals(ClientStringBank.Azure_Classic.getI18n())) {
                            vendorType = VSVendor.AZURE;
                        } else {
                            vendorType = VSVendor.AZURE_V2;
                        }
                        commonBindingObject.setVsInstanceType(vendorType);
                    }
                }
                // Classic relabels the password as a thumbprint and hides MSI, the tenant and the
                // application id. ARM shows them again and, for an ordinary client, selects MSI;
                // through the checkbox listener that disables the AD fields again.
                if (vendorType == VSVendor.AZURE) {
                    appPwdLbl.setText(ClientStringBank.Thumbprint.getI18n());
                    chkAzureMsiEnabled.setSelected(false);
                    chkAzureMsiEnabled.setVisible(false);
                    appIdLbl.setVisible(false);
                    appIdTf.setVisible(false);
                    tenantIdLbl.setVisible(false);
                    tenantIdTf.setVisible(false);
                } else {
                    appPwdLbl.setText(ClientStringBank.Application_Password.getI18n());
                    appIdLbl.setVisible(true);
                    appIdTf.setVisible(true);
                    tenantIdLbl.setVisible(true);
                    tenantIdTf.setVisible(true);
                    if(triggerMenuAction == null ) {
                        chkAzureMsiEnabled.setSelected(true);
                        chkAzureMsiEnabled.setVisible(true);
                    }
                }
                // The password text is cleared on every switch.
                appPwdTf.setText("");
                repaint();
                // pack is not a JPanel method, so the call resolves to the enclosing dialog and
                // resizes the window to the rows now visible.
                pack();
            }
        }

        /**
         * True only when the menu action is the Azure_SQL string, compared case-insensitively.
         */
        private boolean isAzureSqlClient(){
            if(triggerMenuAction != null && !triggerMenuAction.isEmpty()) {
                return triggerMenuAction.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n());
            }
            return false;
        }
    }
    /**
     * Form for AZURE_STACK, bound to the resource-manager block. It holds the resource-manager URL
     * as server name, the subscription, the tenant, the application id and the password, plus a
     * choice of authentication type.
     */
    class AzureStackInstancePanel extends BindingPanel implements UserPassword.Fields, AzureResourceManager.Fields, CommCellAware, ItemListener {

        private static final long serialVersionUID = 1L;
        private IContext context = ASSIGNED;
        private JComboBox authTypeCombo = new JComboBox();
        private VirtualServerInstance commonBindingObject;
        private VSVendor vendorType = VSVendor.AZURE_STACK;
        private JTextField tenantIdTf = null;
        private JLabel tenantIdLbl = null;
        private JTextField appIdTf = null;
        private JLabel appIdLbl = null;
        private JTextField appPwdTf = null;
        private JLabel appPwdLbl = null;
        private JTextField resourceManageUriTf = null;
        private JLabel resourceManageUriLbl = null;
        /**
         * Set from the combo; ADFS hides the tenant.
         */
        private boolean isADFSBasedAuth = false;

        public AzureStackInstancePanel(VirtualServerInstance instanceInfo) {
            super((instanceInfo).getAzureResourceManager());
            this.commonBindingObject = instanceInfo;
            iniUI();
        }

        public AzureStackInstancePanel(VirtualServerInstance instanceInfo, VSVendor vendorType) {
            super((instanceInfo).getAzureResourceManager());
            this.commonBindingObject = instanceInfo;
            this.vendorType = vendorType;
            iniUI();
        }

        private void iniUI() {
            setLayout(new GridBagLayout());
            authTypeCombo.setModel(new DefaultComboBoxModel<String>(new String[]{ClientStringBank.Azure_Active_Directory.getI18n(), ClientStringBank.Active_Drirectory_Federation_Services.getI18n()}));
            authTypeCombo.setSelectedIndex(0);
            authTypeCombo.addItemListener(this);
            PresentationModel credModel = new PresentationModel(commonBindingObject.getAzureResourceManager().getCredentials());
            appIdTf = UIFactory.createTextField(credModel.getModel("userName"));
            appIdTf.setPreferredSize(new Dimension(250, 20));
            appIdLbl = new JLabel(ClientStringBank.Application_Id.getI18n() + ":");

            appPwdTf = UIFactory.createCVPasswordField(credModel.getModel("password"));
            appPwdTf.setPreferredSize(new Dimension(250, 20));
            appPwdLbl = new JLabel(ClientStringBank.Application_Password.getI18n() + ":");

            JTextField subIdTf = UIFactory.createTextField(model.getModel("subscriptionId"));
            tenantIdTf = UIFactory.createTextField(model.getModel("tenantId"));
            tenantIdLbl = new JLabel(ClientStringBank.Tenant_Id.getI18n() + ":");
            // The URL is bound to serverName, which updateModelFromView lower-cases and the
            // credential test uses as the host part of the client name.
            resourceManageUriTf = UIFactory.createTextField(model.getModel("serverName"));
            resourceManageUriLbl = new JLabel(ClientStringBank.Azure_Resource_Manager_URL.getI18n() + ":");


            add(new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(clientTft, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(new JSLabel(ClientStringBank.Authentication_Type.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(authTypeCombo, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(resourceManageUriLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(resourceManageUriTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(new JLabel(ClientStringBank.SubscriptionId.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(subIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(tenantIdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(tenantIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(appIdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(appIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(appPwdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(appPwdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            // Stamps AZURE_STACK, or the type given, onto the request.
            commonBindingObject.setVsInstanceType(vendorType);
        }

        @Override
        public IContext getContext() {
            return context;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Only the select half of a combo change is handled.
            if (ItemEvent.DESELECTED == e.getStateChange()) {
                return;
            }

            if (authTypeCombo.getSelectedItem() instanceof String) {
                String authType = authTypeCombo.getSelectedItem().toString();
                isADFSBasedAuth = authType.equals(ClientStringBank.Active_Drirectory_Federation_Services.getI18n());
            }

            // ADFS relabels the password as a thumbprint, hides the tenant and empties its field.
            // Azure AD shows the tenant again.
            if (isADFSBasedAuth) {
                appPwdLbl.setText(ClientStringBank.Thumbprint.getI18n());
                tenantIdLbl.setVisible(false);
                tenantIdTf.setVisible(false);
                tenantIdTf.setText("");
            } else {
                appPwdLbl.setText(ClientStringBank.Application_Password.getI18n());
                tenantIdLbl.setVisible(true);
                tenantIdTf.setVisible(true);
            }
            appPwdTf.setText("");
            repaint();
            pack();
        }
    }

    /**
     * Form for GOOGLE_CLOUD. The service account id binds to the Google Cloud block, the .p12 key
     * path to its credentials' user name, and the key password to their password; both text fields
     * show hints while empty.
     */
    class GoogleCloudInstancePanel extends BindingPanel implements UserPassword.Fields, GoogleCloud.Fields, CommCellAware, ItemListener {

        private static final long serialVersionUID = 1L;
        private IContext context = ASSIGNED;
        private VirtualServerInstance commonBindingObject;
        private VSVendor vendorType = VSVendor.GOOGLE_CLOUD;
        private JTextField accountIdTf = null;
        private JLabel accountIdLbl = null;
        private JTextField privateKeyFilePathTf = null;
        private JLabel privateKeyFilePathLbl = null;
        private JTextField privateKeyPwdTf = null;
        private JLabel privateKeyPwdLbl = null;

        public GoogleCloudInstancePanel(VirtualServerInstance commonBindingObject) {
            super(commonBindingObject.getGoogleCloud());
            this.commonBindingObject = commonBindingObject;
            iniUI();
        }

        private void iniUI() {
            setLayout(new GridBagLayout());
            PresentationModel credModel = new PresentationModel(commonBindingObject.getGoogleCloud().getCredentials());
            privateKeyFilePathTf = UIFactory.createTextField(credModel.getModel("userName"));
            privateKeyFilePathTf.setPreferredSize(new Dimension(250, 20));
            privateKeyFilePathLbl = new JLabel(ClientStringBank.p12_file_path.getI18n() + ":");

            accountIdTf = UIFactory.createTextField(model.getModel("serviceAccountId"));
            accountIdLbl = new JLabel(ClientStringBank.Google_Account_Id.getI18n() + ":");

            privateKeyPwdTf = UIFactory.createCVPasswordField(credModel.getModel("password"));
            privateKeyPwdTf.setPreferredSize(new Dimension(250, 20));
            privateKeyPwdLbl = new JLabel(ClientStringBank.private_key_password.getI18n() + ":");

            // The HintText objects register themselves as listeners on the fields, so no reference
            // needs to be kept.
            new HintText(privateKeyFilePathTf, ClientStringBank.google_cloud_p12_key_filename_hint_text.getI18n());
            new HintText(accountIdTf, ClientStringBank.google_cloud_account_id_hint_text.getI18n());

            add(new JSLabel(DialogStringBank.CN2ClientName.getI18n() + ":"), LayoutUtils.getLeftConstraints(15, 1, false));
            add(clientTft, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(accountIdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(accountIdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(privateKeyFilePathLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(privateKeyFilePathTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));

            add(privateKeyPwdLbl, LayoutUtils.getLeftConstraints(15, 1, false));
            add(privateKeyPwdTf, LayoutUtils.getRightConstraints(17, true, 20, 1, 0));
            commonBindingObject.setVsInstanceType(vendorType);
        }

        @Override
        public IContext getContext() {
            return context;
        }

        /**
         * Empty handler; this panel adds itself to no item source.
         */
        @Override
        public void itemStateChanged(ItemEvent e) {
        }
    }

    // shows a grey hint text in an empty field while it has no focus
    class HintText implements FocusListener, DocumentListener, PropertyChangeListener {
        private final JTextField textfield;
        /**
         * True while the document is empty. It stays true while the hint is shown, because the
         * listeners are removed during that write.
         */
        private boolean isEmpty;
        private Color hintColor;
        /**
         * The normal text colour, restored when focus returns.
         */
        private Color foregroundColor;
        private final String hintText;

        /**
         * Registers itself for focus, document and foreground changes, and shows the hint at once
         * if the field is empty and unfocused.
         */
        protected HintText(JTextField textfield, String hintText) {
            this.textfield = textfield;
            this.hintText = hintText;
            hintColor = Color.LIGHT_GRAY;
            textfield.addFocusListener(this);
            registerListeners();
            updateState();
            // focusLost ignores its event, so null is passed.
            if (!this.textfield.hasFocus()) {
                focusLost(null);
            }
        }

        public void delete() {
            unregisterListeners();
            textfield.removeFocusListener(this);
        }

        private void registerListeners() {
            textfield.getDocument().addDocumentListener(this);
            textfield.addPropertyChangeListener("foreground", this);
        }

        private void unregisterListeners() {
            textfield.getDocument().removeDocumentListener(this);
            textfield.removePropertyChangeListener("foreground", this);
        }

        public Color getHintColor() {
            return hintColor;
        }

        public void setHintColor(Color hintColor) {
            this.hintColor = hintColor;
        }

        /**
         * Runs on every document and foreground change. Writing the hint or the empty string
         * happens with these listeners removed, so those writes update neither isEmpty nor
         * foregroundColor.
         */
        private void updateState() {
            isEmpty = textfield.getText().length() == 0;
            foregroundColor = textfield.getForeground();
        }

        @Override
        public void focusGained(FocusEvent e) {
            // Removes the hint and restores the normal colour only if the field was empty. The
            // listeners are registered again in finally, even if setText throws.
            if (isEmpty) {
                unregisterListeners();
                try {
                    textfield.setText("");
                    textfield.setForeground(foregroundColor);
                } finally {
                    registerListeners();
                }
            }
        }

        @Override
        public void focusLost(FocusEvent e) {
            // Writes the hint as real grey text, so anything reading the field's text sees the
            // hint string; isInputValid treats these hint strings as empty.
            if (isEmpty) {
                unregisterListeners();
                try {
                    textfield.setText(hintText);
                    textfield.setForeground(hintColor);
                } finally {
                    registerListeners();
                }
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateState();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            updateState();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            updateState();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            updateState();
        }
    }

    /**
     * Form for the ALIBABA_CLOUD keys, bound to the Alibaba block: the access key as plain text
     * and the secret key as a password field, both labelled through getLabel.
     */
    class AlibabaCloudnstancePanel extends BindingPanel implements AlibabaCloudInstanceInfo.Fields, CommCellAware {

        private static final long serialVersionUID = 1L;
        private IContext context = ASSIGNED;

        public AlibabaCloudnstancePanel(VirtualServerInstance alibabaCloudInstanceInfo) {
            super(alibabaCloudInstanceInfo.getAliBabaCloud());
            setLayout(new GridBagLayout());

            JTextField accessKeyTf = UIFactory.createTextField(model.getModel("accessKey"));
            JPasswordField secretKeyTf = UIFactory.createCVPasswordField(model.getModel("secretkey"));

            add(new JLabel(getLabel("accessKey") + ":"), LayoutUtils.getLeftConstraints(10, 1, false));
            add(accessKeyTf, LayoutUtils.getRightConstraints(17, true, 17, 1, 10));

            add(new JLabel(getLabel("secretkey") + ":"), LayoutUtils.getLeftConstraints(10, 1, false));
            add(secretKeyTf, LayoutUtils.getRightConstraints(17, true, 17, 1, 10));
        }

        @Override
        public IContext getContext() {
            return context;
        }

    }

}
