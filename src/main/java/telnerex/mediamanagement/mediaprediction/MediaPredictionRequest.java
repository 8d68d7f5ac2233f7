package telnerex.mediamanagement.mediaprediction;

import telnerex.components.MediaPredictionReturnData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionInterface;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.CvEntities.CVTimeRange;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Media prediction of the old restore scheduler: sends the media prediction job of a browse
 * selection (or of a time range), and asks whether an index must be restored from media.
 */
public final class MediaPredictionRequest {

	private MediaPredictionRequest() {
	}

	/** Lists the media a restore of the browse request's paths needs. */
	public static boolean getPreciseMedia(JDialog parent, RestoreBrowseRequest request) {
		return submit(parent, task(request));
	}

	/** Lists the media holding the index the browse request needs. */
	public static boolean getIndexMedia(RestoreBrowseRequest request) {
		return submit(null, task(request));
	}

	/** Lists the media of an entity's data written between two times, by copy precedence. */
	public static boolean getRawMedia(long fromTime, long toTime, int copyPrecedence, CvEntity entity, int flags,
			BrowseOptionInterface caller) {
		CVTask task = CommonTaskUtil.createTask(entity.getContext(), entity);
		task.getJob().getSubTask().setOperationType(TaskOperationType.MEDIA_PREDICTION);
		range(task, fromTime, toTime);
		if (copyPrecedence > 0)
			task.getRestoreOptions().getBrowseOption(true).getMediaOption(true).setCopyPrecedence(copyPrecedence);
		return submit(caller instanceof Component ? (Component) caller : null, task);
	}

	/**
	 * When the media of a partial browse are not all on disk, asks the user whether the index is
	 * restored from them; true when the user agrees.
	 */
	public static boolean isUserRequestedIndexRestore(IContext context, Vector<MediaPredictionReturnData> media, long predictionArg,
			String partialReason) {
		StringBuilder list = new StringBuilder();
		for (MediaPredictionReturnData m : media) {
			if (m.mediagent != MediaPredictionReturnData.MEDIA_TYPE_MAGNETIC && m.barcode != null)
				list.append('\n').append(m.barcode);
		}
		String message = (partialReason == null || partialReason.length() == 0 ? "" : partialReason + "\n\n")
				+ MediamanagementStringBank.The_index_must_be_restored_from_these_media_Continue.getI18n() + list;
		return Utilities.showYesNoMessage(message, StringBank.WARNING.getI18n(), JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}

	private static CVTask task(RestoreBrowseRequest request) {
		CVTask task = MediaPredictionTaskUtil.createTask(request);
		range(task, request.getHeaderItem().fromTime, request.getHeaderItem().refTime);
		return task;
	}

	private static void range(CVTask task, long fromTime, long toTime) {
		if (fromTime <= 0 && toTime <= 0)
			return;
		CVTimeRange range = task.getRestoreOptions().getBrowseOption(true).getTimeRange(true);
		range.setFromTime((int) Math.max(0, fromTime));
		range.setToTime((int) Math.max(0, toTime));
	}

	private static boolean submit(Component parent, CVTask task) {
		boolean sent = MediaPredictionTaskUtil.submitTask(task);
		if (!sent)
			JOptionPane.showMessageDialog(parent, MediamanagementStringBank.The_media_prediction_job_could_not_be_started.getI18n(),
					StringBank.ERROR.getI18n(), JOptionPane.ERROR_MESSAGE);
		return sent;
	}
}
