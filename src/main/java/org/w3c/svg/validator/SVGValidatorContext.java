package org.w3c.svg.validator;

import java.util.ArrayList;
import java.util.List;

// ==============================================================================
/**
 * What the validators of one document share: the document loader that knows each element's line,
 * and the error and warning reports, in the order they were added, for the caller.
 *
 */
public class SVGValidatorContext
{

    protected SVGDocumentLoader documentLoader;
    protected List errorReports = new ArrayList();
    protected List warningReports = new ArrayList();

    public SVGValidatorContext(
        SVGDocumentLoader documentLoader
        )
    {
        this.documentLoader = documentLoader;
    }

    public SVGDocumentLoader getDocumentLoader() {return documentLoader;}
    public List getErrorReports() {return errorReports;}
    public List getWarningReports() {return warningReports;}

    public void addErrorReport(
        ErrorReport report
        )
    {
        errorReports.add(report);
    }

    public void addWarningReport(
        WarningReport report
        )
    {
        warningReports.add(report);
    }

}
