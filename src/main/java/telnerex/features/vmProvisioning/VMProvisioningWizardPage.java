/*
 * Builds one wizard page with fields for the policy name, description and data center, which the
 * controller fills and reads through the setters and getters. checkValid refuses a blank name.
 * dataCentersOrRegionsRefreshed replaces the data center list on the Swing event thread.
 */
package telnerex.features.vmProvisioning;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.wizard.AbstractWizardPage;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.Common.VSVendor;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The page of a VM provisioning wizard: the policy's name, description and data center (or
 * region); the data centers come from a discovery, which reports back through
 * dataCentersOrRegionsRefreshed.
 */
public class VMProvisioningWizardPage extends AbstractWizardPage {
	private final JTextField name = new JTextField(30);
	private final JTextField description = new JTextField(30);
	private final JComboBox dataCenter = new JComboBox();
	private VSVendor vendor;

	public VMProvisioningWizardPage(WizardDialog wizard, String title) {
		super(wizard);
		setTitle(title);
		setLayout(new BorderLayout());
		componentPanel.setLayout(new java.awt.GridBagLayout());
		// Editable so that a data center missing from the discovered list can still be typed or
		// set.
		dataCenter.setEditable(true);
		LayoutUtils.addRow(componentPanel, new JLabel(VmProvisioningStringBank.Policy_Name.getI18n()), name, true);
		LayoutUtils.addRow(componentPanel, new JLabel(VmProvisioningStringBank.Description.getI18n()), description, true);
		LayoutUtils.addRow(componentPanel, new JLabel(VmProvisioningStringBank.Data_Center.getI18n()), dataCenter, true);
		add(new JLabel(title), BorderLayout.NORTH);
		add(componentPanel, BorderLayout.CENTER);
	}

	public void activated() {
		setActivatedAlreadyCalled(true);
		name.requestFocusInWindow();
	}

	public boolean checkValid() {
		// The name is trimmed, so a name of only spaces is refused as well.
		if (getPolicyName().length() == 0) {
			Utilities.showErrorMessage(this, VmProvisioningStringBank.Enter_Policy_Name.getI18n());
			return false;
		}
		return true;
	}

	public boolean isFinishAllowed() {
		return true;
	}

	/** The data centers (or regions) a discovery found for the vendor. */
	public void dataCentersOrRegionsRefreshed(Object refreshConditions, final ArrayList<String> dataCenters, VSVendor vendor) {
		this.vendor = vendor;
		// The combo box is rebuilt on the event thread, so the discovery may report from any
		// thread; the vendor is stored at once.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Object kept = dataCenter.getSelectedItem();
				dataCenter.removeAllItems();
				if (dataCenters != null)
					for (String item : dataCenters)
						dataCenter.addItem(item);
				// The old choice is kept only if the new list holds it; otherwise the combo box
				// model selects the first item added. For example, DC2 stays selected for the list
				// DC1, DC2, but for DC1, DC3 the choice becomes DC1.
				if (kept != null && dataCenters != null && dataCenters.contains(kept))
					dataCenter.setSelectedItem(kept);
			}
		});
	}

	public VSVendor getVendor() {
		return vendor;
	}

	public String getPolicyName() {
		return name.getText().trim();
	}

	public void setPolicyName(String text) {
		name.setText(text);
	}

	public String getDescription() {
		return description.getText().trim();
	}

	public void setDescription(String text) {
		description.setText(text);
	}

	public String getDataCenter() {
		Object item = dataCenter.getSelectedItem();
		// No selection gives an empty string rather than null.
		return item == null ? "" : item.toString().trim();
	}

	public void setDataCenter(String text) {
		dataCenter.setSelectedItem(text);
	}
}
