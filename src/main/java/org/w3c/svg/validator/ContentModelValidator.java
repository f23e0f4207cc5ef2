package org.w3c.svg.validator;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

// ==============================================================================
/**
 * Checks the child elements of an element against a content model. Model 2: each child element in
 * the element's own namespace must be a key of the children map; children of another namespace
 * are foreign content and pass. Model 4: foreign content, any children, and the map is not read.
 *
 */
public class ContentModelValidator
{

    public static void validate(
        int model,
        Element elem,
        SVGValidatorContext vContext,
        Map children
        )
    {
        if (2 != model) {
            return;
        }
        String namespace = elem.getNamespaceURI();
        for (Node child = elem.getFirstChild(); null != child; child = child.getNextSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType()
                && (null != namespace ? namespace.equals(child.getNamespaceURI())
                    : null == child.getNamespaceURI())
                && !children.containsKey(child.getLocalName())) {
                // error 4: child element not allowed
                vContext.addErrorReport(
                    new ErrorReport(
                        4,
                        vContext.getDocumentLoader().getLineNumber((Element) child),
                        -1,
                        new Object[] {child.getLocalName(), elem.getLocalName()}));
            }
        }
    }

}
