package org.w3c.svg.validator;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

// ==============================================================================
/**
 * A class to validate "foreignObject" SVG elements.
 *
 */
public class SVGForeignObjectElementValidator
	extends AbstractSVGCommonElementValidator
{

    /**
     * Both getters hand out the shared static maps themselves, not copies, so a caller that
     * changes one changes it for every instance of this validator.
     */
    protected Map getChildrenMap() {return childrenMap;}
    protected Map getAttributesMap() {return attrMap;}

    /**
     * Checks a foreignObject element. width and height are the only attributes passed as required.
     * x, y, transform, externalResourcesRequired and content are all optional here. The attribute
     * list is checked last, after every named check.
     */
    public void validate(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        validateChildrenList(elem, vContext);
        validateLangSpaceAttrs(elem, vContext);
        validateExternalResourcesRequired(elem, vContext, false);
        validatePresentationAttributesAll(elem, vContext);
        validateTransform(elem, vContext, false);
        validateX(elem, vContext, false);
        validateY(elem, vContext, false);
        validateWidth(elem, vContext, true);
        validateHeight(elem, vContext, true);
        validateContent(elem, vContext, false);
        validateAttributeList(elem, vContext);
    }

	/**
	 * Model 4 receives a null children map, because the static block never builds a children list
	 * for this element.
	 */
	public void validateChildrenList(
		Element elem,
        SVGValidatorContext vContext
        )
    {
		// content model 4: foreign content
		ContentModelValidator.validate(
            4,
            elem,
            vContext,
            getChildrenMap()
            );
    }

    /**
     * An absent x is skipped: the coordinate is only parsed when retrieveAttributeValue returns a
     * value. validateY below works the same way for y.
     */
    protected void validateX(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "x", isMandatory);
        if (null != attrVal) {
            validateCoordinate(elem, vContext, "x", attrVal);
        }
    }

    protected void validateY(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "y", isMandatory);
        if (null != attrVal) {
            validateCoordinate(elem, vContext, "y", attrVal);
        }
    }

    protected void validateWidth(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "width", isMandatory);
        if (null != attrVal) {
            Double length = validateLength(elem, vContext, "width", attrVal);
			// validateLength may give null, and then no warning is added. The comparison is true
			// for both 0.0 and -0.0, so a negative zero also warns. The column is -1 and the line
			// comes from the document loader.
			if (length != null && length.doubleValue() == 0) {
				// warning 2: zero width or height
				vContext.addWarningReport(
					new WarningReport(
						2,
                        vContext.getDocumentLoader().getLineNumber(elem),
                        -1,
                        new Object[] {elem.getLocalName(), "width"}));
			}
        }
    }

    protected void validateHeight(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "height", isMandatory);
        if (null != attrVal) {
            Double length = validateLength(elem, vContext, "height", attrVal);
			if (length != null && length.doubleValue() == 0) {
				// warning 2: zero width or height
				vContext.addWarningReport(
					new WarningReport(
						2,
                        vContext.getDocumentLoader().getLineNumber(elem),
                        -1,
                        new Object[] {elem.getLocalName(), "height"}));
			}
        }
    }
    
    /**
     * When content is present, it is checked against the fixed value "structured text". When it is
     * absent, nothing is checked.
     */
    protected void validateContent(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "content", isMandatory);
        if (null != attrVal) {
            validateFixedValue(elem,
                vContext,
                "content",
                attrVal,
                "structured text"
                );
        }
    }

	/**
	 * Stays null, since no children list exists for this element. Java runs these null
	 * initializers before the static block because they come first in the text. If moved below the
	 * block, they would reset the maps the block assigns.
	 */
	public static Map childrenMap = null;

	public static Map attrMap = null;

	static
	{
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        // These two locals are just FALSE and TRUE, and the stored Boolean is all an entry
        // records. So x, y, width and height carry TRUE here, while width and height become
        // required only through the true arguments in validate.
        Boolean isMandatory = Boolean.FALSE;
        Boolean isPresentationAttribute = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(82, 1.0f);
        // Both maps are sized to their exact counts with load factor 1.0. The 82 SVG names round
        // up to a capacity of 128 and the 3 xml names to 4, so filling them never triggers a
        // resize.
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isMandatory);
        // base, lang and space go in the XML-namespace map, not svgAttr, because attrMap keeps a
        // separate name map per namespace URI.
        xmlAttr.put("base", isMandatory);
        svgAttr.put("requiredFeatures", isMandatory);
        svgAttr.put("requiredExtensions", isMandatory);
        svgAttr.put("systemLanguage", isMandatory);
        xmlAttr.put("lang", isMandatory);
        xmlAttr.put("space", isMandatory);

        svgAttr.put("externalResourcesRequired", isMandatory);

        svgAttr.put("class", isPresentationAttribute);
        svgAttr.put("style", isMandatory);

// Presentation Attributes
        svgAttr.put("color", isPresentationAttribute);
        svgAttr.put("color-interpolation", isPresentationAttribute);
        svgAttr.put("color-rendering", isPresentationAttribute);
        svgAttr.put("enable-background", isMandatory);
        svgAttr.put("flood-color", isPresentationAttribute);
        svgAttr.put("flood-opacity", isPresentationAttribute);
        svgAttr.put("fill", isPresentationAttribute);
        svgAttr.put("fill-opacity", isPresentationAttribute);
        svgAttr.put("fill-rule", isPresentationAttribute);
        svgAttr.put("stroke", isPresentationAttribute);
        svgAttr.put("stroke-dasharray", isPresentationAttribute);
        svgAttr.put("stroke-dashoffset", isPresentationAttribute);
        svgAttr.put("stroke-linecap", isPresentationAttribute);
        svgAttr.put("stroke-linejoin", isPresentationAttribute);
        svgAttr.put("stroke-miterlimit", isPresentationAttribute);
        svgAttr.put("stroke-opacity", isPresentationAttribute);
        svgAttr.put("stroke-width", isPresentationAttribute);
        svgAttr.put("color-interpolation-filters", isPresentationAttribute);
        svgAttr.put("font-family", isPresentationAttribute);
        svgAttr.put("font-size", isPresentationAttribute);
        svgAttr.put("font-size-adjust", isPresentationAttribute);
        svgAttr.put("font-stretch", isPresentationAttribute);
        svgAttr.put("font-style", isPresentationAttribute);
        svgAttr.put("font-variant", isPresentationAttribute);
        svgAttr.put("font-weight", isPresentationAttribute);
        svgAttr.put("stop-color", isPresentationAttribute);
        svgAttr.put("stop-opacity", isPresentationAttribute);
        svgAttr.put("clip-path", isPresentationAttribute);
        svgAttr.put("clip-rule", isPresentationAttribute);
        svgAttr.put("cursor", isPresentationAttribute);
        svgAttr.put("display", isPresentationAttribute);
        svgAttr.put("filter", isPresentationAttribute);
        svgAttr.put("image-rendering", isPresentationAttribute);
        svgAttr.put("mask", isPresentationAttribute);
        svgAttr.put("opacity", isPresentationAttribute);
        svgAttr.put("pointer-events", isPresentationAttribute);
        svgAttr.put("shape-rendering", isPresentationAttribute);
        svgAttr.put("text-rendering", isPresentationAttribute);
        svgAttr.put("visibility", isPresentationAttribute);
        svgAttr.put("color-profile", isPresentationAttribute);
        svgAttr.put("lighting-color", isPresentationAttribute);
        svgAttr.put("marker-start", isPresentationAttribute);
        svgAttr.put("marker-end", isPresentationAttribute);
        svgAttr.put("marker-mid", isPresentationAttribute);
        svgAttr.put("alignment-baseline", isPresentationAttribute);
        svgAttr.put("baseline-shift", isPresentationAttribute);
        svgAttr.put("direction", isMandatory);
        svgAttr.put("dominant-baseline", isPresentationAttribute);
        svgAttr.put("glyph-orientation-horizontal", isMandatory);
        svgAttr.put("glyph-orientation-vertical", isMandatory);
        svgAttr.put("kerning", isPresentationAttribute);
        svgAttr.put("letter-spacing", isPresentationAttribute);
        svgAttr.put("text-anchor", isPresentationAttribute);
        svgAttr.put("text-decoration", isPresentationAttribute);
        svgAttr.put("unicode-bidi", isMandatory);
        svgAttr.put("word-spacing", isPresentationAttribute);
        svgAttr.put("writing-mode", isMandatory);
        svgAttr.put("clip", isPresentationAttribute);
        svgAttr.put("overflow", isPresentationAttribute);

// Transform Attribute
        svgAttr.put("transform", isPresentationAttribute);

// Event Attributes
        svgAttr.put("onfocusin", isMandatory);
        svgAttr.put("onfocusout", isMandatory);
        svgAttr.put("onactivate", isMandatory);
        svgAttr.put("onclick", isMandatory);
        svgAttr.put("onmousedown", isMandatory);
        svgAttr.put("onmouseup", isMandatory);
        svgAttr.put("onmouseover", isMandatory);
        svgAttr.put("onmousemove", isMandatory);
        svgAttr.put("onmouseout", isMandatory);
        svgAttr.put("onload", isMandatory);

        svgAttr.put("x", isPresentationAttribute);
        svgAttr.put("y", isPresentationAttribute);
        svgAttr.put("width", isPresentationAttribute);
        svgAttr.put("height", isPresentationAttribute);
        svgAttr.put("content", isMandatory);

//
//Children Elements Map
//
        childrenMap = null;
            
//SVG attributes Map
        attrMap = new HashMap(2, 1.0f);
        // Keyed by exact namespace URI. Each value is that namespace's map of local attribute
        // names.
        attrMap.put(svg, svgAttr);
        attrMap.put(xml, xmlAttr);
	}

}
