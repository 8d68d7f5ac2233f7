package telnerex.components;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;


/**
 * A non-modal window showing the messages the CommServe pushes to the console; a new message is
 * appended while the window is up, and {@link #takeDownMessageDialog()} closes it.
 */
public class PopupWrapper {

	private JDialog dialog;

	private JTextArea text;

	/** Shows the message (appended to those shown). */
	public void popupMessageDialog(final String message) {
		// All work runs on the event thread, so dialog and text are touched only there, whichever
		// thread calls.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (dialog == null) {
					create();
				}
				// A blank line separates each message from the one before.
				if (text.getText().length() > 0) {
					text.append("\n\n");
				}
				text.append(message == null ? "" : message);
				// The window is placed only when it first shows, so a window the user moved stays
				// where it is.
				if (!dialog.isVisible()) {
					dialog.setLocationRelativeTo(dialog.getOwner());
					dialog.setVisible(true);
				}
				dialog.toFront();
			}
		});
	}

	/** Closes the window and forgets the messages shown. */
	public void takeDownMessageDialog() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (dialog != null) {
					// Setting dialog to null makes the next message build a new window with empty
					// text, which forgets earlier messages.
					dialog.dispose();
					dialog = null;
				}
			}
		});
	}

	private void create() {
		dialog = new JDialog((java.awt.Frame) null, ComponentsStringBank.Message.getI18n(), false);
		text = new JTextArea();
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		JScrollPane scroll = new JScrollPane(text);
		scroll.setPreferredSize(new Dimension(420, 180));
		JButton close = new JButton(ComponentsStringBank.Close.getI18n());
		// Close goes through takeDownMessageDialog so the window is reset the same way.
		close.addActionListener(e -> takeDownMessageDialog());
		JPanel p = new JPanel(new BorderLayout(0, 8));
		p.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		p.add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));
		buttons.add(close);
		p.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(p);
		dialog.pack();
	}
}
