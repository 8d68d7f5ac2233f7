/*
 * Shows the time intervals of an OperationWindowRuleData as table rows, with Add, Edit and Delete
 * buttons and two optional dates, each a check box and a spinner. Rows are built from
 * ruleData.m_startAndEndTime by toRow and read back by getMultipleIntervals. Both depend on
 * isMonthlyAndWeeklyEnabled for which column holds what. Adding and editing pass the table model
 * itself to MultipleTimeIntervalDialog. A date whose box is unticked reads as 0.
 */
package telnerex.commcell.operationwindow;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.table.NTable;
import telnerex.net.CvEntity;
import telnerex.net.IdIdIdItem;
import telnerex.net.IdNameItem;
import telnerex.table.NTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * The time intervals of an operation window rule (a table edited through
 * MultipleTimeIntervalDialog) with the rule's start and end dates, in seconds since 1970; 0 leaves
 * a date unset.
 */
public class MultipleTimeIntervalPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Supplies the first rows, both dates, the monthly/weekly switch and the text of the week and
	 * day cells.
	 */
	private final OperationWindowRuleData ruleData;
	private final NTableModel model;
	private final NTable table;
	private final JButton addButton = new JButton(StringBank.ADD.getI18n());
	private final JButton editButton = new JButton(StringBank.EDIT.getI18n());
	private final JButton deleteButton = new JButton(StringBank.DELETE.getI18n());
	private final JCheckBox startDateCb = new JCheckBox(CommcellStringBank.Start_Date.getI18n());
	private final JCheckBox endDateCb = new JCheckBox(CommcellStringBank.End_Date.getI18n());
	private final JSpinner startDateSpinner = dateSpinner();
	private final JSpinner endDateSpinner = dateSpinner();

	public MultipleTimeIntervalPanel(OperationWindowRuleData ruleData, CvEntity associatedEntity, String clientTimeZone) {
		this.ruleData = ruleData;
		Vector<String> columns = new Vector<String>();
		columns.add(CommcellStringBank.From_Time.getI18n());
		columns.add(CommcellStringBank.To_Time.getI18n());
		// With monthly and weekly rules the columns are From, To, Week, Days and an unnamed fifth
		// column; without them they are From, To, Days.
		if (ruleData.isMonthlyAndWeeklyEnabled) {
			columns.add(StringBank.WEEK_1.getI18n());
		}
		columns.add(CommcellStringBank.Days_of_week.getI18n());
		if (ruleData.isMonthlyAndWeeklyEnabled) {
			columns.add("");
		}
		// Shared with every MultipleTimeIntervalDialog opened here, so rows are read from it, not
		// from ruleData, after editing.
		model = new NTableModel(columns, new Vector());
		for (IdIdIdItem interval : ruleData.m_startAndEndTime) {
			model.addRow(toRow(interval));
		}
		// The five flags match the five columns of the monthly layout, the last one for the
		// unnamed column.
		table = ruleData.isMonthlyAndWeeklyEnabled ? new NTable(model, new boolean[] { true, true, true, true, false })
				: new NTable(model);
		table.setNumberOfRowsVisible(5);
		table.addJTableMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					editInterval();
				}
			}
		});
		table.addListSelectionListener(e -> enableButtons());
		// Mode 1 with row -1 here, against mode 3 with the selected row in editInterval.
		addButton.addActionListener(e -> new MultipleTimeIntervalDialog(ruleData.getContext(), model, 1, -1, false, ruleData));
		editButton.addActionListener(e -> editInterval());
		deleteButton.addActionListener(e -> deleteIntervals());

		setDate(startDateCb, startDateSpinner, ruleData.m_startDate);
		setDate(endDateCb, endDateSpinner, ruleData.m_endDate);
		startDateCb.addActionListener(e -> startDateSpinner.setEnabled(startDateCb.isSelected()));
		endDateCb.addActionListener(e -> endDateSpinner.setEnabled(endDateCb.isSelected()));
		startDateSpinner.addChangeListener(e -> {
			// getStartDate is 0 when its box is unticked, so an unset start never clashes.
			// Example: start 1700000000 with end 1699900000 shows the error, though the values are
			// kept.
			if (endDateCb.isSelected() && getStartDate() > getEndDate()) {
				Utilities.showErrorMessage(this, CommcellStringBank.components_MultipleTimeIntervalPanel_key7.getI18n());
			}
		});
		endDateSpinner.addChangeListener(e -> {
			if (endDateCb.isSelected() && getStartDate() > getEndDate()) {
				Utilities.showErrorMessage(this, CommcellStringBank.Please_choose_a_date_that_is_after_the_Start_Date.getI18n());
			}
		});

		JPanel buttons = new JPanel(new GridLayout(0, 1, 5, 5));
		buttons.add(addButton);
		buttons.add(editButton);
		buttons.add(deleteButton);
		JPanel buttonHolder = new JPanel(new BorderLayout());
		buttonHolder.add(buttons, BorderLayout.NORTH);

		JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		dates.add(startDateCb);
		dates.add(startDateSpinner);
		dates.add(endDateCb);
		dates.add(endDateSpinner);
		dates.add(new JLabel(CommcellStringBank.Client_Time_zone7.getI18n() + " " + (clientTimeZone == null ? "" : clientTimeZone)));

		setLayout(new BorderLayout(5, 5));
		setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Do_not_run_intervals.getI18n()));
		add(table, BorderLayout.CENTER);
		add(buttonHolder, BorderLayout.EAST);
		add(dates, BorderLayout.SOUTH);
		enableButtons();
	}

	/** @return The intervals in the table: start, end (seconds of the day), days of week and week of month. */
	public Vector<IdIdIdItem> getMultipleIntervals() {
		// Cells are read by position, so the indexes must follow the layout toRow builds; days sit
		// in column 3 with weeks and in column 2 without.
		Vector<IdIdIdItem> intervals = new Vector<IdIdIdItem>();
		for (int i = 0; i < model.getRowCount(); i++) {
			Vector row = model.getRowDataAt(i);
			int start = ((IdNameItem) row.get(0)).getId();
			int end = ((IdNameItem) row.get(1)).getId();
			if (ruleData.isMonthlyAndWeeklyEnabled) {
				int week = ((IdNameItem) row.get(2)).getId();
				int days = ((IdNameItem) row.get(3)).getId();
				// An end of 0 (midnight) becomes 86400, the end of the day. A week of -1, from a
				// row without one, is stored as 0.
				intervals.add(new IdIdIdItem(start, end == 0 ? 86400 : end, days, Math.max(week, 0), true));
			} else {
				intervals.add(new IdIdIdItem(start, end == 0 ? 86400 : end, ((IdNameItem) row.get(2)).getId()));
			}
		}
		return intervals;
	}

	public long getStartDate() {
		// 0 stands for no start date.
		return startDateCb.isSelected() ? seconds(startDateSpinner) : 0;
	}

	public long getEndDate() {
		return endDateCb.isSelected() ? seconds(endDateSpinner) : 0;
	}

	private Vector<IdNameItem> toRow(IdIdIdItem interval) {
		Vector<IdNameItem> row = new Vector<IdNameItem>();
		row.add(new IdNameItem(interval.id1, time(interval.id1)));
		// An end of 86400 is shown as midnight (0) while the cell keeps 86400 as its id.
		row.add(new IdNameItem(interval.id2, time(interval.id2 == 86400 ? 0 : interval.id2)));
		if (ruleData.isMonthlyAndWeeklyEnabled) {
			int week = interval.id4;
			// A week of 0 or less gets id -1 and empty text.
			row.add(week > 0 ? new IdNameItem(week, ruleData.getWeekOfMonthsString(week)) : new IdNameItem(-1, ""));
			row.add(new IdNameItem(interval.id3, ruleData.getDaysOfWeekString(interval.id3)));
			// Flag cell of the unnamed column: 1 when the interval has a week, else 0.
			row.add(new IdNameItem(week > 0 ? 1 : 0, ""));
		} else {
			row.add(new IdNameItem(interval.id3, ruleData.getDaysOfWeekString(interval.id3)));
		}
		return row;
	}

	private static String time(int seconds) {
		// Chooses 24-hour or AM/PM text from the user's setting.
		return Utilities.userSpecific24HrTimeFormat() ? Utilities.formatInHrsMins(seconds) : Utilities.formatInHrsMinsAmPm(seconds);
	}

	private void editInterval() {
		int row = table.getSelectedRow();
		// A double click with nothing selected does nothing.
		if (row >= 0) {
			new MultipleTimeIntervalDialog(ruleData.getContext(), model, 3, row, false, ruleData);
		}
	}

	private void deleteIntervals() {
		int[] rows = table.getSelectedRows();
		// Removing from the end of an ascending index list keeps the indexes still to be removed
		// pointing at the right rows.
		for (int i = rows.length - 1; i >= 0; i--) {
			model.removeRow(rows[i]);
		}
		enableButtons();
	}

	private void enableButtons() {
		// Edit needs exactly one selected row; Delete needs at least one.
		editButton.setEnabled(table.getSelectedRowCount() == 1);
		deleteButton.setEnabled(table.getSelectedRowCount() > 0);
	}

	/** A date spinner starting at today's midnight. */
	private static JSpinner dateSpinner() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// No minimum or maximum, and the arrows step by whole days.
		JSpinner spinner = new JSpinner(new SpinnerDateModel(c.getTime(), null, null, Calendar.DAY_OF_MONTH));
		spinner.setEditor(new JSpinner.DateEditor(spinner, "MM/dd/yyyy"));
		return spinner;
	}

	private static void setDate(JCheckBox cb, JSpinner spinner, long seconds) {
		// A value of 0 leaves the box unticked and the spinner disabled at today's midnight.
		cb.setSelected(seconds != 0);
		spinner.setEnabled(seconds != 0);
		if (seconds != 0) {
			// Seconds to milliseconds: 86400 becomes 86400000.
			spinner.setValue(new Date(seconds * 1000L));
		}
	}

	/** The date in the spinner in seconds since 1970. */
	private static long seconds(JSpinner spinner) {
		// Integer division drops the milliseconds.
		return ((Date) spinner.getValue()).getTime() / 1000L;
	}
}
