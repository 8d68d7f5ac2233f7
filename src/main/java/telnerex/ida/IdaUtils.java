/*
 * Deconfigures or reconfigures an agent instance from its tree node. After a yes/no confirmation
 * it sends the matching agent request, waits for the reply, and on success sets the node's
 * marked-for-delete flag and refreshes it. The menu label is chosen from that same flag.
 */
package telnerex.ida;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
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
 * Helpers of the agent nodes: deconfiguring an instance (it keeps its data but stops being backed up) and reconfiguring it.
 */
public class IdaUtils {

	public static final String DECONFIGURE = CommonStringBank.Deconfigure.getI18n();
	public static final String RECONFIGURE = CommonStringBank.Reconfigure.getI18n();

	private IdaUtils() {
	}

	/** The menu of an instance: Reconfigure when it is deconfigured (marked for delete), Deconfigure otherwise. */
	public static String getDeconfigureOrReconfigureMenu(int appTypeId, boolean markedForDelete) {
		// appTypeId has no effect on the choice; a marked instance always gets Reconfigure.
		return markedForDelete ? RECONFIGURE : DECONFIGURE;
	}

	public static void deconfigureInstance(IContext context, CvEntity entity, CommNetTreeNode node) {
		change(context, entity, node, true);
	}

	public static void reconfigureInstance(IContext context, CvEntity entity, CommNetTreeNode node) {
		change(context, entity, node, false);
	}

	private static void change(IContext context, CvEntity entity, CommNetTreeNode node, boolean deconfigure) {
		// The node's toString is the single argument of the question's pattern.
		String q = MessageFormat.format(deconfigure ? CommonStringBank.Deconfigure_instance_0.getI18n() : CommonStringBank.Reconfigure_instance_0.getI18n(),
				node);
		if (JOptionPane.showConfirmDialog(null, q, deconfigure ? DECONFIGURE : RECONFIGURE, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, reply);
		AgentRequest.send(context, deconfigure ? "deconfigureInstance" : "reconfigureInstance", observer, entity);
		Utils.waitFor(observer);
		// A reply counts as failure only with a non-empty name and a non-zero id. The name is then
		// shown and the node is left unchanged; id 0 with a message still counts as success.
		if (reply.getName() != null && reply.getName().length() > 0 && reply.getId() != 0) {
			Utilities.showErrorMessage(reply.getName());
			return;
		}
		node.setMarkedForDelete(deconfigure);
		node.gumRefresh();
	}
}
