/*
 * A JComboBox holding at most one Date, shown in its format. Its popup is a date spinner with OK
 * and an optional Today button, where JIDE's DateExComboBox pops up a calendar chooser panel.
 */
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Stand-in for JIDE Grids' DateExComboBox (commercial, not served): a combo box holding one
 * date, shown in its format; its popup is a date (and time) spinner with OK, and Today when
 * asked for.
 */
public class DateExComboBox extends JComboBox<Object> {
	private static final long serialVersionUID = 1L;
	private DateFormat format = DateFormat.getDateInstance();
	private boolean showTodayButton = true;
	private boolean timeDisplayed;

	public DateExComboBox() {
		super(new DefaultComboBoxModel<Object>());
		setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				Object text = value instanceof Date ? format.format((Date) value) : value;
				return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			}
		});
	}

	@Override
	public void updateUI() {
		setUI(new BasicComboBoxUI() {
			@Override
			protected ComboPopup createPopup() {
				return new DatePopup(comboBox);
			}
		});
	}

	public Date getDate() {
		Object item = getSelectedItem();
		return item instanceof Date ? (Date) item : null;
	}

	/** Makes date the one item and selects it; null clears the combo. */
	public void setDate(Date date) {
		DefaultComboBoxModel<Object> model = (DefaultComboBoxModel<Object>) getModel();
		model.removeAllElements();
		if (date != null) {
			model.addElement(date);
			model.setSelectedItem(date);
		}
	}

	public DateFormat getFormat() {
		return format;
	}

	public void setFormat(DateFormat format) {
		this.format = format;
		repaint();
	}

	public void setShowTodayButton(boolean showTodayButton) {
		this.showTodayButton = showTodayButton;
	}

	public void setTimeDisplayed(boolean timeDisplayed) {
		this.timeDisplayed = timeDisplayed;
	}

	/** The popup: a spinner over the date, OK and (optionally) Today. */
	private class DatePopup extends BasicComboPopup {
		private static final long serialVersionUID = 1L;

		DatePopup(JComboBox<Object> combo) {
			super(combo);
		}

		@Override
		public void show() {
			removeAll();
			Date current = getDate() != null ? getDate() : Calendar.getInstance().getTime();
			final JSpinner spinner = new JSpinner(new SpinnerDateModel(current, null, null, Calendar.DAY_OF_MONTH));
			// The pattern of a SimpleDateFormat always wins, so timeDisplayed only chooses the
			// fallback pattern for other kinds of DateFormat.
			String pattern = format instanceof SimpleDateFormat ? ((SimpleDateFormat) format).toPattern()
					: (timeDisplayed ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
			spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
			if (showTodayButton) {
				JButton today = new JButton("Today");
				today.addActionListener(e -> spinner.setValue(Calendar.getInstance().getTime()));
				buttons.add(today);
			}
			JButton ok = new JButton("OK");
			ok.addActionListener(e -> {
				setDate((Date) spinner.getValue());
				hide();
			});
			buttons.add(ok);
			JPanel panel = new JPanel(new BorderLayout(2, 2));
			panel.add(spinner, BorderLayout.CENTER);
			panel.add(buttons, BorderLayout.SOUTH);
			add(panel);
			comboBox.firePopupMenuWillBecomeVisible();
			pack();
			show(comboBox, 0, comboBox.getHeight());
		}
	}
}
