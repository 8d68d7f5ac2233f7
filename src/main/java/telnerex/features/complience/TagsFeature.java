package telnerex.features.complience;

import telnerex.cte.component.dock.IContext;

/**
 * The compliance tags of the CommCell.
 */
public class TagsFeature extends ComplianceItemsFeature {
	/** Item type of tags in the compliance requests. */
	public static final int ITEM_TYPE = 1;

	/**
	 * Item type 1 selects tags in every request.
	 */
	public TagsFeature(IContext context) {
		super(context, ITEM_TYPE, ComplienceStringBank.Tags.getI18n(), null);
	}
}
