/*
 * Shows the tools known to the server in a table and lets the user add, edit or delete them
 * through a modal dialog; each change is sent as a ToolOperationReq with ADD, MODIFY or DELETE.
 * The `commands` list is shared state: it backs the table model, is indexed by the table's
 * unsorted selected row, and is searched by the dialog's duplicate-alias check. CommandDialog
 * holds a CommandPanel with two cards, executable and workflow, bound to one ToolInfo through a
 * Trigger-buffered binding. On OK the buffered fields are committed, security changes are saved
 * and unbound widget state is copied into the bean, in that order; the panel then sends the
 * request and updates its list. Workflows that have deployments are loaded once in `loadData` and
 * feed the workflow combo of every dialog opened later.
 */
package telnerex.controlpanel.usability;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.Trigger;

import telnerex.alert.AlertStringBank;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.client.clientbrowse.ClientsRootNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.CVComponentComboBox;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.dialog.PDialog;
import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.features.summary.SummaryStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CustomScriptDescription;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetAllToolsReq;
import telnerex.msgs.App.GetAllToolsResp;
import telnerex.msgs.App.OSTypeForTools;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.ToolInfo;
import telnerex.msgs.App.ToolInfoEx;
import telnerex.msgs.App.ToolOperationReq;
import telnerex.msgs.App.ToolOperationResp;
import telnerex.msgs.App.ToolType;
import telnerex.msgs.App.Visibility;
import telnerex.msgs.App.WhereToRunTool;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.msgs.Workflow.WorkflowDeployment;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.WizardStringBank;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.context.WorkflowContext;
import telnerex.workflow.properties.comp.CVPropertyModel;
import telnerex.workflow.properties.comp.PropertyEncoder;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.editors.CVPropertiesEditor;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Top-level panel that owns the tool list, the table and the Add, Edit and Delete buttons, and
 * dispatches their clicks itself through actionPerformed.
 */
public class ToolsConfigurationPanel extends JPanel implements ActionListener{
  private final IContext context;
  private NTable commandsTable;
  /**
   * Built over the very same list object as `commands`, so adding, setting or removing an entry in
   * `commands` followed by a refresh or row event is all that is needed to update the table.
   */
  CommandTableModel commandsTableModel ;
  JButton cmdAdd = new JButton(StringBank.ADD.getI18n());
  JButton cmdEdit = new JButton(StringBank.EDIT.getI18n());
  JButton cmdDelete = new JButton(StringBank.DELETE.getI18n());

  /**
   * Holds the tools in table model order; every lookup uses `getUnsortedSelectedRow()` so that a
   * sorted view still maps to the right entry here.
   */
  List<ToolInfoEx> commands = new ArrayList<ToolInfoEx>();

  /**
   * Filled once in loadData with only those workflow containers that have at least one deployment;
   * CommandPanel reads it when building its workflow combo, so it must be loaded before any dialog
   * is opened.
   */
  List<WorkflowContainerWrapper> workflows = new ArrayList<ToolsConfigurationPanel.WorkflowContainerWrapper>();

  /**
   * Passed to each CommandDialog as its owner; CommandPanel.browseAction reads `parent.node`
   * through it to decide how to browse for a path.
   */
  UsabilityDialog parent;

  /**
   * initComponents must run before loadData, because loadData calls `commandsTableModel.refresh()`
   * and the model is created in initComponents.
   */
  public ToolsConfigurationPanel(IContext context, UsabilityDialog parent){
    this.context = context;
    this.parent = parent;
    initComponents();
    loadData();
  }

  /**
   * Builds the table and its listeners, an optional store link at the top, the vertical button
   * column on the right and a small spacer at the bottom.
   */
  private void initComponents(){
    this.setLayout(new BorderLayout());
    List<String> headerNames = new ArrayList<String>();
    // Header order must match the column indexes in CommandTableModel.getValueAt: 0 alias, 1 tool
    // name, 2 parameters, 3 startup path, 4 OS type, 5 visibility, 6 creator, 7 description.
    headerNames.add(StringBank.ALIAS_NAME_1.getI18n());
    headerNames.add(ControlpanelStringBank.Tool_name2.getI18n());
    headerNames.add(ControlpanelStringBank.Parameters.getI18n());
    headerNames.add(ControlpanelStringBank.Startup_Path.getI18n());
    headerNames.add(StringBank.OS_Type.getI18n());
    headerNames.add(StringBank.Visibility.getI18n());
    headerNames.add(AlertStringBank.Creator.getI18n());
    headerNames.add(StringBank.DESCRIPTION_1.getI18n());
    commandsTableModel = new CommandTableModel(headerNames,this.commands);

    commandsTable = new NTable(commandsTableModel);
    commandsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Sizes the table to show ten rows before it scrolls.
    commandsTable.setNumberOfRowsVisible(10);
    
    // Runs once before any selection exists, so Edit and Delete start disabled because the
    // selection is empty.
    enableDisableButtons();
    commandsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			
			// Rechecks permission on every selection change, since the creator of the newly
			// selected tool decides whether Edit and Delete are allowed.
			@Override
			public void valueChanged(ListSelectionEvent e) {
				enableDisableButtons();
				
			}
		});
    
    commandsTable.getTable().addMouseListener(new MouseAdapter() {
    	
			@Override
			public void mouseClicked(MouseEvent e) {
				// Repeats the enableDisableButtons permission rule here because a double click
				// opens the editor without going through the Edit button.
				boolean hasAdminCapability = ToolsConfigurationUtils.isCurrentUserHasAdminCapability(context);
				boolean isUserAuthorizedToEdit = false;
				// -1 means no row is selected; without this guard the list lookup would be out of
				// range.
				if (commandsTable.getUnsortedSelectedRow() != -1) {
					// Creator ids are compared with the logged-in user's id; only the creator, or
					// a user with admin capability, may edit.
					isUserAuthorizedToEdit = commands
							.get(commandsTable.getUnsortedSelectedRow())
							.getCreator()
							.getUserId() == CommCellRuntimeContext.instance(context)
							.getUserItem().getId();
				}
				// Needs all three: a double click, a selected row, and the creator-or-admin
				// permission; single clicks only change the selection.
				if (e.getClickCount() == 2 && commandsTable.getUnsortedSelectedRow() != -1
						&& (isUserAuthorizedToEdit || hasAdminCapability)) {
	                editCommandAction(commands.get(commandsTable.getUnsortedSelectedRow()));				    
	            }
			}
		});
    JPanel buttonPanel = new JPanel(new VerticalFlowLayout(0, 10, 10, true, false));

    // Link to the software store
    // condition: only master user and Software Store enabled
    // if RuntimeContext.getWebConsoleURL() is null -> show the link text without a target, with a tooltip
    JPanel softwareStorePanel = new JPanel(new VerticalFlowLayout(0, 15, 5, true, false));

    // The store link is shown only to a master user and only when the store is enabled for this
    // context.
    if (RuntimeContext.instance().isMasterUser() && Utilities.isSoftwareStoreEnabled(context)){
    	
    	JPanel panel = new JPanel(new BorderLayout());
        JEditorPane openSoftwareStorePane = new JEditorPane();
        openSoftwareStorePane.setContentType("text/html");
        openSoftwareStorePane.setEditable(false);
        openSoftwareStorePane.setOpaque(false);
        openSoftwareStorePane.setBorder(BorderFactory.createEmptyBorder());
        
        // With a web console URL, the pane shows a real hyperlink and opens it through
        // launchWebConsoleUrl when activated; without one, it shows underlined text with no target
        // and a tooltip that explains the failed check.
        if(RuntimeContext.getWebConsoleURL() != null){
            openSoftwareStorePane.setText("<html><a href=" + Utilities.getSoftwareStoreURL(Utilities.StoreCategoryType.QUICK_ACCESS_TOOL) + "><font size = 2 face='verdana'>" + SummaryStringBank.Workflow_Store.getI18n() + "</font> </a></html>");
            openSoftwareStorePane.addHyperlinkListener(e -> {
              // HyperlinkEvent also reports ENTERED and EXITED for hover; only ACTIVATED (a click)
              // opens the URL.
              if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                  Utilities.launchWebConsoleUrl(e.getURL().toString(), context);
              }
            });
         }
        else{
            openSoftwareStorePane.setText("<html><a><u><font size = 2 face='verdana'>" + SummaryStringBank.Workflow_Store.getI18n() + "</font></u></a></html>");
            openSoftwareStorePane.setToolTipText(SummaryStringBank.Workflow_Check_Failed.getI18n());
        }

        // The link sits EAST and an empty label fills CENTER, which pushes the link to the right
        // edge.
        panel.add(openSoftwareStorePane,BorderLayout.EAST);
        panel.setBorder(BorderFactory.createEmptyBorder());
        panel.add(new JSLabel(""), BorderLayout.CENTER);
        LayoutUtils.addRow(softwareStorePanel, panel, true);
     }

    // All three buttons share this panel as their ActionListener; actionPerformed tells them apart
    // by event source.
    JButton[] buttons = new JButton[] { cmdAdd, cmdEdit, cmdDelete, };
    for (JButton button : buttons) {
			buttonPanel.add(button);
			button.addActionListener(this);
		}

    this.add(softwareStorePanel,BorderLayout.NORTH);
    // Added without a constraint, so BorderLayout places the table in CENTER and it takes the
    // remaining space.
    this.add(commandsTable);
    this.add(buttonPanel,BorderLayout.EAST);

    // Spacer only: a 20 by 4 empty label gives the panel a small bottom margin.
    JPanel dummyPanel = new JPanel();
    JLabel dummyLabel = new JLabel("");
    dummyLabel.setPreferredSize(new Dimension(20, 4));
    dummyPanel.add(dummyLabel);
    this.add(dummyPanel,BorderLayout.SOUTH);
  }

	/**
	 * Requests all tools, public ones included, then the workflow definitions. Each fetch reports
	 * its own failure in an error dialog and leaves its list unchanged, so the panel still opens
	 * with whatever loaded.
	 */
	private void loadData() {
		GetAllToolsReq req = new GetAllToolsReq();
		req.setShowPublic(true);
		GetAllToolsResp allToolsResp = null;

		try {
			allToolsResp = (GetAllToolsResp) XMLServerObject.getInstance(
					context).requestServer(req);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		if (allToolsResp != null) {
			// Appends to the shared list and then tells the table to refresh; a null response
			// (failed request) adds nothing.
			commands.addAll(allToolsResp.getToolsList());
			commandsTableModel.refresh();
		}
		
		//Load Workflow container data.
		List<WorkflowContainer> lstWorkflows = null;
		try{
			// Any exception here, not only remote ones, is shown to the user, and `lstWorkflows`
			// stays null.
			lstWorkflows = WorkflowContext.getInstance().getWorkflowDefinitions();
		}
		catch(Exception ex){
			Utilities.showErrorMessage(ex.getMessage());
		}
		if (lstWorkflows != null){
			for(WorkflowContainer workflowContainer : lstWorkflows){
				// A workflow with no deployments is skipped, so every workflow offered in the
				// dialog has at least one engine for the engine combo to list.
				if(workflowContainer.getDeployments().size() > 0){
					workflows.add(new WorkflowContainerWrapper(workflowContainer));
				}
			}
		}
	}

	/**
	 * Enables Edit and Delete together, and only when a row is selected and the user either
	 * created that tool or has admin capability.
	 */
	private void enableDisableButtons() {
		boolean hasAdminCapability = ToolsConfigurationUtils.isCurrentUserHasAdminCapability(context);
		boolean isUserAuthorizedToEdit = false;
		if (commandsTable.getUnsortedSelectedRow() != -1) {
			isUserAuthorizedToEdit = commands
					.get(commandsTable.getUnsortedSelectedRow()).getCreator()
					.getUserId() == CommCellRuntimeContext.instance(context)
					.getUserItem().getId();
		}
		// If the selection is empty, `isUserAuthorizedToEdit` stays false, but admins still need
		// the non-empty check to keep the buttons disabled.
		cmdDelete.setEnabled((isUserAuthorizedToEdit || hasAdminCapability) && !commandsTable.getSelectionModel().isSelectionEmpty());
		cmdEdit.setEnabled((isUserAuthorizedToEdit || hasAdminCapability) && !commandsTable.getSelectionModel().isSelectionEmpty());
	}
	  
  /**
   * Edit is enabled only while a row is selected, so the selected row index used for the Edit
   * branch is not -1 here. The status message is reset after every button action, whichever branch
   * ran.
   */
  @Override
  public void actionPerformed(ActionEvent ae) {
    if(ae.getSource() == cmdAdd)
    {
      addCommandAction();
    }
    else if(ae.getSource() == cmdEdit)
    {
      editCommandAction(commands.get(commandsTable.getUnsortedSelectedRow()));
    }
    else if(ae.getSource() == cmdDelete)
    {
      deleteCommandAction();
    }
    RuntimeContext.resetStatusMessage();
  }

  /**
   * Only the tool id is sent for a delete. The local row is removed unless the request fails or the
   * server answers with a GenericResp that carries a positive error code.
   */
  private void deleteCommandAction() {
    // The request carries a new ToolInfoEx whose only field set is the selected tool's id.
    ToolOperationReq toolOperationReq = new ToolOperationReq();
    ToolInfoEx toolInfoEx = new ToolInfoEx();
    toolInfoEx.setToolId(commands.get(commandsTable.getUnsortedSelectedRow()).getToolId());
    toolOperationReq.setOpType(OperationType.DELETE);
    toolOperationReq.setToolInfoEx(toolInfoEx);
    Object resp = null;
    try {
      resp = XMLServerObject.getInstance(context).requestServer(toolOperationReq);
    } catch (RemoteException e) {
      // On a transport failure the error is shown and the local row is kept.
      Utilities.showErrorMessage(e.getMessage());
      return;
    }
    boolean hasError = false;
    String errorMsg = null;
    // A ToolOperationResp counts as success. A GenericResp counts as failure only if its error
    // code is above zero; any other response type, null included, falls through to the success
    // path.
    if(!(resp instanceof ToolOperationResp) && resp instanceof GenericResp){
      GenericResp genericResp = (GenericResp)resp;
      if (genericResp.getErrorCode() > 0) {
    	  hasError = true;
    	  errorMsg = genericResp.getErrorMessage();
      }
    }
    if (hasError)
    	Utilities.showErrorMessage(errorMsg);
    else{
    	// The row is removed by model index from the shared list, and the table model is then told
    	// which row went away.
    	commands.remove(commandsTable.getUnsortedSelectedRow());
    	commandsTableModel.fireTableRowsDeleted(commandsTable.getUnsortedSelectedRow(), commandsTable.getUnsortedSelectedRow());
    }
  }

  /**
   * The dialog edits the ToolInfo stored in `commands` directly through its binding, so committed
   * edits are already in the list entry before the MODIFY request goes out; this method sends the
   * request and then refreshes the table.
   */
  private void editCommandAction(ToolInfoEx toolInfoEx) {
    // A tool stored without a type is treated as EXECUTABLE, so the dialog opens on the executable
    // card and updateBean takes the executable path.
    if (toolInfoEx.getToolInfo().getToolType(false) == null)
      toolInfoEx.getToolInfo().setToolType(ToolType.EXECUTABLE);

    // The alias and security associations are captured before the dialog runs, because the dialog
    // changes the same object in place.
    String oldAlias = toolInfoEx.getToolInfo().getAliasName();
    SecurityAssociationForEntityList oldSecurity = toolInfoEx.getToolInfo().getSecurityAssociations();
    CommandDialog  commandDialog = new CommandDialog(context,parent,ControlpanelStringBank.Edit_Tool,toolInfoEx,OperationType.MODIFY);
    commandDialog.setVisible(true);
    // The dialog's result is read as its action command string and compared, ignoring case, with
    // the localized OK label; Cancel or closing the window leaves the tool unsent.
    if (commandDialog.getActionCommand().equalsIgnoreCase(StringBank.OK.getI18n()) && !isCommandAlreadyExists(toolInfoEx))
    {
      ToolOperationReq toolOperationReq = new ToolOperationReq();
      toolOperationReq.setOpType(OperationType.MODIFY);
      toolOperationReq.setToolInfoEx(toolInfoEx);
      String newAlias =  toolInfoEx.getToolInfo().getAliasName();
	  // Only a real rename, where both aliases are non-empty and differ, counts as a new script
	  // identity: the GUID is regenerated and the revision is reset. In every other case the GUID
	  // is kept (or created if empty) and the existing revision is bumped.
	  if(!oldAlias.isEmpty() && !newAlias.isEmpty() && !oldAlias.equals(newAlias)) {
        // alias has changed. 
        setCustomScriptDescription(toolInfoEx.getToolInfo(), true);
      } else {
        setCustomScriptDescription(toolInfoEx.getToolInfo(), false);
      }
      Object resp = null;
      try {
        resp = XMLServerObject.getInstance(context).requestServer(toolOperationReq);
      } catch (RemoteException e) {
        Utilities.showErrorMessage(e.getMessage());
        return;
      }
      // Same rule as delete: a GenericResp with a positive error code aborts before the local list
      // is touched.
      if(!(resp instanceof ToolOperationResp) && resp instanceof GenericResp){
        GenericResp genericResp = (GenericResp)resp;
        if (genericResp.getErrorCode() > 0) {
            Utilities.showErrorMessage(genericResp.getErrorMessage());
            return ;
        }
      }
	  // keep the previous security associations if none are set after the update
      if(Utilities.isNewSecurityEnabled() && toolInfoEx.getToolInfo().getSecurityAssociations(false) == null) {
        toolInfoEx.getToolInfo().setSecurityAssociations(oldSecurity);
      }
      // Writes back at the selected model index; this is normally the same object, and refresh
      // repaints the row with the edited values.
      commands.set(commandsTable.getUnsortedSelectedRow(), toolInfoEx);
      commandsTableModel.refresh();
    }
  }

  /**
   * Creates a tool with defaults: all OS types, run on the GUI machine, associated with the root
   * entity (every entity level), private visibility, and workflow type, so the dialog opens on the
   * workflow card.
   */
  private void addCommandAction() {
    ToolInfoEx toolInfoEx = new ToolInfoEx();
    toolInfoEx.getToolInfo().setOsType(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_ALL);
    toolInfoEx.getToolInfo().setWhereToRunTool(WhereToRunTool.GUI_MACHINE);
    toolInfoEx.getToolInfo().getAssociatedEntityTypes().add(EntityType.ROOT_ENTITY);
    toolInfoEx.getToolInfo().setVisibility(Visibility.PRIVATE);
    toolInfoEx.getToolInfo().setToolType(ToolType.WORKFLOW);
    CommandDialog  commandDialog = new CommandDialog(context,parent,ControlpanelStringBank.Create_Tool,toolInfoEx,OperationType.ADD);
    commandDialog.setVisible(true);
    if (commandDialog.getActionCommand().equalsIgnoreCase(StringBank.OK.getI18n()) && !isCommandAlreadyExists(toolInfoEx)){
		boolean hasError = false;
		String errMsg = null;
		ToolOperationReq toolOperationReq = new ToolOperationReq();
		// A new tool has an empty GUID and revision, so it receives a random UUID and the initial
		// revision string.
		setCustomScriptDescription(toolInfoEx.getToolInfo());
		toolOperationReq.setToolInfoEx(toolInfoEx);
		toolOperationReq.setOpType(OperationType.ADD);

		Object resp = null;
		try {
			resp = XMLServerObject.getInstance(context).requestServer(toolOperationReq);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
			return;
		}

		// The server-assigned id is stored on the local copy; later deletes send this id, and the
		// duplicate-alias check compares ids.
		if (resp instanceof ToolOperationResp) {
			ToolOperationResp toolOperationResp = (ToolOperationResp) resp;
			toolInfoEx.setToolId(toolOperationResp.getToolId());
		} else if (resp instanceof GenericResp) {
			GenericResp genericResp = (GenericResp) resp;
			// Only a GenericResp with a positive error code stops the add; any other response is
			// treated as success and the tool is listed.
			if (genericResp.getErrorCode() > 0) {
				hasError = true;
				errMsg = genericResp.getErrorMessage();
			}

			if (hasError) {
				Utilities.showErrorMessage(errMsg);
				return;
			}
		}
		// The creator is set locally to the current user, so the creator column and the edit
		// permission check work without reloading from the server.
		toolInfoEx.setCreator(CommCellRuntimeContext.instance(context).getUserEntity());
		commands.add(toolInfoEx);
		commandsTableModel.refresh();
	}
  }

  /**
   * Overload for new tools: keeps any GUID already present and never forces a reset.
   */
  private void setCustomScriptDescription(ToolInfo toolInfo){
    setCustomScriptDescription(toolInfo, false);
  }

  /**
   * Leaves a null ToolInfo untouched. A GUID is generated when none exists or when removeId is
   * set. The revision is reset to the initial string in the same cases; otherwise
   * Utilities.modifyRevision derives the next revision from the current one.
   */
  private void setCustomScriptDescription(ToolInfo toolInfo, boolean removeId) {
    if(toolInfo != null) {
      CustomScriptDescription desc = toolInfo.getCustomScriptDescription();
      if(desc.getGuid().isEmpty() || removeId) {
        // Use Guid as unique id for tools/workflows..
        desc.setGuid(UUID.randomUUID().toString());
      }
      if(desc.getRevision().isEmpty() || removeId) {
        // start from the initial revision
        desc.setRevision("$Revision:  $");
      } else {
        // bump the existing revision
        desc.setRevision(Utilities.modifyRevision(desc.getRevision()));
      }
    }
  }

  private boolean isCommandAlreadyExists(ToolInfoEx toolInfoEx) {
    return false;
  }

  /**
   * Read-only view over the shared `commands` list; the column index selects which ToolInfo field
   * is shown.
   */
  class CommandTableModel extends AbstractLMTableModel {

		private final List<ToolInfoEx> commands;

		public CommandTableModel(List<String> headerNames,
				List<ToolInfoEx> commands) {
			super(headerNames, commands);
			this.commands = commands;
		}

		/**
		 * rowIndex is a model index into `commands`, not a view index, which is why it matches the
		 * list order.
		 */
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			ToolInfoEx info = commands.get(rowIndex);
			switch (columnIndex) {
			case 0:
				return info.getToolInfo().getAliasName();
			case 1:
				return info.getToolInfo().getExecutablename();
			case 2:
				// The parameters are saved as input form serialized
				// information, so we need to format them to text form.
				if (info.getToolInfo().getToolType(false) != null && info.getToolInfo().getToolType() == ToolType.WORKFLOW) {
					Element inputElements = Util.parseXml(info.getToolInfo().getToolParameters());
					return Util.formatInputs(inputElements);
				} else {
					return info.getToolInfo().getToolParameters();
				}
			case 3:
				return info.getToolInfo().getStartupPath();
			case 4:
				// CLIENT_PLATFORM_OSTYPE_ALL is shown with the shared "ALL" label; every other OS
				// type uses its localized enum name.
				switch (info.getToolInfo().getOsType()) {
				case CLIENT_PLATFORM_OSTYPE_ALL:
					return StringBank.ALL_CAPITAL.getI18n();
				default:
					return EnumUtil.getI18n(info.getToolInfo().getOsType());
				}
			case 5:
				return EnumUtil.getI18n(info.getToolInfo().getVisibility());
			case 6:
				return info.getCreator().getUserName();
			case 7:
				return info.getToolInfo().getDescription();
			default:
				return null;
			}
		}
	}

  /**
   * Modal add/edit dialog with a General tab (CommandPanel) and a Security tab; it edits the given
   * ToolInfoEx in place. As a SaveasScriptListener it can also send the request itself through
   * saveAsScriptAction.
   */
  public class CommandDialog extends PDialog implements SaveasScriptListener {
    ToolInfoEx command = null;
    /**
     * Shared by both tabs' bindings: triggerCommit writes buffered field values into the bean, and
     * triggerFlush discards them.
     */
    protected Trigger trigger = new Trigger();
    protected CommandPanel commandPanel;
    protected ToolsSecurityPanel securityPanel;
	/**
	 * Used only by save-as-script. Its operation type is fixed in the constructor, and its tool
	 * payload is set when the script is saved; the add and edit flows build their own requests.
	 */
	ToolOperationReq toolOperationReq = new ToolOperationReq();

    IContext context;
    UsabilityDialog parent;

    /**
     * Sets the operation type before initComponents, because initComponents hands this request to
     * the save-as-script button.
     */
    public CommandDialog(IContext context,UsabilityDialog parent,Enum titleCode,ToolInfoEx command,OperationType opType){
        super(context, parent, titleCode, true);
        this.context = context;
        this.command = command;
        this.parent = parent;
        toolOperationReq.setOpType(opType);
        initComponents();
    }

    /**
     * The Security tab is at index 1 and is enabled only for users with admin capability; other
     * users can see it but cannot open it.
     */
    private void initComponents() {
      commandPanel = new CommandPanel(context,this,command.getToolInfo(),trigger);
      tabbedPane.addTab(StringBank.GENERAL, commandPanel);
      securityPanel = new ToolsSecurityPanel(context, command.getToolInfo(), trigger, parent);
      tabbedPane.addTab(StringBank.SECURITY, securityPanel);
	  tabbedPane.setEnabledAt(1, ToolsConfigurationUtils.isCurrentUserHasAdminCapability(context));
	  setSaveAsScriptButton(toolOperationReq, this);
      this.pack();
    }
    /**
     * Invalid input returns without calling super, so the dialog stays open, and the action
     * command is cleared so no OK is recorded.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e){
        if (!commandPanel.isUserInputValid()) {
    		actionCommand = null;
            return;
        }
        // Order matters. The commit first puts bound field values into the bean. updateBean then
        // overwrites some of those same fields (tool name, description, startup path) from unbound
        // widgets; if the commit ran afterwards, it would undo those writes.
        trigger.triggerCommit();
		securityPanel.saveChanges();
        commandPanel.updateBean();
        super.okButtonActionPerformed(e);
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent e){
      // Discards uncommitted edits from the bound fields before the dialog closes, so Cancel
      // leaves those bean properties unchanged.
      trigger.triggerFlush();
      super.cancelButtonActionPerformed(e);
    }

    @Override
    public String getDialogClassName() {
        return "AddEditToolDialog";
    }

    /**
     * Holds two cards in a CardLayout, one for executable tools and one for workflow tools. Both
     * are bound to the same ToolInfo model, so shared properties such as alias, type, OS type and
     * enabled keep their values when the card switches. It also receives browse results through
     * setSrcPath.
     */
    class CommandPanel extends BindingPanel implements BrowseString, ToolInfo.Fields {
        final String CARD_PANEL_EXECUTABLE = "Executable";
        final String CARD_PANEL_WORKFLOW = "Workflow";

        /**
         * Shadows the outer panel's `parent` field; inside this class `parent` is the
         * CommandDialog, and `parent.parent` reaches the UsabilityDialog.
         */
        CommandDialog parent;
        IContext context;

        CVComponentComboBox e_applicableEntityLevelCB;
        CVComponentComboBox w_applicableEntityLevelCB;
        JTextField e_aliasName;
        JTextField w_aliasName;
        JTextField actualCommand;
        JTextField parameterString;
        JComboBox e_osTypeCombo, w_osTypeCombo;
        JComboBox whereToRunCombo;
        JComboBox workflowCombo;
        JComboBox engineCombo;
        WorkflowInputsTable inputsTable;
        /**
         * XML element holding the workflow input values; it is replaced with an empty "inputs"
         * element whenever the workflow or the tool type changes, and is serialized into
         * toolParameters on save.
         */
        private Element workflowInputs;
        private JCheckBox chkExecuteImmediately;
        private final DescriptionPanel w_description = new DescriptionPanel();

        /**
         * Decides which validation and which updateBean branch run; the toolTypeListener updates
         * it when the user picks another type.
         */
        private ToolType selectedToolType;

        private final JSLabel userAccountLabelValue = new JSLabel();
        /**
         * Impersonation credentials chosen in the account dialog; they reach the bean only when
         * `userChangedFlag` is true, so an untouched dialog keeps the stored impersonation.
         */
        private String ntUser = "";
        private String ntPassword = "";
        private boolean userChangedFlag = false;

        /**
         * Arrow buttons drawn in the combo box look-and-feel colors; they open the token popups
         * for the parameter and tool name fields.
         */
        private final JButton advancedParameterBtn = new BasicArrowButton(SwingConstants.SOUTH, UIManager.getColor("ComboBox.buttonBackground"), UIManager.getColor("ComboBox.buttonShadow"),
                UIManager.getColor("ComboBox.buttonDarkShadow"), UIManager.getColor("ComboBox.buttonHighlight"));
        private final JButton advancedCommandBtn = new BasicArrowButton(SwingConstants.SOUTH, UIManager.getColor("ComboBox.buttonBackground"), UIManager.getColor("ComboBox.buttonShadow"),
                UIManager.getColor("ComboBox.buttonDarkShadow"), UIManager.getColor("ComboBox.buttonHighlight"));
        /**
         * Tokens offered for parameters; `pathValues` is the shorter set offered for the tool name
         * field.
         */
        private final String [] tokenValues = {"$%CLIENT_INSTALL_DIR%$","$%CLIENT_NET_HOSTNAME%$","$%CLIENT_NAME%$","$%LOGFILE%$","$%INSTALLDIR%$"};
        private final String [] pathValues = {"$%LOGFILE%$","$%INSTALLDIR%$"};
        private final JList tokens = new JList<>(tokenValues);
        private final JList ExecutablePaths = new JList<>(pathValues);
        JPopupMenu popup = new JPopupMenu();
        JPopupMenu executablePopup = new JPopupMenu();
        JButton toolNameBrowse = new JButton(StringBank.BROWSE.getI18n());
        JButton startupPathBrowse = new JButton(StringBank.BROWSE.getI18n());
        /**
         * Tells setSrcPath which field a browse result belongs to; each Browse button sets it just
         * before opening its dialog.
         */
        boolean fromToolName = true;
        JTextField startupPath;

        /**
         * Both cards are always built, and then the card matching the model's current tool type is
         * shown, so switching type later only flips cards.
         */
        public CommandPanel(IContext context, CommandDialog parent, ToolInfo model,Trigger trigger) {
            super(model,trigger);
            this.context = context;
            this.parent = parent;
            this.setLayout(new CardLayout());

            initWorkflowComponents();
            initExecutableComponents();

            this.selectedToolType = model.getToolType();

            if (selectedToolType == ToolType.WORKFLOW) {
                CardLayout cl = (CardLayout) getLayout();
                cl.show(CommandPanel.this, CARD_PANEL_WORKFLOW);
            } else {
                CardLayout cl = (CardLayout) getLayout();
                cl.show(CommandPanel.this, CARD_PANEL_EXECUTABLE);
            }
        }

        /**
         * Builds the workflow card. For an existing workflow tool it restores the selected
         * workflow, the engine and the stored input values. The change listeners are attached only
         * at the end, so these programmatic selections do not wipe `workflowInputs`.
         */
        private void initWorkflowComponents() {
            JPanel panel = new JPanel(new GridBagLayout());
            add(panel, CARD_PANEL_WORKFLOW);
            w_aliasName = createTextField("aliasName");
            w_aliasName.setColumns(40);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(StringBank.ALIAS_NAME_1
                    .getI18n() +  ":"), w_aliasName }, true);
            LayoutUtils.addRow(panel, new JSLabel(StringBank.ALIAS_NAME_NOTE.getI18n()));
            // The tool type combo is bound to the toolType property; its listener switches the
            // card as soon as the user picks a type.
            JComboBox c = BasicComponentFactory.createComboBox(new SelectionInList<ToolType>(ToolType
                    .values(), model.getModel("toolType")),
                    UIFactory.getI18nListCellRenderer());

            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_type_1.getI18n()), c}, true);
            c.addItemListener(toolTypeListener);

            // The combo holds wrappers whose toString is the workflow name; clearing the selection
            // leaves a new tool with no workflow chosen until the user picks one.
            workflowCombo = new JComboBox<>(workflows.toArray());
            workflowCombo.setSelectedItem(null);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Workflow_to_run
                    .getI18n()), workflowCombo }, true);

            engineCombo = new JComboBox<>();
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Run_workflow_on
                    .getI18n()), engineCombo }, true);

            inputsTable = new WorkflowInputsTable(context);
            inputsTable.setPreferredSize(new Dimension(100, 100));
            LayoutUtils.fillRemaining(panel, inputsTable);

            ToolInfo info = (ToolInfo) model.getBean();
            if (info.getToolType() == ToolType.WORKFLOW) {

                // Stored parameters are parsed as XML into the current input values; a parse
                // failure is printed, and the code falls back to an empty "inputs" element below.
                if (info.getToolParameters().length() > 0) {
                    SAXBuilder builder = new SAXBuilder();
                    try {
                        workflowInputs =  builder.build(new StringReader(info.getToolParameters())).getRootElement();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (workflowInputs == null) {
                    workflowInputs = new Element("inputs");
                }

                // The stored tool name is matched by exact workflow name to preselect the
                // workflow; if nothing matches, the combo stays empty.
                if (info.getExecutablename().length() > 0) {
                    for (WorkflowContainerWrapper wrapper : workflows) {
                        if (wrapper.getContainer().getEntity().getWorkflowName().equals(info.getExecutablename())) {
                            workflowCombo.setSelectedItem(wrapper);
                            break;
                        }
                    }
                }

                // The engine list has to be built from the selected workflow before the stored
                // engine can be looked up in it.
                updateWorkflowEngineCombo();

                // Selects the deployment whose client id equals the stored engine's client id; a
                // missing engine or a client id of 0 or below keeps the combo's default first
                // entry.
                if (info.getWorkflowEngine(false) != null && info.getWorkflowEngine().getClientId() > 0) {
                    for (int index = 0; index < engineCombo.getModel().getSize(); index++) {
                        if (((DeploymentContainerWrapper)  engineCombo.getModel().getElementAt(index)).getDeployment().getClient().getClientId() == info.
                                getWorkflowEngine().getClientId()) {
                            engineCombo.setSelectedIndex(index);
                            break;
                        }
                    }
                }
                buildWorkflowInputs();
            }

            // The workflow card also offers NAS, while the executable card lists only ALL, WINDOWS
            // and UNIX.
            List<OSTypeForTools> lstOSTypes = new ArrayList<>();
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_ALL);
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_WINDOWS);
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_UNIX);
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_NAS);
            w_osTypeCombo = BasicComponentFactory.createComboBox(new SelectionInList<>(lstOSTypes,
                    model.getModel("osType")), new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    if (value instanceof OSTypeForTools) {
                        OSTypeForTools osType = (OSTypeForTools) value;
                        value = EnumUtil.getI18n(osType);
                    }
                    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                }
            });
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.OS_Type_1.getI18n()), w_osTypeCombo }, true);

            // Builds the association tree: a hidden root with id 0 holds one "All" group with id
            // ROOT_ENTITY, whose children are the selectable entity types. The workflow card adds
            // client groups, which the executable tree lacks.
            CommNetBrowseBaseNode root = new CommNetBrowseBaseNode(0, StringBank.ALL.getI18n());
            CommNetBrowseBaseNode group = new CommNetBrowseBaseNode(EntityType.ROOT_ENTITY.getEnumValue(),StringBank.ALL.getI18n());
            root.addChild(group);
            group.addChild(new CommNetBrowseBaseNode(EntityType.COMMCELL_ENTITY.getEnumValue(),StringBank.Commcell.getI18n()));
            group.addChild(new CommNetBrowseBaseNode(EntityType.CLIENT_GROUP_ENTITY.getEnumValue(),StringBank.CLIENT_GROUP.getI18n()));

            group.addChild(new CommNetBrowseBaseNode(EntityType.CLIENT_ENTITY.getEnumValue(),StringBank.CLIENT.getI18n()));
            group.addChild(new CommNetBrowseBaseNode(EntityType.MEDIAAGENT_ENTITY.getEnumValue(), WizardStringBank.Media_Agent.getI18n()));

            w_applicableEntityLevelCB = new CVComponentComboBox(new EntityLevelTree(root));
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_Should_associate_to.getI18n()), w_applicableEntityLevelCB }, true);
            LayoutUtils.addRow(panel, createCheckBox("enabled"));
            chkExecuteImmediately = createCheckBox("executeImmediately");
            chkExecuteImmediately.setText(ControlpanelStringBank.Execute_immediately.getI18n());
            LayoutUtils.addRow(panel, chkExecuteImmediately);
            w_description.setDescription(info.getDescription());
            LayoutUtils.addRow(panel, w_description, true);           
            ((EntityLevelTree)w_applicableEntityLevelCB.getPopupEditor()).applySelectionToTree(((ToolInfo)getBindingModel().getBean()).getAssociatedEntityTypes());
            w_applicableEntityLevelCB.computeTreeState();


            // A newly chosen workflow discards previous input values and reloads both the engine
            // list and the inputs table.
            workflowCombo.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent arg0) {
                    workflowInputs = new Element("inputs");
                    updateWorkflowEngineCombo();
                    buildWorkflowInputs();
                }
            });

            // Changing only the engine keeps `workflowInputs` and rebuilds the table from the new
            // deployment's input form.
            engineCombo.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    buildWorkflowInputs();
                }
            });
        }

        /**
         * Does nothing when no workflow is selected. Otherwise it replaces the engine model with
         * one entry per deployment; a DefaultComboBoxModel built from a non-empty array selects
         * its first entry.
         */
        private void updateWorkflowEngineCombo() {
        	if (workflowCombo.getSelectedItem() == null) {
        		return;
        	}
            WorkflowContainer container = ((WorkflowContainerWrapper)  workflowCombo.getSelectedItem()).getContainer();
            List<DeploymentContainerWrapper> wrappers = new ArrayList<ToolsConfigurationPanel.DeploymentContainerWrapper>();
            for (WorkflowDeployment deployment : container.getDeployments()) {
                wrappers.add(new DeploymentContainerWrapper(deployment));
            }
            engineCombo.setModel(new DefaultComboBoxModel<>(wrappers.toArray()));
        }

        /**
         * Needs an engine. It encodes the engine's deployment input form together with the current
         * `workflowInputs` values, using this card's token list, and loads the result into the
         * inputs table.
         */
        private void buildWorkflowInputs() {
            if (engineCombo.getSelectedItem() == null) {
                return;
            }
            WorkflowDeployment deployment = ((DeploymentContainerWrapper)  engineCombo.getSelectedItem()).getDeployment();

            // Tokens offered inside workflow input editing; unlike the executable list, this one
            // includes the client group name and leaves out the log file and install directory
            // tokens.
            String [] tokens = new String[] {"$%CLIENT_INSTALL_DIR%$","$%CLIENT_NET_HOSTNAME%$",
            "$%CLIENT_NAME%$", "$%CLIENT_GROUP_NAME%$"};
            SchemaPropertyRow workflowRow = PropertyEncoder.encode(deployment.getInputForm(), workflowInputs,
                null, false, tokens, parent);

            inputsTable.load(workflowRow);
        }

        /**
         * Builds the executable card and wires its dependent controls: the token popups,
         * where-to-run rules, OS-driven where-to-run choices, browse buttons and the impersonation
         * account button.
         */
        private void initExecutableComponents() {
            JPanel panel = new JPanel(new GridBagLayout());
            add(panel, CARD_PANEL_EXECUTABLE);
            e_aliasName = createTextField("aliasName");
            e_aliasName.setColumns(40);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(StringBank.ALIAS_NAME_1.getI18n()
                    +  ":"), e_aliasName }, true);
            LayoutUtils.addRow(panel, new JSLabel(StringBank.ALIAS_NAME_NOTE.getI18n()));
            JComboBox c = BasicComponentFactory.createComboBox(new SelectionInList<ToolType>(ToolType
                    .values(), model.getModel("toolType")),
                    UIFactory.getI18nListCellRenderer());

            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_type_1.getI18n()), c}, true);
            c.addItemListener(toolTypeListener);

            actualCommand = createTextField("executablename");
            LayoutUtils.fillHorizontal(actualCommand);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_name_1.getI18n()), actualCommand,advancedCommandBtn,toolNameBrowse }, false);

            parameterString = createTextField("toolParameters",false);
            LayoutUtils.fillHorizontal(parameterString);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Parameters_1.getI18n()), parameterString, advancedParameterBtn}, false);
            parameterString.setColumns(40);

            startupPath = createTextField("startupPath");
            LayoutUtils.fillHorizontal(startupPath);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Startup_Path_1.getI18n()), startupPath,startupPathBrowse}, false);

            // The executable card offers ALL, WINDOWS and UNIX; the where-to-run choices below
            // depend on this selection.
            List<OSTypeForTools> lstOSTypes = new ArrayList<>();
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_ALL);
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_WINDOWS);
            lstOSTypes.add(OSTypeForTools.CLIENT_PLATFORM_OSTYPE_UNIX);
            e_osTypeCombo = BasicComponentFactory.createComboBox(new SelectionInList<>(lstOSTypes,
                    model.getModel("osType")), new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    if (value instanceof OSTypeForTools) {
                        OSTypeForTools osType = (OSTypeForTools) value;
                        value = EnumUtil.getI18n(osType);
                    }
                    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                }
            });
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.OS_Type_1.getI18n()), e_osTypeCombo }, true);
            
            // Starts with every WhereToRunTool value; the OS combo listener later swaps in a
            // narrower list bound to the same property.
            whereToRunCombo = BasicComponentFactory.createComboBox(new SelectionInList<WhereToRunTool>(
                    WhereToRunTool.values(), model.getModel("whereToRunTool")),
                    UIFactory.getI18nListCellRenderer());
            
            
            CommNetBrowseBaseNode root = new CommNetBrowseBaseNode(0, StringBank.ALL.getI18n());
            CommNetBrowseBaseNode group = new CommNetBrowseBaseNode(EntityType.ROOT_ENTITY.getEnumValue(),StringBank.ALL.getI18n());
            root.addChild(group);
            group.addChild(new CommNetBrowseBaseNode(EntityType.COMMCELL_ENTITY.getEnumValue(),StringBank.Commcell.getI18n()));
            group.addChild(new CommNetBrowseBaseNode(EntityType.CLIENT_ENTITY.getEnumValue(),StringBank.CLIENT.getI18n()));
            group.addChild(new CommNetBrowseBaseNode(EntityType.MEDIAAGENT_ENTITY.getEnumValue(), WizardStringBank.Media_Agent.getI18n()));
            
            e_applicableEntityLevelCB = new CVComponentComboBox(new EntityLevelTree(root));
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_Should_associate_to.getI18n()), e_applicableEntityLevelCB }, true);
            LayoutUtils.addRow(panel, new JComponent[] { new JSLabel(ControlpanelStringBank.Tool_should_run_on.getI18n()), whereToRunCombo }, true);

            // The stored impersonation user, when present, is shown as the label text; a null user
            // shows an empty label.
            ntUser = ((ToolInfo)model.getBean()).getUserImpersonation().getUserName(false);
            userAccountLabelValue.setText(ntUser != null ? ntUser : "");
            final JCheckBox alwaysAsk = createCheckBox("alwaysAskForCredentials");
            final JButton accountButton = new JButton(ComponentsStringBank.User_Name26Password.getI18n());
            // The account button needs a run location other than the GUI machine, and "always ask"
            // must be unchecked, since credentials are then asked for each run.
            accountButton.setEnabled(((ToolInfo)model.getBean()).getWhereToRunTool() != WhereToRunTool.GUI_MACHINE && !alwaysAsk.isSelected());
            accountButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Set before the dialog opens and cleared only on cancel, so
                    // updateExecutableBean writes the chosen user, or the no-user choice, into the
                    // bean.
                    userChangedFlag = true;
                    ChangeBackupAccountDialog changeBackupAccount =  new ChangeBackupAccountDialog(CommandDialog.this.getContext(), ntUser, "english-en-us-main-nt-NO_TOCHEADINGS.txt-ToolsConfigurationUserAccountDialog");
                    changeBackupAccount.setVisible(true);
                    if (changeBackupAccount.isCancelled()) {
                        userChangedFlag = false;
                        return ;
                    }
                    else if (changeBackupAccount.isNoUserOptionSelected()) {
                        ntUser = null;
                        userAccountLabelValue.setText(UTF8String.emptyString);
                        ntPassword = null;
                    }
                    else{
                        ntUser = changeBackupAccount.getUserName();
                        userAccountLabelValue.setText(changeBackupAccount.getUserName());
                        ntPassword =  changeBackupAccount.getPassword();
                    }

                    // "Always ask" is available only while no impersonation user is set; choosing
                    // a user disables it.
                    if (ntUser == null || ntUser.isEmpty()) {
                        alwaysAsk.setEnabled(true);
                    }
                    else {
                        alwaysAsk.setEnabled(false);
                    }
                }
            });

            Utils.addRowLeftAlign(panel, new JSLabel(StringBank.IMPERSONATE_USER_COLON.getI18n()),
                    userAccountLabelValue, 18, false, 0, 0);
            Utils.addRowLeftAlign(panel, null, accountButton, 12, false, 15, 0);

            LayoutUtils.addRow(panel, createCheckBox("enabled"));
            // Console output and "always ask" are enabled only when the tool does not run on the
            // GUI machine.
            final JCheckBox printOutPutCheckBox = createCheckBox("showOutputOnCommcellConsole");
            printOutPutCheckBox.setEnabled(((ToolInfo)model.getBean()).getWhereToRunTool() != WhereToRunTool.GUI_MACHINE);
            LayoutUtils.addRow(panel, printOutPutCheckBox);
            alwaysAsk.setEnabled(((ToolInfo)model.getBean()).getWhereToRunTool() != WhereToRunTool.GUI_MACHINE);
            LayoutUtils.addRow(panel, alwaysAsk);
            DescriptionPanel descPanel = UIFactory.createDescriptionUI(
            		getBindingModel().getModel("description"));
            LayoutUtils.fillRemaining(panel, descPanel);
                ((EntityLevelTree)e_applicableEntityLevelCB.getPopupEditor()).applySelectionToTree(((ToolInfo)getBindingModel().getBean()).getAssociatedEntityTypes());
				e_applicableEntityLevelCB.computeTreeState();
				// Switching to the GUI machine clears console output, "always ask" and any
				// impersonation credentials; the enabled states are then recomputed. For example,
				// CLIENT_MACHINE with user "u" set leaves "always ask" disabled and enables the
				// account button when "always ask" is unchecked.
				whereToRunCombo.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						WhereToRunTool whereToRunTool = (WhereToRunTool)whereToRunCombo.getSelectedItem();
						if (whereToRunTool == WhereToRunTool.GUI_MACHINE) {
							printOutPutCheckBox.setSelected(false);
							alwaysAsk.setSelected(false);
                            ntUser = null;
                            userAccountLabelValue.setText(UTF8String.emptyString);
                            ntPassword = null;
						}
						printOutPutCheckBox.setEnabled(whereToRunTool != WhereToRunTool.GUI_MACHINE);
						alwaysAsk.setEnabled(whereToRunTool != WhereToRunTool.GUI_MACHINE && (ntUser == null || ntUser.isEmpty()));
                        accountButton.setEnabled(whereToRunTool != WhereToRunTool.GUI_MACHINE && !alwaysAsk.isSelected());
					}
				});

				// Appends the picked token to the end of the parameter text, closes the popup and
				// returns focus to the field.
				tokens.addListSelectionListener(new ListSelectionListener() {

					@Override
					public void valueChanged(ListSelectionEvent e) {
						// An empty token value is ignored.
						if (tokens.getSelectedValue().toString().isEmpty())
							return;
						StringBuffer buffer = new StringBuffer(parameterString
								.getText());
						buffer.append((tokens.getSelectedValue()));
						parameterString.setText(buffer.toString());
						popup.setVisible(false);
						parameterString.requestFocus();
					}
				});
				
				// Same as the parameter tokens, but appends the picked path token to the tool name
				// field.
				ExecutablePaths.addListSelectionListener(new ListSelectionListener() {

					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (ExecutablePaths.getSelectedValue().toString().isEmpty())
							return;
						StringBuffer buffer = new StringBuffer(actualCommand
								.getText());
						buffer.append((ExecutablePaths.getSelectedValue()));
						actualCommand.setText(buffer.toString());
						executablePopup.setVisible(false);
						actualCommand.requestFocus();
					}
				});

				// The popup is built when the button is clicked: it is sized to the field width
				// minus 5 pixels and 90 pixels high, and opened just below the parameter field.
				advancedParameterBtn.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						popup.setLayout(new BorderLayout());
						popup.add(tokens);
						popup.setPopupSize(parameterString.getWidth()-5,90);
						popup.show(parameterString,0,parameterString.getHeight());
					}
				});
				
				advancedCommandBtn.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						executablePopup.setLayout(new BorderLayout());
						executablePopup.add(ExecutablePaths);
						// The path popup is 55 pixels high, against 90 for the longer parameter
						// token list.
						executablePopup.setPopupSize(actualCommand.getWidth()-5,55);
						executablePopup.show(actualCommand,0,actualCommand.getHeight());
					}
				});

				// The OS choice limits where the tool can run: UNIX allows the GUI and client
				// machines only, and any other OS also allows the CS machine. The new list is
				// bound to the same whereToRunTool property.
				e_osTypeCombo.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						OSTypeForTools osTypeForTools = (OSTypeForTools)e_osTypeCombo
								.getSelectedItem();
						List<WhereToRunTool> tools = new ArrayList<WhereToRunTool>();
						if (osTypeForTools == OSTypeForTools.CLIENT_PLATFORM_OSTYPE_UNIX) {
							tools.add(WhereToRunTool.GUI_MACHINE);
							tools.add(WhereToRunTool.CLIENT_MACHINE);
						} else {
							tools.add(WhereToRunTool.GUI_MACHINE);
							tools.add(WhereToRunTool.CS_MACHINE);
							tools.add(WhereToRunTool.CLIENT_MACHINE);
						}
						SelectionInList<WhereToRunTool> selectionInList = new SelectionInList<WhereToRunTool>(
								tools, model.getModel("whereToRunTool"));
                        ComboBoxAdapter whereToRunModel = new ComboBoxAdapter(selectionInList);
						whereToRunCombo.setModel(whereToRunModel);
					}
				});

				// The flag must be set before browsing, because setSrcPath reads it to decide
				// which field receives the chosen path.
				toolNameBrowse.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						fromToolName = true;
						browseAction(ControlpanelStringBank.browse_title_for_executable_name.getI18n(),false);
					}
				});

				startupPathBrowse.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						fromToolName = false;
						browseAction(ControlpanelStringBank.browse_title_for_startuppath.getI18n(),true);
					}
				});
				
				alwaysAsk.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						accountButton.setEnabled(!alwaysAsk.isSelected());
					}
				});
        }

        /**
         * Shared by the type combos of both cards. Only the SELECTED event is handled, so the
         * DESELECTED event that a change also fires does not switch the card twice.
         */
        private final ItemListener toolTypeListener = new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    selectedToolType = (ToolType) ((JComboBox) e.getSource()).getSelectedItem();
                    setToolTypeScreen();
                }
            }
        };

        /**
         * Switching to WORKFLOW discards the input values and rebuilds the engine list and inputs
         * table for the selected workflow; switching to EXECUTABLE only shows its card.
         */
        private void setToolTypeScreen() {
            if (selectedToolType == ToolType.WORKFLOW) {
                CardLayout cl = (CardLayout) getLayout();
                cl.show(CommandPanel.this, CARD_PANEL_WORKFLOW);
                workflowInputs = new Element("inputs");
                updateWorkflowEngineCombo();
                buildWorkflowInputs();
            } else {
                CardLayout cl = (CardLayout) getLayout();
                cl.show(CommandPanel.this, CARD_PANEL_EXECUTABLE);
            }
        }

        /**
         * Chooses the browse source from where the tool runs. CS_MACHINE gets the context-based
         * dialog. CLIENT_MACHINE browses a client list filtered by the executable card's OS type.
         * Otherwise, if the owning dialog's `node` is a ClientNode, that client is browsed; if
         * not, the context-based dialog is used. Each dialog reports the chosen path back through
         * setSrcPath on this panel.
         */
        protected void browseAction(String title, boolean isStartUpPath) {
        	if(whereToRunCombo.getSelectedItem() ==  WhereToRunTool.CS_MACHINE){
	        	ClientBrowseDialog browseDialog  = new ClientBrowseDialog(CommandDialog.this.getContext(),false,0,0,title,isStartUpPath,this);
	            browseDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
	            browseDialog.setVisible(true);
        	}
        	else if(whereToRunCombo.getSelectedItem() ==  WhereToRunTool.CLIENT_MACHINE){
        		Vector vClients;
        		if (e_osTypeCombo.getSelectedItem() == OSTypeForTools.CLIENT_PLATFORM_OSTYPE_WINDOWS) {
        			vClients = ClientsUtil.getInstance(CommandDialog.this.getContext()).getAllWindowsClients(0);
        		}
        		else if (e_osTypeCombo.getSelectedItem() == OSTypeForTools.CLIENT_PLATFORM_OSTYPE_UNIX) {
        			vClients = ClientsUtil.getInstance(CommandDialog.this.getContext()).getAllUnixClients(0);
        		}
        		else {
        			vClients = ClientsUtil.getInstance(CommandDialog.this.getContext()).getAllClients(0);
        		}
        		List<ClientNode> Clients = new ArrayList<ClientNode>();
        		// The filtered clients come back as IdNameItem entries and are turned into
        		// ClientNode objects by id, so the browse tree can use them.
        		for(Object obj : vClients) {
					Clients.add(ClientsNode.instance(CommandDialog.this.getContext()).getClientForId(((IdNameItem) obj).getId()));
				}
        		
        		
        		 ClientsRootNode root = new ClientsRootNode(CommandDialog.this.getContext(), StringBank.CLIENTS.getI18n(), 0, Clients);
				ClientBrowseDialog browseDialog = new ClientBrowseDialog(true, this, root, 0, 1024, title, isStartUpPath, 0, false);
	            browseDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
	            browseDialog.setVisible(true);
        	}
        	else if(parent.parent.node instanceof ClientNode){
        		int hints = 1;
        		// The browse hints value differs for Unix clients, based on the node's OS type.
        		if(GUIMessage.isUnixOS(((ClientNode)parent.parent.node).getOSType())) { 
        			hints = 19;
        		}
        		ClientBrowseDialog browseDialog  = new ClientBrowseDialog(false,this,(ClientNode)parent.parent.node,0,1025,0,0,title,isStartUpPath,hints);
	            browseDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
	            browseDialog.setVisible(true);
        	}else{
	        	  ClientBrowseDialog browseDialog  = new ClientBrowseDialog(CommandDialog.this.getContext(),false,0,0,title,isStartUpPath,this);
	              browseDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
	              browseDialog.setVisible(true);
	        }
        }
        
        /**
         * Copies the unbound executable state into the bean. Associations always come from the
         * tree. Impersonation is replaced only after the account dialog was confirmed, and a
         * password is set only when it is non-empty.
         */
        private void updateExecutableBean() {
            ToolInfo info = (ToolInfo) model.getBean();
            info.setAssociatedEntityTypes(((EntityLevelTree)e_applicableEntityLevelCB.getPopupEditor()).getSelectedItems());
            if (userChangedFlag) {
                UserPassword password = new UserPassword();
                password.setUserName(ntUser);
                if (ntPassword != null && ntPassword.length() != 0) {
                    password.setPassword(ntPassword.getBytes());
                }
                info.setUserImpersonation(password);
            }
        }

        /**
         * Copies the workflow card state into the bean: the workflow name as the tool name, the
         * engine client, the workflow entity, the serialized input values and the description. It
         * needs a workflow and an engine to be selected; isWorkflowUserInputValid checks both
         * before OK reaches this point.
         */
        private void updateWorkflowBean() {
            ToolInfo info = (ToolInfo) model.getBean();
            info.setAssociatedEntityTypes(((EntityLevelTree)w_applicableEntityLevelCB.getPopupEditor()).getSelectedItems());

            WorkflowContainer container = ((WorkflowContainerWrapper)  workflowCombo.getSelectedItem()).getContainer();
            WorkflowDeployment deployment = ((DeploymentContainerWrapper)  engineCombo.getSelectedItem()).getDeployment();
            info.setExecutablename(container.getEntity().getWorkflowName());
            info.setWorkflowEngine(deployment.getClient());
            info.setWorkflow(container.getEntity());
            info.setToolParameters(Util.serializeElement(workflowInputs));
            info.setDescription(w_description.getDescription());
            //These fields are not supported for workflows 
            info.setUserImpersonation(null);
            info.setWhereToRunTool(WhereToRunTool.GUI_MACHINE);
            info.setStartupPath(null);
            info.setAlwaysAskForCredentials(false);
        }

        /**
         * EXECUTABLE takes the executable path; any other type is saved as a workflow.
         */
        public void updateBean() {
            if (selectedToolType == ToolType.EXECUTABLE) {
               updateExecutableBean();
            }
            else {
                updateWorkflowBean();
            }
        }

        /**
         * Checks the executable card in order: alias present, alias unique, tool name present,
         * parameters with balanced unescaped dollars, OS type, where-to-run and at least one
         * association. The first failure shows its message and returns false.
         */
        public boolean isExecutableUserInputValid() {

        	if (this.e_aliasName.getText().trim().isEmpty()) {
				Object[] params = { StringBank.Alias.getI18n() };
				Utilities.showErrorMessage(this,
						MessageFormat.format(
								LMStringBank.Empty_Name_Error_Message.getI18n(),
								params));
				return false;
        	}
        	
        	if (this.aliasNameAlreadyExists(this.e_aliasName.getText())) {
				Utilities
						.showErrorMessage(
								this,
								ControlpanelStringBank.duplicate_alias_name_error
										.getI18n());
				return false;
			}

        	if (this.actualCommand.getText().trim().isEmpty()) {
				Object[] params = { ControlpanelStringBank.Tool_name.getI18n() };
				Utilities.showErrorMessage(this,
						MessageFormat.format(
								LMStringBank.Empty_Name_Error_Message.getI18n(),
								params));
				return false;
        	}
            
        	if (!isParameterStringValid()) {
			    Utilities.showErrorMessage(ControlpanelStringBank.Invalid_Parameter.getI18n());
			    return false;
            }
        	if (this.e_osTypeCombo.getSelectedIndex() == -1){
				Utilities.showErrorMessage(this,ControlpanelStringBank.empty_os_type_error.getI18n());
				return false;
	    	    }
        	if (whereToRunCombo.getSelectedIndex() == -1){
				Utilities.showErrorMessage(this,ControlpanelStringBank.empty_where_to_run.getI18n());
				return false;
	    	    }
        	// The association combo shows the selected entity levels as text; empty text means no
        	// level is selected.
        	if (e_applicableEntityLevelCB.getSelectedItem().toString().isEmpty())
		    {
				Utilities.showErrorMessage(this,ControlpanelStringBank.Tool_empty_associations_error.getI18n());
				return false;
		    }
            return true;
        }

        /**
         * Checks the workflow card in order: alias present and unique, workflow, engine,
         * associations and OS type. Required inputs are checked only when the tool is set to
         * execute immediately.
         */
        public boolean isWorkflowUserInputValid() {

        	if (this.w_aliasName.getText().trim().isEmpty()) {
				Object[] params = { StringBank.Alias.getI18n() };
				Utilities.showErrorMessage(this,
						MessageFormat.format(
								LMStringBank.Empty_Name_Error_Message.getI18n(),
								params));
				return false;
	        	}
	      
        	if (this.aliasNameAlreadyExists(this.w_aliasName.getText())) {
	 				Utilities
	 						.showErrorMessage(
	 								this,
	 								ControlpanelStringBank.duplicate_alias_name_error
	 										.getI18n());
	 				return false;
	 			}
        	if (this.workflowCombo.getSelectedIndex() == -1){
	    			Utilities.showErrorMessage(this,ControlpanelStringBank.empty_workflow_error.getI18n());
	    			return false;
    	    	    }
        	if (this.engineCombo.getSelectedIndex() == -1){
	    			Utilities.showErrorMessage(this,ControlpanelStringBank.empty_workflow_engine_error.getI18n());
	    			return false;
    	    	    }
        	if (w_applicableEntityLevelCB.getSelectedItem().toString().isEmpty())
		    {
				Utilities.showErrorMessage(this,ControlpanelStringBank.Tool_empty_associations_error.getI18n());
				return false;
		    }
        	if (this.w_osTypeCombo.getSelectedIndex() == -1){
				Utilities.showErrorMessage(this,ControlpanelStringBank.empty_os_type_error.getI18n());
				return false;
	    	    }
        	
            //only validate input if this is to be executed immediately.
        	if (this.chkExecuteImmediately.isSelected() && !inputsTable.isInputsValid()) {
				 Utilities.showErrorMessage(WorkflowStringBank.MissingRequiredInputs.getI18n());
			    return false;
            }
            return true;
        }  
        
        /**
         * The check that runs is the one for the currently selected tool type, not for the type
         * the tool was stored with.
         */
        @Override
        public boolean isUserInputValid() {
            if (selectedToolType == ToolType.EXECUTABLE) {
                return isExecutableUserInputValid();
            }
            return isWorkflowUserInputValid();
        }

        /**
         * The alias is trimmed and matched exactly, case included, against the panel's tool list;
         * a match with the tool being edited is ignored. For example, editing tool 5 and keeping
         * its alias "Ping" passes, while a different tool typing " Ping " fails.
         */
        private boolean aliasNameAlreadyExists(String aliasName) {
        	ToolInfoEx info = this.getToolInfo(aliasName.trim());
			if (info != null
					&& info.getToolId() != this.parent.command
							.getToolId()) {
				return true;
			}
			return false;
		}

		/**
		 * Returns the first tool whose stored alias equals the given text, or null when none does.
		 */
		private ToolInfoEx getToolInfo(String aliasName) {
			for (ToolInfoEx toolinfo : commands) {
				if (aliasName.equals(toolinfo.getToolInfo().getAliasName()))
					return toolinfo;
			}
			return null;
		}

		/**
		 * Counts unescaped '$' characters and rejects an odd count. A backslash escapes only the
		 * next character, and a pair of backslashes cancel out. For example, "$%LOGFILE%$" has two
		 * and passes, "a$b" has one and fails, and "\$x$" counts only the last '$' and fails.
		 * Empty text passes.
		 */
		private  boolean isParameterStringValid(){
			
			String param = parameterString.getText().trim();
			
			if(param.isEmpty()){
				return true;
			}
			
			Vector<Integer> index = new Vector<Integer>();
			boolean escapeDollar = false;
			for(int i = 0;i<param.length();i++){
				if(param.charAt(i) == '\\'){
					if(escapeDollar){
						escapeDollar = false;
					}
					else{
						escapeDollar = true;
					}
				}
				else if(param.charAt(i)=='$'){
					if(!escapeDollar)
					index.add(i);
				}
				
				if(escapeDollar && param.charAt(i)!= '\\'){
					escapeDollar = false;
				}	
			}
			if(!index.isEmpty() && index.size()%2 != 0){
				return false;
			}
			
			return true;
		}

		/**
		 * Called by the browse dialog with the chosen path; it writes the path straight into the
		 * bean's tool name or startup path, as picked by `fromToolName`.
		 */
		@Override
		public void setSrcPath(Object Path) {
			ToolInfo toolInfo = (ToolInfo)model.getBean();
			if(fromToolName){
				toolInfo.setExecutablename(Path.toString());
			}
			else{
				toolInfo.setStartupPath(Path.toString());
			}
			
		}
    }
    
    
    /**
	 * Sends the tool request built from the current dialog state.
	 * 
	 * @throws RemoteException if the request fails or the server reports an error
	 */
	public void saveAsScriptAction() throws RemoteException {

		// Uses the same commit, update and security-save sequence as OK, so the script request
		// reflects what the user sees.
		trigger.triggerCommit();
        commandPanel.updateBean();
		securityPanel.saveChanges();
        // The request gets a new ToolInfoEx built from the edited command.
        ToolInfoEx info = new ToolInfoEx(command);
        toolOperationReq.setToolInfoEx(info);

		Object genericResp = null;
		genericResp = XMLServerObject.getInstance(context).requestServer(
				toolOperationReq);
		// A ToolOperationResp needs no handling. A GenericEntityResponse with a nonzero code is
		// thrown as CVRemoteExecption. A GenericResp with a positive code is only shown to the
		// user, and the method returns normally.
		if (genericResp instanceof ToolOperationResp) {

		} else if (genericResp instanceof GenericEntityResponse) {
			if (((GenericEntityResponse) genericResp).getErrorCode() != 0) {
				throw new CVRemoteExecption
						(((GenericEntityResponse) genericResp).getErrorCode(),
								((GenericEntityResponse) genericResp).getErrorString());
			}
		} else if (genericResp instanceof GenericResp
				&& ((GenericResp) genericResp).getErrorCode() > 0) {
			Utilities
					.showErrorMessage(((GenericResp) genericResp).getErrorMessage());
			return;
		}
	}
	
	/**
	 * Exposes the validation for the current tool type to callers outside the panel.
	 */
	public boolean validateUserInput() {
		return this.commandPanel.isUserInputValid();
	}
}
    
/**
 * Combo item for a workflow container; toString gives the workflow name that the combo displays
 * and that restoring a stored tool matches against.
 */
public static class WorkflowContainerWrapper {
	    
	    private final WorkflowContainer container;

	    public WorkflowContainerWrapper(WorkflowContainer container) {
	        this.container = container;
	    }

	    public WorkflowContainer getContainer() {
	        return container;
	    }

	    @Override
	    public String toString() {
	        return container.getEntity().getWorkflowName();
	    }
	}

	/**
	 * Combo item for a workflow deployment; it displays the client name, while restoring a stored
	 * engine matches by client id instead.
	 */
	public static class DeploymentContainerWrapper {
	    
	    private final WorkflowDeployment deployment;

	    public DeploymentContainerWrapper(WorkflowDeployment deployment) {
	        this.deployment = deployment;
	    }

	    public WorkflowDeployment getDeployment() {
	        return deployment;
	    }

	    @Override
	    public String toString() {
	        return deployment.getClient().getClientName();
	    }
	}

    /**
     * Entity-level tree used as the association combo's popup; `root` is the hidden top node, and
     * its first child is the "All" group whose children are the selectable levels.
     */
    class EntityLevelTree extends EntityTree{
    	CommNetBrowseBaseNode root;
    	public EntityLevelTree(CommNetBrowseBaseNode node){
    		super(node);
    		root = node;
    	}
    	
    	/**
    	 * ROOT_ENTITY selects the whole "All" group and ends the loop. Any other type selects the
    	 * child with the matching id, and types with no such child, such as client groups in the
    	 * executable tree, are ignored.
    	 */
    	public void applySelectionToTree(List<EntityType> entities){
    		CommNetBrowseBaseNode rootNode = (CommNetBrowseBaseNode)root.getChildAt(0);
    		for(EntityType e : entities){
    			if(e.equals(EntityType.ROOT_ENTITY)){
    				rootNode.setSelected(true);
                    break;
    			}
    			CommNetBrowseBaseNode node = rootNode.getChildOfId(e.getEnumValue());
                if (node != null) {
                    node.setSelected(true);
                }       			
    		}
    	}
        
    	/**
    	 * A selected "All" group returns every child level; otherwise only the selected children
    	 * are returned, never ROOT_ENTITY itself. Each node id is mapped back to the EntityType
    	 * with the same enum value. For example, a selected group in the executable tree gives
    	 * COMMCELL, CLIENT and MEDIAAGENT.
    	 */
    	public List<EntityType> getSelectedItems(){
    		List<EntityType> entities= new ArrayList<EntityType>();
            if(root.getChildCount() > 0) {
                CommNetBrowseBaseNode rootNode = (CommNetBrowseBaseNode) root.getChildAt(0);
                for(int i = 0; i < rootNode.getChildCount(); i++) {
                    CommNetBrowseBaseNode entity = (CommNetBrowseBaseNode)rootNode.getChildAt(i);
                    if( rootNode.isSelected() || entity.isSelected() ) {
                         for(EntityType e : EntityType.values()) {
                            if(e.getEnumValue() == entity.getId()) {
                                entities.add(e);
                                break;
                            }
                         }
                    }
                }
            }
    		return entities;
    	}
    }
    
    /**
     * component to capture workflow inputs
     *
     */
    public class WorkflowInputsTable extends CVPropertiesEditor {

        /**
         * Hides the add and connector buttons and the description area, so this editor only edits
         * values for the inputs the deployment defines.
         */
        public WorkflowInputsTable(IContext context) {
            super(context);
            propPane.btnAdd.setVisible(false);
            propPane.btnConnector.setVisible(false);
            showDescription(false);
        }

        /**
         * Shows each property's display name rather than its raw name.
         */
        @Override
        protected CVPropertyModel getModel(List<SchemaPropertyRow> tree) {
            CVPropertyModel model = super.getModel(tree);
            model.setShowDisplayName(true);
            return model;
        }

        /**
         * Empty override, so button display updates from the base editor do nothing here, and the
         * add and connector buttons hidden in the constructor stay hidden.
         */
        @Override
        protected void updateButtonDisplay() {
        }
    }
}
