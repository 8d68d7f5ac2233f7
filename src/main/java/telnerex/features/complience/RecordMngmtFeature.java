package telnerex.features.complience;

import telnerex.cte.component.dock.IContext;

/**
 * The record management policies of the CommCell.
 */
public class RecordMngmtFeature extends ComplianceItemsFeature {
	/** Item type of record management policies in the compliance requests. */
	public static final int ITEM_TYPE = 2;

	/**
	 * Item type 2 selects record management policies in every list and operation request.
	 */
	public RecordMngmtFeature(IContext context) {
		super(context, ITEM_TYPE, ComplienceStringBank.Records_Management.getI18n(), null);
	}
}
