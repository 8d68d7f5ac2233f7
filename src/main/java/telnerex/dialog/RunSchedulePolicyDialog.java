/*
 * Lists each schedule of a schedule policy as a check box, all checked at first, and on OK asks
 * TemplateMessanger to run the checked ones for the policy. The constructor builds the boxes
 * parallel to template.actions, so box i stands for actions.get(i). okButtonActionPerformed relies
 * on that pairing to collect the chosen actions, and label turns each action into the text of its
 * box.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.AuxCopyTemplateAction;
import telnerex.components.SnapToTapeTemplateAction;
import telnerex.oldschedule.TemplateAction;
import telnerex.oldschedule.TemplateItem;
import telnerex.oldschedule.TemplateMessanger;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Run Schedule Policy: the schedules of a schedule policy, each with a check box; OK runs the
 * checked ones now for the policy's associations.
 */
public class RunSchedulePolicyDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final TemplateItem template;
	private final Vector actions;
	private final JCheckBox[] boxes;

	/** @param loadDetails Whether the policy's schedules are fetched from the CommServe first. */
	public RunSchedulePolicyDialog(IContext context, TemplateItem template, boolean loadDetails) {
		super(context, Utilities.getActiveWindow(), MessageFormat.format(DialogStringBank.Run_Schedule_Policy_0.getI18n(),
				template.toString()), true);
		this.template = template;
		removeHelpButton();
		// Details must be loaded before actions is read below; otherwise the boxes are built from
		// whatever actions the item held before.
		if (loadDetails) {
			template.getDetail();
		}
		actions = template.actions;
		// There is one box per action at the same index, so an empty actions vector gives a dialog
		// with only the prompt label.
		boxes = new JCheckBox[actions.size()];
		JPanel list = new JPanel();
		list.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(list, new JLabel(DialogStringBank.Select_the_schedules_to_run.getI18n()));
		for (int i = 0; i < boxes.length; i++) {
			boxes[i] = new JCheckBox(label(actions.get(i)), true);
			GridbagHelper.addCheckBox(list, boxes[i]);
		}
		GridbagHelper.addGapAtBottom(list);
		getCenterPanel().add(new JScrollPane(list), BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** A schedule of the policy as its properties list it: the backup's options, then the pattern. */
	private static String label(Object action) {
		// A TemplateAction shows the task's option text before its schedule, e.g. options "Full"
		// and pattern "Daily" give "Full: Daily". The two copy actions show their schedule alone,
		// and any other object shows its String.valueOf.
		if (action instanceof TemplateAction)
			return ((TemplateAction) action).taskItem.getOptionText() + ": " + ((TemplateAction) action).scheduleItem;
		if (action instanceof AuxCopyTemplateAction)
			return String.valueOf(((AuxCopyTemplateAction) action).scheduleItem);
		return action instanceof SnapToTapeTemplateAction ? String.valueOf(((SnapToTapeTemplateAction) action).scheduleItem) : String.valueOf(action);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		Vector chosen = new Vector();
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isSelected()) {
				chosen.add(actions.get(i));
			}
		}
		// Running nothing is refused: the error reuses the prompt text and returning keeps the
		// dialog open. Only a non-empty choice reaches the run request and the close in super.
		if (chosen.isEmpty()) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_the_schedules_to_run.getI18n());
			return;
		}
		TemplateMessanger.instance().runScheduleTemplate(template, chosen);
		super.okButtonActionPerformed(e);
	}
}
