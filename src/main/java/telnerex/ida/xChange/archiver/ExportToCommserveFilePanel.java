package telnerex.ida.xChange.archiver;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Exports restored messages to a file on the CommServe instead of a mailbox: the choice and the path.
 */
public class ExportToCommserveFilePanel extends JPanel {

	private final IContext context;
	private final JRadioButton exportToFileRb = new JRadioButton(telnerex.ida.xChange.XChangeStringBank.Export_to_a_file_on_the_CommServe.getI18n());
	private final JTextField pathTf = new JTextField(30);

	public ExportToCommserveFilePanel(IContext context) {
		this.context = context;
		Utils.addRow(this, null, exportToFileRb);
		Utils.addRow(this, new JLabel(telnerex.ida.common.CommonStringBank.Path.getI18n()), pathTf);
	}

	public IContext getContext() {
		return context;
	}

	public JRadioButton getExportToFileRadioButton() {
		return exportToFileRb;
	}

	public String getExportPath() {
		// Trimmed, so a path of only spaces counts as empty.
		return pathTf.getText().trim();
	}

	/** A path is needed when the export is chosen. */
	public boolean isUserInputValid() {
		// The warning dialog is shown here before false is returned, so callers only need to stop
		// on false. Path text is ignored when export is not selected.
		if (exportToFileRb.isSelected() && getExportPath().length() == 0) {
			JOptionPane.showMessageDialog(this, telnerex.ida.xChange.XChangeStringBank.Please_enter_the_export_path.getI18n());
			return false;
		}
		return true;
	}
}
