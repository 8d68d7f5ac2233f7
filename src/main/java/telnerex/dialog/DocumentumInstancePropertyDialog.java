/*
 * A docbase's name, database type and full-text indexing flag are loaded from the passed
 * DocumentumInstanceProperties, and on OK the combo and check box values are written back into
 * that same object before it is sent. The OK handler wraps it in an InstanceInformation whose
 * instance entity takes the node's client, application and instance ids plus the typed name. It
 * sends a create or an update request through XMLServerObject, depending on the create flag. The
 * parent node is refreshed and the superclass OK handling runs only when the request returns
 * without an exception.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.UpdateInstancePropertiesRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.Ida.DatabaseType;
import telnerex.msgs.Ida.DocbaseProperties;
import telnerex.msgs.Ida.DocumentumInstanceProperties;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.InstanceNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The properties of a Documentum instance (docbase): its name, the database the docbase uses
 * and whether full-text indexing is on. OK creates the instance (new) or updates it, then
 * refreshes the agent's node.
 */
public class DocumentumInstancePropertyDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final InstanceNode instance;
	/**
	 * OK writes the chosen database type and indexing flag into this object before sending, and
	 * these writes are not undone when the request throws.
	 */
	private final DocumentumInstanceProperties properties;
	/**
	 * When true, the name is editable and OK sends a CreateInstanceRequest; when false, the name
	 * is read-only and an UpdateInstancePropertiesRequest is sent.
	 */
	private final boolean create;
	private final JTextField nameField = new JTextField(30);
	/**
	 * Holds every DatabaseType constant. Swing preselects the first one, which stays selected when
	 * the docbase has no stored type.
	 */
	private final JComboBox databaseType = new JComboBox(DatabaseType.values());
	private final JCheckBox ftiBox = new JCheckBox(DialogStringBank.Full_text_indexing_enabled.getI18n());

	public DocumentumInstancePropertyDialog(InstanceNode instance, DocumentumInstanceProperties properties, boolean create) {
		super(instance.getContext(), Utilities.getActiveWindow(), DialogStringBank.Documentum_Instance_Properties.getI18n(), true);
		this.instance = instance;
		this.properties = properties;
		this.create = create;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Docbase_Name.getI18n()), nameField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Database_Type.getI18n()), databaseType);
		GridbagHelper.addCheckBox(panel, ftiBox);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		nameField.setText(instance.toString());
		nameField.setEditable(create);
		DocbaseProperties docbase = properties.getDocbaseProperties();
		if (docbase != null) {
			if (docbase.getDatabaseType() != null) {
				// Skipped for a null type so the default first entry is kept rather than cleared.
				databaseType.setSelectedItem(docbase.getDatabaseType());
			}
			// The flag is a Boolean that may be null; comparing with Boolean.TRUE shows null as
			// unchecked instead of failing on unboxing.
			ftiBox.setSelected(Boolean.TRUE.equals(docbase.getFtiEnabled()));
		}
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		String name = nameField.getText().trim();
		// A name of only spaces trims to empty and is refused, and the dialog stays open.
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return;
		}
		// Unlike the constructor's call, the result here is written to without a null check.
		DocbaseProperties docbase = properties.getDocbaseProperties(true);
		docbase.setDatabaseType((DatabaseType) databaseType.getSelectedItem());
		docbase.setFtiEnabled(ftiBox.isSelected());
		// Taken before the request so the agent can be refreshed afterwards; a null parent means
		// no refresh.
		CommNetTreeNode agent = instance.getParentNode();
		InstanceInformation info = new InstanceInformation();
		InstanceEntity entity = info.getInstance(true);
		entity.set_type_(EntityType.INSTANCE_ENTITY);
		entity.setClientId(instance.getClientId());
		entity.setApplicationId(instance.getAppTypeId());
		entity.setInstanceId(instance.getInstanceId());
		// For an update, the field is read-only, so this is the node's own text, trimmed.
		entity.setInstanceName(name);
		info.setDocumentumInstance(properties);
		// On any exception, the error is logged with the class name and shown, and the method
		// returns early with no refresh and the dialog left open.
		try {
			if (create) {
				CreateInstanceRequest request = new CreateInstanceRequest();
				request.setInstanceProperties(info);
				XMLServerObject.getInstance(getContext()).requestServer(request);
			} else {
				UpdateInstancePropertiesRequest request = new UpdateInstancePropertiesRequest();
				request.setInstanceProperties(info);
				XMLServerObject.getInstance(getContext()).requestServer(request);
			}
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { getClass().getName(), ": ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		if (agent != null) {
			agent.gumRefresh();
		}
		// Runs last, so it is reached only after a successful request.
		super.okButtonActionPerformed(e);
	}
}
