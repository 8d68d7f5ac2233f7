/*
 * Keeps its own copy of the status-to-color map it is given, lets the user change or clear one
 * status at a time, and returns a copy through getColorPrefernces. Every row's buttons read and
 * write the one colors map through that row's key, so what the buttons show and the returned map
 * stay in step.
 */
package telnerex.controlpanel.userprefs;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The job controller colors of the user preferences: one row per job status, a button showing the
 * status' color that opens a color chooser, and a button that clears it.
 */
public class ColorHighLightPanel extends JPanel {
	/**
	 * Rows are laid out in this order. Each constant's name, such as Running, is the map key, not
	 * its translated label.
	 */
	private static final UserprefsStringBank[] STATUSES = { UserprefsStringBank.Running, UserprefsStringBank.Pending,
			UserprefsStringBank.Waiting, UserprefsStringBank.Suspended, UserprefsStringBank.Queued, UserprefsStringBank.Failed,
			UserprefsStringBank.Killed, UserprefsStringBank.Completed };

	private final Map<String, Color> colors = new LinkedHashMap<String, Color>();

	public ColorHighLightPanel(Map<String, Color> settings) {
		super(new GridBagLayout());
		// A null settings map just starts with no colors, so every button shows the no-highlight
		// tooltip.
		if (settings != null)
			colors.putAll(settings);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		int row = 0;
		for (UserprefsStringBank status : STATUSES) {
			final String key = status.name();
			c.gridy = row++;
			c.gridx = 0;
			c.weightx = 1;
			add(new JLabel(status.getI18n()), c);
			final JButton colorButton = new JButton("    ");
			colorButton.setOpaque(true);
			showColor(colorButton, colors.get(key));
			colorButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Color chosen = JColorChooser.showDialog(ColorHighLightPanel.this, UserprefsStringBank.Choose_Color.getI18n(), colors.get(key));
					// The chooser returns null on cancel, which leaves the current color as it
					// was.
					if (chosen != null) {
						colors.put(key, chosen);
						showColor(colorButton, chosen);
					}
				}
			});
			c.gridx = 1;
			c.weightx = 0;
			add(colorButton, c);
			JButton clear = new JButton(UserprefsStringBank.Clear.getI18n());
			clear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					colors.remove(key);
					showColor(colorButton, null);
				}
			});
			c.gridx = 2;
			add(clear, c);
		}
	}

	private static void showColor(JButton button, Color color) {
		button.setBackground(color);
		// A null color resets the button's background and sets the no-highlight tooltip; a real
		// color removes the tooltip.
		button.setToolTipText(color == null ? UserprefsStringBank.No_highlight.getI18n() : null);
	}

	/** The colors chosen, per job status. */
	public Map<String, Color> getColorPrefernces() {
		// A copy, so later edits in the panel do not change a map the caller has kept.
		return new LinkedHashMap<String, Color>(colors);
	}
}
