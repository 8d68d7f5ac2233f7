package telnerex.alert;

import telnerex.cte.alert.model.Alert;
import telnerex.cte.alert.model.AlertListItem;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The alerts of an event of the Event Viewer: shows those its event code raises (view), or
 * defines a new one for the code (createEventAlert).
 */
public class EventViewerAlert extends PDialog {
	private static final long serialVersionUID = 1L;

	/** Column of the event code in an event row. */
	private static final int EVENT_CODE_COLUMN = 6;

	private final String eventCode;

	public EventViewerAlert(IContext context, Vector rowData, boolean view) {
		super(context, BaseFrame.instance(), telnerex.controlpanel.ControlpanelStringBank.ViewAlerts.getI18n(), true);
		// A null or too short row gives no code; it is then read as "".
		Object code = rowData == null || rowData.size() <= EVENT_CODE_COLUMN ? null : rowData.get(EVENT_CODE_COLUMN);
		eventCode = code == null ? "" : code.toString();
		// Without view no page is built; the object then only serves createEventAlert and
		// getEventCode.
		if (view) {
			DefaultListModel model = new DefaultListModel();
			for (Alert alert : AlertUtils.getInstance(context).getEventAlerts(eventCode))
				model.addElement(alert);
			JPanel page = new JPanel(new BorderLayout(5, 5));
			page.add(new JLabel(AlertStringBank.Event_Code.getI18n() + " " + eventCode), BorderLayout.NORTH);
			page.add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
			tabbedPane.addTab(telnerex.controlpanel.ControlpanelStringBank.Alerts.getI18n(), page);
			// View only: the cancel button is hidden.
			cancelButton.setVisible(false);
			setSize(420, 320);
			setLocationRelativeTo(BaseFrame.instance());
		}
	}

	/** Defines an alert raised by the event's code. @return The alert saved, null when none. */
	public Alert createEventAlert() {
		AlertUtils utils = AlertUtils.getInstance(getContext());
		AlertListItem item = utils.getAlertListItem(AlertUtils.EVENT_VIEWER);
		// New alert, id 0, named after the code: code 1234 gives "Event Code 1234".
		item.setAlertName(new IdNameItem(0, AlertStringBank.Event_Code.getI18n() + " " + eventCode));
		// The code goes with the save request, so the CommServe raises the alert for this event
		// code.
		return utils.createUpdateAlert(item, AlertUtils.ADD, eventCode);
	}

	public String getEventCode() {
		return eventCode;
	}
}
