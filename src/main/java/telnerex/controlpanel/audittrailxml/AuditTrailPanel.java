/*
 * Edits four retention periods in days, one per audit trail severity, by binding numeric text
 * fields to properties of an AuditTrailInfo. A copy taken at construction serves as the baseline
 * for isModified, while the bound object itself is what getData returns for submission.
 * isUserInputValid requires that retention never grows as severity falls, and releaseResources
 * clears components and references so the panel is not used afterwards.
 */
package telnerex.controlpanel.audittrailxml;

import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.AuditTrailInfo;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class AuditTrailPanel extends BindingPanel {
	private static final long serialVersionUID = 1L;
	private final String panelName = AuditTrailPanel.class.getName();
	private JNumericTextField retentionCritical;
	private JNumericTextField retentionHigh;
	private JNumericTextField retentionMedium;
	private JNumericTextField retentionLow;
	private AuditTrailInfo auditTrailInfo;
	private AuditTrailInfo oldData;

	/**
	 * A null object is rejected with IllegalArgumentException; the snapshot in oldData is taken
	 * before any edit so that isModified has an unchanged baseline.
	 */
	public AuditTrailPanel(AuditTrailInfo obj) {
		super(obj);
		if (obj == null) {
			throw new IllegalArgumentException("Binding Object cannot be null for Panel " + panelName);
		}
		auditTrailInfo = obj;
		oldData = new AuditTrailInfo(auditTrailInfo);
		initUI();
	}

	private void initUI() {
		// Each field is bound by property name through the inherited model, so these strings must
		// match the AuditTrailInfo property names.
		retentionCritical = UIFactory.createNumericTF(model.getModel("retentionForCritical"), 0, 9999);
		retentionHigh = UIFactory.createNumericTF(model.getModel("retentionForHigh"), 0, 9999);
		retentionMedium = UIFactory.createNumericTF(model.getModel("retentionForMedium"), 0, 9999);
		retentionLow = UIFactory.createNumericTF(model.getModel("retentionForLow"), 0, 9999);
		JSLabel lblRetentionCritical = new JSLabel(
				ControlpanelStringBank.Retention_in_Days_for_Critical_Audit_Trail.getI18n());
		JSLabel lblRetentionHigh = new JSLabel(
				ControlpanelStringBank.Retention_in_Days_for_High_Audit_Trail.getI18n() + "    ");
		JSLabel lblRetentionMedium = new JSLabel(
				ControlpanelStringBank.Retention_in_Days_for_Medium_Audit_Trail.getI18n() + "   ");
		JSLabel lblRetentionLow = new JSLabel(
				ControlpanelStringBank.Retention_in_Days_for_Low_Audit_Trail.getI18n() + "     ");
		JPanel pnlInfo = new JPanel(new GridBagLayout());
		pnlInfo.setBorder(new TitledBorder(ControlpanelStringBank.GUI_Auditing_Trail.getI18n()));
		JPanel pnlFields = new JPanel(new GridBagLayout());
		Utils.addRow(pnlFields, lblRetentionCritical, retentionCritical);
		Utils.addRow(pnlFields, lblRetentionHigh, retentionHigh);
		Utils.addRow(pnlFields, lblRetentionMedium, retentionMedium);
		Utils.addRow(pnlFields, lblRetentionLow, retentionLow);
		pnlInfo.add(pnlFields);
		Utils.addRow(this, pnlInfo);
	}

	public boolean isUserInputValid() {
		// Every pair is checked and equal values pass, e.g. 90, 60, 60, 30 is accepted, while 30,
		// 60, 40, 10 fails on critical < high and shows the error message before returning false.
		long critical = retentionCritical.getLong();
		long high = retentionHigh.getLong();
		long medium = retentionMedium.getLong();
		long low = retentionLow.getLong();
		// Retention must not increase as severity decreases
		if (critical < high || critical < medium || critical < low || high < medium || high < low || medium < low) {
			Utilities.showErrorMessage(ControlpanelStringBank.dialog_AuditingDialog_key1.getI18n());
			return false;
		}

		return true;
	}

	public AuditTrailInfo getData() {
		return auditTrailInfo;
	}

	public boolean isModified() {
		// Compares the bound object's four values against the snapshot; e.g. changing only the low
		// retention from 30 to 45 makes it return true.
		if (oldData.getRetentionForCritical() == auditTrailInfo.getRetentionForCritical()
				&& oldData.getRetentionForHigh() == auditTrailInfo.getRetentionForHigh()
				&& oldData.getRetentionForMedium() == auditTrailInfo.getRetentionForMedium()
				&& oldData.getRetentionForLow() == auditTrailInfo.getRetentionForLow()) {
			return false;
		}
		return true;
	}

	public void releaseResources() {
		removeAll();
		auditTrailInfo = null;
		oldData = null;
		retentionCritical = null;
		retentionHigh = null;
		retentionMedium = null;
		retentionLow = null;
	}
}
