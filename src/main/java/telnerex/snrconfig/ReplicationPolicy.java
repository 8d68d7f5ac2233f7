/*
 * Represents one replication policy as a tree node: id, name, retention, scratch pool, copy
 * manager, snap engine and destination-snapshot settings. Identity, ordering and hashing rest on
 * _id alone. Most capability checks ask SnapEngineMgr about _snapEngineId. The scratch pool and
 * copy manager are looked up lazily from their ids and cached until the id changes. Menu actions
 * delete through ReplicationPolicyMgr, open RepPolicyDlg on a shared pool thread, or open
 * ReplicaBrowseByPolicy; saving goes through UpdateReplicationPolicyCommand.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.UpdateReplicationPolicyCommand;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReplicationPolicy extends CommNetTreeNode implements Comparable {

    public ReplicationPolicy() {
    }

    /** A policy the CommCell of the context lists. */
    public ReplicationPolicy(telnerex.cte.component.dock.IContext context) {
        super(context);
    }

    /**
     * Orders by id difference, so ids 3 and 7 give -4 and 3 sorts first. An argument that is not a
     * ReplicationPolicy fails the cast with ClassCastException.
     */
    public int compareTo(Object object) {
        if (this == object)
            return (0);
        ReplicationPolicy that = (ReplicationPolicy) object;

        return (this._id - that._id);
    }

    /**
     * Agrees with hashCode because both use only _id; two policies still at the default id of -1
     * therefore count as equal.
     */
    public boolean equals(Object object) {
        return (this == object) ||
                (((object instanceof ReplicationPolicy) &&
                        (((ReplicationPolicy) object)._id == this._id)));
    }

    public int hashCode() {
        return (_id);
    }

    public String toString() {
        return (_name);
    }

    /**
     * Final and empty, so a policy node never loads children or server data itself.
     */
    public final void populate() {
    }

    public final void loadFromServer() {
    }

    /**
     * Refreshing a policy refreshes its parent instead; a node with no parent throws
     * NullPointerException here.
     */
    public void refresh(Object scope) {
        ((CommNetTreeNode) getParent()).refresh(scope);
    }

    public final String[] getPopupStrings() {
        return (_popupMenuStrings);
    }

    public final void nodeBeingAdded(CommNetTreeNode node) {
        updateProperties();
    }

    /**
     * The three values line up with the manager's columns: name, snap engine name, then the galaxy
     * replication flag under the volume-creation column. Clearing first keeps repeated calls from
     * appending duplicate rows.
     */
    public final void updateProperties() {
        properties.clear();
        properties.add(toString());
        properties.add(SnapEngineMgr.getSnapEngineName(getContext(), getSnapEngineId()));
        properties.add(isGalaxyReplicationEnabled() ? Boolean.TRUE : Boolean.FALSE);

        notifyAllExplorers(-1);
    }

    /**
     * Delete runs on the calling thread and then shows whatever errors the removal collected.
     * Properties opens its dialog on a shared pool thread. View replicas opens directly. A null
     * menuString throws on the first equals.
     */
    public final void menuAction(String menuString) {
        if (menuString.equals(Utilities.DELETE)) {
            ArrayList errors = new ArrayList();
            deletePolicy(errors);
            Utilities.showErrorMessage(BaseFrame.instance(), errors);
        } else if (menuString.equals(Utilities.PROPERTIES)) {
            ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                public void run() {
                    new RepPolicyDlg(BaseFrame.instance(), true, ReplicationPolicy.this, false, ReplicationPolicy.this.getContext()).setVisible(true);
                }
            });
        } else if (VIEW_REPLICAS.equals(menuString)) {
            new ReplicaBrowseByPolicy(BaseFrame.instance(), getReplicationPolicyID(), getQRAppId(), getContext()).setVisible(true);
        }
    }

    /**
     * Only a 0 answer from the yes/no prompt proceeds. The manager fills errors and refreshes its
     * own child list on success.
     */
    public void deletePolicy(List errors) {
        String message = MessageFormat.format(OSSVMigrationUtil.getDeltePolicyWarning(), new Object[]{toString()});
        if (0 == Utilities.showYesNoMessage(message, StringBank.CONFIRM_DELETE.getI18n())) {
            Utilities.setBusyCursor();
            ReplicationPolicyMgr mgr = ReplicationPolicyMgr.getInstance(getContext());
            mgr.removeReplicationPolicy(this, errors);
            Utilities.resetBusyCursor();
        }
    }

    public final String getDefaultString() {
        return Utilities.PROPERTIES;
    }

    /**
     * Synchronized on this, the same lock the synchronized setters use, so the send does not
     * interleave with setRetentionSeconds or setScratchPool.
     */
    public final synchronized boolean updateReplicationPolicy(List errors) {
        return (UpdateReplicationPolicyCommand.updateReplicationPolicy(this, errors));
    }

    public int getReplicationPolicyID() {
        return (_id);
    }

    public void setReplicationPolicyID(int id) {
        _id = id;
    }

    /**
     * Builds a new IdNameItem on each call from the current id and name.
     */
    public IdNameItem getIdNameItem() {
        return (new IdNameItem(getReplicationPolicyID(), getReplicationPolicyName()));
    }

    public int getId() {
        return getReplicationPolicyID();
    }

    public String getReplicationPolicyName() {
        return (_name);
    }

    public void setReplicationPolicyName(String name) {
        _name = name;
    }

    public int getRetentionSeconds() {
        return (_retentionSeconds);
    }

    /**
     * Clearing _retString makes getRetentionPeriodString rebuild its text for the new value.
     */
    public synchronized void setRetentionSeconds(int retentionSeconds) {
        _retentionSeconds = retentionSeconds;
        _retString = "";
    }

    public boolean isGalaxyReplicationEnabled() {
        return (_enableGalaxyReplication);
    }

    public void setEnableGalaxyReplication(boolean enableGalaxyReplication) {
        _enableGalaxyReplication = enableGalaxyReplication;
    }

    public int getScratchPoolId() {
        return (_scratchPoolId);
    }

    /**
     * Returns null when _scratchPoolId is 0. If the pool is still unknown after the list refresh,
     * null is returned and the next call repeats both the lookup and the refresh.
     */
    public RVScratchPool getScratchPool() {
        if ((_scratchPool == null) && (_scratchPoolId != 0)) {
            // Lazily resolved; refresh the scratch pool list once if the pool is not known yet.
            synchronized (this) {
                if ((_scratchPool == null) && (_scratchPoolId != 0)) {
                    _scratchPool = RVScratchPoolMgr.getScratchPool(_scratchPoolId, getContext());
                    if (_scratchPool == null) {
                        RVScratchPoolMgr scratchPoolMgr = RVScratchPoolMgr.getInstance(getContext());
                        scratchPoolMgr.refreshScratchPoolList();
                        _scratchPool = RVScratchPoolMgr.getScratchPool(_scratchPoolId, getContext());
                    }
                }
            }
        }
        return (_scratchPool);
    }

    /**
     * Dropping the cached pool makes the next getScratchPool resolve the new id.
     */
    public synchronized void setScratchPool(int scratchPoolId) {
        _scratchPoolId = scratchPoolId;
        _scratchPool = null;
    }

    /**
     * A null pool throws NullPointerException, because its id is read first.
     */
    public synchronized void setScratchPool(RVScratchPool scratchPool) {
        _scratchPoolId = scratchPool.getScratchPoolID();
        _scratchPool = scratchPool;
    }

    public int getCopyManagerID() {
        return (_copyMgrID);
    }

    /**
     * Clears the cached manager so the next lookup uses the new id.
     */
    public void setCopyManagerID(int copyManagerID) {
        _copyMgrID = copyManagerID;
        _copyManager = null;
    }

    /**
     * Returns 0 when no copy manager matches _copyMgrID. While none is found, every call repeats
     * the CopyManagersMgr lookup.
     */
    public int getCopyManagerType() {
        int copyManagerType = 0;
        if (_copyManager == null) {
            _copyManager = CopyManagersMgr.getCopyManager(getContext(), _copyMgrID);
        }
        if (_copyManager != null) {
            copyManagerType = _copyManager.getCopyManagerType();
        }
        return (copyManagerType);
    }

    /**
     * True for an ONTAP snap engine or for an OSSV copy manager; either one is enough.
     */
    public boolean isSnapvaultBasedPolicy() {
        return (isOntapBasedPolicy() || usesOssvCopyManager());
    }

    public boolean isSnapMirrorBasedPolicy() {
        boolean isSnapmirrorBasedPolicy = false;
        if (isOntapBasedPolicy()) {
            // getScratchPool returns null when the id is 0 or unknown; such a policy answers false.
            RVScratchPool scratchPool = getScratchPool();
            isSnapmirrorBasedPolicy = (scratchPool != null) && scratchPool.isSnapmirrorOnly();
        }
        return (isSnapmirrorBasedPolicy);
    }

    public boolean isOntapBasedPolicy() {
        return isUsingNetworkApplianceVolumeSnapEngine();
    }

    public boolean isNetappLocalPolicy() {
        return isUsingNetappLocalSnapEngine();
    }

    /**
     * Shares the lazy _copyManager cache with getCopyManagerType and usesOssvCopyManager, so
     * whichever runs first does the lookup.
     */
    public boolean usesOntapCopyManager() {
        boolean usesOntapCopyManager = false;
        if (_copyManager == null) {
            _copyManager = CopyManagersMgr.getCopyManager(getContext(), _copyMgrID);
        }
        if (_copyManager != null) {
            usesOntapCopyManager = _copyManager.isOntapCopyManager();
        }
        return (usesOntapCopyManager);
    }

    public boolean isWindowsOntapBasedPolicy() {
        return isUsingNetworkApplianceVolumeSnapEngineForWindows();
    }

    public boolean isUnixOntapBasedPolicy() {
        return isUsingNetworkApplianceVolumeSnapEngineForSolaris();
    }

    public boolean usesOssvCopyManager() {
        boolean usesOssvCopyManager = false;
        if (_copyManager == null) {
            _copyManager = CopyManagersMgr.getCopyManager(getContext(), _copyMgrID);
        }
        if (_copyManager != null) {
            usesOssvCopyManager = _copyManager.isOssvCopyManager();
        }
        return (usesOssvCopyManager);
    }

    public int getSnapEngineId() {
        return (_snapEngineId);
    }

    public void setSnapEngineId(int id) {
        _snapEngineId = id;
    }

    /**
     * _retString serves as both cache and marker: an empty value means the text is not built yet.
     * The check is repeated inside the lock so that only one thread builds it. Zero or negative
     * retention gives the infinite label.
     */
    public String getRetentionPeriodString() {
        if (_retString.equals("")) {
            synchronized (this) {
                if (_retString.equals("")) {
                    if (_retentionSeconds > 0) {
                        int remaining = _retentionSeconds;
                        boolean strAssigned = false;

                        RepPolicyPanel.TimeInterval match = null;
                        RepPolicyPanel.TimeInterval timeIntervals[] = RepPolicyPanel.TimeInterval.getTimeIntervals();
                        // The scan starts at the array's end, so when several intervals divide
                        // evenly the later one wins. For example, 7200 seconds with a 3600
                        // multiplier, and no later interval dividing it, gives "2 " plus that
                        // interval's text.
                        for (int ndx = timeIntervals.length - 1; ndx >= 0; ndx--) {
                            RepPolicyPanel.TimeInterval current = timeIntervals[ndx];
                            if ((remaining >= current.getMultiplier()) && ((remaining % current.getMultiplier()) == 0)) {
                                _retString = Integer.toString(remaining / current.getMultiplier()) + " " + current.toString();
                                strAssigned = true;
                                break;
                            }
                        }
                        // No interval divides evenly, so the raw seconds are shown, e.g. "90 "
                        // plus the seconds label when 90 matches none.
                        if (!strAssigned) {
                            _retString = _retentionSeconds + " " + SnrconfigStringBank.seconds.getI18n();
                        }
                    } else {
                        _retString = SnrconfigStringBank.infinite.getI18n();
                    }
                }
            }
        }

        return (_retString);
    }

    public void setQRAppId(int qrAppId) {
        _qrAppId = qrAppId;
    }

    public int getQRAppId() {
        return (_qrAppId);
    }

    /**
     * These checks return false for a snap engine id of 0 without consulting SnapEngineMgr.
     */
    public boolean isWindowsExcludeDotNetCompatible() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isWindowsExcludeDotNetCompatible(getContext(), _snapEngineId);
    }

    public boolean isDotNetCompatible() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isDotNetCompatible(getContext(), _snapEngineId);
    }

    public boolean isSolarisCompatible() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isSolarisCompatible(getContext(), _snapEngineId);
    }

    public boolean isUsingNetworkApplianceVolumeSnapEngine() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isNetworkApplianceVolumeSnapEngine(getContext(), _snapEngineId);
    }

    public boolean isUsingNetappLocalSnapEngine() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isNetappLocalSnapEngine(getContext(), _snapEngineId);
    }

    public boolean isUsingNetworkApplianceVolumeSnapEngineForSolaris() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isNetworkApplianceVolumeSnapEngineForSolaris(getContext(), _snapEngineId);
    }

    public boolean isUsingNetworkApplianceVolumeSnapEngineForWindows() {
        return (_snapEngineId == 0) ? false : SnapEngineMgr.isNetworkApplianceVolumeSnapEngineForWindows(getContext(), _snapEngineId);
    }

    /**
     * Unlike the guarded checks above, these pass _snapEngineId to SnapEngineMgr even when it is
     * 0.
     */
    public boolean supportsSnapshot() {
        return SnapEngineMgr.supportsSnapshot(getContext(), _snapEngineId);
    }

    public boolean supportsQRVolumeCreation() {
        return SnapEngineMgr.supportsQRVolumeCreation(getContext(), _snapEngineId);
    }

    public boolean usesCSSSnapEngine() {
        return SnapEngineMgr.isCSSSnapEngine(getContext(), _snapEngineId);
    }

    public boolean usesEchoviewSnapEngine() {
        return SnapEngineMgr.isEchoViewSnapEngine(getContext(), _snapEngineId);
    }

    public boolean usesVssShadowCopySnapEngine() {
        return SnapEngineMgr.isVssShadowCopySnapEngine(getContext(), _snapEngineId);
    }

    /**
     * True when either of the two generic enabler engine kinds matches.
     */
    public boolean usesGenericSnapEngine() {
        return SnapEngineMgr.isGenericEnablerSnapEngine(getContext(), _snapEngineId) ||
                SnapEngineMgr.isGenericEnablerForUnixSnapEngine(getContext(), _snapEngineId);
    }

    public boolean usesUnixGenericSnapEngine() {
        return SnapEngineMgr.isGenericEnablerForUnixSnapEngine(getContext(), _snapEngineId);
    }

    public boolean usesEmcSnapViewEngine() {
        return SnapEngineMgr.isEmcSnapViewEngine(getContext(), _snapEngineId);
    }

    public boolean usesSnapEngineOfInternalType(int internalType) {
        return SnapEngineMgr.isSnapEngineOfInternalType(getContext(), _snapEngineId, internalType);
    }

    /**
     * False when there is no scratch pool or when it holds no volumes from hostId.
     */
    private boolean usesScratchPoolWithVolumesFromHost(int hostId) {
        boolean containsVolumesFromHost = false;
        RVScratchPool scratchPool = getScratchPool();
        if ((scratchPool != null) && scratchPool.containsVolumesFromHost(hostId)) {
            containsVolumesFromHost = true;
        }
        return (containsVolumesFromHost);
    }

    /**
     * The engine test runs first; with &&, the scratch pool lookup, and any list refresh it
     * triggers, happens only when the engine type matches.
     */
    public boolean usesSnapEngineAndScratchPoolHost(int internalType, int hostId) {
        return (usesSnapEngineOfInternalType(internalType) && usesScratchPoolWithVolumesFromHost(hostId));
    }

    public boolean getAllowDestinationSnapshots() {
        return _allowDestinationSnaps;
    }

    public void setAllowDestinationSnapshots(boolean allowDestSnaps) {
        _allowDestinationSnaps = allowDestSnaps;
    }

    public int getNumDestinationSnaps() {
        return _numDestinationSnaps;
    }

    public void setNumDestinationSnaps(int allowedDestSnaps) {
        _numDestinationSnaps = allowedDestSnaps;
    }

	public String getAlternateCachePartion() {
		return alternateCachePartion;
	}

	public void setAlternateCachePartion(String alternateCachePartion) {
		this.alternateCachePartion = alternateCachePartion;
	}

	public int getClientIdForAlternateCachePartition() {
		return clientIdForAlternateCachePartition;
	}

	public void setClientIdForAlternateCachePartition(int clientIdForAlternateCachePartition) {
		this.clientIdForAlternateCachePartition = clientIdForAlternateCachePartition;
	}

	public boolean isNeedToSendAlternateCachePartition() {
		return needToSendAlternateCachePartition;
	}

	public void setNeedToSendAlternateCachePartition(
			boolean needToSendAlternateCachePartition) {
		this.needToSendAlternateCachePartition = needToSendAlternateCachePartition;
	}


    /**
     * -1 until an id is assigned; equals and hashCode treat every such policy as the same one.
     */
    private int _id = -1;
    private String _name = "";
    private int _retentionSeconds = 0;
    private boolean _enableGalaxyReplication = false;

    /**
     * 0 means no scratch pool; getScratchPool then returns null without any lookup.
     */
    private int _scratchPoolId = 0;
    private RVScratchPool _scratchPool = null;

    private int _copyMgrID = 0;
    private CopyManager _copyManager = null;

    /**
     * 0 short-circuits the guarded snap engine checks to false.
     */
    private int _snapEngineId = 0;
    private String _retString = "";
    private int _qrAppId = 47;
    private boolean _allowDestinationSnaps = false;
    private int _numDestinationSnaps = 0;
    
    private boolean needToSendAlternateCachePartition = false;
    private int clientIdForAlternateCachePartition = 0;
    private String alternateCachePartion = "";

    /**
     * Computed once at class load; menuAction compares against this same string.
     */
    private static final String VIEW_REPLICAS = OSSVMigrationUtil.getBrowseVolumesString();

    /**
     * Entry order is the popup's order; menuAction dispatches on the non-empty entries through
     * equals.
     */
    private static final String _popupMenuStrings[] =
            new String[]{
                    Utilities.DELETE,
                    "",
                    VIEW_REPLICAS,
                    "",
                    Utilities.PROPERTIES,
            };

}
