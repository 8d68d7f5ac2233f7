package telnerex.cte.component;

import telnerex.cte.util.Logger;

import java.awt.print.PrinterException;

import javax.swing.JTextArea;

/**
 * A read-only text area whose text can be printed.
 */
public class SimplePrintableJTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public SimplePrintableJTextArea() {
		this("");
	}

	public SimplePrintableJTextArea(String text) {
		super(text);
		setEditable(false);
	}

	/** Prints the text (the print dialog asks for the printer). */
	public void submitPrintJob() {
		try {
			// A cancelled print dialog returns without error. Only a PrinterException reaches the
			// user.
			print();
		} catch (PrinterException e) {
			Logger.instance().println(e);
			Utilities.showErrorMessage(e.getMessage());
		}
	}
}
