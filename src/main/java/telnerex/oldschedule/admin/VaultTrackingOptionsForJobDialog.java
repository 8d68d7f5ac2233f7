/*
 * Provides a dialog for editing a job's vault tracking settings, held in a
 * VaultTrackingOptionsData object that the caller passes in and later reads back. Construction
 * fetches export and in-transit locations through GetExportLocationsMessage, builds the controls
 * from the data object's current values and, for a read-only view, disables them. Item listeners
 * keep dependent controls in step: the export checkbox gates nearly every other field, the transit
 * checkbox gates the in-transit combo, and the All checkbox drives the four media status boxes. On
 * OK the media status choice is validated, the controls are written back into the same data
 * object, and isOkClicked then reports true.
 */
package telnerex.oldschedule.admin;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.net.GetExportLocationsMessage;
import telnerex.oldschedule.OldscheduleStringBank;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Binds one VaultTrackingOptionsData instance to a set of Swing controls, reading it when the
 * dialog is built and writing it only when OK passes validation.
 */
public class VaultTrackingOptionsForJobDialog extends PropertyDialog2
{
    /**
     * Shared with the caller and changed in place by okButtonActionPerformed, so cancelling leaves
     * it untouched.
     */
    private VaultTrackingOptionsData m_currData;
    /**
     * Set only after a successful OK, so callers can tell a confirmed edit from a cancel.
     */
    private boolean m_okClicked = false;
    private JCheckBox extendedRuleCb;
    private JSLabel exportLocLb;
    private JSLabel inTransitLocLb;
    private SComboBox exportLocCombo;
    private SComboBox inTransitLocCombo;
    private JCheckBox exportMediaAfterJobCb;
    private JCheckBox mailSlotsCb;
    private JCheckBox trackTransitCb;
    /**
     * Filled by GetExportLocationsMessage and used directly as the combo's model, after any entry
     * with first id 0 has been removed.
     */
    private Vector m_exportLocList;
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
     * initDialog must run before setComponentsEditable, because every control field stays null
     * until initDialog creates it.
     */
    public VaultTrackingOptionsForJobDialog(final JDialog parent,
            final String title, final VaultTrackingOptionsData currData,
            final boolean editable)
    {
        super(CommCellAware.OLD_SCHEDULE, parent, title, true);
        m_currData = currData;
        initDialog();

        if (!editable)
        {
            setComponentsEditable(editable);
        }

        setLocationRelativeTo(parent);
        // Module index 0 selects which help module title and extension the help topic id is built
        // from.
        int moduleIdx = 0;
        String helpModuleTitle = Utilities.getHelpModuleTitle(moduleIdx);
        String helpModuleExtension = Utilities.getHelpModuleExtension(moduleIdx);

        createHelpBroker(helpModuleTitle);

        String currID = "english-en-us-" + helpModuleExtension
                + "-NO_TOCHEADINGS.txt-VaultTracking";

        setCurrentID(currID);
    }

    /**
     * Sets every control to the same state without the export-checkbox rules of
     * setVaultTrackerFieldStates; the null checks let it be called before initDialog has created
     * the controls.
     */
    public void setComponentsEditable(boolean editable)
    {
        if (exportLocLb != null)
        {
            exportLocLb.setEnabled(editable);
        }

        if (inTransitLocLb != null)
        {
            inTransitLocLb.setEnabled(editable);
        }

        if (exportLocCombo != null)
        {
            exportLocCombo.setEnabled(editable);
        }

        if (inTransitLocCombo != null)
        {
            inTransitLocCombo.setEnabled(editable);
        }

        if (exportMediaAfterJobCb != null)
        {
            exportMediaAfterJobCb.setEnabled(editable);
        }

        if (mailSlotsCb != null)
        {
            mailSlotsCb.setEnabled(editable);
        }

        if (trackTransitCb != null)
        {
            trackTransitCb.setEnabled(editable);
        }

        if (mediaStatusLb != null)
        {
            mediaStatusLb.setEnabled(editable);
        }

        if (trackTransitCb != null)
        {
            trackTransitCb.setEnabled(editable);
        }

        if (msAllCb != null)
        {
            msAllCb.setEnabled(editable);
        }

        if (msActiveCb != null)
        {
            msActiveCb.setEnabled(editable);
        }

        if (msFullCb != null)
        {
            msFullCb.setEnabled(editable);
        }

        if (msReadOnlyCb != null)
        {
            msReadOnlyCb.setEnabled(editable);
        }

        if (msBadCb != null)
        {
            msBadCb.setEnabled(editable);
        }

        if (filterByRetentionCb != null)
        {
            filterByRetentionCb.setEnabled(editable);
        }

        if (extendedRetentionRb != null)
        {
            extendedRetentionRb.setEnabled(editable);
        }

        if (basicRetentionRb != null)
        {
            basicRetentionRb.setEnabled(editable);
        }

        if (preserveMediaNotCopiedCb != null)
        {
            preserveMediaNotCopiedCb.setEnabled(editable);
        }

        if (extendedRuleCb != null)
        {
            extendedRuleCb.setEnabled(editable);
        }
    }

    /**
     * Builds all controls, seeds them from m_currData, lays them out, then wires the listeners;
     * the listener order matters, as noted below.
     */
    private void initDialog()
    {
        Vector locations = new Vector();
        Vector inTransitLocations = new Vector();
        // These lists must exist before getLocations fills them, since the combos below are built
        // on the same instances.
        m_exportLocList = new Vector();
        m_inTransitLocList = new Vector();

        // Get the locations
        GetExportLocationsMessage.getLocations(getContext(), locations,
                inTransitLocations, m_exportLocList, m_inTransitLocList);

        // Removing the id 0 entry leaves only real locations, so the export listener's empty-combo
        // check sees a true count.
        processExportLocationList(m_exportLocList);

        // The ONLY_INCLUDE_MEDIA and EXCLUDE_MEDIA_NOT_COPIED checkboxes start from their '0'/'1'
        // flags in the extended options array.
        extendedRuleCb = new JCheckBox(StringBank.ONLY_INCLUDE_MEDIA_1.getI18n(),
                m_currData.isExtendedOptionExists(VaultTrackingOptionsData.ONLY_INCLUDE_MEDIA_IDX));
        preserveMediaNotCopiedCb = new JCheckBox(StringBank.EXCLUDE_MEDIA_NOT_COPIED_1.getI18n(),
                m_currData.isExtendedOptionExists(VaultTrackingOptionsData.EXCLUDE_MEDIA_NOT_COPIED_IDX));
        exportMediaAfterJobCb = new JCheckBox();
        exportMediaAfterJobCb.setText(StringBank.EXPORT_MEDIA_AFTER_JOB_FINISHES.getI18n());
        exportLocLb = new JSLabel();
        exportLocLb.setText(StringBank.EXPORT_LOCATION_COLON_1.getI18n());
        exportLocCombo = new SComboBox(m_exportLocList);
        // The prototype value fixes the combo's preferred width whatever the location names are,
        // keeping the layout stable.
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
        // Zero rows and three columns let the grid grow by rows, so the five status boxes fill two
        // rows of three and two.
        mediaStatusPanel.setLayout(new GridLayout(0,3,2,2));

        // Registered before setMediaStatusCBStates, so seeding All as selected also fires this
        // listener and checks the other four boxes.
        msAllCb.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                changeMediaStatusCBStates();
            }
        });

        // Locations and the mail slot flag are restored only when export is on; otherwise the
        // combos keep their default selection.
        if (m_currData.exportMediaAfterJob)
        {
            exportMediaAfterJobCb.setSelected(true);
            selectExportLocationInCombo(m_currData.exportLocation, exportLocCombo);

            IdIdNameItem tmpInTransitLoc = m_currData.inTransitLocation;

            // A null in-transit location or one with first id 0 both mean transit tracking is off,
            // matching the null that OK stores when the box is cleared.
            if ((tmpInTransitLoc != null) && (tmpInTransitLoc.getFirstId() != 0))
            {
                trackTransitCb.setSelected(true);
                selectExportLocationInCombo(tmpInTransitLoc, inTransitLocCombo);
            }
            else
            {
                trackTransitCb.setSelected(false);
            }

            boolean useVms = m_currData.useVms;
            mailSlotsCb.setSelected(useVms);
        }

        // Set media Status
        setMediaStatusCBStates(m_currData.mediaStatus);

        // Layout components
        // Labels on left
        GridBagConstraints constraints = new GridBagConstraints();
        // Left-column constraints for labels, with no fill or weight so they keep their preferred
        // size.
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = new Insets(6, 15, 6, 10);

        // Components on right - horizontal growth
        GridBagConstraints constraints2 = new GridBagConstraints();
        // REMAINDER ends the grid row after each right-hand component, so each label and its
        // component share one row.
        constraints2.gridwidth = GridBagConstraints.REMAINDER;
        constraints2.weightx = 1.0;
        constraints2.fill = GridBagConstraints.HORIZONTAL;
        constraints2.insets = new Insets(6, 10, 6, 20);

        // Checkbox - full row, left aligned
        GridBagConstraints checkBoxConstraint = new GridBagConstraints();
        // Full-width rows for standalone checkboxes, anchored west so they line up with the
        // labels.
        checkBoxConstraint.gridwidth = GridBagConstraints.REMAINDER;
        checkBoxConstraint.weightx = 1.0;
        checkBoxConstraint.anchor = GridBagConstraints.WEST;
        checkBoxConstraint.insets = new Insets(6, 15, 6, 20);

        // Frame panels
        JPanel panel = new JPanel(new GridBagLayout());
        JPanel frameContentPane = getCenterPanel();
        frameContentPane.setLayout(new BorderLayout());
        frameContentPane.add(panel);

        panel.add(exportMediaAfterJobCb, checkBoxConstraint);

        panel.add(preserveMediaNotCopiedCb, checkBoxConstraint);

        panel.add(mediaStatusLb, constraints);
        panel.add(mediaStatusPanel, constraints2);
        panel.add(exportLocLb, constraints);
        panel.add(exportLocCombo, constraints2);
        // The transit checkbox takes the label column here, so its in-transit combo sits beside it
        // on the same row.
        panel.add(trackTransitCb, constraints);
        panel.add(inTransitLocCombo, constraints2);
        panel.add(mailSlotsCb, checkBoxConstraint);

        Utils.addRow(panel, null, getFilterByJobRetentionPanel(), true);

        // Add the glue, so the components are not spread across the screen.
        checkBoxConstraint.weighty = 1.0;
        checkBoxConstraint.fill = GridBagConstraints.BOTH;
        checkBoxConstraint.insets = new Insets(2, 2, 2, 2);
        JPanel empty = new JPanel();
        panel.add(empty, checkBoxConstraint);

        mediaStatusPanel.add(msAllCb);
        mediaStatusPanel.add(msActiveCb);
        mediaStatusPanel.add(msFullCb);
        mediaStatusPanel.add(msReadOnlyCb);
        mediaStatusPanel.add(msBadCb);

        // Applied after the stored selections are restored, so the enabled states match the data
        // when the dialog first shows.
        setVaultTrackerFieldStates();

        // Added after the initial setSelected calls, so seeding the export checkbox cannot trigger
        // the empty-location error.
        exportMediaAfterJobCb.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                // Export cannot be turned on without a location; clearing the box again fires this
                // listener once more, which then takes the else branch and disables the dependent
                // fields.
                if (exportMediaAfterJobCb.isSelected()
                        && (exportLocCombo.getItemCount() <= 0))
                {
                    String title = OldscheduleStringBank.dialog_VaultTrackingOptionsForJobDialog_key12.getI18n();
                    String message = OldscheduleStringBank.Error7_Export_Location_Not_Defined.getI18n();
                    Utilities.showErrorMessage(VaultTrackingOptionsForJobDialog.this, title,
                            message);
                    exportMediaAfterJobCb.setSelected(false);
                }
                else
                {
                    setVaultTrackerFieldStates();
                }
            }
        });

        // The in-transit combo depends on both checkboxes, so it is recomputed through the shared
        // method.
        trackTransitCb.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                setVaultTrackerFieldStates();
            }
        });

        // Sizes the dialog to the preferred sizes of the laid-out rows, including the prototype
        // combo widths.
        pack();
    }

    /**
     * Enables the dependent fields only while export is selected; the in-transit combo also needs
     * the transit box, so export on with transit off leaves it disabled.
     */
    private void setVaultTrackerFieldStates()
    {
        boolean state = exportMediaAfterJobCb.isSelected();
        exportLocLb.setEnabled(state);
        exportLocCombo.setEnabled(state);
        trackTransitCb.setEnabled(state);
        mailSlotsCb.setEnabled(state);

        if (state && trackTransitCb.isSelected())
        {
            inTransitLocCombo.setEnabled(true);
        }
        else
        {
            inTransitLocCombo.setEnabled(false);
        }

        mediaStatusLb.setEnabled(state);
        msAllCb.setEnabled(state);
        msActiveCb.setEnabled(state);
        msFullCb.setEnabled(state);
        msReadOnlyCb.setEnabled(state);
        msBadCb.setEnabled(state);
        extendedRuleCb.setEnabled(state);
        preserveMediaNotCopiedCb.setEnabled(state);
        setFilterByRetentionPanelState(state);
    }

    /**
     * The two radio buttons follow the retention filter box as well as the outer state, so
     * clearing either one disables them.
     */
    private void setFilterByRetentionPanelState(boolean enabled)
    {
        filterByRetentionCb.setEnabled(enabled);
        extendedRetentionRb.setEnabled(enabled && filterByRetentionCb.isSelected());
        basicRetentionRb.setEnabled(enabled && filterByRetentionCb.isSelected());
    }

    /**
     * Creates the retention filter checkbox and radio pair from the extended options and returns
     * them in a panel headed by that checkbox.
     */
    private JPanel getFilterByJobRetentionPanel()
    {

        filterByRetentionCb = new JCheckBox(OldscheduleStringBank.Filter_Media_By_Retention.getI18n(),
                m_currData.isExtendedOptionExists(VaultTrackingOptionsData.FILTER_MEDIA_BY_RETENTION_IDX));
        // Both radio states come from the same INCLUDE_EXTENDED_JOBS flag with opposite sense, so
        // exactly one starts selected.
        extendedRetentionRb = new JRadioButton(StringBank.MEDIA_WITH_EXTENDED_RETENTION_JOBS.getI18n(),
                m_currData.isExtendedOptionExists(VaultTrackingOptionsData.INCLUDE_EXTENDED_JOBS_IDX));
        basicRetentionRb = new JRadioButton(StringBank.MEDIA_WITH_NO_EXTENDED_RETENTION_JOBS.getI18n(),
                !m_currData.isExtendedOptionExists(VaultTrackingOptionsData.INCLUDE_EXTENDED_JOBS_IDX));

        // The group keeps the two choices exclusive; OK stores only the extended one, since the
        // basic one is its complement.
        ButtonGroup bg = new ButtonGroup();
        bg.add(extendedRetentionRb);
        bg.add(basicRetentionRb);

        TogglePanel p = new TogglePanel(filterByRetentionCb);
        p.setLayout(new GridLayout(2, 1));
        Utils.addRow(p, extendedRetentionRb, basicRetentionRb);

        return p;
    }

    /**
     * Selects the first combo item whose first id matches; names are not compared, and with no
     * match the current selection stays. Expects a non-null item and a model holding only
     * IdIdNameItem entries.
     */
    private static void selectExportLocationInCombo(IdIdNameItem exportLocItem,
            SComboBox comboBox)
    {
        int numItems = comboBox.getItemCount();

        for (int i = 0; i < numItems; ++i)
        {
            IdIdNameItem item = (IdIdNameItem) comboBox.getItemAt(i);

            if (item.getFirstId() == exportLocItem.getFirstId())
            {
                comboBox.setSelectedIndex(i);

                break;
            }
        }
    }

    /**
     * Maps a status bit mask onto the checkboxes, and only ever sets boxes, relying on them
     * starting unselected. For the default 386, 386 & 387 is 386, not 387, so All stays off; bit 1
     * is clear while 2, 0x80 and 0x100 are set, checking Full, Overwrite protected and Bad.
     */
    private void setMediaStatusCBStates(int mediaStatusValue)
    {
        // Check if all status bits are set in mediaStatus.
        int STATUS_ALL = 387;

        // Every one of the four bits must be present; extra bits outside the mask do not matter.
        if ((mediaStatusValue & STATUS_ALL) == STATUS_ALL)
        {
            msAllCb.setSelected(true);
        }
        else
        {
            msAllCb.setSelected(false);

            if ((mediaStatusValue & 1) == 1)
            {
                msActiveCb.setSelected(true);
            }

            if ((mediaStatusValue & 2) == 2)
            {
                msFullCb.setSelected(true);
            }

            if ((mediaStatusValue & 0x80) == 0x80)
            {
                msReadOnlyCb.setSelected(true);
            }

            if ((mediaStatusValue & 0x100) == 0x100)
            {
                msBadCb.setSelected(true);
            }
        }
    }

    /**
     * Copies the All box's state to the four individual boxes, so unchecking All clears them all
     * as well.
     */
    private void changeMediaStatusCBStates()
    {
        boolean state = msAllCb.isSelected();
        msActiveCb.setSelected(state);
        msFullCb.setSelected(state);
        msReadOnlyCb.setSelected(state);
        msBadCb.setSelected(state);
    }

    /**
     * Inverse of setMediaStatusCBStates; for example Active and Bad alone give 1 | 0x100 = 257,
     * while All always gives 387 whatever the other boxes show.
     */
    private int getSelectedMediaStatusValue()
    {
        // Value with all status bits set
        int STATUS_ALL = 387;

        if (msAllCb.isSelected())
        {
            return STATUS_ALL;
        }
        else
        {
            int mediaStatusValue = 0;

            if (msActiveCb.isSelected())
            {
                mediaStatusValue |= 1;
            }

            if (msFullCb.isSelected())
            {
                mediaStatusValue |= 2;
            }

            if (msReadOnlyCb.isSelected())
            {
                mediaStatusValue |= 0x80;
            }

            if (msBadCb.isSelected())
            {
                mediaStatusValue |= 0x100;
            }

            return mediaStatusValue;
        }
    }

    /**
     * With export on, at least one status box must be checked; with export off the status is not
     * checked at all. On failure it shows an error and moves focus to the All box.
     */
    private boolean isMediaStatusInputValid()
    {
        boolean valid = false;

        if (exportMediaAfterJobCb.isSelected())
        {
            JCheckBox[] arr = new JCheckBox[]
                    {
                            msAllCb, msActiveCb, msFullCb, msReadOnlyCb, msBadCb
                    };
            for (int i = 0; i < arr.length; ++i)
            {
                if (arr[i].isSelected())
                {
                    valid = true;

                    break;
                }
            }
        }
        else
        {
            valid = true;
        }

        if (!valid)
        {
            Utilities.showErrorMessage(this,
                    OldscheduleStringBank.dialog_VaultTrackingOptionsForJobDialog_key15.getI18n());
            msAllCb.requestFocus();
        }

        return valid;
    }

    /**
     * Removes at most one entry, the first whose first id is 0, and stops; later id 0 entries stay
     * in the list.
     */
    private void processExportLocationList(List exportLocationList)
    {
        Iterator it = exportLocationList.iterator();

        while (it.hasNext())
        {
            IdIdNameItem loc = (IdIdNameItem) it.next();

            if (loc.getFirstId() == 0)
            { // drop the first entry with id 0
                it.remove();

                break;
            }
        }
    }

    /**
     * Validation runs first, so a rejected status choice leaves both the data object and
     * m_okClicked unchanged and the dialog open.
     */
    @Override
    public void okButtonActionPerformed(final ActionEvent ae)
    {
        if (!isMediaStatusInputValid())
        {
            return;
        }

        m_currData.setExtendedOption(VaultTrackingOptionsData.ONLY_INCLUDE_MEDIA_IDX,
                extendedRuleCb.isSelected());
        m_currData.setExtendedOption(VaultTrackingOptionsData.FILTER_MEDIA_BY_RETENTION_IDX,
                filterByRetentionCb.isSelected());
        m_currData.setExtendedOption(VaultTrackingOptionsData.INCLUDE_EXTENDED_JOBS_IDX,
                extendedRetentionRb.isSelected());
        m_currData.setExtendedOption(VaultTrackingOptionsData.EXCLUDE_MEDIA_NOT_COPIED_IDX,
                preserveMediaNotCopiedCb.isSelected());

        // Values are read from the controls even when disabled, so the stored location reflects
        // the combo's selection regardless of the export box.
        boolean exportMediaAfterJob = exportMediaAfterJobCb.isSelected();
        IdIdNameItem exportLocation = (IdIdNameItem) exportLocCombo.getSelectedItem();
        IdIdNameItem inTransitLocation = null;

        // A cleared transit box stores null, which initDialog reads back as transit tracking off.
        if (trackTransitCb.isSelected())
        {
            inTransitLocation = (IdIdNameItem) inTransitLocCombo.getSelectedItem();
        }

        boolean useVms = mailSlotsCb.isSelected();
        int mediaStatusValue = getSelectedMediaStatusValue();

        m_currData.exportMediaAfterJob = exportMediaAfterJob;
        m_currData.exportLocation = exportLocation;
        m_currData.inTransitLocation = inTransitLocation;
        m_currData.useVms = useVms;
        m_currData.mediaStatus = mediaStatusValue;

        // Set before the base handler runs, so it is already true by the time that handler acts.
        m_okClicked = true;
        super.okButtonActionPerformed(ae);
    }

    public boolean isOkClicked()
    {
        return m_okClicked;
    }

    /**
     * Plain holder of vault tracking settings; the extended options are a fixed char array of
     * '0'/'1' flags addressed by the index constants below.
     */
    public static class VaultTrackingOptionsData
    {
        /**
         * Length of the flag array and the longest string setExtendedOptions accepts.
         */
        private static final int EXTENDED_OPTIONS_LENGTH = 1025;
        public static final int ONLY_INCLUDE_MEDIA_IDX = 3;
        public static final int EXCLUDE_MEDIA_NOT_COPIED_IDX = 5;
        public static final int FILTER_MEDIA_BY_RETENTION_IDX = 6;
        public static final int INCLUDE_EXTENDED_JOBS_IDX = 7;
        public boolean exportMediaAfterJob;
        public IdIdNameItem exportLocation;
        public IdIdNameItem inTransitLocation;
        public boolean useVms;
        /**
         * Traced through setMediaStatusCBStates, 386 checks Full, Overwrite protected and Bad, and
         * leaves All and Active clear.
         */
        public int mediaStatus = 386; // default value

        // One '0'/'1' flag per extended option index
        private char[] extendedOptions = Utils.fillChars(new char[EXTENDED_OPTIONS_LENGTH],
                0, EXTENDED_OPTIONS_LENGTH - 2, '0');

        /**
         * Writes '1' or '0' at the index; there is no range check, so an index at or past the
         * array length throws.
         */
        public void setExtendedOption(int idx, boolean bool)
        {
            extendedOptions[idx] = bool ? '1' : '0';
        }

        /**
         * Indexes past the array end read as false instead of failing; only the character '1'
         * counts as set.
         */
        public boolean isExtendedOptionExists(int index)
        {

            if (extendedOptions.length <= index)
            {
                return false;
            }
            else
            {
                return extendedOptions[index] == '1';
            }
        }

        /**
         * Copies the string over the start of the array and keeps the remaining flags; null, empty
         * or overlong input leaves all flags unchanged.
         */
        public void setExtendedOptions(String extendedOptions)
        {
            if ((extendedOptions == null) ||
                    (extendedOptions.length() == 0) ||
                    (extendedOptions.length() > EXTENDED_OPTIONS_LENGTH))
            {
                return;
            }
            char[] extOpt = extendedOptions.toCharArray();
            for (int i = 0; i < extOpt.length; i++)
            {
                this.extendedOptions[i] = extOpt[i];
            }
        }

        /**
         * Returns every one of the array's characters, including any that were not written as '0'
         * or '1'.
         */
        public String getExtendedOptions()
        {
            return new String(extendedOptions);
        }
    }
}
