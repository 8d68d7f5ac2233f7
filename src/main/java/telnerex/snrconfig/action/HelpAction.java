/*
 * Wraps online help in a Swing action whose label, icon, tooltip and mnemonic are set once in the
 * constructor. Clicking it, or calling displayHelp directly, shows help for the topic id given at
 * construction, with the help window tied to the given component.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.help.CVHelp;
import telnerex.snrconfig.SnrconfigStringBank;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * Action to pop up help window
 */
public class HelpAction extends AbstractAction {
    
    
    public static final String	ACTION_NAME	= StringBank.HELP.getI18n();
    private static final String	ICON_RES	= "/images/svm-help.gif";

    /**
     * Built on the first display and reused on every later one, so the broker and topic are
     * configured only once.
     */
    private CVHelp              _onlinehelp		= null;
    private String              _helpID         = null;
    private Component           _comp           = null;
    
    /**
     * Constructor.
     * @param component the component that user is working on
     */
    public HelpAction(Component component, final String helpId) {
    	_comp = component;
	    putValue(Action.NAME, ACTION_NAME);
	    putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
	    putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Display_Online_Help.getI18n());
	    putValue(Action.MNEMONIC_KEY, new Integer('H'));
        _helpID = helpId;
    }
    
    /**
     * Displays the online help.
     * @param ae the Action Event
     */
    public void actionPerformed(ActionEvent ae) {
    	displayHelp();
    }
            
    public void displayHelp() {
    	// Tested without the lock for the common already-built case, then again under the lock, so
    	// two first calls arriving together create a single help instance.
    	if ( _onlinehelp == null ) {
        	synchronized ( this ) {
        		if ( _onlinehelp == null ) {
        			_onlinehelp = new CVHelp(_comp);
                    // The broker comes from the main help module; the topic id is set only here,
                    // so later displays reuse this topic.
                    _onlinehelp.createHelpBroker(Utilities.MAINHELPMODULE);
                    _onlinehelp.setCurrentID(_helpID);
        		}
        	}
    	}
        _onlinehelp.displayHelp();
    }
        
	
}
