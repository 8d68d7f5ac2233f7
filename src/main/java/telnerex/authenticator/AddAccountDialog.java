/*
 * Collects a username, a commserver and a secret and, on submit, hands a new account to
 * AccountsList to be written to the accounts file. Both buttons dispose the dialog and set
 * accountAdded first, so a window listener can call isAccountAdded() in windowClosed to learn
 * whether a submit or a cancel closed it.
 */
package telnerex.authenticator;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * 
 * Displays a screen for user to add new accounts, to be managed by the
 * Authenticator application.
 * 
 */
class AddAccountDialog extends JDialog {

	private JButton submitButton = new JButton(
			AuthenticatorStringBank.add_account.getI18n());

	private JButton cancelButton = new JButton(
			AuthenticatorStringBank.CANCEL.getI18n());
	
	/**
	 * Set by whichever button closed the dialog; it keeps that value if the same dialog is shown
	 * again.
	 */
	boolean accountAdded = false;
	
	BufferedImage image = null;

	public AddAccountDialog() {
		
		try
		{
			// If the image can't be read, image stays null and is passed to setIconImage as is.
			image = ImageIO.read(this.getClass().getClassLoader().getResource("images/ic_launcher.png"));
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		
		this.setIconImage(image);
		
		this.setTitle(AuthenticatorStringBank.add_account.getI18n());
		this.setSize(400, 200);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		final JLabel userDetails = new JLabel(
				AuthenticatorStringBank.account_setup_info.getI18n());

		final JLabel usernameLabel = new JLabel(
				AuthenticatorStringBank.username.getI18n(), SwingConstants.TRAILING);

		final JLabel commServerLabel = new JLabel(
				AuthenticatorStringBank.commserver.getI18n(), SwingConstants.TRAILING);

		final JLabel secretLabel = new JLabel(
				AuthenticatorStringBank.secret.getI18n(), SwingConstants.TRAILING);

		final JTextField usernameText = new JTextField();

		final JTextField commServerText = new JTextField();

		final JPasswordField secretText = new JPasswordField(16);

		JPanel mainPanel = new JPanel(new BorderLayout());

		JPanel middlePanel = new JPanel();

		// Six rows by two columns hold the twelve cells added below: each label and field row is
		// followed by a row of two empty labels that acts as a spacer.
		middlePanel.setLayout(new GridLayout(6, 2));

		middlePanel.add(usernameLabel);
		middlePanel.add(usernameText);
		middlePanel.add(new JLabel());
		middlePanel.add(new JLabel());
		middlePanel.add(commServerLabel);
		middlePanel.add(commServerText);
		middlePanel.add(new JLabel());
		middlePanel.add(new JLabel());
		middlePanel.add(secretLabel);
		middlePanel.add(secretText);
		middlePanel.add(new JLabel());
		middlePanel.add(new JLabel());

		mainPanel.add(middlePanel, BorderLayout.CENTER);

		JPanel bottomPanel = new JPanel();
		bottomPanel.add(submitButton);
		bottomPanel.add(cancelButton);

		this.getContentPane().add(userDetails, BorderLayout.NORTH);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		this.getContentPane().add(bottomPanel, BorderLayout.SOUTH);

		submitButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				AccountModel account = new AccountModel();
				account.setUsername(usernameText.getText());
				account.setCommserver(commServerText.getText());
				// getPassword returns a char array; String.valueOf turns it into the text stored
				// as the secret, which is decoded as Base32 when codes are computed.
				account.setSecret(String.valueOf(secretText.getPassword()));
				
				// Only an account added while the cached list is empty gets the default flag; any
				// other keeps the false it starts with.
				if(AccountsList.get().getAccounts().size() == 0){
					//Since this is first Account hence make it as default.
					account.setDefault(true);
				}
				
				// Appends one encoded line to the accounts file through the serializer.
				AccountsList.get().saveAccount(account);
				accountAdded = true;
				
				dispose();
				
			}
		});

		cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Cleared so a listener does not treat a cancelled dialog as an added account,
				// even after an earlier submit set the flag.
				accountAdded = false;
				dispose();

			}
		});
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public boolean isAccountAdded() {
		return accountAdded;
	}

	public void setAccountAdded(boolean accountAdded) {
		this.accountAdded = accountAdded;
	}
	
}
