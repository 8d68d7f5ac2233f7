/*
 * Wraps one snapshot browse record as a tree node, reading its in-use flag, destination client,
 * mount point, capacity, snapshot time and source volume once in the constructor. The getters
 * return these stored values, and the properties list holds the first five of them in that order.
 */
package telnerex.treenode;

import telnerex.components.SnapShotBrowseData;
import telnerex.net.IdNameItem;

public class SnapShotBrowseDataNode extends CommNetTreeNode {

    /**
     * Kept so callers can still reach the record's volumes, which the stored fields do not cover.
     */
    SnapShotBrowseData browseData = null;

    private Boolean _inUse = null;
    private IdNameItem _destClient = null;
    private IdNameItem _currentMountPoint = null;
    private Object _capacity = null;
    private IdNameItem _snapTime = null;
    private IdNameItem _srcVolume = null;

    public SnapShotBrowseDataNode(SnapShotBrowseData bd) {
        browseData = bd;
        _inUse = bd.inUse();
        _destClient = bd.getDestClient();
        _currentMountPoint = bd.getCurrentMountPoint();
        _capacity = bd.getCapacity();
        _snapTime = bd.getSnapTime();
        _srcVolume = bd.getSrcVolume();
        addProperties();
    }

    private void addProperties() {
        // Clearing first leaves exactly these five values as properties; the source volume is
        // stored but not added.
        properties.clear();
        properties.addElement(_inUse);
        properties.addElement(_destClient);
        properties.addElement(_currentMountPoint);
        properties.addElement(_capacity);
        properties.addElement(_snapTime);
    }

    public SnapShotBrowseData getBrowseData() {
        return browseData;
    }

    public Boolean inUse() {
        return _inUse;
    }

    /**
     * @return The SnapShot Client Name
     */
    public IdNameItem getDestClient() {
        return _destClient;
    }

    public IdNameItem getCurrentMountPoint() {
        return _currentMountPoint;
    }

    public Object getCapacity() {
        return _capacity;
    }

    public IdNameItem getSnapTime() {
        return _snapTime;
    }

    public IdNameItem getSrcVolume() {
        return _srcVolume;
    }

}
