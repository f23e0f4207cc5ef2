/*
 * Tests the validator for glyph elements by putting each attribute set on a glyph inside a font
 * under an svg root. Each test then compares the full text of the error report.
 */
package org.w3c.svg.validator;

import static org.junit.Assert.assertEquals;
import static org.w3c.svg.validator.ValidatorTestSupport.svg;

import org.junit.Test;

public class SVGGlyphElementValidatorTest
{

    private static String errors(String attributes) throws Exception
    {
        return ValidatorTestSupport.validate(new SVGGlyphElementValidator(), "glyph",
            svg("<font><glyph " + attributes + "/></font>")).getErrorReports().toString();
    }

    @Test
    public void rightGlyphGivesNoReport() throws Exception
    {
        assertEquals("[]", errors("unicode='a' glyph-name='a' orientation='v' arabic-form='medial'"
            + " lang='en' horiz-adv-x='500' vert-origin-x='-1.5' vert-origin-y='+2e2' vert-adv-y='0'"
            + " fill='red' d='M10-5.5.5.5 L1,2 3 4 h5v-5 C1 2 3 4 5 6 s1 2 3 4 Q1 2 3 4 t5 6"
            + " a25,25 -30 0,1 50-25 Z m1 1z'"));
    }

    @Test
    public void invalidPathData() throws Exception
    {
        String[] paths = new String[] {"L10 10", "M1 2 3", "M1 2 A1 1 0 2 1 3 3", "M1020", "M0 0 Z 1 1",
            "M1 2 L,3 4", "M1,,2"};
        for (int i = 0; i < paths.length; i++) {
            // Each bad path must give exactly one report that quotes the whole d value.
            assertEquals(paths[i], "[line 1: error: element glyph: attribute d has an invalid value \""
                + paths[i] + "\"]", errors("d='" + paths[i] + "'"));
        }
    }

    @Test
    public void invalidNumberAndListedValues() throws Exception
    {
        // Reports are expected in the order orientation, arabic-form, horiz-adv-x, which is not
        // the order in which the attributes are written.
        assertEquals("[line 1: error: element glyph: attribute orientation has an invalid value \"x\","
            + " line 1: error: element glyph: attribute arabic-form has an invalid value \"middle\","
            + " line 1: error: element glyph: attribute horiz-adv-x has an invalid value \"1px\"]",
            errors("horiz-adv-x='1px' orientation='x' arabic-form='middle'"));
    }

}
