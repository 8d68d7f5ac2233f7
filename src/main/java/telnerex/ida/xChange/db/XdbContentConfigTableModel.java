package telnerex.ida.xChange.db;

import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.net.SelfAppIdItem;
import telnerex.cte.component.dock.IContext;

import java.util.Vector;
import javax.swing.table.DefaultTableModel;

/**
 * Storage group and database content of an Exchange subclient as a table (one row each), with the discovery of what the server holds.
 */
public class XdbContentConfigTableModel extends DefaultTableModel {

	private final IContext context;

	public XdbContentConfigTableModel(IContext context, Vector<Vector> rows, Vector columns) {
		// A null column list becomes a single Name column.
		super(rows, columns == null ? new Vector(java.util.Arrays.asList(StringBank.NAME.getI18n())) : columns);
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	/** The storage groups (or databases) the subclients of the backup set hold, as names. */
	public Vector discover(int clientId, int appTypeId, int instanceId, int backupSetId, boolean storageGroups) {
		Vector names = new Vector();
		SelfAppIdItem[] subclients = DataService.getInstance(context).getDataService().getSubclients(clientId, appTypeId, instanceId, backupSetId, false);
		// When there are no subclients the result is an empty vector, not null.
		if (subclients == null) {
			return names;
		}
		for (SelfAppIdItem sc : subclients) {
			for (telnerex.msgs.App.SubClientContents c : new telnerex.ida.common.subclient.FSDataHandler().retrieve(context, sc).getContent()) {
				// A path held by several subclients is listed once, in the order first seen; the
				// contains check grows with the number of names.
				if (!names.contains(c.getPath())) {
					names.add(c.getPath());
				}
			}
		}
		return names;
	}
}
