/*
 * Base tree node of the console tree that is also the table model of its own view. Each logical
 * child is one row, and its cells come from that child's properties vector. Tree children and
 * logical children are kept in two lists that usually hold the same nodes; add, remove and sort
 * keep both in step and fire table events. populate runs loadChildren once, outside the node's
 * monitor so a reply can call releaseLock, then waits on that monitor. repopulate wraps this in
 * holdReloads and releaseReloads so reloads of one node never overlap. Table events reach JTable
 * listeners on the event thread, batched when they start elsewhere, and NodeLock runs one server
 * lock request at a time and waits for each reply.
 */
package telnerex.treenode;

import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.CVTask;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.IPopup;
import telnerex.cte.util.Logger;
import telnerex.features.extendedsummary.ExtendedSummaryWrapper;
import telnerex.features.summary.XmlSummaryItemHandler;
import telnerex.msgs.App.ExtendedSummaryReq;
import telnerex.msgs.App.ExtendedSummaryResp;
import telnerex.msgs.App.ExtendedSummaryRow;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.NetworkThread;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.sys.CommCellRuntimeContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeNode;

/**
 * Base of every node of the CommCell tree. A node holds two kinds of children: tree children (the
 * DefaultMutableTreeNode children shown in the tree) and logical children (childVector, the rows of
 * the table view of this node, each row being the child's properties under this node's
 * columnNames). Children are loaded lazily: populate() runs loadChildren() once while the node is
 * virgin and waits until the loader calls releaseLock(). Views are told of changes through the
 * CommNetTreeRootNode at the top (notifyAllExplorers) and through the TableModel events.
 */
public class CommNetTreeNode extends DefaultMutableTreeNode implements TableModel, IContext, IPopup, telnerex.cte.component.explorer.Refreshable {

	/** Order of the rows of a node sorted by some of its columns. */
	public enum SortDirection {
		ascending, descending
	}

	/** Told when a node is added to or removed from the CommCell (clients, policies...). */
	public interface CommNetTreeNodeStateChangeListener {
		public void stateChanged(CommNetTreeNode parent, CommNetTreeNode node, String action);
	}

	/**
	 * Shared by all nodes. It is a copy-on-write list so listeners can be added while others are
	 * being told.
	 */
	private static final List<CommNetTreeNodeStateChangeListener> nodeStateChangeListeners = new CopyOnWriteArrayList<CommNetTreeNodeStateChangeListener>();

	protected IContext context;
	/**
	 * Server id of the entity. It is 0 unless a constructor or a subclass sets it.
	 */
	protected int Id;
	/**
	 * Headers of this node's table. Each logical child's properties are read by the same column
	 * index.
	 */
	protected Vector columnNames = new Vector();
	/**
	 * This node's own row when it is shown in its parent's table. getValueAt reads column i of a
	 * child from index i here.
	 */
	protected Vector properties = new Vector();
	protected Vector childVector = new Vector();
	/**
	 * True until the first populate ends. isLeaf reports a virgin node as a non-leaf so the tree
	 * offers to expand it.
	 */
	protected boolean isVirgin = true;
	protected boolean isLoading = false;
	protected Icon treeIcon;
	protected String description;
	protected NodeLock lock = new NodeLock();
	public int subClientIdForBrowse;
	protected boolean isExtendedSummary = false;
	/** Whether loading the node brings all its children (not only those the view needs). */
	protected boolean allPopulate = true;
	/** Id and name the node was made from, when the server gave them. */
	protected IdNameItem idNameItem;
	protected IdIdNameItem department;
	protected ReportSummaryPanel summaryPanel;
	protected XmlSummaryItemHandler xmlSummaryItemHandler;
	protected ExtendedSummaryReq summaryRequest = new ExtendedSummaryReq();
	protected ExtendedSummaryWrapper xSummary;
	/** Status bar text while a reply is read. */
	protected String responseStatusString = TreenodeStringBank.Receiving_server_response.getI18n();

	private String[] popupStrings = new String[0];
	/**
	 * Set by populate before loadChildren. It is cleared by releaseLock, by releaseLockOnly or by
	 * a failed load, and populate's wait loop ends once it is false.
	 */
	private boolean locked = false;
	private boolean markedForDelete = false;
	private boolean enableBrowseChart = false;
	private boolean ezOperation = false;
	private boolean asynchronizedRequest = true;
	private List<FilteredBrowseField> sortByColumns;
	private SortDirection sortDirection = SortDirection.ascending;
	private String browseGUID;
	private Object xmlBeanObject;
	private StringBuilder xmlSummary;
	private final List<TableModelListener> tableListeners = new CopyOnWriteArrayList<TableModelListener>();
	/**
	 * True while a batched table event is queued on the event thread. Further off-thread changes
	 * then only mark what that batch must report.
	 */
	private final AtomicBoolean tablesToTell = new AtomicBoolean();
	/**
	 * Whether the queued batch must be a structure change (header row) rather than a plain data
	 * change.
	 */
	private volatile boolean tablesStructureChanged;
	private final List<ParentPropertyChangedListener> parentListeners = new CopyOnWriteArrayList<ParentPropertyChangedListener>();
	/** The thread that holds this node's reloads (its reload under way, or a load below it: holdReloads), how deep, and whether the event thread asked for another meanwhile. */
	private Thread reloader;
	/**
	 * Nesting depth of the holds of reloader. Each holdReloads by that thread adds one, each
	 * releaseReloads takes one, and reloader is cleared at zero.
	 */
	private int reloads;
	private boolean reloadAgain;

	public CommNetTreeNode() {
		this(null, "", true);
	}

	public CommNetTreeNode(String name) {
		this(null, name, true);
	}

	public CommNetTreeNode(IContext context) {
		this(context, "", true);
	}

	public CommNetTreeNode(IContext context, String name) {
		this(context, name, true);
	}

	public CommNetTreeNode(IContext context, String name, boolean allowsChildren) {
		super(name, allowsChildren);
		// A null context is allowed. getCommCellId then answers 0, and awaitsReply finds no
		// pending request.
		this.context = context;
	}

	/** A node standing for the object given (its user object, shown by its toString()). */
	public CommNetTreeNode(IContext context, Object userObject) {
		super(userObject, true);
		this.context = context;
	}

	public CommNetTreeNode(IContext context, int id, String name, boolean allowsChildren) {
		this(context, name, allowsChildren);
		this.Id = id;
	}

	public IContext getContext() {
		return context;
	}

	public int getId() {
		return Id;
	}

	/** The id the server knows the entity by; adapters and virtual nodes answer their source's. */
	public int getActualId() {
		return getId();
	}

	public IdNameItem getIdNameItem() {
		// With no stored item, a new one is built from the id and the shown name on every call.
		return idNameItem != null ? idNameItem : new IdNameItem(getId(), toString());
	}

	public IdIdNameItem getDepartment() {
		return department;
	}

	public void setDepartment(IdIdNameItem department) {
		this.department = department;
	}

	public String getDepartmentString() {
		return department == null ? "" : department.getName();
	}

	/** The description as one line, for a table cell. */
	public String getFormattedDescription(String description) {
		// Every line break, with the whitespace around it, becomes one space. Example: "a", a
		// space, a line break, two spaces and "b" become "a b"; a trailing break becomes a space
		// that trim removes.
		return description == null ? "" : description.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
	}

	/** The summary panel the summary view of this node shows; made of loadSummary's answer on first use. */
	public ReportSummaryPanel getSummaryPanel() {
		if (summaryPanel == null)
			summaryPanel = createSummaryPanel(loadSummary());
		return summaryPanel;
	}

	/** The panel showing the node's row and the summary the server sent (null for none). */
	protected ReportSummaryPanel createSummaryPanel(Object summary) {
		return new ReportSummaryPanel(this, summary);
	}

	/** Whether the node's view is the extended summary (loadxSummary) rather than its children. */
	public boolean isExtendedSummary() {
		return isExtendedSummary;
	}

	/** The extended summary of the node; nodes that have one ask the server for it. */
	public ExtendedSummaryWrapper loadxSummary() {
		return xSummary;
	}

	public void setSummaryPanel(ReportSummaryPanel summaryPanel) {
		this.summaryPanel = summaryPanel;
	}

	public XmlSummaryItemHandler getXmlSummaryItemHandler() {
		return xmlSummaryItemHandler;
	}

	public void setXmlSummaryItemHandler(XmlSummaryItemHandler handler) {
		this.xmlSummaryItemHandler = handler;
		// The bean is replaced only when the handler has a summary; a null handler leaves the
		// previous bean.
		if (handler != null && handler.getSummary() != null)
			xmlBeanObject = handler.getSummary();
	}

	public int getCommCellId() {
		// 0 when the node has no context.
		return context == null ? 0 : context.getCommCellId();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CommNetTreeNode getParentNode() {
		TreeNode p = getParent();
		return p instanceof CommNetTreeNode ? (CommNetTreeNode) p : null;
	}

	/** The client node this node lies under, or null. */
	public ClientNode getClientNode() {
		TreeNode node = this;
		// The walk starts at this node itself and answers null when no client node lies on the way
		// to the root.
		while (node != null && !(node instanceof ClientNode))
			node = node.getParent();
		return (ClientNode) node;
	}

	/** The entity of a node that has none of its own is the one of the node it lies under. */
	public CvEntity getEntity() {
		CommNetTreeNode parent = getParentNode();
		// Recurses up through the parents, so the root answers null unless a subclass returns an
		// entity of its own.
		return parent == null ? null : parent.getEntity();
	}

	/**
	 * The entity of the given level this node stands for: the ids and names of the client, agent,
	 * instance, backup set and subclient nodes on the way to the root. An agent, instance, backup
	 * set or subclient node not yet added to the tree has none (null): its client is not known.
	 */
	public CvEntity getEntity(EntityType level) {
		if (getParent() == null && (level == EntityType.APPTYPE_ENTITY || level == EntityType.INSTANCE_ENTITY
				|| level == EntityType.BACKUPSET_ENTITY || level == EntityType.SUBCLIENT_ENTITY))
			return null;
		CvEntity entity = new CvEntity(getContext());
		entity.set_type_(level);
		// Walks from this node to the root, so each level's id and name come from the nearest node
		// of that kind. Nodes that are not CommNetTreeNodes are passed over. Example: a subclient
		// under a backup set, an agent and a client gets all four levels filled.
		for (TreeNode n = this; n != null; n = n.getParent()) {
			if (!(n instanceof CommNetTreeNode))
				continue;
			CommNetTreeNode node = (CommNetTreeNode) n;
			if (node instanceof ClientNode) {
				entity.setClientId(node.getId());
				entity.setClientName(node.toString());
			} else if (node instanceof ClientApplicationTypeNode) {
				entity.setApplicationId(node.getId());
				entity.setAppName(node.toString());
			} else if (node instanceof InstanceNode || node instanceof VSInstanceNode || node instanceof BackupSetInstanceNode) {
				entity.setInstanceId(node.getId());
				entity.setInstanceName(node.toString());
			} else if (node instanceof BackupSetNode) {
				entity.setBackupsetId(node.getId());
				entity.setBackupsetName(node.toString());
				if (node instanceof telnerex.ida.oracle.OInstanceNode || node instanceof telnerex.ida.sql.CVSqlInstanceNode) { // an Oracle or SQL Server instance is its subclients' backup set too
					entity.setInstanceId(node.getId());
					entity.setInstanceName(node.toString());
				}
				// Only for a subclient entity whose instance is still unset: the instance id is
				// taken from the backup set node's own getEntity().
				if (level == EntityType.SUBCLIENT_ENTITY && entity.getInstanceId() <= 0 && node.getParent() != null) // the backup set's instance, its agent's default one where no instance node stands above
					entity.setInstanceId(node.getEntity().getInstanceId());
			} else if (node instanceof SubClientNode) {
				entity.setSubclientId(node.getId());
				entity.setSubclientName(node.toString());
			}
		}
		return entity;
	}

	/** The id of the instance node at or above this node, 0 when there is none. */
	public int getInstanceId() {
		CvEntity entity = getEntity(EntityType.INSTANCE_ENTITY);
		// Also 0 for a node with no parent, since getEntity answers null for an instance level
		// then.
		return entity == null ? 0 : entity.getInstanceId();
	}

	/** The id of the backup set node at or above this node, 0 when there is none. */
	public int getBackupSetId() {
		CvEntity entity = getEntity(EntityType.BACKUPSET_ENTITY);
		return entity == null ? 0 : entity.getBackupsetId();
	}

	public String getSeparator() {
		return "\\";
	}

	/** Whether paths below this node compare case sensitively: as the agent node above it says. */
	public boolean isCaseSensitive() {
		CommNetTreeNode parent = getParentNode();
		// A node with no parent answers false, and every level in between defers upward.
		return parent != null && parent.isCaseSensitive();
	}

	/** Path of this node below the top browse node, joined with the separator. */
	public String getSourcePath() {
		CommNetTreeNode parent = getParentNode();
		if (parent == null)
			return toString();
		// Recurses to the top node. Example: nodes A, B and C down the tree give A\B\C for C.
		return parent.getSourcePath() + getSeparator() + toString();
	}

	/** The source path as it is shown to the user (browse nodes with display names override it). */
	public String getDisplaySourcePath() {
		return getSourcePath();
	}

	// ---- icons, popup menu and actions ----

	public Icon getTreeIcon() {
		return treeIcon;
	}

	public void setTreeIcon(Icon icon) {
		this.treeIcon = icon;
	}

	/**
	 * Task menu entries: "" is a separator, a leading '*' a disabled entry, "Name->" opens a
	 * submenu and "<-" closes it.
	 */
	public String[] getPopupStrings() {
		return popupStrings;
	}

	public void setPopupStrings(String[] popupStrings) {
		this.popupStrings = popupStrings == null ? new String[0] : popupStrings;
	}

	/**
	 * The entry run on a double click: Properties when the node has it enabled, else the first
	 * enabled popup string that is not a submenu.
	 */
	public String getDefaultString() {
		// Only the plain entry matches. A disabled Properties entry carries a leading '*', so it
		// falls through to the loop.
		if (java.util.Arrays.asList(getPopupStrings()).contains(Utilities.PROPERTIES))
			return Utilities.PROPERTIES;
		for (String s : getPopupStrings()) {
			// Separators, disabled entries and submenu openers and closers are skipped, and null
			// is returned when nothing is left.
			if (s != null && s.length() > 0 && s.charAt(0) != '*' && !s.endsWith("->") && !s.equals("<-"))
				return s;
		}
		return null;
	}

	/**
	 * The actions nodes hand on to here: under the new scheduler, a subclient's or backup set's
	 * backup (all its subclients) is a backup task, shown in its task dialog and submitted on OK;
	 * their List Media opens the list media form.
	 */
	public void menuAction(String action) {
		// These checks run in order and the first match returns. An action that none of them takes
		// is only logged.
		if ((this instanceof SubClientNode || this instanceof BackupSetNode) && (action.equals(TreenodeStringBank.Backup_Now.getI18n())
				|| action.equals(StringBank.BACKUP.getI18n()) || action.equals(StringBank.MIGRATE_1.getI18n()) || action.equals(StringBank.ARCHIVE_1.getI18n())
				|| action.equals(StringBank.BACKUP_ALL_SUBCLIENTS.getI18n()) || action.equals(StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n()))) {
			CVTask task = BackupTaskUtil.createTask(this, TaskOperationType.BACKUP);
			// Only an OK from the dialog submits the task; any other answer drops it.
			if (TaskDialog.showDialog(task, BaseFrame.instance()) == BasicJDialog.OK)
				BackupTaskUtil.submitTask(task);
			return;
		}
		// List Media of a subclient or backup set: the browse options' list media form, whose OK lists the media of its data
		if ((this instanceof SubClientNode || this instanceof BackupSetNode) && action.equals(Utilities.getFindMediaMenuString())) {
			new telnerex.databrowse.BrowseOptionDialog(true, this).setVisible(true);
			return;
		}
		// a QR subclient's Create QR (OSSV) Volume entry: its own backup action
		if (this instanceof telnerex.snrconfig.ReplicationSubClientNode && (action.equals(telnerex.snrconfig.ReplicationSubClientNode.BACKUP)
				|| action.equals(telnerex.client.OSSVStringBank.Create_OSSV_Volume.getI18n()))) {
			((telnerex.snrconfig.ReplicationSubClientNode) this).executeBackupActionInNewThread();
			return;
		}
		Logger.instance().println(new Object[] { "No action for ", action, " on ", toString() });
	}

	/** Header of a report made from this node's view: the node's name as title. */
	public telnerex.cte.reports.components.HeaderItem createReportHeaderData(boolean isSuccessReport) {
		telnerex.cte.reports.components.HeaderItem header = new telnerex.cte.reports.components.HeaderItem("", "");
		header.setTitle(toString());
		return header;
	}

	/** Asks the explorers to open this node. */
	public void exploreAction() {
		notifyAllExplorers(-4);
	}

	/** Opens the scheduled jobs of this node's entity. */
	public void scheduledJobAction() {
		new telnerex.oldschedule.JobViewDialog(this, false).setVisible(true);
	}

	public boolean isMarkedForDelete() {
		return markedForDelete;
	}

	public void setMarkedForDelete(boolean markedForDelete) {
		this.markedForDelete = markedForDelete;
	}

	public boolean isEnableBrowseChart() {
		return enableBrowseChart;
	}

	public void setEnableBrowseChart(boolean enableBrowseChart) {
		this.enableBrowseChart = enableBrowseChart;
	}

	public boolean isEZOperation() {
		return ezOperation;
	}

	public void setEZOperation(boolean ezOperation) {
		this.ezOperation = ezOperation;
	}

	// ---- browse session ----

	public void setBrowseGUID(String browseGUID) {
		this.browseGUID = browseGUID;
	}

	/** The browse session id set on this node or on the nearest node above it. */
	public String getBrowseGUIDFromParent() {
		if (browseGUID != null)
			return browseGUID;
		CommNetTreeNode parent = getParentNode();
		return parent == null ? null : parent.getBrowseGUIDFromParent();
	}

	/** The subclient the browse is for, set on this node or the nearest node above it. */
	public int getSubclientIdForBrowseFromParent() {
		// Only a positive id counts as set; 0 or less defers to the parent.
		if (subClientIdForBrowse > 0)
			return subClientIdForBrowse;
		CommNetTreeNode parent = getParentNode();
		return parent == null ? 0 : parent.getSubclientIdForBrowseFromParent();
	}

	/** The root of the client browse this node lies in, or null. */
	public ClientRootNode getClientRootNode() {
		TreeNode node = this;
		while (node != null && !(node instanceof ClientRootNode))
			node = node.getParent();
		return (ClientRootNode) node;
	}

	public int getSubClientIdForBrowse() {
		return subClientIdForBrowse;
	}

	public void setSubClientIdForBrowse(int subClientIdForBrowse) {
		this.subClientIdForBrowse = subClientIdForBrowse;
	}

	/** Remote browse is allowed when this node or a node above it has mining set. */
	public boolean isRemoteBrowseLicenseAvailable() {
		CommNetTreeNode parent = getParentNode();
		return parent != null && parent.isRemoteBrowseLicenseAvailable();
	}

	// ---- lazy loading ----

	public boolean isVirgin() {
		return isVirgin;
	}

	public void setVirgin(boolean virgin) {
		this.isVirgin = virgin;
	}

	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * Loads the children once: while the node is virgin, loadChildren() runs; when it returns with
	 * a request of this node still unanswered, the caller waits until the reply calls releaseLock()
	 * (or clears isLoading). A loader that asks synchronously has its children when it returns.
	 */
	public void populate() {
		synchronized (this) {
			// The check and both flags are set under the monitor, so when two threads call
			// populate at once only one load starts. The second caller returns at once, without
			// waiting for it.
			if (!isVirgin || isLoading)
				return;
			isLoading = true;
			locked = true;
		}
		try {
			// loadChildren runs without the monitor, so a reply thread can enter releaseLock or
			// releaseLockOnly while the load is still sending.
			loadChildren();
		} catch (RuntimeException e) {
			// A failed load clears both flags and leaves the node virgin, so the next populate
			// tries again.
			synchronized (this) {
				isLoading = false;
				locked = false;
			}
			throw e;
		}
		synchronized (this) {
			// The wait ends once the lock is released, isLoading is cleared, or no command queue
			// of the network thread is observed by this node any more. A loader that got its
			// answer synchronously never waits.
			while (locked && isLoading && awaitsReply()) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					// On interrupt the flag is restored and the node is still marked as loaded,
					// with whatever children have arrived.
					break;
				}
			}
			isLoading = false;
			isVirgin = false;
		}
	}

	public void loadChildren() {
		// The base loadFromServer does nothing, so a node that overrides neither method becomes
		// non-virgin with no children.
		loadFromServer();
	}

	/** Whether a request this node sent to the GUI server still has its reply queue open. */
	private boolean awaitsReply() {
		// Without a context or a network thread, no reply can be pending.
		NetworkThread network = context == null ? null : CommCellRuntimeContext.instance(context).getNetworkThread();
		try {
			for (Iterator<MessageQueue> it = network == null ? null : network.getCommandQueueIterator(); it != null && it.hasNext();) {
				if (it.next().getObserver() == this)
					return true;
			}
		} catch (ConcurrentModificationException e) {
			// The scan starts over from a fresh iterator when a queue was added or removed during
			// it.
			return awaitsReply(); // a queue came or went while they were read
		}
		return false;
	}

	public void loadFromServer() {
	}

	/** Wakes the threads waiting on this node for something other than its load. */
	public synchronized void releaseWaitingThreads() {
		notifyAll();
	}

	/** Ends a pending load or request and wakes the thread waiting for it. */
	public synchronized void releaseLock() {
		// Clearing locked ends populate's wait loop, and notifyAll wakes that loop and any other
		// thread waiting on this node.
		locked = false;
		notifyAll();
	}

	/** Releases the lock as releaseLock does; the status bar is left as it is. */
	public synchronized void releaseLockOnly() {
		locked = false;
		notifyAll();
	}

	/**
	 * Drops the children and loads them again. Reloads of one node run one after the other, each to
	 * its load's end: another thread's waits for the one under way; the event thread's, which that
	 * one may be waiting for, runs on it once that one has ended. The children leave on the event
	 * thread, where the tree and the table read them.
	 */
	public void repopulate() {
		// false means the event thread found another thread reloading. The request is recorded to
		// run after that reload, so nothing is done now.
		if (!holdReloads())
			return;
		try {
			// The children are dropped on the event thread, and setVirgin(true) lets the populate
			// that follows load again.
			onEventThread(() -> {
				removeAll();
				setVirgin(true);
			});
			// The views are told before the load, to show the empty node, and after it, to show
			// the new children.
			notifyAllExplorers(-1);
			populate();
			notifyAllExplorers(-1);
		} finally {
			// Released in finally so that a failing load does not block the node's later reloads.
			releaseReloads();
		}
	}

	/**
	 * A reload through the node's own refresh(Object), held as repopulate's, on the event thread:
	 * for a node whose children come from its constructor, which repopulate would drop and its
	 * populate not load again (Policies, Storage Resources, the CommCell; F5 left them empty).
	 */
	protected void repopulateByRefresh() {
		if (!holdReloads())
			return;
		try {
			onEventThread(() -> refresh(null));
		} finally {
			releaseReloads();
		}
	}

	/**
	 * Holds the node's reloads off until releaseReloads, as a reload of it does (a load below it,
	 * which reads its children, holds them too), once the one under way has ended; false when not
	 * held: on the event thread while another thread holds them (a reload asked there runs once
	 * they are released), or when interrupted.
	 */
	public synchronized boolean holdReloads() {
		// The event thread must not block here, since the holder may be waiting for it; it sets
		// reloadAgain instead.
		if (reloader != null && reloader != Thread.currentThread() && SwingUtilities.isEventDispatchThread()) {
			reloadAgain = true;
			return false;
		}
		// Other threads wait for the holder's release, while the holder itself passes, so holds
		// nest. Example: a thread that holds the node and reloads it again reaches reloads 2, and
		// the node is free only after two releases.
		while (reloader != null && reloader != Thread.currentThread()) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		reloader = Thread.currentThread();
		reloads++;
		return true;
	}

	/** Ends a hold of holdReloads; a reload the event thread asked for meanwhile runs then. */
	public void releaseReloads() {
		boolean again;
		synchronized (this) {
			// The decrement runs under the monitor, and reloadAgain is taken only once no thread
			// holds the node.
			if (--reloads == 0)
				reloader = null;
			again = reloader == null && reloadAgain;
			if (again)
				reloadAgain = false;
			// Wakes the threads blocked in holdReloads, which then test reloader again.
			notifyAll();
		}
		// Posted to the event thread, where holdReloads finds the node free and runs the reload
		// that was asked for.
		if (again)
			SwingUtilities.invokeLater(this::repopulate);
	}

	/** Runs the change on the event thread (here, when this thread holds the node, which the event thread may be waiting for). */
	protected void onEventThread(Runnable change) {
		// Thread.holdsLock tests this node's monitor only; a hold taken through holdReloads does
		// not count here.
		if (Thread.holdsLock(this))
			change.run();
		else
			telnerex.table.NTableModel.onEventThread(change);
	}

	public void reloadChildren() {
		repopulate();
	}

	public void refresh(Object toBeSelected) {
		// refresh() and a child's gumRefresh both end up here, so a subclass that overrides
		// refresh(Object) changes what they do too.
		repopulate();
	}

	/** Loads the node again; nodes with their own refresh(Object) do it their way. */
	public void refresh() {
		refresh(null);
	}

	/**
	 * Loads the list that holds the node again (its parent's refresh), as a change of the node (a
	 * clone, a rename, a delete) changes that list, on the event thread as the console's reloads
	 * (ClientApplicationTypeNode calls it on a pool thread); a node without a parent is shown again.
	 */
	public void gumRefresh() {
		CommNetTreeNode parent = getParentNode();
		if (parent == null)
			notifyAllExplorers(-1);
		else if (SwingUtilities.isEventDispatchThread())
			parent.refresh(null);
		else
			SwingUtilities.invokeLater(() -> parent.refresh(null));
	}

	/** Breaks the links of this node and its children so the views can let them go. */
	public void gc() {
		// Children are collected first, from a copy of the list, because gc clears childVector
		// itself.
		for (Object child : new ArrayList(childVector)) {
			if (child instanceof CommNetTreeNode)
				((CommNetTreeNode) child).gc();
		}
		tableListeners.clear();
		parentListeners.clear();
		childVector.clear();
		// removeAllChildren drops the tree children without firing table events.
		super.removeAllChildren();
	}

	/** Releases what the node tree holds, from the leaves up. */
	public void nodeCleanup() {
		for (Object child : new ArrayList(childVector)) {
			if (child instanceof CommNetTreeNode)
				((CommNetTreeNode) child).nodeCleanup();
		}
		// Tree-only children, which are not in childVector, get the cleanup too, so nodes in both
		// lists are cleaned once.
		for (int i = 0; i < getChildCount(); i++) {
			TreeNode child = getChildAt(i);
			if (child instanceof CommNetTreeNode && !childVector.contains(child))
				((CommNetTreeNode) child).nodeCleanup();
		}
		tableListeners.clear();
		// Unlike gc, this leaves the children in place and only drops the listeners.
		parentListeners.clear();
	}

	// ---- children ----

	public boolean isLeaf() {
		if (!getAllowsChildren())
			return true;
		// A virgin node is never a leaf, so the tree shows an expand handle before anything is
		// loaded.
		return !isVirgin && getChildCount() == 0;
	}

	/** Takes the parent another node has (a tree's parents are mutable nodes). */
	public void setParent(TreeNode newParent) {
		// A TreeNode that is not a MutableTreeNode throws ClassCastException here.
		setParent((MutableTreeNode) newParent);
	}

	public void setParent(MutableTreeNode newParent) {
		MutableTreeNode oldParent = (MutableTreeNode) getParent();
		super.setParent(newParent);
		// Listeners are told only when the parent really changes, and they get both the old and
		// the new parent.
		if (oldParent != newParent) {
			for (ParentPropertyChangedListener l : parentListeners)
				l.parentChanged(oldParent, newParent, this);
		}
	}

	public void addParentPropertyListener(ParentPropertyChangedListener l) {
		if (!parentListeners.contains(l))
			parentListeners.add(l);
	}

	public void removeParentPropertyListener(ParentPropertyChangedListener l) {
		parentListeners.remove(l);
	}

	/** Called on a node as it is put under the parent, before it shows. */
	public void nodeBeingAdded(CommNetTreeNode parent) {
	}

	/** Adds the child to the tree and the table, in name order (to the table only where the node shows no children in the tree); no node (AgentFactory's for an agent it builds none of) adds nothing. */
	public void add(CommNetTreeNode child) {
		// A null child is skipped.
		if (child != null)
			addSorted(child);
	}

	public void addSorted(CommNetTreeNode child) {
		if (child.getParent() == this && treeChildren().contains(child) && childVector.contains(child))
			return; // a child added again (an agent node both the binary and the XML list name) stays where it is
		// A node that takes no tree children gets the child as a row only, with the child's parent
		// still set to this node.
		if (!getAllowsChildren()) {
			addLogicalChildSorted(child);
			return;
		}
		child.nodeBeingAdded(this);
		// Both lists use the same name order, but each computes its own index, because a child may
		// be in one list only.
		super.insert(child, sortedIndex(treeChildren(), child));
		insertLogical(child, sortedIndex(childVector, child));
	}

	/** Adds the child in name order; notify tells the views at once. */
	public void addSorted(CommNetTreeNode child, boolean notify) {
		addSorted(child);
		if (notify)
			notifyAllExplorers(-1);
	}

	public void addUnsorted(CommNetTreeNode child) {
		if (!getAllowsChildren()) {
			addLogicalChildUnsorted(child);
			return;
		}
		child.nodeBeingAdded(this);
		// Appended at the end of both lists.
		super.add(child);
		insertLogical(child, childVector.size());
	}

	/** Adds the child to the table only; it does not show in the tree. */
	public void addLogicalChild(CommNetTreeNode child) {
		addLogicalChildUnsorted(child);
	}

	public void addLogicalChildUnsorted(CommNetTreeNode child) {
		child.nodeBeingAdded(this);
		// The parent link is set directly, so getParent answers this node although the child is
		// not among its tree children.
		child.setParent(this);
		insertLogical(child, childVector.size());
	}

	public void addLogicalChildSorted(CommNetTreeNode child) {
		child.nodeBeingAdded(this);
		child.setParent(this);
		insertLogical(child, sortedIndex(childVector, child));
	}

	/** Adds the child to the tree only; it is no row of this node's table. */
	public void addTreeNodeChildOnly(CommNetTreeNode child) {
		child.nodeBeingAdded(this);
		super.add(child);
	}

	private void insertLogical(CommNetTreeNode child, int index) {
		childVector.insertElementAt(child, index);
		// A row event for the new index only. fireTableRowsInserted falls back to a full change
		// when the range is outside the rows.
		fireTableRowsInserted(index, index);
	}

	public void removeLogicalChild(CommNetTreeNode child) {
		int row = childVector.indexOf(child);
		if (row >= 0) {
			childVector.removeElementAt(row);
			fireTableRowsDeleted(row, row);
		}
		// A tree child is detached by super.remove, while a row-only child whose parent is this
		// node has its link cleared by hand.
		if (getIndex(child) >= 0)
			super.remove(child);
		else if (child.getParent() == this)
			child.setParent(null);
	}

	/** Removes the child; with notify, the explorers showing the node are told. */
	public void removeLogicalChild(CommNetTreeNode child, boolean notify) {
		removeLogicalChild(child);
		if (notify)
			notifyAllExplorers(-1);
	}

	/** Sets the tree parent of the node (a tree node, or null). */
	public void setParent(Object parent) {
		// Other objects are ignored. This overload goes straight to super, so parent listeners are
		// not told.
		if (parent == null || parent instanceof MutableTreeNode)
			super.setParent((MutableTreeNode) parent);
	}

	/** The rank of the node among its siblings when the display order is not by name (0: none). */
	public int getOrder() {
		return 0;
	}

	/** Releases the node's server lock (the one of {@link #getLock}). */
	public void cancelLock() {
		cancelLock(0);
	}

	/** The activity control bits of the node (bit set: the activity is disabled); none by default. */
	public int getActivityControll() {
		return 0;
	}

	/** Reads the node's properties from the server; nodes with properties override it. */
	protected void loadProperties() {
	}

	public void remove(MutableTreeNode child) {
		// A node that is a row goes through removeLogicalChild, which fires the row event and also
		// detaches it from the tree. Anything else is treated as a tree-only child.
		if (child instanceof CommNetTreeNode && childVector.contains(child)) {
			removeLogicalChild((CommNetTreeNode) child);
			return;
		}
		super.remove(child);
	}

	/** Removes the child; notify tells the views at once. */
	public void remove(MutableTreeNode child, boolean notify) {
		remove(child);
		if (notify)
			notifyAllExplorers(-1);
	}

	/** Removes every child, from the tree and the table. */
	public void removeAll() {
		// The row count is taken before clearing, for the deleted range.
		int rows = childVector.size();
		for (Object child : childVector.toArray()) { // a copy: a reply being read may add children meanwhile
			// Row-only children point at this node without being in the tree, so removeAllChildren
			// would leave their parent set.
			if (child instanceof CommNetTreeNode && ((CommNetTreeNode) child).getParent() == this && getIndex((TreeNode) child) < 0)
				((CommNetTreeNode) child).setParent(null);
		}
		childVector.removeAllElements();
		super.removeAllChildren();
		if (rows > 0)
			fireTableRowsDeleted(0, rows - 1);
	}

	/** Empties the table rows only, before they come back in another order. */
	public void removeAllForSort() {
		childVector.removeAllElements();
		// The tree children stay; only the table empties.
		fireTableDataChanged();
	}

	public void sortChildren() {
		sortLogicalChildren(NAME_ORDER);
		// children is null until the first tree child is added.
		if (children != null)
			Collections.sort(children, NAME_ORDER);
		fireTableDataChanged();
	}

	/** Sorts the tree's children by name; the rows keep the server's order, which its pages follow. */
	public void sortChildrens() {
		if (children != null)
			Collections.sort(children, NAME_ORDER);
	}

	/** The "All Tasks" items of the node's popup menu; a plain node has none. */
	protected List getAllTasksMenus() {
		return new ArrayList();
	}

	/** Whether the node's menu offers "Add to Favorites"; nodes that cannot be favorites say no. */
	public boolean isFavoritesMenuApplicable() {
		return true;
	}

	/** Sorts the logical and the tree children in the order of the comparator. */
	public void sortChildren(Comparator comparator) {
		sortLogicalChildren(comparator);
		if (children != null)
			Collections.sort(children, comparator);
		fireTableDataChanged();
	}

	public void sortLogicalChildren() {
		sortLogicalChildren(NAME_ORDER);
	}

	public void sortLogicalChildren(Comparator comparator) {
		// Only the rows are reordered and the tree keeps its order, whereas sortChildren reorders
		// both.
		Collections.sort(childVector, comparator);
		fireTableDataChanged();
	}

	public int compareStrings(String s1, String s2) {
		// Case-sensitive as given. sortedIndex lowercases both names before calling it, and
		// subclasses may override it.
		return s1.compareTo(s2);
	}

	private static final Comparator NAME_ORDER = new Comparator() {
		public int compare(Object o1, Object o2) {
			// Names compare by toString, without regard to case.
			return String.valueOf(o1).compareToIgnoreCase(String.valueOf(o2));
		}
	};

	private Vector treeChildren() {
		// An empty new Vector stands in while children is null, so callers can search it.
		return children == null ? new Vector() : children;
	}

	private int sortedIndex(Vector list, CommNetTreeNode child) {
		String name = child.toString().toLowerCase();
		for (int i = 0; i < list.size(); i++) {
			// Returns the first index whose name sorts after the child, so equal names keep the
			// order they were added in. Example: rows alpha and beta with a new child "Beta" give
			// index 2.
			if (compareStrings(name, String.valueOf(list.get(i)).toLowerCase()) < 0)
				return i;
		}
		return list.size();
	}

	public Vector getChildVector() {
		return childVector;
	}

	public List<CommNetTreeNode> getChildrens() {
		// A copy, so callers can change the list without touching the rows.
		return new ArrayList<CommNetTreeNode>(childVector);
	}

	public Enumeration getLogicalChildren() {
		return childVector.elements();
	}

	public int getLogicalChildCount() {
		return childVector.size();
	}

	public CommNetTreeNode getLogicalChildAt(int index) {
		return (CommNetTreeNode) childVector.elementAt(index);
	}

	/** Children of the tree and the table together, each once. */
	public int getTotalChildCount() {
		return allChildren().size();
	}

	public CommNetTreeNode getTotalChildAt(int index) {
		// Each call builds the merged list again, so a loop over getTotalChildCount indexes
		// rebuilds it once per index.
		return allChildren().get(index);
	}

	private List<CommNetTreeNode> allChildren() {
		// Rows come first in their own order, then the tree-only children, and a node in both
		// lists appears once. Example: rows a and b with tree children b and c give a, b, c.
		List<CommNetTreeNode> all = new ArrayList<CommNetTreeNode>(childVector);
		for (Object child : treeChildren()) {
			if (!all.contains(child))
				all.add((CommNetTreeNode) child);
		}
		return all;
	}

	public CommNetTreeNode getChildOfId(int childId) {
		for (Object child : childVector) {
			// Only the rows are searched, and the first match wins.
			if (((CommNetTreeNode) child).getId() == childId)
				return (CommNetTreeNode) child;
		}
		return null;
	}

	public CommNetTreeNode getChildOfName(String name) {
		for (Object child : childVector) {
			if (child.toString().equals(name))
				return (CommNetTreeNode) child;
		}
		return null;
	}

	/** The child of that item: same name, and same id unless the item's id is 0. */
	public CommNetTreeNode getChild(IdNameItem item) {
		for (Object child : childVector) {
			CommNetTreeNode node = (CommNetTreeNode) child;
			// Example: an item with id 0 and name x matches the first row named x, whatever that
			// row's id.
			if (node.toString().equals(item.getName()) && (item.getId() == 0 || node.getId() == item.getId()))
				return node;
		}
		return null;
	}

	public CommNetTreeNode getLogicalChild(IdNameItem item) {
		return getChild(item);
	}

	public CommNetTreeNode getNodeChildOfName(String name) {
		return getChildOfName(name);
	}

	public List<CommNetTreeNode> getChildren() {
		return getChildrens();
	}

	/** Replaces the rows of this node by the nodes given. */
	public void setChild(Vector nodes) {
		// The old rows are dropped from the table without unlinking their parents or touching the
		// tree.
		removeAllLogicalChildren();
		for (Object n : nodes)
			addLogicalChildUnsorted((CommNetTreeNode) n);
	}

	public void removeAllLogicalChildren() {
		int rows = childVector.size();
		childVector.removeAllElements();
		if (rows > 0)
			fireTableRowsDeleted(0, rows - 1);
	}

	/** The path of this node from the root, for the browsers to expand. */
	public TreePath getBrowsePath() {
		// Built from getPath(), so the path runs from the tree root down to this node.
		return new TreePath(getPath());
	}

	/** Whether the next load runs as a background request with a progress dialog. */
	public boolean isAsynchronizedRequest() {
		return asynchronizedRequest;
	}

	/** A background load is made when this node asks for one and the console allows it. */
	public boolean isAsynchronizedRequestEnabled() {
		return isAsynchronizedRequest() && Utilities.isAsynchronizedRequest();
	}

	public void setIsAsynchronizedRequest(boolean asynchronizedRequest) {
		this.asynchronizedRequest = asynchronizedRequest;
	}

	public void setIsAsynchronizedRequest(Boolean asynchronizedRequest) {
		// A null Boolean counts as false.
		this.asynchronizedRequest = asynchronizedRequest != null && asynchronizedRequest.booleanValue();
	}

	public Vector<IdNameItem> getChildrensIdName() {
		Vector<IdNameItem> items = new Vector<IdNameItem>();
		for (Object child : childVector)
			items.add(((CommNetTreeNode) child).getIdNameItem());
		return items;
	}

	// ---- views ----

	/** Tells every view of the tree that this node changed; the type says how (-1 reload...). */
	public void notifyAllExplorers(int updateType) {
		TreeNode root = getRoot();
		// Only trees whose root is a CommNetTreeRootNode hear of the change; the notices of a
		// detached node are dropped.
		if (root instanceof CommNetTreeRootNode)
			((CommNetTreeRootNode) root).update(this, updateType);
	}

	public static List<CommNetTreeNodeStateChangeListener> getNodeStateChangeListeners() {
		return nodeStateChangeListeners;
	}

	/** The columns the rows are sorted by (for nodes the server sorts), or null. */
	public List<FilteredBrowseField> getSortByColumns() {
		return sortByColumns;
	}

	public void setSortByColumns(List<FilteredBrowseField> columns, SortDirection direction) {
		// The order is only stored; nothing here re-sorts the rows.
		this.sortByColumns = columns;
		this.sortDirection = direction;
	}

	public SortDirection getCurrentSortDirection() {
		return sortDirection;
	}

	// ---- table model: one row per logical child ----

	/** Adds a column shown in the detailed view of the table (after the basic ones). */
	public void addAdvancedColumn(String name) {
		// Appended after every column added so far. A row shows a value there only if its
		// properties reach that index.
		columnNames.addElement(name);
	}

	public Vector getColumnNames() {
		return columnNames;
	}

	public Vector getProperties() {
		return properties;
	}

	public int getRowCount() {
		// Zero when childVector is null.
		return childVector == null ? 0 : childVector.size();
	}

	public int getColumnCount() {
		return columnNames.size();
	}

	public String getColumnName(int column) {
		// Past the last column the header is empty instead of an exception.
		return column < columnNames.size() ? String.valueOf(columnNames.elementAt(column)) : "";
	}

	public Class<?> getColumnClass(int column) {
		// The type comes from the first row's value, so a column whose first cell is null, and any
		// column of an empty table, reports Object.
		if (getRowCount() > 0) {
			Object value = getValueAt(0, column);
			if (value != null)
				return value.getClass();
		}
		return Object.class;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public Object getValueAt(int row, int column) {
		Vector props = getLogicalChildAt(row).getProperties();
		// A child whose properties are shorter than the column list shows null in the missing
		// cells.
		return column < props.size() ? props.elementAt(column) : null;
	}

	public void setValueAt(Object value, int row, int column) {
		Vector props = getLogicalChildAt(row).getProperties();
		// Pads with nulls up to the column. Example: properties of size 2 and column 4 get three
		// nulls, reaching size 5, then index 4 is set.
		while (props.size() <= column)
			props.addElement(null);
		props.setElementAt(value, column);
		fireTableCellUpdated(row, column);
	}

	public void addTableModelListener(TableModelListener l) {
		// A listener added twice is kept once.
		if (!tableListeners.contains(l))
			tableListeners.add(l);
	}

	public void removeTableModelListener(TableModelListener l) {
		tableListeners.remove(l);
	}

	/**
	 * Tells the listeners; a table, which reads the rows on the event thread, is told of a change made
	 * off it there (once for a batch, all rows), and until then of a change made on it as all rows
	 * (its rows are not yet those the change starts from).
	 */
	public void fireTableChanged(TableModelEvent e) {
		boolean offEventThread = !SwingUtilities.isEventDispatchThread();
		// While a batch is queued, a non-structural event given to a table on the event thread
		// becomes a full data change. The table has not yet seen the rows that the queued batch
		// reports.
		TableModelEvent behind = tablesToTell.get() && e.getFirstRow() != TableModelEvent.HEADER_ROW ? new TableModelEvent(this) : e;
		for (TableModelListener l : tableListeners) {
			// Off the event thread only JTable listeners are deferred; all other listeners are
			// told at once, on the calling thread.
			if (offEventThread && l instanceof JTable)
				tellTablesLater(e.getFirstRow() == TableModelEvent.HEADER_ROW);
			else
				l.tableChanged(l instanceof JTable ? behind : e);
		}
	}

	private void tellTablesLater(boolean structure) {
		if (structure)
			tablesStructureChanged = true;
		// getAndSet makes only the first caller post the batch; later callers only add to what it
		// reports.
		if (tablesToTell.getAndSet(true))
			return;
		SwingUtilities.invokeLater(() -> {
			// Cleared first, so a change made off the thread after this point posts a new batch.
			tablesToTell.set(false);
			// One event covers every change since the post: a structure change if any of them was
			// one, otherwise all rows.
			TableModelEvent all = tablesStructureChanged ? new TableModelEvent(this, TableModelEvent.HEADER_ROW) : new TableModelEvent(this);
			tablesStructureChanged = false;
			for (TableModelListener l : tableListeners)
				if (l instanceof JTable)
					l.tableChanged(all);
		});
	}

	public void fireTableDataChanged() {
		fireTableChanged(new TableModelEvent(this));
	}

	public void fireTableStructureChanged() {
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	/** Rows inserted; a range the rows do not hold (loaders pass the row count) redraws them all. */
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		// Example: with 5 rows, a call with 5 and 5, as a loader passing the row count makes,
		// fails lastRow < 5 and redraws everything.
		if (firstRow < 0 || firstRow > lastRow || lastRow >= getRowCount()) {
			fireTableDataChanged();
			return;
		}
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	/** Rows updated; a range the rows do not hold redraws them all. */
	public void fireTableRowsUpdated(int firstRow, int lastRow) {
		if (firstRow < 0 || firstRow > lastRow || lastRow >= getRowCount()) {
			fireTableDataChanged();
			return;
		}
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
	}

	public void fireTableRowsDeleted(int firstRow, int lastRow) {
		// Deleted ranges are passed on unchecked, as the rows are already gone by the time this is
		// called.
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

	public void fireTableCellUpdated(int row, int column) {
		// A single cell event. Off the event thread, tables still get it only as part of the
		// batched full change.
		fireTableChanged(new TableModelEvent(this, row, row, column));
	}

	// ---- summary ----

	/** The bean decoded from the XML summary the server sent with this node's data. */
	public Object getXmlBeanObject() {
		return xmlBeanObject;
	}

	/** Collects the XML summary items of a reply; the end item decodes them. */
	public void updateForXMLSummary(GUIMessageIterator it) {
		try {
			// The buffer is a field, so summary items may span several calls; it is decoded only
			// at the end item and then reset.
			while (it.next()) {
				int type = it.getItemType();
				if (type == GUIMessageConstants.XML_SUMMARY_ITEM) {
					if (xmlSummary == null)
						xmlSummary = new StringBuilder();
					xmlSummary.append(it.getUTFString());
				} else if (type == GUIMessageConstants.XML_SUMMARY_END_ITEM) {
					// An end item with no text before it decodes nothing and keeps the previous
					// bean.
					if (xmlSummary != null && xmlSummary.length() > 0)
						xmlBeanObject = XMLDecoder.decode(xmlSummary.toString());
					xmlSummary = null;
				} else {
					it.skip(it.getItemSize());
				}
			}
		} catch (Exception e) {
			// After a read error the bean stays as it was, and any partial text is kept for the
			// next call.
			Logger.instance().println(new Object[] { "XML summary of ", toString(), ": ", e });
		}
	}

	/** Asks the server for the summary of this node's entity (summaryRequest); null when the node sets none. */
	public Object loadSummary() {
		if (summaryRequest.getEntity(false) == null)
			return null;
		try {
			return XMLServerObject.getInstance(getContext()).requestServer(summaryRequest);
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Summary of ", toString(), ": ", e });
			return null;
		}
	}

	/** Asks the server for the extended summary and keeps it in xSummary. */
	public void loadxSummaryServer(ExtendedSummaryReq request) {
		try {
			Object response = XMLServerObject.getInstance(getContext()).requestServer(request);
			// The wrapper is kept for any reply, but rows are copied into it only from an
			// ExtendedSummaryResp.
			xSummary = new ExtendedSummaryWrapper(response);
			if (response instanceof ExtendedSummaryResp) {
				List<List<Object>> rows = new ArrayList<List<Object>>();
				for (ExtendedSummaryRow row : ((ExtendedSummaryResp) response).getRows())
					rows.add(new ArrayList<Object>(row.getValues()));
				xSummary.setColumnValues(rows);
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Extended summary of ", toString(), ": ", e });
			// After a failure there is no extended summary, so loadxSummary answers null.
			xSummary = null;
		}
	}

	// ---- property sheet locks ----

	/**
	 * Locks the entity on the server (entity type and ids as the server takes them); false when
	 * someone else holds it, getLockErrorMessage() then tells who.
	 */
	public boolean getLock(int entityType, int entityId, int subType, int subId, int id3, int flags) {
		return lock.getLock(context, entityType, entityId, subType, subId, id3, flags);
	}

	/** Releases the lock taken by getLock; 0 releases this node's own handle. */
	public void cancelLock(int handle) {
		// Example: cancelLock(0) releases getLockHandle(), and NodeLock.cancelLock does nothing
		// when that handle is 0.
		lock.cancelLock(context, handle == 0 ? lock.getLockHandle() : handle);
	}

	public int getLockHandle() {
		// 0 when no lock object is set.
		return lock == null ? 0 : lock.getLockHandle();
	}

	public void setLockHandle(int handle) {
		lock.setLockHandle(handle);
	}

	public String getUserWhoLocked() {
		return lock == null ? null : lock.getLockedBy();
	}

	public String getLockErrorMessage() {
		return lock == null ? null : lock.getErrorMessage();
	}

	/**
	 * A property sheet lock on the server: the request goes out through the GUI server and the
	 * caller waits for the reply (item 2666 carries the handle, 0 when refused).
	 */
	public static class NodeLock implements ObserverEx {
		private int lockHandle = 0;
		private String lockedBy;
		private String errorMessage;
		private IContext context;
		/**
		 * Reset before each request and set by update when a reply ends the wait.
		 */
		private boolean answered;
		/** Held from a request to its answer: a Properties opened while a release is still on its way waits for it, not for its answer. */
		private final Object oneRequest = new Object();

		public int getLockHandle() {
			return lockHandle;
		}

		public void setLockHandle(int lockHandle) {
			this.lockHandle = lockHandle;
		}

		public String getLockedBy() {
			return lockedBy;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public IContext getContext() {
			return context;
		}

		/** Locks the whole entity of the node. */
		public boolean getLock(CommNetTreeNode node) {
			synchronized (oneRequest) {
				// oneRequest lets one request run at a time. This monitor is taken before sending,
				// so update, which is synchronized, cannot mark the answer before waitForAnswer
				// waits and releases it.
				synchronized (this) {
					context = node.getContext();
					answered = false;
					CommCellRuntimeContext.instance(context).getGUIServer().lock(node, this);
					waitForAnswer();
					// A handle of 0 means the lock was refused, and errorMessage then holds the
					// text from the reply.
					return lockHandle != 0;
				}
			}
		}

		public boolean getLock(IContext context, int entityType, int entityId, int subType, int subId, int id3, int flags) {
			synchronized (oneRequest) {
				synchronized (this) {
					this.context = context;
					answered = false;
					CommCellRuntimeContext.instance(context).getGUIServer().lock(entityType, entityId, subType, subId, id3, flags, this);
					// The same steps as getLock(CommNetTreeNode), with the ids passed to the
					// server as given.
					waitForAnswer();
					return lockHandle != 0;
				}
			}
		}

		public void cancelLock(IContext context, int handle) {
			// Without a handle no request is sent.
			if (handle == 0)
				return;
			synchronized (oneRequest) {
				synchronized (this) {
					this.context = context;
					answered = false;
					CommCellRuntimeContext.instance(context).getGUIServer().cancelLock(handle, this);
					waitForAnswer();
					// lockHandle is cleared only when the released handle is this lock's own;
					// releasing another handle leaves it unchanged.
					if (handle == lockHandle)
						lockHandle = 0;
				}
			}
		}

		private void waitForAnswer() {
			// On interrupt it returns without an answer, with the flag restored, and the caller
			// reads whatever handle and message were there before.
			while (!answered) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		public synchronized void update(Observable observable, Object obj) {
			GUIMessageIterator msg = (GUIMessageIterator) obj;
			// Replies of type 9 are read item by item, and type 8 ends the wait without reading.
			// Any other type is ignored, so the waiter goes on waiting.
			if (msg.getType() == 9) {
				try {
					while (msg.next()) {
						int itemType = msg.getItemType();
						if (itemType == 2051) {
							int ok = msg.readInt();
							String text = msg.getUTFString();
							// Item 2051 carries an int and a text, and the text is kept as
							// errorMessage only when the int is 0.
							if (ok == 0)
								errorMessage = text;
						} else if (itemType == 2666) {
							lockHandle = msg.readInt();
							msg.readInt(); // time modified
							msg.readInt(); // capabilities
							lockedBy = msg.getUTFString();
							// A handle of 0 is a refusal, and the name read with it becomes the
							// error message as well.
							if (lockHandle == 0)
								errorMessage = lockedBy;
						} else {
							msg.skip(msg.getItemSize());
						}
					}
				} catch (Exception e) {
					// A read failure is logged and still ends the wait, with whatever fields were
					// read before it.
					Logger.instance().println(new Object[] { "Lock reply: ", e });
				}
			} else if (msg.getType() != 8) {
				return;
			}
			answered = true;
			notifyAll();
		}
	}
}
