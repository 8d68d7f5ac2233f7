/*
 * Parses SAML identity-provider metadata from an XML file into a map holding the entity ID,
 * supported protocols, signing certificate, single sign-on locations and logout URL. Callers
 * construct it with a path, call initUploader, which checks the file and creates the map, then
 * call readMetadaFile, and read the results through getAttributeList. Elements are looked up by
 * literal tag name, first unprefixed and then with the md or ds prefix. getAttributeName picks the
 * form used for each SAML element.
 */
package telnerex.controlpanel.SAML;

import static telnerex.controlpanel.SAML.AttributeConstants.*;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.features.logMonitoring.LMStringBank;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to read the metadata file which is in the standard format.
 * getAttributeList() method returns a map containing all the attributes written in the file.
 *
 */

public class MetadataUploader {

    private String filePath = null;
    /**
     * Null until initUploader succeeds; without it, each put in readMetadaFile throws, and the
     * catch there reports an invalid file.
     */
    private Map<String, String> attrlist  = null;

    public MetadataUploader(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the metadata extracted from the metadata file.
     * @return the attribute map, or null if the uploader was not initialized
     */
    public Map<String, String> getAttributeList() {
        return attrlist;
    }

    public boolean initUploader() {
        FileReader inputReader = null;
        BufferedReader br = null;
        try {
            inputReader = new FileReader(filePath);
            br = new BufferedReader(inputReader);
            // Accepts only non-empty files whose path ends with .xml in any letter case; for
            // example, IDP.XML passes and idp.txt fails.
            if (filePath == null || filePath.length() == 0 || br.readLine() == null || !filePath.toLowerCase().endsWith(AttributeConstants.SP_CERTIFICATE_EXTENSION)) {
                Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
                return false;
            }
            br.close();
            inputReader.close();
        } catch (IOException e) {
            // A missing or unreadable file is only logged, with no message shown, and the method
            // returns false.
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
            return false;
        }
        attrlist = new HashMap<String, String>();
        return true;
    }
    /**
     * Reads the XML file entirely and extracts the required attributes for creating
     * single sign on app.
     */
    public void readMetadaFile() {
        try {
            boolean isMetadataPrefixAdded = false;
            boolean isSignPrefixAdded = false;
            File fXmlFile = new File(filePath);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // keep external entities and DTDs of the uploaded file from being resolved
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(fXmlFile);
            doc.getDocumentElement().normalize();

            //Fetch the entity id attribute from the entity element
            NodeList nodeList  = doc.getElementsByTagName(ENTITYDESCRIPTOR_KEYWORD);
            Element rootEle = (Element) nodeList.item(0);
            if(rootEle == null) {
                nodeList = doc.getElementsByTagName(AttributeConstants.ROOT_ELEMENT);
                rootEle = (Element) nodeList.item(0);
                isMetadataPrefixAdded = true;
            }
            attrlist.put(AttributeConstants.entityIDAttr, rootEle.getAttribute(ENTITYID_KEYWORD));
            nodeList = doc.getElementsByTagName(getAttributeName(IDP_SSO_DESCRIPTOR_KEYWORD, isMetadataPrefixAdded, isSignPrefixAdded));
            Element IDPElement = (Element) nodeList.item(0);
            // The raw enumeration is stored before the decision on whether reading continues, so
            // it is present even when reading stops.
            attrlist.put(SUPPORTED_PROTOCOL, IDPElement.getAttribute(PROTOCOL_SUPPORT_ENUMERATION_KEYWORD));

            //if supported protocol is not saml v2, stop reading
            boolean isSamlV2Supported = false;
            // The value is split on single spaces and each token is compared ignoring case. For
            // example, a 1.1 URN followed by a space and the 2.0 URN matches on the second token.
            // A missing attribute yields an empty string, matches nothing, and ends reading.
            String suportedProtocols = IDPElement.getAttribute(PROTOCOL_SUPPORT_ENUMERATION_KEYWORD);
            if(suportedProtocols != null)   {
                String temp[] = suportedProtocols.split(" ");
                for (String tmp : temp) {
                    if (tmp.compareToIgnoreCase(SUPPORTED_PROTOCOL) == 0)    {
                        isSamlV2Supported = true;
                    }
                }
                // Returning here leaves only the entity ID and protocol entries in the map.
                if (!isSamlV2Supported)    {
                    return;
                }
            }
            //Fetch certificate string
            nodeList  = doc.getElementsByTagName(X509_CERTIFICATE_KEYWORD);
            rootEle = (Element) nodeList.item(0);
            if(rootEle == null) {
                isSignPrefixAdded = true;
                nodeList  = doc.getElementsByTagName(XML_SIGNATURE_NAMESPACE_PREFIX + ":" + X509_CERTIFICATE_KEYWORD);
            }
            attrlist.put(IDPcertificateData, nodeList.item(0).getTextContent());

            //Fetch the  <SingleSignOnService> nodes from the file
            nodeList = doc.getElementsByTagName(getAttributeName(SSO_SERVICE_KEYWORD, isMetadataPrefixAdded, isSignPrefixAdded));
            for (int tmp = 0; tmp < nodeList.getLength(); tmp++) {
                Node temp_node = nodeList.item(tmp);
                if (temp_node.getNodeType() == Node.ELEMENT_NODE) {
                    rootEle = (Element) temp_node;
                    attrlist.put(rootEle.getAttribute(BINDING_KEYWORD), rootEle.getAttribute(LOCATION_KEYWORD));
                }
            }

            //Fetch the  <SingleLogoutService> nodes from the file if exists.
            nodeList = doc.getElementsByTagName(getAttributeName(SINGLE_LOGOUT_SERVICE, isMetadataPrefixAdded, isSignPrefixAdded));
            for (int tmp = 0; tmp < nodeList.getLength(); tmp++) {
                Node temp_node = nodeList.item(tmp);
                if (temp_node.getNodeType() == Node.ELEMENT_NODE) {
                    rootEle = (Element) temp_node;
                    // Only the HTTP-Redirect logout binding is kept, as LogoutUrl. Logout elements
                    // are optional, and if none exist the key stays absent.
                    if(rootEle.getAttribute(AttributeConstants.BINDING_KEYWORD).equals(AttributeConstants.redirectURLAttr)) {
                        attrlist.put(AttributeConstants.LOGOUT_URL, rootEle.getAttribute(LOCATION_KEYWORD));
                    }
                }
            }

        } catch (Exception e) {
            // Entries put before a failure remain in attrlist, so callers may receive a partial
            // map.
            Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Logger.instance().println(new Object[] {e});
            e.printStackTrace();
        }
    }

    /**
     * Maps a known unprefixed SAML element name to its md form when the metadata uses that prefix.
     * Unknown names always pass through unchanged, as do all names when no prefix is used.
     */
    public String getAttributeName(final String attributeName, boolean isMetadataPrefixAdded, boolean isSignPrefixAdded) {
        switch(attributeName) {
            case SSO_SERVICE_KEYWORD:
                return (isMetadataPrefixAdded?SSO_SERVICE_ELEMENT:SSO_SERVICE_KEYWORD);
            case IDP_SSO_DESCRIPTOR_KEYWORD:
                return (isMetadataPrefixAdded?IDP_SSO_DESCRIPTOR_ELEMENT:IDP_SSO_DESCRIPTOR_KEYWORD);
            case SINGLE_LOGOUT_SERVICE:
                return (isMetadataPrefixAdded?SINGLE_LOGOUT_SERVICE_ELEMENT:SINGLE_LOGOUT_SERVICE);
            default:
                return attributeName;
        }
    }
}
