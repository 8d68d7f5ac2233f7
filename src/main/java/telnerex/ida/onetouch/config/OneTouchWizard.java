/*
 * Borrows the configuration panel of a ShowResponseFileDialog for a client. It builds a client
 * entity from the node's id and name and marks the params as a 1-Touch request. A temporary dialog
 * then builds its tabs and hands over the panel, and this dialog shows that panel.
 */
package telnerex.ida.onetouch.config;

import telnerex.client.ClientNode;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.msgs.CvEntities.ClientEntity;

import java.awt.Frame;

/**
 * The 1-Touch configuration of a client (the menu chosen: configure or virtualize): the response file settings; shown when made.
 */
public class OneTouchWizard extends PDialog {

	private final ClientNode client;
	private final String action;
	private final ShowResponseFileDialog.ConfigurationPanel panel;

	public OneTouchWizard(Frame owner, ClientNode client, String action) {
		super(client.getContext(), owner, action, true);
		this.client = client;
		this.action = action;
		ClientEntity ce = new ClientEntity();
		ce.setClientId(client.getId());
		ce.setClientName(client.toString());
		OneTouchConfigurerParams params = new OneTouchConfigurerParams(client.getContext(), ce, null);
		params.setOneTouchRequest(true);
		ShowResponseFileDialog d = new ShowResponseFileDialog(params, null);
		d.constructTabs();
		panel = d.getConfigurationPanel();
		d.dispose();
		// Adding the panel here moves it out of the disposed dialog, since a Swing component has
		// only one parent.
		add(panel);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public String getAction() {
		return action;
	}
}
