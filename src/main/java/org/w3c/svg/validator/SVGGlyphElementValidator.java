/*
 * Checks one glyph element: validate runs the children check, the presentation-attribute check,
 * ten glyph-attribute checks and finally validateAttributeList, all reporting through the shared
 * SVGValidatorContext. Of those ten checks, orientation and arabic-form are matched against fixed
 * value lists here, while unicode, glyph-name and lang are only retrieved. d and the advance and
 * origin checks are inherited. Two class-wide tables are built once in the static block:
 * childrenMap with 39 allowed child names, and attrMap, which maps namespace URIs to tables of
 * attribute names. In the XML namespace only base is kept, and lang is held as a plain
 * svg-namespace attribute.
 */
package org.w3c.svg.validator;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

// ==============================================================================
/**
 * A class to validate "glyph" SVG elements.
 *
 */
public class SVGGlyphElementValidator
	extends AbstractSVGFontElementValidator
{

    /**
     * Returns the filled static table of child names that content model 2 is given.
     */
    protected Map getChildrenMap() {return childrenMap;}
    /**
     * Returns the namespace-URI-keyed table; its svg entry holds 72 names and its XML entry holds
     * only base.
     */
    protected Map getAttributesMap() {return attrMap;}

    /**
     * Every isMandatory argument is false, and there is no validateLangSpaceAttrs call, which
     * matches an XML table that holds no lang or space entry.
     */
    public void validate(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        // Children are checked first, and validateAttributeList comes last, after the ten
        // attribute-specific checks.
        validateChildrenList(elem, vContext);
        validatePresentationAttributesAll(elem, vContext);
        validateUnicode(elem, vContext, false);
        validateGlyphName(elem, vContext, false);
        validateD(elem, vContext, false);
        validateOrientation(elem, vContext, false);
        validateArabicForm(elem, vContext, false);
        validateLang(elem, vContext, false);
        validateHorizAdvX(elem, vContext, false);
        validateVertOriginX(elem, vContext, false);
        validateVertOriginY(elem, vContext, false);
        validateVertAdvY(elem, vContext, false);
        validateAttributeList(elem, vContext);
    }

	/**
	 * Uses the same model number and the same 39-name list as the g validator, so a glyph is
	 * checked against the same set of children as a group.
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
     * Only the strings "h" and "v" are in the list handed to validateKnownPossibleValue, so a
     * value such as "horizontal" is outside it.
     */
    protected void validateOrientation(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "orientation", isMandatory);
        if (null != attrVal) {
            String[] possibleValues = new String[] {
                "h",
                "v",
                };
            validateKnownPossibleValue(
                elem,
                vContext,
                "orientation",
                attrVal,
                possibleValues
                );
        }        
    }

    /**
     * Four forms are allowed; a value missing from this array, such as "final", falls outside the
     * list given to validateKnownPossibleValue.
     */
    protected void validateArabicForm(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "arabic-form", isMandatory);
        if (null != attrVal) {
            String[] possibleValues = new String[] {
                "initial",
                "isolated",
                "medial",
                "terminal",
                };
            validateKnownPossibleValue(
                elem,
                vContext,
                "arabic-form",
                attrVal,
                possibleValues
                );
        }        
    }

    /**
     * The value is retrieved but not examined; the call still forwards isMandatory to
     * retrieveAttributeValue.
     */
    protected void validateUnicode(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "unicode", isMandatory);
        if (null != attrVal) {
            // any value is accepted
        }        
    }

    /**
     * As with validateUnicode, glyph-name text is free-form, and only the retrieval happens.
     */
    protected void validateGlyphName(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "glyph-name", isMandatory);
        if (null != attrVal) {
            // any value is accepted
        }        
    }

    /**
     * This lang is the glyph's own attribute, listed in the svg-namespace table; the XML table for
     * this element holds no lang entry.
     */
    protected void validateLang(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal =
            retrieveAttributeValue(elem, vContext, "lang", isMandatory);
        if (null != attrVal) {
            // any value is accepted
        }        
    }

	/**
	 * This initializer runs before the static block fills the map; a capacity of 39 with load
	 * factor 1.0 fits the 39 names put there.
	 */
	public static Map childrenMap = new HashMap(39, 1.0f);

	/**
	 * Assigned at the end of the static block, once both inner tables are filled.
	 */
	public static Map attrMap = null;

	/**
	 * Runs once at class initialisation: it builds both inner attribute tables, fills childrenMap,
	 * and then publishes the attribute tables through attrMap.
	 */
	static
	{
        // These become the outer keys of attrMap, so attributes are grouped by namespace URI, not
        // by prefix.
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        Boolean isNotAnimatable = Boolean.FALSE;
        // An entry's value tells whether SVG 1.0 marks the attribute animatable; no check reads it.
        Boolean isAnimatable = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(72, 1.0f);
        // Given a capacity of 3, but only base is put into it below.
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isNotAnimatable);
        // This is the only XML-namespace entry for glyph; there is no lang or space entry.
        xmlAttr.put("base", isNotAnimatable);

        // class and style follow id; no conditional-processing names and no
        // externalResourcesRequired entry appear in this table.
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

        // None of these glyph attributes is animatable, and each has a matching check called from
        // validate.
        svgAttr.put("unicode", isNotAnimatable);
        // With unicode these ten names bring the svg table to 72: id, class and style, the 59
        // presentation names, and these ten.
        svgAttr.put("glyph-name", isNotAnimatable);
        svgAttr.put("d", isNotAnimatable);
        svgAttr.put("orientation", isNotAnimatable);
        svgAttr.put("arabic-form", isNotAnimatable);
        svgAttr.put("lang", isNotAnimatable);
        svgAttr.put("horiz-adv-x", isNotAnimatable);
        svgAttr.put("vert-origin-x", isNotAnimatable);
        svgAttr.put("vert-origin-y", isNotAnimatable);
        svgAttr.put("vert-adv-y", isNotAnimatable);

//
//Children Elements Map
//

// SVG Elements
        childrenMap.put("desc", Boolean.TRUE);
        // Holds the same list as the g validator's table, and every value is Boolean.TRUE, so only
        // the key matters.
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
        // Both inner tables are complete before attrMap exposes them through getAttributesMap.
        attrMap.put(svg, svgAttr);
        attrMap.put(xml, xmlAttr);
	}

}
