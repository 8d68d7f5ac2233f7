/*
 * Shows one checkbox per workflow and one per engine in two scrolled columns, and turns the ticked
 * boxes into a BulkDeployment. The checkbox lists are built in the same order as the workflow
 * array and the engine list, and getBulkDeployment pairs them by index, so none of the three may
 * be reordered on its own. The OK button is relabelled Deploy, validation refuses a selection with
 * either side empty, and isDeployAction tells the caller whether to use the result.
 */
package telnerex.workflow.tasks;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chooses workflows and the engines to deploy them on; OK (Deploy) ends it with a deployment.
 */
public class BulkDeploymentDialog extends PropertyDialog2 {

	/**
	 * Index i belongs to workflows[i]; in the same way, engineChecks index i belongs to
	 * engines.get(i).
	 */
	private final List<JCheckBox> workflowChecks = new ArrayList<JCheckBox>();
	private final List<JCheckBox> engineChecks = new ArrayList<JCheckBox>();
	private final WorkflowContainer[] workflows;
	private final List<ClientEntity> engines;

	public BulkDeploymentDialog(WorkflowContainer[] workflows, List<ClientEntity> engines, IContext context) {
		super(context, BaseFrame.getInstance(), WorkflowStringBank.BulkDeployment.getI18n(), true);
		this.workflows = workflows;
		this.engines = engines;
		// One column, with as many rows as there are workflows.
		JPanel workflowPanel = new JPanel(new GridLayout(0, 1));
		for (WorkflowContainer workflow : workflows) {
			JCheckBox check = new JCheckBox(workflow.getEntity().getWorkflowName());
			workflowChecks.add(check);
			workflowPanel.add(check);
		}
		JPanel enginePanel = new JPanel(new GridLayout(0, 1));
		for (ClientEntity engine : engines) {
			JCheckBox check = new JCheckBox(Util.getClientDisplayName(engine));
			engineChecks.add(check);
			enginePanel.add(check);
		}
		JScrollPane workflowPane = new JScrollPane(workflowPanel);
		workflowPane.setBorder(BorderFactory.createTitledBorder(WorkflowStringBank.Workflows.getI18n()));
		JScrollPane enginePane = new JScrollPane(enginePanel);
		enginePane.setBorder(BorderFactory.createTitledBorder(WorkflowStringBank.Engines.getI18n()));
		// One row holding the two panes, with a 5-pixel gap between them.
		JPanel panel = new JPanel(new GridLayout(1, 2, 5, 0));
		panel.add(workflowPane);
		panel.add(enginePane);
		getCenterPanel().add(panel);
		okButton.setText(WorkflowStringBank.Deploy.getI18n());
		setSize(new Dimension(600, 400));
		setLocationRelativeTo(BaseFrame.getInstance());
	}

	/** At least one workflow and one engine must be chosen. */
	@Override
	public boolean validateUserInput() {
		// Builds a throwaway deployment only to count the ticks; e.g. three workflows and no
		// engine shows the error and returns false.
		BulkDeployment deployment = getBulkDeployment();
		if (deployment.getWorkflows().isEmpty() || deployment.getEngines().isEmpty()) {
			Utilities.showErrorMessage(this, WorkflowStringBank.SelectWorkflowsAndEngines.getI18n());
			return false;
		}
		return true;
	}

	/** Whether the dialog was closed with Deploy. */
	public boolean isDeployAction() {
		return isOkButtonClicked();
	}

	/** The chosen workflows and engines. */
	public BulkDeployment getBulkDeployment() {
		// Returns a new object on each call that reflects the boxes ticked at that moment;
		// unticked entries are left out, and the order follows the original lists.
		BulkDeployment deployment = new BulkDeployment();
		for (int i = 0; i < workflows.length; i++)
			if (workflowChecks.get(i).isSelected())
				deployment.getWorkflows().add(workflows[i]);
		for (int i = 0; i < engines.size(); i++)
			if (engineChecks.get(i).isSelected())
				deployment.getEngines().add(engines.get(i));
		return deployment;
	}

	/** Workflows to deploy on each of the engines. */
	public static class BulkDeployment {
		/**
		 * Both lists start empty and are filled through the getters, which hand out the live
		 * lists.
		 */
		private final List<WorkflowContainer> workflows = new ArrayList<WorkflowContainer>();
		private final List<ClientEntity> engines = new ArrayList<ClientEntity>();

		public List<WorkflowContainer> getWorkflows() {
			return workflows;
		}

		public List<ClientEntity> getEngines() {
			return engines;
		}
	}
}
