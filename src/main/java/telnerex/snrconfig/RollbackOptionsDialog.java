/*
 * Shows a modal dialog that collects rollback options for one source volume: differential mode,
 * keeping the volume online, a destination volume and, when collectTimeStamp is true, a point in
 * time. The constructors store the volume and the flag, then initDialog creates the widgets, lays
 * them out and packs the dialog. The Select button opens a VolumeSelectionDialog and stores the
 * chosen volume through setDestinationVolume. Pressing OK checks the input and copies it into a
 * RollbackOptionsInputData that the caller reads with getInputData after the dialog closes; that
 * value stays null unless OK was accepted.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The class asks the user for different options that can be selected before performing snapshot rollback operation.
 */
public class RollbackOptionsDialog extends PropertyDialog2 implements telnerex.commcell.CommCellAware {
    /**
     * Taken from the source volume in the constructor; SelectAction passes it on to
     * VolumeSelectionDialog through getContext.
     */
    private IContext context;

    public IContext getContext() {
        return context;
    }

    /**
     * Input data to rollback.
     */
    private RollbackOptionsInputData m_ipdata = null;
    private telnerex.snrconfig.SNRVolume m_sourceVolume;
    /**
     * When true, the source label reads as the protected volume, the destination is preset to the
     * source, and the point-in-time panel is shown.
     */
    private boolean m_collectTimeStamp;
    /**
     * Stays null until setDestinationVolume is called; if it is null while differential mode is
     * off, OK is refused.
     */
    private telnerex.snrconfig.SNRVolume m_destVolume = null;
    private telnerex.cte.component.JSLabel srcVolLb;
    private telnerex.cte.component.JSLabel destVolLb;
    private javax.swing.JTextField srcVolTf;
    private javax.swing.JTextField destVolTf;
    private javax.swing.JCheckBox diffModeCb;
    private javax.swing.JCheckBox onlineCb;
    private javax.swing.JButton selectBt;
    private telnerex.components.PointInTimePanel pitPanel;

    /**
     * Shows dialog asking the user for the rollback parameters.
     * @param parent parent for the dialog.
     * @param title Dialog title.
     * @param sourceVolume the source volume for rollback.
     * @param collectTimeStamp Should the timestamp be collected for the rollback.
     */
    public RollbackOptionsDialog(JDialog parent, String title, SNRVolume sourceVolume, boolean collectTimeStamp) {
        super(sourceVolume, parent, title, true);
        context = sourceVolume.getContext();

        // Both fields must be set before initDialog runs, because initComponents and layoutDialog
        // read them.
        m_sourceVolume = sourceVolume;
        m_collectTimeStamp = collectTimeStamp;

        initDialog();
        this.setLocationRelativeTo(parent);
    }

    /**
     * Shows dialog asking the user for the rollback parameters.
     * @param parent parent for the dialog.
     * @param title Dialog title.
     * @param sourceVolume the source volume for rollback.
     * @param collectTimeStamp Should the timestamp be collected for the rollback.
     */
    public RollbackOptionsDialog(JFrame parent, String title, SNRVolume sourceVolume, boolean collectTimeStamp) {
        super(sourceVolume, parent, title, true);
        context = sourceVolume.getContext();

        m_sourceVolume = sourceVolume;
        m_collectTimeStamp = collectTimeStamp;

        initDialog();
        this.setLocationRelativeTo(parent);
    }

    private void initDialog() {
        // Components must exist before layoutDialog adds them. pack runs last so the dialog size
        // fits the finished content.
        initComponents();
        layoutDialog();
        loadData();
        pack();
    }

    private void initComponents() {
        srcVolLb = new telnerex.cte.component.JSLabel(SnrconfigStringBank.Source_Volume7.getI18n());
        if (m_collectTimeStamp) {
            srcVolLb.setText(SnrconfigStringBank.Protected_Volume7.getI18n());
        }
        srcVolTf = new javax.swing.JTextField(m_sourceVolume.getDisplayText2(), 25);
        // Moves the caret to the start so a long volume name shows its beginning instead of its
        // end.
        srcVolTf.setCaretPosition(0);
        srcVolTf.setEditable(false);
        diffModeCb = new javax.swing.JCheckBox(SnrconfigStringBank.Rollback_in_differential_mode.getI18n());
        onlineCb = new javax.swing.JCheckBox(SnrconfigStringBank.Keep_volume_online_during_rollback.getI18n());
        destVolLb = new telnerex.cte.component.JSLabel(telnerex.components.StringBank.DESTINATION_VOLUME_1.getI18n());
        destVolTf = new javax.swing.JTextField("", 25);
        destVolTf.setEditable(false);
        // Must come after destVolTf is created, because setDestinationVolume writes into it.
        // Presetting the source also satisfies the destination check in okButtonActionPerformed.
        if (m_collectTimeStamp) {
            this.setDestinationVolume(m_sourceVolume);
        }
        SelectAction saction = new SelectAction();
        selectBt = new javax.swing.JButton(saction);
        // Created even when it is not added to the layout, because okButtonActionPerformed always
        // reads its reference time.
        pitPanel = new telnerex.components.PointInTimePanel(true);

    }

    private void layoutDialog() {
        // All rows go into one GridBagLayout panel placed at NORTH. Each row is closed by a
        // component with gridwidth REMAINDER.
        javax.swing.JPanel centerPanel = this.getCenterPanel();
        centerPanel.setLayout(new java.awt.BorderLayout());

        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.GridBagLayout());
        centerPanel.add(panel, java.awt.BorderLayout.NORTH);

        GridBagConstraints gbc = new java.awt.GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(12, 15, 6, 10);
        panel.add(srcVolLb, gbc);

        gbc = new java.awt.GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 10, 6, 10);
        panel.add(srcVolTf, gbc);

        // This empty REMAINDER panel ends the source row, so the check boxes start on a new row.
        gbc = new java.awt.GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        panel.add(new JPanel(), gbc);

        Insets masterInsets = new Insets(6, 15, 6, 10);
        Insets lineSpecificInsets = new Insets(6, 10, 6, 10);
        Insets selectButtonSpecificInsets = new Insets(6, 10, 6, 20);

        gbc = new java.awt.GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = masterInsets;
        // The same constraints are reused with REMAINDER, so each check box gets a row of its own.
        panel.add(diffModeCb, gbc);
        panel.add(onlineCb, gbc);

        gbc = new java.awt.GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = masterInsets;
        panel.add(destVolLb, gbc);

        gbc = new java.awt.GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = lineSpecificInsets;
        panel.add(destVolTf, gbc);

        gbc = new java.awt.GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = selectButtonSpecificInsets;
        panel.add(selectBt, gbc);

        gbc = new java.awt.GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = masterInsets;
        // The point-in-time panel appears only in timestamp mode. Either way, the same constraints
        // are then changed for the trailing filler.
        if (m_collectTimeStamp) {
            panel.add(pitPanel, gbc);
        }
        // This filler takes the vertical weight, so extra height goes to it and not to the rows
        // above.
        gbc.weighty = 1.0;
        gbc.insets = new Insets(2, 2, 2, 2);
        panel.add(new JPanel(), gbc);

    }

    private void loadData() {

    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {

        // A destination is needed only when differential mode is off. Example: differential
        // unchecked and nothing selected shows the error, moves focus to Select, and the dialog
        // stays open.
        if (m_destVolume == null && diffModeCb.isSelected() == false) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_a_destination_volume6.getI18n());
            selectBt.requestFocus();
            return;
        }

        // A new object is built on each accepted OK. unixTime comes from the panel even when the
        // panel is hidden.
        m_ipdata = new RollbackOptionsInputData();
        m_ipdata.sourceVolume = m_sourceVolume;
        m_ipdata.diffMode = diffModeCb.isSelected();
        m_ipdata.keepOnline = onlineCb.isSelected();
        m_ipdata.destVolume = m_destVolume;
        m_ipdata.unixTime = pitPanel.getReferenceTime();

        // The superclass handler runs only after m_ipdata is complete, so the caller never sees
        // partly filled data.
        super.okButtonActionPerformed(e);
    }

    //to open select destination volume dialog 
    private class SelectAction extends AbstractAction {

        public SelectAction() {
            super(telnerex.components.StringBank.SELECT_1.getI18n());
            this.putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Select_Destination_Volume.getI18n());
        }

        @Override
        public void actionPerformed(ActionEvent e) {

            String title = SnrconfigStringBank.Select_destination_volume_for_Rollback.getI18n();
            // -1 is passed when no destination has been chosen yet. If one has, its volume ID and
            // first host's client ID replace the defaults that come from the source volume.
            int volId = -1;
            //client id of first host associated with source volume is set as default
            int clientId = m_sourceVolume.getFirstAssociatedHost().getClientID();
            telnerex.cte.component.table.decorator.Capacity capacity = m_sourceVolume.getCapacity();
            if (m_destVolume != null) {
                volId = m_destVolume.getVolumeID();
                clientId = m_destVolume.getFirstAssociatedHost().getClientID();
            }

            // The source volume's capacity is passed along. The result is read right after
            // setVisible returns.
            VolumeSelectionDialog selectVolume = new VolumeSelectionDialog(getContext(), RollbackOptionsDialog.this, title, volId, clientId, capacity);
            selectVolume.showOnlyMountedWindowsVolumes(true);
            selectVolume.refreshTable(false);
            selectVolume.setVisible(true);

            // Only a Select click replaces the destination; otherwise the earlier choice, or null,
            // is kept.
            if (selectVolume.isSelectClicked()) {
                SNRVolume selectedVolume = selectVolume.getSelectedVolume();
                RollbackOptionsDialog.this.setDestinationVolume(selectedVolume);
            }
        }
    }

    /**
     * The volume must not be null, because its display text is read right away to fill the field.
     */
    private void setDestinationVolume(SNRVolume volume) {
        m_destVolume = volume;
        destVolTf.setText(m_destVolume.getDisplayText2());
    }

    /*
     * Data returned to the caller.
     */
    public static class RollbackOptionsInputData {
        public SNRVolume sourceVolume;
        public boolean diffMode;
        public boolean keepOnline;
        /**
         * May be null when diffMode is true, since the OK check then does not require a
         * destination.
         */
        public SNRVolume destVolume;
        public int unixTime;
    }

    /**
     * Returns the input where all options selected by user are stored.
     */
    public RollbackOptionsInputData getInputData() {
        // Null until OK has been accepted at least once.
        return m_ipdata;
    }
}
