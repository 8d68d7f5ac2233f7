package telnerex.cte.component;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JToggleButton;

/**
 * A button that opens and folds a section: it shows one text while the section is open and
 * another while folded, and runs the section's toggle action.
 */
public class CollapsibleButton extends JToggleButton {
	private static final long serialVersionUID = 1L;

	private final String openText;
	private final String foldedText;
	private final Action toggle;

	public CollapsibleButton(String openText, String foldedText, Action toggle) {
		// Starts selected, meaning open, with the open text.
		super(openText, true);
		this.openText = openText;
		this.foldedText = foldedText;
		this.toggle = toggle;
		addActionListener(e -> {
			// By now the click has already flipped the selection, so the text matches the new
			// state.
			setText(isSelected() ? this.openText : this.foldedText);
			if (this.toggle != null) {
				// The toggle action gets its own event with this button as source and "toggle" as
				// command.
				this.toggle.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "toggle"));
			}
		});
	}

	/** Folds the section. */
	public void collapse() {
		if (isSelected()) {
			// doClick() updates the text and runs the toggle action just as a user click would; if
			// the section is already folded, nothing happens.
			doClick();
		}
	}
}
