package telnerex.ida.sharepointV2.dm;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.subclient.FSDataHandler;
import telnerex.msgs.App.SubClientInfo;
import telnerex.net.CvEntity;

/**
 * Rules of the SharePoint data migrator: documents not modified for a number of days, and larger than a size, are migrated.
 */
public class MigrationRules {

	/** The rules of a subclient, as its properties hold them. */
	public static MigrationRules fromSubClient(IContext context, CvEntity entity) {
		MigrationRules rules = new MigrationRules();
		// The properties are read through the file system data handler on each call.
		SubClientInfo info = new FSDataHandler().retrieve(context, entity);
		// Without migrator rules, both values stay 0.
		if (info.getFsDataRulesMigrator() != null) {
			rules.setDaysNotModified(info.getFsDataRulesMigrator().getModifiedTimeOlderThan());
			// The size is stored as read, with no unit conversion.
			rules.setMinimumSizeKB(info.getFsDataRulesMigrator().getFileSizeGreaterThan());
		}
		return rules;
	}

	private int daysNotModified;

	public int getDaysNotModified() {
		return daysNotModified;
	}

	public void setDaysNotModified(int daysNotModified) {
		this.daysNotModified = daysNotModified;
	}

	private int minimumSizeKB;

	public int getMinimumSizeKB() {
		return minimumSizeKB;
	}

	public void setMinimumSizeKB(int minimumSizeKB) {
		this.minimumSizeKB = minimumSizeKB;
	}
}
