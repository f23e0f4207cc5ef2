/*
 * JUnit tests that run the foreignObject validator on small SVG snippets and compare the context's
 * reports, whose toString gives the printed form "line N: kind: message".
 */
package org.w3c.svg.validator;

import static org.junit.Assert.assertEquals;
import static org.w3c.svg.validator.ValidatorTestSupport.svg;

import org.junit.Test;

public class SVGForeignObjectElementValidatorTest
{

    private static SVGValidatorContext validate(String svg) throws Exception
    {
        return ValidatorTestSupport.validate(
            new SVGForeignObjectElementValidator(), "foreignObject", svg);
    }

    @Test
    public void rightForeignObjectGivesNoReport() throws Exception
    {
        // Lengths with and without units, a transform and a fill that fit the shared grammars,
        // plus an XHTML child and a rect child, are expected to produce no report at all.
        SVGValidatorContext vContext = validate(svg("<foreignObject x='1' y='-2.5cm' width='10%'"
            + " height='3e2' content='structured text' transform='scale(2)' fill='red'>"
            + "<body xmlns='http://www.w3.org/1999/xhtml'><p>text</p></body><rect/></foreignObject>"));
        assertEquals("[]", vContext.getErrorReports().toString());
        assertEquals("[]", vContext.getWarningReports().toString());
    }

    @Test
    public void missingAndZeroLengths() throws Exception
    {
        // With width absent and height '-0', one missing-attribute error and one zero-height
        // warning are expected, so '-0' must count as zero.
        SVGValidatorContext vContext = validate(svg("<foreignObject height='-0'/>"));
        assertEquals("[line 1: error: element foreignObject: required attribute width is missing]",
            vContext.getErrorReports().toString());
        assertEquals("[line 1: warning: element foreignObject: height is zero,"
            + " so the element is not rendered]", vContext.getWarningReports().toString());
        // '0px', which has a unit, is expected to count as zero too and to give exactly one
        // warning.
        assertEquals(1, validate(svg("<foreignObject width='0px' height='1'/>"))
            .getWarningReports().size());
    }

    @Test
    public void invalidValues() throws Exception
    {
        // '1q' has no known unit, '' has no digits, '10 px' has a space before its unit and '1.'
        // has no digits after the point, so none of them fits LENGTH. Together with
        // content='html', five errors and no warning are expected.
        SVGValidatorContext vContext = validate(svg(
            "<foreignObject x='1q' y='' width='10 px' height='1.' content='html'/>"));
        assertEquals(5, vContext.getErrorReports().size());
        assertEquals(0, vContext.getWarningReports().size());
    }

}
