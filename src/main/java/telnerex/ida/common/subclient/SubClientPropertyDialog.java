/*
 * Shows and edits one subclient node in a tabbed dialog, then writes the edits back to the node
 * and sends them as a SetSubClientNode request. The constructor builds the tabs, leaving out
 * Content for the DDB type, fills them in loadData from the node and the server's storage policy
 * list, and makes everything read-only when the lock is not held. On OK, validInput checks the
 * name and the run-as user, then save copies the fields to the node and sends an add or modify
 * request. The dialog closes only when the node reports a response.
 */
package telnerex.ida.common.subclient;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.ICVSecuredObject;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.common.subclient.path.StringPathListCellRenderer;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SetSubClientNode;
import telnerex.treenode.SubClientNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Properties of a subclient through the binary protocol: name and description, content, pre/post
 * backup processes and the data storage policy. A new subclient (id -1) is created on OK; an
 * existing one is modified. Without the lock the dialog is read only.
 */
public class SubClientPropertyDialog extends PDialog {

	/** Operation codes of the subclient request. */
	private static final int ADD = 1;
	/**
	 * Sent as the request's operation: ADD when isNew is true, MODIFY otherwise.
	 */
	private static final int MODIFY = 3;

	private final SubClientNode subclient;
	/**
	 * False makes the constructor turn off all inputs and OK, and makes OK and Cancel just close
	 * without sending.
	 */
	private final boolean lockHeld;
	private final SubClientType type;
	private final JTabbedPane tabbedPane = new JTabbedPane();
	private final JTextField nameField = new JTextField(30);
	private final JTextArea descriptionArea = new JTextArea(4, 30);
	private final DefaultListModel contentModel = new DefaultListModel();
	private final JList contentList = new JList(contentModel);
	private final JButton addPathBtn = new JButton(CommonStringBank.Add_Paths.getI18n());
	private final JButton deletePathBtn = new JButton(StringBank.DELETE.getI18n());
	private final PrePostBackupPanel prePostPanel;
	private final JComboBox policyCombo = new JComboBox();

	public SubClientPropertyDialog(SubClientNode subclient) {
		// Without a lock flag, the dialog is editable and of the regular type.
		this(subclient, true);
	}

	public SubClientPropertyDialog(SubClientNode subclient, boolean lockHeld) {
		this(subclient, lockHeld, SubClientType.REGULAR);
	}

	public SubClientPropertyDialog(SubClientNode subclient, boolean lockHeld, SubClientType type) {
		super(subclient.getContext());
		this.subclient = subclient;
		this.lockHeld = lockHeld;
		this.type = type;
		prePostPanel = new PrePostBackupPanel(subclient.getContext(), subclient.getPreBackup(), subclient.getPostBackup(),
				subclient.getUserNameItem());
		setTitle(isNew() ? CommonStringBank.Creating_New_Subclient.getI18n()
				: CommonStringBank.Subclient_Properties_of.getI18n() + " " + subclient.toString());
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), createGeneralPanel());
		// DDB subclients get no Content tab, so contentModel keeps what loadData put in it and is
		// sent unchanged.
		if (type != SubClientType.DDB) {
			tabbedPane.addTab(StringBank.CONTENT.getI18n(), createContentPanel());
		}
		tabbedPane.addTab(StringBank.PRE_POST_PROCESS.getI18n(), prePostPanel);
		tabbedPane.addTab(StringBank.STORAGE_DEVICE.getI18n(), createStoragePanel());
		add(tabbedPane);
		// Loading comes after the tabs exist, and the read-only switch comes after loading,
		// because loadData sets nameField editable on its own and would otherwise undo it.
		loadData();
		if (!lockHeld) {
			setFieldsEditable(false);
		}
		setSize(560, 460);
		setLocationRelativeTo(getOwner());
	}

	public SubClientType getSubClientType() {
		return type;
	}

	private boolean isNew() {
		// Any id of zero or below counts as new, not only -1.
		return subclient.getId() <= 0;
	}

	private JPanel createGeneralPanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(p, new JLabel(StringBank.CLIENT_COMPUTER.getI18n()), new JLabel(subclient.getClientName()));
		Utils.addRow(p, new JLabel(StringBank.AGENT_TYPE_1.getI18n()), new JLabel(subclient.getAppTypeName()));
		Utils.addRow(p, new JLabel(StringBank.BACKUP_SET.getI18n()), new JLabel(subclient.getBackupSetName()));
		Utils.addRow(p, new JLabel(StringBank.SUBCLIENT_NAME2.getI18n()), nameField);
		Utils.addRow(p, new JLabel(CommonStringBank.Description.getI18n()), new JScrollPane(descriptionArea));
		Utils.fillRemaining(p);
		return p;
	}

	private JPanel createContentPanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		contentList.setCellRenderer(new StringPathListCellRenderer());
		addPathBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The path dialog returns null on cancel; a path whose text is already listed is
				// skipped, as decided by containsPath.
				StringPath path = StringPathInputDialog.getDialog(getContext(), subclient.getAppTypeId(),
						CommonStringBank.Add_Paths.getI18n(), e).getPath();
				if (path != null && !containsPath(path)) {
					contentModel.addElement(path);
				}
			}
		});
		deletePathBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each selected entry is removed by value, taking the first equal element each
				// time.
				Object[] selected = contentList.getSelectedValues();
				for (Object o : selected) {
					contentModel.removeElement(o);
				}
			}
		});
		Utils.addRow(p, new JScrollPane(contentList), new JComponent[] { addPathBtn, deletePathBtn });
		return p;
	}

	private boolean containsPath(StringPath path) {
		for (int i = 0; i < contentModel.size(); i++) {
			// Paths are compared by their text alone, so two StringPath objects with the same
			// getPath count as one.
			if (((StringPath) contentModel.get(i)).getPath().equals(path.getPath())) {
				return true;
			}
		}
		return false;
	}

	private JPanel createStoragePanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(p, new JLabel(StringBank.DATA_STORAGE_POLICY_1.getI18n()), policyCombo);
		Utils.fillRemaining(p);
		return p;
	}

	/** Fills the fields from the node, and the policy list from the server. */
	private void loadData() {
		// A new subclient starts with an empty name; a default subclient keeps its name read-only.
		nameField.setText(isNew() ? "" : subclient.toString());
		nameField.setEditable(isNew() || !subclient.isDefault());
		descriptionArea.setText(subclient.getDescription() == null ? "" : subclient.getDescription());
		// the node's content: storage policy (data, index), then the content paths (BackupSetNode.getContentNode)
		DefaultMutableTreeNode content = subclient.getContent();
		// When there are more than two children, child 2 holds the paths; otherwise the children
		// of the content node itself are scanned. Only user objects that are StringPath are
		// listed.
		if (content != null && content.getChildCount() > 2)
			content = (DefaultMutableTreeNode) content.getChildAt(2);
		if (content != null) {
			for (int i = 0; i < content.getChildCount(); i++) {
				Object path = ((DefaultMutableTreeNode) content.getChildAt(i)).getUserObject();
				if (path instanceof StringPath) {
					contentModel.addElement(path);
				}
			}
		}
		IdNameItem current = subclient.getDataArchiveGroup();
		// None (id 0) is added first; since a combo box selects its first item, None stays
		// selected when no server policy matches the node's current group, for example when that
		// group is null.
		policyCombo.addItem(new IdNameItem(0, CommonStringBank.None.getI18n()));
		for (ICVSecuredObject sp : DataService.getInstance(getContext()).getDataService().getStoragePolicies()) {
			IdNameItem item = new IdNameItem(sp.getId(), sp.getName());
			policyCombo.addItem(item);
			if (current != null && current.getId() == sp.getId()) {
				policyCombo.setSelectedItem(item);
			}
		}
	}

	private void setFieldsEditable(boolean editable) {
		nameField.setEditable(editable);
		descriptionArea.setEditable(editable);
		addPathBtn.setEnabled(editable);
		deletePathBtn.setEnabled(editable);
		prePostPanel.setEnabled(editable);
		policyCombo.setEnabled(editable);
		// OK is turned off as well; Cancel still closes the dialog.
		okButton.setEnabled(editable);
	}

	private boolean validInput() {
		// A blank or all-space name fails and brings up the General tab (index 0); the run-as user
		// is checked next, and its own method shows the message.
		if (nameField.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Please_enter_a_subclient_name.getI18n());
			tabbedPane.setSelectedIndex(0);
			return false;
		}
		if (!prePostPanel.getUserPanel().isUserInputValid()) {
			tabbedPane.setSelectedComponent(prePostPanel);
			return false;
		}
		return true;
	}

	/** Copies the fields to the node and sends the add or modify request; whether the CommServe took it (the node shows its refusal). */
	private boolean save() {
		// List order is kept: paths[i] is the i-th entry, and each one is also added under child 2
		// of the node from BackupSetNode.getContentNode.
		StringPath[] paths = new StringPath[contentModel.size()];
		DefaultMutableTreeNode content = BackupSetNode.getContentNode();
		for (int i = 0; i < paths.length; i++) {
			paths[i] = (StringPath) contentModel.get(i);
			((DefaultMutableTreeNode) content.getChildAt(2)).add(new DefaultMutableTreeNode(paths[i]));
		}
		// The node is updated before the request is sent, whether or not the server then accepts
		// it.
		subclient.setContent(content);
		subclient.setDescription(descriptionArea.getText());
		subclient.setPreBackup(prePostPanel.getPreBackupCommand());
		subclient.setPostBackup(prePostPanel.getPostBackupCommand());
		subclient.setUserNameItem(prePostPanel.getUserPanel().getUserIdNameItem());
		subclient.setPrePostPassword(prePostPanel.getUserPanel().getUserPassword());
		IdNameItem policy = (IdNameItem) policyCombo.getSelectedItem();
		// The combo always holds at least None, so policy is null only when nothing is selected;
		// the group and the archive id are then left unset.
		if (policy != null) {
			subclient.setDataArchiveGroup(policy);
		}
		SetSubClientNode request = new SetSubClientNode(isNew() ? ADD : MODIFY, subclient);
		request.setSubClientName(nameField.getText().trim());
		request.setDescription(descriptionArea.getText());
		request.setContent(paths);
		request.setPreBackup(prePostPanel.getPreBackupCommand());
		request.setPostBackup(prePostPanel.getPostBackupCommand());
		request.setPrePostUser(prePostPanel.getUserPanel().getUserIdNameItem());
		request.setPrePostPassword(prePostPanel.getUserPanel().getUserPassword());
		if (policy != null) {
			request.setArchiveData(policy.getId());
		}
		// Any earlier response on the node is cleared first, then isResponse tells whether this
		// request got one.
		subclient.setResponse(null);
		subclient.send(request);
		return subclient.isResponse();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Without the lock, nothing is validated or sent; OK only closes the dialog.
		if (!lockHeld) {
			super.okButtonActionPerformed(e);
			return;
		}
		if (!validInput()) {
			return;
		}
		// The dialog stays open when save reports no response, so the user can try again or
		// cancel.
		if (save())
			super.okButtonActionPerformed(e);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		// send(null) is called before closing only for a new subclient under the lock.
		if (lockHeld && isNew()) {
			subclient.send(null);
		}
		super.cancelButtonActionPerformed(e);
	}

	/**
	 * "Only back up files on or after" a date: a check box (given by the owner) switching a date
	 * field with its time zone.
	 */
	public static class CalendarTogglePanel extends JPanel {

		/**
		 * Set later by setonlyBackupFilesCheckBox; while it is null, isCheckBoxSelected returns
		 * false.
		 */
		private JCheckBox onlyBackupFilesCheckBox;
		private final JSpinner dateSpinner = new JSpinner(new SpinnerDateModel());
		private final JComboBox timeZones = new JComboBox(TimeZone.getAvailableIDs());

		public CalendarTogglePanel() {
			super(new BorderLayout(5, 0));
			// The date editor uses the default locale's date-and-time pattern, and the zone list
			// starts on the default time zone.
			dateSpinner.setEditor(new JSpinner.DateEditor(dateSpinner, ((SimpleDateFormat) SimpleDateFormat.getDateTimeInstance()).toPattern()));
			timeZones.setSelectedItem(TimeZone.getDefault().getID());
			add(dateSpinner, BorderLayout.CENTER);
			add(timeZones, BorderLayout.EAST);
		}

		public void setonlyBackupFilesCheckBox(JCheckBox checkBox) {
			this.onlyBackupFilesCheckBox = checkBox;
			checkBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateState();
				}
			});
			// Runs once right away so the inputs match the box's state before any click.
			updateState();
		}

		private void updateState() {
			boolean on = isCheckBoxSelected();
			dateSpinner.setEnabled(on);
			timeZones.setEnabled(on);
		}

		public boolean isCheckBoxSelected() {
			return onlyBackupFilesCheckBox != null && onlyBackupFilesCheckBox.isSelected();
		}

		public void init(boolean selected, Date date, String timeZoneId) {
			if (onlyBackupFilesCheckBox != null) {
				onlyBackupFilesCheckBox.setSelected(selected);
			}
			dateSpinner.setValue(date);
			// A null or empty zone id keeps the zone already selected.
			if (timeZoneId != null && timeZoneId.length() > 0) {
				timeZones.setSelectedItem(timeZoneId);
			}
			updateState();
		}

		public String getSelectedTimeZoneID() {
			return (String) timeZones.getSelectedItem();
		}

		/** The date entered, read in the selected time zone, as seconds since 1970. */
		public int getCurrentTimeZoneDateSec() {
			Date local = (Date) dateSpinner.getValue();
			TimeZone selected = TimeZone.getTimeZone(getSelectedTimeZoneID());
			// Shifts the spinner's instant so that its wall-clock reading is taken in the selected
			// zone. With a default zone of UTC+1 and a selected zone of UTC-5, millis = local +
			// 3,600,000 + 18,000,000, which is six hours later. Both offsets are taken at the
			// spinner's instant.
			long millis = local.getTime() + TimeZone.getDefault().getOffset(local.getTime()) - selected.getOffset(local.getTime());
			// Integer division drops the milliseconds.
			return (int) (millis / 1000L);
		}
	}
}
