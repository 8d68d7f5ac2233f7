/*
 * Builds a modal About box owned by the active window. It shows the product name four points
 * larger than the default font, a version and build line from the runtime context, and a Java line
 * with the version and vendor system properties, above a right-aligned OK button. The product name
 * comes from productName, which falls back to the default OEM entry.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.BasicJDialog;
import telnerex.oem.OEMType;
import telnerex.oem.OemStringBank;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The About box: product name, console version and build, and the Java runtime.
 */
public class AboutDialog2 extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	public AboutDialog2() {
		super(Utilities.getActiveWindow(), DialogStringBank.About.getI18n(), true);
		JPanel info = new JPanel();
		info.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel product = new JLabel(productName());
		product.setFont(product.getFont().deriveFont(product.getFont().getSize2D() + 4f));
		GridbagHelper.addPanel(info, product);
		GridbagHelper.addGapBetweenRows(info);
		RuntimeContext.VersionInfo version = RuntimeContext.instance().getVersionInfo();
		GridbagHelper.addPanel(info, new JLabel(MessageFormat.format(DialogStringBank.Version_0_Build_1.getI18n(),
				version.getGuiVersionString(), String.valueOf(version.getBuild()))));
		GridbagHelper.addPanel(info, new JLabel(MessageFormat.format(DialogStringBank.Java_0.getI18n(),
				System.getProperty("java.version"), System.getProperty("java.vendor"))));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// OK is the default button, so Enter presses it; pack runs after all the content is added
		// so the fixed, non-resizable size fits the labels.
		getRootPane().setDefaultButton(okButton);
		pack();
		setResizable(false);
		setLocationRelativeTo(getOwner());
	}

	private static String productName() {
		try {
			// The key is built from the effective OEM type, so a type of 3 would look up
			// "OEM_NAME_3"; valueOf throws IllegalArgumentException when the bank has no such
			// entry, and the OEM_NAME_0 text is used instead.
			return OemStringBank.valueOf("OEM_NAME_" + OEMType.getEffectiveOEMType()).getI18n();
		} catch (IllegalArgumentException e) {
			return OemStringBank.OEM_NAME_0.getI18n();
		}
	}
}
