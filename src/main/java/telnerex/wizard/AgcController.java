/*
 * Builds a two-page wizard that creates a storage policy by copying an existing one. The
 * constructor fills a single-choice list from the storage devices of the context, adds a name page
 * and a template page to the given wizard, and registers createPolicy as the Finish action.
 * createPolicy sends the clone request, waits for the reply and reads its id to judge success, and
 * then reloads the device tree. The context field is shared by the list builder and the Finish
 * action.
 */
package telnerex.wizard;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Creates a storage policy: the new policy's name and the existing policy whose settings it takes;
 * Finish asks the server to create it (as a copy) and reloads the storage policies.
 */
public class AgcController {

	private final IContext context;

	public AgcController(final IContext context, final Wizard wizard, boolean show) {
		this.context = context;
		final NamePage namePage = new NamePage(WizardStringBank.Storage_Policy_Name.getI18n(), false);
		// The list is filled once, here, so policies added while the wizard is open do not appear
		// in it.
		final JList<DeviceNode> policies = new JList<DeviceNode>(storagePolicies());
		policies.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Preselecting the first policy lets the template page pass validation at once; with no
		// policies nothing is selected, and validatePage then shows its message and returns false.
		if (policies.getModel().getSize() > 0) {
			policies.setSelectedIndex(0);
		}
		Wizard.Page templatePage = new Wizard.Page(WizardStringBank.Copy_Settings_From.getI18n()) {
			private static final long serialVersionUID = 1L;

			public boolean validatePage() {
				if (policies.getSelectedValue() == null) {
					JOptionPane.showMessageDialog(this, WizardStringBank.Copy_Settings_From.getI18n());
					return false;
				}
				return true;
			}
		};
		templatePage.add(new JScrollPane(policies));
		wizard.addPage(namePage);
		wizard.addPage(templatePage);
		// The selection and the entered name are read when Finish runs, not now, so the user's
		// last choices are used; the boolean from createPolicy is handed back to the wizard.
		wizard.setFinishAction(() -> createPolicy(wizard, policies.getSelectedValue(), namePage.getEnteredName()));
		// With show false the pages are only added, and starting the wizard is left to the caller.
		if (show) {
			wizard.start();
		}
	}

	private Vector<DeviceNode> storagePolicies() {
		Vector<DeviceNode> result = new Vector<DeviceNode>();
		// Entries that are not DeviceNode are skipped, and a null device list gives an empty
		// result.
		Vector devices = DevicesNode.instance(context).getStorageDevices();
		if (devices != null) {
			for (Object device : devices) {
				if (device instanceof DeviceNode) {
					result.add((DeviceNode) device);
				}
			}
		}
		return result;
	}

	private boolean createPolicy(Wizard wizard, DeviceNode template, String name) {
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, reply);
		CommCellRuntimeContext.instance(context).getGUIServer().cloneStoragePolicy(template.getId(), name, observer);
		// The reply item is read only after this wait, since the observer fills it.
		Utils.waitFor(observer);
		// An id of 0 marks a refused request; the reply's name holds the error text that is shown.
		if (reply.getId() == 0) {
			JOptionPane.showMessageDialog(wizard, reply.getName(), wizard.getTitle(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The tree is reloaded only on success, so the new policy shows up in it.
		DevicesNode.instance(context).repopulate();
		return true;
	}

}
