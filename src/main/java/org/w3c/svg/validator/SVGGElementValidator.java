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
     * Both getters return the shared static maps themselves, so changing one affects every
     * instance of this validator.
     */
    protected Map getChildrenMap() {return childrenMap;}
    protected Map getAttributesMap() {return attrMap;}

    /**
     * Checks a g element. Every attribute check here is optional, and the attribute list is
     * checked last.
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
        validateAttributeList(elem, vContext);
    }

	/**
	 * Model 2 is used with the 39-entry childrenMap built below. "g" and "svg" are among those
	 * children, so groups may nest.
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
	 * Created before the static block fills it. Java runs static initializers in textual order, so
	 * the block must stay below this line. With load factor 1.0, the 39 entries fit a capacity of
	 * 64 without a resize.
	 */
	public static Map childrenMap = new HashMap(39, 1.0f);

	/**
	 * This explicit null runs before the static block. If placed after the block, it would wipe
	 * out the map the block assigns.
	 */
	public static Map attrMap = null;

	static
	{
        String svg = "http://www.w3.org/2000/svg";
        String xml = "http://www.w3.org/XML/1998/namespace";
        // These locals are only FALSE and TRUE. An entry keeps the Boolean value, not the name of
        // the local it came from.
        Boolean isMandatory = Boolean.FALSE;
        Boolean isPresentationAttribute = Boolean.TRUE;
        
//
// Attributes Map
//

        Map svgAttr = new HashMap(77, 1.0f);
        // The 77 SVG names round up to a capacity of 128 and the 3 xml names to 4, so with load
        // factor 1.0 neither map resizes while being filled.
        Map xmlAttr = new HashMap(3, 1.0f);
        
// SVG Attributes
        svgAttr.put("id", isMandatory);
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
