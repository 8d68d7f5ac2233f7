package telnerex.client.clientbrowse;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.App.MachineBrowseReq;
import telnerex.msgs.App.MachineBrowseResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a client's file system through the XML machine browse request: lists the items under
 * a path into a node (through the node generator), or creates a folder.
 */
public class BrowseXML {
	private final IContext context;
	private final CommNetTreeNode node;
	private final String path;
	private final ChildNodeGeneratorXML generator;

	public BrowseXML(IContext context, CommNetTreeNode node, String path, ChildNodeGeneratorXML generator) {
		this.context = context;
		this.node = node;
		this.path = path;
		this.generator = generator;
	}

	/** The browsed client: the root of the browse tree. */
	private CommNetTreeNode clientNode() {
		// The client is always the tree root, however deep the browsed node is. Its id and display
		// name go in the request.
		return (CommNetTreeNode) node.getRoot();
	}

	/** Puts a node per item under the path under the browse node; false when the browse failed. */
	public boolean loadFromServer() {
		MachineBrowseReq req = new MachineBrowseReq();
		ClientEntity client = new ClientEntity();
		client.setClientId(clientNode().getId());
		client.setClientName(clientNode().toString());
		req.setClientEntity(client);
		req.setPath(path);
		try {
			MachineBrowseResp resp = (MachineBrowseResp) XMLServerObject.getInstance(context).requestServer(req);
			// A null reply counts as a failure but shows no message, unlike an exception.
			if (resp == null)
				return false;
			for (Object o : resp.getBrowseItems()) {
				// Every browse item is cast to MachineBrowseItem. Any other type throws, which the
				// catch below turns into a failed browse.
				CommNetTreeNode child = generator.createNode((MachineBrowseItem) o);
				// Items are added unsorted, in the order the server returns them.
				if (child.getAllowsChildren())
					node.addUnsorted(child);
				else
					node.addLogicalChildUnsorted(child);
			}
			return true;
		} catch (Exception e) {
			// Any error, including a failed cast, is logged and shown, and the browse reports
			// failure.
			Logger.instance().println(new Object[] { "Browse of ", path, ": ", e });
			Utilities.showErrorMessage(e.getMessage());
			return false;
		}
	}

	/** Creates the folder the path names on the client, then lists it under the browse node. */
	public boolean createNewFolder() {
		String separator = node.getSeparator();
		// The path is split at its last separator. With "\", "C:\data\new" gives parent "C:\data"
		// and name "new". With no separator, the parent is "" and the whole path is the name.
		int cut = path.lastIndexOf(separator);
		String parent = cut < 0 ? "" : path.substring(0, cut);
		String name = cut < 0 ? path : path.substring(cut + separator.length());
		IdNameItem result = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, result);
		// The reply comes through the observer, which fills result and flags that the response
		// arrived.
		CommCellRuntimeContext.instance(context).getGUIServer().createDirectory(false, -1, null, clientNode().getId(), parent, name, observer);
		synchronized (observer) {
			// The flag is checked again after each wakeup, so a spurious wakeup keeps waiting.
			// This blocks the calling thread until the reply arrives.
			while (!observer.isResponseReceived()) {
				try {
					observer.wait();
				} catch (InterruptedException e) {
					// The interrupt status is restored for callers. The request has already gone
					// out, so the folder may still be created.
					Thread.currentThread().interrupt();
					return false;
				}
			}
		}
		// An id of 0 marks failure, and the name then carries the error text.
		if (result.getId() == 0) {
			Utilities.showErrorMessage(result.getName());
			return false;
		}
		// The children are dropped and the node is marked unloaded before populate, so the new
		// folder appears in a fresh listing.
		node.removeAll();
		node.setVirgin(true);
		node.populate();
		node.notifyAllExplorers(-1);
		return true;
	}
}
