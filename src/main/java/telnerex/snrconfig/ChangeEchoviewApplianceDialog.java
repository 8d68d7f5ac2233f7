/*
 * Lets the user pick a current and a new Echoview appliance for one client from the same list of
 * items, and records the chosen names when OK is pressed. Construction builds the labels and combo
 * boxes, lays them out in the inherited center panel, fills them, then packs the dialog.
 * okButtonActionPerformed stores an ApplianceInputData before handing over to the base OK
 * handling, and callers read that result through getInputData.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.IdNameItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ChangeEchoviewApplianceDialog extends PropertyDialog2 {

    private IdNameItem m_clientItem = null;
    private List m_applList = null;
    private JSLabel clientLb = null;
    private JSLabel clientValueLb = null;
    private JSLabel currentApplLb = null;
    private JSLabel newApplLb = null;
    private SComboBox currentApplCombo = null;
    private SComboBox newApplCombo = null;

    private ApplianceInputData m_ipdata = null;

    public ChangeEchoviewApplianceDialog(IContext context, JDialog parent, String title, IdNameItem parentItem,
	    List list) {
	super(context, parent, title, true);
	m_clientItem = parentItem;
	m_applList = list;
	initDialog();
	setLocationRelativeTo(parent);
    }

    public ChangeEchoviewApplianceDialog(IContext context, JFrame parent, String title, IdNameItem parentItem,
	    List list) {

	super(context, parent, title, true);
	m_clientItem = parentItem;
	m_applList = list;
	initDialog();
	setLocationRelativeTo(parent);

    }

    private void initDialog() {
	initComponents();
	layoutDialog();
	loadData();
	pack();
    }

    private void initComponents() {

	clientLb = new JSLabel();
	clientLb.setText(StringBank.CLIENT2.getI18n() + " ");
	clientValueLb = new JSLabel();
	currentApplLb = new JSLabel();
	currentApplLb.setText(SnrconfigStringBank.Current_Appliance7.getI18n());
	currentApplCombo = new SComboBox();
	// The prototype string sets each combo's preferred width, so it does not depend on the longest
	// item.
	currentApplCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
	newApplLb = new JSLabel();
	newApplLb.setHorizontalAlignment(SwingConstants.LEFT);
	newApplLb.setText(SnrconfigStringBank.New_Appliance7.getI18n());
	newApplCombo = new SComboBox();
	newApplCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

    }

    private void layoutDialog() {

	JPanel parent = getCenterPanel();
	parent.setLayout(new GridBagLayout());

	// con1 places a left-aligned label and con2 ends the row with a field that stretches
	// horizontally, so each pair of adds forms one row.
	GridBagConstraints con1 = new GridBagConstraints();
	con1.anchor = GridBagConstraints.WEST;
	con1.insets = new Insets(12, 15, 6, 10);

	GridBagConstraints con2 = new GridBagConstraints();
	con2.gridwidth = GridBagConstraints.REMAINDER;
	con2.weightx = 1.0;
	con2.fill = GridBagConstraints.HORIZONTAL;

	con2.insets = new Insets(12, 10, 6, 20);

	parent.add(clientLb, con1);
	parent.add(clientValueLb, con2);

	con1.insets = new Insets(6, 15, 6, 10);
	con2.insets = new Insets(6, 10, 6, 20);

	parent.add(currentApplLb, con1);
	parent.add(currentApplCombo, con2);
	parent.add(newApplLb, con1);
	parent.add(newApplCombo, con2);

	// The final empty panel takes all spare vertical space, which keeps the rows at the top when
	// the dialog grows.
	con2.weighty = 1.0;
	con2.fill = GridBagConstraints.BOTH;
	con2.insets = new Insets(2, 2, 2, 2);
	GridBagConstraints constraints = con2;
	parent.add(new JPanel(), constraints);

    }

    /**
     * m_clientItem must be non-null. Each combo gets its own model over a separate array, so the
     * two selections are independent. The entries must be IdNameItem, because the OK handler casts
     * them.
     */
    private void loadData() {

	clientValueLb.setText(m_clientItem.getName());
	SortedComboBoxModel currentAplModel = new SortedComboBoxModel(m_applList.toArray());
	currentApplCombo.setModel(currentAplModel);
	SortedComboBoxModel newAplModel = new SortedComboBoxModel(m_applList.toArray());
	newApplCombo.setModel(newAplModel);

    }

    public void okButtonActionPerformed(ActionEvent actionevent) {

	IdNameItem currentAppliance = (IdNameItem) currentApplCombo.getSelectedItem();
	IdNameItem newApplAppliance = (IdNameItem) newApplCombo.getSelectedItem();
	ApplianceInputData inputData = new ApplianceInputData();

	// A combo with no selection leaves the matching field at its default empty string.
	if (currentAppliance != null)
	    inputData.currentApplName = currentAppliance.getName();
	if (newApplAppliance != null)
	    inputData.newApplName = newApplAppliance.getName();

	setInputData(inputData);
	super.okButtonActionPerformed(actionevent);
    }

    private void setInputData(ApplianceInputData inputData) {
	this.m_ipdata = inputData;
    }

    /**
     * Null until OK has been pressed.
     */
    public ApplianceInputData getInputData() {
	return this.m_ipdata;
    }

    /**
     * Plain holder of the two chosen appliance names; both default to the empty string.
     */
    public static class ApplianceInputData {
	public String currentApplName = "";
	public String newApplName = "";
    }

}
