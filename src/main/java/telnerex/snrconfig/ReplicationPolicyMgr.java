package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.snrconfig.net.AddReplicationPolicyCommand;
import telnerex.snrconfig.net.DeleteReplicationPolicyCommand;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

/**

* The singleton instance of this class manages a list of the
* defined replication policies on the CommServe.
*
*/

@Singleton
public final class ReplicationPolicyMgr extends CommNetTreeNode {

    /**
     * Returns the singleton instance of the class for the given context.
     * @return The singleton instance of this class.
     */

	
	public static final ReplicationPolicyMgr getInstance(IContext context) {
		// One instance per context, created and held by the CommCell factory; the constructor is
		// private for that reason.
		return CommCellFactory.instance(context).createInstance(ReplicationPolicyMgr.class);
	}
    /**
     * Returns a representative icon for this class.
     * @return an icon.
     */

	public final ImageIcon getIcon() {
        // Double-checked lazy load of the shared icon; the lock is on the class because the icon
        // field is static.
        if (_icon == null) {
            synchronized (ReplicationPolicyMgr.class) {
                if (_icon == null) {
                    _icon = ImageManager.getInstance().getIcon("qrPoliciesSmallIcon");
                }
            }
        }

        return (_icon);
    }

    /**
     * Constructs the ReplicationPolicyMgr instance.
     */

	private ReplicationPolicyMgr(IContext context) {
        // The static title is passed to the tree node before any instance state is set.
        super(context, _title, false);
        
        this.context = context;
        setVirgin(true);
        setTreeIcon(getIcon());
        columnNames.add(StringBank.NAME.getI18n());
        columnNames.add(SnrconfigStringBank.Snap_Engine.getI18n());
        columnNames.add(OSSVMigrationUtil.getVolumeCreationEnabledString(this));
        // _policies aliases the node's child list, so adding or removing children changes the
        // policy list directly.
        _policies = childVector;

        // Static menu strings are reassigned by every instance, so the last constructed context's
        // wording wins for all.
        MENU_NEW_POLICY = OSSVMigrationUtil.getNewPolicyString(this);
        _popupMenuStrings = new String[] {MENU_NEW_POLICY};
        if(OSSVMigrationUtil.isOSSVNode(this)){
        	super.setUserObject(OSSVStringBank.OSSV_Policy.getI18n());
        }
    }

    /**
     * Returns the menu strings for the popup menu associated with this node.
     * @return An array of strings.
     */

	public String[] getPopupStrings() {
        return (_popupMenuStrings);
    }

    /**
     * Loads the replication policy information from the CommServe.
     */

	public void loadFromServer() {
        // Busy cursor, lock release, explorer notification and progress reset run after the
        // reload; refreshReplicationPolicies always returns true here.
        BaseFrame.instance().setBusyCursor();

        refreshReplicationPolicies();

        releaseLock();
        notifyAllExplorers(-1);

        BaseFrame.instance().resetCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance().setProgress(0);
    }

    /**
     * Performs an action associated with a menu item on the
     * popup menu associated with this node.
     * @param menuString The string describing the menu item.
     */

	public final void menuAction(String menuString) {
        // Any menu string opens the new-policy dialog; this node has only that one action.
        ReplicationPolicy policy = new ReplicationPolicy();

        RepPolicyDlg repPolicyDlg = new RepPolicyDlg(BaseFrame.instance(),
                true,
                policy,
                true, getContext());
        repPolicyDlg.setVisible(true);

    }

    /**
     * Returns the string associated with the default command
     * on the popup menu associated with this node.
     * @return The default menu command.
     */

	public final String getDefaultString() {
        return (MENU_NEW_POLICY);
    }

    /**
     * Reloads the child nodes of this node.
     */

	public void refresh(Object scope) {

        reloadChildren();
    }

    /**
     * Returns the string associated with this node.
     * @return The string associated with this node.
     */

	public String toString() {
        return (_title);
    }

    /**
     * Refreshes the list of defined replication policies.
     * @return A boolean indicating whether the operation was successful.
     */

	public final synchronized boolean refreshReplicationPolicies() {
        // Reinitializes the shared cache, then rebuilds the children from it so the tree matches
        // the cache exactly.
        ArrayList newPolicies = new ArrayList(_policies.size());
        QrPoliciesCache cache = QrPoliciesCache.getInstance(getContext());
        cache.reInit();
        
        newPolicies.addAll(cache.getReplicationPolicies());
        
        // Existing children are dropped before re-adding, so removed policies disappear; they are
        // then sorted by id through compareTo.
        removeAll();
        Iterator iter = newPolicies.iterator();
        CommNetTreeNode currentNode = null;
        while (iter.hasNext()) {
            currentNode = (CommNetTreeNode) iter.next();
            addLogicalChild(currentNode);
        }
        sortChildren();
        return (true);
    }

    /**
     * Adds a replication policy to the list of defined replication policies.
     * @param policy The replication policy to be added.
     * @param errors Receives the errors of the operation.
     * @return A boolean indicating whether the operation was successful.
     */

	public final synchronized boolean addReplicationPolicy(ReplicationPolicy policy, List errors) {
        boolean success = false;
        // The list is reloaded only when the server call succeeds; on failure errors holds the
        // reasons and the tree is unchanged.
        if (AddReplicationPolicyCommand.addReplicationPolicy(policy, errors)) {
            refresh(null);
            success = true;
        }
        return (success);
    }

    /**
     * Removes a replication policy from the list of defined replication
     * policies.
     * @param policy The replication policy to be removed.
     * @param errors Receives the errors of the operation.
     * @return A boolean indicating whether the operation was successful.
     */

	public final synchronized boolean removeReplicationPolicy(ReplicationPolicy policy, List errors) {

        boolean success = false;
        if (DeleteReplicationPolicyCommand.deleteReplicationPolicy(policy, errors)) {
            refresh(null);
            success = true;
        }
        return (success);
    }

    /**
     * Finds a replication policy matching the ID provided. First it
     * tries to simply match this against the IDs of replication policies
     * already in memory, and if this fails, it refreshes the list and then
     * tries a second time.
     * @param policyID The ID being searched for.
     * @return The matching replication policy, <b>null</b> if not found.
     */

    public final synchronized ReplicationPolicy getReplicationPolicy(int policyID) {
        // Cheap in-memory lookup first; only a miss triggers a full server reload and a second
        // search.
        ReplicationPolicy policy = getReplicationPolicy(policyID, false);
        if (policy == null) {
            policy = getReplicationPolicy(policyID, true);
        }
        return (policy);
    }

    /**
     * Finds a replication policy matching the ID provided. Based on the
     * parameter provided, the search may or may not force a refresh first
     * before attempting to match the ID.
     * @param policyID The ID being searched for.
     * @param reliable A boolean indicating whether a refresh should be done
     * first.
     * @return The matching replication policy, <b>null</b> if not found.
     */

    public final synchronized ReplicationPolicy getReplicationPolicy(int policyID, boolean reliable) {
        // A reliable lookup reloads from the server, which shows the busy cursor and resets status
        // and progress.
        if (reliable) {
            loadFromServer();
        }
        Iterator iter = _policies.iterator();
        while (iter.hasNext()) {
            ReplicationPolicy policy = (ReplicationPolicy) iter.next();
            if (policy.getReplicationPolicyID() == policyID) {
                return (policy);
            }
        }
        return (null);
    }

    public final synchronized ReplicationPolicy getReplicationPolicy(String policyName, boolean reliable) {
        if (reliable) {
            loadFromServer();
        }
        Iterator iter = _policies.iterator();
        while (iter.hasNext()) {
            ReplicationPolicy policy = (ReplicationPolicy) iter.next();
            // Name match is exact and case sensitive; the first matching policy in child order is
            // returned.
            if (policy.getReplicationPolicyName().equals(policyName)) {
                return (policy);
            }
        }
        return (null);
    }
    
    public IContext getContext() {
    	return context;
    }
    
    public void newPolicyAction() {
    	menuAction(MENU_NEW_POLICY);
    }

    /**
     * a list containing all of the defined replication policies
     */

    private List _policies = null;
    private IContext context;

    /**
     * text of the new policy menu item
     */

	private static String MENU_NEW_POLICY;

    /**
     * title for this node
     */

    private static final String _title = OSSVMigrationUtil.getQRPoliciesTitle();

    /**
     * an icon for this node
     */

    private static ImageIcon _icon = null;

    /**
     * menu items for this node
     */
    private static String _popupMenuStrings[];
}
