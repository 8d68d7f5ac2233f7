package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.Observable;

/**
 * An instance of an agent (under the agent node of a client): its backup sets are its children,
 * listed by the server's backup set list for the instance.
 */
public class InstanceNode extends BackupSetNode implements ObserverEx {
	private Object xmlObject;
	private int encryptionType;

	public InstanceNode(IContext context, int id, String name) {
		super(context, name, id, null);
		// An instance holds backup sets: it keeps its children and lists them by name.
		setAllowsChildren(true);
		// The columns and properties set up by BackupSetNode are cleared, leaving only the backup
		// set name.
		columnNames.clear();
		properties.clear();
		setTreeIcon(ImageManager.getInstance().getIcon("sqlInstanceIcon"));
		columnNames.add(StringBank.BACKUP_SET_NAME.getI18n());
		properties.add(name);
	}

	/** The agent this instance belongs to: the parent node. */
	public int getAppTypeId() {
		// Depends on the node's place in the tree; the result is 0 until the node has a parent.
		CommNetTreeNode parent = getParentNode();
		return parent == null ? 0 : parent.getId();
	}

	/** The client of the instance: the parent of its agent. */
	public int getClientId() {
		CommNetTreeNode app = getParentNode();
		// Goes two levels up; the result is 0 if either the agent or the client is missing.
		CommNetTreeNode client = app == null ? null : app.getParentNode();
		return client == null ? 0 : client.getId();
	}

	public int getClientID() {
		return getClientId();
	}

	public int getInstanceId() {
		return getId();
	}

	/** The agent's instance properties the server sent as XML. */
	public Object getXmlObject() {
		return xmlObject;
	}

	public void setXmlObject(Object xmlObject) {
		this.xmlObject = xmlObject;
	}

	public int getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(int encryptionType) {
		this.encryptionType = encryptionType;
	}

	public CvEntity getEntity() {
		return getEntity(EntityType.INSTANCE_ENTITY);
	}

	public void loadFromServer() {
		removeAll();
		// The list arrives asynchronously through update, with this node as the observer. The
		// children are cleared first.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getBackupSetList(0, 0, getClientId(), getAppTypeId(), getId(), this);
	}

	/**
	 * The backup set list is read by an agent node of the same agent (which knows its items), and
	 * the backup sets it makes are moved under this instance.
	 */
	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// Type 9 messages are parsed by a temporary agent node, and a type 8 message finishes the
		// load. Other types are ignored.
		if (it.getType() == 9) {
			TTApplicationNode reader = new TTApplicationNode(getContext(), getParentNode() == null ? "" : getParentNode().toString(), getAppTypeId());
			// The reader is set under the client, as the real agent node would be, but it is never
			// added to the client's children.
			reader.setParent(getParentNode() == null ? null : (CommNetTreeNode) getParentNode().getParent());
			reader.update(o, arg);
			reader.setVirgin(false);
			// Each backup set the reader built is added under this instance.
			for (CommNetTreeNode n : reader.getChildrens())
				add(n);
		} else if (it.getType() == 8) {
			// Only here are the load flags cleared and the lock released, so the node stays
			// loading until a type 8 message arrives.
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}
}
