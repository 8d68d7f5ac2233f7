package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.internalFrame.EventFrame;
import telnerex.msgs.EVGui.GetMsgIDsForEventResp;
import telnerex.net.IdNameItem;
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
 * Hide Event: lists the messages an event is made of; OK shows the event viewer again with the
 * chosen messages left out of the filter in force and out of the user's filter.
 */
public class HideEventDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final List<Integer> messageIds;
	private final JCheckBox[] boxes;

	public HideEventDialog(IContext context, GetMsgIDsForEventResp messages) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Hide_Event.getI18n(), true);
		removeHelpButton();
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
		super.okButtonActionPerformed(e);
		if (!isOkButtonClicked()) {
			return;
		}
		StringBuilder hidden = new StringBuilder();
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isSelected()) {
				hidden.append(hidden.length() == 0 ? "" : ",").append(messageIds.get(i).intValue());
			}
		}
		String hide = " AND messageId NOT IN (" + hidden + ") ";
		EventFrame frame = EventFrame.instance(getContext());
		IdNameItem inForce = ((EventTableModel) frame.getTable().getModel()).getFilter();
		// the user's filter, which Delete and the next start apply, leaves them out too
		UserPreferences preferences = UserPreferences.instance();
		if (preferences.getGlobalSettings()) {
			preferences.setEventSeverity(" (" + preferences.getEventSeverity() + ")" + hide);
		} else {
			IdNameItem saved = preferences.getDefaultEventFilter();
			preferences.setDefaultEventFilter(new IdNameItem(saved.getId(), " (" + saved.getName() + ")" + hide));
		}
		frame.setFilter(new IdNameItem(inForce.getId(), " (" + inForce.getName() + ")" + hide));
	}
}
