package telnerex.ida.sap;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * Helpers of the SAP HANA agent (135).
 */
public class SapHanaUtils {

	public static final int HANA_APP = 135;

	private SapHanaUtils() {
	}

	/** A HANA backup set or instance can be cloned (to another system). */
	public static boolean isCloneSupported(IContext context, CommNetTreeNode node) {
		// A null node or a null entity gives false. The context is not used.
		return node != null && node.getEntity() != null && node.getEntity().getApplicationId() == HANA_APP;
	}
}
