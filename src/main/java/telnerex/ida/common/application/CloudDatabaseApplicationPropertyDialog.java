/*
 * Wraps the agent properties dialog so that confirming it in creation mode also refreshes the
 * client's tree node. getCreationDialog builds a fresh IDAInfo whose entity names only the client
 * and the application type, then opens it editable with no agent node and no controller.
 * okButtonActionPerformed runs the inherited OK handling first and then refreshes the client node.
 * The refresh happens only for dialogs built by getCreationDialog.
 */
package telnerex.ida.common.application;

import telnerex.client.ClientNode;
import telnerex.commcell.ActivityControllerXML;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.treenode.ClientApplicationTypeNode;

import java.awt.event.ActionEvent;

/**
 * Agent properties of a cloud database (PostgreSQL, MySQL, Oracle) on a cloud pseudo client; in
 * creation mode OK adds the agent to the client.
 */
public class CloudDatabaseApplicationPropertyDialog extends ApplicationPropertyDialogXML {

	private final boolean creation;
	private final ClientNode clientNode;

	/**
	 * Passes a null client node, so OK never refreshes a node for dialogs built this way, even
	 * when creation is true.
	 */
	public CloudDatabaseApplicationPropertyDialog(ClientApplicationTypeNode agentNode, IDAInfo info, IContext context, boolean editable,
			ActivityControllerXML controllerXML, boolean creation) {
		this(agentNode, info, context, editable, controllerXML, creation, null);
	}

	private CloudDatabaseApplicationPropertyDialog(ClientApplicationTypeNode agentNode, IDAInfo info, IContext context, boolean editable,
			ActivityControllerXML controllerXML, boolean creation, ClientNode clientNode) {
		super(agentNode, info, context, editable, controllerXML);
		this.creation = creation;
		this.clientNode = clientNode;
	}

	/** A dialog creating the agent of the given type on the client. */
	public static CloudDatabaseApplicationPropertyDialog getCreationDialog(IContext context, int clientId, String clientName, int appId,
			String appName, ClientNode clientNode) {
		IDAInfo info = new IDAInfo();
		IDAEntity entity = new IDAEntity();
		entity.set_type_(EntityType.APPTYPE_ENTITY);
		entity.setClientId(clientId);
		entity.setClientName(clientName);
		entity.setApplicationId(appId);
		entity.setAppName(appName);
		info.setIdaEntity(entity);
		// This is the only call that supplies a client node; editable and creation are both true.
		CloudDatabaseApplicationPropertyDialog d = new CloudDatabaseApplicationPropertyDialog(null, info, context, true, null, true, clientNode);
		// For example, appName "MySQL" and clientName "db1" give the create-agent text followed by
		// " MySQL - db1".
		d.setTitle(CommonStringBank.Create_Agent.getI18n() + " " + appName + " - " + clientName);
		return d;
	}

	public boolean isCreation() {
		return creation;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		super.okButtonActionPerformed(e);
		// Runs whenever the inherited handler returns normally, whatever that handler did with the
		// input.
		if (creation && clientNode != null) {
			clientNode.gumRefresh();
		}
	}
}
