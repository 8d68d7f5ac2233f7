package telnerex.cte.component.workflow;

/**
 * Shows the dialog that links a field to a workflow expression.
 * @return The expression chosen, null when cancelled.
 */
public interface LinkDialogHandler {
	/**
	 * Null means the dialog was cancelled.
	 */
	ExpressionValue showLinkDialog();
}
