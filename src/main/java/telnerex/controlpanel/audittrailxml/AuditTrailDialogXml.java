/*
 * Opens the audit trail settings dialog: showDialog loads the current settings through a
 * SwingWorker and, when they arrive, wires the controller and its panel into the dialog before
 * showing it. If loading yields null or fails, the dialog is disposed without ever being shown.
 * The OK button submits only changed, valid data, and dispose hands cleanup to the controller.
 */
package telnerex.controlpanel.audittrailxml;

import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.AuditTrailInfo;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class AuditTrailDialogXml extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private AuditTrailController controller;

	public AuditTrailDialogXml(IContext context) {
		super(context);
	}

	public static void showDialog(final IContext context) {
		final AuditTrailDialogXml dialog = new AuditTrailDialogXml(context);
		final AuditTrailController controller = new AuditTrailController(context);

		SwingWorker worker = new SwingWorker<AuditTrailInfo>() {
			@Override
			public AuditTrailInfo construct() {
				return controller.retrieve();
			}

			// The value from construct is read with get(); only a non-null result leads to a
			// visible dialog, so the controller and panel are in place before setVisible runs.
			public void finished() {
				try {
					AuditTrailInfo auditTrailInfo = get();
					if (auditTrailInfo != null) {
						dialog.setController(controller);
						dialog.setMainPanel(controller.initializeMainPanel(auditTrailInfo));
						dialog.setTitle(ControlpanelStringBank.Audit_Trail.getI18n());
						dialog.setVisible();
					} else {
						dialog.setVisible(false);
						dialog.dispose();
					}
				} catch (Exception ex) {
					Logger.instance().println(ex);
					ex.printStackTrace();
					if (dialog != null) {
						dialog.dispose();
					}
				}
				
			};
		};
		worker.start();
	}

	/**
	 * If the controller reports no change, the dialog closes without contacting the server; a
	 * failed check or submit returns early, so the parent handler never runs and the dialog stays
	 * open.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
		if ((this.controller != null) && (this.controller.isModified())) {
			if (!this.controller.isUserInputValid()) {
				return;
			}
			if (!this.controller.submitData(this)) {
				return;
			}
		}
		super.okButtonActionPerformed(e);
	}

	public void dispose() {
		super.dispose();
		if (this.controller != null) {
			this.controller.releaseResources();
		}
		this.controller = null;
	}

	protected void setVisible() {
		setMinimumSize(new Dimension(350, 270));

		setLocationRelativeTo(BaseFrame.instance());
		createHelpBroker(Utilities.MAINHELPMODULE);
		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AuditTrail");
		pack();
		setVisible(true);
	}

	protected void setMainPanel(JPanel pnlMainPanel) {
		if (pnlMainPanel != null)
			getCenterPanel().add(pnlMainPanel);
	}

	public void setController(AuditTrailController controller) {
		this.controller = controller;
	}
}
