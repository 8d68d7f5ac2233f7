/*
 * Describes one third-party application on a client and notifies registered listeners when a
 * setter replaces a value. Each setter saves the old value, stores the new one, then fires an
 * event named after the property through the shared PropertyChangeSupport. The lazy getters for
 * props, appKey, appDisplayName and userMappings can fill a null field without firing any event,
 * so listeners see only changes made through setters.
 */
package telnerex.msgs.App;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ClientThirdPartyAppProp of the App subsystem.
 */
public class ClientThirdPartyAppProp {

	/**
	 * Starts as an empty list rather than null; the getter hands out this same list, and edits
	 * made to it directly raise no change event.
	 */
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
	/** Listeners of the property changes; not part of the message. */
	private transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public List<GenericEntity> getAssocTree() {
		return assocTree;
	}

	public void setAssocTree(List<GenericEntity> assocTree) {
		List<GenericEntity> old = this.assocTree;
		this.assocTree = assocTree;
		// PropertyChangeSupport skips the event when old and new are equal and non-null, so
		// setting the same list object again notifies nobody.
		changeSupport.firePropertyChange("assocTree", old, assocTree);
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		boolean old = this.isEnabled;
		this.isEnabled = isEnabled;
		// The boolean overload fires only when the value actually flips; setting true twice in a
		// row sends a single event.
		changeSupport.firePropertyChange("isEnabled", old, isEnabled);
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		String old = this.appName;
		this.appName = appName;
		changeSupport.firePropertyChange("appName", old, appName);
	}

	public String getAppDescription() {
		return appDescription;
	}

	public void setAppDescription(String appDescription) {
		String old = this.appDescription;
		this.appDescription = appDescription;
		changeSupport.firePropertyChange("appDescription", old, appDescription);
	}

	/**
	 * Unlike getAppKey(), this no-argument getter creates the map on first call, so it returns
	 * null only after a caller stored null through setProps.
	 */
	public NameValueMaps getProps() {
		return getProps(true);
	}

	public NameValueMaps getProps(boolean create) {
		if (props == null && create) {
			props = new NameValueMaps();
		}
		return props;
	}

	public void setProps(NameValueMaps props) {
		NameValueMaps old = this.props;
		this.props = props;
		changeSupport.firePropertyChange("props", old, props);
	}

	public String getAppKey() {
		return appKey;
	}

	/**
	 * With create true a null key becomes an empty string, but the field is written directly, so
	 * no appKey event fires and listeners miss the change.
	 */
	public String getAppKey(boolean create) {
		if (appKey == null && create) {
			appKey = "";
		}
		return appKey;
	}

	public void setAppKey(String appKey) {
		String old = this.appKey;
		this.appKey = appKey;
		changeSupport.firePropertyChange("appKey", old, appKey);
	}

	public ThirdPartyAppType getAppType() {
		return appType;
	}

	public void setAppType(ThirdPartyAppType appType) {
		ThirdPartyAppType old = this.appType;
		this.appType = appType;
		changeSupport.firePropertyChange("appType", old, appType);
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
		String old = this.appDisplayName;
		this.appDisplayName = appDisplayName;
		changeSupport.firePropertyChange("appDisplayName", old, appDisplayName);
	}

	public boolean getIsCloudApp() {
		return isCloudApp;
	}

	public void setIsCloudApp(boolean isCloudApp) {
		boolean old = this.isCloudApp;
		this.isCloudApp = isCloudApp;
		changeSupport.firePropertyChange("isCloudApp", old, isCloudApp);
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		int old = this.flags;
		this.flags = flags;
		// For example, moving flags from 0 to 4 fires one event with old 0 and new 4; storing 4
		// again fires none.
		changeSupport.firePropertyChange("flags", old, flags);
	}

	public MultiCommcellUserMappings getUserMappings() {
		return getUserMappings(true);
	}

	public MultiCommcellUserMappings getUserMappings(boolean create) {
		if (userMappings == null && create) {
			userMappings = new MultiCommcellUserMappings();
		}
		return userMappings;
	}

	public void setUserMappings(MultiCommcellUserMappings userMappings) {
		MultiCommcellUserMappings old = this.userMappings;
		this.userMappings = userMappings;
		changeSupport.firePropertyChange("userMappings", old, userMappings);
	}

	/**
	 * Every setter of this object fires through changeSupport, so a listener added here hears all
	 * of them.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
