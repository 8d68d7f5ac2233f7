package telnerex.menu;

import telnerex.cte.component.table.MyPopupMenu;
import telnerex.treenode.ScheduleTaskRootNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * The popup of an entity in the schedule task tree: the run actions of the entity (backup,
 * restore, archive...) as the node lists them; choosing one runs it on the entity's node.
 */
public class BackupPopupMenu extends MyPopupMenu {

	/**
	 * One item per action, in the node's order. Each action's label is also the string passed back
	 * to menuAction, so a label must be a command the node accepts.
	 */
	public BackupPopupMenu(final ScheduleTaskRootNode node) {
		for (Object o : node.getPopupStringVector()) {
			final String action = (String) o;
			JMenuItem item = new JMenuItem(action);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					node.menuAction(action);
				}
			});
			add(item);
		}
	}
}
