package telnerex.ida.common;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.ClientsNode;

import java.awt.event.ActionEvent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * A dialog that creates a pseudo client (a client without a machine of its own: content store, edge drive, analyzer, index server...): its name and the type's own fields; OK sends the creation request.
 */
public abstract class PseudoClientDialog extends PDialog {

	protected final ClientsNode clientsNode;
	protected final JTextField clientNameTf = new JTextField(25);
	protected final JPanel generalPanel = new JPanel();
	protected final JTabbedPane tabs = new JTabbedPane();
	private final ClientType clientType;

	protected PseudoClientDialog(IContext context, ClientsNode clientsNode, ClientType clientType, String title) {
		super(context);
		this.clientsNode = clientsNode;
		this.clientType = clientType;
		setTitle(title);
		Utils.addRow(generalPanel, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		// addFields runs from this constructor, before any subclass field initializers have run.
		// Its rows are added before fillRemaining, so they sit above the glue that pushes the rows
		// up.
		addFields(generalPanel);
		Utils.fillRemaining(generalPanel);
		tabs.addTab(StringBank.GENERAL.getI18n(), generalPanel);
		// The general tab is added first, so subclass tabs follow it.
		addTabs(tabs);
		add(tabs);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** The type's own fields of the general tab. */
	protected void addFields(JPanel panel) {
	}

	/** The type's own tabs. */
	protected void addTabs(JTabbedPane tabs) {
	}

	/** Checks the fields (the name is checked first). */
	public boolean isUserInputValid() {
		return true;
	}

	/** Puts the type's own properties into the request. */
	protected void fillRequest(CreatePseudoClientRequest req) {
	}

	public String getClientName() {
		return clientNameTf.getText().trim();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The name is trimmed, so a name of spaces only counts as empty. The empty check runs
		// before isUserInputValid, so subclasses can rely on a non-blank name.
		if (getClientName().length() == 0) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_client_name.getI18n());
			return;
		}
		if (!isUserInputValid()) {
			return;
		}
		CreatePseudoClientRequest req = new CreatePseudoClientRequest();
		req.getClientInfo(true).setClientType(clientType);
		GenericEntity entity = req.getEntity(true);
		entity.setClientName(getClientName());
		entity.set_type_(EntityType.CLIENT_ENTITY);
		fillRequest(req);
		// When sending fails, the dialog stays open with its fields and nothing is refreshed.
		if (!ClientsUtil.sendNewClientCreationRequest(req, getContext())) {
			return;
		}
		// clientsNode may be null; then no tree node is refreshed.
		if (clientsNode != null) {
			clientsNode.gumRefresh();
		}
		// The dialog closes only after the request was sent.
		super.okButtonActionPerformed(e);
	}
}
