/*
 * A Swing dialog that shows one storage volume for one host and lets the user edit its
 * identification, snapshot and in-use settings, its mount points, and its scratch pool, cost
 * category and Echoview appliance. initComponents builds every tab from the current values of
 * _volume when the dialog is constructed. OK runs submitChanges, which validates the form, copies
 * it into _volume with updateData only if isDirty finds a change, sends the volume update, and
 * then closes the dialog. The mount point, scratch pool, appliance and cost category actions send
 * their own requests as soon as the user confirms them, without waiting for OK. Help IDs are
 * registered per tab index, and the Help button looks up the ID of the selected tab.
 */
package telnerex.snrconfig;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.DataService;
import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.help.CVHelp;
import telnerex.frame.BaseFrame;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.AddMountPointMsg;
import telnerex.snrconfig.net.DeleteMountPointMsg;
import telnerex.snrconfig.net.EnumEchoviewAppliances;
import telnerex.snrconfig.net.EnumQRCostCategories;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.snrconfig.net.GetReplicatedAppsCommand;
import telnerex.snrconfig.net.GetSANVolumesMsg;
import telnerex.snrconfig.net.SetCostCategoryForScratchVolumeCommand;
import telnerex.snrconfig.net.UpdateApplianceMsg;
import telnerex.snrconfig.net.UpdateReplicaCommand;
import telnerex.snrconfig.net.UpdateVolumeMsg;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class VolumeConfigDialog 
extends JDialog
implements CommCellAware
{
	/**
	 * Help topic used only by displayHelp, which opens the main help module; the Help button
	 * instead uses the per-tab IDs built in initComponents.
	 */
	private static final String _HELP_ID_ = "english-en-us-main-nt-NO_TOCHEADINGS.txt-VolumeConfiguration";

	/**
	 * The volume being edited; updateData writes the form values into this object in place, and
	 * the action classes pass it to their requests.
	 */
	private SNRVolume _volume;
	/**
	 * Host the volume is shown for; initComponents adds the host row and device name row only when
	 * it is non-null, and getContext reads the context from it.
	 */
	private SNRHost _client;
	/**
	 * Controls whether the replica volume tab and its help ID are added, and also feeds the mount
	 * point enable rules through isNasReplicationVolume.
	 */
	private boolean _showReplicaInfo = false;
	/**
	 * Controls whether the backup options tab and its help ID are added; the snapshot controls are
	 * still built and read by isDirty either way.
	 */
	private boolean _showSDMInfo     = false;
	/**
	 * Created lazily by displayHelp; _helper below is the one the Help button uses and is created
	 * in initComponents.
	 */
	private CVHelp _onlinehelp = null;
	private CVHelp _helper     = null;
	/**
	 * Set only by cancelChanges (Cancel button or closing the window) and read through
	 * isCancelClicked; the OK path leaves it false.
	 */
	private boolean _cancelClicked = false;
	/**
	 * Set by initComponents and combined with the client check on actualHostForNas to decide the
	 * mount tab title, the add prompt and both mount point actions' enable rules.
	 */
	private boolean isNasSnapshot = false;

	/**
	 * Passes 0 for the NAS client id. That id is read in initComponents to pick the mount tab
	 * title, so a value set later through setActualHost reaches only the add/remove actions and
	 * their enable checks.
	 */
	public VolumeConfigDialog(Frame frame, boolean modal, SNRHost client, SNRVolume volume, boolean showReplicaInfo, boolean showSDMInfo) {
		this(frame, modal, client, volume, showReplicaInfo, showSDMInfo,0);
	}
	
	/**
	 * The fields must be assigned before initComponents, because it reads all of them,
	 * actualHostForNas included. The field initializer of actualHostForNas runs before this body,
	 * so the value assigned here is the one initComponents sees.
	 */
	public VolumeConfigDialog(Frame frame, boolean modal, SNRHost client, SNRVolume volume, boolean showReplicaInfo, boolean showSDMInfo,int nasSnapClientId) {
		super(frame, modal);
		this._client        = client;
		this._volume        = volume;
		this._showReplicaInfo = showReplicaInfo;
		this._showSDMInfo  = showSDMInfo;
		this.actualHostForNas = nasSnapClientId;
		initComponents();
		setLocationRelativeTo(frame);
		
		// The Help button is removed after initComponents has placed it; this is done only in this
		// constructor.
		if (OSSVMigrationUtil.isUIChangeNeeded()) {
			innerbtns.remove(this.help);
		}
	}

	/**
	 * Variant with a dialog as owner: actualHostForNas keeps its initial 0 and the Help button is
	 * kept.
	 */
	public VolumeConfigDialog(Dialog parent, boolean modal, SNRHost client, SNRVolume volume, boolean showReplicaInfo, boolean showSDMInfo) {
		super(parent, modal);
		this._client        = client;
		this._volume        = volume;
		this._showReplicaInfo = showReplicaInfo;
		this._showSDMInfo  = showSDMInfo;
		initComponents();
		setLocationRelativeTo(parent);
	}

	/**
	 * For a modal dialog setVisible returns only once the dialog is closed, so the add prompt and
	 * submitChanges run afterwards; for a non-modal one they run while it is still showing. The
	 * add action does not read its event, so passing null is accepted. submitChanges ends by
	 * closing the dialog.
	 */
	public void showAddMountPoint() {
		// show this dialog, specified tab and action handler of add
		_tabpanel.setSelectedComponent(_mounts);
		setVisible(true);
		addAction.actionPerformed(null);
		submitChanges();
	}


	/**
	 * Only selects the mount point tab; removal happens through the tab's Remove button.
	 */
	public void showRemoveMountPoint() {
		// show this dialog on the mount points tab
		_tabpanel.setSelectedComponent(_mounts);
		setVisible(true);
	}

/*
 * main entry, property panel
 */
private JTabbedPane _tabpanel;
/**
 * Block count, block size and logical block offset are shown disabled and are never written back
 * by updateData.
 */
private JTextField  _lbcnt;
private JPanel      buttonbar;
private JSLabel      _lbcntlabel;
/**
 * Holds the values of IDType.enumIDTypes; isDirty compares the selection with the volume's ID type
 * by reference.
 */
private SComboBox _idtype;
private JSeparator  _detailsdivider;
private JButton     help;
private JSLabel      _idlabel;
private JSLabel      _idtypelabel;
private JTextField  _lboffset;
private JButton     cancel;
private JSLabel      _hostlabel;
private JTextField  _host;
private JTextField  _lun;
private JPanel      content;
private JSLabel      _lboffsetlabel;
private JSLabel      _lunlabel;
private JButton     okay;
private JPanel      innerbtns;
private JPanel      main;
private JTextField  _id;
private JSLabel      _blksizelabel;
private JTextField  _blksize;

/**
 * The cost category row is laid out only when RuntimeContext.showBilling() is true, and is
 * disabled when the volume has no scratch pool.
 */
private JSLabel     _costCatLabel;
private JTextField  _costCatValue;
private JButton     _assignCostCatBtn;

private JSLabel     _confDevLabel;
private JTextField  _confDevValue;

/**
 * Not editable, yet isDirty compares its text with the volume's device access path and updateData
 * writes its trimmed text back.
 */
private JSLabel     _physicalDiskNumberLabel;
private JTextField  _physicalDiskNumberValue;

private JSLabel     _osDevNameLabel;
private JTextField  _osDevNameValue;

private JSLabel     _volidlabel;
private JSLabel     _volid;
private JSLabel     _poollabel;
private JTextField _pool;
private JButton    _assignPool;

/**
 * Mount point tab: _mplist shows the mount points of the host selected in mphosts and is reloaded
 * whenever that selection changes.
 */
private JPanel      _mounts;
private JScrollPane _mpscrlr;
private SList      _mplist;
private JPanel      _mpbtns;
private JPanel      _mpbtnhldr;
private JButton     _mpadd;
private JButton     _mpremove;
private JSLabel      l_mphosts;
private SComboBox mphosts;

/**
 * Each action drives one button and also listens to list selection to refresh its enabled state;
 * addAction is also invoked directly by showAddMountPoint.
 */
private MountPointAddAction addAction;
private MountPointRemoveAction removeAction;

	/**
	 * Snapshot backup options: the three radio buttons share one ButtonGroup, and the static
	 * snapshot ID type, ID and LUN fields are enabled only while the static option is selected.
	 */
	private JPanel      _backupopts;
	private JPanel      _snapopts;
	private ButtonGroup _snapOptBtns;
	private JRadioButton _nosnap;
	private JRadioButton _latestsnap;
	private JRadioButton _staticsnap;
	private JSLabel         _snapIdTypeLabel;
	private SComboBox    _snapIdType;
	private JSLabel         _snapIdLabel;
	private JTextField     _snapId;
	private JSLabel         _snapLunLabel;
	private JTextField     _snapLun;

/**
 * recovery volume property panel 
 */
private JPanel           recvolinfo;
/**
 * The recovery volume components are created only when the volume's replication volume ID is above
 * 0 and stay null otherwise, so isDirty, updateData and submitChanges test the same condition
 * before touching _recoveryVolume.
 */
private JPanel            recvolcontent;
private JCheckBox      _recoveryVolume;
private JSLabel         l_rvtype;
private SComboBox    rvtype;
private JSLabel         l_pit;
private JTextField     pit;
private JPanel           pvolpanel;
private JSLabel         l_primvolMntPath;
private JTextField     primvolMntPath;
private JSLabel         l_primvolMntHost;
private JTextField     primvolMntHost;
private JSLabel         l_create;
private JTextField     create;
private JSLabel         l_modify;
private JTextField     modify;
private JSLabel         l_state;
private SComboBox    state;
private JSLabel         l_rp;
private JTextField     rp;
private JSLabel         l_apps;
private JTextField     apps;
private JSLabel         snapActiveLb;
private JSLabel         snapActiveValue;

/**
 * Echoview lock information panel
 */
private JPanel 
echoviewPanel;
/**
 * Created only for a volume for which isEchoviewProtectedVolume is true.
 */
private JPanel echoviewContent;
private JSLabel l_protectionState;
private JTextField protectionState;
private JSLabel l_echoAppl;
private JTextField echoAppl;
private JButton assignApplBtn;

	
/**
 * Title given to SpecifyMountPointDialog by the add action; the NAS branch replaces it with an
 * export or share title.
 */
private static final String ADD_MOUNT_POINT = SnrconfigStringBank.Add_Mount_Point.getI18n();

/**
 * Builds every tab from the current state of _volume in this fixed order: General, the mount point
 * tab, backup options, replica volume, Echoview. It then registers per-tab help IDs, starts a
 * background client cache refresh and packs the dialog. Several network requests (replicated
 * applications, primary volume, Echoview appliances) run synchronously here, so construction waits
 * for them.
 */
private void initComponents() {
	String helpbase, helptitle;
	int ix;

	// construct tabbed panel
	_tabpanel     = new JTabbedPane();
	main          = new JPanel();
	buttonbar     = new JPanel();
	innerbtns     = new JPanel();
	okay          = new JButton();
	cancel        = new JButton();
	help          = new JButton();
	content       = new JPanel();
	// Must be computed before the mount point tab and the actions below read it.
	isNasSnapshot = isNasSnapshotVolume(_volume);

	if(_client != null) {
		_hostlabel    = new JSLabel(SnrconfigStringBank.Hostname7.getI18n());
		_host         = new JTextField(_client.getText());
		_host.setColumns(16);
		_host.setCaretPosition(0);
		_detailsdivider = new JSeparator();
		_volidlabel = new JSLabel(StringBank.DEVICE_NAME_1.getI18n());
		_volidlabel.setIcon(_volume.getImageIcon());
		// The device name shown depends on the host, hence the client ID passed to getDisplayText.
		_volid    = new JSLabel(_volume.getDisplayText(_client.getClientID()));
	}
	_idtypelabel  = new JSLabel();
	_idtype       = new SComboBox(IDType.enumIDTypes());
	_idlabel      = new JSLabel();
	_id           = new JTextField(_volume.getID(), 16);
	_id.setCaretPosition(0);
	_lunlabel     = new JSLabel();
	// The LUN text is later passed to Integer.parseInt by isDirty and updateData; isDataValid only
	// rejects an empty field.
	_lun          = new JTextField(new DecNumberDocument(3), Integer.toString(_volume.getLUN()), 5);
	_lboffsetlabel= new JSLabel();
	_lboffset     = new JTextField(new DecNumberDocument(16), Long.toString(_volume.getLogicalBlockOffset()), 16);
	_lbcntlabel   = new JSLabel(SnrconfigStringBank.Block_Count7.getI18n());
	_lbcnt        = new JTextField(new DecNumberDocument(16), Long.toString(_volume.getLogicalBlockCount()),  16);
	_blksizelabel = new JSLabel(SnrconfigStringBank.Block_Size7.getI18n());
	_blksize      = new JTextField(new DecNumberDocument(8),  Integer.toString(_volume.getBlockSize()),       8);
	_costCatLabel = new JSLabel(SnrconfigStringBank.Cost_Category7.getI18n());
	// A volume without a cost category gets a placeholder with id -1 and an empty name, so
	// setCostCategoryValue can compare ids without a null check and the field starts empty.
	IdNameItem costCatIt = _volume.getCostCategoryItem();
	if(costCatIt==null) {
		costCatIt = new IdNameItem(-1,"");
	}
	_costCatValue = new JTextField(costCatIt.getName(),16);
	// AssignCostCategoryAction enables itself; the scratch pool check just below may disable the
	// button again.
	_assignCostCatBtn = new JButton(new AssignCostCategoryAction(getContext()));
	// a cost category can only be assigned to a volume that is part of a scratch pool,
	// so disable the label, the value and the button otherwise
	if(_volume.getScratchPoolID()==null) {
		_costCatLabel.setEnabled(false);
		_costCatValue.setEnabled(false);
		_assignCostCatBtn.setEnabled(false);
	}
	// Starts a background lookup that replaces the shown name with the matching category's display
	// text, if one with the same id is found.
	setCostCategoryValue(costCatIt);

	_confDevLabel = new JSLabel(SnrconfigStringBank.Configured_Device7.getI18n());
	// Yes/No text for whether the device is configured; the row is laid out only for Unix volumes.
	String confdev = StringBank.NO_1.getI18n();
	if(_volume.isDeviceConfigured()) {
		confdev = StringBank.YES_1.getI18n();
	}
	_confDevValue = new JTextField(confdev,4);

	_osDevNameLabel = new JSLabel(SnrconfigStringBank.OS_Device_Name7.getI18n());
	_osDevNameValue = new JTextField(_volume.getOsDeviceName(),16);

	_physicalDiskNumberLabel = new JSLabel(SnrconfigStringBank.Physical_Disk_Number7.getI18n());
	_physicalDiskNumberValue = new JTextField(_volume.getDevAccessPath(),16);
	_physicalDiskNumberValue.setEditable(false);

	_poollabel    = new JSLabel(StringBank.SCRATCH_POOL_2.getI18n());
	IdNameItem scrPool = _volume.getScratchPoolID();
	// The pool name comes from RVScratchPoolMgr by pool ID; the field is empty when the volume has
	// no pool or the manager returns none. loadData later uses the IdNameItem name directly
	// instead.
	RVScratchPool  sp = scrPool == null ? null : RVScratchPoolMgr.getScratchPool(scrPool.getId(), _volume.getContext());
	_pool         = new JTextField( sp == null ? "" : sp.getScratchPoolName(), 16);
	_pool.setCaretPosition(0);
	// The action enables itself unless the volume's role is SNAPSHOT, but the later setEnabled
	// call on this button replaces that state with the replication and subclient-content check.
	_assignPool   = new JButton(new AssignScratchPoolAction());

	removeAction = new MountPointRemoveAction();
	addAction = new MountPointAddAction(getContext());

	_mounts = new JPanel();
	_mpscrlr = new JScrollPane();
	l_mphosts = new JSLabel(StringBank.HOST_COLON_1.getI18n());
	// Lists every host of the volume; the dialog's own host is preselected when one was given.
	mphosts   = new SComboBox(_volume.getHosts().toArray());
	if(_client != null) {
		mphosts.setSelectedItem(_client);
	}
	if(mphosts != null) {
		// No list selection event has fired yet, so the add action's initial state is computed
		// directly from shouldEnable.
		addAction.setEnabled(addAction.shouldEnable());
	}

	SNRHost host = (SNRHost) mphosts.getSelectedItem();
	_mplist  = new SList();
	// reloadMountPoints returns without filling the list when no host is selected.
	reloadMountPoints(host);

	// Swing fires itemStateChanged for both the deselected and the selected item, so each change
	// reloads the list twice, each time for the currently selected host.
	mphosts.addItemListener(new ItemListener () {
			public void itemStateChanged(ItemEvent e) {
				SNRHost newhost = (SNRHost) mphosts.getSelectedItem();
				reloadMountPoints(newhost);
			}
		}
	);

	_mpbtns   = new JPanel();
	_mpbtnhldr = new JPanel();
	_mpadd    = new JButton(addAction);
	_mpremove = new JButton(removeAction);

	_backupopts = new JPanel();
	_snapopts   = new JPanel();
	_snapOptBtns= new ButtonGroup();
	// Exactly one of the three buttons starts selected: useSnap false selects "no snapshot";
	// useSnap true with static false selects "latest"; useSnap true with static true selects
	// "static".
	_nosnap     = new JRadioButton(SnrconfigStringBank.Do_not_use_a_snapshot_for_backups6.getI18n(), !_volume.useSnap());
	_latestsnap = new JRadioButton(SnrconfigStringBank.Use_the_latest_snapshot_for_backups6.getI18n(), _volume.useSnap() &&  !_volume.getUseStaticSnap());
	_staticsnap = new JRadioButton(SnrconfigStringBank.Use_a_static_snapshot_for_backups6.getI18n(), _volume.useSnap() &&  _volume.getUseStaticSnap());
	_snapIdTypeLabel = new JSLabel(SnrconfigStringBank.ID_Type7.getI18n());
	_snapIdType      = new SComboBox(IDType.enumIDTypes());
	_snapIdType.setSelectedItem(_volume.getSnapIdType());
	_snapIdLabel     = new JSLabel(SnrconfigStringBank.ID7.getI18n());
	_snapId          = new JTextField(new HexNumberDocument(), _volume.getSnapId(), 10);
	_snapLunLabel    = new JSLabel(StringBank.LUN_COLON.getI18n());
	_snapLun         = new JTextField(new DecNumberDocument(3), Integer.toString(_volume.getSnapLUN()), 4);

	// Follows the static option as it changes; the matching initial enabled states are set
	// explicitly further down because this listener fires only on changes.
	_staticsnap.addChangeListener(new ChangeListener () {
		public void stateChanged(ChangeEvent e) {
			boolean enable = _staticsnap.isSelected();
			_snapIdTypeLabel.setEnabled(enable);
			_snapIdType.setEnabled(enable);
			_snapIdLabel.setEnabled(enable);
			_snapId.setEnabled(enable);
			_snapLunLabel.setEnabled(enable);
			_snapLun.setEnabled(enable);
		}
	});

	// setup dialog
	setTitle(SnrconfigStringBank.Volume_Configuration.getI18n());

	// frame window close operations 
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	// Closing the window counts as Cancel, so _cancelClicked is set; the dialog is disposed either
	// way.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent event) {
			cancelChanges();
			}
		});

	// button component
	buttonbar.setLayout(new FlowLayout(FlowLayout.RIGHT));
	innerbtns.setLayout(new GridLayout(1,0, 3, 0));

	okay.setText(StringBank.OK.getI18n());
	okay.addActionListener(new AbstractAction () {
			public void actionPerformed(ActionEvent event) {
				submitChanges();
			}
		});
	innerbtns.add(okay);

	cancel.setText(StringBank.CANCEL.getI18n());
	cancel.addActionListener(new AbstractAction () {
			public void actionPerformed(ActionEvent event) {
				cancelChanges();
			}
		});
	innerbtns.add(cancel);

	help.setText(StringBank.HELP.getI18n());
	// If the selected tab has no registered help ID, the helper keeps whatever ID it showed last.
	help.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				String hlptag = getCurrentHelpID();
				if (hlptag != null) _helper.setCurrentID(hlptag);
				_helper.displayHelp();
			}	
		});
	innerbtns.add(help);

	buttonbar.add(innerbtns);
	getContentPane().add(buttonbar, BorderLayout.SOUTH);
	main.setLayout(new BorderLayout());

	// panel content - layout them all....
	content.setLayout(new GridBagLayout());
	Insets insets = new Insets(2, 5, 2, 5);

	// Rows 0 to 2 hold the device name, a divider and the host name, and exist only with a host;
	// the rows below use fixed gridy values from 3, so without a host rows 0 to 2 stay empty.
	if(_client != null) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_volidlabel, gbc);
	
		gbc            = new GridBagConstraints();
		gbc.gridx      = 1;
		gbc.gridy      = 0;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.fill	   = GridBagConstraints.HORIZONTAL;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_volid, gbc);

		gbc            = new GridBagConstraints();
		gbc.gridx      = 0;
		gbc.gridy      = 1;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.fill       = GridBagConstraints.HORIZONTAL;
		gbc.insets     = insets;
		content.add(_detailsdivider, gbc);
	
		_hostlabel.setEnabled(false);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 0;
		gbc.gridy      = 2;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.EAST;
		content.add(_hostlabel, gbc);
	
		_host.setEnabled(false);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 1;
		gbc.gridy      = 2;
		gbc.fill	   = GridBagConstraints.HORIZONTAL;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_host, gbc);
	}

	// scratch pool is only enabled for volumes that are not replication volumes
	_poollabel.setEnabled(false);
	// The pool field is enabled only when the replication volume ID is 0 or below; the Assign
	// button additionally requires that the volume is not subclient content.
	GridBagConstraints gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 3;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_poollabel, gbc);
	_pool.setEditable(false);
	_pool.setEnabled(_volume.getReplicationVolumeID() <= 0);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 3;
	gbc.fill	   = GridBagConstraints.HORIZONTAL;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_pool, gbc);

	_assignPool.setEnabled(_volume.getReplicationVolumeID() <= 0 && !_volume.isSubClientContent());
	gbc            = new GridBagConstraints();
	gbc.gridx      = 2;
	gbc.gridy      = 3;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_assignPool, gbc);

	// ID type, ID and LUN are editable only for FC_WWN, ATAPI_ID or UNKNOWN ID types; for other
	// types they are shown disabled, but isDirty and updateData still read them.
	boolean enabled = _volume.getIDType() == IDType.FC_WWN ||  _volume.getIDType() == IDType.ATAPI_ID || _volume.getIDType() == IDType.UNKNOWN;
	_idtypelabel.setText(SnrconfigStringBank.ID_Type7.getI18n());
	_idtypelabel.setDisplayedMnemonic('T');
	_idtypelabel.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 4;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_idtypelabel, gbc);
	_idtype.setSelectedItem(_volume.getIDType());
	_idtype.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 4;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_idtype, gbc);

	_idlabel.setText(SnrconfigStringBank.ID7.getI18n());
	_idlabel.setDisplayedMnemonic('I');
	_idlabel.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 5;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_idlabel, gbc);
	_id.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 5;
	gbc.fill	   = GridBagConstraints.HORIZONTAL;
	gbc.insets     = insets;
	content.add(_id, gbc);

	_lunlabel.setText(StringBank.LUN_COLON.getI18n());
	_lunlabel.setDisplayedMnemonic('L');
	_lunlabel.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 6;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_lunlabel, gbc);
	_lun.setColumns(5);
	_lun.setEnabled(enabled);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 6;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_lun, gbc);


	_lboffsetlabel.setText(SnrconfigStringBank.LB_Offset7.getI18n());
	_lboffsetlabel.setDisplayedMnemonic('L');
	_lboffsetlabel.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 7;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_lboffsetlabel, gbc);
	_lboffset.setColumns(16);
	_lboffset.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 7;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_lboffset, gbc);

	_lbcntlabel.setDisplayedMnemonic('C');
	_lbcntlabel.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 8;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_lbcntlabel, gbc);
	_lbcnt.setColumns(16);
	_lbcnt.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 8;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_lbcnt, gbc);

	_blksizelabel.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = 9;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_blksizelabel, gbc);
	_blksize.setEnabled(false);
	gbc            = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = 9;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_blksize, gbc);
	// Row 10 is reserved for the billing row, and the optional rows after it take ++ix. Billing
	// shown on a Unix volume: cost category 10, configured device 11, OS device name 12, physical
	// disk 13. Neither: physical disk at row 11 with row 10 left empty.
	ix = 10;
	if(RuntimeContext.showBilling()) {
		gbc            = new GridBagConstraints();
		gbc.gridx      = 0;
		gbc.gridy      = ix;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.EAST;
		content.add(_costCatLabel, gbc);
		_costCatValue.setEditable(false);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 1;
		gbc.gridy      = ix;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_costCatValue, gbc);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 2;
		gbc.gridy      = ix;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.EAST;
		content.add(_assignCostCatBtn, gbc);
	}

	if(_volume.isUnixVolume()) {
		gbc            = new GridBagConstraints();
		gbc.gridx      = 0;
		gbc.gridy      = ++ix;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.EAST;
		content.add(_confDevLabel, gbc);
		_confDevValue.setEditable(false);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 1;
		gbc.gridy      = ix;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_confDevValue, gbc);
	
		gbc            = new GridBagConstraints();
		gbc.gridx      = 0;
		gbc.gridy      = ++ix;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.EAST;
		content.add(_osDevNameLabel, gbc);
		_osDevNameValue.setEditable(false);
		gbc            = new GridBagConstraints();
		gbc.gridx      = 1;
		gbc.gridy      = ix;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.insets     = insets;
		gbc.anchor     = GridBagConstraints.WEST;
		content.add(_osDevNameValue, gbc);
	}


	// Disk Id
	gbc            = new GridBagConstraints();
	gbc.gridx      = 0;
	gbc.gridy      = ++ix;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.EAST;
	content.add(_physicalDiskNumberLabel, gbc);


	gbc = new GridBagConstraints();
	gbc.gridx      = 1;
	gbc.gridy      = ix;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = insets;
	gbc.anchor     = GridBagConstraints.WEST;
	content.add(_physicalDiskNumberValue, gbc);



	// The General tab is always added first, so it is tab index 0 in the help map.
	main.add(content, BorderLayout.NORTH);
	_tabpanel.addTab(StringBank.GENERAL.getI18n(), main);

	// Mount point panel
	_mounts.setLayout(new BorderLayout(5, 5)); 
	JPanel top = new JPanel();          // top panel to hold the labels and combo box
	top.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
	top.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
	top.add(l_mphosts);
	top.add(mphosts);
	_mounts.add(top, BorderLayout.NORTH);

	_mplist.addListSelectionListener(removeAction);
	_mplist.addListSelectionListener(addAction);
	_mpscrlr.setViewportView(_mplist);
	_mounts.add(_mpscrlr, BorderLayout.CENTER);
	_mpbtns  .setLayout(new FlowLayout(FlowLayout.RIGHT));
	_mpbtnhldr.setLayout(new GridLayout(0, 1, 0, 4));
	_mpbtnhldr.add(_mpadd);
	_mpbtnhldr.add(_mpremove);
	_mpbtns.add(_mpbtnhldr);
	_mounts  .add(_mpbtns, BorderLayout.EAST);
	// When the volume is a NAS snapshot and ClientsUtil.is80OrMoreRecentClient is true for
	// actualHostForNas, the tab is titled NFS exports for a Unix client or CIFS share for a
	// Windows volume, and is not added at all if neither holds; in every other case it is titled
	// Mount Points.
	if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
		if(ClientsUtil.getInstance(getContext()).isUnixClient(actualHostForNas)) {
			_tabpanel.addTab(SnrconfigStringBank.NFS_Exports.getI18n(), _mounts);
		} else if(_volume.isWindowsVolume()) {
		 	_tabpanel.addTab(SnrconfigStringBank.CIFS_share.getI18n(), _mounts);
		}
	} else {
		_tabpanel.addTab(SnrconfigStringBank.Mount_Points.getI18n(), _mounts);
	}

	_backupopts.setLayout(new FlowLayout(FlowLayout.LEFT));
	_snapopts.setLayout(new GridBagLayout());

	gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.gridy = 0;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets    = new Insets(0, 5, 0, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	// Adding the buttons to one ButtonGroup makes selecting one deselect the others, which the
	// change listener relies on to disable the static fields.
	_snapOptBtns.add(_nosnap);
	_snapopts.add(_nosnap, gbc);

	gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.gridy = 1;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets    = new Insets(0, 5, 0, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	_snapOptBtns.add(_latestsnap);
	_snapopts.add(_latestsnap, gbc);

	gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.gridy = 2;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets    = new Insets(0, 5, 0, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	_snapOptBtns.add(_staticsnap);
	_snapopts.add(_staticsnap, gbc);

	// Initial enabled states for the static snapshot fields, matching what the change listener
	// would set.
	_snapIdTypeLabel.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.insets    = new Insets(2, 15, 2, 5);
	gbc.anchor    = GridBagConstraints.EAST;
	_snapopts.add(_snapIdTypeLabel, gbc);
	_snapIdType.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.insets    = new Insets(2, 5, 2, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	_snapopts.add(_snapIdType, gbc);

	_snapIdLabel.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.gridy = 4;
	gbc.insets    = new Insets(2, 15, 2, 5);
	gbc.anchor    = GridBagConstraints.EAST;
	_snapopts.add(_snapIdLabel, gbc);
	_snapId.setColumns(10);
	_snapId.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.gridx = 1;
	gbc.gridy = 4;
	gbc.insets    = new Insets(2, 5, 2, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	_snapopts.add(_snapId, gbc);

	_snapLunLabel.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.gridy = 5;
	gbc.insets    = new Insets(2, 15, 2, 5);
	gbc.anchor    = GridBagConstraints.EAST;
	_snapopts.add(_snapLunLabel, gbc);
	_snapLun.setColumns(4);
	_snapLun.setEnabled(_staticsnap.isSelected());
	gbc = new GridBagConstraints();
	gbc.gridx = 1;
	gbc.gridy = 5;
	gbc.insets    = new Insets(2, 5, 2, 5);
	gbc.anchor    = GridBagConstraints.WEST;
	_snapopts.add(_snapLun, gbc);

	_backupopts.add(_snapopts); 
	// The tab is optional, but _nosnap, _staticsnap and the static fields are always read by
	// isDirty and updateData; when hidden they keep the volume's own values, so they report no
	// change.
	if(_showSDMInfo) {
		_tabpanel.addTab(StringBank.BACKUP_OPTIONS_1.getI18n(), _backupopts);
	}
	// Replica volume section: built for any volume with a replication volume ID above 0, but added
	// as a tab only when _showReplicaInfo is true. Only the in-use checkbox is editable; every
	// other field is disabled.
	if (_volume.getReplicationVolumeID() > 0) {

		SNRVolume pvol = null; 
		// Dates use the default locale's date-time format, and missing dates show as empty text.
		DateFormat df = DateFormat.getDateTimeInstance();
		recvolinfo = new JPanel();
		recvolcontent  = new JPanel();

		_recoveryVolume = new JCheckBox(SnrconfigStringBank.In_Use.getI18n(), _volume.isRecoveryVolume());
		l_rvtype = new JSLabel(SnrconfigStringBank.Role.getI18n());
		rvtype   = new SComboBox(RVRole.getPossibleRoles()); 
		rvtype   .setSelectedItem(_volume.getRole());
		l_pit    = new JSLabel(SnrconfigStringBank.Point15In15Time7.getI18n());
		Date pit1      = _volume.getPointInTime();
		pit = new JTextField(pit1 == null ? "" : df.format(pit1));

		pvolpanel           = new JPanel();
		l_primvolMntHost    = new JSLabel(SnrconfigStringBank.Mounted_On7.getI18n());
		primvolMntHost      = new JTextField();
		l_primvolMntPath    = new JSLabel(StringBank.MOUNT_PATH_2.getI18n());
		primvolMntPath      = new JTextField();

		l_create            = new JSLabel(SnrconfigStringBank.Creation_Time7.getI18n());
		Date ctd = _volume.getCreationTime();
		create              = new JTextField(ctd == null ? "" : df.format(ctd));
		l_modify            = new JSLabel(SnrconfigStringBank.Modification_Time7.getI18n());
		Date mtd = _volume.getModificationTime();
		modify = new JTextField(mtd == null ? "" : df.format(mtd));
		l_state = new JSLabel(StringBank.STATE_2.getI18n());
		state = new SComboBox(RVState.getPossibleStates());
		
		if (OSSVMigrationUtil.isUIChangeNeeded()) {
			l_rp = new JSLabel(OSSVStringBank.OSSV_Agent_Policy.getI18n());
		}
		else {
			l_rp = new JSLabel(StringBank.QR_POLICY_1.getI18n());
		}
		rp = new JTextField();
		l_apps = new JSLabel(SnrconfigStringBank.Applications7.getI18n());
		apps = new JTextField();
		// Sent synchronously while the dialog is built; if the request fails the applications
		// field stays empty.
		GetReplicatedAppsCommand cmd = new GetReplicatedAppsCommand(_volume.getContext(), _volume.getReplicationVolumeID());
		if(cmd.sendRequest()) {
			apps.setText(cmd.getReplicatedAppsList());
			apps.setCaretPosition(0);
		}
		snapActiveLb = new JSLabel(SnrconfigStringBank.Snapshot_Active7.getI18n());
		snapActiveValue = new JSLabel();

		// Shows "not applicable" unless a snapshot is activated, then Yes or No for whether it is
		// active.
		String str = StringBank.NOT_APPLICABLE.getI18n();
		if(_volume.isSnapshotActivated()) {
		   if(_volume.isSnapshotActive()) {
		      str = StringBank.YES_1.getI18n();
		   } else {
		      str = StringBank.NO_1.getI18n();
		   }
		}
		snapActiveValue.setText(str);
		// The primary volume's mount host is its first associated host, and the mount path is its
		// display text for that host's client ID; both fields stay empty when there is no such
		// volume or host.
		pvol = EnumSNRVolumes.getSNRVolume(getContext(), _volume.getPrimaryVolumeID());
		if (pvol != null) {
			List hostList = pvol.getAssociatedHosts();
			SNRHost host_temp = null;
			if (hostList != null && hostList.size() > 0) {
				host_temp = (SNRHost)hostList.get(0);
			}
			primvolMntHost.setText(host_temp != null ? host_temp.toString() : "");
			primvolMntHost.setCaretPosition(0);
			primvolMntPath.setText(host_temp != null ? pvol.getDisplayText(host_temp.getClientID()) : "");
			primvolMntPath.setCaretPosition(0);
		} 

		recvolinfo   .setLayout(new BorderLayout());
		recvolcontent.setLayout(new GridBagLayout());
		GridBagConstraints gbcrv; // reused

		// recvolcontent rows by gridy: 0 in-use checkbox, 1 policy, 2 role, 3 creation time, 4
		// modification time, 5 point in time, 6 applications, 7 snapshot active, 8 primary volume
		// panel. They are added out of order, but GridBagLayout places them by gridy.
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 2;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(l_rvtype, gbcrv);
		rvtype.setEnabled(false);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 2;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(rvtype, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 5;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(l_pit, gbcrv);
		pit.setEnabled(false);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 5;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(pit, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 6;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(l_apps, gbcrv);
		apps.setEnabled(false);
		apps.setColumns(16);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 6;
		gbcrv.gridwidth = GridBagConstraints.REMAINDER;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(apps, gbcrv);

		// primary volume panel
		pvolpanel.setLayout(new GridBagLayout());
		pvolpanel.setBorder(new TitledBorder(SnrconfigStringBank.Primary_Volume.getI18n()));

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 1;
		gbcrv.anchor    = GridBagConstraints.EAST;
		gbcrv.insets    = insets;
		pvolpanel.add(l_primvolMntPath, gbcrv);
		primvolMntPath.setColumns(16);
		primvolMntPath.setEnabled(false);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 1;
		gbcrv.anchor    = GridBagConstraints.WEST;
		gbcrv.insets    = insets;
		pvolpanel.add(primvolMntPath, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 0;
		gbcrv.anchor    = GridBagConstraints.EAST;
		gbcrv.insets    = insets;
		pvolpanel.add(l_primvolMntHost, gbcrv);
		primvolMntHost.setEnabled(false);
		primvolMntHost.setColumns(16);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 0;
		gbcrv.gridwidth = GridBagConstraints.REMAINDER;
		gbcrv.anchor    = GridBagConstraints.WEST;
		gbcrv.insets    = insets;
		pvolpanel.add(primvolMntHost, gbcrv);
		
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 7;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(snapActiveLb, gbcrv);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 7;
		gbcrv.gridwidth = GridBagConstraints.REMAINDER;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(snapActiveValue, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 8;
		gbcrv.gridwidth = GridBagConstraints.REMAINDER;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.insets    = insets;
		recvolcontent.add(pvolpanel, gbcrv);

		gbcrv            = new GridBagConstraints();
		gbcrv.gridx      = 0;
		gbcrv.gridy      = 3;
		gbcrv.insets     = insets;
		gbcrv.anchor     = GridBagConstraints.EAST;
		recvolcontent.add(l_create, gbcrv);
		create.setEnabled(false);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 3;
		gbcrv.insets    = insets;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(create, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 4;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(l_modify, gbcrv);
		modify.setEnabled(false);
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 4;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(modify, gbcrv);

		
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 1;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.EAST;
		recvolcontent.add(l_rp, gbcrv);
		rp.setEnabled(false);
		// The policy text is the toString of the policy that ReplicationPolicyMgr returns for the
		// volume's replication policy ID.
		rp.setText( ReplicationPolicyMgr.getInstance(getContext()).getReplicationPolicy(_volume.getReplicationPolicyID().getId(), true).toString());
		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 1;
		gbcrv.gridy     = 1;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(rp, gbcrv);

		gbcrv           = new GridBagConstraints();
		gbcrv.gridx     = 0;
		gbcrv.gridy     = 0;
		gbcrv.fill      = GridBagConstraints.HORIZONTAL;
		gbcrv.insets    = insets;
		gbcrv.anchor    = GridBagConstraints.WEST;
		recvolcontent.add(_recoveryVolume, gbcrv);
		recvolinfo.add(recvolcontent, BorderLayout.NORTH);
		// The tab title switches to the OSSV agent volume title when the OSSV UI change is needed.
		if (_showReplicaInfo) {
			// the replica volume tab title differs when the OSSV UI is in use
			String replicaVolTabTitleStr = StringBank.QR_VOLUME_1.getI18n();
			if (OSSVMigrationUtil.isUIChangeNeeded()) {
				replicaVolTabTitleStr = OSSVStringBank.OSSV_Agent_Volume.getI18n();
			}
			
			_tabpanel.addTab(replicaVolTabTitleStr, recvolinfo);
		}
	}
	
/**
 * adding echoview lock information
 */
	if (_volume.isEchoviewProtectedVolume()) {
		echoviewPanel = new JPanel();
		echoviewContent  = new JPanel();
		l_protectionState = new JSLabel(SnrconfigStringBank.Protection_State7.getI18n());
		protectionState = new JTextField();
		protectionState.setColumns(16);
		protectionState.setText(_volume.getEchoviewStateDescription());
		protectionState.setEditable(false);
		protectionState.setCaretPosition(0);
		l_echoAppl = new JSLabel(SnrconfigStringBank.Echoview_Appliance7.getI18n());
		echoAppl = new JTextField();
		echoAppl.setColumns(16);
		IdNameItem applIt = _volume.getEchoviewApplianceId();
		if (applIt != null) {
			echoAppl.setText(applIt.getName());
		}
		echoAppl.setEditable(false);
		echoAppl.setCaretPosition(0);
		AssignEchoApplianceAction assignAction = new AssignEchoApplianceAction(getContext());
		assignApplBtn = new JButton(assignAction);
		
		echoviewPanel.setLayout(new BorderLayout());
		echoviewContent.setLayout(new GridBagLayout());
		echoviewPanel.add(echoviewContent, BorderLayout.NORTH);
		GridBagConstraints gbcev; 
		
/*
 * protection state
 */
		gbcev            = new GridBagConstraints();
		gbcev.gridx      = 0;
		gbcev.gridy      = 0;
		gbcev.insets     = insets;
		gbcev.anchor     = GridBagConstraints.EAST;
		echoviewContent.add(l_protectionState, gbcev);
		gbcev            = new GridBagConstraints();
		gbcev.gridx      = 1;
		gbcev.gridy      = 0;
		gbcev.fill	     = GridBagConstraints.HORIZONTAL;
		gbcev.insets     = insets;
		gbcev.anchor     = GridBagConstraints.WEST;
		echoviewContent.add(protectionState, gbcev);
/*
 * current echoview Appliance
 */
		gbcev            = new GridBagConstraints();
		gbcev.gridx      = 0;
		gbcev.gridy      = 1;
		gbcev.insets     = insets;
		gbcev.anchor     = GridBagConstraints.EAST;
		echoviewContent.add(l_echoAppl, gbcev);
		gbcev            = new GridBagConstraints();
		gbcev.gridx      = 1;
		gbcev.gridy      = 1;
		gbcev.fill	     = GridBagConstraints.HORIZONTAL;
		gbcev.insets     = insets;
		gbcev.anchor     = GridBagConstraints.WEST;
		echoviewContent.add(echoAppl, gbcev);
/*
 * assign button
 */
		gbcev            = new GridBagConstraints();
		gbcev.gridx      = 2;
		gbcev.gridy      = 1;
		gbcev.insets     = insets;
		gbcev.anchor     = GridBagConstraints.EAST;
		echoviewContent.add(assignApplBtn, gbcev);

/*
 * echo tab panel
 */
		_tabpanel.addTab(SnrconfigStringBank.Echoview_Information.getI18n(), echoviewPanel); 
	}//end of if echoview

	getContentPane().add(_tabpanel, BorderLayout.CENTER);

	// Links each label to its field, so the label's mnemonic moves focus to that field.
	_idtypelabel.setLabelFor(_idtype);
	_idlabel.setLabelFor(_id);
	_lunlabel.setLabelFor(_lun);
	_lboffsetlabel.setLabelFor(_lboffset);
	_lbcntlabel.setLabelFor(_lbcnt);

	// set the help
	int tabcnt = 0;
	// ix is reused here only as the argument to both help module lookups; helptitle is then
	// inserted into every per-tab help ID below.
	ix         = -1;
	helpbase   = Utilities.getHelpModuleTitle (ix);
	helptitle  = Utilities.getHelpModuleExtension (ix);
	
	_helper = new CVHelp(this);
	_helper.createHelpBroker(helpbase);
	// help id for tab's
	addHelpIDForTab(tabcnt++, "english-en-us-" + helptitle + "-NO_TOCHEADINGS.txt-VolumeConfiguration(General)");
	addHelpIDForTab(tabcnt++, "english-en-us-" + helptitle + "-NO_TOCHEADINGS.txt-VolumeConfiguration(MountPoints)");
	
	if (_showSDMInfo)
		addHelpIDForTab(tabcnt++, "english-en-us-" + helptitle + "-NO_TOCHEADINGS.txt-VolumeConfiguration(BackupOptions)");
	if (_showReplicaInfo)
		addHelpIDForTab(tabcnt++, "english-en-us-" + helptitle + "-NO_TOCHEADINGS.txt-VolumeConfiguration(Replication)");
	
	// The cache refresh runs on its own thread and is not waited for; pack runs last so the size
	// covers every tab added.
	refreshClientCache();
	pack();
}

/**
 * Starts an unnamed thread that asks the DataService to update its client cache; nothing in this
 * dialog reads the result.
 */
private void refreshClientCache () {
	new Thread() {
	    public void run () {
	    	DataService.getInstance(getContext()).getDataService().updateClientCache();
	    }
	}.start();
}

/*
 * event handler
 */
 
public void closeDialog(WindowEvent event) {
	setVisible(false);
	dispose();
}

/**
 * Nothing from the form reaches _volume, but requests already sent by the mount point, scratch
 * pool, appliance and cost category actions stay in effect.
 */
public void cancelChanges() {
	this._cancelClicked = true;
	closeDialog(null);
}

public void submitChanges() {
	// Invalid input leaves the dialog open with focus on the first empty field; an unchanged form
	// skips every request and just closes.
	if(!isDataValid()) {
		Utilities.showErrorMessage(this, SnrconfigStringBank.Error7_This_field_contains_invalid_data6.getI18n());
		return;
	}

	if(isDirty()) {
		setBusy();
		boolean rvChanged = false;

		// Must be computed before updateData, which overwrites the volume's recovery flag; after
		// it the comparison would always be false and the replica update would never be sent.
		if(_volume.getReplicationVolumeID() > 0) {
			 rvChanged = _recoveryVolume.isSelected() != _volume.isRecoveryVolume();
		}

		updateData();
		
		ArrayList errorMessages = new ArrayList();
		// Only the first error message is shown, and the dialog still closes after a failed
		// update.
		UpdateVolumeMsg msg = new UpdateVolumeMsg(_client, _volume);
		msg.sendRequest(errorMessages);
		if(errorMessages.size()>0) {
			Utilities.showErrorMessage(this,(String) errorMessages.get(0));
		}

		// The in-use flag goes through a separate command, sent only when the checkbox differs
		// from the value the volume had before updateData.
		if (rvChanged) {
			if (!UpdateReplicaCommand.doUpdate(_volume) )
				Utilities.showErrorMessage(this, SnrconfigStringBank.Unable_to_update_this_volumes_in_use_flag6.getI18n());
				
		}
		
		CVSanNameMgr parenttree = null;
		// When the owner is a CVSanNameMgr, it is asked to reload the SAN volumes for this host so
		// it shows the updated values.
		if (getParent() instanceof CVSanNameMgr) {
			parenttree = (CVSanNameMgr) getParent();
			GetSANVolumesMsg sanvolmsg  = new GetSANVolumesMsg(parenttree, _client);
			sanvolmsg.sendRequest();
		}
		
		resetBusy();
	}

	closeDialog(null);
}

/**
 * Creates the help broker on first use; the lock is on the class object, so creation is serialized
 * across all instances of this dialog.
 */
public void displayHelp() {
	if(_onlinehelp==null) {
		synchronized(VolumeConfigDialog.class) {
			if(_onlinehelp==null) {
				_onlinehelp = new CVHelp(this);
				_onlinehelp.createHelpBroker(Utilities.MAINHELPMODULE);
				_onlinehelp.setCurrentID(_HELP_ID_);
			}
		}
	}
	_onlinehelp.displayHelp();
}

private void setBusy() {
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
}

private void resetBusy() {
	setCursor(Cursor.getDefaultCursor());
}

/**
 * Compares each editable control with _volume and returns at the first difference. For example,
 * when the volume uses snapshots and the user selects "no snapshot", _nosnap is true and useSnap
 * is true, so the equality test reports a change; unchanged, it compares false with true. The
 * static snapshot fields count only while the static option is selected.
 */
private boolean isDirty() {
	if(_idtype.getSelectedItem() != _volume.getIDType()) {
		return true;
	}

	 if(!_id.getText().equals(_volume.getID())) {
		return true;
	}

	// isDataValid runs first, so the LUN text reaching parseInt is never empty.
	if(Integer.parseInt(_lun.getText()) != _volume.getLUN()) {
		return true;
	}

	if(_nosnap.isSelected() == _volume.useSnap()) {
		return true;
	}
	if(_staticsnap.isSelected() != _volume.getUseStaticSnap()) {
		return true;
	}
	if(_staticsnap.isSelected()) {
		if(_snapIdType.getSelectedItem() != _volume.getSnapIdType()) {
			return true;
	 	}
		if(!_snapId.getText().equals(_volume.getSnapId())) {
			return true;
		}
		if(Integer.parseInt(_snapLun.getText()) != _volume.getSnapLUN()) {
			return true;
		}
	}

	// The recovery checkbox is created only for a replication volume id above 0, so it is only
	// read in that case.
	if (_volume.getReplicationVolumeID() > 0 && _recoveryVolume.isSelected() != _volume.isRecoveryVolume()) 
		return true;

	// The untrimmed text is compared here, while updateData stores the trimmed text.
	if (!_physicalDiskNumberValue.getText().equals(_volume.getDevAccessPath()))
		return true;
	
	return false;
}

/**
 * Checks only that required fields are non-empty: ID and LUN always, snapshot ID and LUN only for
 * a static snapshot. The first empty field gets focus.
 */
private boolean isDataValid() {
	String id = _id.getText();
	if((id==null) || id.equals("")) {
		_id.requestFocus();
		return false;
	}
	String lun = _lun.getText();
	if((lun==null) || lun.equals("")) {
		_lun.requestFocus();
		return false;
	}

	if (_staticsnap.isSelected()) {
		String sid = _snapId.getText();
		if((sid==null) || sid.equals("")) {
			_snapId.requestFocus();
			return false;
		}
		String slun = _snapLun.getText();
		if((slun==null) || slun.equals("")) {
			_snapLun.requestFocus();
			return false;
		}
	}

	return true;
}

/**
 * Writes the form into _volume in place; submitChanges then sends this object. Static snapshot
 * details are written only when static is selected, so the volume keeps its previous values
 * otherwise.
 */
private void updateData() {
	_volume.setIDType((IDType) _idtype.getSelectedItem());
	_volume.setID(_id.getText());
	_volume.setLUN(Integer.parseInt(_lun.getText()));
	_volume.useSnap(!_nosnap.isSelected());
	_volume.setUseStaticSnap(_staticsnap.isSelected());
	if(_staticsnap.isSelected()) {
		_volume.setSnapIdType((IDType) _snapIdType.getSelectedItem());
		_volume.setSnapId(_snapId.getText());
		_volume.setSnapLUN(Integer.parseInt(_snapLun.getText()));
	}
	if (_volume.getReplicationVolumeID() > 0) 
		_volume.setIsRecoveryVolume(_recoveryVolume.isSelected());
	// Trimmed before storing; isDirty compares the untrimmed text.
	_volume.setDevAccessPath(_physicalDiskNumberValue.getText().trim());
}

/**
 * reload editable data from volume
 */
private void loadData() {
	IdNameItem poolId = _volume.getScratchPoolID();
	_pool.setText(poolId == null ? "" : poolId.getName());

	IdNameItem applId = _volume.getEchoviewApplianceId();
	if (applId != null) {
		echoAppl.setText(applId.getName());
	}
		
}

/**
 * Fills the list with a new MountPoint built from each of the host's mount points; entries marked
 * deleted get a suffix on the new object's string. A null host or a null list returns early and
 * leaves the previous entries showing.
 */
private void reloadMountPoints(SNRHost host) {
	MountPoint [] mparr;

	if(host == null) {
		return;
	}

	List mntpoints = _volume.getMountPoints(host.getClientID());
	if(mntpoints == null) {
		return;
	}
	
	mparr =  new MountPoint[mntpoints.size()];
	int ix = 0;
	Iterator iter = mntpoints.listIterator();
	MountPoint mp;
	while( iter.hasNext()) {
		mp        = (MountPoint) iter.next();
		mparr[ix] = new MountPoint(mp);
		if(mp.isDeleted()) {
			mparr[ix].string += " " + SnrconfigStringBank._11last_mounted_at13.getI18n();
		}
		++ix;
	}
	
	_mplist.setListData(mparr);
}

/**
 * Runs on a background thread: enumerates the cost categories into a list, then shows the display
 * text of the first category whose id matches. With the -1 placeholder, the text changes only if
 * some category has id -1.
 */
private void setCostCategoryValue(final IdNameItem costCatIt) {
	(new Thread() {
		public void run() {
			ArrayList errs = new ArrayList();
			EnumQRCostCategories.getCategories(getContext(),errs);
			Iterator it = errs.iterator();
			QrCostCategoryDTO ccd;
			while(it.hasNext()) {
				ccd = (QrCostCategoryDTO) it.next();
				if(ccd.getCostCategoryItem().getId()==costCatIt.getId()) {
					_costCatValue.setText(ccd.toString());
					break;
				}
			}
		}
	}).start();
}

/**
 * Shows the general scratch pools, refreshed just before, in a single-selection list. On OK with a
 * selection it adds the volume to the chosen pool, shows any errors, and reloads the pool name
 * only if the pool reports a change.
 */
class AssignScratchPoolAction extends AbstractAction {
	public AssignScratchPoolAction()
	{
		super(SnrconfigStringBank.Assign666.getI18n());
		// Disabled for volumes whose role is SNAPSHOT.
		setEnabled(!_volume.getRole().equals(RVRole.SNAPSHOT));
	}

	public void actionPerformed(ActionEvent event)
	{
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.add(new JSLabel(SnrconfigStringBank.Please_select_a_scratch_volume_pool7.getI18n()), BorderLayout.NORTH);
		RVScratchPoolMgr.getInstance(_client.getContext())
		                .refreshScratchPoolList();
		SList pool = new SList(RVScratchPoolMgr.getInstance(_client.getContext()).getGeneralScratchPools().toArray());  
		pool.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		p.add(new JScrollPane(pool), BorderLayout.CENTER);
		int result = JOptionPane.showConfirmDialog(
			BaseFrame.instance(), 
			p, 
			SnrconfigStringBank.Scratch_Volume_Pools.getI18n(), 
			JOptionPane.OK_CANCEL_OPTION,  
			JOptionPane.PLAIN_MESSAGE);
		if(result == JOptionPane.OK_OPTION) {
			// Nothing is done when OK is pressed with no pool selected.
			RVScratchPool scrpool = (RVScratchPool) pool.getSelectedValue();
			if(scrpool == null) {
				return;
			}
			boolean changed = false;
			ArrayList errors = new ArrayList();
			changed = scrpool.addVolume(_volume, errors);
			Utilities.showErrorMessage(VolumeConfigDialog.this, errors);
			if(changed) {
				loadData();
			}
		}
	}
};

/**
 * The appliance list is fetched once when the action is built and reused for every click. On OK
 * the selected item, whatever it is, is sent with the volume, and the appliance name is reloaded
 * on success.
 */
private class AssignEchoApplianceAction extends AbstractAction {
	/**
	 * Filled by EnumEchoviewAppliances in the constructor, using the outer dialog's context.
	 */
	private Vector _applList = new Vector();
	
	public AssignEchoApplianceAction(IContext context) {
		super(SnrconfigStringBank.Assign666.getI18n());
		
		EnumEchoviewAppliances.getAppliances(getContext(), _applList);
		setEnabled(_applList.size() > 0);
	}
	
	public void actionPerformed(ActionEvent event) {
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.add(new JSLabel(SnrconfigStringBank.Please_select_an_Echoview_appliance7.getI18n()), BorderLayout.NORTH);
		SList appliancelist = new SList(_applList);
		appliancelist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		p.add(new JScrollPane(appliancelist), BorderLayout.CENTER);
		// The confirm dialog is owned by the button that fired the action.
		int result = JOptionPane.showConfirmDialog((JComponent)event.getSource(), p, SnrconfigStringBank.Echoview_Appliances.getI18n(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if(result == JOptionPane.OK_OPTION) {
			IdNameItem selectedAppl = (IdNameItem) appliancelist.getSelectedValue();
			boolean success = UpdateApplianceMsg.sendCommand(getContext(), selectedAppl, _volume);
			if (success) {
				loadData();
			}
		}
	}
};

/**
 * Carries its own context for the enumeration and selection dialog. The whole click is handled on
 * a new thread: it loads categories if needed, shows the selection dialog, sends the assignment,
 * shows errors, and on success updates the text on the event thread.
 */
private class AssignCostCategoryAction 
extends AbstractAction
implements CommCellAware
{
	private IContext context;
    @Override
    public IContext getContext() {
        return context;
    }

	private ArrayList categoryList = null;

	public AssignCostCategoryAction(IContext context)
	{
		super(SnrconfigStringBank.Assign666.getI18n());
        this.context = context;
		setEnabled(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		(new Thread () {
			public void run() {
				// Loaded on the first click and reused afterwards; a first load that returns
				// nothing leaves an empty list that later clicks do not reload.
				if(categoryList == null) {
					categoryList = new ArrayList();
					EnumQRCostCategories.getCategories(AssignCostCategoryAction.this.getContext(), categoryList);
				}
				SelectCostCategoryDialog selDlg = 
					new SelectCostCategoryDialog(AssignCostCategoryAction.this.getContext(), VolumeConfigDialog.this, SnrconfigStringBank.Select_Cost_Category_for_Scratch_Volume.getI18n(),categoryList);
				selDlg.setVisible(true);
				if(selDlg.isOkClicked()) {
					QrCostCategoryDTO dto = (QrCostCategoryDTO) selDlg.getSelectedCategory();
					IdNameItem costIt = dto.getCostCategoryItem();
					ArrayList errors =  new ArrayList();
					boolean isSuccess = 
						SetCostCategoryForScratchVolumeCommand.sendCommand(_volume, costIt, errors);
					Utilities.showErrorMessage(VolumeConfigDialog.this,errors);				
					if (isSuccess) {
						final QrCostCategoryDTO selectedCategory = dto;
						SwingUtilities.invokeLater(new Runnable () {
							public void run() {
								_costCatValue.setText(selectedCategory.toString());
							}
						});	
					}
				}
			}
		}).start();
	}
};

/*
 * action callbacks
 */
class MountPointRemoveAction 
extends AbstractAction
implements ListSelectionListener
{
	public MountPointRemoveAction() {
		super(SnrconfigStringBank.Remove26Unmount.getI18n());
		setEnabled(false);
	}

	public void actionPerformed(ActionEvent event) {
		SNRHost host = (SNRHost)mphosts.getSelectedItem();
		int ret = JOptionPane.showConfirmDialog(VolumeConfigDialog.this, SnrconfigStringBank.snrconfig_VolumeConfigDialog_key75.getI18n(),SnrconfigStringBank.Remove_Mount_Point.getI18n(),2,2);
		// host is the object held in the combo box, so its client ID and name are saved here and
		// restored after the NAS unmount request on both the success and the failure path.
		int cliendId = host.getClientID();
		String hostName = host.getName();
		if(ret == JOptionPane.OK_OPTION) {
			MountPoint mp = (MountPoint) _mplist.getSelectedValue();
			if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
				// For NAS snapshots on an 8.0-or-later client, the unmount is sent as the actual
				// NAS host, using the primary volume's host name. The combo box host's id and name
				// are put back after the unmount request.
				host.setClientID(actualHostForNas);
				host.setName(_volume.getPrimaryVolumeHostName());
			}
			if(DeleteMountPointMsg.unmountVolume(host, _volume,mp)) {
				if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
					host.setClientID(cliendId);
					host.setName(hostName);
					// In the NAS case the mount point is also removed from the volume's own list
					// before the reload, so it disappears from the list.
					_volume.removeMountPoint(mp);
				}
				reloadMountPoints(host);
			} else if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
				host.setClientID(cliendId);
				host.setName(hostName);
			}
		}
	}

	/**
	 * The rules are applied in order and later ones override earlier ones. A selection of a mount
	 * point that is not deleted enables; snapvault or NAS-local volumes disable; a NAS replication
	 * volume disables when the replica tab is shown. The NAS snapshot check for actualHostForNas
	 * enables regardless, even with nothing selected.
	 */
	public void valueChanged(ListSelectionEvent event) {
		SNRHost host = (SNRHost)mphosts.getSelectedItem();
		boolean enable = true;
		if(enable) {
			enable = _mplist!=null && _mplist.getSelectedIndex()!=-1 && !(((MountPoint)_mplist.getSelectedValue()).isDeleted());
		}
		if(_volume.isSnapvaultPrimaryOrNasLocalVolume() || _volume.isSnapvaultSecondaryVolume() ) {
			enable = false;
		}
		if(_showReplicaInfo && isNasReplicationVolume(_volume)) {
			enable = false;
		}
		if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
			enable = true;
		}
		setEnabled(enable);
	}
};

class MountPointAddAction
extends AbstractAction
implements ListSelectionListener, CommCellAware
{
	private IContext context;
    @Override
    public IContext getContext() {
        return context;
    }

	public MountPointAddAction(IContext context) {
		super(StringBank.ADD_DOT_1.getI18n());
        this.context = context;
	}

	/**
	 * Prompts in a loop until a mount is attempted, the user cancels, or a NAS share name
	 * containing a slash or backslash is rejected. An empty path with empty options re-prompts,
	 * and so does a path that already exists.
	 */
	public void actionPerformed(ActionEvent event) {
		String mntpath = "";
		String freshPath = "";

		SNRHost host = (SNRHost)mphosts.getSelectedItem();
		SpecifyMountPointDialog dlg = new SpecifyMountPointDialog(getContext(), VolumeConfigDialog.this, ADD_MOUNT_POINT);
		if(!HostToOSMap.isUnixOs(getContext(), host.getClientID())) {
				dlg.initStatesForWindowsPlatform();
		}
		if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
			if ( HostToOSMap.isUnixOs(getContext(),actualHostForNas)) {
				// The export path is built by inserting ".snapshot" before the segment that starts
				// with "cv_" in the device name. For "/vol/vol1/cv_snap", pos is 10, giving
				// "/vol/vol1/" + ".snapshot" + "/cv_snap" = "/vol/vol1/.snapshot/cv_snap", then
				// "/" plus the replica directory if one is set. The name must contain "cv_" at
				// index 1 or later.
				String unix_refpath = _volume.getDeviceName(host).string;
				String replicaDir = _volume.getReplicaDir();
				int pos = unix_refpath.indexOf("cv_");
				String newPath = unix_refpath.substring(0,pos) +".snapshot"+ unix_refpath.substring((pos -1));
				if(!replicaDir.equals("")) {
					newPath = newPath +"/"+replicaDir;
				}  
				dlg.setTitle(SnrconfigStringBank.Add_Export_Name.getI18n());
				dlg.setUiMountPointRbText(SnrconfigStringBank.Specify_Export_Name7.getI18n());
				dlg.setUiOptionRbText(SnrconfigStringBank.Specify_Export_Name_Option7.getI18n());
				dlg.setMountPointText(newPath);
				dlg.setMountPointEnable(true);
				dlg.setMountPointEditable(false);
			} else {
				dlg.setTitle(SnrconfigStringBank.Add_Share_Name.getI18n());
				dlg.setUiMountPointRbText(SnrconfigStringBank.Specify_Share_Name7.getI18n());
				dlg.setUiOptionRbText(SnrconfigStringBank.Specify_Share_Name_Option7.getI18n());
			}
		}
		
		while(mntpath.equals("")) {
			dlg.setVisible(true);
			if(!dlg.isOkClicked()) {
				return;
			}
			mntpath = dlg.getSelectedMountPoint();
			if(!HostToOSMap.isUnixOs(getContext(),actualHostForNas) && isNasSnapshot && ((mntpath.contains("\\") || mntpath.contains("/")))) {
				JOptionPane.showMessageDialog(VolumeConfigDialog.this,SnrconfigStringBank.InvalidShareName.getI18n(), StringBank.ERROR.getI18n(),JOptionPane.ERROR_MESSAGE);
				return;
			}
			String options = dlg.getSelectedOption();
			if(mntpath == null) {
				return;
			}
			if(mntpath.equals("") && options.equals("")) {
				JOptionPane.showMessageDialog(VolumeConfigDialog.this,SnrconfigStringBank.Error7_You_must_specify_a_mount_point6.getI18n(), StringBank.ERROR.getI18n(),JOptionPane.ERROR_MESSAGE);
				continue;
			}
			// Unix paths are normalized; Windows paths are lowercased as by
			// formatWindowsMountPath, except for NAS snapshots, where the text is kept and the
			// device name's id2 is set to actualHostForNas instead.
			if(HostToOSMap.isUnixOs(getContext(),host.getClientID())) {
				mntpath = formatUnixMountPath(mntpath);
			} else {
				if(isNasSnapshot) {
					IdIdIdNameItem iiin =  _volume.getDeviceName(host.getClientID());
					if(iiin != null) {
						iiin.id2=actualHostForNas;
					}
				} else {
					mntpath = formatWindowsMountPath(mntpath);
				}
			}

			// The loop ends after one mount attempt whether or not it succeeds; only a duplicate
			// path clears mntpath and shows the prompt again.
			if(!_volume.mountPointExists(host, mntpath)) {
				MountPoint mp = new MountPoint(0, host.getClientID(), 0, mntpath);  
				if(AddMountPointMsg.mountVolume(host, _volume, mp, options)) {
					reloadMountPoints(host);
				}
				break;
			} else {
				JOptionPane.showMessageDialog(VolumeConfigDialog.this,SnrconfigStringBank.Error7_The_specified_mount_point_already_exists6.getI18n(), StringBank.ERROR.getI18n(),JOptionPane.ERROR_MESSAGE);
				mntpath = "";
			}
		} // end while
	}

	public void valueChanged(ListSelectionEvent event) {
		boolean enable = shouldEnable();
		setEnabled(enable);
	}

	/**
	 * Unlike the remove rules, this ignores the list selection; it is evaluated at construction
	 * and again on every selection change.
	 */
	private boolean shouldEnable()
	{
		// if no host, cannot (never) add mount point
		SNRHost host = (SNRHost)mphosts.getSelectedItem();
		if(host == null) {
			return false;
		}
		if(isNasSnapshot && ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(actualHostForNas)) {
			return true;
		}

		// if snapvault, cant have mount points
		if(_volume.isSnapvaultPrimaryOrNasLocalVolume() || _volume.isSnapvaultSecondaryVolume() ) {
			return false;
		}

		// if this is replica volume and NAS, can't have mount points
		if(_showReplicaInfo && isNasReplicationVolume(_volume)) {
			return false;
		}

		// ok to add mount point
		return true;
	}
};

/**
 * Trims, then lowercases only the drive letter when the second character is ':', otherwise the
 * whole text. "E:\Data" gives "e:\Data"; "\\Srv\Share" gives "\\srv\share"; "X" gives "x".
 */
private String formatWindowsMountPath(String input)
{
	int len;
	char ch;

	input = input.trim();

	len = input.length();
	if(len<=1) {
		return input.toLowerCase();
	}
	if(input.charAt(1) != ':') {
		return input.toLowerCase();
	}

	// means 2 or more and second char == ':'
	ch = Character.toLowerCase(input.charAt(0));
	return ch + input.substring(1, input.length());
}

/**
 * Trims, collapses a run of leading slashes that begins with "//" to one, adds a leading slash if
 * missing, and removes one trailing slash. "///mnt/a/" gives "/mnt/a"; "mnt" gives "/mnt"; "/a//"
 * gives "/a/"; "//" gives "".
 */
private String formatUnixMountPath(String input)
{
	input  = input.trim();

	// see if it looks like a UNC
	if(input.startsWith("//")) {
		// if UNC like, then it must only be 1 slash, not more
		int slashCnt = 0;
		for(int ix=0; ix<input.length(); ix++) {
			if(input.charAt(ix) == '/') {
				slashCnt++;
			} else {
				break;
			}
		}
		// slashCnt is at least 2 here, so keeping from slashCnt-1 leaves exactly one leading
		// slash.
		input = input.substring(slashCnt-1);
	}
	// correct to have a preceding 'slash'
	if(!input.startsWith("/")) {
		input = "/" + input;
	}
	// if end with a '/'
	if(input.endsWith("/")) {
		input = input.substring(0, input.length()-1);
	}
	
	return input;
}

    /**
     * True only when the dialog was closed through Cancel or the window's close button.
     */
    public boolean isCancelClicked() {
        return _cancelClicked;
    }
/*
 * function will return true, if this volume is NAS volume participating in
 * replication either as primary or secondary. so, we wont allow primary side
 * to add mount point
 */
private boolean isNasReplicationVolume(SNRVolume vol) {
	// should not have mount points..dont allow
	if(vol.isNasSnapshotOrLocalVolume()) {
		// Otherwise the answer is the snapvault secondary flag of the volume that
		// getDestinationSNRVolume returns.
		return true;
	}
	// if the destination volume is flagged as snapvault, then we cant have mount
	return 	
		getDestinationSNRVolume(vol).isSnapvaultSecondaryVolume();
}

/**
 * Returns exactly the volume's isNasSnapshotOrLocalVolume flag.
 */
private boolean isNasSnapshotVolume(SNRVolume vol) {
	// should not have mount points..dont allow
	if(vol.isNasSnapshotOrLocalVolume()) {
		return true;
	}
	return false;
}

/**
 * Looks the volume up again by its own volume ID through EnumSNRVolumes; a subclass may override
 * this to supply a different volume.
 */
protected SNRVolume getDestinationSNRVolume(SNRVolume vol) {
	int volid = vol.getVolumeID();
	return EnumSNRVolumes.getSNRVolume(getContext(),volid);
}
/**
 * Client ID used for the NAS client checks and for NAS mount and unmount requests; 0 unless given
 * to the seven-argument constructor or setActualHost.
 */
private int actualHostForNas = 0;

/**
 * Affects later add/remove actions and enable checks only; the mount tab title was already chosen
 * in initComponents.
 */
public void setActualHost(int clientId) {
	this.actualHostForNas = clientId;
}

/**
 * Maps a tab index (boxed Integer) to a help ID; created by the first addHelpIDForTab call, which
 * initComponents always makes.
 */
private Hashtable _tabToHelpIDMap;
/**
 * Registers the help ID for the given tab index
 * @param tabIndex
 * @param helpID
 */
private void addHelpIDForTab(int tabIndex, String helpID) {
	// Registering the same index again replaces the earlier ID.
	Integer key = new Integer(tabIndex);
	if (_tabToHelpIDMap == null) {
		_tabToHelpIDMap = new Hashtable();
	}
	_tabToHelpIDMap.put(key, helpID);
}
/**
 * Find within this Panel, if there is any help page for this Tab
 * @param tabIndex
 */
private String getHelpIDForTab(int tabIndex) {
	Integer key = new Integer(tabIndex);
	return (String) _tabToHelpIDMap.get(key);
}
/**
 * get the Help ID for current open tab
 */
private String getCurrentHelpID() {
	// With tabs present but none selected, the first tab is selected so the General help is
	// returned; with no tabs the index stays -1 and the lookup returns null.
	if (_tabpanel.getSelectedIndex() == -1 && _tabpanel.getTabCount() > 0) {
		_tabpanel.setSelectedIndex(0);
	}
	return getHelpIDForTab(_tabpanel.getSelectedIndex());
}

/**
 * All requests and lookups made by this dialog and its actions take their context from the
 * dialog's host.
 */
public IContext getContext() {
	return _client.getContext();
}
}
