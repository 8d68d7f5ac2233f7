/*
 * Builds a two-tab editor for one scratch volume pool (RVScratchPool). The General tab shows the
 * pool name, a snapshot engine choice, two read-only SnapVault/SnapMirror flags and volume counts;
 * the Volumes tab shows a table whose model is the pool itself, with Add, Remove and Release
 * buttons beside it. The constructor builds everything and then calls refreshDisplay(false) to
 * copy pool values into the widgets. Each volume action changes the pool, reloads it with
 * loadFromServer and calls refreshDisplay(), which leaves the name field alone so an unsaved
 * rename survives. saveInputData does not check for an empty or duplicate name itself, so a caller
 * that wants those checks runs isInputValid first.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.cte.component.table.NTable;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

/**
 * Scratch Volume pool dialog management.
 */
public class ScratchPoolPanel extends JPanel
    implements CommCellAware
{
    // datamembers
    private RVScratchPool _pool;
    /**
     * Kept as a field so the same instance drives both its button and a table selection listener
     * that switches it on and off.
     */
    private ReleaseVolumeAction releaseAction;
    /**
     * Kept as a field so the same instance drives both its button and a table selection listener
     * that switches it on and off.
     */
    private RemoveVolumeAction removeAction;
    /**
     * Taken from the pool in the constructor and returned by getContext(), which the snapshot
     * engine lookup in initPanel relies on.
     */
    private IContext context ;
    private JSLabel l_name;
    private JSLabel l_snapEngine;
    private JPanel btnholder;
    private JSLabel avgcap;
    private JSLabel l_alloccnt;
    private JPanel volbtnbar;
    /**
     * Item 0 is always the "none" engine; the engines returned by SnapEngineMgr follow it.
     */
    private SComboBox snapEngineCombo;
    private JCheckBox snapmirrorCb;
    private JCheckBox snapvaultCb;
    private JTextField name;
    private JSLabel alloccnt;
    private JSLabel l_totcap;
    private JButton voldel;
    private JSLabel totcap;
    private JPanel volumes;
    private JPanel general;
    private JPanel gencontent;
    private JSLabel l_volcnt;
    private JButton _volrelease;
    private JButton voladd;
    private NTable vollist;
    private JSLabel l_avgcap;
    private JSLabel volcnt;
    private JTabbedPane content;
    private JPanel volbtnhldr;
    private JPanel descpnl;

    /**
     * constructor for building the dialog.
     *
     * @param pool the scratch pool
     */
    public ScratchPoolPanel(RVScratchPool pool)
    {
        super(new BorderLayout());
        // Must be set before initPanel runs, because initPanel calls getContext() to load the
        // snapshot engine list.
        this.context = pool.getContext();
        this._pool = pool;
        initPanel();
    }

    /**
     * Builds the components and lays out the general and volumes tabs.
     */
    private void initPanel()
    {
        content = new JTabbedPane();
        // NORTH gives the tab pane its preferred height instead of stretching it to fill the
        // panel.
        add(content, BorderLayout.NORTH);

        // --- general tab ---
        general = new JPanel();
         gencontent = new JPanel();
          l_volcnt = new JSLabel();
          volcnt = new JSLabel();
          l_alloccnt = new JSLabel();
          alloccnt = new JSLabel();
          l_totcap = new JSLabel();
          totcap = new JSLabel();
          l_avgcap = new JSLabel();
          avgcap = new JSLabel();
          descpnl = new JPanel();
           l_name = new JSLabel();
           name = new JTextField();
           snapvaultCb = new JCheckBox();

           snapmirrorCb = new JCheckBox();
           l_snapEngine = new JSLabel();
           SnapEngine list[] = SnapEngineMgr.getSnapEngineList(getContext(),true);
           // Sized for the loaded engines plus the extra "none" entry added next.
           List<SnapEngine> listSnapEngine = new ArrayList<SnapEngine>(list.length+1);
           // The "none" engine goes first, so a pool whose engine id matches it is shown with
           // index 0 selected.
           listSnapEngine.add(SnapEngineMgr.getNoneSnapEngine());
           listSnapEngine.addAll(Arrays.asList(list));
           SnapEngine[] choices = listSnapEngine.toArray(new SnapEngine[0]);
           snapEngineCombo = new SComboBox(choices);




        // --- volumes tab ---
        volumes = new JPanel();
         vollist = new NTable(_pool);
         volbtnbar = new JPanel();
          volbtnhldr = new JPanel();
           voladd = new JButton(new AddVolumeAction());
           // The actions are stored while the buttons are built so that they can be registered as
           // table selection listeners further down.
           voldel = new JButton(removeAction = new RemoveVolumeAction());
           _volrelease = new JButton(releaseAction = new ReleaseVolumeAction());

          // Runs only after every widget it touches exists (name field, check boxes, engine combo,
          // counters, table); false also loads the stored pool name into the name field.
          this.refreshDisplay(false);

         // --- layout the general contents ---
        general.setLayout(new FlowLayout(FlowLayout.LEFT));
          gencontent.setLayout(new GridBagLayout());
           l_volcnt.setText(SnrconfigStringBank.Total_Volumes7.getI18n());
           // Counter rows sit at gridy 2 and 3 below the description panel at row 0; the label
           // column's weightx of 50 takes the extra horizontal space.
           gencontent.add(l_volcnt, new GridBagConstraints(0, 2, 1, 1, 50, 0,
                                                     GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                     new Insets(2, 5, 2, 5), 0, 0));
           gencontent.add(volcnt, new GridBagConstraints(1, 2, 1, 1, 0, 0,
                                                     GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                     new Insets(2, 5, 2, 5), 0, 0));
           l_alloccnt.setText(SnrconfigStringBank.Available_Volumes7.getI18n());
           gencontent.add(l_alloccnt, new GridBagConstraints(0, 3, 1, 1, 0, 0,
                                                     GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                     new Insets(2, 5, 2, 5), 0, 0));
           gencontent.add(alloccnt, new GridBagConstraints(1, 3, 1, 1, 0, 0,
                                                     GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                     new Insets(2, 5, 2, 5), 0, 0));

           descpnl.setLayout(new GridBagLayout());
            l_name.setText(StringBank.NAME_1.getI18n());
            // With RELATIVE placement, a one-cell label followed by a REMAINDER-width component
            // makes one row per pair, and each check box fills a row of its own.
            descpnl.add(l_name, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                       1, 1, 0, 0,
                                                       GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                       new Insets(2, 5, 2, 5), 0, 0));
            // Sixteen columns sets the field's preferred width, because the NONE fill never
            // stretches it.
            name.setColumns(16);
            name.setCaretPosition(0);
            descpnl.add(name, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                     GridBagConstraints.REMAINDER, 1, 0, 0,
                                                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     new Insets(2, 5, 2, 5), 0, 0));

            snapvaultCb.setText(SnrconfigStringBank.Use_for_SnapVault_only.getI18n());
            // Both check boxes only display pool flags set in refreshDisplay; saveInputData never
            // reads them.
            snapvaultCb.setEnabled(false);
            descpnl.add(snapvaultCb, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                              GridBagConstraints.REMAINDER, 1, 0, 0,
                                                              GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                              new Insets(2, 5, 2, 5), 0, 0));
            snapmirrorCb.setText(SnrconfigStringBank.Use_for_SnapMirror_only.getI18n());
            snapmirrorCb.setEnabled(false);
            descpnl.add(snapmirrorCb, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                              GridBagConstraints.REMAINDER, 1, 0, 0,
                                                              GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                              new Insets(2, 5, 2, 5), 0, 0));

            l_snapEngine.setText(SnrconfigStringBank.Snapshot_Engine_Type7.getI18n());
            descpnl.add(l_snapEngine, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                       1, 1, 0, 0,
                                                       GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                       new Insets(2, 5, 2, 5), 0, 0));
            descpnl.add(snapEngineCombo, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                                     GridBagConstraints.REMAINDER, 1, 0, 0,
                                                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     new Insets(2, 5, 2, 5), 0, 0));

            gencontent.add(descpnl, new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 0, 0,
                                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                           new Insets(0, 0, 0, 0), 0, 0));

          // The left-aligned FlowLayout keeps the grid at its preferred size in the tab's top-left
          // corner.
          general.add(gencontent);




        // add to tabpane
        content.addTab(StringBank.GENERAL.getI18n(), general);

        // --- layout the volume list contents ---
        volumes.setLayout(new BorderLayout());
         vollist.setPreferredSize(new Dimension(300, 150));
         vollist.setModel(_pool);
         // Both actions track the selection, so Remove and Release enable or disable as rows are
         // selected.
         vollist.addListSelectionListener(removeAction);
         vollist.addListSelectionListener(releaseAction);
         // A double click that is not a popup trigger opens the volume configuration dialog for
         // the selected row; if getVolumeAt returns null, nothing opens.
         vollist.addJTableMouseListener(new MouseAdapter() {
             public void mousePressed(MouseEvent e) {
                 if (!e.isPopupTrigger()) {
                     if (e.getClickCount() > 1) {
                         SNRVolume pool = _pool.getVolumeAt(vollist.getUnsortedSelectedRow());
                         if (pool != null) {
                             VolumeConfigDialog dlg = new VolumeConfigDialog(BaseFrame.instance(),
                                                                            true, null, pool, true,
                                                                            false);
                             dlg.setVisible(true);
                         }
                     }
                 }
             }
         });
        volumes.add(vollist, BorderLayout.CENTER);
         volbtnbar.setLayout(new FlowLayout(FlowLayout.RIGHT));
          // One column with any number of rows and a 4-pixel vertical gap stacks the buttons at
          // equal width.
          volbtnhldr.setLayout(new GridLayout(0, 1, 0, 4));
           volbtnhldr.add(voladd);
           volbtnhldr.add(voldel);
           volbtnhldr.add(_volrelease);
          volbtnbar.add(volbtnhldr);
        volumes.add(volbtnbar, BorderLayout.EAST);
        content.addTab(SnrconfigStringBank.Volumes.getI18n(), volumes);
    }

    protected void setBusyCursor()
    {
        // Applies the wait cursor to whichever window Utilities reports as active, not to this
        // panel.
        Utilities.getActiveWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
    protected void resetBusyCursor()
    {
        Utilities.getActiveWindow().setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Used after volume actions; passing true keeps whatever the user has typed in the name field.
     */
    private void refreshDisplay()
    {
        this.refreshDisplay(true);
    }
    /**
     * When dialogNonNoded is false, the name field is reset from the pool; otherwise only the
     * flags, engine selection, counts and table are refreshed.
     */
    public void refreshDisplay(boolean dialogNonNoded)
    {
        if (!dialogNonNoded)
        {
            name.setText(_pool.getScratchPoolName());
        }
        snapvaultCb.setSelected(_pool.isSnapvaultOnly());
        snapmirrorCb.setSelected(_pool.isSnapmirrorOnly());
         /**
          *
          * initiate SnapEngine selected Text
          */
         int existSnapEngineid = _pool.getSnapEngineId();
         // Selects the first combo item whose engine id equals the pool's, e.g. pool id 3 with
         // items [none, id 1, id 3] selects index 2; if nothing matches, the current selection
         // stays.
         int cntSnapItem = snapEngineCombo.getItemCount();
         for(int j  = 0 ; j < cntSnapItem ; j++)
         {
            SnapEngine curSnapEngine = (SnapEngine) snapEngineCombo.getItemAt(j);
            if( curSnapEngine.getSnapEngineId() == existSnapEngineid )
            {
              snapEngineCombo.setSelectedIndex(j);
              break;
            }
         }

        alloccnt.setText(Integer.toString(_pool.getAvailableVolumesCount()));
        volcnt.setText(Integer.toString(_pool.getTotalVolumesCount()));

        // An event built from the pool alone makes the table treat all of its rows as changed
        // before updateTableContents runs.
        vollist.tableChanged(new TableModelEvent(this._pool));
        vollist.updateTableContents();
    }


    /**
     * Returns false after showing an error, switching to the General tab and focusing the name
     * field when the trimmed name is empty or clashes with another pool.
     */
    public boolean isInputValid()
    {
        String oldname;
        String newname;

        oldname = _pool.getScratchPoolName();
        newname = name.getText().trim();
        if(newname.length() == 0)
        {
            Utilities.showErrorMessage(Utilities.getActiveWindow(),
                                       SnrconfigStringBank.Invalid_scratch_pool_name6.getI18n());
            content.setSelectedComponent(general);
            name.requestFocus();
            return false;
        }
        // The duplicate lookup runs only when the name differs from the stored one; equals is
        // case-sensitive, so renaming "Pool" to "pool" is still checked.
        if(!newname.equals(oldname))
        {
             /**
              * check to see if a pool with that name already exists
              */
              RVScratchPoolMgr poolman = RVScratchPoolMgr.getInstance(_pool.getContext());
              // The lookup receives this pool's own ID together with the new name.
              if (poolman.poolExists(_pool.getScratchPoolID(), newname))
              {
                  content.setSelectedComponent(general);
                  name.requestFocus();
                  Utilities.showErrorMessage(Utilities.getActiveWindow(),
                                             SnrconfigStringBank.snrconfig_ScratchPoolDlg_key10.getI18n());
                  return false;
              }
        }
        return true;
    }
    /**
     * Save the user input to the pool.
     *
     * @return true if successful
     */
    public boolean saveInputData()
    {
        String oldname;
        String newname;
        int oldsnapEngineId = 0;
        int newsnapEngineId = 0;

        oldname = _pool.getScratchPoolName();
        newname = name.getText().trim();
        // A null selection leaves newsnapEngineId at 0, so that case is compared and saved as
        // engine id 0.
        SnapEngine tmpSnapEngine = (SnapEngine) snapEngineCombo.getSelectedItem();
        if( tmpSnapEngine != null )
        {
           newsnapEngineId = tmpSnapEngine.getSnapEngineId();
        }
        oldsnapEngineId = _pool.getSnapEngineId();

        // Either difference triggers the update, e.g. same name with engine 0 changed to 2 still
        // calls updateScratchPool with both values.
        if(!oldname.equals(newname) || oldsnapEngineId != newsnapEngineId )
        {
            Utilities.setBusyCursor();
            ArrayList errors = new ArrayList();
            boolean succeed = _pool.updateScratchPool(newname, newsnapEngineId,errors);
            // Errors collected by updateScratchPool are displayed before the success flag is
            // checked, so they appear on failure and on success alike.
            Utilities.showErrorMessage(ScratchPoolPanel.this, errors);
            Utilities.resetBusyCursor();
            if (succeed == false)
            {
                // Restore the previous name
                name.setText(oldname);
                Utilities.showErrorMessage(Utilities.getActiveWindow(),
                                           SnrconfigStringBank.Unable_to_rename_scratch_pool6.getI18n());
                return false;
            }
        }
    	return true;
    }

     /**
      * Get the context,
      * @return the context
      */
    public IContext getContext()
    {
       return context;
    }
    ///////////////////////////////////////////////////////////////////////
    /// Inner Class Definition. //  ///////////////////////////////////// ///
    ///////////////////////////////////////////////////////////////////////

    public class AddVolumeAction extends ActionInNewThread
    {
        /**
         * The Add command runs through ActionInNewThread, then reloads the pool and refreshes the
         * panel.
         */
        public AddVolumeAction()
        {
            super(StringBank.ADD_DOT_1.getI18n());
        }

        public void actionPerformedInNewThread(ActionEvent e)
        {
            _pool.interactiveAddVolumeInEventThread();
            _pool.loadFromServer();
            refreshDisplay();
        }
    } // end of AddVolumeAction class

    /**
     * Starts disabled and enables only while at least one table row is selected; it acts on the
     * single row that getUnsortedSelectedRow returns.
     */
    public class RemoveVolumeAction extends AbstractAction
     implements ListSelectionListener
    {
        public RemoveVolumeAction()
        {
            super(SnrconfigStringBank.Remove26Unmount.getI18n());
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent ev)
        {
            SNRVolume volume = _pool.getVolumeAt(vollist.getUnsortedSelectedRow());
            ArrayList errors = new ArrayList();
            _pool.interactiveRemoveVolume(volume, errors);
            Utilities.showErrorMessage(ScratchPoolPanel.this, errors);
            _pool.loadFromServer();
            refreshDisplay();
        }

        public void valueChanged(ListSelectionEvent e)
        {
            // Intermediate events during a drag selection are skipped, so the enabled state
            // updates once the selection settles.
            if (!e.getValueIsAdjusting())
            {
                this.setEnabled(ScratchPoolPanel.this.vollist.getSelectedRowCount() > 0);
            }
        }
    } // end of RemoveVolumeAction class

    /**
     * Releases the selected volume; it is enabled only when a row is selected and that volume
     * reports isVolumeLocked, so selecting an unlocked volume leaves it disabled.
     */
    public class ReleaseVolumeAction extends AbstractAction
     implements ListSelectionListener
    {
        public ReleaseVolumeAction()
        {
            super(SnrconfigStringBank.Release.getI18n());
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent ev)
        {
            SNRVolume volume = _pool.getVolumeAt(vollist.getUnsortedSelectedRow());
            ArrayList errors = new ArrayList();
            volume.interactiveReleaseRecoveryVolume(errors);
            Utilities.showErrorMessage(ScratchPoolPanel.this, errors);
            // Reloads and refreshes after the release attempt whether or not errors were reported.
            _pool.loadFromServer();
            refreshDisplay();
        }

        public void valueChanged(ListSelectionEvent e)
        {
            if (!e.getValueIsAdjusting())
            {
                boolean shouldEnabled = ScratchPoolPanel.this.vollist.getSelectedRowCount() > 0;
                if (shouldEnabled)
                {
                    SNRVolume volume = _pool.getVolumeAt(vollist.getUnsortedSelectedRow());
                    shouldEnabled = volume.isVolumeLocked();
                }
                this.setEnabled(shouldEnabled);
            }
        }
    } // end of ReleaseVolumeAction class
    /**
     * Exposes the tab pane holding the General and Volumes tabs.
     */
    public JTabbedPane getTabbedPane() {
		return content;
	}

} // end of ScratchPoolPanel class
