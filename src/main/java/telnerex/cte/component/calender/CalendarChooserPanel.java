/*
 * Wraps a date spinner whose editor pattern and stepped field follow the view. The view is the
 * locale's medium date stepping by day, or the month name and year stepping by month, and any
 * value other than MONTH_YEAR gives the date view. The value is read back as a calendar in the
 * default zone.
 */
package telnerex.cte.component.calender;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A date chooser that can show a whole date or only month and year.
 */
public class CalendarChooserPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** Day, month and year. */
	public static final int DATE = 0;
	/** Month and year only. */
	public static final int MONTH_YEAR = 1;

	private final SpinnerDateModel model = new SpinnerDateModel();
	private final JSpinner spinner = new JSpinner(model);

	public CalendarChooserPanel() {
		super(new BorderLayout());
		add(spinner, BorderLayout.CENTER);
		setView(DATE);
	}

	public void setView(int view) {
		String pattern = view == MONTH_YEAR ? "MMMM yyyy"
				: ((SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)).toPattern();
		spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
		// The calendar field decides what the arrow buttons step, so MONTH_YEAR moves a whole
		// month at a time.
		model.setCalendarField(view == MONTH_YEAR ? Calendar.MONTH : Calendar.DAY_OF_MONTH);
	}

	/** @return The chosen date. */
	public GregorianCalendar getTime() {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(model.getDate());
		return c;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
}
