package telnerex.oldschedule;

import com.jidesoft.swing.SearchableBar;
import com.jidesoft.swing.TreeSearchable;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.ToStringComparator;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.components.gsp.GspTreeModel;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.CompoundIcon;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.ContentIndexPolicy.ConfigurationPolicyDetailProvider;
import telnerex.ida.common.ContentIndexPolicy.PolicyIdaType;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.oldschedule.admin.AuxCopyTemplateRootNode;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.BackupTemplateNode;
import telnerex.treenode.BackupTemplateRootNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This panel loads up Client and policy information for the purpose of
 * association
 * 
 */
public class TemplateAssociationPanel extends JPanel implements TreeWillExpandListener, ActionListener {
	private static final long serialVersionUID = 5315592282634738679L;

	JPanel buttonPane = new JPanel();
	Utilities.DefaultCapableButton select = new Utilities.DefaultCapableButton(StringBank.SELECT_ALL_1.getI18n());
	Utilities.DefaultCapableButton clear = new Utilities.DefaultCapableButton(
			OldscheduleStringBank.Clear_All.getI18n());

	public static final Dimension prefSize = new Dimension(90, 23);

	// For subclient policy association
	public boolean isSubClientPolicyAssociation = false;
	public Vector m_notVisibleSelectedList = new Vector();
	public int m_subclientPolicyId = 0;

	private boolean isEdgeDrive = false;

	boolean isGroupFilter = false;
	boolean isGroupFilterAndBackup = false;

	JTree tree = null;
	BackupTemplateRootNode root = null;
	Vector childData = new Vector();

	JScrollPane jsp = new JScrollPane();

	boolean isDirty = false;

	// Client Group association info
	IdNameItem[] m_clientGroupAssociations = null;

	// For configuration policy association
	private PolicyIdaType policyIdaType = PolicyIdaType.NONE;
	private ConfigurationPolicyDetailProvider configurationPolicyDetails = null;

	/**
	 * Listener for node expanding events
	 */
	public void treeWillExpand(final TreeExpansionEvent event) {
		// Any open checkbox editor is committed before the node loads its children, so the edit is
		// not lost while the tree changes.
		stopEditing();
		setBusyCursor();
		final DefaultMutableTreeNode node = (DefaultMutableTreeNode) event
				.getPath().getLastPathComponent();
		if (node instanceof BackupTemplateNode) {
			// The node is repainted only when expanding moves it from state 1 to state 2, because
			// only then does its icon change.
			final int wasState = ((BackupTemplateNode) node).getState();
			((BackupTemplateNode) node).preExpand();
			if (((BackupTemplateNode) node).getState() == 2
					&& wasState == 1) {
				tree.repaint();
			}
		}
		// The cursor is reset whether or not the node was a BackupTemplateNode; an exception from
		// preExpand would skip this and leave the busy cursor showing.
		resetCursor();
	}

	/**
	 * Listener for node collapsing events
	 */
	public void treeWillCollapse(final TreeExpansionEvent event) {
		// no op
	}

	/**
	 * For subclient policy associations: adds an entity to the
	 * notVisibleSelectedList Vector.
	 * 
	 * @param clientItem
	 *            Client to be added to m_notVisibleSelectedList
	 */
	public void addToNotVisibleSelectedList(final CvEntity clientItem) {
		if (clientItem != null) {
			m_notVisibleSelectedList.addElement(clientItem);
		}
	}

	/**
	 * Set current cursor to busy for modal dialogs
	 */
	public void setBusyCursor() {
		final Dialog window = Utilities.getModalDialogWithCurrentFocus();
		if (window instanceof PDialog) {
			((PDialog) window).setBusyCursor();
		}
	}

	/**
	 * Reset current cursor for modal dialogs
	 */
	public void resetCursor() {
		final Dialog window = Utilities.getModalDialogWithCurrentFocus();
		if (window instanceof PDialog) {
			((PDialog) window).resetCursor();
		}
	}

	/**
	 * Adds the given entity to the tree and expands the path to its parent node
	 * 
	 * @param appIdItem
	 *            the entity to add
	 */

	public void addAppIdItem(final CvEntity appIdItem) {
		if (appIdItem == null) {
			return;
		}
		if (root != null) {
			final DefaultMutableTreeNode addedNode = root.addAppIdItem(appIdItem);
			if (addedNode != null) {
				// The parent is expanded, not the added node, so the new entry becomes visible
				// without opening its own children.
				final TreeNode[] rootOnlyPath = getPathToRootOnly((DefaultMutableTreeNode) addedNode
						.getParent());
				final TreePath treePath = new TreePath(rootOnlyPath);
				// The tree's model root can differ from root, so the root-relative path is
				// resolved against the model root before it is expanded.
				final TreePath currentPath = TreeUtils.getPathFromRoot(
						(DefaultMutableTreeNode) tree.getModel().getRoot(), treePath);
				tree.expandPath(currentPath);
				stopEditing();
			}
		}
	}

	/**
	 * Returns path to root of DefaultMutableTreeNode node starting at
	 * root(BackupTemplateRootNode)
	 * 
	 * @param node
	 * @return TreeNode[] containing nodes on path to root of node
	 */
	TreeNode[] getPathToRootOnly(final DefaultMutableTreeNode node) {
		final TreeNode[] rootPath = node.getPath();
		final int size = rootPath.length;
		int index = 0;
		// Walks from the top of the node's full path until it reaches root; node must be root or a
		// descendant of it, or the loop runs past the array and throws
		// ArrayIndexOutOfBoundsException.
		while (rootPath[index] != root) {
			index++;
		}
		// Keeps only root and the nodes below it. If the full path is [A, root, B, node], index is
		// 1 and the result has 4 - 1 = 3 entries: [root, B, node].
		final TreeNode[] rootOnlyPath = new TreeNode[size - index];

		for (int i = index; i < size; i++) {
			rootOnlyPath[i - index] = rootPath[i];
		}

		return rootOnlyPath;
	}

	/**
	 * Returns the associations specified by the selection in tree
	 * 
	 * @return a Vector containing the SelfAppIdItems selected in the tree
	 */

	public Vector getAssociations() {
		final Vector vac = new Vector();
		// With the group filter on, root may hold only the clients of one group. All remembered
		// children are put back first so that the selection is read from every client, not just
		// the filtered ones.
		if (isGroupFilterAndBackup && childData.size() > 0) {
			final Enumeration enu = childData.elements();
			root.removeAllChildren();
			while (enu.hasMoreElements()) {
				final TreeNode tn = (TreeNode) enu.nextElement();
				root.add((DefaultMutableTreeNode) tn);
			}
			// Once the children are restored, childData is cleared, so a second call skips the
			// restore, and a later filter change finds nothing to rebuild from.
			childData.clear();
		}
		if (root != null) {
			root.getSelectedAppIdItem(vac);
		}
		return vac;
	}

	/**
	 * Returns the array of "Selected" IdNameItem that represent the "Client
	 * Groups" associated with the client selections
	 * 
	 * @return array of "Selected" IdNameItem that represent "Client Groups"
	 *         associated with the client selections
	 */
	public IdNameItem[] getClientGroupAssociations() {
		final ArrayList list = new ArrayList();
		if (root != null) {
			for (int i = 0; i < root.getChildCount(); i++) {
				final TreeNode child = root.getChildAt(i);
				if (child instanceof SelectableTreeNode) {
					final SelectableTreeNode clientGroup = (SelectableTreeNode) child;
					final Object clientGroupObj = clientGroup.getUserObject();
					if (clientGroupObj instanceof IClientGroup) {
						if (clientGroup.isSelected()) {
							final IClientGroup rediredGroup = (IClientGroup) clientGroupObj;
							list.add(new IdNameItem(rediredGroup.getId(), rediredGroup
									.getName()));
						}
					}
				}
			}
		}

		final IdNameItem[] ala = new IdNameItem[list.size()];
		list.toArray(ala);

		return ala;
	}

	/**
	 * Query if user has changed any information in the dialog
	 * 
	 * @return true once the IDA information has been set
	 */

	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Constructs this class with specified type of templates and AppId item.
	 * Preselects all implicitly selected clients specified by the AppIdItem
	 * 
	 * @param vsTemplateBackupSets
	 *            a Vector of TemplateItems containing client/backup set info as
	 *            TemplateItem
	 * @param appIdItem
	 *            list of all client implicitly selected by this AppIdItem are
	 *            preselected. Makes abstraction of object collaboration easier and
	 *            cleaner
	 * @param iTemplateType
	 *            the type of template that is being constructed
	 * @param oClientGroups
	 *            list of client groups to select from
	 */
	public TemplateAssociationPanel(final Vector vsTemplateBackupSets, final IdNameItem[] oClientGroups,
			final IdNameItem appIdItem, final int iTemplateType) {
		m_clientGroupAssociations = oClientGroups;

		if (appIdItem != null) // IDA is only set up when an AppId item is given
		{
			setIDA(vsTemplateBackupSets, appIdItem, iTemplateType);
		}
	}

	/**
	 * Construct this class with specified type of templates
	 * 
	 * @param vsTemplateBackupSets
	 *            a Vector of TemplateItems containing client/backup set info as
	 *            TemplateItem
	 * @param iTemplateType
	 *            the type of template that is being construct
	 */
	public TemplateAssociationPanel(final Vector vsTemplateBackupSets,
			final IdNameItem oAppIdItem, final int iTemplateType) {
		this(vsTemplateBackupSets, null, oAppIdItem, iTemplateType);
	}

	/**
	 * Not to show Select All and Clear All
	 */
	public void hideSelectAllClearAll() {
		select.setVisible(false);
		clear.setVisible(false);
	}

	/**
	 * For subclient policy associations: Used to handle the cosmetic display of
	 * the tree and clients list
	 * 
	 * @param isSubClientPolicyAssociation
	 *            If association is being done for a subclient policy
	 * @param subclientPolicyId
	 *            SubClientPolicyId for which association is being done
	 */
	public void setSubClientPolicyAssociation(
			final boolean isSubClientPolicyAssociation, final int subclientPolicyId) {
		this.isSubClientPolicyAssociation = isSubClientPolicyAssociation;
		m_subclientPolicyId = subclientPolicyId;
		if (root instanceof BackupTemplateRootNode) {
			root.isSubClientPolicyAssociation = isSubClientPolicyAssociation;
			root.m_subclientPolicyId = subclientPolicyId;
		}
	}

	/**
	 * For configuration policy
	 * 
	 * @param policyIdaType
	 */
	public void setConfigurationPolicyAssociation(final PolicyIdaType policyIdaType,
			final ConfigurationPolicyDetailProvider configurationPolicyDetailProvider) {
		this.policyIdaType = policyIdaType;
		this.configurationPolicyDetails = configurationPolicyDetailProvider;
	}

	public void setIsEdgeDrive(final boolean bool) {
		isEdgeDrive = bool;
	}

	/**
	 * Sets whether a client group filter is shown for backup templates.
	 */
	public void setIsGroupFilter(final boolean b) {
		isGroupFilter = b;
	}

	/**
	 * Set IDA information of selected Client.
	 * 
	 * @param elements
	 *            info about the objects to be displayed
	 * @param data
	 *            If non-null, the information of the selected Client is
	 *            preselected
	 * @param type
	 *            the type of template that is being construct
	 */
	public void setIDA(final Vector elements, final IdNameItem data,
			final int type) {
		// Calling setIDA marks the panel dirty even if the user changes nothing; isDirty is never
		// cleared in this class.
		isDirty = true;
		// The flag is reset here and set again further down only when the group filter applies to
		// this tree.
		isGroupFilterAndBackup = false;
		Vector data2 = null;
		if (elements != null) {
			// work on a copy of the caller's Vector
			data2 = new Vector();
			data2.addAll(elements);
		}
		// setIDA replaces the layout and adds components each time it runs; the fields select,
		// clear, buttonPane and jsp are reused and not removed first.
		setLayout(new BorderLayout());

		// Type 2 builds a backup template tree, type 64 and any other unmatched type build an aux
		// copy tree, and SRM data collection types build a backup tree flagged for SRM.
		if (type == 2) {
			// A configuration policy provider, when set beforehand through
			// setConfigurationPolicyAssociation, picks the constructor that takes the policy IDA
			// type.
			if (configurationPolicyDetails == null) {
				root = new BackupTemplateRootNode(getContext(), data2, data, isSubClientPolicyAssociation, isEdgeDrive);
			} else {
				root = new BackupTemplateRootNode(data2, data, policyIdaType, configurationPolicyDetails);
			}
			root.isSubClientPolicyAssociation = isSubClientPolicyAssociation;
			// Client group nodes are added only when this is not a subclient policy association.
			if (isSubClientPolicyAssociation == false) {
				addClientGroups(root);
			}
		} else if (type == 64) {
			root = new AuxCopyTemplateRootNode(getContext(), data2);
		} else if (TemplateItem.isSrmDCTemplate(type)) {
			root = new BackupTemplateRootNode(getContext(), data2, data, false, true);
			root.setSrmDataCollPolicy(true);
			root.isSubClientPolicyAssociation = false;
			if (isSubClientPolicyAssociation == false) {
				addClientGroups(root);
			}
		} else {
			root = new AuxCopyTemplateRootNode(getContext(), data2);
		}
		// The model passed here is replaced straight away by a GspTreeModel; the "show only
		// selected" checkbox casts the model to GspTreeModel and depends on that.
		tree = new JTree(root, true);

		tree.setModel(new GspTreeModel(root, true));

		final TemplateTreeCellRenderer renderer = new TemplateTreeCellRenderer();
		tree.setCellRenderer(renderer);
		final TemplateTreeCellEditor editor = new TemplateTreeCellEditor(tree,
				renderer);
		tree.setCellEditor(editor);
		tree.setEditable(true);
		// Setting this flag makes the tree commit an edit rather than cancel it when editing is
		// interrupted, so a click still toggles selection.
		tree.setInvokesStopCellEditing(true);
		tree.addTreeWillExpandListener(this);
		jsp.getViewport().add(tree);
		final JPanel panel = new JPanel(new BorderLayout());

		// The group filter applies only to type 2. The children are captured after addClientGroups
		// has run, so client group nodes are also in childData.
		if (isGroupFilter && type == 2) {
			// remember all children so the group filter can restore them
			isGroupFilterAndBackup = true;
			if (root.getChildCount() > 0) {
				final Enumeration enu = root.children();
				while (enu.hasMoreElements()) {
					childData.add(enu.nextElement());
				}
			}
			panel.add(getGroupPanel(), BorderLayout.NORTH);
		}
		panel.add(getShowSelectedCheckboxPanel(tree), BorderLayout.SOUTH);

		add(panel, BorderLayout.NORTH);
		add(jsp, BorderLayout.CENTER);
		buttonPane.add(select);
		buttonPane.add(clear);
		select.addActionListener(this);
		clear.addActionListener(this);

		final JPanel panel2 = new JPanel(new BorderLayout());
		panel2.add(buttonPane, BorderLayout.NORTH);
		panel2.add(initializeSearchField(tree), BorderLayout.SOUTH);
		add(panel2, BorderLayout.SOUTH);
	}

	/**
	 * Adds a node for each accessible client group that contains clients already
	 * present in the tree
	 */
	private void addClientGroups(final DefaultMutableTreeNode node) {
		final IDataService data = DataService.getInstance(getContext()).getDataService(1);
		final IClientGroup[] clientGroups = data.getAllGroups();
		Arrays.sort(clientGroups, new ToStringComparator());

		// Insert all the client group nodes into the tree and the clients
		// associated with that group.
		for (int i = clientGroups.length - 1; i >= 0; i--) {
			if (!clientGroups[i].isAccessible()) {
				continue;
			}
			final SelectableTreeNode clientGroupNode = new SelectableTreeNode();
			clientGroupNode.setUserObject(clientGroups[i]);
			// The group is preselected when its id is in the client group associations passed to
			// the constructor.
			final boolean selected = isSelected(clientGroups[i]);
			final IdNameItem clientItems[] = clientGroups[i].getClients();
			Arrays.sort(clientItems, new ToStringComparator());
			for (int j = 0; j < clientItems.length; j++) {
				// Add clients that are present into the tree already.
				if (isClientApplicable(clientItems[j].getId()) == false) {
					continue;
				}
				clientGroupNode.add(new DefaultMutableTreeNode(clientItems[j],
						false));
			}
			// A group with no applicable clients is left out entirely.
			if (clientGroupNode.getChildCount() > 0) // Add only pertinent client
			// groups.
			{
				node.insert(clientGroupNode, 0);
				// The selection flag is set after the node is inserted.
				clientGroupNode.setSelected(selected);
			}
		}
	}

	/**
	 * Only direct children of root are checked, matching on client id.
	 */
	private boolean isClientApplicable(final int clientId) {
		boolean applicable = false;
		final int count = root.getChildCount();
		for (int i = 0; i < count; i++) {
			final TreeNode node = root.getChildAt(i);
			if (node != null) {
				if (node instanceof BackupTemplateNode) {
					if (((BackupTemplateNode) node).getAppIdItem().getClientId() == clientId) {
						applicable = true;
						break;
					}
				}
			}
		}
		return applicable;
	}

	/**
	 * Returns false when no client group associations were supplied.
	 */
	private boolean isSelected(final IClientGroup clientGroups) {
		boolean isSelected = false;

		if (m_clientGroupAssociations != null) {
			for (int j = 0; j < m_clientGroupAssociations.length; j++) {
				if (m_clientGroupAssociations[j].getId() == clientGroups.getId()) {
					isSelected = true;
					break;
				}
			}
		} else {
			isSelected = false;
		}
		return isSelected;
	}

	/**
	 * EventListener when "Clear All" or "Select All" button is clicked
	 */
	public void actionPerformed(final ActionEvent ae) {
		// Both buttons change every node through root and then commit any open edit so the icons
		// refresh.
		if (ae.getSource() == clear) {
			root.setAllSelected(false);
		} else if (ae.getSource() == select) {
			root.setAllSelected(true);
		}
		stopEditing();
	}

	/**
	 * Same effect as JTree.stopEditing() but also repaints the tree
	 */
	public void stopEditing() {
		// tree must be set already, which means setIDA has run; otherwise this throws
		// NullPointerException.
		tree.stopEditing();
		tree.repaint();
	}

	/**
	 * Private class that renders icons for each node dynamically
	 */
	private class TemplateTreeCellRenderer extends DefaultTreeCellRenderer {
		private final Map fontAttributes;
		private final Map emptyFontAttributes;

		public TemplateTreeCellRenderer() {
			super();
			this.fontAttributes = new HashMap();
			this.emptyFontAttributes = new HashMap();
			this.fontAttributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
		}

		@Override
		public Icon getLeafIcon() {
			return ImageManager.getInstance().getIcon("clientsNodeIcon");
		}

		@Override
		public Component getTreeCellRendererComponent(final JTree tree,
				final Object value, final boolean sel, final boolean expanded,
				final boolean leaf, final int row, final boolean hasFocus) {
			final JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value,
					sel, expanded, leaf, row, hasFocus);
			if (value instanceof BackupTemplateNode) {
				final BackupTemplateNode node = (BackupTemplateNode) value;
				final boolean isEnabled = node.getAppIdItem().isAccessible();
				final int state = node.getState();
				Icon nodeIcon = ImageManager.getInstance().getIcon("emptyIcon");
				switch (state) {
				case 0:
					nodeIcon = ImageManager.getInstance().getIcon("emptyIcon");
					break;
				case 1:
					nodeIcon = ImageManager.getInstance().getIcon("halfIcon");
					break;
				case 2:
					nodeIcon = ImageManager.getInstance().getIcon("fullIcon");
					break;
				case 3:
					nodeIcon = ImageManager.getInstance().getIcon("fullnewIcon");
					break;
				}
				final int flags = node.getAppIdItem().getEntityFlags();
				// Bit 8 of the entity flags adds a second icon on top of the state icon.
				if ((flags & 8) > 0) {
					// mark clients that have the DCA IDA installed
					nodeIcon = new CompoundIcon(nodeIcon, ImageManager.getInstance().getIcon(
							"dcaIdaInstalledIcon"), 2);
				}
				label.setIcon(nodeIcon);
				label.setText(value.toString());
				// An empty attribute map gives the plain font for client nodes, while group nodes
				// get the bold map.
				label.setFont(Font.getFont(emptyFontAttributes));
				label.setEnabled(isEnabled);
			} else if (value instanceof SelectableTreeNode) {
				label.setIcon(((SelectableTreeNode) value).isSelected() ? ImageManager
						.getInstance().getIcon("fullIcon") : ImageManager.getInstance()
						.getIcon("emptyIcon"));
				label.setText(value.toString());
				label.setFont(Font.getFont(fontAttributes));
				label.setEnabled(true);
			} else if (value instanceof BackupTemplateRootNode) {
				final BackupTemplateRootNode node = (BackupTemplateRootNode) value;
				label.setIcon(ImageManager.getInstance().getIcon("appTypeNodeIcon"));
			}
			// This is a separate if rather than part of the chain above, so it applies on its own
			// to aux copy roots.
			if (value instanceof AuxCopyTemplateRootNode) {
				label.setIcon(ImageManager.getInstance().getIcon("devicesNodeIcon"));
			}
			return label;
		}
	}

	/**
	 * Private class that edits nodes with a check box and toggles their selection
	 */
	private class TemplateTreeCellEditor extends DefaultTreeCellEditor {
		private JCheckBox cb = null;
		private Map fontAttributes;
		private Map emptyFontAttributes;
		DefaultMutableTreeNode currentSelectedNode = null;

		public TemplateTreeCellEditor(final JTree tree, final DefaultTreeCellRenderer renderer) {
			super(tree, renderer);
			cb = new JCheckBox();
			cb.setOpaque(false);
			cb.addItemListener(new ItemListener() {
				public void itemStateChanged(final ItemEvent e) {
					// Any toggle of the checkbox commits the edit at once. Committing calls
					// getCellEditorValue, and that call is what flips the node's selection.
					stopEditing();
				}
			});
			fontAttributes = new HashMap();
			emptyFontAttributes = new HashMap();
			fontAttributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
		}

		@Override
		public Component getTreeCellEditorComponent(final JTree tree, final Object value,
				final boolean sel, final boolean expanded, final boolean leaf, final int row) {
			currentSelectedNode = (DefaultMutableTreeNode) value;
			if (value instanceof BackupTemplateNode) {
				cb.setText(value.toString());
				final int state = ((BackupTemplateNode) value).getState();
				switch (state) {
				case 0:
					cb.setIcon(ImageManager.getInstance().getIcon("emptyIcon"));
					break;
				case 1:
					cb.setIcon(ImageManager.getInstance().getIcon("halfIcon"));
					break;
				case 2:
					cb.setIcon(ImageManager.getInstance().getIcon("fullIcon"));
					break;
				case 3:
					cb.setIcon(ImageManager.getInstance().getIcon("fullnewIcon"));
					break;
				}
				cb.setFont(Font.getFont(emptyFontAttributes));
				return cb;
			} else if (value instanceof SelectableTreeNode) {
				final boolean checked = ((SelectableTreeNode) value).isSelected();
				// The icon follows the row's selection state sel, not the group's checked flag.
				cb.setIcon(sel ? ImageManager.getInstance().getIcon("fullIcon")
						: ImageManager.getInstance().getIcon("emptyIcon"));
				cb.setText(value.toString());
				cb.setFont(Font.getFont(fontAttributes));
				return cb;
			} else {
				return new JSLabel(value.toString());
			}
		}

		// get the userobject from the activenode
		@Override
		public Object getCellEditorValue() {
			// Reading the editor value has the side effect of toggling the node's selection, so it
			// must be called once per edit.
			if (currentSelectedNode != null) {
				if (currentSelectedNode instanceof BackupTemplateNode) {
					((BackupTemplateNode) currentSelectedNode).setSelected();
				}
				if (currentSelectedNode instanceof SelectableTreeNode) {
					final SelectableTreeNode stn = (SelectableTreeNode) currentSelectedNode;
					stn.setSelected(!stn.isSelected());
				}
				return currentSelectedNode.getUserObject();
			}
			return null;
		}

		@Override
		public boolean isCellEditable(final EventObject anEvent) {
			// Only mouse clicks on a BackupTemplateNode or a client group node can start editing;
			// a null event, a key press or a click on an empty area never does.
			if (anEvent != null) {
				if (anEvent.getSource() instanceof JTree) {
					final JTree tree = (JTree) anEvent.getSource();

					if (anEvent instanceof MouseEvent) {
						final TreePath path = tree.getPathForLocation(
								((MouseEvent) anEvent).getX(), ((MouseEvent) anEvent).getY());
						if (path != null) {
							boolean clientApplicableForAssociation = true;
							final Object userObj = path.getLastPathComponent();

							// Only accessible clients can be selected; for subclient policy
							// associations the backup set decides instead
							if (userObj instanceof BackupTemplateNode) {
								final SelfAppIdItem clientItem = ((BackupTemplateNode) (userObj))
										.getAppIdItem();
								if (clientItem.isAccessible() == false) {
									clientApplicableForAssociation = false;
								}
								if (isSubClientPolicyAssociation) {
									// For subclient association, do not have clients as a leaf nodes
									clientApplicableForAssociation = clientItem.getBackupsetId() == 0 ? false
											: true;
								}
							}

							if ((path.getLastPathComponent() instanceof BackupTemplateNode || path
									.getLastPathComponent() instanceof SelectableTreeNode)
									&& clientApplicableForAssociation) {
								return true;
							} else {
								return false;
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Tree node for Client Group
	 */
	public class SelectableTreeNode extends DefaultMutableTreeNode {
		private boolean selected;

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(final boolean selected) {
			this.selected = selected;
		}
	}

	/**
	 * To enable / disable the associate panel
	 */
	public void setEditable(final boolean isEditable) {
		if (tree != null) {
			tree.setEditable(isEditable);
		}
		select.setEnabled(isEditable);
		clear.setEnabled(isEditable);
	}

	public IContext getContext() {
		return CommCellAware.DEFAULT;
	}

	private JPanel getGroupPanel() {
		final JPanel jpClientPage = new JPanel(new GridBagLayout());
		final GridBagConstraints c = new GridBagConstraints();

		// create the combo box
		c.weightx = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 5, 0);
		jpClientPage.add(new JSLabel(StringBank.CLIENT_GROUP.getI18n() + " "
				+ StringBank.FILTER_CLIENTS.getI18n()), c);
		final SComboBox comboClientFilter = new SComboBox();
		comboClientFilter.setPreferredSize(new Dimension(180, 20));
		c.gridx = 1;
		jpClientPage.add(new JSLabel("  "), c);
		c.gridx = 2;
		c.weightx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		jpClientPage.add(comboClientFilter, c);

		// get the list
		final SortedComboBoxModel model = new SortedComboBoxModel();
		loadGroups(model);
		comboClientFilter.setModel(model);
		comboClientFilter.setMaximumRowCount(15);
		if (model.getSize() > 0) {
			// This selection is made before the action listener is attached, so it does not
			// trigger filtering.
			comboClientFilter.setSelectedIndex(0);
		}
		comboClientFilter.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				if (comboClientFilter.getSelectedItem() != null) {
					final IdNameItem selGrp = (IdNameItem) comboClientFilter
							.getSelectedItem();
					gtClients(selGrp.getId());
				}
			}
		});

		return jpClientPage;
	}

	/**
	 * Load all the groups in the combo
	 */
	public void loadGroups(final SortedComboBoxModel model) {
		// get the services
		final IDataService util = DataService.getInstance(getContext()).getDataService();
		// The "All groups" entry uses the id -99, which must match the check in gtClients.
		final int ID_OFFSET = 99;

		if (util != null) {
			// get groups
			final IClientGroup[] aspg = util.getAllGroups();
			if (aspg != null && aspg.length > 0) {
				for (int nIndex = 0; nIndex < aspg.length; nIndex++) {
					if (aspg[nIndex] != null) {
						model.addElement(new IdNameItem(aspg[nIndex].getId(), aspg[nIndex]
								.getName()));
					}
				}
			}

			// add "All groups" at the top
			model.insertElementAt(new IdNameItem(-1 * ID_OFFSET, StringBank.ALL_GROUPS
					.getI18n()), 0);

		}
	}

	/**
	 * For a particular client group selected by client selection combo, load the
	 * clients, and set the attributes
	 * 
	 * @param groupId
	 *            id of the group to be selected
	 */
	private void gtClients(final int groupId) {
		// There is nothing to rebuild from when the filter was not active, or when getAssociations
		// has already cleared the remembered children.
		if (childData == null || childData.size() == 0) {
			return;
		}
		final Enumeration enu = childData.elements();
		// root is emptied before the children are re-added, so a group whose client lookup fails
		// or is empty shows an empty tree.
		root.removeAllChildren();
		final int ID_OFFSET = 99;
		if (groupId == -1 * ID_OFFSET) {
			// This is the case when "All groups" is selected
			while (enu.hasMoreElements()) {
				final TreeNode tn = (TreeNode) enu.nextElement();
				root.add((DefaultMutableTreeNode) tn);
			}
		} else {

			// get the services
			final IDataService util = DataService.getInstance(getContext()).getDataService();
			if (util != null) {
				// get the clients in the group
				final IClient clients[] = util.getClientsForGroup(groupId);
				if (clients != null && clients.length > 0) {
					while (enu.hasMoreElements()) {
						final TreeNode tn = (TreeNode) enu.nextElement();
						// Only client nodes are matched against the group; client group nodes and
						// other children are left out for a specific group.
						if (tn != null && tn instanceof BackupTemplateNode) {
							final BackupTemplateNode btNode = (BackupTemplateNode) tn;
							for (int tempIter = 0; tempIter < clients.length; tempIter++) {
								if (clients[tempIter] != null) {
									if (btNode.getAppIdItem() != null
											&& btNode.getAppIdItem().getClientId() == clients[tempIter]
											.getId()) {
										root.add((DefaultMutableTreeNode) tn);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		((DefaultTreeModel) tree.getModel()).reload();
		tree.revalidate();
		tree.repaint();

	}

	private SearchableBar searchBar;
	private Map<KeyStroke, ActionListener> keyboardShortcutMap;
	private final KeyStroke showSearchBarKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F,
			KeyEvent.CTRL_DOWN_MASK);
	private final JCheckBox showSelectedOnly = new JCheckBox(
			CteStringBank.show_only_selected.getI18n());
	private JPanel searchbarPanel;

	private JPanel initializeSearchField(final JTree tree) {
		searchbarPanel = new JPanel(new BorderLayout());
		final TreeSearchable searchable = new TreeSearchable(tree);
		searchable.setRecursive(true);
		searchable.setFromStart(false);
		searchBar = new SearchableBar(searchable);
		searchBar.setCompact(true);
		searchBar.setInstaller(new SearchableBar.Installer() {

			public void openSearchBar(final SearchableBar searchableBar) {
				searchbarPanel.add(searchableBar, BorderLayout.CENTER);
				searchbarPanel.invalidate();
				searchbarPanel.revalidate();
			}

			public void closeSearchBar(final SearchableBar searchableBar) {
				searchbarPanel.removeAll();
				searchbarPanel.invalidate();
				searchbarPanel.revalidate();
			}
		});
		initializeKeyboardShortcuts(tree);
		// The focus request is deferred until the panel has been shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				searchBar.focusSearchField();
			}
		});
		searchBar.getInstaller().openSearchBar(searchBar);
		// The value 15 is passed straight to setVisibleButtons as a button selection.
		searchBar.setVisibleButtons(15);
		// refresh the searchable when a node is expanded
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(final TreeExpansionEvent event) {
				((TreeSearchable) searchBar.getSearchable())
						.treeNodesChanged(new TreeModelEvent(this, event.getPath()));
			}

			public void treeCollapsed(final TreeExpansionEvent event) {
				// do nothing
			}
		});
		return searchbarPanel;
	}

	private void initializeKeyboardShortcuts(final JTree tree) {
		keyboardShortcutMap = new HashMap<KeyStroke, ActionListener>();
		keyboardShortcutMap.put(showSearchBarKeyStroke, new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				searchBar.getInstaller().openSearchBar(searchBar);
				searchBar.focusSearchField();
			}
		});
		keyboardShortcutMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
				new ActionListener() {
					public void actionPerformed(final ActionEvent e) {
						searchbarPanel.removeAll();
						searchbarPanel.invalidate();
						searchbarPanel.revalidate();
					}
				});
		registerKeyboardShortcuts(tree);
	}

	private void registerKeyboardShortcuts(final JComponent c) {
		if (c != null) {
			for (final Map.Entry<KeyStroke, ActionListener> entry : keyboardShortcutMap
					.entrySet()) {
				// These shortcuts work while focus is anywhere inside the tree.
				c.registerKeyboardAction(entry.getValue(), entry.getKey(),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			}
		}
	}

	private JPanel getShowSelectedCheckboxPanel(final JTree tree) {
		final JPanel panel = new JPanel(new BorderLayout());
		panel.add(showSelectedOnly, BorderLayout.LINE_END);
		showSelectedOnly.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				((GspTreeModel) tree.getModel()).setHideUnselectedChildren(showSelectedOnly
						.isSelected());
				// After hiding or showing unselected nodes, the partly or fully selected nodes are
				// expanded again.
				expandSelectedAndLoadedNodes(tree, (TreeNode) tree.getModel().getRoot());
			}

		});
		return panel;
	}

	private void expandSelectedAndLoadedNodes(final JTree tree, final TreeNode node) {
		if (node.getChildCount() > 0) {
			for (int i = 0; i < node.getChildCount(); i++) {
				final TreeNode childNode = node.getChildAt(i);
				// client group nodes are not BackupTemplateNodes and are skipped
				if (childNode instanceof BackupTemplateNode
						&& (((BackupTemplateNode) childNode).getState() == 2
						|| ((BackupTemplateNode) childNode).getState() == 1)) {
					tree.expandPath(new TreePath(((DefaultMutableTreeNode) childNode).getPath()));
					expandSelectedAndLoadedNodes(tree, childNode);
				}
			}
		}
	}
}
