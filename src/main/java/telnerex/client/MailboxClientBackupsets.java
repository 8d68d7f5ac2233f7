/*
 * Builds a ribbon-style panel that offers three mailbox client types (user, journal and content
 * store) as toggle buttons in a single group. Each button shows its type name, carries a rich
 * tooltip pairing that name with a creation description, and gets an action listener obtained from
 * AddNewClientDialog for the given context and its clients node.
 */
package telnerex.client;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandButtonPanel;
import telnerex.cte.component.ribbon.api.common.JCommandToggleButton;
import telnerex.cte.component.ribbon.api.common.RichTooltip;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.treenode.ClientsNode;

public class MailboxClientBackupsets extends JCommandButtonPanel{
	public MailboxClientBackupsets(IContext context) {
       super(32);
        // Created first because each later addButtonToLastGroup call places its button in the most
        // recently added group.
        addButtonGroup("");
        // The button and tooltip variables are reused for all three buttons, and newInstance is
        // called separately for each listener.
        JCommandToggleButton jctb = new JCommandToggleButton(XChangeStringBank.User_Mailbox.getI18n(), null);
        RichTooltip commandButtonRichTooltip = new RichTooltip(XChangeStringBank.User_Mailbox.getI18n(), XChangeStringBank.create_user_mailbox_client.getI18n());
        jctb.setActionRichTooltip(commandButtonRichTooltip);
        jctb.setName(XChangeStringBank.User_Mailbox.getI18n());
        jctb.addActionListener(AddNewClientDialog.newInstance(context, ClientsNode.instance(context)));
        addButtonToLastGroup(jctb);
        jctb = new JCommandToggleButton(XChangeStringBank.Journal_Mailbox.getI18n(), null);
        commandButtonRichTooltip = new RichTooltip(XChangeStringBank.Journal_Mailbox.getI18n(), XChangeStringBank.create_journal_mailbox_client.getI18n());
        jctb.setActionRichTooltip(commandButtonRichTooltip);
        jctb.setName(XChangeStringBank.Journal_Mailbox.getI18n());
        jctb.addActionListener(AddNewClientDialog.newInstance(context, ClientsNode.instance(context)));
        addButtonToLastGroup(jctb);
        jctb = new JCommandToggleButton(XChangeStringBank.ContentStore_Mailbox.getI18n(), null);
        commandButtonRichTooltip = new RichTooltip(XChangeStringBank.ContentStore_Mailbox.getI18n(), XChangeStringBank.create_contentstore_mailbox_client.getI18n());
        jctb.setActionRichTooltip(commandButtonRichTooltip);
        jctb.setName(XChangeStringBank.ContentStore_Mailbox.getI18n());
        jctb.addActionListener(AddNewClientDialog.newInstance(context, ClientsNode.instance(context)));
        addButtonToLastGroup(jctb);
        // Applied only after all three toggle buttons are in the group.
        setSingleSelectionMode(true);
	}
}
