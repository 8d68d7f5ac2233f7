/*
 * Dialog for editing the audit-trail retention days at four severity levels. On construction it
 * resolves the root node for the given context, loads the node's properties, and fills four
 * numeric fields from the node's retention values. On OK it compares the fields with the loaded
 * values. If any value differs and each level keeps at least as many days as the levels below it,
 * it sends the four numbers and the node to the GUI server; otherwise it shows an error or sends
 * nothing.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class AuditingDialog
    extends PropertyDialog2
    implements CommCellAware
{

    /**
     * Kept because getContext is overridden to return it, and initCommCellAwareFields reads it
     * through getContext.
     */
    private IContext context;

    public void initCommCellAwareFields()
    {

        csNode = CommNetBrowserRootNode.instance(getContext());

    }

    @Override
    public IContext getContext()
    {

        return context;
    }

    /**
     * This null initializer runs after super(context) returns, so the node is set only by the
     * constructor's explicit call to initCommCellAwareFields.
     */
    CommNetBrowserRootNode csNode = null;

    public AuditingDialog(IContext context)
    {
        super(context);
        this.context = context;
        // Must run before loadProperties, which reads from csNode; it takes the node of the
        // context just assigned.
        initCommCellAwareFields();
        // Loads the node's retention values, which initUI then copies into the fields.
        csNode.loadProperties();
        initUI();
        pack();
    }

    private void initUI()
    {
        // When the dialog is built on the event thread, this runs after the constructor and its
        // pack() call have finished, once the dialog has its final size.
        SwingUtilities.invokeLater(new Runnable()
        {

            public void run()
            {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });

        JPanel auditingPanel = new JPanel(new GridBagLayout());
        getCenterPanel().add(auditingPanel);
        auditingPanel.setBorder(new javax.swing.border.TitledBorder(
                ControlpanelStringBank.GUI_Auditing_Trail.getI18n()));

        JPanel panel1 = new JPanel(new GridBagLayout());
        // Each field is fixed at 50 by 24 pixels; its preferred, minimum and maximum sizes are
        // equal, so the layout cannot stretch or shrink it.
        auditingRetentionCritical.setPreferredSize(new Dimension(50, 24));
        auditingRetentionCritical.setMaximumSize(new Dimension(50, 24));
        auditingRetentionCritical.setMinimumSize(new Dimension(50, 24));
        auditingRetentionHigh.setPreferredSize(new Dimension(50, 24));
        auditingRetentionHigh.setMaximumSize(new Dimension(50, 24));
        auditingRetentionHigh.setMinimumSize(new Dimension(50, 24));
        auditingRetentionMedium.setPreferredSize(new Dimension(50, 24));
        auditingRetentionMedium.setMaximumSize(new Dimension(50, 24));
        auditingRetentionMedium.setMinimumSize(new Dimension(50, 24));
        auditingRetentionLow.setPreferredSize(new Dimension(50, 24));
        auditingRetentionLow.setMaximumSize(new Dimension(50, 24));
        auditingRetentionLow.setMinimumSize(new Dimension(50, 24));
        auditRetentionLabelCritical.setDisplayedMnemonic('C');
        auditRetentionLabelHigh.setDisplayedMnemonic('H');
        auditRetentionLabelMedium.setDisplayedMnemonic('M');
        auditRetentionLabelLow.setDisplayedMnemonic('L');

        // One label and one field per row, ordered from critical down to low.
        Utils.addRow(panel1, auditRetentionLabelCritical, auditingRetentionCritical);
        Utils.addRow(panel1, auditRetentionLabelHigh, auditingRetentionHigh);
        Utils.addRow(panel1, auditRetentionLabelMedium, auditingRetentionMedium);
        Utils.addRow(panel1, auditRetentionLabelLow, auditingRetentionLow);
        auditingPanel.add(panel1);
        // Overwrites the default texts given at declaration with the values the node has just
        // loaded.
        auditingRetentionCritical.setInt(csNode.auditRetentionDaysCritical);
        auditingRetentionHigh.setInt(csNode.auditRetentionDaysHigh);
        auditingRetentionMedium.setInt(csNode.auditRetentionDaysMedium);
        auditingRetentionLow.setInt(csNode.auditRetentionDaysLow);
        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AuditTrail");
    }

    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        super.actionPerformed(e);
    }

    public void okButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // Saves first, then lets the superclass finish handling OK.
        saveChanges();
        super.okButtonActionPerformed(e);
    }

    /**
     * Verify that we're accept changes for this component or not
     * 
     * @param component
     *            component to check changes for
     * @return true if changes accepted, false otherwise
     */
    public boolean acceptChanges(java.awt.Component component)
    {
        if (component instanceof javax.swing.JCheckBox)
        {
            return true;
        }
        else
        {
            return super.acceptChanges(component);
        }
    }

    /**
     * save the audit trail retention days if they changed and each level
     * keeps at least as long as the levels below it
     */
    private void saveChanges()
    {

        boolean changes = false;
        // The fields are read once here, and the same values are used for the comparison, the
        // ordering check and the server call.
        int critical = auditingRetentionCritical.getInt();
        int high = auditingRetentionHigh.getInt();
        int medium = auditingRetentionMedium.getInt();
        int low = auditingRetentionLow.getInt();

        // If all four values are unchanged, changes stays false and the method returns below
        // without contacting the server.
        if ((critical == csNode.auditRetentionDaysCritical) && (high == csNode.auditRetentionDaysHigh)
                && (medium == csNode.auditRetentionDaysMedium) && (low == csNode.auditRetentionDaysLow))
        {

        }
        else
        {

            // Rejects any pair that is out of order, so critical >= high >= medium >= low must
            // hold, and equal values are allowed. For example, the defaults 365, 365, 240, 120
            // pass, while high 100 with medium 240 fails because high < medium.
            if ((critical < high) || (critical < medium) || (critical < low) || (high < medium) || (high < low)
                    || (medium < low))
            {

                telnerex.components.Utilities
                        .showErrorMessage(ControlpanelStringBank.dialog_AuditingDialog_key1.getI18n());

                return;

            }

            changes = true;
        }

        // check if have any changes to save
        if (changes == false)
        {
            return;
        }

        // Sends all four values together with the node, even if only one value changed.
        CommCellRuntimeContext.instance(getContext()).getGUIServer()
                .setAuditingParams(critical, high, medium, low, csNode);

    }
    /**
     * These start texts are replaced in initUI; each field is built with a NumericDocument over 0
     * to 9999.
     */
    JNumericTextField auditingRetentionCritical = new JNumericTextField("365", new NumericDocument(0,
            (long) 9999));
    JNumericTextField auditingRetentionHigh = new JNumericTextField("365", new NumericDocument(0, (long) 9999));
    JNumericTextField auditingRetentionMedium = new JNumericTextField("240", new NumericDocument(0,
            (long) 9999));
    JNumericTextField auditingRetentionLow = new JNumericTextField("120",
            new NumericDocument(0, (long) 9999));

    /**
     * The mnemonic letters for these labels are set in initUI.
     */
    JSLabel auditRetentionLabelCritical = new JSLabel(ControlpanelStringBank.Retention_in_Days_for_Critical_Audit_Trail
            .getI18n());
    JSLabel auditRetentionLabelHigh = new JSLabel(ControlpanelStringBank.Retention_in_Days_for_High_Audit_Trail.getI18n()
            + "    ");
    JSLabel auditRetentionLabelMedium = new JSLabel(ControlpanelStringBank.Retention_in_Days_for_Medium_Audit_Trail
            .getI18n()
            + "   ");
    JSLabel auditRetentionLabelLow = new JSLabel(ControlpanelStringBank.Retention_in_Days_for_Low_Audit_Trail.getI18n()
            + "     ");
}
