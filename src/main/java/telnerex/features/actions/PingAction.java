/*
 * Runs a readiness check on a client: sends a CheckReadinessReq for the entity through
 * ServerRequest and reports a positive answer in an info dialog. The constructor runs the check
 * itself, so creating the action performs it once.
 */
package telnerex.features.actions;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.CheckReadinessReq;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;

/**
 * Check Readiness of a client: asks the CommServe whether it reaches the client and shows the
 * answer. Made, it runs at once.
 */
public class PingAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private final IContext context;
	private final GenericEntity entity;

	public PingAction(IContext context, GenericEntity entity) {
		super(ActionsStringBank.Check_Readiness.getI18n());
		this.context = context;
		this.entity = entity;
		// Runs the check at once with no event; later triggers of the action run it again.
		actionPerformed(null);
	}

	public void actionPerformed(ActionEvent e) {
		CheckReadinessReq req = new CheckReadinessReq();
		req.setEntity(entity);
		BaseFrame.instance().setFullBusyCursor();
		boolean ready;
		try {
			ready = ServerRequest.succeeded(context, req);
		} finally {
			// Restores the cursor even if the request throws.
			BaseFrame.instance().resetFullBusyCursor();
		}
		// Uses the display name when it is set and non-empty, otherwise the client name.
		String name = entity.getDisplayName() != null && entity.getDisplayName().length() > 0 ? entity.getDisplayName() : entity.getClientName();
		// On failure ServerRequest has already shown the error, so only success is reported here.
		if (ready)
			Utilities.showInfoMessage(MessageFormat.format(ActionsStringBank.Client_Is_Ready.getI18n(), name), ActionsStringBank.Check_Readiness.getI18n());
	}
}
