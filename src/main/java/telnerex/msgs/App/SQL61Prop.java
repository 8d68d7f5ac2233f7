/*
 * Holds two switches, one for automatic discovery of SQL instances and one for managing content
 * automatically. Both are primitive and read false until set, so unset and false look the same.
 */
package telnerex.msgs.App;

/**
 * Message class SQL61Prop of the App subsystem.
 */
public class SQL61Prop {

	private boolean isAutoDiscoverSQLInstances;
	private boolean canManageContentAutomaticallyFlag;

	public boolean getIsAutoDiscoverSQLInstances() {
		return isAutoDiscoverSQLInstances;
	}

	public void setIsAutoDiscoverSQLInstances(boolean isAutoDiscoverSQLInstances) {
		this.isAutoDiscoverSQLInstances = isAutoDiscoverSQLInstances;
	}

	public boolean getCanManageContentAutomaticallyFlag() {
		return canManageContentAutomaticallyFlag;
	}

	public void setCanManageContentAutomaticallyFlag(boolean canManageContentAutomaticallyFlag) {
		this.canManageContentAutomaticallyFlag = canManageContentAutomaticallyFlag;
	}
}
