package telnerex.cte.component;

import telnerex.cte.CteStringBank;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * A Yes / Yes to All / No / Cancel question that, once answered Yes to All, answers Yes by itself.
 */
public class YesToAllOptionPane {
	public static final int YES = 0;
	public static final int YES_TO_ALL = 1;
	public static final int NO = 2;
	public static final int CANCEL = 3;

	private boolean yesToAll;

	/** @return YES, YES_TO_ALL, NO or CANCEL. */
	public int showMessage(Window parent, String message, String title) {
		if (yesToAll) {
			return YES_TO_ALL;
		}
		Object[] options = { CteStringBank.Yes.getI18n(), CteStringBank.Yes_to_All.getI18n(), CteStringBank.No.getI18n(),
				CteStringBank.Cancel.getI18n() };
		int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (answer == YES_TO_ALL) {
			yesToAll = true;
		}
		return answer < 0 ? CANCEL : answer;
	}

	/** Asks again from now on. */
	public void reset() {
		yesToAll = false;
	}
}
