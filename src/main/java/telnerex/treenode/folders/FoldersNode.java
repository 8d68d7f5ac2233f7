/*
 * Shows one public folder as a tree node, backed by the PublicFolder message whose entries hold
 * entities encoded as XML. When the node has no children, loadChildren decodes each entry and asks
 * the NodeRepository registered for the entity's class for a matching node. It then adds a clone
 * of that node as a child and records the entry/entity pair so a later removal can find the stored
 * entry. add and removeLogicalChild change the entry list and send the whole folder back through
 * save. Delete asks the server to drop the folder, then takes this node out of its parent.
 */
package telnerex.treenode.folders;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.msgs.EVGui.DeletePublicFolderReq;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.PublicFolder;
import telnerex.msgs.EVGui.PublicFolderEntry;
import telnerex.msgs.EVGui.SetPublicFolderReq;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class FoldersNode extends CommNetTreeNode {

	private static final String DELETE_FOLDER = "Delete";

	/**
	 * The message sent on every save; its entries list is changed in place by add, removal and
	 * loading.
	 */
	private PublicFolder folder;

	/**
	 * One pair per loaded child, linking the decoded entity to the exact entry object, so removal
	 * can delete that entry from the folder's list.
	 */
	private List<EntityStore> entities;

	private IContext context;

	public FoldersNode(IContext context, PublicFolder folder) {
		super(context, folder.getFolder().getFolderName(), true);
		this.context = context;
		this.folder = folder;
		setTreeIcon(ImageManager.getInstance().getIcon("folder_16x16.gif"));
	}

	public void menuAction(String string) {
		if (string.equals(DELETE_FOLDER)) {
			DeletePublicFolderReq req = new DeletePublicFolderReq();
			req.setFolder(folder.getFolder());

			XMLServerObject xmlServerObject = XMLServerObject.getInstance(context);
			try {
				GenericResp resp = (GenericResp) xmlServerObject.requestServer(req);

				if (resp.getErrorCode() != 0) {
					System.err.println("Error removing folder from database [" + resp.getErrorMessage() + "]");
				}
			}
			catch (RemoteException e) {
				e.printStackTrace();
			}

			// The node leaves the tree even when the server request failed or threw, because those
			// errors are only printed.
			CommNetTreeNode parent = getParentNode();
			parent.removeLogicalChild(this);
			parent.reloadChildren();
		}
	}

	/**
	 * add to the current folder
	 */
	public void add(EntityLevel entity) {
		// A folder may arrive with no entries list, so one is created before the first add.
		if (folder.getEntries() == null) {
			folder.setEntries(new ArrayList<PublicFolderEntry>());
		}

		try {

			PublicFolderEntry entry = new PublicFolderEntry();
			entry.setEntityXml(XMLEncoder.encode(entity));
			folder.getEntries().add(entry);
			save();
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		createEntityNode(entity);
	}

	public void removeLogicalChild(CommNetTreeNode node) {
		((DraggableNode) node).getNodeEntity();

		for (EntityStore store : entities) {
			// Matching uses equals, so every stored entry whose entity equals the node's entity is
			// removed, not just the first.
			if (store.getEntity().equals(((DraggableNode) node).getNodeEntity())) {
				folder.getEntries().remove(store.getEntry());
			}
		}

		try {
			save();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The tree child is removed after the save attempt; a failed save is only printed.
		super.removeLogicalChild(node);
	}

	public void loadChildren() {

		if (getChildCount() == 0) {
			// Reset when the children are built again, so the entity list matches the children shown.
			entities = new ArrayList<EntityStore>();
			notifyAllExplorers(-7);
			loadFromCache();
			notifyAllExplorers(-7);
		}
		else {
			// Children already exist, so only the busy state is cleared and explorers are
			// notified.
			releaseLock();
			notifyAllExplorers(-1);
			RuntimeContext.resetStatusMessage();
			RuntimeContext.instance().setProgress(0);
		}
	}

	public synchronized void loadFromCache() {

		boolean modified = false;

		if (folder.getEntries() != null) {

			// Loops over an array copy because entries are removed from the list inside the loop;
			// iterating the list itself would throw ConcurrentModificationException.
			for (PublicFolderEntry entry : folder.getEntries().toArray(new PublicFolderEntry[0])) {

				try {
					Object obj = XMLDecoder.decode(entry.getEntityXml());

					if (obj instanceof EntityLevel) {

						CommNetTreeNode node = createEntityNode((EntityLevel) obj);
						if (node != null) {
							// The child is a clone, while the entity is read from the returned
							// node; the cast requires a DraggableNode, and a failure is printed by
							// the catch below with the entry kept.
							addUnsorted((CommNetTreeNode) node.clone());
							entities.add(new EntityStore(entry, ((DraggableNode) node).getNodeEntity()));
						}

						else {
							// entity cannot be found so delete
							folder.getEntries().remove(entry);
							// Removals are saved once, after the loop.
							modified = true;
						}

					}
					else {
						// Such entries stay in the folder and are only reported.
						System.err.println("entity [" + obj.getClass() + "] is not an instance of [" + EntityLevel.class.getName() + "]");
					}
				}

				catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (modified) {
				// some stored entity was not found so save folder
				try {
					// A failed save here is ignored, while the in-memory list has already lost the
					// missing entries.
					save();
				}
				catch (Exception e) {
				}
			}
		}

		// Runs whether or not the folder had entries, so the lock and busy indicators are always
		// cleared.
		notifyAllExplorers(-1);
		releaseLock();
		RuntimeContext.resetStatusMessage();
		RuntimeContext.instance().setProgress(0);
		BaseFrame.instance().resetCursor();
		BaseFrame.instance().resetFullBusyCursor();
	}

	private CommNetTreeNode createEntityNode(EntityLevel entity) {
		// The lookup uses the exact runtime class, so an entity of an unregistered subclass gets
		// null.
		NodeRepository repository = EntityRepository.getRepository(entity.getClass());
		if (repository != null) {
			((CommNetTreeNode)repository).addTableModelListener(new TableModelListener() {

				public void tableChanged(TableModelEvent event) {
					reloadChildren();
				}
				
			});
			return repository.retrieveEntity(entity);
		}
		else {
			System.err.println("could not find repository for [" + entity.getClass() + "]");
		}

		return null;
	}

	public String[] getPopupStrings() {
		return new String[] { DELETE_FOLDER};
	}

	public void refresh(Object obj) {
		reloadChildren();
	}

	/**
	 * Sends the whole folder with all entries; a nonzero error code becomes an Exception for the
	 * caller to handle.
	 */
	public void save() throws Exception {
		SetPublicFolderReq req = new SetPublicFolderReq();
		req.setFolder(folder);

		XMLServerObject xmlServerObject = XMLServerObject.getInstance(context);
		GenericResp resp = (GenericResp) xmlServerObject.requestServer(req);

		if (resp.getErrorCode() != 0) {
			throw new Exception("Error saving folder to database [" + resp.getErrorMessage() + "]");
		}
	}

	private class EntityStore {

		private PublicFolderEntry entry;

		private EntityLevel entity;

		public EntityStore(PublicFolderEntry entry, EntityLevel entity) {
			this.entry = entry;
			this.entity = entity;
		}

		public PublicFolderEntry getEntry() {
			return entry;
		}

		public EntityLevel getEntity() {
			return entity;
		}
	}
}
