/*
 * Shows a modal dialog that writes a request object to a file the user names, as UTF-8 XML. On OK
 * it checks the path, lets the optional listener validate and prepare, asks getScriptRequest for
 * the object and writes it; only after that does it record OK as the action command. Any failure
 * leaves the dialog open with Cancel still recorded. Subclasses change what is written by
 * overriding getScriptRequest.
 */
package telnerex.schedule.common;

import telnerex.components.StringBank;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Saves a request as a script file: the user picks the file, the listener (when given) checks and
 * prepares the request, and the request's XML is written. getActionCommand tells OK from Cancel.
 */
public class SaveAsScriptPropertiesDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	protected final IContext context;
	private final Object request;
	private final SaveasScriptListener listener;
	private final JTextField fileField = new JTextField(35);
	/**
	 * Starts as the Cancel text, so closing the window or pressing Cancel reports Cancel; only a
	 * completed write changes it.
	 */
	private String actionCommand = StringBank.CANCEL.getI18n();

	public SaveAsScriptPropertiesDialog(IContext context, Object request, String title, SaveasScriptListener listener) {
		// The main frame owns the dialog when it exists; otherwise the dialog has no owner. It is
		// application-modal, so setVisible blocks the caller until the dialog closes.
		super(BaseFrame.isCreated() ? (java.awt.Window) BaseFrame.instance() : null, title, ModalityType.APPLICATION_MODAL);
		this.context = context;
		this.request = request;
		this.listener = listener;
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 10, 5, 5);
		fields.add(new JLabel(CommonStringBank.File_Name.getI18n()), gbc);
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		fields.add(fileField, gbc);
		gbc.weightx = 0;
		JButton browse = new JButton(CommonStringBank.Browse.getI18n());
		browse.addActionListener(e -> browse());
		fields.add(browse, gbc);
		JButton ok = new JButton(StringBank.OK.getI18n());
		JButton cancel = new JButton(StringBank.CANCEL.getI18n());
		ok.addActionListener(e -> onOk());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void browse() {
		JFileChooser chooser = new JFileChooser();
		// The chosen path only fills the text field; nothing is written until OK.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			fileField.setText(chooser.getSelectedFile().getAbsolutePath());
		}
	}

	/** The request written to the script; subclasses may adjust it first. */
	protected Object getScriptRequest() {
		return request;
	}

	private void onOk() {
		// The text is trimmed, so a path of only spaces counts as empty.
		String path = fileField.getText().trim();
		if (path.length() == 0) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Please_Enter_the_File_name.getI18n());
			return;
		}
		try {
			if (listener != null) {
				// A false answer returns with the dialog still open and nothing written.
				if (!listener.validateUserInput()) {
					return;
				}
				// Runs before getScriptRequest is called and before the file is written.
				listener.saveAsScriptAction();
			}
			// Files.write creates the file, or truncates it if it already exists, before writing
			// the bytes.
			Files.write(new File(path).toPath(), XMLEncoder.encode(getScriptRequest(), true).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Save as script failed: " + e });
			JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		actionCommand = StringBank.OK.getI18n();
		dispose();
	}

	public String getActionCommand() {
		return actionCommand;
	}

	public boolean isOkClicked() {
		return StringBank.OK.getI18n().equals(actionCommand);
	}

}
