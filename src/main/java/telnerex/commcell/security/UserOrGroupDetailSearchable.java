/*
 * Makes incremental search over the user and group list comparable by display name. The panel
 * switches it into exact-match mode while resolving typed names on Add.
 */
package telnerex.commcell.security;

import com.jidesoft.swing.ListSearchable;

import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;

import javax.swing.JList;

public class UserOrGroupDetailSearchable extends ListSearchable{
	private boolean searchCalledFromAddAction;


	public UserOrGroupDetailSearchable(JList list) {
		super(list);
		searchCalledFromAddAction = false;
	}


	@Override
	protected String convertElementToString(Object object) {
		// Wrappers use their own toString. Plain details objects are named by entity type, with
		// external groups shown as "domain\group". Anything else gives an empty string.
		if (object != null) {
			if(object instanceof UserOrGroupDetailsWrapper){
				return ((UserOrGroupDetailsWrapper)object).toString();
			}else if (object instanceof UserOrGroupDetails) {
				if(((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)){
					return ((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().getUserName();
				}else if(((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)){
					return ((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().getUserGroupName();
				}else if (((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
					return ((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().getProviderDomainName()+ "\\" + ((UserOrGroupDetails)object).getAssociatedUserOrUserGroup().getExternalGroupName();
				}
			}

		}
		return "";
	}


	@Override
	protected boolean compare(String element, String text) {
		// In exact mode only identical text matches, and null text never matches. Otherwise the
		// default search comparison applies.
		if(searchCalledFromAddAction){
			if (text != null) {
				return text.equals(element);
			}
		}else{
			return super.compare(element, text);
		}
		return false;
	}

	public boolean isSearchCalledFromAddAction() {
		return searchCalledFromAddAction;
	}

	public void setSearchCalledFromAddAction(boolean searchCalledFromAddAction) {
		this.searchCalledFromAddAction = searchCalledFromAddAction;
	}

}
