package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.BasicJDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for a name (of a clone, a copy...). OK hands the name to the consumer once the
 * validation listener and the consumer accept it.
 */
public class EnterNameDialog extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	/** Takes the name entered; acceptName may refuse it with getMessage as the reason. */
	public interface NameConsumer {
		public void nameEntered(String name);

		public boolean acceptName(String name);

		public String getMessage();
	}

	/** Checks a name before the consumer sees it; it shows its own message when it refuses. */
	public interface ValidationListener {
		public boolean validate(String name);
	}

	private final JTextField nameField = new JTextField(30);
	private final NameConsumer consumer;
	private final ValidationListener validationListener;

	/**
	 * With no validation listener, only the empty check and the consumer apply.
	 */
	public EnterNameDialog(Frame owner, String title, NameConsumer consumer) {
		this(owner, title, consumer, null);
	}

	public EnterNameDialog(Frame owner, String title, NameConsumer consumer, ValidationListener validationListener) {
		super(owner, title, true);
		this.consumer = consumer;
		this.validationListener = validationListener;
		JPanel fields = new JPanel();
		fields.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(fields, new JLabel(DialogStringBank.Name.getI18n()), nameField);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Order: empty name, then the validation listener (shows its own message), then the consumer.
	 * The consumer's message is shown only when it is non-empty.
	 */
	@Override
	public boolean validateUserInput() {
		String name = enteredName();
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		if (validationListener != null && !validationListener.validate(name)) {
			return false;
		}
		// A null consumer lets any non-empty name pass.
		if (consumer != null && !consumer.acceptName(name)) {
			String message = consumer.getMessage();
			if (message != null && message.length() > 0) {
				Utilities.showErrorMessage(this, message);
			}
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The superclass runs the validation; nameEntered is called only when the action command
		// came back OK, so the consumer gets only names that passed.
		super.okButtonActionPerformed(e);
		if (OK.equals(getActionCommand()) && consumer != null) {
			consumer.nameEntered(enteredName());
		}
	}

	/** @return The name entered, trimmed. */
	private String enteredName() {
		return nameField.getText().trim();
	}
}
