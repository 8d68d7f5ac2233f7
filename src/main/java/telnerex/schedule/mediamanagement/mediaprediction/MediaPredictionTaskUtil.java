/*
 * Builds media prediction tasks from three kinds of restore selection: a restore browse request,
 * restore options, or a data browse request. Each one is turned into an entity plus a vector of
 * path strings, and then into a task whose sub task runs MEDIA_PREDICTION. Only the data browse
 * request path shows the task dialog and submits the task on OK; the other two return the task to
 * the caller.
 */
package telnerex.schedule.mediamanagement.mediaprediction;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.TaskDialog;

import java.util.List;
import java.util.Vector;

/**
 * Media prediction: a task that lists the media a restore of the chosen paths needs.
 */
public class MediaPredictionTaskUtil {

	private MediaPredictionTaskUtil() {
	}

	private static CVTask createTask(IContext context, GenericEntity entity, Vector<String> paths) {
		CVTask task = CommonTaskUtil.createTask(context, entity);
		task.getJob().getSubTask().setOperationType(TaskOperationType.MEDIA_PREDICTION);
		// The path strings become the source items of the restore file option.
		task.getRestoreOptions().getFileOption().setSourceItem(paths);
		return task;
	}

	private static Vector<String> toStrings(List<?> paths) {
		Vector<String> result = new Vector<String>();
		// A null list gives an empty vector instead of failing.
		if (paths != null) {
			for (Object path : paths) {
				// BrowsePath entries give their path; anything else goes through String.valueOf,
				// so a null element becomes the text null.
				result.add(path instanceof BrowsePath ? ((BrowsePath) path).getPath() : String.valueOf(path));
			}
		}
		return result;
	}

	public static CVTask createTask(RestoreBrowseRequest request) {
		BrowseRequestHeaderItem header = request.getHeaderItem();
		IContext context = request.getContext();
		return createTask(context, new CvEntity(context, header.sourceClientId, header.appTypeId, header.instanceId, header.backupSetId, 0),
				toStrings(request.getSourcePath()));
	}

	public static CVTask createTask(RestoreOptionsItem item) {
		IContext context = item.getContext();
		return createTask(context, new CvEntity(context, item.srcClientId, item.appTypeId, item.instanceId, item.backupSetId, 0),
				toStrings(item.getSearchPaths()));
	}

	/** The media prediction task of a browse selection, shown in its task dialog and sent on OK. */
	public static void openMediaPredictionDialog(IContext context, BrowseRequest request) {
		CVTask task = createTask(context, request.getEntity(), toStrings(request.getPaths()));
		// Cancelling the dialog drops the task without sending it.
		if (TaskDialog.showDialog(task) == TaskDialog.OK) {
			submitTask(task);
		}
	}

	public static boolean submitTask(CVTask task) {
		return CommonTaskUtil.submitTask(task);
	}

}
