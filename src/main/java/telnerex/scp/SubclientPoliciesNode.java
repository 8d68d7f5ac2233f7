package telnerex.scp;

import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.scp.CreateFailedException;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeRootNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Subclient policies root node.
 */
@Singleton
public class SubclientPoliciesNode extends CommNetTreeRootNode {

    private static final String MI_NEW = ScpStringBank.New_Subclient_Policy.getI18n();
    private static final String CREATE_NEW_SHARED_LAPTOP_POLICY = ScpStringBank.CreateNewSharedLaptopPolicy.getI18n();

    private IContext context;

    /**
     * Constructor
     */
    private SubclientPoliciesNode(IContext context) {
        // Column headers are set in this order and the popup menu holds only the new-policy entry.
        super(context, ScpStringBank.Subclient_Policies.getI18n());
        this.context = context;
        columnNames.add(StringBank.NAME.getI18n());
        columnNames.add(StringBank.IDATAAGENT.getI18n());
        setPopupStrings(new String[]{MI_NEW});
        setTreeIcon(ImageManager.getInstance().getIcon("subClientPolicyIcon"));
    }

    /**
     * The node is private-constructed and obtained per context through the CommCell factory, so
     * each context shares one instance.
     */
    public static SubclientPoliciesNode getInstance(IContext context) {
        return CommCellFactory.instance(context).createInstance(SubclientPoliciesNode.class);
    }

    /**
     * load the SubclientPolicy object.
     */
    @Override
    public void loadFromServer() {
        RuntimeContext.setRequestStatusMessage();
        BaseFrame.instance().setFullBusyCursor();
        // The children are cleared again after the fetch, so nodes added while the service call
        // ran are dropped before the fresh list is added; they leave on the event thread, where
        // the tables showing the policies read them.
        onEventThread(this::removeAll);
        setVirgin(true);
        //load instances from the service.
        ISubclientPolicy policy[];
        try {
            policy = DataService.getInstance(this.getContext()).getSubclientService().getSubclientPolicies();
        } catch (RuntimeException e) {
            releaseLock();
            BaseFrame.instance().resetFullBusyCursor();
            RuntimeContext.resetStatusMessage();
            RuntimeContext.instance().setProgress(0);
            throw e;
        }
        //now convert it into nodes and add it to the node.
        onEventThread(this::removeAll);
        setVirgin(true);
        for (int i = 0; i < policy.length; i++) {
            add(new SubclientPolicyNode(getContext(), policy[i]));
        }
        // The lock is released before sorting and notifying explorers, and the busy cursor and
        // status are reset here, or above when the fetch fails.
        releaseLock();
        sortChildren();
        notifyAllExplorers(-1);
        BaseFrame.instance().resetFullBusyCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance().setProgress(0);
    }

    public List<telnerex.msgs.CvEntities.SubclientPolicyEntity> getSubclientPolicies() {
        List<telnerex.msgs.CvEntities.SubclientPolicyEntity> list = new ArrayList<>();
        //load instances from the service.
        ISubclientPolicy policy[] = DataService.getInstance(this.getContext()).getSubclientService().getSubclientPolicies();
        //now convert them into entities.
        for (int i = 0; i < policy.length; i++) {
            telnerex.msgs.CvEntities.SubclientPolicyEntity subclientPolicy = new telnerex.msgs.CvEntities.SubclientPolicyEntity();
            subclientPolicy.setSubclientPolicyId(policy[i].getId());
            subclientPolicy.setSubclientPolicyName(policy[i].getName());
            list.add(subclientPolicy);
        }
        return list;
    }

    /**
     * Retrieves subclient policies based on the specified client
     * @param client client
     * @return  subclient policies
     */
    public List<telnerex.msgs.CvEntities.SubclientPolicyEntity> getSubclientPolicies(Client client) {
        ISubclientPolicy[] policies = DataService.getInstance(getContext()).getSubclientService().getSubclientPolicies();
        List<telnerex.msgs.CvEntities.SubclientPolicyEntity> list = new ArrayList<>();
        for (ISubclientPolicy policy : policies) {
            // A policy matches only when its file system family equals the client's OS family:
            // Windows, NetWare or Unix.
            int ida = policy.getFileSystemType().getRepresentativeAppType();
            int osType = client.getOsType();
            boolean match = (GUIMessage.isWindowsFileSystemIDA(ida) && GUIMessage.isWindowsOS(osType)
                    || GUIMessage.isNetwareFileSystem(ida) && GUIMessage.isNetwareOS(osType)
                    || GUIMessage.isUnixFileSystem(ida) && GUIMessage.isUnixOS(osType));
            // Edge drive clients keep only edge drive policies, and other clients drop edge drive
            // policies, so the two kinds never mix.
            if (client.isEdgeDriveClient()) {
                if (match) {
                    match = policy.isEdgeDrive();
                }
            } else {
                if (match && policy.isEdgeDrive()) {
                    match = false;
                }
            }
            if (match) {
                telnerex.msgs.CvEntities.SubclientPolicyEntity subclientPolicy = new telnerex.msgs.CvEntities.SubclientPolicyEntity();
                subclientPolicy.setSubclientPolicyId(policy.getId());
                subclientPolicy.setSubclientPolicyName(String.valueOf(policy.getName()));
                list.add(subclientPolicy);
            }
        }
        return list;
    }

    /**
     * This method is used for filtering to give only list of policies for specific OS type
     *
     * @param unix true for Unix file system policies, false for Windows ones
     * @return the policies of the requested file system type
     */
    public List<telnerex.msgs.CvEntities.SubclientPolicyEntity> getSubclientPolicies(boolean unix) {
        List<telnerex.msgs.CvEntities.SubclientPolicyEntity> list = new ArrayList<>();
        //load instances from the service.
        ISubclientPolicy policy[] = DataService.getInstance(this.getContext()).getSubclientService().getSubclientPolicies();

        // Only Windows or Unix policies can be chosen here; policies of any other file system type
        // are never returned.
        FileSystemType fileSystemType = unix ? FileSystemType.Unix : FileSystemType.Windows;

        //now convert the matching ones into entities.
        for (int i = 0; i < policy.length; i++) {

            if (policy[i].getFileSystemType() == fileSystemType) {
                telnerex.msgs.CvEntities.SubclientPolicyEntity subclientPolicy = new telnerex.msgs.CvEntities.SubclientPolicyEntity();
                subclientPolicy.setSubclientPolicyId(policy[i].getId());
                subclientPolicy.setSubclientPolicyName(policy[i].getName());
                list.add(subclientPolicy);
            }
        }
        return list;
    }

    @Override
    public void refresh(Object criteria) {
        // one reload at a time (the tree's populate on the event thread and a pool thread's refresh
        // each listed the policies, both lists kept); one asked on the event thread meanwhile runs after it
        if (!holdReloads())
            return;
        try {
            //refresh the cache.
            DataService.getInstance(this.getContext()).getSubclientService().updateSubclientPoliciesCache();
            this.loadFromServer();
        } finally {
            releaseReloads();
        }
    }

    @Override
    public void populate() {
        this.refresh(null);
    }

    @Override
    public void menuAction(String type) {
        if (type == null) {
            return;
        }
        // New... menu
        if (type.equals(MI_NEW)) {
            // The console setting picks the XML dialog by default; when it is off the older dialog
            // and worker-thread create path are used.
            boolean isXmlProtocolSubclientPolicyEnabled = (Boolean) Utilities.getConsoleSettingKeyValue("bEnableXmlProtocolSubclientPolicy", true);
            if (isXmlProtocolSubclientPolicyEnabled) {
                actionNewXML(ISubclientPolicy.SubClientType.DEFAULT); //New... SP
            } else {
                actionNew(ISubclientPolicy.SubClientType.DEFAULT); //New... SP
            }
        }
    }
    
    private void actionNewXML(ISubclientPolicy.SubClientType subclientType) {
        SubclientPolicyPropertiesDialogXML newSubclientPolicyDialog = new SubclientPolicyPropertiesDialogXML(getContext(), BaseFrame.instance(), subclientType);
        newSubclientPolicyDialog.setVisible(true);
        // A false response counts as a failure only when the dialog closed with OK; the generic
        // message is shown only if no server error was displayed already.
        if (newSubclientPolicyDialog.getResponseValue()) {
            this.refresh();
        } else if (!newSubclientPolicyDialog.getResponseValue()
                && newSubclientPolicyDialog.getActionCommand().equals(BasicJDialog.OK)) {
            if (newSubclientPolicyDialog.getUpdateState() != null) {
                if (!newSubclientPolicyDialog.getUpdateState().errorMessageFromServerDispalyed) {
                    Utilities.showErrorMessage(ScpStringBank.Failed_to_create_policy_241001225.getI18n());
                }
            }
        }
    }

    private void actionNew(ISubclientPolicy.SubClientType subclientType) {
        final SubclientPolicyPropertiesDialog newSubclientPolicyDialog = new SubclientPolicyPropertiesDialog(
                getContext(), BaseFrame.instance(), subclientType);
        newSubclientPolicyDialog.setVisible(true);
        // see if we have a subclient policy returned..
        // this is actually a proxy. the actual policy is not there yet.
        final ISubclientPolicy policy = newSubclientPolicyDialog.getSubclientPolicy();
        final ISubclientTemplate[] subclients = newSubclientPolicyDialog.getSubclients();
        // A cancelled dialog returns no policy, so nothing is created and the busy cursor is never
        // set.
        if (policy == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The create call runs on a pool thread; every outcome is passed back with
                // invokeLater so tree and dialog changes happen on the Swing thread.
                try {
                    //now create a policy instance.
                    final ISubclientPolicy newPolicy = DataService.getInstance(getContext()).getSubclientService().
                            createSubclientPolicy(policy.getName(),
                                    policy.getFileSystemType(),
                                    subclients,
                                    policy.getPolicyAssociations(),
                                    policy.getSubClientType(),
                                    policy.getSecurityAssociation(),
                                    policy.getDescription());
                    //hand the result back to the swing thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            policyCreated( newPolicy);
                        }
                    });
                } catch (CreateFailedException e) {
                    // on failure too..we need to update the swing thread..
                    Logger.instance().println(new Object[]{e});
                    // The failure path resets the busy cursor itself, since policyCreated, which
                    // normally resets it, is not reached.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            policyCreateFailed(policy, e.getMessage());
                            reloadChildren();
                            BaseFrame.instance().resetFullBusyCursor();
                        }
                    });
                }
            }
        };
        //run the task in the worker thread.
        //also put the busy cursor while the task is being done.
        BaseFrame.instance().setFullBusyCursor();
        ThreadPoolManager.runJobInSharedInstance(task);
    }

    private synchronized void policyCreated( ISubclientPolicy policy) {
        // Added unsorted and then reloaded, so the new node may appear out of order until the next
        // sort.
        addUnsorted(new SubclientPolicyNode(getContext(), policy));
        reloadChildren();
        BaseFrame.instance().resetFullBusyCursor();
    }

    private synchronized void policyCreateFailed(ISubclientPolicy policy, String errorMessage) {
        String msg = ScpStringBank.Failed_to_create_policy_241001225.getI18n();
        
        if (errorMessage != null) {
            // A non-empty server message replaces the default text; either way it is formatted
            // with the policy name as argument {0}.
            if (errorMessage.length() > 0) {
                msg = errorMessage;
            }
        }
        
        Utilities.showErrorMessage(MessageFormat.format(msg, policy.getName()));
        return;
    }

    @Override
    public CvEntity getEntity() {
        CvEntity ce = new CvEntity(getContext());
        ce.set_type_(EntityType.ALL_SUBCLIENT_POLICIES);
        return ce;
    }
}
