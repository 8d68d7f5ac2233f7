/*
 * Represents one scratch volume pool as a tree node: it keeps the pool's id, name, volume counts
 * and snapvault/snapmirror flags, and holds its volumes as child nodes that are fetched from the
 * server only when first needed. Menu choices lead to interactive methods that open dialogs and
 * then call the server commands to add, remove or release volumes, rename the pool or set its cost
 * category. After a successful change the node reloads its children, and updateProperties rebuilds
 * the property row by enumerating every pool and copying the name and counts of the one with the
 * same id. Pool deletion is passed to RVScratchPoolMgr, which reloads its own child list. Equality
 * and hashing depend on the pool id alone.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.AddScratchVolumeCommand;
import telnerex.snrconfig.net.DeleteScratchVolumeCommand;
import telnerex.snrconfig.net.EnumQRCostCategories;
import telnerex.snrconfig.net.EnumScratchVolumePools;
import telnerex.snrconfig.net.EnumScratchVolumes;
import telnerex.snrconfig.net.ReleaseScratchVolumeCommand;
import telnerex.snrconfig.net.SetCostCategoryForScratchPoolCommand;
import telnerex.snrconfig.net.UpdateScratchPoolCommand;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class RVScratchPool extends CommNetTreeNode {

    /** Icon of the Scratch Volume Pool node */
    private static ImageIcon _icon = null;
    /**
     * Protected and static so that RVScratchPoolMgr can call menuAction(RVScratchPool.MENU_ADD) on
     * a pool it has just created and go straight to adding a volume.
     */
    protected static final String MENU_ADD = StringBank.ADD_VOLUME_1
            .getI18n();

    public static final int QR_POOL_TYPE_UNKNOWN = 0;
    public static final int QR_POOL_TYPE_SAN = 1;
    public static final int QR_POOL_TYPE_NAS = 2;
    public static final int QR_POOL_TYPE_NAS_SNAPMIRROR = 3;

    /**
     * Each menu label is looked up once when the class loads, and menuAction compares the chosen
     * text against these constants, so a label and its branch in menuAction must stay in step.
     */
    private static final String MENU_SET_COST = SnrconfigStringBank.set_cost_category
            .getI18n();
    private static final String MENU_RENAME = SnrconfigStringBank.Rename_Pool
            .getI18n();
    private static final String MENU_DELETE = SnrconfigStringBank.Delete_Pool
            .getI18n();

    /**
     * Popup used when billing is shown; it differs from _popupMenuStrings2 only by the
     * cost-category entry.
     */
    private static final String[] _popupMenuStrings = { MENU_ADD, MENU_SET_COST,
            "", MENU_DELETE, "",
            Utilities.PROPERTIES };

    /** When no Billing */
    private static final String[] _popupMenuStrings2 = { MENU_ADD, "",
            MENU_DELETE, "", Utilities.PROPERTIES };

    /**
     * Loads the icon lazily into a static field, so all pool nodes share one image; the class lock
     * keeps concurrent first calls from loading it twice.
     */
    public final ImageIcon getIcon() {
        if (_icon == null) {
            synchronized (RVScratchPool.class) {
                if (_icon == null) {
                    _icon = ImageManager.getInstance().getIcon(
                            "scratchPoolSmallIcon");
                }
            }
        }
        return _icon;
    }

    private int _id;
    private String _name;
    /**
     * Starts from the constructor's used argument and is overwritten by updateProperties with the
     * total the server reports for this pool.
     */
    private int _total;
    private int _avail;
    /**
     * Points at the base node's childVector, so it holds the live volume children rather than a
     * separate copy.
     */
    private List _volumes;
    /**
     * Changed only by a successful updateScratchPool or by setSnapEngineId, which the manager
     * calls before creating the pool.
     */
    private int _snapEngineId;
    private boolean _snapvaultOnly;
    private boolean _snapmirrorOnly;

    public RVScratchPool(final IContext context, final IdNameItem pool, final int used,
            final int avail) {
        // The display name becomes the tree label; setVirgin(true) marks the children as not yet
        // loaded, so they are fetched later through loadFromServer.
        super(context, pool.getName(), false);
        setVirgin(true); // There are children which is not loaded from server
        setTreeIcon(getIcon());
        columnNames.add(SnrconfigStringBank.Volume_Locked.getI18n());
        
        // The second and third volume columns are relabelled when OSSVMigrationUtil asks for the
        // changed UI; the column count and order stay the same either way.
        if(OSSVMigrationUtil.isUIChangeNeeded()) {
        	columnNames.add(OSSVStringBank.Destination_Storage_Server.getI18n());
        }
        else {
        	columnNames.add(StringBank.CLIENT.getI18n());
        }
        
        if(OSSVMigrationUtil.isUIChangeNeeded()) {
        	columnNames.add(OSSVStringBank.Destination_Location.getI18n());
        }
        else {
        	columnNames.add(StringBank.MOUNT_PATH_1.getI18n());
        }
        
        columnNames.add(StringBank.CAPACITY_1.getI18n());

        // The alias is taken after super() has set up childVector, and it is why getVolumes and
        // refreshVolumes see the same list.
        _volumes = childVector;
        _id = pool.getId();
        _name = pool.getName();

        _total = used;
        _avail = avail;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public methods for CommNetTreeNode
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Get popup menu string array.
     * 
     * @return popup menu strings.
     */
    public String[] getPopupStrings() {
    	// The choice is made on every call, so a change to the billing setting shows on the next
    	// popup without rebuilding the node.
    	if (RuntimeContext.showBilling ()) {
    		return _popupMenuStrings;
    	}
    	else {
    		return _popupMenuStrings2;
    	}
    }

    /**
     * Reload the pool's volumes from server.
     */
    public void loadFromServer() {
        BaseFrame.instance().setBusyCursor();
        // refreshVolumes also runs updateProperties, so this one call reloads both the children
        // and the property row before explorers are told.
        refreshVolumes();
        releaseLock();
        notifyAllExplorers(-1);
        BaseFrame.instance().resetCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance().setProgress(0);
    }

    /**
     * Menu item action.
     * 
     * @param strText
     *            menu item text string.
     */
    public final void menuAction(final String strText) {
        // This check stands apart from the else-if chain below. That does no harm, because the
        // later branches test different labels, so at most one action runs for a given text.
        if (strText.equals(MENU_ADD)) {
            interactiveAddVolume();
        }
        
        if (strText.equals(MENU_SET_COST)) {
            // Errors are gathered in a fresh list and shown after the call returns. For the cost
            // category the real work runs on another thread, so that path shows its own errors.
            List errors = new ArrayList();
            interactiveSetCostCategory(errors);
            Utilities.showErrorMessage(BaseFrame.instance(), errors);
        }
        else if (strText.equals(MENU_DELETE)) {
            List errors = new ArrayList();
            interactiveDeletePool(errors);
            Utilities.showErrorMessage(BaseFrame.instance(), errors);
        }
        else if (strText.equals(Utilities.PROPERTIES)) {
            displayProperties();
        }
    }

    /**
     * Get default menu string.
     * 
     * @return default menu string.
     */
    public final String getDefaultString() {
        return Utilities.PROPERTIES;
    }
    
    
    /**
     * Refresh the tree node when any of its children have changed
     */
    public void refresh(Object obj) {
        reloadChildren();
    }
    
    
    // ///////////////////////////////////////////////////////////////////////////
    // other methods
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Do not call directly
     */
    public final void nodeBeingAdded(final CommNetTreeNode child) {
        // Rebuilds the row from cached fields without a server call. The order is name, total,
        // available, which matches the columns RVScratchPoolMgr declares for its pool table.
        properties.clear();
        properties.add(toString());
        properties.add(new Integer(getTotalVolumesCount()));
        properties.add(new Integer(getAvailableVolumesCount()));
        notifyAllExplorers(-1);
    }

    public final void updateProperties() {
        // Enumerates every pool from the server as new RVScratchPool objects and keeps only the
        // values of the one whose id matches this node. For example, if the server returns pool 7
        // with total 10 and available 3, this node (id 7) takes those counts and that name.
        ArrayList pools = new ArrayList();
        if (EnumScratchVolumePools.getScratchVolumePools(getContext(), pools)) {
            for (final Iterator it = pools.iterator(); it.hasNext();) {
                final RVScratchPool pool = (RVScratchPool) it.next();
                if (pool.getScratchPoolID() == getScratchPoolID()) {
                    this.setAvailableVolumesCount(pool
                            .getAvailableVolumesCount());
                    this.setTotalVolumesCount(pool.getTotalVolumesCount());
                    _name = pool._name;
                    break;
                }
            }
        }
        // The row is rebuilt even when enumeration fails or finds no matching id; in that case it
        // shows the counts and name that were already cached.
        properties.clear();
        properties.add(toString());
        properties.add(new Integer(getTotalVolumesCount()));
        properties.add(new Integer(getAvailableVolumesCount()));
        notifyAllExplorers(-1);
    }

    public String toString() {
        return _name;
    }

    public boolean equals(final Object obj) {
        // Two nodes are equal when their ids are equal, whatever their names or counts. Unsaved
        // pools all carry id -1, so they compare equal to one another.
        return ((this == obj) || ((obj instanceof RVScratchPool) && (_id == ((RVScratchPool) obj)._id)));
    }

    public int hashCode() {
        return _id;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // XML Commands methods
    // ///////////////////////////////////////////////////////////////////////////

    public final synchronized boolean updateScratchPool(final String name, final int snapEngine,
                final List errors) {
        // The local name and snap engine change only when the server reports success. The property
        // row keeps the old name until the next updateProperties.
        boolean success = UpdateScratchPoolCommand.updateScratchPool(
                this, name, snapEngine, errors);
        if (success) {
            _name = name;
            _snapEngineId = snapEngine;
        }

        return success;
    }

    public final synchronized boolean addVolume(final SNRVolume vol, final List errors) {
        // A returned id of -1 means the add failed. On success the volume takes the new id, and
        // then the children and counts are reloaded.
        int volID = AddScratchVolumeCommand.addScratchVolume(this, vol, errors);
        if (volID != -1) {
            vol.setScratchVolumeID(volID);
            this.loadFromServer();
            this.updateProperties();
            return true;
        } else
            return false;
    }

    public final synchronized boolean removeVolume(final SNRVolume vol, final List errors) {
        int volID = vol.getScratchVolumeID();
        // The delete is sent through the volume's own context. On success the volume's scratch id
        // is reset to -1 and its pool link is cleared before it is removed as a child.
        if (DeleteScratchVolumeCommand.deleteScratchVolume(vol.getContext(), volID, errors)) {
            vol.setScratchVolumeID(-1);
            vol.setScratchPoolID(null);
            removeLogicalChild(vol);
            this.updateProperties();
            refresh(null);
            return true;
        } else
            return false;
    }

    public final synchronized boolean releaseVolume(final SNRVolume vol, final List errors) {
        int volID = vol.getScratchVolumeID();
        // Release acts on the volume's scratch id but clears only its replication volume and
        // policy ids; the volume stays a child of this pool.
        if (ReleaseScratchVolumeCommand.releaseScratchVolume(getContext(), volID, errors)) {
            vol.setReplicationVolID(-1);
            vol.setReplicationPolicyID(null);
            this.updateProperties();
            refresh(null);
            return true;
        } else
            return false;
    }

    public final synchronized void refreshVolumes() {
        // Sized to the current child count. The enumeration fills the list with nodes for this
        // pool, and the children are replaced only when the enumeration succeeds, so a failed call
        // leaves the old volumes in place.
        ArrayList volumes = new ArrayList(_volumes.size());
        if (EnumScratchVolumes.getScratchVolumes(getContext(), volumes, this)) {
            removeAll();
            for (Iterator it = volumes.iterator(); it.hasNext();) {
                final CommNetTreeNode o = (CommNetTreeNode) it.next();
                addLogicalChild(o);
            }
            sortChildren();
        }
        // Runs whether or not the enumeration succeeded, so the counts are refreshed even when the
        // volume list is not.
        updateProperties();
    }
    
     
    // ///////////////////////////////////////////////////////////////////////////
    // GUI methods
    // ///////////////////////////////////////////////////////////////////////////

    private void interactiveDeletePool(final List errors) {
        // Deletion goes through the pool manager so the parent's child list reloads after the
        // server removes the pool. The confirmation shows on the event thread (Utilities): from
        // this thread, an answer given before its modal loop began was lost, nothing deleted.
        if (Utilities.showOKCancelMessage(Utilities.getActiveWindow(), OSSVMigrationUtil.getDeleteDestinationPoolError(), 
                OSSVMigrationUtil.getDeleteDestinationPoolErrorTitle(), JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION) {
            Utilities.setBusyCursor();
            // Server errors land in the caller's list, which menuAction shows once this returns;
            // the manager reloads its children only when the delete succeeds.
            RVScratchPoolMgr.getInstance(getContext()).removeScratchPool(
                    this, errors);
            Utilities.resetBusyCursor();
        }
    }

    public void interactiveSetCostCategory(final List errors) {
        // Runs on a new, non-EDT thread so the server fetch of categories does not block the UI,
        // even though the dialog is created from this thread. Errors are added to the caller's
        // list after menuAction has already shown it, so they are displayed from here.
        Thread t = new Thread() {
            public void run() {
                // Pulls the possible cost categories from the server.
                List costCategories = new ArrayList();
                EnumQRCostCategories.getCategories(getContext(), costCategories);

                SelectCostCategoryDialog dlg = new SelectCostCategoryDialog(getContext(),
                        BaseFrame.instance(), SnrconfigStringBank.
                        Select_Cost_Category_for_Scratch_Pool.getI18n(),
                        costCategories);
                dlg.setVisible(true);

                if (dlg.isOkClicked()) {
                    // Updates the selected cost category
                    QrCostCategoryDTO selectedCostCategory = (QrCostCategoryDTO)dlg.getSelectedCategory();
                    // Assumes the dialog returns a QrCostCategoryDTO. Its id/name item is what the
                    // command sends.
                    IdNameItem catItem = selectedCostCategory.getCostCategoryItem();
                    // select items
                    IdNameItem pool = new IdNameItem(_id, _name);
                    
                    if (SetCostCategoryForScratchPoolCommand.sendCommand(getContext(),
                            pool, catItem, errors)) {
                        // Fills the message with the category name first and the pool name second.
                        String msg = MessageFormat.format(
                                SnrconfigStringBank.snrconfig_RVScratchPool_key16.getI18n(),
                                catItem.getName(), pool.getName());
                        Utilities.showInfoMessage(BaseFrame.instance(), msg,
                                StringBank.SUCCESS_1.getI18n());
                    } else {
                        Utilities.showErrorMessage(BaseFrame.instance(), errors);
                    }
                }
            }
        };
        t.start();
    }

    public void interactiveAddVolume() {
        // Moves the dialog onto the Swing event thread whatever the calling thread, including the
        // call the manager makes right after it creates a pool.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {            
                interactiveAddVolumeInEventThread();
            }
        });
    }

    public void interactiveAddVolumeInEventThread() {

        AddVolumeToPoolDlg dlg = new AddVolumeToPoolDlg(BaseFrame
                .instance(), this);
        dlg.setVisible(true);
        // Reloads the volumes and counts once setVisible returns, so changes made through the
        // dialog appear in the node.
        this.loadFromServer();
    }

    public void interactiveRemoveVolume(final SNRVolume vol, final List errors) {
        // Only an explicit OK removes the volume; Cancel or closing the dialog leaves the volume
        // and the errors list untouched.
        final int ret = JOptionPane.showConfirmDialog(BaseFrame.instance(),
                SnrconfigStringBank.snrconfig_RVScratchPool_key12.getI18n(),
                SnrconfigStringBank.Remove_Scratch.getI18n(),
                JOptionPane.OK_CANCEL_OPTION);
        if (ret == JOptionPane.OK_OPTION) {
            removeVolume(vol, errors);
        }
    }

    public void displayProperties() {
        // Runs as a job on the shared thread pool, not on the caller's thread. The pool is
        // reloaded before the dialog opens so it shows current data, and again after it closes to
        // pick up any edits.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                loadFromServer();
                ScratchPoolDlg dlg = new ScratchPoolDlg(BaseFrame.instance(),
                        true, RVScratchPool.this);
                dlg.setVisible(true);
                loadFromServer();
            }
        });
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public accessors methods
    // ///////////////////////////////////////////////////////////////////////////

    public List getVolumes() {
        // A read-only view of the live child list: it reflects later reloads, and any attempt to
        // change it through the view throws.
        return Collections.unmodifiableList(_volumes);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public accessors methods
    // ///////////////////////////////////////////////////////////////////////////

    public int getScratchPoolID() {
        return _id;
    }
    
    /**
     * Changing the id also changes equals, hashCode and which server entry updateProperties
     * matches, so it should not change while the node is stored in a hashed collection.
     */
    public void setScratchPoolID(int newID) {    	
    	_id = newID;    	
    }

    public String getScratchPoolName() {
        return _name;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public accessors methods
    // ///////////////////////////////////////////////////////////////////////////

    public int getTotalVolumesCount() {
        return _total;
    }

    public void setTotalVolumesCount(final int total) {
        _total = total;
    }

    public int getAvailableVolumesCount() {
        return _avail;
    }

    public void setAvailableVolumesCount(final int avail) {
        _avail = avail;
    }

    public SNRVolume getVolumeAt(final int index) {
        // The cast assumes that every logical child is an SNRVolume, as refreshVolumes fills them.
        return (SNRVolume) getLogicalChildAt(index);
    }

    public int getSnapEngineId() {
        return _snapEngineId;
    }

    public void setSnapEngineId(int snapEngineId) {
        _snapEngineId = snapEngineId;
    }

    public boolean isSnapvaultOnly() {
        return _snapvaultOnly;
    }

    public boolean isSnapmirrorOnly() {
        return _snapmirrorOnly;
    }

    public void setSnapvaultOnly(boolean snapvaultOnly) {
        _snapvaultOnly = snapvaultOnly;
    }

    public void setSnapmirrorOnly(boolean snapmirrorOnly) {
        _snapmirrorOnly = snapmirrorOnly;
    }

    /**
     * Check if the pool contains volumes which are associated to the given
     * client.
     * 
     * @param clientId
     *            computer id
     * @return true if pool contains volumes associated to the computer, false
     *         otherwise
     */
    public boolean containsVolumesFromHost(int clientId) {
        // Reloads the children first, then looks only at each volume's first associated host;
        // volumes with no host are skipped. For example, if a volume's first host has client id
        // 12, then containsVolumesFromHost(12) returns true.
        refresh(null);
        for (Iterator it = getVolumes().iterator(); it.hasNext();) {
            SNRVolume vol = (SNRVolume) it.next();
            SNRHost h = vol.getFirstAssociatedHost();
            if (h != null) {
                if (h.getClientID() == clientId) {
                    return true;
                }
            }
        }
        return false;
    }
    
}
