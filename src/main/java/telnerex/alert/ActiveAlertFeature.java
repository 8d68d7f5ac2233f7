package telnerex.alert;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.LiveFeedListResp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * The console alerts the CommServe pushes (live feeds): the newest list pops up at the bottom
 * right of the main window for a while; a click or the next refresh closes it.
 */
public class ActiveAlertFeature {

	/** How long the popup stays, in milliseconds. */
	private static final int POPUP_TIME = 10000;

	private static LiveFeedListResp lastFeeds;
	private static JWindow popup;
	private static Timer closeTimer;

	private ActiveAlertFeature() {
	}

	/** The feeds of the last push, null before the first one. */
	public static synchronized LiveFeedListResp getLastFeeds() {
		return lastFeeds;
	}

	/** Shows the feeds of the push in the desktop popup (on the event thread). */
	public static synchronized void showDesktopPopupWindow(LiveFeedListResp feeds) {
		// Stored before the popup is built, so getLastFeeds gives this push even if building the
		// window fails.
		lastFeeds = feeds;
		// Only one popup at a time. This also stops the old timer, so it cannot close the new
		// window.
		closePopup();
		DefaultListModel model = new DefaultListModel();
		for (String feed : feeds.getFeedsList())
			model.addElement(feed);
		JPanel panel = new JPanel(new BorderLayout(4, 4));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY),
				BorderFactory.createEmptyBorder(4, 4, 4, 4)));
		panel.add(new JLabel(AlertStringBank.Console_Alerts.getI18n() + " (" + feeds.getNumberOfNewAlert() + ")"), BorderLayout.NORTH);
		JList list = new JList(model);
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		final JWindow window = new JWindow(BaseFrame.instance());
		window.getContentPane().add(panel);
		window.setSize(new Dimension(320, 160));
		// Needs the main frame showing on screen, or the location cannot be read.
		Point origin = BaseFrame.instance().getLocationOnScreen();
		// Bottom right, 10 px in from the right and 30 px up from the bottom: a frame at x 100,
		// 1000 wide gives x = 100 + 1000 - 320 - 10 = 770.
		window.setLocation(origin.x + BaseFrame.instance().getWidth() - window.getWidth() - 10,
				origin.y + BaseFrame.instance().getHeight() - window.getHeight() - 30);
		MouseAdapter close = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A click anywhere on the panel or the list closes the popup.
				refreshLiveFeeds(null);
			}
		};
		panel.addMouseListener(close);
		list.addMouseListener(close);
		popup = window;
		closeTimer = new Timer(POPUP_TIME, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Swing's Timer runs this on the event thread, POPUP_TIME after the start.
				refreshLiveFeeds(null);
			}
		});
		// One shot: the popup closes once, and the timer is then dropped in closePopup.
		closeTimer.setRepeats(false);
		closeTimer.start();
		window.setVisible(true);
	}

	/** The feed list the popup shows is out of date (of the CommCell given, null for any): it closes. */
	public static synchronized void refreshLiveFeeds(IContext context) {
		closePopup();
	}

	/**
	 * Callers hold the class lock; both fields are nulled so a second call does nothing.
	 */
	private static void closePopup() {
		if (closeTimer != null) {
			closeTimer.stop();
			closeTimer = null;
		}
		if (popup != null) {
			popup.dispose();
			popup = null;
		}
	}
}
