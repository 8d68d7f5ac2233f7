/*
 * Maps each listed source path to a destination volume in a two-column table: column 0 holds the
 * path objects and column 1 the chosen volume text. setClientVolumes loads the destination
 * client's volumes into the combo box. Selecting a row syncs the combo to that row's volume
 * through valueChanged. Apply writes the combo choice, or the typed text once exposeBrowseBtn has
 * swapped in a text field and browse button, back into the selected row. checkList is rerun after
 * each selection or edit so the volume controls are enabled only while a row is selected, and
 * getSourcePaths flattens the table into one string per row.
 */
package telnerex.oldschedule.ida.SDM.restore;

import telnerex.client.ClientNode;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CopyPrecedenceDialog;
import telnerex.ida.SDM.SDMStringBank;
import telnerex.ida.SDM.ServerlessStringPath;
import telnerex.net.GUIMessage;
import telnerex.net.GetSDMVolumes;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestorePrePostDialog;
import telnerex.oldschedule.restore.RestoreOptionDialog;
import telnerex.oldschedule.restore.notes.BaseNotesRestoreOptionPanel;
import telnerex.snrconfig.MountPointsCache;
import telnerex.snrconfig.RegularSNRHostsCache;
import telnerex.snrconfig.SNRHostsCache;
import telnerex.snrconfig.SelectMountPointPresenter;
import telnerex.treenode.ClientsNode;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class ServerlessRestoreOptionPanel extends BaseNotesRestoreOptionPanel
    implements ListSelectionListener, SetPrePostInterface {
    /**
     * Handed to RestorePrePostDialog, which also gets this panel and can replace these values
     * through setPreItem and setPostItem.
     */
    public IdNameItem preItem = null;
    public IdNameItem postItem = null;
    /**
     * Starts as id 0 with an empty name and is passed, with the password, to each new pre/post
     * dialog, so the dialog opens with the last values set.
     */
    IdNameItem m_prepostUser = new IdNameItem (0, "");
    String m_prepostPassword = UTF8String.emptyString;
    RestoreAdditionButtonPane m_pane = null;
    JButton prePostButton = new Utilities.NonDefaultButton (
        RestoreOptionDialog.PRE_POST_BT);

    /**
     * Column 0 holds StringPath objects rather than text, and column 1 holds the volume string;
     * getSourcePaths and the duplicate check both depend on this layout.
     */
    DefaultTableModel srcPathModel; // model for source paths
    NTable sourcePathTable; // table lists source path
    SortedComboBoxModel comboModel = new SortedComboBoxModel ();
    SComboBox volumeField = new SComboBox (comboModel);
    JSLabel volumeLabel = new JSLabel (StringBank.DESTINATION_VOLUME_1.getI18n());
    JButton applyBt = new JButton (StringBank.APPLY_1.getI18n());
    JButton advancedBt = new JButton (StringBank.ADVANCED.getI18n());
    JButton deleteBt = new JButton (StringBank.DELETE.getI18n());
    /**
     * Cleared whenever setClientVolumes reloads the volumes; while it is set, switching to another
     * client asks for confirmation first.
     */
    boolean isDirty = false; // if user applied at least one volume

    /**
     * New rows store this same constant as their volume, so valueChanged matches them to this
     * entry.
     */
    private static String U_UNSELECTED_ITEM = UTF8String.emptyString;

    public boolean runPostWhenFail = false; 
    /**
     * 0 means no destination client yet; from 0, setClientVolumes switches without comparing ids
     * or asking.
     */
    int clientId = 0;
    /**
     * Set by setClientVolumes and read by the browse action; it stays null until a client is set.
     */
    ClientNode clientNode = null;
    int appTypeId = 0;

    // exposure to browse button for Volume field
    boolean exposeBrowseBtn = false;
    BasicJDialog containingDialog = null;
    private JPanel destinationVolEntryPanel = null;
    /**
     * Placeholders until exposeBrowseBtn(true) replaces both; checkList and apply read whichever
     * instances the fields hold at the time.
     */
    private JTextField destVolTf = new JTextField (25);
    private JButton destVolBrowseBt = new JButton ();

    public ServerlessRestoreOptionPanel (Vector v1, Vector v2, RestoreOptionsItem options) {
        this (false, v1, v2, options, null);
    }
    
    public ServerlessRestoreOptionPanel (Vector v1, Vector v2, 
        RestoreOptionsItem options, RestoreAdditionButtonPane pane) {
        this (false, v1, v2, options, pane);
    }

    /**
     * super runs first because init reads the inherited srcPaths; m_pane must be set before init,
     * which adds it to the button row only when it is non-null.
     */
    public ServerlessRestoreOptionPanel (boolean canDeletePath, Vector v1, Vector v2, 
        RestoreOptionsItem options, RestoreAdditionButtonPane pane) {

        super (v1, v2, options);
        m_pane = pane;
        init ();
        if (!canDeletePath) deleteBt.setVisible (false);
    }

    /**
     * Same as above, but m_pane stays null, so no extra button pane is added.
     */
    public ServerlessRestoreOptionPanel (boolean canDeletePath, Vector v1, Vector v2, 
        RestoreOptionsItem options) {

        super (v1, v2, options);
        init ();
        if (!canDeletePath) deleteBt.setVisible (false);
    }

    public ServerlessRestoreOptionPanel () {
        this (false);
    }
    
    public ServerlessRestoreOptionPanel (boolean canDeletePath) {
        init ();
        if (!canDeletePath) deleteBt.setVisible (false);
    }

    protected void prePostAction () {
        // The dialog receives the current pre/post values and this panel as its
        // SetPrePostInterface, so it can hand changes back through the setters below.
        RestorePrePostDialog prepostDialog = new RestorePrePostDialog (
            preItem, postItem, m_prepostUser, m_prepostPassword,
            getAppTypeID(), this);
        prepostDialog.setVisible (true);
    }

    public void setPostItem (IdNameItem item) { postItem = item; }

    public void setPreItem (IdNameItem item) { preItem = item; }

    /**
     * Primary and secondary ids both return the one destination client id this panel tracks.
     */
    public int getPrimaryClientId () { return getDestClientId (); }

    public int getSecondaryClientId () { return getDestClientId (); }

    public boolean getRunPostWhenFail () {
        return runPostWhenFail;
    }
    
    public void setRunPostWhenFail (boolean b) {
        runPostWhenFail = b;
    }

    public void setPrePostUser (IdNameItem item) { m_prepostUser = item; }

    public void setPrePostPassword (String password) { m_prepostPassword = password; }

    public IdNameItem getPrePostUser () { return m_prepostUser; }

    public String getPrePostPassword () { return m_prepostPassword; }

    public int getDestClientId () { return clientId; }

    // set client Id for Destination Client; we should list all volumes
    public boolean setClientVolumes (int id) {
        // Reselecting the current non-zero client keeps the loaded volumes and applied choices and
        // reports success.
        if (clientId != 0 && clientId == id) return true;
        // Switching clients after a volume was applied asks yes/no; any other answer returns false
        // and leaves the client, combo and table as they were.
        if (clientId != 0 && clientId != id && isDirty) {
            int op = Utilities.showYesNoMessage (
                SDMStringBank.components_ServerlessRestoreOptionPanel_key3.getI18n(),
                StringBank.WARNING.getI18n());
            if (op != JOptionPane.YES_OPTION) return false;
        }
        clientId = id;
        clientNode = (ClientNode)ClientsNode.instance (getContext()).getChildOfId (clientId);

        // The combo is rebuilt from scratch, so no volume of the previous client remains.
        comboModel.removeAllElements();
        GetSDMVolumes getSDMVolume = new GetSDMVolumes (getContext());
        Vector v = getSDMVolume.getSDMVolumes (clientId, getAppTypeID());
        
        // n is read before the loop because each remove(0) shrinks v; the loop moves every volume
        // into the combo in order and leaves v empty.
        int n = v.size();
        for (int i = 0; i < n; i ++) 
            comboModel.addElement (v.remove (0));

        comboModel.addElement (U_UNSELECTED_ITEM);
        // The volumes already written into table rows are kept; only the selection and isDirty are
        // reset.
        sourcePathTable.getTable().clearSelection ();
        isDirty = false;
        checkList (); // refresh buttons for the table
        return true;
    }

    void init () {
        Dimension dim = new Dimension (250, 23);
        volumeField.setMinimumSize (dim);
        volumeField.setPreferredSize (dim);
        volumeLabel.setLabelFor (volumeField);
        volumeLabel.setDisplayedMnemonic ('V');

        setBorder (new TitledBorder (SDMStringBank.Restore_Paths_14_Destinations.getI18n()));
        setLayout (new GridBagLayout ());
        Vector v = new Vector (2); // only source path and volume columns
        v.add (StringBank.VOLUME_1.getI18n());
        v.add (StringBank.DESTINATION_VOLUME_2.getI18n());
        srcPathModel = new DefaultTableModel (v, 0);
        sourcePathTable = new NTable (srcPathModel);
        JTable table = sourcePathTable.getTable();
        // A null default editor for Object makes every cell read-only, so a volume changes only
        // through apply.
        table.setDefaultEditor (Object.class, null);
        table.getSelectionModel ().addListSelectionListener (this);
        table.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
        TableColumn sourceColumn = table.getColumnModel ().getColumn (1);
        sourceColumn.setPreferredWidth (288);

        // Initial paths skip the duplicate check, and that overload runs checkList for each row.
        for (int i = 0; i < srcPaths.size (); i ++) 
            addSourcePath (new ServerlessStringPath (srcPaths.elementAt (i).toString (), "", 0, false), false);

        GridBagConstraints b = new GridBagConstraints ();
        advancedBt.addActionListener (this);
        prePostButton.addActionListener (this);
        advancedBt.setMnemonic ('A');
        prePostButton.setMnemonic ('P');
        deleteBt.addActionListener (this);
        deleteBt.setMnemonic ('D');
        Dimension btDim = new Dimension (88, 24);
        prePostButton.setMinimumSize (btDim);
        prePostButton.setPreferredSize (btDim);
        advancedBt.setMinimumSize (btDim);
        advancedBt.setPreferredSize (btDim);
        applyBt.addActionListener (this);
        deleteBt.setMinimumSize (Utilities.STANDARD_BUTTON_DIMENSION);
        deleteBt.setPreferredSize (Utilities.STANDARD_BUTTON_DIMENSION);

        // The table is the only component with vertical weight, so it takes the extra height,
        // while the volume row and the button row stay at their natural height.
        add (sourcePathTable, Utilities.getConstraints (b, -1, -1, 0, 1,
            1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
            new Insets (5, 10, 5, 10)));

        // volume entry and browse button
        destinationVolEntryPanel = new JPanel (new GridBagLayout ());
        // Kept in a field because exposeBrowseBtn later empties and refills this panel.
        destinationVolEntryPanel.add (volumeLabel, Utilities.getConstraints (b,-1,-1,1,1,0.0,0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (5, 10, 5, 5)));
        destinationVolEntryPanel.add (volumeField, Utilities.getConstraints (b,-1,-1,0,1,1.0,0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets (5, 0, 5, 10)));
        add (destinationVolEntryPanel, Utilities.getConstraints (b, -1, -1, 0, 1,
            1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH));

        JPanel buttonPane = new JPanel (new GridBagLayout ());

        buttonPane.add (advancedBt, Utilities.getConstraints (b, -1, -1, 1, 0,
            1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets (0, 0, 5, 2)));
        buttonPane.add (deleteBt, Utilities.getConstraints (b, -1, -1, 1, 0,
            1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets (0, 0, 5, 2)));
        
        if (m_pane != null) {
            buttonPane.add (m_pane, Utilities.getConstraints (b, -1, -1, 1, 0,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets (0, 0, 5, 2)));
        }
        buttonPane.add (applyBt, Utilities.getConstraints (b, -1, -1, 0, 0,
            0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets (0, 0, 5, 10)));
        
        add (buttonPane, Utilities.getConstraints (b, -1, -1, 0, 1,
            1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE));

        applyBt.setPreferredSize (Utilities.STANDARD_BUTTON_DIMENSION); // applyBt
        applyBt.setMinimumSize (Utilities.STANDARD_BUTTON_DIMENSION);
        applyBt.setMaximumSize (Utilities.STANDARD_BUTTON_DIMENSION);
        applyBt.setMnemonic ('P');

        checkList ();
    }

    public long getOptions () { return 0; }

    public Vector getSourcePaths () {
        // srcPaths is cleared and rebuilt on every call, so the result reflects the rows and
        // volumes at that moment.
        srcPaths.clear ();
        for (int i = 0; i < srcPathModel.getRowCount(); i++) {
            StringPath obj = (StringPath)srcPathModel.getValueAt(i, 0);
            String path = obj.getPath ();
            // A backslash is appended unless appTypeId is 48, GUIMessage reports a Unix image
            // type, or the path already ends with one; for example, C: becomes C:\.
            if (rstOptions.appTypeId != 48 
                && !GUIMessage.isUnixImageIDA (rstOptions.appTypeId) 
                && !path.endsWith ("\\")) {
                path+="\\";
            }
            String volume = (String)srcPathModel.getValueAt(i, 1);
            path+=ServerlessStringPath.DELIMITER;

            String sourcePath = path;
            // With a volume, the entry is path, DELIMITER, volume, for example C:\ + DELIMITER +
            // D:; with a zero-length volume, the StringPath's own toString text follows the
            // delimiter instead.
            if (volume.length () != 0) sourcePath += volume;
            else sourcePath += obj.toString ();

            srcPaths.add (sourcePath);
        }
        return srcPaths;
    }

    public int getSourcePathCount() {
        return srcPathModel.getRowCount();
    }

    public void checkList () {
        // The volume controls, delete and browse are enabled exactly when at least one row is
        // selected.
        boolean b = (sourcePathTable.getTable().getSelectedRowCount() == 0) ? false : true;//selected one
        volumeField.setEnabled (b);
        volumeLabel.setEnabled (b);
        deleteBt.setEnabled (b);

        // making destination volume editable 
        destVolTf.setEnabled (b);
        destVolBrowseBt.setEnabled (b);

        // applyBt is enabled if destination volume is selected
        if ( ! exposeBrowseBtn && volumeField.getSelectedIndex() < 0 )
            b = false;
        applyBt.setEnabled (b);
    }

    /**
     * Returns at once; the copy precedence dialog is opened from a new thread.
     */
    public void advancedActionInNewThread () {
        Thread t = new Thread () {
            public void run () { advancedAction (); }
        };
        t.start ();
    }

    public void advancedAction () {
        CopyPrecedenceDialog cDialog;
        // The dialog gets this panel and the current rstOptions.copyPrecedence as its starting
        // value.
        cDialog = new CopyPrecedenceDialog (getContext(), this, rstOptions.copyPrecedence);

        cDialog.setVisible (true);
    }

    public void valueChanged (ListSelectionEvent e) {
        // checkList runs first so the controls match the new selection before the combo is synced.
        checkList ();
        // list volume selection for each selected items
        int idx = sourcePathTable.getTable().getSelectedRow ();
        if (idx != -1) {
            // Selecting the unselected item first keeps a row whose volume is not among the loaded
            // ones from showing the previous row's volume; the loop then selects the first entry
            // whose text equals the row's volume.
            comboModel.setSelectedItem (U_UNSELECTED_ITEM);
            for (int i = 0; i < comboModel.getSize (); i ++) {
                String volume = srcPathModel.getValueAt (idx, 1).toString ();
                String item = comboModel.getElementAt (i).toString ();
                if (volume.equals (item)) {
                    comboModel.setSelectedItem (comboModel.getElementAt (i));
                    break;
                }
            }           
        }
        else {
            volumeField.setSelectedIndex (-1);
        }
    }

    // delete selected path
    public void delete () {
        // Removes only the first selected row; with nothing selected getSelectedRow gives -1 and
        // only checkList runs.
        int index = sourcePathTable.getTable().getSelectedRow ();
        if (index >= 0) { // delete model
            srcPathModel.removeRow (index);
            sourcePathTable.getTable().clearSelection ();
        }
        checkList ();
    }

    // apply selection of volume for selected path
    public void apply () {
	    // A row must be selected, which checkList ensures by enabling Apply only then; the volume
	    // comes from the trimmed text field in browse mode or from the combo otherwise, and a null
	    // combo choice aborts.
	    String volumeName = "";
        if ( exposeBrowseBtn ) {
            volumeName = destVolTf.getText().trim();
        } else {
            Object obj = volumeField.getSelectedItem();
            if (obj == null) return;
            volumeName = obj.toString();
        }
        int index = sourcePathTable.getTable().getSelectedRow ();
        srcPathModel.setValueAt (volumeName, index, 1);
        // isDirty makes a later client switch ask first; clearing the selection fires
        // valueChanged, which resets the controls.
        isDirty = true;
        sourcePathTable.getTable().clearSelection ();
    }

    public void actionPerformed (ActionEvent e) {
        // Apply and delete are each followed by checkList; events from other sources, including
        // advancedBt, go to the base class handler.
        if (e.getSource()== applyBt) {
            apply();
            checkList();
        }
        else if (e.getSource()== prePostButton) {
            prePostAction ();
        }
        else if (e.getSource()== deleteBt) {
            delete();
            checkList();
        }
        else super.actionPerformed(e);
    }

    // adds a source path, skipping it if already listed
    public boolean addSourcePath (StringPath path) {
        // Rejects a path whose text equals an existing row's first column and returns false;
        // accepted paths start with no volume.
        return addSourcePath (path, true);
    }

    // add a source path to the model
    private boolean addSourcePath (StringPath path, boolean doDuplicateCheck) {
        // Duplicates are judged by toString text, so two distinct StringPath objects with equal
        // text count as one.
        if (doDuplicateCheck) {
            // check if already in list
            for (int i = 0; i < srcPathModel.getRowCount (); i ++) {
                String one = srcPathModel.getValueAt (i, 0).toString ();
                String two = path.toString ();
                if (one.equals (two)) 
                    return false;
            }
        }

        // Two values fill the two columns; the volume starts as the shared empty-string constant,
        // the same one used for the unselected combo item.
        Vector row = new Vector (4);
        row.add (path);
        row.add (UTF8String.emptyString);
        srcPathModel.addRow (row);

        // checkList runs only on the unchecked path that init uses; the public add leaves button
        // state as it is.
        if (!doDuplicateCheck)
            checkList ();
        return true;
    }

    public void setOptionsVisible (boolean visible) {
        advancedBt.setVisible (visible);
        prePostButton.setVisible (visible);
    }

    // Action implementation browsing a new destination volume
    private class BrowseDestinationVolumeAction extends AbstractAction {
        /**
         * Both caches are created once per action, so repeated browses through the same button
         * share them.
         */
        RegularSNRHostsCache snrHostsCache = SNRHostsCache.getRegularCache(getContext());
        MountPointsCache mountPointsCache = new MountPointsCache(getContext());
        
        public BrowseDestinationVolumeAction () {
            super (StringBank.BROWSE.getI18n());
        }

        /**
         * The work runs on a new thread, so the event handler returns before the mount point
         * dialog appears.
         */
        public void actionPerformed (ActionEvent ae) {
            // initiate this browse action in a thread
            Thread t = new Thread () {
                public void run () { 
                    actionPerformedInNewThread (); 
                }
            };
            t.start ();
        }
        
        public void actionPerformedInNewThread () {
            // clientNode is set only by setClientVolumes, so browsing before a destination client
            // is chosen does nothing.
            ClientNode node = clientNode;
            // clientNode is read into a local once, so a concurrent setClientVolumes cannot change
            // it between the null check and its use.
            if (node == null) return;
            IdNameItem destClientItem = node.getIdNameItem();
            SelectMountPointPresenter selectMountPointPresenter = new SelectMountPointPresenter(
                    getContext(),
                    destClientItem, containingDialog,
                    snrHostsCache, mountPointsCache);
            selectMountPointPresenter.showDialog();
            // Only OK changes the text field; the chosen mount point still has to be written to a
            // row with Apply.
            if (selectMountPointPresenter.isOkClicked()) {
                String selectedMountPoint = selectMountPointPresenter.getSelectedMountPoint();

                if (destVolTf != null)
                    destVolTf.setText (selectedMountPoint);
            }
        }

    };

    public void exposeBrowseBtn (boolean expose, int appTypeId, BasicJDialog parent) {
        
        // The app type, flag and parent are stored even when expose is false, which puts apply and
        // checkList back in combo mode but leaves the layout unchanged.
        this.appTypeId  = appTypeId;
        this.exposeBrowseBtn = expose;

        this.containingDialog = parent;
        
        if( ! expose ) return;

        // The fields are reassigned to new instances, so checkList and apply use these;
        // destinationVolEntryPanel must already exist, which holds because every constructor runs
        // init.
        destVolTf = new JTextField (25);
    

        BrowseDestinationVolumeAction bAction =
            new BrowseDestinationVolumeAction ();
        destVolBrowseBt = new JButton (bAction);

        // The combo box is dropped from the row, leaving the label, a text field that takes the
        // spare width, and the browse button, which ends the row with REMAINDER.
        destinationVolEntryPanel.removeAll ();
        GridBagConstraints gbc = new GridBagConstraints ();

        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets (6, 15, 6, 10);
        destinationVolEntryPanel.add (volumeLabel, gbc);

        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (6, 10, 6, 10);
        destinationVolEntryPanel.add (destVolTf, gbc);

        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets (6, 10, 6, 20);
        destinationVolEntryPanel.add (destVolBrowseBt, gbc);
    }


}
