/*
 * Fetches the third-party application list from the server as soon as an instance is built. The
 * settings dialog is shown with that list only when the fetch returns a list; a null result means
 * no dialog appears.
 */
package telnerex.controlpanel.viewController;

import telnerex.controlpanel.CPServerInteractionProtocol;
import telnerex.controlpanel.ExternalApplicationSettingsDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.ListPropertyLevels;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

public class ExternalApplicationSettings
{
      private IContext context;
      private List<ClientThirdPartyAppProp> apps = new ArrayList<ClientThirdPartyAppProp>();

      public ExternalApplicationSettings(IContext context)
      {
             this.context = context;
             init();
      }

      private void init()
      {
    	  
    	  	if(initApps()) 
    	  	{
    	  				
					ExternalApplicationSettingsDialog cc = new ExternalApplicationSettingsDialog(context, apps);
					
			    	if(cc!=null && cc instanceof JDialog)  cc.setVisible(true);
    	  		
    	  	}


      }
  
	  private boolean initApps()
	  {
		  
		  apps.clear();
		  // Asks at ListOnly level with an empty second argument. The returned list replaces the
		  // field, so the earlier clear only empties the previous list object.
		  this.apps = CPServerInteractionProtocol.getThirdPartyApps(context, "", ListPropertyLevels.ListOnly);
		  if(this.apps != null )	return true;
		  else return false;
	  }
      
      
}
