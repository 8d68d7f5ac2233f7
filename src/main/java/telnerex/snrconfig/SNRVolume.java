/*
 * Models one storage volume as a leaf node in the replication and snapshot configuration tree. It
 * holds the volume's identity, geometry, per-host device names and mount points, and its
 * replication, snapshot and Echoview protection attributes. Hosts must be added first through
 * addHost, which seeds each host's mount list and path cache; device names and mount points are
 * then attached by client ID and refused for hosts not yet added. Display texts, capacity, the
 * toString text, the joined mount path and the rewritten NAS device name are computed on demand
 * and cached, and setID, setLUN and mount-point changes clear the caches they affect. Snapshot
 * parameters are read from and written to the server through the snap-params commands, while menu
 * actions open dialogs or run scratch-pool operations.
 */
package telnerex.snrconfig;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.action.ConfigureDeviceAction;
import telnerex.snrconfig.action.DeconfigureDeviceAction;
import telnerex.snrconfig.action.DeleteVolumeAction;
import telnerex.snrconfig.action.EchoviewProtectAction;
import telnerex.snrconfig.action.EchoviewResumeAction;
import telnerex.snrconfig.action.EchoviewSuspendAction;
import telnerex.snrconfig.action.EchoviewTerminateAction;
import telnerex.snrconfig.action.MountEchoviewSnapshotAction;
import telnerex.snrconfig.action.MountVolumeAction;
import telnerex.snrconfig.action.RollbackEchoviewSnapshotAction;
import telnerex.snrconfig.action.UnmountEchoviewSnapshotAction;
import telnerex.snrconfig.action.UnmountVolumeAction;
import telnerex.snrconfig.action.VolumeConfigAction;
import telnerex.snrconfig.net.DeleteVolumeSnapParamsCommand;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.snrconfig.net.GetVolumeSnapParams;
import telnerex.snrconfig.net.SetVolumeSnapParamsCommand;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Equality and ordering both use only the volume ID, so two instances loaded separately for the
 * same ID are equal and sort together whatever their hosts, mount points or device names.
 */
public class SNRVolume extends CommNetTreeNode implements PopupMenuSource, Comparable
{
    
    /**
     * Confirmation text used by interactiveReleaseRecoveryVolume; like the release menu label
     * below, it is resolved once when the class loads.
     */
    private static final String SCRATCH_VOLUME_RELEASE_CONFIRMATION = SnrconfigStringBank.snrconfig_SNRVolume_key19
            .getI18n();
    private static final String MENU_RELEASE = SnrconfigStringBank.Release.getI18n();
    
    /**
     * Returned by getPopupStrings; menuAction matches the DELETE, release and PROPERTIES entries
     * by string equality.
     */
    private static final String[] _popupMenuStrings = { Utilities.DELETE, MENU_RELEASE, "", Utilities.PROPERTIES };
    
    private final static String ICON_RES = "/images/harddrive.gif";
    /**
     * Icon shared by every volume node, loaded once from ICON_RES on the class path by
     * getImageIcon.
     */
    private static ImageIcon _image = null;
    private static Map _popupmenus = new WeakHashMap();
    
    /**
     * Built on the first getPopupMenu call and reused afterwards, so its entries reflect the
     * volume's state at that moment.
     */
    private JPopupMenu _popupMenu;
    private int _volumeID;
    // this is a list of hosts mapping to this volume.
    // there may be more than one host mapped to a volume.
    private ArrayList _hosts = new ArrayList();
    private HashMap _deviceNames = new HashMap(); // device name per host
    private IDType _idtype = IDType.FC_WWN;
    private String _id = "";
    private int _lun = 0;
    private boolean _usesnap = false;
    private long _lboffset = 0; // logical block offset
    private long _lbcnt = 0; // logical block count
    private int _blksize = 0; // in bytes
    /**
     * Once a host has had a mount point recorded, its list keeps at least one entry: removing the
     * last one marks it deleted instead of dropping it, and that deleted entry's string is read
     * back as the last mounted-on point.
     */
    private HashMap _mountpoints = new HashMap(); // mount points per host
    private boolean _volLock = false;
    /**
     * -1 means no scratch volume ID has been set.
     */
    private int _scratchVolID = -1;
    /**
     * Read by displayProperties, interactiveRemoveFromPool and interactiveReleaseRecoveryVolume to
     * find the scratch pool; each dereferences it, so it must be set before they run.
     */
    private IdNameItem _scratchPoolID = null;
    private int _replVolID = -1;
    private Date _pit = null;
    private Date _modTime = null;
    private Date _createTime = null;
    private Integer _primaryVol = null;
    private String _primaryVolHostName = "";
    private IdNameItem _replPolicy = null;
    private RVState _state = RVState.UNKNOWN;
    private RVRole _role = RVRole.UNKNOWN;
    /**
     * Cached snapshot parameters; null means not loaded, getSnapParams fetches on demand, and
     * updateSnapParams without a save drops the cache again.
     */
    private VolumeSnapParams _snapParams = null;
    private String _fileSysType = "";
    private boolean _useStaticSnap = false;
    private IDType _snapIdType = IDType.FC_WWN;
    private String _snapId = "";
    private int _snapLun = 0;
    private boolean _isRecoveryVol = false;
    /**
     * Bit 0 marks the volume as sub-client content; see isSubClientContent and
     * setSubClientContent.
     */
    private int _flags = 0;
    /**
     * Set to block count times block size by getCapacity on first use; zero doubles as the
     * not-computed marker.
     */
    private Capacity _capacity = new Capacity(0);
    /**
     * Per-host joined mount path; an empty string marks it stale and getMountPointPath rebuilds
     * it.
     */
    private HashMap _mpPath = new HashMap();
    /**
     * Cached toString text; empty means not yet computed.
     */
    private String stringValue = "";
    private boolean _snapshotActivated = false;
    private boolean _snapshotActive = false;
    private boolean _isAllocVol = false;
    private boolean _isDeviceConfigured = false;
    private String _osDeviceName = "";
    private boolean _isEchoviewProtectedVolume = false;
    /**
     * State code read by getEchoviewStateDescription, which knows codes 0 to 6, and by the
     * isEchoview state checks, which apply only while the volume is Echoview protected.
     */
    private int _echoviewState = 0;
    private boolean _isEchoviewQrVolume = false;
    private IdNameItem _echoviewApplItem = new IdNameItem(-1, "");
    private boolean _isFakeDevice = false;
    private String _echoviewGlobalHistoryName = "";
    private IdNameItem _costCategoryItem = new IdNameItem(-1, "");
    private long _jobId = 0L;
    /**
     * Starts as VOLUME_TYPE_LOCAL and is compared against the VOLUME_TYPE_ constants by the type
     * predicates.
     */
    private int _volumeType = 1;
    private int _qrSnapVolumeId = 0;
    private String _devAccessPath = "";
    private boolean _shadowCopySnapshot = false;
    private boolean _transportableShadow = false;
    private boolean _importedShadow = false;
    private int _qrSnapEngineType = 0;
    
    /**
     * Echoview state constants; getEchoviewStateDescription itself switches on the raw codes 0 to
     * 6.
     */
    public static final int ECHOVIEW_PROTECTED = 1;
    public static final int ECHOVIEW_SUSPENDED = 2;
    public static final int ECHOVIEW_UNPROTECTED = 3;
    
    // Volume type identifiers.
    public static final int VOLUME_TYPE_UNKNOWN = 0;
    public static final int VOLUME_TYPE_LOCAL = 1;
    public static final int VOLUME_TYPE_NAS_PRIMARY = 2;
    public static final int VOLUME_TYPE_NAS_SECONDARY = 3;
    public static final int VOLUME_TYPE_NAS_SNAPSHOT = 4;
    public static final int VOLUME_TYPE_NAS_LOCAL = 5;
    public static final int VOLUME_TYPE_NAS_LUN = 6;
    
    /**
     * Cache for formatDeviceNameStringForSnapvaultPrimary, held in one field per volume rather
     * than per host or per input string.
     */
    private String _formattedDeviceNameStringForSnapvaultPrimaryVolume = null;
    
    // Source volume details shown for a replication volume.
    private List _sourceVolMountPointsForReplicationVolume;
    private long _sourceVolBlockCountForReplicationVolume;
    private long _sourceVolBlockSizeForReplicationVolume;
    /**
     * Filled on first use from the source block size and count by
     * getSourceVolCapacityForReplicationVolume.
     */
    private Capacity _sourceVolCapacityForReplicationVolume = new Capacity(0);
    private String _replicatedAppsForReplicationVolume;
    private String _sReplicaDir;
    private int fileServerClientId;
    
    /**
     * Only the volume ID is set here; the tree context is taken from the first host passed to
     * addHost when it is still null.
     */
    public SNRVolume(int volID)
    {
        setVolumeID(volID);
    }
    
    public ImageIcon getImageIcon()
    {
        // Double-checked initialization under the class lock, so concurrent first callers load the
        // resource once and all instances share it.
        if (_image == null)
        {
            synchronized (SNRVolume.class)
            {
                if (_image == null)
                {
                    _image = new ImageIcon(this.getClass().getResource(ICON_RES));
                }
            }
        }
        return _image;
    }
    
    @Override
    public JPopupMenu getPopupMenu(ActionManager actionMgr)
    {
        // Assembled once per node in this order: mount, unmount, delete, then device configure or
        // deconfigure only for Unix volumes, then the Echoview submenu only when the first host is
        // Echoview enabled, and finally the volume configuration action. Later changes to hosts,
        // OS or the device-configured flag do not rebuild it.
        if (_popupMenu == null)
        {
            _popupMenu = new JPopupMenu();
            _popupMenu.add(actionMgr.getAction(MountVolumeAction.ACTION_NAME));
            _popupMenu.add(actionMgr.getAction(UnmountVolumeAction.ACTION_NAME));
            _popupMenu.addSeparator();
            _popupMenu.add(actionMgr.getAction(DeleteVolumeAction.ACTION_NAME));
            _popupMenu.addSeparator();
            if (isUnixVolume())
            {
                // Exactly one of configure or deconfigure is shown, chosen by the flag as it
                // stands when the menu is built.
                if (isDeviceConfigured())
                {
                    _popupMenu.add(actionMgr.getAction(DeconfigureDeviceAction.ACTION_NAME));
                }
                else
                {
                    _popupMenu.add(actionMgr.getAction(ConfigureDeviceAction.ACTION_NAME));
                }
                _popupMenu.addSeparator();
            }
            if (isHostEchoviewEnabled())
            {
                // Echoview actions are grouped in a submenu: protection state changes first, then
                // snapshot mount and unmount, then rollback, with separators between the groups.
                JMenu menu = new JMenu(SnrconfigStringBank.Echoview_Protection.getI18n());
                _popupMenu.add(menu);
                
                menu.add(actionMgr.getAction(EchoviewProtectAction.ACTION_NAME));
                menu.add(actionMgr.getAction(EchoviewSuspendAction.ACTION_NAME));
                menu.add(actionMgr.getAction(EchoviewResumeAction.ACTION_NAME));
                menu.add(actionMgr.getAction(EchoviewTerminateAction.ACTION_NAME));
                menu.addSeparator();
                menu.add(actionMgr.getAction(MountEchoviewSnapshotAction.ACTION_NAME));
                menu.add(actionMgr.getAction(UnmountEchoviewSnapshotAction.ACTION_NAME));
                menu.addSeparator();
                menu.add(actionMgr.getAction(RollbackEchoviewSnapshotAction.ACTION_NAME));
            }
            _popupMenu.add(actionMgr.getAction(VolumeConfigAction.ACTION_NAME));
        }
        return _popupMenu;
    }
    
    public void setVolumeID(int volID)
    {
        _volumeID = volID;
    }
    
    @Override
    public String toString()
    {
        // Empty string is the not-computed marker; the re-check under the instance lock pairs with
        // resetStringValue, which clears it under the same lock. Example: ID 500A and LUN 3 give
        // "500A - 3".
        if (stringValue.equals(""))
        { // not computed yet
            synchronized (this)
            {
                if (stringValue.equals(""))
                {
                    stringValue = getID() + " - " + getLUN();
                }
            }
        }
        return stringValue;
    }
    
    public IdNameItem getIdNameItem(int clientId)
    {
        // Pairs the volume ID with the display text for the given client, so the name depends on
        // which host is asked about.
        return new IdNameItem(getVolumeID(), getDisplayText(clientId));
    }
    
    public final int getVolumeID()
    {
        return _volumeID;
    }
    
    @Override
    public int compareTo(Object o)
    {
        // Orders by ascending volume ID, and the cast means comparing with anything but an
        // SNRVolume throws ClassCastException. Example: volume 7 against volume 12 returns -5.
        if (this == o)
        {
            return 0;
        }
        SNRVolume vol = (SNRVolume) o;
        return (getVolumeID() - vol.getVolumeID());
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Volume ID alone decides equality; hosts, mount points and device names are ignored.
        return (this == o) || ((o instanceof SNRVolume) && (_volumeID == ((SNRVolume) o)._volumeID));
    }
    
    public boolean addMountPoint(MountPoint mp)
    {
        // Locks the mount map so the list edit and the path-cache reset happen as one step
        // relative to other mount changes.
        synchronized (_mountpoints)
        {
            // The mount point must belong to a host already added via addHost; otherwise nothing
            // is recorded and false is returned.
            SNRHost host = getAssociatedHost(mp.getClientId());
            if (host == null)
            {
                return false;
            }
            List mountpoints = getMountPoints(host);
            // A lone deleted entry is the last-mounted-on marker left by removeMountPoint; it is
            // dropped once a real mount point arrives so it is neither counted nor displayed.
            if ((mountpoints.size() == 1) && (((MountPoint) mountpoints.get(0)).isDeleted()))
            {
                mountpoints.clear();
            }
            mountpoints.add(mp);
            // Marks the host's joined path stale so getMountPointPath rebuilds it.
            _mpPath.put(host, "");
            return true;
        }
    }
    
    public boolean addMountPoints(SNRHost host, ArrayList mountpoints)
    {
        synchronized (_mountpoints)
        {
            if (host == null)
            {
                return false;
            }
            // Replaces the host's whole list with the caller's list object, so later edits through
            // either reference show in both; no deleted-marker cleanup is done here.
            _mountpoints.put(host, mountpoints);
            _mpPath.put(host, "");
            return true;
        }
    }
    
    /**
     * Reports a change when the sizes differ or when some current entry has no match in the new
     * list under equalsWithDetected; order is ignored. Example: current [/a, /b] against new [/b,
     * /a] gives false, while new [/a, /c] gives true.
     */
    public boolean haveMountPointsChanged(SNRHost host, ArrayList newMountPoints)
    {
        synchronized (_mountpoints)
        {
            if (host == null)
            {
                return false;
            }
            ArrayList curMountPoints = getMountPoints(host);
            if (newMountPoints.size() != curMountPoints.size())
            {
                return true;
            }
            Iterator curIt = curMountPoints.iterator();
            while (curIt.hasNext())
            {
                MountPoint curMp = (MountPoint) curIt.next();
                boolean found = false;
                Iterator newIt = newMountPoints.iterator();
                while (newIt.hasNext())
                {
                    MountPoint newMp = (MountPoint) newIt.next();
                    if (curMp.equalsWithDetected(newMp))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    return true;
                }
            }
            return false;
        }
    }
    
    public boolean removeMountPoint(MountPoint mp)
    {
        synchronized (_mountpoints)
        {
            SNRHost host = getAssociatedHost(mp.getClientId());
            if (host == null)
            {
                return false;
            }
            // Scans from the end and stops at the first entry whose mount-point ID matches, so
            // only one matching entry is affected.
            ArrayList mountpoints = (ArrayList) _mountpoints.get(host);
            for (int i = mountpoints.size() - 1; i >= 0; i--)
            {
                MountPoint item = (MountPoint) mountpoints.get(i);
                if (item.getSNRMountPointId() == mp.getSNRMountPointId())
                {
                    if (mountpoints.size() == 1)
                    { // leave at least 1 item in list
                        // The deleted entry keeps its path for getLastMountedOnPoint and makes
                        // this host's list count as unmounted in isMounted.
                        item.setDeleted();
                    }
                    else
                    {
                        mountpoints.remove(i);
                    }
                    // Whether the entry was removed or only marked deleted, the joined path is
                    // marked stale.
                    _mpPath.put(host, "");
                    return true;
                }
            }
            return false;
        }
    }
    
    public SNRHost getAssociatedHost(int clientId)
    {
        synchronized (_hosts)
        {
            // Matches by client ID rather than object identity, so a different SNRHost instance
            // for the same client is found.
            for (int i = _hosts.size() - 1; i >= 0; i--)
            {
                SNRHost host = (SNRHost) _hosts.get(i);
                if (host.getClientID() == clientId)
                {
                    return host;
                }
            }
            return null;
        }
    }
    
    public List getAssociatedHosts()
    {
        // Returns the internal list itself, so callers see later additions and removals and can
        // change the host set directly.
        return this._hosts;
    }
    
    public SNRHost getFirstAssociatedHost()
    {
        // Null when no host has been added; the first host is the reference host for isUnixVolume,
        // isHPVolume, isTemporaryVolume and the first-host display helpers.
        List hostIdList = this.getAssociatedHosts();
        
        SNRHost firstHost = null;
        
        if (hostIdList.size() > 0)
        {
            firstHost = (SNRHost) hostIdList.get(0);
        }
        
        return firstHost;
    }
    
    public SNRHost getAssociatedHostWithId(int hostId)
    {
        // Same lookup as getAssociatedHost but without taking the host-list lock.
        List hostIdList = this.getAssociatedHosts();
        
        for (Iterator iter = hostIdList.iterator(); iter.hasNext();)
        {
            SNRHost host = (SNRHost) iter.next();
            if (host.getClientID() == hostId)
            {
                return host;
            }
        }
        
        return null;
    }
    
    public boolean addHost(SNRHost host)
    {
        // Hosts are unique by client ID; a second host with the same ID is refused and nothing
        // changes.
        if (getAssociatedHost(host.getClientID()) != null)
        {
            return false; // can't add a host client multiple times.
        }
        if (context == null)
            context = host.getContext(); // a volume built from its id alone is of its host's CommCell
        // Each new host starts with an empty mount list and a stale path entry, which the mount
        // and path methods expect to find.
        _hosts.add(host);
        _mountpoints.put(host, new ArrayList());
        _mpPath.put(host, "");
        return true;
    }
    
    public boolean addHost(IdNameItem hostItem)
    {
        // Reuses the host instance SNRHost.getInstance returns for this context and client ID, so
        // volumes share host objects; otherwise a new host is built from the item.
        SNRHost host = SNRHost.getInstance(getContext(), hostItem.getId());
        if (host == null)
        {
            host = new SNRHost(getContext(), hostItem);
        }
        return addHost(host);
    }
    
    public boolean removeHost(SNRHost host)
    {
        // Checked by client ID, while the removals below use the given object as the key in the
        // list and the maps.
        if (getAssociatedHost(host.getClientID()) == null)
        {
            return false;
        }
        // Clears the host from the host list and from all three per-host maps so no stale mount,
        // path or device entry remains.
        _hosts.remove(host);
        _mountpoints.remove(host);
        _mpPath.remove(host);
        _deviceNames.remove(host);
        return true;
    }
    
    public boolean setDeviceName(IdIdIdNameItem deviceName)
    {
        synchronized (_deviceNames)
        {
            // The item's id2 is taken as the client ID; device names for hosts not yet added are
            // refused with false.
            SNRHost host = getAssociatedHost(deviceName.id2);
            if (host == null)
            {
                return false;
            }
            _deviceNames.put(host, deviceName);
            return true;
        }
    }
    
    public IdIdIdNameItem getDeviceName(SNRHost host)
    {
        return (IdIdIdNameItem) _deviceNames.get(host);
    }
    
    public List getSourceVolMountPointsForReplicationVolume()
    {
        return _sourceVolMountPointsForReplicationVolume;
    }
    
    public void setSourceVolMountPointsForReplicationVolume(List deviceNames)
    {
        this._sourceVolMountPointsForReplicationVolume = deviceNames;
    }
    
    public long getSourceVolBlockCountForReplicationVolume()
    {
        return this._sourceVolBlockCountForReplicationVolume;
    }
    
    public void setSourceVolBlockCountForReplicationVolume(long blockCount)
    {
        this._sourceVolBlockCountForReplicationVolume = blockCount;
    }
    
    public long getSourceVolBlockSizeForReplicationVolume()
    {
        return this._sourceVolBlockSizeForReplicationVolume;
    }
    
    public void setSourceVolBlockSizeForReplicationVolume(long blockSize)
    {
        this._sourceVolBlockSizeForReplicationVolume = blockSize;
    }
    
    public Capacity getSourceVolCapacityForReplicationVolume()
    {
        
        // Zero marks not computed; once set, later changes to the source block size or count are
        // not reflected. Example: 512-byte blocks times 2,097,152 blocks gives 1,073,741,824
        // bytes.
        if (this._sourceVolCapacityForReplicationVolume.asLong() == 0)
        {
            synchronized (this._sourceVolCapacityForReplicationVolume)
            {
                if (this._sourceVolCapacityForReplicationVolume.asLong() == 0)
                {
                    this._sourceVolCapacityForReplicationVolume.setValue(this._sourceVolBlockSizeForReplicationVolume
                            * this._sourceVolBlockCountForReplicationVolume);
                }
            }
        }
        
        return this._sourceVolCapacityForReplicationVolume;
    }
    
    public String getReplicatedAppsForReplicationVolume()
    {
        return this._replicatedAppsForReplicationVolume;
    }
    
    public void setReplicatedAppsForReplicationVolume(String replicatedApps)
    {
        this._replicatedAppsForReplicationVolume = replicatedApps;
    }
    
    public String getReplicaDir()
    {
        return _sReplicaDir;
    }
    
    public void setReplicaDir(String dir)
    {
        _sReplicaDir = dir;
    }
    
    public String getDescriptionOfSourceVolumeForReplicationVolume()
    {
        StringBuffer sb = new StringBuffer();
        
        // The source mount-point list must have been set before this call, since its size is read
        // directly; only its first entry is used.
        if (_sourceVolMountPointsForReplicationVolume.size() > 0)
        {
            sb.append(_sourceVolMountPointsForReplicationVolume.get(0));
        }
        
        // Appends the primary host name and the source capacity in brackets, giving
        // first-mount-point[host name][capacity].
        sb.append("[");
        sb.append(this.getPrimaryVolumeHostName());
        sb.append("]");
        
        sb.append("[");
        sb.append(this.getSourceVolCapacityForReplicationVolume().toString());
        sb.append("]");
        return sb.toString();
    }
    
    public IdIdIdNameItem getDeviceName(int clientId)
    {
        // Linear scan over hosts that have a device name, matching by client ID; null when none
        // matches.
        for (Iterator iter = _deviceNames.keySet().iterator(); iter.hasNext();)
        {
            SNRHost host = (SNRHost) iter.next();
            if (host.getClientID() == clientId)
            {
                return getDeviceName(host);
            }
        }
        return null;
    }
    
    public IdIdIdNameItem getDeviceName()
    {
        SNRHost host = null;
        
        // Uses the first associated host; null when there are no hosts or that host has no device
        // name.
        List hostList = this.getAssociatedHosts();
        
        if (hostList != null && hostList.size() > 0)
        {
            host = (SNRHost) hostList.get(0);
        }
        
        if (host == null)
        {
            return null;
        }
        
        return getDeviceName(host);
        
    }
    
    public String getDeviceNameAsString(SNRHost host)
    {
        // Empty string when the host has no device name; NAS primary and NAS local volumes then
        // pass through the rewriting step.
        IdIdIdNameItem deviceName = this.getDeviceName(host);
        String deviceNameString = "";
        
        if (deviceName != null)
        {
            deviceNameString = deviceName.string;
        }
        
        // NAS primary and NAS local volumes carry a client-ID-based name that is rewritten to show
        // the client's name.
        if (isSnapvaultPrimaryOrNasLocalVolume())
        {
            deviceNameString = formatDeviceNameStringForSnapvaultPrimary(deviceNameString);
        }
        
        return deviceNameString;
    }
    
    public String getDeviceNameAsString(int clientId)
    {
        // Same as the host form, but the host is found by client ID.
        IdIdIdNameItem deviceName = this.getDeviceName(clientId);
        String deviceNameString = "";
        
        if (deviceName != null)
        {
            deviceNameString = deviceName.string;
        }
        
        if (isSnapvaultPrimaryOrNasLocalVolume())
        {
            deviceNameString = formatDeviceNameStringForSnapvaultPrimary(deviceNameString);
        }
        
        return deviceNameString;
    }
    
    /**
     * Rewrites a name of the form Client<id>:<rest> into <client name>:<rest>. Example:
     * "Client12:/vol/vol0" leaves "12:/vol/vol0" after the prefix, the colon sits at index 2, the
     * ID is 12, and if client 12 is named filer1 the result is "filer1:/vol/vol0"; an unknown
     * client keeps "Client12" as the name part.
     */
    private String formatDeviceNameStringForSnapvaultPrimary(String deviceNameString)
    {
        // Once a formatted string is cached it is returned for any input, since the cache is not
        // keyed by argument.
        if (_formattedDeviceNameStringForSnapvaultPrimaryVolume != null
                && (_formattedDeviceNameStringForSnapvaultPrimaryVolume.length() > 0))
        {
            return _formattedDeviceNameStringForSnapvaultPrimaryVolume;
        }

        try
        {
            String prefix = "Client";
            String delimiter = ":";
            
            String prefix1 = prefix;
            // Skips as many characters as the prefix has; an input shorter than that, a missing
            // colon or a non-numeric ID throws and is handled by the catch below.
            String temp2 = deviceNameString.substring(prefix.length());
            int endIndex = temp2.indexOf(delimiter);
            
            String clientIdString = temp2.substring(0, endIndex);
            int clientId = Integer.parseInt(clientIdString);
            
            IClient client = DataService.getInstance(this.getContext()).getDataService().getClient(clientId);
            String clientName;
            if (client == null)
            {
                Logger logger = Logger.instance();
                Object[] params = { "ERROR: Client node not found, id=" + clientId };
                logger.println(params);
                
                clientName = prefix1 + clientIdString;
            }
            else
            {
                clientName = client.getName();
            }
            
            // Keeps the colon and everything after it, so only the client part is replaced.
            String temp3 = temp2.substring(endIndex);
            
            String formattedDeviceNameString = clientName + temp3;
            
            deviceNameString = formattedDeviceNameString;
            
            // we don't want to keep looking up the hostname, so cache it.
            _formattedDeviceNameStringForSnapvaultPrimaryVolume = formattedDeviceNameString;
            
            Logger logger = Logger.instance();
            Object[] params = { "deviceNameString=" + deviceNameString };
            logger.println(params);
            
        }
        catch (Exception ex)
        {
            // On any failure the input is returned unchanged and nothing is cached, so the parse
            // is tried again on the next call.
            ex.printStackTrace();
            Logger logger = Logger.instance();
            Object[] params = { ex };
            logger.println(params);
            
        }
        return deviceNameString;
        
    }
    
    public String getDisplayText(boolean includeDetails)
    {
        // -1 stands for no host; with no hosts the per-client lookup finds no mount list and the
        // text falls back to the ID-LUN-offset form.
        int firstClientId = -1;
        
        List hostIdList = this.getAssociatedHosts();
        
        if (hostIdList != null && hostIdList.size() > 0)
        {
            firstClientId = ((SNRHost) hostIdList.get(0)).getClientID();
        }
        
        return this.getDisplayText(firstClientId, includeDetails);
        
    }
    
    public String getDisplayText(int clientId)
    {
        return this.getDisplayText(clientId, false);
        
    }
    
    /**
     * Label for one client: the ID-LUN-offset fallback when the client is not associated,
     * otherwise live mount paths joined by ';', or the device name when there are none or the
     * volume is NAS primary or local. With details, "[capacity][host name]" is appended when
     * SNRHost.getInstance finds the host. Example: live paths /data and /logs give "/data;/logs".
     */
    public String getDisplayText(int clientId, boolean includeDetails)
    {
        StringBuffer sb = new StringBuffer();
        ArrayList mountpoints = getMountPoints(clientId);
        // No mount list means the client is not one of this volume's hosts. Example: ID 500A, LUN
        // 3 and offset 0 give "500A - 3 - 0".
        if (mountpoints == null)
        {
            sb.append(getID());
            sb.append(" - ");
            sb.append(getLUN());
            sb.append(" - ");
            sb.append(getLogicalBlockOffset());
            return sb.toString();
        }
        
        // NAS primary and NAS local volumes are always labeled by device name, never by mount
        // path.
        if (!isSnapvaultPrimaryOrNasLocalVolume())
        {
            Iterator it = mountpoints.iterator();
            while (it.hasNext())
            {
                
                MountPoint mp = (MountPoint) it.next();
                if (!mp.isDeleted())
                {
                    sb.append(mp.getPathAsString());
                    sb.append(it.hasNext() ? ";" : "");
                }
            }
        }
        
        // Reached with an empty buffer when there are no live mounts, only a deleted marker, or
        // the volume is NAS primary or local.
        if (sb.length() == 0)
        {
            sb.append(getDeviceNameAsString(clientId));
        }
        
        if (includeDetails)
        {
            SNRHost host = SNRHost.getInstance(this.getContext(), clientId);
            
            if (host != null)
            {
                sb.append("[");
                sb.append(getCapacity());
                sb.append("][");
                sb.append(host.getName());
                sb.append("]");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Variant label that always appends host name and capacity, in that order, the reverse of
     * getDisplayText's details. It picks one of three forms: live paths, the last mounted-on point
     * in parentheses plus the device name, or the device name alone.
     */
    public String getDisplayText2(int clientId)
    {
        
        StringBuffer sb = new StringBuffer();
        ArrayList mountpoints = getMountPoints(clientId);
        if (mountpoints == null)
        {
            sb.append(getID());
            sb.append(" - ");
            sb.append(getLUN());
            sb.append(" - ");
            sb.append(getLogicalBlockOffset());
            return sb.toString();
        }
        
        String mountpointsString = "";
        StringBuffer temp = new StringBuffer();
        if (mountpoints != null)
        {
            Iterator it = mountpoints.iterator();
            while (it.hasNext())
            {
                
                MountPoint mp = (MountPoint) it.next();
                if (!mp.isDeleted())
                {
                    temp.append(mp.getPathAsString());
                    temp.append(it.hasNext() ? ";" : "");
                }
            }
        }
        mountpointsString = temp.toString();
        
        String lastMountedOnPoint = "";
        if (mountpoints != null)
        {
            lastMountedOnPoint = getLastMountedOnPoint(clientId);
        }
        
        String hostName = "";
        SNRHost host = SNRHost.getInstance(this.getContext(), clientId);
        if (host != null)
        {
            hostName = host.getName();
        }
        String capacity = getCapacity().toString();
        // Example: a live path /data on hostA gives "/data[hostA][capacity]"; with only a deleted
        // marker for /data it gives "(/data)[hostA][capacity][device name]".
        if (mountpointsString.length() > 0 && !isSnapvaultPrimaryOrNasLocalVolume())
        {
            
            sb.append(mountpointsString);
            
            sb.append("[" + hostName + "]");
            sb.append("[" + capacity + "]");
        }
        else if (lastMountedOnPoint.length() > 0 && !isSnapvaultPrimaryOrNasLocalVolume())
        {
            sb.append("(" + lastMountedOnPoint + ")");
            sb.append("[" + hostName + "]");
            sb.append("[" + capacity + "]");
            sb.append("[" + getDeviceNameAsString(clientId) + "]");
        }
        else
        {
            
            // NAS primary and local volumes, and volumes with no live or last mount point, land
            // here.
            sb.append(getDeviceNameAsString(clientId));
            sb.append("[" + hostName + "]");
            sb.append("[" + capacity + "]");
        }
        return sb.toString();
        
    }
    
    public String getDisplayText2()
    {
        // Same first-host choice as getDisplayText(boolean): -1 when there are no hosts.
        int firstClientId = -1;
        
        List hostIdList = this.getAssociatedHosts();
        
        if (hostIdList != null && hostIdList.size() > 0)
        {
            firstClientId = ((SNRHost) hostIdList.get(0)).getClientID();
        }
        
        return this.getDisplayText2(firstClientId);
        
    }
    
    public IDType getIDType()
    {
        return _idtype;
    }
    
    public void setIDType(IDType idtype)
    {
        // A null type is ignored, leaving the previous type, which is FC_WWN until first set.
        if (idtype != null)
        {
            _idtype = idtype;
        }
    }
    
    public String getID()
    {
        return _id;
    }
    
    public void setID(String id)
    {
        _id = id;
        // Clears the cached toString text so it is rebuilt with the new ID.
        resetStringValue();
    }
    
    public int getLUN()
    {
        return _lun;
    }
    
    public void setLUN(int lun)
    {
        _lun = lun;
        // Clears the cached toString text so it is rebuilt with the new LUN.
        resetStringValue();
    }
    
    public synchronized void resetStringValue()
    {
        // Synchronized on the instance to match the lock toString uses when filling the cache.
        stringValue = "";
    }
    
    public long getLogicalBlockOffset()
    {
        return _lboffset;
    }
    
    public void setLogicalBlockOffset(long offset)
    {
        _lboffset = offset;
    }
    
    public long getLogicalBlockCount()
    {
        return _lbcnt;
    }
    
    public void setLogicalBlockCount(long cnt)
    {
        _lbcnt = cnt;
    }
    
    public int getBlockSize()
    {
        return _blksize;
    }
    
    public void setBlockSize(int blksize)
    {
        _blksize = blksize;
    }
    
    public ArrayList getHosts()
    {
        return _hosts;
    }
    
    public boolean useSnap()
    {
        return _usesnap;
    }
    
    public void useSnap(boolean go)
    {
        _usesnap = go;
    }
    
    public boolean hasConflict(SNRHost host, SNRVolume vol)
    {
        boolean result = false;
        // Only volumes whose device names match for this host are compared; a conflict is a
        // differing LUN or ID behind the same device name, and it is logged.
        if (this.equalVolumeID(host, vol))
        {
            if ((getLUN() != vol.getLUN()) || !getID().equals(vol.getID()))
            {
                result = true;
            }
        }
        
        if (result)
        {
            Logger logger = Logger.instance();
            Object[] params = { "Conflict found: , device name=" + getDeviceName(host) + ", curr LUN=" + getLUN()
                    + " LUN=" + vol.getLUN() + ", curr ID=" + getID() + " ID=" + vol.getID() };
            logger.println(params);
        }
        return result;
    }
    
    // Volume type pairs that conflict: a NAS local volume with a NAS primary
    // volume or a NAS LUN, and a local volume with a NAS LUN.
    public boolean hasNasLocalAndPrimaryVolumeConflict(SNRVolume vol)
    {
        
        // Example: this volume NAS primary (2) and the other NAS local (5) conflicts in either
        // order, while two NAS LUNs (6 and 6) do not.
        return ((vol.getVolumeType() == VOLUME_TYPE_NAS_LOCAL) && (this.getVolumeType() == VOLUME_TYPE_NAS_PRIMARY))
                || ((vol.getVolumeType() == VOLUME_TYPE_NAS_PRIMARY) && (this.getVolumeType() == VOLUME_TYPE_NAS_LOCAL))
                || ((vol.getVolumeType() == VOLUME_TYPE_NAS_LOCAL) && (this.getVolumeType() == VOLUME_TYPE_NAS_LUN))
                || ((vol.getVolumeType() == VOLUME_TYPE_NAS_LUN) && (this.getVolumeType() == VOLUME_TYPE_NAS_LOCAL))
                || ((vol.getVolumeType() == VOLUME_TYPE_LOCAL) && (this.getVolumeType() == VOLUME_TYPE_NAS_LUN))
                || ((vol.getVolumeType() == VOLUME_TYPE_NAS_LUN) && (this.getVolumeType() == VOLUME_TYPE_LOCAL));
    }
    
    public boolean hasEchoviewConflict(SNRHost host, SNRVolume vol)
    {
        
        boolean result = false;
        
        // compare the echoview parameters of both volumes and log any conflict.
        String thisAppliance = this.getEchoviewApplianceId() != null ? this.getEchoviewApplianceId().getName() : "";
        // A missing appliance item is treated as an empty name so the comparison below never
        // dereferences null.
        String volAppliance = vol.getEchoviewApplianceId() != null ? vol.getEchoviewApplianceId().getName() : "";
        
        if (this.equalVolumeID(host, vol))
        {
            // Conflict means the same device name for this host but a different protection flag,
            // state code or appliance name.
            if ((this.isEchoviewProtectedVolume() != vol.isEchoviewProtectedVolume())
                    || (this.getEchoviewState() != vol.getEchoviewState()) || !thisAppliance.equals(volAppliance))
            {
                result = true;
            }
        }
        
        if (result)
        {
            Logger logger = Logger.instance();
            Object[] params = { "Echoview Conflict found: , device name=" + getDeviceName(host) + ", current echoview state="
                    + getEchoviewState() + " echoview state=" + vol.getEchoviewState() + ", current echoview protected volume="
                    + this.isEchoviewProtectedVolume() + " echoview protected volume=" + vol.isEchoviewProtectedVolume()
                    + ", current appliance name=" + thisAppliance + " appliance name=" + volAppliance };
            logger.println(params);
        }
        return result;
    }
    
    public boolean equalVolumeID(SNRHost host, SNRVolume vol)
    {
        // Both volumes need a device name for the given host; only the name strings are compared,
        // not the IDs in the items.
        IdIdIdNameItem deviceName1 = getDeviceName(host);
        IdIdIdNameItem deviceName2 = vol.getDeviceName(host);
        return (deviceName2.string.equals(deviceName1.string));
    }
    
    public boolean mountPointExists(SNRHost host, String mountPoint)
    {
        ArrayList mountpoints = getMountPoints(host);
        for (int i = mountpoints.size() - 1; i >= 0; i--)
        {
            MountPoint mp = (MountPoint) mountpoints.get(i);
            // Deleted markers are not real mounts and are skipped.
            if (mp.isDeleted())
            {
                continue;
            }
            // Each mount point decides its own case rule. Example: a stored C:\Data matches
            // c:\data only when that mount point is not case sensitive.
            if (mp.isCaseSensitive())
            {
                if (mp.getPathAsString().equals(mountPoint))
                {
                    return true;
                }
            }
            else
            {
                if (mp.getPathAsString().equalsIgnoreCase(mountPoint))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public final Capacity getCapacity()
    {
        // Zero marks not computed, so a zero-size volume recomputes on every call and a nonzero
        // value stays fixed even if block count or size change later. Example: 2,097,152 blocks of
        // 512 bytes give 1,073,741,824 bytes.
        if (_capacity.asLong() == 0)
        {
            synchronized (_capacity)
            {
                if (_capacity.asLong() == 0)
                {
                    _capacity.setValue(_lbcnt * _blksize);
                }
            }
        }
        return _capacity;
    }
    
    /**
     * Joins the host's live mount paths with ';' and caches the result in _mpPath; returns empty
     * for a host that is not associated.
     */
    public final String getMountPointPath(SNRHost host)
    {
        ArrayList mountpoints = getMountPoints(host);
        if (mountpoints == null)
        {
            return ""; // host is not associated with this volume
        }
        // Empty cached text means stale; the check is repeated under the mount lock before
        // rebuilding so concurrent callers build it once.
        String result = (String) _mpPath.get(host);
        if ((mountpoints.size() > 0) && result.equals(""))
        {
            synchronized (_mountpoints)
            {
                // Re-reads the list under the lock because the host may have been removed in the
                // meantime.
                if ((mountpoints = getMountPoints(host)) != null)
                {
                    result = (String) _mpPath.get(host);
                    if ((mountpoints.size() > 0) && result.equals(""))
                    {
                        StringBuffer sb = new StringBuffer();
                        
                        for (int i = 0; i < mountpoints.size(); i++)
                        {
                            
                            MountPoint mp = (MountPoint) mountpoints.get(i);
                            // Deleted markers are left out of the joined path.
                            if (!mp.isDeleted())
                            {
                                if (i != 0)
                                {
                                    sb.append(';');
                                }
                                sb.append(mp.getPathAsString());
                            }
                        }
                        result = sb.toString();
                        // Kept until a mount change resets it to empty; when every entry is
                        // deleted the result is empty, so it is rebuilt on each call.
                        _mpPath.put(host, result);
                    }
                }
                else
                {
                    return "";
                }
            }
        }
        
        return result;
    }
    
    public String getFirstMountPointPath()
    {
        // Uses the first associated host only and returns its first live path, skipping deleted
        // markers.
        SNRHost associatedHost = this.getFirstAssociatedHost();
        
        if (associatedHost == null)
        {
            return "";
        }
        
        ArrayList mountpoints = getMountPoints(associatedHost);
        
        if (mountpoints == null || mountpoints.size() == 0)
        {
            return "";
        }
        
        for (int i = 0, size = mountpoints.size(); i < size; i++)
        {
            MountPoint mp = (MountPoint) mountpoints.get(i);
            if (!mp.isDeleted())
            {
                return (mp.getPathAsString());
            }
        }
        return "";
        
    }
    
    public final String getLastMountedOnPoint(int id)
    {
        // The client must be associated, since the list is read without a null check; the single
        // deleted entry left by removeMountPoint carries the last path in its string field.
        ArrayList mountpoints = getMountPoints(id);
        if (mountpoints.size() == 1)
        {
            MountPoint mp = (MountPoint) mountpoints.get(0);
            if (mp.isDeleted())
            {
                return mp.string;
            }
        }
        return "";
    }
    
    /**
     * Return true if the volume is locked, false if otherwise
     */
    public boolean isVolumeLocked()
    {
        return _volLock;
    }
    
    public void setVolumeLock(boolean volLock)
    {
        _volLock = volLock;
    }
    
    public int getScratchVolumeID()
    {
        return _scratchVolID;
    }
    
    public void setScratchVolumeID(int scratchVolID)
    {
        _scratchVolID = scratchVolID;
    }
    
    public IdNameItem getScratchPoolID()
    {
        return _scratchPoolID;
    }
    
    public void setScratchPoolID(IdNameItem scratchID)
    {
        _scratchPoolID = scratchID;
    }
    
    public void setScratchPool(RVScratchPool scratch)
    {
        // Copies the pool's ID and name into a new item; the pool object itself is not kept.
        _scratchPoolID = new IdNameItem(scratch.getScratchPoolID(), scratch.getScratchPoolName());
    }
    
    public int getReplicationVolumeID()
    {
        return _replVolID;
    }
    
    public void setReplicationVolID(int id)
    {
        _replVolID = id;
    }
    
    public Date getPointInTime()
    {
        return _pit;
    }
    
    public void setPointInTime(Date pit)
    {
        _pit = pit;
    }
    
    public Date getModificationTime()
    {
        return _modTime;
    }
    
    public void setModificationTime(Date modTime)
    {
        _modTime = modTime;
    }
    
    public Date getCreationTime()
    {
        return _createTime;
    }
    
    public void setCreationTime(Date createTime)
    {
        _createTime = createTime;
    }
    
    public Integer getPrimaryVolumeID()
    {
        return _primaryVol;
    }
    
    public void setPrimaryVolumeID(int primaryVolID)
    {
        // Boxes the ID; a null Integer means no primary volume has been set.
        _primaryVol = new Integer(primaryVolID);
    }
    
    public void setPrimaryVolumeID(Integer primaryVolID)
    {
        _primaryVol = primaryVolID;
    }
    
    public String getPrimaryVolumeHostName()
    {
        return _primaryVolHostName;
    }
    
    public void setPrimaryVolumeHostName(String name)
    {
        _primaryVolHostName = name;
    }
    
    public IdNameItem getReplicationPolicyID()
    {
        return _replPolicy;
    }
    
    public void setReplicationPolicyID(IdNameItem replPolicyID)
    {
        _replPolicy = replPolicyID;
    }
    
    public RVState getState()
    {
        return _state;
    }
    
    public void setState(RVState state)
    {
        _state = state;
    }
    
    public RVRole getRole()
    {
        return _role;
    }
    
    public void setRole(RVRole role)
    {
        _role = role;
    }
    
    public ArrayList getMountPoints(SNRHost host)
    {
        // Null for a host that was never added via addHost.
        return (ArrayList) _mountpoints.get(host);
    }
    
    public ArrayList getMountPoints(int clientId)
    {
        // Linear scan matching by client ID; null when no associated host has that ID.
        for (Iterator iter = _mountpoints.keySet().iterator(); iter.hasNext();)
        {
            SNRHost host = (SNRHost) iter.next();
            if (host.getClientID() == clientId)
            {
                return getMountPoints(host);
            }
        }
        
        return null;
    }
    
    @Override
    public final void populate()
    {
    } /* Not implement since not a container */
    
    @Override
    public final void loadFromServer()
    {
    }// Not implement since not a container
    
    @Override
    public void refresh(Object arg)
    {
        ((CommNetTreeNode) getParent()).refresh(arg);
    }
    
    @Override
    public final String[] getPopupStrings()
    {
        return _popupMenuStrings;
    }
    
    @Override
    public final String getDefaultString()
    {
        return Utilities.PROPERTIES;
    }
    
    @Override
    public final void nodeBeingAdded(CommNetTreeNode parent)
    {
        // Fills the property row before the node enters the tree.
        updateProperties();
    }
    
    public final void updateProperties()
    {
        // Rebuilt in a fixed order: lock flag, first host's text, its display text, capacity;
        // explorers are then notified with -1.
        properties.clear();
        properties.add(isVolumeLocked() ? Boolean.TRUE : Boolean.FALSE);
        
        List hostIdList = this.getAssociatedHosts();
        
        SNRHost associatedHost = null;
        
        if (hostIdList != null && hostIdList.size() > 0)
        {
            associatedHost = (SNRHost) hostIdList.get(0);
        }
        
        properties.add(associatedHost != null ? associatedHost.toString() : "");
        properties.add(associatedHost != null ? getDisplayText(associatedHost.getClientID()) : "");
        properties.add(getCapacity());
        notifyAllExplorers(-1);
    }
    
    @Override
    public final void menuAction(String menuItem)
    {
        // Delete and release gather messages from the pool operation and show them afterwards;
        // properties runs on a shared pool thread rather than the caller's thread.
        if (menuItem.equals(Utilities.DELETE))
        {
            ArrayList msgList = new ArrayList();
            interactiveRemoveFromPool(msgList);
            Utilities.showErrorMessage(BaseFrame.instance(), msgList);
        }
        else if (menuItem.equals(MENU_RELEASE))
        {
            ArrayList msgList = new ArrayList();
            interactiveReleaseRecoveryVolume(msgList);
            Utilities.showErrorMessage(BaseFrame.instance(), msgList);
        }
        else if (menuItem.equals(SnrconfigStringBank.Edit_Volume_Parameters.getI18n()))
        {
            interactiveEditVolumeParameters();
        }
        else if (menuItem.equals(Utilities.PROPERTIES))
        {
            ThreadPoolManager.runJobInSharedInstance(new Runnable()
            {
                @Override
                public void run()
                {
                    displayProperties();
                }
            });
        }
    }
    
    public void displayProperties()
    {
        // After setVisible returns, reloads this volume's scratch pool from the server when the
        // pool can be found.
        new VolumeConfigDialog(BaseFrame.instance(), true, null, this, true, false).setVisible(true);
        RVScratchPool scratch = RVScratchPoolMgr.getScratchPool(getScratchPoolID().getId(), getContext());
        if (scratch != null)
        {
            scratch.loadFromServer();
        }
    }
    
    public void interactiveRemoveFromPool(List msgList)
    {
        // The scratch pool ID must be set; when the pool cannot be found an error dialog is shown
        // and nothing is removed.
        RVScratchPool scratch = RVScratchPoolMgr.getScratchPool(getScratchPoolID().getId(), getContext());
        if (scratch == null)
        {
            JOptionPane.showMessageDialog(BaseFrame.instance(),
                    SnrconfigStringBank.This_volume_is_not_part_of_a_scratch_pool6.getI18n(), StringBank.ERROR
                            .getI18n(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Removal runs only when the user confirms with OK; messages from the pool go into msgList
        // for the caller to show.
        if (JOptionPane.showConfirmDialog(BaseFrame.instance(),
                SnrconfigStringBank.snrconfig_SNRVolume_key3.getI18n(), SnrconfigStringBank.Remove_Scratch
                        .getI18n(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION)
        {
            scratch.removeVolume(this, msgList);
        }
    }
    
    public void interactiveReleaseRecoveryVolume(List msgList)
    {
        RVScratchPool scratch = RVScratchPoolMgr.getScratchPool(getScratchPoolID().getId(), getContext());
        if (scratch == null)
        {
            JOptionPane.showMessageDialog(BaseFrame.instance(),
                    SnrconfigStringBank.This_volume_is_not_part_of_a_scratch_pool6.getI18n(), StringBank.ERROR
                            .getI18n(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Release runs only when the user confirms with OK; messages from the pool go into msgList
        // for the caller to show.
        if (JOptionPane.showConfirmDialog(BaseFrame.instance(), SCRATCH_VOLUME_RELEASE_CONFIRMATION, SnrconfigStringBank.Release_QR_Volume.getI18n(),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION)
        {
            scratch.releaseVolume(this, msgList);
        }
    }
    
    private void interactiveEditVolumeParameters()
    {
        int volumeId = this.getVolumeID();
        
        // use the first host of the volume.
        SNRVolume selectedVolume = EnumSNRVolumes.getSNRVolume(getContext(), volumeId);
        // Takes the first host of the freshly enumerated volume, so that volume must exist and
        // have at least one host.
        SNRHost host = (SNRHost) selectedVolume.getHosts().get(0);
        int selectedClientId = host.getClientID();
        
        ReplicationClientVolumes selectedClientVolumeList = new ReplicationClientVolumes(this.getContext(), selectedClientId, false);
        
        ReplicationSubClientVolumeItem currentSubClientVolumeItem = new ReplicationSubClientVolumeItem(this.getContext());
        // Only the volume ID is filled in; the display name is left empty.
        currentSubClientVolumeItem.volume = new IdNameItem(volumeId, "");
        
        String title = SnrconfigStringBank.Editing_Volume_Parameters.getI18n();
        
        new AddReplicationContentDialog(title, selectedClientVolumeList, currentSubClientVolumeItem, -1)
                .setVisible(true);
        
    }
    
    public synchronized VolumeSnapParams getSnapParams()
    {
        // Fetches on first use and returns whatever the fetch leaves in the field, which may still
        // be null.
        if (_snapParams == null)
        {
            GetVolumeSnapParams.getSnapParams(this);
        }
        return _snapParams;
    }
    
    public synchronized boolean updateSnapParams(boolean doSave, List msgList)
    {
        boolean result = true;
        // Nothing cached means nothing to save, reported as success.
        if (_snapParams == null)
        {
            return result;
        }
        // Saving checks whether the server already holds parameters for this volume by reading
        // them into a throwaway object, then updates or adds accordingly; the cached copy is kept.
        if (doSave && _snapParams.isDirty())
        {
            int requestId = 0;
            
            VolumeSnapParams tempSnapParams = new VolumeSnapParams();
            if (GetVolumeSnapParams.getSnapParams(this.getVolumeID(), tempSnapParams))
            {
                result = SetVolumeSnapParamsCommand.updateSnapParams(getContext(), this.getVolumeID(), _snapParams, msgList);
            }
            else
            {
                // snap parameters not found, create them.
                result = SetVolumeSnapParamsCommand.addSnapParams(getContext(), this.getVolumeID(), _snapParams, msgList);
            }
            return result;
        }
        // Without a save, or when nothing changed, the cache is dropped so the next getSnapParams
        // reloads from the server.
        _snapParams = null;
        return result;
    }
    
    public synchronized void setSnapParams(VolumeSnapParams snapParams)
    {
        // Replaces the cache without contacting the server; null makes the next getSnapParams
        // fetch again.
        _snapParams = snapParams;
    }
    
    public synchronized boolean updateSnapParams(VolumeSnapParams snapParams, List msgList)
    {
        boolean result = true;
        
        int requestId = 0;
        
        VolumeSnapParams tempSnapParams = new VolumeSnapParams();
        // Same update-or-add choice as the save path, made by probing the server for existing
        // parameters.
        if (GetVolumeSnapParams.getSnapParams(this.getVolumeID(), tempSnapParams))
        {
            result = SetVolumeSnapParamsCommand.updateSnapParams(getContext(), this.getVolumeID(), snapParams, msgList);
        }
        else
        {
            // snap parameters not found, create them.
            result = SetVolumeSnapParamsCommand.addSnapParams(getContext(), this.getVolumeID(), snapParams, msgList);
        }
        
        // The cache takes the given object only when the server call succeeds.
        if (result)
        {
            setSnapParams(snapParams);
        }
        return result;
    }
    
    public boolean deleteVolumeSnapParams(List errorMessages)
    {
        boolean result = DeleteVolumeSnapParamsCommand.deleteSnapParams(this, errorMessages);
        if (result)
        {
            // The cache is cleared only after a successful delete.
            setSnapParams(null);
        }
        return result;
    }
    
    public String getFileSystemType()
    {
        return _fileSysType;
    }
    
    public void setFileSystemType(String s)
    {
        _fileSysType = s;
    }
    
    public boolean getUseStaticSnap()
    {
        return _useStaticSnap;
    }
    
    public void setUseStaticSnap(boolean go)
    {
        _useStaticSnap = go;
    }
    
    public IDType getSnapIdType()
    {
        return _snapIdType;
    }
    
    public void setSnapIdType(IDType id)
    {
        _snapIdType = id;
    }
    
    public String getSnapId()
    {
        return _snapId;
    }
    
    public void setSnapId(String id)
    {
        _snapId = id;
    }
    
    public int getSnapLUN()
    {
        return _snapLun;
    }
    
    public void setSnapLUN(int lun)
    {
        _snapLun = lun;
    }
    
    public boolean isRecoveryVolume()
    {
        return _isRecoveryVol;
    }
    
    public void setIsRecoveryVolume(boolean isrecovery)
    {
        _isRecoveryVol = isrecovery;
    }
    
    /**
     * True when any host's list holds two or more entries, or one entry that is not a deleted
     * marker. Example: a list holding only a deleted /mnt/a counts as unmounted, while a list
     * holding a live /mnt/a counts as mounted.
     */
    public boolean isMounted()
    {
        Iterator it;
        List mountpoints;
        Object clientId = null;
        for (it = this._mountpoints.keySet().iterator(); it.hasNext();)
        {
            Object k = it.next();
            mountpoints = (List) this._mountpoints.get(k);
            int len;
            if (mountpoints != null && ((len = mountpoints.size()) == 1 && !((MountPoint) mountpoints.get(0)).isDeleted() || len > 1))
            {
                // check for len==1 because it may not be mounted but a deleted
                // mount point with the last mount on point shows up in there.
                return true;
            }
        }
        return false;
    }
    
    public int getFlags()
    {
        return _flags;
    }
    
    public void setFlags(int flags)
    {
        _flags = flags;
    }
    
    public boolean isSubClientContent()
    {
        // Tests bit 0 only. Example: flags 5 (binary 101) give true, flags 4 give false.
        return (_flags & 1) > 0;
    }
    
    public void setSubClientContent()
    {
        // Sets bit 0 and leaves the other bits; only setFlags can clear it.
        _flags |= 1;
    }
    
    public boolean isSnapshotActivated()
    {
        return _snapshotActivated;
    }
    
    public void setSnapshotActivated(boolean activated)
    {
        _snapshotActivated = activated;
    }
    
    public boolean isSnapshotActive()
    {
        return _snapshotActive;
    }
    
    public void setSnapshotActive(boolean active)
    {
        _snapshotActive = active;
    }
    
    public boolean isAllocVolume()
    {
        return _isAllocVol;
    }
    
    public void setAllocVolume(boolean allocVolume)
    {
        _isAllocVol = allocVolume;
    }
    
    public boolean isDeviceConfigured()
    {
        return _isDeviceConfigured;
    }
    
    public void setDeviceConfigured(boolean isConfigured)
    {
        _isDeviceConfigured = isConfigured;
    }
    
    public String getOsDeviceName()
    {
        return _osDeviceName;
    }
    
    public void setOsDeviceName(String osDeviceName)
    {
        _osDeviceName = osDeviceName;
    }
    
    public boolean isEchoviewProtectedVolume()
    {
        return _isEchoviewProtectedVolume;
    }
    
    public void setIsEchoviewProtectedVolume(boolean isEchoviewProtectedVolume)
    {
        _isEchoviewProtectedVolume = isEchoviewProtectedVolume;
    }
    
    public boolean isEchoviewQrVolume()
    {
        return _isEchoviewQrVolume;
    }
    
    public void setIsEchoviewQrVolume(boolean isEchoviewQrVolume)
    {
        _isEchoviewQrVolume = isEchoviewQrVolume;
    }
    
    public IdNameItem getEchoviewApplianceId()
    {
        return _echoviewApplItem;
    }
    
    public void setEchoviewApplianceId(IdNameItem echoviewApplItem)
    {
        _echoviewApplItem = echoviewApplItem;
    }
    
    public boolean isFakeDevice()
    {
        return _isFakeDevice;
    }
    
    public void setIsFakeDevice(boolean isFakeDevice)
    {
        _isFakeDevice = isFakeDevice;
    }
    
    public void setCostCategoryItem(IdNameItem costItem)
    {
        this._costCategoryItem = costItem;
    }
    
    public IdNameItem getCostCategoryItem()
    {
        return this._costCategoryItem;
    }
    
    public int getEchoviewState()
    {
        return _echoviewState;
    }
    
    public void setEchoviewState(int echoviewState)
    {
        _echoviewState = echoviewState;
    }
    
    public String getEchoviewStateDescription()
    {
        // Checks in order: a fake device is described as a mounted snapshot, an unprotected volume
        // as unprotected, and only then is the state code used; codes outside 0 to 6 fall through
        // to unknown.
        if (isFakeDevice())
        {
            return SnrconfigStringBank.Mounted_Snapshot.getI18n();
        }
        
        if (!isEchoviewProtectedVolume())
        {
            return SnrconfigStringBank.Unprotected.getI18n();
        }
        
        switch (getEchoviewState())
        {
            case 0:
            {
                return StringBank.UNKNOWN_1.getI18n();
            }
            case 1:
            {
                return SnrconfigStringBank.Protected.getI18n();
            }
            case 2:
            {
                return StringBank.SUSPENDED_1.getI18n();
            }
            case 3:
            {
                return SnrconfigStringBank.Retrying.getI18n();
            }
            case 4:
            {
                return StringBank.EXPIRED_1.getI18n();
            }
            case 5:
            {
                return StringBank.WAITING_1.getI18n();
            }
            case 6:
            {
                return SnrconfigStringBank.No_Policy.getI18n();
            }
        }
        
        return StringBank.UNKNOWN_1.getI18n();
    }
    
    public boolean isEchoviewUnknownVolume()
    {
        // Each of these state checks also requires the volume to be protected, so an unprotected
        // volume with state 1 is not connected.
        return isEchoviewProtectedVolume() && (getEchoviewState() == 0);
    }
    
    public boolean isEchoviewConnectedVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 1);
    }
    
    public boolean isEchoviewSuspendedVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 2);
    }
    
    public boolean isEchoviewRetryingVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 3);
    }
    
    public boolean isEchoviewExpiredVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 4);
    }
    
    public boolean isEchoviewWaitingVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 5);
    }
    
    public boolean isEchoviewNopolicyVolume()
    {
        return isEchoviewProtectedVolume() && (getEchoviewState() == 6);
    }
    
    public String getEchoviewGlobalHistoryName()
    {
        return _echoviewGlobalHistoryName;
    }
    
    public void setEchoviewGlobalHistoryName(String echoviewGlobalHistoryName)
    {
        _echoviewGlobalHistoryName = echoviewGlobalHistoryName;
    }
    
    // based on the OS of the first associated host.
    public boolean isUnixVolume()
    {
        
        SNRHost host = this.getFirstAssociatedHost();
        if (host == null)
        {
            // No host means not Unix, so isWindowsVolume reports true for such a volume.
            return false;
        }
        
        int hostId = host.getClientID();
        
        return HostToOSMap.isUnixOs(getContext(), hostId);
        
    }
    
    // based on the OS of the first associated host.
    public boolean isHPVolume()
    {
        
        SNRHost host = this.getFirstAssociatedHost();
        if (host == null)
        {
            return false;
        }
        
        int hostId = host.getClientID();
        
        return HostToOSMap.isHPOS(getContext(), hostId);
        
    }
    
    // detects snapshot and temporary devices by device name patterns and by ID type.
    public boolean isTemporaryVolume()
    {
        boolean isTempVol = false;
        SNRHost host = this.getFirstAssociatedHost();
        if (host != null)
        {
            // Name tests run on the upper-cased device name of the first host, so they ignore
            // case.
            String devName = getDeviceNameAsString(host).toUpperCase();
            String isSVDeviceStr = "\\Device\\SVVolume".toUpperCase();
            String isRdStr = "_rd-".toUpperCase();
            String isGlobalRootStr = "\\\\GLOBALROOT\\Device".toUpperCase();
            String isQSnapStr = "\\\\?\\QSnapVolume".toUpperCase();
            String isGESnapStr = "GESNAP_SNAPSHOT".toUpperCase();
            String isQSVsnapStr = "QSV".toUpperCase();
            
            boolean isSVDevice = false;
            // Each substring pattern may appear anywhere in the name, except the QSV test below,
            // which requires it at the start.
            if (devName.indexOf(isSVDeviceStr) > -1)
            {
                isSVDevice = true;
            }
            
            boolean isRDDevice = false;
            int endIle = isRdStr.length();
            int len = devName.length();
            
            if (len > endIle)
            {
                String isRDPotential = devName.substring(len - 1 - endIle, len - 1);
                if (isRDPotential.equals(isRdStr))
                {
                    isRDDevice = true;
                }
            }
            
            boolean isGlobalRootStrDevice = false;
            if (devName.indexOf(isGlobalRootStr) > -1)
            {
                isGlobalRootStrDevice = true;
            }
            
            boolean isQSnapStrDevice = false;
            if (devName.indexOf(isQSnapStr) > -1)
            {
                isQSnapStrDevice = true;
            }
            
            boolean isGESnapStrDevice = false;
            if (devName.indexOf(isGESnapStr) > -1)
            {
                isGESnapStrDevice = true;
            }
            
            boolean isQSVSnapStrDevice = devName.startsWith(isQSVsnapStr);

            if (isSVDevice || isRDDevice || isGlobalRootStrDevice || isQSnapStrDevice || isGESnapStrDevice || isQSVSnapStrDevice)
            {
                isTempVol = true;
            }
        }
        
        // These ID-type checks apply even when the volume has no host.
        boolean isNasSnapshot = getIDType().equalsInValue(IDType.NAS_SNAPSHOT_ID);
        boolean isNasLocalVolume = getIDType().equalsInValue(IDType.NAS_LOCAL_ID);
        boolean isGenericSnapshot = getIDType().equalsInValue(IDType.GENERIC_SNAPSHOT_ID);
        
        if (isNasSnapshot || isNasLocalVolume || isGenericSnapshot)
        {
            isTempVol = true;
        }
        
        return isTempVol;
        
    }
    
    public boolean isHostEchoviewEnabled()
    {
        List hosts = this.getAssociatedHosts();
        if (hosts != null && hosts.size() > 0)
        {
            SNRHost host = (SNRHost) hosts.get(0);
            // Only the first host's Echoview setting counts.
            return host.isEchoviewEnabled();
        }
        return false;
    }
    
    public boolean isWindowsVolume()
    {
        // Any volume not recognized as Unix, including one with no host, counts as Windows.
        return !isUnixVolume();
    }
    
    public boolean isVeritasVolumeManagerDevice()
    {
        String deviceName = getDeviceNameAsString(getFirstAssociatedHost());
        // Case-sensitive prefix test on the first host's device name.
        if (deviceName.startsWith("/dev/vx/"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public void setJobId(long jobId)
    {
        this._jobId = jobId;
    }
    
    public long getJobId()
    {
        return this._jobId;
    }
    
    public boolean isLocalVolume()
    {
        return (_volumeType == VOLUME_TYPE_LOCAL);
    }
    
    public boolean isVolumeTypeUnknown()
    {
        return (_volumeType == VOLUME_TYPE_UNKNOWN);
    }
    
    public boolean isSnapvaultPrimaryVolume()
    {
        return (_volumeType == VOLUME_TYPE_NAS_PRIMARY);
    }
    
    public boolean isSnapvaultSecondaryVolume()
    {
        return (_volumeType == VOLUME_TYPE_NAS_SECONDARY);
    }
    
    public boolean isNasSnapshot()
    {
        return (_volumeType == VOLUME_TYPE_NAS_SNAPSHOT);
    }
    
    public boolean isNasLocalVolume()
    {
        return (_volumeType == VOLUME_TYPE_NAS_LOCAL);
    }
    
    public boolean isNasLun()
    {
        return (_volumeType == VOLUME_TYPE_NAS_LUN);
    }
    
    public boolean isNasSnapshotOrLocalVolume()
    {
        return isNasSnapshot() || isNasLocalVolume();
    }
    
    public boolean isSnapvaultPrimaryOrNasLocalVolume()
    {
        // Drives device-name rewriting in getDeviceNameAsString and the suppression of mount paths
        // in both display texts.
        return isSnapvaultPrimaryVolume() || isNasLocalVolume();
    }
    
    public int getVolumeType()
    {
        return _volumeType;
    }
    
    public void setVolumeType(int volumeType)
    {
        // No range check; a value outside the VOLUME_TYPE_ constants makes every type predicate
        // return false.
        this._volumeType = volumeType;
    }
    
    public int getQrSnapVolumeId()
    {
        return _qrSnapVolumeId;
    }
    
    public void setQrSnapVolumeId(int qrSnapVolumeId)
    {
        this._qrSnapVolumeId = qrSnapVolumeId;
    }
    
    public String getDevAccessPath()
    {
        return _devAccessPath;
    }
    
    public void setDevAccessPath(String devAccessPath)
    {
        this._devAccessPath = devAccessPath;
    }
    
    public boolean isShadowCopySnapshot()
    {
        return _shadowCopySnapshot;
    }
    
    public void setShadowCopySnapshot(boolean shadowCopySnapshot)
    {
        this._shadowCopySnapshot = shadowCopySnapshot;
    }
    
    public boolean isTransportableShadow()
    {
        return _transportableShadow;
    }
    
    public void setTransportableShadow(boolean transportableShadow)
    {
        this._transportableShadow = transportableShadow;
    }
    
    public int getQrSnapEngineType()
    {
        return _qrSnapEngineType;
    }
    
    public void setQrSnapEngineType(int qrType)
    {
        this._qrSnapEngineType = qrType;
    }
    
    public String getPrintDescription()
    {
        StringBuffer sb = new StringBuffer();
        // Lists the host set first, then one line per host that has a device name.
        sb.append(this._hosts.toString() + "\n");
        sb.append("Device Names:\n");
        for (Iterator dnIt = _deviceNames.keySet().iterator(); dnIt.hasNext();)
        {
            SNRHost connectedHost = (SNRHost) dnIt.next();
            sb.append("host id=" + connectedHost.getClientID() + ", " + "host name=" + connectedHost.getName()
                    + ", " + "device name=" + _deviceNames.get(connectedHost) + "\n");
        }
        
        return sb.toString();
    }
    
    public boolean isImportedShadow()
    {
        return this._importedShadow;
    }
    
    public void setImportedShadow(boolean importedShadow)
    {
        this._importedShadow = importedShadow;
    }
    
    public boolean shouldVolumeBeHiddenInVolumeExplorer()
    {
        String deviceName = getDeviceNameAsString(getFirstAssociatedHost());
        deviceName = deviceName.toUpperCase();
        
        // Case-insensitive prefix test, narrower than isTemporaryVolume, which also accepts other
        // patterns and GESNAP_SNAPSHOT anywhere in the name.
        if (deviceName.startsWith("QSV") || deviceName.startsWith("GESNAP_SNAPSHOT"))
        {
            
            return true;
            
        }
        else
        {
            
            return false;
            
        }
        
    }
    
    public boolean isQSnapSourceSnap()
    {
        
        // Requires both the snapshot role and engine type 1; isSnapvaultSourceSnap and
        // isEMCSnapviewSourceSnap use the same test with types 5 and 3.
        if (this.getRole().equals(RVRole.SNAPSHOT) && this.getQrSnapEngineType() == 1)
        {
            
            return true;
        }
        
        return false;
        
    }
    
    public boolean isSnapvaultSourceSnap()
    {
        
        if (this.getRole().equals(RVRole.SNAPSHOT) && this.getQrSnapEngineType() == 5)
        {
            
            return true;
        }
        
        return false;
        
    }
    
    public boolean isSnapMirror()
    {
        // Looks up the policy in this context by the stored replication policy ID, which must be
        // set; an unknown policy counts as not SnapMirror.
        ReplicationPolicy selectReplicationPolicyForSelectedVolume = ReplicationPolicyMgr.getInstance(
                this.getContext()).getReplicationPolicy(this.getReplicationPolicyID().getId());
        if (selectReplicationPolicyForSelectedVolume == null)
        {
            return false;
        }
        
        return selectReplicationPolicyForSelectedVolume.isSnapMirrorBasedPolicy();

    }
    
    public boolean isEMCSnapviewSourceSnap()
    {
        if (this.getRole().equals(RVRole.SNAPSHOT) && this.getQrSnapEngineType() == 3)
        {
            
            return true;
        }
        
        return false;
    }
    
    public int getFileServerClientId()
    {
        return fileServerClientId;
    }
    
    public void setFileServerClientId(int fileServerClientId)
    {
        this.fileServerClientId = fileServerClientId;
    }
    
}
