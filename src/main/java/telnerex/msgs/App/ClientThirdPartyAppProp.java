package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ClientThirdPartyAppProp of the App subsystem.
 */
public class ClientThirdPartyAppProp {

	private List<GenericEntity> assocTree = new ArrayList<GenericEntity>();
	private boolean isEnabled;
	private String appName;
	private String appDescription;
	private NameValueMaps props;
	private String appKey;
	private ThirdPartyAppType appType;
	private String appDisplayName;
	private boolean isCloudApp;
	private int flags;
	private MultiCommcellUserMappings userMappings;

	public List<GenericEntity> getAssocTree() {
		return assocTree;
	}

	public void setAssocTree(List<GenericEntity> assocTree) {
		this.assocTree = assocTree;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppDescription() {
		return appDescription;
	}

	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}

	public NameValueMaps getProps() {
		return props;
	}

	public NameValueMaps getProps(boolean create) {
		if (props == null && create) {
			props = new NameValueMaps();
		}
		return props;
	}

	public void setProps(NameValueMaps props) {
		this.props = props;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppKey(boolean create) {
		if (appKey == null && create) {
			appKey = "";
		}
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public ThirdPartyAppType getAppType() {
		return appType;
	}

	public void setAppType(ThirdPartyAppType appType) {
		this.appType = appType;
	}

	public String getAppDisplayName() {
		return appDisplayName;
	}

	public String getAppDisplayName(boolean create) {
		if (appDisplayName == null && create) {
			appDisplayName = "";
		}
		return appDisplayName;
	}

	public void setAppDisplayName(String appDisplayName) {
		this.appDisplayName = appDisplayName;
	}

	public boolean getIsCloudApp() {
		return isCloudApp;
	}

	public void setIsCloudApp(boolean isCloudApp) {
		this.isCloudApp = isCloudApp;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public MultiCommcellUserMappings getUserMappings() {
		return userMappings;
	}

	public MultiCommcellUserMappings getUserMappings(boolean create) {
		if (userMappings == null && create) {
			userMappings = new MultiCommcellUserMappings();
		}
		return userMappings;
	}

	public void setUserMappings(MultiCommcellUserMappings userMappings) {
		this.userMappings = userMappings;
	}
}
