package telnerex.ida.sql;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.net.SqlRstMessage;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreTaskItem;
import telnerex.wizard.TaskItemFactory;

import java.util.Observer;
import java.util.Vector;

/**
 * A restore of SQL Server databases: what to restore (the source paths), where (destination
 * client and instance) and how (the SqlRstMessage option bits). Run now it is sent as a
 * SqlRstMessage.
 */
public class CVSqlRstTask extends RestoreTaskItem {

	/** The browse's options, read when the restore is sent; a schedule keeps the task's own fields instead. */
	private transient RestoreOptionsItem restoreOptionsItem;
	private final Vector<String> deviceList = new Vector<String>();
	private String undoFilepath = "";
	private long restoreOptions;
	private IdNameItem destinationInstance = new IdNameItem(0, "");
	private int dstClientId;

	public CVSqlRstTask() {
	}

	/** A SQL restore read back from a schedule as a plain restore task: its name, job, task, user, entity, times and options. */
	public CVSqlRstTask(RestoreTaskItem task) {
		TaskItemFactory.copy(task, this);
		if (task.getDstClient() != null) {
			dstClientId = task.getDstClient().getId();
		}
	}

	public RestoreOptionsItem getRestoreOptionsItem() {
		return restoreOptionsItem;
	}

	public void setRestoreOptionsItem(RestoreOptionsItem item) {
		this.restoreOptionsItem = item;
		if (item != null) {
			if (item.getSearchPaths() != null) {
				setSrcPaths(item.getSearchPaths());
			}
			if (dstClientId == 0) {
				dstClientId = item.srcClientId;
			}
			// named from the tree's nodes it was chosen from; a SQL instance's node is its backup set's
			CommNetTreeNode client = ClientsNode.instance(item.getContext()).getChildOfId(item.srcClientId);
			CommNetTreeNode instance = client.getChildOfId(item.appTypeId).getChildOfId(item.instanceId);
			setSrcClient(client.getIdNameItem());
			setApplication(client.getChildOfId(item.appTypeId).getIdNameItem());
			setInstance(instance.getIdNameItem());
			setBackupSet(new IdNameItem(item.backupSetId, instance.toString()));
		}
	}

	public int getDstClientId() {
		return dstClientId;
	}

	public void setDstClientId(int dstClientId) {
		this.dstClientId = dstClientId;
	}

	public void addToDeviceList(String device) {
		deviceList.add(device);
	}

	public Vector<String> getDeviceList() {
		return deviceList;
	}

	public String getUndoFilepath() {
		return undoFilepath;
	}

	public void setUndoFilepath(String undoFilepath) {
		this.undoFilepath = undoFilepath;
	}

	public long getRestoreOptions() {
		return restoreOptions;
	}

	public void setRestoreOptions(long restoreOptions) {
		this.restoreOptions = restoreOptions;
	}

	public IdNameItem getDestinationInstance() {
		return destinationInstance;
	}

	public void setDestinationInstance(IdNameItem destinationInstance) {
		this.destinationInstance = destinationInstance;
	}

	/** Sends the restore; the server's replies go to the observer. */
	public void submit(Observer observer) {
		RestoreOptionsItem item = restoreOptionsItem;
		if (item == null) { // read back from a schedule: the task's own source, media agent and copy precedence
			item = new RestoreOptionsItem(getContext(), getSrcClient().getId(), getApplication().getId(), getInstance().getId(), getBackupSet().getId());
			item.copyPrecedence = getCopyId();
			item.mediaAgentId = getMediaAgentId();
			item.drivePoolId = getDrivePool();
		}
		Vector entities = new Vector();
		entities.add(new CvEntity(item));
		// the databases are the browse's selected paths, named without their separator
		Vector databases = new Vector();
		for (Object path : getSrcPaths())
			databases.add(new IdNameItem(0, String.valueOf(path).replaceAll("^[\\\\/]+|[\\\\/]+$", "")));
		new SqlRstMessage(getContext(), 0, (int) restoreOptions, getRefTime(), dstClientId, undoFilepath, entities, databases, deviceList,
				item.copyPrecedence, String.valueOf(getRefTime()), "", new IdNameItem(item.srcClientId, ""), destinationInstance,
				new IdNameItem(0, ""), "", false, getNewPriority(), startJobInSuspendedState(), item.mediaAgentId, item.drivePoolId,
				observer).send();
	}

	/** Starts the restore now; true when the server accepted it. */
	public boolean submit() {
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		submit(observer);
		Utils.waitFor(observer);
		return reply.getId() != 0;
	}
}
