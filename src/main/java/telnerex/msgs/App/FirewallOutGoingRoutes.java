/*
 * Bundles one outgoing route: a settings string, the route options object and a remote entity.
 * Both object members are created lazily, so reading them through the no-argument getters fills
 * the field with an empty instance.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class FirewallOutGoingRoutes of the App subsystem.
 */
public class FirewallOutGoingRoutes {

	private String routeSettings;
	private FireWallOutGoingRouteOptions fireWallOutGoingRouteOptions;
	private GenericEntity remoteEntity;

	public String getRouteSettings() {
		return routeSettings;
	}

	public void setRouteSettings(String routeSettings) {
		this.routeSettings = routeSettings;
	}

	public FireWallOutGoingRouteOptions getFireWallOutGoingRouteOptions() {
		// Delegates with create=true; a first call attaches a new FireWallOutGoingRouteOptions
		// whose numeric fields are still unset, so edits made through the returned object land in
		// this route.
		return getFireWallOutGoingRouteOptions(true);
	}

	public FireWallOutGoingRouteOptions getFireWallOutGoingRouteOptions(boolean create) {
		if (fireWallOutGoingRouteOptions == null && create) {
			fireWallOutGoingRouteOptions = new FireWallOutGoingRouteOptions();
		}
		return fireWallOutGoingRouteOptions;
	}

	public void setFireWallOutGoingRouteOptions(FireWallOutGoingRouteOptions fireWallOutGoingRouteOptions) {
		this.fireWallOutGoingRouteOptions = fireWallOutGoingRouteOptions;
	}

	public GenericEntity getRemoteEntity() {
		return getRemoteEntity(true);
	}

	public GenericEntity getRemoteEntity(boolean create) {
		if (remoteEntity == null && create) {
			remoteEntity = new GenericEntity();
		}
		return remoteEntity;
	}

	public void setRemoteEntity(GenericEntity remoteEntity) {
		this.remoteEntity = remoteEntity;
	}
}
