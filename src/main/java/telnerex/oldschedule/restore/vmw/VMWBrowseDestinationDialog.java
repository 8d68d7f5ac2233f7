/*
 * Shows a modal dialog for picking a VM restore destination data store. The constructor lays out
 * the dialog and then starts GetVirtualMachineDestinationTask. That worker fetches host data for
 * the source client and ESX server and builds a tree of hosts, data centers, ESX servers and data
 * stores, reporting progress in the scroll pane's viewport until done() swaps the tree in.
 * Selecting a data store leaf fills the detail panel and enables OK. OK walks from that leaf up to
 * the root, assembles a new VMHostInfo and hands it to parent.setSrcPath; Close hands it null.
 */
package telnerex.oldschedule.restore.vmw;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.common.SwingWorkerEx;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.CVJViewPort;
import telnerex.dialog.BasicJDialog;
import telnerex.dialog.PDialog;
import telnerex.ida.idas.vmw.DataStoreDetailPanel;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.msgs.EVGui.VMBrowseReqType;
import telnerex.msgs.EVGui.VMDataStoreInfo;
import telnerex.msgs.EVGui.VMHostInfo;
import telnerex.msgs.EVGui.VMRestoreDest;
import telnerex.msgs.EVGui.VirtualMachineDestination;
import telnerex.net.CvEntity;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class VMWBrowseDestinationDialog extends BasicJDialog implements ActionListener, TreeSelectionListener {

	/**
	 * Receives the dialog's result through setSrcPath, and is also cast to Component to place the
	 * dialog.
	 */
	private BrowsePath parent = null;
	private int srcClientId;
	private VMRestoreDest vmRestoreDest = null;

	/**
	 * Stays null until the background load returns a tree; OK is enabled only from this tree's
	 * selection listener, so the OK path never sees it null.
	 */
	private JTree explorer = null;

	private JButton okButton = new JButton(StringBank.OK.getI18n());
	private JButton closeButton = new JButton(StringBank.CLOSE.getI18n());
	private DataStoreDetailPanel dataStoreDetailPanel = new DataStoreDetailPanel();
	private CVJViewPort viewPort = new CVJViewPort(true, StringBank.LOADING_DOTS.getI18n());
	/**
	 * Starts out showing viewPort with loading text; initTree replaces that view with the tree,
	 * and if loading fails the viewport keeps showing the last message.
	 */
	private JScrollPane jsp = new JScrollPane();
	
	private CvEntity cvEntity = null;
	
	public VMWBrowseDestinationDialog(CvEntity cvEntity, String title, BrowsePath parent, int srcClientId,
			VMRestoreDest vmRestoreDest) {
		this.cvEntity = cvEntity;
		this.parent = parent;
		this.srcClientId = srcClientId;
		this.vmRestoreDest = vmRestoreDest;

		// Layout must come first so that jsp already holds viewPort when the worker starts writing
		// progress or error text into it.
		initDialog(title);
		loadVMData();
	}

	private void loadVMData() {
		// Uses SwingWorker to get VM data.
		GetVirtualMachineDestinationTask task = new GetVirtualMachineDestinationTask();
		task.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent event) {
				// Only progress events are shown; with 4 hosts the worker reports 25, 50, 75 and
				// 100, giving text ending in "25% done." and so on.
				if (event.getPropertyName().equalsIgnoreCase("progress")) {
					viewPort.setDisplayString(StringBank.LOADING_DATA_DOTS.getI18n() + event.getNewValue() + "% done.");
				}
			}
		});
		task.execute();
	}

	// To init tree under node
	private void initTree(DefaultMutableTreeNode childNode) {
		if (childNode != null) {
			// The hidden root has a null user object, so fillFromView and the renderer pass over
			// it and the restore-destination node appears as the top row.
			DefaultMutableTreeNode vms = new DefaultMutableTreeNode(null);
			vms.add(childNode);
			explorer = new JTree(vms);
			explorer.setRootVisible(false);
			explorer.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			explorer.putClientProperty("JTree.lineStyle", "None");
			explorer.addTreeSelectionListener(this);
			explorer.setCellRenderer(new VMBroseDestinationCellRenderer());
			expand(explorer);
			explorer.addTreeWillExpandListener(new TreeWillExpandListener() {
				public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {

				}

				// Prevent collapsing the top-level node
				public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
					// A path count of 2 is the hidden root plus the restore-destination node, so
					// that node cannot be collapsed, while hosts and ESX servers below it still
					// can.
					if (event.getPath().getPathCount() <= 2) {
						throw new ExpandVetoException(event);
					}
				}
			});

			jsp.setViewportView(explorer);
		}
	}

	private void expand(JTree tree) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		TreePath rootPath = new TreePath(root);
		// Child 0 is the restore-destination node; expanding it lists one ESX-name row per host,
		// while every host stays collapsed.
		if (root.getChildCount() > 0) {
			// Only expand one node (the VM name)
			tree.expandPath(rootPath.pathByAddingChild(root.getChildAt(0)));
		}
	}

	private void initDialog(String title) {
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setTitle(title);
		this.setModal(true);

		this.getContentPane().setLayout(new BorderLayout(0, 0));

		okButton.addActionListener(this);
		okButton.setPreferredSize(PDialog.prefSize);
		// Disabled until valueChanged sees a data store leaf selected.
		okButton.setEnabled(false);

		closeButton.addActionListener(this);
		closeButton.setPreferredSize(PDialog.prefSize);

		jsp.setViewport(viewPort);

		this.getContentPane().add(new JPanel(), BorderLayout.NORTH);
		this.getContentPane().add(jsp, BorderLayout.CENTER);

		dataStoreDetailPanel.setVisible(false);

		JPanel base = new JPanel(new GridBagLayout());

		JPanel basePanel = new JPanel(new GridBagLayout());
		JPanel southPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gc = new GridBagConstraints();
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);

		// Add Status Panel to basePanel
		gc.gridy = 0;
		gc.gridx = 0;
		gc.anchor = GridBagConstraints.CENTER;
		basePanel.add(dataStoreDetailPanel, gc);

		// Add basePanel to base
		gc.gridy = 0;
		gc.gridx = 0;
		gc.anchor = GridBagConstraints.CENTER;
		base.add(basePanel, gc);

		gc.insets = new Insets(5, 0, 5, 20);

		gc.gridy = 1;
		gc.gridx = 0;
		gc.anchor = GridBagConstraints.EAST;
		// Empty panels in columns 0 and 4 sit on either side of the buttons.
		southPanel.add(new JPanel(), gc);

		gc.gridy = 1;
		gc.gridx = 2;
		gc.anchor = GridBagConstraints.CENTER;
		southPanel.add(okButton, gc);

		gc.gridy = 1;
		gc.gridx = 3;
		gc.anchor = GridBagConstraints.CENTER;
		southPanel.add(closeButton, gc);

		gc.gridy = 1;
		gc.gridx = 4;
		gc.anchor = GridBagConstraints.WEST;
		southPanel.add(new JPanel(), gc);

		gc.gridy = 1;
		gc.gridx = 0;
		gc.anchor = GridBagConstraints.CENTER;
		base.add(southPanel, gc);

		getContentPane().add(base, BorderLayout.SOUTH);
		pack();
		// Runs after pack, so the fixed 440 by 480 size replaces the packed size.
		setSize(new Dimension(440, 480));
		// The BrowsePath must also be a Component at runtime, or this cast throws
		// ClassCastException.
		setLocationRelativeTo((Component) parent);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == okButton) {
			okButtonActionPerformed();
		} else if (evt.getSource() == closeButton) {
			// Close reports no selection by passing null.
			parent.setSrcPath(null);
			dispose();
		}
	}

	// Do stuff if ok button is pressed
	private void okButtonActionPerformed() {
		VMHostInfo selectedDestination = new VMHostInfo();
		// The selection is a data store leaf here, because valueChanged enables OK only for such a
		// node.
		fillFromView(selectedDestination, 
				(DefaultMutableTreeNode)explorer.getLastSelectedPathComponent());
		parent.setSrcPath(selectedDestination);
		dispose();
	}
	
	// Walks up from the selected node, collecting data store, ESX server and host details
	private void fillFromView(VMHostInfo selectedDestination,
			DefaultMutableTreeNode node) {
		// Each call handles one node and then recurses to its parent; a null or unknown user
		// object adds nothing, so the restore-destination node and hidden root are skipped.
		if (node != null) {
			Object obj = node.getUserObject();
			if (obj != null) {
				if (obj instanceof VMDataStoreInfo) {
					VMDataStoreInfo dsInfo = (VMDataStoreInfo) obj;
					selectedDestination.getDataStore().add(dsInfo);
				} 
				else if (obj instanceof String) {
					selectedDestination.setEsxServerName((String) obj);
				} 
				else if (obj instanceof VMHostInfo) {
					VMHostInfo hostInfo = (VMHostInfo) obj;
					selectedDestination.setDataCenterName(hostInfo.getDataCenterName());
					selectedDestination.setNetworkSettings(hostInfo.getNetworkSettings());
					selectedDestination.setVmFolderPath(hostInfo.getVmFolderPath());
				}
			}
		}
		// Worked trace from a data store leaf: the data store is added, then the ESX-name node
		// sets the server name, then the host node copies data center, network settings and VM
		// folder path, then the upper ESX-name node sets the same server name again.
		if (node.getParent() != null) {
			fillFromView(selectedDestination, (DefaultMutableTreeNode) node.getParent());
		}
	}

	// Enable OK button when a data store leaf is selected
	@Override
	public void valueChanged(final TreeSelectionEvent event) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) explorer.getLastSelectedPathComponent();
		// Selection is single, so the last selected component is the only one.
		boolean enable = (node != null && node.isLeaf());

		if (enable) {
			Object userObject = node.getUserObject();
			if (userObject instanceof VMDataStoreInfo) {
				dataStoreDetailPanel.updateStatusPanel((VMDataStoreInfo) userObject);
			} else {
				// A leaf that is not a data store, such as the ESX node of a host with no data
				// stores, keeps OK disabled and hides the details.
				enable = false;
			}
		}

		// Set Data Store Details Components and Buttons enable/disable
		dataStoreDetailPanel.setVisible(enable);

		// Enable buttons
		okButton.setEnabled(enable);
	}

	// Inner class which extends SwingWorker to get VM data on background thread and return
	// value that is used to build the tree
	private class GetVirtualMachineDestinationTask extends SwingWorkerEx<DefaultMutableTreeNode, Integer> {
		@Override
		protected DefaultMutableTreeNode doInBackground() throws Exception {
			try {
				// Get data from API
				VirtualMachineDestination destinations;
				destinations = VMWIDAContext.getVirtualMachineDestinations(cvEntity,
						CommCellAware.OLD_SCHEDULE, srcClientId, vmRestoreDest.getEsxServerName(), vmRestoreDest
								.getUserPassword(), VMBrowseReqType.DEFAULT);
				// A null result reaches done() as null, initTree then does nothing, and the
				// viewport keeps its loading text.
				if (destinations == null) {
					return null;
				}

				viewPort.setDisplayString(StringBank.LOADING_DATA_DOTS.getI18n());
				// The restore destination is the root node
				DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(vmRestoreDest);
				int serverCount = destinations.getHostInfo().size();
				int counter = 1;
				for (Object obj : destinations.getHostInfo()) {
					VMHostInfo host = (VMHostInfo) obj;
					DefaultMutableTreeNode tmpParentNode = new DefaultMutableTreeNode(host.getEsxServerName());
					DefaultMutableTreeNode tmpChildNode = new DefaultMutableTreeNode(host);
					tmpParentNode.add(tmpChildNode);
					DefaultMutableTreeNode esxNode = new DefaultMutableTreeNode(host.getEsxServerName());
					tmpChildNode.add(esxNode);
										
					for (Object dsObject : host.getDataStore()) {
						VMDataStoreInfo dsInfo = (VMDataStoreInfo) dsObject;
						DefaultMutableTreeNode dsNode = new DefaultMutableTreeNode(dsInfo);
						esxNode.add(dsNode);
					}
					// Integer division runs before the increment, so 3 hosts give 33, 66 and 100;
					// with no hosts the loop never runs and nothing is divided by zero.
					setProgress(100 * counter++ / serverCount);
					rootNode.add(tmpParentNode);
				}
				return rootNode;
			} catch (Exception e) {
				// Returning null leaves the error text in place, because initTree ignores a null
				// node.
				viewPort.setDisplayString(StringBank.ERROR_MESSAGE + ": " + e.getMessage());
				return null;
			}
		}

		// Runs on the Java EDT
		protected void done() {
			DefaultMutableTreeNode vmNode;
			try {
				// get() rethrows any failure left in the worker, and the catch below shows it as
				// text in the viewport.
				vmNode = get();
				initTree(vmNode);
			} catch (Exception e) {
				viewPort.setDisplayString(StringBank.ERROR_MESSAGE + ": " + e.getMessage());
			}
		}
	}

	// Custom JTree CellRenderer: Sets node icon and text
	private class VMBroseDestinationCellRenderer extends DefaultTreeCellRenderer {
		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			JLabel l = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

			if (value != null) {
				if (value instanceof DefaultMutableTreeNode) {
					DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) value;
					Object obj = dmtn.getUserObject();
					if (obj instanceof VMRestoreDest) {
						VMRestoreDest vmDest = (VMRestoreDest) obj;
						l.setText(vmDest.getEsxServerName());
						l.setIcon(ImageManager.getInstance().getIcon("vmClientIcon"));
					}
					else if (obj instanceof VMHostInfo) {
						VMHostInfo hostInfo = (VMHostInfo) obj;
						String dataCenterName = parseDataCenterName(hostInfo.getDataCenterName());
						l.setText(dataCenterName);
						l.setIcon(ImageManager.getInstance().getIcon("vmDataCenterIcon"));
					} 
					else if (obj instanceof String) {
						String esxServerName = obj.toString();
						l.setText(esxServerName);
						l.setIcon(ImageManager.getInstance().getIcon("vmESXServerIcon"));
					} 
					else if (obj instanceof VMDataStoreInfo) {
						VMDataStoreInfo dataStoreInfo = (VMDataStoreInfo) obj;
						// Show only the part after the separator character (code 18), if present
						if (dataStoreInfo.getDataStoreName().indexOf(18) == -1) {
							l.setText(dataStoreInfo.getDataStoreName());
						} 
						else {
							l.setText(dataStoreInfo.getDataStoreName().substring(
									dataStoreInfo.getDataStoreName().indexOf(18) + 1));
						}
						l.setIcon(ImageManager.getInstance().getIcon("vmDataStoreIcon"));
					}
				}
			}
			return l;
		}

		// Returns the third "/"-separated token, if there is one
		private String parseDataCenterName(String inputDCName) {
			// With a leading "/", as in "/a/b/c", split gives "", "a", "b", "c" and returns "b";
			// "x/y" yields only two tokens, so the whole string is kept.
			if (inputDCName.indexOf("/") >= 0) {
				String tokens[] = inputDCName.split("/");
				if (tokens.length > 2)
					return tokens[2];
			}
			return inputDCName;
		}
	} 
}
