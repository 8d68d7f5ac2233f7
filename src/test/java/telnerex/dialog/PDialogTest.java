/*
 * Uses a minimal PDialog subclass to check that OK consults validateUserInput and closes and
 * disposes the dialog only when that returns true.
 */
package telnerex.dialog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PDialogTest {

	/** A name dialog as the console's dialogs are made: a field, checked by validateUserInput. */
	static class NameDialog extends PDialog {
		final JTextField name = new JTextField(20);

		NameDialog() {
			super(() -> 1, null, "Name", false);
			addPanel("General", name);
			pack();
		}

		@Override
		public boolean validateUserInput() {
			// Because of the trim, a name of only spaces counts as empty.
			return name.getText().trim().length() > 0;
		}
	}

	@Test
	void okValidatesTheInputAndClosesOnlyWhenItIsValid() {
		NameDialog dialog = new NameDialog();
		dialog.setVisible(true);
		dialog.getOkButton().doClick();
		assertTrue(dialog.isVisible());
		// A refused OK sets no action command.
		assertNull(dialog.getActionCommand());
		assertFalse(dialog.isOkButtonClicked());
		dialog.name.setText("policy1");
		dialog.getOkButton().doClick();
		assertFalse(dialog.isVisible());
		// isDisplayable being false shows the dialog was disposed, not just hidden.
		assertFalse(dialog.isDisplayable());
		assertTrue(dialog.isOkButtonClicked());
	}
}
