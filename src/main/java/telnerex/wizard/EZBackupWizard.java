/*
 * Runs the EZ backup on a Wizard3. A client page is added only when no client id is given,
 * followed by a subclient page that rebuilds its list from the current client each time it is
 * shown, and then a backup type page. Finish turns the chosen subclient and level into a
 * BackupTaskItem through createBackupTask and submits it, reporting the outcome in a dialog. A
 * non-zero appType narrows both the client list and the subclients to that agent.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.net.CvEntity;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The EZ backup: client (unless given), subclient and backup type; Finish starts the backup.
 */
public class EZBackupWizard {

	/** Backup types and the option bit each sets in the backup request. */
	public enum BackupLevel {
		/**
		 * Each level sets one distinct bit. BackupTypePage adds its buttons in this declaration
		 * order and maps them back by index, so the order here must not change.
		 */
		FULL(1), INCREMENTAL(2), DIFFERENTIAL(4);

		private final int optionBit;

		BackupLevel(int optionBit) {
			this.optionBit = optionBit;
		}

		public int getOptionBit() {
			return optionBit;
		}
	}

	/** Page listing the subclients of the chosen client (of one agent when given). */
	static class SubclientPage extends Wizard.Page {
		private static final long serialVersionUID = 1L;
		private final JList<CommNetTreeNode> list = new JList<CommNetTreeNode>();
		private final int appType;
		/**
		 * The client whose subclients are listed. setClient compares by identity and skips the
		 * rebuild for the same node, so the user's selection survives moving back and forth
		 * between pages.
		 */
		private CommNetTreeNode client;

		SubclientPage(int appType) {
			super(WizardStringBank.Select_Subclient.getI18n());
			this.appType = appType;
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			add(new JScrollPane(list));
		}

		void setClient(CommNetTreeNode client) {
			if (client == this.client) {
				return;
			}
			this.client = client;
			List<CommNetTreeNode> subclients = new ArrayList<CommNetTreeNode>();
			collectSubclients(client, subclients);
			list.setListData(subclients.toArray(new CommNetTreeNode[0]));
			if (!subclients.isEmpty()) {
				list.setSelectedIndex(0);
			}
		}

		/**
		 * A depth-first walk: each node is populated before its rows are read. Non-leaf children
		 * that are not subclients (agents, instances, backup sets) are searched in turn, so
		 * subclients are found at any depth; an appType of 0 keeps them all.
		 */
		private void collectSubclients(CommNetTreeNode node, List<CommNetTreeNode> result) {
			node.populate();
			for (int i = 0; i < node.getRowCount(); i++) {
				CommNetTreeNode child = node.getLogicalChildAt(i);
				if (child instanceof SubClientNode) {
					if (appType == 0 || child.getEntity().getApplicationId() == appType) {
						result.add(child);
					}
				} else if (child != null && !child.isLeaf()) {
					collectSubclients(child, result);
				}
			}
		}

		SubClientNode getSelected() {
			// The cast holds because the list holds only nodes that collectSubclients took as
			// SubClientNode.
			return (SubClientNode) list.getSelectedValue();
		}

		public boolean validatePage() {
			if (getSelected() == null) {
				JOptionPane.showMessageDialog(this, WizardStringBank.Select_Subclient.getI18n());
				return false;
			}
			return true;
		}
	}

	/** Page choosing the backup type. */
	static class BackupTypePage extends Wizard.Page {
		private static final long serialVersionUID = 1L;
		private final List<JRadioButton> buttons = new ArrayList<JRadioButton>();

		BackupTypePage() {
			super(WizardStringBank.Select_Backup_Type.getI18n());
			JPanel panel = new JPanel(new GridLayout(0, 1));
			ButtonGroup group = new ButtonGroup();
			for (BackupLevel level : BackupLevel.values()) {
				JRadioButton button = new JRadioButton(level == BackupLevel.FULL ? WizardStringBank.Full.getI18n()
						: level == BackupLevel.INCREMENTAL ? WizardStringBank.Incremental.getI18n() : WizardStringBank.Differential.getI18n());
				// Incremental starts selected.
				button.setSelected(level == BackupLevel.INCREMENTAL);
				group.add(button);
				buttons.add(button);
				panel.add(button);
			}
			add(panel, java.awt.BorderLayout.NORTH);
		}

		BackupLevel getLevel() {
			for (int i = 0; i < buttons.size(); i++) {
				if (buttons.get(i).isSelected()) {
					// Button i corresponds to BackupLevel.values()[i] because the buttons were
					// added in that order.
					return BackupLevel.values()[i];
				}
			}
			return BackupLevel.INCREMENTAL;
		}
	}

	private final Wizard3 wizard;

	public EZBackupWizard(IContext context, int clientId, String clientName, Wizard3 wizard) {
		this(context, clientId, clientName, wizard, 0);
	}

	/** @param appType the agent whose subclients are offered, 0 for every agent */
	protected EZBackupWizard(IContext context, int clientId, String clientName, Wizard3 wizard, int appType) {
		this.wizard = wizard;
		wizard.setTitle(WizardStringBank.EZ_Backup.getI18n());
		final EZClientSelectionWP clientPage;
		if (clientId == 0) {
			clientPage = new EZClientSelectionWP(appType == 0 ? EZClientSelectionWP.populateClientList(context)
					: EZClientSelectionWP.populateClientsByAppType(context, appType));
			wizard.addPage(clientPage);
		} else {
			clientPage = null;
		}
		final SubclientPage subclientPage = new SubclientPage(appType) {
			private static final long serialVersionUID = 1L;

			public void pageShown() {
				// Resolved each time the page is shown: the client page's current choice, or the
				// node with the given id under ClientsNode when no client page was added.
				setClient(clientPage != null ? clientPage.getSelectedClient() : ClientsNode.instance(context).getChildOfId(clientId));
			}
		};
		final BackupTypePage typePage = new BackupTypePage();
		wizard.addPage(subclientPage);
		wizard.addPage(typePage);
		// The subclient and level are read when Finish runs; startBackup's boolean is handed back
		// to the wizard.
		wizard.setFinishAction(() -> startBackup(subclientPage.getSelected(), typePage.getLevel()));
		wizard.setVisible(true);
	}

	/** Builds the backup request of the subclient with the chosen level and sends it. */
	static BackupTaskItem createBackupTask(SubClientNode subclient, BackupLevel level) {
		CvEntity entity = subclient.getEntity();
		// The level's bit becomes the whole options value, for example 2 for INCREMENTAL, and no
		// job id is set.
		return new BackupTaskItem(entity.getClientIdNameItem(), entity.getAppTypeIdNameItem(), entity.getInstanceIdNameItem(),
				entity.getBackupSetIdNameItem(), entity.getSubclientIdNameItem(), level.getOptionBit());
	}

	private boolean startBackup(SubClientNode subclient, BackupLevel level) {
		// On failure the error dialog is shown and false goes back to the wizard; on success a
		// confirmation is shown.
		if (!createBackupTask(subclient, level).submit()) {
			JOptionPane.showMessageDialog(wizard, WizardStringBank.Backup_Not_Started.getI18n(), wizard.getTitle(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		JOptionPane.showMessageDialog(wizard, WizardStringBank.Backup_Started.getI18n());
		return true;
	}

}
