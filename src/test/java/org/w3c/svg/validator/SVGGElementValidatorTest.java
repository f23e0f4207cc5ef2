/*
 * Tests the validator for g elements by loading small SVG snippets through ValidatorTestSupport
 * and checking the reports it records. Each test builds markup and validates the first g in it. It
 * then compares the report text, the number of reports or the line carried by the first report.
 */
package org.w3c.svg.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.w3c.svg.validator.ValidatorTestSupport.svg;

import java.util.List;

import org.junit.Test;

public class SVGGElementValidatorTest
{

    /**
     * Returns only the error list from validating the first g, for tests that do not check
     * warnings.
     */
    private static List errors(String svg) throws Exception
    {
        return ValidatorTestSupport.validate(new SVGGElementValidator(), "g", svg)
            .getErrorReports();
    }

    @Test
    public void rightGroupGivesNoReport() throws Exception
    {
        // Packs many accepted forms into one element, such as comma or space separators,
        // exponents, percentages, em units and inherit. It also has desc, rect, g and a
        // foreign-namespace child, and it must produce no error and no warning.
        SVGValidatorContext vContext = ValidatorTestSupport.validate(new SVGGElementValidator(), "g",
            svg("<g id='a' xml:space='preserve' xml:lang='en' externalResourcesRequired='true'"
                + " transform='matrix(1 0 0 1 0 0) translate(5),scale(2,3) rotate(45 1 1) skewX(-3e1)'"
                + " fill='url(#grad) #fff' stroke='rgb(10%, 20%, 30.5%) icc-color(p, 0.1, 1)'"
                + " stroke-width='.5em' stroke-dasharray='5, 3 2px' stroke-miterlimit='1'"
                + " color='rgb(255,0,0)' opacity='0.5' font-size='larger' clip='rect(1px, auto 2 3)'"
                + " text-decoration='underline blink' cursor='url(#c), pointer' font-weight='700'"
                + " glyph-orientation-vertical='90deg' enable-background='new 0 0 10 10'"
                + " fill-opacity='inherit' clip-path='none' flood-color='currentColor'>"
                + "<desc>d</desc><rect/><g/><x:any xmlns:x='urn:x'/></g>"));
        assertEquals("[]", vContext.getErrorReports().toString());
        assertEquals("[]", vContext.getWarningReports().toString());
    }

    @Test
    public void attributeOrChildNotAllowed() throws Exception
    {
        // Here rect, the foreign-namespace x:bar child and xml:base raise nothing; only foo, bogus
        // and x:label are reported, in that order.
        assertEquals("[line 1: error: element foo is not allowed as a child of g,"
            + " line 1: error: element g: attribute bogus is not allowed,"
            + " line 1: error: element g: attribute x:label is not allowed]",
            errors(svg("<g bogus='1' xml:base='b' x:label='l' xmlns:x='urn:x'>"
                + "<rect/><foo/><x:bar/></g>")).toString());
    }

    @Test
    public void invalidCommonValues() throws Exception
    {
        String[] transforms = new String[] {
            "rotate(1 2)", "scale()", "translate(1 2 3)", "skewY(1,2)", "matrix(1 2 3 4 5)", "move(1)"};
        for (int i = 0; i < transforms.length; i++) {
            // The transform text is the assertion message, so a failure names the value that did
            // not give exactly one error.
            assertEquals(transforms[i], 1, errors(svg("<g transform='" + transforms[i] + "'/>")).size());
        }
        assertEquals(2, errors(svg("<g xml:space='keep' externalResourcesRequired='yes'/>")).size());
    }

    @Test
    public void invalidPresentationValues() throws Exception
    {
        String all = errors(svg("<g stroke-linecap='rounded' fill='#12345' color='bluish'"
            + " stroke='url(#a' opacity='0.5.5' stroke-miterlimit='0.5' stroke-width='2pix'"
            + " text-decoration='underline underline' stroke-opacity='inherit'/>")).toString();
        String[] invalid = new String[] {"\"rounded\"", "\"#12345\"", "\"bluish\"", "\"url(#a\"",
            "\"0.5.5\"", "\"0.5\"", "\"2pix\"", "\"underline underline\""};
        for (int i = 0; i < invalid.length; i++) {
            assertTrue(all, all.contains(invalid[i]));
        }
        // Counting the "error:" markers checks that each of the eight values above gives one
        // report and nothing else, so stroke-opacity='inherit' must add none.
        assertEquals(all, invalid.length, all.split("error:").length - 1);
    }

    @Test
    public void reportCarriesLineOfStartTag() throws Exception
    {
        List errors = errors("<?xml version='1.0'?>\n"
            + "<!DOCTYPE svg PUBLIC '-//W3C//DTD SVG 1.0//EN'"
            + " 'http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd'>\n"
            + "<svg xmlns='http://www.w3.org/2000/svg'>\n<g>\n<rect/>\n<foo/>\n</g>\n</svg>");
        assertEquals(6, ((ErrorReport) errors.get(0)).getLine());
    }

}
