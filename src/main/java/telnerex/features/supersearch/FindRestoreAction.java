/*
 * Starts a restore from a Find. actionPerformed gathers the paths of the result table's items, and
 * restoreAllMatching sends the search query as the only path. Both go through restore, which wraps
 * the paths in restore options and runs a restore action with them.
 */
package telnerex.features.supersearch;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.restore.RestoreAction;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

/**
 * Restores what a Find found: the items of its result table (selected rows, or every picked
 * item), or everything that matches the search's query.
 */
public class FindRestoreAction extends AbstractAction {
	private final IContext context;
	private final OldSearchInput input;
	/**
	 * Set after construction; while it is null, actionPerformed finds no paths and only shows the
	 * select-items error.
	 */
	private SearchResultTable restoreInput;

	public FindRestoreAction(IContext context, OldSearchInput input) {
		super(SupersearchStringBank.Recover_Selected.getI18n());
		this.context = context;
		this.input = input;
	}

	public void setRestoreInput(SearchResultTable table) {
		this.restoreInput = table;
	}

	public void actionPerformed(ActionEvent e) {
		Vector paths = new Vector();
		if (restoreInput != null)
			for (Object item : restoreInput.getSourcePaths())
				paths.add(((ResultItem) item).getPath());
		// An unset table or a table with no items leaves the list empty, so the error message
		// replaces the restore.
		if (paths.isEmpty()) {
			Utilities.showErrorMessage(SupersearchStringBank.Select_Items_To_Recover.getI18n());
			return;
		}
		SearchContext ctx = input.getContext();
		restore(e, ctx.getAppTypeId(), ctx.getClientId(), ctx.getInstanceId(), paths);
	}

	/** Restores every item that the query matches. */
	public void restoreAllMatching(ActionEvent e, int appTypeId, int clientId, int instanceId, String query) {
		Vector paths = new Vector();
		// The query becomes the one source path, so the restore covers whatever the query matches.
		paths.add(query);
		restore(e, appTypeId, clientId, instanceId, paths);
	}

	private void restore(ActionEvent e, int appTypeId, int clientId, int instanceId, Vector paths) {
		// The backup set always comes from the search's context, even when restoreAllMatching
		// passes its own client, agent type and instance ids.
		RestoreOptionsArgument options = new RestoreOptionsArgument(context, clientId, appTypeId, instanceId, input.getContext().getBackupsetId());
		options.setSrcPaths(paths);
		// The same vector is given both as the source paths and as the Find paths, and an empty
		// filter list is set next.
		options.setSrcPathsFromFind(paths);
		options.setFilterPaths(new Vector());
		new RestoreAction(context, options).actionPerformed(e);
	}
}
