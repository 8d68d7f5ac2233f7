/*
 * Supplies the authenticator's user-facing strings: each constant carries a default text in its
 * @Text annotation, and getI18n resolves the constant through a resource bundle loaded once for
 * the whole enum. The result is cached per constant, so later calls skip the lookup.
 */
package telnerex.authenticator;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum AuthenticatorStringBank implements I18nAware {

	@Text(text = "Telnerex Token") application_title, 
	@Text(text = "Choose Default")  default_button, 
	@Text(text = "Add Account")  add_account, 
	@Text(text = "Switch Account") switch_account, 
	@Text(text = "Delete Account") remove_account, 
	@Text(text = "Available Accounts")  available_accounts_header, 
	@Text(text = "Please select an account you wish to delete")  select_account_warning,
	@Text(text = "Please select an account")  select_default_account_warning,
	@Text(text = "Token will expire in {0} seconds") token_timer_text,
	@Text(text = "Please enter the following details")  account_setup_info,
	@Text(text = "Please set up an account") add_account_setup_info,
	@Text(text = "User Name") username,
	@Text(text = "CommServe URL")  commserver,
	@Text(text = "Secret Key") secret,
	@Text(text = "Tokens expired, Please refresh.") tokens_expired,
	@Text(text = "Cancel") CANCEL,

	/**
	 * Marked as not localised; it serves as the handle passed to load the bundle.
	 */
	@Text(localise = false) _END_;
	
	static ResourceBundle rb;
	@Text (localise = false)
	String i18nText = null;
	
	static {
		// Enum static initialisers run after every constant is built, so _END_ already exists
		// here.
		rb = CVResourceBundle.getBundle (_END_);
	}

	public String getI18n(){
			// A null cache means not yet fetched; if the lookup itself returns null, it is retried
			// on each call.
			if (i18nText == null){
				i18nText = EnumUtil.getI18n (rb, this);
			}
			
			return i18nText;
	}
	
	
}
