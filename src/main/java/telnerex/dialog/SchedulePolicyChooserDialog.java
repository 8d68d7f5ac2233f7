/*
 * Lets the user pick a schedule policy of the entity's agent, then saves that policy with the
 * entity added to its associations. The combo is filled once in the constructor.
 * okButtonActionPerformed loads the chosen policy's details, adds the entity, sends the whole
 * policy and waits for the reply, then closes and refreshes the policies node.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.SchedulePoliciesNode;
import telnerex.oldschedule.TemplateItem;
import telnerex.oldschedule.TemplateMessanger;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Associates an entity (a subclient) with one of the schedule policies of its agent; OK saves
 * the policy with the new association and reloads the policies' list.
 */
public class SchedulePolicyChooserDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final CvEntity entity;
	private final JComboBox policies;

	public SchedulePolicyChooserDialog(CvEntity entity) {
		super(entity.getContext(), Utilities.getActiveWindow(), DialogStringBank.Associate_Schedule_Policy.getI18n(), true);
		this.entity = entity;
		removeHelpButton();
		Vector templates = TemplateMessanger.instance().getTemplatesOfAppId(entity.getApplicationId(),
				TemplateMessanger.SCHEDULE_POLICY);
		// A null list from TemplateMessanger gives an empty combo, so OK then meets a null
		// selection.
		policies = new JComboBox(templates == null ? new Vector() : templates);
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Schedule_Policy.getI18n()), policies);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		TemplateItem template = (TemplateItem) policies.getSelectedItem();
		if (template == null) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_a_schedule_policy.getI18n());
			return;
		}
		// Details are loaded before the association is added, so the policy sent by setTemplate
		// carries them along with the new entity.
		template.getDetail();
		// A false return means the entity is already associated, so nothing is sent and the dialog
		// stays open.
		if (!template.addAppIdItem(entity)) {
			Utilities.showInfoMessage(this, DialogStringBank.Already_associated_with_the_policy.getI18n());
			return;
		}
		template.setAssociationsChanged(true);
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		TemplateMessanger.instance().setTemplate(template, observer);
		// Blocks until the reply is in. An id of 0 is taken as failure, and the reply's name is
		// the message shown.
		Utils.waitFor(observer);
		if (reply.getId() == 0) {
			// Takes the entity back out of the in-memory policy, so a failed save leaves the item
			// as it was before OK.
			template.associations.remove(entity);
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		super.okButtonActionPerformed(e);
		// the policies' list reads the new count of associated objects, as after a Properties save
		SchedulePoliciesNode.instance(getContext()).refresh(null);
	}
}
