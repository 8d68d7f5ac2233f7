package telnerex.features.supersearch;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.CvEntity;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.TimeZone;

/**
 * Where a Find searches: the entity (client, agent, instance, backup set, subclient) of the node
 * the search starts from, its folder, and the browse settings (time zone, copy precedence, media
 * agent, index server, job) taken from the node's browse root.
 */
public class SearchContext {

	/** The job scopes of a search; compared by ordinal. */
	public enum SearchByJobOptions {
		BACKUP, BACKUP_CI, BACKUP_CI_ALL, OFFLINE_CI, OFFLINE_CI_ALL
	}

	private final IContext context;
	private CommNetTreeNode node;
	private int clientId;
	private int appTypeId;
	private int instanceId;
	private int backupsetId;
	private int subclientId;
	/**
	 * The default is a backslash, and getSeparator falls back to it when a node gives none.
	 */
	private String separator = "\\";
	private String folderPath;
	private TimeZone timeZone = TimeZone.getDefault();
	private Long job;
	/**
	 * Stored as an ordinal, so reordering the enum constants changes what a stored option means.
	 */
	private int searchJobOption = SearchByJobOptions.BACKUP.ordinal();
	private int copyPrecedence;
	private boolean imageBrowseSelected;
	private int mediaAgent;
	private IdNameItem indexServer;
	private OldSearchInput initSearchInput;

	private SearchContext(CommNetTreeNode node) {
		// The IContext is taken once from the first node; setNode later changes the ids but never
		// this.
		this.context = node.getContext();
		setNode(node);
	}

	/** The context of a Find started from a folder of the browse tree. */
	public static SearchContext createContext(BrowseDirNode node) {
		return createContext(node, true);
	}

	/**
	 * @param rootSettings take the time zone, copy precedence, media agent, index server and job
	 *                     of the node's browse root
	 */
	public static SearchContext createContext(CommNetTreeNode node, boolean rootSettings) {
		SearchContext ctx = new SearchContext(node);
		// Root settings are read only from a ClientRootNode2 root. Otherwise the defaults stay:
		// the default time zone, 0 for copy precedence and media agent, and no job.
		if (rootSettings && node.getRoot() instanceof ClientRootNode2) {
			ClientRootNode2 root = (ClientRootNode2) node.getRoot();
			if (root.getTimeZone() != null)
				ctx.timeZone = root.getTimeZone();
			ctx.copyPrecedence = root.getCopyPrecedence();
			ctx.mediaAgent = root.getMediaAgentId();
			ctx.indexServer = root.getIndexServer();
			ctx.job = root.getJobId();
		}
		return ctx;
	}

	/** Makes the context search from the node selected in the browse tree. */
	public static void updatePathInfo(CommNetTreeNode selected, SearchContext ctx) {
		// Nodes that are not browse tree nodes leave the context unchanged.
		if (selected instanceof CommNetBrowseTreeNode)
			ctx.setNode(selected);
	}

	private void setNode(CommNetTreeNode node) {
		this.node = node;
		// Browse nodes give the ids, the separator and the folder. Other nodes give only their
		// entity's ids and keep the separator and folder from before.
		if (node instanceof CommNetBrowseTreeNode) {
			CommNetBrowseTreeNode browseNode = (CommNetBrowseTreeNode) node;
			clientId = browseNode.getClientId();
			appTypeId = browseNode.getAppTypeId();
			instanceId = browseNode.getInstanceId();
			backupsetId = browseNode.getBackupSetId();
			subclientId = browseNode.getSubclientId();
			separator = browseNode.getSeparator();
			folderPath = browseNode.getSourcePath();
		} else {
			CvEntity entity = node.getEntity();
			// A node without an entity leaves every id as it was (0 on a new context).
			if (entity != null) {
				clientId = entity.getClientId();
				appTypeId = entity.getApplicationId();
				instanceId = entity.getInstanceId();
				backupsetId = entity.getBackupsetId();
				subclientId = entity.getSubclientId();
			}
		}
	}

	public IContext getContext() {
		return context;
	}

	public CommNetTreeNode getNode() {
		return node;
	}

	/** The search that the Find dialog starts with: everything under the context's folder. */
	public OldSearchInput getInitSearchInput() {
		// Made once and reused, so the Find dialog and its restore action share one input object.
		if (initSearchInput == null)
			initSearchInput = new OldSearchInput(this);
		return initSearchInput;
	}

	public int getClientId() {
		return clientId;
	}

	public int getAppTypeId() {
		return appTypeId;
	}

	public int getInstanceId() {
		return instanceId;
	}

	public int getBackupsetId() {
		return backupsetId;
	}

	public int getSubclientId() {
		return subclientId;
	}

	public String getSeparator() {
		// A null or empty separator reads as a backslash.
		return separator == null || separator.length() == 0 ? "\\" : separator;
	}

	/** The folder the node stands for, null above the file level. */
	public String getFolderPath() {
		return folderPath;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	/** The job the search is scoped to, null for none. */
	public Long getJob() {
		return job;
	}

	public int getSearchJobOption() {
		return searchJobOption;
	}

	public int getCopyPrecedence() {
		return copyPrecedence;
	}

	public void setCopyPrecedence(int copyPrecedence) {
		this.copyPrecedence = copyPrecedence;
	}

	public boolean isImageBrowseSelected() {
		return imageBrowseSelected;
	}

	public void setImageBrowseSelected(boolean imageBrowseSelected) {
		this.imageBrowseSelected = imageBrowseSelected;
	}

	public int getMediaAgent() {
		return mediaAgent;
	}

	public void setMediaAgent(int mediaAgent) {
		this.mediaAgent = mediaAgent;
	}

	public IdNameItem getIndexServer() {
		return indexServer;
	}

	public void setIndexServer(IdNameItem indexServer) {
		this.indexServer = indexServer;
	}
}
