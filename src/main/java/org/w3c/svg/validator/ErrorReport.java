package org.w3c.svg.validator;

// ==============================================================================
/**
 * An error found in an element. Codes: 1 a required attribute is missing, 2 an attribute is not
 * allowed on the element, 3 an attribute has an invalid value, 4 a child element is not allowed.
 *
 */
public class ErrorReport
	extends AbstractSVGReport
{

    public ErrorReport(
        int code,
        int line,
        int column,
        Object[] args
        )
    {
        super("error", code, line, column, args);
    }

}
