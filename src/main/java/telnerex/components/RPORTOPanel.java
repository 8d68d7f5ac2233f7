/*
 * Edits four SLA numbers of a client as spinners: the recovery point and recovery time objectives
 * in minutes, the copy redundancy (0 to 100) and the fallen-behind days (0 to 3650). updateUI
 * loads values into the spinners, isModified compares the spinners with an
 * AdvancedClientProperties, and updateClientRequest writes the spinner values into one. All three
 * work on the same four spinners, so loading in-range values and not editing leaves isModified
 * false for those same properties.
 */
package telnerex.components;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.App.AdvancedClientProperties;

/**
 * The SLA objectives of a client: recovery point and time objectives (minutes), copies required
 * and the days after which a copy has fallen behind.
 */
public class RPORTOPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Minutes are bounded only by the int range, and the minimum of 0 excludes negatives.
	 */
	private final JSpinner rpo = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));

	private final JSpinner rto = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));

	private final JSpinner copyRedundancy = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));

	private final JSpinner fallenBehindDays = new JSpinner(new SpinnerNumberModel(0, 0, 3650, 1));

	public RPORTOPanel() {
		super(new java.awt.GridBagLayout());
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.RPO_Minutes.getI18n()), rpo);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.RTO_Minutes.getI18n()), rto);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.SLA_Copy_Redundancy.getI18n()), copyRedundancy);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.SLA_Copy_Fallen_Behind_Days.getI18n()), fallenBehindDays);
	}

	/** Shows the values. */
	public void updateUI(int rpoMinutes, int rtoMinutes, int slaCopyRedundancy, int slaCopyFallenBehindDays) {
		// Values are clamped to each spinner's range before being set. For example, a redundancy
		// of 150 shows as 100 and fallen-behind days of -1 show as 0.
		rpo.setValue(Math.max(0, rpoMinutes));
		rto.setValue(Math.max(0, rtoMinutes));
		copyRedundancy.setValue(Math.max(0, Math.min(100, slaCopyRedundancy)));
		fallenBehindDays.setValue(Math.max(0, Math.min(3650, slaCopyFallenBehindDays)));
	}

	private static int value(JSpinner s) {
		// Reading through Number takes the int value whatever Number type the model holds.
		return ((Number) s.getValue()).intValue();
	}

	/** @return Whether a value differs from the properties'. */
	public boolean isModified(AdvancedClientProperties p) {
		// This is true if any one of the four differs. It compares the values shown, so a value
		// clamped on load counts as changed.
		return value(rpo) != p.getRpoMinutes() || value(rto) != p.getRtoMinutes()
				|| value(copyRedundancy) != p.getSlaCopyRedundancy() || value(fallenBehindDays) != p.getSlaCopyFallenBehindDays();
	}

	/** Writes the values into the properties. */
	public void updateClientRequest(AdvancedClientProperties p) {
		p.setRpoMinutes(value(rpo));
		p.setRtoMinutes(value(rto));
		p.setSlaCopyRedundancy(value(copyRedundancy));
		p.setSlaCopyFallenBehindDays(value(fallenBehindDays));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Each spinner is set too, since a JPanel's enabled state does not pass to its children.
		super.setEnabled(enabled);
		rpo.setEnabled(enabled);
		rto.setEnabled(enabled);
		copyRedundancy.setEnabled(enabled);
		fallenBehindDays.setEnabled(enabled);
	}
}
