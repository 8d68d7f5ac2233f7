package telnerex.authenticator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stores accounts in the user home file, one Base64 line per account.
 */
public class AccountsSerializer {

	private File accountsFile;

	private static final String FILE_NAME = "telnerex.token";
	
	/**
	 * Separator sequence between the fields of an account line; it is matched as a whole,
	 * so empty fields are kept and a lone '!' or '#' inside a value does not split it.
	 */
	private static final String REGEX = "!#!";

	public List<AccountModel> loadAccounts() throws IOException {

		AccountModel accountModel;

		List<AccountModel> list = new ArrayList<AccountModel>();
		BufferedReader reader = null;
		String line = null;
		String fileContents;

		try {

			String userHome = System.getProperty("user.home");

			File userHomeDir = new File(userHome);

			// When the home directory is missing, accountsFile keeps its previous value, which is
			// null on a fresh instance.
			if (userHomeDir != null && userHomeDir.exists()) {

				accountsFile = new File(userHome
						+ System.getProperty("file.separator") + FILE_NAME);

				if ((accountsFile != null) && accountsFile.exists()) {
					//Good to go ahead and read the contents of the file.
				} else {
					//Return an empty list if the file can not be used.
					return new ArrayList<AccountModel>();
				}
			}

			reader = new BufferedReader(new FileReader(accountsFile));

			while ((line = reader.readLine()) != null) {

				fileContents = AuthenticatorUtil.base64Decode(line);
				
				String[] tokens = fileContents.split(Pattern.quote(REGEX), -1);

				// Each line is expected to hold exactly four fields; a line with fewer is skipped.
				for (int i = 0; i + 3 < tokens.length; i += 4) {

					accountModel = new AccountModel();

					accountModel.setUsername(tokens[i]);
					accountModel.setCommserver(tokens[i + 1]);
					accountModel.setSecret(tokens[i + 2]);
					// Any text other than "true" (ignoring case) yields false.
					accountModel
							.setDefault(Boolean.valueOf(tokens[i + 3]));

					list.add(accountModel);
				}
			}

		} catch (FileNotFoundException fNFEx) {
			System.out.println(fNFEx.getMessage());
			fNFEx.printStackTrace();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

		return list;
	}

	public void saveAccount(AccountModel accountModel) throws IOException {
		BufferedWriter writer = null;
		try {

			//Get the home directory
			String userHome = System.getProperty("user.home");

			File userHomeDir = new File(userHome);

			if (userHomeDir != null && userHomeDir.exists()) {

				accountsFile = new File(userHome
						+ System.getProperty("file.separator") + FILE_NAME);

				if ((accountsFile == null) || !accountsFile.exists()) {
					//Create the file in the user home directory.
					accountsFile.createNewFile();
				}
				// Only the owner may read the file: the secrets in it are only Base64 encoded.
				accountsFile.setReadable(false, false);
				accountsFile.setReadable(true, true);
			}
			
			// Append mode, so each call adds one line after the existing accounts.
			writer = new BufferedWriter(new FileWriter(accountsFile, true));
			writer.write(AuthenticatorUtil.base64Encode(accountModel.getUsername() + REGEX
					+ accountModel.getCommserver() + REGEX
					+ accountModel.getSecret() + REGEX
					+ accountModel.isDefault()));
			writer.newLine();
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage());
			ioe.printStackTrace();
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	public void saveAccountsafterRemoval(List<AccountModel> accountList) throws IOException {
		BufferedWriter writer = null;
		try {

			//Get the home directory
			String userHome = System.getProperty("user.home");

			File userHomeDir = new File(userHome);

			if (userHomeDir != null && userHomeDir.exists()) {

				accountsFile = new File(userHome
						+ System.getProperty("file.separator") + FILE_NAME);

				// Delete and recreate truncates the file; an empty list leaves an empty file.
				if ((accountsFile != null) && accountsFile.exists()) {
					//Delete the file and create it once again.
					accountsFile.delete();
				}
				accountsFile.createNewFile();
				accountsFile.setReadable(false, false);
				accountsFile.setReadable(true, true);
			
				writer = new BufferedWriter(new FileWriter(accountsFile, true));
				for(AccountModel accountModel : accountList){		
					writer.write(AuthenticatorUtil.base64Encode(accountModel.getUsername() + REGEX
							+ accountModel.getCommserver() + REGEX
							+ accountModel.getSecret() + REGEX
							+ accountModel.isDefault()));
					writer.newLine();
				}
			}
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage());
			ioe.printStackTrace();
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
}
