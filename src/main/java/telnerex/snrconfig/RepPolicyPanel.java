/*
 * Builds a Swing form that edits a new or existing ReplicationPolicy and writes the values back to
 * it. Choices cascade: the snap engine usually picks the copy manager list, the copy manager picks
 * the scratch pool list, and each selected pool starts a background lookup of its alternate cache
 * partition, cached per pool in a lock-guarded map. In edit mode the combo boxes are filled only
 * during construction, because every populate method returns early once initialization is done.
 * Callers use storeData to validate and copy values into the policy, then saveReplicationPolicy to
 * add or update it.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.ClientIdToNameMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.NumericTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.GetAlternateCachePartitionByPool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Panel to provide add/edit replication policy functionality
 * @see ReplicationPolicy
 */
public class RepPolicyPanel extends JPanel implements CommCellAware{
    /** Context associated with this panel. */
    private IContext _context;

    /**
     * Returns the context taken from the policy in the constructor; the constructor's own context
     * argument is not stored.
     */
    public IContext getContext(){return _context;}
    /**
     * Formatted with the client name from the scratch pool lookup and shown as the prompt when
     * that client has no cache partition for the pool.
     */
    private static final String ENTER_CACHE_PARTITION_MSG = SnrconfigStringBank.snrconfig_RepPolicyPanel_key10.getI18n();
    /**
     * Shown when the lookup for the selected scratch pool reports no associated client.
     */
    private static final String MDS_NO_VOLS_IN_SCRATCH_POOL_ERROR = SnrconfigStringBank.snrconfig_RepPolicyPanel_key11.getI18n();

    private final ReplicationPolicy _policy;  // policy we are working with
    /**
     * Besides choosing add or update on save, false here freezes the combo contents after
     * construction and stops the add-mode defaults for QR volume creation and destination
     * snapshots from overriding loaded values.
     */
    private final boolean _add;               // true if adding replication policy

    /**
     * Holds the copy manager list last used to find the policy's copy manager by ID; loadData and
     * applyChangesForOSSV replace it.
     */
    List copyManagers;
    /**
     * These per-category lists are filled once in initPanel, the OSSV one possibly again in
     * applyChangesForOSSV; getApplicableCopyManagersList hands some of them out directly and
     * merges others into new lists.
     */
    ArrayList windowsCopyManagers;
    ArrayList solarisCopyManagers;
    ArrayList snapvaultCopyManagers;
    ArrayList ossvCopyManagers;
    ArrayList lanBasedCopyManagers;

    /** Taken true when initialization is done. This is used to setup
     * copy manager and scratch pool dropdowns.
     */
    private boolean _initializationDone = false;

    /**
     * Set only by isMultipleDestinationSnapshotDataValid when the user types a cache partition,
     * and copied to the policy by storeData; the defaults false, 0 and empty string are what
     * storeData writes when no partition was asked for.
     */
    private boolean needToSendAlternateCachePartition = false ;
    private int clientIdForAlternateCachePartition = 0;
    private String alternateCachePartion = "";

    /**
     * Passed to GetAlternateCachePartitionByPool.send on each scratch pool lookup.
     */
    private final ClientIdToNameMap clientNameMap ;

    public RepPolicyPanel( ReplicationPolicy repPolicy, boolean add
                                    , IContext context )
    {
        super( new BorderLayout() ) ;
        _context = repPolicy.getContext();

        IContext actx = repPolicy.getContext() ;
        _policy = repPolicy;
        _context = actx ;
        // Created before initPanel runs, because populateScratchPoolsCombo inside it starts a
        // background lookup that reads this map.
        clientNameMap = new ClientIdToNameMap(actx, true) ;

        _add = add;
        initPanel();
    }

    private void initPanel()
    {
        name = new JTextField();
        retpol_inf = new JCheckBox();
        // Length is enabled only for a finite retention; a stored retention of 0 seconds means
        // infinite, and loadData later ticks the infinite box in that case.
        length = new JTextField(new DecNumberDocument(), "", 5);
        length.setEnabled(_policy.getRetentionSeconds() != 0);
        _enableG2 = new JCheckBox();
        genmain = new JPanel(); /* PRIMARY panel */
        l_name = new JSLabel();
        retpol = new JPanel();
        agepanel = new JPanel();
        l_type = new JSLabel();
        l_copymgr = new JSLabel();
        l_destpool = new JSLabel();

        snapDestCb = new JCheckBox();  // Allow destination snapshots
        l_numSnaps = new JSLabel();
        // Number of destination snapshots, starting at 1, with 1 and 32 passed to NumericDocument
        // as its bounds.
        numSnapsTf = new NumericTextField("1", new NumericDocument(1L, 32L));

        copyManagers = new ArrayList();;
        lanBasedCopyManagers = new ArrayList();
        windowsCopyManagers = new ArrayList();
        solarisCopyManagers = new ArrayList();
        snapvaultCopyManagers = new ArrayList();
        ossvCopyManagers = new ArrayList();

        // getting the backup copy managers and sorting it from getting applicable copy managers
        CopyManagersMgr.getCopyManagerList(getContext(),true);
        // Type code 4 selects the copy managers offered when an echo view snap engine is chosen.
        CopyManagersMgr.getCopyManagersOfType(getContext(),4,lanBasedCopyManagers);
        // Splits the copy managers by operating system into the four lists that
        // getApplicableCopyManagersList combines per snap engine.
        CopyManagersMgr.getCopyManagersByOsType(getContext(),windowsCopyManagers, solarisCopyManagers,
                    snapvaultCopyManagers, ossvCopyManagers);

        type = new SComboBox();
        copymgr = new SComboBox();
        destpool = new SComboBox();

        // Fires on both deselection and selection of a pool, each starting a thread; the per-pool
        // cache in actionScratchPoolChanged makes repeated lookups for a known pool return at
        // once.
        destpool.addItemListener( new ItemListener(){
            public void itemStateChanged( ItemEvent evt ) {
                actionScratchPoolChangedInNewThread() ;
            }
        });

        // Shares TimeInterval's single array, so index 0 is hours, which loadData relies on.
        period = new SComboBox(TimeInterval.getTimeIntervals());
        period.setEnabled(_policy.getRetentionSeconds() != 0);

        // Order matters: populateCopyManagersCombo reads the selected snap engine, so engines are
        // loaded first; the scratch pool call here runs before copymgr has been filled, and the
        // copymgr listener refills pools when a copy manager is picked later.
        populateScratchPoolsCombo() ;
        populateSnapEnginesCombo() ;
        populateCopyManagersCombo() ;

        // A new snap engine changes the copy manager list and the QR and snapshot controls; the
        // active window is revalidated because initStateOfMultipleDestinationSnapshotComponents
        // can hide or show fields. In edit mode after initialization the repopulate call returns
        // at once.
        type.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    populateCopyManagersCombo() ;
                    enableDisbaleComponents() ;
                    Utilities.getActiveWindow().validate() ;
                }
            } ) ;

        // The copy manager kind picks the scratch pool list: ONTAP and OSSV managers get SnapVault
        // pools, others the general pools.
        copymgr.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    populateScratchPoolsCombo() ;
                   enableDisbaleComponents() ;
                }
            } ) ;

        // Mirrors the combo enabling done at the end of enableDisbaleComponents, for direct clicks
        // on the checkbox.
        _enableG2.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    boolean enable = _enableG2.isSelected() ;

                    // if enabled then only scratch pools and copy managers
                    // can be set
                    destpool.setEnabled(enable) ;
                    copymgr.setEnabled(enable) ;
                }
            } ) ;

        // With infinite retention ticked, getRetentionInterval returns 0 and isDataValid skips the
        // length checks, so the length and unit inputs are disabled.
        retpol_inf.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent ae) {
                    boolean disable = retpol_inf.isSelected() ;
                    period.setEnabled(!disable) ;
                    length.setEnabled(!disable) ;
                }
            } ) ;

        ItemListener il = new ItemListener()
        {
            public void itemStateChanged(ItemEvent ie)
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        populateSnapEnginesCombo() ;
                        populateCopyManagersCombo() ;
                        populateScratchPoolsCombo() ;
                        enableDisbaleComponents() ;
                    }
                } ) ;
            }
        } ;

        // Keeps the number-of-snapshots label and field enabled only while destination snapshots
        // are allowed.
        snapDestCb.addItemListener( new ItemListener()
        {
            public void itemStateChanged( ItemEvent evt )
            {
                setStateOfNumSnapsField() ;
            }
        } ) ;

        // Layout first, then loadData selects the policy's values, which can fire the type
        // listener; _initializationDone is set last so those listener calls still repopulate in
        // edit mode, and enableDisbaleComponents sees the loaded selections.
        layoutDialog();
        loadData();
        enableDisbaleComponents();
        _initializationDone = true ;
    }

    /**
     * Called after initStateOfMultipleDestinationSnapshotComponents has set enabling from the snap
     * engine, so the label and field end up following the checkbox's selected state alone.
     */
    private void setStateOfNumSnapsField()
    {
        l_numSnaps.setEnabled( snapDestCb.isSelected() );
        numSnapsTf.setEnabled( snapDestCb.isSelected() );
    }

    /**
     * Maps a scratch pool ID, boxed as Integer, to its lookup result; shared by background lookup
     * threads and the calling thread, so each access locks on the map itself. Entries are never
     * removed, so each pool is queried at most once per panel.
     */
    private final Map scratchPoolToCachePartitionMap = new HashMap() ;

    /** Tries to refresh scratch pool to cache partition information in other thread.
     */
    protected void actionScratchPoolChangedInNewThread()
    {
        // Runs the lookup off the calling thread with the busy cursor shown; several such threads
        // can run at once and take turns on the map lock.
        Thread t =  new Thread()
        {
            public void run()
            {
                Utilities.setBusyCursor() ;
                actionScratchPoolChanged() ;
                Utilities.resetBusyCursor() ;
            }
        } ;

        t.start() ;
    }

    /** Tries to refresh scratch pool to cache partition information
     */
    protected void actionScratchPoolChanged()
    {
        // Reads the selection at the moment the thread runs, which may differ from the pool that
        // triggered it.
        RVScratchPool spool = (RVScratchPool)destpool.getSelectedItem() ;
        if( spool == null ) return ;

        // Errors are collected under the lock and shown only after it is released, so the message
        // dialog does not hold up other lookups.
        ArrayList _errorList = new ArrayList() ;
        synchronized( scratchPoolToCachePartitionMap )
        {
            AlternateCachePartitionForScratchPool altcpsp =
                (AlternateCachePartitionForScratchPool)
                    scratchPoolToCachePartitionMap.get(new Integer(
                                                        spool.getScratchPoolID())) ;
            // Each pool is looked up once per panel; a cached entry skips the request.
            if( altcpsp != null ) return ;

            // The entry is stored before the request and filled while the lock is still held, so a
            // reader taking the lock sees it only after send has returned; if send reports errors
            // the entry stays cached and is not requested again.
            altcpsp = new AlternateCachePartitionForScratchPool(getContext()) ;
            scratchPoolToCachePartitionMap.put( new Integer(spool.
                                getScratchPoolID()), altcpsp ) ;

            altcpsp.setScratchPoolId( spool.getScratchPoolID() ) ;
            GetAlternateCachePartitionByPool.send(altcpsp, clientNameMap, _errorList) ;
        }
        Utilities.showErrorMessage(destpool, _errorList) ;
    }

    /**
     * GridBagLayout copies the constraints on each add, so the same constraint objects are changed
     * between rows; lgc places a label, fgc the field that ends the row, agc the full-width
     * retention panel and ggc a left-aligned full-width row.
     */
    private void layoutDialog()
    {
        //set the locale string
        l_name.setText(SnrconfigStringBank.Policy_Name7.getI18n());

        name.setColumns(15);

        l_type.setText(SnrconfigStringBank.Snapshot_Engine_Type7.getI18n());


        genmain.setLayout(new GridBagLayout());

        l_copymgr.setText(SnrconfigStringBank.Copy_Manager7.getI18n());

        l_destpool.setText(SnrconfigStringBank.Scratch_Volume_Pool7.getI18n());
        _enableG2.setText(SnrconfigStringBank.Enable_QR_Volume_Creation.getI18n());
        retpol_inf.setText(StringBank.INFINITE.
                    getI18n() + " / ");
        // Fixes the scratch pool combo at 300 pixels wide while keeping its natural height, so
        // long pool names do not widen the form.
        int height = destpool.getPreferredSize().height;
        Dimension dim = new Dimension(300, height);
        destpool.setMaximumSize(dim);
        destpool.setPreferredSize(dim);
        retpol.setBorder(new TitledBorder(SnrconfigStringBank.Retention_Policy.
                    getI18n()));



        snapDestCb.setText( STR_ENABLE_MULTIPLE_SNAPSHOTS ) ;
        l_numSnaps.setText( STR_NUMBER_OF_SNAPSHOTS ) ;

        GridBagConstraints lgc = new GridBagConstraints();

        lgc.anchor = GridBagConstraints.WEST;
        lgc.insets = new Insets(12,15,6,10);

        GridBagConstraints fgc = new GridBagConstraints();
        fgc.weightx = 1;
        fgc.gridwidth = GridBagConstraints.REMAINDER;
        fgc.fill = GridBagConstraints.HORIZONTAL;
        fgc.insets = new Insets(12,10,6,20);

        GridBagConstraints agc = new GridBagConstraints();
        agc.weightx = 1;
        agc.gridwidth = GridBagConstraints.REMAINDER;
        agc.fill = GridBagConstraints.HORIZONTAL;
        agc.insets = new Insets(6,15,6,20);

        GridBagConstraints ggc = new GridBagConstraints();
        ggc.weightx = 1;
        ggc.gridwidth = GridBagConstraints.REMAINDER;
        ggc.anchor = GridBagConstraints.WEST;
        ggc.insets = new Insets(6,15,6,20);



        genmain.add(l_name, lgc);
        genmain.add(name, fgc);

        // Rows after the name row use a 6 pixel top inset instead of 12.
        lgc.insets = new Insets(6,15,6,10);
        fgc.insets = new Insets(6,10,6,20);

        genmain.add(l_type, lgc);
        genmain.add(type, fgc);
        genmain.add(retpol, agc);
        genmain.add(_enableG2, ggc);

        genmain.add(l_copymgr, lgc);
        genmain.add(copymgr, fgc);

        genmain.add(l_destpool, lgc);
        genmain.add(destpool, fgc);


        // The destination snapshot rows sit closer together, and the count row is indented 40
        // pixels so it reads as belonging to the checkbox above.
        ggc.insets = new Insets(6,15,1,20);
        lgc.insets = new Insets(1,40,6,10);
        fgc.insets = new Insets(1,10,6,20);
        fgc.fill = GridBagConstraints.NONE;
        fgc.anchor = GridBagConstraints.WEST;
        genmain.add( snapDestCb, ggc ) ;
        Box hBox = new Box(BoxLayout.X_AXIS);
        hBox.add( l_numSnaps ) ;
        hBox.add( Box.createHorizontalStrut(10) );
        hBox.add( numSnapsTf ) ;
        ggc.insets = new Insets(1,40,6,20);
        genmain.add( hBox, ggc );
        // Forces a 24 pixel height at the field's natural width; sizes set after add still apply
        // because layout happens later.
        Dimension size = new Dimension( numSnapsTf.getPreferredSize().width, 24 );
        numSnapsTf.setPreferredSize( size ) ;
        numSnapsTf.setMinimumSize( size ) ;
        numSnapsTf.setSize( size ) ;

        // An empty full-width row placed last in the form.
        genmain.add( new JPanel() , ggc ) ;
        add(genmain, BorderLayout.NORTH);

        GridBagConstraints gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(2,5,2,5);

	// gc does not end the row, so the infinite checkbox and the length and unit panel share one
	// line, reading as "Infinite / length unit".
	retpol.setLayout(new GridBagLayout());

        GridBagConstraints agcpanel = new GridBagConstraints();
        agcpanel.insets = new Insets(2,5,2,5);

        retpol.add(retpol_inf, gc);

        agepanel.setLayout(new GridBagLayout());
        agepanel.add(length, agcpanel);
        // Same 24 pixel height as the snapshot count field.
        Dimension dim1 = new Dimension( length.getPreferredSize().width, 24 );
        length.setPreferredSize( dim1 ) ;
        length.setMinimumSize( dim1 ) ;
        length.setSize( dim1 ) ;
        agepanel.add(period, agcpanel);
        gc.anchor = GridBagConstraints.WEST;
        retpol.add(agepanel, gc);

    }


    /**
     * Copies the policy into the widgets. QR volume state is loaded only in edit mode; in add mode
     * enableDisbaleComponents sets the default.
     */
    private void loadData()
    {
        String policyname;
        name.getText();
        policyname = _policy.getReplicationPolicyName();

        name.setText(policyname);

        if (!_add) {
            setEnabledStateForQRVolumeCreation(_policy.supportsQRVolumeCreation());
            setSelectedStateForQRVolumeCreation( _policy.isGalaxyReplicationEnabled() );
        }



        // A snap engine ID of 0 or less leaves the selection made by populateSnapEnginesCombo.
        int engineId = _policy.getSnapEngineId() ;
        if( engineId > 0 )
        {
            SnapEngine engine = SnapEngineMgr.getSnapEngine(getContext(), _policy.getSnapEngineId()) ;
            type.setSelectedItem( engine ) ;
        }

        if( _policy.isGalaxyReplicationEnabled() )
        {
            selectScratchPool() ;

            // Recomputed from the engine selected just above, then the copy manager whose ID
            // equals the policy's is selected; with no match the selection stays cleared.
            copyManagers = getApplicableCopyManagersList();

            copymgr.setSelectedItem( null ) ;
            for( Iterator i = copyManagers.iterator(); i.hasNext(); )
            {
                CopyManager cm =  (CopyManager) i.next();
                if( _policy.getCopyManagerID() == cm.getCopyManagerId() )
                    copymgr.setSelectedItem( cm ) ;
            }
        }




        // Splits seconds into a count and the largest unit that divides them exactly, walking the
        // intervals from weeks down to hours. Example: 172800 seconds is less than one week
        // (604800) but is exactly 2 days, so the length shows 2 with days selected.
        if( _policy.getRetentionSeconds() != 0 )
        {
            retpol_inf.setSelected(false);
            int secs = _policy.getRetentionSeconds();
            boolean found = false;
            // find largest time interval that does not result in
            // fractional part, separate time interval from length
            // and show
            TimeInterval interval = null;
            TimeInterval [] intervals = TimeInterval.getTimeIntervals();
            for( int k = intervals.length-1; k >= 0; k-- )
            {
                interval = intervals[ k ] ;
                if (secs >= interval.getMultiplier() &&
                    (secs % interval.getMultiplier()) == 0)
                {
                    length.setText(Integer.toString(secs /
                                interval.getMultiplier()));
                    period.setSelectedItem(interval);
                    found = true;
                    break;
                }
            }
            // no interval divides evenly: show the raw seconds
            // with the first interval selected
            if (!found)
            {
                length.setText(Integer.toString(secs));
                period.setSelectedIndex( 0 ) ;
            }
        }
        else
        {
            // 0 seconds is the stored form of infinite retention.
            retpol_inf.setSelected(true);
        }

        // setStateOfNumSnapsField is called directly because setSelected fires the item listener
        // only when the state actually changes.
        snapDestCb.setSelected( _policy.getAllowDestinationSnapshots() );
        numSnapsTf.setIntValue( _policy.getNumDestinationSnaps() );
        setStateOfNumSnapsField();
    }

    /**
     * @param canSet If true, 'create replicated' volumes is
     *               selectable. If false, 'create replicated'
     *               is not selectable.
     */
    private void setEnabledStateForQRVolumeCreation(boolean canSet) {
        _enableG2.setEnabled(canSet);
    }

    private void setSelectedStateForQRVolumeCreation( boolean selected ) {
        _enableG2.setSelected( selected );
    }

    /**
     * Looks the policy's pool up again in RVScratchPoolMgr by ID and context and selects that
     * object; a policy without a pool leaves the selection unchanged.
     */
    private void selectScratchPool() {
        RVScratchPool popool = _policy.getScratchPool();
        if( popool != null )
        {
            RVScratchPool spool = RVScratchPoolMgr.getScratchPool( popool.getScratchPoolID(), popool.getContext() ) ;
            destpool.setSelectedItem( spool ) ;
        }

    }

    /**
     * Part of isDataValid. Passes when destination snapshots are off or no pool is selected.
     * Otherwise runs the pool lookup synchronously on this thread, waiting on the lock if a
     * background lookup holds it, then requires an associated client and, if the pool has no cache
     * partition, asks the user for one.
     */
    public boolean isMultipleDestinationSnapshotDataValid()
    {
        if( !snapDestCb.isSelected() )
            return true ;

        RVScratchPool spool = (RVScratchPool)destpool.getSelectedItem() ;
        if( spool == null ) return true ;

        // Makes sure an entry for this pool exists before it is read below.
        actionScratchPoolChanged() ;
        AlternateCachePartitionForScratchPool altcpsp ;
        synchronized( scratchPoolToCachePartitionMap )
        {
            altcpsp = (AlternateCachePartitionForScratchPool)
                scratchPoolToCachePartitionMap.get(new Integer(
                                                    spool.getScratchPoolID())) ;
        }

        // No null check on altcpsp: the lookup above has put a filled entry for this pool into
        // the map.
        if( !altcpsp.isSomeClientAssociatedWithScratchPool() )
        {
            Utilities.showErrorMessage(destpool, MDS_NO_VOLS_IN_SCRATCH_POOL_ERROR) ;
            return false ;
        }

        if( !altcpsp.isCachePartitionExistsForScratchPool() )
        {
            String message = MessageFormat.format(ENTER_CACHE_PARTITION_MSG,
                                                    altcpsp.getClientName()) ;
            // A cancelled dialog gives null and a blank answer is refused; either one fails
            // validation so storeData writes nothing. The prompt appears again on each validation,
            // because the entered partition is kept in panel fields and not in the cached entry.
            String testPartition = JOptionPane.showInputDialog(destpool,
                                                                message) ;
            if( testPartition == null || testPartition.trim().length()==0 )
                return false ;
            needToSendAlternateCachePartition = true ;
            clientIdForAlternateCachePartition = altcpsp.getClientId() ;
            // The trimmed partition and the pool's client ID are kept until storeData copies them
            // into the policy.
            alternateCachePartion = testPartition.trim() ;
        }

        return true ;
    }

    /**
     * Validates first, which may show messages and the cache partition prompt, and returns false
     * without touching the policy if anything fails; otherwise copies each widget value into the
     * policy and returns true.
     */
    public boolean storeData()
    {
        boolean returnval = isDataValid();

        if (returnval)
        {

            // Name
            String spol = name.getText().trim();
            _policy.setReplicationPolicyName(spol);



            // Turning on/off G2 enabled backup
            _policy.setEnableGalaxyReplication( _enableG2.isSelected() ) ;


            // Scratch Pool
            if( _policy.isGalaxyReplicationEnabled() )
            {
                // The check above reads the flag just set from the checkbox, so pool and copy
                // manager are written only when QR volume creation is on; isDataValid has then
                // required both to be selected.
                RVScratchPool pool1 = (RVScratchPool)destpool.getSelectedItem() ;
                _policy.setScratchPool( pool1 ) ;

                // copy manager
                CopyManager selectedCopyManager =
                                        (CopyManager)copymgr.getSelectedItem() ;
                _policy.setCopyManagerID( selectedCopyManager.getCopyManagerId() ) ;
            }

            // With Snap Engine now
            SnapEngine se = (SnapEngine) type.getSelectedItem();
            // A selected snap engine is assumed here; isDataValid does not check for one.
            _policy.setSnapEngineId(se.getSnapEngineId());



            // 0 when infinite retention is ticked.
            _policy.setRetentionSeconds(getRetentionInterval());

            _policy.setAllowDestinationSnapshots( snapDestCb.isSelected() );
            _policy.setNumDestinationSnaps( numSnapsTf.getIntValue() );

            // Written on every store; without a prompted partition these carry false, 0 and an
            // empty string.
            _policy.setNeedToSendAlternateCachePartition(
                                        needToSendAlternateCachePartition ) ;
            _policy.setClientIdForAlternateCachePartition(
                                        clientIdForAlternateCachePartition ) ;
            _policy.setAlternateCachePartion( alternateCachePartion ) ;
        }
        return returnval;
    }


    /**
     * Adds through ReplicationPolicyMgr in add mode; in edit mode updates through the policy
     * itself and then refreshes the manager's entry, whether or not the update succeeded.
     * Collected errors go to Utilities.showErrorMessage, and the busy cursor spans the whole call.
     */
    public boolean saveReplicationPolicy() {
        boolean ret = false;
        Utilities.setBusyCursor() ;
        if( _add )
        {
            ArrayList errors = new ArrayList() ;
            ret = ReplicationPolicyMgr.getInstance(getContext()).addReplicationPolicy( _policy,
                                                                        errors ) ;
            Utilities.showErrorMessage(this, errors) ;
        }
        else
        {
            ArrayList errors = new ArrayList() ;
            ret = _policy.updateReplicationPolicy( errors) ;
            Utilities.showErrorMessage(this, errors) ;
            ReplicationPolicyMgr.getInstance(getContext()).refresh( _policy ) ;
        }
        Utilities.resetBusyCursor() ;
        return ret;
    }


    /**
     * Compares the widgets with the policy and returns true at the first difference: name, QR
     * toggle, pool and copy manager when QR is on, snap engine, retention, then the snapshot
     * settings.
     */
    public boolean isDirty()
    {
        String policyname;
        policyname = name.getText();

        if (policyname != null)
            policyname = policyname.trim();

        if (!_policy.getReplicationPolicyName().equals(policyname))
            return true;

        // whether QR volume creation was toggled
        if( _policy.isGalaxyReplicationEnabled() != _enableG2.isSelected() )
            return true ;

        // scratch pool or copy manager was changed
        if( _policy.isGalaxyReplicationEnabled() )
        {
            RVScratchPool spool = (RVScratchPool)destpool.getSelectedItem() ;
            if( !_policy.getScratchPool().equals( spool ) )
                return true ;

            CopyManager selectedCopyManager =
                                    (CopyManager)copymgr.getSelectedItem() ;

            if( selectedCopyManager == null ||
                _policy.getCopyManagerID() != selectedCopyManager.getCopyManagerId() )
                return true ;
        }

        SnapEngine se = (SnapEngine) type.getSelectedItem();
        if( _policy.getSnapEngineId() != se.getSnapEngineId() )
            return true ;


        boolean returnval = false;
        int ret = getRetentionInterval();

        // The second test catches an unticked infinite box with an empty length: for a policy with
        // retention 0, getRetentionInterval also gives 0, yet the form no longer says infinite.
        if ((_policy.getRetentionSeconds() != ret) || (!retpol_inf.isSelected() && ret==0))
            return true;

        if( _policy.getAllowDestinationSnapshots() != snapDestCb.isSelected() ||
            _policy.getNumDestinationSnaps() != numSnapsTf.getIntValue() )
        {
            return true ;
        }

        return returnval;
    }



    // "Sanity check" data we are going to store in dialog
    private boolean isDataValid()
    {
        // Checks run in form order and stop at the first failure, which focuses the offending
        // field and shows its message.
        boolean returnval = true;


        String spol = name.getText();

        if (spol != null)
            spol = spol.trim();

        // The name must be non-blank and unique among the cached replication policy names; an
        // edited policy may keep its own name because its ID matches.
        if (spol != null && !spol.equals(""))
        {
            Vector names = QrPoliciesCache.getInstance(getContext()).getReplicationPolicyIdNames();
            for( int k = 0; k < names.size() ; k++ )
            {
                IdNameItem idname = (IdNameItem)names.elementAt( k ) ;
                if( spol.equals( idname.getName()) )
                {
                    // if we are adding we reject any replication policy with this name.
                    // if we editing we reject any replication policy with this name
                    // but different id.
                    if( _add || _policy.getReplicationPolicyID() != idname.getId() )
                    {
                        String msg = SnrconfigStringBank.snrconfig_RepPolicyDlg_key14.getI18n() ;
                        name.requestFocus();
                        Utilities.showErrorMessage(this, msg) ;
                        return false ;
                    }
                }
            }
        }
        else
        {
            name.requestFocus();
            Utilities.showErrorMessage(this, SnrconfigStringBank.Error7_The_name_field_contains_invalid_data6.getI18n()) ;
            return false;
        }


        String lens = length.getText();

        // length is only checked when retention is not infinite
        if (!retpol_inf.isSelected() )
        {
            if (lens == null || lens.equals(""))
            {
                length.requestFocus();
                Utilities.showErrorMessage(this, SnrconfigStringBank.Error7_The_length_field_contains_invalid_data6.getI18n()) ;
                return false;
            }
            else
            {
                int len = 0;
                boolean badhoursfield = false;
                try
                {
                    len = Integer.parseInt(lens);
                } catch (NumberFormatException jnse)
                {
                    badhoursfield = true;
                }

                // get time period
                TimeInterval period =
                    (TimeInterval)this.period.getSelectedItem();
                // The cap keeps count times seconds within an int. Example: for weeks it is
                // 2147483647 / 604800 = 3550, so 3551 weeks is rejected; text that does not parse
                // as an int, such as a value past the int range, gets the same message.
                int maxAllowed = period.getMaxAllowed();
                if( badhoursfield || len > maxAllowed )
                {
                    String template =
                        SnrconfigStringBank.Error7_Maximum_allowed_length_is_10012.getI18n() ;

                    // create something like 23 weeks
                    String leninfo = maxAllowed + " " +
                                        period.toString();

                    String msg = MessageFormat.format(template, leninfo) ;
                    length.requestFocus();
                    Utilities.showErrorMessage(this, msg) ;
                    return false;
                }
                else if( len == 0 )
                {
                    String msg = SnrconfigStringBank.snrconfig_RepPolicyDlg_key17.getI18n() ;
                    length.requestFocus();
                    Utilities.showErrorMessage(this,msg) ;
                    return false;
                }
            }
        }


        // Index -1 means nothing is selected, which populateCopyManagersCombo leaves after each
        // refill.
        if (_enableG2.isSelected() )
        {
            if( destpool.getSelectedIndex() == -1 )
            {
                String msg = SnrconfigStringBank.snrconfig_RepPolicyDlg_key10.getI18n() ;
                destpool.requestFocus() ;
                Utilities.showErrorMessage(this, msg) ;
                return false ;
            }

            if( copymgr.getSelectedIndex() == -1 )
            {
                String msg = SnrconfigStringBank.snrconfig_RepPolicyDlg_key11.getI18n() ;
                copymgr.requestFocus() ;
                Utilities.showErrorMessage(this, msg) ;
                return false ;
            }
        }

        // Runs last, since it can open the cache partition prompt.
        if( !isMultipleDestinationSnapshotDataValid() )
            return false ;

        return returnval;
    }



    // Calculates time Interval in seconds
    public int getRetentionInterval()
    {
        // Multiplies the length by the unit's seconds, for example 3 days gives 3 * 86400 =
        // 259200; an empty length gives 0 like infinite, and the range check in isDataValid is
        // what keeps the product within an int.
        int returnval = 0;


        // if 'infinite' is set we return 0
        if( retpol_inf.isSelected() ) return returnval ;

        String lens = length.getText();

        if (lens != null && !lens.equals(""))
        {
            TimeInterval interval =
                (TimeInterval)period.getSelectedItem();
            int len = Integer.parseInt(lens);
            returnval = len * interval.getMultiplier();
        }

        return returnval;
    }



    /**
     * Read by layoutDialog for the destination snapshot checkbox and the count label.
     */
    private final static String STR_ENABLE_MULTIPLE_SNAPSHOTS =
        SnrconfigStringBank.Enable_Recovery_Points.getI18n();

    private final static String STR_NUMBER_OF_SNAPSHOTS =
        SnrconfigStringBank.snrconfig_RepPolicyPanel_key12.getI18n();

    private SComboBox destpool;

    private JSLabel l_name;

    private SComboBox type;

    private JSLabel l_destpool;
    private JSLabel l_copymgr;

    /**
     * retpol_inf marks infinite retention; _enableG2 turns on QR volume creation, which governs
     * the pool and copy manager combos.
     */
    private JCheckBox retpol_inf, _enableG2 ;
    private JSLabel l_type;
    private JPanel agepanel;
    private JPanel retpol;

    private JTextField name;

    private JPanel genmain;

    private SComboBox copymgr;
    /**
     * Replaced each time the copy manager list is rebuilt.
     */
    private SortedComboBoxModel cmgrComboModel;


    private SComboBox period;


    private JTextField length;

    private JCheckBox snapDestCb;  // Allow destination snapshots
    private JSLabel l_numSnaps;
    private NumericTextField numSnapsTf;

    /**
     * Has constant and information about one
     * unit of time.
     */
    public static class TimeInterval
    {
        /**
         * Create time interval. Text is displayed and stored
         * @param text Text to be displayed
         * @param multiplier How many seconds in one unit
         */
        private TimeInterval( int multiplier, String text )
        {
            _multiplier = multiplier;
            _text = text;
        }

        /**
         * Overrides default Object implementation. In this case
         * displays text.
         */
        public String toString()
        {
            return _text;
        }

        /** Returns number by which multiply duration to get seconds */
        public int getMultiplier()
        {
            return _multiplier;
        }

        /**
         * Returns max count thay is allowed for this interval.
         * Calculated as Integer.MAX_VALUE / _multiplier
         */
        public int getMaxAllowed()
        {
            // For hours, days and weeks this gives 596523, 24855 and 3550, the largest counts
            // whose seconds still fit an int.
            return Integer.MAX_VALUE / _multiplier;
        }

        /** Returns array of time intervals. Response should not be modified
         */
        public static TimeInterval [] getTimeIntervals()
        {
            // Returns the shared array, ordered hours, days, weeks; loadData's backward search and
            // its fallback to index 0 depend on that order.
            return _intervals;
        }

        // constant data
        private static TimeInterval [] _intervals =
        {
            new TimeInterval( 3600, SnrconfigStringBank.hours.getI18n() )
            , new TimeInterval( 3600*24, StringBank.DAYS2.getI18n() )
            , new TimeInterval( 3600*24*7, SnrconfigStringBank.weeks.getI18n() )
        } ;
        /**
         * Seconds in one unit: 3600, 86400 or 604800.
         */
        private final int _multiplier;  // number of seconds this intervals represents
        private final String _text;
    }


    /**
     * called during initialization
     */
    private void populateScratchPoolsCombo()
    {
        // In edit mode the pool list is built only during construction; later copy manager changes
        // leave it alone.
        if( !_add && _initializationDone ) return ;

        // populate the scratch pools in the combo

        RVScratchPoolMgr mgr = RVScratchPoolMgr.getInstance(getContext());
        // An ONTAP or OSSV copy manager gets SnapVault pools, with the flag telling ONTAP from
        // OSSV; any other copy manager gets the general pools, and none selected gives an empty
        // list.
        CopyManager cmgr = (CopyManager)copymgr.getSelectedItem() ;
        if( cmgr != null )
        {
            if( cmgr.isOntapCopyManager() || cmgr.isOssvCopyManager() )
            {
                SortedComboBoxModel model = new SortedComboBoxModel( mgr.getSnapvaultScratchPools( cmgr.isOntapCopyManager()).toArray() );
                destpool.setModel(model) ;
            }
            else
            {
                SortedComboBoxModel model = new SortedComboBoxModel( mgr.getGeneralScratchPools().toArray() ) ;
                destpool.setModel(model) ;
            }
        }
        else
        {
            SortedComboBoxModel model =
                new SortedComboBoxModel() ;
            destpool.setModel(model) ;
        }

        // The model has just been replaced, so the policy's pool is selected again.
        selectScratchPool() ;

        // need now to try to figure out alternate cache partition for MDS
        actionScratchPoolChangedInNewThread() ;
    }

    private void populateSnapEnginesCombo()
    {
        if( !_add && _initializationDone ) return ;

        // && binds tighter than ||, so this branch covers editing a policy with an OSSV copy
        // manager, and any add or edit for which OSSVMigrationUtil asks for the changed dialog.
        if (!_add && _policy.usesOssvCopyManager() || OSSVMigrationUtil.isChangePolicyCreationDialogNeeded(_policy) ){
	    SnapEngine cssSnapEngine = SnapEngineMgr.getCSSSnapEngine(getContext());
	    SnapEngine cssforsolarisSnapEngine = SnapEngineMgr.getCSSForSolarisSnapEngine(getContext());
            SnapEngine winSnapEngine = SnapEngineMgr.getVSSSnapEngine(getContext());
            SnapEngine[] se = new SnapEngine[]{ cssSnapEngine, cssforsolarisSnapEngine
                        , winSnapEngine };
            // In that dialog only the Solaris CSS and VSS engines are offered, renamed to platform
            // names.
            if (OSSVMigrationUtil.isChangePolicyCreationDialogNeeded(_policy)) {
		cssforsolarisSnapEngine.setSnapEngineName("Unix");
                winSnapEngine.setSnapEngineName("Windows");
		se = new SnapEngine[]{cssforsolarisSnapEngine,winSnapEngine};
            }
            // When editing, the list shrinks to the single engine matching the policy's ID, so the
            // engine cannot be changed; with no match the full list stays.
            if (!_add){
               if (_policy.getSnapEngineId() == cssSnapEngine.getSnapEngineId()) {
                   se = new SnapEngine[]{cssSnapEngine};
               } else if (_policy.getSnapEngineId() == cssforsolarisSnapEngine.getSnapEngineId()) {
		  se = new SnapEngine[]{cssforsolarisSnapEngine};
               } else if (_policy.getSnapEngineId() == winSnapEngine.getSnapEngineId()) {
                   se = new SnapEngine[]{winSnapEngine};
               }
            }
            SortedComboBoxModel model = new SortedComboBoxModel(se);
            type.setModel(model) ;
        } else if ( !_add && _policy.usesOntapCopyManager()) {

            // Editing a policy with an ONTAP copy manager offers only those NetApp volume engines
            // that exist.
            SnapEngine netappWinSnapEngine =
                SnapEngineMgr.getNetworkApplianceVolumeSnapEngine(getContext()) ;

            SnapEngine netappSolarisSnapEngine =
                SnapEngineMgr.getNetworkApplianceVolumeSnapEngineForSolaris(getContext()) ;

            ArrayList ntlist = new ArrayList() ;

            if( netappWinSnapEngine != null )
                ntlist.add( netappWinSnapEngine ) ;

            if( netappSolarisSnapEngine != null )
                ntlist.add( netappSolarisSnapEngine ) ;

            SnapEngine[] se =
                (SnapEngine[])ntlist.toArray( new SnapEngine[0] );

            // Narrowed to the matching engine only when both NetApp engines exist.
            if (!_add && netappWinSnapEngine != null && netappSolarisSnapEngine != null ){

                if( _policy.getSnapEngineId() == netappWinSnapEngine.getSnapEngineId())
                    se = new SnapEngine[]{ netappWinSnapEngine };
                else if( _policy.getSnapEngineId() == netappSolarisSnapEngine.getSnapEngineId() )
                    se = new SnapEngine[]{ netappSolarisSnapEngine };
            }

            SortedComboBoxModel model =
                                    new SortedComboBoxModel(  se );

            type.setModel(model) ;

        } else if ( _add ) {
            // Add mode offers the full engine list.
            SortedComboBoxModel model =
                                    new SortedComboBoxModel( SnapEngineMgr.getSnapEngineList(getContext(),true));
            type.setModel(model) ;
        }
        else
        {
            // Other edits offer the engines compatible with the policy's current engine.
            SortedComboBoxModel model =
                                   new SortedComboBoxModel( SnapEngineMgr.getCompatibleToIdList(getContext(),_policy.getSnapEngineId()) );
            type.setModel(model) ;
        }




		// Selects the first engine so dependent lists have a value; in edit mode loadData then
		// selects the policy's own engine.
		if( type.getItemCount() > 0 )
               type.setSelectedIndex( 0 ) ;


    }

    private void populateCopyManagersCombo() {
        if( !_add && _initializationDone ) return ;

        // populate copy managers
        Object[] objarray =getApplicableCopyManagersList().toArray() ;
        // Built from the list matching the selected snap engine; the selection is cleared so the
        // user must choose, which isDataValid enforces when QR volume creation is on.
        cmgrComboModel = new SortedComboBoxModel( objarray );
        copymgr.setModel( cmgrComboModel );
        copymgr.setSelectedItem( null ) ;
    }

    /**
     * Recomputes enabling after any engine or copy manager change. The QR checkbox is usable only
     * if the engine supports QR volume creation and at least one copy manager is listed; otherwise
     * it is disabled and cleared.
     */
    private void enableDisbaleComponents() {
        SnapEngine se = null ;
        // With an empty engine combo, ID 0 is passed to supportsQRVolumeCreation.
        int seId = 0 ;

        if( type.getItemCount() > 0 )
        {
            se = (SnapEngine) type.getSelectedItem() ;
            seId = se.getSnapEngineId() ;
        }

        boolean supportsG2 = SnapEngineMgr.supportsQRVolumeCreation(getContext(),
                                                                    seId);
        boolean hasCopyManagers = copymgr.getItemCount() > 0 ;
        if ( supportsG2 && hasCopyManagers )
            setEnabledStateForQRVolumeCreation( true ) ;
        else
        {
            setEnabledStateForQRVolumeCreation( false ) ;
            setSelectedStateForQRVolumeCreation( false ) ;
        }

        // create QR volumes by default for new policies
        if( _enableG2.isEnabled() && _add )
            setSelectedStateForQRVolumeCreation( true ) ;

        // ONTAP copy managers and NetApp volume snap engines always
        // create QR volumes
        CopyManager selectedCopyManager = (CopyManager)copymgr.getSelectedItem() ;
        boolean bOntapCopyManager = ( selectedCopyManager != null ) && selectedCopyManager.isOntapCopyManager() ;

        // ONTAP copy managers and NetApp volume engines force QR volumes on and lock the checkbox,
        // overriding the add-mode default above.
        if( bOntapCopyManager || se.isNetworkApplianceVolumeSnapEngine()) {
            setSelectedStateForQRVolumeCreation( true ) ;
            setEnabledStateForQRVolumeCreation( false ) ;
        }

        // Pool and copy manager combos follow the checkbox's final state.
        boolean enable = _enableG2.isSelected() ;
        destpool.setEnabled(enable) ;
        copymgr.setEnabled(enable) ;

        // setting view of 'Allow destination snapshots' control
        // every time when snap engine or copy manager is changed.
        // this method will set proper state to fields like 'Number of snapshots'
        initStateOfMultipleDestinationSnapshotComponents() ;
    }


    private void initStateOfMultipleDestinationSnapshotComponents()
    {
        // Destination snapshots are offered only for CSS or VSS engines that are not NetApp ones,
        // and not with an ONTAP or OSSV copy manager; NetApp engines and those copy managers also
        // hide the count field.
        SnapEngine se = (SnapEngine)type.getSelectedItem() ;
        if( se == null ) return ;

        boolean supportedSnapEngine = ( se.isCSSSnapEngine() ||
                                        se.isVssShadowCopyEngine() ) &&
                                      !se.isNetworkApplianceVolumeSnapEngine() &&
                                      !se.isNetappLocalSnapEngine() ;

        boolean hideConfiguration = se.isNetworkApplianceVolumeSnapEngine() ||
            se.isNetappLocalSnapEngine() ;

        if( supportedSnapEngine )
        {
            CopyManager cm = (CopyManager)copymgr.getSelectedItem() ;
            if( cm != null && ( cm.isOntapCopyManager() || cm.isOssvCopyManager() ) )
            {
                supportedSnapEngine = false ;
                hideConfiguration = true ;
            }
        }

        JComponent[] fields = new JComponent[]{
            snapDestCb, l_numSnaps, numSnapsTf };

        for( int k = 0; k < fields.length; k++ )
            fields[k].setEnabled( supportedSnapEngine );

        // In add mode an unsupported combination clears the checkbox; editing keeps the stored
        // value, just disabled.
        if( _add && !supportedSnapEngine )
            snapDestCb.setSelected( false ) ;

        if( _add )
        {
            if( hideConfiguration )
            {
                snapDestCb.setSelected( false ) ;
                numSnapsTf.setVisible( false ) ;
                l_numSnaps.setVisible( false ) ;
            }
            else
            {
                numSnapsTf.setVisible( true ) ;
                l_numSnaps.setVisible( true ) ;
            }
        }
        else
        {
            // When editing, the count field is only ever hidden here, not shown again.
            if( hideConfiguration )
            {
                numSnapsTf.setVisible( false ) ;
                l_numSnaps.setVisible( false ) ;
            }
        }

        // Re-applies checkbox-driven enabling to the label and field, overriding the loop above
        // for those two.
        setStateOfNumSnapsField() ;
    }

    private List getApplicableCopyManagersList() {

        // The migration dialog gets the OSSV list whatever engine is selected.
        if (OSSVMigrationUtil.isChangePolicyCreationDialogNeeded(_policy))
            return ossvCopyManagers;
        List returnlist = null ;
        // 0 is used when the engine combo has no items.
        int selectedSnapEngineId = 0 ;    //None

        // need to get snap engine id of selected snap engine
        if( type.getItemCount() > 0 )
        {
            SnapEngine snapengine = (SnapEngine) type.getSelectedItem();
            selectedSnapEngineId = snapengine.getSnapEngineId();
        }

        // Tests run in order and the first match wins; CSS and VSS are tested before the dotNet
        // check and receive the Windows list plus OSSV. Some branches return a shared field list
        // and others a new merged copy; callers in this class only read the result.
        if( SnapEngineMgr.isEchoViewSnapEngine(getContext(),
                                                selectedSnapEngineId))
        {
                returnlist = lanBasedCopyManagers;
        }
        else if( SnapEngineMgr.isNetworkApplianceVolumeSnapEngine(getContext(),
                                    selectedSnapEngineId ) )
        {
            // just Snapvault copymanagers can be used
            // if copy engine is NetworkApplianceVolumeSnapEngine
            returnlist = snapvaultCopyManagers ;
        }
        else if( SnapEngineMgr.isCSSSnapEngine( getContext(), selectedSnapEngineId ) )
        {
	    // CSS: windows and OSSV copy managers
            returnlist = new ArrayList(windowsCopyManagers) ;
            returnlist.addAll(ossvCopyManagers) ;
        } else if (SnapEngineMgr.isVssShadowCopySnapEngine(getContext(), selectedSnapEngineId)) {
            returnlist = new ArrayList(windowsCopyManagers);
            returnlist.addAll(ossvCopyManagers);
        }
        else if( SnapEngineMgr.isDotNetCompatible( getContext(), selectedSnapEngineId ) )
        {
            // if copy engine is windows then just windows managers can be used
            returnlist = windowsCopyManagers ;
        }
	// CSS for Solaris: solaris and OSSV copy managers
        else if( SnapEngineMgr.isCSSForSolarisSnapEngine( getContext(), selectedSnapEngineId ) )
        {
            returnlist = new ArrayList(solarisCopyManagers) ;
	    returnlist.addAll(ossvCopyManagers) ;
        }
             else
        {
            // Any engine not matched above gets the Solaris list.
            returnlist = solarisCopyManagers ;
        }

        return returnlist ;
    }

    // ****************************************
    // Functions for OSSV Migration Utility 
    // ****************************************
    public void applyChangesForOSSV(){
        // Turns the form into the OSSV migration variant; being public, it runs on a built panel
        // and overrides enabling set during construction. QR volume creation is hidden but
        // selected so storeData still writes pool and copy manager.
        l_type.setText(OSSVStringBank.Source_Platform_Type.getI18n());
        l_copymgr.setText(OSSVStringBank.Copy_Manager.getI18n());
        l_destpool.setText(OSSVStringBank.Destination_Volume_Pool.getI18n());
        _enableG2.setVisible(false);
        _enableG2.setSelected(true);
        snapDestCb.setVisible(false);

        copyManagers = new ArrayList();;
        // Locks the shared OSSV list while filling it with type code 5 copy managers if it is
        // still empty.
        synchronized(ossvCopyManagers){
            if (ossvCopyManagers.isEmpty())
                CopyManagersMgr.getCopyManagersOfType(getContext(), 5, ossvCopyManagers);
        }
        // Rebuilds the copy manager combo from the OSSV list and selects the policy's copy manager
        // by ID, as loadData does.
        copyManagers.addAll(ossvCopyManagers);
        cmgrComboModel = new SortedComboBoxModel(ossvCopyManagers.toArray());
        copymgr.setModel( cmgrComboModel );
        copymgr.setSelectedItem(null);
         for( Iterator i = copyManagers.iterator(); i.hasNext(); )
        {
            CopyManager cm =  (CopyManager) i.next();
            if( _policy.getCopyManagerID() == cm.getCopyManagerId() )
                copymgr.setSelectedItem( cm ) ;
        }
        // Enabled directly because the hidden QR checkbox's listener will not run.
        destpool.setEnabled(true);
        copymgr.setEnabled(true);

    }

}
