package telnerex.features.supersearch;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;

/**
 * The all-versions view of a found item: its versions hang under an AllVersionNode root, which
 * keeps the restore option bits (0x10: deleted items shown, so restores read no image) of the
 * browse that listed them.
 */
public class ViewAllVersionAction {

	public abstract static class AllVersionNode extends AbstractBrowseNode {
		private final long restoreOption;

		public AllVersionNode(IContext context, String name, long restoreOption) {
			super(context, name);
			// Fixed for the node's life, so every version under this root restores with the same
			// option bits.
			this.restoreOption = restoreOption;
		}

		public long getRestoreOption() {
			return restoreOption;
		}
	}
}
