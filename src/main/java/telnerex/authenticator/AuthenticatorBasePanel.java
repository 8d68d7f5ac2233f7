package telnerex.authenticator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main view that shows a one-time code per account and regenerates them every 30 seconds.
 */
public class AuthenticatorBasePanel extends JPanel {

	/**
	 * Labelled with the default-button text but used as a hidden manual refresh.
	 */
	private JButton refreshButton = new JButton(
			AuthenticatorStringBank.default_button.getI18n());

	private JButton addAccountButton = new JButton(
			AuthenticatorStringBank.add_account.getI18n());

	private JButton removeAccountButton = new JButton(
			AuthenticatorStringBank.remove_account.getI18n());

	JPanel bottomPanel = new JPanel(new GridLayout(0, 1));

	JPanel myButtonPanel = new JPanel(new FlowLayout());

	AddAccountDialog addAccountDialog;
	
	/**
	 * Maps each secret to its current code. Accounts sharing a secret share one entry.
	 */
	private HashMap<String, String> map;
	
	private List<AccountModel> availableAccounts;

	private JLabel timerText = new JLabel();

	DefaultListModel dlm;

	JList accountsJList;
	
	Thread t;

	/**
	 * Replaced on each reset because a cancelled Timer cannot be reused.
	 */
	Timer timer = new Timer();

	volatile ProgressTask progressTask;

	public AuthenticatorBasePanel() {
		super(new BorderLayout());
		
		this.dlm = new DefaultListModel();
		this.accountsJList = new JList(dlm);
		
		setPreferredSize(new Dimension(500, 500));

		JPanel topPanel = new JPanel();

		JLabel heading = new JLabel(
				AuthenticatorStringBank.available_accounts_header.getI18n());

		accountsJList.setCellRenderer(new MyRenderer(topPanel.getBackground()));

		topPanel.add(heading);

		JPanel middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		final JScrollPane sp = new JScrollPane(middlePanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		middlePanel.add(accountsJList);

		JPanel bottomTimerIndicatorPanel = new JPanel();
		JLabel timerIndicator = new JLabel();
		timerIndicator.setText(MessageFormat.format(
				AuthenticatorStringBank.token_timer_text.getI18n(), "30"));
		bottomTimerIndicatorPanel.add(timerIndicator);

		addAccountDialog = new AddAccountDialog();

		addAccountButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addAccountDialog.show();

			}
		});

		refreshButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				displayTokens(false);
			}
		});

		//Making the refresh button invisible
		refreshButton.setVisible(false);

		removeAccountButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				int selectedIndex = accountsJList.getSelectedIndex();

				if (selectedIndex < 0) {
					JOptionPane.showMessageDialog(null,
							AuthenticatorStringBank.select_account_warning
									.getI18n());
				} else {

					removeAccount(selectedIndex);

				}
			}
		});

		accountsJList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting() == false) {
					removeAccountButton.setEnabled(true);
				}
			}
		});

		if (accountsJList.getSelectedIndex() < 0) {
		}

		addAccountDialog.addWindowListener(new WindowAdapter() {

			public void windowClosed(WindowEvent e) {
				if (addAccountDialog.isAccountAdded()) {
					generateTokens(true);
					// restarts the countdown, stopped when the last account was removed
					displayTokens(true);
				}
			}
		});

		final JPanel timerIndicatorPanel = new JPanel(new FlowLayout(
				FlowLayout.CENTER));

		myButtonPanel.add(refreshButton);
		myButtonPanel.add(addAccountButton);
		myButtonPanel.add(removeAccountButton);

		timerIndicatorPanel.add(timerText);

		//Arrange all the components of the panel with order.
		bottomPanel.add(timerIndicatorPanel);
		bottomPanel.add(myButtonPanel);

		this.add(topPanel, BorderLayout.NORTH);

		this.add(sp, BorderLayout.CENTER);

		this.add(bottomPanel, BorderLayout.SOUTH);

		this.startTokens();

	}

	/**
	 * Counts down the seconds until the tokens are regenerated.
	 */
	class ProgressTask extends TimerTask {

		/**
		 * Runs on the timer thread and hands the label and the list to the event thread. The loop
		 * counts the seconds left in the codes' 30 s window, at most the 30000 ms period, and ends
		 * by refreshing codes.
		 */
		public void run() {

			int value = PasscodeGenerator.INTERVAL
					- (int) (System.currentTimeMillis() / 1000 % PasscodeGenerator.INTERVAL);

			while (value >= 0) {
				// a countdown restarted since (an account added) takes over
				if (progressTask != this) {
					break;
				}
				final String text = MessageFormat.format(
						AuthenticatorStringBank.token_timer_text.getI18n(),
						value);
				SwingUtilities.invokeLater(() -> timerText.setText(text));

				try {
					if (value <= 0) {
						// true cancels this timer and starts a new countdown; waiting for it
						// keeps the fixed-rate schedule from starting a second one meanwhile.
						SwingUtilities.invokeAndWait(() -> displayTokens(true));
						break;
					}

					Thread.sleep(1000);

				} catch (InterruptedException | InvocationTargetException e) {
					e.printStackTrace();
				}
				value--;
			}
		}
	}

	public void startTokens() {

		availableAccounts = AccountsList.get().getAccounts();

		//If available account size is greater than 0, then refresh the list and reset the timer
		if (availableAccounts.size() > 0) {
			// displayTokens regenerates codes too, so this first pass is redundant but harmless.
			this.generateTokens(false);
			this.displayTokens(true);
		}
	}

	/**
	 * This method generates new token for all the available accounts.
	 */
	public void generateTokens(boolean reloadAccounts) {

		map = new HashMap<String, String>();
		
		if(reloadAccounts)
			availableAccounts = AccountsList.get().reloadedAccounts();
		else
			availableAccounts = AccountsList.get().getAccounts();
			
		// Secrets are collected in list order; computePin fills the map keyed by secret.
		String[] secrets = new String[availableAccounts.size()];
			int i=0;
		
			for(AccountModel model: availableAccounts){
				map.put(model.getSecret(), "");
				secrets[i] = model.getSecret();
				i++;
			}
			// null otpState: the generator uses the current time.
			this.computePin(secrets, null);
				
	}

	/**
	 * Refreshes the list with new tokens; the timer is restarted only
	 * when resetTimeOut is set.
	 */
	public void displayTokens(boolean resetTimeOut) {
		dlm.clear();

		// Codes are recomputed for every refresh, so each displayed code matches the current time
		// step.
		generateTokens(false);
		String onetimePin;
		AccountModel model;
		for (int i = 0; i < availableAccounts.size(); i++) {
			model = availableAccounts.get(i);

			onetimePin = map.get(model.getSecret());

			String[] rec = { model.getUsername() + "@" + model.getCommserver(),
					onetimePin };
			dlm.addElement(rec);
		}

		if (availableAccounts.size() > 0 && resetTimeOut) {
			
			//Cancel the already running timer
			if(timer != null){
				timer.cancel();
			}
			
			//Establish a new one.
			timerText.setVisible(true);
			timer = new Timer();
			progressTask = new ProgressTask();
			// A delay of 0 starts the countdown immediately, from the seconds left in the codes'
			// window.
			timer.scheduleAtFixedRate(progressTask, 0, 30000);
		}
	}

	/**
	 * The list is a shared reference, so removing from it also changes AccountsList before the
	 * file is rewritten.
	 */
	public void removeAccount(int i) {
		availableAccounts.remove(i);
		setUpList();
		AccountsList.get().removeAccount(availableAccounts);

	}

	public void setUpList() {
		dlm.clear();

		for (AccountModel model : availableAccounts) {
			String[] rec = { model.getUsername() + "@" + model.getCommserver(),map.get(model.getSecret()) };
			dlm.addElement(rec);
		}

		if (availableAccounts.size() == 0) {
			timerText.setVisible(false);
			// Cancels the timer after the last removal; an add later starts the countdown and shows
			// its label again through displayTokens(true).
			timer.cancel();
		}
	}

	public void computePin(String[] secret, Long otpState) {
		// Empty input leaves the map untouched, so codes shown stay blank.
		if (secret == null || secret.length == 0) {
			return;
		}
        	for(int i=0;i<secret.length;i++){
        		try {
                // Secrets are Base32 text; an invalid one throws and leaves its own code blank.
                byte[] keyBytes = Base32String.decode(secret[i]);
                
                Mac mac = Mac.getInstance("HMACSHA1");
                mac.init(new SecretKeySpec(keyBytes, ""));
                
                PasscodeGenerator pcg = new PasscodeGenerator(mac);
                
                // Compute the time based OTP for this secret.
                map.put(secret[i], pcg.generateTimeoutCode());
        		} catch (GeneralSecurityException | Base32String.DecodingException e) {
        		}
        	}
    }
}
