package telnerex.components;

/**
 * A length of time in days, split into years (365 days), months (30 days) and days.
 */
public class Period {
	public int years;
	public int months;
	public int days;

	public Period(int years, int months, int days) {
		this.years = years;
		this.months = months;
		this.days = days;
	}

	/** @return The period of the given number of days. */
	public static Period getPeriod(int totalDays) {
		// Negative totals count as zero, so no field of the result is ever negative.
		int d = Math.max(0, totalDays);
		// 400 days gives 1 year with 35 days left, which is 1 month and 5 days.
		return new Period(d / 365, (d % 365) / 30, (d % 365) % 30);
	}

	public static Period getPeriod(Integer totalDays) {
		return getPeriod(totalDays == null ? 0 : totalDays.intValue());
	}

	/** @return The period in days. */
	public int getTotalDays() {
		return years * 365 + months * 30 + days;
	}
}
