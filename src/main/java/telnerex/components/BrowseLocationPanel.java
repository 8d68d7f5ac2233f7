/*
 * Edits a folder path with an optional account and, for a software cache, shows its status
 * details. Browse picks a folder through a ServerFileSystemView over the context. Account is
 * enabled only while the panel is enabled and the text starts with two backslashes. The account is
 * held as user name and password strings and exchanged with an UpdateAgentInfo in both directions.
 * The cache setters only fill labels, so enableDisableCacheDetails must be called after them to
 * show or hide the details. isUserInputValid checks, in order, that a path is given, that it has a
 * valid form and, for a share, that an account exists.
 */
package telnerex.components;

import java.awt.FlowLayout;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.filechooser.ServerFile;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.UpdateAgentInfo;

/**
 * A folder of the CommServe (or a network share) with the account that reaches it, and, for a
 * software cache, its status details: the folder is typed or chosen among the CommServe's
 * folders; a share (\\server\share) needs an account.
 */
public class BrowseLocationPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final IContext context;

	/**
	 * Parent of the file chooser and the account dialog; when null the panel itself is used.
	 */
	private final JDialog owner;

	private final JSLabel outputLabel = new JSLabel(ComponentsStringBank.Location_Label.getI18n());

	private final JTextField location = new JTextField(30);

	private final JButton browse = new JButton(ComponentsStringBank.Browse_Button.getI18n());

	private final JButton account = new JButton(ComponentsStringBank.Change_Account.getI18n());

	/**
	 * Hidden unless the cache status label has text.
	 */
	private final JPanel details = new JPanel(new java.awt.GridBagLayout());

	private final JSLabel cacheStatus = new JSLabel(), packageStatus = new JSLabel(), updated = new JSLabel(),
			unixUpdated = new JSLabel(), usedSpace = new JSLabel(), requiredSpace = new JSLabel(), freeSpace = new JSLabel();

	/**
	 * Never null; setBrowseTitle turns null into an empty title.
	 */
	private String browseTitle = "";

	private String helpIdForAccount;

	private String userName;

	/**
	 * Kept as a string, decoded from the account's bytes as UTF-8.
	 */
	private String password;

	/**
	 * Reused by getUpdateAgentInfo, so its other settings survive while the path and account are
	 * rewritten.
	 */
	private UpdateAgentInfo updateAgentInfo;

	public BrowseLocationPanel(IContext context, JDialog owner) {
		super(new java.awt.GridBagLayout());
		this.context = context;
		this.owner = owner;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		buttons.add(browse);
		buttons.add(account);
		LayoutUtils.addRow(this, outputLabel, location, true);
		LayoutUtils.addRow(this, new JSLabel(""), buttons);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Cache_Status.getI18n()), cacheStatus);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Cache_Package_Status.getI18n()), packageStatus);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Cache_Updated.getI18n()), updated);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Cache_Unix_Updated.getI18n()), unixUpdated);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Used_Space.getI18n()), usedSpace);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Required_Space.getI18n()), requiredSpace);
		LayoutUtils.addRow(details, new JSLabel(ComponentsStringBank.Free_Space.getI18n()), freeSpace);
		LayoutUtils.addRow(this, details, true);
		browse.addActionListener(e -> browseAction());
		account.addActionListener(e -> changeNTUserAction());
		// Runs on every edit so the Account button follows whether the text is a share path.
		location.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
			public void insertUpdate(javax.swing.event.DocumentEvent e) {
				updateAccountButton();
			}

			public void removeUpdate(javax.swing.event.DocumentEvent e) {
				updateAccountButton();
			}

			public void changedUpdate(javax.swing.event.DocumentEvent e) {
				updateAccountButton();
			}
		});
		updateAccountButton();
		// All labels start empty, so the details begin hidden.
		enableDisableCacheDetails();
	}

	public IContext getContext() {
		return context;
	}

	private void updateAccountButton() {
		// Also called from setEnabled, so a disabled panel never leaves Account enabled.
		account.setEnabled(isEnabled() && isNetworkPath());
	}

	private boolean isNetworkPath() {
		// Trimmed text beginning with two backslashes, as in \\server\share.
		return location.getText().trim().startsWith("\\\\");
	}

	public void setBrowseTitle(String title) {
		this.browseTitle = title == null ? "" : title;
	}

	public void setOutputLabelName(String name) {
		outputLabel.setText(name);
	}

	public void setHelpIdForAcctDialog(String helpId) {
		this.helpIdForAccount = helpId;
	}

	public String getOutputLocation() {
		return location.getText().trim();
	}

	public void setOutputLocation(String path) {
		location.setText(path == null ? "" : path);
	}

	/** @return The account's user name, or null when none is set. */
	public String getUserName() {
		// An empty name counts as none, so isUserInputValid still asks for an account.
		return userName == null || userName.isEmpty() ? null : userName;
	}

	public String getUserPassword() {
		return password;
	}

	public void setUserInfo(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	private void browseAction() {
		JFileChooser chooser = new JFileChooser(new ServerFileSystemView(context));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle(browseTitle);
		// Opens in the typed folder when there is one.
		if (!getOutputLocation().isEmpty()) {
			chooser.setCurrentDirectory(new ServerFile(getOutputLocation(), true));
		}
		if (chooser.showOpenDialog(owner != null ? owner : this) == JFileChooser.APPROVE_OPTION) {
			File f = chooser.getSelectedFile();
			if (f != null) {
				// The text change fires the document listener, which updates the Account button.
				setOutputLocation(f.getPath());
			}
		}
	}

	/** Asks for the account reaching the share. */
	public void changeNTUserAction() {
		UserPassword up = new UserPassword();
		// Only the user name is filled in beforehand; the password starts empty.
		up.setUserName(userName == null ? "" : userName);
		UserPasswordPanel p = new UserPasswordPanel(up);
		p.setTitle(ComponentsStringBank.Account_Credentials.getI18n());
		p.setHelpId(helpIdForAccount);
		// On Cancel the previous user name and password stay.
		if (p.showInDialog(owner != null ? owner : this)) {
			userName = up.getUserName();
			password = up.getPassword() == null ? null : new String(up.getPassword(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** Shows the cache details only when the CommServe reported them. */
	public void enableDisableCacheDetails() {
		// Must be called after setcsCacheStatus, which does not do it itself.
		details.setVisible(!cacheStatus.getText().isEmpty());
	}

	private static String text(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	public void setcsCacheStatus(Object status) {
		cacheStatus.setText(text(status));
	}

	public void setcsCacheStatusForPackage(Object status) {
		packageStatus.setText(text(status));
	}

	public void setcstimeStampForPackage(Object time) {
		updated.setText(time(time));
	}

	public void setcsUnixTimeStampForPackage(Object time) {
		unixUpdated.setText(time(time));
	}

	private static String time(Object t) {
		// A positive number is taken as seconds since 1970. Zero, negatives and other objects are
		// shown as text, so 0 appears as "0".
		if (t instanceof Number && ((Number) t).longValue() > 0) {
			return java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(((Number) t).longValue() * 1000L));
		}
		return text(t);
	}

	public void setUsedSpace(Object space) {
		usedSpace.setText(size(space));
	}

	public void setRequiredSpace(Object space) {
		requiredSpace.setText(size(space));
	}

	public void setFree_space_on_disk(Object space) {
		freeSpace.setText(size(space));
	}

	private static String size(Object s) {
		if (s instanceof Number) {
			// Megabytes; 1024 and up become gigabytes with two decimals in the default locale:
			// 1536 gives "1.50 GB", 512 gives "512 MB".
			long mb = ((Number) s).longValue();
			return mb >= 1024 ? String.format("%.2f GB", mb / 1024.0) : mb + " MB";
		}
		return text(s);
	}

	/** @return The location and its account, as the update agent information carries them. */
	public UpdateAgentInfo getUpdateAgentInfo() {
		UpdateAgentInfo info = updateAgentInfo != null ? updateAgentInfo : new UpdateAgentInfo();
		info.setUaCachePath(getOutputLocation());
		UserPassword up = info.getUaImpersonate();
		up.setUserName(userName == null ? "" : userName);
		// An empty password is sent as null rather than zero bytes.
		up.setPassword(password == null || password.isEmpty() ? null : password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		// Kept, so later calls change the same object.
		updateAgentInfo = info;
		return info;
	}

	/** Takes the account from the update agent information. */
	public void setUpdateAgentInfo(UpdateAgentInfo info) {
		this.updateAgentInfo = info;
		// The account is taken only when the information carries one; otherwise, and for null, the
		// current user name and password stay.
		if (info != null && info.getUaImpersonate(false) != null) {
			UserPassword up = info.getUaImpersonate(false);
			userName = up.getUserName();
			password = up.getPassword() == null ? null : new String(up.getPassword(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** @return Whether the location is empty or looks like a path (tells the user when not). */
	public boolean validatePath() {
		String p = getOutputLocation();
		if (p.isEmpty()) {
			// Empty is accepted here; isUserInputValid rejects it before calling this.
			return true;
		}
		// A share needs a backslash after the server: \\srv\share passes and \\srv fails.
		// Otherwise a drive letter, optionally followed by a backslash path, or a leading slash:
		// C: and C:\data pass, C:data fails.
		boolean ok = p.startsWith("\\\\") ? p.length() > 2 && p.substring(2).contains("\\")
				: p.matches("^[A-Za-z]:(\\\\.*)?$") || p.startsWith("/");
		if (!ok) {
			Utilities.showErrorMessage(this, MessageFormat.format(ComponentsStringBank.Invalid_Location.getI18n(), p));
			location.requestFocusInWindow();
		}
		return ok;
	}

	/** @return Whether a valid location is given (and an account for a share). */
	public boolean isUserInputValid() {
		if (getOutputLocation().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Location.getI18n());
			location.requestFocusInWindow();
			return false;
		}
		if (!validatePath()) {
			return false;
		}
		// A share without an account opens the account dialog at once. The result depends on
		// whether a non-empty name came back.
		if (isNetworkPath() && getUserName() == null) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name.getI18n());
			changeNTUserAction();
			return getUserName() != null;
		}
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		location.setEnabled(enabled);
		browse.setEnabled(enabled);
		// The Account button follows both the enabled state and the path form.
		updateAccountButton();
	}
}
