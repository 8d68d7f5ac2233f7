package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

import java.util.List;

/**
 * A Hadoop backup set: its subclients are built from the subclient properties the server sends.
 */
public class HadoopBackupSetNode extends BackupSetNode {

	public HadoopBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Hadoop subclients are Unix subclient nodes.
		return new UnixSubClientNode(getContext(), name, id);
	}

	/** Adds one subclient node per subclient of the list. */
	public void populateHadoopSubclients(List<SubClientInfo> subClients) {
		// A null list adds nothing.
		if (subClients == null) {
			return;
		}
		for (SubClientInfo info : subClients) {
			// Null entries and entries without a subclient entity are skipped.
			SubClientEntity e = info == null ? null : info.getSubClientEntity(false);
			if (e == null) {
				continue;
			}
			// A null or blank name falls back to the id: subclient 7 named "  " is shown as "7".
			String name = e.getSubclientName() != null && e.getSubclientName().trim().length() > 0 ? e.getSubclientName() : "" + e.getSubclientId();
			addLogicalChild(newSubClientNode(name, e.getSubclientId()));
		}
	}
}
