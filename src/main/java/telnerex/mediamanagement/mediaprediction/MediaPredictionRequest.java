package telnerex.mediamanagement.mediaprediction;

import telnerex.components.MediaPredictionReturnData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionInterface;
import telnerex.features.ServerRequest;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.CvEntities.CVTimeRange;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.PhysicalMedia;
import telnerex.msgs.databrowse.PredictionData;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.CVTask;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;
import telnerex.treenode.TreenodeStringBank;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Media prediction of the old restore scheduler: sends the media prediction job of a browse
 * selection, lists the media of an entity's data (List Media), and asks whether an index must be
 * restored from media.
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

	/**
	 * List Media: the media holding an entity's data written between two times (0: no bound), of the
	 * copy of that precedence (0: every copy), which the CommServe answers to a browse of that
	 * operation; listed in a window.
	 */
	public static boolean getRawMedia(long fromTime, long toTime, int copyPrecedence, CvEntity entity, int flags,
			BrowseOptionInterface caller) {
		BrowseRequest request = new BrowseRequest();
		request.setOpType(BrowseOperation.AllVersionsMediaPrediction);
		request.setEntity(entity);
		request.getOptions().setDoPrediction(true);
		// The time range is set only when a bound is positive, and a negative bound becomes 0. For
		// example, -5 and 1000 become 0 and 1000.
		if (fromTime > 0 || toTime > 0) {
			request.getTimeRange().setFromTime((int) Math.max(0, fromTime));
			request.getTimeRange().setToTime((int) Math.max(0, toTime));
		}
		request.getAdvOptions().setCopyPrecedence(copyPrecedence);
		Object reply = ServerRequest.send(entity.getContext(), request);
		// A null or unexpected reply returns false without showing any window.
		if (!(reply instanceof BrowseResponse))
			return false;
		DefaultTableModel media = new DefaultTableModel(new Object[] { MediamanagementStringBank.Barcode.getI18n(),
				MediamanagementStringBank.Library.getI18n(), MediamanagementStringBank.Location.getI18n(),
				MediamanagementStringBank.Storage_Policy.getI18n(), StringBank.COPY_1.getI18n(), StringBank.SUBCLIENT_NAME.getI18n() }, 0);
		for (PredictionData data : ((BrowseResponse) reply).getPredictionData()) {
			PhysicalMedia medium = data.getPhysicalMedia();
			// The location is the library when the in-library flag is set, otherwise the export
			// location.
			media.addRow(new Object[] { medium.getBarcode(), medium.getLibrary(),
					(medium.getFlags() & MediaPredictionReturnData.FLAG_IN_LIBRARY) != 0 ? medium.getLibrary() : medium.getExportLocation(),
					medium.getStoragePolicy().getStoragePolicyName(), medium.getStorageCopy().getCopyName(), medium.getSubclient().getSubclientName() });
		}
		JScrollPane list = new JScrollPane(new JTable(media));
		list.setPreferredSize(new Dimension(640, 160));
		// The caller is used as the parent only when it is a Component currently on screen. An
		// empty result shows a message instead of the table.
		JOptionPane.showMessageDialog(caller instanceof Component && ((Component) caller).isShowing() ? (Component) caller : null,
				media.getRowCount() == 0 ? TreenodeStringBank.No_Media_Found.getI18n() : list, StringBank.LIST_MEDIA.getI18n(), JOptionPane.PLAIN_MESSAGE);
		return true;
	}

	/**
	 * When the media of a partial browse are not all on disk, asks the user whether the index is
	 * restored from them; true when the user agrees.
	 */
	public static boolean isUserRequestedIndexRestore(IContext context, Vector<MediaPredictionReturnData> media, long predictionArg,
			String partialReason) {
		StringBuilder list = new StringBuilder();
		for (MediaPredictionReturnData m : media) {
			// Magnetic media and media without a barcode are left out of the list. The question is
			// asked even when the list ends up empty.
			if (m.mediagent != MediaPredictionReturnData.MEDIA_TYPE_MAGNETIC && m.barcode != null)
				list.append('\n').append(m.barcode);
		}
		// A non-empty reason comes first, followed by a blank line.
		String message = (partialReason == null || partialReason.length() == 0 ? "" : partialReason + "\n\n")
				+ MediamanagementStringBank.The_index_must_be_restored_from_these_media_Continue.getI18n() + list;
		// The result is true only when the user answers Yes.
		return Utilities.showYesNoMessage(message, StringBank.WARNING.getI18n(), JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}

	private static CVTask task(RestoreBrowseRequest request) {
		CVTask task = MediaPredictionTaskUtil.createTask(request);
		// The restore's reference time is used as the end of the range.
		range(task, request.getHeaderItem().fromTime, request.getHeaderItem().refTime);
		return task;
	}

	private static void range(CVTask task, long fromTime, long toTime) {
		// When neither bound is positive, the task's time range is left as it is and not created.
		if (fromTime <= 0 && toTime <= 0)
			return;
		CVTimeRange range = task.getRestoreOptions().getBrowseOption(true).getTimeRange(true);
		range.setFromTime((int) Math.max(0, fromTime));
		range.setToTime((int) Math.max(0, toTime));
	}

	private static boolean submit(Component parent, CVTask task) {
		// The user sees an error when the job is not submitted. The result is returned in both
		// cases.
		boolean sent = MediaPredictionTaskUtil.submitTask(task);
		if (!sent)
			JOptionPane.showMessageDialog(parent, MediamanagementStringBank.The_media_prediction_job_could_not_be_started.getI18n(),
					StringBank.ERROR.getI18n(), JOptionPane.ERROR_MESSAGE);
		return sent;
	}
}
