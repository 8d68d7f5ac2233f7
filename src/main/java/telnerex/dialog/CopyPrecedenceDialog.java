/*
 * Modal dialog around a CopyPrecedencePanel that starts from the given precedence. OK closes it
 * only after the panel accepts its value and the value is handed to the parent, when the parent
 * implements SetCopyPrecedenceInterface.
 */
package telnerex.dialog;

import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.ida.common.restore.CopyPrecedencePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Picks the storage copy a restore reads from; on OK the parent gets the packed precedence
 * through SetCopyPrecedenceInterface.setCopyId.
 */
public class CopyPrecedenceDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final Component parent;
	private final CopyPrecedencePanel panel;

	public CopyPrecedenceDialog(IContext context, Component parent, int copyPrecedence) {
		// The owner is the parent itself when it is a window, otherwise its window ancestor, or
		// none for a null parent.
		super(context, parent instanceof Window ? (Window) parent
				: parent == null ? null : SwingUtilities.getWindowAncestor(parent),
				DialogStringBank.Copy_Precedence.getI18n(), true);
		this.parent = parent;
		panel = new CopyPrecedencePanel(copyPrecedence);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		panel.setFirstFocus();
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	public boolean validateUserInput() {
		return panel.checkForValidValue();
	}

	public boolean saveChanges() {
		// A parent without the interface receives nothing, yet the method still returns true and
		// the dialog closes.
		if (parent instanceof SetCopyPrecedenceInterface) {
			((SetCopyPrecedenceInterface) parent).setCopyId(panel.getCopyPrecedence());
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		if (validateUserInput() && saveChanges()) {
			super.okButtonActionPerformed(e);
		}
	}
}
