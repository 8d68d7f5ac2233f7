package telnerex.features.complience;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;

/**
 * The legal holds of the CommCell; they can be added and deleted from the menu.
 */
public class LegalHoldFeature extends ComplianceItemsFeature {
	/** Item type of legal holds in the compliance requests. */
	public static final int ITEM_TYPE = 0;

	public LegalHoldFeature(IContext context) {
		super(context, ITEM_TYPE, ComplienceStringBank.Legal_Holds.getI18n(), null);
	}

	public String[] getPopupStrings() {
		// Add is the ADD constant and Delete the localised text, exactly as
		// ComplianceItemsFeature.actionPerformed compares them.
		return new String[] { ADD, StringBank.DELETE.getI18n() };
	}
}
