/*
 * Exports custom queries to XML files in a chosen folder, one file per row ticked in a four-column
 * table. Only queries whose type is missing or has enum value 0 or 1 are listed. On export, the
 * ticked queries are fetched again with all properties on a shared pool thread, and each one is
 * stripped of ids and server-side details and then written as a SetCustomRuleRequest. Table
 * refreshes and re-enabling the buttons are posted back to the Swing event thread.
 */
package telnerex.controlpanel.customquery;

import telnerex.alert.AlertServerObject;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.AdditionalQueryDetails;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.QueryOuputColumn;
import telnerex.msgs.App.SetCustomRuleRequest;
import telnerex.msgs.App.Visibility;
import telnerex.msgs.CvEntities.CustomQueryType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.sys.ThreadPoolManager;
import telnerex.table.NTableModel;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class QueryExportDialog extends PDialog {
	/**
	 * One row per listed query, in table order; the model indexes this list directly.
	 */
	private List<ExportQueryRow> exportQueryRows;
	private ExportQueryModel exportQueryModel;
	private final NTable exportQueryTable;
	private JButton exportButton = new JButton();
	private JButton checkAllButton = new JButton();
	private JButton checkNoneButton = new JButton();
	private JButton browseButton = new JButton();
	private JTextField folderField = new JTextField(35);

	public QueryExportDialog(List<QueryDetail> queries, IContext context) {
		super(context);
		exportQueryRows = new ArrayList(queries.size());
		for (QueryDetail queryDetail : queries) {

			CustomQueryType queryType = queryDetail
					.getAdditionalQueryDetails().getExternalQueryEntity()
					.getQueryType();
			// The queryType != null test is redundant after the null check; together they keep
			// queries with no type or with enum value 0 or 1.
			if (queryType == null
					|| (queryType != null && (queryType.getEnumValue() == 0 || queryType
							.getEnumValue() == 1))) {

				exportQueryRows.add(new ExportQueryRow(new QueryDetail(
						queryDetail)));
			}
		}

		exportQueryModel = new ExportQueryModel();
		exportQueryTable = new NTable(exportQueryModel);

		AbstractAction browseAction = new AbstractAction(
				WorkflowStringBank.Browse.getI18n()) {

			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser;
				// The chooser opens in the folder typed in the field when that path exists, and
				// otherwise in the chooser's default directory.
				File startFolder = new File(folderField.getText());
				if (startFolder.exists()) {
					chooser = new JFileChooser(startFolder);
				} else {
					chooser = new JFileChooser();
				}
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int returnVal = chooser.showOpenDialog(CVFrame.getInstance());
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					folderField.setText(chooser.getSelectedFile()
							.getAbsolutePath());
				}
			}

		};
		browseButton.setAction(browseAction);

		folderField.setText(System.getProperty("user.home"));
		JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		folderPanel.add(new JLabel(WorkflowStringBank.FolderColon.getI18n()));
		folderPanel.add(folderField);
		folderPanel.add(browseButton);

		AbstractAction exportAction = new AbstractAction(
				WorkflowStringBank.Export.getI18n()) {

			@Override
			public void actionPerformed(ActionEvent e) {
				processExport();
			}

		};

		exportButton.setAction(exportAction);

		AbstractAction selectall = new AbstractAction(
				WorkflowStringBank.SelectAll.getI18n()) {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (ExportQueryRow row : exportQueryRows) {
					row.setExport(true);
				}
				exportQueryModel.refresh();
			}

		};

		checkAllButton.setAction(selectall);

		AbstractAction selectnone = new AbstractAction(
				WorkflowStringBank.SelectNone.getI18n()) {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (ExportQueryRow row : exportQueryRows) {
					row.setExport(false);
				}
				exportQueryModel.refresh();
			}

		};

		checkNoneButton.setAction(selectnone);

		// The inherited OK button is relabeled and serves as the dialog's close button.
		okButton.setText(WorkflowStringBank.Close.getI18n());

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		buttonPanel.add(exportButton);
		buttonPanel.add(checkAllButton);
		buttonPanel.add(checkNoneButton);
		buttonPanel.add(okButton);
		buttonPanel.add(helpButton);

		// The default PDialog layout is discarded: folder row on top, table in the center (the
		// default BorderLayout region), buttons at the bottom.
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(folderPanel, BorderLayout.NORTH);
		getContentPane().add(exportQueryTable);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		setTitle(ControlpanelStringBank.Alert_Rule_Export
				.getI18n());
		pack();
		setLocationRelativeTo(BaseFrame.getInstance());
	}

	/**
	 * Holds one query, its export tick, an editable output file name defaulting to the query name
	 * plus ".xml", and a status that stays empty until an export attempt.
	 */
	class ExportQueryRow {

		private QueryDetail queryDetail;
		private String status = "";
		private boolean export = false;
		private String fileName;

		public ExportQueryRow(QueryDetail queryDetail) {
			this.queryDetail = queryDetail;
			this.fileName = queryDetail.getQueryEntity().getQueryName()
					+ ".xml";
		}

		public String getName() {
			return queryDetail.getQueryEntity().getQueryName();
		}

		public boolean isExport() {
			return export;
		}

		public void setExport(boolean export) {
			this.export = export;
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public String getStatus() {
			return status;
		}

		/**
		 * Prepares and writes this row's detail; processExport replaces it with the freshly
		 * fetched full detail first, so those changes land on that copy. Any exception in the
		 * whole sequence ends up as the row's status text.
		 */
		public void doExport() {

			try {

				SetCustomRuleRequest request = new SetCustomRuleRequest();

				// Ids, security, commcell names, templates, the external query entity and operator
				// types are cleared so the file holds no server-specific values.
				queryDetail.setVisibility(Visibility.PRIVATE);
				queryDetail.setSecurity(null);
				queryDetail.getQueryEntity().setQueryId(0);

				// Security services
				queryDetail.getSecurityAssociations()
						.setInheritedAssociations(null);
				for (GenericEntity entity : queryDetail
						.getCommcellAssociation().getEntity()) {
					entity.setCommCellName(null);
				}

				AdditionalQueryDetails details = queryDetail
						.getAdditionalQueryDetails();
				details.setDefaultHtmlTemplate(null);
				details.setDefaultTextTemplate(null);

				details.setExternalQueryEntity(null);

				for (QueryOuputColumn column : queryDetail
						.getQueryOutputColumns()) {
					column.setSupportedOpTypes(null);
				}

				TaskInfo info = null;
				String taskInfoXml = null;
				// A task XML that fails to decode is only logged; info stays null and the stored
				// task XML is written unchanged.
				try {
					if (!queryDetail.getTaskInfoXml().isEmpty()) {
						info = (TaskInfo) XMLDecoder.decode(queryDetail
								.getTaskInfoXml());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The task id and the first subtask's id are zeroed; if re-encoding then fails,
				// the task XML is set to null.
				if (info != null) {
					info.getTask().setTaskId(0);
					info.getTask().getSecurityAssociations()
							.setInheritedAssociations(null);
					if (info.getSubTasks().size() > 0) {
						info.getSubTasks().get(0).getSubTask().setSubTaskId(0);
					}

					try {
						taskInfoXml = XMLEncoder.encode(info);
					} catch (Exception e) {
						e.printStackTrace();
					}

					queryDetail.setTaskInfoXml(taskInfoXml);
				}
				request.setQueryDetail(queryDetail);

				// The file goes into the folder currently typed in the field, and FileWriter
				// replaces any existing file of that name.
				File file = new File(folderField.getText(), fileName);
				FileWriter writer = new FileWriter(file);
				writer.write(Util.formatXml(XMLEncoder.encode(request), 72));
				writer.close();

				status = WorkflowStringBank.Exported.getI18n();

			} catch (Exception ex) {
				status = ex.getMessage();
			}
		}
	}

	/**
	 * Runs on the event thread and rejects a path that is not an existing directory before
	 * anything is disabled. Export, select buttons and Close stay disabled until the background
	 * job's finally block re-enables them; Browse and Help stay active.
	 */
	private void processExport() {

		if (!(new File(folderField.getText()).isDirectory())) {
			Utilities.showErrorMessage(this, (String.format(
					WorkflowStringBank.InvalidDirectory.getI18n(),
					folderField.getText())));
			return;
		}

		exportButton.setEnabled(false);
		checkAllButton.setEnabled(false);
		checkNoneButton.setEnabled(false);
		okButton.setEnabled(false);
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {

			public void run() {

				boolean completed = false;
				try {
				List<Integer> queryIdList = new ArrayList();
				for (ExportQueryRow row : exportQueryRows) {
					if (row.export) {
						queryIdList.add(row.queryDetail.getQueryEntity()
								.getQueryId());
					}
				}

				// The selected queries are fetched again with all properties, and each row's copy
				// is replaced by the full detail matched by query id. A row whose query is not
				// returned is skipped and its status is cleared.
				List<QueryDetail> queries = AlertServerObject.getInstance(
						getContext()).getQueryListForCustomAlerts(getContext(),
						ListPropertyLevels.AllProperties, false, queryIdList);

				// Keyed by query id, so if the server returns the same id twice, the later detail
				// wins.
				Map<Integer, QueryDetail> queryIDToQueryAssoc = new HashMap<Integer, QueryDetail>();
				for (QueryDetail detail : queries) {
					queryIDToQueryAssoc
							.put(detail.getQueryEntity().getQueryId(), detail);
				}

				for (ExportQueryRow row : exportQueryRows) {
					if (row.export) {
						QueryDetail fullDetail = queryIDToQueryAssoc.get(row.queryDetail.getQueryEntity().getQueryId());
						if (fullDetail != null) {
							row.queryDetail = fullDetail;
							row.doExport();
						} else {
							row.status = "";
						}
						// A refresh is queued after each ticked row so its status shows while the
						// rest continue.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								exportQueryModel.refresh();
							}
						});
					}
				}
				completed = true;
				} finally {
				// completed is true only if the loop finished without throwing, so the completion
				// message is skipped after a failure, but the buttons are re-enabled either way.
				final boolean showComplete = completed;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
				if (showComplete) {
				JOptionPane.showMessageDialog(QueryExportDialog.this,
						WorkflowStringBank.ExportComplete.getI18n());
				}

				exportButton.setEnabled(true);
				checkAllButton.setEnabled(true);
				checkNoneButton.setEnabled(true);
				okButton.setEnabled(true);
					}
				});
				}
			}

		});

	}

	class ExportQueryModel extends NTableModel {

		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return WorkflowStringBank.Export.getI18n();
			case 1:
				return ControlpanelStringBank.Query_Name
						.getI18n();
			case 2:
				return WorkflowStringBank.FileName.getI18n();
			case 3:
				return WorkflowStringBank.Status.getI18n();
			default:
				return "";
			}
		}

		public Object getValueAt(int row, int col) {
			switch (col) {
			case 0:
				return exportQueryRows.get(row).isExport();
			case 1:
				return exportQueryRows.get(row).getName();
			case 2:
				return exportQueryRows.get(row).getFileName();
			case 3:
				return exportQueryRows.get(row).getStatus();
			}
			return "";
		}

		/**
		 * Column 0 reports Boolean and every other index, including ones out of range, reports
		 * String, so the tick column can be shown and edited as a boolean.
		 */
		public Class getColumnClass(int columnIndex) {

			Class c = String.class;

			switch (columnIndex) {
			case 0:
				c = Boolean.class;
				break;
			case 1:
				c = String.class;
				break;
			case 2:
				c = String.class;
				break;
			case 3:
				c = String.class;
				break;
			}
			return c;
		}

		/**
		 * Only the tick and the file name can be edited; setValueAt writes them straight into the
		 * row.
		 */
		public boolean isCellEditable(int row, int col) {

			if (col == 0) {
				return true;
			}

			if (col == 2) {
				return true;
			}

			return false;
		}

		public void setValueAt(Object value, int row, int col) {
			if (col == 0) {
				exportQueryRows.get(row).setExport((Boolean) value);
			} else if (col == 2) {
				exportQueryRows.get(row).setFileName(String.valueOf(value));
			}
		}

		@Override
		public int getColumnCount() {
			return 4;
		}

		@Override
		public int getRowCount() {
			return exportQueryRows.size();
		}

	}

}
