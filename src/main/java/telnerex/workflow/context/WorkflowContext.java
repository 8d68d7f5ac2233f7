package telnerex.workflow.context;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.Workflow.WorkflowContainer;

import java.util.List;

/**
 * What the workflow screens need from the CommServe: the workflows, the workflow engines and the
 * encryption of secret inputs. WorkflowsNode installs the session's context; until then one for
 * the assigned CommCell is made on demand.
 */
public abstract class WorkflowContext {

	/**
	 * Shared by all workflow screens. Both accessors synchronize on the class, so a context set by
	 * setInstance is seen by every later getInstance.
	 */
	private static WorkflowContext instance;

	/**
	 * With none installed, builds one for the assigned CommCell. After setInstance(null) the next
	 * call builds a new one.
	 */
	public static synchronized WorkflowContext getInstance() {
		if (instance == null)
			instance = new WorkflowSessionContext(CommCellAware.ASSIGNED);
		return instance;
	}

	public static synchronized void setInstance(WorkflowContext context) {
		instance = context;
	}

	public abstract IContext getContext();

	/** The workflows of the CommCell with their deployments. */
	public abstract List<WorkflowContainer> getWorkflowDefinitions() throws Exception;

	/** The clients that run workflows. */
	public abstract List<ClientEntity> getWorkflowEngines() throws Exception;

	/** The value encrypted for the workflow engines (secret inputs). */
	public abstract byte[] encrypt(byte[] value) throws Exception;
}
