/*
 * Holds the Swing controls of an Oracle table restore, lays them out one to a row, and checks them
 * before the restore goes ahead. The presenter reaches the package-private fields directly to fill
 * them, read them and switch them on or off.
 */
package telnerex.ida.oracle.tablebrowse;

import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OracleStringBank;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The controls of an Oracle table restore; OracleTableRestoreOptionsPresenter fills and reads
 * them.
 */
public class OracleTableRestoreOptionsPanel extends JPanel {

	/**
	 * Package-private so the presenter in this package can read and set each control without
	 * accessors.
	 */
	final JCheckBox auxiliaryCb = new JCheckBox(OracleStringBank.Use_auxiliary_instance.getI18n());
	final JComboBox auxiliaryClientCombo = new JComboBox();
	final JTextField stagingPathTf = new JTextField(30);
	final JCheckBox dropTableCb = new JCheckBox(OracleStringBank.Drop_existing_tables.getI18n());
	final JRadioButton noImportRb = new JRadioButton(OracleStringBank.Do_not_import.getI18n());
	final JRadioButton importToSourceRb = new JRadioButton(OracleStringBank.Import_to_source_instance.getI18n());
	final JRadioButton importToAnotherRb = new JRadioButton(OracleStringBank.Import_to_another_instance.getI18n());
	final JComboBox destinationClientCombo = new JComboBox();
	final JComboBox destinationInstanceCombo = new JComboBox();

	public OracleTableRestoreOptionsPanel() {
		// The group makes the three import choices exclusive, so at most one of them is selected
		// at a time.
		ButtonGroup g = new ButtonGroup();
		g.add(noImportRb);
		g.add(importToSourceRb);
		g.add(importToAnotherRb);
		Utils.addRow(this, null, auxiliaryCb);
		Utils.addRow(this, new JLabel(OracleStringBank.Auxiliary_client.getI18n()), auxiliaryClientCombo);
		Utils.addRow(this, new JLabel(OracleStringBank.Staging_path.getI18n()), stagingPathTf);
		Utils.addRow(this, null, dropTableCb);
		Utils.addRow(this, null, noImportRb);
		Utils.addRow(this, null, importToSourceRb);
		Utils.addRow(this, null, importToAnotherRb);
		Utils.addRow(this, new JLabel(OracleStringBank.Destination_client.getI18n()), destinationClientCombo);
		Utils.addRow(this, new JLabel(OracleStringBank.Destination_instance.getI18n()), destinationInstanceCombo);
		Utils.fillRemaining(this);
	}

	/** Keeps the auxiliary instance settings usable only while an auxiliary instance is used. */
	public void synchronizeAuxiliaryInstance() {
		auxiliaryClientCombo.setEnabled(auxiliaryCb.isSelected());
		stagingPathTf.setEnabled(auxiliaryCb.isSelected());
	}

	/** An auxiliary instance needs a staging path; an import to another instance needs that instance. */
	public boolean isValidEntry() {
		// Trimming makes a path of only spaces count as empty. The first failed check shows its
		// own message and returns, so the user sees at most one dialog per call.
		if (auxiliaryCb.isSelected() && stagingPathTf.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this, OracleStringBank.Please_enter_a_staging_path.getI18n());
			return false;
		}
		// The destination instance combo has no selection when no client is chosen or the chosen
		// client has no instances. That fails this check only while the import goes to another
		// instance.
		if (importToAnotherRb.isSelected() && destinationInstanceCombo.getSelectedItem() == null) {
			JOptionPane.showMessageDialog(this, OracleStringBank.Please_select_a_destination_instance.getI18n());
			return false;
		}
		return true;
	}
}
