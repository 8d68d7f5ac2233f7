/*
 * Shows the default account's time-based code, its owner and a per-second countdown, and offers a
 * button that opens either the add-account or the account-switching dialog. setButton reloads the
 * account list and relabels the button; startToken picks the default account, computes its code
 * and, when asked, restarts a Timer running a ProgressTask. The task counts the seconds left in
 * the code's window and, at zero, calls startToken on the event thread, which restarts the timer
 * with a new task. The volatile progressTask field tells an older task that it has been replaced,
 * so it stops.
 */
package telnerex.authenticator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DefaultTokenPanel extends JPanel {
	private JLabel accountName = new JLabel();
	private JLabel accountToken = new JLabel();
	private JLabel tokenExpiryText = new JLabel();
	/**
	 * Null when no default account exists; startToken then shows the empty panel instead of the
	 * account panel.
	 */
	private AccountModel defaultAccount;
	private List<AccountModel> allAccounts;

	JPanel bottomPanel = new JPanel(new GridLayout(0, 1));
	JPanel buttonPanel = new JPanel(new FlowLayout());
	JPanel accountPanel = new JPanel(new BorderLayout());
	JPanel emptyPanel = new JPanel();
	JLabel noAccountsLbl = new JLabel(AuthenticatorStringBank.add_account_setup_info.getI18n());
	JButton switchAccounts = new JButton();
	private Timer timer;
	/**
	 * Written by startToken and read from the timer's thread, so a task can see that a newer one
	 * has replaced it.
	 */
	private volatile ProgressTask progressTask;
	AuthenticatorAccountsDialog accountsDialog = new AuthenticatorAccountsDialog();
	AddAccountDialog addAccountDialog = new AddAccountDialog();

	public DefaultTokenPanel() {
		super(new BorderLayout());
		this.setPreferredSize(new Dimension(250, 180));
		buttonPanel.add(this.switchAccounts);
		JPanel pnlTime = new JPanel(new FlowLayout());
		pnlTime.add(this.tokenExpiryText);
		bottomPanel.add(buttonPanel);
		JPanel pnl = new JPanel(new FlowLayout());
		pnl.add(this.accountName);
		JPanel tkPanel = new JPanel(new FlowLayout());
		this.accountToken.setFont(new Font("Roman", Font.BOLD, 25));
		tkPanel.add(this.accountToken);
		this.accountPanel.add(pnl, BorderLayout.NORTH);
		this.accountPanel.add(tkPanel, BorderLayout.CENTER);
		this.accountPanel.add(pnlTime, BorderLayout.SOUTH);
		this.emptyPanel.add(noAccountsLbl);

		this.add(this.accountPanel, BorderLayout.NORTH);
		this.add(this.emptyPanel, BorderLayout.CENTER);
		this.add(bottomPanel, BorderLayout.SOUTH);

		switchAccounts.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The listener reads allAccounts when clicked, so it must be loaded before any
				// click, which the constructor's setButton call ensures.
				if (allAccounts.size() == 0) {
					addAccountDialog.show();
				} else {
					accountsDialog.show();
				}
			}
		});

		addAccountDialog.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				// The flag is cleared after handling so a later close without adding an account
				// does not restart the token.
				if (addAccountDialog.isAccountAdded()) {
					setButton();
					startToken(true, true);
					addAccountDialog.setAccountAdded(false);
				}
			}
		});

		this.setButton();
		this.startToken(true, false);
	}

	void setButton() {
		this.allAccounts = AccountsList.get().reloadedAccounts();
		if (this.allAccounts.size() == 0) {
			this.switchAccounts.setText(AuthenticatorStringBank.add_account.getI18n());
		} else {
			this.switchAccounts.setText(AuthenticatorStringBank.switch_account.getI18n());
		}

		// A new dialog replaces the old one on each reload; the switch button's listener reads
		// this field when clicked, so it shows the new instance, and the close listener is
		// attached to that instance.
		this.accountsDialog = new AuthenticatorAccountsDialog();
		accountsDialog.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				if (accountsDialog.isDefaultChanged()) {
					// The countdown is computed from the clock, not from the account, so switching
					// accounts keeps the running timer.
					startToken(false, true);
					accountsDialog.setDefaultChanged(false);
				}
			}
		});
	}

	void startToken(boolean restartTimer, boolean setDefault) {

		this.defaultAccount = AccountsList.get().getDefaultAccount(setDefault);

		if (this.defaultAccount != null) {
			this.emptyPanel.setVisible(false);
			this.accountPanel.setVisible(true);
			String tokenTxt = computePin(this.defaultAccount.getSecret(), null);
			this.accountName.setText(this.defaultAccount.getUsername() + "@" + this.defaultAccount.getCommserver());
			this.accountToken.setText(tokenTxt);
			if (restartTimer) {
				// Cancelling does not stop a task already in its loop; replacing progressTask
				// below makes that task exit at its next check.
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				progressTask = new ProgressTask();
				// One task per 30 s period; the task itself sleeps until the code's 30 s window ends,
				// so its run takes at most 30 s.
				timer.scheduleAtFixedRate(progressTask, 0, 30 * 1000);
			}

		} else {
			this.accountPanel.setVisible(false);
			this.emptyPanel.setVisible(true);
			if (timer != null) {
				timer.cancel();
			}
			// Reloads the list so the button reads Add Account when no account remains.
			this.setButton();
		}
	}

	/**
	 * Base32-decodes the secret, keys HMAC-SHA1 with it and asks PasscodeGenerator for the current
	 * time-based code; a null secret, a bad encoding or a missing algorithm all yield "".
	 */
	public String computePin(String secret, Long otpState) {
		String code = "";
		if (secret == null) {
			return code;
		}
		try {
			byte[] key = Base32String.decode(secret);
			Mac mac = Mac.getInstance("HMACSHA1");
			mac.init(new SecretKeySpec(key, ""));
			PasscodeGenerator pcg = new PasscodeGenerator(mac);
			code = pcg.generateTimeoutCode();
		} catch (GeneralSecurityException | Base32String.DecodingException e) {
			// an unusable secret yields an empty code
		}
		return code;
	}

	// Counts down the token lifetime once per second, then refreshes the token.
	class ProgressTask extends TimerTask {

		public void run() {
			// Counts the seconds left in the code's 30 s window down to 0, one second per step; at 0
			// it regenerates the token and restarts the timer, which cancels the running schedule.
			for (int i = PasscodeGenerator.INTERVAL
					- (int) (System.currentTimeMillis() / 1000 % PasscodeGenerator.INTERVAL); i >= 0; i--) {
				// Stops a task that a newer startToken call has replaced.
				if (progressTask != this) {
					return;
				}
				final String text = MessageFormat
						.format(AuthenticatorStringBank.token_timer_text.getI18n(), i);
				// The label must change on the event thread; text is copied to a final local so
				// the lambda can capture it.
				SwingUtilities.invokeLater(() -> tokenExpiryText.setText(text));
				try {
					if (i <= 0) {
						// on the event thread, as the labels and panels it sets are Swing's
						SwingUtilities.invokeAndWait(() -> startToken(true, false));
						return;
					} else {
						Thread.sleep(1000);
					}
				} catch (InterruptedException | InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
