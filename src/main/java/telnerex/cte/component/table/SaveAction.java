/*
 * Writes the whole text of a Swing text component, as UTF-8 bytes, to a file the user picks in a
 * save dialog, and on a write error logs it and shows an error message.
 */
package telnerex.cte.component.table;

import telnerex.cte.CteStringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.util.Logger;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.text.JTextComponent;

/**
 * Saves the text of a text component to a file the user picks.
 */
public class SaveAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private final JTextComponent text;

	public SaveAction(JTextComponent text) {
		super(CteStringBank.Save.getI18n());
		this.text = text;
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		// A cancelled or closed dialog returns here, so nothing is written unless the user
		// approved a file.
		if (chooser.showSaveDialog(text) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		try {
			// Files.write creates the file or replaces whatever it held.
			Files.write(chooser.getSelectedFile().toPath(), text.getText().getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			Logger.instance().println(ex);
			Utilities.showErrorMessage(CteStringBank.Unable_to_save_file.getI18n());
		}
	}
}
