/*
 * Modal dialog that shows the volumes to be recovered in a read-only list and asks for one
 * recovery type through two radio buttons in a single group, one for volume flip and one for
 * scripts. The constructors store the path list and then build the whole layout in initDialog, so
 * the list must be set before that call. The label on the scripts button depends on the OEM check.
 * When OK is pressed the dialog records which button was chosen and that OK was used, and callers
 * read both through the two getters.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.oem.OEMType;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * Lists the volumes to be recovered and lets the user choose
 * between Volume Flip and the snapshot scripts for the recovery.
 */
public class GetRecoveryOptionForGenericSnapshotsDialog extends PropertyDialog2 {
    /**
     * Items shown in the volume list; toArray is called on it during initDialog, so it must not be
     * null.
     */
    private List pathsList;
    private boolean okClicked = false;
    /**
     * Starts true to match the preselected scripts button and only changes when OK is pressed, so
     * callers should check isOkClicked before trusting it.
     */
    private boolean useScriptsSelected = true;

    private static final String USE_HITACHI_SNAPSHOT_SCRIPTS =
        " "+SnrconfigStringBank.Use_Hitachi_Snapshot_Scripts.getI18n();

    public GetRecoveryOptionForGenericSnapshotsDialog(IContext context, JDialog owner, String caption, List pathsList) {
	super(context, owner, caption, true);
	this.pathsList = pathsList;
	initDialog();
	setLocationRelativeTo(owner);
    }

    public GetRecoveryOptionForGenericSnapshotsDialog(IContext context, JFrame owner, String caption, List pathsList) {
	super(context, owner, caption, true);
	this.pathsList = pathsList;
	initDialog();
	setLocationRelativeTo(owner);
    }

    private JSLabel volsLb;
    private SList volsLst;
    private JSLabel selectLb;
    private JRadioButton useFlipRb;
    private JRadioButton useScriptsRb;

    private void initDialog() {
	volsLb = new JSLabel(SnrconfigStringBank.List_of_volumes_to_be_recovered7.getI18n());

	volsLst = new SList(pathsList.toArray());
	volsLst.setVisibleRowCount(4);
	// The prototype value fixes every cell's width and height from this one string instead of
	// measuring each path, and four rows are shown before the list scrolls.
	volsLst.setPrototypeCellValue("AAAAAAAAAAAAAAAAAAAAAAAAAAA");

	selectLb = new JSLabel(SnrconfigStringBank.Select_a_recovery_type7.getI18n());
	useFlipRb = new JRadioButton(SnrconfigStringBank.Use_Volume_Flip.getI18n());

        if (OEMType.isHDSOem())
            useScriptsRb = new JRadioButton(USE_HITACHI_SNAPSHOT_SCRIPTS);
        else
            useScriptsRb = new JRadioButton(SnrconfigStringBank.Use_Generic_Enabler_Scripts.getI18n());

	// One group makes the two buttons mutually exclusive, and preselecting scripts means a choice
	// is always made.
	ButtonGroup rbgrp = new ButtonGroup();
	rbgrp.add(useFlipRb);
	rbgrp.add(useScriptsRb);
	useScriptsRb.setSelected(true);


	JPanel panel = getCenterPanel();
	panel.setLayout(new BorderLayout());

	JPanel p = new JPanel(new GridBagLayout());
	panel.add(p, BorderLayout.NORTH);
	GridBagConstraints c = new GridBagConstraints();
	// REMAINDER puts each component on its own row; the same constraints object is reused, so the
	// fill set for the list is turned off again before the label and buttons below.
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 1;
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets(12, 15, 2, 20);
	p.add(volsLb, c);
	c.fill = GridBagConstraints.BOTH;
	c.insets = new Insets(2, 15, 6, 20);
	p.add(new JScrollPane(volsLst), c);
	c.fill = GridBagConstraints.NONE;
	c.insets = new Insets(6, 15, 3, 20);
	p.add(selectLb, c);
	c.insets = new Insets(3, 40, 3, 20);
	p.add(useFlipRb, c);
	c.insets = new Insets(3, 40, 6, 20);
	p.add(useScriptsRb, c);

	createHelpLink();
	pack();
    }


    private void createHelpLink()
    {
        // The help ID joins this module's topic extension with a fixed page name for the recovery
        // type topic.
        int moduleId = 47;
        String moduleTitle = Utilities.getHelpModuleTitle(moduleId);
        String moduleTopic = Utilities.getHelpModuleExtension(moduleId);
        createHelpBroker(moduleTitle);
	setCurrentID("english-en-us-"+moduleTopic+"-NO_TOCHEADINGS.txt-SelectRecoveryType");
    }




    public void okButtonActionPerformed(ActionEvent e) {
	// The selection is copied here because the getters only report state captured on OK; closing
	// any other way leaves both fields at their defaults.
	useScriptsSelected = useScriptsRb.isSelected();
	okClicked = true;
	super.okButtonActionPerformed(e);
    }

    public boolean isOkClicked() { return okClicked; }
    public boolean isUseScriptsSelected() { return useScriptsSelected; }
}
