/*
 * Chooses and configures the backup type option panel, either for a task or for the ids of an
 * agent. getBackupTypeOptionPanel handles tasks without a real client itself; otherwise it
 * delegates to createPanel and then copies the retry and priority settings onto the panel it gets
 * back. createPanel tests the app type in a fixed order and returns the first panel that matches.
 */
package telnerex.ida.common.backup;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OBackupTypeOptionPanel;
import telnerex.oldschedule.backup.DB2BackupTypeOptionPanel;
import telnerex.oldschedule.backup.GenericBackupTypeOptionPanel;
import telnerex.oldschedule.backup.SqlBackupTypeOptionPanel;
import telnerex.oldschedule.backup.XBackupOptionPanel;
import telnerex.oldschedule.backup.XpBackupTypeOptionPanel;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

import java.awt.Window;

/**
 * Picks the backup type panel of an agent: Exchange database, SQL Server, DB2, Oracle, system
 * state (ASR) and generic schedule policies have their own; the rest use the common one.
 */
public class BackupOptionPanelFactory {

	/** App type of the system state / ASR agent. */
	private static final int SYSTEM_STATE_APP = 33;

	private BackupOptionPanelFactory() {
	}

	/** The panel for a backup task, preselected from the task's options. */
	public static BackupTypeOptionPanel getBackupTypeOptionPanel(IContext context, Window owner, BackupTaskItem task) {
		IdNameItem client = task.getClient();
		// No client, or client id 0, skips the app-type lookup entirely. Only this branch calls
		// setCurrentSelection; createPanel receives the options through its option argument
		// instead.
		if (client == null || client.getId() == 0) {
			// A schedule policy for any agent: full or incremental only.
			BackupTypeOptionPanel p = new GenericBackupTypeOptionPanel(task.getOptions(), client, task.getApplication(), task.getInstance(),
					task.getBackupSet(), task.getSubClient(), new IdNameItem(0, ""), false);
			p.setCurrentSelection(task.getOptions());
			p.setJobRetryOptions(task.getJobRetryOptions());
			p.setUseDefaultPriority(task.useDefaultPriority());
			p.setNewPriority(task.getNewPriority());
			return p;
		}
		BackupTypeOptionPanel p = createPanel(context, task.getOptions(), client, task.getApplication(), task.getInstance(), task.getBackupSet(),
				task.getSubClient(), false);
		p.setJobRetryOptions(task.getJobRetryOptions());
		p.setUseDefaultPriority(task.useDefaultPriority());
		p.setNewPriority(task.getNewPriority());
		return p;
	}

	/** The panel of the agent the ids name. */
	public static BackupTypeOptionPanel createPanel(IContext context, int option, IdNameItem client, IdNameItem app, IdNameItem instance,
			IdNameItem backupSet, IdNameItem subClient, boolean useSnapShot) {
		// A missing app is treated as id 0 instead of causing a failure.
		int appId = app == null ? 0 : app.getId();
		// If an id passes more than one of these tests, the first test that matches decides the
		// panel.
		if (GUIMessage.isXchangeDBAppType(appId)) {
			return new XBackupOptionPanel(option, client, app, instance, backupSet, subClient, useSnapShot);
		}
		if (GUIMessage.isSqlServerAppType(appId)) {
			return new SqlBackupTypeOptionPanel(option, client, app, instance, backupSet, subClient, useSnapShot);
		}
		if (GUIMessage.isDB2AppType(appId)) {
			return new DB2BackupTypeOptionPanel(option, client, app, instance, backupSet, subClient);
		}
		if (appId == SYSTEM_STATE_APP) {
			return new XpBackupTypeOptionPanel(option, client, app, instance, backupSet, subClient, new IdNameItem(0, ""), useSnapShot);
		}
		if (GUIMessage.isOracleAppType(appId)) {
			// The Oracle panel needs the subclient's tree node and its instance's status item. It
			// is used only when the ids resolve to an OSubClientNode directly under an
			// OInstanceNode; otherwise Oracle falls through to the common panel.
			CommNetTreeNode node = ClientsNode.instance(context).getTreeNodeOfAppIdItem(new CvEntity(context, client, app, instance, backupSet,
					subClient));
			if (node instanceof OSubClientNode && node.getParent() instanceof OInstanceNode) {
				OInstanceNode instanceNode = (OInstanceNode) node.getParent();
				return new OBackupTypeOptionPanel(option, client, app, instance, backupSet, subClient, (OSubClientNode) node,
						instanceNode.getStatusItem());
			}
		}
		// Every other app type ends here, and this common panel is the only one built with the
		// context.
		return new BackupTypeOptionPanel(context, option, client, app, instance, backupSet, subClient, useSnapShot, null);
	}
}
