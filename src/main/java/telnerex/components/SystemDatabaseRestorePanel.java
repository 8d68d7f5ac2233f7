package telnerex.components;

import java.awt.BorderLayout;
import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ProgressDialog;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ChangePriorityInterface;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.RestoreAdditionalField;

/**
 * Choice and in-place restore of the system databases (system state components) of a backup:
 * the components of the backup are asked of the CommServe, shown as check boxes, and OK sends the
 * restore of those chosen (sent as the system state restore dialog sends it). The priority and
 * suspended state chosen with the dialog's buttons are kept for the callers reading them.
 */
public class SystemDatabaseRestorePanel extends JPanel implements ChangePriorityInterface, SuspendJobAtStartListener {

	private static final long serialVersionUID = 1L;

	/** Option bit of a system state restore. */
	public static final long SYSTEM_STATE_RESTORE_OPTION = 0x1000000L;

	private final RestoreOptionsItem options;

	private long available;

	private SystemStateComponentsPanel components;

	private boolean useDefaultPriority = true;

	private int newPriority;

	private boolean startSuspended;

	public SystemDatabaseRestorePanel(RestoreOptionsItem options) {
		super(new BorderLayout());
		this.options = options;
	}

	public IContext getContext() {
		return options.getContext();
	}

	/**
	 * Loads the components of the backup.
	 * @param tellIfNone Whether the user is told when there are none.
	 * @return Whether there is something to restore.
	 */
	public boolean showDialog(boolean tellIfNone) {
		// The components are asked for again each time the dialog is shown.
		available = loadAvailableComponents();
		if (available == 0) {
			if (tellIfNone) {
				Utilities.showInfoMessage(ComponentsStringBank.No_System_Databases.getI18n());
			}
			return false;
		}
		components = new SystemStateComponentsPanel(available, available);
		components.enableEditing();
		// Clearing first lets a second showDialog replace the earlier panel instead of adding
		// another one.
		removeAll();
		add(components, BorderLayout.CENTER);
		revalidate();
		return true;
	}

	private long loadAvailableComponents() {
		// The one-element array lets the observer store the result. The latch lets this thread
		// wait for the end of the reply.
		final long[] mask = new long[1];
		final CountDownLatch end = new CountDownLatch(1);
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getSystemStateData(options, new Observer() {
			public void update(Observable o, Object arg) {
				GUIMessageIterator it = (GUIMessageIterator) arg;
				// A message of type 8 ends the reply. Counting down releases the wait below.
				if (it.getType() == 8) {
					end.countDown();
					return;
				}
				try {
					while (it.next()) {
						int type = it.getItemType();
						// Each matching item's size is ORed in as bits of a mask, so repeated
						// components do not add up.
						if (type == 2004 || type == 2001) {
							BrowseItem item = it.getBrowseItem();
							mask[0] |= item.getSize();
						}
					}
				} catch (IOException e) {
					// A read error is only logged. The bits gathered so far are kept.
					Logger.instance().println(e);
				}
			}
		});
		try {
			// The wait lasts at most two minutes. On a timeout or an interrupt, the bits received
			// so far are returned, and 0 means nothing to restore.
			end.await(2, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
			// The interrupt flag is set again so callers can still see it.
			Thread.currentThread().interrupt();
		}
		return mask[0];
	}

	/** Scheduling this restore is not offered here; @return false (the dialog stays open). */
	public boolean scheduleAction() {
		Utilities.showInfoMessage(ComponentsStringBank.Restore_Schedule_Not_Supported.getI18n());
		return false;
	}

	/** Sends the restore of the chosen databases; @return Whether it was sent. */
	public boolean okButtonActionPerformed(RestoreAdditionalField field) {
		// components is null until showDialog has found something, and that case counts as no
		// choice.
		long chosen = components == null ? 0 : components.getSelectedSystemStateComponents();
		if (chosen == 0) {
			Utilities.showErrorMessage(ComponentsStringBank.Select_A_System_Database.getI18n());
			return false;
		}
		BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
		header.sourceClientId = options.srcClientId;
		// The destination is the source client, which makes the restore in place.
		header.destClientId = options.srcClientId;
		header.destPath = UTF8String.emptyString;
		// The chosen component bits travel in the option, together with the system state bit.
		header.option = chosen | SYSTEM_STATE_RESTORE_OPTION;
		header.refTime = options.refTime;
		header.appTypeId = options.appTypeId;
		header.instanceId = options.instanceId;
		header.backupSetId = options.backupSetId;
		header.fromTime = options.fromTime;
		header.preserveOrStripLevel = 1;
		header.setMediaAgentId(options.mediaAgentId);
		header.setDrivePoolId(options.drivePoolId);
		Vector<String> items = new Vector<String>();
		// The request names only the root. Which databases are restored comes from the option
		// bits.
		items.add("\\");
		ProgressDialog wait = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
				StringBank.SEARCHING_FOR_FILES.getI18n(), false, options.srcClientId);
		CommCellRuntimeContext.instance(getContext()).getGUIServer().restoreOrBrowse(header, items, null,
				UTF8String.emptyString, UTF8String.emptyString, options.copyPrecedence, -1,
				false, 0, options.useExactIndex, false, wait);
		return true;
	}

	@Override
	public void setUseDefaultPriority(boolean useDefaultPriority) {
		this.useDefaultPriority = useDefaultPriority;
	}

	@Override
	public void setNewPriority(int priority) {
		this.newPriority = priority;
	}

	@Override
	public boolean useDefaultPriority() {
		return useDefaultPriority;
	}

	@Override
	public int getNewPriority() {
		return newPriority;
	}

	@Override
	public void setStartJobInSuspendedState(boolean suspended) {
		this.startSuspended = suspended;
	}

	@Override
	public boolean startJobInSuspendedState() {
		return startSuspended;
	}

	/**
	 * The service pack of the system a backup was made on (request
	 * {@link #GET_SERVICE_PACK_INFO_REQUEST} to the CommServe).
	 */
	public static class GetServicePackInfo {

		/** Request (message subtype) of the service pack of a backup. */
		public static final int GET_SERVICE_PACK_INFO_REQUEST = 4115;

		private final IContext context;

		private final int[] ids;

		public GetServicePackInfo(IContext context, int clientId, int appTypeId, int instanceId, int fromTime, int refTime,
				int backupSetId, int commCellId) {
			this.context = context;
			// The order of the ids is the order in which they are sent with the request.
			this.ids = new int[] { clientId, appTypeId, instanceId, fromTime, refTime, backupSetId, commCellId };
		}

		/** @return The service pack (its id 1 when known, 0 and an empty text when not). */
		public IdNameItem getServicePackInfo() {
			List<String> r = Utilities.requestStrings(context, GET_SERVICE_PACK_INFO_REQUEST, ids);
			// A missing, null or empty first string gives id 0 and an empty name.
			String text = r.isEmpty() || r.get(0) == null ? "" : r.get(0);
			return new IdNameItem(text.isEmpty() ? 0 : 1, text);
		}
	}
}
