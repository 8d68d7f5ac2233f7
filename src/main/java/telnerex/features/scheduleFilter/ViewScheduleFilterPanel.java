/*
 * Shows the CommCell-wide schedule list with a text filter above it. createFeatureUI takes the
 * component the parent view builds. When that component is a scroll pane over a JTable, it
 * installs a row sorter on the table and filters again on every edit of the filter field. It then
 * lays out the field on top and the schedules below. Instances come from getInstance through the
 * CommCell factory, because the constructor is private.
 */
package telnerex.features.scheduleFilter;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.schedule.ScheduleContext;
import telnerex.features.FeatureStringBank;
import telnerex.schedule.ViewSchedulesPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * The schedules of the whole CommCell as a docked frame, with a filter: only the rows where
 * some column contains the text typed are shown.
 */
@Singleton
public class ViewScheduleFilterPanel extends ViewSchedulesPanel {
	private final JTextField filter = new JTextField(20);

	private ViewScheduleFilterPanel(IContext context) {
		super(ScheduleContext.createCommCellContext(context));
	}

	public static ViewScheduleFilterPanel getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ViewScheduleFilterPanel.class);
	}

	public FeatureType getType() {
		return FeatureType.SEARCH_SCHEDULE;
	}

	public Component createFeatureUI() {
		Component schedules = super.createFeatureUI();
		// If the parent returns anything else, the filter field is still shown but has no
		// listener, so typing has no effect.
		if (schedules instanceof JScrollPane && ((JScrollPane) schedules).getViewport().getView() instanceof JTable) {
			JTable table = (JTable) ((JScrollPane) schedules).getViewport().getView();
			final TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(table.getModel());
			table.setRowSorter(sorter);
			filter.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					apply(sorter);
				}

				public void removeUpdate(DocumentEvent e) {
					apply(sorter);
				}

				public void changedUpdate(DocumentEvent e) {
					apply(sorter);
				}
			});
		}
		JPanel top = new JPanel(new BorderLayout(5, 0));
		top.add(new JLabel(FeatureStringBank.Filter.getI18n()), BorderLayout.WEST);
		top.add(filter, BorderLayout.CENTER);
		JPanel panel = new JPanel(new BorderLayout(0, 5));
		panel.add(top, BorderLayout.NORTH);
		panel.add(schedules, BorderLayout.CENTER);
		return panel;
	}

	private void apply(TableRowSorter<TableModel> sorter) {
		String text = filter.getText().trim();
		// Empty or blank text clears the filter. Otherwise the text is quoted, so "a.b" matches
		// only the literal a.b, and (?i) makes the match case-insensitive. A row with "xA.Bx" in
		// any column is kept, because regexFilter with no column indices tests every column for a
		// substring match.
		sorter.setRowFilter(text.length() == 0 ? null : RowFilter.<TableModel, Integer> regexFilter("(?i)" + Pattern.quote(text)));
	}

	public void load() {
		loadFeature();
	}
}
