/*
 * Edits a subclient's name, description, content paths and data storage policy in one dialog, and
 * saves them in a single request. The constructor loads the current properties into info, or
 * starts from empty properties for a new subclient. It builds the tabs from info and enables
 * editing only while the context holds the lock. okButtonActionPerformed copies the controls back
 * into the same info object and sends it. On success it updates the tree node and closes; on
 * failure the dialog stays open.
 */
package telnerex.ida.common.subclient;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.path.StringPathsInputDialog;
import telnerex.components.StringPath;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UpdateSubClientPropertiesRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.SubClientNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Subclient properties through the XML protocol: the properties are read with
 * GetSubClientPropertiesRequest and written back with UpdateSubClientPropertiesRequest.
 */
public class SubClientPropertyDialogXml extends PDialog {

	/**
	 * This is cast from the ICContext passed in, so only an FSCContext can open this dialog; any
	 * other context throws ClassCastException.
	 */
	private final FSCContext context;
	private final SubClientNode subclient;
	/**
	 * Loaded once in the constructor and edited in place by the OK handler, so fields that no
	 * control shows are sent back unchanged.
	 */
	private final SubClientInfo info;
	private final JTextField nameField = new JTextField(30);
	private final JTextArea descriptionArea = new JTextArea(4, 30);
	private final DefaultListModel contentModel = new DefaultListModel();
	private final JComboBox policyCombo = new JComboBox();
	private final JButton addBtn = new JButton(CommonStringBank.Add_Paths.getI18n());
	private final JButton deleteBtn = new JButton(StringBank.DELETE.getI18n());

	private SubClientPropertyDialogXml(ICContext icContext) {
		super(icContext.getSourceNode().getContext());
		this.context = (FSCContext) icContext;
		this.subclient = icContext.getSourceNode();
		CvEntity entity = icContext.getEntity();
		// A subclient id above 0 means an existing subclient, whose properties are fetched;
		// otherwise the dialog starts from empty properties to create one.
		this.info = entity.getSubclientId() > 0 ? new FSDataHandler().retrieve(getContext(), entity) : new SubClientInfo();
		setTitle(entity.getSubclientId() > 0 ? CommonStringBank.Subclient_Properties_of.getI18n() + " " + subclient
				: CommonStringBank.Creating_New_Subclient.getI18n());
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(StringBank.GENERAL.getI18n(), createGeneralPanel());
		if (context.getSubClientType() != SubClientType.DDB) {
			tabs.addTab(StringBank.CONTENT.getI18n(), createContentPanel());
		}
		tabs.addTab(StringBank.STORAGE_DEVICE.getI18n(), createStoragePanel());
		add(tabs);
		// Without the lock every control is read-only. The name can be typed only for a new
		// subclient, because existing names are shown but not changed here.
		boolean editable = context.isLockHeld();
		nameField.setEditable(editable && entity.getSubclientId() <= 0);
		descriptionArea.setEditable(editable);
		addBtn.setEnabled(editable);
		deleteBtn.setEnabled(editable);
		policyCombo.setEnabled(editable);
		okButton.setEnabled(editable);
		setSize(540, 420);
		setLocationRelativeTo(getOwner());
	}

	/** Opens the dialog for the context's subclient. */
	public static void showDialog(ICContext context) {
		new SubClientPropertyDialogXml(context).setVisible(true);
	}

	private JPanel createGeneralPanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// An existing subclient shows its node's name. A new one starts blank, and OK refuses to
		// save until a name is entered.
		nameField.setText(context.getEntity().getSubclientId() > 0 ? subclient.toString() : "");
		String description = info.getCommonProperties() == null ? null : info.getCommonProperties().getDescription();
		descriptionArea.setText(description == null ? "" : description);
		Utils.addRow(p, new JLabel(StringBank.CLIENT_COMPUTER.getI18n()), new JLabel(subclient.getClientName()));
		Utils.addRow(p, new JLabel(StringBank.BACKUP_SET.getI18n()), new JLabel(subclient.getBackupSetName()));
		Utils.addRow(p, new JLabel(StringBank.SUBCLIENT_NAME2.getI18n()), nameField);
		Utils.addRow(p, new JLabel(CommonStringBank.Description.getI18n()), new JScrollPane(descriptionArea));
		Utils.fillRemaining(p);
		return p;
	}

	private JPanel createContentPanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		for (SubClientContents c : info.getContent()) {
			contentModel.addElement(c.getPath());
		}
		final JList list = new JList(contentModel);
		addBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Paths already in the list are skipped, so each path appears only once.
				for (StringPath path : StringPathsInputDialog.getDialog(subclient.getAppTypeId(), CommonStringBank.Add_Paths.getI18n(), e)
						.getValidPaths()) {
					if (!contentModel.contains(path.getPath())) {
						contentModel.addElement(path.getPath());
					}
				}
			}
		});
		deleteBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removal is by value; since duplicates are never added, each selected path
				// removes exactly one entry.
				for (Object o : list.getSelectedValues()) {
					contentModel.removeElement(o);
				}
			}
		});
		Utils.addRow(p, new JScrollPane(list), new JComponent[] { addBtn, deleteBtn });
		return p;
	}

	private JPanel createStoragePanel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// This is 0 when any level of the current policy chain is missing, which matches the None
		// entry. Example: with no storage device the value is 0 and None stays selected, while a
		// policy id 7 that appears in the list selects that entry.
		int current = info.getCommonProperties() == null || info.getCommonProperties().getStorageDevice() == null
				|| info.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy() == null ? 0
				: info.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId();
		// None is added first, so JComboBox selects it by default. It stays selected when the
		// current policy is not among the listed ones.
		policyCombo.addItem(new IdNameItem(0, CommonStringBank.None.getI18n()));
		for (ICVSecuredObject sp : DataService.getInstance(getContext()).getDataService().getStoragePolicies()) {
			IdNameItem item = new IdNameItem(sp.getId(), sp.getName());
			policyCombo.addItem(item);
			if (sp.getId() == current) {
				policyCombo.setSelectedItem(item);
			}
		}
		Utils.addRow(p, new JLabel(StringBank.DATA_STORAGE_POLICY_1.getI18n()), policyCombo);
		Utils.fillRemaining(p);
		return p;
	}

	/** The subclient as the request names it. */
	private SubClientEntity subclientEntity() {
		CvEntity e = context.getEntity();
		SubClientEntity entity = new SubClientEntity();
		entity.setClientId(e.getClientId());
		entity.setApplicationId(e.getApplicationId());
		entity.setInstanceId(e.getInstanceId());
		entity.setBackupsetId(e.getBackupsetId());
		// Any id of 0 or less is sent as 0.
		entity.setSubclientId(Math.max(e.getSubclientId(), 0));
		entity.setSubclientName(nameField.getText().trim());
		entity.set_type_(EntityType.SUBCLIENT_ENTITY);
		return entity;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The OK button is disabled without the lock, but if this handler still runs, it closes
		// the dialog without saving.
		if (!context.isLockHeld()) {
			super.okButtonActionPerformed(e);
			return;
		}
		if (nameField.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Please_enter_a_subclient_name.getI18n());
			return;
		}
		info.setSubClientEntity(subclientEntity());
		info.getCommonProperties(true).setDescription(descriptionArea.getText());
		IdNameItem policy = (IdNameItem) policyCombo.getSelectedItem();
		if (policy != null && policy.getId() > 0) {
			StoragePolicyEntity sp = new StoragePolicyEntity();
			sp.setStoragePolicyId(policy.getId());
			sp.setStoragePolicyName(policy.getName());
			info.getCommonProperties(true).getStorageDevice(true).setDataBackupStoragePolicy(sp);
		} else if (info.getCommonProperties(true).getStorageDevice(false) != null) {
			info.getCommonProperties(true).getStorageDevice(false).setDataBackupStoragePolicy(null);
		}
		// The content is rebuilt from the list model in its displayed order and replaces the old
		// content entirely.
		List<SubClientContents> content = new ArrayList<SubClientContents>();
		for (int i = 0; i < contentModel.size(); i++) {
			SubClientContents c = new SubClientContents();
			c.setPath((String) contentModel.get(i));
			content.add(c);
		}
		info.setContent(content);
		UpdateSubClientPropertiesRequest req = new UpdateSubClientPropertiesRequest();
		req.setSubClientProperties(info);
		Associations associations = new Associations();
		List<GenericEntity> entities = new ArrayList<GenericEntity>();
		// The association names the same subclient as subclientEntity, using the name typed in the
		// dialog.
		CvEntity e0 = context.getEntity();
		GenericEntity ge = new GenericEntity();
		ge.setClientId(e0.getClientId());
		ge.setApplicationId(e0.getApplicationId());
		ge.setInstanceId(e0.getInstanceId());
		ge.setBackupsetId(e0.getBackupsetId());
		ge.setSubclientId(Math.max(e0.getSubclientId(), 0));
		ge.setSubclientName(nameField.getText().trim());
		ge.set_type_(EntityType.SUBCLIENT_ENTITY);
		entities.add(ge);
		associations.setEntity(entities);
		req.setAssociation(associations);
		try {
			XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { "SubClientPropertyDialogXml: ", ex });
			Utilities.showErrorMessage(ex.getMessage());
			return;
		}
		// The tree node is updated only after requestServer returns without an exception.
		subclient.setDescription(descriptionArea.getText());
		subclient.setPropertiesVector();
		subclient.gumRefresh();
		super.okButtonActionPerformed(e);
	}
}
