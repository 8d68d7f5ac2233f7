/*
 * Runs a chat window between console users. It keeps the list of messages of one conversation and
 * redraws them all as timestamped lines in a read-only text area. A send line posts a CHAT message
 * from the logged-in user to the conversation's recipients through XMLServerObject, and adds it
 * locally only once the server accepts it. createKey gives one key per set of participants, so a
 * conversation can be matched to its window.
 */
package telnerex.features.UserCommunicator;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.GuiServer.CommunicationMessage;
import telnerex.msgs.GuiServer.CommunicationType;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * A chat between console users: the messages exchanged and a line to send the next one to the
 * other users of the conversation. One window per set of users (createKey).
 */
public class UserCommunicatorFeature extends AbstractFeature {
	/** The conversation is held through the CommServe. */
	public static final int WEB_ENABLED = 1;

	private final IContext context;
	private final CommunicationMessage conversation;
	private final int mode;
	/**
	 * Guarded by the synchronized methods refreshCommunicationMessage and refresh, which add to it
	 * and read it.
	 */
	private final List<CommunicationMessage> messages = new ArrayList<CommunicationMessage>();
	private final JTextArea history = new JTextArea(12, 40);
	private final JTextField input = new JTextField(40);

	private UserCommunicatorFeature(CommunicationMessage conversation, IContext context, int mode, String title) {
		// With no title given, the recipients' names are used, as built by titleOf.
		super(FeatureType.TASK, title != null ? title : titleOf(conversation), null);
		this.conversation = conversation;
		this.context = context;
		this.mode = mode;
		history.setEditable(false);
		history.setLineWrap(true);
		history.setWrapStyleWord(true);
	}

	public static UserCommunicatorFeature getUserCommunicatorFeature(CommunicationMessage message, IContext context, int mode, String title) {
		return new UserCommunicatorFeature(message, context, mode, title);
	}

	private static String titleOf(CommunicationMessage message) {
		StringBuilder title = new StringBuilder();
		// Joins the recipients' user names with ", ", for example "alice, bob"; an empty recipient
		// list gives "".
		for (UserEntity user : message.getToUsersList()) {
			if (title.length() > 0)
				title.append(", ");
			title.append(user.getUserName());
		}
		return title.toString();
	}

	/** The key of the conversation's window: the ids of its users, in order. */
	public static String createKey(CommunicationMessage message) {
		// The TreeSet sorts the ids and drops duplicates, so the same participants in any order
		// give the same key. For example, recipients 12 and 3 from sender 7 give
		// "UserCommunicator[3, 7, 12]".
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (UserEntity user : message.getToUsersList())
			ids.add(user.getUserId());
		// The sender is added only when getFromUser(false) returns one.
		if (message.getFromUser(false) != null)
			ids.add(message.getFromUser().getUserId());
		return "UserCommunicator" + ids;
	}

	public IContext getContext() {
		return context;
	}

	public int getMode() {
		return mode;
	}

	public Component createFeatureUI() {
		JButton send = new JButton(UserCommunicatorStringBank.Send.getI18n());
		// One listener serves both the button and Enter in the input field.
		ActionListener sender = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				send(input.getText().trim());
			}
		};
		send.addActionListener(sender);
		input.addActionListener(sender);
		JPanel line = new JPanel(new BorderLayout(5, 0));
		line.add(input, BorderLayout.CENTER);
		line.add(send, BorderLayout.EAST);
		JPanel panel = new JPanel(new BorderLayout(0, 5));
		panel.add(new JScrollPane(history), BorderLayout.CENTER);
		panel.add(line, BorderLayout.SOUTH);
		return panel;
	}

	/** Shows the conversation so far. */
	public void loadFeature() {
		refresh();
	}

	/** Adds a message received for this conversation. */
	public synchronized void refreshCommunicationMessage(CommunicationMessage message) {
		// Only records the message; a refresh call is needed to show it, as send does.
		messages.add(message);
	}

	public synchronized void refresh() {
		StringBuilder text = new StringBuilder();
		DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
		for (CommunicationMessage m : messages) {
			// Message times are in seconds; multiplying by the long 1000L gives milliseconds
			// without int overflow.
			text.append('[').append(format.format(new Date(m.getTime() * 1000L))).append("] ");
			text.append(m.getFromUser(false) == null ? "" : m.getFromUser().getUserName()).append(": ");
			text.append(m.getMessage() == null ? "" : m.getMessage()).append('\n');
		}
		history.setText(text.toString());
		// Moves the caret to the end so the newest line scrolls into view.
		history.setCaretPosition(history.getDocument().getLength());
	}

	private void send(String text) {
		// Blank input, after the caller's trim, sends nothing.
		if (text.length() == 0)
			return;
		CommunicationMessage message = new CommunicationMessage();
		message.setMessagetype(CommunicationType.CHAT);
		UserEntity me = new UserEntity();
		me.setUserId(CommCellRuntimeContext.instance(context).getUserItem().getId());
		me.setUserName(CommCellRuntimeContext.instance(context).getUserItem().getName());
		message.setFromUser(me);
		// The reply goes to the same recipients as the conversation this window was opened with.
		message.setToUsersList(conversation.getToUsersList());
		message.setTime((int) (System.currentTimeMillis() / 1000));
		message.setMessage(text);
		try {
			Object resp = XMLServerObject.getInstance(context).requestServer(message);
			// An error reply is shown and the message is neither added nor cleared, so the user
			// can retry.
			if (resp instanceof GenericResp && ((GenericResp) resp).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp) resp).getErrorMessage());
				return;
			}
		} catch (Exception e) {
			Utilities.showErrorMessage(e.getMessage());
			return;
		}
		// Reached only after an accepted send; the message is then recorded and the whole history
		// redrawn.
		input.setText("");
		refreshCommunicationMessage(message);
		refresh();
	}
}
