/*
 * Checks one foreignObject element by running a fixed sequence of inherited and local checks from
 * validate, each reporting through the shared SVGValidatorContext. The children are checked
 * against content model 4 first, and validateAttributeList runs last, after the attribute-specific
 * checks. The class-wide tables built once in the static block are handed out by getChildrenMap
 * and getAttributesMap: attrMap maps a namespace URI to a table of local attribute names, while
 * childrenMap stays null. Width and height are the only attributes requested as mandatory, and
 * they also raise a warning when their parsed length is zero.
 */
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
     * Returns the shared static table, which the static block leaves null for this element, so
     * content model 4 is handed null.
     */
    protected Map getChildrenMap() {return childrenMap;}
    /**
     * Returns a two-level table: the outer key is a namespace URI, and the inner map goes from
     * local attribute name to a Boolean flag.
     */
    protected Map getAttributesMap() {return attrMap;}

    /**
     * The children check runs before any attribute check, and validateAttributeList runs only
     * after every named attribute has had its own check.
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
	 * Public so a caller can check only the children; it passes model number 4 together with the
	 * null children table to ContentModelValidator.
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
     * Reads x and hands it to validateCoordinate only when a value came back; a null from
     * retrieveAttributeValue ends the check here with nothing further done.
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

    /**
     * Same steps as validateX but for y; the two stay separate so validate can give each its own
     * isMandatory flag.
     */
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

    /**
     * Parses width through validateLength and warns on a zero result; a null Double skips the zero
     * test, so an unparsed value never adds this warning.
     */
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
			// Example: width="0" parses to 0.0 and adds warning 2 with the element's line number,
			// column -1 and arguments {local name, "width"}; a parsed -0.0 also equals 0 under ==,
			// while 0.5 does not.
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

    /**
     * Mirrors validateWidth for height, so a zero height gets the same warning 2 with "height" as
     * the second argument.
     */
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
     * content may only carry the fixed value "structured text"; validateFixedValue receives the
     * attribute name and the value found, so it can compare them.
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
	 * Left null by both its initializer and the static block; no child element names are listed
	 * for this element.
	 */
	public static Map childrenMap = null;

	/**
	 * Filled once in the static block and shared by every instance of the class.
	 */
	public static Map attrMap = null;

	/**
	 * Runs once when the class is initialised, after the two field initializers above, so both
	 * maps hold their final values before any instance method reads them.
	 */
	static
	{
        // These namespace URIs become the outer keys of attrMap, so attributes are grouped by
        // namespace URI rather than by prefix.
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        // An entry's value tells whether SVG 1.0 marks the attribute animatable; no check reads it.
        // width and height become required only through the true arguments in validate.
        Boolean isNotAnimatable = Boolean.FALSE;
        Boolean isAnimatable = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(82, 1.0f);
        // Sized for its three entries, as svgAttr is sized for its 82, so with load factor 1.0
        // neither table should need to grow while it is filled; xml-namespace names are stored
        // without a prefix, so xml:lang is kept as "lang".
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isNotAnimatable);
        // Although it sits among the svg puts, base lands in the XML-namespace table.
        xmlAttr.put("base", isNotAnimatable);
        svgAttr.put("requiredFeatures", isNotAnimatable);
        svgAttr.put("requiredExtensions", isNotAnimatable);
        svgAttr.put("systemLanguage", isNotAnimatable);
        xmlAttr.put("lang", isNotAnimatable);
        xmlAttr.put("space", isNotAnimatable);

        svgAttr.put("externalResourcesRequired", isNotAnimatable);

        svgAttr.put("class", isAnimatable);
        svgAttr.put("style", isNotAnimatable);

// Presentation Attributes
        svgAttr.put("color", isAnimatable);
        svgAttr.put("color-interpolation", isAnimatable);
        svgAttr.put("color-rendering", isAnimatable);
        svgAttr.put("enable-background", isNotAnimatable);
        svgAttr.put("flood-color", isAnimatable);
        svgAttr.put("flood-opacity", isAnimatable);
        svgAttr.put("fill", isAnimatable);
        svgAttr.put("fill-opacity", isAnimatable);
        svgAttr.put("fill-rule", isAnimatable);
        svgAttr.put("stroke", isAnimatable);
        svgAttr.put("stroke-dasharray", isAnimatable);
        svgAttr.put("stroke-dashoffset", isAnimatable);
        svgAttr.put("stroke-linecap", isAnimatable);
        svgAttr.put("stroke-linejoin", isAnimatable);
        svgAttr.put("stroke-miterlimit", isAnimatable);
        svgAttr.put("stroke-opacity", isAnimatable);
        svgAttr.put("stroke-width", isAnimatable);
        svgAttr.put("color-interpolation-filters", isAnimatable);
        svgAttr.put("font-family", isAnimatable);
        svgAttr.put("font-size", isAnimatable);
        svgAttr.put("font-size-adjust", isAnimatable);
        svgAttr.put("font-stretch", isAnimatable);
        svgAttr.put("font-style", isAnimatable);
        svgAttr.put("font-variant", isAnimatable);
        svgAttr.put("font-weight", isAnimatable);
        svgAttr.put("stop-color", isAnimatable);
        svgAttr.put("stop-opacity", isAnimatable);
        svgAttr.put("clip-path", isAnimatable);
        svgAttr.put("clip-rule", isAnimatable);
        svgAttr.put("cursor", isAnimatable);
        svgAttr.put("display", isAnimatable);
        svgAttr.put("filter", isAnimatable);
        svgAttr.put("image-rendering", isAnimatable);
        svgAttr.put("mask", isAnimatable);
        svgAttr.put("opacity", isAnimatable);
        svgAttr.put("pointer-events", isAnimatable);
        svgAttr.put("shape-rendering", isAnimatable);
        svgAttr.put("text-rendering", isAnimatable);
        svgAttr.put("visibility", isAnimatable);
        svgAttr.put("color-profile", isAnimatable);
        svgAttr.put("lighting-color", isAnimatable);
        svgAttr.put("marker-start", isAnimatable);
        svgAttr.put("marker-end", isAnimatable);
        svgAttr.put("marker-mid", isAnimatable);
        svgAttr.put("alignment-baseline", isAnimatable);
        svgAttr.put("baseline-shift", isAnimatable);
        svgAttr.put("direction", isNotAnimatable);
        svgAttr.put("dominant-baseline", isAnimatable);
        svgAttr.put("glyph-orientation-horizontal", isNotAnimatable);
        svgAttr.put("glyph-orientation-vertical", isNotAnimatable);
        svgAttr.put("kerning", isAnimatable);
        svgAttr.put("letter-spacing", isAnimatable);
        svgAttr.put("text-anchor", isAnimatable);
        svgAttr.put("text-decoration", isAnimatable);
        svgAttr.put("unicode-bidi", isNotAnimatable);
        svgAttr.put("word-spacing", isAnimatable);
        svgAttr.put("writing-mode", isNotAnimatable);
        svgAttr.put("clip", isAnimatable);
        svgAttr.put("overflow", isAnimatable);

// Transform Attribute
        svgAttr.put("transform", isAnimatable);

// Event Attributes
        svgAttr.put("onfocusin", isNotAnimatable);
        svgAttr.put("onfocusout", isNotAnimatable);
        svgAttr.put("onactivate", isNotAnimatable);
        svgAttr.put("onclick", isNotAnimatable);
        svgAttr.put("onmousedown", isNotAnimatable);
        svgAttr.put("onmouseup", isNotAnimatable);
        svgAttr.put("onmouseover", isNotAnimatable);
        svgAttr.put("onmousemove", isNotAnimatable);
        svgAttr.put("onmouseout", isNotAnimatable);
        svgAttr.put("onload", isNotAnimatable);

        // These five element-specific names bring the svg table to 82: id, the three
        // conditional-processing names, externalResourcesRequired, class and style, the 59
        // presentation names, transform, ten event handlers, and these.
        svgAttr.put("x", isAnimatable);
        svgAttr.put("y", isAnimatable);
        svgAttr.put("width", isAnimatable);
        svgAttr.put("height", isAnimatable);
        svgAttr.put("content", isNotAnimatable);

//
//Children Elements Map
//
        childrenMap = null;
            
//SVG attributes Map
        attrMap = new HashMap(2, 1.0f);
        // The outer keys are namespace URIs, so an attribute in any other namespace has no table
        // of its own in this map.
        attrMap.put(svg, svgAttr);
        attrMap.put(xml, xmlAttr);
	}

}
