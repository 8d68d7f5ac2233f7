/*
 * A one-row panel offering every storage policy the data service returns as an IdNameItem,
 * preselecting the one whose id matches the policy passed in. It also holds the cluster instance
 * so the caller can read it back with the chosen policy.
 */
package telnerex.ida.distributed;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.net.IdNameItem;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The storage policy the data of a new cluster is backed up to.
 */
public class DistributedStoragePanel extends JPanel {

	private final JComboBox<IdNameItem> policyCombo = new JComboBox<>();
	private final DistributedClusterInstance instance;

	public DistributedStoragePanel(IContext context, String title, StoragePolicyEntity policy, DistributedClusterInstance instance) {
		this.instance = instance;
		for (ICVSecuredObject sp : DataService.getInstance(context).getDataService().getStoragePolicies()) {
			IdNameItem item = new IdNameItem(sp.getId(), sp.getName());
			policyCombo.addItem(item);
			// With a null policy or no matching id, the combo keeps the item it selected by
			// default, the first policy added.
			if (policy != null && policy.getStoragePolicyId() == sp.getId()) {
				policyCombo.setSelectedItem(item);
			}
		}
		Utils.addRow(this, new JLabel(title), policyCombo);
		Utils.fillRemaining(this);
	}

	/** The policy chosen (id 0 when none). */
	public IdNameItem getStoragePolicy() {
		IdNameItem i = (IdNameItem) policyCombo.getSelectedItem();
		// The selection is null only when the data service gave no policies; an id-0 item with an
		// empty name is then returned in place of null.
		return i == null ? new IdNameItem(0, "") : i;
	}

	public DistributedClusterInstance getInstance() {
		return instance;
	}
}
