/*
 * Collects geocoding placemarks from a SAX stream into CityCoordinateBean objects, one for each
 * Placemark that ends with non-empty coordinates. startElement records the current element and
 * resets per-placemark state. characters fills the current bean from the text of address parts and
 * coordinates. endElement settles the city name and full name when AddressDetails closes, and
 * stores the bean when Placemark closes. The callbacks share the current bean and the name
 * buffers, so the list is complete only after the parse ends, and startDocument must run first to
 * create it.
 */
package cn.jalvonex.weather.xmlhandler;

import cn.jalvonex.weather.bean.CityCoordinateBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CoordinateHandler extends DefaultHandler{
    /**
     * Results in document order; each startDocument replaces this with a new list, so a handler
     * reused for another parse drops its earlier results.
     */
    List<CityCoordinateBean> cityCoordinateBeanList;
    CityCoordinateBean cityCoordinateBean;
    /**
     * Set at every element start and never cleared at element end, so whitespace between tags is
     * still attributed to the last element; the non-blank checks in characters keep that text out.
     */
    private String currentElementName = "";
    /**
     * Comma-joined full name, built from the finest part to the coarsest: the country is appended
     * and each finer part is inserted in front, e.g. country C, area B and locality A give
     * "A,B,C".
     */
    private StringBuffer sb;
    /**
     * Like sb but starting at SubAdministrativeAreaName, so it holds only the city-level and finer
     * parts used for the city name.
     */
    private StringBuffer citysb;
    private String ctname = "";
    /**
     * Latest address text in the document; it is not cleared per Placemark and serves as the
     * fallback for both names.
     */
    private String ctname_address = "";
    /**
     * True once any part finer than the country, or an AddressLine, has set the city name in
     * characters; it stops endElement from overwriting that name.
     */
    private boolean ctnameflag = false;

    @Override
    public void startDocument() throws SAXException {
        cityCoordinateBeanList = new ArrayList<CityCoordinateBean>();
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException {
        currentElementName = localName;
        // The flag and country name are reset per Placemark, while the buffers are created only at
        // AddressDetails, so address-part text must arrive inside an AddressDetails element.
        if(localName.equals("Placemark")){
            cityCoordinateBean = new CityCoordinateBean();
            ctnameflag = false;
            ctname = "";
        }
        if(localName.equals("AddressDetails")){
            sb = new StringBuffer();
            citysb = new StringBuffer();
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        // A placemark whose coordinates were never set, e.g. because its coordinates text had 18
        // characters or fewer, is left out of the list.
        if(localName.equals("Placemark") && cityCoordinateBean.getCoordinates() != null && cityCoordinateBean.getCoordinates() != "" && !"".equals(cityCoordinateBean.getCoordinates())){
            cityCoordinateBeanList.add(cityCoordinateBean);
        }
        if(localName.equals("AddressDetails")){
            // Without a finer name, the city name falls back to the country name, then to the
            // address text.
            if(!ctnameflag){
                if(ctname != "" && !"".equals(ctname)){
                    cityCoordinateBean.setCityName(ctname);
                }else{
                    cityCoordinateBean.setCityName(ctname_address);
                }
            }
            if(sb.toString() != "" && !"".equals(sb.toString())){
                cityCoordinateBean.setCityFullName(sb.toString());
            }else{
                cityCoordinateBean.setCityFullName(ctname_address);
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        String textContent = new String(ch, start, length);
        if(currentElementName.equals("CountryName")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                ctname = textContent;
                sb.append(textContent);
            }
        }
        if(currentElementName.equals("AdministrativeAreaName")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                sb.insert(0, ",");
                sb.insert(0, textContent);
                ctnameflag = true;
                // Each level overwrites the city name set by a coarser one, so the finest level
                // present wins.
                cityCoordinateBean.setCityName(textContent);
            }
        }
        if(currentElementName.equals("SubAdministrativeAreaName")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                sb.insert(0, ",");
                sb.insert(0, textContent);
                ctnameflag = true;
                citysb.append(textContent);
                cityCoordinateBean.setCityName(textContent);
            }
        }
        if(currentElementName.equals("LocalityName")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                sb.insert(0, ",");
                sb.insert(0, textContent);
                ctnameflag = true;
                citysb.insert(0, ",");
                citysb.insert(0, textContent);
                cityCoordinateBean.setCityName(textContent);
            }
        }
        if(currentElementName.equals("DependentLocalityName")){
        	if (textContent != null && !textContent.trim().equals("")) {
                sb.insert(0, ",");
                sb.insert(0, textContent);
                ctnameflag = true;
                citysb.insert(0, ",");
                citysb.insert(0, textContent);
                // From this level down the city name is the whole citysb, e.g. dependent locality
                // D under locality A and sub-area S gives "D,A,S".
                cityCoordinateBean.setCityName(citysb.toString());
            }
        }
        if(currentElementName.equals("ThoroughfareName")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                sb.insert(0, ",");
                sb.insert(0, textContent);
                ctnameflag = true;
                citysb.insert(0, ",");
                citysb.insert(0, textContent);
                cityCoordinateBean.setCityName(citysb.toString());
            }
        }
        if(currentElementName.equals("AddressLine")){
        	if (textContent != null&& !textContent.trim().equals("")) {
                // AddressLine replaces the country as the fallback held in ctname and counts as a
                // finer name.
                ctname = textContent;
                ctnameflag = true;
                cityCoordinateBean.setCityName(textContent);
            }
        }
        if(currentElementName.equals("address")){
        	if (textContent != null && !textContent.trim().equals("")) {
                cityCoordinateBean.setAddress(textContent);
                ctname_address = textContent;
            }
        }
        if(currentElementName.equals("coordinates")){
        	// The text is read as "longitude,latitude[,...]" with a dot in each of the first two
        	// parts.
        	if (textContent != null&& !textContent.trim().equals("") && textContent.length() > 18) {
                cityCoordinateBean.setCoordinates(textContent);
                String[] arrCityCoordinate = textContent.split(",");
                // Each component loses its dot and its last character: "39.904" gives "39" + "90"
                // = "3990".
                String latitude = (arrCityCoordinate[1].substring(0, arrCityCoordinate[1].indexOf('.'))) + (arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.') + 1, arrCityCoordinate[1].length() - 1));
                String longitude = (arrCityCoordinate[0].substring(0, arrCityCoordinate[0].indexOf('.'))) + (arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1, arrCityCoordinate[0].length() - 1));
                // The first component goes to X and the second to Y.
                cityCoordinateBean.setCoordinateX(longitude);
                cityCoordinateBean.setCoordinateY(latitude);
            }
        }
    }
    
    /**
     * Null until startDocument has run.
     */
    public List<CityCoordinateBean> getCityCoordinateBeans(){
        return cityCoordinateBeanList;
    }
}
