/*
 * Builds the vault tracking options panel for three advanced job dialogs and moves those options
 * between a task item, a shared data holder and the Swing controls. Each constructor copies the
 * task's values into the holder with getDataFromTask, builds and pre-selects the controls from the
 * holder in initPanel, then disables everything for a read-only holder and registers help with the
 * owning dialog. While the panel is shown, item listeners keep dependent controls enabled or
 * disabled and keep the media status boxes in step. updatePanelData validates the media status
 * boxes, writes the controls back into the holder and then pushes the holder into the task, so it
 * must run only after construction.
 */
package telnerex.oldschedule.admin;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.ida.common.Utils;
import telnerex.net.GetExportLocationsMessage;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TaskItem;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class represents the panel for the VaultTracker tab in the advanced dialogs
 * (AuxCopy, Content Indexing and SnapToTape).
 */
public class VaultTrackerPanel extends JPanel {

    /**
     * Data holder shared with the owning dialog; it is both the source for the initial control
     * states and the target of updatePanelData.
     */
    private AuxCopyDataHolder arg;

    private JCheckBox extendedRuleCb;

    private JSLabel exportLocLb;
    private JSLabel inTransitLocLb;

    private SComboBox exportLocCombo;
    private SComboBox inTransitLocCombo;

    private JCheckBox exportMediaAfterJobCb;
    private JCheckBox mailSlotsCb;
    private JCheckBox trackTransitCb;

    /**
     * Export locations fetched from the server; this list backs exportLocCombo, with its first
     * id-0 entry removed before the combo is built.
     */
    private Vector m_exportLocList;
    /**
     * In-transit locations fetched from the server; this list backs inTransitLocCombo and is not
     * filtered here.
     */
    private Vector m_inTransitLocList;

    private JSLabel mediaStatusLb;
    private JCheckBox msAllCb;
    private JCheckBox msActiveCb;
    private JCheckBox msFullCb;
    private JCheckBox msReadOnlyCb;
    private JCheckBox msBadCb;

    private JCheckBox filterByRetentionCb;
    private JRadioButton extendedRetentionRb;
    private JRadioButton basicRetentionRb;

    private JCheckBox preserveMediaNotCopiedCb;

    /**
     * Each constructor sets exactly one of these three parent dialogs, and the others stay null;
     * help registration and error messages go to whichever one is set.
     */
    private AuxCopyAdvancedDialog parentDialog = null;
    private ContentIndexingAdvancedDialog parentconIdxDialog = null;
    private SnapToTapeAdvancedDialog parentSnapDialog = null;

    /**
     * Each constructor sets task and exactly one of the three typed fields to the same object;
     * getDataFromTask and saveDataToTask pick the typed field by testing task with instanceof.
     */
    private AuxCopyTaskItem auxtask ;
    private TaskItem task;
    private ContIndexTaskItem contask ;
    private SnapToTapeTaskItem snaptask ;

    /**
     * Constructor to create a new VaultTrackerPanel for the AuxCopy tab.
     *
     * @param arg           The data holder
     * @param parentDialog  The parent dialog
     * @param task          The task with VaultTracker options.
     */

    public VaultTrackerPanel(AuxCopyDataHolder arg, AuxCopyAdvancedDialog parentDialog, AuxCopyTaskItem task) {
        super();
        this.arg = arg;
        this.parentDialog = parentDialog;
        this.task = task;
        this.auxtask = task;
        // The holder must be filled before initPanel, because initPanel reads every initial
        // selection from it.
        getDataFromTask();
        initPanel();
        // Runs after initPanel because setComponentsEditable only touches components that already
        // exist; disabling last overrides the states set by setVaultTrackerFieldStates.
        if (!arg.isEditable()) {
            setComponentsEditable(arg.isEditable());
        }
        createHelpLink();
    }

    /**
     * Constructor to create a new VaultTrackerPanel for the Content Indexing tab.
     *
     * @param arg            The data holder
     * @param parentconIdxDialog  The parent dialog
     * @param task           The task with VaultTracker options.
     */

    public VaultTrackerPanel(AuxCopyDataHolder arg, ContentIndexingAdvancedDialog parentconIdxDialog, ContIndexTaskItem task) {
        super();
        this.arg = arg;
        this.parentconIdxDialog = parentconIdxDialog;
        this.task = task;
        this.contask = task;
        getDataFromTask();
        initPanel();
        if (!arg.isEditable()) {
            setComponentsEditable(arg.isEditable());
        }
        createHelpLink();
    }

    /**
     * Constructor to create a new VaultTrackerPanel for the SnapToTape tab.
     *
     * @param arg             The data holder
     * @param parentSnapDialog   the parent dialog
     * @param task            The task with VaultTracker options.
     */

    public VaultTrackerPanel(AuxCopyDataHolder arg,SnapToTapeAdvancedDialog parentSnapDialog, SnapToTapeTaskItem task) {
        super();
        this.arg = arg;
        this.parentSnapDialog = parentSnapDialog;
        this.task = task;
        this.snaptask = task;
        getDataFromTask();
        initPanel();
        if (!arg.isEditable()) {
            setComponentsEditable(arg.isEditable());
        }
        createHelpLink();
    }
    /**
     *Gets data from the task item and saves to the data holder.
     */

    public void getDataFromTask() {
        // Every branch copies the same six values; a task of none of the three types leaves the
        // holder unchanged.
        if (task instanceof AuxCopyTaskItem) {
            arg.exportMediaAfterJob = auxtask.exportMediaAfterJob();
            arg.exportLocation = auxtask.getExportLocation();
            arg.inTransitLocation = auxtask.getInTransitLocation();
            arg.useVms = auxtask.useVirtualMailSlots();
            arg.mediaStatus = auxtask.getMediaStatus();
            arg.setExtendedOptions(auxtask.getExtendedOptions());
        }
        else if (task instanceof ContIndexTaskItem) {
            arg.exportMediaAfterJob = contask.exportMediaAfterJob();
            arg.exportLocation = contask.getExportLocation();
            arg.inTransitLocation = contask.getInTransitLocation();
            arg.useVms = contask.useVirtualMailSlots();
            arg.mediaStatus = contask.getMediaStatus();
            arg.setExtendedOptions(contask.getExtendedOptions());
        }
        else if (task instanceof SnapToTapeTaskItem) {
            arg.exportMediaAfterJob = snaptask.exportMediaAfterJob();
            arg.exportLocation = snaptask.getExportLocation();
            arg.inTransitLocation = snaptask.getInTransitLocation();
            arg.useVms = snaptask.useVirtualMailSlots();
            arg.mediaStatus = snaptask.getMediaStatus();
            arg.setExtendedOptions(snaptask.getExtendedOptions());
        }
    }

    /**
     * Saves the data from the data holder to the task item.
     */

    private void saveDataToTask() {
        // Mirror of getDataFromTask: the same six values go from the holder into whichever typed
        // task field matches, so the task only changes after updatePanelData has refreshed the
        // holder.
        if (task instanceof AuxCopyTaskItem) {
            auxtask.setExportMediaAfterJob(arg.exportMediaAfterJob);
            auxtask.setExportLocation(arg.exportLocation);
            auxtask.setInTransitLocation(arg.inTransitLocation);
            auxtask.setUseVirtualMailSlots(arg.useVms);
            auxtask.setMediaStatus(arg.mediaStatus);
            auxtask.setExtendedOptions(arg.getExtendedOptions());
        }
        else if (task instanceof ContIndexTaskItem) {
            contask.setExportMediaAfterJob(arg.exportMediaAfterJob);
            contask.setExportLocation(arg.exportLocation);
            contask.setInTransitLocation(arg.inTransitLocation);
            contask.setUseVirtualMailSlots(arg.useVms);
            contask.setMediaStatus(arg.mediaStatus);
            contask.setExtendedOptions(arg.getExtendedOptions());
        }
        else if (task instanceof SnapToTapeTaskItem) {
            snaptask.setExportMediaAfterJob(arg.exportMediaAfterJob);
            snaptask.setExportLocation(arg.exportLocation);
            snaptask.setInTransitLocation(arg.inTransitLocation);
            snaptask.setUseVirtualMailSlots(arg.useVms);
            snaptask.setMediaStatus(arg.mediaStatus);
            snaptask.setExtendedOptions(arg.getExtendedOptions());
        }
    }

    /**
     * Creates a JavaHelp link for this panel.
     */

    protected void createHelpLink() {
         int i = 0;

        // Both help values come from Utilities for index 0; the extension is then embedded in the
        // topic id passed to the owning dialog.
        String helpModuleTitle = Utilities.getHelpModuleTitle(i);
        String helpModuleExtension = Utilities.getHelpModuleExtension(i);

        // Only the first non-null parent gets the help broker; since each constructor sets exactly
        // one, exactly one dialog is registered.
        if (parentDialog != null) {
            parentDialog.createHelpBroker(helpModuleTitle);
            parentDialog.setCurrentID("english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-VaultTracking");
        }
        else if (parentconIdxDialog != null) {
            parentconIdxDialog.createHelpBroker(helpModuleTitle);
            parentconIdxDialog.setCurrentID("english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-VaultTracking");
        }
        else if (parentSnapDialog != null) {
            parentSnapDialog.createHelpBroker(helpModuleTitle);
            parentSnapDialog.setCurrentID("english-en-us-" + helpModuleExtension + "-NO_TOCHEADINGS.txt-VaultTracking");
        }
    }

    /**
     * Sets the components of the panel enabled or disabled.
     * @param isEditable flag which can be true or false
     */

    public void setComponentsEditable(boolean isEditable) {

        // Each control is null-checked, so this can run before initPanel as well as after it.
        if (exportLocLb != null) {
            exportLocLb.setEnabled(isEditable);
        }
        if (inTransitLocLb != null) {
            inTransitLocLb.setEnabled(isEditable);
        }
        if (exportLocCombo != null) {
            exportLocCombo.setEnabled(isEditable);
        }
        if (inTransitLocCombo != null) {
            inTransitLocCombo.setEnabled(isEditable);
        }
        if (exportMediaAfterJobCb != null) {
            exportMediaAfterJobCb.setEnabled(isEditable);
        }
        if (mailSlotsCb != null) {
            mailSlotsCb.setEnabled(isEditable);
        }
        if (trackTransitCb != null) {
            trackTransitCb.setEnabled(isEditable);
        }
        if (mediaStatusLb != null) {
            mediaStatusLb.setEnabled(isEditable);
        }
        if (trackTransitCb != null) {
            trackTransitCb.setEnabled(isEditable);
        }
        if (msAllCb != null) {
            msAllCb.setEnabled(isEditable);
        }
        if (msActiveCb != null) {
            msActiveCb.setEnabled(isEditable);
        }
        if (msFullCb != null) {
            msFullCb.setEnabled(isEditable);
        }
        if (msReadOnlyCb != null) {
            msReadOnlyCb.setEnabled(isEditable);
        }
        if (msBadCb != null) {
            msBadCb.setEnabled(isEditable);
        }
        if (filterByRetentionCb != null) {
            filterByRetentionCb.setEnabled(isEditable);
        }
        if (extendedRetentionRb != null) {
            extendedRetentionRb.setEnabled(isEditable);
        }
        if (basicRetentionRb != null) {
            basicRetentionRb.setEnabled(isEditable);
        }
        if (preserveMediaNotCopiedCb != null) {
            preserveMediaNotCopiedCb.setEnabled(isEditable);
        }
        if (extendedRuleCb != null) {
            extendedRuleCb.setEnabled(isEditable);
        }
    }

    /**
     * Creating the panel.
     */

    private void initPanel() {
        Vector defExportLocList = new Vector();
        Vector defInTransitList = new Vector();

        m_exportLocList = new Vector();
        m_inTransitLocList = new Vector();

        // Fills all four lists in one call; only the two m_ lists are used to build the combos.
        GetExportLocationsMessage.getLocations(CommCellAware.OLD_SCHEDULE, defExportLocList,
            defInTransitList, m_exportLocList, m_inTransitLocList);

        // Must run before the combo is created, because the SComboBox is built on this same list.
        processExportLocationList(m_exportLocList);

        // The initial states of these two boxes come from extended options 3 and 5 of the holder,
        // the same indexes updatePanelData writes back.
        extendedRuleCb = new JCheckBox(StringBank.ONLY_INCLUDE_MEDIA_1.getI18n(), arg.isExtendedOptionExists(3));
        preserveMediaNotCopiedCb = new JCheckBox(StringBank.EXCLUDE_MEDIA_NOT_COPIED_1.getI18n(), arg.isExtendedOptionExists(5));

        //Panel, Components, GBC
        exportMediaAfterJobCb = new JCheckBox();
        exportMediaAfterJobCb.setText(StringBank.EXPORT_MEDIA_AFTER_JOB_FINISHES.getI18n());

        exportLocLb = new JSLabel();
        exportLocLb.setText(StringBank.EXPORT_LOCATION_COLON_1.getI18n());

        exportLocCombo = new SComboBox(m_exportLocList);
        // The prototype string fixes the combo's preferred width, so long location names do not
        // widen the layout.
        exportLocCombo.setPrototypeDisplayValue("ABC Sample Export Location");

        inTransitLocLb = new JSLabel();
        inTransitLocLb.setText(OldscheduleStringBank.In_Transit_Location7.getI18n());

        inTransitLocCombo = new SComboBox(m_inTransitLocList);
        inTransitLocCombo.setPrototypeDisplayValue("ABC Sample In Transit Location");

        mailSlotsCb = new JCheckBox();
        mailSlotsCb.setText(OldscheduleStringBank.Use_Virtual_Mail_Slots.getI18n());

        trackTransitCb = new JCheckBox();
        trackTransitCb.setText(StringBank.TRACK_TRANSIT_1.getI18n());

        mediaStatusLb = new JSLabel();
        mediaStatusLb.setText(StringBank.MEDIA_STATUS_COLON_1.getI18n());

        msAllCb = new JCheckBox();
        msAllCb.setText(StringBank.ALL.getI18n());

        msActiveCb = new JCheckBox();
        msActiveCb.setText(StringBank.ACTIVE_1.getI18n());

        msFullCb = new JCheckBox();
        msFullCb.setText(StringBank.FULL.getI18n());

        msReadOnlyCb = new JCheckBox();
        msReadOnlyCb.setText(StringBank.OVERWRITE_PROTECTED.getI18n());

        msBadCb = new JCheckBox();
        msBadCb.setText(StringBank.BAD_1.getI18n());

        JPanel mediaStatusPanel = new JPanel();
        // Zero rows and three columns means rows are added as needed: the five status boxes fill
        // two rows of three and two.
        mediaStatusPanel.setLayout(new GridLayout(0, 3, 2, 2));

        //Add listeners

        msAllCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                changeMediaStatusCBStates();
            }
        });

        //Set selections
        if (arg.exportMediaAfterJob) {
            exportMediaAfterJobCb.setSelected(true);

            IdIdNameItem exportLocation = arg.exportLocation;
            // Assumes exportLocation is non-null whenever the combo has items, since
            // selectExportLocationInCombo reads its id for each entry.
            selectExportLocationInCombo(exportLocation, exportLocCombo);

            IdIdNameItem inTrasitLocation = arg.inTransitLocation;
            // A null in-transit location or one with id 0 means transit is not tracked, so the
            // track box stays off and the in-transit combo keeps its default item.
            if (inTrasitLocation != null && inTrasitLocation.getFirstId() != 0) {
                trackTransitCb.setSelected(true);
                selectExportLocationInCombo(inTrasitLocation, inTransitLocCombo);
            }
            else {
                trackTransitCb.setSelected(false);
            }

            boolean useVms = arg.useVms;
            mailSlotsCb.setSelected(useVms);
        }
        // Runs whether or not exporting is on, so the stored media status always shows even while
        // the boxes are disabled.
        setMediaStatusCBStates(arg.mediaStatus);

        //GBCs
        GridBagConstraints gbc1 = new GridBagConstraints();
        // gbc1 holds a label at the start of a row; gbc2 ends that row and stretches its control
        // across the remaining width; gbc3 gives a single control a whole row.
        gbc1.anchor = GridBagConstraints.NORTHWEST;
        gbc1.insets = new java.awt.Insets(6, 15, 6, 10);

        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridwidth = GridBagConstraints.REMAINDER;
        gbc2.weightx = 1;
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.insets = new java.awt.Insets(6, 10, 6, 20);

        GridBagConstraints gbc3 = new GridBagConstraints();
        gbc3.gridwidth = GridBagConstraints.REMAINDER;
        gbc3.weightx = 1;
        gbc3.anchor = GridBagConstraints.WEST;
        gbc3.insets = new java.awt.Insets(6, 15, 6, 20);

        //Components

        JPanel pnlFilter = new JPanel(new GridBagLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(pnlFilter);

        pnlFilter.add(exportMediaAfterJobCb, gbc3);
        pnlFilter.add(preserveMediaNotCopiedCb, gbc3);
        pnlFilter.add(mediaStatusLb, gbc1);
        pnlFilter.add(mediaStatusPanel, gbc2);
        pnlFilter.add(exportLocLb, gbc1);
        pnlFilter.add(exportLocCombo, gbc2);
        pnlFilter.add(trackTransitCb, gbc1);
        pnlFilter.add(inTransitLocCombo, gbc2);
        pnlFilter.add(mailSlotsCb, gbc3);

        Utils.addRow(pnlFilter, null, getFilterByJobRetentionPanel(), true);

        // GridBagLayout copies constraints when a component is added, so changing gbc3 here only
        // affects the filler panel; the filler takes all extra height and keeps the rows packed at
        // the top.
        gbc3.weighty = 1;
        gbc3.fill = GridBagConstraints.BOTH;
        gbc3.insets = new java.awt.Insets(2, 2, 2, 2);
        pnlFilter.add(new JPanel(), gbc3);

        mediaStatusPanel.add(msAllCb);
        mediaStatusPanel.add(msActiveCb);
        mediaStatusPanel.add(msFullCb);
        mediaStatusPanel.add(msReadOnlyCb);
        mediaStatusPanel.add(msBadCb);

        // Runs after getFilterByJobRetentionPanel has created the retention controls, which
        // setFilterByRetentionPanelState dereferences, and before the listeners below exist.
        setVaultTrackerFieldStates();

        exportMediaAfterJobCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Checking the export box with an empty export combo is rejected: after the error
                // message, setSelected(false) fires this listener again, and that second call
                // updates the field states through the unchecked path.
                if (exportMediaAfterJobCb.isSelected() && exportLocCombo.getItemCount() <= 0 ) {
                    String title = OldscheduleStringBank.dialog_VaultTrackingOptionsForJobDialog_key12.getI18n();
                    String msg = OldscheduleStringBank.Error7_Export_Location_Not_Defined.getI18n();

                    // The error message is parented on whichever dialog this panel belongs to.
                    if (parentDialog != null) {
                        Utilities.showErrorMessage(parentDialog, title, msg);
                    }
                    else if (parentconIdxDialog != null) {
                        Utilities.showErrorMessage(parentconIdxDialog, title, msg);
                    }
                    else if (parentSnapDialog != null) {
                        Utilities.showErrorMessage(parentSnapDialog, title, msg);
                    }
                    exportMediaAfterJobCb.setSelected(false);
                    return;
                }
                setVaultTrackerFieldStates();
            }
        });

        trackTransitCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setVaultTrackerFieldStates();
            }
        });

        //Components
        this.setLayout(new BorderLayout());
        // NORTH keeps the content at its preferred height rather than stretching it over the whole
        // tab.
        this.add(panel, BorderLayout.NORTH);
    }

    /**
     * Sets the selection of the export location combo.
     * @param item  The item to be selected
     * @param combo The combo item
     */

    private static void selectExportLocationInCombo(IdIdNameItem item, SComboBox combo) {
        // Matches on first id rather than object identity, because the stored location and the
        // combo entries are separate objects; the first match wins, and with no match the current
        // selection is kept.
        int count = combo.getItemCount();
        for (int i = 0; i < count; i++) {
            IdIdNameItem currItem = (IdIdNameItem) combo.getItemAt(i);
            if (currItem.getFirstId() == item.getFirstId()) {
                combo.setSelectedItem(currItem);
                break;
            }
        }
    }

    /**
     * Returns a panel which filters media by job retention.
     *
     * @return  THe filter panel
     */

    private JPanel getFilterByJobRetentionPanel() {

        // The filter box comes from extended option 6, and the radio choice from option 7.
        filterByRetentionCb = new JCheckBox(OldscheduleStringBank.Filter_Media_By_Retention.getI18n(), arg.isExtendedOptionExists(6));

        extendedRetentionRb = new JRadioButton(StringBank.MEDIA_WITH_EXTENDED_RETENTION_JOBS.getI18n(),
            arg.isExtendedOptionExists(7));
        basicRetentionRb = new JRadioButton(StringBank.MEDIA_WITH_NO_EXTENDED_RETENTION_JOBS.getI18n(),
            !arg.isExtendedOptionExists(7));

        // The group makes the two radio buttons exclusive; since their initial states are option 7
        // and its negation, exactly one starts selected.
        ButtonGroup bg = new ButtonGroup();
        bg.add(extendedRetentionRb);
        bg.add(basicRetentionRb);

        TogglePanel pnlFilter = new TogglePanel(filterByRetentionCb);
        pnlFilter.setLayout(new GridLayout(2, 1));

        Utils.addRow(pnlFilter, extendedRetentionRb, basicRetentionRb);

        return pnlFilter;
    }

    /**
     * Sets the media status checkboxes.
     *
     * @param inputValue The media status bit mask
     */

    private void setMediaStatusCBStates(int inputValue) {
        int v0 = inputValue;
        // The four status bits together form 0x0183, the mask getSelectedMediaStatusValue returns
        // for All.
        int allBits = 0x0001 | 0x0002 | 0x0080 | 0x0100;

        // Example: 0x0183 selects only All, and its listener then checks the other four; 0x0081
        // leaves All off and checks Active (0x0001) and Overwrite protected (0x0080).
        if ( (v0 & allBits) == allBits) {
            msAllCb.setSelected(true);
            return ;
        }
        msAllCb.setSelected(false);

        // Bits only ever set boxes here, never clear them, so the result matches the mask only
        // when the boxes start unchecked, as they do during initPanel.
        if ( (v0 & 0x0001) == 0x0001) {
            msActiveCb.setSelected(true);
        }
        if ( (v0 & 0x0002) == 0x0002) {
            msFullCb.setSelected(true);
        }
        if ( (v0 & 0x0080) == 0x0080) {
            msReadOnlyCb.setSelected(true);
        }
        if ( (v0 & 0x0100) == 0x0100) {
            msBadCb.setSelected(true);
        }
    }

    /**
     * Removes the first entry with id 0 (no location) from the export location list.
     *
     * @param v The list to be processed
     */

    private void processExportLocationList(List v) {

        // Uses the iterator's remove, which the Vector allows during iteration; breaking after the
        // first id-0 entry leaves any later id-0 entries in place.
        Iterator itor = v.iterator();

        while (itor.hasNext()) {
            IdIdNameItem item = (IdIdNameItem) itor.next();
            if (item.getFirstId() == 0) {
                itor.remove();
                break;
            }
        }
    }

    /**
     * Sets the VaultTracker components enabled or disabled.
     */

    private void setVaultTrackerFieldStates() {
        // Every vault tracking control follows the export box, so unchecking it disables the whole
        // group, including the extended rule, preserve and retention controls.
        boolean isOn = exportMediaAfterJobCb.isSelected();
        exportLocLb.setEnabled(isOn);
        exportLocCombo.setEnabled(isOn);

        trackTransitCb.setEnabled(isOn);
        mailSlotsCb.setEnabled(isOn);
        // The in-transit combo needs both exporting and transit tracking to be on.
        inTransitLocCombo.setEnabled(isOn && trackTransitCb.isSelected());

        mediaStatusLb.setEnabled(isOn);
        msAllCb.setEnabled(isOn);
        msActiveCb.setEnabled(isOn);
        msFullCb.setEnabled(isOn);
        msReadOnlyCb.setEnabled(isOn);
        msBadCb.setEnabled(isOn);

        extendedRuleCb.setEnabled(isOn);
        preserveMediaNotCopiedCb.setEnabled(isOn);

        setFilterByRetentionPanelState(isOn);
    }

    /**
     * Sets the filter panel components enabled or disabled.
     * @param value Determines whether to set them enabled or disabled. The radio buttons also need the filter checkbox selected
     */

    private void setFilterByRetentionPanelState(boolean value) {
        filterByRetentionCb.setEnabled(value);
        // The radio buttons stay disabled while the filter box is unchecked, even when the panel
        // itself is enabled.
        extendedRetentionRb.setEnabled(value && filterByRetentionCb.isSelected());
        basicRetentionRb.setEnabled(value && filterByRetentionCb.isSelected());
    }

    /**
     * Change the media status checkbox values.
     */

    private void changeMediaStatusCBStates() {
        // Checking All checks the four single boxes, and unchecking it clears all four, so a
        // partial selection is lost when All is toggled off.
        boolean isOn = msAllCb.isSelected();
        msActiveCb.setSelected(isOn);
        msFullCb.setSelected(isOn);
        msReadOnlyCb.setSelected(isOn);
        msBadCb.setSelected(isOn);
    }

    /**
     * Returns the integer value of the media status from the media status values.
     *
     * @return The media status bit mask
     */

    private int getSelectedMediaStatusValue() {
        // All wins over the single boxes: for example, All plus Bad still gives 0x0183. Without
        // All, Active and Bad give 0x0001 | 0x0100 = 0x0101, and no boxes give 0.
        if (msAllCb.isSelected()) {
            return (0x0001 | 0x0002 | 0x0080 | 0x0100);
        }
        else {
            int v = 0;
            if (msActiveCb.isSelected()) {
                v |= 0x0001;
            }
            if (msFullCb.isSelected()) {
                v |= 0x0002;
            }
            if (msReadOnlyCb.isSelected()) {
                v |= 0x0080;
            }
            if (msBadCb.isSelected()) {
                v |= 0x0100;
            }
            return v;
        }
    }

    /**
     * Checks whether the media status input is valid or not.
     *
     * @return Whether the media status input is valid or not.
     */

    private boolean isMediaStatusInputValid() {
        boolean isValid = false;
        // The status choice only matters while exporting is on; with it off, any combination,
        // including none, is accepted.
        if (exportMediaAfterJobCb.isSelected()) {
            JCheckBox comp[] = {msAllCb, msActiveCb, msFullCb, msReadOnlyCb, msBadCb};
            for (int i = 0; i < comp.length; i++) {
                if (comp[i].isSelected()) {
                    isValid = true;
                    break;
                }
            }
        }
        else {
            isValid = true;
        }

        // On failure the error is parented on this panel, and focus moves to the All box so the
        // user can fix the selection.
        if (!isValid) {
            Utilities.showErrorMessage(this, OldscheduleStringBank.dialog_VaultTrackingOptionsForJobDialog_key15.getI18n());
            msAllCb.requestFocus();
        }

        return isValid;
    }

    /**
     * Updates the data holder with new data values.
     */

    public void updatePanelData() {
        // An invalid status selection leaves both the holder and the task untouched, so the caller
        // keeps the earlier values.
        if ( !isMediaStatusInputValid()) {
            return;
        }

        // The extended options are written back under the same indexes initPanel read them from:
        // 3, 6, 7 and 5.
        arg.setExtendedOption(3, extendedRuleCb.isSelected());
        arg.setExtendedOption(6, filterByRetentionCb.isSelected());
        arg.setExtendedOption(7, extendedRetentionRb.isSelected());
        arg.setExtendedOption(5, preserveMediaNotCopiedCb.isSelected());

        boolean exportMedia = exportMediaAfterJobCb.isSelected();
        // The export location is read even when exporting is off, so the holder gets the combo's
        // current item whatever the export box says.
        IdIdNameItem exportLocation = (IdIdNameItem) exportLocCombo.getSelectedItem();
        IdIdNameItem inTransitLocation = null;
        // The in-transit location is stored as null when transit is not tracked; initPanel treats
        // null the same way when it rebuilds the panel.
        if (trackTransitCb.isSelected()) {
            inTransitLocation = (IdIdNameItem) inTransitLocCombo.getSelectedItem();
        }
        boolean useVms = mailSlotsCb.isSelected();
        int iMediaStatus = getSelectedMediaStatusValue();

        arg.exportMediaAfterJob = exportMedia;
        arg.exportLocation = exportLocation;
        arg.inTransitLocation = inTransitLocation;
        arg.useVms = useVms;
        arg.mediaStatus = iMediaStatus;

        // Runs last, so the task receives the values just written into the holder.
        saveDataToTask();
    }

    /**
     * Frees up memory by setting all non-primitive fields
     * to null.
     */

    public void collectGarbage() {
        try {
            // Reflects over fields declared by the runtime class and sets every non-primitive one
            // to null, so no other method that uses a component may be called afterwards; any
            // exception stops the loop and is ignored.
            Field[] fields = this.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; ++i) {
                if ( (!fields[i].getType().isPrimitive())) {
                    fields[i].set(this, null);
                }
            }
        }
        catch (Exception ex) {}
    }
}
