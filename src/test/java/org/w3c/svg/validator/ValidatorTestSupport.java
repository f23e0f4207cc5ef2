package org.w3c.svg.validator;

import java.io.ByteArrayInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// ==============================================================================
/**
 * Loads SVG text through the document loader, as a caller does, and validates one element of it.
 *
 */
final class ValidatorTestSupport
{

    /**
     * Validates the first element of the given local name in the svg text and returns the context.
     */
    static SVGValidatorContext validate(
        AbstractSVGCommonElementValidator validator,
        String localName,
        String svg
        )
        throws Exception
    {
        SVGDocumentLoader loader = new SVGDocumentLoader();
        Document doc = loader.load(new ByteArrayInputStream(svg.getBytes("UTF-8")));
        SVGValidatorContext vContext = new SVGValidatorContext(loader);
        validator.validate(
            (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/svg", localName).item(0),
            vContext);
        return vContext;
    }

    /**
     * The content wrapped in an svg root element.
     */
    static String svg(
        String content
        )
    {
        return "<svg xmlns=\"http://www.w3.org/2000/svg\">" + content + "</svg>";
    }

}
