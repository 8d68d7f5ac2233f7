/*
 * Shows the key management servers dialog as soon as an instance is built; the constructor does
 * all the work and the instance only holds the context afterwards.
 */
package telnerex.controlpanel.viewController;

import telnerex.controlpanel.KeyManagementServersDialog;
import telnerex.cte.component.dock.IContext;

import javax.swing.JDialog;

public class KeyManagementServers
{
      private IContext context;

      public KeyManagementServers(IContext context)
      {
             this.context = context;
             init();

      }

      private void init()
      {
    	  	
    	    	KeyManagementServersDialog cc = new KeyManagementServersDialog(context);
    	    	
    	    	if(cc!=null && cc instanceof JDialog)  cc.setVisible(true);
    	  		


      }
  

      
      
}
