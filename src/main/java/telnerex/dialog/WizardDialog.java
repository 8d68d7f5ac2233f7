/*
 * Runs a wizard: shows the current page of a DefaultWizardController above a row of Back, Next,
 * Finish, Cancel and Help buttons. Button clicks move the controller, and updateState redraws the
 * page and sets which buttons are enabled. buttonPressed records the last button acted on, so
 * callers can tell after the dialog closes whether it was finished or cancelled.
 * setWizardController must be called before Back or Next is used, because those handlers call the
 * controller without a null check.
 */
package telnerex.dialog;

import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.wizard.AbstractWizardPage;
import telnerex.cte.component.wizard.DefaultWizardController;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A dialog that steps through the pages of its controller with Back, Next, Finish, Cancel and
 * Help; getActionPerformed() tells which button closed it (FINISH, CANCEL...).
 */
public class WizardDialog extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant is a distinct power of two, so they can be combined with | and tested with &,
	 * as setEnableButtons does.
	 */
	public static final int BACK = 1;
	public static final int NEXT = 2;
	public static final int FINISH = 4;
	public static final int CANCEL_BUTTON = 8;
	public static final int HELP_BUTTON = 16;

	protected DefaultWizardController wizardController;
	protected JButton backButton;
	protected JButton nextButton;
	protected JButton finishButton;
	protected JPanel buttonPanel;
	/** The button that closed the dialog (FINISH, CANCEL_BUTTON), 0 while open. */
	protected int buttonPressed;
	private JPanel pagePanel;

	public WizardDialog(Frame owner, String title, boolean modal, int width, int height) {
		// Delegates with resizable set to true.
		this(owner, title, modal, width, height, true);
	}

	public WizardDialog(Dialog owner, String title, boolean modal, int width, int height) {
		// Both owner types are cast to Window so they reach the same superclass constructor.
		super((Window) owner, title, modal);
		initWizardDialog(title, modal, width, height, true);
	}

	public WizardDialog(Frame owner, String title, boolean modal, int width, int height, boolean resizable) {
		super((Window) owner, title, modal);
		initWizardDialog(title, modal, width, height, resizable);
	}

	/** Builds the page area and the button row. */
	protected void initWizardDialog(String title, boolean modal, int width, int height, boolean resizable) {
		backButton = new JButton(DialogStringBank.Back.getI18n());
		nextButton = new JButton(DialogStringBank.Next.getI18n());
		finishButton = new JButton(DialogStringBank.Finish.getI18n());
		// The three wizard buttons share this dialog as listener; actionPerformed tells them apart
		// by event source.
		for (JButton b : new JButton[] { backButton, nextButton, finishButton }) {
			b.addActionListener(this);
		}
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		buttonPanel.add(backButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(finishButton);
		// cancelButton and helpButton come from BasicJDialog and already exist here, so the row
		// holds all five buttons.
		buttonPanel.add(cancelButton);
		buttonPanel.add(helpButton);
		pagePanel = new JPanel(new BorderLayout());
		pagePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pagePanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setTitle(title);
		setModal(modal);
		setSize(width, height);
		setResizable(resizable);
	}

	public DefaultWizardController getWizardController() {
		return wizardController;
	}

	public void setWizardController(DefaultWizardController controller) {
		wizardController = controller;
		updateState();
	}

	/** Shows the current page and enables the buttons for where the wizard is. */
	public void updateState() {
		// Clears the old page before adding the new one; revalidate and repaint are needed because
		// the panel's children changed after layout.
		pagePanel.removeAll();
		AbstractWizardPage page = wizardController == null ? null : wizardController.getCurrentPage();
		if (page != null) {
			pagePanel.add(page.getPanel(), BorderLayout.CENTER);
		}
		pagePanel.revalidate();
		pagePanel.repaint();
		boolean hasNext = wizardController != null && wizardController.hasNext();
		backButton.setEnabled(wizardController != null && wizardController.hasPrevious());
		nextButton.setEnabled(hasNext);
		// Finish is enabled on the last page, or earlier if the page allows it. For example, on
		// page 2 of 3 with isFinishAllowed false, Next is on and Finish is off.
		finishButton.setEnabled(!hasNext || page != null && page.isFinishAllowed());
	}

	private JButton button(int flag) {
		switch (flag) {
		case BACK:
			return backButton;
		case NEXT:
			return nextButton;
		case FINISH:
			return finishButton;
		case CANCEL_BUTTON:
			return cancelButton;
		case HELP_BUTTON:
			return helpButton;
		default:
			return null;
		}
	}

	public void setEnableButton(int flag, boolean enable) {
		JButton b = button(flag);
		if (b != null) {
			b.setEnabled(enable);
		}
	}

	/** Enables the buttons whose flags are set and disables the others. */
	public void setEnableButtons(int flags) {
		// f takes 1, 2, 4, 8, 16. For flags = NEXT | CANCEL_BUTTON (10), only Next and Cancel end
		// up enabled.
		for (int f = BACK; f <= HELP_BUTTON; f <<= 1) {
			setEnableButton(f, (flags & f) != 0);
		}
	}

	public void setVisibleButton(int flag, boolean visible) {
		JButton b = button(flag);
		if (b != null) {
			b.setVisible(visible);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == backButton) {
			buttonPressed = BACK;
			wizardController.prevPage();
			updateState();
		} else if (source == nextButton) {
			buttonPressed = NEXT;
			AbstractWizardPage page = wizardController.getCurrentPage();
			// Advances only when the page validates or may be skipped; otherwise the wizard stays
			// on this page.
			if (page == null || page.checkValid() || page.canSkip()) {
				wizardController.nextPage();
				updateState();
			}
		} else if (source == finishButton) {
			finishButtonActionPerfomed(e);
		} else {
			// Cancel, Help and any other sources go to the base dialog's handling.
			super.actionPerformed(e);
		}
	}

	/** Ends the wizard as finished. */
	public void finishButtonActionPerfomed(ActionEvent e) {
		buttonPressed = FINISH;
		// actionCommand and OK are inherited; setting them marks the close as a confirmed one for
		// the base dialog.
		actionCommand = OK;
		close();
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		// Recorded before the superclass handles the cancel, so getActionPerformed already reports
		// CANCEL_BUTTON.
		buttonPressed = CANCEL_BUTTON;
		super.cancelButtonActionPerformed(e);
	}

	public int getActionPerformed() {
		return buttonPressed;
	}

	public void setActionPerformed(int pressed) {
		buttonPressed = pressed;
	}

	/** Closes the wizard. */
	public void close() {
		closeDialog();
	}
}
