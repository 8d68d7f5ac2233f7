/*
 * Holds the string constants shared by the SAML metadata code: qualified and unqualified element
 * names, attribute names and URNs used to build and parse metadata XML, plus the keys under which
 * values are stored in the attribute maps. MetadataGenerator writes elements and map entries with
 * these names, and MetadataUploader looks elements up by them. Changing a value therefore changes
 * both the XML produced and the map keys that callers read.
 */
package telnerex.controlpanel.SAML;

public class AttributeConstants {

    /**
     * Prefixed names are compared with the literal qualified tag name by getElementsByTagName, so
     * they match only files that use exactly the md and ds prefixes.
     */
    public static final String ROOT_ELEMENT = "md:EntityDescriptor";
    public static final String IDP_SSO_DESCRIPTOR_ELEMENT = "md:IDPSSODescriptor";
    public static final String X509CERTIFICATE_ELEMENT = "ds:X509Certificate";
    public static final String SSO_SERVICE_ELEMENT = "md:SingleSignOnService";
    /**
     * Serves both as the value sought in protocolSupportEnumeration and as the map key under which
     * the uploader stores that attribute's raw value; it equals PROTOCOL_SUPPORT_ENUMERATION_V20.
     */
    public static final String SUPPORTED_PROTOCOL = "urn:oasis:names:tc:SAML:2.0:protocol";

    /**
     * The readable keys with spaces, here and below, are attribute-map keys rather than XML names.
     */
    public static final String IDPcertificateData = "IDP Certificate Data";
    public static final String webAppType = "webAppType";

    public final static String XML_NAMESPACE = "xmlns";
    public final static String METADATA_NAMESAPCE_PREFIX = "md";
    public final static String METADATA_NAMESAPCE= "urn:oasis:names:tc:SAML:2.0:metadata";
    public final static String XML_SIGNATURE_NAMESPACE_PREFIX = "ds";
    public final static String XML_SIGNATURE_NAMESPACE_URN = "http://www.w3.org/2000/09/xmldsig#";
    public final static String ENTITYDESCRIPTOR_KEYWORD = "EntityDescriptor";
    public final static String ENTITYID_KEYWORD = "entityID";
    public final static String SPSSO_DESCRIPTOR_KEYWORD = "SPSSODescriptor";
    public final static String PROTOCOL_SUPPORT_ENUMERATION_KEYWORD = "protocolSupportEnumeration";
    public final static String PROTOCOL_SUPPORT_ENUMERATION_V20 = "urn:oasis:names:tc:SAML:2.0:protocol";
    public final static String WANT_ASSERTION_SIGNED_KEYWORD = "WantAssertionsSigned";
    public final static String ASSERTION_CONSUMER_SERVICE_KEYWORD ="AssertionConsumerService";
    public final static String IS_DEFAULT_KEYWORD = "isDefault";
    public final static String BINDING_KEYWORD = "Binding";
    public final static String BINDING_HTTP_POST_V20 = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST";
    public final static String LOCATION_KEYWORD = "Location";

    /**
     * Appended to the web console URL to form the AssertionConsumerService Location, optionally
     * followed by a samlAppKey query.
     */
    public static final String DEFAULT_SAML_HANLDER = "/samlAcsIdpInitCallback.do";

    public final static String NAME_ID_FORMAT_ENTITY_IDENTIFIER ="urn:oasis:names:tc:SAML:2.0:nameid-format:entity";
    public final static String NAME_ID_FORMAT_KEYWORD = "NameIDFormat";
    public final static String KEY_DESCRIPTOR_KEYWORD = "KeyDescriptor";
    public final static String KEY_INFO_KEYWORD = "KeyInfo";
    public final static String X509_DATA_KEYWORD = "X509Data";
    public final static String X509_CERTIFICATE_KEYWORD = "X509Certificate";
    public final static String Commserv_GUID_KEYWORD = "CommServGUID";

    /**
     * The uploader stores each SingleSignOnService Location under its Binding value, so these two
     * binding URNs also act as the map keys for the POST and Redirect sign-on URLs.
     */
    public static final String postURLAttr = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST";
    public static final String redirectURLAttr = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect";
    public static final String entityIDAttr = "Entity Id";
    public static final String SPcertificateData = "SP Certificate Data";
    public static final String JKSPrivateKey = "JKS Private Key";

    public final static String AcsURLIndex ="index";
    public static final String webAppTypeVal = "webAppTypeVal";
    public static final String redirectURL = "RedirectUrl";
    public static final String enableSSO = "Enable Sso Redirect";
    public static final String SSO_SERVICE_KEYWORD = "SingleSignOnService";
    public static final String IDP_SSO_DESCRIPTOR_KEYWORD = "IDPSSODescriptor";
    public static final String SINGLE_LOGOUT_SERVICE = "SingleLogoutService";

    /**
     * Evaluates to md:SingleLogoutService, the name looked up when a metadata file uses the md
     * prefix.
     */
    public static final String SINGLE_LOGOUT_SERVICE_ELEMENT   = METADATA_NAMESAPCE_PREFIX + ":" + SINGLE_LOGOUT_SERVICE;
    public static final String RESPONSE_LOCATION = "ResponseLocation";
    /**
     * The generator appends this to the web console URL for both Location and ResponseLocation of
     * each logout service.
     */
    public static final String DEFAULT_SINGLE_LOGOUT = "/server/SAMLSingleLogout";
    public static final String LOGOUT_URL = "LogoutUrl";
    public static final String webServiceUrl = "WebServiceUrl";
    public static final String Global_IDP_Commcell = "Global IDP Commcell";

    //KeyDescriptor attributes
    public static final String SIGNING = "signing";
    /**
     * Together with SIGNING this produces use="signing" on the KeyDescriptor.
     */
    public static final String USE_KEY_TYPES = "use";

    /**
     * initUploader lowercases the path before comparing, so .XML is accepted too.
     */
    public static final String SP_CERTIFICATE_EXTENSION = ".xml";

    public static final String SP_INITIATED_LINK = "/initiateSaml.do?samlAppKey=";
    public static final String COMMCELLID = "CommcellId";

    public static final String SAML_Response_Skew_Time_In_Secs = "SAMLResponseSkewTimeInSecs";

    public static final String USER_GROUP_ID = "userGroupId";
}
