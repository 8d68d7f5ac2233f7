/*
 * Edits one workflow: its name, description, business-logic and API-mode flags, and a JGraphX
 * graph of named activity boxes. For a saved workflow (id above 0), the constructor takes the
 * workflow lock and loads the definition, description and graph XML from the server. It makes
 * every editing control read-only when the lock was not obtained, and the held lock is cancelled
 * when the window closes. Save sends the name, flags, description and graph XML in one request,
 * then records the id the server returns and refreshes the workflows tree node.
 */
package telnerex.workflow;

import com.mxgraph.io.mxCodec;
import com.mxgraph.model.mxCell;
import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.util.mxEvent;
import com.mxgraph.util.mxUtils;
import com.mxgraph.util.mxXmlUtils;
import com.mxgraph.view.mxGraph;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.Workflow.GetWorkflowDefinitionRequest;
import telnerex.msgs.Workflow.GetWorkflowDefinitionResponse;
import telnerex.msgs.Workflow.SetWorkflowRequest;
import telnerex.msgs.Workflow.SetWorkflowResponse;
import telnerex.msgs.Workflow.WorkflowDefinition;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.WorkflowsNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import org.w3c.dom.Document;

/**
 * Editor of a workflow: its name, description and business-logic settings, and its graph of
 * activities (boxes joined by transitions, drawn with JGraphX). An existing workflow is loaded
 * from the CommServe and locked while it is open; Save sends the whole definition back.
 */
public class CVGraphEditorFrame extends JFrame {

	private final IContext context;
	private final WorkflowEntity entity;
	private final WorkflowDefinition definition;
	/**
	 * A lock object is built for every workflow but only taken when the id is above 0. For a new
	 * workflow, the first successful save gives it the new id.
	 */
	private final WorkflowLock lock;
	private final mxGraph graph = new mxGraph();
	private final JTextField nameField = new JTextField(25);
	private final JTextField descriptionField = new JTextField(40);
	private final JCheckBox businessLogicCheck = new JCheckBox(WorkflowStringBank.BusinessLogic.getI18n());
	private final JCheckBox apiModeCheck = new JCheckBox(WorkflowStringBank.ApiMode.getI18n());
	/**
	 * Set in the constructor before initComponents, which reads it to disable every editing
	 * control. It stays false for a new workflow.
	 */
	private boolean readOnly;

	/**
	 * Opens an editor for the workflow (id 0: a new one, with the given definition). x and y place
	 * the window on the screen; 0, 0 centres it on the console.
	 */
	public static CVGraphEditorFrame createEditor(WorkflowDefinition definition, WorkflowEntity entity, int x, int y, IContext context) {
		CVGraphEditorFrame frame = new CVGraphEditorFrame(definition, entity, context);
		// 0, 0 is the signal to centre, so a window cannot be requested at exactly the screen
		// origin.
		if (x == 0 && y == 0)
			frame.setLocationRelativeTo(BaseFrame.getInstance());
		else
			frame.setLocation(x, y);
		frame.setVisible(true);
		return frame;
	}

	private CVGraphEditorFrame(WorkflowDefinition definition, WorkflowEntity entity, IContext context) {
		this.context = context;
		this.entity = entity;
		this.lock = new WorkflowLock(entity.getWorkflowId(), context);
		WorkflowDefinition shown = definition;
		String description = "";
		// An id of 0 skips locking and loading, so the passed definition is shown with an empty
		// description.
		if (entity.getWorkflowId() > 0) {
			// The workflow is loaded even when the lock is refused, so a read-only user still sees
			// its content.
			lock.getLock();
			readOnly = !lock.hasLock();
			try {
				GetWorkflowDefinitionRequest request = new GetWorkflowDefinitionRequest();
				request.setWorkflow(entity);
				GetWorkflowDefinitionResponse resp = (GetWorkflowDefinitionResponse) Util
						.parseResponse(XMLServerObject.getInstance(context).requestServer(request));
				// A response without a definition keeps the passed one. A failure later in the try
				// keeps whatever was already read; for example, a definition read before an
				// unreadable graph XML is still shown.
				if (resp.getDefinition() != null)
					shown = resp.getDefinition();
				description = resp.getDescription();
				loadGraph(resp.getGraph());
			} catch (Exception e) {
				Utilities.showErrorMessage(BaseFrame.getInstance(), e.getMessage());
			}
			// The warning follows the try, so it appears even when loading failed. A null lockedBy
			// fills the message's placeholder with an empty string.
			if (readOnly)
				Utilities.showWarningMessage(BaseFrame.getInstance(), String.format(WorkflowStringBank.WorkflowLocked.getI18n(),
						lock.getLockedBy() == null ? "" : lock.getLockedBy()));
		}
		// Assigned only after loading, because the server may replace the definition. Save later
		// changes this same object.
		this.definition = shown;
		nameField.setText(entity.getWorkflowName() == null ? "" : entity.getWorkflowName());
		descriptionField.setText(description == null ? "" : description);
		// Needs a non-null definition here, either the server's or, when the response has none,
		// the one passed in.
		businessLogicCheck.setSelected(shown.getBusinessLogic());
		apiModeCheck.setSelected(shown.getApiMode());
		// This runs last, because it reads readOnly for the enabled states and the name field for
		// the window title.
		initComponents();
	}

	private void initComponents() {
		setTitle(WorkflowStringBank.WorkflowEditor.getI18n() + " - " + nameField.getText());
		setIconImage(ImageManager.getInstance().getIcon("workflow_process.png").getImage());
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.add(new WorkflowAction(WorkflowStringBank.AddActivity.getI18n(), WorkflowStringBank.AddActivity.getI18n(),
				ImageManager.getInstance().getIcon("jgraphx/add.png")) {
			public void actionPerformed(ActionEvent e) {
				addActivity();
			}
		}).setEnabled(!readOnly);
		toolBar.add(new WorkflowAction(WorkflowStringBank.Delete.getI18n(), WorkflowStringBank.Delete.getI18n(),
				ImageManager.getInstance().getIcon("jgraphx/delete.png")) {
			public void actionPerformed(ActionEvent e) {
				// With no arguments, JGraphX removes the currently selected cells.
				graph.removeCells();
			}
		}).setEnabled(!readOnly);
		toolBar.add(new WorkflowAction(WorkflowStringBank.Save.getI18n(), WorkflowStringBank.Save.getI18n(),
				ImageManager.getInstance().getIcon("jgraphx/save.png")) {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		}).setEnabled(!readOnly);
		// the icons named above are not shipped: the buttons show their names
		for (Component button : toolBar.getComponents())
			((AbstractButton) button).setHideActionText(false);
		JPanel properties = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(properties, new JLabel(WorkflowStringBank.WorkflowName.getI18n()), nameField);
		LayoutUtils.addRow(properties, new JLabel(WorkflowStringBank.Description.getI18n()), descriptionField);
		LayoutUtils.addRow(properties, businessLogicCheck, apiModeCheck);
		nameField.setEditable(!readOnly);
		descriptionField.setEditable(!readOnly);
		businessLogicCheck.setEnabled(!readOnly);
		apiModeCheck.setEnabled(!readOnly);
		// Cells that are not editable cannot have their labels edited in place, and locked cells
		// cannot be moved or resized. Together these keep a read-only graph unchanged.
		graph.setCellsEditable(!readOnly);
		graph.setCellsLocked(readOnly);
		mxGraphComponent graphComponent = new mxGraphComponent(graph);
		// Turning connecting off stops new transitions from being drawn between activities.
		graphComponent.setConnectable(!readOnly);
		// a press in an activity's middle begins a link (JGraphX's connection handler takes it before its graph handler, which selects): it selects the activity too
		graphComponent.getConnectionHandler().getConnectPreview().addListener(mxEvent.START, (sender, evt) -> graphComponent.selectCellForEvent(
				graphComponent.getConnectionHandler().getConnectPreview().getSourceState().getCell(), (MouseEvent) evt.getProperty("event")));
		JPanel top = new JPanel(new BorderLayout());
		top.add(toolBar, BorderLayout.NORTH);
		top.add(properties, BorderLayout.CENTER);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(graphComponent, BorderLayout.CENTER);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// This runs after dispose. A new workflow saved in this window has an id by now,
				// so its lock is cancelled here too.
				if (entity.getWorkflowId() > 0 && lock.hasLock())
					lock.cancelLock();
			}
		});
		setSize(800, 600);
	}

	private void loadGraph(String xml) {
		// Null or blank XML leaves the graph empty, which is what a workflow without a saved graph
		// starts with.
		if (xml == null || xml.trim().isEmpty())
			return;
		Document document = mxXmlUtils.parseXml(xml);
		// The XML is decoded into the graph's own model before the graph component is built, so
		// the component shows the loaded graph.
		new mxCodec(document).decode(document.getDocumentElement(), graph.getModel());
	}

	/** The graph as XML, as the CommServe keeps it. */
	String getGraphXml() {
		return mxXmlUtils.getXml(new mxCodec().encode(graph.getModel()));
	}

	private void addActivity() {
		String name = JOptionPane.showInputDialog(this, WorkflowStringBank.ActivityName.getI18n(), WorkflowStringBank.AddActivity.getI18n(),
				JOptionPane.PLAIN_MESSAGE);
		// A cancelled dialog returns null, so nothing is added; a blank name is ignored, and the
		// name is trimmed for the label.
		if (name == null || name.trim().isEmpty())
			return;
		// Grouping the search and insert into one model update makes them a single change;
		// endUpdate in the finally block runs even if the insert throws.
		graph.getModel().beginUpdate();
		try {
			Object[] activities = graph.getChildVertices(graph.getDefaultParent());
			// The search starts at (20, 20); the n-th step moves the box to x = 20 + 160 * (n % 4)
			// and y = 20 + 60 * (n / 4). Example: with the first three places taken, it tries
			// (180, 20), then (340, 20), and settles on (500, 20); a fifth box would go to (20,
			// 80). Because intersects is strict, boxes that only touch at an edge count as free.
			Rectangle box = new Rectangle(20, 20, 140, 40);
			// the first place of a grid, 4 a row, that no activity covers (one deleted leaves its place free)
			for (int count = 1; Arrays.stream(activities).anyMatch(a -> graph.getModel().getGeometry(a).getRectangle().intersects(box)); count++)
				box.setLocation(20 + 160 * (count % 4), 20 + 60 * (count / 4));
			mxCell cell = (mxCell) graph.insertVertex(graph.getDefaultParent(), null, name.trim(), box.x, box.y, box.width, box.height);
			// The new activity is selected so the Delete button acts on it straight away.
			graph.setSelectionCell(cell);
		} finally {
			graph.getModel().endUpdate();
		}
	}

	private void save() {
		// Only a trimmed, non-empty name is accepted; otherwise an error is shown and nothing is
		// sent.
		String name = nameField.getText().trim();
		if (name.isEmpty()) {
			Utilities.showErrorMessage(this, WorkflowStringBank.Invalid_Name.getI18n());
			return;
		}
		// The entity and definition are updated before the request is sent, and they keep these
		// values if the request fails.
		entity.setWorkflowName(name);
		definition.setBusinessLogic(businessLogicCheck.isSelected());
		definition.setApiMode(apiModeCheck.isSelected());
		SetWorkflowRequest request = new SetWorkflowRequest();
		request.setWorkflow(entity);
		request.setDescription(descriptionField.getText().trim());
		request.setDefinition(definition);
		request.setGraph(getGraphXml());
		try {
			SetWorkflowResponse resp = (SetWorkflowResponse) Util.parseResponse(XMLServerObject.getInstance(context).requestServer(request));
			// This must be read before the id is overwritten, because an id of 0 is what marks a
			// first save.
			boolean created = entity.getWorkflowId() == 0;
			entity.setWorkflowId(resp.getWorkflow().getWorkflowId());
			if (created)
				lock.updateLock(entity.getWorkflowId());
			setTitle(WorkflowStringBank.WorkflowEditor.getI18n() + " - " + name);
			// The workflows node is refreshed so the console's tree lists the saved name.
			WorkflowsNode.getInstance(context).refresh(null);
		} catch (Exception e) {
			// A failed save leaves the window open and its title unchanged.
			Utilities.showErrorMessage(this, e.getMessage());
		}
	}
}
