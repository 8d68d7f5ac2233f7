package telnerex.authenticator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Maintains list of user accounts that the application manages. Whenever a new account 
 * is added, or deleted, the updates are propagated using this class.
 * 
 */
public class AccountsList {

	/** List of Authenticator Accounts**/
	private List<AccountModel> accounts;
	
	/** Serialiser for the accounts**/
	private AccountsSerializer mSerializer;
	
	/**
	 * Lazily created and not synchronized, so it must only be obtained from one thread.
	 */
	private static AccountsList accountsList;
	
	/**
	 * A load failure of any kind leaves an empty list rather than failing construction.
	 */
	private AccountsList() {
		
		mSerializer = new AccountsSerializer();
		
		try {
			accounts = mSerializer.loadAccounts();
		} catch (Exception e) {
			accounts = new ArrayList<AccountModel>();
		}
	}
	
	/**
	 * gets an instance of the Accounts List
	 * This method follows singleton pattern and makes sure, only one instance of the 
	 * AccountList is maintained by the application at any point of time.
	 */
	public static AccountsList get(){
		
		if(accountsList == null){
			accountsList = new AccountsList();
		}
		return accountsList;
	}
	
	/**
	 * Appends to the file as well, so calling this for an account already on disk duplicates it.
	 */
	public void addAccount(AccountModel accountModel){
		accounts.add(accountModel);
		saveAccount(accountModel);
	}
	
	/**
	 * The flag is ignored; the file is always re-read. On an IO failure the previous list is used.
	 * Returns null when no account is marked default.
	 */
	public AccountModel getDefaultAccount(boolean refresh) {
				
		AccountModel dAccount = null;
		
		try {
			accounts = mSerializer.loadAccounts();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for(AccountModel accountModel: accounts){
			if(accountModel.isDefault()){
				dAccount = accountModel;
				break;
			}
		}
		return dAccount;
	}

	/**
	 * Returns the live list, so callers that modify it change this singleton's state.
	 */
	public List<AccountModel> getAccounts() {
		return accounts;
	}
	
	public boolean saveAccount(AccountModel accountModel) {
		
		boolean isSaved;
		
		try {
			mSerializer.saveAccount(accountModel);
			isSaved = true;
		} catch (Exception e) {
			isSaved = false;
		}
		
		return isSaved;
	}
	
	/**
	 * Rewrites the whole file from the given list, so it also serves to persist default-flag
	 * changes.
	 */
	public boolean removeAccount(List<AccountModel> modifiedAccountList) {
		
		boolean isSaved;
		
		try {
			mSerializer.saveAccountsafterRemoval(modifiedAccountList);
			isSaved = true;
		} catch (Exception e) {
			isSaved = false;
		}
		
		return isSaved;
	}
	
	public List<AccountModel> reloadedAccounts(){
		try {
			accounts = mSerializer.loadAccounts();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return accounts;
	}
}
