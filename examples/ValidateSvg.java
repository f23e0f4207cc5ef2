/*
 * Command-line driver that parses the SVG file given as the first argument, runs a validator on
 * each SVG-namespace element whose local name has one, then prints all errors followed by all
 * warnings. Validation only reads the document and fills the shared context, and printing starts
 * only after the whole tree has been walked.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.svg.validator.AbstractSVGCommonElementValidator;
import org.w3c.svg.validator.SVGDocumentLoader;
import org.w3c.svg.validator.SVGForeignObjectElementValidator;
import org.w3c.svg.validator.SVGGElementValidator;
import org.w3c.svg.validator.SVGGlyphElementValidator;
import org.w3c.svg.validator.SVGValidatorContext;

// ==============================================================================
/**
 * The caller's part: loads the SVG file named on the command line, validates every g,
 * foreignObject and glyph element with its validator and prints each report with its line.
 *
 */
public class ValidateSvg
{

    @SuppressWarnings("unchecked")
    public static void main(
        String[] args
        )
        throws Exception
    {
        // Raw map from local name to validator. An element whose name is not a key is skipped, not
        // reported.
        Map validators = new HashMap();
        validators.put("g", new SVGGElementValidator());
        validators.put("foreignObject", new SVGForeignObjectElementValidator());
        validators.put("glyph", new SVGGlyphElementValidator());

        SVGDocumentLoader loader = new SVGDocumentLoader();
        Document doc = loader.load(new File(args[0]));
        // The context must hold the same loader that built doc, because reports look up each
        // element's line in it; any other loader would give line -1.
        SVGValidatorContext vContext = new SVGValidatorContext(loader);
        // The wildcard returns every SVG-namespace element in document order, so nested g elements
        // are validated too, and elements of other namespaces are never visited.
        NodeList elements = doc.getElementsByTagNameNS("http://www.w3.org/2000/svg", "*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element elem = (Element) elements.item(i);
            AbstractSVGCommonElementValidator validator =
                (AbstractSVGCommonElementValidator) validators.get(elem.getLocalName());
            if (null != validator) {
                validator.validate(elem, vContext);
            }
        }

        // Copying into a new list leaves the context's own error list unchanged while the warnings
        // are appended after the errors.
        List reports = new ArrayList(vContext.getErrorReports());
        reports.addAll(vContext.getWarningReports());
        for (int i = 0; i < reports.size(); i++) {
            System.out.println(reports.get(i));
        }
    }

}
