/*
 * Fills the panel from the restore options when built, keeps the destination instance list in step
 * with the chosen destination client, and enables controls from the checkbox and radio buttons.
 * Callers check isUserInputValid and then call updateModelFromView; nothing is written to the data
 * object before that call.
 */
package telnerex.ida.oracle.tablebrowse;

import telnerex.net.IdNameItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * Moves the options of an Oracle table restore between the data and the panel, and keeps the
 * destination choices filled. For a RAC backup the auxiliary instance may run on any of the RAC's
 * clients.
 */
public class OracleTableRestoreOptionsPresenter {

	private final OracleTableRestoreOptionsData model;
	private final OracleTableRestoreOptionsPanel view;
	private final OracleTableRestoreOptionsHelper helper;

	public OracleTableRestoreOptionsPresenter(OracleTableRestoreOptionsData model, OracleTableRestoreOptionsPanel view,
			OracleTableRestoreOptionsHelper helper) {
		// A null list makes the auxiliary client combo fall back to the same clients as the
		// destination combo.
		this(model, view, helper, null);
	}

	public OracleTableRestoreOptionsPresenter(OracleTableRestoreOptionsData model, OracleTableRestoreOptionsPanel view,
			OracleTableRestoreOptionsHelper helper, List<IdNameItem> auxiliaryClients) {
		this.model = model;
		this.view = view;
		this.helper = helper;
		for (IdNameItem c : auxiliaryClients != null ? auxiliaryClients : helper.getClients()) {
			view.auxiliaryClientCombo.addItem(c);
		}
		for (IdNameItem c : helper.getClients()) {
			view.destinationClientCombo.addItem(c);
		}
		// The listener is added after the combo is filled, so adding clients does not run
		// fillInstances; updateViewFromModel fills the instance list explicitly.
		view.destinationClientCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fillInstances();
			}
		});
		ActionListener sync = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateEnabled();
			}
		};
		view.auxiliaryCb.addActionListener(sync);
		view.noImportRb.addActionListener(sync);
		view.importToSourceRb.addActionListener(sync);
		view.importToAnotherRb.addActionListener(sync);
		updateViewFromModel();
	}

	private void fillInstances() {
		// Cleared first so instances of the previous client never stay; with no client selected
		// the list stays empty.
		view.destinationInstanceCombo.removeAllItems();
		IdNameItem client = (IdNameItem) view.destinationClientCombo.getSelectedItem();
		if (client != null) {
			for (IdNameItem i : helper.getInstances(client.getId())) {
				view.destinationInstanceCombo.addItem(i);
			}
		}
	}

	private void updateEnabled() {
		view.synchronizeAuxiliaryInstance();
		boolean another = view.importToAnotherRb.isSelected();
		view.destinationClientCombo.setEnabled(another);
		view.destinationInstanceCombo.setEnabled(another);
	}

	private void updateViewFromModel() {
		view.auxiliaryCb.setSelected(model.isAuxiliaryInstance());
		view.stagingPathTf.setText(model.getStagingPath());
		if (model.getAuxiliaryClient() != null) {
			view.auxiliaryClientCombo.setSelectedItem(model.getAuxiliaryClient());
		}
		view.dropTableCb.setSelected(model.isDropTable());
		switch (model.getImportToWhere()) {
		case DO_NOT_IMPORT:
			view.noImportRb.setSelected(true);
			break;
		case IMPORT_TO_ANOTHER:
			view.importToAnotherRb.setSelected(true);
			break;
		// IMPORT_TO_SOURCE lands here, which matches the default of the data class.
		default:
			view.importToSourceRb.setSelected(true);
		}
		// The destination client is selected before fillInstances and the instance after it,
		// because the instance combo holds only the instances of the selected client.
		if (model.getDestinationClient() != null) {
			view.destinationClientCombo.setSelectedItem(model.getDestinationClient());
		}
		fillInstances();
		if (model.getDestinationInstance() != null) {
			view.destinationInstanceCombo.setSelectedItem(model.getDestinationInstance());
		}
		// Runs last so the enabled state follows the checkbox and radio button just set.
		updateEnabled();
	}

	public void updateModelFromView() {
		model.setAuxiliaryInstance(view.auxiliaryCb.isSelected());
		model.setStagingPath(view.stagingPathTf.getText().trim());
		model.setAuxiliaryClient((IdNameItem) view.auxiliaryClientCombo.getSelectedItem());
		model.setDropTable(view.dropTableCb.isSelected());
		// When no radio button is selected, this falls through to IMPORT_TO_SOURCE.
		model.setImportToWhere(view.noImportRb.isSelected() ? OracleTableRestoreOptionsData.ImportToWhere.DO_NOT_IMPORT
				: view.importToAnotherRb.isSelected() ? OracleTableRestoreOptionsData.ImportToWhere.IMPORT_TO_ANOTHER
						: OracleTableRestoreOptionsData.ImportToWhere.IMPORT_TO_SOURCE);
		// The destination client and instance are stored even when the import does not go to
		// another instance.
		model.setDestinationClient((IdNameItem) view.destinationClientCombo.getSelectedItem());
		model.setDestinationInstance((IdNameItem) view.destinationInstanceCombo.getSelectedItem());
	}

	public boolean isUserInputValid() {
		return view.isValidEntry();
	}
}
