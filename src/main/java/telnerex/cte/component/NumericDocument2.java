package telnerex.cte.component;

/**
 * A number document that takes negative numbers too (its range may start below zero).
 */
public class NumericDocument2 extends NumericDocument<Long> {
	private static final long serialVersionUID = 1L;

	/**
	 * The checks are those of NumericDocument. A minimum below zero lets a leading minus be typed.
	 */
	public NumericDocument2(long min, long max) {
		super(min, max);
	}
}
