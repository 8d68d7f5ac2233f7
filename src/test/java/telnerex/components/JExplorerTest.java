/*
 * Builds a popup menu from an anonymous node's popup strings with JExplorer.createPopupMenu and
 * checks the menus, separators and enabled flags it yields. It then clicks two entries and checks
 * that the node's menuAction received their plain texts.
 */
package telnerex.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.junit.jupiter.api.Test;

import telnerex.commcell.CommCellAware;
import telnerex.treenode.CommNetTreeNode;

class JExplorerTest {

	@Test
	void popupStringsBecomeMenusWithSubmenusAndDisabledEntries() throws InterruptedException {
		List<String> actions = new CopyOnWriteArrayList<String>();
		CommNetTreeNode node = new CommNetTreeNode(CommCellAware.DEFAULT, "subclient", false) {
			@Override
			public String[] getPopupStrings() {
				// A trailing "->" opens a submenu and "<-" closes it, and a leading "*" disables
				// the entry. "" gives a top-level separator, and the null inside All Tasks adds no
				// component, as the counts below show.
				return new String[] { "All Tasks->", "Backup", "*Restore", null, "Advanced->", "Clone", "<-", "<-", "",
						"*View->", "Jobs", "<-", "Properties" };
			}

			@Override
			public void menuAction(String action) {
				actions.add(action);
			}
		};
		JPopupMenu menu = JExplorer.createPopupMenu(node);
		assertEquals(4, menu.getComponentCount());
		JMenu allTasks = (JMenu) menu.getComponent(0);
		assertEquals("All Tasks", allTasks.getText());
		assertTrue(menu.getComponent(1) instanceof JSeparator);
		JMenu view = (JMenu) menu.getComponent(2);
		assertEquals("View", view.getText());
		assertFalse(view.isEnabled());
		assertEquals("Jobs", view.getItem(0).getText());
		JMenuItem properties = (JMenuItem) menu.getComponent(3);
		// Backup, Restore and Advanced: the null added nothing here, since a separator would count
		// as an item too.
		assertEquals(3, allTasks.getItemCount());
		assertTrue(allTasks.getItem(0).isEnabled());
		assertEquals("Restore", allTasks.getItem(1).getText());
		assertFalse(allTasks.getItem(1).isEnabled());
		JMenu advanced = (JMenu) allTasks.getItem(2);
		assertEquals(1, advanced.getItemCount());
		advanced.getItem(0).doClick();
		properties.doClick();
		// the chosen entries run off the event thread
		for (int i = 0; i < 100 && actions.size() < 2; i++)
			Thread.sleep(50);
		// Compared as a set because the two actions may finish in either order.
		assertEquals(Set.of("Clone", "Properties"), new HashSet<String>(actions));
	}
}
