/*
 * Offers two radio buttons in one group, mapped to two int constants, with
 * continue-without-snapshot selected by default.
 */
package telnerex.components;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import telnerex.cte.component.LayoutUtils;

/**
 * What a backup does when its snapshot fails: go on without a snapshot, or fail.
 */
public class SnapFailureActionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public static final int CONTINUE_WITHOUT_SNAPSHOT = 0;

	public static final int FAIL_JOB = 1;

	private final JRadioButton continueRb = new JRadioButton(ComponentsStringBank.Snap_Failure_Continue.getI18n());

	private final JRadioButton failRb = new JRadioButton(ComponentsStringBank.Snap_Failure_Fail_Job.getI18n());

	public SnapFailureActionPanel() {
		super(new java.awt.GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(ComponentsStringBank.On_Snap_Failure.getI18n()));
		ButtonGroup g = new ButtonGroup();
		g.add(continueRb);
		g.add(failRb);
		LayoutUtils.addRow(this, continueRb);
		LayoutUtils.addRow(this, failRb);
		continueRb.setSelected(true);
	}

	/**
	 * Any value other than FAIL_JOB, for example 7, selects continue.
	 */
	public void setOption(int option) {
		(option == FAIL_JOB ? failRb : continueRb).setSelected(true);
	}

	public int getSelectedOption() {
		// The result is only ever one of the two constants.
		return failRb.isSelected() ? FAIL_JOB : CONTINUE_WITHOUT_SNAPSHOT;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// JPanel's setEnabled does not reach its children, so both buttons are set explicitly.
		super.setEnabled(enabled);
		continueRb.setEnabled(enabled);
		failRb.setEnabled(enabled);
	}
}
