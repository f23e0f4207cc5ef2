package org.w3c.svg.validator;

import java.util.regex.Pattern;

import org.w3c.dom.Element;

// ==============================================================================
/**
 * The checks of the font elements' attributes: path data and the number attributes of a glyph. An
 * absent attribute is skipped unless it is mandatory.
 *
 */
public abstract class AbstractSVGFontElementValidator
	extends AbstractSVGCommonElementValidator
{

    // Path data. Numbers are apart by white space and/or one comma, or run together where a sign
    // or a point splits them; the arc flags are 0 or 1 with a comma or white space around them.
    // The loops are possessive, so long paths match without deep backtracking.
    protected static final String PATH_SEPARATOR = "\\s*+,?+\\s*+";
    protected static final String PAIR = NUMBER + PATH_SEPARATOR + NUMBER;
    protected static final String ARC = PAIR + PATH_SEPARATOR + NUMBER + COMMA_WSP + "[01]"
        + COMMA_WSP + "[01]" + COMMA_WSP + PAIR;
    protected static final Pattern PATH_DATA = Pattern.compile("\\s*+(?:"
        + pathCommand("[Mm]", PAIR)
        + "(?:\\s*+(?:[Zz]"
        + "|" + pathCommand("[MmLlTt]", PAIR)
        + "|" + pathCommand("[HhVv]", NUMBER)
        + "|" + pathCommand("[Cc]", PAIR + PATH_SEPARATOR + PAIR + PATH_SEPARATOR + PAIR)
        + "|" + pathCommand("[SsQq]", PAIR + PATH_SEPARATOR + PAIR)
        + "|" + pathCommand("[Aa]", ARC)
        + "))*+)?\\s*+");

    /**
     * A path command: one of the letters, then one or more groups of its arguments.
     */
    protected static String pathCommand(
        String letters,
        String arguments
        )
    {
        return letters + "\\s*+" + arguments + "(?:" + PATH_SEPARATOR + arguments + ")*+";
    }

    /**
     * SVG 1.0 path data: empty, or a moveto first.
     */
    protected void validateD(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "d", isMandatory, PATH_DATA);
    }

    protected void validateHorizAdvX(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "horiz-adv-x", isMandatory, NUMBER_PATTERN);
    }

    protected void validateVertOriginX(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "vert-origin-x", isMandatory, NUMBER_PATTERN);
    }

    protected void validateVertOriginY(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "vert-origin-y", isMandatory, NUMBER_PATTERN);
    }

    protected void validateVertAdvY(
        Element elem,
        SVGValidatorContext vContext,
        boolean isMandatory
        )
    {
        validateAttributeValue(elem, vContext, "vert-adv-y", isMandatory, NUMBER_PATTERN);
    }

}
