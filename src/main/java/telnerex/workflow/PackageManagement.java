/*
 * Modal dialog that lists the activity packages known to the server in a read-only three-column
 * table and lets the user import or delete one. The packages list is the shared state: load clears
 * it and refills it from a GetActivityPackagesRequest, and the inner model reads its rows straight
 * from it. Import asks ImportPackage for a client and a file name and sends them to the server.
 * Delete maps the selected view row to its package, asks for confirmation and sends that package
 * back. Server errors raised by Util.parseResponse are shown in a message box, and load runs again
 * after each request.
 */
package telnerex.workflow;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.Workflow.ActivityPackage;
import telnerex.msgs.Workflow.DeleteActivityPackageRequest;
import telnerex.msgs.Workflow.GetActivityPackagesRequest;
import telnerex.msgs.Workflow.GetActivityPackagesResponse;
import telnerex.msgs.Workflow.ImportActivityPackageRequest;
import telnerex.net.XMLServerObject;
import telnerex.table.NTableModel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The activity packages (jar files of activities) imported on the workflow engines: lists them,
 * imports a package from a file on an engine and deletes one.
 */
public class PackageManagement extends PropertyDialog2 {

	/**
	 * Backing list of the table: a model row index is an index into this list, so only load may
	 * change it.
	 */
	private final List<ActivityPackage> packages = new ArrayList<ActivityPackage>();
	private final PackageModel model = new PackageModel();
	private final NTable table = new NTable(model);

	public PackageManagement(IContext context, Frame owner) {
		super(context, owner, WorkflowStringBank.ActivityPackages.getI18n(), true);
		JButton importButton = new JButton(WorkflowStringBank.Import.getI18n());
		JButton deleteButton = new JButton(WorkflowStringBank.Delete.getI18n());
		importButton.addActionListener(e -> importPackage());
		deleteButton.addActionListener(e -> deletePackage());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(importButton);
		buttons.add(deleteButton);
		getCenterPanel().add(buttons, BorderLayout.NORTH);
		getCenterPanel().add(table, BorderLayout.CENTER);
		// The dialog has a single Close button: OK is relabelled and Cancel is hidden.
		okButton.setText(WorkflowStringBank.Close.getI18n());
		cancelButton.setVisible(false);
		// Loaded before sizing, so the table is already filled when the dialog first shows.
		load();
		setSize(new Dimension(600, 350));
		setLocationRelativeTo(owner);
	}

	private void load() {
		// Cleared first, so a failed request leaves an empty table rather than the previous rows.
		packages.clear();
		try {
			GetActivityPackagesResponse resp = (GetActivityPackagesResponse) Util
					.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(new GetActivityPackagesRequest()));
			packages.addAll(resp.getActivityPackage());
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		// Fired even after a failure, so the table drops the rows cleared above.
		model.fireTableDataChanged();
	}

	private void importPackage() {
		try {
			ImportPackage.ImportResults results = ImportPackage.doImport(getContext(), this);
			// A null result ends the import without a request or a reload.
			if (results == null)
				return;
			ImportActivityPackageRequest request = new ImportActivityPackageRequest();
			request.setClient(results.getClient());
			request.setFileName(results.getFileName());
			Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(request));
			Utilities.showInfoMessage(this, WorkflowStringBank.ImportComplete.getI18n());
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		// Reloads after success and after failure alike.
		load();
	}

	private void deletePackage() {
		int row = table.getTable().getSelectedRow();
		// getSelectedRow gives -1 when nothing is selected.
		if (row < 0)
			return;
		// The view row is converted because the table may be sorted; for example, view row 0 can
		// show the package at index 2 of the list.
		ActivityPackage activityPackage = packages.get(table.getTable().convertRowIndexToModel(row));
		// ConfirmDelete holds a %s that String.format fills with the package name; any answer but
		// Yes leaves without a request.
		if (Utilities.showConfirmMessage(this, String.format(WorkflowStringBank.ConfirmDelete.getI18n(), activityPackage.getPackageName()),
				getTitle(), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		DeleteActivityPackageRequest request = new DeleteActivityPackageRequest();
		request.setActivityPackage(activityPackage);
		try {
			Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(request));
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		load();
	}

	private class PackageModel extends NTableModel {

		@Override
		public String getColumnName(int column) {
			// The default branch serves column 2, the file name.
			switch (column) {
			case 0:
				return WorkflowStringBank.Name.getI18n();
			case 1:
				return WorkflowStringBank.Engine.getI18n();
			default:
				return WorkflowStringBank.FileName.getI18n();
			}
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return String.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public int getRowCount() {
			return packages.size();
		}

		@Override
		public Object getValueAt(int row, int column) {
			// The row arrives as a model index, so it indexes packages directly.
			ActivityPackage p = packages.get(row);
			switch (column) {
			case 0:
				return p.getPackageName();
			case 1:
				// Shows the engine's display name, falling back to its client name, or "" when the
				// client is null.
				return Util.getClientDisplayName(p.getClient());
			default:
				return p.getFileName();
			}
		}
	}
}
