/*
 * Observer of pushed notification messages. update reads each item of one message, applies a
 * progress percentage to the progress bar at once, and gathers the title and text. These are then
 * logged and shown together in the status bar. Instances come from CommCellFactory, as the
 * constructor is private.
 */
package telnerex.features.pushNotification;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.msgprogress.StepsAndProgressMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.RuntimeContext;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows the notifications the server pushes (message 100600): title and text in the status bar,
 * progress in the progress bar.
 */
@Singleton
public class PushNotificationController implements Observer {
	private final IContext context;

	private PushNotificationController(IContext context) {
		this.context = context;
	}

	public static PushNotificationController instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(PushNotificationController.class);
	}

	public IContext getContext() {
		return context;
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		String title = null;
		String text = null;
		try {
			while (it.next()) {
				int type = it.getItemType();
				if (type == StepsAndProgressMessageConstants.NOTIFICATION_TITLE_ITEM)
					title = it.getUTFString();
				else if (type == StepsAndProgressMessageConstants.NOTIFICATION_TEXT_ITEM)
					text = it.getUTFString();
				else if (type == StepsAndProgressMessageConstants.PROGRESS_PERCENT_ITEM)
					RuntimeContext.instance().setProgress(it.readInt());
				else
					it.skip(it.getItemSize());
			}
		} catch (Exception e) {
			// A read failure stops the scan but keeps whatever title and text were already read,
			// so they are still shown.
			Logger.instance().println(new Object[] { "Push notification: ", e });
		}
		if (title != null || text != null) {
			// Joins what is present; for example, title Backup and text done give "Backup: done".
			// Either one alone is shown as is.
			String message = title == null ? text : text == null ? title : title + ": " + text;
			Logger.instance().println(new Object[] { "Notification: ", message });
			RuntimeContext.instance().getStatusBar().setStatusMessage(message);
		}
	}
}
