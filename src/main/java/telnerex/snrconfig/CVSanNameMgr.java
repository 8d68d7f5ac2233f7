/*
 * Shows SAN hosts and their volumes in a modal dialog, either as a host list beside a volume table
 * or as the volume table alone, and routes toolbar, key and mouse gestures to named Action
 * objects. Construction runs a fixed sequence: it caches the OS type per client, builds the
 * components and actions, lays them out, and then requests the host list. updateHosts hands the
 * received list to the Swing thread. Selecting a host fires loadVolumes, and refreshVolumes fills
 * the table again. The busy cursor is set when a request goes out and cleared when its result is
 * applied. The Echoview state column is shown only while the selected host has Echoview enabled.
 */
package telnerex.snrconfig;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.ListWithLabel;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.snrconfig.action.CloseAction;
import telnerex.snrconfig.action.ConfigureDeviceAction;
import telnerex.snrconfig.action.DeconfigureDeviceAction;
import telnerex.snrconfig.action.DeleteVolumeAction;
import telnerex.snrconfig.action.DetectVolumesAction;
import telnerex.snrconfig.action.EchoviewProtectAction;
import telnerex.snrconfig.action.EchoviewResumeAction;
import telnerex.snrconfig.action.EchoviewSuspendAction;
import telnerex.snrconfig.action.EchoviewTerminateAction;
import telnerex.snrconfig.action.HelpAction;
import telnerex.snrconfig.action.MountEchoviewSnapshotAction;
import telnerex.snrconfig.action.MountVolumeAction;
import telnerex.snrconfig.action.RefreshAction;
import telnerex.snrconfig.action.RollbackEchoviewSnapshotAction;
import telnerex.snrconfig.action.UnmountEchoviewSnapshotAction;
import telnerex.snrconfig.action.UnmountVolumeAction;
import telnerex.snrconfig.action.VolumeConfigAction;
import telnerex.snrconfig.net.GetSANHostsMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class CVSanNameMgr extends JDialog implements ActionManager, CommCellAware {

	/**
	 * A MessageFormat pattern; loadVolumes formats it with the selected host's text as its only
	 * argument.
	 */
	private static final String LOADING_VOLUMES_FOR__0_ = SnrconfigStringBank.Loading_volumes_for_10012
			.getI18n();

	private static final String VOLUMES_ = StringBank.VOLUMES_COLON_1.getI18n();

	private final static String HOSTS_ = SnrconfigStringBank.Hosts7.getI18n();

	/**
	 * Client to preselect once the hosts arrive; 0 means that no host is preselected.
	 */
	private int clientId;

	/**
	 * True shows the host list in a split pane and a fixed title; false shows only the volume
	 * table, with a title naming the preselected host.
	 */
	private boolean showHostPane = true;

	private IContext context;

	private static final String _HELP_ID_ = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SANNameResolver";

	public CVSanNameMgr(Dialog owner, boolean isVEDialog, IContext context,
			int cid) {
		super(owner, true);
		this.context = context;
		clientId = cid;
		this.context = context;
		showHostPane = isVEDialog;
		// initDialog must run after context is assigned, because populateOsTypesOfHosts and the
		// DetectVolumesAction built in initActionMap both use it.
		initDialog();
		setLocationRelativeTo(owner);
	}

	public CVSanNameMgr(Frame owner, boolean isVEDialog, IContext context,
			int cid) {
		super(owner, true);
		this.context = context;
		clientId = cid;
		this.context = context;
		showHostPane = isVEDialog;
		initDialog();
		setLocationRelativeTo(owner);
	}

	/**
	 * The boolean becomes showHostPane, and the argument order differs from the constructor, which
	 * takes the context before the client ID.
	 */
	public static CVSanNameMgr getInstance(Dialog owner, boolean host, int cid,
			IContext context) {
		return new CVSanNameMgr(owner, host, context, cid);
	}

	public static CVSanNameMgr getInstance(Frame owner, boolean host, int cid,
			IContext context) {
		return new CVSanNameMgr(owner, host, context, cid);
	}

	private void initDialog() {
		// Actions exist before the toolbar and components exist before layout. loadData only sends
		// the host request, so the host list is still empty when pack sizes the dialog. In
		// volume-only mode, setVETitle sets nothing here because no host is selected yet.
		populateOsTypesOfHosts();
		initComponents();
		setVETitle();
		layoutDialog();
		loadData();
		pack();
	}

	private void initComponents() {
		initHostsList();
		initVolumesComponents();
		initStatusLb();
		// initActionMap has to precede initToolBar, which looks up each of its buttons in
		// actionMap.
		initActionMap();
		initToolBar();
	}

	private void initStatusLb() {
		uiStatusLb = new JSLabel();
	}

	private void layoutDialog() {
		JPanel parent = new JPanel(new BorderLayout());
		getContentPane().add(parent, BorderLayout.CENTER);
		parent.add(createToolBarPanel(), BorderLayout.NORTH);
		parent.add(createCenterPanel(), BorderLayout.CENTER);
		parent.add(createStatusPanel(), BorderLayout.SOUTH);
	}

	private JPanel createStatusPanel() {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.add(uiStatusLb);
		p.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		return p;
	}

	private JPanel createToolBarPanel() {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.add(uiToolBar);
		return p;
	}

	private JPanel createVolumesPanel() {
		Box box = new Box(BoxLayout.X_AXIS);
		box.add(uiVolumesLb);
		return new ListWithLabel(box, uiVolumesTb);
	}

	private JPanel createHostsPanel() {
		return new ListWithLabel(uiHostsLb, uiHostsScrl);
	}

	/**
	 * With the host pane, hosts and volumes share a horizontal split that asks for its divider at
	 * a quarter of the width; without it, the volume panel fills the center alone.
	 */
	private JPanel createCenterPanel() {
		JPanel p = new JPanel(new BorderLayout());
		JComponent c = null;
		JPanel volPanel = createVolumesPanel();
		if (showHostPane) {
			JPanel hostPanel = createHostsPanel();
			JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					hostPanel, volPanel);
			split.setDividerLocation(0.25);
			c = split;
		} else {
			c = volPanel;
		}
		p.add(c);
		return p;
	}

	/**
	 * Registers each action under its ACTION_NAME. The toolbar, the key listener and getAction
	 * look actions up by that name, so a name missing here yields null.
	 */
	private void initActionMap() {
		actionMap.put(CloseAction.ACTION_NAME, new CloseAction(this));
		actionMap.put(DeleteVolumeAction.ACTION_NAME,
				new DeleteVolumeAction(this));
		actionMap.put(MountVolumeAction.ACTION_NAME, new MountVolumeAction(
				this));
		actionMap.put(UnmountVolumeAction.ACTION_NAME,
				new UnmountVolumeAction(this));
		actionMap.put(ConfigureDeviceAction.ACTION_NAME,
				new ConfigureDeviceAction(this));
		actionMap.put(DeconfigureDeviceAction.ACTION_NAME,
				new DeconfigureDeviceAction(this));
		actionMap.put(EchoviewProtectAction.ACTION_NAME,
				new EchoviewProtectAction(this));
		actionMap.put(EchoviewSuspendAction.ACTION_NAME,
				new EchoviewSuspendAction(this));
		actionMap.put(EchoviewResumeAction.ACTION_NAME,
				new EchoviewResumeAction(this));
		actionMap.put(EchoviewTerminateAction.ACTION_NAME,
				new EchoviewTerminateAction(this));
		actionMap.put(MountEchoviewSnapshotAction.ACTION_NAME,
				new MountEchoviewSnapshotAction(this));
		actionMap.put(UnmountEchoviewSnapshotAction.ACTION_NAME,
				new UnmountEchoviewSnapshotAction(this));
		actionMap.put(RollbackEchoviewSnapshotAction.ACTION_NAME,
				new RollbackEchoviewSnapshotAction(this));
		actionMap.put(VolumeConfigAction.ACTION_NAME,
				new VolumeConfigAction(this));
		actionMap.put(DetectVolumesAction.ACTION_NAME,
				new DetectVolumesAction(this, context));
		actionMap.put(RefreshAction.ACTION_NAME, new RefreshAction(this));
		actionMap.put(HelpAction.ACTION_NAME, new HelpAction(this, _HELP_ID_));
	}

	private void initToolBar() {
		uiToolBar = new JToolBar();
		uiToolBar.setFloatable(false);
		Action a = null;
		a = (Action) actionMap.get(CloseAction.ACTION_NAME);
		uiToolBar.add(a);
		uiToolBar.addSeparator();
		a = (Action) actionMap.get(DeleteVolumeAction.ACTION_NAME);
		uiToolBar.add(a);
		// The mount, unmount and volume configuration buttons appear only when this check passes,
		// but those actions stay in actionMap and Alt+Enter still reaches volume configuration.
		if (OSSVMigrationUtil.showMountVolumeOptions()) {
			a = (Action) actionMap.get(MountVolumeAction.ACTION_NAME);
			uiToolBar.add(a);
			a = (Action) actionMap.get(UnmountVolumeAction.ACTION_NAME);
			uiToolBar.add(a);
			a = (Action) actionMap.get(VolumeConfigAction.ACTION_NAME);
			uiToolBar.add(a);
		}
		uiToolBar.addSeparator();
		a = (Action) actionMap.get(DetectVolumesAction.ACTION_NAME);
		uiToolBar.add(a);
		uiToolBar.addSeparator();
		a = (Action) actionMap.get(RefreshAction.ACTION_NAME);
		uiToolBar.add(a);
		uiToolBar.addSeparator();
		a = (Action) actionMap.get(HelpAction.ACTION_NAME);
		uiToolBar.add(a);
	}

	private void initHostsList() {
		uiHostsList = new SList();
		uiHostsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		uiHostsList.setCellRenderer(new ImageListCellRenderer());
		uiHostsList.setVisibleRowCount(23);
		uiHostsList.addMouseListener(new JListPopupMenuHandler(this));
		uiHostsLb = new JSLabel(HOSTS_);
		uiHostsScrl = new JScrollPane(uiHostsList);

		addListSelectionListenerToHosts();
	}

	private void addListSelectionListenerToHosts() {
		addHostListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips events fired while the selection is still adjusting, as well as a cleared
				// selection (index -1), so volumes are requested once for each settled host
				// choice.
				if (e.getValueIsAdjusting())
					return;
				if ((uiHostsList != null)
						&& (uiHostsList.getSelectedIndex() != -1)) {
					loadVolumes();
				}
			}
		});
	}

	private void initVolumesComponents() {
		uiVolumesTb = new NTable(volumesModel, ListSelectionModel.SINGLE_SELECTION);
		Dimension dim = new Dimension(400, 350);
		uiVolumesTb.setPreferredSize(dim);
		uiVolumesTb.setMinimumSize(dim);

		addVolumeListKeyListener();
		addVolumeListMouseListener();
		addVolumeListDoubleClickListener();
	
		uiVolumesLb = new JSLabel(VOLUMES_);
		
		// initOptionalColumns records the Echoview column and marks it present. The call with null
		// then removes it because no host is selected yet, and loadVolumes adds it back for an
		// Echoview-enabled host.
		initOptionalColumns();
		
		addRemoveEchoviewColumn(null);
		
		// The Last Mounted At column is found by its localized header text and removed from the
		// view's column model only.
		if (OSSVMigrationUtil.isLastMountedAtColumnToBeHidden()){
			int lastMountedAtColIndex = volumesModel.getColumnIndex(SnrconfigStringBank.Last_Mounted_At
					.getI18n());
			TableColumnModel tcm = uiVolumesTb.getTable().getColumnModel();
			tcm.removeColumn(tcm.getColumn(lastMountedAtColIndex));
				
		}
	}

	private void addVolumeListKeyListener() {
		uiVolumesTb.getTable().addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				Action a = null;
				// Alt+Enter opens volume configuration, F5 refreshes and Delete deletes; plain
				// Enter does nothing. Each action is invoked with a null event.
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ENTER:
					if (e.isAltDown()) {
						a = (Action) actionMap
								.get(VolumeConfigAction.ACTION_NAME);
					}
					break;
				case KeyEvent.VK_F5:
					a = (Action) actionMap.get(RefreshAction.ACTION_NAME);
					break;
				case KeyEvent.VK_DELETE:
					a = (Action) actionMap.get(DeleteVolumeAction.ACTION_NAME);
					break;
				}
				
				if (a != null) {
					a.actionPerformed(null);
				}
				
			}
		});
	}

	private void addVolumeListMouseListener() {
		uiVolumesTb.addJTableMouseListener(new NTablePopupMenuHandler(this,
				uiVolumesTb));
	}
	
	private void addVolumeListDoubleClickListener() {
		uiVolumesTb.addJTableMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Acts only on a press that is part of a double or longer click and is not a popup
				// trigger; if no volume is selected, nothing happens.
				if (!e.isPopupTrigger() && e.getClickCount() > 1) {
					SNRVolume v = getSelectedVolume();
					if (v != null) {
						new VolumeConfigDialog(CVSanNameMgr.this, true,
								getSelectedHost(), v, true, true)
								.setVisible(true);
						// Fetches the selected host's volumes again once setVisible returns from
						// the configuration dialog.
						loadVolumes();
					}
				}
			}
		});
	}

	/**
	 * Does nothing without a selected host. Otherwise it adjusts the Echoview column, shows the
	 * busy cursor and a loading message, and sends the request. Nothing here clears the cursor;
	 * updateVolumes does.
	 */
	public void loadVolumes() {
		SNRHost h = getSelectedHost();
		if (h == null)
			return;
		addRemoveEchoviewColumn(h);
		setBusy();
		setStatusMessage(MessageFormat.format(LOADING_VOLUMES_FOR__0_, h
				.getText()));

		new GetSANVolumesMsg(this, h).sendRequest();
	}

	private void addRemoveEchoviewColumn(SNRHost selectedHost) {
		// A null host counts as not Echoview-enabled. isEchoviewColumnAdded ensures the same
		// column is never added or removed twice.
		boolean isEV = selectedHost != null && selectedHost.isEchoviewEnabled();
		TableColumnModel tcm = columnModel;
		if (isEV) {
			if (!isEchoviewColumnAdded) {
				tcm.addColumn(echoviewColumn);
				isEchoviewColumnAdded = true;
			}
		} else {
			if (isEchoviewColumnAdded) {
				tcm.removeColumn(echoviewColumn);
				isEchoviewColumnAdded = false;
			}
		}
	}

	/**
	 * Remembers the selected view row, rebuilds the model for the current host, then clamps the
	 * row to the new row count. For example, row 5 with 3 rows left steps 5→4→3→2 and selects the
	 * last row. With 0 rows the row ends at -1 and nothing is selected, and a starting -1 stays
	 * -1.
	 */
	private void updateVolumes() {
		int row = uiVolumesTb.getSelectedRowIndexFromView();
		volumesModel.refreshVolumes(getSelectedHost());
		setStatusMessage(SnrconfigStringBank.Volumes_successfully_loaded6
				.getI18n());
		int rc = volumesModel.getRowCount();
		for (int i = row; i >= rc; i--)
			row--;
		if (row >= 0)
			uiVolumesTb.setRowSelectionInterval(row, row);
		resetBusy();
	}

	public void refreshVolumes() {
		updateVolumes();
	}

	public SNRVolume getSelectedVolume() {
		// Uses the model (unsorted) index of the selection, so the right volume is fetched even
		// when the view is sorted.
		int row = uiVolumesTb.getUnsortedSelectedRow();
		if (row == -1)
			return null;
		return volumesModel.getVolume(row);
	}

	public void setSelectedVolume(SNRVolume v) {
		// volumesModel.getRow returns a model index, which setSelectedRow turns into the row the
		// sorted view shows; no selection change for an unknown volume (-1).
		int row = volumesModel.getRow(v);
		if (row == -1)
			return;
		uiVolumesTb.setSelectedRow(row);
	}

	public SNRHost getSelectedHost() {
		return (SNRHost) uiHostsList.getSelectedValue();
	}

	/**
	 * Selects the first host whose client ID matches, and leaves the selection unchanged if none
	 * matches. A change of selection fires the host listener and so calls loadVolumes.
	 */
	public void setSelectedHost(int cid) {
		ListModel m = uiHostsList.getModel();
		int l = m.getSize();
		for (int i = 0; i < l; i++) {
			if (((SNRHost) m.getElementAt(i)).getClientID() == cid) {
				uiHostsList.setSelectedIndex(i);
				break;
			}
		}
	}

	public void addVolumeListSelectionListener(ListSelectionListener listener) {
		uiVolumesTb.getSelectionModel().addListSelectionListener(listener);
	}

	public void addHostListSelectionListener(ListSelectionListener listener) {
		uiHostsList.addListSelectionListener(listener);
	}

	public void setStatusMessage(String s) {
		uiStatusLb.setText(s);
	}

	private void loadHosts() {
		setBusy();
		setStatusMessage(SnrconfigStringBank.Loading_the_list_of_Clients666
				.getI18n());
		new GetSANHostsMsg(this).sendRequest();
	}

	/**
	 * Safe to call from any thread, because the list is applied on the Swing event thread through
	 * invokeLater.
	 */
	public void updateHosts(final ArrayList l) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				updateHostsInSwingUtilities(l);
			}
		});
	}

	/**
	 * Replaces the contents of hostsList, gives the list a fresh array, and clears the busy cursor
	 * set by loadHosts. A nonzero clientId preselects that host, which triggers loadVolumes; in
	 * volume-only mode the title can only now name the host.
	 */
	private void updateHostsInSwingUtilities(ArrayList l) {
		hostsList.clear();
		hostsList.addAll(l);
		uiHostsList.setListData(hostsList.toArray());
		resetBusy();
		if (clientId != 0) {
			setSelectedHost(clientId);
			if (!showHostPane) {
				setVETitle();
			}
		}
	}

	private void loadData() {
		loadHosts();
	}

	private void setVETitle() {
		if (showHostPane)
			setTitle(StringBank.VOLUME_EXPLORER_1.getI18n());
		else {
			// With no selected host, the title is left unset.
			SNRHost h = getSelectedHost();
			if (h != null) {
				Object o[] = new Object[1];
				o[0] = h.getName();
				String title = MessageFormat.format(
						SnrconfigStringBank.Volume_Explorer_for_host_10012
								.getI18n(), o);
				setTitle(title);
			}
		}
	}

	/**
	 * Maps each client ID returned by the data service to its OS type; if an ID repeats, the first
	 * client's OS type is kept.
	 */
	private void populateOsTypesOfHosts() {
		// populate osType map for all the clients
		IClient[] cl = DataService.getInstance(this.context).getDataService()
				.getAllClients();
		for (int i = 0; i < cl.length; i++) {
			int ostype = cl[i].getOsType();
			int id = cl[i].getId();
			Integer n = new Integer(id);
			if (osTypeMap.get(n) == null) {
				osTypeMap.put(n, new Integer(ostype));
			}
		}

	}

	private void initOptionalColumns() {
		// Relies on ECHOVIEW_STATE being among the table's initial columns, which is why the flag
		// is set to true here.
		columnModel = uiVolumesTb.getTable().getColumnModel();

		int index = volumesModel
				.getColumnIndex(VolumeListTableModel.ECHOVIEW_STATE);
		echoviewColumn = columnModel.getColumn(index);
		isEchoviewColumnAdded = true;
	}

	/**
	 * Returns null for a null name or for a name not registered in initActionMap.
	 */
	public Action getAction(String actionName) {
		Action a = null;
		if (actionName != null)
			a = (Action) actionMap.get(actionName);
		return a;
	}

	/**
	 * The busy cursor does not count nesting: one resetBusy restores the default cursor even if
	 * other requests are still pending.
	 */
	public void setBusy() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void resetBusy() {
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Raw map from action name to Action, filled once in initActionMap.
	 */
	private Map actionMap = new HashMap();
	/**
	 * Holds the hosts last received; uiHostsList shows an array made from it.
	 */
	private List hostsList = new ArrayList();
	private HashMap osTypeMap = new HashMap();
	/**
	 * Starts true because the Echoview column is among the table's initial columns;
	 * addRemoveEchoviewColumn keeps it in step from then on.
	 */
	private boolean isEchoviewColumnAdded = true;
	private TableColumnModel columnModel = null;;
	private TableColumn echoviewColumn = null;;
	private VolumeListTableModel volumesModel = new VolumeListTableModel();

	private JToolBar uiToolBar;
	private JSLabel uiHostsLb;
	private SList uiHostsList;
	private JScrollPane uiHostsScrl;
	private JSLabel uiVolumesLb;
	private NTable uiVolumesTb;
	private JSLabel uiStatusLb;

	/* (non-Javadoc)
	 * @see telnerex.commcell.CommCellAware#getContext()
	 */

	
	public IContext getContext()
	{
		// Returns the context given to the constructor, the same one used for the client lookup
		// and by DetectVolumesAction.
		return this.context;
	}

	
}
