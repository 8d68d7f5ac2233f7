package telnerex.ida.onetouch.config;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.ResponseFile.Platform;

/**
 * What the 1-Touch configuration of a client starts from: the client, its platform and whether it is a 1-Touch request.
 */
public class OneTouchConfigurerParams {

	private final IContext context;
	private final ClientEntity client;
	/**
	 * Can be null. OneTouchWizard passes none.
	 */
	private final Platform platform;

	public OneTouchConfigurerParams(IContext context, ClientEntity client, Platform platform) {
		this.context = context;
		this.client = client;
		this.platform = platform;
	}

	public IContext getContext() {
		return context;
	}

	public ClientEntity getClient() {
		return client;
	}

	public Platform getPlatform() {
		return platform;
	}

	/**
	 * False until set. OneTouchWizard sets it true. Both getters below return this same flag.
	 */
	private boolean oneTouchRequest;

	public boolean isOneTouchRequest() {
		return oneTouchRequest;
	}

	public boolean getOneTouchRequest() {
		return oneTouchRequest;
	}

	public void setOneTouchRequest(boolean oneTouchRequest) {
		this.oneTouchRequest = oneTouchRequest;
	}
}
