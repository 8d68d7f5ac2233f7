/*
 * Asks the GUI server whether the given client and agent are ready for incremental SharePoint
 * protection, then shows the answer in a read-only text area. The request is made and awaited
 * inside the constructor, so building the dialog blocks until the reply arrives.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.msgs.databrowse.AppUserPassword;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Check Readiness for Data Protection of a SharePoint agent: asks the CommServe whether the
 * agent is ready (id 0 of the reply: not ready, its name says why) and shows the answer.
 */
public class ShowSPCompatabilityCheckDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	public ShowSPCompatabilityCheckDialog(IContext context, AppUserPassword account, CvEntity entity) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Check_Readiness.getI18n(), true);
		removeHelpButton();
		// Only OK is left, since the dialog just reports a result.
		buttonPane.remove(cancelButton);
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, reply);
		CommCellRuntimeContext.instance(context).getGUIServer().getIncrementalSPCompatibility(entity.getClientId(),
				entity.getApplicationId(), observer);
		Utils.waitFor(observer);
		// A missing account or user name puts an empty string in the ready message.
		String who = account == null || account.getUserName() == null ? "" : account.getUserName();
		// Any non-zero id selects the ready text. For id 0, the reply's name fills the not-ready
		// text, or "" when the name is null.
		String text = reply.getId() != 0
				? MessageFormat.format(DialogStringBank.Agent_ready_for_data_protection_0.getI18n(), who)
				: MessageFormat.format(DialogStringBank.Agent_not_ready_0.getI18n(), reply.getName() == null ? "" : reply.getName());
		JTextArea area = new JTextArea(text, 5, 45);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getCenterPanel().add(new JScrollPane(area), BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}
}
