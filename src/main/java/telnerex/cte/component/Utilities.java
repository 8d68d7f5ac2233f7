package telnerex.cte.component;

import telnerex.cte.CteStringBank;
import telnerex.cte.util.Logger;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Helpers of the component toolkit: message boxes, enabling whole panels, layout shortcuts, XML
 * text and file reading.
 */
public class Utilities {

	private Utilities() {
	}

	private static int ask(final Component parent, final Object msg, final String title, final int optionType,
			final int messageType) {
		// An array so the lambda can store the answer. Closing the dialog, or a failure on the
		// event thread, leaves CLOSED_OPTION.
		final int[] answer = { JOptionPane.CLOSED_OPTION };
		Runnable r = () -> answer[0] = JOptionPane.showConfirmDialog(parent, msg, title, optionType, messageType);
		run(r);
		return answer[0];
	}

	private static void tell(final Component parent, final Object msg, final String title, final int type) {
		run(() -> JOptionPane.showMessageDialog(parent, msg, title, type));
	}

	/**
	 * Dialogs run on the event dispatch thread and the caller waits. On that thread it runs
	 * directly, because invokeAndWait cannot be called there.
	 */
	private static void run(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			// Interrupts and exceptions from the dialog are logged, not thrown; ask then returns
			// CLOSED_OPTION.
			Logger.instance().println(e);
		}
	}

	public static void showErrorMessage(String msg) {
		showErrorMessage(null, msg, CteStringBank.Error.getI18n());
	}

	/** @param wait Whether to wait for the user (true) or show the message later on the event thread. */
	public static void showErrorMessage(final String msg, boolean wait) {
		if (wait) {
			showErrorMessage(msg);
		} else {
			// Without waiting, the message is queued on the event thread and this returns at once.
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, msg, CteStringBank.Error.getI18n(),
					JOptionPane.ERROR_MESSAGE));
		}
	}

	public static void showErrorMessage(Component parent, String msg) {
		showErrorMessage(parent, msg, CteStringBank.Error.getI18n());
	}

	public static void showErrorMessage(Component parent, String msg, String title) {
		tell(parent, msg, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void showInfoMessage(String msg, String title) {
		showInfoMessage(null, msg, title);
	}

	public static void showInfoMessage(Component parent, String msg) {
		showInfoMessage(parent, msg, CteStringBank.Information.getI18n());
	}

	public static void showInfoMessage(Component parent, String msg, String title) {
		tell(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/** @return JOptionPane.YES_OPTION or NO_OPTION. */
	public static int showYesNoMessage(String msg, String title) {
		return showYesNoMessage(msg, title, JOptionPane.QUESTION_MESSAGE);
	}

	public static int showYesNoMessage(String msg, String title, int messageType) {
		return ask(null, msg, title, JOptionPane.YES_NO_OPTION, messageType);
	}

	public static int showConfirmMessage(String msg, String title, int messageType, int optionType) {
		return ask(null, msg, title, optionType, messageType);
	}

	/**
	 * A message that must be answered before anything else: it stays on top of the console, and
	 * the details (when given) can be opened under it.
	 * @return The JOptionPane answer.
	 */
	public static int showHighPriorityMessage(String msg, String title, String details, boolean alwaysOnTop,
			int messageType, int optionType) {
		final Object content;
		// Details go in a read-only, word-wrapped, scrollable area of 6 rows by 40 columns under
		// the message.
		if (details != null && !details.isEmpty()) {
			JTextArea area = new JTextArea(details, 6, 40);
			area.setEditable(false);
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			JPanel panel = new JPanel(new java.awt.BorderLayout(0, 5));
			panel.add(new JSLabel(msg), java.awt.BorderLayout.NORTH);
			panel.add(new JScrollPane(area), java.awt.BorderLayout.CENTER);
			content = panel;
		} else {
			content = msg;
		}
		final int[] answer = { JOptionPane.CLOSED_OPTION };
		run(() -> {
			JOptionPane pane = new JOptionPane(content, messageType, optionType);
			javax.swing.JDialog dialog = pane.createDialog(null, title);
			dialog.setAlwaysOnTop(alwaysOnTop);
			dialog.setVisible(true);
			Object value = pane.getValue();
			// A dialog closed without a button leaves no Integer value, which is read as
			// CLOSED_OPTION.
			answer[0] = value instanceof Integer ? (Integer) value : JOptionPane.CLOSED_OPTION;
			// createDialog makes a new dialog on each call, so each one is disposed here.
			dialog.dispose();
		});
		return answer[0];
	}

	/** Disables (disable true) or enables the component and everything under it. */
	public static void disableComponent(Component component, boolean disable) {
		// Recurses through every level of nested containers.
		component.setEnabled(!disable);
		if (component instanceof Container) {
			for (Component c : ((Container) component).getComponents()) {
				disableComponent(c, disable);
			}
		}
	}

	public static void fillRemaining(JPanel panel) {
		LayoutUtils.fillRemaining(panel);
	}

	public static void fillRemaining(Container panel, Component component) {
		LayoutUtils.fillRemaining(panel, component);
	}

	public static void addRow(JComponent panel, JComponent[] components, boolean fill) {
		LayoutUtils.addRow(panel, components, fill);
	}

	public static void addRow(JComponent panel, JComponent[] components, int indent, boolean fill) {
		LayoutUtils.addRow(panel, components, indent, fill);
	}

	public static void addRow(JComponent panel, Component component, boolean fill, boolean fillVertical) {
		LayoutUtils.addRow(panel, component, fill, fillVertical);
	}

	/** @return The console image of that name. */
	public static ImageIcon getIcon(String name) {
		return telnerex.sys.image.ImageManager.getInstance().getIcon(name);
	}

	/** @return The text with the characters XML gives meaning to written as entities. */
	public static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		// & must be replaced first, or the & of the entities added after it would be escaped
		// again: "<" gives "&lt;", not "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/** @return The XML indented for reading (the text as it was when it is not well formed). */
	public static String getXMLFormattedString(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			// An identity transform re-serializes the text; the indent-amount key sets 2 spaces
			// per level.
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter out = new StringWriter();
			t.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			Logger.instance().println(e);
			// Text that does not parse is logged and returned unchanged.
			return xml;
		}
	}

	/** @return The XML for a SharePoint request: without its XML header when asked, on one line. */
	public static String getXMLFormattedStringForSharepoint(String xml, boolean removeHeader) {
		if (xml == null) {
			return null;
		}
		String s = xml.trim();
		if (removeHeader && s.startsWith("<?xml")) {
			// The header ends at the first "?>"; it is cut along with the spaces after it.
			s = s.substring(s.indexOf("?>") + 2).trim();
		}
		// Whitespace between a > and the next < is removed: "<a>\n  <b/>" becomes "<a><b/>", and
		// "<a> </a>" becomes "<a></a>". Whitespace next to other text stays.
		return s.replaceAll(">\\s+<", "><");
	}

	/** Whether the job completion messages are written to the log (console setting). */
	public static boolean isEnableCompletedJobLogInfo() {
		return telnerex.components.Utilities.isEnableCompletedJobLogInfo();
	}

	/** @return The text of the file, null when it can't be read. */
	public static String getFileContent(String path) {
		try {
			// The whole file is read as UTF-8; a read error is logged and gives null.
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Logger.instance().println(e);
			return null;
		}
	}
}
