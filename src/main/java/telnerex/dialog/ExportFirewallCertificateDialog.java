/*
 * Writes a client's firewall configuration to a file chosen by the user. The dialog offers a combo
 * box of all clients, shown by name, and a path field filled by typing or through a save chooser.
 * On OK it builds a client entity, asks the CommServe for that client's configuration, encodes the
 * reply as XML, and writes the XML as UTF-8 to the path. Any failure is logged and shown, and the
 * dialog stays open. Only a successful write reports the path and then closes through the base
 * handler.
 */
package telnerex.dialog;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.FireWallConfiguration;
import telnerex.msgs.App.GetFirewallConfigReq;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Export Firewall Certificate: writes to a file the firewall configuration the CommServe holds
 * for a client (what a computer behind the firewall needs to reach it), as the CommServe returns
 * it, in XML.
 */
public class ExportFirewallCertificateDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JComboBox clients;
	private final JTextField fileField = new JTextField(30);

	public ExportFirewallCertificateDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Export_Firewall_Certificate.getI18n(), true);
		removeHelpButton();
		// The combo box holds the client objects themselves, so getSelectedItem in the OK handler
		// can be cast to IClient.
		clients = new JComboBox(DataService.getInstance(context).getDataService().getAllClients());
		clients.setRenderer(new javax.swing.DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index,
					boolean selected, boolean focus) {
				// Shows the client's name rather than its toString; values that are not IClient,
				// such as null, are passed through unchanged.
				return super.getListCellRendererComponent(list, value instanceof IClient ? ((IClient) value).getName() : value,
						index, selected, focus);
			}
		});
		JButton browse = new JButton(DialogStringBank.Browse.getI18n());
		// The chooser only fills the path field, and nothing is written until OK.
		browse.addActionListener(e -> chooseFile());
		JPanel file = new JPanel(new BorderLayout(5, 0));
		file.add(fileField, BorderLayout.CENTER);
		file.add(browse, BorderLayout.EAST);
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Client.getI18n()), clients);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.File_Name.getI18n()), file);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void chooseFile() {
		JFileChooser chooser = new JFileChooser();
		// A cancelled chooser leaves the typed path as it was.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			fileField.setText(chooser.getSelectedFile().getPath());
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		IClient client = (IClient) clients.getSelectedItem();
		String path = fileField.getText().trim();
		// A missing client or a blank path stops here with an error, before any request is sent.
		if (client == null || path.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_a_client_and_a_file.getI18n());
			return;
		}
		GenericEntity entity = new GenericEntity();
		entity.setClientId(client.getId());
		entity.setClientName(client.getName());
		// The request identifies the client by id, name and the client entity type.
		entity.set_type_(EntityType.CLIENT_ENTITY);
		GetFirewallConfigReq request = new GetFirewallConfigReq();
		request.setEntity(entity);
		try {
			FireWallConfiguration configuration = (FireWallConfiguration) XMLServerObject.getInstance(getContext())
					.requestServer(request);
			// Files.write with no options creates the file or truncates an existing one, so an
			// earlier export at the same path is replaced.
			Files.write(new File(path).toPath(), XMLEncoder.encode(configuration, true).getBytes(StandardCharsets.UTF_8));
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { "Export firewall certificate: ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		Utilities.showInfoMessage(this, MessageFormat.format(DialogStringBank.Certificate_exported_to_0.getI18n(), path));
		// Reached only after a successful write, so the dialog closes only once the file exists.
		super.okButtonActionPerformed(e);
	}
}
