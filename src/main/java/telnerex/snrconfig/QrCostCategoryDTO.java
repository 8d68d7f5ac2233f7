/*
 * Holds a cost category item and an integer cost, shows them as the item's name followed by the
 * formatted cost in brackets, and compares instances only by the item's id.
 */
package telnerex.snrconfig;

import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

public class QrCostCategoryDTO {

    private IdNameItem costCategoryItem;
    private int cost;

    /**
     * Built on the first toString call and then reused, so a later setCost does not change text
     * that is already cached.
     */
    private String formattedCost;

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public IdNameItem getCostCategoryItem() {
		return costCategoryItem;
	}

	public void setCostCategoryItem(IdNameItem costCategoryItem) {
		this.costCategoryItem = costCategoryItem;
	}

    private void createFormattedString() {
        formattedCost = Utils.getCostCategoryString(cost);
    }

    public String toString() {
        if (formattedCost == null) {
            createFormattedString();
        }
        return costCategoryItem.getName() + "[" + formattedCost + ']'; //$NON-NLS-1$
    }

    public boolean equals(Object object) {
        boolean result = false;

        if (object instanceof QrCostCategoryDTO) {
            final QrCostCategoryDTO costCategory = (QrCostCategoryDTO) object;
            // equals and hashCode both use only the item id, so two entries with different costs
            // but the same id are equal; both objects need a non-null item here.
            result = costCategory.costCategoryItem.getId() == this.costCategoryItem.getId();
        }

        return result;
    }

    public int hashCode() {
        return this.costCategoryItem.getId();
    }
}
