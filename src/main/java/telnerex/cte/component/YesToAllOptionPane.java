package telnerex.cte.component;

import telnerex.cte.CteStringBank;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * A Yes / Yes to All / No question that, once answered Yes to All, answers Yes by itself.
 */
public class YesToAllOptionPane {
	/**
	 * Index of Yes to All in the options; Yes is 0 and No is 2.
	 */
	private static final int YES_TO_ALL = 1;

	private boolean yesToAll;

	/** @return true when the answer is Yes or Yes to All (now or earlier), false for No or a closed dialog. */
	public boolean showMessage(Window parent, String message, String title) {
		// After Yes to All, this instance shows no more dialogs.
		if (yesToAll) {
			return true;
		}
		Object[] options = { CteStringBank.Yes.getI18n(), CteStringBank.Yes_to_All.getI18n(), CteStringBank.No.getI18n() };
		int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (answer == YES_TO_ALL) {
			yesToAll = true;
		}
		// A closed dialog gives -1, which reads as false.
		return answer == 0 || answer == YES_TO_ALL;
	}
}
