/*
 * Checks one g element: validate runs the content-model check first, then the language/space,
 * externalResourcesRequired, presentation-attribute and transform checks, and
 * validateAttributeList last, all reporting into the shared SVGValidatorContext. No attribute here
 * is checked by value through a local method, so validateChildrenList is the only check defined in
 * this class. The static block fills two class-wide tables once: childrenMap with the 39 element
 * names allowed as children, and attrMap, which maps each namespace URI to its local attribute
 * names.
 */
package org.w3c.svg.validator;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

// ==============================================================================
/**
 * A class to validate "g" SVG elements.
 *
 */
public class SVGGElementValidator
	extends AbstractSVGCommonElementValidator
{

    /**
     * Returns the filled static table of child names that content model 2 is given.
     */
    protected Map getChildrenMap() {return childrenMap;}
    /**
     * Returns the namespace-URI-keyed table; here the svg-namespace entry holds 77 names and the
     * XML entry holds three.
     */
    protected Map getAttributesMap() {return attrMap;}

    /**
     * Every isMandatory argument passed here is false, so none of these calls asks for an
     * attribute to be present.
     */
    public void validate(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        // Children are checked first and the attribute list last, with the individual attribute
        // checks in between.
        validateChildrenList(elem, vContext);
        validateLangSpaceAttrs(elem, vContext);
        validateExternalResourcesRequired(elem, vContext, false);
        validatePresentationAttributesAll(elem, vContext);
        validateTransform(elem, vContext, false);
        validateAttributeList(elem, vContext);
    }

	/**
	 * Passes model 2 with the 39-name children table; child names are matched as keys, and each
	 * stored value is Boolean.TRUE.
	 */
	public void validateChildrenList(
		Element elem,
        SVGValidatorContext vContext
        )
    {
		// content model 2: children listed in childrenMap
		ContentModelValidator.validate(
            2,
            elem,
            vContext,
            getChildrenMap()
            );
    }

	/**
	 * This initializer runs before the static block, which then fills the already-created map; a
	 * capacity of 39 with load factor 1.0 fits the 39 names put there.
	 */
	public static Map childrenMap = new HashMap(39, 1.0f);

	/**
	 * Assigned in the static block only after both inner attribute tables are complete.
	 */
	public static Map attrMap = null;

	static
	{
        // These become the outer keys of attrMap, so attributes are grouped by namespace URI, not
        // by prefix.
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        // An entry's value tells whether SVG 1.0 marks the attribute animatable; no check reads it.
        Boolean isNotAnimatable = Boolean.FALSE;
        Boolean isAnimatable = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(77, 1.0f);
        // xml:base, xml:lang and xml:space are stored here by local name only; a capacity of 3
        // fits them exactly.
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isNotAnimatable);
        // Although it is interleaved with the svg puts, base goes into the XML-namespace table.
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
        // Event-handler names are stored as plain svg-namespace attributes, and all of them are
        // marked non-animatable.
        svgAttr.put("onfocusout", isNotAnimatable);
        svgAttr.put("onactivate", isNotAnimatable);
        svgAttr.put("onclick", isNotAnimatable);
        svgAttr.put("onmousedown", isNotAnimatable);
        svgAttr.put("onmouseup", isNotAnimatable);
        svgAttr.put("onmouseover", isNotAnimatable);
        svgAttr.put("onmousemove", isNotAnimatable);
        svgAttr.put("onmouseout", isNotAnimatable);
        svgAttr.put("onload", isNotAnimatable);

//
//Children Elements Map
//

// SVG Elements
        childrenMap.put("desc", Boolean.TRUE);
        // Every child entry maps to Boolean.TRUE, so only the key matters; the list includes g
        // itself, which lets groups nest.
        childrenMap.put("title", Boolean.TRUE);
        childrenMap.put("metadata", Boolean.TRUE);
        childrenMap.put("defs", Boolean.TRUE);
        childrenMap.put("path", Boolean.TRUE);
        childrenMap.put("text", Boolean.TRUE);
        childrenMap.put("rect", Boolean.TRUE);
        childrenMap.put("circle", Boolean.TRUE);
        childrenMap.put("ellipse", Boolean.TRUE);
        childrenMap.put("line", Boolean.TRUE);
        childrenMap.put("polyline", Boolean.TRUE);
        childrenMap.put("polygon", Boolean.TRUE);
        childrenMap.put("use", Boolean.TRUE);
        childrenMap.put("image", Boolean.TRUE);
        childrenMap.put("svg", Boolean.TRUE);
        childrenMap.put("g", Boolean.TRUE);
        childrenMap.put("view", Boolean.TRUE);
        childrenMap.put("switch", Boolean.TRUE);
        childrenMap.put("a", Boolean.TRUE);
        childrenMap.put("altGlyphDef", Boolean.TRUE);
        childrenMap.put("script", Boolean.TRUE);
        childrenMap.put("style", Boolean.TRUE);
        childrenMap.put("symbol", Boolean.TRUE);
        childrenMap.put("marker", Boolean.TRUE);
        childrenMap.put("clipPath", Boolean.TRUE);
        childrenMap.put("mask", Boolean.TRUE);
        childrenMap.put("linearGradient", Boolean.TRUE);
        childrenMap.put("radialGradient", Boolean.TRUE);
        childrenMap.put("pattern", Boolean.TRUE);
        childrenMap.put("filter", Boolean.TRUE);
        childrenMap.put("cursor", Boolean.TRUE);
        childrenMap.put("font", Boolean.TRUE);
        childrenMap.put("animate", Boolean.TRUE);
        childrenMap.put("set", Boolean.TRUE);
        childrenMap.put("animateMotion", Boolean.TRUE);
        childrenMap.put("animateColor", Boolean.TRUE);
        childrenMap.put("animateTransform", Boolean.TRUE);
        childrenMap.put("color-profile", Boolean.TRUE);
        childrenMap.put("font-face", Boolean.TRUE);

//SVG attributes Map
        attrMap = new HashMap(2, 1.0f);
        // Both inner tables are complete before attrMap makes them reachable through
        // getAttributesMap.
        attrMap.put(svg, svgAttr);
        attrMap.put(xml, xmlAttr);
	}

}
