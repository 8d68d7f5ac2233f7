/*
 * Holds one volume of a subclient with an optional capacity, a stale flag and two sets of assigned
 * applications: IdNameItem entries matched by their text, and ApplicationTypeData entries matched
 * by application type id. The add methods skip entries already present, the remove methods drop
 * the first match, and toString joins the volume name, capacity and both lists into the label. The
 * SNRVolume is fetched from the server on the first request and kept.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.ida.recdir.ApplicationTypeData;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * ReplicationSubClientVolumeItem represents a volume under a subclient,
 * optionally with a capacity and the applications assigned to it.
 */
public class ReplicationSubClientVolumeItem implements CommCellAware {

    private IContext context; // use getContext over the object

    public IContext getContext() {
        return this.context;
    }

    /**
     * Public and may be null; getId and toString handle a null volume, but getSnrVolume does not.
     */
    public IdNameItem volume;

    /**
     * Public, so callers may replace it or set it to null; toString, isAppVolume and the add and
     * remove methods check for null first.
     */
    public Vector iDAs = new Vector();

    /**
     * Holds ApplicationTypeData entries, compared by application type id.
     */
    private List userDefinedIdas = new ArrayList();

    /**
     * Cache filled by getSnrVolume.
     */
    private SNRVolume snrVolume = null;

    public ReplicationSubClientVolumeItem(IContext context) {
        this.context = context;
    }

    private boolean isStale = false; // stale volumes are shown as no longer existing
    private Capacity capacity = null;

    public void setIsStale(boolean b) {
        isStale = b;
    }

    public boolean isStale() {
        return isStale;
    }

    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }

    public Capacity getCapacity() {
        return capacity;
    }

    /**
     * this displays the volume name, and all the assigned applications
     */
    public String toString() {

        if (volume == null)
            return "";

        // Example: volume "vol1", not stale, no capacity, with iDAs items shown as A and B, gives
        // "vol1[A, B]"; a stale volume shows only the name and the no-longer-exist suffix.
        String str = volume.toString();
        if (isStale)
            str += SnrconfigStringBank._15NO_LONGER_EXIST.getI18n(); // this node no longer valid, snap vol does not exist anymore for this instance
        else {
            if (capacity != null)
                str += " [" + capacity + "] ";
            if ((iDAs != null) && (iDAs.size() > 0))
                str += iDAs.toString();
            if ((userDefinedIdas != null) && userDefinedIdas.size() > 0)
                str += userDefinedIdas.toString();
        }
        return str;
    }

    /**
     * A null volume yields -2.
     */
    public int getId() {
        if (volume != null)
            return volume.getId();
        return -2;
    }

    /**
     * True when either application list holds at least one entry.
     */
    public boolean isAppVolume() {
        if ((userDefinedIdas != null) && userDefinedIdas.size() > 0)
            return true;
        if ((iDAs != null) && (iDAs.size() != 0)) {
            return true;
        }
        return false;
    }

    /**
     * will remove the ida from the iDAs vector if it exists
     */
    public void remove(final IdNameItem ida) {
        // Matches by toString ignoring case and removes only the first match; contain, used by
        // addApp, compares case-sensitively.
        if (iDAs == null)
            return;
        for (int i = 0; i < iDAs.size(); i++) {
            if (iDAs.elementAt(i).toString().equalsIgnoreCase(ida.toString())) {
                iDAs.remove(i);
                break;
            }
        }
    }

    /**
     * Matches by application type id and removes only the first match.
     */
    public void removeUserDefinedApp(ApplicationTypeData app) {
        if (userDefinedIdas == null)
            return;
        final Iterator iterator = userDefinedIdas.iterator();
        while (iterator.hasNext()) {
            ApplicationTypeData appTypeData = (ApplicationTypeData) iterator.next();
            if (appTypeData.getApplicationType().getId() == app.getApplicationType().getId()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * will add in the iDAs vector if they do not exist already
     */
    public void addApp(final Vector iDAs) {
        // When no vector exists, the input is copied whole, duplicates included; otherwise each
        // item is added only if contain finds no entry with the same text, which also drops
        // repeats within the input.
        if (iDAs == null)
            return;
        if (this.iDAs == null) {
            this.iDAs = new Vector();
            this.iDAs.addAll(iDAs);
            return;
        }
        for (int i = 0; i < iDAs.size(); i++) {
            IdNameItem tmp_item = (IdNameItem) iDAs.elementAt(i);
            if (!contain(tmp_item))
                this.iDAs.add(tmp_item);
        }
    }

    /**
     * Follows the same rules as addApp(Vector), matching by application type id.
     */
    public void addUserDefinedApps(final List userDefinedApps) {
        if (userDefinedApps == null)
            return;
        if (this.userDefinedIdas == null) {
            this.userDefinedIdas = new ArrayList();
            this.userDefinedIdas.addAll(userDefinedApps);
            return;
        }
        for (Iterator iterator = userDefinedApps.iterator(); iterator.hasNext(); ) {
            ApplicationTypeData app = (ApplicationTypeData) iterator.next();
            if (!containsUserDefinedApp(app))
                this.userDefinedIdas.add(app);
        }
    }

    /**
     * will add in the iDas vector if it does not exist already
     */
    public void addApp(final IdNameItem iDA) {
        // A null item is ignored.
        if (iDA == null)
            return;
        if (iDAs == null) {
            iDAs = new Vector();
            iDAs.add(iDA);
            return;
        }
        if (!contain(iDA)) {
            iDAs.add(iDA);
        }
    }

    public void addUserDefinedApp(ApplicationTypeData userDefinedApp) {
        if (userDefinedApp == null)
            return;
        if (this.userDefinedIdas == null) {
            this.userDefinedIdas = new ArrayList();
            this.userDefinedIdas.add(userDefinedApp);
            return;
        }
        if (!containsUserDefinedApp(userDefinedApp)) {
            this.userDefinedIdas.add(userDefinedApp);
        }
    }

    private boolean contain(final IdNameItem item) {
        for (int i = 0; i < iDAs.size(); i++) {
            if (iDAs.elementAt(i).toString().equals(item.toString()))
                return true;
        }
        return false;
    }

    private boolean containsUserDefinedApp(ApplicationTypeData value) {
        if (this.userDefinedIdas == null)
            return false;
        for (Iterator iterator = this.userDefinedIdas.iterator(); iterator.hasNext(); ) {
            ApplicationTypeData app = (ApplicationTypeData) iterator.next();
            if (app.getApplicationType().getId() == value.getApplicationType().getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so that concurrent callers share one fetch; a null result is not kept, so the
     * next call fetches again. Requires a non-null volume.
     */
    public synchronized SNRVolume getSnrVolume() {
        if (snrVolume == null)
            snrVolume = EnumSNRVolumes.getSNRVolume(getContext(), volume.getId());
        return snrVolume;
    }

    /**
     * Returns the live list, so changes the caller makes affect this item.
     */
    public List getUserDefinedApps() {
        return this.userDefinedIdas;
    }


}
