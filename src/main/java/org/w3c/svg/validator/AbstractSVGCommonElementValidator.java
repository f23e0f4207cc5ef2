/*
 * Shared checks that element validators call from their validate(). Each check fetches an
 * attribute, matches its whole value against a regular-expression grammar or a list of allowed
 * strings, and on a mismatch adds an ErrorReport to the context: code 1 for a missing mandatory
 * attribute, 2 for an attribute absent from getAttributesMap(), 3 for a bad value. The grammars
 * are built as strings from smaller pieces such as number, length, colour, paint and transform,
 * and are compiled once. The presentation-attribute grammars live in a static map that is filled
 * and compiled at class load.
 */
package org.w3c.svg.validator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

// ==============================================================================
/**
 * The checks shared by the element validators: attribute retrieval, the attribute list, xml:space,
 * externalResourcesRequired, transform, lengths, fixed and listed values, and the values of the
 * presentation attributes. Every problem is reported through the context, with the element's line
 * from the document loader and column -1.
 *
 */
public abstract class AbstractSVGCommonElementValidator
{

    /**
     * Attribute names allowed on the element, as a map of namespace URI to a map keyed by local
     * name.
     */
    protected abstract Map getAttributesMap();

    /**
     * Concrete validators implement this; it returns nothing, so problems reach the caller only
     * through vContext.
     */
    public abstract void validate(
        Element elem,
        SVGValidatorContext vContext
        );

    /**
     * Attributes with no namespace are looked up under this key in getAttributesMap().
     */
    protected static final String SVG_NAMESPACE = "http://www.w3.org/2000/svg";
    protected static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    // The value grammars. A number is taken whole (an atomic group), so "1020" never splits into
    // "10" and "20" where numbers may run together.
    protected static final String NUMBER = "(?>[+-]?(?:\\d*\\.\\d+|\\d+)(?:[eE][+-]?\\d+)?)";
    /**
     * Separator between numbers: a comma with optional spaces around it, or white space alone, so
     * '1,2', '1 , 2' and '1 2' match but '1,,2' does not.
     */
    protected static final String COMMA_WSP = "(?:\\s*,\\s*|\\s+)";
    protected static final String LENGTH_UNIT = "(?:em|ex|px|pt|pc|cm|mm|in|%)";
    /**
     * No space may sit between the number and its unit, and units are lower case only, so '12.5em'
     * matches while '12.5 em' and '2PX' do not.
     */
    protected static final String LENGTH = "(?:" + NUMBER + LENGTH_UNIT + "?)";
    protected static final String ANGLE = "(?:" + NUMBER + "(?:deg|grad|rad)?)";
    /**
     * A url() with optional inner spaces and no space or parenthesis in the reference: 'url( #a )'
     * matches, 'url(#a b)' does not.
     */
    protected static final String URI = "(?:url\\(\\s*[^\\s()]+\\s*\\))";
    /**
     * INTEGER and PERCENT carry their own surrounding white space, so 'rgb( 255 , 0,0)' matches.
     * The integer range is not limited, and a mix of integers and percentages fits neither rgb
     * form.
     */
    protected static final String INTEGER = "\\s*[+-]?\\d+\\s*";
    protected static final String PERCENT = "\\s*" + NUMBER + "%\\s*";
    /**
     * Under matches() the whole value must fit one alternative: '#abc' and '#aabbcc' match,
     * '#abcd' does not, and keywords are case-sensitive, so 'Red' fails.
     */
    protected static final String COLOR = "(?:#[0-9a-fA-F]{3}|#[0-9a-fA-F]{6}"
        + "|rgb\\(" + INTEGER + "," + INTEGER + "," + INTEGER + "\\)"
        + "|rgb\\(" + PERCENT + "," + PERCENT + "," + PERCENT + "\\)"
        + "|aliceblue|antiquewhite|aqua|aquamarine|azure|beige|bisque|black|blanchedalmond|blue"
        + "|blueviolet|brown|burlywood|cadetblue|chartreuse|chocolate|coral|cornflowerblue"
        + "|cornsilk|crimson|cyan|darkblue|darkcyan|darkgoldenrod|darkgray|darkgreen|darkgrey"
        + "|darkkhaki|darkmagenta|darkolivegreen|darkorange|darkorchid|darkred|darksalmon"
        + "|darkseagreen|darkslateblue|darkslategray|darkslategrey|darkturquoise|darkviolet"
        + "|deeppink|deepskyblue|dimgray|dimgrey|dodgerblue|firebrick|floralwhite|forestgreen"
        + "|fuchsia|gainsboro|ghostwhite|gold|goldenrod|gray|grey|green|greenyellow|honeydew"
        + "|hotpink|indianred|indigo|ivory|khaki|lavender|lavenderblush|lawngreen|lemonchiffon"
        + "|lightblue|lightcoral|lightcyan|lightgoldenrodyellow|lightgray|lightgreen|lightgrey"
        + "|lightpink|lightsalmon|lightseagreen|lightskyblue|lightslategray|lightslategrey"
        + "|lightsteelblue|lightyellow|lime|limegreen|linen|magenta|maroon|mediumaquamarine"
        + "|mediumblue|mediumorchid|mediumpurple|mediumseagreen|mediumslateblue"
        + "|mediumspringgreen|mediumturquoise|mediumvioletred|midnightblue|mintcream|mistyrose"
        + "|moccasin|navajowhite|navy|oldlace|olive|olivedrab|orange|orangered|orchid"
        + "|palegoldenrod|palegreen|paleturquoise|palevioletred|papayawhip|peachpuff|peru|pink"
        + "|plum|powderblue|purple|red|rosybrown|royalblue|saddlebrown|salmon|sandybrown"
        + "|seagreen|seashell|sienna|silver|skyblue|slateblue|slategray|slategrey|snow"
        + "|springgreen|steelblue|tan|teal|thistle|tomato|turquoise|violet|wheat|white"
        + "|whitesmoke|yellow|yellowgreen)";
    /**
     * A colour may be followed by icc-color with a profile name and at least one number, e.g. 'red
     * icc-color(p, 0.5)'.
     */
    protected static final String COLOR_WITH_ICC =
        "(?:" + COLOR + "(?:\\s+icc-color\\(\\s*[^\\s,()]+(?:\\s*,\\s*" + NUMBER + ")+\\s*\\))?)";
    /**
     * A url() may carry a fallback after white space, e.g. 'url(#g) none' or 'url(#g) red'.
     */
    protected static final String PAINT = "(?:none|currentColor|" + COLOR_WITH_ICC
        + "|" + URI + "(?:\\s+(?:none|currentColor|" + COLOR_WITH_ICC + "))?)";
    /**
     * matrix takes exactly six numbers, translate and scale take one or two, rotate takes one or
     * three (so 'rotate(45 10)' fails), and skewX or skewY takes one.
     */
    protected static final String TRANSFORM = "(?:matrix\\s*\\(\\s*" + NUMBER
        + "(?:" + COMMA_WSP + NUMBER + "){5}\\s*\\)"
        + "|(?:translate|scale)\\s*\\(\\s*" + NUMBER + "(?:" + COMMA_WSP + NUMBER + ")?\\s*\\)"
        + "|rotate\\s*\\(\\s*" + NUMBER + "(?:(?:" + COMMA_WSP + NUMBER + "){2})?\\s*\\)"
        + "|skew[XY]\\s*\\(\\s*" + NUMBER + "\\s*\\))";
    /**
     * The list is optional, so an empty or blank transform is valid. Functions may be separated by
     * any run of commas and white space, e.g. 'translate(10),scale(2)'.
     */
    protected static final Pattern TRANSFORM_LIST =
        Pattern.compile("\\s*(?:" + TRANSFORM + "(?:[\\s,]+" + TRANSFORM + ")*)?\\s*");
    /**
     * Used with matches(), so the whole value must be one number: ' 3' with a leading space fails.
     */
    protected static final Pattern NUMBER_PATTERN = Pattern.compile(NUMBER);
    protected static final Pattern LENGTH_PATTERN = Pattern.compile(LENGTH);

    /**
     * The value of the attribute with no namespace of the given name, or null when it is absent,
     * after an error if it is mandatory.
     */
    protected String retrieveAttributeValue(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        boolean isMandatory
        )
    {
        // Only a no-namespace attribute is found; a prefixed attribute with the same local name
        // counts as absent.
        Attr attr = elem.getAttributeNodeNS(null, name);
        if (null != attr) {
            // A present but empty attribute returns an empty string, not null, so its value is
            // still checked against the grammar.
            return attr.getValue();
        }
        if (isMandatory) {
            // error 1: required attribute missing
            addErrorReport(elem, vContext, 1, new Object[] {elem.getLocalName(), name});
        }
        // Null tells callers to skip the value check, so an absent optional attribute yields no
        // report at all.
        return null;
    }

    /**
     * Each attribute but the namespace declarations must be listed in getAttributesMap() under its
     * namespace; an attribute with no namespace belongs to the SVG namespace.
     */
    protected void validateAttributeList(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        NamedNodeMap attrs = elem.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr attr = (Attr) attrs.item(i);
            String name = attr.getName();
            // Namespace declarations are skipped by their qualified name, so getAttributesMap()
            // never has to list them.
            if ("xmlns".equals(name) || name.startsWith("xmlns:")) {
                continue;
            }
            String namespace = attr.getNamespaceURI();
            // The lookup goes by namespace and then by local name. A namespace with no entry makes
            // every attribute in it an error, and the report shows the qualified name, e.g.
            // xlink:href.
            Map names = (Map) getAttributesMap().get(null != namespace ? namespace : SVG_NAMESPACE);
            if (null == names || !names.containsKey(attr.getLocalName())) {
                // error 2: attribute not allowed
                addErrorReport(elem, vContext, 2, new Object[] {elem.getLocalName(), name});
            }
        }
    }

    /**
     * xml:space, when present, is "default" or "preserve"; xml:lang takes any value.
     */
    protected void validateLangSpaceAttrs(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        // Found by namespace URI, so any prefix bound to the XML namespace works; the report still
        // names the attribute xml:space.
        Attr space = elem.getAttributeNodeNS(XML_NAMESPACE, "space");
        if (null != space) {
            validateKnownPossibleValue(elem, vContext, "xml:space", space.getValue(),
                new String[] {"default", "preserve"});
        }
    }

    protected void validateExternalResourcesRequired(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        String attrVal = retrieveAttributeValue(
            elem, vContext, "externalResourcesRequired", isMandatory);
        if (null != attrVal) {
            // Exact, case-sensitive match, so 'True' or ' true' is reported as invalid.
            validateKnownPossibleValue(elem, vContext, "externalResourcesRequired", attrVal,
                new String[] {"true", "false"});
        }
    }

    /**
     * An SVG 1.0 transform list: matrix, translate, scale, rotate, skewX and skewY, apart by white
     * space and/or commas.
     */
    protected void validateTransform(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "transform", isMandatory, TRANSFORM_LIST);
    }

    /**
     * The named attribute, when present, matches the pattern.
     */
    protected void validateAttributeValue(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        boolean isMandatory,
        Pattern pattern
        )
    {
        // An absent mandatory attribute was already reported inside retrieveAttributeValue, so
        // each attribute gets at most one report here.
        String attrVal = retrieveAttributeValue(elem, vContext, name, isMandatory);
        if (null != attrVal) {
            validateValue(elem, vContext, name, attrVal, pattern);
        }
    }

    /**
     * A number with an optional unit. Returns the number without its unit, or null after an
     * error when the value is not a length.
     */
    protected Double validateLength(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value
        )
    {
        // On a mismatch this reports and returns null, so a caller that needs the number, for a
        // zero check for instance, must test for null.
        if (validateValue(elem, vContext, name, value, LENGTH_PATTERN)) {
            // Only a trailing unit is removed before parsing: '10%' gives 10.0, '3e2' gives 300.0,
            // and '-0' gives -0.0, which equals 0 in a numeric comparison.
            return Double.valueOf(value.replaceFirst(LENGTH_UNIT + "$", ""));
        }
        return null;
    }

    /**
     * A coordinate follows the same rule as a length.
     */
    protected void validateCoordinate(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value
        )
    {
        // The parsed number is discarded; only the report on a mismatch matters here.
        validateLength(elem, vContext, name, value);
    }

    protected void validateFixedValue(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value,
        String fixedValue
        )
    {
        // A one-element list, so the value must equal fixedValue exactly.
        validateKnownPossibleValue(elem, vContext, name, value, new String[] {fixedValue});
    }

    protected void validateKnownPossibleValue(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value,
        String[] possibleValues
        )
    {
        // With an empty array the loop never returns, so every value is reported; a null value
        // equals nothing and is reported too.
        for (int i = 0; i < possibleValues.length; i++) {
            if (possibleValues[i].equals(value)) {
                return;
            }
        }
        addInvalidValueReport(elem, vContext, name, value);
    }

    /**
     * Each presentation attribute present on the element is checked against its SVG 1.0 value
     * grammar in presentationAttributesMap; every property also takes "inherit".
     */
    protected void validatePresentationAttributesAll(
        Element elem,
        SVGValidatorContext vContext
        )
    {
        NamedNodeMap attrs = elem.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr attr = (Attr) attrs.item(i);
            // Keyed by local name. A name with no grammar is left to validateAttributeList and is
            // not checked here.
            Pattern grammar = (Pattern) presentationAttributesMap.get(attr.getLocalName());
            // Namespaced attributes are skipped, so a fill attribute in another namespace is not
            // held to the SVG grammar.
            if (null != attr.getNamespaceURI() || null == grammar) {
                continue;
            }
            String value = attr.getValue();
            // The order of the conditions matters. The grammar check runs first and reports a bad
            // value once. parseDouble runs only after a match and never on 'inherit', so it only
            // sees numbers. For example, '0.5' passes NUMBER but is then reported because it is
            // below 1, while '1' passes both checks.
            if (validateValue(elem, vContext, attr.getName(), value, grammar)
                && "stroke-miterlimit".equals(attr.getName())
                && !"inherit".equals(value)
                && Double.parseDouble(value) < 1) {
                // a miter limit is not below 1
                addInvalidValueReport(elem, vContext, attr.getName(), value);
            }
        }
    }

    /**
     * Reports an invalid value unless the whole value matches the pattern. Returns whether it
     * matched.
     */
    protected boolean validateValue(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value,
        Pattern pattern
        )
    {
        // matches() needs the whole value, so an alternation such as 'nonzero|evenodd' accepts
        // only one of those words in full, never 'nonzeroX'.
        if (pattern.matcher(value).matches()) {
            return true;
        }
        addInvalidValueReport(elem, vContext, name, value);
        return false;
    }

    /**
     * Error 3 takes the element name, the attribute name and the offending value, in that order,
     * as its message args.
     */
    protected void addInvalidValueReport(
        Element elem,
        SVGValidatorContext vContext,
        String name,
        String value
        )
    {
        // error 3: invalid attribute value
        addErrorReport(elem, vContext, 3, new Object[] {elem.getLocalName(), name, value});
    }

    protected void addErrorReport(
        Element elem,
        SVGValidatorContext vContext,
        int code,
        Object[] args
        )
    {
        // The column is always -1 because the loader records lines only; the line is -1 when the
        // element was not built by the context's loader.
        vContext.addErrorReport(
            new ErrorReport(
                code,
                vContext.getDocumentLoader().getLineNumber(elem),
                -1,
                args));
    }

	/**
	 * The SVG 1.0 value grammar of each presentation attribute, as a regular expression that the
	 * end of the static block compiles into a Pattern, with "inherit" added.
	 */
	public static Map presentationAttributesMap = new HashMap(59, 1.0f);

	/**
	 * Runs once at class load, before any validator can read the map, so readers always see
	 * compiled Patterns. The map ends with 59 entries, and with load factor 1.0 the requested
	 * capacity of 59 rounds up to 64, so the map never resizes.
	 */
	static
	{
        // Values are stored first as regex strings and are replaced by Patterns in the loop at the
        // end.
        Map map = presentationAttributesMap;
        map.put("alignment-baseline", "auto|baseline|before-edge|text-before-edge|middle"
            + "|after-edge|text-after-edge|ideographic|alphabetic|hanging|mathematical");
        map.put("baseline-shift", "baseline|sub|super|" + LENGTH);
        // rect() needs exactly four values, each a length or auto, e.g. 'rect(0 auto 10px 5)'.
        map.put("clip", "auto|rect\\(\\s*(?:" + LENGTH + "|auto)(?:" + COMMA_WSP
            + "(?:" + LENGTH + "|auto)){3}\\s*\\)");
        map.put("clip-path", "none|" + URI);
        map.put("filter", "none|" + URI);
        map.put("mask", "none|" + URI);
        map.put("marker-start", "none|" + URI);
        map.put("marker-mid", "none|" + URI);
        map.put("marker-end", "none|" + URI);
        map.put("clip-rule", "nonzero|evenodd");
        map.put("fill-rule", "nonzero|evenodd");
        map.put("color", COLOR);
        map.put("color-interpolation", "auto|sRGB|linearRGB");
        map.put("color-interpolation-filters", "auto|sRGB|linearRGB");
        // '.+' accepts any non-empty value that has no line break.
        map.put("color-profile", ".+");
        map.put("color-rendering", "auto|optimizeSpeed|optimizeQuality");
        map.put("image-rendering", "auto|optimizeSpeed|optimizeQuality");
        // Zero or more url() entries, each followed by a comma, then one required keyword:
        // 'url(a.cur), pointer' passes, but a url alone does not.
        map.put("cursor", "(?:" + URI + "\\s*,\\s*)*(?:auto|crosshair|default|pointer|move"
            + "|e-resize|ne-resize|nw-resize|n-resize|se-resize|sw-resize|s-resize|w-resize"
            + "|text|wait|help)");
        map.put("direction", "ltr|rtl");
        map.put("display", "inline|block|list-item|run-in|compact|marker|table|inline-table"
            + "|table-row-group|table-header-group|table-footer-group|table-row"
            + "|table-column-group|table-column|table-cell|table-caption|none");
        map.put("dominant-baseline", "auto|use-script|no-change|reset-size|ideographic"
            + "|alphabetic|hanging|mathematical|central|middle|text-after-edge|text-before-edge");
        // 'new' alone or with exactly four numbers, e.g. 'new 0 0 100 100'; two or three numbers
        // fail.
        map.put("enable-background", "accumulate|new(?:(?:\\s+" + NUMBER + "){4})?");
        map.put("fill", PAINT);
        map.put("stroke", PAINT);
        map.put("fill-opacity", NUMBER);
        map.put("flood-opacity", NUMBER);
        map.put("opacity", NUMBER);
        map.put("stop-opacity", NUMBER);
        map.put("stroke-opacity", NUMBER);
        map.put("flood-color", "currentColor|" + COLOR_WITH_ICC);
        map.put("lighting-color", "currentColor|" + COLOR_WITH_ICC);
        map.put("stop-color", "currentColor|" + COLOR_WITH_ICC);
        map.put("font-family", ".+");
        map.put("font-size", "xx-small|x-small|small|medium|large|x-large|xx-large|larger"
            + "|smaller|" + LENGTH);
        map.put("font-size-adjust", "none|" + NUMBER);
        map.put("font-stretch", "normal|wider|narrower|ultra-condensed|extra-condensed"
            + "|condensed|semi-condensed|semi-expanded|expanded|extra-expanded|ultra-expanded");
        map.put("font-style", "normal|italic|oblique");
        map.put("font-variant", "normal|small-caps");
        // Only the nine weights 100 to 900 in steps of 100 pass, so '400' passes and '450' fails.
        map.put("font-weight", "normal|bold|bolder|lighter|[1-9]00");
        map.put("glyph-orientation-horizontal", ANGLE);
        map.put("glyph-orientation-vertical", "auto|" + ANGLE);
        map.put("kerning", "auto|" + LENGTH);
        map.put("letter-spacing", "normal|" + LENGTH);
        map.put("word-spacing", "normal|" + LENGTH);
        map.put("overflow", "visible|hidden|scroll|auto");
        map.put("pointer-events", "visiblePainted|visibleFill|visibleStroke|visible|painted"
            + "|fill|stroke|all|none");
        map.put("shape-rendering", "auto|optimizeSpeed|crispEdges|geometricPrecision");
        // One or more lengths separated by a comma or white space, e.g. '5, 3 2'.
        map.put("stroke-dasharray", "none|" + LENGTH + "(?:" + COMMA_WSP + LENGTH + ")*");
        map.put("stroke-dashoffset", LENGTH);
        map.put("stroke-width", LENGTH);
        map.put("stroke-linecap", "butt|round|square");
        map.put("stroke-linejoin", "miter|round|bevel");
        // The lower limit of 1 is checked separately in validatePresentationAttributesAll.
        map.put("stroke-miterlimit", NUMBER);
        map.put("text-anchor", "start|middle|end");
        // none, or decorations apart by spaces, none of them twice
        map.put("text-decoration", "none|(?!.*(?<decoration>underline|overline|line-through|blink)"
            + ".*\\k<decoration>)(?:underline|overline|line-through|blink)"
            + "(?:\\s+(?:underline|overline|line-through|blink))*");
        map.put("text-rendering", "auto|optimizeSpeed|optimizeLegibility|geometricPrecision");
        map.put("unicode-bidi", "normal|embed|bidi-override");
        map.put("visibility", "visible|hidden|collapse");
        map.put("writing-mode", "lr-tb|rl-tb|tb-rl|lr|rl|tb");

        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Prefixing 'inherit|' needs no grouping because matches() anchors the whole pattern:
            // 'inherit' fits the first alternative, and any other value must fit the grammar in
            // full. setValue changes no keys, so updating the map during iteration is allowed.
            entry.setValue(Pattern.compile("inherit|" + entry.getValue()));
        }
	}

}
