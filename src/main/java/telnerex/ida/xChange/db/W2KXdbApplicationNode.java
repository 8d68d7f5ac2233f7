package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;

/**
 * The Exchange database agent of Windows 2000 and later clients (storage groups, DAGs).
 */
public class W2KXdbApplicationNode extends XdbApplicationNode {

	public W2KXdbApplicationNode(IContext context, String name) {
		super(context, name);
	}

	public W2KXdbApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	private boolean copyBackup;

	public boolean isCopyBackup() {
		return copyBackup;
	}

	public boolean getCopyBackup() {
		return copyBackup;
	}

	public void setCopyBackup(boolean copyBackup) {
		this.copyBackup = copyBackup;
	}

	private String dagName = "";

	public String getDagName() {
		return dagName;
	}

	public void setDagName(String dagName) {
		this.dagName = dagName;
	}
}
