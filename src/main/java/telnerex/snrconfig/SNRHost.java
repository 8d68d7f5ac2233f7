/*
 * Represents a client host within a CommCell and keeps a static registry. Each constructor call
 * appends the new instance to a list keyed by the context's CommCell ID, and getInstance and
 * getAllHosts search that list. Each host holds its own sorted volume list, changed through
 * addToList and removeFromList; pathExists scans the mount points of those volumes. equals and
 * hashCode use only the client ID, while compareTo orders by name. The icon and the per-manager
 * popup menus are static and built lazily on first use.
 */
package telnerex.snrconfig;

import telnerex.components.HostToCapabilitiesMap;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;

/**
 * A Java object mirror to the a client in a CommCell site. Its keeps a reference to
 * to the volumes associated with this. 
 */
public class SNRHost implements telnerex.snrconfig.ImageListItem, telnerex.snrconfig.PopupMenuSource, java.lang.Comparable, telnerex.commcell.CommCellAware {

    /**
     * Commcell is associated with the host
     */
    private IContext context;

    /**
     * Maps a CommCell ID to the hosts constructed for it, kept in construction order.
     */
    private static Map<Integer, ArrayList> _hostDirectoryMap = new HashMap<>();
    private ArrayList _volumes = new ArrayList();
    private int _clientid = 0;
    private String _name = null;
    private boolean _isEchoviewEnabled = false;
    private int _nasEnablerType = 0;
    private static final String ICON_RES = "/images/client.gif";
    private static javax.swing.ImageIcon _image_ = null;
    /**
     * Weak keys let a cached menu be dropped once its ActionManager is no longer reachable
     * elsewhere.
     */
    private static java.util.Map _popupmenus_ = new WeakHashMap();

    /**
     * Returns null if the CommCell has no list or no host matches. The list is scanned from the
     * end, so if two hosts with the same ID were constructed, the newer one is returned.
     */
    public static SNRHost getInstance(IContext context, int clientId) {
        synchronized (_hostDirectoryMap) {
            ArrayList list = _hostDirectoryMap.get(context.getCommCellId());
            if (list == null) {
                return null;
            }

            SNRHost host;
            int sz = list.size();
            for (int i = sz - 1; i >= 0; i--) {
                host = (SNRHost) list.get(i);
                if (host.getClientID() == clientId) {
                    return host;
                }
            }

            return null;
        }
    }

    public static List getAllHosts(IContext context) {
        synchronized (_hostDirectoryMap) {
            if (_hostDirectoryMap.get(context.getCommCellId()) == null) {
                return new ArrayList();
            }
            // A read-only view of the live list, so hosts constructed later appear in it. When no
            // list exists, a new empty list is returned instead.
            return Collections.unmodifiableList((List) _hostDirectoryMap.get(context.getCommCellId()));
        }
    }

    public SNRHost(IContext context, IdNameItem client) {
        this(context, client.getId(), client.getName());
    }

    /**
     * Each construction registers the instance, even if a host with the same client ID is already
     * registered.
     */
    public SNRHost(IContext context, int clientId, String clientName) {
        this.setClientID(clientId);
        this.setName(clientName);
        this.context = context;
        ArrayList lst = _hostDirectoryMap.get(context.getCommCellId());
        if(lst == null) {
            lst = new ArrayList();
            _hostDirectoryMap.put(context.getCommCellId(), lst);
        }
        lst.add(this);
    }

    @Override
    public ImageIcon getImageIcon() {
        // The icon is checked twice, once before and once inside the class lock, so it is loaded
        // only once.
        if (_image_ == null) {
            synchronized (SNRHost.class) {
                if (_image_ == null) {
                    _image_ = new javax.swing.ImageIcon(this.getClass().getResource(ICON_RES));
                }
            }
        }
        return _image_;
    }

    @Override
    public String getText() {
        return this.getName();
    }

    @Override
    public java.lang.String toString() {

        String str = this.getName();

        return str;
    }

    @Override
    public javax.swing.JPopupMenu getPopupMenu(ActionManager manager) {
        Object mgr_ = manager;
        // The first lookup is done without the lock. The check is repeated under the lock before a
        // menu holding the DetectVolumesAction is built and cached.
        javax.swing.JPopupMenu pm_ = (javax.swing.JPopupMenu) _popupmenus_.get(mgr_);
        if (pm_ == null) {
            synchronized (SNRHost.class) {
                pm_ = (javax.swing.JPopupMenu) _popupmenus_.get(mgr_);
                if (pm_ == null) {
                    pm_ = new javax.swing.JPopupMenu();

                    pm_.add(manager.getAction(telnerex.snrconfig.action.DetectVolumesAction.ACTION_NAME));
                    //Add to make thread-safe
                    _popupmenus_.put(mgr_, pm_);
                }
            }
        }
        return pm_;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void setClientID(int clientid) {
        _clientid = clientid;
    }

    public int getClientID() {
        return _clientid;
    }

    /**
     * Gets the volumes associated with this client computer.
     */
    public ArrayList getVolumes() {
        return _volumes;
    }

    public void setVolumes(ArrayList volumes) {
        _volumes = null;
        // The caller's list itself becomes the host's list, so later changes through either
        // reference affect both.
        _volumes = volumes;
    }

    @Override
    public int compareTo(Object obj) {
        SNRHost host = (SNRHost) obj;
        // Orders hosts by name, so two hosts with the same name but different IDs compare as 0
        // even though equals says they differ.
        return _name.compareTo(host._name);
    }

    public synchronized void removeFromList(SNRVolume volume) {
        int pos;
        // indexOf relies on SNRVolume.equals, and only the first match is removed.
        pos = _volumes.indexOf(volume);
        if (pos >= 0 && pos < _volumes.size()) {
            _volumes.remove(pos);
        }
    }

    public synchronized void addToList(SNRVolume volume) {
        if (_volumes.indexOf(volume) == -1) {
            _volumes.add(volume);
        }

        // The list is re-sorted after every call, which relies on the volumes' natural ordering.
        Collections.sort(_volumes);
    }

    /**
     * Checks if the passed in export/mount path is already used by any volume under this client.
     * @param path export/mount path to check
     * @return true if the path is used, false otherwise.
     */
    public boolean pathExists(String path) {
        SNRVolume vol;
        IdIdNameItem point;
        ArrayList mountpoints;
        int j, k;
        // Compares the path exactly, case-sensitively, against each mount point name from
        // getMountPoints(this). It returns at the first match and returns false when there are no
        // volumes.
        k = _volumes.size() - 1;
        for (; k >= 0; k--) {
            vol = (SNRVolume) _volumes.get(k);
            mountpoints = vol.getMountPoints(this);
            j = mountpoints.size() - 1;
            for (; j >= 0; j--) {
                point = (IdIdNameItem) mountpoints.get(j);
                if (path.equals(point.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the _isEchoviewEnabled
     */
    public boolean isEchoviewEnabled() {
        return _isEchoviewEnabled;
    }

    /**
     * @param isEchoviewEnabled the _isEchoviewEnabled to set
     */
    public void setEchoviewEnabled(boolean isEchoviewEnabled) {
        this._isEchoviewEnabled = isEchoviewEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SNRHost)) {
            return (false);
        }

        SNRHost host = (SNRHost) obj;
        // Hosts with the same client ID count as equal even if their names or contexts differ.
        return (this._clientid == host.getClientID());
    }

    @Override
    public int hashCode() {
        return (this._clientid);
    }

    public boolean isSnapvaultPrimaryHost() {
        return HostToCapabilitiesMap.isSnapvaultPrimaryHost(getContext(), _clientid);
    }

    public boolean isSnapvaultSecondaryHost() {
        return HostToCapabilitiesMap.isSnapvaultSecondaryHost(getContext(), _clientid);
    }

    public boolean isSnapmirrorHost() {
        return HostToCapabilitiesMap.isSnapmirrorHost(getContext(), _clientid);
    }

    public int getNasEnablerType() {
        return _nasEnablerType;
    }

    public void setNasEnablerType(int nasEnablerType) {
        this._nasEnablerType = nasEnablerType;
    }

    public boolean isOssvEnablerInstalled() {
        // The type is a bit set: bit value 1 means OSSV and 2 means ONTAP. For example, type 3
        // makes both checks true, while type 2 makes only isOntapEnablerInstalled true.
        return (_nasEnablerType & 0x01) > 0;
    }

    public boolean isOntapEnablerInstalled() {
        return (_nasEnablerType & 0x02) > 0;
    }

    /**
     * Returns the commcell to which the host object corresponds to.
     * @return logical CommCell definition.
     */
    @Override
    public IContext getContext() {
        return context;
    }

}
