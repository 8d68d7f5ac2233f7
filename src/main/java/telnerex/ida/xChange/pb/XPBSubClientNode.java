package telnerex.ida.xChange.pb;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.sharepointV2.dm.MigrationRules;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of the Exchange public folder or SharePoint document agent; a SharePoint data migrator subclient has migration rules.
 */
public class XPBSubClientNode extends SubClientNode {

	public XPBSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/**
	 * Starts as an empty rule set, so the getter has rules to give before any update.
	 */
	private MigrationRules sharepointMigrationRules = new MigrationRules();

	public MigrationRules getSharepointMigrationRules() {
		return sharepointMigrationRules;
	}

	/** Reads the migration rules of the subclient again from its properties. */
	public void updateMigrationRulesForSharepointDM() {
		// This replaces the object rather than filling it, so rules taken from the getter earlier
		// keep their old content.
		sharepointMigrationRules = MigrationRules.fromSubClient(getContext(), getEntity());
	}
}
