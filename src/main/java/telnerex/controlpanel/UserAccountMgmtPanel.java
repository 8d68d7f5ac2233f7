/*
 * A Swing form panel that edits a task's user-account settings, with its fields bound to the
 * task's presentation model. The constructor builds a policy-type combo and an AppComboBox
 * app-group picker, then initUI lays out the rows and selects the task's policy type, which can
 * reach itemStateChanged. Changing the policy type stores it in the task and, for a new task,
 * clears the subtask list. Changing the app-group selection is checked against the agent types
 * still associated through the listener's entity tree. Subtask add, edit and delete commands go
 * through actionPerformed and keep the task info's subtask list and the table model in the same
 * order.
 */
package telnerex.controlpanel;

import com.jgoodies.binding.value.Trigger;

import telnerex.bizdata.appgroup.AppGroupHierarchy;
import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.components.StringBank;
import telnerex.components.UserNamePasswordForAccMgmtPanel;
import telnerex.components.Utilities;
import telnerex.cte.binder.CVPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.CVComponentComboBox;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.util.EnumUtil;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.TMMsg.AppGroupSelection;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.Task;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleColumns;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.TaskPanelFactory;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.policy.AgentTypeSelectionListener;
import telnerex.schedule.policy.AlertChangeListener;
import telnerex.schedule.policy.PolicyStringBank;
import telnerex.schedule.policy.PolicyUtils;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class UserAccountMgmtPanel extends BindingPanel implements Task.Fields, ActionListener, ItemListener
{

	/**
	 * The wrapped task whose Task object backs the bound fields and whose task info holds the
	 * subtasks, app group and associations this panel edits.
	 */
	private CVTask policy;
	/**
	 * Source of the app-group hierarchy and current selection; it must be assigned before
	 * AppComboBox is built, since that constructor reads it.
	 */
	private IGroupContext appGroupContext;

	/**
	 * Card-layout holder that shows the app-group tree combo for DATA_PROTECTION policies and an
	 * empty label for every other type, pushing tree selections into the shared group context and
	 * the task info.
	 */
	public class AppComboBox extends JPanel
	{
		private static final String _3RD = "3rd";
		private static final String _2ND = "2nd";
		private static final String FIRST = "first";

		CVComponentComboBox dataProtectionCombo = null;

		/**
		 * Builds the tree combo from the context's hierarchy and registers the outer panel as its
		 * item listener after initialise, so the preselection done there is not checked as a user
		 * change.
		 */
		public AppComboBox()
		{
			super(new CardLayout());
			dataProtectionCombo = new CVComponentComboBox(new EntityTree(AppGroupHierarchy.createHierarchy
			(appGroupContext.getContext(), PolicyStringBank.All_Agents.getI18n(), true, true)));
			add(dataProtectionCombo, FIRST);
			add(new JLabel(), _2ND);
			initialise();
			dataProtectionCombo.addItemListener(UserAccountMgmtPanel.this);
		}

		/**
		 * Marks the nodes already chosen in the context and shows that selection in the combo,
		 * then keeps context and task info in step with later tree selections. When editing a
		 * DATA_PROTECTION task the current selection is pushed at once; a new task has every
		 * direct child of the root selected instead.
		 */
		private void initialise()
		{
			final EntityTree tree = (EntityTree)dataProtectionCombo.getEditorComponent();
			final AppGroupHierarchy root = ((AppGroupHierarchy)tree.getModel().getRoot());
			tree.setRootVisible(true);

			setSelectionForAppGroupHierarchy(root, appGroupContext.getSelectedAppGroup());
			dataProtectionCombo.setTreeSelection();

			tree.getSelectionValueModel().addValueChangeListener(new PropertyChangeListener()
			{
				@Override
				public void propertyChange(PropertyChangeEvent evt)
				{
					populateAppGroupCombo(root.getSelectedAppGroups(), root.getSelectedAppTypes());
				}
			});

			if(policy.getTask().getIsEditing()){
				switch(policy.getTask().getPolicyType()){
				case DATA_PROTECTION:
					populateAppGroupCombo(root.getSelectedAppGroups(), root.getSelectedAppTypes());
					break;
				}
			} else {
				setSelectAll(root,true);
			}


		}

		public void hidePopup(){
			dataProtectionCombo.hidePopup();
		}
		public void setTreeSelection (){
			dataProtectionCombo.setTreeSelection();
		}

		/**
		 * Every type except SRM_JOBS first resets the context's selection to empty sets, so
		 * switching types does not carry an old app group over.
		 */
		public void setPolicyType(PolicyType policyType)
		{
			appTypeLbl.setVisible(true);
			if(policyType != PolicyType.SRM_JOBS)
				populateAppGroupCombo(new HashSet<AppGroupDef>(), new ArrayList<Integer>());
			switch(policyType)
			{
			case DATA_PROTECTION:
				((CardLayout)getLayout()).show(this, FIRST);
				break;
			default:
				((CardLayout)getLayout()).show(this, _2ND);

				appTypeLbl.setVisible(false);

				break;
			}
		}

		/**
		 * Stores the selection in the group context first, then copies the context's resulting
		 * selected group into the task info, so the two agree.
		 */
		private void populateAppGroupCombo(Set<AppGroupDef> selection, List<Integer> subClients)
		{

			appGroupContext.setSelectedAppGroupAppTypes(selection,subClients);

			policy.getTaskInfo().setAppGroup(appGroupContext.getSelectedAppGroup());
		}

		public AppGroupHierarchy getAppGroupHierarchy()
		{

			return (AppGroupHierarchy)((EntityTree)dataProtectionCombo.getEditorComponent()).getModel().getRoot();
		}

		public JComboBox getDataProtectionCombo()
		{
			return dataProtectionCombo;
		}
	}

	/**
	 * Subtask table whose model rows must stay index-aligned with
	 * policy.getTaskInfo().getSubTasks(), because edit and delete use one row index for both
	 * lists.
	 */
	private NTable subTasksTable = null;
	UserNamePasswordForAccMgmtPanel changeUsernamePasswordPanel = null;
	private JComboBox policyTypeCombo = null;
	private JTextField nameTF;
	private AppComboBox appCombo = null;
	private JSLabel appTypeLbl;
	/**
	 * Stays false until initUI finishes, so the selection made while building the panel neither
	 * clears subtasks nor runs the agent-type check.
	 */
	private boolean initComplete;
	/**
	 * Supplies the entity tree of associations; while it is null the app-group change check is
	 * skipped.
	 */
	private AgentTypeSelectionListener listener;
	private AlertChangeListener alertListener;

	public UserAccountMgmtPanel(CVTask policy, IGroupContext appGroupContext, Trigger trigger)
	{
		super(policy.getTask(), trigger);
		this.appTypeLbl = new JSLabel(ScheduleStringBank.AgentType.getI18n());
		this.policy = policy;
		this.alertListener = alertListener;
		List<PolicyType> list = new ArrayList<PolicyType>();

		for(PolicyType type : PolicyType.values())
		{
			if(type != PolicyType.SUBCLIENT_FILTER ) 
				list.add(type);
		}
		// Policy types offered in the combo are every PolicyType except SUBCLIENT_FILTER, in enum
		// order.
		this.nameTF = UIFactory.createTextField(model.getModel("taskName"));
		this.policyTypeCombo = new JComboBox(list.toArray());
		// An existing task cannot change its policy type.
		if(policy.getTask().getIsEditing())
			policyTypeCombo.setEnabled(false);
		policyTypeCombo.setRenderer(new DefaultListCellRenderer(){
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus)
			{
				// Shows each enum entry by its localized label rather than its constant name.
				if(value instanceof PolicyType)
					value = EnumUtil.getI18n((Enum)value);

				return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			}
		});
		// Must come before AppComboBox is built, whose constructor and initialise read
		// appGroupContext.
		this.appGroupContext = appGroupContext;
		this.appCombo = new AppComboBox();
		new CVPresentationModel(
			policy.getJob().getOptions().getBackupOpts());
		policy.getJob().getOptions().getBackupOpts().getBackupLevel();

		initUI();
	}

	/**
	 * The item listener is added before the task's policy type is selected, so that selection
	 * reaches itemStateChanged and sets up AppComboBox while initComplete is still false.
	 */
	private void initUI(){
		layoutUI();
		policyTypeCombo.addItemListener(this);
		policyTypeCombo.setSelectedItem(policy.getTask().getPolicyType());
		policyTypeCombo.setVisible(false);
		initComplete = true;
	}

	private void setSelectionForAppGroupHierarchy(AppGroupHierarchy parent, AppGroupSelection selection){
		selectionAppGroups(parent, selection);
	}

	//select the app group nodes whose ids match those in the selection
	public static void selectionAppGroups(AppGroupHierarchy parent, AppGroupSelection selection){
		if(isSelectedNode(parent.getId(), parent.isLeaf(), selection))
			parent.setSelected(true);
		for(AppGroupHierarchy child : parent.getChildrens())
			selectionAppGroups(child, selection);
	}

	//returns true if selection contains selectable node
	private static boolean isSelectedNode(int id, boolean isLeaf, AppGroupSelection selection){
		if(isLeaf){
			for(AgentTypeEntity appTypeSelection : selection.getAppTypes()){
				if(id == appTypeSelection.getAppTypeId()){
					return true;
				}
			}
		} 	
		else {
			for(IDAGroupEntity appGroupSelection: selection.getAppGroups()){
				if(id == appGroupSelection.getAppGroupId()){
					return true;
				}
			}
		}
		return false; 
	}

	/**
	 * Wraps each stored SubTaskInfo in a CVTask in list order, which gives the aligned row indexes
	 * the edit and delete paths rely on; a double click sends the same EDIT command as the edit
	 * action.
	 */
	private NTable createTaskTable()
	{
		CVTableModel model = new CVTableModel(Arrays.asList(ScheduleColumns.SUBTASK_COLUMNS));

		List<CVTask> datas = new ArrayList<CVTask>();

		for(SubTaskInfo sub : policy.getTaskInfo().getSubTasks())
		{
			datas.add(new CVTask(appGroupContext.getContext(), policy.getTaskInfo(), appGroupContext, sub));
		}
		model.setDatas(datas);
		policy.getTaskInfo().getSubTasks();
		subTasksTable = new NTable(model);
		subTasksTable.getTable().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				if(e.getClickCount() == 2)
					UserAccountMgmtPanel.this.actionPerformed(
						new ActionEvent(e.getSource(), 0, StringBank.EDIT.getI18n()));
			}
		});
		subTasksTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		subTasksTable.getTable().setPreferredScrollableViewportSize(new Dimension(300, 150));

		return subTasksTable;
	}

	private CVTableModel<CVTask> getModel()
	{
		return (CVTableModel<CVTask>)subTasksTable.getModel();
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		// Actions run on the event thread, after this event, since they open modal dialogs and
		// confirmation prompts and change the subtask table's model.
		SwingUtilities.invokeLater(new Runnable(){
			public void run()
			{
				performAction(e);
			}
		});
	}

	/**
	 * Dispatches on the action command by comparing it with the localized ADD, EDIT and DELETE
	 * labels.
	 */
	private void performAction(ActionEvent e){
		if(e.getActionCommand() == StringBank.ADD.getI18n())
		{
			policy.getTask().getTaskFlags().setDisabled(false);
			// The new subtask's job comes from the currently selected policy type and a clone of
			// the parent job's options, so edits in the dialog do not touch the parent's options.
			CVTask task = new CVTask(appGroupContext.getContext(), 
				policy.getTaskInfo(), appGroupContext, 
				PolicyUtils.createNewJob(appGroupContext, (PolicyType)policyTypeCombo.getSelectedItem(),
				Utilities.clone(policy.getJob().getOptions())));

			if(TaskDialog.showDialog(TaskPanelFactory.createFactory(task, false)) == TaskDialog.OK)
			{
				// The job is appended to the task info and the CVTask to the table data, both at
				// the end, which keeps the two lists aligned.
				policy.getTaskInfo().getSubTasks().add(task.getJob());
				getModel().getDatas().add(task);
				getModel().fireTableRowsInserted(getModel().getDatas().size()-1, getModel().getDatas().size()-1);

			}
		}
		else if(e.getActionCommand() == StringBank.EDIT.getI18n())
		{
			// The unsorted row index is used because it indexes the model's data and the task info
			// list directly, whatever the table's sort order.
			int index = subTasksTable.getUnsortedSelectedRow();
			CVTask sub = getModel().getDatas().get(index);
			CVTask copy = new CVTask(appGroupContext.getContext(), policy.getTaskInfo(),
				appGroupContext, Utilities.clone(sub.getJob()));
			// The copy gets the original report destination password set from the original
			// explicitly before the dialog opens.
			copy.getJob().getOptions().getAdminOpts().getReportOption().getCommonOpt().
			getSavedTo().setPassword(sub.getJob().getOptions().getAdminOpts().getReportOption().getCommonOpt().
			getSavedTo().getPassword());

			copy.setEditing(true);
			editSubTask(index, copy, sub);
		}
		else if (e.getActionCommand() == StringBank.DELETE.getI18n()){
			if(Utilities.showYesNoMessage(this,
					PolicyStringBank.Are_you_sure_you_want_to_delete_this_schedule9.getI18n(),
					StringBank.CONFIRM_DELETE.getI18n()) == JOptionPane.NO_OPTION){
				return;
			}
			// Example: selected rows {3, 1} sort to {1, 3} and are removed at 3 and then 1, so
			// index 1 still points at the right entry when it is reached.
			int[] indexes = subTasksTable.getUnsortedSelectedRows();
			List<CVTask> remList = new ArrayList<CVTask>();
			// remove from the highest index down so earlier removals don't shift later ones
			Arrays.sort(indexes);
			for(int j = indexes.length - 1; j >= 0; j--)
			{
				int index = indexes[j];
				remList.add(getModel().getDatas().get(index));
				policy.getTaskInfo().getSubTasks().remove(index);		
			}
			// Table rows are removed by object after the loop because their positions were already
			// read from the unchanged data list.
			getModel().getDatas().removeAll(remList);

			getModel().fireTableDataChanged();
		}

	}

	/**
	 * Reopens the dialog on the same edited copy for as long as its name clashes with another
	 * subtask; Cancel ends the loop and leaves everything unchanged. A name that is blank after
	 * trimming skips the check. Example: renaming row 0 to "Nightly" while row 2 is "nightly"
	 * shows the error and reopens the dialog, but keeping row 0's own name is accepted.
	 */
	private void editSubTask(int selectedIndex, CVTask copy, CVTask original)
	{

		boolean duplicateExists = false;

		do
		{	    
			duplicateExists = false;
			if(TaskDialog.showDialog(TaskPanelFactory.createFactory(copy, false)) == TaskDialog.OK)
			{

				if(copy.getJob().getSubTask().getSubTaskName().trim().length()>0){
					for(int i=0;i<policy.getTaskInfo().getSubTasks().size();i++)
					{
						if(i!=selectedIndex &&
								copy.getJob().getSubTask().getSubTaskName().equalsIgnoreCase(policy.getTaskInfo().getSubTasks().get(i).getSubTask().getSubTaskName()))
						{
							Utilities.showErrorMessage(ScheduleStringBank.Duplicate_shcedule_name.getI18n());
							duplicateExists = true;
							break;
						}
					}
				}
				if(!duplicateExists)
				{
					// On success the job is replaced in the task info and in the table's CVTask
					// alike, and only that row is refreshed.
					policy.getTaskInfo().getSubTasks().set(selectedIndex, copy.getJob());
					original.setJob(copy.getJob());
					getModel().fireTableRowsUpdated(selectedIndex, selectedIndex);
				}
			}
		}
		while(duplicateExists);
	}

	public boolean validateData()
	{

		return changeUsernamePasswordPanel.makeMin();
	}

	JTextArea description = UIFactory.createTextArea(model.getModel("description"), true);
	public void layoutUI()
	{
		LayoutUtils.addRow(this, new JSLabel(FilerManagementStringBank.UserAccountLabel.getI18n()),true);
		changeUsernamePasswordPanel=new UserNamePasswordForAccMgmtPanel("", false);
		LayoutUtils.addRow(this, policyTypeCombo, true);

		JTextArea descArea = UIFactory.createTextArea(model.getModel("description"), true);
		descArea.setRows(3);

		LayoutUtils.addRow(this, appTypeLbl, appCombo, true);
		appTypeLbl.setVisible(false);
		appCombo.setVisible(false);

		LayoutUtils.fillRemaining(this, changeUsernamePasswordPanel);
		LayoutUtils.addRow(this, new JSLabel(
			FilerManagementStringBank.Notes.getI18n()+
			" "), new JScrollPane(descArea), true);

		LayoutUtils.addRow(this, Box.createHorizontalBox());

	}

	/**
	 * The policy-type branch runs for both the deselect and the select event of a change, reading
	 * the combo's current selection each time.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getSource() == policyTypeCombo)
		{
			PolicyType selPolicyType = (PolicyType)policyTypeCombo.getSelectedItem();

			appCombo.setPolicyType(selPolicyType);

			policy.getTask().setPolicyType((PolicyType)policyTypeCombo.getSelectedItem());

			// Only a new task loses its subtasks on a type change, because subtasks built for one
			// policy type are discarded when the type changes.
			if(initComplete && !policy.getTask().getIsEditing())
			{
				policy.getTaskInfo().getSubTasks().clear();
				getModel().getDatas().clear();
				getModel().fireTableDataChanged();
			}
			
			return;
		}
		else if(e.getSource() == appCombo.getDataProtectionCombo() && e.getStateChange() == ItemEvent.SELECTED)
		{
			// The check applies only to DATA_PROTECTION policies once the panel is built and a
			// listener has been set.
			if(initComplete && listener != null && ((PolicyType)policyTypeCombo.getSelectedItem()).name().equals(PolicyType.DATA_PROTECTION.name())) 
			{
				AppGroupHierarchy currentRoot = appCombo.getAppGroupHierarchy();
				//nothing to check when no app group or app type is selected
				if(currentRoot.getSelectedAppGroups().size() == 0 && currentRoot.getSelectedAppTypes().size() == 0)
					return; 

				//get all app types from all selected app groups
				Set<Integer> apps = new HashSet<Integer>();

				// Covered app types are the union of every selected group's app type ids and any
				// directly selected app types. Example: groups covering {1, 2} with an association
				// of type 3 fail containsAll and trigger the warning.
				for(AppGroupDef appGroup : (Set<AppGroupDef>)(Set)currentRoot.getSelectedAppGroups())
					apps.addAll(appGroup.getApptypeIds());

				apps.addAll(currentRoot.getSelectedAppTypes());

				Set<Integer> appTypes = new HashSet<Integer>();
				findAssociatedAppTypes(listener.getRootEntity(), appTypes);

				if(!apps.containsAll(appTypes))
				{
					appCombo.hidePopup();
					Utilities.showWarningMessage(ScheduleStringBank.Changing_Agent_Type_warning.getI18n());

					// When coverage is lost, every association is dropped and the listener is told
					// to refresh, rather than removing only the uncovered ones.
					policy.getTaskInfo().getAssociations().clear();
					listener.update();
				}
			}
		}
	}

	/**
	 * Collects the app type ids of selected associations: a selected app-type node adds its own
	 * id, a selected backup set adds the id two levels up, and a selected subclient adds the id
	 * three levels up. Descent stops at such a node, so its children are not visited, and a node
	 * with null children ends the recursion.
	 */
	private void findAssociatedAppTypes(Entity root, Set<Integer> appTypes)
	{
		if(root.isSelected() && root.getNodeType().getNodeType() == EntityType.APPTYPE_ENTITY.getEnumValue())
		{
			appTypes.add(root.getId());
			return;
		}
		else if(root.isSelected() && root.getNodeType().getNodeType() == 
			EntityType.BACKUPSET_ENTITY.getEnumValue()){

				appTypes.add(root.getParentEntity().getParentEntity().getId());
				return;
		}
		else if(root.isSelected() && root.getNodeType().getNodeType() == 
			EntityType.SUBCLIENT_ENTITY.getEnumValue()){
				appTypes.add(root.getParentEntity().getParentEntity().
					getParentEntity().getId());
				return;
		}
		if(root.getChildren() != null)
		{
			for(Entity entity : root.getChildren())
			{
				findAssociatedAppTypes(entity, appTypes);
			}
		}
	}

	public String getUserAccountName()
	{
		// Returns the empty string when the name field is null.
		return nameTF == null ? "" : nameTF.getText();
	}

	/**
	 * Item pairing an app type id with a display name; toString gives the name so list renderers
	 * show it, and equals compares only the app type id.
	 */
	static class SRMPolicyType
	{
		int apptype = 0;

		String name = "";

		public SRMPolicyType(int apptype,String name)
		{
			super();
			this.apptype = apptype;
			this.name = name;
		}

		@Override
		public String toString()
		{
			return name;
		}

		public boolean equals(Object obj2)
		{
			SRMPolicyType srmObj2 = (SRMPolicyType)obj2;

			return apptype == srmObj2.apptype;
		}
	}

	/**
	 * Affects only the node's direct children. Each child is toggled twice and then toggled once
	 * more only if its selected state differs from selectAll, so it ends in the requested state.
	 */
	protected void setSelectAll(AppGroupHierarchy node,boolean selectAll)
	{
		for(int i=0;i<node.getChildCount();i++)
		{
			AppGroupHierarchy app=((AppGroupHierarchy)node.getChildAt(i));

			app.toggleSelection(); 
			app.toggleSelection();

			if(selectAll!=app.isSelected())
				app.toggleSelection();
		}
	}

	/**
	 * Setting a listener turns on the agent-type coverage check in itemStateChanged.
	 */
	public void setListener(AgentTypeSelectionListener listener)
	{
		this.listener = listener;
	}
}
