package telnerex.dialog;

import telnerex.client.ClientNode;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The map file of a restore: a file on the destination client that maps source paths to
 * restore paths. OK stores the path in the item's name (empty: no map file) and in its id
 * whether only the mapped files are restored (1) or all of them (0).
 */
public class MapFileRestoreOptionDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final IdNameItem mapFile;
	private final JTextField pathField = new JTextField(35);
	private final JCheckBox onlyMappedBox = new JCheckBox(DialogStringBank.Restore_only_the_files_in_the_map_file.getI18n());

	public MapFileRestoreOptionDialog(Window parent, IdNameItem mapFile, ClientNode destination, int appType) {
		super(destination.getContext(), parent, DialogStringBank.Map_File.getI18n(), true);
		this.mapFile = mapFile;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(panel, new JLabel(MessageFormat.format(DialogStringBank.Map_file_on_client_0.getI18n(),
				destination.toString())));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Path.getI18n()), pathField);
		GridbagHelper.addCheckBox(panel, onlyMappedBox);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		// A null name is shown as an empty path.
		pathField.setText(mapFile.getName() == null ? "" : mapFile.getName());
		// Any id other than 1 leaves the box cleared.
		onlyMappedBox.setSelected(mapFile.getId() == 1);
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		String path = pathField.getText().trim();
		// Restoring only the mapped files needs a map file; with the box cleared, an empty path is
		// accepted and means no map file.
		if (onlyMappedBox.isSelected() && path.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_path.getI18n());
			return;
		}
		// mapFile is written only after the check passes, so Cancel or a refused OK leaves it as
		// it was. The stored path is trimmed.
		mapFile.setName(path);
		mapFile.setId(onlyMappedBox.isSelected() ? 1 : 0);
		super.okButtonActionPerformed(e);
	}
}
