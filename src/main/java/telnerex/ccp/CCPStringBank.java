/*
 * Holds the policy screens' display strings as enum constants, each with its default English text
 * in @Text. getI18n fetches a constant's text from a shared resource bundle through EnumUtil and
 * stores the result for later calls. _END_ is not localised and is used to look up the bundle.
 */
package telnerex.ccp;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CCPStringBank implements I18nAware
{
	@Text(text = "New Client Configuration Policy")
	CCP_NEW,
	@Text(text = "Client Configuration Policies")
	Client_Configuration_Policies,	
	@Text(text = "Create New Client Configuration Policy")
	Create_New_Client_Configuration_Policy,
	@Text(text = "Create New Client Configuration Policy from existing Client")
	CCP_FROM_EXISTING_CLIENT,
	@Text(text = "Create New Client Configuration Policy from existing Policy")
	CCP_FROM_EXISTING_POLICY,
	@Text(text = "Report Output\"") Report_Output1,
	@Text(text = "Current selected path:") Current_selected_path7,
    @Text(text = "New Folder...") New_Folder666,
    @Text(text = "Needs Update")
    Needs_Update,
    @Text(text="Up To Date")
    Up_To_Date,
	@Text(text = "This client has Workstation Backup Agent installed. Do you want to configure it as a roaming client? Clicking 'Yes' will update the Network Route configuration on the computers.") treenode_ClientNode_key55,

	@Text(localise = false)
	_END_;

	/**
	 * Enum statics are initialised after the constants, so _END_ already exists when the bundle is
	 * loaded, once for the whole enum.
	 */
	@Text(localise=false)
    static ResourceBundle resourceBundle = CVResourceBundle.getBundle(_END_);

    @Text(localise=false)
    String i18nText = null;
    
    /**
     * The first non-null lookup is cached per constant; if the lookup returns null, it is repeated
     * on the next call.
     */
    public String getI18n()
    {
        if (i18nText == null)
        {
            i18nText = EnumUtil.getI18n(resourceBundle, this); 
        }
        return i18nText;
    }
}
