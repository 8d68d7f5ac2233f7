package telnerex.msgs.App;

/**
 * Message class QueryDetail of the App subsystem.
 */
public class QueryDetail {

	private boolean isDisabled;
	private QueryEntity queryEntity;
	private AdditionalQueryDetails additionalQueryDetails;
	private Visibility visibility;
	private Object security;
	private Object securityAssociations;
	private CommcellAssociation commcellAssociation;
	private Object queryOutputColumns;
	private String taskInfoXml;
	private QueryParamsList queryParamsList;
	private Object creator;
	private String sqlQuery;
	private int frequency;
	private String queryCriteriaName;
	private boolean isQueryModifyEnabled;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public boolean getIsDisabled() {
		return isDisabled;
	}

	public void setIsDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public QueryEntity getQueryEntity() {
		return queryEntity;
	}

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
		return additionalQueryDetails;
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

	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public Object getSecurity() {
		return security;
	}

	public void setSecurity(Object security) {
		this.security = security;
	}

	public Object getSecurityAssociations() {
		return securityAssociations;
	}

	public void setSecurityAssociations(Object securityAssociations) {
		this.securityAssociations = securityAssociations;
	}

	public CommcellAssociation getCommcellAssociation() {
		return commcellAssociation;
	}

	public CommcellAssociation getCommcellAssociation(boolean create) {
		if (commcellAssociation == null && create) {
			commcellAssociation = new CommcellAssociation();
		}
		return commcellAssociation;
	}

	public void setCommcellAssociation(CommcellAssociation commcellAssociation) {
		this.commcellAssociation = commcellAssociation;
	}

	public Object getQueryOutputColumns() {
		return queryOutputColumns;
	}

	public void setQueryOutputColumns(Object queryOutputColumns) {
		this.queryOutputColumns = queryOutputColumns;
	}

	public String getTaskInfoXml() {
		return taskInfoXml;
	}

	public void setTaskInfoXml(String taskInfoXml) {
		this.taskInfoXml = taskInfoXml;
	}

	public QueryParamsList getQueryParamsList() {
		return queryParamsList;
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

	public Object getCreator() {
		return creator;
	}

	public void setCreator(Object creator) {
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
}
