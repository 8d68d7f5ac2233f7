/*
 * Lets the user pick, from the messages an event is made of, which ones to hide. Each message gets
 * a check box, all checked at the start, and at least one must stay checked. After the base OK
 * handling accepts, the checked message ids are joined with commas and appended to the user's
 * hidden-messages preference. The event frame's current filter is then applied again so its table
 * reloads without them.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.internalFrame.EventFrame;
import telnerex.msgs.EVGui.GetMsgIDsForEventResp;
import telnerex.table.EventTableModel;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import telnerex.cte.common.GridbagHelper;

/**
 * Hide Event: lists the messages an event is made of; OK keeps the chosen ones among the user's
 * hidden messages and shows the event viewer's filter in force again, without them.
 */
public class HideEventDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final List<Integer> messageIds;
	private final JCheckBox[] boxes;

	public HideEventDialog(IContext context, GetMsgIDsForEventResp messages) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Hide_Event.getI18n(), true);
		removeHelpButton();
		// Ids and texts are matched by index; the label of box i is the text at index i, or the id
		// itself when the text list is shorter.
		messageIds = messages.getMessageIDs();
		List<String> texts = messages.getFormatStrings();
		JPanel list = new JPanel();
		list.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(list, new JLabel(DialogStringBank.Select_the_messages_to_hide.getI18n()));
		boxes = new JCheckBox[messageIds.size()];
		for (int i = 0; i < boxes.length; i++) {
			boxes[i] = new JCheckBox(i < texts.size() ? texts.get(i) : String.valueOf(messageIds.get(i)), true);
			GridbagHelper.addCheckBox(list, boxes[i]);
		}
		GridbagHelper.addGapAtBottom(list);
		getCenterPanel().add(new JScrollPane(list), BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		for (JCheckBox box : boxes) {
			if (box.isSelected()) {
				return true;
			}
		}
		Utilities.showErrorMessage(this, DialogStringBank.Select_the_messages_to_hide.getI18n());
		return false;
	}

	@Override
	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		// The base handler decides the outcome, and nothing is stored unless it leaves OK as the
		// result.
		super.okButtonActionPerformed(e);
		if (!isOkButtonClicked()) {
			return;
		}
		StringBuilder hidden = new StringBuilder();
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isSelected()) {
				// Checked ids 12 and 40 give "12,40", without a leading comma.
				hidden.append(hidden.length() == 0 ? "" : ",").append(messageIds.get(i).intValue());
			}
		}
		// kept apart from the severities of the filters, left out of every events request
		UserPreferences preferences = UserPreferences.instance();
		String kept = preferences.getHiddenEventMessages();
		// Appends to what is already kept: with "7" stored, the result is "7,12,40"; with nothing
		// stored, it is just "12,40".
		preferences.setHiddenEventMessages(kept.isEmpty() ? hidden.toString() : kept + "," + hidden);
		EventFrame frame = EventFrame.instance(getContext());
		// Setting the table's own filter again makes the event frame request its events anew, now
		// leaving out the hidden messages.
		frame.setFilter(((EventTableModel) frame.getTable().getModel()).getFilter());
	}
}
