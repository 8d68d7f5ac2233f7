/*
 * Shows an install-updates task for editing and builds a new task from the choices. The
 * constructor lists every client in the data service cache, selects the task's clients (All
 * Clients when it has none) and sets the boxes and description from the task. getTaskFromData
 * copies only the CommCell id and schedule from the original task and fills the rest from the
 * controls. It does no check of its own: isDataValid rejects Selected Clients with none chosen,
 * which would otherwise give an empty list, the same as All.
 */
package telnerex.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.InstallPatchesTaskItem;

/**
 * Options of an install-updates job at CommCell level: the clients (all, or those chosen),
 * reboot when required, upgrade of the clients, and the description.
 * {@link #getTaskFromData()} makes the task of these choices.
 */
public class PatchInstallJobOptionsPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Extended option of the task: upgrade the clients. */
	public static final int UPGRADE_CLIENTS_OPTION = 17;

	/** Operation of an install-updates job. */
	public static final int INSTALL_OPERATION = 108;

	private final InstallPatchesTaskItem task;

	private final JCheckBox reboot = new JCheckBox(ComponentsStringBank.Reboot_If_Required.getI18n());

	private final JCheckBox upgrade = new JCheckBox(ComponentsStringBank.Upgrade_Clients.getI18n());

	private final JRadioButton allClients = new JRadioButton(ComponentsStringBank.All_Clients.getI18n());

	private final JRadioButton someClients = new JRadioButton(ComponentsStringBank.Selected_Clients.getI18n());

	private final JList<IdNameItem> clientList;

	private final DescriptionPanel description;

	/** @param readOnly Whether the options are only shown. */
	public PatchInstallJobOptionsPanel(InstallPatchesTaskItem task, boolean readOnly) {
		super(new java.awt.GridBagLayout());
		this.task = task;
		List<IdNameItem> clients = new ArrayList<IdNameItem>();
		// A null cache leaves the list empty.
		IClient[] all = DataService.getInstance(task.getContext()).getDataService().getAllClientsFromCache();
		if (all != null) {
			for (IClient c : all) {
				clients.add(new IdNameItem(c.getId(), c.getName()));
			}
		}
		clientList = new JList<IdNameItem>(clients.toArray(new IdNameItem[0]));
		clientList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ButtonGroup g = new ButtonGroup();
		g.add(allClients);
		g.add(someClients);
		List<Integer> chosen = task.getClientList();
		// A null or empty client list means All Clients, the same empty list getTaskFromData
		// writes for All.
		if (chosen == null || chosen.isEmpty()) {
			allClients.setSelected(true);
		} else {
			someClients.setSelected(true);
			List<Integer> indices = new ArrayList<Integer>();
			// Task ids not in the cache are dropped: with task clients [5, 9] and cached clients 5
			// and 7, only index 0 is selected, and 9 is lost if the task is saved.
			for (int i = 0; i < clients.size(); i++) {
				if (chosen.contains(clients.get(i).getId())) {
					indices.add(i);
				}
			}
			clientList.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
		}
		reboot.setSelected(task.needReboot());
		upgrade.setSelected(task.isUpgradeClients());
		description = new DescriptionPanel(task.getDescription());
		LayoutUtils.addRow(this, allClients);
		LayoutUtils.addRow(this, someClients);
		JScrollPane scroll = new JScrollPane(clientList);
		scroll.setPreferredSize(new java.awt.Dimension(300, 120));
		LayoutUtils.addRow(this, scroll, true);
		LayoutUtils.addRow(this, reboot);
		LayoutUtils.addRow(this, upgrade);
		LayoutUtils.addRow(this, description, true);
		// One listener is enough: in the two-button group every switch changes allClients, so its
		// item events cover both directions; read-only keeps the list disabled.
		allClients.addItemListener(e -> clientList.setEnabled(someClients.isSelected() && !readOnly));
		// Sets the starting state, since the listener fires only on later changes.
		clientList.setEnabled(someClients.isSelected() && !readOnly);
		if (readOnly) {
			allClients.setEnabled(false);
			someClients.setEnabled(false);
			reboot.setEnabled(false);
			upgrade.setEnabled(false);
			description.setEditable(false);
		}
	}

	public void setUpgradeClients(boolean upgradeClients) {
		upgrade.setSelected(upgradeClients);
	}

	/** @return Whether the choices make a job (some client chosen when not all). */
	public boolean isDataValid() {
		if (someClients.isSelected() && clientList.getSelectedIndices().length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Select_A_Client.getI18n());
			return false;
		}
		return true;
	}

	/** @return A task of the choices (the schedule and CommCell of the edited task). */
	public InstallPatchesTaskItem getTaskFromData() {
		InstallPatchesTaskItem t = new InstallPatchesTaskItem();
		t.setOperation(INSTALL_OPERATION);
		t.setInvokeLevel(InstallPatchesTaskItem.COMMCELL_LEVEL);
		t.setCommcellId(task.getCommcellId());
		t.setSchedule(task.getSchedule());
		List<Integer> ids = new ArrayList<Integer>();
		// With All Clients chosen, ids stays empty.
		if (someClients.isSelected()) {
			for (IdNameItem c : clientList.getSelectedValuesList()) {
				ids.add(c.getId());
			}
		}
		t.setClientList(ids);
		// The group list is always written empty.
		t.setGroupList(new ArrayList<Integer>());
		t.setNeedReboot(reboot.isSelected());
		t.setUpgradeClients(upgrade.isSelected());
		// The upgrade choice is stored twice, as the task's flag and as extended option 17.
		t.setExtendedOption(UPGRADE_CLIENTS_OPTION, upgrade.isSelected());
		t.setDescription(description.getDescription());
		return t;
	}
}
