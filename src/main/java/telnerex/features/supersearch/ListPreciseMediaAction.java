/*
 * Asks which media a restore of found items would read. It turns the path of each result-table
 * item into a BrowsePath, then takes the search's own browse request, switches its operation to
 * index prediction, gives it those paths and opens the media prediction dialog with it.
 */
package telnerex.features.supersearch;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Lists the media that a restore of found items needs: the search's request switched to index
 * prediction, for the paths of the items of its table.
 */
public class ListPreciseMediaAction extends AbstractAction {
	private final IContext context;
	private final OldSearchInput input;
	/**
	 * While it is null, actionPerformed has no paths and only shows the error.
	 */
	private SearchResultTable restoreInput;

	public ListPreciseMediaAction(IContext context, OldSearchInput input) {
		super(SupersearchStringBank.List_Media.getI18n());
		this.context = context;
		this.input = input;
	}

	public void setRestoreInput(SearchResultTable table) {
		this.restoreInput = table;
	}

	public void actionPerformed(ActionEvent e) {
		List<BrowsePath> paths = new ArrayList<BrowsePath>();
		if (restoreInput != null) {
			for (Object item : restoreInput.getSourcePaths()) {
				BrowsePath path = new BrowsePath();
				// getPath returns Object, so String.valueOf turns it into text; a null path would
				// become the text "null".
				path.setPath(String.valueOf(((ResultItem) item).getPath()));
				paths.add(path);
			}
		}
		if (paths.isEmpty()) {
			Utilities.showErrorMessage(SupersearchStringBank.Select_Items_To_Recover.getI18n());
			return;
		}
		// With option 0 the request shows deleted items only when the context is not an image
		// browse; the search path it carries is replaced by the items' paths below.
		BrowseRequest request = OldSearchResult.buildRequest(input, 0);
		request.setOpType(BrowseOperation.IndexPrediction);
		request.setPaths(paths);
		MediaPredictionTaskUtil.openMediaPredictionDialog(context, request);
	}
}
