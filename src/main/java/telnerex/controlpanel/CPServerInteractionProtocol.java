/*
 * Bundles message classes and static helpers for the Control Panel's identity and web console
 * screens. Each helper fills a request, sends it through the context's XMLServerObject and checks
 * the answer: get helpers return the answer's list only when it has the expected class and reports
 * error code 0, else a new empty list; set helpers return whether the answer reports success.
 * Errors are shown to the user where they occur, so callers need only react to an empty list or
 * false. The @Id annotations number the requests; @TagId is 1 on each.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.CloudApplicationType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.OAuthApplication;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.XMLServerObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The requests of the Control Panel's identity screens: third party applications (SAML and
 * OpenID Connect identity providers and service providers), OAuth applications, and the URLs of
 * the web consoles. The request and answer classes are defined here (subsystem App, ids 200 and
 * up); the server answers a set request with {@link GenericResponse}.
 */
public final class CPServerInteractionProtocol {

	/**
	 * No instances; everything here is static.
	 */
	private CPServerInteractionProtocol() {
	}

	// ---------------------------------------------------------------- messages

	/** The error code and message of a set request (0: success). */
	public static class GenericResponse {
		/**
		 * 0 means success; succeeded reads both fields through their getters by reflection.
		 */
		private int errorCode;
		private String errorMessage;
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	}

	/** Lists the third party applications; an empty key lists them all. */
	@Id(200)
	@TagId(1)
	public static class GetThirdPartyAppsReq {
		private String appKey = "";
		/**
		 * ListOnly unless the caller asks for another property level.
		 */
		private ListPropertyLevels propertyLevel = ListPropertyLevels.ListOnly;
		public String getAppKey() { return appKey; }
		public void setAppKey(String appKey) { this.appKey = appKey; }
		public ListPropertyLevels getPropertyLevel() { return propertyLevel; }
		public void setPropertyLevel(ListPropertyLevels propertyLevel) { this.propertyLevel = propertyLevel; }
	}

	public static class GetThirdPartyAppsResp extends GenericResponse {
		/**
		 * Starts empty rather than null.
		 */
		private List<ClientThirdPartyAppProp> thirdPartyApps = new ArrayList<ClientThirdPartyAppProp>();
		public List<ClientThirdPartyAppProp> getThirdPartyApps() { return thirdPartyApps; }
		public void setThirdPartyApps(List<ClientThirdPartyAppProp> apps) { thirdPartyApps = apps; }
	}

	/** Adds, deletes, renews or updates third party applications. */
	@Id(201)
	@TagId(1)
	public static class SetThirdPartyAppsReq {
		/**
		 * One operation applies to the whole list; null until set.
		 */
		private ClientThirdPartyAppOperation opType;
		private List<ClientThirdPartyAppProp> thirdPartyApps = new ArrayList<ClientThirdPartyAppProp>();
		public ClientThirdPartyAppOperation getOpType() { return opType; }
		public void setOpType(ClientThirdPartyAppOperation opType) { this.opType = opType; }
		public List<ClientThirdPartyAppProp> getThirdPartyApps() { return thirdPartyApps; }
		public void setThirdPartyApps(List<ClientThirdPartyAppProp> apps) { thirdPartyApps = apps; }
	}

	/** Lists the OAuth applications (all, or the one given). */
	@Id(202)
	@TagId(1)
	public static class GetOAuthAppsReq {
		private OAuthApplication app;
		private ListPropertyLevels propertyLevel = ListPropertyLevels.ListOnly;
		/**
		 * Null unless the caller narrows the list to one cloud application type.
		 */
		private CloudApplicationType appType;
		public OAuthApplication getApp() { return app; }
		public void setApp(OAuthApplication app) { this.app = app; }
		public ListPropertyLevels getPropertyLevel() { return propertyLevel; }
		public void setPropertyLevel(ListPropertyLevels propertyLevel) { this.propertyLevel = propertyLevel; }
		public CloudApplicationType getAppType() { return appType; }
		public void setAppType(CloudApplicationType appType) { this.appType = appType; }
	}

	public static class GetOAuthAppsResp extends GenericResponse {
		private List<OAuthApplication> apps = new ArrayList<OAuthApplication>();
		public List<OAuthApplication> getApps() { return apps; }
		public void setApps(List<OAuthApplication> apps) { this.apps = apps; }
	}

	/**
	 * Applies one operation to the listed OAuth applications; succeeded reads the error code and
	 * message of its answer.
	 */
	@Id(203)
	@TagId(1)
	public static class SetOAuthAppsReq {
		private ClientThirdPartyAppOperation opType;
		private List<OAuthApplication> apps = new ArrayList<OAuthApplication>();
		public ClientThirdPartyAppOperation getOpType() { return opType; }
		public void setOpType(ClientThirdPartyAppOperation opType) { this.opType = opType; }
		public List<OAuthApplication> getApps() { return apps; }
		public void setApps(List<OAuthApplication> apps) { this.apps = apps; }
	}

	/** The URLs of the web applications of the types (of one web server, or of all). */
	@Id(204)
	@TagId(1)
	public static class GetWebConsoleUrlsReq {
		private ClientEntity webServer;
		private List<WebAppType> webAppTypes = new ArrayList<WebAppType>();
		public ClientEntity getWebServer() { return webServer; }
		public void setWebServer(ClientEntity webServer) { this.webServer = webServer; }
		public List<WebAppType> getWebAppTypes() { return webAppTypes; }
		public void setWebAppTypes(List<WebAppType> types) { webAppTypes = types; }
	}

	public static class GetWebConsoleUrlsResp extends GenericResponse {
		private List<WebAppUrlInfo> urls = new ArrayList<WebAppUrlInfo>();
		public List<WebAppUrlInfo> getUrls() { return urls; }
		public void setUrls(List<WebAppUrlInfo> urls) { this.urls = urls; }
	}

	// ---------------------------------------------------------------- requests

	private static Object send(IContext context, Object request) {
		// Any exception while sending is logged and shown, and null is returned, which every
		// caller treats as failure.
		try {
			return XMLServerObject.getInstance(context).requestServer(request);
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "CPServerInteractionProtocol: ", e });
			Utilities.showErrorMessage(e.getMessage());
			return null;
		}
	}

	/** Shows the error of an answer with a non-zero error code; true for a success. */
	private static boolean succeeded(Object resp) {
		if (resp == null)
			return false;
		int code = 0;
		String msg = null;
		try {
			// Looked up by reflection, so any answer class with these two getters is checked,
			// whether or not it extends GenericResponse.
			Method m = resp.getClass().getMethod("getErrorCode");
			Object v = m.invoke(resp);
			// A code that is not a Number counts as 0.
			code = v instanceof Number ? ((Number) v).intValue() : 0;
			Object t = resp.getClass().getMethod("getErrorMessage").invoke(resp);
			msg = t == null ? null : t.toString();
		} catch (Exception e) {
			// An answer without these getters, or whose getters throw, counts as success.
			return true;
		}
		if (code != 0) {
			// Example: code 5 with an empty message shows the generic failure text; code 5 with
			// message "Denied" shows "Denied".
			Utilities.showErrorMessage(msg != null && msg.length() > 0 ? msg : ControlpanelStringBank.The_operation_failed6.getI18n());
			return false;
		}
		return true;
	}

	public static List<ClientThirdPartyAppProp> getThirdPartyApps(IContext context, String appKey, ListPropertyLevels level) {
		GetThirdPartyAppsReq req = new GetThirdPartyAppsReq();
		// A null key is sent as the empty key, so the request never carries null.
		req.setAppKey(appKey == null ? "" : appKey);
		req.setPropertyLevel(level);
		Object resp = send(context, req);
		// The class test runs first, so an answer of another class is never checked and shows no
		// message, yet still yields an empty list.
		if (resp instanceof GetThirdPartyAppsResp && succeeded(resp))
			return ((GetThirdPartyAppsResp) resp).getThirdPartyApps();
		// A new empty list on every failure, so callers can iterate without a null check.
		return new ArrayList<ClientThirdPartyAppProp>();
	}

	public static boolean setThirdPartyApps(IContext context, ClientThirdPartyAppOperation operation, List<ClientThirdPartyAppProp> apps) {
		SetThirdPartyAppsReq req = new SetThirdPartyAppsReq();
		req.setOpType(operation);
		// A null list leaves the request's empty list in place instead of sending null.
		if (apps != null)
			req.setThirdPartyApps(apps);
		return succeeded(send(context, req));
	}

	public static List<OAuthApplication> getOAuthApps(IContext context, OAuthApplication app, ListPropertyLevels level, CloudApplicationType appType) {
		GetOAuthAppsReq req = new GetOAuthAppsReq();
		// app and appType go out as given, null included.
		req.setApp(app);
		req.setPropertyLevel(level);
		req.setAppType(appType);
		Object resp = send(context, req);
		if (resp instanceof GetOAuthAppsResp && succeeded(resp))
			return ((GetOAuthAppsResp) resp).getApps();
		return new ArrayList<OAuthApplication>();
	}

	public static boolean setOAuthApps(IContext context, ClientThirdPartyAppOperation operation, List<OAuthApplication> apps) {
		SetOAuthAppsReq req = new SetOAuthAppsReq();
		req.setOpType(operation);
		if (apps != null)
			req.setApps(apps);
		return succeeded(send(context, req));
	}

	public static List<WebAppUrlInfo> getWebConsoleUrls(IContext context, ClientEntity webServer, List<WebAppType> webAppTypes) {
		GetWebConsoleUrlsReq req = new GetWebConsoleUrlsReq();
		req.setWebServer(webServer);
		// A null list of types leaves the request's empty list in place.
		if (webAppTypes != null)
			req.setWebAppTypes(webAppTypes);
		Object resp = send(context, req);
		if (resp instanceof GetWebConsoleUrlsResp && succeeded(resp))
			return ((GetWebConsoleUrlsResp) resp).getUrls();
		return new ArrayList<WebAppUrlInfo>();
	}
}
