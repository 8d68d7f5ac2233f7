/*
 * Shows a modal dialog that collects a destination host, destination volume and execution host for
 * recovering a NAS volume, with the source host and volume shown read-only. Destination host
 * choices come from the regular host cache's SnapVault primary hosts, and execution host choices
 * from the SnapVault-capable cache, each held in a sorted combo model. The Browse button opens a
 * client browse dialog for the chosen destination host, and setSrcPath writes a given object's
 * text into the volume field. OK checks the three inputs in order and stops at the first that is
 * missing; only when all pass does it fill the InputData that getInputData returns.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.dialog.PropertyDialog2;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * NasVolumeRecoveryOptionsDialog. Get the destination Volume, Host, Execution Host for recovery NAS Volume.
 *
 */
public class NasVolumeRecoveryOptionsDialog extends PropertyDialog2 implements BrowseString {
    /** Default Title. */
    public static final String DEFAULT_TITLE = SnrconfigStringBank.NAS_Replica_Recovery_options.getI18n();

    /** Input Data. */
    private InputData inputData = null;

    /** The SNRHost for the source volume. Will not be changed in the dialog. */
    private SNRHost sourceHost = null;

    /** The SNRVolume. Will not be changed in the dialog. */
    private SNRVolume sourceVolume = null;

    /* Ui Properties */
    private JSLabel sourceHostLb;
    private JSLabel sourceVolLb;
    private JSLabel destHostLb;
    private JSLabel destVolLb;
    private JSLabel executionHostLb;

    /** The Combo box model for the Dest host combo box */
    private SortedComboBoxModel destHostModel;

    /** The Combo box model for the execution host combo box. */
    private SortedComboBoxModel executionHostModel;

    /* Ui Elements */
    private SComboBox destHostCombo;
    private SComboBox executionHostCombo;
    private JTextField sourceHostTf;
    private JTextField sourceVolTf;
    private JTextField destVolTf;
    private JButton browseBt;

    public NasVolumeRecoveryOptionsDialog(final JDialog parent, final String title, final SNRHost sourceHost, final SNRVolume sourceVolume) {
        // The context is read from sourceHost, so a null source host fails here.
        super(sourceHost.getContext(), parent, title, true);

        this.sourceHost = sourceHost;
        this.sourceVolume = sourceVolume;

        // The source fields are assigned first because initDialog reads both to fill the read-only
        // text fields.
        initDialog();
        setLocationRelativeTo(parent);
    }

    /**
     * Initialize the dialog into a usable state.
     */
    private void initDialog() {
        // Source Host
        sourceHostLb = new JSLabel(SnrconfigStringBank.Source_Host7.getI18n());
        sourceHostTf = new JTextField(sourceHost.toString(), 25);
        sourceHostTf.setEditable(false);

        // Source Volume
        sourceVolLb = new JSLabel(SnrconfigStringBank.Source_Volume7.getI18n());
        // The volume's display text is built using the source host's client id.
        sourceVolTf = new JTextField(sourceVolume.getDisplayText(sourceHost.getClientID()), 25);
        sourceVolTf.setEditable(false);

        // Destination Host
        destHostLb = new JSLabel(StringBank.DESTINATION_HOST_1.getI18n());
        ArrayList destHostInfo = new ArrayList();
        // The cache call fills the empty list passed in, which is then copied into the sorted
        // model through toArray.
        SNRHostsCache.getRegularCache(sourceHost.getContext()).getSnapvaultPrimaryHosts(destHostInfo);
        destHostModel = new SortedComboBoxModel(destHostInfo.toArray());
        destHostCombo = new SComboBox(destHostModel);
        // The prototype value sizes the combo box by this string rather than by measuring every
        // host entry.
        destHostCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

        // Destination Volume
        destVolLb = new JSLabel(StringBank.DESTINATION_VOLUME_1.getI18n());
        destVolTf = new JTextField(25);
        browseBt = new JButton(new BrowseAction());

        // Execution Host
        executionHostLb = new JSLabel(StringBank.EXECUTION_HOST_1.getI18n());
        ArrayList exHostInfo = new ArrayList();
        SNRHostsCache.getSnapvaultCapableCache(sourceHost.getContext()).getHosts(exHostInfo);
        executionHostModel = new SortedComboBoxModel(exHostInfo.toArray());
        executionHostCombo = new SComboBox(executionHostModel);
        executionHostCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

        // Layout
        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new BorderLayout());
        JPanel srcDestPanel = new JPanel(new GridBagLayout());
        centerPanel.add(srcDestPanel, BorderLayout.NORTH);

        GridBagConstraints gbc;

        // Labels use these constraints; the field constraints below set gridwidth to REMAINDER,
        // which ends the row, so each label and field pair forms one row.
        GridBagConstraints gbcLb = new GridBagConstraints();
        gbcLb.anchor = GridBagConstraints.WEST;
        gbcLb.insets = new Insets(12, 15, 6, 10);

        GridBagConstraints gbcCb = new GridBagConstraints();
        gbcCb.gridwidth = GridBagConstraints.REMAINDER;
        gbcCb.weightx = 1.0;
        gbcCb.fill = GridBagConstraints.HORIZONTAL;
        gbcCb.insets = new Insets(12, 10, 6, 20);

        // Add SourceHost
        srcDestPanel.add(sourceHostLb, gbcLb);
        srcDestPanel.add(sourceHostTf, gbcCb);

        // Add SourceVolume
        gbcLb.insets.top = 6;
        gbcCb.insets.top = 6;

        srcDestPanel.add(sourceVolLb, gbcLb);
        srcDestPanel.add(sourceVolTf, gbcCb);

        // Add Destination Host
        srcDestPanel.add(destHostLb, gbcLb);
        srcDestPanel.add(destHostCombo, gbcCb);

        // Add Destination Volume Label
        gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(6, 10, 6, 10);

        // The new field constraints have no weightx, so in the volume row the text field, which
        // does have weightx 1.0, takes the extra width and the Browse button ends the row.
        gbcCb = new GridBagConstraints();
        gbcCb.gridwidth = GridBagConstraints.REMAINDER;
        gbcCb.fill = GridBagConstraints.HORIZONTAL;
        gbcCb.insets = new Insets(6, 10, 6, 20);

        // gbcLb still has the top inset of 6 set earlier.
        srcDestPanel.add(destVolLb, gbcLb);
        srcDestPanel.add(destVolTf, gbc);
        srcDestPanel.add(browseBt, gbcCb);

        // Add execution host
        srcDestPanel.add(executionHostLb, gbcLb);
        srcDestPanel.add(executionHostCombo, gbcCb);

        // Set dialog
        pack();
    }

    public void setSrcPath(Object obj) {
        // Overwrites any text already in the destination volume field; a null argument throws.
        destVolTf.setText(obj.toString());
    }

    /**
     * BrowseAction.
     */
    private class BrowseAction extends AbstractAction {
        public BrowseAction() {
            super(StringBank.BROWSE.getI18n());
        }

        public void actionPerformed(ActionEvent ae) {
            SNRHost snrhost = (SNRHost) destHostCombo.getSelectedItem();
            // With no destination host selected, Browse does nothing.
            if (snrhost == null)
                return;

            int client_id = snrhost.getClientID();
            ClientsNode instance = ClientsNode.instance(sourceHost.getContext());
            // Finds the client node whose id matches the selected host's client id, to pass to the
            // browse dialog.
            ClientNode cn = (ClientNode) instance.getChildOfId(client_id);

            String title = MessageFormat.format(SnrconfigStringBank.Browse_host_10012.getI18n(), snrhost.getName());
            // The browse dialog is given this dialog, which implements BrowseString, together with
            // the client node and a title naming the selected host.
            new ClientBrowseDialog(false, NasVolumeRecoveryOptionsDialog.this, cn, 0, 1025, 0, title, false, 1).setVisible(true);
        }
    }

    /**
     * @return the input data object from changes made to the model. Returns null if cancel button was pressed.
     */
    public InputData getInputData() {
        // Stays null unless OK passed all three checks.
        return inputData;
    }

    /********************************************************************************************************************
     * INNER CLASS - INPUTDATA
     *******************************************************************************************************************/
    /**
     * InputData contains the output information.
     */
    public static class InputData {
        // destination file server host.
        public SNRHost destinationHost;
        // destination volume name.
        public String destinationVolume;
        // execution host for the job.
        public SNRHost executionHost;
    }

    /**
     * Override the Handler for the OK Button.
     */
    public void okButtonActionPerformed(ActionEvent ae) {
        String error = "";
        // Validate Destination Host
        SNRHost destHost = (SNRHost) destHostCombo.getSelectedItem();
        // Each failed check shows an error, moves focus to the field at fault and returns, so the
        // dialog stays open and inputData stays null.
        if (destHost == null) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_a_destination_host6.getI18n());
            destHostCombo.requestFocus();
            return;
        }
        // Validate Destination Volume
        String destVol = destVolTf.getText().trim();
        // The text is trimmed first, so a volume name made only of spaces is rejected.
        if (destVol.length() == 0) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_enter_a_valid_destination_volume_name6.getI18n());
            destVolTf.requestFocus();
            return;
        }
        // Validate Execution Host
        SNRHost exHost = (SNRHost) executionHostCombo.getSelectedItem();
        if (exHost == null) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_an_execution_host6.getI18n());
            executionHostCombo.requestFocus();
            return;
        }

        // InputData is filled before the base OK handler runs, so it is already set when that
        // handler does its work.
        inputData = new InputData();
        inputData.destinationHost = destHost;
        inputData.destinationVolume = destVol;
        inputData.executionHost = exHost;

        super.okButtonActionPerformed(ae);
    }
}
