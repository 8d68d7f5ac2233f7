/*
 * Lists the CommCell's deduplication engines as children of a tree node. loadFromServer sends one
 * GetDDBEnginesReq and turns each engine in a GetDDBEnginesResp into a DeDupEngineNode child. It
 * then sorts the children and tells the explorers. Each child's properties fill the three columns
 * set in the constructor, in the same order. A non-zero error code shows the message and leaves
 * the node empty, while an exception is only logged. The constructor is private, so instance
 * obtains the node through CommCellFactory for the given context.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.EVGui.DDBEngineInfo;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage Resources > Deduplication Engines: the deduplication databases (one per storage
 * policy copy with deduplication), each with its partition path and the free space there. They
 * are read with {@link GetDDBEnginesReq}.
 */
@Singleton
public class DeDupEngineRootNode extends CommNetTreeNode {
	private static final long serialVersionUID = 1L;

	/** Lists the deduplication engines of the CommCell. */
	@Id(207)
	@TagId(1)
	public static class GetDDBEnginesReq {
	}

	/**
	 * The reply to the request. An errorCode of 0 means success, and engines then holds the
	 * engines.
	 */
	public static class GetDDBEnginesResp {
		private int errorCode;
		private String errorMessage;
		/**
		 * Starts empty so a reply without engines yields no children; the setter may still store
		 * null, which loadFromServer checks.
		 */
		private List<DDBEngineInfo> engines = new ArrayList<DDBEngineInfo>();
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		public List<DDBEngineInfo> getEngines() { return engines; }
		public void setEngines(List<DDBEngineInfo> engines) { this.engines = engines; }
	}

	/** One engine: the copy it deduplicates, its partition and free space. */
	public static class DeDupEngineNode extends CommNetTreeNode {
		private static final long serialVersionUID = 1L;
		private final DDBEngineInfo info;

		public DeDupEngineNode(IContext context, DDBEngineInfo info) {
			super(context, name(info), false);
			this.info = info;
			// The engine is complete from the reply, so both flags are cleared, as loadFromServer
			// clears them after a load.
			isVirgin = false;
			isLoading = false;
			// The three properties must keep the order of the root's columns: name, partition
			// path, free space. A null path shows as an empty string.
			properties.add(name(info));
			properties.add(info.getPartitionPath() == null ? "" : info.getPartitionPath());
			properties.add(Long.valueOf(info.getFreeSpaceInMB()));
			setTreeIcon(ImageManager.getInstance().getIcon("ddbEngine"));
		}

		private static String name(DDBEngineInfo info) {
			// An engine without a copy gets an empty name; otherwise policy "SP1" with copy
			// "Primary" gives "SP1 / Primary".
			if (info.getCopy() == null)
				return "";
			return info.getCopy().getStoragePolicyName() + " / " + info.getCopy().getCopyName();
		}

		public DDBEngineInfo getInfo() { return info; }

		@Override
		public String[] getPopupStrings() {
			// Engine nodes offer no context-menu entries.
			return new String[0];
		}
	}

	private DeDupEngineRootNode(IContext context) {
		super(context, TreenodeStringBank.Deduplication_Engines.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("ddbEngine"));
		// Column headers for the child rows; each child adds its properties in this order.
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(TreenodeStringBank.Partition_Path.getI18n());
		columnNames.add(TreenodeStringBank.Free_Space_MB.getI18n());
	}

	public static DeDupEngineRootNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(DeDupEngineRootNode.class);
	}

	@Override
	public void loadFromServer() {
		// Old children are removed first, so a refresh does not duplicate them.
		removeAll();
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(new GetDDBEnginesReq());
			// A reply of any other type, or null, adds nothing and shows no message.
			if (o instanceof GetDDBEnginesResp) {
				GetDDBEnginesResp resp = (GetDDBEnginesResp) o;
				if (resp.getErrorCode() != 0)
					Utilities.showErrorMessage(resp.getErrorMessage());
				else if (resp.getEngines() != null)
					for (DDBEngineInfo info : resp.getEngines())
						addUnsorted(new DeDupEngineNode(getContext(), info));
			}
		} catch (Exception e) {
			// Any failure of the request is logged and swallowed, so the steps below still run.
			Logger.instance().println(new Object[] { "DeDupEngineRootNode: ", e });
		}
		// Runs after success, error or exception alike, so the node always leaves the loading
		// state, releases its lock and notifies the explorers.
		sortChildren();
		isLoading = false;
		isVirgin = false;
		releaseLock();
		notifyAllExplorers(-1);
	}

	@Override
	public String[] getPopupStrings() {
		return new String[] { StringBank.REFRESH.getI18n() };
	}

	@Override
	public void menuAction(String action) {
		// Actions are compared by their localised text; any other action goes to the parent class.
		if (StringBank.REFRESH.getI18n().equals(action))
			refresh();
		else
			super.menuAction(action);
	}
}
