/*
 * Shows a one-page wizard for a data interface pair. Two combo boxes list the clients returned by
 * EZClientSelectionWP.populateClientList, and two text fields take the interfaces. The page will
 * not advance until every field is filled. Finish wraps the trimmed values in a single
 * DataInterfacePair inside a Vector and passes it to the GUI server's setPipelineConfig.
 * DataInterfacePair is an immutable value of two client ids and two interface texts.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Defines a data interface pair: the network interface (name or address) a source computer uses
 * to reach a destination computer. Finish saves the pair on the CommServe.
 */
public class PipelinePairController {

	/** A pair as it is saved. */
	public static class DataInterfacePair {
		/**
		 * All four fields are final and set once in the constructor; the ids come from the
		 * selected tree nodes.
		 */
		private final int sourceClientId;
		private final String sourceInterface;
		private final int destinationClientId;
		private final String destinationInterface;

		public DataInterfacePair(int sourceClientId, String sourceInterface, int destinationClientId, String destinationInterface) {
			this.sourceClientId = sourceClientId;
			this.sourceInterface = sourceInterface;
			this.destinationClientId = destinationClientId;
			this.destinationInterface = destinationInterface;
		}

		public int getSourceClientId() {
			return sourceClientId;
		}

		public String getSourceInterface() {
			return sourceInterface;
		}

		public int getDestinationClientId() {
			return destinationClientId;
		}

		public String getDestinationInterface() {
			return destinationInterface;
		}
	}

	/**
	 * The controller keeps only the context, so start can be called repeatedly, and each call
	 * builds a fresh wizard.
	 */
	private final IContext context;

	public PipelinePairController(IContext context) {
		this.context = context;
	}

	/** Opens the wizard, with the computers preselected when given (either may be null). */
	public void start(CommNetTreeNode source, CommNetTreeNode destination) {
		List<CommNetTreeNode> clients = EZClientSelectionWP.populateClientList(context);
		// Each combo gets its own array built from the list, so the two selections are
		// independent.
		final JComboBox<CommNetTreeNode> sourceCombo = new JComboBox<CommNetTreeNode>(clients.toArray(new CommNetTreeNode[0]));
		final JComboBox<CommNetTreeNode> destinationCombo = new JComboBox<CommNetTreeNode>(clients.toArray(new CommNetTreeNode[0]));
		if (source != null) {
			// For a non-editable combo, setSelectedItem selects the node only if the list holds an
			// equal one; otherwise the first client stays selected.
			sourceCombo.setSelectedItem(source);
		}
		if (destination != null) {
			destinationCombo.setSelectedItem(destination);
		}
		final JTextField sourceInterface = new JTextField(20);
		final JTextField destinationInterface = new JTextField(20);
		// The anonymous page closes over the combos and text fields so that validatePage can check
		// them.
		Wizard.Page page = new Wizard.Page(WizardStringBank.Data_Interface_Pair.getI18n()) {
			private static final long serialVersionUID = 1L;

			public boolean validatePage() {
				// A null selection occurs only when the client list is empty, and whitespace-only
				// interfaces count as blank after trim.
				if (sourceCombo.getSelectedItem() == null || destinationCombo.getSelectedItem() == null
						|| sourceInterface.getText().trim().length() == 0 || destinationInterface.getText().trim().length() == 0) {
					JOptionPane.showMessageDialog(this, WizardStringBank.Enter_Both_Interfaces.getI18n());
					return false;
				}
				return true;
			}
		};
		JPanel fields = new JPanel(new GridBagLayout());
		addRow(fields, 0, WizardStringBank.Source_Client.getI18n(), sourceCombo);
		addRow(fields, 1, WizardStringBank.Source_Interface.getI18n(), sourceInterface);
		addRow(fields, 2, WizardStringBank.Destination_Client.getI18n(), destinationCombo);
		addRow(fields, 3, WizardStringBank.Destination_Interface.getI18n(), destinationInterface);
		page.add(fields, java.awt.BorderLayout.NORTH);
		Wizard wizard = new Wizard(context, WizardStringBank.Data_Interface_Pair.getI18n());
		wizard.addPage(page);
		wizard.setFinishAction(() -> {
			Vector<DataInterfacePair> pairs = new Vector<DataInterfacePair>();
			// The casts hold because both combos are built from CommNetTreeNode arrays; the
			// interface texts are trimmed again here, as in validatePage.
			pairs.add(new DataInterfacePair(((CommNetTreeNode) sourceCombo.getSelectedItem()).getId(), sourceInterface.getText().trim(),
					((CommNetTreeNode) destinationCombo.getSelectedItem()).getId(), destinationInterface.getText().trim()));
			// A pair belongs to the computers, not to a subclient: instance, backup set and subclient are 0.
			CommCellRuntimeContext.instance(context).getGUIServer().setPipelineConfig(0, 0, 0, pairs, null);
			return true;
		});
		wizard.start();
	}

	/**
	 * Places the label in column 0 and the field in column 1 of the given row, with 5-pixel insets
	 * on every side. Only the field stretches horizontally.
	 */
	private static void addRow(JPanel panel, int row, String label, java.awt.Component field) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		panel.add(new JLabel(label), gbc);
		gbc.gridx = 1;
		// fill is set after the label is added, so it applies to the field alone.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(field, gbc);
	}

}
