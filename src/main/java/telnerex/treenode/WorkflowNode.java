/*
 * Shows one workflow from a WorkflowContainer in the Workflows list. The constructor fills the id,
 * name and eight column properties. Edit opens CVGraphEditorFrame with an empty WorkflowDefinition
 * and an entity carrying the workflow's id, name and type. Export fetches the definition from the
 * server and saves it as XML. Properties, the default action, shows a text summary.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.Workflow.GetWorkflowDefinitionRequest;
import telnerex.msgs.Workflow.GetWorkflowDefinitionResponse;
import telnerex.msgs.Workflow.SetWorkflowRequest;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.msgs.Workflow.WorkflowDefinition;
import telnerex.msgs.Workflow.WorkflowDeployment;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;
import telnerex.workflow.CVGraphEditorFrame;
import telnerex.workflow.WorkflowStringBank;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import javax.swing.JFileChooser;

/**
 * A workflow of the Workflows node: its name, creator, modification time, the engines it is
 * deployed on and its description, in the columns of {@link WorkflowsNode}. Edit opens it in the
 * workflow editor under its lock; the definition can be exported to a file.
 */
public class WorkflowNode extends CommNetTreeNode {
	private static final long serialVersionUID = 1L;

	/**
	 * Labels are localized once when the class loads; menuAction matches the action string against
	 * them.
	 */
	public static final String EDIT = TreenodeStringBank.Edit_Workflow.getI18n();
	public static final String EXPORT = WorkflowStringBank.Export.getI18n();
	public static final String PROPERTIES = StringBank.PROPERTIES.getI18n();

	private final WorkflowContainer container;

	/**
	 * The container, its entity and its creator must be non-null, since all of them are read here.
	 */
	public WorkflowNode(IContext context, WorkflowContainer container) {
		super(context, container.getEntity().getWorkflowName(), false);
		this.container = container;
		WorkflowEntity entity = container.getEntity();
		Id = entity.getWorkflowId();
		idNameItem = new IdNameItem(entity.getWorkflowId(), entity.getWorkflowName());
		// Built complete from the container, so there is nothing to load.
		isVirgin = false;
		isLoading = false;
		// The empty strings hold their places, so the creator, modified time, deployed-on text and
		// description sit at positions 2 to 5 of the eight values.
		properties.add(entity.getWorkflowName());
		properties.add("");
		properties.add(container.getCreator().getUserName());
		properties.add(Utilities.getDateNameItem("", container.getModifiedTime()));
		properties.add(getDeployedOn());
		properties.add(container.getDescription() == null ? "" : container.getDescription());
		properties.add("");
		properties.add("");
		setTreeIcon(ImageManager.getInstance().getIcon("workflow.png"));
	}

	public WorkflowContainer getWorkflowContainer() {
		return container;
	}

	/** The engines (clients) the workflow is deployed on, separated by commas. */
	public String getDeployedOn() {
		// Joins client names with ", ", skipping null deployments and deployments without a
		// client; a null or empty list gives "". For example, deployments on A, one with no
		// client, then B give "A, B".
		StringBuilder sb = new StringBuilder();
		if (container.getDeployments() != null)
			for (WorkflowDeployment d : container.getDeployments()) {
				if (d == null || d.getClient() == null)
					continue;
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(d.getClient().getClientName());
			}
		return sb.toString();
	}

	@Override
	public CvEntity getEntity() {
		// Starts from a CvEntity with all numeric ids zero and sets only the workflow id, name and
		// type.
		CvEntity e = new CvEntity(getContext(), 0, 0, 0, 0, 0);
		e.setWorkflowId(container.getEntity().getWorkflowId());
		e.setWorkflowName(container.getEntity().getWorkflowName());
		e.set_type_(EntityType.WORKFLOW_ENTITY);
		return e;
	}

	@Override
	public String[] getPopupStrings() {
		// The empty entry sits between Export and Properties.
		return new String[] { EDIT, EXPORT, "", PROPERTIES };
	}

	@Override
	public String getDefaultString() {
		return PROPERTIES;
	}

	@Override
	public void menuAction(String action) {
		if (EDIT.equals(action)) {
			// the editor reads the definition from the server and holds the workflow's lock while open
			WorkflowEntity entity = new WorkflowEntity();
			entity.setWorkflowId(container.getEntity().getWorkflowId());
			entity.setWorkflowName(container.getEntity().getWorkflowName());
			entity.set_type_(EntityType.WORKFLOW_ENTITY);
			CVGraphEditorFrame.createEditor(new WorkflowDefinition(), entity, 0, 0, getContext());
		} else if (EXPORT.equals(action))
			export();
		else if (PROPERTIES.equals(action))
			Utilities.showInfoMessage(BaseFrame.instance(), describe(), container.getEntity().getWorkflowName());
		else
			super.menuAction(action);
	}

	/**
	 * Four lines of label and value; a null description is shown as empty.
	 */
	private String describe() {
		StringBuilder sb = new StringBuilder();
		sb.append(WorkflowStringBank.WorkflowName.getI18n()).append(": ").append(container.getEntity().getWorkflowName()).append('\n');
		sb.append(WorkflowStringBank.Creator.getI18n()).append(": ").append(container.getCreator().getUserName()).append('\n');
		sb.append(WorkflowStringBank.Deployed_on.getI18n()).append(": ").append(getDeployedOn()).append('\n');
		sb.append(WorkflowStringBank.Description.getI18n()).append(": ").append(container.getDescription() == null ? "" : container.getDescription());
		return sb.toString();
	}

	/** Reads the definition from the server and writes it, as XML, to a file the user chooses. */
	private void export() {
		JFileChooser chooser = new JFileChooser();
		// Suggests the workflow's name with ".xml" as the file name.
		chooser.setSelectedFile(new File(container.getEntity().getWorkflowName() + ".xml"));
		// Cancelling, or choosing no file, returns before any server request.
		if (chooser.showSaveDialog(BaseFrame.instance()) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
			return;
		GetWorkflowDefinitionRequest req = new GetWorkflowDefinitionRequest();
		req.setWorkflow(container.getEntity());
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Fails on a reply that is not the response type or that has a non-zero error code.
			// The server's message is shown when non-empty; otherwise the localized text is
			// formatted with the workflow name.
			if (!(o instanceof GetWorkflowDefinitionResponse) || ((GetWorkflowDefinitionResponse) o).getErrorCode() != 0) {
				String msg = o instanceof GetWorkflowDefinitionResponse ? ((GetWorkflowDefinitionResponse) o).getErrorMessage() : null;
				Utilities.showErrorMessage(msg != null && msg.length() > 0 ? msg
						: MessageFormat.format(TreenodeStringBank.Failed_to_export_the_workflow_10012.getI18n(), container.getEntity().getWorkflowName()));
				return;
			}
			// written as the request that saves it, the form Import Definitions reads
			GetWorkflowDefinitionResponse resp = (GetWorkflowDefinitionResponse) o;
			// Only the name, description, definition and graph are carried over from the response.
			SetWorkflowRequest definition = new SetWorkflowRequest();
			definition.getWorkflow().setWorkflowName(resp.getWorkflow().getWorkflowName());
			definition.setDescription(resp.getDescription());
			definition.setDefinition(resp.getDefinition());
			definition.setGraph(resp.getGraph());
			// Written in UTF-8 whatever the platform default, and the finally closes the writer
			// even when encoding or writing throws. Opening the stream creates or empties the
			// file, so a failure in encoding leaves it empty.
			Writer w = new OutputStreamWriter(new FileOutputStream(chooser.getSelectedFile()), StandardCharsets.UTF_8);
			try {
				w.write(XMLEncoder.encode(definition, true));
			} finally {
				w.close();
			}
		} catch (Exception e) {
			// Any exception, including a file that cannot be opened, is logged and its message
			// shown to the user.
			Logger.instance().println(new Object[] { "WorkflowNode.export: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
	}
}
