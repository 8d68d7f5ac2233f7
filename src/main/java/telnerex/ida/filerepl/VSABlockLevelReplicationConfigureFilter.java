package telnerex.ida.filerepl;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;
import javax.swing.JOptionPane;

/**
 * Installs or removes the block level replication filter driver on the proxies of a virtual server instance, after a confirmation.
 */
public class VSABlockLevelReplicationConfigureFilter {

	private final String event;
	private final CvEntity entity;
	private final IContext context;
	private final CommNetTreeNode node;

	public VSABlockLevelReplicationConfigureFilter(String event, CvEntity entity, IContext context, CommNetTreeNode node) {
		this.event = event;
		this.entity = entity;
		this.context = context;
		this.node = node;
	}

	/** Asks for a confirmation, then sends the request (the event is the menu chosen: configure or uninstall). */
	public void initUI() {
		// A null parent makes the dialog use the default frame. {0} is the event and {1} is the
		// node's text.
		int r = JOptionPane.showConfirmDialog(null, MessageFormat.format(CommonStringBank.Do_you_want_to_0_on_the_proxies_of_1.getI18n(), event, node),
				event, JOptionPane.YES_NO_OPTION);
		// Closing the dialog counts as no, so nothing is sent.
		if (r != JOptionPane.YES_OPTION) {
			return;
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, reply);
		// The event is sent with the request, so one request name serves both configure and
		// uninstall.
		AgentRequest.send(context, "configureBlockReplicationFilter", observer, entity, event);
		Utils.waitFor(observer);
	}

	public String getEvent() {
		return event;
	}
}
