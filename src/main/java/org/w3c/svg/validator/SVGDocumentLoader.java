package org.w3c.svg.validator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// ==============================================================================
/**
 * Loads an SVG file or stream into a namespace-aware DOM document and keeps the line of each
 * element's start tag, as the SAX parser's locator gives it. No external DTD or entity is fetched:
 * the validators, not the DTD, check the elements.
 *
 */
public class SVGDocumentLoader
{

    protected Map lineNumbers = new HashMap();

    public Document load(
        File file
        )
        throws IOException, SAXException, ParserConfigurationException
    {
        return load(new InputSource(file.toURI().toString()));
    }

    public Document load(
        InputStream in
        )
        throws IOException, SAXException, ParserConfigurationException
    {
        return load(new InputSource(in));
    }

    /**
     * The line of the element's start tag, or -1 for an element this loader did not load.
     */
    public int getLineNumber(
        Element elem
        )
    {
        Integer line = (Integer) lineNumbers.get(elem);
        return null != line ? line.intValue() : -1;
    }

    /**
     * Parses the source with SAX and builds the DOM from its events, element by element, so that
     * each element is recorded with the locator's line.
     */
    protected Document load(
        InputSource source
        )
        throws IOException, SAXException, ParserConfigurationException
    {
        final Document doc =
            DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(source, new DefaultHandler() {
            private Locator locator;
            private Node current = doc;

            public void setDocumentLocator(Locator locator) {this.locator = locator;}

            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }

            public void startElement(String uri, String localName, String qName, Attributes attrs)
            {
                Element elem = doc.createElementNS(0 != uri.length() ? uri : null, qName);
                for (int i = 0; i < attrs.getLength(); i++) {
                    String attrUri = attrs.getURI(i);
                    elem.setAttributeNS(0 != attrUri.length() ? attrUri : null,
                        attrs.getQName(i), attrs.getValue(i));
                }
                lineNumbers.put(elem, Integer.valueOf(locator.getLineNumber()));
                current = current.appendChild(elem);
            }

            public void endElement(String uri, String localName, String qName)
            {
                current = current.getParentNode();
            }

            public void characters(char[] ch, int start, int length)
            {
                current.appendChild(doc.createTextNode(new String(ch, start, length)));
            }
        });
        return doc;
    }

}
