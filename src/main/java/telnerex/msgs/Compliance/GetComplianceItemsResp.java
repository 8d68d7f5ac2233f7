/*
 * Response carrying a list of ComplianceItem objects.
 */
package telnerex.msgs.Compliance;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetComplianceItemsResp of the Compliance subsystem.
 */
public class GetComplianceItemsResp {

	private List<ComplianceItem> items = new ArrayList<ComplianceItem>();

	public List<ComplianceItem> getItems() {
		return items;
	}

	/**
	 * Replaces the list by reference; passing null makes getItems return null.
	 */
	public void setItems(List<ComplianceItem> items) {
		this.items = items;
	}
}
