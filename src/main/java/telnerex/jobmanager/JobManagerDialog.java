package telnerex.jobmanager;

import telnerex.controlpanel.JobManagerDialogXML;
import telnerex.cte.component.dock.IContext;

/**
 * The job management settings of the control panel; it edits the same settings, through the same
 * requests, as the XML dialog (whose cell editor it also gives as JobManagerDialog.MyEditor).
 */
public class JobManagerDialog extends JobManagerDialogXML {

	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors only pass their arguments to the XML dialog; this class keeps no state of
	 * its own.
	 */
	public JobManagerDialog(IContext context) {
		super(context);
	}

	public JobManagerDialog(IContext context, boolean isEditable) {
		super(context, isEditable);
	}

}
