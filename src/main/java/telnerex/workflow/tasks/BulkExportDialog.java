/*
 * Lists the given workflows in a table and, on Export, runs a job on the shared thread pool. For
 * each ticked row the job asks the server for the workflow's definition and writes it as formatted
 * XML into the folder named at the top. The rows list is the state everything shares: the table
 * model reads and edits it on the event thread, select sets every tick at once, and the export job
 * writes each row's status. After each row the job queues a repaint on the event thread. Export,
 * the two select buttons and Close stay off from the start of a run until the user dismisses the
 * completion message.
 */
package telnerex.workflow.tasks;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.Workflow.GetWorkflowDefinitionRequest;
import telnerex.msgs.Workflow.GetWorkflowDefinitionResponse;
import telnerex.msgs.Workflow.SetWorkflowRequest;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.XMLServerObject;
import telnerex.sys.ThreadPoolManager;
import telnerex.table.NTableModel;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Writes chosen workflows to XML files in a folder, one file per workflow (the request that sets
 * the workflow, with its id cleared), and shows a status per row. BulkImportRow reads them back.
 */
public class BulkExportDialog extends PDialog {

	/**
	 * One row per workflow passed to the constructor, in the array's order. A table row index is
	 * an index into this list, and no row is added or removed after construction.
	 */
	private final List<ExportRow> rows = new ArrayList<ExportRow>();
	private final ExportModel model = new ExportModel();
	private final JButton exportButton = new JButton(WorkflowStringBank.Export.getI18n());
	private final JButton checkAllButton = new JButton(WorkflowStringBank.SelectAll.getI18n());
	private final JButton checkNoneButton = new JButton(WorkflowStringBank.SelectNone.getI18n());
	private final JButton browseButton = new JButton(WorkflowStringBank.Browse.getI18n());
	/**
	 * Both processExport's check and every row's write read this field's text when they run,
	 * rather than one value captured per run.
	 */
	private final JTextField folderField = new JTextField(35);

	public BulkExportDialog(WorkflowContainer[] workflows, IContext context) {
		super(context);
		// Only each container's entity is kept. An empty array gives an empty table, and Export
		// then writes nothing but still shows the completion message.
		for (WorkflowContainer workflow : workflows)
			rows.add(new ExportRow(workflow.getEntity()));
		NTable table = new NTable(model);
		// Starts at the user's home directory, which the Browse button then opens at.
		folderField.setText(System.getProperty("user.home"));
		browseButton.addActionListener(e -> {
			File start = new File(folderField.getText());
			// A typed path that doesn't exist opens the chooser at its default directory instead.
			JFileChooser chooser = start.exists() ? new JFileChooser(start) : new JFileChooser();
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// Cancelling the chooser leaves the field's text as it was.
			if (chooser.showOpenDialog(CVFrame.getInstance()) == JFileChooser.APPROVE_OPTION)
				folderField.setText(chooser.getSelectedFile().getAbsolutePath());
		});
		exportButton.addActionListener(e -> processExport());
		checkAllButton.addActionListener(e -> select(true));
		checkNoneButton.addActionListener(e -> select(false));
		JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		folderPanel.add(new JLabel(WorkflowStringBank.FolderColon.getI18n()));
		folderPanel.add(folderField);
		folderPanel.add(browseButton);
		okButton.setText(WorkflowStringBank.Close.getI18n());
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(exportButton);
		buttonPanel.add(checkAllButton);
		buttonPanel.add(checkNoneButton);
		buttonPanel.add(okButton);
		buttonPanel.add(helpButton);
		// The base dialog's content is cleared and rebuilt here. The inherited okButton
		// (relabelled Close above) and helpButton are placed in the new button row.
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(folderPanel, BorderLayout.NORTH);
		// Added with no constraint, so BorderLayout puts the table in the center, where it takes
		// whatever space the north and south rows leave.
		getContentPane().add(table);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setTitle(WorkflowStringBank.ExportDefinitions.getI18n());
		pack();
		setLocationRelativeTo(BaseFrame.getInstance());
	}

	/**
	 * Sets every row's flag, then repaints the whole table, because the flags change outside the
	 * model's setValueAt.
	 */
	private void select(boolean export) {
		for (ExportRow row : rows)
			row.export = export;
		model.fireTableDataChanged();
	}

	/**
	 * Browse and Help are not touched here, so they stay usable during a run.
	 */
	private void enableButtons(boolean enable) {
		exportButton.setEnabled(enable);
		checkAllButton.setEnabled(enable);
		checkNoneButton.setEnabled(enable);
		okButton.setEnabled(enable);
	}

	/**
	 * A path that is not an existing directory only gets an error message and no run. Otherwise
	 * the loop goes to the shared thread pool, which keeps the event thread free while the server
	 * calls and file writes happen.
	 */
	private void processExport() {
		if (!new File(folderField.getText()).isDirectory()) {
			Utilities.showErrorMessage(this, String.format(WorkflowStringBank.InvalidDirectory.getI18n(), folderField.getText()));
			return;
		}
		enableButtons(false);
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				// Rows run one at a time in list order. A failing row records its message in its
				// status and the loop goes on to the next row.
				for (ExportRow row : rows) {
					if (row.export) {
						row.doExport();
						// The status was set on the pool thread, so the repaint is queued onto the
						// event thread after each exported row.
						SwingUtilities.invokeLater(() -> model.fireTableDataChanged());
					}
				}
				// Queued after every per-row repaint, so the message appears only once all
				// statuses are in the table. showMessageDialog blocks until the user closes it, so
				// the buttons come back only then.
				SwingUtilities.invokeLater(() -> {
					JOptionPane.showMessageDialog(BulkExportDialog.this, WorkflowStringBank.ExportComplete.getI18n());
					enableButtons(true);
				});
			}
		});
	}

	/** One workflow: the export flag, the file name (workflow name + ".xml") and the last result. */
	private class ExportRow {
		private final WorkflowEntity workflow;
		private boolean export;
		/**
		 * Starts as the workflow name plus ".xml" and can be changed in the table's third column.
		 * It is resolved against the folder text when the row is written.
		 */
		private String fileName;
		/**
		 * Empty until the row's first export attempt, then either the Exported text or the message
		 * of the exception that stopped it.
		 */
		private String status = "";

		ExportRow(WorkflowEntity workflow) {
			this.workflow = workflow;
			this.fileName = workflow.getWorkflowName() + ".xml";
		}

		/** Fetches the definition and writes it; a failure becomes the row's status. */
		void doExport() {
			try {
				// The reply from Util.parseResponse is cast straight to
				// GetWorkflowDefinitionResponse, so a reply of any other type throws a
				// ClassCastException, which the catch below turns into the status.
				GetWorkflowDefinitionRequest get = new GetWorkflowDefinitionRequest();
				get.setWorkflow(workflow);
				GetWorkflowDefinitionResponse resp = (GetWorkflowDefinitionResponse) Util
						.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(get));
				SetWorkflowRequest request = new SetWorkflowRequest();
				// Only the name is copied from the returned workflow; every other field keeps the
				// new entity's defaults. The description, definition and graph are then copied
				// across as returned.
				WorkflowEntity entity = new WorkflowEntity();
				entity.setWorkflowName(resp.getWorkflow().getWorkflowName());
				request.setWorkflow(entity);
				request.setDescription(resp.getDescription());
				request.setDefinition(resp.getDefinition());
				request.setGraph(resp.getGraph());
				// The file is opened only after the server call succeeds, so a failed request
				// leaves no file. FileOutputStream replaces an existing file of the same name, and
				// try-with-resources closes the writer even when the write throws.
				try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folderField.getText(), fileName)), StandardCharsets.UTF_8)) {
					writer.write(Util.formatXml(XMLEncoder.encode(request), 72));
				}
				status = WorkflowStringBank.Exported.getI18n();
			} catch (Exception ex) {
				// Any failure (the request, the cast or the write) replaces the status. An
				// exception without a message leaves the status null.
				status = ex.getMessage();
			}
		}
	}

	/**
	 * Presents the rows list as four columns: a Boolean tick, the workflow name, the file name and
	 * the status. Only the tick and the file name can be edited.
	 */
	private class ExportModel extends NTableModel {

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return WorkflowStringBank.Export.getI18n();
			case 1:
				return WorkflowStringBank.WorkflowName.getI18n();
			case 2:
				return WorkflowStringBank.FileName.getI18n();
			default:
				return WorkflowStringBank.Status.getI18n();
			}
		}

		@Override
		public Class<?> getColumnClass(int column) {
			// Declaring column 0 as Boolean lets a JTable draw and edit it as a check box, so
			// setValueAt receives a Boolean there.
			return column == 0 ? Boolean.class : String.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return column == 0 || column == 2;
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// Edits go straight into the row object. Any column other than 0 and 2 is ignored,
			// matching isCellEditable.
			if (column == 0)
				rows.get(row).export = (Boolean) value;
			else if (column == 2)
				rows.get(row).fileName = String.valueOf(value);
		}

		@Override
		public int getColumnCount() {
			return 4;
		}

		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public Object getValueAt(int row, int column) {
			ExportRow r = rows.get(row);
			switch (column) {
			case 0:
				return r.export;
			case 1:
				return r.workflow.getWorkflowName();
			case 2:
				return r.fileName;
			// Column 3, and any higher index, reads the status, just as getColumnName's default
			// case names it.
			default:
				return r.status;
			}
		}
	}
}
