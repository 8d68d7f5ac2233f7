/*
 * Check box and text field for an alternate web URL. The field is enabled only while the box is
 * selected, and the URL is read back trimmed.
 */
package telnerex.features.iisconfig;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Whether the console opens an alternate web URL in general, and that URL.
 */
public class AlternateIISSettingsPanel extends JPanel {
	private final JCheckBox useAlternate = new JCheckBox(IisconfigStringBank.Use_an_alternate_web_URL.getI18n());
	private final JTextField url = new JTextField(30);

	public AlternateIISSettingsPanel() {
		super(new BorderLayout(5, 5));
		add(useAlternate, BorderLayout.NORTH);
		add(url, BorderLayout.CENTER);
		// Starts disabled to match the check box, which starts unselected.
		url.setEnabled(false);
		useAlternate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				url.setEnabled(useAlternate.isSelected());
			}
		});
	}

	public boolean isUseAlternateIISServerInGeneral() {
		return useAlternate.isSelected();
	}

	public void setUseAlternateIISServerInGeneral(boolean use) {
		useAlternate.setSelected(use);
		// Set directly as well, because the item listener fires only when the selection actually
		// changes.
		url.setEnabled(use);
	}

	public String getIisWebURL() {
		// Trimmed, so an entry of only spaces reads back as an empty string.
		return url.getText().trim();
	}

	public void setIisWebURL(String webURL) {
		// A null URL is shown as an empty field.
		url.setText(webURL == null ? "" : webURL);
	}
}
