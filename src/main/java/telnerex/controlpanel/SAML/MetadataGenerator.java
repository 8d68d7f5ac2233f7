/*
 * Builds SAML service-provider metadata from a keystore and a web console URL, and collects
 * derived values into an attribute map. A caller constructs it, calls initGenerator to validate
 * the inputs and create the map, and then calls generateMetadataFile. That method loads the
 * keystore entry, writes the EntityDescriptor XML to the configured path and, when the certificate
 * came from the keystore, re-reads that file through readMetadaFile to store the certificate text
 * and the private key. The private key passes from getCertificateFile to readMetadaFile through a
 * static field, so all instances share it. A separate static generateMetadataFile writes a small
 * custom XML record of certificate and connection details to any path.
 */
package telnerex.controlpanel.SAML;

import static telnerex.controlpanel.SAML.AttributeConstants.*;

import com.jidesoft.utils.Base64;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.util.Logger;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.sys.RuntimeContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is used to generate the metadata file.
 * getAttributeList() method returns a map to store different attributes being generated.
 *
 */

public class MetadataGenerator {
    /**
     * Used as the entityID of the root element and as the base of every logout and assertion
     * consumer Location.
     */
    private String webconsoleUrl;
    private String filePathToStoreSPMetadata;
    private String certificateFilePath;
    private String certificateAliasName;
    /**
     * The passwords are held as Strings built from the constructor's char arrays and are turned
     * back into char arrays when the keystore is loaded.
     */
    private String keyStorePassword;
    private String privateKeyPassword;
    /**
     * Static: getCertificateFile sets it and readMetadaFile reads it, so readMetadaFile sees the
     * key from the latest keystore read on any instance. If a read fails before the key is
     * encoded, the field keeps its previous value, which starts out empty.
     */
    private static String privateKeyInString = "";

    /**
     * Null until initGenerator succeeds. readMetadaFile writes into it, and without initialization
     * that write throws; readMetadaFile's catch turns this into an error message and false.
     */
    private Map<String, String> attrlist  = null;

    public MetadataGenerator(String webconsoleUrl,
                             String filePathToStoreSPMetadata,
                             String certificateFilePath,
                             String certificateAliasName,
                             char[] keyStorePassword,
                             char[] privateKeyPassword) {

        this.webconsoleUrl = webconsoleUrl;
        this.filePathToStoreSPMetadata = filePathToStoreSPMetadata;
        this.certificateFilePath = certificateFilePath;
        this.certificateAliasName = certificateAliasName;
        // new String(char[]) throws NullPointerException if either array is null, so both
        // passwords must be non-null here.
        this.keyStorePassword = new String(keyStorePassword);
        this.privateKeyPassword = new String(privateKeyPassword);
    }

    /**
     * Returns the list of fields generated while generating the metadata file.
     * @return the attribute map, or an empty map if the generator was not initialized
     */
    public Map<String, String> getAttributeList() {
        // Before initGenerator succeeds, each call returns a new empty map, so anything a caller
        // puts into it is not kept.
        if(attrlist != null) {
            return attrlist;
        }
        return new HashMap<String, String>();
    }

    /**
     * Checks in order: the web console URL, both passwords, the alias and keystore path, that the
     * keystore file opens and is non-empty, and finally the output path. The first failure shows
     * one error message and returns false. attrlist is created only when every check passes, and
     * later readMetadaFile calls depend on it.
     */
    public boolean initGenerator() {
        FileReader inputReader = null;
        BufferedReader br = null;

        if (webconsoleUrl == null || webconsoleUrl.length() <= 0) {
            Utilities.showErrorMessage(ControlpanelStringBank.Invalid_WebConsole_Url.getI18n());
            return false;
        }
        if (keyStorePassword == null || keyStorePassword.length() <= 0 ||
                privateKeyPassword == null || privateKeyPassword.length() <= 0) {
            Utilities.showErrorMessage(ControlpanelStringBank.Invalid_Password.getI18n());
            return false;
        }
        if (certificateAliasName == null  || certificateFilePath == null ||
                certificateAliasName.length() <= 0 || certificateFilePath.length() <= 0) {
            Utilities.showErrorMessage(ControlpanelStringBank.Missing_Certificate_Info.getI18n());
            return false;
        }
        try {
            // A missing file raises FileNotFoundException, an IOException, which the catch below
            // logs; it then returns false without showing a message.
            inputReader = new FileReader(certificateFilePath);
            br = new BufferedReader(inputReader);
            // readLine returns null only for an empty file, so any non-empty file passes,
            // including a binary keystore.
            if (certificateFilePath == null || certificateFilePath.length() == 0 || br.readLine() == null) {
                Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
                return false;
            }
            br.close();
            inputReader.close();
            // The output path is only checked for being non-empty; whether it can be written is
            // discovered only when the transformer writes to it.
            if (filePathToStoreSPMetadata == null || filePathToStoreSPMetadata.length() <= 0) {
                Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
                return false;
            }
        } catch (IOException e) {
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
            return false;
        }
        attrlist = new HashMap<String, String>();
        return true;
    }
    /**
     * Generates an XML file holding the certificate data, the CommServe GUID, the entity ID,
     * the redirect URL, the web service URL and the commcell ID.
     * @param filePath : Path to the file for storing the metadata generated.
     * @param certificateData : Certificate data to be stored
     * @param entityId : Entity ID of the Service Provider
     * @param redirectUrl : Redirect URL to be used by IdP for SSO
     * @param webServiceUrl : Webservice URL for the commcell
     * @param commcellId : Commcell ID of the CommServe
     * @return always true; failures are reported through an error message
     */
    public static boolean generateMetadataFile(String filePath, String certificateData, String entityId, String redirectUrl, String webServiceUrl, String commcellId) {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder;
        Document doc;

        try {
            dBuilder = dbFactory.newDocumentBuilder();
            dbFactory.setNamespaceAware(true);
            doc = dBuilder.newDocument();

            // The certificate element is the document root and holds the data in an attribute, not
            // as text. The GUID, redirect URL, web service URL and commcell ID are its children,
            // and each stores its value in an attribute named like the element itself.
            Element X509CertificateElement = doc.createElement(X509_CERTIFICATE_KEYWORD);
            X509CertificateElement.setAttribute(X509_CERTIFICATE_KEYWORD, certificateData);
            doc.appendChild(X509CertificateElement);
            Element CommServGUID = doc.createElement(Commserv_GUID_KEYWORD);
            // The GUID comes from RuntimeContext rather than from a parameter, and the entity ID
            // is stored on the same element.
            CommServGUID.setAttribute(Commserv_GUID_KEYWORD, RuntimeContext.getCommserveGUID());
            CommServGUID.setAttribute(ENTITYID_KEYWORD, entityId);
            X509CertificateElement.appendChild(CommServGUID);
            Element RedirectUrl = doc.createElement(redirectURL);
            RedirectUrl.setAttribute(redirectURL, redirectUrl);
            X509CertificateElement.appendChild(RedirectUrl);
            Element webServiceElement = doc.createElement(AttributeConstants.webServiceUrl);
            webServiceElement.setAttribute(AttributeConstants.webServiceUrl, webServiceUrl);
            X509CertificateElement.appendChild(webServiceElement);
            Element commcellIdElement = doc.createElement(COMMCELLID);
            commcellIdElement.setAttribute(COMMCELLID, commcellId);
            X509CertificateElement.appendChild(commcellIdElement);
            //write the content into xml file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource domSource = new DOMSource(doc);
            // getAbsolutePath resolves a relative filePath against the process working directory.
            StreamResult streamResult = new StreamResult(new File(filePath).getAbsolutePath());
            transformer.transform(domSource, streamResult);
        } catch (Exception e) {
            Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Generates the metadata file for the Provider URL. Uses the certificate file path and keystore details
     * provided by the caller of the class to read the metadata generates the attributes.
     * @return True if metadata file is valid, false otherwise.
     */
    public boolean generateMetadataFile(ClientThirdPartyAppOperation ClientThirdPartyApp) {
        // A null clientName gives Locations without a samlAppKey query. A null certificateData
        // makes the certificate come from the keystore and the written file be re-read.
        return generateMetadataFile(ClientThirdPartyApp, null, null);
    }

    /**
     * Generate metadata file with correct certificate data
     */
    public boolean generateMetadataFile(ClientThirdPartyAppOperation ClientThirdPartyApp, String clientName, String certificateData) {
        // Holds Base64 certificate text, not a file path, despite the variable name.
        String certificateFile = null;
        boolean certificateDataProvided = false;

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder;
        Document doc;

        try {
            // index is never changed, so the single AssertionConsumerService is always written
            // with index "0" and isDefault "true".
            Integer index = 0;
            dBuilder = dbFactory.newDocumentBuilder();
            dbFactory.setNamespaceAware(true);

            doc = dBuilder.newDocument();

            // Elements are created with literal prefixed names, and the md namespace binding is an
            // ordinary xmlns:md attribute, so the serialized XML declares the prefix it uses.
            Element rootElement = doc.createElement(ROOT_ELEMENT);
            Attr attr = doc.createAttribute(XML_NAMESPACE + ":" + METADATA_NAMESAPCE_PREFIX);
            attr.setValue(METADATA_NAMESAPCE);
            rootElement.setAttributeNode(attr);
            rootElement.setAttribute(ENTITYID_KEYWORD, webconsoleUrl);
            doc.appendChild(rootElement);

            Element spssoDescriptorElement = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" +SPSSO_DESCRIPTOR_KEYWORD);
            spssoDescriptorElement.setAttribute(PROTOCOL_SUPPORT_ENUMERATION_KEYWORD, PROTOCOL_SUPPORT_ENUMERATION_V20);
            spssoDescriptorElement.setAttribute(WANT_ASSERTION_SIGNED_KEYWORD, "true");
            rootElement.appendChild(spssoDescriptorElement);

            Element keyDescriptorElement = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" + KEY_DESCRIPTOR_KEYWORD);
            keyDescriptorElement.setAttribute(USE_KEY_TYPES, SIGNING);
            spssoDescriptorElement.appendChild(keyDescriptorElement);

            Element keyInfoElement = doc.createElement(XML_SIGNATURE_NAMESPACE_PREFIX + ":" +KEY_INFO_KEYWORD);
            // Declaring ds on KeyInfo puts the prefix in scope for the X509Data and
            // X509Certificate elements nested below it.
            keyInfoElement.setAttribute(XML_NAMESPACE + ":" + XML_SIGNATURE_NAMESPACE_PREFIX, XML_SIGNATURE_NAMESPACE_URN);
            keyDescriptorElement.appendChild(keyInfoElement);

            Element x509Data = doc.createElement(XML_SIGNATURE_NAMESPACE_PREFIX + ":" + X509_DATA_KEYWORD);
            keyInfoElement.appendChild(x509Data);

            Element x509Certificate = doc.createElement(XML_SIGNATURE_NAMESPACE_PREFIX + ":" +X509_CERTIFICATE_KEYWORD);
            x509Data.appendChild(x509Certificate);

            // A caller-supplied certificate string is used unchanged. Otherwise getCertificateFile
            // loads the certificate from the keystore, which also refreshes the static private
            // key.
            if (certificateData == null) {
                certificateFile = getCertificateFile();
            } else {
                certificateFile = certificateData;
                certificateDataProvided = true;
            }

            // getCertificateFile returns an empty string on any keystore failure, such as a wrong
            // password, alias or file, so those failures stop here. An empty string passed by the
            // caller stops here too. Nothing has been written to disk at this point.
            if (certificateFile.equals("")) {
                Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
                return false;
            }
            x509Certificate.appendChild(doc.createTextNode(certificateFile));

            // Two SingleLogoutService entries, Redirect and then POST, differ only in Binding.
            // When clientName is set, Location gets ?samlAppKey= followed by the Base64 of the
            // name's bytes in the platform default charset; for example, "app1" gives
            // ?samlAppKey=YXBwMQ==. ResponseLocation never carries the key.
            Element logoutRedirectElement = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" + SINGLE_LOGOUT_SERVICE);
            logoutRedirectElement.setAttribute(BINDING_KEYWORD, redirectURLAttr);
            if(clientName != null) {
                logoutRedirectElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SINGLE_LOGOUT + "?samlAppKey=" + Base64.encodeBytes(clientName.getBytes()));
            } else {
                logoutRedirectElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SINGLE_LOGOUT);
            }
            logoutRedirectElement.setAttribute(RESPONSE_LOCATION, webconsoleUrl + DEFAULT_SINGLE_LOGOUT);
            spssoDescriptorElement.appendChild(logoutRedirectElement);

            Element logoutPostElement = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" + SINGLE_LOGOUT_SERVICE);
            logoutPostElement.setAttribute(BINDING_KEYWORD, postURLAttr);
            if(clientName != null) {
                logoutPostElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SINGLE_LOGOUT + "?samlAppKey=" + Base64.encodeBytes(clientName.getBytes()));
            } else {
                logoutPostElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SINGLE_LOGOUT);
            }
            logoutPostElement.setAttribute(RESPONSE_LOCATION, webconsoleUrl + DEFAULT_SINGLE_LOGOUT);
            spssoDescriptorElement.appendChild(logoutPostElement);

            Element nameidformatElement  = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" + NAME_ID_FORMAT_KEYWORD);
            nameidformatElement.appendChild(doc.createTextNode(NAME_ID_FORMAT_ENTITY_IDENTIFIER));
            spssoDescriptorElement.appendChild(nameidformatElement);

            // The assertion consumer Location follows the same rule as the logout Locations: the
            // handler path, plus the Base64 samlAppKey query when clientName is non-null.
            Element consumerServiceElement = doc.createElement(METADATA_NAMESAPCE_PREFIX + ":" + ASSERTION_CONSUMER_SERVICE_KEYWORD);
            consumerServiceElement.setAttribute(IS_DEFAULT_KEYWORD, "true");
            consumerServiceElement.setAttribute(AcsURLIndex, index.toString());
            consumerServiceElement.setAttribute(BINDING_KEYWORD, postURLAttr);
            if(clientName != null) {
                consumerServiceElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SAML_HANLDER + "?samlAppKey=" + Base64.encodeBytes(clientName.getBytes()));
            } else {
                consumerServiceElement.setAttribute(LOCATION_KEYWORD, webconsoleUrl + DEFAULT_SAML_HANLDER);
            }
            spssoDescriptorElement.appendChild(consumerServiceElement);

            //write the content into xml file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource domSource = new DOMSource(doc);
            // Overwrites the file at filePathToStoreSPMetadata. readMetadaFile parses this same
            // path, so the write must finish before that method is called.
            StreamResult streamResult = new StreamResult(new File(filePathToStoreSPMetadata).getAbsolutePath());
            transformer.transform(domSource, streamResult);

            // When certificate data is supplied, the file is not re-read, so attrlist receives no
            // certificate or private key entries on this path.
            if(certificateDataProvided) {
                return true;
            } else {
                return readMetadaFile(ClientThirdPartyApp);
            }
        } catch (Exception e) {
            // Errors while building or writing the XML show the invalid-file message, are logged,
            // and lead to the false below.
            Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the keystore, keeps the Base64 encoded private key of the configured alias
     * and returns the Base64 encoded certificate of that alias (empty on failure).
     */
    private String getCertificateFile() {
        KeyStore keyStoreInstance = null;
        InputStream keyStoreStream = null;
        KeyStore.PrivateKeyEntry myPrivateKey = null;
        String certificateEncoded = "";

        try {
            // The file must be in the JVM's default keystore type.
            keyStoreInstance = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStoreStream = new FileInputStream(certificateFilePath);
            keyStoreInstance.load(keyStoreStream, keyStorePassword.toCharArray());
            keyStoreStream.close();

            // getEntry returns null for an unknown alias, and the cast fails for a non-private-key
            // entry. Either way an exception reaches the catch, and the method returns an empty
            // string.
            myPrivateKey = (KeyStore.PrivateKeyEntry) keyStoreInstance.getEntry(certificateAliasName,
                    new KeyStore.PasswordProtection(privateKeyPassword.toCharArray()));
            // The key is encoded before the certificate. If the certificate step then fails, the
            // static field already holds the new key while the method returns an empty
            // certificate.
            privateKeyInString = new String(Base64.encodeBytes(myPrivateKey.getPrivateKey().getEncoded()));
            byte[] certificateToEncode = ((X509Certificate) myPrivateKey.getCertificate()).getEncoded();
            // The certificate is Base64 of its DER encoding, the form written as text inside
            // ds:X509Certificate.
            certificateEncoded = new String(Base64.encodeBytes(certificateToEncode));

        }catch (Exception e) {
            Logger.instance().println(new Object[] {e}); e.printStackTrace();
        }
        return certificateEncoded;
    }


    /**
     * Reads the generated metadata file and stores the SP certificate data
     * and the private key in the attribute list.
     */
    public boolean readMetadaFile(ClientThirdPartyAppOperation ClientThirdPartyApp) {
        try {
            // Parses the file that generateMetadataFile has just written.
            File fXmlFile = new File(filePathToStoreSPMetadata);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(fXmlFile);
            doc.getDocumentElement().normalize();

            // The default factory is not namespace aware, so the literal tag md:KeyDescriptor
            // matches the generated element; only the first match is used, and a missing one makes
            // the next line throw.
            Element KeyDescriptorElement = (Element) doc.getElementsByTagName(METADATA_NAMESAPCE_PREFIX + ":" + KEY_DESCRIPTOR_KEYWORD).item(0);
            // getTextContent joins all descendant text, which in the file written by this class is
            // the Base64 certificate alone.
            attrlist.put(SPcertificateData, KeyDescriptorElement.getTextContent());
            // Comes from the static field, so this is the key from the latest getCertificateFile
            // call on any instance.
            attrlist.put(JKSPrivateKey, privateKeyInString);
            return true;

        } catch (Exception e) {
            Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
        }
        return false;
    }
}
