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
     * Both getters return the shared static maps directly, so any change made through them is seen
     * by every instance.
     */
    protected Map getChildrenMap() {return childrenMap;}
    protected Map getAttributesMap() {return attrMap;}

    /**
     * There is no validateLangSpaceAttrs call here, which matches xmlAttr listing only base. lang
     * is instead validated as a plain attribute listed in the SVG map. Every check is optional,
     * and the attribute list is checked last.
     */
    public void validate(
        Element elem,
        SVGValidatorContext vContext
        )
    {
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
	 * Model 2 is used with childrenMap, which holds the same 39 names as the g validator's list.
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
     * Only "h" and "v" are given to validateKnownPossibleValue. An absent orientation is skipped.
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
     * The possible values are limited to these four forms. An absent arabic-form is skipped.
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
     * Any present value passes. This method does nothing beyond calling retrieveAttributeValue
     * with the given flag.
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
     * As with unicode, only the retrieval runs, and the value itself is never checked.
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
     * This is the SVG-namespace lang listed in svgAttr. Any present value passes.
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
	 * Created before the static block fills it. Static initializers run in textual order, so the
	 * block must stay below. With load factor 1.0, the 39 entries fit a capacity of 64 without a
	 * resize.
	 */
	public static Map childrenMap = new HashMap(39, 1.0f);

	/**
	 * This explicit null runs before the static block. Moved after the block, it would reset
	 * attrMap to null.
	 */
	public static Map attrMap = null;

	static
	{
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        Boolean isMandatory = Boolean.FALSE;
        // These locals are only FALSE and TRUE. An entry keeps the value, not the local's name.
        Boolean isPresentationAttribute = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(72, 1.0f);
        // The 72 SVG names round up to a capacity of 128, so filling svgAttr never resizes.
        // xmlAttr is sized for 3 but receives only base, so it holds one entry.
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isMandatory);
        xmlAttr.put("base", isMandatory);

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

        // Each of these glyph names is stored with FALSE, and each has a matching check called
        // from validate.
        svgAttr.put("unicode", isMandatory);
        svgAttr.put("glyph-name", isMandatory);
        svgAttr.put("d", isMandatory);
        svgAttr.put("orientation", isMandatory);
        svgAttr.put("arabic-form", isMandatory);
        svgAttr.put("lang", isMandatory);
        svgAttr.put("horiz-adv-x", isMandatory);
        svgAttr.put("vert-origin-x", isMandatory);
        svgAttr.put("vert-origin-y", isMandatory);
        svgAttr.put("vert-adv-y", isMandatory);

//
//Children Elements Map
//

// SVG Elements
        childrenMap.put("desc", Boolean.TRUE);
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
        attrMap.put(svg, svgAttr);
        attrMap.put(xml, xmlAttr);
	}

}
