package telnerex.workflow;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.workflow.context.WorkflowContext;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Asks the user to pick a workflow engine.
 */
public class EngineSelector {

	private EngineSelector() {
	}

	/**
	 * Shows the engines of the CommCell; with allowAll the first choice stands for all engines and
	 * gives an empty client entity. Returns null when the user cancels or there is no engine.
	 */
	public static ClientEntity selectEngine(String title, boolean allowAll, IContext context, Component parent) throws Exception {
		List<ClientEntity> engines = WorkflowContext.getInstance().getWorkflowEngines();
		// With no engine the user sees the error and gets null, the same as a cancel.
		if (engines.isEmpty()) {
			Utilities.showErrorMessage(parent, WorkflowStringBank.NoWorkflowEngines.getI18n());
			return null;
		}
		JComboBox combo = new JComboBox();
		// The "all" item holds null and goes first, so it is selected by default.
		if (allowAll)
			combo.addItem(new EngineItem(null));
		for (ClientEntity engine : engines)
			combo.addItem(new EngineItem(engine));
		int answer = JOptionPane.showConfirmDialog(parent, new Object[] { WorkflowStringBank.Engine.getI18n(), combo }, title,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Closing the dialog counts as a cancel.
		if (answer != JOptionPane.OK_OPTION || combo.getSelectedItem() == null)
			return null;
		ClientEntity engine = ((EngineItem) combo.getSelectedItem()).engine;
		// "All engines" becomes an empty entity, so callers can tell it from a cancel (null).
		return engine != null ? engine : new ClientEntity();
	}

	private static class EngineItem {
		private final ClientEntity engine;

		EngineItem(ClientEntity engine) {
			this.engine = engine;
		}

		@Override
		public String toString() {
			// This text is what the combo box shows.
			return engine == null ? WorkflowStringBank.AllEngines.getI18n() : Util.getClientDisplayName(engine);
		}
	}
}
