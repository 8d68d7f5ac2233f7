/*
 * Provides a wizard panel for editing the SQL text of a query detail. The text area shows a grey
 * prompt (the label's text) whenever it is empty. checkClientString clears that prompt on focus or
 * file import, and focusLost puts it back when the area is left empty. Three buttons import a .txt
 * file's lines, open a parameter dialog, or insert an "@"-prefixed variable at the caret.
 * isUserInputValid rejects empty or prompt-only text, and updateUserInput copies the text into the
 * query detail.
 */
package telnerex.controlpanel.customquery;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.CVJViewPort;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.WizardDialog;
import telnerex.features.FeatureStringBank;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CvEntities.SaveAsScript;
import telnerex.workflow.WorkflowStringBank;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;

public class SqlContentPanel extends BindingPanel implements ActionListener {
	IContext context;
	WizardDialog wizard;
	QueryDetail queryDetail;
	JSLabel sqlQuery;
	/**
	 * Holds the SQL text, but also displays the prompt, so its text may equal sqlQuery's text and
	 * every reader must compare against that.
	 */
	private final JTextArea sqlQueryContent = new JTextArea(10, 40);
	private final CVJViewPort loading = new CVJViewPort(true,
			StringBank.LOADING_DOTS.getI18n());
	private JButton sqlBrowseButton;
	private JButton manageInputsButton;
	private JButton insertVariablesButton;
	private static final String LINE_SEPARATOR = "\n";
	/**
	 * Start location for the file chooser; after each approved selection it becomes the chosen
	 * file's full path, not its directory.
	 */
	private String cachedSqlDirectoryPath = "";
	ParamsDefinitionPanel paramsDefinitionPanel;

	public SqlContentPanel(IContext context, WizardDialog wizard,
			SaveAsScript obj, QueryDetail queryDetail) {
		super(obj);
		this.wizard = wizard;
		this.context = context;
		this.queryDetail = queryDetail;
		init();
	}

	private void init() {
		this.sqlQuery = new JSLabel(
				ControlpanelStringBank.Please_enter_the_sql_query.getI18n());
		this.sqlQuery.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.sqlQuery.setForeground(Color.GRAY);
		this.sqlBrowseButton = new JButton(new BrowseForSqlFileAction());
		this.manageInputsButton = new JButton(
				ControlpanelStringBank.Manage_Inputs.getI18n());
		this.insertVariablesButton = new JButton(
				WorkflowStringBank.InsertVariable.getI18n());
		this.insertVariablesButton.setEnabled(false);

		final JButton[] buttonArr = new JButton[3];
		buttonArr[0] = this.sqlBrowseButton;
		buttonArr[1] = this.manageInputsButton;
		buttonArr[2] = this.insertVariablesButton;

		this.manageInputsButton.addActionListener(this);
		this.insertVariablesButton.addActionListener(this);

		DescriptionPanel scriptPanel = new DescriptionPanel();
		JScrollPane scrollPane = new JScrollPane(this.sqlQueryContent);

		// The viewport is swapped for the loading viewport first, then the text area is set as its
		// view, so the area renders inside that component.
		scrollPane.setViewport(this.loading);
		scrollPane.setViewportView(this.sqlQueryContent);

		// The cast requires the wizard to be a QueryWizardDialog; when its controller reports mode
		// 2 and a detail exists, the stored SQL is preloaded.
		if ((((QueryWizardDialog) this.wizard).getWizardController().getMode() == 2)
				&& (this.queryDetail != null)) {
			this.sqlQueryContent.setText(this.queryDetail.getSqlQuery());
		}
		// Empty or whitespace-only text is replaced by the prompt in the label's grey 12pt font,
		// covering both new queries and stored blank SQL.
		if (this.sqlQueryContent.getText().trim().length() == 0) {
			this.sqlQueryContent.setText(this.sqlQuery.getText());
			this.sqlQueryContent.setFont(this.sqlQuery.getFont());
			this.sqlQueryContent.setForeground(this.sqlQuery.getForeground());
		}
		this.sqlQueryContent.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				// Clears the prompt and switches to black text, then enables variable insertion
				// only while the area is being edited.
				SqlContentPanel.this.checkClientString();
				SqlContentPanel.this.insertVariablesButton.setEnabled(true);
			}

			public void focusLost(FocusEvent focusEvent) {
				// When focus moves to the insert button, the text and the enabled button are left
				// alone, so the button's action still finds the caret position and the real text.
				if (focusEvent.getOppositeComponent() != SqlContentPanel.this.insertVariablesButton) {
					if (SqlContentPanel.this.sqlQueryContent.getText().trim()
							.length() == 0) {
						SqlContentPanel.this.sqlQueryContent
								.setText(SqlContentPanel.this.sqlQuery
										.getText());
						SqlContentPanel.this.sqlQueryContent
								.setFont(SqlContentPanel.this.sqlQuery.getFont());
						SqlContentPanel.this.sqlQueryContent
								.setForeground(SqlContentPanel.this.sqlQuery
										.getForeground());
					}
					SqlContentPanel.this.insertVariablesButton.setEnabled(false);
				}
			}
		});
		scriptPanel.setBorder(BorderFactory
				.createTitledBorder(ControlpanelStringBank.Sql_Content
						.getI18n()));
		scriptPanel.add(scrollPane);
		LayoutUtils.addRow(this, scriptPanel, buttonArr);
		this.sqlQueryContent
				.setToolTipText(ControlpanelStringBank.Please_enter_the_sql_query
						.getI18n());
	}

	/**
	 * Valid only when the trimmed text is non-empty and not exactly the prompt; otherwise an error
	 * is shown and false returned.
	 */
	public boolean isUserInputValid() {
		if ((this.sqlQueryContent != null)
				&& (!this.sqlQueryContent.getText().trim().equals(""))
				&& (!this.sqlQueryContent.getText().trim()
						.equals(this.sqlQuery.getText()))) {
			return true;
		}
		Utilities
				.showErrorMessage(ControlpanelStringBank.Please_enter_the_sql_query
						.getI18n());
		return false;
	}

	public String getSqlText() {
		if (this.sqlQueryContent != null) {
			return this.sqlQueryContent.getText();
		}
		return null;
	}

	/**
	 * Requires a non-null queryDetail; the raw text, including any trailing newlines, is stored.
	 */
	public void updateUserInput() {
		this.queryDetail.setSqlQuery(getSqlText());
	}

	private class BrowseForSqlFileAction extends AbstractAction {
		public BrowseForSqlFileAction() {
			super(FeatureStringBank.IMPORT_FILE.getI18n());
		}

		public void actionPerformed(ActionEvent event) {
			// Confirmation is asked whenever the area holds anything other than the prompt (empty
			// text included); answering No leaves the text untouched.
			if ((!SqlContentPanel.this.sqlQueryContent.getText().trim()
					.equalsIgnoreCase(SqlContentPanel.this.sqlQuery.getText()))
					&& (Utilities.showYesNoMessage(
							ControlpanelStringBank.import_sql.getI18n(),
							DialogStringBank.Confirmation.getI18n()) == JOptionPane.NO_OPTION)) {
				return;
			}
			JFileChooser chooser = new JFileChooser(
					SqlContentPanel.this.cachedSqlDirectoryPath);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			chooser.setFileFilter(new FileFilter() {
				public boolean accept(File file) {
					// The extension is the text after the last dot; with no dot, lastIndexOf gives
					// -1 and the whole name is compared, so "notes.TXT" and a file named "txt"
					// both pass.
					String extension = file.getName().substring(
							file.getName().lastIndexOf(".") + 1);
					if (extension.equalsIgnoreCase("txt")) {
						return true;
					}
					return false;
				}

				public String getDescription() {
					return FeatureStringBank.TEXT_FILE.getI18n();
				}
			});
			// The accept-all filter is also offered, so non-.txt files can still be picked.
			chooser.setAcceptAllFileFilterUsed(true);
			int result = chooser.showDialog(
					SqlContentPanel.this.getParent(),
					FeatureStringBank.SELECT_FILE.getI18n());
			if (result == JFileChooser.APPROVE_OPTION) {
				File selectedFile = chooser.getSelectedFile();
				SqlContentPanel.this.cachedSqlDirectoryPath = selectedFile
						.getPath();
				if ((selectedFile.exists()) && (!selectedFile.isDirectory())) {
					// Cleared before reading; lines are rejoined with "\n", so a file holding
					// "a\r\nb" becomes "a\nb\n".
					SqlContentPanel.this.sqlQueryContent.setText("");
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(
								new FileReader(selectedFile));
						SqlContentPanel.this.checkClientString();
						StringBuilder builder = new StringBuilder();
						String line;
						while ((line = reader.readLine()) != null) {
							builder.append(line).append(
									SqlContentPanel.LINE_SEPARATOR);
						}
						SqlContentPanel.this.sqlQueryContent
								.append(builder.toString());
					} catch (Exception e) {
					} finally {
						try {
							if (reader != null) {
								reader.close();
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Clears the text only if it matches the prompt ignoring case and surrounding whitespace; the
	 * foreground is set to black in every case.
	 */
	private void checkClientString() {
		if (this.sqlQueryContent.getText().trim()
				.equalsIgnoreCase(this.sqlQuery.getText())) {
			this.sqlQueryContent.setText("");
		}
		this.sqlQueryContent.setForeground(Color.BLACK);
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == this.manageInputsButton) {
			// Both dialogs read queryDetail's parameter list, so queryDetail and that list must be
			// non-null.
			ParamsDialog paramsDialog = new ParamsDialog(this.context,
					this.wizard, ControlpanelStringBank.Manage_Inputs,
					this.queryDetail.getQueryParamsList()
							.getQueryParamsList());
			paramsDialog.setVisible(true);
		} else if (event.getSource() == this.insertVariablesButton) {
			// Opened modal, so setVisible blocks until the dialog closes and the OK state and
			// selection are read afterwards.
			VariableSelectorDialog variableSelectorDialog = new VariableSelectorDialog(
					this.context, this.wizard,
					WorkflowStringBank.InsertVariable, true,
					this.queryDetail.getQueryParamsList()
							.getQueryParamsList());
			variableSelectorDialog.setVisible(true);
			if (variableSelectorDialog.isOkButtonClicked()) {
				if (variableSelectorDialog.getSelectedNode() != null) {
					try {
						// Selecting the node "userId" inserts "@userId" at the caret without
						// replacing any selected text.
						String variable = new String("@"
								+ variableSelectorDialog.getSelectedNode()
										.toString());
						this.sqlQueryContent.getDocument().insertString(
								this.sqlQueryContent.getCaretPosition(),
								variable, null);
					} catch (BadLocationException e) {
						e.printStackTrace();
					}
				}
				// Refocusing runs focusGained again, re-enabling the insert button.
				this.sqlQueryContent.requestFocusInWindow();
			}
		}
	}

	/**
	 * Clears the parameter table only when a definition panel is set, then lets the parent
	 * dispose.
	 */
	public void dispose() {
		if (this.paramsDefinitionPanel != null) {
			this.paramsDefinitionPanel.clearParamTable();
		}
		super.dispose();
	}
}
