package telnerex.ida.sharepointV2;

import telnerex.cte.component.dock.IContext;

import java.util.List;

/**
 * The site collections of a SharePoint database restore: each can be picked and restored under a new URL.
 */
public class SiteCollectionRestoreOptionsPanel extends SPV2AbstractRestoreOptionsPanel {

	public SiteCollectionRestoreOptionsPanel(IContext context, int type, List<SharePointV2ContentElement> elements, int srcClientId) {
		// The type, the elements and the source client go unchanged to the shared panel.
		super(context, type, elements, srcClientId);
	}

	/** Selects every site collection. */
	public void selectAll() {
		// Selects every row of the inherited table.
		table.selectAll();
	}
}
