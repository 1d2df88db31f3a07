/*
 * Builds a map from a SAX stream of alternating key and string elements, storing each non-blank
 * string text under the most recent key text.
 */
package cn.jalvonex.weather.xmlhandler;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TrafficlimitHandler extends DefaultHandler{
	private String key;
    private String value;
    private String currentElementName = "";
    /**
     * Public and returned by getTrafficlimit itself, so callers share the live map; a repeated key
     * keeps its last string.
     */
    public HashMap<String, String> tcpHm = new HashMap<String, String>();
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    	currentElementName = localName;
    }
    
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        String textContent = new String(ch, start, length);
        if(currentElementName.equals("key")){
            if (textContent != null&& !textContent.trim().equals("")) {
                key = textContent;
            }
        }
        if(currentElementName.equals("string")){
            if (textContent != null && !textContent.trim().equals("")) {
                value = textContent;
                // A string that comes before any key is stored under a null key, which HashMap
                // allows.
                tcpHm.put(key, value);
            }
        }
    }
    
    public HashMap<String, String> getTrafficlimit(){
    	return tcpHm;
    }
}
