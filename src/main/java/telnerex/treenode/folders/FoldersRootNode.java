/*
 * Root of the public folders tree, held as one shared instance. When it has no children, it
 * fetches every folder from the server and adds a FoldersNode for each. The Create menu option
 * shows a NewFolder dialog, asks the server to create the folder, and adds the node locally only
 * after the server accepts it.
 */
package telnerex.treenode.folders;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.PublicFolderEntity;
import telnerex.msgs.EVGui.CreatePublicFolderReq;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.GetPublicFolderReq;
import telnerex.msgs.EVGui.GetPublicFolderResp;
import telnerex.msgs.EVGui.PublicFolder;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;

import java.rmi.RemoteException;
import java.util.List;

public class FoldersRootNode extends CommNetTreeNode {

	private static final String CREATE_FOLDER = "Create";

	/**
	 * Created on the first call to instance; the context from that call is kept, and later
	 * contexts are ignored.
	 */
	private static CommNetTreeNode instance;

	private IContext context;

	private FoldersRootNode(IContext context) {
		super(context, TreenodeStringBank.Public_Folders.getI18n(), true);
		this.context = context;
		setTreeIcon(ImageManager.getInstance().getIcon("folder_16x16.gif"));
	}

	public String[] getPopupStrings() {
		return new String[] { CREATE_FOLDER };
	}

	public void loadChildren() {

		if (getChildCount() == 0) {
			notifyAllExplorers(-7);
			loadFromServer();
			notifyAllExplorers(-7);
		}
		else {
			releaseLock();
			notifyAllExplorers(-1);
			RuntimeContext.resetStatusMessage();
			RuntimeContext.instance().setProgress(0);
		}
	}

	public synchronized void loadFromServer() {

		GetPublicFolderReq req = new GetPublicFolderReq();

		XMLServerObject xmlServerObject = XMLServerObject.getInstance(context);
		try {
			Object resp = xmlServerObject.requestServer(req);

			if (resp instanceof GetPublicFolderResp) {

				// The cast through a raw List lets the response's list be iterated as PublicFolder
				// values.
				for (PublicFolder folder : (List<PublicFolder>) (List) ((GetPublicFolderResp) resp).getFolders()) {
					addUnsorted(new FoldersNode(context, folder));
				}
			}
			else if (resp instanceof GenericResp) {
				// Any other response type adds nothing and is not reported.
				System.err.println("error fetching folders [" + ((GenericResp) resp).getErrorMessage());
			}
		}
		catch (RemoteException e) {
			e.printStackTrace();
		}

		// Busy state is cleared after success, an error response or a RemoteException alike.
		notifyAllExplorers(-1);
		releaseLock();
		RuntimeContext.resetStatusMessage();
		RuntimeContext.instance().setProgress(0);
		BaseFrame.instance().resetCursor();
		BaseFrame.instance().resetFullBusyCursor();
	}

	public void populate() {
		super.populate();
	}

	public void menuAction(String string) {
		if (string.equals(CREATE_FOLDER)) {

			NewFolder fold = new NewFolder(context);
			fold.setVisible(true);

			// Cancelling or closing the dialog leaves the tree unchanged.
			if (fold.isOkClicked()) {

				// The local folder starts with no entries list; FoldersNode.add creates one when
				// needed.
				PublicFolder folder = new PublicFolder();

				PublicFolderEntity entity = new PublicFolderEntity();
				entity.setFolderName(fold.getFolderName());
				folder.setFolder(entity);

				CreatePublicFolderReq req = new CreatePublicFolderReq();
				req.setFolder(entity);

				XMLServerObject xmlServerObject = XMLServerObject.getInstance(context);
				try {
					GenericResp resp = (GenericResp) xmlServerObject.requestServer(req);

					if (resp.getErrorCode() != 0) {
						Utilities.showErrorMessage(resp.getErrorMessage());
						// On a server error, no node is added.
						return;
					}
				}
				catch (RemoteException e) {
					Utilities.showErrorMessage(e.getMessage());
					return;
				}

				// The node is added once the server holds the folder.
				addUnsorted(new FoldersNode(context, folder));
				notifyAllExplorers(-1);
			}
		}
	}

	public void refresh(Object obj) {
		reloadChildren();
	}

	public synchronized static CommNetTreeNode instance(IContext context) {
		if (instance == null) {
			instance = new FoldersRootNode(context);
		}

		return instance;
	}

	/**
	 * Returns null until instance has been called.
	 */
	public synchronized static FoldersRootNode currentInstance() {
		return (FoldersRootNode) instance;
	}
}
