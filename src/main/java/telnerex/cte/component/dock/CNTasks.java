/*
 * Keeps one shared Tasks feature whose model of actions backs each list that createFeatureUI
 * makes. Tasks added later show in every list already made. Each row shows its action's NAME
 * value, and a double click runs the selected action only when it is enabled, with the list as
 * source and the name as command.
 */
package telnerex.cte.component.dock;

import telnerex.cte.CteStringBank;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The Tasks frame: the console's task shortcuts; a double click runs one.
 */
public class CNTasks extends AbstractFeature {
	private static final CNTasks instance = new CNTasks();
	private final DefaultListModel tasks = new DefaultListModel();

	private CNTasks() {
		super(FeatureType.TASK, CteStringBank.Tasks.getI18n(), null);
	}

	public static CNTasks instance() {
		return instance;
	}

	/** Adds a task shortcut (shown by its name). */
	@SuppressWarnings("unchecked")
	public void addTask(Action task) {
		tasks.addElement(task);
	}

	@Override
	public Component createFeatureUI() {
		final JList list = new JList(tasks);
		list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean s, boolean f) {
				// Passes the action's name instead of the action, so the default renderer shows
				// that text and not the action's toString.
				return super.getListCellRendererComponent(l, ((Action) value).getValue(Action.NAME), index, s, f);
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				Object task = list.getSelectedValue();
				// With nothing selected the value is null, and instanceof is false for null, so no
				// action runs.
				if (e.getClickCount() == 2 && task instanceof Action && ((Action) task).isEnabled()) {
					((Action) task).actionPerformed(new java.awt.event.ActionEvent(list, 0, String.valueOf(((Action) task).getValue(Action.NAME))));
				}
			}
		});
		return new JScrollPane(list);
	}
}
