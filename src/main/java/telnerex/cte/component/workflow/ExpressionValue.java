package telnerex.cte.component.workflow;

/**
 * A workflow expression chosen in a link dialog (such as a variable reference).
 */
public class ExpressionValue {
	private final String expression;

	public ExpressionValue(String expression) {
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

	@Override
	public String toString() {
		// The bare expression, so a list or combo box shows it as it is.
		return expression;
	}
}
