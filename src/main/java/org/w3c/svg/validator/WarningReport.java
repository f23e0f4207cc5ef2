package org.w3c.svg.validator;

// ==============================================================================
/**
 * A warning about an element that is valid but likely not what was meant. Code 2: a zero width or
 * height.
 *
 */
public class WarningReport
	extends AbstractSVGReport
{

    public WarningReport(
        int code,
        int line,
        int column,
        Object[] args
        )
    {
        super("warning", code, line, column, args);
    }

}
