/*
 * Ties a checkbox-headed toggle over a tabbed pane to an IdaLevelJobErrorDecisionRule. The
 * checkbox starts from the rule's enabled flag and writes every click back to it.
 */
package telnerex.commcell;

import telnerex.cte.component.TogglePanel;
import telnerex.msgs.App.IdaLevelJobErrorDecisionRule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;

public class ToggleTabbedPanel extends TogglePanel 
{
	public ToggleTabbedPanel(final JCheckBox enable, final JTabbedPane pane, final IdaLevelJobErrorDecisionRule rule) 
	{
		super(enable, pane);
		enable.setSelected(rule.getIsEnabled());
		enable.addActionListener(new ActionListener() 
		{public void actionPerformed(ActionEvent e)	{rule.setIsEnabled(enable.isSelected());}});
	}
}
