/*
 * Shows three mutually exclusive radio buttons for what a restore does when an item already
 * exists: overwrite, append or skip. init labels the buttons, groups them and selects append; each
 * constructor calls it first and then lays the buttons out, either with GridBag through
 * Utils.addRow or in a left-aligned flow. getOption turns the selection into a bit value, and
 * setAppendEnabled(false) takes append away and selects skip.
 */
package telnerex.oldschedule.ida.xChange.mailbox.restore;

import telnerex.components.StringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.XChangeStringBank;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class XmbRestoreOverwritePanel extends JPanel
{
	public static final String	SKIP		= XChangeStringBank.Skip.getI18n();
	public static final String	APPEND		= XChangeStringBank.Append.getI18n();
	public static final String	OVERWRITE	= StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n();

	public XmbRestoreOverwritePanel(int appType)
	{
		init();
		setBorder(new TitledBorder(XChangeStringBank.When_message_exists.getI18n()));
		setLayout(new GridBagLayout());
		Utils.addRow(this, new JComponent[]{overwriteButton, appendButton, skipButton}, true);
	}

	public XmbRestoreOverwritePanel(int appType, String itemType)
	{
		init();
		setBorder(new TitledBorder(XChangeStringBank.When_Document_exists.getI18n()));
		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));
		// super.add bypasses the overridden add below, so no GridBagConstraints are built and
		// addRowCounter stays unchanged under the FlowLayout.
		super.add(overwriteButton);
		super.add(appendButton);
		super.add(skipButton);
	}

	protected void init()
	{
		overwriteButton.setText(OVERWRITE);
		overwriteButton.setMnemonic('U');

		appendButton.setText(APPEND);
		appendButton.setMnemonic('P');

		skipButton.setText(SKIP);
		skipButton.setMnemonic('S');

		ButtonGroup bg = new ButtonGroup();
		bg.add(overwriteButton);
		bg.add(appendButton);
		bg.add(skipButton);
		// Append is the default, so getOption returns 0 until the user picks another button.
		appendButton.setSelected(true);
	}

	public long getOption()
	{
		// Skip is checked first, then overwrite; append, or no selection at all, adds no bits.
		if(skipButton.isSelected())
			return 34359738368L; //MA_RESTORE_SKIP_ALL  
		else if(overwriteButton.isSelected())
				return 64; //MA_RESTORE_UNC_OVERWRITE  
		else
			return 0;
	}

	/**
	 * Counts calls to the add override and serves as the GridBag row, so the first added component
	 * goes in row 1 with BOTH fill and an 8-pixel top inset, and the third goes in row 3 with no
	 * fill and no top inset.
	 */
	int	addRowCounter	= 0;

	public Component add(Component comp)
	{
		addRowCounter++;
		if(addRowCounter == 1)
			super.add(comp, new GridBagConstraints(0, addRowCounter, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(8,
					10, 5, 10), 0, 0));
		else
			super.add(comp, new GridBagConstraints(0, addRowCounter, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
					10, 5, 10), 0, 0));
		return comp;
	}

	/**
	 * Field initializers run before any constructor body, so the buttons already exist when init
	 * is called.
	 */
	protected JRadioButton	overwriteButton	= new JRadioButton();
	protected JRadioButton	appendButton	= new JRadioButton();
	protected JRadioButton	skipButton		= new JRadioButton();

	/**
	 * Only false changes anything; the selection moves to skip so the removed button is not left
	 * selected.
	 */
	public void setAppendEnabled(boolean enabled)
	{
		if(enabled == false)
		{
			remove(appendButton);
			skipButton.setSelected(true);
		}
	}

}
