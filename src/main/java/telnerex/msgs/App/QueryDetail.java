/*
 * Holds a full query definition: its identity, SQL text, parameters, output columns, security and
 * associations, creator, and flags for disabling, modifying and output filtering. Most nested
 * parts are created on demand by their no-argument getters, while the boolean overloads given
 * false report an unset part as null. The class extends the JGoodies binding Model base and offers
 * a copy constructor alongside the empty one.
 */
package telnerex.msgs.App;

import com.jgoodies.binding.beans.Model;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class QueryDetail of the App subsystem.
 */
public class QueryDetail extends Model {

	private boolean isDisabled;
	private QueryEntity queryEntity;
	private AdditionalQueryDetails additionalQueryDetails;
	private Visibility visibility;
	private EntitySecurity security;
	private SecurityAssociations securityAssociations;
	private Associations commcellAssociation;
	/**
	 * Starts empty and has no setter. Callers add columns through the list that
	 * getQueryOutputColumns returns, which is this live field.
	 */
	private List<QueryOuputColumn> queryOutputColumns = new ArrayList<QueryOuputColumn>();
	/**
	 * Kept as a raw string; this class neither parses nor checks it.
	 */
	private String taskInfoXml;
	private QueryParamsList queryParamsList;
	private UserEntity creator;
	private String sqlQuery;
	/**
	 * Defaults to 0 when never set, so 0 cannot be told apart from an unset value.
	 */
	private int frequency;
	private String queryCriteriaName;
	/**
	 * These three flags default to false, so a message that omits them reads as modify disabled,
	 * overwrite not allowed and no output filter.
	 */
	private boolean isQueryModifyEnabled;
	private boolean isOverwriteAssociationAtAlertAllowed;
	private boolean doesQuerySupportOutputFilter;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Leaves every nested object null and the columns list empty; each lazy getter fills its field
	 * on first use.
	 */
	public QueryDetail() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public QueryDetail(QueryDetail other) {
		// Nested objects such as queryEntity are copied by reference, so setQueryName on the
		// copy's entity also changes the source. Only the columns list is new, so adding or
		// removing a column affects just one side.
		this.isDisabled = other.isDisabled;
		this.queryEntity = other.queryEntity;
		this.additionalQueryDetails = other.additionalQueryDetails;
		this.visibility = other.visibility;
		this.security = other.security;
		this.securityAssociations = other.securityAssociations;
		this.commcellAssociation = other.commcellAssociation;
		this.queryOutputColumns = new ArrayList<QueryOuputColumn>(other.queryOutputColumns);
		this.taskInfoXml = other.taskInfoXml;
		this.queryParamsList = other.queryParamsList;
		this.creator = other.creator;
		this.sqlQuery = other.sqlQuery;
		this.frequency = other.frequency;
		this.queryCriteriaName = other.queryCriteriaName;
		this.isQueryModifyEnabled = other.isQueryModifyEnabled;
		this.isOverwriteAssociationAtAlertAllowed = other.isOverwriteAssociationAtAlertAllowed;
		this.doesQuerySupportOutputFilter = other.doesQuerySupportOutputFilter;
	}

	public boolean getIsDisabled() {
		return isDisabled;
	}

	public void setIsDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public QueryEntity getQueryEntity() {
		return getQueryEntity(true);
	}

	/**
	 * Given false, this returns null when no entity was set. Given true, it stores an empty
	 * QueryEntity and returns it, and later calls return that same instance.
	 */
	public QueryEntity getQueryEntity(boolean create) {
		if (queryEntity == null && create) {
			queryEntity = new QueryEntity();
		}
		return queryEntity;
	}

	public void setQueryEntity(QueryEntity queryEntity) {
		this.queryEntity = queryEntity;
	}

	public AdditionalQueryDetails getAdditionalQueryDetails() {
		return getAdditionalQueryDetails(true);
	}

	public AdditionalQueryDetails getAdditionalQueryDetails(boolean create) {
		if (additionalQueryDetails == null && create) {
			additionalQueryDetails = new AdditionalQueryDetails();
		}
		return additionalQueryDetails;
	}

	public void setAdditionalQueryDetails(AdditionalQueryDetails additionalQueryDetails) {
		this.additionalQueryDetails = additionalQueryDetails;
	}

	/**
	 * Unlike the nested objects, visibility has no lazy getter and returns null until
	 * setVisibility is called.
	 */
	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public EntitySecurity getSecurity() {
		return getSecurity(true);
	}

	public EntitySecurity getSecurity(boolean create) {
		if (security == null && create) {
			security = new EntitySecurity();
		}
		return security;
	}

	public void setSecurity(EntitySecurity security) {
		this.security = security;
	}

	public SecurityAssociations getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociations getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociations();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociations securityAssociations) {
		this.securityAssociations = securityAssociations;
	}

	public Associations getCommcellAssociation() {
		return getCommcellAssociation(true);
	}

	public Associations getCommcellAssociation(boolean create) {
		if (commcellAssociation == null && create) {
			commcellAssociation = new Associations();
		}
		return commcellAssociation;
	}

	public void setCommcellAssociation(Associations commcellAssociation) {
		this.commcellAssociation = commcellAssociation;
	}

	public List<QueryOuputColumn> getQueryOutputColumns() {
		return queryOutputColumns;
	}

	public String getTaskInfoXml() {
		return taskInfoXml;
	}

	public void setTaskInfoXml(String taskInfoXml) {
		this.taskInfoXml = taskInfoXml;
	}

	public QueryParamsList getQueryParamsList() {
		return getQueryParamsList(true);
	}

	public QueryParamsList getQueryParamsList(boolean create) {
		if (queryParamsList == null && create) {
			queryParamsList = new QueryParamsList();
		}
		return queryParamsList;
	}

	public void setQueryParamsList(QueryParamsList queryParamsList) {
		this.queryParamsList = queryParamsList;
	}

	public UserEntity getCreator() {
		return getCreator(true);
	}

	/**
	 * An empty UserEntity is stored here on the first no-argument read, so after that read a
	 * QueryDetail always reports a creator object, even if none came with the message.
	 */
	public UserEntity getCreator(boolean create) {
		if (creator == null && create) {
			creator = new UserEntity();
		}
		return creator;
	}

	public void setCreator(UserEntity creator) {
		this.creator = creator;
	}

	public String getSqlQuery() {
		return sqlQuery;
	}

	public void setSqlQuery(String sqlQuery) {
		this.sqlQuery = sqlQuery;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getQueryCriteriaName() {
		return queryCriteriaName;
	}

	public void setQueryCriteriaName(String queryCriteriaName) {
		this.queryCriteriaName = queryCriteriaName;
	}

	public boolean getIsQueryModifyEnabled() {
		return isQueryModifyEnabled;
	}

	public void setIsQueryModifyEnabled(boolean isQueryModifyEnabled) {
		this.isQueryModifyEnabled = isQueryModifyEnabled;
	}

	public boolean getIsOverwriteAssociationAtAlertAllowed() {
		return isOverwriteAssociationAtAlertAllowed;
	}

	public void setIsOverwriteAssociationAtAlertAllowed(boolean isOverwriteAssociationAtAlertAllowed) {
		this.isOverwriteAssociationAtAlertAllowed = isOverwriteAssociationAtAlertAllowed;
	}

	public boolean getDoesQuerySupportOutputFilter() {
		return doesQuerySupportOutputFilter;
	}

	public void setDoesQuerySupportOutputFilter(boolean doesQuerySupportOutputFilter) {
		this.doesQuerySupportOutputFilter = doesQuerySupportOutputFilter;
	}
}
