/*
 * Builds a restore-options panel whose inherited ACL and overwrite check boxes are forced on and
 * locked, stacked above a label and a destination-client combo box at the top of the panel.
 * initPanel runs the superclass setup first, then places those inherited components in its own
 * grid and ORs an extra bit into the shared argument's option mask, so building the panel changes
 * the argument. setClient is left empty, and newSComboBox fills the combo box with restore clients
 * for the argument's application type and source client.
 */
package telnerex.oldschedule.ida.NDS.restore;

import telnerex.cte.component.SComboBox;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * NDSRestoreOptionPanel.java: Panel that contains the ACL option and
 * destination client components.
 */

public class NDSRestoreOptionPanel extends FileSystemRestoreOptionsPanel {

    public NDSRestoreOptionPanel(RestoreOptionsArgument arg) {
        super(arg);
    }

    protected void initPanel() {
        // Runs the superclass setup before the inherited check boxes, label and combo box are
        // placed below.
        super.initPanel();
        JPanel panel = new JPanel(new GridBagLayout());

        GridBagConstraints c3 = new GridBagConstraints();
        // REMAINDER ends the grid row, so each check box sits on a row of its own.
        c3.gridwidth = GridBagConstraints.REMAINDER;
        c3.weightx = 1.0;
        c3.fill = GridBagConstraints.HORIZONTAL;
        c3.anchor = GridBagConstraints.WEST;
        c3.insets = new Insets(15, 20, 0, 20);

        panel.add(aclCheckBox, c3);

        GridBagConstraints c0 = new GridBagConstraints();
        c0.gridwidth = GridBagConstraints.REMAINDER;
        c0.weightx = 1.0;
        c0.fill = GridBagConstraints.HORIZONTAL;
        c0.anchor = GridBagConstraints.WEST;
        c0.insets = new Insets(10, 20, 0, 20);

        panel.add(overwriteCheckBox, c0);

        GridBagConstraints c2 = new GridBagConstraints();
        c2.anchor = GridBagConstraints.WEST;
        c2.insets = new Insets(10, 20, 0, 10);
        // The label keeps the default one-cell width and no weight, so it stays at its preferred
        // width and the combo box fills the rest of the same row.
        panel.add(JLabel3, c2);

        GridBagConstraints c1 = new GridBagConstraints();
        c1.gridwidth = GridBagConstraints.REMAINDER;
        c1.weightx = 1.0;
        c1.anchor = GridBagConstraints.WEST;
        c1.fill = GridBagConstraints.HORIZONTAL;
        c1.insets = new Insets(10, 10, 0, 20);

        panel.add(cmbDestClientList, c1);
        setLayout(new BorderLayout());

        // Placing the grid at NORTH keeps the rows at their preferred height at the top instead of
        // stretching them over the panel.
        add(panel, BorderLayout.NORTH);

        overwriteCheckBox.setSelected(true);
        // Selected and then disabled, so the user cannot clear this option.
        overwriteCheckBox.setEnabled(false);

        aclCheckBox.setSelected(true);
        aclCheckBox.setEnabled(false);

        // this is set to be required, manually.
        arg.setOption(arg.getOption() | 0x100000000L);

    } // end initPanel()

    /**
     * for NDS, the destination client is not set here
     */
    protected void setClient() {
    }

    /**
     * create drop down list
     *
     * @return combo box
     */
    SComboBox newSComboBox() {
        // The list depends on both the application type and the source client held in the
        // argument.
        return new SComboBox(ClientsNode.instance(getContext()).getRestoreClients(arg.getAppTypeId(), arg.getSrcClientID()));
    }

    public void collectGarbage() {
        System.out.println("Disposing .............................." + this.getClass());
        try {
            java.lang.Class myClass = this.getClass();
            // getDeclaredFields returns only the fields of the runtime class, not inherited ones.
            java.lang.reflect.Field[] fs = myClass.getDeclaredFields();

            for (int i = 0; i < fs.length; i++) {
                // Primitive fields are skipped because Field.set with null on a primitive throws
                // IllegalArgumentException.
                if (fs[i].getType().isPrimitive()) {
                    continue;
                }
                fs[i].set(this, null);
            }
        } catch (Exception e) {
        }
        // The superclass cleanup runs after this class's own fields are nulled.
        super.collectGarbage();
    }

} // end NDSRestoreOptionPanel.java
