/*
 * Captures the text of a timezoneId element from a SAX stream, for later retrieval through
 * getForeigntime.
 */
package cn.jalvonex.weather.xmlhandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TimeHandler extends DefaultHandler{
    private String foreigntime;
    private String currentElementName = "";
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
            currentElementName = localName;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        String textContent = new String(ch, start, length);
        // The element name is not cleared at element end, so blank text is skipped to keep
        // whitespace after the element from replacing the value; the last non-blank chunk wins.
        if(currentElementName.equals("timezoneId")){
            if(textContent != null&& !textContent.trim().equals("")){
                foreigntime = textContent;
            }
        }
    }
    
    public String getForeigntime(){
        return foreigntime;
    }
}
