/*
 * Edits the power management of an entity's cloud VMs. The constructor builds a GenericEntity from
 * the id and type, asks the server for the current settings, and copies them into two check boxes
 * and a minutes spinner. saveChanges() writes the controls back into that same settings object and
 * sends it for the same entity. isUserInputValid() is separate, so the caller runs it before
 * saving.
 */
package telnerex.mediamanagement.dialog;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.GetVMPowerManagementReq;
import telnerex.msgs.App.GetVMPowerManagementResp;
import telnerex.msgs.App.SetVMPowerManagementReq;
import telnerex.msgs.App.VMPowerManagement;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Power management of the cloud VMs of an entity (a client group or a client): power them off
 * after they were idle for a time, and on when a job needs them.
 */
public class CloudVMManagementPanel extends JPanel {
	private final IContext context;
	private final GenericEntity entity = new GenericEntity();
	private final VMPowerManagement settings;
	private final JCheckBox powerOff = new JCheckBox(MediamanagementStringBank.Power_Off_Idle_VMs.getI18n());
	/**
	 * Default 30 minutes, allowed range 1 to 10080, step 1.
	 */
	private final JSpinner idleMinutes = new JSpinner(new SpinnerNumberModel(30, 1, 10080, 1));
	private final JCheckBox powerOn = new JCheckBox(MediamanagementStringBank.Power_On_VMs_For_Jobs.getI18n());

	public CloudVMManagementPanel(IContext context, int entityId, int entityType) {
		super(new GridBagLayout());
		this.context = context;
		EntityType type = EntityType.getEnumByValue(entityType);
		entity.set_type_(type);
		// The id goes into the client group id for a client group entity and into the client id
		// for any other type.
		if (type == EntityType.CLIENT_GROUP_ENTITY)
			entity.setClientGroupId(entityId);
		else
			entity.setClientId(entityId);
		GetVMPowerManagementReq req = new GetVMPowerManagementReq();
		req.setEntity(entity);
		Object reply = ServerRequest.send(context, req);
		// When the reply is not a GetVMPowerManagementResp, such as a failed request, a blank
		// VMPowerManagement is used, so the check boxes show whatever that object reports by
		// default.
		settings = reply instanceof GetVMPowerManagementResp ? ((GetVMPowerManagementResp) reply).getPowerManagement(true) : new VMPowerManagement();
		powerOff.setSelected(settings.getPowerOffIdleVMs());
		// A stored idle time of 0 or less leaves the spinner at its default of 30.
		if (settings.getIdleMinutes() > 0)
			idleMinutes.setValue(settings.getIdleMinutes());
		powerOn.setSelected(settings.getPowerOnForJobs());
		// The minutes apply only when powering off is on, so the spinner is enabled only while
		// that box is checked, now and on each later change.
		idleMinutes.setEnabled(powerOff.isSelected());
		powerOff.addItemListener(e -> idleMinutes.setEnabled(powerOff.isSelected()));
		LayoutUtils.addRow(this, powerOff);
		LayoutUtils.addRow(this, new JLabel(MediamanagementStringBank.Idle_Minutes.getI18n()), idleMinutes, 20);
		LayoutUtils.addRow(this, powerOn);
	}

	public boolean isUserInputValid() {
		if (powerOff.isSelected() && (Integer) idleMinutes.getValue() <= 0) {
			Utilities.showErrorMessage(this, MediamanagementStringBank.Enter_Idle_Minutes.getI18n());
			return false;
		}
		return true;
	}

	/** Saves the settings; false when the server refused them. */
	public boolean saveChanges() {
		settings.setPowerOffIdleVMs(powerOff.isSelected());
		// The spinner value is stored even when powering off is unchecked.
		settings.setIdleMinutes((Integer) idleMinutes.getValue());
		settings.setPowerOnForJobs(powerOn.isSelected());
		SetVMPowerManagementReq req = new SetVMPowerManagementReq();
		req.setEntity(entity);
		req.setPowerManagement(settings);
		return ServerRequest.succeeded(context, req);
	}
}
