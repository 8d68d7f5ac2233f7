/*
 * Acts as the single per-context tree node that lists scratch pools as RVScratchPool children.
 * Callers obtain it through getInstance, which asks the context's CommCellFactory, because the
 * constructor is private. The pool list is loaded lazily: the accessors go to the server whenever
 * the child list is empty. The create-pool menu action repeats a dialog until it gets a valid,
 * unused name or a null name, sends the add command and then opens Add Volume on the new pool. The
 * other accessors filter pools by their snapvault and snapmirror flags, and pool deletion is done
 * here for RVScratchPool.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.AddScratchPoolCommand;
import telnerex.snrconfig.net.DeleteScratchPoolCommand;
import telnerex.snrconfig.net.EnumScratchVolumePools;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Tree node holding the scratch volume pools.
 */
@Singleton
public class RVScratchPoolMgr extends CommNetTreeNode {

    private static final String MENU_CREATE_POOL = SnrconfigStringBank.Create_Pool
            .getI18n();

    /** Icon of the Scratch Volume Pools node */
    private static ImageIcon _icon = null;

	/**
	 * Uses the same icon key as RVScratchPool but caches it in its own static field.
	 */
	public final ImageIcon getIcon() {
        if (_icon == null) {
            synchronized (RVScratchPoolMgr.class) {
                if (_icon == null) {
                    _icon = ImageManager.getInstance().getIcon(
                            "scratchPoolSmallIcon");
                }
            }
        }
        return _icon;
    }

    private static final String[] _popupMenuStrings = { MENU_CREATE_POOL };

    private List _pools;
    private IContext context;
    
    /**
     * Computed once when the class loads, so every instance, for every context, gets the same
     * title.
     */
    private static final String _title = OSSVMigrationUtil.getVolumePoolsTitle(); 

    /**
     * Singleton accessor.
     * 
     * @return the pool manager of the given context
     */
    static public final RVScratchPoolMgr getInstance(final IContext context) {
        // Instances can only come from here, since the constructor is private; each context's
        // factory supplies the instance for that context.
        return CommCellFactory.instance(context).createInstance(
                RVScratchPoolMgr.class);
    }

    private RVScratchPoolMgr(final IContext context) {
        super(context, _title, true);
        this.context = context;
        setVirgin(true); // There are children which is not loaded from server
        setTreeIcon(getIcon());
        // The column order matches the property rows that RVScratchPool builds: name, total
        // volumes, available volumes.
        columnNames.add(StringBank.NAME.getI18n());
        columnNames.add(SnrconfigStringBank.Total_Volumes.getI18n());
        columnNames.add(SnrconfigStringBank.Available_Volumes.getI18n());
        _pools = childVector;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public methods for CommNetTreeNode
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Get popup menu string array.
     * 
     * @return popup menu strings.
     */
    @Override
	public String[] getPopupStrings() {
        return _popupMenuStrings;
    }

    /**
     * Reload the scratch pool list from server.
     * 
     * @see #isVirgin()
     */
    @Override
	public void loadFromServer() {
        BaseFrame.instance().setBusyCursor();
        refreshScratchPoolList();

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
    @Override
	public final void menuAction(String strText) {
        if (strText.equals(MENU_CREATE_POOL)) {
            boolean goOn = true;
            boolean snapvaultOnly = false;
            boolean snapmirrorOnly = false;
            int snapEngine = 0;
            String poolName; 
            
            // Each pass creates a new dialog. An empty or duplicate name shows an error and
            // repeats the loop, a null name ends it with nothing created, and a valid name ends it
            // after one create attempt.
            while (goOn) {
                ScratchPoolCreationDialog dlg = new ScratchPoolCreationDialog(
                        getContext(), BaseFrame.instance(),
                        SnrconfigStringBank.Create_Scratch_Volume_Pool
                                .getI18n());
                
                // When required, the dialog hides the snapvault option while selecting it, and
                // gets the destination-pool title.
                if (OSSVMigrationUtil.isChangeScratchPoolCreationDialogNeeded(this)) {

		            dlg.hideAndSelectUseForSnapVault();
		            dlg.setTitle(OSSVStringBank.Create_Destination_Volume_Pool.getI18n());
                	
                }
                
                dlg.setVisible(true); // blocking dialog, return after dispose()
                                        // call
                poolName = dlg.getPoolName();
                snapvaultOnly = dlg.isSnapvaultOnly();
                snapmirrorOnly = dlg.isSnapmirrorOnly();

                // The snap engine is read only when multiple snapshots are enabled; otherwise it
                // keeps its starting value of 0.
                if (dlg.enableMultipleSnapshots())
                    snapEngine = dlg.getSnapEngine().getSnapEngineId();

                if (poolName == null)
                    break;
                
                // Trimming happens before both checks, so "  " counts as empty and " A " is
                // treated as a duplicate of a pool named "A".
                poolName = poolName.trim();               

                if (poolName.equals("")) {
                    JOptionPane
                            .showMessageDialog(
                                    BaseFrame.instance(),
                                    SnrconfigStringBank.Please_specify_a_scratch_volume_pool_name6
                                            .getI18n(), StringBank.ERROR.getI18n(),
                                    JOptionPane.ERROR_MESSAGE);
                    continue;
                }
                else {
                	// Checks only the children already loaded, and matches case-sensitively; a
                	// different id is not involved here because the new pool has none yet.
                	if (poolExists(poolName)) {
                		JOptionPane.showMessageDialog(
                                BaseFrame.instance(), OSSVMigrationUtil.getDuplicateVolumePoolNameError(this),
                                    					StringBank.ERROR.getI18n(),
                                    					JOptionPane.ERROR_MESSAGE);
                		continue;
                	}
                }

                goOn = false;
                

                // Built with id -1 and zero counts. The server assigns the real id, and
                // addScratchPool returns null on failure.
                RVScratchPool pool = new RVScratchPool(getContext(), 
                        new IdNameItem(-1, poolName), 0, 0);
                pool.setSnapvaultOnly(snapvaultOnly);
                pool.setSnapmirrorOnly(snapmirrorOnly);
                pool.setSnapEngineId(snapEngine);
                final List errors = new ArrayList();
                pool = addScratchPool(pool, errors);
                Utilities.showErrorMessage(BaseFrame.instance(), errors);
                // go directly to the Add Volume menu
                if (pool != null) {
                    // Looks up the pool by its returned id among the manager's current pools, so
                    // Add Volume acts on that node. If no pool matches, the flow stops without
                    // adding a volume.
                    final RVScratchPool newAddedPool = getScratchPool(pool
                            .getScratchPoolID(), getContext());
                    if (newAddedPool != null) {
                        newAddedPool.menuAction(RVScratchPool.MENU_ADD);
                    }
                }
            }
        } 
    }

    /**
     * Get default menu string.
     * 
     * @return default menu string.
     */
    @Override
	public final String getDefaultString() {
        return MENU_CREATE_POOL;
    }
    
    
    /**
     * Refresh the tree node when any of its children have changed
     */
    public void refresh(Object obj) {
        reloadChildren();
    }
    
    
    // ///////////////////////////////////////////////////////////////////////////
    // XML Commands methods
    // ///////////////////////////////////////////////////////////////////////////

    public RVScratchPool addScratchPool(final RVScratchPool pool, final List errors) {

        // The children are reloaded only when the server returns a pool; on failure the tree is
        // left as it was.
        RVScratchPool ret = AddScratchPoolCommand.addScratchPool(pool, errors);
        if (ret != null) {
            reloadChildren();
        }
        return ret;
    }

    public boolean removeScratchPool(final RVScratchPool pool, final List errors) {
        // The delete uses the pool's own context rather than the manager's.
        boolean ok = DeleteScratchPoolCommand.deleteScratchPool(pool.getContext(), 
                pool.getScratchPoolID(), errors);
        if (ok) {
            reloadChildren();
        }
        return ok;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public accessors methods
    // ///////////////////////////////////////////////////////////////////////////

    public List getAllScratchPools() {
        // Because the trigger is an empty list, a context that has no pools goes to the server on
        // every call.
        if (_pools.isEmpty()) {
            refreshScratchPoolList();
        }
        return Collections.unmodifiableList(_pools);
    }

    public List getGeneralScratchPools() {
        List list = getAllScratchPools();
        List pools = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();) {
            RVScratchPool pool = (RVScratchPool) it.next();
            // A general pool is one with neither flag set; a pool with either flag is left out.
            if (pool.isSnapvaultOnly() || pool.isSnapmirrorOnly()) {
                continue;
            }
            pools.add(pool);
        }
        return pools;
    }

    public ArrayList getSnapvaultScratchPools(boolean snapMirrorOnly) {
        if (_pools.isEmpty()) {
            refreshScratchPoolList();
        }
        Iterator pools = _pools.iterator();
        ArrayList list = new ArrayList();
        while (pools.hasNext()) {
            RVScratchPool pool = (RVScratchPool) pools.next();
            // Snapvault-only pools are always included, and snapmirror-only pools only when the
            // argument is true. With pools A (snapvault), B (snapmirror) and C (neither), false
            // gives [A], true gives [A, B], and C is never included.
            if ((pool.isSnapvaultOnly())
                    || (snapMirrorOnly && pool.isSnapmirrorOnly())) {
                list.add(pool);
            }
        }
        return list;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // other methods
    // ///////////////////////////////////////////////////////////////////////////

    public void refreshScratchPoolList() {
        ArrayList pools = new ArrayList(_pools.size());
        // When enumeration fails, the old children stay and explorers are not notified.
        if (EnumScratchVolumePools.getScratchVolumePools(getContext(), pools)) {
            removeAll();
            for (Iterator it = pools.iterator(); it.hasNext();) {
                CommNetTreeNode o = (CommNetTreeNode) it.next();
                add(o);
            }
            sortChildren();
            notifyAllExplorers(-1);
        }
    }

    public final boolean poolExists(final String poolName) {
        // Passing -1 means any pool with the same name counts, since it excludes no real pool.
        return poolExists(-1, poolName);
    }

    /**
     * The id excludes the pool itself, so renaming pool 5 "A" to "A" is not a clash: poolExists(5,
     * "A") is false while poolExists(3, "A") is true. It reads childVector directly, without lazy
     * loading.
     */
    public final boolean poolExists(int id, final String poolName) {
        for (Iterator it = childVector.iterator(); it.hasNext();) {
            final RVScratchPool pool = (RVScratchPool) it.next();
            if (poolName.equals(pool.getScratchPoolName())) {
                if (id != pool.getScratchPoolID())
                    return true;
            }
        }
        return false;
    }

    public static RVScratchPool getScratchPool(final int id, final IContext context) {
        List pools = RVScratchPoolMgr.getInstance(context).getAllScratchPools();
        // Scans from the end, so if two entries share an id the later one is returned; null means
        // no match, even after the lazy load.
        for (int i = pools.size() - 1; i >= 0; i--) {
            RVScratchPool pool = (RVScratchPool) pools.get(i);
            if (pool.getScratchPoolID() == id) {
                return pool;
            }
        }
        return null;
    }
}
