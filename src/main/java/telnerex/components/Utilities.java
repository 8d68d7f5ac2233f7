package telnerex.components;

import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.DateUtilities;
import telnerex.cte.util.Logger;
import telnerex.net.CvEntity;
import telnerex.net.DateNameItem;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.RuntimeContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;

/**
 * The console's shared helpers: message boxes, busy cursors, the menu action strings of the
 * CommCell tree, help modules, console settings and the feature switches read from them, and
 * small conversions used across the console.
 */
public class Utilities {

	// ---- menu action strings (the popup items of the CommCell tree carry these texts)

	public static final String DELETE = StringBank.DELETE.getI18n();
	/**
	 * Like every text here, read once when the class loads. Later changes to getI18n's result are
	 * not seen.
	 */
	public static final String EXPLORE = StringBank.EXPLORE.getI18n();
	public static final String PROPERTIES = StringBank.PROPERTIES.getI18n();
	public static final String ACTIVATE = StringBank.ACTIVATE.getI18n();
	public static final String RECONFIGURE = StringBank.RECONFIGURE.getI18n();
	public static final String SCHEDULES = StringBank.SCHEDULES.getI18n();
	public static final String VIEW_SCHEDULES = StringBank.VIEW_SCHEDULES.getI18n();
	public static final String VIEW_BACKUP_HISTORY = StringBank.VIEW_BACKUP_HISTORY.getI18n();
	public static final String VIEW_RESTORE_HISTORY = StringBank.VIEW_RESTORE_HISTORY.getI18n();
	public static final String VIEW_LOG_FILE = StringBank.VIEW_LOG_FILE.getI18n();
	public static final String CLEANCLIENT = StringBank.CLEAN_CLIENT.getI18n();
	public static final String CLONE_POLICY = StringBank.CLONE_POLICY.getI18n();
	public static final String ASSOCIATE_WITH_SCHEDULE = StringBank.ASSOCIATE_WITH_SCHEDULE.getI18n();
	public static final String NO_PRECEDENCE_STRING = StringBank.NO_PRECEDENCE.getI18n();

	// ---- help modules (help set names)

	public static final String MAINHELPMODULE = "Main";
	/**
	 * Help set names; getHelpModuleTitle picks among Main, Universal, Oracle and ProxyHost.
	 */
	public static final String UNIVERSALHELPMODULE = "Universal";
	public static final String ORACLEHELPMODULE = "Oracle";
	public static final String PROXYHOSTHELPMODULE = "ProxyHost";
	public static final String DATAREPLICATORHELPMODULE = "DataReplicator";

	/** The size of the standard dialog buttons. */
	public static final Dimension STANDARD_BUTTON_DIMENSION = new Dimension(80, 24);

	/** Whether the Virtual Server agent is installed on some client of the CommCell. */
	private static volatile boolean vsaInstalled;

	/**
	 * Only getLogFilePath uses the instance's context; everything else is static.
	 */
	private final IContext context;

	public Utilities(IContext context) {
		this.context = context;
	}

	// ---- message boxes

	private static Component owner(Component c) {
		// With no parent, a box is owned by the active window, else by the main window.
		return c != null ? c : getActiveWindow();
	}

	/**
	 * Runs at once on the event thread. From any other thread it waits until the box is closed; an
	 * interruption or failure is logged and the call returns.
	 */
	private static void message(final Component parent, final Object msg, final String title, final int type) {
		Runnable r = new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(owner(parent), msg, title, type);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (Exception e) {
				Logger.instance().println(e);
			}
		}
	}

	private static int option(final Component parent, final Object msg, final String title, final int optionType,
			final int messageType) {
		// The array lets the runnable hand back the answer. CLOSED_OPTION stays when the box could
		// not be shown, for example when the wait was interrupted.
		final int[] answer = { JOptionPane.CLOSED_OPTION };
		Runnable r = new Runnable() {
			public void run() {
				answer[0] = JOptionPane.showConfirmDialog(owner(parent), msg, title, optionType, messageType);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (Exception e) {
				Logger.instance().println(e);
			}
		}
		return answer[0];
	}

	/**
	 * Each message is written by its toString, so a null entry shows as "null".
	 */
	private static String lines(List<?> messages) {
		StringBuilder sb = new StringBuilder();
		for (Object m : messages) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(m);
		}
		return sb.toString();
	}

	public static void showErrorMessage(String msg) {
		showErrorMessage(null, msg, StringBank.ERROR.getI18n());
	}

	public static void showErrorMessage(String msg, String title) {
		showErrorMessage(null, msg, title);
	}

	public static void showErrorMessage(Component parent, String msg) {
		showErrorMessage(parent, msg, StringBank.ERROR.getI18n());
	}

	public static void showErrorMessage(Component parent, String msg, String title) {
		message(parent, msg, title, JOptionPane.ERROR_MESSAGE);
	}

	/** Shows the messages one per line; no box when there are none. */
	public static void showErrorMessage(Component parent, List<?> messages) {
		// A null or empty list shows nothing.
		if (messages != null && !messages.isEmpty())
			showErrorMessage(parent, lines(messages));
	}

	public static void showInfoMessage(String msg) {
		showInfoMessage(null, msg, StringBank.INFORMATION.getI18n());
	}

	public static void showInfoMessage(String msg, String title) {
		showInfoMessage(null, msg, title);
	}

	public static void showInfoMessage(Component parent, String msg) {
		showInfoMessage(parent, msg, StringBank.INFORMATION.getI18n());
	}

	public static void showInfoMessage(Component parent, String msg, String title) {
		message(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showWarningMessage(String msg) {
		showWarningMessage(null, msg);
	}

	public static void showWarningMessage(Component parent, String msg) {
		showWarningMessage(parent, msg, StringBank.WARNING.getI18n());
	}

	public static void showWarningMessage(Component parent, String msg, String title) {
		message(parent, msg, title, JOptionPane.WARNING_MESSAGE);
	}

	/** A message of the given JOptionPane message type. */
	public static void showMessage(Component parent, String msg, String title, int messageType) {
		message(parent, msg, title, messageType);
	}

	/** A message whose links (HTML a href) open in the browser; the Web Console session rides along. */
	public static void showMessageWithLink(final IContext context, Component parent, String msg, String title,
			int messageType) {
		// The message is read as HTML, so literal text should go through HTMLEntityEncode first.
		JEditorPane pane = new JEditorPane("text/html", msg);
		pane.setEditable(false);
		pane.setOpaque(false);
		pane.setFont(UIManager.getFont("Label.font"));
		// This makes the pane use the label font set next, so the text looks like a plain message.
		pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		pane.addHyperlinkListener(e -> {
			// Only clicks open a link, not hovering. A link that is no valid URL has a null getURL
			// and is ignored.
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
				launchWebConsoleUrl(e.getURL().toString(), context);
			}
		});
		// The pane itself is the message, so the box shows it as a component.
		message(parent, pane, title, messageType);
	}

	/** @return JOptionPane.YES_OPTION or NO_OPTION (or CLOSED_OPTION). */
	public static int showYesNoMessage(String msg, String title) {
		return showYesNoMessage(null, msg, title, JOptionPane.QUESTION_MESSAGE);
	}

	public static int showYesNoMessage(String msg, String title, int messageType) {
		return showYesNoMessage(null, msg, title, messageType);
	}

	public static int showYesNoMessage(Component parent, String msg, String title) {
		return showYesNoMessage(parent, msg, title, JOptionPane.QUESTION_MESSAGE);
	}

	public static int showYesNoMessage(Component parent, String msg, String title, int messageType) {
		return option(parent, msg, title, JOptionPane.YES_NO_OPTION, messageType);
	}

	/** @return JOptionPane.OK_OPTION or CANCEL_OPTION (or CLOSED_OPTION). */
	public static int showOKCancelMessage(String msg, String title, int messageType) {
		return showOKCancelMessage(null, msg, title, messageType);
	}

	public static int showOKCancelMessage(Component parent, String msg, String title, int messageType) {
		return option(parent, msg, title, JOptionPane.OK_CANCEL_OPTION, messageType);
	}

	/** @return The JOptionPane answer to a question of the given message and option types. */
	public static int showConfirmMessage(String msg, String title, int messageType, int optionType) {
		return showConfirmMessage(null, msg, title, messageType, optionType);
	}

	public static int showConfirmMessage(Component parent, String msg, String title, int messageType, int optionType) {
		return option(parent, msg, title, optionType, messageType);
	}

	/** @return The index in options of the button clicked, JOptionPane.CLOSED_OPTION when closed. */
	public static int showConfirmMessage(Component parent, String msg, String title, int optionType, int messageType, String[] options) {
		// Shown on the calling thread; unlike the overloads above, this one does not hand the
		// dialog to the event thread. With no options there is no initial choice.
		return JOptionPane.showOptionDialog(owner(parent), msg, title, optionType, messageType, null, options, options.length > 0 ? options[0] : null);
	}

	/**
	 * Asks for a text.
	 * @return The text entered, null when cancelled.
	 */
	public static String showInputDialog(IContext context, Component parent, String msg, String title, int messageType,
			int maxLength) {
		final javax.swing.JTextField field = new javax.swing.JTextField(30);
		// A maxLength of zero or less means no limit.
		if (maxLength > 0) {
			field.setDocument(new javax.swing.text.PlainDocument() {
				private static final long serialVersionUID = 1L;

				@Override
				public void insertString(int offs, String str, javax.swing.text.AttributeSet a)
						throws javax.swing.text.BadLocationException {
					// An insert that would pass the limit is dropped whole, not cut. Pasting 5
					// characters into 8 of at most 10 inserts nothing.
					if (str != null && getLength() + str.length() <= maxLength) {
						super.insertString(offs, str, a);
					}
				}
			});
		}
		int answer = option(parent, new Object[] { msg, field }, title, JOptionPane.OK_CANCEL_OPTION, messageType);
		// The text is returned untrimmed. OK on an empty field gives "", while cancel or close
		// gives null.
		return answer == JOptionPane.OK_OPTION ? field.getText() : null;
	}

	/**
	 * Asks the user to confirm the delete of the named entity by typing its name.
	 * A wrong name is told and asked again, as the other typed confirmations do.
	 * @return Whether the user confirmed, false when cancelled.
	 */
	public static boolean confirmDeleteOperation(IContext context, String entityName) {
		// Asks again until the name is typed or the box is cancelled. Blanks at the ends are
		// ignored, but case counts.
		while (true) {
			String typed = showInputDialog(context, null,
					MessageFormat.format(StringBank.TYPE_CONFIRM_DELETE.getI18n(), entityName, entityName),
					StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.WARNING_MESSAGE, 0);
			if (typed == null) {
				return false;
			}
			if (typed.trim().equals(entityName.trim())) {
				return true;
			}
			showErrorMessage(ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
		}
	}

	/** @return The answer (JOptionPane) to pushing the firewall configuration now. */
	public static int getPushFirewallConfirmation() {
		return showYesNoMessage(StringBank.PUSH_FIREWALL_CONFIRMATION.getI18n(), StringBank.CONFIRMATION_1.getI18n());
	}

	public static String getUserPrePostWarningString() {
		return StringBank.PRE_POST_USER_WARNING.getI18n();
	}

	// ---- windows, focus and cursors

	/** @return The active window of the console, or its focused window. */
	/**
	 * The active window, else the focused one; the main window while none that shows has the focus
	 * (a dialog just closed may still be the active one).
	 */
	public static Window getActiveWindow() {
		KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// The active window first, the focused window as the fallback.
		Window w = kfm.getActiveWindow() != null ? kfm.getActiveWindow() : kfm.getFocusedWindow();
		// Until the main frame exists, whatever was found is returned, even null or a hidden
		// window. After that, a missing or hidden window gives the main frame.
		return (w != null && w.isShowing()) || !telnerex.frame.BaseFrame.isCreated() ? w : telnerex.frame.BaseFrame.instance();
	}

	public static Component getFocusOwner() {
		Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// With nothing holding the focus, the window is returned instead.
		return c != null ? c : getActiveWindow();
	}

	/** @return The dialog that holds the focus, null when the focus is not in a dialog. */
	public static JDialog getDialogInFocus() {
		Window w = getActiveWindow();
		// Only a JDialog counts. A focused frame, or a Dialog that is not a JDialog, gives null.
		return w instanceof JDialog ? (JDialog) w : null;
	}

	/** @return The modal dialog that holds the focus, null when there is none. */
	public static Dialog getModalDialogWithCurrentFocus() {
		Window w = getActiveWindow();
		// Walks up the owners, so a window owned by a modal dialog returns that dialog.
		while (w != null) {
			if (w instanceof Dialog && ((Dialog) w).isModal()) {
				return (Dialog) w;
			}
			w = w.getOwner();
		}
		return null;
	}

	public static void centerDialog(JDialog dialog, Component relativeTo) {
		dialog.setLocationRelativeTo(relativeTo);
	}

	/** @return Where a popup of the window's size opened at x,y stays on the screen. */
	public static Point computePopupLocation(Component popup, int x, int y) {
		// Uses the bounds of the popup's own screen, or the default screen size when the popup has
		// no graphics configuration yet.
		Rectangle screen = popup.getGraphicsConfiguration() != null ? popup.getGraphicsConfiguration().getBounds()
				: new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
		Dimension size = popup.getSize();
		// On a screen 1920 wide, a popup 300 wide opened at x 1800 is moved to 1620. A popup wider
		// than the screen is pinned to its left edge, because max is applied last.
		int px = Math.max(screen.x, Math.min(x, screen.x + screen.width - size.width));
		int py = Math.max(screen.y, Math.min(y, screen.y + screen.height - size.height));
		return new Point(px, py);
	}

	public static void setBusyCursor() {
		// Nothing happens when there is no active window.
		setBusyCursor(getActiveWindow());
	}

	public static void resetBusyCursor() {
		resetBusyCursor(getActiveWindow());
	}

	public static void setBusyCursor(Component c) {
		if (c != null) {
			c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static void resetBusyCursor(Component c) {
		if (c != null) {
			c.setCursor(Cursor.getDefaultCursor());
		}
	}

	/** Disables (disable true) or enables the component and everything under it. */
	public static void disableComponent(Component component, boolean disable) {
		// Every child is set, so enabling again also enables children that were disabled before.
		component.setEnabled(!disable);
		if (component instanceof Container) {
			for (Component c : ((Container) component).getComponents()) {
				disableComponent(c, disable);
			}
		}
	}

	/** Moves the selection of the tabbed pane to the next (forward) or previous tab, wrapping round. */
	public static void moveTab(JTabbedPane tabs, boolean forward) {
		int n = tabs.getTabCount();
		if (n == 0) {
			return;
		}
		int i = tabs.getSelectedIndex();
		for (int k = 0; k < n; k++) {
			// Adding n keeps the index from going negative: going back from tab 0 of 4 gives 3. At
			// most n steps are taken, and the selection stays put when no tab is enabled.
			i = (i + (forward ? 1 : -1) + n) % n;
			if (tabs.isEnabledAt(i)) {
				tabs.setSelectedIndex(i);
				return;
			}
		}
	}

	// ---- GridBag constraints

	/** Fills the constraints object with the given values and returns it. */
	public static GridBagConstraints getConstraints(GridBagConstraints c, int gridx, int gridy, int gridwidth,
			int gridheight, double weightx, double weighty, int anchor, int fill) {
		// Zero insets, one new Insets per call, so the constraints never share it.
		return getConstraints(c, gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
				new Insets(0, 0, 0, 0));
	}

	public static GridBagConstraints getConstraints(GridBagConstraints c, int gridx, int gridy, int gridwidth,
			int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets) {
		// A given object is reused with every field overwritten, padding included. A null one is
		// replaced by a new object.
		GridBagConstraints g = c != null ? c : new GridBagConstraints();
		g.gridx = gridx;
		g.gridy = gridy;
		g.gridwidth = gridwidth;
		g.gridheight = gridheight;
		g.weightx = weightx;
		g.weighty = weighty;
		g.anchor = anchor;
		g.fill = fill;
		g.insets = insets;
		g.ipadx = 0;
		g.ipady = 0;
		return g;
	}

	// ---- console settings and feature switches

	private static ConsoleSettingMap settings() {
		// Settings come from the first CommServe's context. Before login there is none, and every
		// caller gets its default.
		IContext master = RuntimeContext.instance().getMasterCSContext();
		return master == null ? null : ConsoleSettingMap.instance(master);
	}

	/**
	 * @return The console setting of the CommServe the console logged in to first, or the default
	 *         when the CommServe has no such setting.
	 */
	public static Object getConsoleSettingKeyValue(String key, Object defaultValue) {
		ConsoleSettingMap map = settings();
		Object value = map == null ? null : map.get(key);
		if (value == null) {
			return defaultValue;
		}
		// Converted only when the default is a Boolean: "1" or "true" (any case) is on, anything
		// else off.
		if (defaultValue instanceof Boolean && !(value instanceof Boolean)) {
			String s = value.toString().trim();
			return Boolean.valueOf(s.equals("1") || s.equalsIgnoreCase("true"));
		}
		// Text that does not parse gives the default, not an error.
		if (defaultValue instanceof Integer && !(value instanceof Integer)) {
			try {
				return Integer.valueOf(value.toString().trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		// Values of other types are returned unchanged, so the caller's cast must match what the
		// CommServe sends.
		return value;
	}

	/** @return Whether the console key (a boolean setting) is on; off when the CommServe lacks it. */
	public static boolean isConsoleKeyEnabled(String key) {
		// With a Boolean default the result is always a Boolean, so the cast holds.
		return (Boolean) getConsoleSettingKeyValue(key, Boolean.FALSE);
	}

	/** A registry-style switch of the console, kept with the console settings. */
	public static boolean getRegistryKeyValue(String key) {
		return isConsoleKeyEnabled(key);
	}

	/** @return Whether the CommServe's global parameter is set (a non-zero or true setting). */
	public static boolean isGlobalParamSet(IContext context, String name) {
		// Read from the given context's CommServe, not the first one. A null context counts as not
		// set.
		Object value = context == null ? null : ConsoleSettingMap.instance(context).get(name);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Integer) {
			return (Integer) value != 0;
		}
		// Text counts as set unless it is blank or "0".
		return value != null && !value.toString().trim().isEmpty() && !value.toString().trim().equals("0");
	}

	private static boolean feature(String key, boolean defaultValue) {
		// A missing setting gives the default written next to each switch below.
		return (Boolean) getConsoleSettingKeyValue(key, Boolean.valueOf(defaultValue));
	}

	/**
	 * Each switch reads its own console setting; the second argument is the value used when the
	 * CommServe lacks it.
	 */
	public static boolean isNewSecurityEnabled() { return feature("bEnableNewSecurity", true); }
	public static boolean isAzureEnabled() { return feature("bEnableAzure", true); }
	public static boolean isVSAAzureEnabled() { return feature("bEnableVSAAzure", true); }
	public static boolean isAzureClassicClientCreationEnabled() { return feature("bEnableAzureClassicClientCreation", false); }
	public static boolean isAzureStackDiskAttachEnabled() { return feature("bEnableAzureStackDiskAttach", true); }
	public static boolean isAzureToAmazonConversionEnabled() { return feature("bEnableAzureToAmazonConversion", true); }
	public static boolean isAmazonEC2SnapEnabled() { return feature("bEnableAmazonEC2Snap", true); }
	public static boolean isAmazonLivesyncEnabled() { return feature("bEnableAmazonLivesync", true); }
	public static boolean isAmazonToVMWareConversionEnabled() { return feature("bEnableAmazonToVMWareConversion", true); }
	public static boolean isAWSToGoogleCloudConversionEnabled() { return feature("bEnableAWSToGoogleCloudConversion", true); }
	public static boolean isNutanixToGoogleCloudConversionEnabled() { return feature("bEnableNutanixToGoogleCloudConversion", true); }
	public static boolean isRhevToNutanixConversionEnabled() { return feature("bEnableRhevToNutanixConversion", true); }
	public static boolean isConversionToAzureStackEnabled() { return feature("bEnableConversionToAzureStack", true); }
	public static boolean isVMconversionToAllEnabled() { return feature("bEnableVMconversionToAll", true); }
	public static boolean isVMFileRestoreForAllEnabled() { return feature("bEnableVMFileRestoreForAll", true); }
	public static boolean isGoogleCloudOperationEnabled() { return feature("bEnableGoogleCloudOperation", true); }
	public static boolean isHypervLivesyncEnabled() { return feature("bEnableHypervLivesync", true); }
	public static boolean isNutanixLivesyncEnabled() { return feature("bEnableNutanixLivesync", true); }
	public static boolean isOpenStackLivesyncEnabled() { return feature("bEnableOpenStackLivesync", true); }
	public static boolean isOpenstackGuestFileLevelRestoreEnabled() { return feature("bEnableOpenstackGuestFileLevelRestore", true); }
	public static boolean isOracleCloudEnabled() { return feature("bEnableOracleCloud", true); }
	public static boolean isVSAOracleCloudInfrastructureEnabled() { return feature("bEnableVSAOracleCloudInfrastructure", true); }
	public static boolean isVSANutanixEnabled() { return feature("bEnableVSANutanix", true); }
	public static boolean isVSAOpenstackEnabled() { return feature("bEnableVSAOpenstack", true); }
	public static boolean isVSARedHatEnabled() { return feature("bEnableVSARedHat", true); }
	public static boolean isVSASCVMMEnabled() { return feature("bEnableVSASCVMM", true); }
	public static boolean isVSAVCloudEnabled() { return feature("bEnableVSAVCloud", true); }
	public static boolean isVSAXenEnabled() { return feature("bEnableVSAXen", true); }
	public static boolean isVSAVMLiveSyncEnabled() { return feature("bEnableVSAVMLiveSync", true); }
	public static boolean isVSAAppMiningEnabled() { return feature("bEnableVSAAppMining", true); }
	public static boolean isVSAGuestFileLevelRestoreEnabled() { return feature("bEnableVSAGuestFileLevelRestore", true); }
	public static boolean isVSANewBrowseOptionsAllowed() { return feature("bAllowVSANewBrowseOptions", true); }
	public static boolean isVSAReplicationAllowed() { return feature("bAllowVSAReplication", true); }
	public static boolean isVSARunBackupCopyAllowed() { return feature("bAllowVSARunBackupCopy", true); }
	public static boolean isVSAShowDelOptionAllowed() { return feature("bAllowVSAShowDelOption", true); }
	public static boolean isVMwareBlockLevelReplicationEnabled() { return feature("bEnableVMwareBlockLevelReplication", true); }
	public static boolean isVirtualMachineCIEnabled() { return feature("bEnableVirtualMachineCI", true); }
	public static boolean isVirtualAppsEnabled() { return feature("bEnableVirtualApps", true); }
	public static boolean isSshVSAEnabled() { return feature("bEnableSshVSA", true); }
	public static boolean isRestoreAsLabEnabled() { return feature("bEnableRestoreAsLab", true); }
	public static boolean isNewCloudInstanceEnabled() { return feature("bEnableNewCloudInstance", true); }
	public static boolean isCloudBackupEnabled() { return feature("bEnableCloudBackup", true); }
	public static boolean isCloudConnectorEnabled() { return feature("bEnableCloudConnector", true); }
	public static boolean isComputeServerEnabled() { return feature("bEnableComputeServer", true); }
	public static boolean isOneDriveClientEnabled() { return feature("bEnableOneDriveClient", true); }
	public static boolean isEdgeDriveEnabled() { return feature("bEnableEdgeDrive", true); }
	public static boolean isDockerClientCreationEnabled() { return feature("bEnableDockerClientCreation", true); }
	public static boolean isEnableDistributedClient() { return feature("bEnableDistributedClient", true); }
	public static boolean isDistributedWindowsUnixFSEnabled() { return feature("bEnableDistributedWindowsUnixFS", true); }
	public static boolean isOnePassClientCreationEnabled() { return feature("bEnableOnePassClientCreation", true); }
	public static boolean isOnePassIntegration() { return feature("bEnableOnePassIntegration", true); }
	public static boolean isNewRefCopyCreationEnabled() { return feature("bEnableNewRefCopyCreation", true); }
	public static boolean isNewRefCopyScStubDeletedItemsEnabled() { return feature("bEnableNewRefCopyScStubDeletedItems", true); }
	public static boolean isRefCopyComplianceArchiverEnabled() { return feature("bEnableRefCopyComplianceArchiver", true); }
	public static boolean isFileSystemLiveSyncEnabled() { return feature("bEnableFileSystemLiveSync", true); }
	public static boolean isNasNetworkShareStreamingBackupEnabled() { return feature("bEnableNasNetworkShareStreamingBackup", true); }
	public static boolean isEnableNasMinProperties() { return feature("bEnableNasMinProperties", false); }
	public static boolean isSqlAlwaysOnEnabled() { return feature("bEnableSqlAlwaysOn", true); }
	public static boolean isSQLRestoreOptionsEnabled() { return feature("bEnableSQLRestoreOptions", true); }
	public static boolean isRacOnDemandInstanceEnabled() { return feature("bEnableRacOnDemandInstance", true); }
	public static boolean isShowDBAgentsInUI() { return feature("bShowDBAgentsInUI", true); }
	public static boolean isSolrBackupEnabled() { return feature("bEnableSolrBackup", true); }
	public static boolean isEnableSolrCloud() { return feature("bEnableSolrCloud", true); }
	public static boolean isXchangeGrannularRecoveryEnabled() { return feature("bEnableXchangeGrannularRecovery", true); }
	public static boolean isUseAlternateIndexServerEnabled() { return feature("bEnableUseAlternateIndexServer", true); }
	public static boolean isUseISCSIMountEnabled() { return feature("bEnableUseISCSIMount", true); }
	public static boolean isUncCacheAllowed() { return feature("bAllowUncCache", true); }
	public static boolean isBackupCopyFromSCSupported() { return feature("bBackupCopyFromSCSupported", true); }
	public static boolean isOnPremRestoresEnabled() { return feature("bEnableOnPremRestores", true); }
	public static boolean isFolderCreationEnabled() { return feature("bEnableFolderCreation", true); }
	public static boolean isFindForFarmEnabled() { return feature("bEnableFindForFarm", true); }
	public static boolean isFBRMAAllowed() { return feature("bAllowFBRMA", true); }
	public static boolean isCreateApplicationTypeEnabled() { return feature("bEnableCreateApplicationType", true); }
	public static boolean isBusinessLogicWorkflows() { return feature("bEnableBusinessLogicWorkflows", true); }
	public static boolean isWorkflowLoadCommCells() { return feature("bEnableWorkflowLoadCommCells", true); }
	public static boolean isWorkflowPruneJobsMenuEnabled() { return feature("bEnableWorkflowPruneJobsMenu", true); }
	public static boolean isSmartTopologiesEnabled() { return feature("bEnableSmartTopologies", true); }
	public static boolean isFirewallTopologyEnabled() { return feature("bEnableFirewallTopology", true); }
	public static boolean isExternalApplicationSettingsEnabled() { return feature("bEnableExternalApplicationSettings", true); }
	/**
	 * Boxed only by its return type; never null, since feature always returns a value.
	 */
	public static Boolean isOAuthApplicationSettingsEnabled() { return feature("bEnableOAuthApplicationSettings", true); }
	public static boolean isUserCredentialsEnabled() { return feature("bEnableUserCredentials", true); }
	public static boolean isEnableGlobalIDPCommcell() { return feature("bEnableGlobalIDPCommcell", false); }
	public static boolean isLogMonitoringEnabled() { return feature("bEnableLogMonitoring", true); }
	public static boolean isEnableDatAnalyticsForClient() { return feature("bEnableDataAnalyticsForClient", true); }
	public static boolean isEnableDeleteOnEventViewer() { return feature("bEnableDeleteOnEventViewer", true); }
	public static boolean isXMLProtocolEnabledForAuditTrail() { return feature("bEnableXMLProtocolForAuditTrail", true); }
	public static boolean isParallelProcessing() { return feature("bEnableParallelProcessing", true); }
	public static boolean isAsynchronizedRequest() { return feature("bEnableAsynchronizedRequest", false); }
	public static boolean isInstallOtherSoftwareAllowed() { return feature("bAllowInstallOtherSoftware", true); }
	public static boolean isUninstallSoftwareAllowed() { return feature("bAllowUninstallSoftware", true); }
	public static boolean isRemoveUpdatesAllowed() { return feature("bAllowRemoveUpdates", true); }
	/**
	 * With the switch on, only the master user may save as script; with it off, everyone may.
	 */
	public static boolean isAllowSaveAsScriptForAdminOnly() { return !feature("bAllowSaveAsScriptForAdminOnly", false) || RuntimeContext.instance().isMasterUser(); }
	public static boolean isNetworkConfigurationDisabled() { return feature("bDisableNetworkConfiguration", false); }
	public static boolean isChatInGUIDisabled() { return feature("bDisableChatInGUI", false); }
	public static boolean isReadonlyCommServer() { return feature("bReadonlyCommServer", false); }
	public static boolean isTestCommServer() { return feature("bTestCommServer", false); }
	public static boolean enableIndexPruning() { return feature("bEnableIndexPruning", true); }
	public static boolean enableRecoverADobjects() { return feature("bEnableRecoverADobjects", true); }
	public static boolean disableWizardDialogExchangeOnePass() { return feature("bDisableWizardDialogExchangeOnePass", false); }
	public static boolean showAssertionSkewTimeControl() { return feature("bShowAssertionSkewTimeControl", false); }
	public static boolean useClientDisplayName() { return feature("bUseClientDisplayName", true); }
	public static boolean userSpecific24HrTimeFormat() { return feature("bUse24HrTimeFormat", false); }
	public static boolean isEnableCompletedJobLogInfo() { return feature("bEnableCompletedJobLogInfo", false); }

	/** @return The largest number of restarts a job may be given (console setting nMaxRestart). */
	public static int getMaxRetart() {
		// A missing or non-numeric setting gives 100.
		return (Integer) getConsoleSettingKeyValue("nMaxRestart", Integer.valueOf(100));
	}

	public static void setIsVSAInstalled(boolean installed) {
		vsaInstalled = installed;
	}

	public static boolean isVSAInstalled() {
		return vsaInstalled;
	}

	/** @return Whether the Software Store is set up (the CommServe has a Web Console). */
	public static boolean isSoftwareStoreEnabled(IContext context) {
		// Both a Web Console URL and the switch are needed.
		return RuntimeContext.getWebConsoleURL() != null && feature("bEnableSoftwareStore", true);
	}

	// ---- help modules

	/** @return The help module (help set name) of the agent of the app type. */
	public static String getHelpModuleTitle(int appType) {
		// Zero or a negative app type means no agent, so the main module is used.
		if (appType <= 0) {
			return MAINHELPMODULE;
		}
		// The checks run in order, so an app type that matches several gets the first.
		if (GUIMessage.isOracleAppType(appType)) {
			return ORACLEHELPMODULE;
		}
		if (GUIMessage.isProxyAppType(appType)) {
			return PROXYHOSTHELPMODULE;
		}
		return UNIVERSALHELPMODULE;
	}

	/** @return The part of the help topic ids that names the agent's help module. */
	public static String getHelpModuleExtension(int appType) {
		// Same order rule as above; the first check that matches decides the extension.
		if (appType <= 0) {
			return "main-nt";
		}
		if (GUIMessage.isOracleAppType(appType)) {
			return "Oracle-nt";
		}
		if (GUIMessage.isXchangeDBAppType(appType)) {
			return "exdb-nt";
		}
		if (GUIMessage.isExchangeMailboxAppType(appType)) {
			return "exmb-nt";
		}
		if (GUIMessage.isNetwareOS(appType)) {
			return "filesys-netware-nt";
		}
		if (GUIMessage.isUnixFileSystem(appType)) {
			return "filesys-Solaris";
		}
		if (GUIMessage.isProxyAppType(appType)) {
			return "proxyhost";
		}
		return "universl";
	}

	// ---- requests to the CommServe

	/** Message type of the console's binary requests answered item by item. */
	private static final int GUI_REQUEST_TYPE = 47;
	/** Item of the reply carrying a text result. */
	private static final int RESULT_STRING_ITEM = 4107;

	/**
	 * Sends a binary request of the given subtype whose body is the given ids, and waits for the
	 * first text item of the reply.
	 * @return The text, null when the CommServe is not connected or did not answer in time.
	 */
	private static String requestString(IContext context, int subType, int... ids) {
		telnerex.sys.CommCellRuntimeContext ccrc = telnerex.sys.CommCellRuntimeContext.instance(context);
		// When not connected, returns null at once without sending anything.
		if (ccrc.getNetworkThread() == null || ccrc.getGUIServer() == null) {
			return null;
		}
		final String[] result = new String[1];
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		telnerex.net.MessageQueue queue = new telnerex.net.MessageQueue(context);
		queue.addObserver(new java.util.Observer() {
			public void update(java.util.Observable o, Object arg) {
				telnerex.net.GUIMessageIterator reply = (telnerex.net.GUIMessageIterator) arg;
				try {
					// Stops at the first text item; later ones are ignored.
					while (result[0] == null && reply.next()) {
						if (reply.getItemType() == RESULT_STRING_ITEM) {
							result[0] = reply.getUTFString();
						}
					}
				} catch (java.io.IOException e) {
					Logger.instance().println(e);
				}
				// Counted down even after a read error, so the waiting thread wakes.
				done.countDown();
			}
		});
		// The queue is registered before the request is sent, so a quick reply still finds its
		// observer.
		ccrc.getNetworkThread().addMessageQueue(queue);
		telnerex.net.CXByteArrayOutputStream bytes = new telnerex.net.CXByteArrayOutputStream();
		telnerex.net.UTFOuputStream out = new telnerex.net.UTFOuputStream(bytes);
		try {
			for (int id : ids) {
				out.writeInt(id);
			}
			// The body is the ids in order, then the end marker.
			out.writeEndItem();
			new GUIMessage(context, GUI_REQUEST_TYPE, subType, queue.getId(), bytes)
					.sendSub(ccrc.getGUIServer().getSocketOutputStream());
			// Waits at most 60 seconds. On timeout the result is still null.
			done.await(60, java.util.concurrent.TimeUnit.SECONDS);
		} catch (java.io.IOException e) {
			Logger.instance().println(e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it.
			Thread.currentThread().interrupt();
		}
		return result[0];
	}

	/** Request (message subtype) listing a folder of a client: ids client id, text the folder. */
	public static final int LIST_SERVER_FOLDER_REQUEST = 4110;

	/** Request (message subtype) reading a text file of a client: ids client id, text the file. */
	public static final int READ_SERVER_FILE_REQUEST = 4111;

	/** Request reading a CommServe setting: text the setting's name; reply its value. */
	public static final int GET_COMMSERVE_SETTING_REQUEST = 4113;

	/** Request writing a CommServe setting: texts the name and the value; reply an error text or none. */
	public static final int SET_COMMSERVE_SETTING_REQUEST = 4114;

	/** @return The value of the CommServe setting, or null when it has none. */
	public static String getCommServeSetting(IContext context, String name) {
		// Sent with no ids. An empty reply (no answer or not connected) reads as no such setting.
		java.util.List<String> r = requestStrings(context, GET_COMMSERVE_SETTING_REQUEST, null, name);
		return r.isEmpty() ? null : r.get(0);
	}

	/** Writes the CommServe setting; @return The error, or null when it was saved. */
	public static String setCommServeSetting(IContext context, String name, String value) {
		java.util.List<String> r = requestStrings(context, SET_COMMSERVE_SETTING_REQUEST, null, name, value);
		// A missing reply or an empty first text both return null.
		return r.isEmpty() || r.get(0) == null || r.get(0).isEmpty() ? null : r.get(0);
	}

	/**
	 * Sends a binary request (the ints, then the texts as text items) and waits up to a minute for
	 * its reply.
	 * @return The text items of the reply in order (empty when there is no reply).
	 */
	public static java.util.List<String> requestStrings(IContext context, int subType, int[] ids, String... texts) {
		// Filled by the observer on the network thread, hence the locks on it.
		final java.util.List<String> result = new java.util.ArrayList<String>();
		telnerex.sys.CommCellRuntimeContext ccrc = telnerex.sys.CommCellRuntimeContext.instance(context);
		if (ccrc.getNetworkThread() == null || ccrc.getGUIServer() == null) {
			return result;
		}
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		telnerex.net.MessageQueue queue = new telnerex.net.MessageQueue(context);
		queue.addObserver(new java.util.Observer() {
			public void update(java.util.Observable o, Object arg) {
				telnerex.net.GUIMessageIterator reply = (telnerex.net.GUIMessageIterator) arg;
				try {
					while (reply.next()) {
						if (reply.getItemType() == RESULT_STRING_ITEM) {
							synchronized (result) {
								result.add(reply.getUTFString());
							}
						}
					}
				} catch (java.io.IOException e) {
					Logger.instance().println(e);
				}
				done.countDown();
			}
		});
		ccrc.getNetworkThread().addMessageQueue(queue);
		telnerex.net.CXByteArrayOutputStream bytes = new telnerex.net.CXByteArrayOutputStream();
		telnerex.net.UTFOuputStream out = new telnerex.net.UTFOuputStream(bytes);
		try {
			if (ids != null) {
				for (int id : ids) {
					out.writeInt(id);
				}
			}
			for (String t : texts) {
				// A null text is sent as an empty one.
				out.writeNameItem(RESULT_STRING_ITEM, t == null ? "" : t);
			}
			out.writeEndItem();
			// The item count is written only when the body holds texts alone.
			if (ids == null) {
				// items alone: their count leads, as in the other item messages
				out.writeItemCount();
			}
			new GUIMessage(context, GUI_REQUEST_TYPE, subType, queue.getId(), bytes)
					.sendSub(ccrc.getGUIServer().getSocketOutputStream());
			done.await(60, java.util.concurrent.TimeUnit.SECONDS);
		} catch (java.io.IOException e) {
			Logger.instance().println(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		synchronized (result) {
			// A copy is returned, so a reply arriving after the timeout cannot change the caller's
			// list.
			return new java.util.ArrayList<String>(result);
		}
	}

	/**
	 * Asks the CommServe for the folder of the log files of a client (item 4105) or of the
	 * CommServe (item 4106).
	 * @return The folder, null when it could not be had.
	 */
	public String getLogFilePath(int item, int clientId) {
		// The item is sent as the request subtype, with the client id as the body.
		return requestString(context, item, clientId);
	}

	/**
	 * Releases the license of a client (or of one agent of it) on the CommServe.
	 * @param operation 4 releases the client's license, 5 deconfigures the given app type.
	 */
	public static void cleanClient(IContext context, String clientName, String displayName, int clientId,
			int operation, int appType, int instanceId, int flags) {
		// The ids go in this order: client id, operation, app type, instance id, flags. A null or
		// empty reply means done; any other text is logged and shown.
		String error = requestString(context, telnerex.net.GUIMessageConstants.CLEAN_CLIENT_HEADER_ITEM, clientId,
				operation, appType, instanceId, flags);
		Logger.instance().println("Release license of " + clientName + " (" + displayName + "): "
				+ (error == null || error.isEmpty() ? "done" : error));
		if (error != null && !error.isEmpty()) {
			showErrorMessage(error);
		}
	}

	/** @return The session the Web Console links of this CommCell open with. */
	public static String getWebConsoleSessionId(IContext context) {
		return String.valueOf(telnerex.sys.CommCellRuntimeContext.instance(context).getBrowserSessionId());
	}

	/** Opens a Web Console page in the browser. */
	public static void launchWebConsoleUrl(String url, IContext context) {
		try {
			// Without browser support the page is only logged; the user sees nothing.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else {
				Logger.instance().println("No browser to open " + url);
			}
		} catch (Exception e) {
			Logger.instance().println(e);
			// A url that does not parse is shown to the user as well as logged.
			showErrorMessage(e.getMessage());
		}
	}

	/** @return Whether the user logged in to the CommCell has administrator rights. */
	public static boolean isAdminCapUser(IContext context) {
		return RuntimeContext.instance().isMasterUser();
	}

	/** @return Whether the CommServe runs on Windows (its paths use backslashes). */
	public static boolean isCommServeInstalledOnWindowsOS(IContext context) {
		Object os = context == null ? null : ConsoleSettingMap.instance(context).get("sCommServeOS");
		// With no OS setting the CommServe counts as Windows. The match ignores case.
		return os == null || os.toString().toLowerCase(Locale.ROOT).contains("windows");
	}

	// ---- bits and flags

	public static boolean isFlagSet(long flags, long flag) {
		return (flags & flag) != 0;
	}

	public static boolean isFlagSet(int flags, int flag) {
		return (flags & flag) != 0;
	}

	public static int setBit(int flags, int bit, boolean on) {
		// setBit(0b0101, 0b0100, false) gives 0b0001. With on, the bits are set whatever they
		// were.
		return on ? flags | bit : flags & ~bit;
	}

	public static long setBit(long flags, long bit, boolean on) {
		return on ? flags | bit : flags & ~bit;
	}

	/**
	 * Every bit of flag is cleared, whether set or not.
	 */
	public static int removeFlagFromOption(int options, int flag) {
		return options & ~flag;
	}

	public static boolean compareCharArrays(char[] a, char[] b) {
		return java.util.Arrays.equals(a, b);
	}

	// ---- text

	public static String getStackTraceString(Throwable t) {
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	/** Logs the stack of the calling thread. */
	public static void printStackTrace() {
		Logger.instance().println(getStackTraceString(new Throwable("Stack trace")));
	}

	/** @return The text as HTML (unchanged when it already is). */
	public static String getHtmlWrappedString(String text) {
		if (text == null) {
			return "<html></html>";
		}
		// Detection ignores leading blanks and case, but the text is returned untrimmed.
		return text.trim().toLowerCase(Locale.ROOT).startsWith("<html>") ? text : "<html>" + text + "</html>";
	}

	public static String wrapStringInHtml(String text) {
		return getHtmlWrappedString(text);
	}

	/** @param breakLines Whether line ends become HTML line breaks. */
	public static String wrapStringInHtml(String text, boolean breakLines) {
		return getHtmlWrappedString(breakLines ? insertHtmlBreaks(text) : text);
	}

	/** @return The text with its line ends as HTML line breaks. */
	public static String insertHtmlBreaks(String text) {
		// "\r\n" is replaced first, so a Windows line end becomes one break rather than a break
		// and a stray carriage return.
		return text == null ? null : text.replace("\r\n", "<br>").replace("\n", "<br>");
	}

	/** @return The text with the characters HTML gives meaning to written as entities. */
	public static String HTMLEntityEncode(String text, boolean encodeSpaces) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		// One pass, with & handled like the rest, so text already encoded is encoded again:
		// "&amp;" becomes "&amp;amp;".
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			// With encodeSpaces, runs of blanks keep their width instead of collapsing in HTML.
			case ' ': sb.append(encodeSpaces ? "&nbsp;" : " "); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** @return The width in pixels of the text in the label font. */
	public static int getLineWidth(String text) {
		if (text == null) {
			return 0;
		}
		java.awt.Font font = UIManager.getFont("Label.font");
		javax.swing.JLabel label = new javax.swing.JLabel();
		// Falls back to the label's own font when the look and feel gives none.
		return label.getFontMetrics(font != null ? font : label.getFont()).stringWidth(text);
	}

	/** @return The index of the first NUL character, or the text's length. */
	public static int getFirstNullIndexInString(String text) {
		// "ab\0c" gives 2; text with no NUL gives its length.
		int i = text.indexOf('\0');
		return i < 0 ? text.length() : i;
	}

	/**
	 * Splits a search text into words, quoted phrases and excluded words (written -word).
	 */
	public static void parseString(String text, Vector<String> words, Vector<String> phrases, Vector<String> nots) {
		if (text == null) {
			return;
		}
		// A quoted phrase is tried first. `a "b c" -d` gives the word a, the phrase "b c" and the
		// excluded d. An unclosed quote stays part of a word: `"b` is a word.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(text);
		while (m.find()) {
			if (m.group(1) != null) {
				// Empty or blank quotes are dropped.
				if (!m.group(1).trim().isEmpty()) {
					phrases.add(m.group(1).trim());
				}
			} else if (m.group(2).startsWith("-") && m.group(2).length() > 1) {
				nots.add(m.group(2).substring(1));
			} else {
				words.add(m.group(2));
			}
		}
	}

	/** @return The prefix and the words joined by the separator; exact words are quoted. */
	public static String getListString(String prefix, Vector<String> words, char separator, boolean exact) {
		StringBuilder sb = new StringBuilder(prefix);
		for (int i = 0; i < words.size(); i++) {
			if (i > 0) {
				sb.append(separator);
			}
			// Words a and b with ',' and exact give the prefix followed by "a","b" with the
			// quotes.
			sb.append(exact ? "\"" + words.get(i) + "\"" : words.get(i));
		}
		return sb.toString();
	}

	/** @return The prefix and the phrases, each quoted. */
	public static String getPhraseListString(String prefix, Vector<String> phrases) {
		return getListString(prefix, phrases, ' ', true);
	}

	/** @return The size in bytes as text in the largest unit it reaches (KB, MB, GB, TB). */
	public static String getUnitDisplayString(long bytes) {
		String[] units = { "Bytes", "KB", "MB", "GB", "TB", "PB" };
		double v = bytes;
		int u = 0;
		// Divides until below 1024 or at PB: 1536 gives "1.50 KB". Values under 1024, negative
		// ones included, stay whole bytes. The decimal mark follows the default locale.
		while (v >= 1024 && u < units.length - 1) {
			v /= 1024;
			u++;
		}
		return u == 0 ? bytes + " " + units[0] : String.format(Locale.getDefault(), "%.2f %s", v, units[u]);
	}

	/** @return The next revision: its last number raised by one ("1.4" gives "1.5"; none gives "1"). */
	public static String modifyRevision(String revision) {
		if (revision == null || revision.trim().isEmpty()) {
			return "1";
		}
		// The last run of digits followed only by non-digits is raised: "1.4b" gives "1.5b" and
		// "v9" gives "v10". Text without digits gets ".1" added: "beta" gives "beta.1".
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(\\D*)$").matcher(revision.trim());
		if (!m.find()) {
			return revision.trim() + ".1";
		}
		long next = Long.parseLong(m.group(1)) + 1;
		return revision.trim().substring(0, m.start(1)) + next + m.group(2);
	}

	// ---- versions

	/** @return The release text of a version number (11 gives "11.0"). */
	public static String getGalaxyVersionString(int version) {
		// Zero or negative gives "".
		return version <= 0 ? "" : version + ".0";
	}

	/** @return The version text with blanks collapsed. */
	public static String convertVersion(String version) {
		return version == null ? "" : version.trim().replaceAll("\\s+", " ");
	}

	/** @return The service pack number after "servicepack:" or "sp" in the text, 0 when none. */
	public static int parseSPNumber(String text) {
		if (text == null) {
			return 0;
		}
		String t = text.toLowerCase(Locale.ROOT);
		// "11.0.0 SP20" gives 20 and "ServicePack: SP12" gives 12. The word boundary keeps "xsp3"
		// from counting.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:servicepack:\\s*(?:sp)?|\\bsp)\\s*(\\d+)").matcher(t);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	/** @return The service pack of a version text such as "11.0.0 SP20 ...". */
	public static String parseSPNumberFromPatches(String version) {
		return String.valueOf(parseSPNumber(version));
	}

	/** @return The additional updates listed after "Updates:" in a version text, "" when none. */
	public static String getAdditionalUpdatesFromVersionString(String version) {
		if (version == null) {
			return "";
		}
		int i = version.toLowerCase(Locale.ROOT).indexOf("updates:");
		// Everything after the first "updates:" (any case), trimmed.
		return i < 0 ? "" : version.substring(i + "updates:".length()).trim();
	}

	/** Same, keeping only the updates of the given release (written release.update). */
	public static String getAdditionalUpdatesFromVersionString(String version, String release) {
		return convertClientBaselineUpdates(getAdditionalUpdatesFromVersionString(version), release);
	}

	/** @return The updates of the list with the release prefix (release.) removed. */
	public static String convertClientBaselineUpdates(String updates, String release) {
		if (updates == null || release == null) {
			return updates;
		}
		StringBuilder sb = new StringBuilder();
		StringTokenizer tok = new StringTokenizer(updates, ",");
		while (tok.hasMoreTokens()) {
			String u = tok.nextToken().trim();
			// Updates "11.3, 11.5, 20" with release "11" give "3,5,20". Blanks around items are
			// dropped, and items of other releases are kept.
			if (u.startsWith(release + ".")) {
				u = u.substring(release.length() + 1);
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(u);
		}
		return sb.toString();
	}

	/** @return The text of a client's baseline status (0 up to date, 1 needs updates, 2 ahead of the cache). */
	public static String getBaselineStatus(int status) {
		switch (status) {
		case 0:
			return StringBank.Up_to_Date.getI18n();
		case 1:
			return StringBank.Needs_Updates.getI18n();
		case 2:
			return StringBank.Ahead_of_Cache.getI18n();
		default:
			return StringBank.UNKNOWN_1.getI18n();
		}
	}

	// ---- times

	/** @return Seconds after midnight as 24-hour HH:mm. */
	public static String formatInHrsMins(int seconds) {
		// Wraps both ways: 90000 gives 01:00 and -60 gives 23:59.
		int s = ((seconds % 86400) + 86400) % 86400;
		return String.format("%02d:%02d", s / 3600, (s % 3600) / 60);
	}

	/** @return Seconds after midnight as h:mm AM/PM. */
	public static String formatInHrsMinsAmPm(int seconds) {
		int s = ((seconds % 86400) + 86400) % 86400;
		int h = s / 3600;
		// 0 gives 12:00 AM, 43200 gives 12:00 PM and 46800 gives 1:00 PM.
		return String.format("%d:%02d %s", h % 12 == 0 ? 12 : h % 12, (s % 3600) / 60, h < 12 ? "AM" : "PM");
	}

	private static TimeZone zone(long timeZoneId) {
		// The id is narrowed to int for the lookup.
		return telnerex.cte.util.Application.instance().getTimzone((int) timeZoneId);
	}

	/** @return The UTC time (seconds) as date and time text in the CommServe time zone of the id. */
	public static String getDateStringLocalTime(long utcSeconds, long timeZoneId) {
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
		f.setTimeZone(zone(timeZoneId));
		return f.format(new Date(utcSeconds * 1000L));
	}

	/** @return The time (seconds) read in the zone of the id, moved to UTC. */
	public static long getLocaltoUTCTime(long localSeconds, long timeZoneId) {
		// getOffset is in milliseconds, hence the division to seconds.
		return localSeconds - zone(timeZoneId).getOffset(localSeconds * 1000L) / 1000L;
	}

	/** @return The UTC time (seconds) moved to the zone of the id. */
	public static long getUTCtoLocalTime(long utcSeconds, long timeZoneId) {
		return utcSeconds + zone(timeZoneId).getOffset(utcSeconds * 1000L) / 1000L;
	}

	/** @return The time (seconds) read in the zone, moved to UTC. */
	public static int convertToUtc(int localSeconds, TimeZone zone) {
		TimeZone z = zone != null ? zone : TimeZone.getDefault();
		// A null zone means the default one. The result is narrowed back to int.
		return (int) (localSeconds - z.getOffset(localSeconds * 1000L) / 1000L);
	}

	/** @return A table cell holding the date of the UTC time (seconds), after the prefix. */
	public static DateNameItem getDateNameItem(String prefix, long utcSeconds) {
		// Zero or negative gives the prefix alone, with 0 as the sort value.
		if (utcSeconds <= 0) {
			return new DateNameItem(0, prefix);
		}
		String text = DateUtilities.getFormattedDate(utcSeconds, DateUtilities.instance().getUserShortDateAndLongTimeFormat(), DateUtilities.getTimeZone());
		return new DateNameItem(utcSeconds, prefix + text);
	}

	public static DateNameItem getDateNameItem(String prefix, Object utcSeconds) {
		// Anything that is not a Number, null included, counts as 0.
		return getDateNameItem(prefix, utcSeconds instanceof Number ? ((Number) utcSeconds).longValue() : 0L);
	}

	// ---- misc

	/** @return The address (or with byName the name) of this machine, "" when unknown. */
	public static String getHostAddress(boolean byName) {
		try {
			InetAddress a = InetAddress.getLocalHost();
			// When the local host cannot be resolved, "" is returned and the failure logged.
			return byName ? a.getHostName() : a.getHostAddress();
		} catch (UnknownHostException e) {
			Logger.instance().println(e);
			return "";
		}
	}

	/** Sorts the items: naturally when they are comparable, else by their text ignoring case. */
	public static void sort(Vector items) {
		sort(items, 0, items.size() - 1, null);
	}

	/** Sorts the items from index from to index to (both included). */
	@SuppressWarnings("unchecked")
	public static void sort(Vector items, int from, int to, Comparator comparator) {
		// An out-of-range span, or one of a single item, leaves the items unchanged without
		// throwing.
		if (items == null || from >= to || from < 0 || to >= items.size()) {
			return;
		}
		// subList is a view, so sorting it reorders the Vector in place.
		List sub = items.subList(from, to + 1);
		if (comparator != null) {
			Collections.sort(sub, comparator);
			return;
		}
		boolean comparable = true;
		for (Object o : sub) {
			// Every item must be Comparable for the natural order; otherwise the text order is
			// used.
			comparable &= o instanceof Comparable;
		}
		if (comparable) {
			try {
				// Comparable items of different kinds throw ClassCastException, which falls
				// through to the text order.
				Collections.sort(sub);
				return;
			} catch (ClassCastException e) {
				// mixed kinds: fall back to the text order
			}
		}
		Collections.sort(sub, telnerex.cte.component.SortedComboBoxModel.TEXT_ORDER);
	}

	/** Clears the named field of the object (in its class or a superclass) so it is not sent. */
	public static void setNull(String fieldName, Object object) {
		// The first declaration found going up from the object's class is used, so a subclass
		// field hides a superclass field of the same name. Only reference fields can take null; a
		// primitive field throws IllegalArgumentException.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(fieldName);
				f.setAccessible(true);
				f.set(object, null);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				Logger.instance().println(e);
				return;
			}
		}
		// A missing field is only logged.
		Logger.instance().println("No field " + fieldName + " in " + object.getClass().getName());
	}

	/**
	 * @return A deep copy of a message object: its fields, lists, maps and arrays are copied in
	 *         turn; strings, numbers, enums and other library values are shared. null for null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T clone(T object) {
		try {
			return (T) deepCopy(object);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked. Every class copied needs a no-argument
			// constructor.
			throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object deepCopy(Object o) throws ReflectiveOperationException {
		if (o == null) {
			return null;
		}
		Class<?> c = o.getClass();
		if (c.isArray()) {
			int n = java.lang.reflect.Array.getLength(o);
			Object copy = java.lang.reflect.Array.newInstance(c.getComponentType(), n);
			for (int i = 0; i < n; i++) {
				java.lang.reflect.Array.set(copy, i, deepCopy(java.lang.reflect.Array.get(o, i)));
			}
			return copy;
		}
		if (o instanceof java.util.Collection) {
			// Sets become LinkedHashSet, Vectors stay Vector, and other collections become
			// ArrayList. A sorted set therefore loses its comparator, and a LinkedList becomes an
			// ArrayList.
			java.util.Collection copy = o instanceof java.util.Set ? new java.util.LinkedHashSet() : o instanceof Vector ? new Vector() : new java.util.ArrayList();
			for (Object e : (java.util.Collection) o) {
				copy.add(deepCopy(e));
			}
			return copy;
		}
		if (o instanceof java.util.Map) {
			java.util.Map copy = new java.util.LinkedHashMap();
			for (Object e : ((java.util.Map) o).entrySet()) {
				java.util.Map.Entry entry = (java.util.Map.Entry) e;
				// Keys are shared, values copied; the copy is always a LinkedHashMap.
				copy.put(entry.getKey(), deepCopy(entry.getValue()));
			}
			return copy;
		}
		// Enums and java or javax objects (strings, boxed numbers, dates) are shared, not copied.
		if (o instanceof Enum || c.getName().startsWith("java.") || c.getName().startsWith("javax.")) {
			return o;
		}
		// The constructor may be private; it is opened for the copy.
		java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
		ctor.setAccessible(true);
		Object copy = ctor.newInstance();
		// Fields of every superclass up to Object are copied; static fields are skipped.
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				// No visited set is kept, so the object graph must hold no cycle; a cycle recurses
				// until the stack runs out.
				f.set(copy, deepCopy(f.get(o)));
			}
		}
		return copy;
	}

	/** @return The object as protocol XML. */
	public static String serialiseToXML(Object object) {
		return XMLEncoder.encode(object);
	}

	/** Lets the tables filter their columns of the given cell class. */
	public static void registerFilterFactoriesForObject(Class<?> cellClass) {
		NTable.registerFilterClass(cellClass);
	}

	// ---- agents and clients

	private static telnerex.client.ClientNode clientNode(IContext context, int clientId) {
		// A null context or an id of zero or less gives null without a lookup.
		if (context == null || clientId <= 0) {
			return null;
		}
		telnerex.treenode.CommNetTreeNode node = telnerex.treenode.ClientsNode.instance(context).getChildOfId(clientId);
		return node instanceof telnerex.client.ClientNode ? (telnerex.client.ClientNode) node : null;
	}

	private static int clientId(CvEntity entity) {
		Integer id = entity == null ? null : entity.getClientId();
		// A missing id gives 0, which clientNode treats as no client.
		return id == null ? 0 : id;
	}

	/** @return Whether agents of the app type keep backup sets (an Oracle instance holds its subclients itself). */
	public static boolean isBackupsetSupported(int appType) {
		return !GUIMessage.isTheAppTypeHasNoBackupSet(appType) && !GUIMessage.isOracleAppType(appType);
	}

	/** @return Whether agents of the app type run instances (databases and virtual servers). */
	public static boolean isInstanceSupported(IContext context, int appType) {
		return GUIMessage.isOracleAppType(appType) || GUIMessage.isSqlServerAppType(appType)
				|| GUIMessage.isSybaseAppType(appType) || GUIMessage.isMySqlAppType(appType)
				|| GUIMessage.isSAPApptype(appType) || GUIMessage.isSapHANAGroup(appType)
				|| GUIMessage.isVirtualServerIDA(appType) || GUIMessage.isDistributedAppType(appType)
				|| GUIMessage.isCloudConnectorAppType(appType) || GUIMessage.isDB2AppType(appType);
	}

	/** Same, for the agent on the given client. */
	public static boolean isInstanceSupported(IContext context, int appType, int clientId) {
		return isInstanceSupported(context, appType);
	}

	public static boolean isInstanceSupported(IContext context, int appType, Integer clientId) {
		return isInstanceSupported(context, appType, clientId == null ? 0 : clientId.intValue());
	}

	/** @return Whether a browse of the agent can start from a chosen point. */
	public static boolean isBrowseFromSupported(int appType) {
		return GUIMessage.isFileSystemLikeIDA(appType) || GUIMessage.isExchangeMailboxLikeAppType(appType);
	}

	public static boolean isCopyPrecedenceSupported(int appType) {
		return !GUIMessage.isProxyAppType(appType);
	}

	/** @return Whether data of the agent can be restored from a selective copy. */
	public static boolean isSelectiveCopyOptionSupported(int appType) {
		return GUIMessage.isFileSystemLikeIDA(appType) || GUIMessage.isVirtualServerIDA(appType);
	}

	public static boolean isSparseCopySupported(int appType) {
		return isSelectiveCopyOptionSupported(appType);
	}

	/** @return Whether pre/post commands of the agent can run as another user (Windows file systems). */
	public static boolean isPrePostImpersonationSupported(int appType) {
		return GUIMessage.isWindowsFileSystemIDA(appType);
	}

	/** @return Whether the database agent is managed from the Command Center (console setting sAdminConsoleDbAgents). */
	public static boolean isAdminconsoleDbAgent(int appType) {
		Object list = getConsoleSettingKeyValue("sAdminConsoleDbAgents", "");
		// Ids may be separated by commas, semicolons or blanks. Each must equal the app type
		// exactly: "58, 80" matches 58 but not 5.
		for (String id : list.toString().split("[,; ]+")) {
			if (id.trim().equals(Integer.toString(appType))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Whether the network share agent of the kind (unix false: Windows file system, true:
	 *         Unix file system) is among the installed agents.
	 */
	public static boolean isAgentInstalledOnClient(List<Integer> agents, boolean unix) {
		// true asks about Unix file systems only, false about Windows ones only. NAS is never
		// asked.
		return isAgentInstalledOnClient(agents, unix, !unix, false);
	}

	/** @return Whether any installed agent is of a kind asked for (Unix FS, Windows FS, NAS). */
	public static boolean isAgentInstalledOnClient(List<Integer> agents, boolean unixFS, boolean windowsFS, boolean nas) {
		if (agents == null) {
			return false;
		}
		for (Integer a : agents) {
			if (a == null) {
				continue;
			}
			// && binds before ||, so each kind is tested only when asked for.
			if (unixFS && GUIMessage.isUnixFileSystem(a) || windowsFS && GUIMessage.isWindowsFileSystemIDA(a)
					|| nas && GUIMessage.isNasAppType(a)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isISeriesClient(IContext context, int appType, int clientId) {
		return GUIMessage.isISeriesClient(appType);
	}

	public static boolean isOpenVmsClient(IContext context, int appType, int clientId) {
		return GUIMessage.isOpenVMSClient(appType);
	}

	/** @return The default number of data streams of a new subclient: two with an advanced agent license. */
	public static int getDefaultNumberofBackupStreams(boolean advancedLicense, int appType) {
		// Virtual server agents always get two streams.
		return advancedLicense || GUIMessage.isVirtualServerIDA(appType) ? 2 : 1;
	}

	public static int getDefaultNumberofBackupStreams(boolean advancedLicense, int appType,
			telnerex.msgs.Common.VSVendor vendor) {
		return getDefaultNumberofBackupStreams(advancedLicense, appType);
	}

	/** @return The name the client is shown with: its display name when the console uses those. */
	public static String getClientDisplayName(IContext context, IdNameItem client) {
		if (client == null) {
			return "";
		}
		telnerex.client.ClientNode node = clientNode(context, client.getId());
		// The display name is used only with the switch on, the node found and the name non-empty;
		// otherwise the item's own name is used.
		if (useClientDisplayName() && node != null && node.getDisplayName() != null && !node.getDisplayName().isEmpty()) {
			return node.getDisplayName();
		}
		return client.getName();
	}

	/** @return The clients of the CommCell with an agent of the group. */
	public static java.util.Set<telnerex.client.ClientNode> getClientsForGroup(IContext context,
			telnerex.cte.common.xml.AppGroupDef group) {
		java.util.Set<telnerex.client.ClientNode> result = new java.util.LinkedHashSet<telnerex.client.ClientNode>();
		// Only the direct agent children of each client are checked. The first match ends the
		// search for that client.
		for (Object c : telnerex.treenode.ClientsNode.instance(context).getChildVector()) {
			if (!(c instanceof telnerex.client.ClientNode)) {
				continue;
			}
			for (Object agent : ((telnerex.client.ClientNode) c).getChildVector()) {
				if (agent instanceof telnerex.treenode.CommNetTreeNode
						&& group.isIdExists(((telnerex.treenode.CommNetTreeNode) agent).getId())) {
					result.add((telnerex.client.ClientNode) c);
					break;
				}
			}
		}
		return result;
	}

	public static boolean isVirtualServerDiscoveredClient(IContext context, int clientId) {
		telnerex.client.ClientNode node = clientNode(context, clientId);
		return node != null && node.isVirtualServerDiscoveredClient();
	}

	/** @return Whether the client is a virtual machine found by a V2-indexing virtual server. */
	public static boolean isIndexingV2DiscoveredClient(CvEntity entity, IContext context) {
		telnerex.client.ClientNode node = clientNode(context, clientId(entity));
		// Both conditions must hold: found by a virtual server, and that server indexing with V2.
		return node != null && node.isVirtualServerDiscoveredClient() && node.isIndexingV2VSA();
	}

	public static boolean isIndexingV2DiscoveredClient(CvEntity entity, telnerex.databrowse.ClientRootNode2 root) {
		return isIndexingV2DiscoveredClient(entity, root == null ? null : root.getContext());
	}

	public static boolean isV2IndexingClient(IContext context, int clientId) {
		telnerex.client.ClientNode node = clientNode(context, clientId);
		return node != null && node.isIndexingV2VSA();
	}

	public static boolean isRecoveryDirectorInstalledOnClient(telnerex.client.ClientNode client) {
		if (client == null) {
			return false;
		}
		for (Object agent : client.getChildVector()) {
			if (agent instanceof telnerex.treenode.CommNetTreeNode
					&& ((telnerex.treenode.CommNetTreeNode) agent).getId() == telnerex.net.GUIMessageConstants.SIM_RECOVERY_DIRECTOR) {
				return true;
			}
		}
		return false;
	}

	/** @return Whether the copy-to operation applies to the node's agent (file systems). */
	public static boolean isCopyToSupported(IContext context, telnerex.treenode.CommNetTreeNode node) {
		CvEntity e = node == null ? null : node.getEntity();
		return e != null && GUIMessage.isFileSystemIDA(e.getApplicationId());
	}

	public static boolean isFileSystemLiveSyncSupported(IContext context, telnerex.treenode.CommNetTreeNode node) {
		return isFileSystemLiveSyncEnabled() && isCopyToSupported(context, node);
	}

	/** @return The vendor of the virtual server instance the entity belongs to, NONE when none. */
	public static telnerex.msgs.Common.VSVendor getVirtualServerVendor(CvEntity entity) {
		telnerex.treenode.CommNetTreeNode instance = instanceNode(entity);
		return instance instanceof telnerex.treenode.VSInstanceNode
				? ((telnerex.treenode.VSInstanceNode) instance).getInstanceVendor() : telnerex.msgs.Common.VSVendor.NONE;
	}

	private static telnerex.treenode.CommNetTreeNode instanceNode(CvEntity entity) {
		if (entity == null) {
			return null;
		}
		telnerex.client.ClientNode client = clientNode(entity.getContext(), clientId(entity));
		if (client == null) {
			return null;
		}
		telnerex.treenode.CommNetTreeNode agent = client.getChildOfId(entity.getApplicationId());
		// Goes from the client to the agent of the app id, then to the instance of the instance
		// id. A missing step gives null.
		return agent == null ? null : agent.getChildOfId(entity.getInstanceId());
	}

	/**
	 * @return The entity of the virtual server instance that protects the virtual machine client of
	 *         the entity, null when the client is not such a machine.
	 */
	public static CvEntity getParentVMinstanceEntity(CvEntity entity) {
		telnerex.treenode.CommNetTreeNode instance = instanceNode(entity);
		// Only entities of a virtual server app type get a parent. Any other gives null.
		return instance != null && GUIMessage.isVirtualServerIDA(entity.getApplicationId()) ? instance.getEntity() : null;
	}

	/** Same, as the subclient entity of the instance. */
	public static telnerex.msgs.CvEntities.SubClientEntity getParentEntityForVMInstance(IContext context,
			telnerex.msgs.CvEntities.SubClientEntity subclient) {
		CvEntity entity = new CvEntity(context);
		// Only the ids are copied across.
		copyEntityFields(subclient, entity);
		CvEntity parent = getParentVMinstanceEntity(entity);
		if (parent == null) {
			return null;
		}
		telnerex.msgs.CvEntities.SubClientEntity sc = new telnerex.msgs.CvEntities.SubClientEntity();
		copyIds(sc, parent);
		return sc;
	}

	/** Copies the ids of the subclient entity into the console entity. */
	public static void copyEntityFields(telnerex.msgs.CvEntities.SubClientEntity from, CvEntity to) {
		if (from == null || to == null) {
			return;
		}
		to.setClientId(from.getClientId());
		to.setApplicationId(from.getApplicationId());
		to.setInstanceId(from.getInstanceId());
		to.setBackupsetId(from.getBackupsetId());
		to.setSubclientId(from.getSubclientId());
	}

	private static void copyIds(telnerex.msgs.CvEntities.SubClientEntity to, CvEntity from) {
		to.setClientId(clientId(from));
		to.setApplicationId(from.getApplicationId());
		to.setInstanceId(from.getInstanceId());
		to.setBackupsetId(from.getBackupsetId());
		to.setSubclientId(from.getSubclientId());
	}

	/** @return The child node of the given browse id, or the only (first) child when none has it. */
	public static telnerex.treenode.CommNetTreeNode getLogicalChild(Vector children, String guid) {
		telnerex.treenode.CommNetTreeNode first = null;
		for (Object c : children) {
			if (c instanceof telnerex.treenode.CommNetTreeNode) {
				telnerex.treenode.CommNetTreeNode node = (telnerex.treenode.CommNetTreeNode) c;
				// A child with the given browse id wins. Otherwise, or with a null guid, the first
				// tree node child is returned, or null when there is none.
				if (guid != null && guid.equals(node.getBrowseGUIDFromParent())) {
					return node;
				}
				if (first == null) {
					first = node;
				}
			}
		}
		return first;
	}

	/** @return The virtual server subclient under the virtual machine's client node, null when none. */
	public static telnerex.treenode.TTSubClientNode getSubclientNodeVirtualServer(telnerex.client.ClientNode client) {
		// Returns the first subclient the depth-first enumeration reaches. With several, which one
		// comes first depends on the child order.
		java.util.Enumeration e = client.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			Object n = e.nextElement();
			if (n instanceof telnerex.treenode.TTSubClientNode) {
				return (telnerex.treenode.TTSubClientNode) n;
			}
		}
		return null;
	}

	/** @return Whether the client (release 11 with service pack 12 or later) is new enough. */
	public static boolean isClientRel11andSP12(IContext context, telnerex.bizdata.IClient client) {
		if (client == null) {
			return false;
		}
		// Any later release passes. On release 11, "SP12" passes and "SP11" does not.
		if (client.getVersionId() > 11) {
			return true;
		}
		return client.getVersionId() == 11 && parseSPNumber(client.getVersion()) >= 12;
	}

	/** @return Whether data collection applies to the entity's agent on a client of that version. */
	public static boolean isSRMDataCollectionSupported(CvEntity entity, int clientVersion) {
		if (entity == null) {
			return false;
		}
		int app = entity.getApplicationId();
		// Needs client version 9 or later.
		return clientVersion >= 9 && (GUIMessage.isSRMAppType(app) || GUIMessage.isFileSystemIDA(app));
	}

	/** @return Whether a restore of the task may use the virtual machine restore wizard. */
	public static boolean isVSARestoreWizardSupported(telnerex.schedule.CVTask task) {
		return task != null && feature("bEnableVSARestoreWizard", true);
	}

	/** @return Whether the number of data readers may be left to the agent (automatic). */
	public static boolean isNumberOfDataReadersAutoIsApplicable(IContext context, int clientId, int appType,
			telnerex.msgs.App.DistributedClusterType clusterType, telnerex.client.ClientNode client) {
		return GUIMessage.isDistributedAppType(appType) || GUIMessage.isFileSystemIDA(appType);
	}

	/**
	 * @return Whether browse results of the node come with the size chart: a file system's, or any
	 *         of a browse's root (its callers then check the agent of the browsed node).
	 */
	public static boolean isBrowsePieChartEnabled(telnerex.treenode.CommNetTreeNode node) {
		CvEntity e = node == null ? null : node.getEntity();
		// Without an entity, only a browse's client root node qualifies.
		return feature("bEnableBrowsePieChart", true) && (e != null ? GUIMessage.isFileSystemIDA(e.getApplicationId())
				: node instanceof telnerex.databrowse.ClientRootNode2);
	}

	/** @return Whether archiving with stubs can use the storage policy (a policy is chosen). */
	public static boolean archIsStubbingAllowed(telnerex.msgs.CvEntities.StoragePolicyEntity policy, IContext context) {
		// Any policy with an id above zero qualifies.
		return policy != null && policy.getStoragePolicyId() > 0;
	}

	/** @return Whether the agent on the client can mount over iSCSI. */
	public static boolean isUseISCSIMountSupported(IContext context, Integer clientId, int appType) {
		// The client must be found in the tree.
		return isUseISCSIMountEnabled() && clientId != null && clientNode(context, clientId) != null
				&& (GUIMessage.isWindowsFileSystemIDA(appType) || GUIMessage.isVirtualServerIDA(appType));
	}

	public static String getOperationWindowsMenu() {
		return StringBank.OPERATION_WINDOW.getI18n();
	}

	public static String getFindMediaMenuString() {
		return StringBank.FIND_MEDIA.getI18n();
	}

	public static String getFindMediaMenuStringForSubClient() {
		return StringBank.FIND_MEDIA.getI18n();
	}

	/**
	 * A button that can be its dialog's default button: Enter pressed in the dialog presses it
	 * once it is made the default ({@link #setDefault()}).
	 */
	public static class DefaultCapableButton extends javax.swing.JButton {

		private static final long serialVersionUID = 1L;

		public DefaultCapableButton() {
			super();
		}

		public DefaultCapableButton(String text) {
			super(text);
		}

		public DefaultCapableButton(javax.swing.Action action) {
			super(action);
		}

		@Override
		public boolean isDefaultCapable() {
			// Always default capable, whatever setDefaultCapable was given.
			return true;
		}

		/** Makes this button the default one of its window's root pane. */
		public void setDefault() {
			// Does nothing before the button is in a window; setDefaultOn applies it later.
			javax.swing.JRootPane root = javax.swing.SwingUtilities.getRootPane(this);
			if (root != null) {
				root.setDefaultButton(this);
			}
		}

		private boolean defaultOn;

		/** Whether the button is its window's default button, also once it is added to a window. */
		public void setDefaultOn(boolean on) {
			defaultOn = on;
			applyDefault();
		}

		@Override
		public void addNotify() {
			// The root pane only exists once the button is added, so the wish is applied again
			// here.
			super.addNotify();
			if (defaultOn) {
				applyDefault();
			}
		}

		private void applyDefault() {
			javax.swing.JRootPane root = javax.swing.SwingUtilities.getRootPane(this);
			if (root == null) {
				return;
			}
			if (defaultOn) {
				root.setDefaultButton(this);
			} else if (root.getDefaultButton() == this) {
				root.setDefaultButton(null);
			}
		}
	}

	/** A button that never becomes its dialog's default button (Enter does not press it). */
	public static class NonDefaultButton extends javax.swing.JButton {

		private static final long serialVersionUID = 1L;

		public NonDefaultButton() {
			super();
			// Made not default capable at construction.
			setDefaultCapable(false);
		}

		public NonDefaultButton(String text) {
			super(text);
			setDefaultCapable(false);
		}
	}

	/** The categories of the software store (workflows, alerts, tools...), by their store path. */
	public enum StoreCategoryType {
		WORKFLOW("workflows"), ALERT("alerts"), QUICK_ACCESS_TOOL("tools"), REPORT("reports");

		private final String path;

		StoreCategoryType(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}

	/** Base address of the software store; -Dtelnerex.softwareStoreUrl replaces it. */
	public static final String SOFTWARE_STORE_URL = "https://cloud.telnerex.com/webconsole/softwarestore/";

	/** The software store page of a category. */
	public static String getSoftwareStoreURL(StoreCategoryType category) {
		// The system property replaces the base when it is set. A missing trailing slash is added.
		String base = System.getProperty("telnerex.softwareStoreUrl", SOFTWARE_STORE_URL);
		if (!base.endsWith("/"))
			base += "/";
		// A null category gives the base alone. Otherwise "#/" and the category path are appended:
		// WORKFLOW adds "#/workflows".
		return category == null ? base : base + "#/" + category.getPath();
	}
}
